package com.garlerix.screen.record.feature.issue;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The questions page (常见问题). */
@RunWith(RobolectricTestRunner.class)
public class CommonIssueActivityTest {

    /** A page the system restores after a configuration change still lists its category's questions. */
    @Test
    public void restoredPageStillListsItsQuestions() {
        ActivityController<CommonIssueActivity> controller = Robolectric.buildActivity(CommonIssueActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
