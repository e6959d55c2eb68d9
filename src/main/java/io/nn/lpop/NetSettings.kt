/*
 * Reading converter before it is assigned throws UninitializedPropertyAccessException.
 */
package io.nn.lpop

object NetSettings {
    /** The converter every response goes through (ClientInitializer sets the app's). */
    lateinit var converter: GsonConverter
}
