// Stand-in for the vivo ad SDK: a hot splash, a splash view handed to the app for
// VivoAdManager.SHOW_MILLIS.
package com.vivo.mobilead.splash.hot;

import android.app.Activity;
import android.view.View;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.splash.VivoSplashAd;

public class VivoHotSplashAd {
    private final Activity activity;
    private final HotSplashAdParams params;
    private final HotSplashAdListener listener;

    public VivoHotSplashAd(Activity activity, HotSplashAdParams params, HotSplashAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, no ad is fetched over the network; the splash view is built locally and
     * handed over at once.
     */
    public void loadAd() {
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                String refusal = VivoAdManager.getInstance().refusal(null);
                if (refusal != null) {
                    listener.onNoAD(new AdError(402, refusal));
                    return;
                }
                listener.onHotSplashSuccess(VivoSplashAd.splashView(activity, params, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }));
                listener.onADPresent();
                VivoAdManager.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, VivoAdManager.SHOW_MILLIS);
            }
        }, 0);
    }
}
