/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.display;

/**
 * Run-time settings of the library.
 */
public class OSPRuntime {
  /** True when the program runs as an applet: closing a window then never ends the program. */
  public static boolean appletMode = false;
}
