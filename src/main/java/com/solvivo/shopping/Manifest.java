/*
 * Exposes one custom permission string as a constant, Manifest.permission.shopping.
 */
package com.solvivo.shopping;

public final class Manifest {
  public static final class permission {
    public static final String shopping = "getui.permission.GetuiService.com.solvivo.shopping";
  }
}
