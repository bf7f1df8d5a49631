/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The base of an applet that runs a model.
 */
public class LauncherApplet extends JApplet {
  protected AbstractModel _model;
  protected Simulation _simulation;
  protected View _view;

  /**
   * Gets the frame that holds the applet.
   *
   * @return the frame, or null where none does
   */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /**
   * Moves the content of a window of the view into this applet; the window stays hidden.
   *
   * @param view the view
   * @param name the window's name
   * @return the moved content
   */
  public Component captureWindow(View view, String name) {
    JFrame window = (JFrame) view.getElement(name).getObject();
    Container content = window.getContentPane();
    window.setContentPane(new JPanel());
    content.setPreferredSize(window.getSize());
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
    return content;
  }
}
