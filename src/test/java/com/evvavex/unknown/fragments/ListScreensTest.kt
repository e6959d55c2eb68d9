/*
 * Runs MainActivity against a ContentServer over the sample directory and checks what the list
 * screens show. The server starts once for the class, and its URL goes into both remote-config
 * properties before any activity is built. Each test gets a new MainActivity from the property
 * initializer. The helpers wait, pumping the main looper, for the list with id recycler to hold an
 * expected number of items, tap rows, type into the toolbar search and read the activity that was
 * started.
 */
package com.evvavex.unknown.fragments

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.PlayerActivity
import com.evvavex.unknown.R
import com.evvavex.unknown.models.Cat
import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.viewmodels.ViewModelFavourite
import com.evvavex.unknown.viewmodels.ViewModelSearch
import contentserver.ContentServer
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Home, a category's channels, the live-events tab, search and favourites, run on the sample data. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    companion object {
        lateinit var server: ContentServer

        @JvmStatic @BeforeClass
        fun startServer() {
            server = ContentServer(Path.of("stubs/contentserver/sample"))
            System.setProperty("remoteconfig.new_api", server.baseUrl)
            System.setProperty("remoteconfig.api_url", server.baseUrl)
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    init {
        // AndroidViewModelFactory keeps the Application of the first test in this JVM for view models
        // built from an Application alone (ViewModelFavourite); each test has an Application of its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Declared after the init block so the factory is cleared before this activity builds its view
     * models. Kotlin runs initializers in source order.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Idles the main looper before each check and returns the first non-null value. Rounds are 20
     * ms apart, and after 30 seconds it throws with "timed out".
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Found anew on every read, so it always gives the list of the screen shown at that moment.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler)

    /** The titles the shown list holds, once it holds [count]. */
    private fun titles(count: Int) = waitFor {
        (list.adapter as? ListAdapter<*, *>)?.currentList?.takeIf { it.size == count }
            ?.map { if (it is Cat) it.title else (it as Channel).title }
    }

    /**
     * Waits until the row at that position has a view holder, then clicks its item view.
     */
    private fun tap(position: Int) = waitFor { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /**
     * Expanding the item shows its SearchView. Submitting true runs the query as if the user had
     * pressed search.
     */
    private fun search(text: String) {
        val item = activity.binding.toolbar.menu.findItem(R.id.search_item)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(text, true)
    }

    private fun emptyViewShown() = waitFor { activity.findViewById<View>(R.id.empty_error).takeIf { it.visibility == View.VISIBLE } }

    /**
     * Waits for the next started activity, checks that it is PlayerActivity and returns its
     * intent.
     */
    private fun openedPlayer() = waitFor { shadowOf(activity).nextStartedActivity }.also {
        assertEquals(PlayerActivity::class.java.name, it.component!!.className)
    }

    @Test
    fun homeShowsCategoriesRefreshesACategoryItsChannelsLiveEventsTheirs() {
        assertEquals(listOf("News", "Sports", "Music"), titles(3))
        // Waits for the first category's image to load as a BitmapDrawable before refreshing.
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.cat_image)?.drawable as? BitmapDrawable }
        // A pull shows the spinner and calls the layout's listener (its end animation does not run here).
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swiperefresh).apply { isRefreshing = true }
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh is done once the spinner is cleared, and the same three categories must come
        // back.
        waitFor { refresh.takeUnless { it.isRefreshing } }
        assertEquals(listOf("News", "Sports", "Music"), titles(3))
        tap(0)
        assertEquals(listOf("Daily News", "World News"), titles(2))
        activity.binding.bottomNav.selectedItemId = R.id.navigation_live_events
        // The live-events tab shows its own single channel.
        assertEquals(listOf("Cricket Today"), titles(1))
    }

    @Test
    fun oneLinkOpensThePlayerSeveralOfferTheDialog() {
        titles(3)
        tap(0)
        titles(2)
        tap(1)
        // World News has one link, so tapping it opens the player at once with format 0.
        openedPlayer().extras!!.let { assertEquals("world-news" to 0, it.getString("query") to it.getInt("format")) }
        tap(0)
        val dialog = shadowOf(waitFor { ShadowAlertDialog.getLatestAlertDialog() })
        assertEquals("Multiple links available", dialog.title)
        // Daily News has three links, so a dialog lists nm, mm and hd. Choosing index 2 must pass
        // format 2.
        assertEquals(listOf("nm", "mm", "hd"), dialog.items.map { it.toString() })
        dialog.clickOnItem(2)
        openedPlayer().extras!!.let { assertEquals("daily-news" to 2, it.getString("query") to it.getInt("format")) }
    }

    @Test
    fun searchItemOpensSearchPageWhichShowsTheMatchingChannelsOrTheEmptyView() {
        titles(3)
        // Triggers the search item as a tap would. The nav controller must then be on
        // searchFragment.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.search_item, 0)
        assertEquals(R.id.searchFragment, activity.navController.currentDestination?.id)
        search("news")
        assertEquals(listOf("Daily News", "World News"), titles(2))
        search("nothing like it")
        // A query with no match shows the empty view and leaves the list with zero items.
        emptyViewShown()
        titles(0)
    }

    @Test
    fun favouritesMadeFromSearchAreListedUntilUnmadeThereOrInFavourites() {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // Takes the view model from the fragment the nav host shows now, so it is the same
        // instance that screen uses.
        fun <T : ViewModel> shown(type: Class<T>) = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[type]
        search("news")
        titles(2)
        val results = shown(ViewModelSearch::class.java)
        val channels = (list.adapter as ListAdapter<*, *>).currentList.map { it as Channel }
        channels.forEach { results.updateFav(it) }
        // The wait reads isFav on the adapter's own Channel objects, so it relies on updateFav and
        // removeFav changing them in place.
        waitFor { channels.all { it.isFav }.takeIf { it } }
        results.removeFav("daily-news")
        waitFor { channels[0].isFav.takeIf { !it } }
        shadowOf(activity).clickMenuItem(R.id.fav_item)
        // Favourites must list only World News, since Daily News was removed from search.
        assertEquals(listOf("World News"), titles(1))
        shown(ViewModelFavourite::class.java).removeFav("world-news")
        // Removing the last favourite there must leave the empty view and no items.
        emptyViewShown()
        titles(0)
    }
}
