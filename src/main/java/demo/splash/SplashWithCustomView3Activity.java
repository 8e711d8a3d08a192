/*
 * Splash variant that builds a text bottom view and passes it to the builder while custom view
 * support is turned off.
 */
package demo.splash;

import android.widget.TextView;

public class SplashWithCustomView3Activity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(){
        super.fetchSplashAd();
        TextView bottomView = new TextView(this);
        bottomView.setText("我是自定义Splash 底部");
        builder.setSupportCustomView(false);
        builder.addCustomSplashBottomView(bottomView);
    }
}
