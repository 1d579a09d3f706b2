/*
 * Robolectric tests for GDMainActivity that drive it through its lifecycle, the AdManager ad hook,
 * key presses and its support button. They check what reaches the ad layer and the game bridge by
 * reading the messages logged under the tags "middleClass" and "GameApi". The static debounce
 * time, middleClass.videoReady and the captured log are shared state, so launch resets the first
 * two before each test, and showAd clears the log.
 */
package com.evmevex.buin.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a.b.c.middleClass;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import celb.work.AdManager;
import com.pritatec.jxqcjs.mi.R;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GDMainActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own controller and activity.
     */
    private final ActivityController<GDMainActivity> controller = Robolectric.buildActivity(GDMainActivity.class);
    private GDMainActivity activity;

    @Before
    public void launch() throws Exception {
        // The debounce timestamp is static: set it one window back, on the clock that the instrumented
        // GDMainActivity reads (robolectric.properties), so that no test depends on another.
        java.lang.reflect.Field last = GDMainActivity.class.getDeclaredField("mLastClickTime");
        // setAccessible lets the reflective write reach the field even if it is not public; the
        // null target in setLong works only because the field is static.
        last.setAccessible(true);
        last.setLong(null, SystemClock.uptimeMillis() - 500);
        // Reset because rewardedVideoReportsItsResult sets this static to true.
        middleClass.videoReady = false;
        // setup() runs create, start and resume, which is why "init" and then "onResume" are
        // already logged when each test begins.
        activity = controller.setup().get();
    }

    /**
     * Returns the messages logged under the tag, in the order they were logged since the last
     * clear.
     */
    private static List<String> said(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Clears the log first so that assertions see only this request's calls; the request goes
     * through AdManager's registered callback, as a game request would.
     */
    private static void showAd(String adname) {
        ShadowLog.clear();
        AdManager.instance().showAd(adname, "");
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startTellsTheAdLayerAndAddsNoSupportButtonToThisBuild() {
        assertEquals(List.of("initAdApp"), said("GameApi"));
        assertEquals(List.of("init", "onResume"), said("middleClass"));
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void interstitialIsShownAndReported() {
        showAd("intervalmainmenu");
        assertEquals(List.of("InsertAD"), said("middleClass"));
        assertEquals(List.of("onRewardAdsSuccess"), said("GameApi"));
    }

    @Test
    public void rewardedVideoReportsItsResult() {
        middleClass.videoReady = true;
        showAd("videofreecoin");
        assertEquals(List.of("Video"), said("middleClass"));
        assertEquals(List.of("onRewardAdsSuccess"), said("GameApi"));

        // One second puts the second request well outside the 500 ms debounce window, so it is not
        // dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        middleClass.videoReady = false;
        showAd("videofreecoin");
        assertEquals(List.of("onRewardAdsFailed"), said("GameApi"));
        assertEquals("暂时无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoRepeatInsideHalfASecondIsDropped() {
        // Accepted: launch put the last click exactly 500 ms back, so the elapsed time is 500 ms.
        showAd("videofreecoin");
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        // 300 ms after the accepted call, so it is dropped; the clear in showAd removed the first
        // call's log lines.
        showAd("videofreecoin");
        assertEquals(List.of(), said("middleClass"));
        assertEquals(List.of(), said("GameApi"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        // 300 + 200 = 500 ms since the last accepted call, so it passes again.
        showAd("videofreecoin");
        assertEquals(List.of("Video"), said("middleClass"));
    }

    @Test
    public void otherAdNamesDoNothing() {
        showAd("other");
        // Called directly, without a clear, so the empty name's calls add to what "other" left in
        // the log.
        AdManager.instance().showAd("", "");
        assertEquals(List.of(), said("middleClass"));
        assertEquals(List.of(), said("GameApi"));
    }

    @Test
    public void lifecycleReachesTheAdLayer() {
        ShadowLog.clear();
        controller.pause().resume().pause().stop().destroy();
        // Stop logs nothing to the ad layer, so five transitions yield four messages.
        assertEquals(List.of("onPause", "onResume", "onPause", "onDestroy"), said("middleClass"));
    }

    @Test
    public void backExitsThroughTheAdLayerAndOtherKeysGoToSuper() {
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        // otherExit finishes the activity that middleClass.init was given, so back both returns
        // true and finishes.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(said("middleClass").contains("otherExit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void supportButtonOpensTheContactDialog() {
        // Called directly because launch adds no button.
        activity.addBtn();
        View btn = content().getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) btn.getLayoutParams();
        assertEquals(List.of(80, 80, Gravity.LEFT | Gravity.BOTTOM), List.of(params.width, params.height, params.gravity));
        assertEquals(R.drawable.kefu, shadowOf(btn.getBackground()).getCreatedFromResId());

        btn.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服联系", shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("客服QQ"));
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void activityResultsGoToTheAdLayer() {
        ShadowLog.clear();
        // The log is cleared first so that the launch's "init" and "onResume" do not appear.
        activity.onActivityResult(1, 0, null);
        assertEquals(List.of("onActivityResult"), said("middleClass"));
    }
}
