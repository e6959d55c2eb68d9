/*
 * Immutable outcome of a permission request, true when granted.
 */
package io.nn.lpop;

/** The answer to Splash's notification permission request. */
public final class SplashEvent {
    public final boolean granted;

    public SplashEvent(boolean granted) {
        this.granted = granted;
    }
}
