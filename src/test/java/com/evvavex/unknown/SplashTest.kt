/*
 * Drives the Splash activity under Robolectric through its permission step, loading, errors and
 * Retry, the packet-capture warning, a push that changes the remote-config fetch interval, the
 * update prompt and the choice of start screen. Each test builds a fresh activity with start(),
 * which runs the full lifecycle. answer() then hands the activity a notification permission
 * result, and await() pumps the main looper until background work has posted its outcome. The
 * class-wide shadow fixes the files directory. A one-time setup points the new_api property at a
 * local port with no listener, so every remote load fails the same way.
 */
package com.evvavex.unknown

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.evvavex.unknown.helpers.PushService
import com.evvavex.unknown.models.Ad
import com.evvavex.unknown.models.Ads
import com.evvavex.unknown.models.AppData
import com.evvavex.unknown.models.Sponsor
import com.evvavex.unknown.viewmodels.ViewModelSplash
import com.google.firebase.messaging.RemoteMessage
import io.nn.lp.Loopop
import io.nn.lpop.ChannelLoadedState
import io.nn.lpop.OverflowChecks
import io.nn.lpop.SplashCallback
import io.nn.lpop.UpdateFragment
import io.nn.lpop.UrlUtils
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** Splash's loading, errors and Retry, sniffer warning, PUSH_RC, update prompt and start screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SplashTest.FixedFilesDir::class])
class SplashTest {
    /** A files dir free of Robolectric's random temp name (the files-path check exits on "999"). */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    class FixedFilesDir : ShadowContextImpl() {
        /**
         * Every context gets one fixed files directory. mkdirs creates it on the first call and
         * does nothing once it exists, so all tests in this JVM share it.
         */
        @Implementation
        protected fun getFilesDir() = File("/tmp/splash-test/files").apply { mkdirs() }
    }

    companion object {
        @JvmStatic @BeforeClass
        fun unreachableServer() {
            // ServerSocket(0) asks the OS for a free port, and use closes the socket at once. The
            // port is known but nothing listens on it, so connections to it are refused instead of
            // hanging.
            val port = ServerSocket(0).use { it.localPort }
            // Set once before any test builds Splash, so every load in this class aims at the dead
            // port.
            System.setProperty("remoteconfig.new_api", "http://127.0.0.1:$port/")
        }
    }

