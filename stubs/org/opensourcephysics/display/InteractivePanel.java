/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README). A plain drawing panel.
 */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

/**
 * A panel that paints its drawables in world coordinates, x to the right and y up.
 */
public class InteractivePanel extends JPanel {
  private final List<Drawable> drawables = new ArrayList<Drawable>();
  private double xmin = 0, xmax = 1, ymin = 0, ymax = 1;

  /**
   * Creates an empty panel.
   */
  public InteractivePanel() {
    setBackground(Color.WHITE);
  }

  /**
   * Sets the world window the panel shows.
   *
   * @param xmin the left edge
   * @param xmax the right edge
   * @param ymin the bottom edge
   * @param ymax the top edge
   */
  public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  /**
   * Adds a drawable.
   *
   * @param drawable the drawable
   */
  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  /**
   * Converts a world x to a pixel column.
   *
   * @param x the world x
   * @return the pixel column
   */
  public int xToPix(double x) {
    return (int) Math.round((x - xmin) / (xmax - xmin) * getWidth());
  }

  /**
   * Converts a world y to a pixel row.
   *
   * @param y the world y
   * @return the pixel row
   */
  public int yToPix(double y) {
    return (int) Math.round((ymax - y) / (ymax - ymin) * getHeight());
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    for (Drawable drawable : drawables) {
      drawable.draw(this, g);
    }
  }
}
