/*
 * Stand-in for the Open Source Physics class of this name, written from this program's calls
 * only (see README).
 */
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the program's resources. This program ships no resource files, so it only keeps the paths.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /**
   * Adds a path to look for resources in.
   *
   * @param path the path
   */
  public static void addSearchPath(String path) {
    searchPaths.add(path);
  }
}
