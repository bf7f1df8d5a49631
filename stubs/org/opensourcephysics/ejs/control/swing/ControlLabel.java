/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JLabel;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A line of text.
 */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() {
    return label;
  }
}
