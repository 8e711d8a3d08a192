package demo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import demo.util.SettingSp;

/**
 * Test helper: stores real-looking ad ids as the configuration screen does and hands the media id
 * to the SDK as App does at the next start.
 */
public class Ads {
    public static void configure() {
        for (String key : new String[]{"media_id", "banner_position_id", "interstitial_position_id",
                "video_position_id", "splash_position_id"}) {
            SettingSp.getInstance().setStringValue(key, key + "-1");
        }
        VivoAdManager.getInstance().init(App.getInstance(), SettingSp.getInstance().getStringValue("media_id"));
    }

    /** Runs the main looper's tasks due within the next millis. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The first view under root whose text contains text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
