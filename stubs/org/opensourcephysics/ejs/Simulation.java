/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.net.URL;
import javax.swing.Timer;

/**
 * The run loop that joins a model to its view.
 */
public class Simulation {
  private static String pathToLibrary;
  private URL codebase;
  private AbstractModel model;
  private View view;
  private int fps = 10;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private Component parentComponent;
  private Timer timer;

  /**
   * Sets the path from the program's classes to the library.
   *
   * @param path the path
   */
  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  /**
   * Sets where the program was loaded from.
   *
   * @param codebase the codebase
   */
  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  /**
   * Sets the view and applies its texts.
   *
   * @param view the view
   */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  /**
   * Sets the frames a second of play().
   *
   * @param fps the frames a second
   */
  public void setFPS(int fps) {
    this.fps = fps;
  }

  /**
   * Sets the model steps of each frame.
   *
   * @param steps the steps
   */
  public void setStepsPerDisplay(int steps) {
    this.stepsPerDisplay = steps;
  }

  /**
   * Sets whether reset() and initEmersion() start play.
   *
   * @param autoplay the autoplay
   */
  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public void setParentComponent(Component component) {
    this.parentComponent = component;
  }

  /**
   * Applies the view's texts; a subclass sets them, the base has nothing more to do.
   */
  protected void setViewLocale() {
  }

  /**
   * Translates a text. The program ships no translations.
   *
   * @param key the key
   * @param defaultString the text
   * @return the text
   */
  public String translateString(String key, String defaultString) {
    return defaultString;
  }

  /**
   * Runs the model on the Swing thread, stepsPerDisplay steps a frame; does nothing while playing.
   */
  public void play() {
    if (isPlaying()) {
      return;
    }
    timer = new Timer(1000 / fps, e -> advance(stepsPerDisplay));
    timer.start();
  }

  public void pause() {
    if (timer != null) {
      timer.stop();
    }
  }

  public boolean isPlaying() {
    return timer != null && timer.isRunning();
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  /**
   * Makes one step of the model and shows it.
   */
  public void step() {
    advance(1);
  }

  /**
   * Pauses, resets the model and the view, initializes, and plays when autoplay is on.
   */
  public void reset() {
    pause();
    model.reset();
    view.reset();
    initialize();
    if (autoplay) {
      play();
    }
  }

  /**
   * Initializes the model and shows it.
   */
  public void initialize() {
    model.initialize();
    advance(0);
  }

  /**
   * Reads a variable that the user changed in the view into the model.
   *
   * @param variable the variable
   */
  public void apply(String variable) {
    view.read(variable);
  }

  /**
   * Shows what a button or slider action changed.
   */
  public void updateAfterModelAction() {
    view.update();
  }

  /**
   * Sets the view variables named by name=value arguments and reads them into the model. It holds
   * the lock of the frames of play(), which would copy the model's old values over them.
   *
   * @param args the arguments
   */
  public synchronized void processArguments(String[] args) {
    if (args == null || args.length == 0) {
      return;
    }
    for (String arg : args) {
      int equals = arg.indexOf('=');
      if (equals < 0) {
        continue;
      }
      String variable = arg.substring(0, equals).trim();
      view.setValue(variable, Double.valueOf(arg.substring(equals + 1).trim()));
      view.read(variable);
    }
    view.update();
  }

  /**
   * Starts the simulation of an applet: plays when autoplay is on.
   */
  public void initEmersion() {
    if (autoplay) {
      play();
    }
  }

  private synchronized void advance(int steps) {
    for (int i = 0; i < steps; i++) {
      model.step();
    }
    model.update();
    view.update();
  }
}
