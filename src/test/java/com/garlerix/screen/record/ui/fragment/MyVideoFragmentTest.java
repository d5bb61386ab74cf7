package com.garlerix.screen.record.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.MainActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.ui.VideoManagerActivity;
import com.garlerix.screen.record.ui.WiFiShareActivity;
import com.garlerix.screen.record.ui.XBSurfaceActivity;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.TestVideos;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** The video tab: list, play, batch entry, and the item menu (rename, save, recycle bin, delete, share, details). */
@RunWith(RobolectricTestRunner.class)
public class MyVideoFragmentTest {
    private MainActivity activity;
    private RecyclerView list;
    private File older;
    private File newer;

    @Before
    public void setUp() throws Exception {
        TestVideos.consent();
        long now = System.currentTimeMillis();
        older = TestVideos.make("older.mp4", 2, now - 60_000);
        newer = TestVideos.make("newer.mp4", 3, now - 1_000);
        MyVideoFragment.videoList.clear(); // the list a fresh process starts with
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.apps_list);
        // Test methods share the app's singletons: wait for this test's files, not an earlier scan.
        TestVideos.waitFor(() -> videos() == 2 && MyVideoFragment.videoList.get(0).path.equals(newer.getAbsolutePath()));
    }

    /** Video rows in the list (the list also holds an empty ad row from the third place on). */
    private static long videos() {
        return MyVideoFragment.videoList.stream().filter(v -> !v.loaded).count();
    }

    private View row(int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's "more" menu and taps the entry with that id. */
    private void menu(int row, int entry) {
        TestVideos.tap(row(row).findViewById(R.id.iv_more));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestVideos.tap(popup.getContentView().findViewById(entry));
    }

    @Test
    public void listsNewestFirstWithDurationSizeAndCover() throws Exception {
        assertEquals("newer", text(row(0), R.id.tv_title));
        assertEquals("older", text(row(1), R.id.tv_title));
        assertEquals("00:03", text(row(0), R.id.tv_date));
        assertEquals("00:02", text(row(1), R.id.tv_date));
        assertEquals(ScrUtils.formatFileSize(newer.length()), text(row(0), R.id.tv_size));
        File cover = new File(ScrUtils.getCoverDir(activity), "newer.mp4.jpg");
        TestVideos.waitFor(cover::exists);
    }

    @Test
    public void tapOpensPlayer() {
        TestVideos.tap(row(0).findViewById(R.id.cv));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(XBSurfaceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), started.getStringExtra("video_file_path"));
    }

    @Test
    public void longPressOpensBatchManager() {
        assertTrue(row(0).findViewById(R.id.cv).performLongClick());
        assertEquals(VideoManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void renameFromMenuRenamesFileKeepingExtension() throws Exception {
        menu(1, R.id.ll_menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_rename)).setText("trip/day1");
        TestVideos.tap(dialog.findViewById(R.id.tv_ok));
        File renamed = new File(older.getParentFile(), "trip-day1.mp4");
        assertTrue(renamed.exists());
        assertFalse(older.exists());
        assertFalse(dialog.isShowing());
        assertEquals("trip-day1", text(row(1), R.id.tv_title));
    }

    @Test
    public void renameToExistingNameKeepsBothFiles() {
        menu(1, R.id.ll_menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_rename)).setText("newer");
        TestVideos.tap(dialog.findViewById(R.id.tv_ok));
        assertTrue(older.exists());
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rename_file_exists), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moveToRecycleBinDropsRowButKeepsFile() {
        menu(0, R.id.ll_menu_recycle);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(ClearCacheManager.containsCachePath(newer.getAbsolutePath()));
        assertTrue(newer.exists());
        assertEquals(1, videos());
        assertEquals("older", text(row(0), R.id.tv_title));
    }

    @Test
    public void deleteFromMenuRemovesFileForGood() {
        menu(0, R.id.ll_menu_delete);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertFalse(newer.exists());
        assertEquals(1, videos());
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveFromMenuCopiesIntoAlbum() throws Exception {
        ByteArrayOutputStream album = TestVideos.album();
        menu(0, R.id.ll_menu_save);
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        TestVideos.waitFor(() -> activity.getString(R.string.the_recorded_video_has_been_saved_to_album).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(newer.length(), album.size());
    }

    @Test
    public void saveDialogOpensWifiShareAsking() {
        TestVideos.tap(row(0).findViewById(R.id.iv_save));
        TestVideos.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wifi_share));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WiFiShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("key_status_open", started.getStringExtra("key_default_status"));
    }

    @Test
    public void detailsShowNameDurationAndResolution() {
        menu(0, R.id.ll_menu_detail);
        String details = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.v_message)).getText().toString();
        assertTrue(details, details.contains("newer") && details.contains("00:00:03") && details.contains("160x120"));
    }

    @Test
    public void shareHandsContentUriToChooser() {
        menu(0, R.id.ll_menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(uri);
        assertEquals("content", uri.getScheme());
        assertEquals("com.garlerix.screen.record.scr.sdk.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/newer.mp4"));
        assertEquals("video/mp4", activity.getContentResolver().getType(uri)); // ScrSdkProvider resolves it to the file
    }
}
