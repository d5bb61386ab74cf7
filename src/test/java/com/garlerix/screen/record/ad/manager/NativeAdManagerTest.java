package com.garlerix.screen.record.ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.TestVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The native ad in the video list: its slot is kept, and without fill only the video rows show. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {

    @Test
    public void listWithoutFillShowsOnlyVideoRows() throws Exception {
        TestVideos.consent();
        long now = System.currentTimeMillis();
        TestVideos.make("first.mp4", 1, now - 2_000);
        TestVideos.make("second.mp4", 1, now - 1_000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.apps_list);
        TestVideos.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertNotNull("the list's native ad is requested", NativeAdManager.getInstance().nativeAd);
        shadowOf(Looper.getMainLooper()).idle();

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("two videos and the ad slot", 3, list.getChildCount());
        int videoRows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_title) != null) {
                videoRows++;
            } else {
                assertEquals("the ad slot stays empty", 0, ((ViewGroup) row).getChildCount());
                assertEquals(0, row.getHeight());
            }
        }
        assertEquals(2, videoRows);
        String count = ((TextView) activity.findViewById(R.id.video_count_text)).getText().toString();
        assertTrue(count, count.endsWith(activity.getString(R.string.my_video_count, 2)));
    }
}
