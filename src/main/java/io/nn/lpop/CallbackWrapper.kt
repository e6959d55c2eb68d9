/*
 * Runs one of several small callbacks, chosen by caseIndex. invoke casts its argument and target
 * to the types that case expects, then returns the case's result, or Unit for cases that only act.
 * Cases 0, 4, 6 and 14, and any index invoke does not list, pass the argument to handleThrowable.
 * handleThrowable picks a completion action by the same caseIndex. If the index and the target's
 * type do not match, the cast throws ClassCastException.
 */
package io.nn.lpop

import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R
import com.evvavex.unknown.fragments.RadioFragment
import com.evvavex.unknown.fragments.WebFragment
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KTypeProjection

// Several small callbacks share this class; caseIndex picks the body.
class CallbackWrapper(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * A null e means normal completion. Any index other than 0, 4, 6 or 14 ignores e and calls
     * onWorkDone.
     */
    fun handleThrowable(e: Throwable?) {
        when (caseIndex) {
            0 -> {
                if (e != null) (target as FileDataStore).state.publish(FinalState(e))
                // The path is removed whether or not an error arrived, and under activeFilesLock so
                // concurrent callbacks never edit activeFiles at once.
                synchronized(FileDataStore.activeFilesLock) { FileDataStore.activeFiles.remove((target as FileDataStore).file.absolutePath) }
            }
            // Cancellation cancels the future and lets it interrupt. Any other error sets its
            // cause on the future if there is one, so a wrapping exception is unwrapped one level.
            4 -> {
                if (e == null) {
                    // A normal completion must find the future already done, or require throws
                    // IllegalArgumentException.
                    require((target as JobFuture).future.isDone())
                } else if (e is CancellationException) {
                    (target as JobFuture).future.cancel(true)
                } else {
                    (target as JobFuture).future.setException(e.cause ?: e)
                }
            }
            // The throwable is ignored; this case always calls onJobEnd.
            6 -> (target as JobEndListener).onJobEnd()
            // The throwable is ignored, and the suspended caller resumes with Unit.
            14 -> (target as SuspendedCaller).resumeWith(Unit)
            else -> (target as WorkDoneListener).onWorkDone()
        }
    }

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0, 6 -> handleThrowable(value as Throwable?)
            1 -> {
                val entry = value as Map.Entry<*, *>
                val names = target as Collection<*>
                val view = entry.value as View
                // Returns a new list: the target's names plus this view's transition name. That
                // name can be null, so the list may hold a null.
                return names + ViewCompat.getTransitionName(view)
            }
            2 -> {
                val key = value as String
                val arguments = target as DeepLinkArguments
                val pathArgs = arguments.pathArgs
                val queryParams = arguments.queryParams.value.values
                val queryArgs = ArrayList<String>()
                for (query in queryParams) {
                    queryArgs.addAll(query.argumentNames)
                }
                // Gathers every query parameter's argument names into one list first; true means the
                // key was not found in the combined result.
                return !(arguments.fragmentArgs.value + (queryArgs + pathArgs)).contains(key)
            }
            3 -> {
                val entry = value as SourceEntry
                val source = target as EntrySource
                return SourceEntryEvent(source, 1, entry)
            }
            4 -> handleThrowable(value as Throwable?)
            // The argument is ignored; the journal is only flagged.
            5 -> {
                (target as CacheJournal).hasErrors = true
            }
            7 -> {
                // Back press: close the drawer, step back in a web view, or leave after a second tap on home.
                val activity = target as MainActivity
                if (activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    activity.binding.drawerLayout.closeDrawers()
                } else {
                    val nav = activity.navController
                    val current = nav.currentDestination
                    // On the radio and web destinations, the embedded web view gets the back press
                    // first. Only when it cannot go back does control reach the home check below.
                    val onRadio = current == nav.findDestination(R.id.navigation_radio)
                    val fragments = activity.supportFragmentManager
                    if (onRadio) {
                        val host = fragments.findFragmentById(activity.binding.navHostFragment.id)
                        if (host != null) {
                            // get(0) throws if the nav host has no child fragments, and the cast
                            // fails if the first child is not a RadioFragment.
                            val fragment = host.childFragmentManager.fragments.get(0) as RadioFragment
                            if (fragment.getBinding().web.canGoBack()) {
                                fragment.getBinding().web.goBack()
                                return Unit
                            }
                        }
                    } else {
                        if (current == nav.findDestination(R.id.webFragment2)) {
                            val host = fragments.findFragmentById(activity.binding.navHostFragment.id)
                            if (host != null) {
                                val fragment = host.childFragmentManager.fragments.get(0) as WebFragment
                                if (fragment.getBinding().web.canGoBack()) {
                                    fragment.getBinding().web.goBack()
                                    return Unit
                                }
                            }
                        }
                    }
                    val destination = nav.currentDestination
                    if (destination == nav.findDestination(R.id.navigation_home)) {
                        // Example: a first tap at time t stores t. A second tap before t+2000 ms
                        // exits, while a tap at t+2500 shows the toast again and starts a new
                        // window.
                        if ((activity.backPressedTime + 2000) > System.currentTimeMillis()) {
                            // The pending hint toast is cancelled so it does not stay on screen
                            // after the activity finishes.
                            activity.exitToast?.cancel()
                            activity.finish()
                        } else {
                            val toast = Toast.makeText(activity, "Tap again to exit", Toast.LENGTH_SHORT)
                            toast.show()
                            activity.exitToast = toast
                            activity.backPressedTime = System.currentTimeMillis()
                        }
                    } else {
                        // Any other destination finishes the activity directly rather than
                        // navigating up.
                        activity.finish()
                    }
                }
            }
            8 -> {
                val settings = value as SettingsBuilder
                val interval = (target as LongHolder).value
                // Zero is accepted. A value such as -1 throws before the settings builder is
                // changed.
                if (interval < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. $interval is an invalid argument"
                    )
                }
                settings.minimumFetchInterval = interval
            }
            // Putting a marker in place of the collection itself stops toString of a collection
            // that contains itself from recursing forever. A null element renders as "null".
            9 -> return if (value === (target as AbstractCollection<*>)) "(this Collection)" else value.toString()
            10 -> {
                val item = value as String
                (target as ArrayList<String>).add(item)
            }
            11 -> {
                val projection = value as KTypeProjection
                val variance = projection.variance
                // A null variance means a star projection. Otherwise the KVariance ordinals
                // INVARIANT, IN and OUT render as plain, "in " and "out " prefixes on the type
                // name.
                val text: String = if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // Types that implement RenderableType render themselves; all others fall back
                    // to toString.
                    val typeName = (type as? RenderableType)?.render(true) ?: type.toString()
                    when (variance.ordinal) {
                        0 -> typeName
                        1 -> "in $typeName"
                        2 -> "out $typeName"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return text
            }
            12 -> {
                val index = (value as Number).toInt()
                // The number is truncated to an Int, so 2.9 gives index 2.
                return (target as ItemProvider).itemAt(index)
            }
            13 -> {
                val range = value as IntRange
                // The range is inclusive at both ends, so 1..3 on "kotlin" gives "otl".
                return (target as CharSequence).substring(range)
            }
            14 -> handleThrowable(value as Throwable?)
            // Asks the factory for a copy of e and keeps it only if the copy's message matches e's
            // message or equals e.toString(); otherwise the result is null.
            15 -> {
                val e = value as Throwable
                val factory = target as (Throwable) -> Any?
                val result: Any? = try {
                    val copy = factory.invoke(e) as Throwable
                    // Example: for an exception with message "x", a copy whose message is "x" is
                    // kept. So is a copy whose message is "java.lang.Exception: x".
                    if (e.message == copy.message || copy.message == e.toString()) copy else null
                } catch (failure: Throwable) {
                    // A failure inside the factory does not escape; it becomes a failed Result instead.
                    Result.failure<Throwable>(failure)
                }
                // A failed Result turns into null.
                return if (result !is Result<*>) result as Throwable? else null
            }
            else -> handleThrowable(value as Throwable?)
        }
        // Cases that only act, or that delegate to handleThrowable, end here and return Unit.
        return Unit
    }
}
