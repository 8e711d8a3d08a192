/*
 * Robolectric tests that open ConfigurationActivity, type into its fields and click its buttons.
 * Each test then reads back what SettingSp, the SDK's own preferences file and the latest toast
 * hold. Every view is found by its resource id.
 */
package demo;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.qmdj.zdwjbmn.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import demo.util.SettingSp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The configuration screen stores the ad ids, times and hot splash choice. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
    private final SettingSp sp = SettingSp.getInstance();

    private static ConfigurationActivity open() {
        // setup() takes the screen through create, start and resume, so its fields already show
        // their hints when this returns.
        return Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
    }

    private static void type(ConfigurationActivity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void saveWritesWhatWasTypedKeepsWhatWasLeftEmptyAndClearsTheSdkCache() {
        // Seeded so the test can show that a splash field left empty keeps the stored id.
        sp.setStringValue("splash_position_id", "s0");
        // The SDK's cache file gets one entry here, so the check below can see the save empty it.
        SharedPreferences sdkCache = App.getInstance().getSharedPreferences("VivoOpenAdSDK", Context.MODE_PRIVATE);
        sdkCache.edit().putString("ad", "old").commit();
        ConfigurationActivity screen = open();
        // The spaces around m1 go in on purpose: the check below expects the saved id trimmed to
        // m1.
        type(screen, R.id.et_media_id, " m1 ");
        type(screen, R.id.et_banner_ad_time, "20");
        screen.findViewById(R.id.btn_sure).performClick();
        assertEquals("m1", sp.getStringValue("media_id"));
        assertEquals("s0", sp.getStringValue("splash_position_id"));
        // The default 15 only matters if nothing was saved, which would then fail against 20.
        assertEquals(20, sp.getInt("banner_ad_time", 15));
        assertTrue(sdkCache.getAll().isEmpty());
        assertEquals("已修改配置！重启生效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBadTimeSavesNothing() {
        ConfigurationActivity screen = open();
        type(screen, R.id.et_media_id, "m1");
        // 99999999999 is larger than an int can hold (2147483647). The test expects the screen to
        // refuse it and store nothing, not even the valid media id typed above.
        type(screen, R.id.et_splash_ad_time, "99999999999");
        screen.findViewById(R.id.btn_sure).performClick();
        // getStringValue falls back to the empty string, so this shows the media id was never
        // written.
        assertEquals("", sp.getStringValue("media_id"));
        assertEquals("请检查开屏时间或者Banner时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recoverWritesTheDefaultsAndRefreshesTheHints() {
        // A non-default media id and the closed hot splash (-1) make the restore visible in the
        // checks below.
        sp.setStringValue("media_id", "m1");
        sp.setIntValue("hot_splash", -1);
        ConfigurationActivity screen = open();
        EditText media = screen.findViewById(R.id.et_media_id);
        assertEquals("配置媒体位：m1", media.getHint().toString());
        screen.findViewById(R.id.btn_recover).performClick();
        assertEquals("YOUR_MEDIA_ID", sp.getStringValue("media_id"));
        // The restore's expected defaults are a splash time of 3 and a hot splash of 2, which the
        // radio test below ties to the landscape choice.
        assertEquals(3, sp.getInt("splash_ad_time", 0));
        assertEquals(2, sp.getInt("hot_splash", 0));
        assertEquals("配置媒体位：YOUR_MEDIA_ID", media.getHint().toString());
    }

    @Test
    public void theRadioGroupSetsTheHotSplash() {
        ConfigurationActivity screen = open();
        // Each pair is a radio button id and the hot_splash value its click must store: close -1,
        // portrait 1, landscape 2.
        int[][] choices = {{R.id.rbt_close, -1}, {R.id.rbt_openPortrait, 1}, {R.id.rbt_openLandscape, 2}};
        for (int[] choice : choices) {
            screen.findViewById(choice[0]).performClick();
            // Read straight after the click, with no save pressed, so the choice is stored as the
            // button is checked.
            assertEquals(choice[1], sp.getInt("hot_splash", 0));
        }
    }
}
