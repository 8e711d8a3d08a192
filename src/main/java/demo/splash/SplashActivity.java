/*
 * Portrait splash that uses the base parameters unchanged.
 */
package demo.splash;

public class SplashActivity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(){
        super.fetchSplashAd();
    }
}
