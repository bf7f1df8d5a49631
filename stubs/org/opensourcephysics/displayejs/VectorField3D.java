/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README). A plain drawing of arrows.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

/**
 * A field of arrows: each point of the data draws as an arrow from (x, y) along its components.
 */
public class VectorField3D implements Drawable {
  private double[][][] data;
  private boolean autoscale = false;
  private Color minColor = Color.BLACK, maxColor = Color.WHITE;

  /**
   * Sets the field: data[i][j] is {x, y, x component, y component, colour value}.
   *
   * @param data the field, kept as given
   */
  public void setData(double[][][] data) {
    this.data = data;
  }

  /**
   * Sets whether all arrows are scaled alike so that the longest is one world unit long.
   *
   * @param autoscale the autoscale
   */
  public void setAutoscale(boolean autoscale) {
    this.autoscale = autoscale;
  }

  /**
   * Sets the colour of the lowest colour value.
   *
   * @param color the colour
   */
  public void setMinColor(Color color) {
    minColor = color;
  }

  /**
   * Sets the colour of the highest colour value.
   *
   * @param color the colour
   */
  public void setMaxColor(Color color) {
    maxColor = color;
  }

  public void draw(InteractivePanel panel, Graphics g) {
    double[][][] field = data;
    if (field == null) { // the model freed its memory on exit
      return;
    }
    double longest = 0, low = Double.POSITIVE_INFINITY, high = Double.NEGATIVE_INFINITY;
    for (double[][] row : field) {
      for (double[] point : row) {
        longest = Math.max(longest, Math.hypot(point[2], point[3]));
        low = Math.min(low, point[4]);
        high = Math.max(high, point[4]);
      }
    }
    double scale = autoscale && longest > 0 ? 1 / longest : 1;
    for (double[][] row : field) {
      for (double[] point : row) {
        double t = high > low ? (point[4] - low) / (high - low) : 0;
        g.setColor(new Color(mix(minColor.getRed(), maxColor.getRed(), t),
          mix(minColor.getGreen(), maxColor.getGreen(), t), mix(minColor.getBlue(), maxColor.getBlue(), t)));
        int x0 = panel.xToPix(point[0]), y0 = panel.yToPix(point[1]);
        int x1 = panel.xToPix(point[0] + scale * point[2]), y1 = panel.yToPix(point[1] + scale * point[3]);
        g.drawLine(x0, y0, x1, y1);
        double angle = Math.atan2(y1 - y0, x1 - x0);
        for (int side = -1; side <= 1; side += 2) { // the two strokes of the head
          g.drawLine(x1, y1, x1 - (int) Math.round(6 * Math.cos(angle + side * 0.5)),
            y1 - (int) Math.round(6 * Math.sin(angle + side * 0.5)));
        }
      }
    }
  }

  private static int mix(int from, int to, double t) {
    return (int) Math.round(from + t * (to - from));
  }
}
