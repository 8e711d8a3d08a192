/*
 * Opens InterstitialActivity, presses its show button and runs the main looper. It then checks the
 * dialog the ad appears in and the toasts its callbacks produce, with and without configured ids.
 */
package demo;

import android.app.Dialog;
import android.view.ViewGroup;

import com.qmdj.zdwjbmn.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The interstitial test screen. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {

    private static void show() {
        // Builds a new screen on each call. The looper run lets the posted load result, and the
        // show it leads to, arrive before any check.
        Robolectric.buildActivity(InterstitialActivity.class).setup().get().findViewById(R.id.btn_show).performClick();
        Ads.idle(0);
    }

    @Test
    public void aConfiguredAdShowsAndTellsOfTapAndClose() {
        Ads.configure();
        show();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("广告被点击", ShadowToast.getTextOfLatestToast());
        ad.dismiss();
        Ads.idle(0);
        assertEquals("广告关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlaceholderIdToastsTheFailure() {
        show();
        // Without Ads.configure, App passed the placeholder media id, so the load fails and the
        // screen toasts the reason.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("广告加载失败："));
    }
}
