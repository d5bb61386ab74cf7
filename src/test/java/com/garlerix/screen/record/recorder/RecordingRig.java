package com.garlerix.screen.record.recorder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.app.ContextManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.service.XBMediaService;
import com.garlerix.screen.record.stub.RecorderServerStandIn;
import com.garlerix.screen.record.ui.GetMediaActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The user and the device around a recording. The device: an H.264 and an AAC encoder in its codec list, a
 * microphone that hears a tone, overlays and the microphone allowed. The user: privacy consent given, the main
 * screen open, and an answer on the system's screen-capture consent. Android's part: the recorder service is
 * created and handed each command the app sends it.
 */
public final class RecordingRig {
    public final Application app = RuntimeEnvironment.getApplication();
    public Activity main;
    public XBMediaService service;
    /** The recorder commands (extra recorder_status) the service was handed, in order. */
    public final List<Integer> commands = new ArrayList<>();
    /** What the app's recorder listeners were told, in order (status and duration in seconds). */
    public final List<String> statuses = new CopyOnWriteArrayList<>();
    /** How often the app read the microphone. */
    public final AtomicInteger micReads = new AtomicInteger();
    /** Whether the device lists an H.264 encoder. */
    public boolean videoEncoder = true;
    /** The user's answers: the microphone permission, and the consent screen. */
    public boolean micAllowed = true;
    public boolean consentGiven = true;
    public int consentsAsked;
    private int startId;

    /** Countdown setting as the settings screen stores it: an option id of ScrSettingDataUtils. */
    public RecordingRig countDown(int optionId) {
        ScrSettingDataHelper.getInstance().countDown = optionId;
        SharePrefHelper.getInstance().putInt(optionId, "rec_count_down");
        return this;
    }

    public RecordingRig start() throws Exception {
        RecorderServerStandIn.start();
        SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        ContextManager.init2(app);
        if (micAllowed) shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        if (videoEncoder) ShadowMediaCodecList.addCodec(encoder("c2.device.avc.encoder", MediaFormat.MIMETYPE_VIDEO_AVC));
        ShadowMediaCodecList.addCodec(encoder("c2.device.aac.encoder", MediaFormat.MIMETYPE_AUDIO_AAC));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                micReads.incrementAndGet();
                for (int i = 0; i < size; i++) data[offset + i] = (short) (8000 * Math.sin(i / 8.0));
                return size;
            }
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScrRecorderSDK.addRecorderListener((status, duration, file, extra) -> statuses.add(status + " " + duration));
        pump();
        return this;
    }

    /** Runs the main thread, hands the service the commands the app sent it and answers the consent screen. */
    public void pump() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && XBMediaService.class.getName().equals(next.getComponent().getClassName())) {
                if (service == null) service = Robolectric.buildService(XBMediaService.class, next).create().get();
                if (next.hasExtra("recorder_status")) commands.add(next.getIntExtra("recorder_status", -1));
                service.onStartCommand(next, 0, ++startId);
                continue;
            }
            Intent activity = shadowOf(app).peekNextStartedActivity();
            if (activity != null && activity.getComponent() != null
                    && GetMediaActivity.class.getName().equals(activity.getComponent().getClassName())) {
                shadowOf(app).getNextStartedActivity();
                consent(Robolectric.buildActivity(GetMediaActivity.class, activity).setup().get());
                continue;
            }
            if (next == null) return;
        }
    }

    /** The system's consent screen: "start now" hands back the system's projection token, "cancel" nothing. */
    private void consent(Activity getMedia) {
        consentsAsked++;
        ShadowActivity.IntentForResult request = shadowOf(getMedia).getNextStartedActivityForResult();
        assertNotNull(request);
        if (!consentGiven) {
            shadowOf(getMedia).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder": return token;
                        case "applyVirtualDisplayFlags": return args[0];
                        case "isValid": case "canProjectVideo": case "canProjectAudio": return true;
                        case "getTaskId": return -1;
                        default: return null;
                    }
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        shadowOf(getMedia).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtras(extras));
    }

    private static MediaCodecInfo encoder(String name, String mime) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]);
        if (mime.startsWith("video/")) caps.setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface});
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(caps.build()).build();
    }

    /** Waits for the recorder's threads and timers (wall-clock time), at most the given seconds, running the main thread meanwhile. */
    public static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + seconds * 6_000_000_000L; // six times the nominal bound: loaded CI machines are slow
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
