/*
 * Routes float menu item clicks to recorder SDK actions and reports each recognised click as an
 * event through XBEventUtils, then schedules a follow-up ActionRunnable after every click.
 */
package com.garlerix.screen.record.recorder.helper;

import android.os.Handler;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.ui.view.FloatMenuView;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;

import org.json.JSONObject;

public class XBFloatMenuViewHelper implements IScrRecorderListener, FloatMenuView.ClickMenuListener {

    public static final class Singleton {
    }

    public interface ICallback {

    }

    @Override
    public void onStatusChanged(ScrRecorderStatus status, long duration, File saveFile, JSONObject jsonObject) {

    }

    @Override
    public void onMenuItemClick(int id) {
        // Stays null for ids that match no item, so unknown ids report nothing.
        String action = null;
        if (id == R.id.view_start) {
            ScrRecorderSDK.reset();
            action = "xb_start";
        } else if (id == R.id.view_pause) {
            ScrRecorderSDK.pauseRecording();
            action = "xb_pause";
        } else if (id == R.id.view_resume) {
            ScrRecorderSDK.resumeRecording();
            action = "xb_resume";
        } else if (id == R.id.view_stop) {
            ScrRecorderSDK.stopRecording();
            action = "xb_stop";
        } else if (id == R.id.view_screen_shot) {
            // 异步执行
            new Handler().postDelayed(() -> ScrRecorderManager.getInstance().startScreenShot(), 500);
            // The screenshot runs 500 ms later on the calling thread's looper, so the event is
            // logged before it starts.
            action = "xb_screen_shot";
        } else if (id == R.id.view_go_main) {
            // Going to the main screen only reports the event; no SDK call is made here.
            action = "xb_goto_main";
        }
        // 只有点中菜单项时才上报
        if (action != null) {
            XBEventUtils.logFloatMenuView(action);
        }

        // Posted after every click, recognised or not, 100 ms later on the calling thread's
        // looper, so it runs before a screenshot queued 500 ms out; new Handler() needs a looper
        // on this thread.
        new Handler().postDelayed(new ActionRunnable(3, this), 100);
    }

}
