/*
 * A single shared instance shows and hides one banner ad over the game screen, placing it by the
 * name of the calling screen. The fields curState, bannerName and bannerView are shared state:
 * showBanner sets state 1 and either builds a new ad or, if a view is still held, places it again.
 * The listener's onAdReady adds the ready view to MainActivity's banner frame, hidden, and 20 ms
 * later posts setBannerShow to JSBridge's handler, which positions it and sets state 3. hideBanner
 * sets state 2, drops the view and empties the frame. init must run before the first showBanner,
 * because loadAd passes the adParams that initParams builds.
 */
package demo;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import demo.util.SettingSp;

//Banner广告
public class BannerMgr {
    private static final String TAG = BannerMgr.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so refreshInterval reads banner_ad_time only once per
     * process. A value saved later takes effect only after a restart.
     */
    public static BannerMgr Ins = new BannerMgr();

    //广告参数
    private AdParams adParams;
    //广告对象
    private UnifiedVivoBannerAd vivoBannerAd;
    //广告View
    private View bannerView;
    //轮询时长
    private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
    //0未初始化，1显示，2隐藏，3显示已处理
    public int curState = 0;
    //banner所在界面
    public String bannerName;

    public void init(){
        initParams();
    }

    /**
     * 初始化广告参数
     */
    private void initParams() {
        // With no stored position id, the placeholder default is passed to the builder. The
        // refresh interval is in seconds and defaults to 15.
        AdParams.Builder builder = new AdParams.Builder(SettingSp.getInstance().getStringValue("banner_position_id", "YOUR_BANNER_POSITION_ID"));
        builder.setRefreshIntervalSeconds(refreshInterval);
        adParams = builder.build();
    }

    /**
     * 显示广告
     */
    public  void showBanner(String name){
        Log.e("0", "showBanner--------------" +  name);
        // Only state 1 (a load or placement still pending) is skipped. From state 3, a call for
        // another screen sets state 1 again, and loadAd places the held view for the new
        // bannerName.
        if(curState == 1)
            return;
        bannerName = name;
        curState = 1;
        loadAd();
    }

    /**
     * 隐藏广告
     */
    public  void hideBanner(String name){
        Log.e("0", "hideBanner--------3333------" +  name);
        // Hiding always nulls bannerView, so the next showBanner destroys the old ad and loads a
        // new one instead of reusing it.
        if(curState == 2)
            return;
        if(curState != 0)
        {

        }
        curState = 2;
        bannerView = null;
        if(MainActivity.Instance.bannerFram != null)
            MainActivity.Instance.bannerFram.removeAllViews();
    }
    /**
     * 显示广告，等广告View加入后再设置位置
     */
    public  void setBannerShow(){
        // Runs only while a show is pending and a view exists. A hide during the delay makes it do
        // nothing.
        if(curState !=1 || bannerView == null)
            return;
        bannerView.setVisibility(View.VISIBLE);
        int width = MainActivity.Instance.gameView.getWidth(); //屏幕width
        int height = MainActivity.Instance.gameView.getHeight();//屏幕height
        // Sizes are read after the 20 ms delay in onAdReady, because a view that has not been laid
        // out reports zero width and height.
        int viewHeight = bannerView.getHeight();
        int viewWidth = bannerView.getWidth();
        switch (bannerName)
        {
            // Example: a 1280-wide game view and a 640-wide banner give x = (1280 - 640) / 2 + 230
            // = 550.
            case "script/ReadyView.ts":
                bannerView.setX((width - viewWidth) / 2 + 230);
                break;
            case "script/ResultView.ts":
                bannerView.setX(70);
                bannerView.setY(height - viewHeight);
                break;
            case "script/ArsenalView.ts":
                bannerView.setX(200);
                break;
            // Any other screen keeps the centred x and moves the banner to the bottom edge, e.g. y
            // = 720 - 100 = 620.
            default:
                bannerView.setY(height - viewHeight);
                break;
        }
        // State 3 lets a later showBanner for another screen pass the state-1 check and place the
        // view again.
        curState = 3;
    }
    private void loadAd() {
        // A new ad is built only when no view is held, and the old ad is destroyed first. A held
        // view is placed again for the new screen.
        if(bannerView == null)
        {
            if(MainActivity.Instance.bannerFram != null)
                MainActivity.Instance.bannerFram.removeAllViews();
            if (null != vivoBannerAd) {
                vivoBannerAd.destroy();
            }
            // Loading is asynchronous, and the result arrives through vivoBannerAdListener.
            vivoBannerAd = new UnifiedVivoBannerAd(MainActivity.Instance, adParams, vivoBannerAdListener);
            vivoBannerAd.loadAd();
        }
        else
            setBannerShow();
    }

    private UnifiedVivoBannerAdListener vivoBannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            Log.e("0", "广告准备好了");
            // Only state 1 accepts the view. Any other state leaves it out of the frame and
            // unheld.
            if(curState == 1) //加载期间可能已隐藏广告
            {
                bannerView = view;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                MainActivity.Instance.bannerFram.addView(bannerView, layoutParams);
                // The view stays invisible until setBannerShow has positioned it, so it is never
                // seen at its default place.
                bannerView.setVisibility(View.INVISIBLE);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(20);
                            // setBannerShow touches views, so it is posted to JSBridge's handler
                            // rather than run on this background thread.
                            JSBridge.m_Handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BannerMgr.Ins.setBannerShow();
                                }
                            });
                        } catch (InterruptedException e) {
                        }
                    }
                }.start();
            }
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError adError) {
            Log.e("0", "广告加载失败：" + adError.getCode() + "  " + adError.getMsg());
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.e("0", "广告被点击了");
        }

        @Override
        public void onAdClose() {
            Log.e("0", "广告关闭了");
        }

    };

}
