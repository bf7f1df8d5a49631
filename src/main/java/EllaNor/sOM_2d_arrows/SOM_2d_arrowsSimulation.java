/*
 * Connects the model and a new view to the EJS Simulation base class, then sets its pacing to 25
 * frames per second with one model step per display. It also supplies the single window name and
 * re-applies the translated texts on a locale change. The constructor's order matters: the view is
 * built only after the model is registered, because the view reads the model back from this
 * simulation.
 */
package EllaNor.sOM_2d_arrows;

class SOM_2d_arrowsSimulation extends org.opensourcephysics.ejs.Simulation {

  /**
   * @j2sIgnore
   * SOM_2d_arrowsSimulation constructor
   * @param _model SOM_2d_arrows
   * @param _name String
   * @param _frame Frame
   * @param remoteCodeBaseURL URL
   * @param autoplay Boolean
   */
  public SOM_2d_arrowsSimulation(SOM_2d_arrows _model, String _name, java.awt.Frame _frame, java.net.URL remoteCodeBaseURL, boolean autoplay) {
    // Set the codebase
    setCodebase(remoteCodeBaseURL);
    // Must come before the view is built at the next steps, because the view constructor gets the
    // model through getModel() and casts it.
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new SOM_2d_arrowsView(this, _name, _frame));
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches end with autoplay set to true; they differ only in whether it is set before or
    // after reset() runs.
    if (autoplay) {
      setAutoplay(true);
      reset();
    } else {
      reset();
      setAutoplay(true);
    }
  }

  //_______________________ frame names and translations _______________________________

  public java.util.ArrayList getWindowsList() {
    // Lists only "Frame", the one window created in the view's createControl.
    java.util.ArrayList list = new java.util.ArrayList();
    list.add("Frame");
    return list;
  }

  /**
   * Sets the viewLocale property for all elements in the view
   */
  protected void setViewLocale() {
    // Elements that are fetched without a setProperty call have no translatable text and are left
    // unchanged.
    getView().getElement("Frame")
       .setProperty("title", translateString("View.Frame.title", "Two-dimensional field of arrows SOM"))
       .setProperty("size", translateString("View.Frame.size", "\"550,700\""));
    getView().getElement("DrawingPanel");
    getView().getElement("VectorField");
    getView().getElement("Panel")
       .setProperty("borderTitle", translateString("View.Panel.borderTitle", "Interaction"));
    getView().getElement("Pause")
       .setProperty("text", translateString("View.Pause.text", "Pause"));
    getView().getElement("Play")
       .setProperty("text", translateString("View.Play.text", "Play"));
    getView().getElement("Reset")
       .setProperty("text", translateString("View.Reset.text", "Reset"));
    getView().getElement("Step")
       .setProperty("text", translateString("View.Step.text", "Step"));
    getView().getElement("panel2")
       .setProperty("borderTitle", translateString("View.panel2.borderTitle", "Parameters"));
    getView().getElement("slider")
       .setProperty("format", translateString("View.slider.format", "Size of update = 0.00"));
    getView().getElement("panel");
    getView().getElement("label2")
       .setProperty("text", translateString("View.label2.text", "From:  "));
    getView().getElement("label")
       .setProperty("text", translateString("View.label.text", "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"));
    // Now set locale for the children
    super.setViewLocale();
  } // end of setViewLocales

} // end of SOM_2d_arrowsSimulation class
