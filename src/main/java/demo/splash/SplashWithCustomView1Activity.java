/*
 * Splash variant that turns on custom view support and adds the customview layout resource as the
 * ad's bottom view.
 */
package demo.splash;

import com.qmdj.zdwjbmn.vivo.R;

public class SplashWithCustomView1Activity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(){
        super.fetchSplashAd();
        builder.setSupportCustomView(true);
        builder.addCustomSplashBottomView(R.layout.customview);
    }
}
