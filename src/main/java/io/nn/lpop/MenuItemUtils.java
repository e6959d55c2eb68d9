/*
 * Each method calls the same-named MenuItem method on the passed item and returns its result
 * unchanged. A null item fails with NullPointerException.
 */
package io.nn.lpop;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

/**
 * Static pass-through wrappers for {@link MenuItem} accessors.
 */
public abstract class MenuItemUtils {

  /**
   * The result is a bitmask of KeyEvent META flags for the alphabetic shortcut.
   */
  public static int getAlphabeticModifiers(MenuItem menuItem) {
    return menuItem.getAlphabeticModifiers();
  }

  public static CharSequence getContentDescription(MenuItem menuItem) {
    return menuItem.getContentDescription();
  }

  public static ColorStateList getIconTintList(MenuItem menuItem) {
    return menuItem.getIconTintList();
  }

  /**
   * Gives the blend mode used to apply the icon tint list.
   */
  public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
    return menuItem.getIconTintMode();
  }

  public static int getNumericModifiers(MenuItem menuItem) {
    return menuItem.getNumericModifiers();
  }

  public static CharSequence getTooltipText(MenuItem menuItem) {
    return menuItem.getTooltipText();
  }

  /**
   * The setters return whatever the MenuItem returns, which the platform defines as the item
   * itself so calls can be chained.
   */
  public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char alphaChar,
      int alphaModifiers) {
    return menuItem.setAlphabeticShortcut(alphaChar, alphaModifiers);
  }

  public static MenuItem setContentDescription(MenuItem menuItem,
      CharSequence contentDescription) {
    return menuItem.setContentDescription(contentDescription);
  }

  /**
   * Tints the icon; the mode set through setIconTintMode decides how the tint blends.
   */
  public static MenuItem setIconTintList(MenuItem menuItem,
      ColorStateList colorStateList) {
    return menuItem.setIconTintList(colorStateList);
  }

  public static MenuItem setIconTintMode(MenuItem menuItem,
      PorterDuff.Mode tintMode) {
    return menuItem.setIconTintMode(tintMode);
  }

  /**
   * numericModifiers is a KeyEvent META mask, as for the alphabetic shortcut.
   */
  public static MenuItem setNumericShortcut(MenuItem menuItem, char numericChar,
      int numericModifiers) {
    return menuItem.setNumericShortcut(numericChar, numericModifiers);
  }

  /**
   * Sets both shortcuts and both modifier masks in one call.
   */
  public static MenuItem setShortcut(MenuItem menuItem,
      char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
    return menuItem.setShortcut(numericChar, alphaChar, numericModifiers, alphaModifiers);
  }

  public static MenuItem setTooltipText(MenuItem menuItem,
      CharSequence tooltipText) {
    return menuItem.setTooltipText(tooltipText);
  }
}
