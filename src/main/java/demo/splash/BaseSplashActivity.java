/*
 * Shows a splash ad and finishes the activity once the ad is dismissed, is unavailable, or has
 * been clicked through. doInit first lets fetchSplashAd fill the shared builder, which subclasses
 * override to adjust it, and then loadAd creates the ad from builder.build(), so that order is
 * required. The clicked and paused flags coordinate the click path: after a click, the activity
 * finishes in onResume if the ad took the user away, or after 200 ms if the activity never paused.
 * Back and Home key events are consumed while the splash is up.
 */
package demo.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import demo.BaseActivity;
import demo.util.SettingSp;

public class BaseSplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    protected VivoSplashAd vivoSplashAd;
    public boolean clicked = false;
    public boolean paused = false;
    /**
     * Incremented on every onStart; needStatistics reads it.
     */
    private int mStartedCount = 0;

    protected SplashAdParams.Builder builder;
    private Handler handler = new Handler();

    @Override
    protected void doInit(){
        fetchSplashAd();
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart(){
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd() {
        String pos_id  = "YOUR_SPLASH_POSITION_ID";
        pos_id = SettingSp.getInstance().getStringValue("splash_position_id", pos_id);

        builder = new SplashAdParams.Builder(pos_id);
        // Timeout read from settings under "splash_ad_time", with 3 as the default.
        int fetchTime = SettingSp.getInstance().getInt("splash_ad_time", 3);

        // 设置开屏接口超时时间
        builder.setFetchTimeout(fetchTime);

        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "战地玩具兵吃鸡"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc","娱乐休闲首选游戏"));

        // 设置用于接收deep link的url
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));

        // 设置开屏的方向
        builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
    }

    protected void loadAd(Activity activity, SplashAdListener listener) {
        // builder must already be set, so fetchSplashAd has to run before this.
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }


    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            // next() does nothing after a click, because the click path finishes the activity
            // itself.
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(TAG, "onNoAD:" + adError.getErrorMsg());
            // The ad is closed before leaving so it does not outlive the finishing activity.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            showTip("广告被点击");
            clicked = true;
            // 点击后若页面未进入后台，主动跳转，避免用户看到空白页
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the activity paused, the click opened something else and onResume
                    // finishes it on return. Otherwise it finishes here so no blank page is left
                    // showing.
                    if (!paused) {
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };

    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (clicked) {
            toNextActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so these keys cannot leave the splash early.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean isCold){
        // A cold start is counted only before any onStart (count 0); otherwise the result is true
        // while the count is 0 or 1. For example, after one onStart the count is 1, so cold gives
        // false and hot gives true.
        return isCold ? mStartedCount < 1 : mStartedCount < 2;
    }

}
