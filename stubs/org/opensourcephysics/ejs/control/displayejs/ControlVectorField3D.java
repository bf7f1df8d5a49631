/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A field of arrows drawn on its parent drawing panel.
 */
public class ControlVectorField3D extends ControlElement {
  private final VectorField3D field = new VectorField3D();

  public Object getObject() {
    return field;
  }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "data" -> field.setData((double[][][]) value);
      case "autoscale" -> field.setAutoscale(Boolean.parseBoolean((String) value));
      case "mincolor" -> field.setMinColor(color((String) value));
      case "maxcolor" -> field.setMaxColor(color((String) value));
      default -> { } // style: arrows are the only style drawn
    }
  }
}
