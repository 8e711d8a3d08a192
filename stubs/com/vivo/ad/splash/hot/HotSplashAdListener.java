// Stand-in for the vivo ad SDK: the hot splash's callbacks.
package com.vivo.ad.splash.hot;

import android.view.View;

import com.vivo.ad.model.AdError;

public interface HotSplashAdListener {
    void onADPresent();

    void onHotSplashSuccess(View view);

    void onADDismissed();

    void onNoAD(AdError adError);

    void onADClicked();
}
