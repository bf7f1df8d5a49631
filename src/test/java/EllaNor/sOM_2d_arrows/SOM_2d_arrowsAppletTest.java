/*
 * Opens the applet through AppletHost, which builds it, calls init() and start() and shows it in a
 * frame. The first test then checks that the simulation window's content now sits inside the
 * applet while that window stays hidden, and that reset, initialize and stop act on the playing
 * model. The second test calls init() with no frame around the applet and expects the simulation's
 * own window to show and play.
 */
package EllaNor.sOM_2d_arrows;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Window;
import applethost.AppletHost;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The applet start, with the host stand-in in the browser's place.
 */
class SOM_2d_arrowsAppletTest {

  /** A page's view of the applet: it reaches the model as the page's scripts would. */
  public static class Page extends SOM_2d_arrowsApplet {
    /**
     * The cast expects the applet to hold a SOM_2d_arrows model; any other model type would throw
     * ClassCastException.
     */
    SOM_2d_arrows model() {
      return (SOM_2d_arrows) _model;
    }
  }

  @AfterEach
  void closeWindows() throws Exception {
    // invokeAndWait makes the disposal finish before the next test opens windows.
    SwingUtilities.invokeAndWait(() -> {
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
    });
  }

  @Test
  void inAFrameTheContentIsCapturedAndRuns() throws Exception {
    Page page = (Page) AppletHost.open(Page.class.getName());
    SOM_2d_arrows model = page.model();
    Component content = page._getMainComponent();
    assertTrue(SwingUtilities.isDescendingFrom(content, page));
    assertTrue(SwingUtilities.isDescendingFrom(model._view.Step, content));
    assertTrue(model._view.DrawingPanel.isShowing());
    assertFalse(((Window) model._view.Frame).isShowing());
    Thread.sleep(300);
    assertTrue(model.cycle > 0);
    // These calls run on the Swing thread, where the timer's frames also run, so no frame can step
    // the model between the calls and their assertions.
    SwingUtilities.invokeAndWait(() -> {
      page._reset();
      assertEquals(0, model.cycle);
      model.updatemult = 0.2;
      model._view.Step.doClick();
      page._initialize();
      assertEquals(0, model.cycle);
      // Initialize is expected to restore the rate to 0.05 even though the step ran with 0.2.
      assertEquals(0.05, model.updatemult, 1e-12);
      page.stop();
      assertTrue(model._simulation.isPaused());
    });
  }

  @Test
  void withoutAFrameTheSimulationOpensItsWindow() throws Exception {
    // Built directly and never added to a frame, so no Frame holds the applet.
    Page page = new Page();
    page.setStub(new AppletHost.Stub(null));
    page.init();
    assertNull(page._getMainComponent());
    assertTrue(((Window) page.model()._view.Frame).isShowing());
    assertTrue(page.model()._simulation.isPlaying());
    SwingUtilities.invokeAndWait(page::stop);
  }
}
