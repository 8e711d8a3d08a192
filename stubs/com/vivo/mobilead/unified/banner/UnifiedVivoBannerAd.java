// Stand-in for the vivo ad SDK: a banner, a coloured strip handed over in onAdReady.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    /**
     * No ad is fetched over the network, unlike the real SDK; the banner view is built locally,
     * and nothing in this stub calls onAdClose.
     */
    public void loadAd() {
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                String refusal = VivoAdManager.getInstance().refusal(params.positionId);
                if (refusal != null) {
                    listener.onAdFailed(new VivoAdError(402, refusal));
                    return;
                }
                View view = VivoAdManager.adView(activity, "Banner广告", params.positionId,
                        Color.rgb(21, 101, 192), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!destroyed) {
                                    listener.onAdClick();
                                }
                            }
                        });
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        if (!destroyed) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onAdReady(view);
            }
        }, 0);
    }

    public void destroy() {
        destroyed = true;
    }
}
