/*
 * Guide dialog for crop recording with three actions and a checkbox. Tapping the checkbox row
 * toggles the checked flag and mirrors it on the check box's selected state. The close and
 * settings buttons ignore that flag. The never-show button saves it through CropRecorderManager
 * before dismissing.
 */
package com.garlerix.screen.record.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.croprecord.CropRecorderManager;
import com.garlerix.screen.record.utils.ScrUtils;

public class CropRecordGuideDialog extends BaseDialog {

    public TextView settingsButton;
    public TextView neverShowButton;
    public ImageView closeButton;
    public LinearLayout checkboxContainer;
    public ImageView checkBox;
    /**
     * Starts false, so the box begins unselected; only the checkbox row changes it.
     */
    public boolean checked;

    /**
     * Built with an Activity, which the settings button's cast of context to Activity needs.
     */
    protected CropRecordGuideDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_crop_record_guide;
    }

    @Override
    public final void findViews() {
        neverShowButton = findViewById(R.id.tv_cancel_button);
        settingsButton = findViewById(R.id.tv_confirm_button);
        closeButton = findViewById(R.id.iv_close);
        checkboxContainer = findViewById(R.id.fl_typing_denied_container);
        checkBox = findViewById(R.id.iv_check_box);
    }

    @Override
    public final void bindListeners() {
        checkboxContainer.setOnClickListener(view -> {
            checked = !checked;
            checkBox.setSelected(checked);
        });
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                CropRecordGuideDialog.this.dismiss();

            }
        });
        settingsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Opens the settings screen and closes the guide without saving the checkbox
                // state.
                ScrUtils.openSettings((Activity) context);
                CropRecordGuideDialog.this.dismiss();
            }
        });
        neverShowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // 记录不再展示
                CropRecorderManager.getInstance().setShowCropRecordGuideEnable(!checked);
                CropRecordGuideDialog.this.dismiss();
            }
        });
    }
}
