/*
 * A single destination id. MainActivityTest checks that the drawer's web items end on this
 * destination.
 */
package io.nn.lpop;

/** The web page destination the drawer's web items navigate to. */
public final class WebRoute {
    public static final int value = com.evvavex.unknown.R.id.webFragment2;
}
