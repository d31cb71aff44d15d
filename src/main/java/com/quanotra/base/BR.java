/*
 * Integer ids of data-binding variables; BaseActivity and BaseFragment bind viewModel.
 */
package com.quanotra.base;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int listener = 2;

  public static final int viewModel = 3;
}
