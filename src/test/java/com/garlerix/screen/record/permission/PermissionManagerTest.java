package com.garlerix.screen.record.permission;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.utils.TestVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A runtime permission request: only the missing permissions are asked for, the user's answer
 * comes back through the activity to the request's callback, once.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /** The user's answer, delivered as Android delivers it: as the result of the permission screen. */
    private static void answer(MainActivity main, int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void answerReachesTheCallbackOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestVideos.consent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        PermissionManager.OnRequestPermissionsCallback callback = new PermissionManager.OnRequestPermissionsCallback() {
            @Override
            public void onGranted(int requestCode) {
                answers.add("granted " + requestCode);
            }

            @Override
            public void onDenied(String permission) {
                answers.add("denied " + permission);
            }
        };
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        PermissionManager manager = PermissionManager.getInstance();

        // The user allows the microphone and refuses the camera.
        manager.requestPermissionsWithCallback(main, asked, callback);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);
        assertEquals(0, answers.size());
        answer(main, PERMISSION_GRANTED, PERMISSION_DENIED);
        answer(main, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals(List.of("denied " + Manifest.permission.CAMERA), answers);

        // Asked again, only the camera is missing; granting it answers with the request code.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        manager.requestPermissionsWithCallback(main, asked, callback);
        request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        answer(main, PERMISSION_GRANTED);

        // With everything granted, the answer comes at once and nothing is asked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        manager.requestPermissionsWithCallback(main, asked, callback);
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        assertEquals(List.of("denied " + Manifest.permission.CAMERA, "granted 2001", "granted 2001"), answers);
    }
}
