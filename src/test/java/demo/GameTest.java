/*
 * Robolectric tests of the game screen. Each test starts MainActivity and drives it through
 * JSBridge's static calls or the back key, running the main looper with Ads.idle. It then checks
 * the views, dialogs, started intents and the lines sent to the script, which are read back from
 * log entries tagged ConchJNI. Tests that skip Ads.configure run with the placeholder media id and
 * expect failures.
 */
package demo;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.qmdj.zdwjbmn.vivo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's start, banner, rewarded video and exit, as the scripts and the user drive them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * BannerMgr.Ins and VideoMgr's vivoRewardVideoAd are static and outlive a test. Resetting them
     * keeps one test's banner or preloaded video from reaching the next, and reflection is needed
     * because the video field is private.
     */
    @Before
    public void resetStaticAds() throws Exception {
        BannerMgr.Ins = new BannerMgr();
        Field video = VideoMgr.class.getDeclaredField("vivoRewardVideoAd");
        video.setAccessible(true);
        // For a static field, set ignores its first argument, so null serves as the instance.
        video.set(null, null);
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks due now, such as ad callbacks posted with no delay, so the preload
        // started in doInit has completed.
        Ads.idle(0);
        return main;
    }

    private static List<String> scriptLines() {
        List<String> lines = new ArrayList<>();
        // Each line the code sent to the script is one log entry under this tag, in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Lets BannerMgr's 20 ms positioning thread post, then runs what it posted. */
    private static View shownBanner(MainActivity main) throws InterruptedException {
        Ads.idle(0);
        // A real sleep, since idling the looper does not advance the positioning thread. 200 ms
        // leaves room over its 20 ms, and the idle after it runs what that thread posted.
        Thread.sleep(200);
        Ads.idle(100);
        return main.bannerFram.getChildCount() == 0 ? null : main.bannerFram.getChildAt(0);
    }

    @Test
    public void startShowsTheGameAndKeepsAPreloadedVideo() {
        Ads.configure();
        MainActivity main = start();
        assertSame(main, MainActivity.Instance);
        assertTrue(main.gameView.isShown());
        assertTrue(main.bannerFram.isShown());
        // doInit set this to true before the preload, and the test expects it false again once the
        // preload has run.
        assertFalse(main.isPreVideoAd);
        assertNull(ShadowDialog.getLatestDialog());
        // The preload alone sends nothing to the script.
        assertTrue(scriptLines().isEmpty());
    }

    @Test
    public void bannerIsPlacedByScreenAndRemovedWhenHidden() throws Exception {
        Ads.configure();
        MainActivity main = start();
        JSBridge.showBanner("script/ResultView.ts");
        View banner = shownBanner(main);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // On the result screen the banner sits at x 70, on the bottom edge of the game view: y is
        // the game height minus the banner height.
        assertEquals(70f, banner.getX(), 0);
        assertEquals(main.gameView.getHeight() - banner.getHeight(), banner.getY(), 0);

        JSBridge.hideBanner("script/ResultView.ts");
        Ads.idle(0);
        // Hiding removes the banner view from the frame instead of only making it invisible.
        assertEquals(0, main.bannerFram.getChildCount());

        JSBridge.showBanner("script/GameView.ts");
        banner = shownBanner(main);
        // On the game screen it is centred: x is (game width − banner width) / 2.
        assertEquals((main.gameView.getWidth() - banner.getWidth()) / 2f, banner.getX(), 0);
        assertEquals(main.gameView.getHeight() - banner.getHeight(), banner.getY(), 0);
    }

    @Test
    public void bannerWithThePlaceholderIdLandsNothing() throws Exception {
        MainActivity main = start();
        JSBridge.showBanner("script/ReadyView.ts");
        assertNull(shownBanner(main));
        // The second log entry under tag 0 carries the load failure.
        assertTrue(ShadowLog.getLogsForTag("0").get(1).msg.startsWith("广告加载失败"));
    }

    @Test
    public void videoRewardsAndClosesThroughTheScript() {
        Ads.configure();
        start();
        JSBridge.playVideo();
        Ads.idle(0);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Waits the full play time so the reward (onSuccess) fires before the dismissal brings
        // onAdClose.
        Ads.idle(com.vivo.mobilead.manager.VivoAdManager.SHOW_MILLIS);
        ad.dismiss();
        Ads.idle(0);
        assertEquals(Arrays.asList("videoCallback(\"onSuccess\")", "videoCallback(\"onAdClose\")"), scriptLines());
    }

    @Test
    public void videoPlayedTwiceAtOnceFails() {
        Ads.configure();
        start();
        JSBridge.playVideo();
        // The second call comes before the first has loaded. After idling, onFail is the only line
        // the script gets.
        JSBridge.playVideo();
        Ads.idle(0);
        assertEquals(Arrays.asList("videoCallback(\"onFail\")"), scriptLines());
    }

    @Test
    public void videoWithThePlaceholderIdsReportsAnError() {
        start();
        JSBridge.playVideo();
        Ads.idle(0);
        // The preload and the play both fail: App handed the SDK the stored placeholder media id.
        assertEquals(Arrays.asList("videoCallback(\"onVideoError\")", "videoCallback(\"onVideoError\")"), scriptLines());
        // The SDK's log entry under this tag names the media id it was given.
        assertTrue(ShadowLog.getLogsForTag("----------").get(1).msg.contains("YOUR_MEDIA_ID"));
    }

    @Test
    public void backAsksAndOnlyExitEndsTheGame() {
        MainActivity main = start();
        // MainActivity.onKeyDown consumes back and starts ExitActivity instead of finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), asked.getComponent().getClassName());

        // A fresh ExitActivity is built from the same intent so each button is tried on its own.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, asked).setup().get();
        exit.findViewById(R.id.btn_chanelExit).performClick();
        assertTrue(exit.isFinishing());
        // Cancelling finishes only the exit screen, and the game stays.
        assertFalse(main.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class, asked).setup().get();
        exit.findViewById(R.id.btn_exitGame).performClick();
        assertTrue(exit.isFinishing());
        // The exit button finishes both the exit screen and the game screen.
        assertTrue(main.isFinishing());
    }
}
