/*
 * Landscape splash that sets the splash_dialog layout and replaces the portrait orientation chosen
 * by the base builder.
 */
package demo.splash;

import android.content.res.Configuration;

import com.qmdj.zdwjbmn.vivo.R;

public class LandSplashActivity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(){
        super.fetchSplashAd();
        // 用代码或xml设置Layout
        setContentView(R.layout.splash_dialog);
        builder.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
    }
}
