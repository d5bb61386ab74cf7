package com.garlerix.screen.record.feature;

import static com.dream.era.global.cn.VipTestSupport.nextStarted;
import static com.dream.era.global.cn.VipTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.DateUtils;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ui.GetMediaActivity;
import com.garlerix.screen.record.ui.dialog.RecordCountLessActivityDialog;
import com.garlerix.screen.record.ui.dialog.RecordCountLessActivityDialogLoadShowADListenerClosure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The daily free-recording quota: one recording a day served by the remote config, counted when a
 * recording finishes, checked when the record card starts the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordCountManagerTest {
    private static final String ONE_A_DAY = "{\"record_count_vip_config\":{\"record_days\":[-1],\"max_count\":[1]}}";

    private RecordCountManager counter;

    @Before
    public void setUp() throws Exception {
        startApp("vip_config", ONE_A_DAY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        counter = RecordCountManager.getInstance();
    }

    @Test
    public void usedUpQuotaShowsCountLessDialogOnNextStart() {
        counter.mLastCount = 0;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.show_normal_layout).performClick();
        idle();
        assertEquals(GetMediaActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        counter.addRecordCount();
        main.findViewById(R.id.show_normal_layout).performClick();
        idle();
        RecordCountLessActivityDialog dialog = nextStarted(RecordCountLessActivityDialog.class);
        assertEquals("今日免费录制次数已用完，看广告或开通" + main.getString(R.string.app_name) + "会员可继续录制",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_watch_ad).getVisibility());
    }

    /** A failed or unfinished ad grants nothing; the reward arriving grants one more recording today. */
    @Test
    public void onlyAnArrivedRewardGivesOneMoreRecording() {
        useUpToday();
        int watched = counter.getWatchAdCount();
        RecordCountManager.showRecordCountLessDialog();
        RecordCountLessActivityDialog dialog = nextStarted(RecordCountLessActivityDialog.class);

        dialog.findViewById(R.id.tv_watch_ad).performClick();
        idle();
        assertEquals("广告加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        RecordCountLessActivityDialogLoadShowADListenerClosure ad = new RecordCountLessActivityDialogLoadShowADListenerClosure(dialog);
        ad.onAdShow();
        ad.onAdClose();
        assertEquals(watched, counter.getWatchAdCount());
        assertFalse(dialog.isFinishing());
        assertTrue(counter.isForceVip2());

        ad.onAdShow();
        ad.onRewardArrived(null);
        ad.onAdClose();
        assertEquals(watched + 1, counter.getWatchAdCount());
        assertTrue(dialog.isFinishing());
        assertFalse(counter.isForceVip2());
    }

    /** On a new day today's count and watched ads start again, and one more day of use is counted. */
    @Test
    public void countersRollOverOnANewDay() {
        useUpToday();
        counter.setWatchAdCount(2);
        int days = counter.getCountDays();
        int all = counter.getAllCount();
        counter.mLastDate = "2000-01-01";

        counter.addRecordCount();
        assertEquals(1, counter.mLastCount);
        assertEquals(0, counter.getWatchAdCount());
        assertEquals(days + 1, counter.getCountDays());
        assertEquals(all + 1, counter.getAllCount());
        assertEquals(DateUtils.getToday(), SharePrefHelper.getInstance2().getString("rc_last_date", ""));
        assertEquals(1, SharePrefHelper.getInstance2().getInt(0, "rc_last_count"));
    }

    private void useUpToday() {
        while (!counter.isForceVip2()) {
            counter.addRecordCount();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
