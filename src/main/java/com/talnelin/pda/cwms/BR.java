/*
 * Assigns fixed integer ids to six binding variable names, numbered 0 for _all through 5.
 */
package com.talnelin.pda.cwms;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int dataBean = 2;

  public static final int homeModel = 3;

  public static final int loginModel = 4;

  public static final int pickDetailModel = 5;
}
