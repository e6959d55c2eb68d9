// Stand-in for the StartApp SDK (not available here): a banner view that stays empty.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppAd;

public abstract class BannerBase extends FrameLayout {
    public BannerBase(Context context) {
        super(context);
    }

    /** Records the request; no ad is loaded, so the banner shows nothing. */
    public void loadAd() {
        StartAppAd.calls.add("banner.loadAd");
    }
}
