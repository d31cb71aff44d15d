/*
 * Fixed integer ids naming data binding variables, passed to setVariable.
 */
package com.quanotra.cdrinstalltool;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int listener = 2;

  public static final int viewModel = 3;
}
