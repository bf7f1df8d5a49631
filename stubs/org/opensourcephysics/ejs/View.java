/*
 * Stand-in for the Open Source Physics type of this name, written from this program's calls only
 * (see README).
 */
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * What a simulation calls on its view.
 */
public interface View {

  /**
   * Resets the view's elements.
   */
  void reset();

  /**
   * Writes the view's value of a variable into the model.
   *
   * @param variable the variable
   */
  void read(String variable);

  /**
   * Copies the model into the view and repaints it.
   */
  void update();

  /**
   * Sets the view's value of a variable.
   *
   * @param variable the variable
   * @param value the value
   */
  void setValue(String variable, Object value);

  /**
   * Finds an element by name.
   *
   * @param name the name
   * @return the element, or null
   */
  ControlElement getElement(String name);
}
