package io.nn.lpop;

public abstract class ThemeAttrs {

  /** Styleable attribute set holding a single theme attribute resource id. */
  public static final int[] THEME_ATTRS = new int[] {2130969010};
}
