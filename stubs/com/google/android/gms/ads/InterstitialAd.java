// Stand-in for Google Mobile Ads: an ad loads at once; a shown ad is logged, then closed as by a user.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored here; the real class fetches an ad over the network.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void show() {
        Log.i("InterstitialAd", (loaded ? "showing " : "not loaded: ") + adUnitId);
        if (loaded) {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(adListener::onAdClosed);
        }
    }
}
