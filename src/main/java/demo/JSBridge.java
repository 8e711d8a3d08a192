package demo;

import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ConchJNI;

/**
 * <p>Called by the game's scripts (LayaNative's PlatformClass.createClass("demo.JSBridge")) on the
 * engine's thread; hands each call over to the UI thread.</p>
 */
public class JSBridge {
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    public static void showBanner(final String screen) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                BannerMgr.Ins.showBanner(screen);
            }
        });
    }

    public static void hideBanner(final String screen) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                BannerMgr.Ins.hideBanner(screen);
            }
        });
    }

    public static void playVideo() {
        // VideoMgr.play runs on the UI thread itself.
        VideoMgr.play();
    }

    /**
     * Hands a rewarded video outcome (onSuccess, onAdClose, onVideoError, onFail) to the game's script.
     */
    public static void videoCallback(String result) {
        ConchJNI.RunJS("videoCallback(\"" + result + "\")");
    }
}
