/*
 * Shows a splash ad with the same builder flow as the base splash, and lays a blue "close" button
 * over the window that closes the ad on demand. The activity finishes only through next(), which
 * uses canJump as a two-step handshake with onPause and onResume. This means a dismissal that
 * arrives while the activity is paused is deferred until it is visible again. No-ad and click
 * callbacks only log or show a tip here.
 */
package demo.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import demo.BaseActivity;
import demo.util.SettingSp;

public class CloseSplashActivity extends BaseActivity {

    private static final String TAG = "CloseSplashActivity";

    protected VivoSplashAd vivoSplashAd;
    /**
     * Cleared by onPause and set by onResume or by a first next(). When true, the activity is in
     * the foreground and may finish at once.
     */
    public boolean canJump = false;
    private int mStartedCount = 0;

    protected SplashAdParams.Builder builder;

    @Override
    protected void doInit(){
        fetchSplashAd();
        loadAd(this, mSplashAdListener);
        // The button is added after the ad is created, so vivoSplashAd is already set when it can
        // be tapped.
        addView();
    }

    @Override
    protected void onStart(){
        super.onStart();
        mStartedCount++;
    }

    private void addView(){
        Button mButton = new Button(this);
        // LayoutParams sizes are in pixels: a 200 by 200 button placed 300 pixels from the top.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(200,200);
        param.topMargin = 300;
        mButton.setText("关闭");
        mButton.setBackgroundColor(Color.BLUE);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vivoSplashAd != null){
                    // This only closes the ad; the activity still finishes through next().
                    vivoSplashAd.close();
                }
            }
        });
        ViewGroup decorView = (ViewGroup)getWindow().getDecorView();
        decorView.addView(mButton, param);
    }

    protected void fetchSplashAd() {
        String pos_id  = "YOUR_SPLASH_POSITION_ID";
        pos_id = SettingSp.getInstance().getStringValue("splash_position_id", pos_id);

        builder = new SplashAdParams.Builder(pos_id);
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
        vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());
        vivoSplashAd.loadAd();
    }


    private SplashAdListener mSplashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError adError) {
            // Unlike the base splash, this does not finish the activity.
            Log.d(TAG, "onNoAD:" + adError.getErrorMsg());
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            showTip("广告被点击");
        }
    };

    private void next() {
        // Dismissed while visible: canJump is true, so the activity finishes now. Dismissed while
        // paused: canJump is false, so it is set true and onResume finishes later.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: dismissal during a pause sets canJump true, then this onResume calls next(),
        // which sees true and finishes.
        if(canJump) {
            next();
        }
        // Set after the check, so a dismissal after this resume finishes immediately through
        // next().
        canJump = true;
    }

    @Override
    public boolean needStatistics(boolean isCold){
        // Same rule as the base splash: cold is counted only at 0 starts, hot at 0 or 1.
        return isCold ? mStartedCount < 1 : mStartedCount < 2;
    }

}
