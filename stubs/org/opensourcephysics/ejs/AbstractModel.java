/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.ejs;

import org.colos.ejs.external.ExternalApp;

/**
 * The base of a model: the calls its view and its buttons make on the simulation.
 */
public abstract class AbstractModel {
  /** The command-line arguments. */
  protected String[] __theArguments;
  /** The applet that runs the model, or null. */
  protected LauncherApplet __theApplet;
  /** The link to an outside application. */
  protected ExternalApp _external = new ExternalApp();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  /**
   * Lets a model drop its data when it exits.
   */
  public void _freeMemory() {
  }

  /**
   * Plays the simulation.
   */
  public void _play() {
    getSimulation().play();
  }

  /**
   * Pauses the simulation.
   */
  public void _pause() {
    getSimulation().pause();
  }

  /**
   * Makes one step of the simulation.
   */
  public void _step() {
    getSimulation().step();
  }

  /**
   * Resets the simulation.
   */
  public void _reset() {
    getSimulation().reset();
  }

  /**
   * Initializes the simulation.
   */
  public void _initialize() {
    getSimulation().initialize();
  }

  /**
   * Pauses the simulation and frees the model's memory.
   */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }
}
