/*
 * Robolectric tests of MainActivity's navigation: bottom-bar destinations, drawer items that open
 * links, web pages or dialogs, share and exit, and the back-press sequence. Each test installs
 * AppData in AdManager before the activity is built. Helpers then read the current destination,
 * the WebView's last URL and the next started intent. Every drawer pick goes through pick, which
 * waits for the close animation, so each step starts from a closed drawer.
 */
package com.evvavex.unknown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import com.evvavex.unknown.models.*;
import io.nn.lpop.AdManager;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** MainActivity started directly (Splash's checks stay), app data as Splash hands it on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        Sponsor sponsor = new Sponsor(false, "", "");
        Ad ad = new Ad("x", false, false, false, 5);
        // The update_nav, more_apps_nav and telegram_nav items must open the seventh, eighth and
        // ninth arguments, in that order.
        AdManager.INSTANCE.setAppData(new AppData("s", 21, "u", "1 MB", "", null, "https://web.example/",
                "https://apps.example/", "https://t.me/example", new Ads(ad, ad, sponsor), sponsor));
        // setup runs create, start, resume and visible, so the nav controller and the views exist
        // before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private int at() {
        // The id of the destination the NavController currently shows.
        return activity.navController.getCurrentDestination().getId();
    }

    private String loaded() {
        // Lets the posted load run before the URL is read. findViewById returns the first view
        // with id web in the tree.
        ShadowLooper.idleMainLooper();
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /** Opens the drawer, picks the item and checks the drawer closed again. */
    private void pick(int id) {
        // Opened without animation, so the menu action starts from an open drawer.
        // performIdentifierAction fires the item's listener as a tap would.
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        activity.getBinding().navView.getMenu().performIdentifierAction(id, 0);
        settle();
        assertFalse(activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    private void settle() {
        // Fifty steps of 20 ms give the close animation one second of clock time.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            activity.getBinding().drawerLayout.computeScroll(); // Robolectric runs no draw pass that would settle the drawer
        }
    }

    private Intent started() {
        // Consumes the intent, so each call returns the next started intent, or null when there is
        // none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bottomNavigationReachesItsScreensAndRadioLoadsItsPage() {
        assertEquals(R.id.navigation_home, at());
        // Each selection is idled so the navigation commits before at() reads it. Home is visited
        // again before radio.
        for (int id : new int[]{R.id.navigation_live_events, R.id.favouriteFragment, R.id.navigation_home, R.id.navigation_radio}) {
            activity.getBinding().bottomNav.setSelectedItemId(id);
            ShadowLooper.idleMainLooper();
            assertEquals(id, at());
        }
        // Radio is the last selection, so its WebView holds the last loaded URL.
        assertEquals("https://radio.net.bd/", loaded());
        // Radio and a first web page left on the back stack release their WebViews with their views.
        pick(R.id.one_cricket_nav);
        pick(R.id.score_nav);
        activity.getBinding().bottomNav.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        // Home must still be reachable from the bottom bar after the drawer has pushed two web
        // pages.
        assertEquals(R.id.navigation_home, at());
    }

    @Test
    public void drawerLinksOpenTheAppDataLinks() {
        String[] links = {"https://t.me/example", "https://apps.example/", "https://web.example/"};
        int[] ids = {R.id.telegram_nav, R.id.more_apps_nav, R.id.update_nav};
        // Index i pairs each drawer item with the AppData link it must open as an ACTION_VIEW
        // intent.
        for (int i = 0; i < 3; i++) {
            pick(ids[i]);
            Intent intent = started();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(links[i]), intent.getData());
        }
    }

    @Test
    public void drawerWebItemsOpenTheWebPageWithTitleAndLink() {
        String[][] pages = {{"One Cricket", "https://www.cricket.one/"},
                {"Live Score", "https://www.cricbuzz.com/cricket-match/live-scores"}, {"Live Chat", "http://streamhub.example/"}};
        int[] ids = {R.id.one_cricket_nav, R.id.score_nav, R.id.chat_nav};
        // Each pick pushes another web destination. Its arguments, toolbar title and loaded URL
        // must all match that page.
        for (int i = 0; i < 3; i++) {
            pick(ids[i]);
            assertEquals(R.id.webFragment2, at());
            // The arguments come from the current back-stack entry, the same bundle
            // WebFragmentArgs parses.
            Bundle args = activity.navController.getCurrentBackStackEntry().getArguments();
            assertEquals(pages[i][0], args.getString("title"));
            assertEquals(pages[i][1], args.getString("link"));
            assertEquals(pages[i][0], activity.getSupportActionBar().getTitle().toString());
            assertEquals(pages[i][1], loaded());
        }
    }

    @Test
    public void privacyAndCopyrightDialogsShow() {
        pick(R.id.privacy_nav);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // The privacy dialog hosts a WebView as the first child of its custom frame, and that
        // WebView loads a bundled asset page.
        WebView page = (WebView) ((ViewGroup) privacy.findViewById(R.id.custom)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        pick(R.id.cr_nav);
        Dialog copyright = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, copyright);
        assertTrue(copyright.isShowing());
        TextView message = copyright.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Stream Hub does not stream"));
    }

    @Test
    public void networkStreamPlaysTheTypedUrlAndStaysOpenWhenEmpty() {
        pick(R.id.network_stream_nav);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(R.id.custom);
        // The input sits three layouts down inside the dialog's custom frame, so this path must
        // follow the layout.
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) custom.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // Clicking with an empty entry must leave the dialog showing and start nothing.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertNull(started());
        input.setText("https://cdn.example/live.m3u8");
        // With a URL typed, the click starts PlayerActivity with the URL as query and isStream
        // set, then closes the dialog.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent intent = started();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://cdn.example/live.m3u8", intent.getStringExtra("query"));
        assertTrue(intent.getBooleanExtra("isStream", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareUsesTheFileProviderAndExitFinishes() {
        pick(R.id.share_nav);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose stream URI must carry the app's
        // FileProvider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evvavex.unknown.provider", uri.getAuthority());
        // Sharing must not finish the activity; only the exit item does.
        assertFalse(activity.isFinishing());
        pick(R.id.exit_nav);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenNeedsTwoTapsOnHome() {
        activity.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, the first back press only closes the drawer and shows no toast.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertFalse(activity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second press, on home with the drawer closed, only shows the toast. The third press
        // finishes the activity.
        assertEquals("Tap again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
