package io.nn.lpop

import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R
import com.evvavex.unknown.fragments.RadioFragment
import com.evvavex.unknown.fragments.WebFragment
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.Lambda

// Several small callbacks share this class; caseIndex picks the body.
class CallbackWrapper(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    fun handleThrowable(e: Throwable?) {
        when (caseIndex) {
            0 -> {
                if (e != null) (target as FileDataStore).state.publish(FinalState(e))
                // The path is removed whether or not an error arrived, and under activeFilesLock so
                // concurrent callbacks never edit activeFiles at once.
                synchronized(FileDataStore.activeFilesLock) { FileDataStore.activeFiles.remove((target as FileDataStore).file.absolutePath) }
            }
            4 -> {
                // A null throwable means normal completion, so the future must already be done.
                if (e == null) {
                    require((target as JobFuture).future.isDone())
                } else if (e is CancellationException) {
                    (target as JobFuture).future.cancel(true)
                } else {
                    (target as JobFuture).future.setException(e.cause ?: e)
                }
            }
            // The throwable is ignored; this case always calls onJobEnd.
            6 -> (target as JobEndListener).onJobEnd()
            // Resumes with Unit even when a throwable is passed in.
            14 -> (target as SuspendedCaller).resumeWith(Unit)
            else -> (target as WorkDoneListener).onWorkDone()
        }
    }

    override fun invoke(p1: Any?): Any? {
        val value = p1
        val owner = target
        when (caseIndex) {
            0, 6 -> handleThrowable(value as Throwable?)
            1 -> {
                val entry = value as Map.Entry<*, *>
                val iterable = owner as Collection<*>
                val view = entry.value as View
                return iterable + ViewCompat.getTransitionName(view)
            }
            2 -> {
                val key = value as String
                val scan = owner as DeepLinkArguments
                val args = scan.pathArgs
                val iterable = (scan.queryParams.value as Map<*, *>).values
                val truePath = ArrayList<String>()
                for (query in iterable as Iterable<QueryParameter>) {
                    truePath.addAll(query.argumentNames)
                }
                // Gathers every query parameter's argument names into one list first; true means the key was not found in
                // the combined result.
                return !(scan.fragmentArgs.value + (truePath + args)).contains(key)
            }
            3 -> {
                val entry = value as SourceEntry
                val source = owner as EntrySource
                return SourceEntryEvent(source, 1, entry)
            }
            4 -> handleThrowable(value as Throwable?)
            5 -> {
                val error = value as IOException
                (owner as CacheJournal).hasErrors = true
            }
            7 -> {
                // Back press: close the drawer, step back in a web view, or leave after a second tap on home.
                val activity = owner as MainActivity
                val view = activity.binding.drawerLayout
                if (view.isDrawerOpen(8388611)) {
                    activity.binding.drawerLayout.closeDrawers()
                } else {
                    val nav = activity.navController
                    val current = nav.currentDestination
                    val radioNav = activity.navController
                    val onRadio = current == radioNav.findDestination(R.id.navigation_radio)
                    val fragments = activity.supportFragmentManager
                    if (onRadio) {
                        val containerId: Int = activity.binding.navHostFragment.getId()
                        val host = fragments.findFragmentById(containerId)
                        if (host != null) {
                            val fragment = host.childFragmentManager.fragments.get(0) as RadioFragment
                            // Web history is used up before any exit logic, and returning here
                            // skips it.
                            if (fragment.R().web.canGoBack()) {
                                fragment.R().web.goBack()
                                return Unit
                            }
                        }
                    } else {
                        val webNav = activity.navController
                        if (current == webNav.findDestination(R.id.webFragment2)) {
                            val containerId: Int = activity.binding.navHostFragment.getId()
                            val host = fragments.findFragmentById(containerId)
                            if (host != null) {
                                val fragment = host.childFragmentManager.fragments.get(0) as WebFragment
                                if (fragment.R().web.canGoBack()) {
                                    fragment.R().web.goBack()
                                    return Unit
                                }
                            }
                        }
                    }
                    val homeNav = activity.navController
                    val destination = homeNav.currentDestination
                    val homeCheckNav = activity.navController
                    if (destination == homeCheckNav.findDestination(R.id.navigation_home)) {
                        val currentTime = System.currentTimeMillis()
                        // A second tap within 2000 ms of the last one exits. A tap at 1500 ms
                        // exits, and a tap at 2500 ms shows the toast again.
                        if ((activity.backPressedTime + 2000) > currentTime) {
                            val previous = activity.exitToast
                            // Hides the pending hint so it does not outlive the activity.
                            previous?.cancel()
                            activity.finish()
                        } else {
                            val toast: Toast = Toast.makeText(activity, "Tap again to exit", 0)
                            toast.show()
                            activity.exitToast = toast
                            activity.backPressedTime = System.currentTimeMillis()
                        }
                    } else {
                        // On any other destination, back leaves at once with no confirmation.
                        activity.finish()
                    }
                }
            }
            8 -> {
                val settings = value as SettingsBuilder
                val interval = (owner as LongHolder).value
                // Zero is accepted. A value such as -1 throws before settings is changed.
                if (interval < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. $interval is an invalid argument"
                    )
                }
                settings.minimumFetchInterval = interval
            }
            // A collection that holds itself prints a marker instead of recursing into its own
            // toString.
            9 -> return if (value === (owner as AbstractCollection<*>)) "(this Collection)" else value.toString()
            10 -> {
                val item = value as String
                (owner as ArrayList<String>).add(item)
            }
            11 -> {
                val projection = value as KTypeProjection
                val variance = projection.variance
                // A null variance marks a star projection.
                val text: String = if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeImpl: RenderableType? = type as? RenderableType
                    val typeName = typeImpl?.render(true) ?: type.toString()
                    // Ordinal 0 gives the bare name, 1 gives "in T" and 2 gives "out T". For
                    // example, ordinal 2 on String gives "out String".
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
                val intValue = (value as Number).toInt()
                return (owner as ItemProvider).itemAt(intValue)
            }
            13 -> {
                val range = value as IntRange
                return (owner as CharSequence).substring(range)
            }
            14 -> handleThrowable(value as Throwable?)
            15 -> {
                val e = value as Throwable
                val factory = owner as (Throwable) -> Any?
                val result: Any? = try {
                    val copy = factory.invoke(e) as Throwable
                    // The copy is kept only if its message matches the original message or the
                    // original's toString(). Otherwise the result is null.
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
        return Unit
    }
}
