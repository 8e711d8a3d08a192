/*
 * A test screen for interstitial ads. Each tap of the show button reads the stored interstitial
 * position id, falling back to a placeholder, and builds and loads a new ad. The shared listener
 * shows the ad once onAdReady fires. Failures, clicks and closes are reported as toasts through
 * showTip.
 */
package demo;

import android.util.Log;
import android.view.View;

import com.qmdj.zdwjbmn.vivo.R;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

import demo.util.SettingSp;

/**
 * <p>插屏广告测试界面</p>
 */

public class InterstitialActivity extends BaseActivity implements View.OnClickListener {
    private VivoInterstitialAd mVivoInterstitialAd;
    private static final String TAG = "InterstitialActivity";

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_interstitial);
        findViewById(R.id.btn_show).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String id = SettingSp.getInstance().getStringValue("interstitial_position_id",
                "YOUR_INTERSTITIAL_POSITION_ID");
        // The id is read on every tap, so a value saved in the configuration screen applies here
        // without restarting this activity.
        final InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(id);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com",
                "testabcdteststststststtsst"));
        // Each tap replaces the held ad, so onAdReady shows whichever ad was created last, even if
        // the ready event came from an earlier one.
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), mIAdListener);
        mVivoInterstitialAd.load();
    }

    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError reason) {
            Log.i(TAG, "reason: " + reason);
            // Failure details go to both the log and a toast, so a tester can see why nothing
            // appeared.
            showTip("广告加载失败：" + reason.toString());
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "onAdReady");
            // The check guards against onAdReady running before any ad has been assigned.
            if (mVivoInterstitialAd != null) {
                mVivoInterstitialAd.showAd();
            }
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
            showTip("广告被点击");
        }

        @Override
        public void onAdClosed() {
            Log.i(TAG, "onAdClosed");
            showTip("广告关闭");
        }
    };
}
