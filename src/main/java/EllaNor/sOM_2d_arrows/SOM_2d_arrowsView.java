/*
 * Builds the Swing interface from named EJS control elements and binds them to the model's public
 * fields by name. Values flow in two directions: propagateValues copies model fields into the
 * control's named variables, and read(String) copies one named variable back into the model. The
 * vector field draws arrows2d and the slider edits updatemult. The four buttons call the model's
 * action methods through the "_model" target. The constructor's order is required: targets, model
 * reset, initialize, a first update, then controls, then the listeners.
 */
package EllaNor.sOM_2d_arrows;

class SOM_2d_arrowsView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {
  private SOM_2d_arrowsSimulation _simulation = null;
  private SOM_2d_arrows _model = null;
  // Variables
  private org.opensourcephysics.ejs.control.swing.ControlFrame _dummy_Frame;
  /**
   * Each public field holds the Swing object that createControl gets from getObject() for the
   * element of the same name.
   */
  public java.awt.Component Frame;
  private org.opensourcephysics.ejs.control.swing.ControlDrawingPanel _dummy_DrawingPanel;
  public org.opensourcephysics.display.InteractivePanel DrawingPanel;
  private org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D _dummy_VectorField;
  public org.opensourcephysics.displayejs.VectorField3D VectorField;
  private org.opensourcephysics.ejs.control.swing.ControlPanel _dummy_Panel;
  public javax.swing.JPanel Panel;
  private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Pause;
  public javax.swing.JButton Pause;
  private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Play;
  public javax.swing.JButton Play;
  private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Reset;
  public javax.swing.JButton Reset;
  private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Step;
  public javax.swing.JButton Step;
  private org.opensourcephysics.ejs.control.swing.ControlPanel _dummy_panel2;
  public javax.swing.JPanel panel2;
  private org.opensourcephysics.ejs.control.swing.ControlSlider _dummy_slider;
  public javax.swing.JSlider slider;
  private org.opensourcephysics.ejs.control.swing.ControlPanel _dummy_panel;
  public javax.swing.JPanel panel;
  private org.opensourcephysics.ejs.control.swing.ControlLabel _dummy_label2;
  public javax.swing.JLabel label2;
  private org.opensourcephysics.ejs.control.swing.ControlLabel _dummy_label;
  public javax.swing.JLabel label;

