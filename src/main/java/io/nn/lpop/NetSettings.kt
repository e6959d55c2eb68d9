package io.nn.lpop

object NetSettings {
    /** The converter every response goes through (ClientInitializer sets the app's). */
    lateinit var converter: GsonConverter

    /** The request mode the fetchers read before they build a request; none is set. */
    var mode: Any? = null
}
