package demo.splash;

import android.widget.TextView;

public class SplashWithCustomView2Activity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(){
        super.fetchSplashAd();
        TextView bottomView = new TextView(this);
        bottomView.setText("我是自定义Splash 底部");
        // Custom view support is on but the bottom view passed is null; bottomView is not passed.
        builder.setSupportCustomView(true);
        builder.addCustomSplashBottomView(null);
    }
}
