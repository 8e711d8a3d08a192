// Stand-in for the vivo ad SDK: a rewarded video, a coloured block shown in a dialog that
// "plays" for VivoAdManager.SHOW_MILLIS.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;
    private boolean shown;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params,
                                    UnifiedVivoRewardVideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * No video is downloaded, unlike the real SDK; after the refusal check, readiness is only a
     * flag, and the later playback is a timer over a static view.
     */
    public void loadAd() {
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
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

    public void showAd(final Activity showOn) {
        VivoAdManager.post(new Runnable() {
            @Override
            public void run() {
                if (!ready || shown) {
                    mediaListener.onVideoError(new VivoAdError(4014, shown ? "ad shown already" : "ad not ready"));
                    return;
                }
                shown = true;
                final Dialog dialog = new Dialog(showOn);
                dialog.setContentView(VivoAdManager.adView(showOn, "激励视频广告", params.positionId,
                        Color.rgb(230, 81, 0), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onAdClick();
                            }
                        }));
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        listener.onAdClose();
                    }
                });
                dialog.show();
                listener.onAdShow();
                mediaListener.onVideoStart();
                VivoAdManager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Closed before the end: no completion.
                        if (dialog.isShowing()) {
                            mediaListener.onVideoCompletion();
                        }
                    }
                }, VivoAdManager.SHOW_MILLIS);
            }
        }, 0);
    }
}
