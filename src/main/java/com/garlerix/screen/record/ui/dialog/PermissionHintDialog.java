/*
 * Dialog shown when permissions are missing, with confirm, close and mute-record actions.
 * findViews checks the overlay and RECORD_AUDIO permissions to decide which hints and whether the
 * mute option appear. bindListeners dereferences the views findViews assigns, so findViews must
 * run first. Confirm and close forward to the optional ICallback and log a click before
 * dismissing. Mute changes the stored audio setting and resets the recorder instead.
 */
package com.garlerix.screen.record.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.permission.PermissionManager;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

public class PermissionHintDialog extends BaseDialog {


    public TextView permissionHintText;
    public TextView micHintView;
    public TextView muteButton;
    public TextView confirmButton;
    public ImageView cancelIcon;

    public final ICallback callback;

    public PermissionHintDialog(Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_permission_hint;
    }

    @Override
    public final void onPrepare() {
        // Logs a "show" event with the dialog name whenever this runs.
        XBEventUtils.logButtonClick(-1, "show", "PermissionHintDialog");
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The callback is optional; the event log and dismiss happen either way.
                if (callback != null) {
                    callback.onConfirm();
                }
                XBEventUtils.logButtonClick(-1, "ok", "PermissionHintDialog");
                dismiss();
            }
        });
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                XBEventUtils.logButtonClick(-1, "no", "PermissionHintDialog");
                dismiss();
            }
        });
        muteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                Logger.d("PermissionHintDialog", "静音录制");
                // This path stores a new audio type and resets the recorder without calling the
                // callback, so the caller receives neither onConfirm nor onCancel.
                ScrSettingDataHelper.getInstance().setAudioType(100);
                XBEventUtils.logButtonClick(-1, "mute_record", "PermissionHintDialog");
                ScrRecorderSDK.reset();
                dismiss();
            }
        });
    }

    @Override
    public final void findViews() {
        TextView titleText = findViewById(R.id.tv_title);
        TextView contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_ok);
        cancelIcon = findViewById(R.id.iv_close);
        permissionHintText = findViewById(R.id.tv_permission_hint);
        micHintView = findViewById(R.id.tv_mic_hint);
        muteButton = findViewById(R.id.tv_mute_record);


        PermissionManager permissionManager = PermissionManager.getInstance();
        boolean unGrantedFloat = !permissionManager.hasFloatWindowPermission(context);
        boolean unGrantedAudio = !permissionManager.hasPermission(context, Manifest.permission.RECORD_AUDIO);
        // Both flags are negations, so this branch means the overlay permission is granted: the
        // permission hint is hidden and the mute option is shown; otherwise the reverse.
        if (!unGrantedFloat) {
            permissionHintText.setVisibility(View.GONE);
            muteButton.setVisibility(View.VISIBLE);
        } else {
            permissionHintText.setVisibility(View.VISIBLE);
            muteButton.setVisibility(View.GONE);
        }

        // The microphone hint is independent of the overlay check and appears whenever
        // RECORD_AUDIO is not granted.
        if (unGrantedAudio) {
            micHintView.setVisibility(View.VISIBLE);
        } else {
            micHintView.setVisibility(View.GONE);
        }

    }

}
