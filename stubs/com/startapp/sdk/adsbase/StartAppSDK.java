// Stand-in for the StartApp SDK (not available here): init only records the app id.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppAd.calls.add("init");
    }
}
