/*
 * Robolectric tests of the splash screens and SplashTypeListActivity. Each test opens a screen
 * through setup(), runs the main looper with Ads.idle and finds the ad by the text it shows.
 * Advancing the looper by VivoAdManager.SHOW_MILLIS lets a shown splash end by itself. Pausing and
 * resuming the controller models leaving the screen and coming back. The custom hot splash flag is
 * static, so it is reset before each test.
 */
package demo.splash;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qmdj.zdwjbmn.vivo.R;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import demo.Ads;
import demo.util.SettingSp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screens, the close button's gate, the splash menu and the hot splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void resetCustomHotSplash() throws Exception {
        // mIsCustomSplash is static, so a customHotSplash call in one test would otherwise carry
        // into the next.
        Field custom = SplashTypeListActivity.class.getDeclaredField("mIsCustomSplash");
        custom.setAccessible(true);
        custom.set(null, false);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        // Lets the ad's posted load callback run, so the splash is already on screen or already
        // failed when the test continues.
        Ads.idle(0);
        return controller;
    }

    private static View find(Activity screen, String text) {
        return Ads.find(screen.getWindow().getDecorView(), text);
    }

    @Test
    public void splashStaysUntilDismissedThenFinishes() {
        Ads.configure();
        SplashActivity splash = open(SplashActivity.class).get();
        // The ad view shows its position id as text, and Ads.configure stored
        // splash_position_id-1.
        assertNotNull(find(splash, "splash_position_id-1"));
        // Back is consumed (true) while the splash shows, and it does not finish the screen.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        // After SHOW_MILLIS the splash dismisses itself and the screen finishes.
        Ads.idle(VivoAdManager.SHOW_MILLIS);
        assertTrue(splash.isFinishing());
        // Started once: a cold start no longer reports, a warm one does.
        assertFalse(splash.needStatistics(true));
        assertTrue(splash.needStatistics(false));
    }

    @Test
    public void splashFinishesWithNoAd() {
        // With no ids configured the load fails and the screen finishes at once.
        assertTrue(open(SplashActivity.class).get().isFinishing());
    }

    @Test
    public void splashFinishesAfterAClick() {
        Ads.configure();
        ActivityController<SplashActivity> controller = open(SplashActivity.class);
        // A pause earlier on, with nothing clicked, must not keep the click from finishing.
        controller.pause().resume();
        SplashActivity splash = controller.get();
        find(splash, "splash_position_id-1").performClick();
        assertEquals("广告被点击", ShadowToast.getTextOfLatestToast());
        // The finish is expected within 200 ms of looper time after the click.
        Ads.idle(200);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aClickThatLeavesTheScreenFinishesItOnReturn() {
        Ads.configure();
        ActivityController<SplashActivity> controller = open(SplashActivity.class);
        find(controller.get(), "splash_position_id-1").performClick();
        // The pause models the click leaving the screen. The splash's end passes while paused, and
        // finishing waits for the resume.
        controller.pause();
        Ads.idle(VivoAdManager.SHOW_MILLIS);
        assertFalse(controller.get().isFinishing());
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void customBottomViewShowsOnlyWhereCustomViewsAreOn() {
        Ads.configure();
        assertNotNull(find(open(SplashWithCustomView1Activity.class).get(), "我是自定义Splash 底部"));
        Activity off = open(SplashWithCustomView3Activity.class).get();
        // Screen 3 lacks the custom bottom text but still shows the game's name.
        assertNull(find(off, "我是自定义Splash 底部"));
        assertNotNull(find(off, "战地玩具兵吃鸡"));
    }

    @Test
    public void closeButtonEndsTheSplash() {
        Ads.configure();
        CloseSplashActivity splash = open(CloseSplashActivity.class).get();
        find(splash, "关闭").performClick();
        // The finish after the close click comes through a posted task, hence the looper run.
        Ads.idle(0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDismissalInTheBackgroundFinishesOnReturn() {
        Ads.configure();
        ActivityController<CloseSplashActivity> controller = open(CloseSplashActivity.class);
        controller.pause();
        // Unlike the click case, the dismissal itself happens while paused, yet finishing still
        // waits for the resume.
        Ads.idle(VivoAdManager.SHOW_MILLIS);
        assertFalse(controller.get().isFinishing());
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void eachMenuButtonOpensItsScreen() {
        SplashTypeListActivity menu = open(SplashTypeListActivity.class).get();
        // With hot_splash at its default 2 the menu asks for landscape. The last test shows -1
        // gives portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
        Class<?>[] screens = {SplashActivity.class, LandSplashActivity.class, SplashWithCustomView1Activity.class,
                SplashWithCustomView2Activity.class, SplashWithCustomView3Activity.class,
                SplashWithCustomView4Activity.class, CloseSplashActivity.class};
        // The buttons sit two levels under root, in the same order as the screens array.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(R.id.root)).getChildAt(0);
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity consumes the intent, so each check sees only the start caused
            // by its own click.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aReturnFromTheBackgroundShowsAHotSplashInRoot() {
        Ads.configure();
        ActivityController<SplashTypeListActivity> controller = open(SplashTypeListActivity.class);
        FrameLayout root = controller.get().findViewById(R.id.root);
        // Before any return, root holds only the menu's own content.
        assertEquals(1, root.getChildCount());
        // Stop takes App's started count to zero. The start after restart then finds zero after
        // the cold start and sets the switch, which a resume can read once.
        controller.pause().stop().restart().resume();
        Ads.idle(0);
        // The hot splash is added into root and shows the game's name.
        assertNotNull(Ads.find(root, "战地玩具兵吃鸡"));
        Ads.idle(VivoAdManager.SHOW_MILLIS);
        // After SHOW_MILLIS the hot splash takes itself out of root again.
        assertEquals(1, root.getChildCount());

        // Called directly with null. The next return should then show the custom bottom text.
        controller.get().customHotSplash(null);
        controller.pause().stop().restart().resume();
        Ads.idle(0);
        assertNotNull(Ads.find(root, "我是自定义Splash 底部"));
    }

    @Test
    public void noHotSplashWhileItIsClosed() {
        Ads.configure();
        // At -1, App.isProgressSwitch answers false even after a return, so no hot splash is
        // shown.
        SettingSp.getInstance().setIntValue("hot_splash", -1);
        ActivityController<SplashTypeListActivity> controller = open(SplashTypeListActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, controller.get().getRequestedOrientation());
        controller.pause().stop().restart().resume();
        Ads.idle(0);
        assertEquals(1, ((FrameLayout) controller.get().findViewById(R.id.root)).getChildCount());
    }
}
