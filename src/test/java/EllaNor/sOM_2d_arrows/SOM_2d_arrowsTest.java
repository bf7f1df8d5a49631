/*
 * Drives SOM_2d_arrows through its own view and checks cycle, updatemult, arrows2d, the slider's
 * title and the painted pixels. Buttons are clicked and the slider is moved on the Swing thread.
 * Built with an argument array, the model is expected to show and play at once; built with no
 * arguments, it shows but waits for Play. One test runs this class's main in a separate JVM and
 * reads what a shutdown hook prints.
 */
package EllaNor.sOM_2d_arrows;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of the program, run through its own classes under a display.
 */
class SOM_2d_arrowsTest {
  /**
   * JUnit makes a fresh instance for each test, so this is null unless the test built a model.
   */
  private SOM_2d_arrows model;

  @AfterEach
  void closeWindows() throws Exception {
    onEdt(() -> {
      if (model != null) {
        // Pausing stops the Swing Timer, which would otherwise keep firing after the windows are
        // disposed.
        model._pause();
      }
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
    });
  }

  static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /**
   * Needs a shown panel: a zero width or height makes the BufferedImage constructor throw. The
   * pixels come back row by row, so a 500x400 panel gives 200000 ints.
   */
  static int[] pixels(SOM_2d_arrows model) throws Exception {
    BufferedImage image = new BufferedImage(model._view.DrawingPanel.getWidth(), model._view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> model._view.DrawingPanel.paint(image.getGraphics()));
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  static String sliderLabel(JSlider slider) {
    return ((TitledBorder) slider.getBorder()).getTitle();
  }

  /**
   * Sums |x component| + |y component| (indices 2 and 3) over every arrow; for example, arrows
   * (3,-4) and (0,1) give 8.
   */
  static double absoluteSum(double[][][] arrows) {
    return Arrays.stream(arrows).flatMap(Arrays::stream).mapToDouble(a -> Math.abs(a[2]) + Math.abs(a[3])).sum();
  }

  @Test
  void startShowsTheWindowAndTrainsAtOnce() throws Exception {
    model = new SOM_2d_arrows(new String[0]);
    Window frame = (Window) model._view.Frame;
    assertTrue(frame.isShowing());
    assertEquals("Two-dimensional field of arrows SOM", ((java.awt.Frame) frame).getTitle());
    assertEquals(new java.awt.Dimension(550, 700), frame.getSize());
    assertEquals("Size of update = 0.05", sliderLabel(model._view.slider));
    assertTrue(model._simulation.isPlaying());
    int[] before = pixels(model);
    // Masking off the alpha byte leaves only the RGB bits, so a pixel counts as black when all of
    // them are zero.
    assertTrue(Arrays.stream(before).anyMatch(rgb -> (rgb & 0xffffff) == 0), "black arrows drawn");
    Thread.sleep(400);
    assertTrue(model.cycle > 0);
    assertFalse(Arrays.equals(before, pixels(model)), "the arrows change");
  }

  @Test
  void pauseStopsAndPlayGoesOn() throws Exception {
    model = new SOM_2d_arrows(new String[0]);
    // A one-element array lets the Swing-thread lambda store the cycle, because lambdas capture
    // only effectively final locals.
    int[] cycle = new int[1];
    onEdt(() -> {
      // Reading cycle in the same Swing task as the click leaves no timer frame between them.
      model._view.Pause.doClick();
      cycle[0] = model.cycle;
    });
    assertTrue(model._simulation.isPaused());
    Thread.sleep(300);
    assertEquals(cycle[0], model.cycle);
    onEdt(() -> model._view.Play.doClick());
    Thread.sleep(300);
    assertTrue(model.cycle > cycle[0]);
  }

  @Test
  void stepMakesOneStepNormalisedTo200() throws Exception {
    model = new SOM_2d_arrows();
    assertTrue(model._view.Frame.isShowing());
    assertFalse(model._simulation.isPlaying(), "waits for Play");
    onEdt(() -> model._view.Step.doClick());
    assertEquals(1, model.cycle);
    assertEquals(200, absoluteSum(model.arrows2d), 1e-9);
    assertFalse(model._simulation.isPlaying());
  }

  @Test
  void resetGivesFreshArrowsAndRunsAgain() throws Exception {
    model = new SOM_2d_arrows(new String[0]);
    double[][][] old = model.arrows2d;
    onEdt(() -> {
      model._view.Pause.doClick();
      // Moving the slider to its maximum first shows that reset brings the rate and the label back
      // to 0.05.
      model._view.slider.setValue(model._view.slider.getMaximum());
      model._view.Reset.doClick();
      assertEquals(0, model.cycle);
      assertEquals(0.05, model.updatemult, 1e-12);
      assertEquals("Size of update = 0.05", sliderLabel(model._view.slider));
      assertNotSame(old, model.arrows2d);
      assertEquals(5, model.arrows2d[3][2][0]); // x = i + 2
      assertEquals(5, model.arrows2d[3][2][1]); // y = j + 3
      assertTrue(model._simulation.isPlaying());
    });
  }

  @Test
  void sliderSetsTheRateAndRateZeroKeepsDirections() throws Exception {
    model = new SOM_2d_arrows();
    JSlider slider = model._view.slider;
    onEdt(() -> slider.setValue(slider.getMaximum()));
    assertEquals(0.2, model.updatemult, 1e-12);
    assertEquals("Size of update = 0.20", sliderLabel(slider));
    onEdt(() -> slider.setValue(slider.getMinimum()));
    assertEquals(0.0, model.updatemult);
    // Each arrow's array is cloned, so the copy keeps the old values even if the step changes the
    // arrays in place.
    double[][][] before = new double[15][15][];
    for (int i = 0; i < 15; i++) {
      for (int j = 0; j < 15; j++) {
        before[i][j] = model.arrows2d[i][j].clone();
      }
    }
    onEdt(() -> model._view.Step.doClick());
    // With a rate of zero only the scaling remains: each component is multiplied by 200 over the
    // old absolute sum, so an old sum of 400 halves every component.
    double factor = 200 / absoluteSum(before);
    for (int i = 0; i < 15; i++) {
      for (int j = 0; j < 15; j++) {
        assertEquals(before[i][j][2] * factor, model.arrows2d[i][j][2], 1e-9);
        assertEquals(before[i][j][3] * factor, model.arrows2d[i][j][3], 1e-9);
      }
    }
  }

  @Test
  void argumentsSetValuesAtTheStart() throws Exception {
    // processArguments skips arguments without '='; each other argument sets its named view
    // variable to the parsed number and reads it into the model.
    model = new SOM_2d_arrows(new String[] {"updatemult=0.1", "ignored", "scaleit=4"});
    // processArguments holds the lock that the timer's frames take, so frames that run during the
    // wait cannot copy old values over the arguments.
    Thread.sleep(200); // while the training runs
    assertEquals(0.1, model.updatemult, 1e-12);
    assertEquals(4, model.scaleit);
    assertEquals("Size of update = 0.10", sliderLabel(model._view.slider));
    assertEquals(500, model._view.slider.getValue());
  }

  /** Closing the window ends a separate run of the program, after its onExit action. */
  @Test
  void closingTheWindowEndsTheProgram() throws Exception {
    // Runs this class's main in a new JVM on the same class path, because closing the window is
    // expected to end that whole process.
    Process run = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
      System.getProperty("java.class.path"), getClass().getName()).redirectErrorStream(true).start();
    assertTrue(run.waitFor(60, java.util.concurrent.TimeUnit.SECONDS), "the program ended");
    assertEquals(0, run.exitValue());
    // The hook's line shows that closing paused the simulation and set arrows2d to null.
    assertTrue(new String(run.getInputStream().readAllBytes()).contains("paused=true freed=true"));
  }

  /**
   * Starts the program and closes its window, as a user would; prints what onExit did.
   *
   * @param args the arguments
   */
  public static void main(String[] args) throws Exception {
    SOM_2d_arrows model = new SOM_2d_arrows(args);
    // The hook runs while the JVM exits, so it reports the state left after the close handling.
    Runtime.getRuntime().addShutdownHook(new Thread(() ->
      System.out.println("paused=" + model._simulation.isPaused() + " freed=" + (model.arrows2d == null))));
    Window frame = (Window) model._view.Frame;
    // Dispatching WINDOW_CLOSING on the Swing thread runs the frame's close listeners as a user's
    // close would.
    SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
  }
}
