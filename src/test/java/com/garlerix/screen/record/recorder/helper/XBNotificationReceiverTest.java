package com.garlerix.screen.record.recorder.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.widget.FrameLayout;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * The receiver behind the notification's buttons, below Android 13 too, hears this app alone: another app's
 * broadcast of a button's action starts nothing, the button itself still does.
 */
@RunWith(RobolectricTestRunner.class)
public class XBNotificationReceiverTest {

    @Test
    public void belowAndroid13AnotherAppsStartBroadcastStartsNothingTheStartButtonStillDoes() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        // The app's own signature permission, which Android grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.garlerix.screen.record.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        shadowOf(rig.app.getPackageManager()).installPackage(other);

        rig.app.createPackageContext("com.other.app", 0).sendBroadcast(new Intent("scr_start"));
        rig.pump();
        assertEquals(Collections.emptyList(), rig.commands);

        Notification notification = shadowOf(rig.app.getSystemService(NotificationManager.class)).getNotification(1199);
        notification.contentView.apply(rig.app, new FrameLayout(rig.app)).findViewById(R.id.xb_scr_notification_start).performClick();
        rig.pump();
        assertEquals(100, XBCodecHelper.getInstance().status);
    }
}
