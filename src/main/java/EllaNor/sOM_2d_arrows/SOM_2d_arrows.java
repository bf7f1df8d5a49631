package EllaNor.sOM_2d_arrows;

import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public class SOM_2d_arrows extends org.opensourcephysics.ejs.AbstractModel {
  public SOM_2d_arrowsSimulation _simulation = null;
  public SOM_2d_arrowsView _view = null;
  public SOM_2d_arrows _model = this;

  /**
   * Gets the ejs model.
   *
   * @return the ejs model
   */
  public static String _getEjsModel() {
    return "EllaNor/SOM_2d_arrows.xml";
  }

  /**
   * Gets the ejs resources.
   *
   * @return the ejs resources
   */
  public static java.util.ArrayList _getEjsResources() {
    return new java.util.ArrayList();
  }

  /**
   * The main method.
   *
   * @param args the arguments
   */
  public static void main(String[] args) {
    new SOM_2d_arrows(args);
  }

  ///////////////////////////////////////////////////////////
  /// Constructors
  ///////////////////////////////////////////////////////////
  /**
   * Creates new SOM_2d_arrows.
   */
  public SOM_2d_arrows() {
    this(null, null, null, null, null, false);
  }

  /**
   * Creates new SOM_2d_arrows.
   *
   * @param args the arguments
   */
  public SOM_2d_arrows(String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * Creates new SOM_2d_arrows.
   *
   * @param _name the name
   * @param _frame the parent
   * @param remoteCodeBaseURL the remote code base url
   * @param _applet the applet
   * @param args the arguments
   * @param autoplay the autoplay
   */
  public SOM_2d_arrows(String _name, java.awt.Frame _frame, java.net.URL remoteCodeBaseURL, org.opensourcephysics.ejs.LauncherApplet _applet, String[] args, boolean autoplay) { // Constructor that accepts all possible combinations
    __theArguments = args;
    __theApplet = _applet; // Applet
    // Changes the decimal separator only on a fetched symbols object that is never set back into
    // the format, so the shared format is not affected.
    java.text.NumberFormat theNumberFormat = java.text.NumberFormat.getInstance();
    if (theNumberFormat instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbs = ((java.text.DecimalFormat) theNumberFormat).getDecimalFormatSymbols();
      symbs.setDecimalSeparator('.');
    }
    _simulation = new SOM_2d_arrowsSimulation(this, _name, _frame, remoteCodeBaseURL, autoplay);
    _view = (SOM_2d_arrowsView) _simulation.getView();
    // Runs after view creation so command-line arguments can override values the view has already
    // set.
    _simulation.processArguments(args);
  }

  ///////////////////////////////////////////////////////////
  /// Some binding methods
  ///////////////////////////////////////////////////////////
  /**
   * Gets the view.
   *
   * @return the view
   */
  public org.opensourcephysics.ejs.View getView() {
    return _view;
  }

  /**
   * Gets the simulation.
   *
   * @return the simulation
   */
  public org.opensourcephysics.ejs.Simulation getSimulation() {
    return _simulation;
  }

  /**
   * Resets the initial conditions of the external application.
   */
  public void _resetSolvers() {
    // _external is declared outside this file.
    _external.resetIC();
  }

  /**
   * Returns the init command for the external application.
   *
   * @param originalCommand the default command
   * @return the actual command to be issued
   */
  public String _externalInitCommand(String originalCommand) {
    return "";
  }

  /**
   * Sets values for the external application.
   *
   * @param isSetting the is setting
   * @param controller the controller
   */
  public synchronized void _externalSetValues(boolean isSetting, org.colos.ejs.external.ExternalApp controller) {
  }

  /**
   * Gets values from the external application.
   *
   * @param isSetting the is setting
   * @param controller the controller
   */
  public synchronized void _externalGetValues(boolean isSetting, org.colos.ejs.external.ExternalApp controller) {
  }

  /////////////////////////////////////////////////
  /// Interface to perform some of the calculation
  /////////////////////////////////////////////////
  public int n = 15;
  public int m = 15;
  public double[][][] arrows2d;
  public double scaleit;
  public int cycle;
  public double updatemult = 0.0;
  public double arrowtotal = 0.0;
  public double distance = 0.0;

  //arrows2d[i][j][0] = x
  //arrows2d[i][j][1] = y
  //arrows2d[i][j][2] = x component of arrow
  //arrows2d[i][j][3] = y component of arrow


  public void _initialization1() {
    // Requires reset() to have run first, since arrows2d must already be allocated as [n][m][5].
    cycle = 0;
    scaleit = 10;
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < m; j++) {
        // Integer division runs before the +2: with n = m = 15, 15*i/m is just i, so x runs 2..16;
        // a larger m would put several columns at one x.
        arrows2d[i][j][0] = (15*i/m)+2; // x position
        // Same integer arithmetic as x, so y runs 3..17 for n = 15. Both ranges fall inside the
        // drawing panel's -1..20 window.
        arrows2d[i][j][1] = (15*j/n)+3; // y position
        // Initial components are uniform in (-scaleit/2, scaleit/2], so -5..5 with scaleit = 10.
        arrows2d[i][j][2] =  scaleit*(0.5-Math.random());
        arrows2d[i][j][3] = scaleit* (0.5-Math.random());
        // Slot 4 is a fifth value per arrow that the vector field receives with the rest of
        // arrows2d; nothing in the learning steps reads or changes it.
        arrows2d[i][j][4] = 25;
      }
    }

    // Sets the learning rate after reset() zeroed it. With 0 the neighbourhood factor h is 0 in
    // every step, so the arrows would only be rescaled.
    updatemult = 0.05;
   

  }

  /**
   * One training step of the map: draw a random input vector, find the arrow nearest to it, pull
   * every arrow toward it with a weight that falls with grid distance, then rescale.
   */
  public void _evolution1() {
    cycle = cycle + 1;
    //----------------------------------------------
    //randomly choose an input arrow
    double dx = scaleit*(0.5-Math.random()); // x
    double dy = scaleit*(0.5-Math.random()); // y

 
   
    
    
    //----------------------------------------------
    //competition among output neurons (find the minimum)
    // find the winning ith, jth
    int imax = 0;
    int jmax = 0;
    // Starts far above any squared distance reachable here, so the first cell always wins at least
    // once. On ties the earliest cell in scan order is kept because the test is strict.
    double minn = 1.0e10;
    // Loops run i over m and j over n while the array is [n][m]; this only lines up because n ==
    // m.
    for (int i = 0; i < m; i++) { // x
      for (int j = 0; j < n; j++) { // y
        distance = (arrows2d[i][j][2] - dx)*(arrows2d[i][j][2] - dx)
        + (arrows2d[i][j][3] - dy)*(arrows2d[i][j][3] - dy);
        if (distance < minn) {
          minn = distance;
          imax = i;
          jmax = j;
        }
      }
    }
    
    //----------------------------------------------
    //cooperation among output neurons
    // update all neurons
    // neighborhood size (damped with increasing time)
    arrowtotal = 0;
    
    for (int i = 0; i < m; i++) { // x
      for (int j = 0; j < n; j++) { // y
        // Grid distance from the winner plus 1, so the winner gets hmax = 1 and a neighbour one
        // step away gets 2.
        double hmax = 1 + Math.sqrt((i - imax)*(i - imax)
        + (j - jmax)*(j - jmax));
        // The cycle² term shrinks every update over time. At cycle 100 it adds 0.1, and at cycle
        // 1000 it adds 10, so the winner's h drops from 0.05 to about 0.0045.
        double h = updatemult / (hmax + 1.0e-5*cycle*cycle);
        
        
        // Moves the component a fraction h toward the input and then divides by 1 + h/2, which
        // also shrinks it a little each step. With h = 0.05, x = 1 and dx = 3: (1 + 0.1)/1.025 ≈
        // 1.073.
        arrows2d[i][j][2] = (arrows2d[i][j][2] - h*(arrows2d[i][j][2] - dx))/(1+(0.5*h));
        arrows2d[i][j][3] = (arrows2d[i][j][3] - h*(arrows2d[i][j][3] - dy))/(1+(0.5*h));
        
        // Sum of absolute components over all arrows, used below as the normalising divisor. It is
        // 0 only if every component is 0, and then the division gives NaN.
        arrowtotal = arrowtotal + Math.abs(arrows2d[i][j][2]) + Math.abs(arrows2d[i][j][3]);
        
        
      }
    }

    // normalize the arrow components
    for (int i = 0; i < m; i++) { // x
      for (int j = 0; j < n; j++) { // y
        // Rescales so the absolute components sum to 200 over the whole field, about 0.44 per
        // component for 225 arrows. This keeps the arrows at a steady size whatever the shrink
        // factor above does.
        arrows2d[i][j][2] = 200*arrows2d[i][j][2]/arrowtotal;
        arrows2d[i][j][3] = 200*arrows2d[i][j][3]/arrowtotal;
        
      }
    }
    

  }

  /////////////////////////////////////////////////
  /// User methods for launching simulation events
  /////////////////////////////////////////////////
  /**
   * Called by the Pause button.
   */
  public void _method_for_Pause_action() {
    _pause();
  }

  /**
   * Called by the Play button.
   */
  public void _method_for_Play_action() {
    _play();
  }

  /**
   * Called by the Reset button.
   */
  public void _method_for_Reset_action() {
    _reset();
  }

  /**
   * Called by the Step button.
   */
  public void _method_for_Step_action() {
    _step();
  }

  //////////////////////////
  /// EJS methods
  //////////////////////////
  /**
   * Reset.
   */
  public synchronized void reset() {
    // Restores the grid size before allocating, so arrows2d always matches n and m after a reset.
    n = 15;
    m = 15;
    // Allocates fresh zeros. _initialization1 must run after this to fill positions and
    // components.
    arrows2d = new double[n][m][5];
    // Zeroed here and set to 0.05 in _initialization1, so the slider value is lost on every reset.
    updatemult = 0.0;
    arrowtotal = 0.0;
    distance = 0.0;
  } // End of reset() method

  /**
   * Initialize.
   */
  public synchronized void initialize() {
    // Order matters: the arrays must be filled before _resetSolvers runs.
    _initialization1();
    _resetSolvers();

  } // End of initialize() method

  /**
   * Step.
   */
  public synchronized void step() {
    _evolution1();
  } // End of step() method

  /**
   * Update.
   */
  public synchronized void update() {
  } // End of update() method

  /**
   * Free memory.
   */
  public void _freeMemory() { // Deletes objects, just in case it helps the garbage collector
    arrows2d = null;

    // Calls the garbage collector
    System.gc();

  } // End of _freeMemory() method

  static {
    ResourceLoader.addSearchPath("EllaNor/sOM_2d_arrows/files");
    ResourceLoader.addSearchPath("EllaNor/sOM_2d_arrows/files/EllaNor");
    ResourceLoader.addSearchPath("EllaNor");
    // Path is relative to this package's location, three levels up to the library root.
    Simulation.setPathToLibrary("../../../");
  }


} // End of SOM_2d_arrows class
