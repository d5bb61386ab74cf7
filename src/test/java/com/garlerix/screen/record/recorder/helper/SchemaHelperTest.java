package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.dialog.PermissionHintDialog;
import com.garlerix.screen.record.utils.ScrUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The extras that other parts of the app hand to the main screen (SchemaHelper) and the dialog
 * each one brings up there.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemaHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @Before
    public void openMainScreen() throws Exception {
        RecorderServerStandIn.start();
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(app);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened besides the main screen
        }
    }

    @Test
    public void recordPermissionGuideIsShownWhenTheMainScreenComesBack() {
        // The recorder misses the microphone with no screen in front: it reopens the main screen.
        HashMap<String, String> params = new HashMap<>();
        params.put("guide_float/permission", "guide_dialog");
        params.put("record_crop_params", "{}");
        ScrUtils.openPermissionGuide(app, params);
        main.newIntent(reopened());
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionHintDialog);
        ((PermissionHintDialog) dialog).confirmButton.performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void cameraGuideAsksForTheCamera() {
        HashMap<String, String> params = new HashMap<>();
        params.put("guide_float/permission", "camera");
        ScrUtils.openPermissionGuide(app, params);
        main.newIntent(reopened());
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.camera_permission_title),
                ((TextView) dialog.findViewById(com.dream.era.common.R.id.v_title)).getText().toString());
        dialog.findViewById(com.dream.era.common.R.id.confirm).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(2002, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
    }

    @Test
    public void lessCountExtraOpensTheLimitDialogAndStopsThere() {
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("key_dialog_type", "dialog_type_less_count")
                .putExtra("key_tab_position", "TAB_SETTINGS");
        main.newIntent(intent);
        idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.garlerix.screen.record.ui.dialog.RecordCountLessActivityDialog", opened.getComponent().getClassName());
        // A handled extra ends the intent's handling: the tab stays.
        ViewPager pager = main.get().findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
    }

    private Intent reopened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
