// Stand-in for the vivo ad SDK: the rewarded video's ad callbacks.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdShow();

    void onAdReady();

    void onAdFailed(VivoAdError adError);

    void onAdClick();

    void onAdClose();
}
