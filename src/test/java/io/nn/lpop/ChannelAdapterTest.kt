package io.nn.lpop

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.evvavex.unknown.R
import com.evvavex.unknown.models.Channel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** openChannel: one link opens at once with the format after '*'; several offer the link dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelAdapterTest {
    @Test
    fun oneLinkOpensAtOnceSeveralOfferTheDialog() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val activity = controller.setup().get()
        val opened = mutableListOf<Triple<String, Int, String?>>()
        val adapter = ChannelAdapter({ slug, index, format -> opened += Triple(slug, index, format) }, {})

        adapter.openChannel(activity, Channel(12, "World News", "w.png", "world-news", "hd*0", null))
        assertEquals(Triple("world-news", -1, "0"), opened.last())

        adapter.openChannel(activity, Channel(11, "Daily News", "d.png", "daily-news", "nm*0:mm*1:hd*2", null))
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Multiple links available", dialog.title)
        assertEquals(listOf("nm", "mm", "hd"), dialog.items.map { it.toString() })
        dialog.clickOnItem(2)
        assertEquals(Triple("daily-news", 2, "2"), opened.last())
    }
}
