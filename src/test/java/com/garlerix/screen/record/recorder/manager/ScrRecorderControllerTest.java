package com.garlerix.screen.record.recorder.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.RecordingRig;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Arrays;

/** Stop options the controller watches while recording: shake to stop, and stop when the screen goes off. */
@RunWith(RobolectricTestRunner.class)
public class ScrRecorderControllerTest {

    @Test
    public void withTheirSwitchesOnAShakeAndTheScreenGoingOffStopTheRecording() throws Exception {
        RecordingRig rig = new RecordingRig().countDown(ScrSettingDataUtils.DIALOG_COUNT_DOWN_NONE).start();
        ScrSettingDataHelper settings = ScrSettingDataHelper.getInstance();
        settings.shakeEnabled = true;
        SharePrefHelper.getInstance2().putBoolean("rec_switch_shake", true);
        settings.screenOffEnabled = true;
        SharePrefHelper.getInstance().putBoolean("rec_switch_screen_off", true);
        ShadowSensorManager sensors = shadowOf(rig.app.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        XBCodecHelper helper = XBCodecHelper.getInstance();

        rig.main.findViewById(R.id.show_normal_layout).performClick();
        rig.pump();
        assertEquals(100, helper.status);
        for (long ms = 0; ms <= 400; ms += 20) { // the phone shaken hard for 0.4 s
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{25f, 5f, 9.8f})
                    .setTimestamp(ms * 1_000_000L).build());
        }
        rig.pump();
        assertEquals(101, helper.status);

        rig.main.findViewById(R.id.show_normal_layout).performClick();
        rig.pump();
        assertEquals(100, helper.status);
        rig.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        rig.pump();
        assertEquals(101, helper.status);
        assertEquals(Arrays.asList(99, 100, 101, 99, 100, 101), rig.commands);
    }
}
