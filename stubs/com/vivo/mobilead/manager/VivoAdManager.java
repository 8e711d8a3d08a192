// Stand-in for the vivo ad SDK (an ad service, not rebuilt here): it serves plain placeholder ads,
// computed from the ids it is given, with no network.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class VivoAdManager {
    /** How long a splash stays, or a rewarded video plays, before it ends by itself. */
    public static final long SHOW_MILLIS = 3000;
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
    }

    /** Why no ad is served for this position id (null for the hot splash, which has none); null when one is. */
    public String refusal(String positionId) {
        if (!isSet(mediaId)) {
            return "media id not set: " + mediaId;
        }
        if (positionId != null && !isSet(positionId)) {
            return "position id not set: " + positionId;
        }
        return null;
    }

    private static boolean isSet(String id) {
        return id != null && !id.trim().isEmpty() && !id.startsWith("YOUR_");
    }

    /** Callbacks run on the main thread, after the call that asked for them returns. */
    public static void post(Runnable callback, long delayMillis) {
        MAIN.postDelayed(callback, delayMillis);
    }

    /** An ad: a solid block of colour naming its kind and position id; a tap calls onClick. */
    public static TextView adView(Context context, String kind, String positionId, int color,
                                  View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(kind + "\n" + positionId);
        view.setTextColor(Color.WHITE);
        view.setTextSize(20);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setBackgroundColor(color);
        view.setOnClickListener(onClick);
        return view;
    }
}
