/*
 * Shows a screenshot preview dialog whose image and success flag come from static fields, not from
 * the launching intent. initData2 binds the view fields, and initView fills those views and wires
 * the listeners. When the save succeeded, the confirm button opens the gallery image list before
 * closing; otherwise it only closes. onNewIntent reruns initView so a reused dialog picks up the
 * current static values. A checkbox toggles a local flag that onDestroy writes back to the shared
 * screenshot-preview setting.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.BaseDialogActivity;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.utils.XBEventUtils;

public class PreviewImageDialog extends BaseDialogActivity {
    /**
     * Static fields shared across instances; when null, initView leaves the image view unchanged.
     */
    public static Bitmap previewBitmap = null;
    public static boolean previewSuccess = false;

    public ImageView previewImage, closeButton;
     public TextView confirmButton;
    public LinearLayout checkLayout;
    public ImageView checkBox;
    /**
     * Starts false for each instance, and onDestroy stores its inverse, so leaving the box
     * untouched records the preview as enabled.
     */
    public boolean previewDisabled = false;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_preview_image_layout;
    }

    @Override
    public final void initView() {
        if (previewBitmap != null) {
            previewImage.setImageBitmap(previewBitmap);
        }

        if (previewSuccess) {
                confirmButton.setText(UIUtils.getStringRes(R.string.recorder_preview_image_dialog_view));
            } else {
                confirmButton.setText(UIUtils.getStringRes(R.string.recorder_preview_image_dialog_ok));
        }
         
        checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox selected state mirrors the flag, so a tick means the preview is
                // disabled.
                previewDisabled = !previewDisabled;
                checkBox.setSelected(previewDisabled);
            }
        });

        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
                XBEventUtils.logButtonClick(-1, "iv_close", "PreviewImageDialog");
            }
        });

        confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When the screenshot was saved the confirm button opens the gallery image list; otherwise it only
                // closes the dialog.
                if (previewSuccess) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("vnd.android.cursor.dir/image");
                    // NEW_TASK lets the gallery open in its own task, separate from this dialog's.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Any failure to start the viewer, such as no matching activity, is swallowed
                    // so the dialog still finishes below.
                    try {
                        startActivity(intent);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                finish();
                XBEventUtils.logButtonClick(-1, "iv_ok", "PreviewImageDialog");
            }
        });
        XBEventUtils.logButtonClick(-1, "show", "PreviewImageDialog");
    }

    @Override
    public final void initData2() {
        previewImage = this.<ImageView>findViewById(R.id.iv_cover_image);
        closeButton = this.<ImageView>findViewById(R.id.iv_close);
        confirmButton = this.<TextView>findViewById(R.id.btn_sure);
        checkLayout = this.<LinearLayout>findViewById(R.id.layout_check);
        checkBox = this.<ImageView>findViewById(R.id.iv_checkbox);
        outsideTouchClose = true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebinds text and listeners from the current static fields; each call replaces the
        // previous listeners and logs another show event.
        initView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Persist the screenshot preview switch only when it changed
        ScrSettingDataHelper settingHelper = ScrSettingDataHelper.getInstance();
        boolean previewEnabled = !previewDisabled;
        // Writes to preferences only when the value actually differs from the in-memory setting,
        // which is updated first so both stay equal.
        if (settingHelper.screenshotPreviewEnabled != previewEnabled) {
            settingHelper.screenshotPreviewEnabled = previewEnabled;
            SharePrefHelper.getInstance().putBoolean("rec_switch_screenshot_preview", settingHelper.screenshotPreviewEnabled);
        }
    }
}
