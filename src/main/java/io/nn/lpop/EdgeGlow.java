/*
 * Abstract focus host whose subclasses define how the checked state follows the stored focus flag.
 */
package io.nn.lpop;

/** Focus host with a checkable state that is refreshed from hasFocus. */
public abstract class EdgeGlow implements FocusHost {
    public boolean hasFocus;
    public boolean needsRefresh;

    public abstract void refreshState();

    public abstract void setChecked(boolean checked);
}
