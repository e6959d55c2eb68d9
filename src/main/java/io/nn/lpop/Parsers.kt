/*
 * typeOf keeps type arguments at runtime, so channelList carries List<Channel> rather than a bare
 * List.
 */
package io.nn.lpop

import com.evvavex.unknown.models.AppData
import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.models.ChannelItem
import kotlin.reflect.typeOf

/** The types the content server's files are parsed into. */
object Parsers {
    val channelList = typeOf<List<Channel>>()
    val channelItem = typeOf<ChannelItem>()
    val appData = typeOf<AppData>()
}
