/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The elements of a view and the variables they show.
 */
public class EjsControl {
  /** A method string: an optional target and a dot, a method name, and one quoted argument or none. */
  private static final Pattern METHOD = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  private final Object simulation;
  /** The name of the window that an applet captures, which never shows by itself. */
  final String replaceName;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final List<Binding> bindings = new ArrayList<Binding>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  /** An element property that shows a variable. */
  private record Binding(ControlElement element, String property, String variable) {
  }

  /**
   * A value of a variable.
   */
  public static class Value {
    private final Object object;

    Value(Object object) {
      this.object = object;
    }

    public Object getObject() {
      return object;
    }
  }

  /**
   * Creates a control.
   *
   * @param simulation the target of method strings that name none
   * @param replaceName the name of the window that an applet captures, or null
   * @param replaceOwnerFrame the frame that holds the applet, or null
   */
  public EjsControl(Object simulation, String replaceName, Frame replaceOwnerFrame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  /**
   * Names an object that method strings can call.
   *
   * @param name the name
   * @param target the object
   */
  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  /**
   * Creates an element from its class name and registers it.
   *
   * @param className the element's class
   * @param name the element's name
   * @return the element
   */
  public ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
      element.control = this;
      element.name = name;
      elements.put(name, element);
      return element;
    } catch (ReflectiveOperationException exception) {
      throw new IllegalArgumentException("No element class " + className, exception);
    }
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /**
   * Stores the value of a variable and hands it to the element properties that show it.
   *
   * @param variable the variable
   * @param value the value
   */
  public void setValue(String variable, Object value) {
    values.put(variable, value);
    for (Binding binding : bindings) {
      if (binding.variable().equals(variable)) {
        binding.element().applyProperty(binding.property(), value);
      }
    }
  }

  public Value getValue(String variable) {
    return new Value(values.get(variable));
  }

  public int getInt(String variable) {
    return ((Number) values.get(variable)).intValue();
  }

  public double getDouble(String variable) {
    return ((Number) values.get(variable)).doubleValue();
  }

  /**
   * Adds a method string to run when the user changes a variable.
   *
   * @param variable the variable
   * @param method the method string
   */
  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(method);
  }

  /**
   * Sets whether the user's changes run the listeners and actions.
   *
   * @param update the update
   */
  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  /**
   * Copies the model into the view; the view defines it.
   */
  public void propagateValues() {
  }

  /**
   * Copies the model into the view.
   */
  public void initialize() {
    propagateValues();
  }

  /**
   * Copies the model into the view and repaints the elements.
   */
  public void update() {
    propagateValues();
    refresh();
  }

  /**
   * Repaints the elements, once a view has set their reset properties.
   */
  public void reset() {
    refresh();
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /**
   * The library's pop-up menu of elements is not rebuilt: nothing to do.
   */
  public void addElementsMenuEntries() {
  }

  /**
   * Binds a property to a variable where the value names one, and hands it the variable's value.
   *
   * @return whether the value names a variable
   */
  boolean bind(ControlElement element, String property, String value) {
    if (!values.containsKey(value)) {
      return false;
    }
    bindings.add(new Binding(element, property, value));
    element.applyProperty(property, values.get(value));
    return true;
  }

  /**
   * Stores a value the user changed and runs that variable's listeners and the element's actions.
   */
  void userChange(ControlElement element, String property, Object value) {
    for (Binding binding : bindings) {
      if (binding.element() == element && binding.property().equals(property)) {
        values.put(binding.variable(), value);
        if (updateSimulation) {
          for (String method : listeners.getOrDefault(binding.variable(), List.of())) {
            invoke(method);
          }
        }
      }
    }
    if (updateSimulation) {
      element.userAction();
    }
  }

  private void refresh() {
    for (ControlElement element : elements.values()) {
      element.refresh();
    }
  }

  /**
   * Calls a method string by reflection; null calls nothing.
   */
  void invoke(String method) {
    if (method == null) {
      return;
    }
    Matcher matcher = METHOD.matcher(method.trim());
    if (!matcher.matches()) {
      throw new IllegalArgumentException("Not a method: " + method);
    }
    Object target = matcher.group(1) == null ? simulation : targets.get(matcher.group(1));
    try {
      if (matcher.group(3) == null) {
        target.getClass().getMethod(matcher.group(2)).invoke(target);
      } else {
        target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
      }
    } catch (ReflectiveOperationException exception) {
      throw new IllegalStateException("Failed: " + method, exception);
    }
  }
}
