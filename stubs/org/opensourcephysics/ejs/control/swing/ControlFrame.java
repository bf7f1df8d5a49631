/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A window of the view.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private String onExit;
  private boolean exit = false, visible = false, shown = false;

  /**
   * Creates the window; closing it runs onExit, then ends the program where exit is set.
   */
  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        invoke(onExit);
        if (exit && !OSPRuntime.appletMode) {
          System.exit(0);
        }
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle((String) value);
      case "size" -> {
        String[] size = ((String) value).split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
      }
      case "layout" -> {
        if ("vbox".equals(value)) {
          frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
        }
      }
      case "visible" -> {
        visible = Boolean.parseBoolean((String) value);
        if (!visible) {
          frame.setVisible(false);
        }
      }
      case "onExit" -> onExit = (String) value;
      case "exit" -> exit = Boolean.parseBoolean((String) value);
      default -> { }
    }
  }

  /**
   * Shows the window once, on the first update after its children were added, unless an applet
   * captures it.
   */
  protected void refresh() {
    if (visible && !shown && !isCaptured()) {
      shown = true;
      frame.setVisible(true);
    }
  }
}
