/*
 * Splash variant that turns custom view support off and passes null as the bottom view to the
 * builder.
 */
package demo.splash;

import android.widget.TextView;

public class SplashWithCustomView4Activity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(){
        super.fetchSplashAd();
        TextView bottomView = new TextView(this);
        bottomView.setText("我是自定义Splash 底部");
        builder.setSupportCustomView(false);
        builder.addCustomSplashBottomView(null);
    }
}
