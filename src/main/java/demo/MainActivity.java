package demo;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.qmdj.zdwjbmn.vivo.R;

/**
 * <p>The game's screen: the LayaAir game view with the banner frame over it.</p>
 */
public class MainActivity extends BaseActivity {
    public static MainActivity Instance;
    public View gameView;
    public FrameLayout bannerFram;
    //为true时激励视频只预加载，不展示
    public boolean isPreVideoAd = false;

    @Override
    protected void doInit() {
        Instance = this;
        setContentView(R.layout.activity_main);
        gameView = findViewById(R.id.game_view);
        bannerFram = findViewById(R.id.banner_fram);
        BannerMgr.Ins.init();
        // Preloads a rewarded video, which VideoMgr keeps for the first play.
        isPreVideoAd = true;
        VideoMgr.play();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(ExitActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitGame() {
        finish();
    }
}
