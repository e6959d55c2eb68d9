/*
 * Drives PlayerActivity against a local ContentServer that serves the sample data directory. It
 * covers channel lookups that yield server chips or fall back to the original link, direct
 * streams, swipe volume control, cast and locked back handling, favourites, and the
 * unknown-channel error path. Lookups and playback finish asynchronously, so most checks poll with
 * waitFor rather than assert after one idle.
 */
package com.evvavex.unknown

import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.evvavex.unknown.di.DatabaseModule
import com.evvavex.unknown.models.Channel
import com.google.android.material.chip.Chip
import contentserver.ContentServer
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** PlayerActivity started directly, the content server stand-in serving the sample data. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    companion object {
        lateinit var server: ContentServer

        @JvmStatic @BeforeClass
        fun startServer() {
            // A relative path, resolved against the test's working directory. Both config
            // properties point at this server before any activity is built.
            server = ContentServer(Paths.get("stubs/contentserver/sample"))
            System.setProperty("remoteconfig.new_api", server.baseUrl)
            System.setProperty("remoteconfig.api_url", server.baseUrl)
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    /**
     * Builds the activity with the extras the lambda adds to the intent, then runs it through
     * setup.
     */
    private fun start(intent: Intent.() -> Unit): PlayerActivity = Robolectric.buildActivity(PlayerActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java).apply(intent)).setup().get()

    /**
     * The URI of the player's current media item, or null while there is no player or no item.
     */
    private val PlayerActivity.playing get() = player?.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun waitFor(what: () -> Boolean) {
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about five seconds in
        // all, returning as soon as the condition holds. The final assert reports timed out.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (what()) return; Thread.sleep(25) }
        assertTrue("timed out", what())
    }

    @Test
    fun twoStreamUrlsShowTwoChipsAndCheckingTheSecondPlaysItsPlaybackUrl() {
        val activity = start { putExtra("query", "world-news") }
        val chips = activity.getBinding().serversContainer
        // Both chips and a playing URL are awaited together, since they arrive asynchronously.
        waitFor { chips.childCount == 2 && activity.playing != null }
        assertEquals("Server 2", (chips.getChildAt(1) as Chip).text.toString())
        // The first URL plays by default, and checking chip 1 must switch playback to the second.
        assertEquals(server.baseUrl + "streams/world-news-hd.m3u8", activity.playing)
        (chips.getChildAt(1) as Chip).isChecked = true
        waitFor { activity.playing == server.baseUrl + "streams/world-news-sd.m3u8" }
    }

    @Test
    fun apiAnswerWithoutPlaybackUrlPlaysTheOriginalLink() {
        val activity = start { putExtra("query", "talk-radio") }
        waitFor { activity.playing != null }
        // The lookup answer carries no playback URL, so the original link plays and no chips
        // appear.
        assertEquals(server.baseUrl + "streams/talk-radio.m3u8", activity.playing)
        assertEquals(0, activity.getBinding().serversContainer.childCount)
    }

    @Test
    fun streamStartPlaysTheGivenLinkAndItsFailureHidesTheProgress() {
        val link = server.baseUrl + "streams/missing.m3u8"
        // With isStream set, one idle is enough for the given link to be playing.
        val activity = start { putExtra("query", link); putExtra("isStream", true) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(link, activity.playing)
        // Each round also advances the clock by 50 ms, so the player's timed work can run until
        // the missing stream fails.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.player!!.playerError != null }
        // Once the player reports an error, the progress bar must be gone.
        assertEquals(View.GONE, activity.playerViewBinding.pbPlayer.visibility)
    }

    @Test
    fun swipeOnTheRightZoneRaisesTheVolumeAndShowsItsBoxUntilRelease() {
        val activity = start { putExtra("query", "daily-news") }
        val view = activity.getBinding().playerView
        val audio = activity.getSystemService(AudioManager::class.java)
        // The starting volume and controller visibility, compared again after the gesture.
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val controls = view.isControllerVisible
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Touches at 90% of the width and 70% of the height in window coordinates, moved up by up
        // pixels, and dispatched through the decor view as real touches are.
        fun finger(action: Int, up: Int) = activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), action, at[0] + view.width * 0.9f, at[1] + view.height * 0.7f - up, 0))
        finger(MotionEvent.ACTION_DOWN, 0)
        // Six moves of 20 px each, 120 px up in total.
        for (i in 1..6) finger(MotionEvent.ACTION_MOVE, 20 * i)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume)
        assertEquals(View.VISIBLE, activity.playerViewBinding.volumeBox.visibility)
        // Releasing at the last position must hide the volume box.
        finger(MotionEvent.ACTION_UP, 120)
        assertEquals(View.GONE, activity.playerViewBinding.volumeBox.visibility)
        // The swipe must not toggle the controller as a tap would, and the adjust button stays
        // hidden.
        assertEquals(controls, view.isControllerVisible)
        assertEquals(View.GONE, activity.controlsBinding!!.adjustBtn.visibility)
    }

    @Test
    fun castOpensCastSettingsAndBackWhenLockedOnlyToastsElseReleasesAndOpensMain() {
        // A direct stream link that need not load, because the test only uses the controls.
        val activity = start { putExtra("query", "http://127.0.0.1:9/live.m3u8"); putExtra("isStream", true); putExtra("direct", true) }
        activity.controlsBinding!!.btnCast.performClick()
        // The cast button starts the system cast settings screen.
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        activity.controlsBinding!!.btnLockUnlock.performClick()
        // While locked, back only shows a toast and neither finishes the activity nor starts
        // anything.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Player Locked", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Null here means nothing new was started, since the cast intent was consumed above.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        activity.controlsBinding!!.btnLockUnlock.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        // Once unlocked, back finishes the activity, releases the player and starts MainActivity.
        assertTrue(activity.isFinishing)
        assertEquals(null, activity.player)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteToggleStoresTheChannel() {
        val activity = start { putExtra("query", "music-hits") }
        // The favourites LiveData is observed forever, so slugs updates without a lifecycle owner.
        val stored = DatabaseModule.database(activity).favouriteDao().getAll()
        var slugs: List<String>? = null
        stored.observeForever { list -> slugs = list.map { it.slug } }
        activity.getBinding().textFav.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must store the channel, leaving exactly music-hits in the list.
        waitFor { slugs == listOf("music-hits") }
        // textFav being selected marks the shown channel as a favourite.
        assertTrue(activity.getBinding().textFav.isSelected)
        assertEquals("music-hits added to favourites", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun favouriteFollowsTheRelatedChannelShownAndTheStore() {
        val activity = start { putExtra("query", "daily-news") }
        val dao = DatabaseModule.database(activity).favouriteDao()
        // world-news is stored before the related list is tapped, so its selected state must come
        // from the store.
        runBlocking { dao.updateFav(Channel(title = "World News", image = "", slug = "world-news", formats = "", formatsNew = null)) }
        var slugs: List<String>? = null
        dao.getAll().observeForever { list -> slugs = list.map { it.slug } }
        val related = activity.getBinding().relatedChannels
        waitFor { related.findViewHolderForAdapterPosition(0) != null }
        // The first related item must be the stored channel, since textFav then turns selected.
        related.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.getBinding().textFav.isSelected }
        activity.getBinding().textFav.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming on a stored favourite removes it and leaves the store empty.
        waitFor { slugs == listOf<String>() }
        assertEquals("world-news removed from favourites", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownChannelEndsInTheErrorLayoutAlone() {
        val escaped = mutableListOf<Throwable>()
        // Collects anything thrown uncaught on the test thread during the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> escaped += e }
        val activity = start { putExtra("query", "no-such-channel") }
        val error = activity.getBinding().errorLayout
        // The unknown slug must end in the error layout, and after retry it must end there again.
        waitFor { error.root.visibility == View.VISIBLE }
        error.retryBtn.performClick()
        waitFor { error.root.visibility == View.VISIBLE }
        // The handler is removed before the assert so it does not outlive the test, and no
        // exception may have escaped.
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), escaped)
    }
}
