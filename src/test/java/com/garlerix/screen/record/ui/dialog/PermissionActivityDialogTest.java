package com.garlerix.screen.record.ui.dialog;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.utils.TestVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera permission prompt: OK asks for the camera, and the user's answer reaches the caller
 * as that answer, after which the prompt closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityDialogTest {

    private static List<String> answerOk(int result) throws Exception {
        TestVideos.consent();
        List<String> answers = new ArrayList<>();
        PermissionActivityDialog.Companion.setOkText("去开启");
        PermissionActivityDialog.Companion.setCallback(new PermissionActivityDialog.ICallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }

            @Override
            public void onDismissed() {
                answers.add("dismissed");
            }
        });
        PermissionActivityDialog dialog = Robolectric.buildActivity(PermissionActivityDialog.class).setup().get();
        dialog.findViewById(R.id.ok).performClick();
        // The user's answer, delivered as Android delivers it: as the result of the permission screen.
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(dialog).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        assertTrue(dialog.isFinishing());
        return answers;
    }

    @Test
    public void grantingTheCameraAnswersGranted() throws Exception {
        assertEquals(List.of("granted"), answerOk(PERMISSION_GRANTED));
    }

    @Test
    public void refusingTheCameraAnswersDeniedAndCloses() throws Exception {
        assertEquals(List.of("denied"), answerOk(PERMISSION_DENIED));
    }
}
