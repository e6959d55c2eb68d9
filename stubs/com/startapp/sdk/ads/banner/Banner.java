// Stand-in for the StartApp SDK (not available here): the banner view; it shows no ad.
package com.startapp.sdk.ads.banner;

import android.content.Context;

public class Banner extends BannerBase {
    public Banner(Context context) {
        super(context);
    }
}
