/*
 * Starts the ad SDK for an activity only when the app data holds an enabled start ad. Before
 * Splash loads, ads is null and bind does nothing.
 */
package io.nn.lpop;

import android.app.Activity;

import com.evvavex.unknown.models.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;

/** Binds the ad SDK to the activity a screen runs in, with the app id of the ad settings. */
public final class ActivityBinder {
    private final AdManager adManager;

    public ActivityBinder(AdManager adManager) {
        this.adManager = adManager;
    }

    public void bind(Activity activity) {
        Ad start = adManager.ads != null ? adManager.ads.getStart() : null;
        if (start != null && start.getEnabled()) StartAppSDK.init(activity, start.getId(), false);
    }
}
