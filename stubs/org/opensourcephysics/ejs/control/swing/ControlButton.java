/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A button that runs its actions when clicked.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  /**
   * Creates the button.
   */
  public ControlButton() {
    button.addActionListener(event -> userAction());
  }

  public Object getObject() {
    return button;
  }
}
