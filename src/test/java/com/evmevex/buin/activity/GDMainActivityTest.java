package com.evmevex.buin.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a.b.c.middleClass;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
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

    private final ActivityController<GDMainActivity> controller = Robolectric.buildActivity(GDMainActivity.class);
    private GDMainActivity activity;

    @Before
    public void launch() throws Exception {
        // The debounce timestamp is static: set it one window back, on the clock that the instrumented
        // GDMainActivity reads (robolectric.properties), so that no test depends on another.
        java.lang.reflect.Field last = GDMainActivity.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.uptimeMillis() - 500);
        middleClass.videoReady = false;
        activity = controller.setup().get();
    }

    private static List<String> said(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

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
}
