// Stand-in for the vivo ad SDK: a splash laid over the activity's window for
// VivoAdManager.SHOW_MILLIS.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoSplashAd {
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private View splashView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /**
     * Nothing is fetched over the network, unlike the real SDK: after one posted step the stub
     * either refuses with code 402 or builds the ad view locally and lays it over the activity at
     * once.
     */
    public void loadAd() {
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                String refusal = VivoAdManager.getInstance().refusal(params.positionId);
                if (refusal != null) {
                    listener.onNoAD(new AdError(402, refusal));
                    return;
                }
                splashView = splashView(activity, params, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                activity.addContentView(splashView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                VivoAdManager.post(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, VivoAdManager.SHOW_MILLIS);
            }
        }, 0);
    }

    public void close() {
        if (splashView == null) {
            return;
        }
        ((ViewGroup) splashView.getParent()).removeView(splashView);
        splashView = null;
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, 0);
    }

    /** The ad over the custom bottom view when custom views are on and one was given, else over the app's title and description. */
    public static View splashView(Activity activity, SplashAdParams params, View.OnClickListener onClick) {
        LinearLayout splash = new LinearLayout(activity);
        splash.setOrientation(LinearLayout.VERTICAL);
        splash.setBackgroundColor(Color.WHITE);
        splash.addView(VivoAdManager.adView(activity, "开屏广告", params.positionId == null ? "" : params.positionId,
                Color.rgb(0, 121, 107), onClick), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (params.supportCustomView && params.bottomLayoutId != 0) {
            LayoutInflater.from(activity).inflate(params.bottomLayoutId, splash);
        } else if (params.supportCustomView && params.bottomView != null) {
            splash.addView(params.bottomView);
        } else {
            TextView info = new TextView(activity);
            info.setText(params.appTitle + "\n" + params.appDesc);
            info.setTextColor(Color.BLACK);
            info.setPadding(24, 24, 24, 24);
            splash.addView(info);
        }
        return splash;
    }
}
