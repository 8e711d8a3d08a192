/*
 * A menu screen whose click handlers open each splash variant, and which requests a hot-start
 * splash on every resume while the app's progress switch is on. The hot_splash setting picks the
 * orientation: 2, the default, gives landscape, and any other value gives portrait.
 * customHotSplash sets a static flag, so later hot splashes carry the customview bottom layout
 * instead of the title, description and back URL. The listener places the returned ad view in the
 * root layout and removes it when the ad is dismissed.
 */
package demo.splash;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.qmdj.zdwjbmn.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.hot.HotSplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.hot.HotSplashAdParams;
import com.vivo.mobilead.splash.hot.VivoHotSplashAd;

import demo.App;
import demo.BaseActivity;
import demo.util.SettingSp;

public class SplashTypeListActivity extends BaseActivity {
    /**
     * Static, so it outlives this activity instance; nothing in this class resets it to false.
     */
    private static boolean mIsCustomSplash;
    private FrameLayout mRoot;
    private View mSplashView;

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_spalshtype_list);
        int hotSplash = SettingSp.getInstance().getInt("hot_splash",2);
        // Example: with no stored value, hot_splash is 2 and the screen is landscape; a stored 1
        // gives portrait.
        setRequestedOrientation(hotSplash ==  2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mRoot = findViewById(R.id.root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen requests a new hot splash. It relies
        // on mRoot having been found in doInit.
        fetchHotSplash();
    }

    /**
     * The public method taking a single View matches the form Android requires for onClick
     * handlers named in a layout.
     */
    public void defaultSplash(View v) {
        startActivity(SplashActivity.class);
    }

    public void defaultLandSplash(View v) {
        startActivity(LandSplashActivity.class);
    }

    public void openAndCustom(View v) {
        startActivity(SplashWithCustomView1Activity.class);
    }

    public void openAndNoCustom(View v) {
        startActivity(SplashWithCustomView2Activity.class);
    }

    public void closeAndCustom(View v) {
        startActivity(SplashWithCustomView3Activity.class);
    }

    public void closeAndNoCustom(View v) {
        startActivity(SplashWithCustomView4Activity.class);
    }

    public void closeSplash(View v) {
        startActivity(CloseSplashActivity.class);
    }

    public void customHotSplash(View v) {
        // Takes effect at the next fetchHotSplash, which happens on the next resume.
        mIsCustomSplash = true;
        showTip("自定义底部开屏热启动开屏");
    }

    protected void fetchHotSplash() {
        if (App.getInstance().isProgressSwitch()) {
            showTip("--------------------------------------------------");
            HotSplashAdParams.Builder builder = new HotSplashAdParams.Builder();
            if (mIsCustomSplash) {
                builder.setSupportCustomView(true);
                builder.addCustomSplashBottomView(R.layout.customview);
            } else {
                builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "战地玩具兵吃鸡"));
                builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc","娱乐休闲首选游戏"));
                builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
            }


            // A new ad object is made on each call and is not kept in a field.
            VivoHotSplashAd vivoHotSplashAd = new VivoHotSplashAd(this,
                    builder.build(), hotSplashAdListener);
            vivoHotSplashAd.loadAd();
        }
    }

    private HotSplashAdListener hotSplashAdListener = new HotSplashAdListener() {
        @Override
        public void onADPresent() {
        }

        /**
         * 广告加载成功回调，View形式
         */
        @Override
        public void onHotSplashSuccess(View view) {
            // A null view is ignored, and mSplashView keeps its earlier value.
            if (null != view) {
                mSplashView = view;
                mRoot.addView(mSplashView);
            }
        }

        @Override
        public void onADDismissed() {
            showTip("热启动开屏广告消失");
            // Removing the view and dropping the reference leaves the root ready for the next
            // success.
            mRoot.removeView(mSplashView);
            mSplashView = null;
        }

        @Override
        public void onNoAD(AdError adError) {
            showTip("暂无热启动开屏广告:" + adError.toString());
        }

        @Override
        public void onADClicked() {
            showTip("热启动开屏广告被点击");
        }
    };


}