  /**
   * Runs once per simulation; the model fields must already exist, so the model is reset here
   * before any control is bound to them.
   */
  public SOM_2d_arrowsView(SOM_2d_arrowsSimulation _simulation, String _name, java.awt.Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // This works only because the simulation calls setModel before constructing this view.
    _model = (SOM_2d_arrows) _simulation.getModel();
    // The names "_simulation" and "_model" are what the action strings such as
    // "_model._method_for_Pause_action()" resolve against.
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);
    // reset() allocates arrows2d as 15 by 15 by 5, so propagateValues and read never meet a null
    // array.
    _model.reset(); // To ensure methods are run and variables set
    initialize(); // To ensure methods are run and variables set
    // Turned off during setup and back on after the controls exist.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is absent, getProperty gives null, new URL throws, and the
    // user codebase is simply left unset.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception _exc) {}
    // - Create the control -------------
    update(); // To ensure all element are properly set prior to createControl
    createControl();
    // - Other model-view stuff ------
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // - Add listeners to variables
    addListener("n", "apply(\"n\")");
    addListener("m", "apply(\"m\")");
    addListener("arrows2d", "apply(\"arrows2d\")");
    addListener("scaleit", "apply(\"scaleit\")");
    addListener("cycle", "apply(\"cycle\")");
    addListener("updatemult", "apply(\"updatemult\")");
    addListener("arrowtotal", "apply(\"arrowtotal\")");
    addListener("distance", "apply(\"distance\")");
  }

  /**
   * @j2sIgnore
   * Reads data from the view and writes it into the model
   */
  public void read() { // reads data to the model
  }

  /**
   * @j2sIgnore
   * @param _element String
   */
  public void read(String _element) {
    // The checks are independent, so only the branch whose name equals _element does anything; an
    // unknown name changes nothing.
    if ("n".equals(_element)) {
      _model.n = getInt("n");
    }
    if ("m".equals(_element)) {
      _model.m = getInt("m");
    }
    if ("arrows2d".equals(_element)) {
      // The incoming array is copied into the model's existing array element by element rather
      // than replacing the reference.
      double[][][] _value = (double[][][]) getValue("arrows2d").getObject();
      {
        // Each dimension is clamped to the smaller of the two sizes. A 20 by 15 by 5 array into
        // the 15 by 15 by 5 model copies only the first 15 rows. A smaller incoming array leaves
        // the model's remaining entries unchanged.
        int _len0 = _value.length;
        if (_len0 > _model.arrows2d.length) {
          _len0 = _model.arrows2d.length;
        }
        for (int _i0 = 0; _i0 < _len0; _i0++) {
          int _len1 = _value[_i0].length;
          if (_len1 > _model.arrows2d[_i0].length) {
            _len1 = _model.arrows2d[_i0].length;
          }
          for (int _i1 = 0; _i1 < _len1; _i1++) {
            int _len2 = _value[_i0][_i1].length;
            if (_len2 > _model.arrows2d[_i0][_i1].length) {
              _len2 = _model.arrows2d[_i0][_i1].length;
            }
            for (int _i2 = 0; _i2 < _len2; _i2++) {
              _model.arrows2d[_i0][_i1][_i2] = _value[_i0][_i1][_i2];
            }
          }
        }
      }
    }
    if ("scaleit".equals(_element)) {
      _model.scaleit = getDouble("scaleit");
    }
    if ("cycle".equals(_element)) {
      _model.cycle = getInt("cycle");
    }
    if ("updatemult".equals(_element)) {
      _model.updatemult = getDouble("updatemult");
    }
    if ("arrowtotal".equals(_element)) {
      _model.arrowtotal = getDouble("arrowtotal");
    }
    if ("distance".equals(_element)) {
      _model.distance = getDouble("distance");
    }
  }

  /**
   * @j2sIgnore
   * propagates data from the model into the view fields
   */

  public void propagateValues() {
    // The flags _isPlaying and _isPaused are set from the simulation, not the model.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("n", _model.n);
    setValue("m", _model.m);
    // Hands over the model's array reference itself, which the vector field bound to "arrows2d"
    // draws from.
    setValue("arrows2d", _model.arrows2d);
    setValue("scaleit", _model.scaleit);
    setValue("cycle", _model.cycle);
    setValue("updatemult", _model.updatemult);
    setValue("arrowtotal", _model.arrowtotal);
    setValue("distance", _model.distance);
  }

  /**
   * @j2sIgnore
   * Creates the visible components
   */

  private void createControl() {
    {
      // Creates a hidden 100 by 100 green frame named "_TOP_SECRET_", which getWindowsList does
      // not include.
      addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
        .setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100");
      // The main window stacks its children vertically. Closing it exits and runs _model._onExit()
      // through the "_model" target.
      Frame = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.Frame.title", "Two-dimensional field of arrows SOM"))
        .setProperty("layout", "vbox")
        .setProperty("visible", "true")
        .setProperty("size", _simulation.translateString("View.Frame.size", "\"550,700\""))
        .getObject();
      // The fixed range of -1 to 20 on both axes contains every arrow base. With n = m = 15 the
      // model puts x at 2 to 16 and y at 3 to 17, for example i = 14 gives 15*14/15 + 2 = 16.
      DrawingPanel = (org.opensourcephysics.display.InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel", "DrawingPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Frame")
        .setProperty("autoscaleX", "false")
        .setProperty("autoscaleY", "false")
        .setProperty("minimumX", "-1.0")
        .setProperty("maximumX", "20.0")
        .setProperty("minimumY", "-1.0")
        .setProperty("maximumY", "20.0")
      .getObject();
      // Bound by name to arrows2d, whose entries the model fills with position in indices 0 and 1
      // and arrow components in indices 2 and 3.
      VectorField = (org.opensourcephysics.displayejs.VectorField3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D", "VectorField")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel")
        .setProperty("data", "arrows2d")
        .setProperty("autoscale", "true")
        .setProperty("mincolor", "BLACK")
        .setProperty("maxcolor", "WHITE")
        .setProperty("style", "ARROW")
      .getObject();
      Panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Frame")
        .setProperty("layout", "flow:center,0,0")
        .setProperty("borderType", "TITLED")
        .setProperty("borderTitle", _simulation.translateString("View.Panel.borderTitle", "Interaction"))
      .getObject();
      // Each button's action string calls the matching model method, which forwards to the
      // library's pause, play, reset or step.
      Pause = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Panel")
        .setProperty("text", _simulation.translateString("View.Pause.text", "Pause"))
        .setProperty("action", "_model._method_for_Pause_action()")
      .getObject();
      Play = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Play")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Panel")
        .setProperty("text", _simulation.translateString("View.Play.text", "Play"))
        .setProperty("action", "_model._method_for_Play_action()")
      .getObject();
      Reset = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Panel")
        .setProperty("text", _simulation.translateString("View.Reset.text", "Reset"))
        .setProperty("action", "_model._method_for_Reset_action()")
      .getObject();
      Step = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Step")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Panel")
        .setProperty("text", _simulation.translateString("View.Step.text", "Step"))
        .setProperty("action", "_model._method_for_Step_action()")
      .getObject();
      panel2 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Frame")
        .setProperty("layout", "flow:center,0,0")
        .setProperty("borderType", "TITLED")
        .setProperty("borderTitle", _simulation.translateString("View.panel2.borderTitle", "Parameters"))
      .getObject();
      // Writes straight into updatemult, from 0.0 to 0.2. The model's initialization sets it to
      // 0.05, and each step divides it by the neighborhood distance term.
      slider = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "slider")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "panel2")
        .setProperty("variable", "updatemult")
        .setProperty("minimum", "0.0")
        .setProperty("maximum", "0.2")
        .setProperty("format", _simulation.translateString("View.slider.format", "Size of update = 0.00"))
      .getObject();
      // Uses a rounded line border and holds the two labels below.
      panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Frame")
        .setProperty("layout", "flow:center,0,0")
        .setProperty("borderType", "ROUNDED_LINE")
      .getObject();
      label2 = (javax.swing.JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "label2")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "panel")
        .setProperty("text", _simulation.translateString("View.label2.text", "From:  "))
      .getObject();
      label = (javax.swing.JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "label")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "panel")
        .setProperty("text", _simulation.translateString("View.label.text", "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"))
        .setProperty("foreground", "RED")
      .getObject();
    }
  }

  /**
   * @j2sIgnore
   * Resets all fields to initial values.
   */
  public void reset() {
    // Re-applies only the fixed look and text properties. Bindings such as data, variable, action
    // and parent are set once in createControl and are not repeated here.
    getElement("Frame")
      .setProperty("title", _simulation.translateString("View.Frame.title", "Two-dimensional field of arrows SOM"))
      .setProperty("visible", "true");
    getElement("DrawingPanel")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "-1.0")
      .setProperty("maximumX", "20.0")
      .setProperty("minimumY", "-1.0")
      .setProperty("maximumY", "20.0");
    getElement("VectorField")
      .setProperty("autoscale", "true")
      .setProperty("mincolor", "BLACK")
      .setProperty("maxcolor", "WHITE")
      .setProperty("style", "ARROW");
    getElement("Panel")
      .setProperty("borderType", "TITLED")
      .setProperty("borderTitle", _simulation.translateString("View.Panel.borderTitle", "Interaction"));
    getElement("Pause")
      .setProperty("text", _simulation.translateString("View.Pause.text", "Pause"));
    getElement("Play")
      .setProperty("text", _simulation.translateString("View.Play.text", "Play"));
    getElement("Reset")
      .setProperty("text", _simulation.translateString("View.Reset.text", "Reset"));
    getElement("Step")
      .setProperty("text", _simulation.translateString("View.Step.text", "Step"));
    getElement("panel2")
      .setProperty("borderType", "TITLED")
      .setProperty("borderTitle", _simulation.translateString("View.panel2.borderTitle", "Parameters"));
    getElement("slider")
      .setProperty("minimum", "0.0")
      .setProperty("maximum", "0.2")
      .setProperty("format", _simulation.translateString("View.slider.format", "Size of update = 0.00"));
    getElement("panel")
      .setProperty("borderType", "ROUNDED_LINE");
    getElement("label2")
      .setProperty("text", _simulation.translateString("View.label2.text", "From:  "));
    getElement("label")
      .setProperty("text", _simulation.translateString("View.label.text", "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"))
      .setProperty("foreground", "RED");
    // Called last, after this view's own element properties have been restored.
    super.reset();
  }
} // end of SOM_2d_arrowsView class
