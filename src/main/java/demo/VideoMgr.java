/*
 * Loads and shows a rewarded video ad from one static instance, and reports each outcome to
 * JSBridge as a string event. play() runs on the UI thread. If an ad object exists, it is shown;
 * otherwise a new one is built from the stored position id, wired to both listeners, and loaded.
 * onAdReady then shows the ad unless MainActivity.Instance.isPreVideoAd marks the load as a
 * preload, in which case the ad is kept for the next play(). Each error, close or completion
 * callback clears the static instance, so the next play() builds a fresh ad.
 */
package demo;

import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.util.SettingSp;

public class VideoMgr {

    /**
     * Shared by play() and both listeners; null means nothing is loaded or the last ad has been
     * used or has failed.
     */
    private static UnifiedVivoRewardVideoAd vivoRewardVideoAd;


    private static UnifiedVivoRewardVideoAdListener adListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdReady() {

            // With isPreVideoAd set, the ready ad stays cached and the next play() shows it
            // through the non-null branch. The flag is then cleared, so only this one load counts
            // as a preload.
            if(!MainActivity.Instance.isPreVideoAd)
                vivoRewardVideoAd.showAd(MainActivity.Instance);

            MainActivity.Instance.isPreVideoAd = false;
            Log.d("----------" , "onAdReady Video");
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.d("----------" , "onAdFailed Video" + adError);
            // A load failure is reported as "onVideoError", while a playback failure in
            // mediaListener is reported as "onFail".
            JSBridge.videoCallback("onVideoError");

            MainActivity.Instance.isPreVideoAd = false;
            vivoRewardVideoAd = null;
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClose() {

            vivoRewardVideoAd = null;

            JSBridge.videoCallback("onAdClose");
        }

    };

    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {

        }

        @Override
        public void onVideoPause() {

        }

        @Override
        public void onVideoPlay() {

        }

        @Override
        public void onVideoError(VivoAdError adError) {

            Log.d("----------" , "onVideoError33 Video" + adError);
            MainActivity.Instance.isPreVideoAd = false;
            vivoRewardVideoAd = null;
            JSBridge.videoCallback("onFail");
        }

        @Override
        public void onVideoCompletion() {

            vivoRewardVideoAd = null;
            JSBridge.videoCallback("onSuccess");
        }
    };

    public static void play(){

        //在UI线程中调用
        Runnable run = new Runnable() {
            public void run() {
                Log.d("----------" , "Play Video111");
                if(vivoRewardVideoAd != null){
                    vivoRewardVideoAd.showAd(MainActivity.Instance);
                }
                else{
                    String pos_id  = "YOUR_VIDEO_POSITION_ID";
                    // A value stored under "video_position_id" replaces the placeholder default.
                    pos_id = SettingSp.getInstance().getStringValue("video_position_id", pos_id);

                    AdParams.Builder builder = new AdParams.Builder(pos_id);
                    BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
                    builder.setBackUrlInfo(backUrlInfo);

                    vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(MainActivity.Instance, builder.build(), adListener);
                    vivoRewardVideoAd.setMediaListener(mediaListener);
                    vivoRewardVideoAd.loadAd();
                }
            }
        };
        // Posting to the UI thread lets play() be called from any thread while the ad calls still
        // run on the main thread.
        MainActivity.Instance.runOnUiThread(run);

    }
}
