package com.garlerix.screen.record.ui;

import static com.garlerix.screen.record.tools.EditToolsTestKit.await;
import static com.garlerix.screen.record.tools.EditToolsTestKit.awaitStarted;
import static com.garlerix.screen.record.tools.EditToolsTestKit.makeVideo;
import static com.garlerix.screen.record.tools.EditToolsTestKit.probe;
import static com.garlerix.screen.record.tools.EditToolsTestKit.shownOnFinish;
import static com.garlerix.screen.record.tools.EditToolsTestKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.tools.EditToolsTestKit;
import com.garlerix.screen.record.tools.EditToolsTestKit.Probe;
import com.garlerix.screen.record.ui.dialog.ChangeVoiceConfirmDialog;
import com.garlerix.screen.record.ui.dialog.VipFeatureActivityDialog;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Denoise from the player and change voice from the list's menu, unlocked by a watched reward ad (the user is no VIP). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditToolsTestKit.FfprobeRetriever.class)
public class ProcessActivityTest {
    private File recording;
    private XBSurfaceActivity player;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        EditToolsTestKit.agree();
        recording = makeVideo(new File(ScrUtils.getVideoDir(RuntimeEnvironment.getApplication()), "rec.mp4"), 3, 320, 240, true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent play = new Intent(RuntimeEnvironment.getApplication(), XBSurfaceActivity.class)
                .putExtra("video_file_path", recording.getAbsolutePath());
        player = Robolectric.buildActivity(XBSurfaceActivity.class, play).setup().get();
    }

    /** The feature dialog opened for a non-VIP user; the reward ad is watched to its end. */
    private void watchRewardAd() {
        VipFeatureActivityDialog vip = Robolectric.buildActivity(VipFeatureActivityDialog.class,
                awaitStarted(VipFeatureActivityDialog.class)).setup().get();
        tap(vip.findViewById(R.id.tv_get_free_now));
        VipFeatureActivityDialog.LoadShowAdListener ad = new VipFeatureActivityDialog.LoadShowAdListener(vip);
        ad.onRewardArrived(null);
        ad.onAdClose();
        Robolectric.buildActivity(ProcessActivity.class, awaitStarted(ProcessActivity.class)).setup();
    }

    @Test
    public void denoiseKeepsTheLengthAndTheSound() {
        tap(player.findViewById(R.id.settings_button));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_ok));
        watchRewardAd();

        File out = shownOnFinish();
        assertEquals("rec-de.mp4", out.getName());
        Probe p = probe(out.getAbsolutePath());
        assertTrue(p.hasVideo && p.hasAudio);
        assertEquals(3000, p.audioDurationMs, 150);
    }

    @Test
    public void uncleVoiceFromTheListMenuLowersThePitchAndKeepsTheLength() throws Exception {
        RecyclerView list = main.findViewById(R.id.apps_list);
        await("the listed video", () -> list.getAdapter().getItemCount() == 1);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<DataSource> samples = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(sample -> {
            samples.add(sample);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        tap(list.getChildAt(0).findViewById(R.id.iv_more));
        tap(shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_menu_change_voice));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ChangeVoiceConfirmDialog);
        tap(confirm.findViewById(R.id.ll_uncle));
        assertEquals("the lolita sample on opening, then the uncle one", 2, samples.size());
        tap(confirm.findViewById(R.id.tv_ok));
        watchRewardAd();

        File out = shownOnFinish();
        Probe p = probe(out.getAbsolutePath());
        assertTrue(p.hasVideo && p.hasAudio);
        assertEquals(3000, p.audioDurationMs, 150);
        // 440 Hz six semitones down: 440 / √2
        assertEquals(311, toneHz(out), 10);
    }

    @Test
    public void denoiseOfAVideoWithoutSoundFails() {
        File silent = makeVideo(new File(recording.getParentFile(), "silent.mp4"), 2, 320, 240, false);
        ProcessActivity.Companion.goDenoise(player, VideoDataUtils.getVideoInfo2(player, silent.getAbsolutePath(), true));
        ProcessActivity process = Robolectric.buildActivity(ProcessActivity.class, awaitStarted(ProcessActivity.class)).setup().get();

        String failed = process.getString(R.string.ac_pa_front_failed);
        await("the failure", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(process.isFinishing());
        assertFalse(new File(process.getOutputPath()).exists());
    }

    /** The pitch of a pure tone, from the zero crossings of its first channel. */
    private static double toneHz(File video) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-i", video.getAbsolutePath(), "-map", "0:a",
                "-ac", "1", "-ar", "44100", "-f", "s16le", "-").start();
        byte[] pcm = p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        int crossings = 0;
        int samples = pcm.length / 2;
        short last = 0;
        for (int i = 0; i < samples; i++) {
            short s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            if ((last < 0) != (s < 0)) {
                crossings++;
            }
            last = s;
        }
        return crossings / 2.0 / (samples / 44100.0);
    }
}
