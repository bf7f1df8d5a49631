package EllaNor.sOM_2d_arrows;

/**
 * A class to embed a simulation into an applet.
 */
public class SOM_2d_arrowsApplet extends org.opensourcephysics.ejs.LauncherApplet {

  /** The main component. */
  private java.awt.Component mainComponent = null;

  /**
   * Initializes the applet.
   */
  public void init() {
    super.init();
    // A parent Frame means the simulation window is captured into that frame. Otherwise
    // mainComponent stays null and the simulation has no parent component.
    if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame) { // Launch in a frame
      _model = new SOM_2d_arrows("Frame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Frame");
    } else { // Launch as an applet
      _model = new SOM_2d_arrows(null, null, getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Must run in both branches, after the model exists, before initEmersion starts the
    // simulation.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component.
   *
   * @return the main component
   */
  public java.awt.Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the model.
   */
  public void _reset() {
    _model._reset();
  }

  /**
   * Initializes a simulation.
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Stops the simulation when the applet is stopped.
   */
  public void stop() {
    _model._onExit();
  }

  // Runs the library in applet mode
  static {
    // Set when the class loads, before any model is built in init().
    org.opensourcephysics.display.OSPRuntime.appletMode = true;
  }

}
