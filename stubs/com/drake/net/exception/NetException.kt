// Stand-in: com.drake.net (Net) is not served by the package registries reached here.
package com.drake.net.exception

import java.io.IOException

/** A request that failed. */
open class NetException(message: String?, cause: Throwable?) : IOException(message, cause)
