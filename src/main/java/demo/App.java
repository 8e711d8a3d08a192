package demo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vivo.mobilead.manager.VivoAdManager;

import demo.util.SettingSp;

/**
 * <p>The application: starts the ad SDK and tells when the app comes back from the background.</p>
 */
public class App extends Application {
    private static App sInstance;
    //已启动（onStart后未onStop）的界面数
    private int mStartedCount = 0;
    private boolean mColdStart = true;
    private boolean mProgressSwitch = false;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        VivoAdManager.getInstance().init(this, SettingSp.getInstance().getStringValue("media_id", "YOUR_MEDIA_ID"));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A start while no screen was started is a return from the background, unless it
                // is the cold start.
                if (mStartedCount++ == 0 && !mColdStart) {
                    mProgressSwitch = true;
                }
                mColdStart = false;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The return has passed once the screen it brought back leaves the front.
                mProgressSwitch = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedCount--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * True once after the app comes back from the background, never while hot_splash is -1
     * (closed).
     */
    public boolean isProgressSwitch() {
        boolean progressSwitch = mProgressSwitch;
        mProgressSwitch = false;
        return progressSwitch && SettingSp.getInstance().getInt("hot_splash", 2) != -1;
    }
}
