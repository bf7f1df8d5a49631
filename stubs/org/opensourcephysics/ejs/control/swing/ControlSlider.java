/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;
import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A slider for a double between minimum and maximum, labelled with its value.
 */
public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final JSlider slider = new JSlider(0, TICKS, 0);
  private double minimum = 0, maximum = 1, value = 0;
  private DecimalFormat format;
  /** The border that shows the value in the format, made once the format is set. */
  private TitledBorder label;
  /** True while the program moves the knob, which is no change by the user. */
  private boolean moving = false;

  /**
   * Creates the slider; the user's moves set the bound variable.
   */
  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!moving) {
        value = minimum + (maximum - minimum) * slider.getValue() / TICKS;
        showValue();
        userChange("variable", value);
      }
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void applyProperty(String property, Object setting) {
    switch (property) {
      case "variable" -> value = ((Number) setting).doubleValue();
      case "minimum" -> minimum = Double.parseDouble((String) setting);
      case "maximum" -> maximum = Double.parseDouble((String) setting);
      case "format" -> {
        format = new DecimalFormat((String) setting);
        label = BorderFactory.createTitledBorder("");
        slider.setBorder(label);
      }
      default -> {
        return;
      }
    }
    moving = true;
    slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    moving = false;
    showValue();
  }

  private void showValue() {
    if (label != null) {
      label.setTitle(format.format(value));
      slider.repaint();
    }
  }
}
