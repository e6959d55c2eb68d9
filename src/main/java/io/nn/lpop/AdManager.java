/*
 * A single shared instance holds what Splash fetched and the interstitial counter, read by
 * ActivityBinder and the view models. setAppData must run first, since the banner and interstitial
 * methods return early while ads is null.
 */
package io.nn.lpop;

import android.app.Activity;
import android.view.ViewGroup;

import com.evvavex.unknown.models.Ad;
import com.evvavex.unknown.models.Ads;
import com.evvavex.unknown.models.AppData;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * The app data Splash loaded (links, ad settings) and the ad counters, shared by the view models.
 * Ads are shown through the StartApp SDK (a stand-in here, which shows none).
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();

    /** The app data from the server; null until Splash has loaded it. */
    public AppData appData;

    /** The ad settings of the app data. */
    public Ads ads;

    /** Loads counted since the last interstitial (see Ad.adNumber). */
    public int startAdNumber;

    public void setAppData(AppData data) {
        appData = data;
        // ads is taken from the same data, so the two always match. data must not be null, because
        // getAdsNew is called on it.
        ads = data.getAdsNew();
    }

    /** A list screen's banner in container, when the start ad's ad1 is on. */
    public void showBanner(Activity activity, ViewGroup container) {
        Ad start = ads != null ? ads.getStart() : null;
        if (start == null || !start.getEnabled() || !start.getAd1()) return;
        Banner banner = new Banner(activity);
        // The old views are removed first, so repeated calls leave a single banner.
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd();
    }

    /** After a drawer action: an interstitial when the start ad's ad2 is on, every adNumber + 1 actions. */
    public void onMenuItemHandled(Activity activity) {
        Ad start = ads != null ? ads.getStart() : null;
        if (start == null || !start.getEnabled() || !start.getAd2()) return;
        // With adNumber 2, the first call raises the counter to 1 and the second to 2. The third
        // finds them equal, so it resets the counter and loads an ad: one interstitial every three
        // actions. An adNumber of 0 or less shows one every time.
        if (start.getAdNumber() > 0 && startAdNumber != start.getAdNumber()) {
            startAdNumber++;
            return;
        }
        // Reset before loading, so a failed load still starts a new count.
        startAdNumber = 0;
        StartAppAd startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdLoadListener(startAppAd));
    }
}
