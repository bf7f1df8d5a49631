/*
 * Stand-in for the Open Source Physics type of this name, written from this program's calls only
 * (see README).
 */
package org.opensourcephysics.display;

import java.awt.Graphics;

/**
 * Something an InteractivePanel draws in its world coordinates.
 */
public interface Drawable {

  /**
   * Draws this object.
   *
   * @param panel the panel that gives the coordinates
   * @param g the graphics to draw with
   */
  void draw(InteractivePanel panel, Graphics g);
}
