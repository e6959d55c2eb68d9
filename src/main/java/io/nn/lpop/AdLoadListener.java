/*
 * Links loading an interstitial to showing it: onReceiveAd shows the same ad object that loaded
 * it. A failed load shows nothing and is not retried.
 */
package io.nn.lpop;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** Shows the interstitial once it is loaded. */
public final class AdLoadListener implements AdEventListener {
    private final StartAppAd startAppAd;

    public AdLoadListener(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
