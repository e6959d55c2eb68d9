package io.nn.lpop

import android.net.Uri
import android.util.Base64
import android.view.View

import androidx.activity.ComponentActivity
import androidx.core.util.Consumer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewbinding.ViewBinding

import com.evvavex.unknown.PlayerActivity

import com.google.android.exoplayer2.upstream.DataSpec

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Deferred

import org.json.JSONObject
import kotlin.jvm.internal.Lambda

/**
 * Single-argument function whose behaviour is chosen by [kind];
 * [arg1] and [arg2] are the values captured at creation.
 *
 *   0 — fills navigation options and, for a group, the target to return to
 *   1 — settles a pending future with a finished job's outcome
 *   2 — runs an SQL statement with its arguments
 *   3 — database path that always fails
 *   4 — binds a view binding to a view obtained from the activity
 *   5 — inflates a view binding with the activity's layout inflater
 *   6 — rewrites twitter stream URLs of a stream spec
 *   7 — removes a pending callback from a handler
 *   other kinds hand [arg2] to a value sink
 */
class TaggedFunction(
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    // ─── kinds 1, 7 and others: completion handling ──────────────────────
    //
    // kind 1: completes, fails or cancels the future held in [arg1]
    // depending on the outcome; on success the value comes from [arg2].
    // kind 7: removes the runnable [arg2] from the handler of [arg1].
    // Other kinds pass [arg2] on to the sink in [arg1].
    //
    fun onError(caught: Throwable?) {
        when (kind) {
            1 -> {
                if (caught != null) {
                    if (caught is CancellationException) {
                        val holder = arg1 as CompletionHolder
                        holder.attempted = true
                        val cd = holder.future
                        if (cd != null && cd.delegate.cancel(true)) {
                            holder.tag = null; holder.future = null; holder.cancellation = null
                        }
                    } else {
                        val holder = arg1 as CompletionHolder
                        holder.attempted = true
                        val cd = holder.future
                        if (cd != null && cd.delegate.setException(caught)) {
                            holder.tag = null; holder.future = null; holder.cancellation = null
                        }
                    }
                } else {
                    val holder = arg1 as CompletionHolder
                    val emitter = arg2 as Deferred<*>
                    val value = emitter.getCompleted()
                    holder.attempted = true
                    val cd = holder.future
                    if (cd != null && cd.delegate.set(value)) {
                        holder.tag = null; holder.future = null; holder.cancellation = null
                    }
                }
            }
            7 -> {
                val handler = arg1 as HandlerHost
                val callback = arg2 as Runnable
                handler.handler.removeCallbacks(callback)
            }
            else -> {
                val holder = arg1 as Consumer<Any?>
                holder.accept(arg2)
            }
        }
    }

    // ─── kinds 2/3: database access ──────────────────────────────────────
    //
    // kind 2 executes the SQL string in arg1 with the arguments in arg2.
    // kind 3 always ends in a NullPointerException.
    //
    fun onConfigure(dy: SupportSQLiteDatabase): Any? {
        when (kind) {
            2 -> {
                val sql = arg1 as String
                val params = arg2 as Array<Any?>
                dy.execSQL(sql, params)
                return null
            }
            else -> {
                val holder = arg1 as SupportSQLiteQuery
                dy.path
                throw NullPointerException()
            }
        }
    }

    // ─── kinds 4/5: ViewBinding creation ─────────────────────────────────
    //
    // kind 4: binds the binding class in arg1 to the view that the function
    // in arg2 returns for the activity; bind methods are cached per class.
    // kind 5: inflates the binding class in arg1 with the layout inflater
    // of the activity in arg2.
    //
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createBinding(contextHost: ComponentActivity): ViewBinding {
        return when (kind) {
            4 -> {
                val bindingClass = arg1 as Class<*>
                val binders = ViewBindingCache.bindCache
                var invoker = binders[bindingClass]
                if (invoker == null) {
                    invoker = BindViewBinding(bindingClass)
                    binders[bindingClass] = invoker
                }
                val view = (arg2 as Function1<ComponentActivity, View>).invoke(contextHost)
                invoker.bindMethod.invoke(null, view) as ViewBinding
            }
            else -> {
                val inflateMethod = ViewBindingCache.inflaterFor(arg1 as Class<*>)
                val lazy = (arg2 as ComponentActivity).layoutInflater
                inflateMethod.inflate(lazy)
            }
        }
    }

    // ─── kind 0: navigation options ──────────────────────────────────────
    //
    // Applies the animation setup to the options. When arg1 is a group that
    // does not contain the parent of the current node, the start node of
    // the graph becomes the target to return to.
    //
    // ─── kind 6: stream URL rewriting ────────────────────────────────────
    //
    // Twitter URLs carrying a stream_name are rewritten according to the
    // mode in arg2: encrypted (1), encoded name (2), cached file (3) or
    // plain name (4) appended to the base URL.
    //
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val block = p1 as NavOptionsSpec
                val contextTag = NavBlocks.animSetup
                val tagObj = AnimPair()
                tagObj.enter = -1
                tagObj.exit = -1
                contextTag.invoke(tagObj)
                val start = tagObj.enter
                val end = tagObj.exit
                block.anim.enter = start
                block.anim.exit = end
                block.anim.popEnter = -1
                block.anim.popExit = -1
                val context = arg1 as NavDestination
                if (context is NavGraph) {
                    val builder = generateSequence(context, NavBlocks.parentStep)
                    val cachedView = arg2 as NavController
                    for (item in builder) {
                        val viewHolder = cachedView.currentDestination
                        if (item == viewHolder?.parent) return Unit
                    }
                    val adapterContext = with(androidx.navigation.NavGraph) { cachedView.graph.findStartDestination() }
                    val recyclerTag = NavBlocks.targetSetup
                    block.targetId = adapterContext.id
                    val field = TargetOptions()
                    recyclerTag.invoke(field)
                    block.targetInclusive = field.inclusive
                }
                Unit
            }
            1 -> { onError(p1 as Throwable?); Unit }
            2, 3 -> onConfigure(p1 as SupportSQLiteDatabase)
            4, 5 -> createBinding(p1 as ComponentActivity)
            6 -> {
                val mediaItem = p1 as DataSpec
                val playerHost = arg1 as PlayerActivity
                val configGetter = arg2 as StreamRoute
                var currentRef = mediaItem.uri.toString()
                if (currentRef.contains("twitter.com")) {
                    val streamMatcher = Pattern.compile("stream_name=(.+)").matcher(currentRef)
                    if (streamMatcher.find()) {
                        val streamName = streamMatcher.group(1) ?: ""
                        val transform = (configGetter.mode as Number).toInt()
                        val baseUrl = configGetter.target
                        when (transform) {
                            1 -> {
                                val prefix = baseUrl as String
                                try {
                                    val json = JSONObject()
                                        .put("type", "tw")
                                        .put("url", currentRef)
                                        .toString()
                                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                    val keySpec = SecretKeySpec("abcdefghij123456".toByteArray(Charset.forName("UTF-8")), "AES")
                                    val ivSpec = IvParameterSpec("abcdefghij123456".toByteArray(Charset.forName("UTF-8")))
                                    cipher.init(1, keySpec, ivSpec)
                                    val encrypted = cipher.doFinal(json.toByteArray(Charset.defaultCharset()))
                                    val b64 = Base64.encodeToString(encrypted, 11)
                                    currentRef = prefix + b64
                                } catch (_: Exception) {
                                }
                            }
                            2 -> currentRef = (baseUrl as String) + UrlUtils.encode(UrlUtils.encode(streamName))
                            3 -> {
                                val sep = ":"
                                if ((baseUrl as CharSequence).contains(sep)) {
                                    val parts = baseUrl.split(sep)
                                    val cacheRoot = playerHost.cacheDir.canonicalFile
                                    val outFile = File(cacheRoot, parts.first() as String).canonicalFile
                                    if (outFile.path.startsWith(cacheRoot.path + File.separator)) {
                                        if (!outFile.exists()) {
                                            outFile.createNewFile()
                                            val data = Base64.decode(parts.last() as String, 0)
                                            outFile.writeBytes(data)
                                        }
                                        currentRef = Uri.fromFile(outFile).toString()
                                    }
                                }
                            }
                            4 -> currentRef = baseUrl as String + streamName
                            else -> return mediaItem
                        }
                        return mediaItem.withUri(Uri.parse(currentRef))
                    }
                }
                mediaItem
            }
            else -> { onError(p1 as Throwable?); Unit }
        }
    }
}
