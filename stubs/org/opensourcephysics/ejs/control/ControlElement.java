/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;

/**
 * One element of a view: an AWT or Swing object set up through string properties.
 */
public abstract class ControlElement {
  /** The control that holds this element. */
  EjsControl control;
  /** The name of this element. */
  String name;
  private String position, action, secondAction;

  /**
   * Gets the AWT or Swing object of this element.
   *
   * @return the object
   */
  public abstract Object getObject();

  /**
   * Sets a property. A value that names a variable binds the property to it.
   *
   * @param property the property
   * @param value the value; double quotes around it are dropped
   * @return this element
   */
  public ControlElement setProperty(String property, String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      value = value.substring(1, value.length() - 1);
    }
    if (control.bind(this, property, value)) {
      return this;
    }
    switch (property) {
      case "parent" -> control.getElement(value).addChild(this);
      case "position" -> position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
      case "text" -> {
        if (getObject() instanceof AbstractButton) {
          ((AbstractButton) getObject()).setText(value);
        } else {
          ((JLabel) getObject()).setText(value);
        }
      }
      case "foreground" -> ((Component) getObject()).setForeground(color(value));
      case "background" -> ((Component) getObject()).setBackground(color(value));
      case "action" -> action = value;
      case "_ejs_SecondAction_" -> secondAction = value;
      default -> applyProperty(property, value);
    }
    return this;
  }

  /**
   * Sets a property of this kind of element; properties it does not know change nothing.
   *
   * @param property the property
   * @param value the text of the property, or the value of the variable bound to it
   */
  protected void applyProperty(String property, Object value) {
  }

  /**
   * Adds a child element's object to this element's container, at its position where the layout
   * has places.
   *
   * @param child the child
   */
  protected void addChild(ControlElement child) {
    Container container = (Container) getObject();
    if (container instanceof RootPaneContainer) {
      container = ((RootPaneContainer) container).getContentPane();
    }
    container.add((Component) child.getObject(), container.getLayout() instanceof BorderLayout ? child.position : null);
  }

  /**
   * Repaints the element.
   */
  protected void refresh() {
    if (getObject() instanceof Component) {
      ((Component) getObject()).repaint();
    }
  }

  /**
   * Whether this element is the window that an applet captures.
   *
   * @return whether it is
   */
  protected boolean isCaptured() {
    return name.equals(control.replaceName);
  }

  /**
   * Runs the action and the second action, after a click or a change by the user.
   */
  protected void userAction() {
    invoke(action);
    invoke(secondAction);
  }

  /**
   * Runs a method string.
   *
   * @param method the method string, or null
   */
  protected void invoke(String method) {
    control.invoke(method);
  }

  /**
   * Reports a value the user changed in a property.
   *
   * @param property the property
   * @param value the value
   */
  protected void userChange(String property, Object value) {
    control.userChange(this, property, value);
  }

  /**
   * Gets a java.awt.Color constant by name, in any case.
   *
   * @param name the name
   * @return the colour
   */
  protected static Color color(String name) {
    try {
      return (Color) Color.class.getField(name.toUpperCase()).get(null);
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("No colour " + name, exception);
    }
  }
}
