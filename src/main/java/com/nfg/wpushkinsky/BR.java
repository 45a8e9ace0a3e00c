package com.nfg.wpushkinsky;

/** Binding variable ids of this module, as the data-binding compiler generates them (0 = every property). */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int items = 2;

  public static final int model = 3;

  public static final int player = 4;

  public static final int viewModel = 5;

  public static final int vm = 6;
}
