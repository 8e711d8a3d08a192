// Stand-in for the vivo ad SDK: an interstitial, a coloured block shown in a dialog.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean ready;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                // Success or failure here comes only from the ids given to VivoAdManager, with no
                // network request, whereas the real SDK fetches the ad from its service.
                String refusal = VivoAdManager.getInstance().refusal(params.positionId);
                if (refusal != null) {
                    listener.onAdFailed(new VivoAdError(402, refusal));
                    return;
                }
                ready = true;
                listener.onAdReady();
            }
        }, 0);
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(VivoAdManager.adView(activity, "插屏广告", params.positionId,
                Color.rgb(106, 27, 154), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                }));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        dialog.show();
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        }, 0);
    }
}
