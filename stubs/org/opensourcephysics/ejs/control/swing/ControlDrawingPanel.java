/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.swing;

import java.util.List;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A panel that draws its children in world coordinates.
 */
public class ControlDrawingPanel extends ControlElement {
  private static final List<String> LIMITS = List.of("minimumX", "maximumX", "minimumY", "maximumY");
  private final InteractivePanel panel = new InteractivePanel();
  private final double[] limits = {0, 1, 0, 1};

  public Object getObject() {
    return panel;
  }

  protected void applyProperty(String property, Object value) {
    int limit = LIMITS.indexOf(property);
    if (limit >= 0) {
      limits[limit] = Double.parseDouble((String) value);
      panel.setPreferredMinMax(limits[0], limits[1], limits[2], limits[3]);
    }
  }

  protected void addChild(ControlElement child) {
    panel.addDrawable((Drawable) child.getObject());
  }
}