    /** AndroidX keeps the first Application in a static factory; Robolectric makes one per test. */
    @Before
    fun forgetOldApplication() =
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "_instance", null)

    /**
     * setup() runs create, start, resume and visible. When this returns, the splash has already
     * requested the notification permission. A null intent gives the activity Robolectric's
     * default one.
     */
    private fun start(intent: Intent? = null) = Robolectric.buildActivity(Splash::class.java, intent).setup().get()

    /**
     * Delivers a permission answer straight to the activity as request code 101 for
     * POST_NOTIFICATIONS, so the tests get past the permission step without a system dialog.
     */
    private fun answer(splash: Splash, result: Int) =
        splash.onRequestPermissionsResult(101, arrayOf(POST_NOTIFICATIONS), intArrayOf(result))

    /**
     * Reads the splash view model's current state. The tests treat null as nothing having been
     * loaded yet.
     */
    private fun state(splash: Splash) = (splash.viewModel.value as ViewModelSplash).state.value

    /**
     * Polls for up to 10 seconds. Each round runs every task queued on the paused main looper,
     * then sleeps 20 ms so background threads can post more. The final assertTrue checks once
     * more, so a timeout fails the test instead of returning quietly.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun permissionAnswerStartsLoopopThenErrorsShowAndRetryLoadsAgain() {
        val splash = start()
        assertEquals(POST_NOTIFICATIONS, shadowOf(splash).lastRequestedPermission.requestedPermissions[0])
        assertNull(state(splash))
        // Compared with its value before the answer, so increments made earlier in the JVM don't
        // matter. A denied answer must still add one.
        val started = Loopop.started
        answer(splash, PERMISSION_DENIED)
        assertEquals(started + 1, Loopop.started)
        val error = splash.getBinding().errorLayout
        // The load hits the dead port, so the connection_error text has to appear.
        await { error.rootView.visibility == View.VISIBLE }
        assertEquals(splash.getString(R.string.connection_error), error.errorDes.text.toString())

        // With no active network, Retry must show no_internet without any idling. Clearing
        // errorDes first proves the click wrote that text, so it was not left over.
        shadowOf(splash.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        error.errorDes.text = ""
        error.retryBtn.performClick()
        assertEquals(View.VISIBLE, error.rootView.visibility)
        assertEquals(splash.getString(R.string.no_internet), error.errorDes.text.toString())
    }

    @Test
    fun snifferInstalledShowsWarningAndLoadsNothing() {
        // Installing a package with this name before the activity starts makes the splash show its
        // warning dialog. The null state then shows that nothing was loaded.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "app.greyshirts.sslcapture" })
        val splash = start()
        answer(splash, PERMISSION_GRANTED)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog is the AppCompat AlertDialog, so its title is read through appcompat's
        // alertTitle id.
        assertEquals("Packet Capture", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertNull(state(splash))
    }

    @Test
    fun typeThreePushMakesNextFetchIntervalZero() {
        Robolectric.setupService(PushService::class.java).onMessageReceived(RemoteMessage(mapOf("type" to "3")))
        val config = OverflowChecks.remoteConfig()
        val splash = start()
        // Each pass clears settings, asks the splash to load again and waits until the load writes
        // new settings. After the type 3 push the first load must use 0, and the next one must use
        // 43200 again.
        for (interval in listOf(0L, 43200L)) {
            config.settings = null
            splash.checkPackageAndLoad()
            await { config.settings != null }
            assertEquals(interval, config.settings.minimumFetchInterval)
        }
    }

    @Test
    fun versionOver22ShowsUpdatePromptAndUpdateShowsUpdateFragment() {
        val splash = start()
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        shadowOf(signing).setSignatures(arrayOf(Signature("0a0b0c")))
        // Gives the installed package one signature, so UrlUtils.getSignatures(splash)[0] has an
        // element to read and the app data carries the app's own signature.
        shadowOf(splash.packageManager).getInternalMutablePackageInfo(splash.packageName).signingInfo = signing
        val ad = Ad("id")
        val sponsor = Sponsor(false, "", "")
        // Version 23 is the case over 22. The apk link and size are checked later in the update
        // fragment's arguments.
        val appData = AppData(UrlUtils.getSignatures(splash)[0], 23, "http://127.0.0.1:1/app.apk", "12 MB", "",
            null, "https://example.org/update", "", "", Ads(ad, ad, sponsor), sponsor)
        // Feeds a loaded state straight to the callback, so no network load is involved.
        SplashCallback(splash, 0).invoke(ChannelLoadedState(appData))
        val error = splash.getBinding().errorLayout
        assertEquals(splash.getString(R.string.update_app), error.errorTitle.text.toString())
        assertEquals(View.VISIBLE, error.websiteBtn.visibility)
        // On the update prompt, Retry leads to the update. Idling lets the fragment transaction
        // commit before update_container is searched.
        error.retryBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = splash.supportFragmentManager.findFragmentById(R.id.update_container) as UpdateFragment
        assertEquals("http://127.0.0.1:1/app.apk", fragment.requireArguments().getString("link"))
        assertEquals("12 MB", fragment.requireArguments().getString("size"))
    }

    @Test
    fun startScreenIsPlayerWithQueryElseMain() {
        // A query extra sends the start screen to PlayerActivity with the same query and direct
        // set to true. Without one it goes to MainActivity. Both splashes must be finishing
        // afterwards.
        val withQuery = start(Intent().putExtra("query", "daily-news"))
        withQuery.openStartScreen()
        val player = shadowOf(withQuery).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("daily-news", player.getStringExtra("query"))
        assertTrue(player.getBooleanExtra("direct", false))
        val plain = start()
        plain.openStartScreen()
        assertEquals(MainActivity::class.java.name, shadowOf(plain).nextStartedActivity.component!!.className)
        assertTrue(withQuery.isFinishing && plain.isFinishing)
    }
}
