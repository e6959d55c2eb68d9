// Stand-in: com.drake.net (Net) is not served by the package registries reached here.
package com.drake.net.exception

import okhttp3.Response

/** The [response] could not be turned into the expected type. */
class ConvertException(val response: Response, message: String?, cause: Throwable? = null) :
    NetException(message, cause)
