// Stand-in for the StartApp SDK (not available here): records the calls, and every load answers
// "no ad"; nothing is ever shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class StartAppAd extends Ad {
    /** What was asked of the SDK, in order ("disableSplash", "loadAd", "showAd"). */
    public static final List<String> calls = new ArrayList<>();

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        calls.add("disableSplash");
    }

    public void loadAd(AdEventListener listener) {
        calls.add("loadAd");
        // Called before loadAd returns; StartApp calls back later, when its request ends.
        listener.onFailedToReceiveAd(this);
    }

    public boolean showAd() {
        calls.add("showAd");
        return false;
    }
}
