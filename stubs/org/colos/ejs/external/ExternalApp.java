/*
 * Stand-in for the EJS class of this name, written from this program's calls only (see README).
 */
package org.colos.ejs.external;

/**
 * The link to an outside application that a model may drive. This program drives none.
 */
public class ExternalApp {

  /**
   * Resets the initial conditions of the outside application: there is none, so nothing to reset.
   */
  public void resetIC() {
  }
}
