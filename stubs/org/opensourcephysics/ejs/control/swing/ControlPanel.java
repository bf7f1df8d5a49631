/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;
import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A panel of other elements. In a column it keeps the height of the rows its flow makes there.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel() {
    public Dimension getPreferredSize() {
      Dimension size = super.getPreferredSize();
      int width = getParent() == null ? 0 : getParent().getWidth();
      if (width > 0 && getLayout() instanceof FlowLayout) {
        FlowLayout flow = (FlowLayout) getLayout();
        Insets insets = getInsets();
        int free = width - insets.left - insets.right - 2 * flow.getHgap();
        int rowWidth = 0, rowHeight = 0, height = insets.top + insets.bottom + flow.getVgap();
        for (Component component : getComponents()) {
          Dimension part = component.getPreferredSize();
          if (rowWidth > 0 && rowWidth + part.width > free) { // the flow starts a new row
            height += rowHeight + flow.getVgap();
            rowWidth = 0;
            rowHeight = 0;
          }
          rowWidth += part.width + flow.getHgap();
          rowHeight = Math.max(rowHeight, part.height);
        }
        size.height = height + rowHeight + flow.getVgap();
      }
      return size;
    }

    public Dimension getMaximumSize() {
      return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }
  };
  private String borderType, borderTitle = "";

  public Object getObject() {
    return panel;
  }

  protected void applyProperty(String property, Object value) {
    switch (property) {
      case "layout" -> { // flow:alignment,hgap,vgap
        String text = (String) value;
        // Only a flow layout is applied in this stub; any other layout text leaves the panel
        // unchanged, whereas Open Source Physics also accepts layouts such as border and grid.
        if (text.startsWith("flow:")) {
          String[] flow = text.substring(5).split(",");
          int alignment = switch (flow[0]) {
            case "left" -> FlowLayout.LEFT;
            case "right" -> FlowLayout.RIGHT;
            default -> FlowLayout.CENTER;
          };
          panel.setLayout(new FlowLayout(alignment, Integer.parseInt(flow[1]), Integer.parseInt(flow[2])));
        }
      }
      case "borderType" -> borderType = (String) value;
      case "borderTitle" -> borderTitle = (String) value;
      // Other properties, such as size or background, are ignored in this stub, while Open Source
      // Physics applies them.
      default -> {
        return;
      }
    }
    if ("TITLED".equals(borderType)) {
      panel.setBorder(BorderFactory.createTitledBorder(borderTitle));
    } else if ("ROUNDED_LINE".equals(borderType)) {
      panel.setBorder(new LineBorder(Color.GRAY, 1, true));
    }
  }
}
