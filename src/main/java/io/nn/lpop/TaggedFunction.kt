/*
 * One class carries several unrelated one-argument behaviours, chosen by the integer kind and fed
 * by two values captured at construction. invoke is the entry point: it casts its argument to what
 * the kind expects and either handles it inline (navigation options and stream specs) or forwards
 * it to onCompletion, runOnDatabase or createBinding. Instances share nothing except
 * ViewBindingCache and NavBlocks, and arg1, kind and arg2 never change, so the same object behaves
 * the same way on every call.
 */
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
    fun onCompletion(caught: Throwable?) {
        // Kind 7 and every kind not listed go to the sink branch; kind 1 is the only one that
        // looks at caught.
        when (kind) {
            1 -> {
                // A null caught means the job finished normally; a CancellationException cancels
                // the future, and any other throwable fails it.
                if (caught != null) {
                    if (caught is CancellationException) {
                        val holder = arg1 as CompletionHolder
                        // attempted is set before the future is touched, so it is true even when
                        // the future is already gone or already settled.
                        holder.attempted = true
                        val future = holder.future
                        // cancel(true) returns false when the future was already settled; only a
                        // successful cancel clears tag, future and cancellation, so a lost race
                        // leaves them in place.
                        if (future != null && future.delegate.cancel(true)) {
                            holder.tag = null; holder.future = null; holder.cancellation = null
                        }
                    } else {
                        val holder = arg1 as CompletionHolder
                        holder.attempted = true
                        val future = holder.future
                        if (future != null && future.delegate.setException(caught)) {
                            holder.tag = null; holder.future = null; holder.cancellation = null
                        }
                    }
                } else {
                    val holder = arg1 as CompletionHolder
                    val source = arg2 as Deferred<*>
                    // getCompleted reads the value without suspending, so this branch relies on
                    // arg2 having already completed; a Deferred that has not completed throws
                    // instead of waiting.
                    val value = source.getCompleted()
                    holder.attempted = true
                    val future = holder.future
                    // Same rule as the failure paths: the holder is emptied only when set actually
                    // settles the future.
                    if (future != null && future.delegate.set(value)) {
                        holder.tag = null; holder.future = null; holder.cancellation = null
                    }
                }
            }
            7 -> {
                val host = arg1 as HandlerHost
                val callback = arg2 as Runnable
                host.handler.removeCallbacks(callback)
            }
            else -> {
                // The unchecked cast accepts a sink of any element type; arg2 is passed exactly as
                // captured, whatever caught was.
                val sink = arg1 as Consumer<Any?>
                sink.accept(arg2)
            }
        }
    }

    // ─── kinds 2/3: database access ──────────────────────────────────────
    //
    // kind 2 executes the SQL string in arg1 with the arguments in arg2.
    // kind 3 always ends in a NullPointerException.
    //
    fun runOnDatabase(database: SupportSQLiteDatabase): Any? {
        when (kind) {
            2 -> {
                val sql = arg1 as String
                val params = arg2 as Array<Any?>
                // params fill the ? placeholders of sql in order; execSQL returns nothing, so null
                // is the result.
                database.execSQL(sql, params)
                return null
            }
            else -> {
                database.path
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
    fun createBinding(activity: ComponentActivity): ViewBinding {
        return when (kind) {
            4 -> {
                val bindingClass = arg1 as Class<*>
                val binders = ViewBindingCache.bindCache
                // On a cache miss a BindViewBinding is built once for the class and stored, so
                // later bindings of the same class reuse its bind method.
                var invoker = binders[bindingClass]
                if (invoker == null) {
                    invoker = BindViewBinding(bindingClass)
                    binders[bindingClass] = invoker
                }
                // The view comes from calling arg2 with the activity when binding happens, not at
                // construction, so it reflects the activity's current view tree.
                val view = (arg2 as Function1<ComponentActivity, View>).invoke(activity)
                // bind is a static method of the binding class, hence the null receiver;
                // reflective failures surface as the exceptions declared above.
                invoker.bindMethod.invoke(null, view) as ViewBinding
            }
            else -> {
                // Kind 5, and any other kind that reaches this branch, looks up the inflate method
                // through ViewBindingCache by class.
                val inflateMethod = ViewBindingCache.inflaterFor(arg1 as Class<*>)
                inflateMethod.inflate((arg2 as ComponentActivity).layoutInflater)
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
                val options = p1 as NavOptionsSpec
                val anim = AnimPair()
                // Both values start at -1, so any animation the setup block leaves unset is still
                // -1 when copied into options.
                anim.enter = -1
                anim.exit = -1
                NavBlocks.animSetup.invoke(anim)
                options.anim.enter = anim.enter
                options.anim.exit = anim.exit
                // Pop animations are always reset to -1, whatever the options held before.
                options.anim.popEnter = -1
                options.anim.popExit = -1
                val destination = arg1 as NavDestination
                if (destination is NavGraph) {
                    // The sequence starts at the group itself and follows parentStep outward, so
                    // the group and each of its ancestors are checked.
                    val ancestors = generateSequence(destination, NavBlocks.parentStep)
                    val navController = arg2 as NavController
                    for (node in ancestors) {
                        // If one of them is the current destination's parent, the group already
                        // encloses where the user is and options get no return target. With no
                        // current destination the parent is null, no node matches, and the target
                        // is always set.
                        if (node == navController.currentDestination?.parent) return Unit
                    }
                    // Example: for a graph whose start node is S, targetId becomes the id of S,
                    // and targetInclusive takes whatever inclusive value targetSetup leaves.
                    val startDestination = with(androidx.navigation.NavGraph) { navController.graph.findStartDestination() }
                    options.targetId = startDestination.id
                    val target = TargetOptions()
                    NavBlocks.targetSetup.invoke(target)
                    options.targetInclusive = target.inclusive
                }
                Unit
            }
            // p1 must be null or a Throwable; any other value makes the cast throw before
            // onCompletion runs.
            1 -> { onCompletion(p1 as Throwable?); Unit }
            2, 3 -> runOnDatabase(p1 as SupportSQLiteDatabase)
            4, 5 -> createBinding(p1 as ComponentActivity)
            6 -> {
                val spec = p1 as DataSpec
                val activity = arg1 as PlayerActivity
                val route = arg2 as StreamRoute
                var url = spec.uri.toString()
                // Only URLs containing twitter.com with a stream_name parameter are rewritten;
                // every other spec is returned as the same object.
                if (url.contains("twitter.com")) {
                    // The greedy group takes everything after stream_name= to the end of the URL,
                    // so for ...?stream_name=abc&x=1 the name is abc&x=1.
                    val streamMatcher = Pattern.compile("stream_name=(.+)").matcher(url)
                    if (streamMatcher.find()) {
                        val streamName = streamMatcher.group(1) ?: ""
                        // route.mode may be any Number and is truncated to Int, so 2.0 selects
                        // mode 2.
                        val mode = (route.mode as Number).toInt()
                        val baseUrl = route.target
                        when (mode) {
                            1 -> {
                                val prefix = baseUrl as String
                                try {
                                    // The payload is a JSON object holding type tw and the full
                                    // original URL, not just the stream name.
                                    val json = JSONObject()
                                        .put("type", "tw")
                                        .put("url", url)
                                        .toString()
                                    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                                    val keySpec = SecretKeySpec("abcdefghij123456".toByteArray(Charset.forName("UTF-8")), "AES")
                                    val ivSpec = IvParameterSpec("abcdefghij123456".toByteArray(Charset.forName("UTF-8")))
                                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                                    val encrypted = cipher.doFinal(json.toByteArray(Charset.defaultCharset()))
                                    // The ciphertext is appended to the prefix as URL-safe Base64
                                    // with no padding or line breaks. Any failure while building
                                    // or encrypting leaves url as the original, so the spec is
                                    // rebuilt with an unchanged URI.
                                    url = prefix + Base64.encodeToString(encrypted, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                                } catch (_: Exception) {
                                }
                            }
                            // The stream name is encoded twice before it is appended to the base
                            // URL.
                            2 -> url = (baseUrl as String) + UrlUtils.encode(UrlUtils.encode(streamName))
                            3 -> {
                                val sep = ":"
                                // route.target must have the form name:payload; without a colon
                                // url stays unchanged.
                                if ((baseUrl as CharSequence).contains(sep)) {
                                    // parts.first() is the file name and parts.last() the Base64
                                    // payload; when there are several colons the middle pieces are
                                    // ignored.
                                    val parts = baseUrl.split(sep)
                                    val cacheRoot = activity.cacheDir.canonicalFile
                                    val outFile = File(cacheRoot, parts.first()).canonicalFile
                                    // Both paths are canonical, so the file is used only when it
                                    // resolves strictly inside the cache directory; a name that
                                    // resolves elsewhere leaves url unchanged.
                                    if (outFile.path.startsWith(cacheRoot.path + File.separator)) {
                                        // An existing file is reused as it is, so a later call
                                        // with the same name but a different payload keeps the
                                        // first contents.
                                        if (!outFile.exists()) {
                                            outFile.createNewFile()
                                            outFile.writeBytes(Base64.decode(parts.last(), Base64.DEFAULT))
                                        }
                                        url = Uri.fromFile(outFile).toString()
                                    }
                                }
                            }
                            // Mode 4 appends the raw, unencoded name; any other mode returns the
                            // original spec without rebuilding it.
                            4 -> url = baseUrl as String + streamName
                            else -> return spec
                        }
                        // Every handled mode returns a new spec from withUri, even when the mode
                        // left url unchanged.
                        return spec.withUri(Uri.parse(url))
                    }
                }
                spec
            }
            else -> { onCompletion(p1 as Throwable?); Unit }
        }
    }
}
