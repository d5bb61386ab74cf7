/*
 * Shows a bottom sheet of recording definition options and tracks which one is chosen. The
 * constructor fills the header, drops options the screen height cannot support, and builds one row
 * per remaining item, checking the row whose id matches the data's selected type. Tapping a row
 * saves that definition at once through ScrSettingDataHelper and moves the check mark. Confirming
 * also calls updateCustomDefinition, and both confirming and cancelling report the current
 * selection to the callback. The row with id 101 gets a more button that opens a
 * DefinitionSettingDialog for custom values.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.era.common.base.BottomDialogBase;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.settings.UMVipSettingsManager;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;
import com.garlerix.screen.record.utils.ScrUtils;

import java.util.Set;

public class DefinitionOptionDialog<T> extends BottomDialogBase {

    public final IOptionDialogCallback callback;
    public final LinearLayout optionContainer;
    public final LayoutInflater inflater;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView confirmButton;
    /**
     * Kept in a field so the row setup can read selectedType.
     */
    public final CommonOptionDialog.CommonData data;
    /**
     * The checked row's icon and item, kept so a later tap can uncheck the previous icon and
     * report the current item. Both stay null if no option matches the selected type and nothing
     * is tapped.
     */
    public volatile ImageView selectedIcon;
    public volatile ItemCore selectedItem;

    public DefinitionOptionDialog(Context context, CommonOptionDialog.CommonData data, IOptionDialogCallback callback) {
        super(context);
        this.callback = callback;
        if (data == null || data.options == null || data.options.size() <= 0) {
            dismiss();
        }
        this.data = data;
        optionContainer = findViewById(R.id.ll_option_container);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        confirmButton = findViewById(R.id.tv_confirm_button);
        inflater = LayoutInflater.from(this.context);
        // Touching outside or pressing back cancels the dialog, which runs the cancel listener
        // below, so closing the sheet still reports the last checked item.
        setCanceledOnTouchOutside(true);
        setCancelable(true);


        titleView.setText(data.title);
        if (TextUtils.isEmpty(data.subtitle)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(data.subtitle);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateCustomDefinition runs only on this path, not on cancel. The sheet is
                // dismissed before the callback runs, and selectedItem may be null if no row was
                // ever checked.
                ScrSettingDataUtils.updateCustomDefinition();
                dismiss();
                if (callback != null) { // 返回选择了哪个
                    callback.onItemSelected(selectedItem);
                }
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancel reports the same selectedItem as confirm; the definition was already
                // saved by the row tap, so cancelling does not undo it.
                if (callback != null) { // 返回选择了哪个
                    callback.onItemSelected(selectedItem);
                }
            }
        });
        for (ItemCore core : (Set<ItemCore>) data.options) {
            if (core == null) continue;
            // 隐藏当前屏幕高度不支持的清晰度
            int screenHeight = ScrUtils.getScreenHeight();
            if (screenHeight > 0 && screenHeight < 1080) {
                if (screenHeight >= 720) {
                    if (core.id == 2) {
                        Logger.info("DefinitionOptionDialog", "initData() 清晰度不支持，隐藏");
                        continue;
                    }
                } else {
                    if (core.id == 2 || core.id == 1) {
                        Logger.info("DefinitionOptionDialog", "initData() 清晰度不支持，隐藏");
                        continue;
                    }
                }
            }
            // Rows are inflated without a parent and attached by addView at the end of the loop.
            View itemView = inflater.inflate(R.layout.item_common_option, null);
            TextView titleView = itemView.findViewById(R.id.tv_item_title);
            TextView subtitleView = itemView.findViewById(R.id.tv_item_subtitle);
            ImageView icon = itemView.findViewById(R.id.iv_icon);
            titleView.setText(core.title);
            if (TextUtils.isEmpty(core.desc)) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(core.desc);
            }
            // The initial check state comes from the data; if two items share the selected id, the
            // later one ends up in selectedIcon and selectedItem.
            if (this.data.selectedType == core.id) {
                icon.setImageResource(R.drawable.radio_button_checked);
                selectedIcon = icon;
                selectedItem = core;
            } else {
                icon.setImageResource(R.drawable.radio_button_unchecked);
            }
            TextView moreButton = itemView.findViewById(R.id.setting_more_btn);
            moreButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // When the setting dialog reports a change, the text goes into this row's
                    // subtitle view. Only the text changes, so a subtitle hidden above stays
                    // hidden.
                    DefinitionSettingDialog.IDefinitionSettingCallback settingCallback = new DefinitionSettingDialog.IDefinitionSettingCallback() {
                        @Override
                        public void onSettingChanged(String currentConfig) {
                            TextView subtitleView = itemView.findViewById(R.id.tv_item_subtitle);
                            subtitleView.setText(currentConfig);
                        }
                    };
                    // 清晰度参数
                    DefinitionSettingDialog definitionSettingDialog = new DefinitionSettingDialog(DefinitionOptionDialog.this.context);
                    // Starting values are set before loadSettings runs, and every view field and
                    // listener of the setting dialog is assigned here, before show.
                    definitionSettingDialog.height = 720;
                    definitionSettingDialog.bitrate = 4;
                    definitionSettingDialog.fps = 30;
                    definitionSettingDialog.callback = settingCallback;
                    definitionSettingDialog.setCanceledOnTouchOutside(true);
                    definitionSettingDialog.setCancelable(true);
                    TextView settingTitleView = definitionSettingDialog.findViewById(R.id.tv_title);
                    definitionSettingDialog.definitionText = definitionSettingDialog.findViewById(R.id.tv_resolution_value);
                    definitionSettingDialog.bitrateText = definitionSettingDialog.findViewById(R.id.tv_bitrate_value);
                    definitionSettingDialog.fpsText = definitionSettingDialog.findViewById(R.id.tv_frame_rate_value);
                    definitionSettingDialog.vipTipView = definitionSettingDialog.findViewById(R.id.tv_vip_tip);
                    definitionSettingDialog.definitionSeekBar = definitionSettingDialog.findViewById(R.id.sb_resolution);
                    definitionSettingDialog.bitrateSeekBar = definitionSettingDialog.findViewById(R.id.sb_bitrate);
                    definitionSettingDialog.fpsSeekBar = definitionSettingDialog.findViewById(R.id.sb_frame_rate);
                    definitionSettingDialog.confirmButton = definitionSettingDialog.findViewById(R.id.tv_confirm_button);
                    definitionSettingDialog.cancelButton = definitionSettingDialog.findViewById(R.id.tv_cancel_button);
                    // The VIP tip shows only when isEnableDefinitionSettings returns true.
                    definitionSettingDialog.vipTipView.setVisibility(UMVipSettingsManager.getInstance().isEnableDefinitionSettings() ? View.VISIBLE : View.GONE);
                    definitionSettingDialog.confirmButton.setOnClickListener(new DefinitionSettingDialogConfirmClickListener(definitionSettingDialog));
                    definitionSettingDialog.cancelButton.setOnClickListener(new DefinitionSettingDialogCancelClickListener(definitionSettingDialog));
                    definitionSettingDialog.definitionSeekBar.setOnSeekBarChangeListener(new DefinitionSettingDialogHeightSeekBarListener(definitionSettingDialog));
                    definitionSettingDialog.bitrateSeekBar.setOnSeekBarChangeListener(new DefinitionSettingDialogBitrateSeekBarListener(definitionSettingDialog));
                    definitionSettingDialog.fpsSeekBar.setOnSeekBarChangeListener(new DefinitionSettingDialogFpsSeekBarListener(definitionSettingDialog));
                    definitionSettingDialog.loadSettings();
                    definitionSettingDialog.show();
                }
            });
            // Only the option with id 101 exposes the more button; all others hide it.
            if (core.id == 101) {
                moreButton.setVisibility(View.VISIBLE);
            } else {
                moreButton.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved immediately on tap, before any confirm, so the stored definition
                    // follows the last tapped row.
                    ScrSettingDataHelper.getInstance().setDefinition(core.id);
                    if (selectedIcon != null) {
                        selectedIcon.setImageResource(R.drawable.radio_button_unchecked);
                    }
                    // 设置选中Icon
                    ImageView icon = view.findViewById(R.id.iv_icon);
                    // view is the tapped row, so this finds that row's own icon.
                    icon.setImageResource(R.drawable.radio_button_checked);
                    selectedIcon = icon;
                    selectedItem = core;
                }
            });
            optionContainer.addView(itemView);
        }
    }

    /**
     * The layout must contain the ids the constructor looks up, or findViewById returns null and
     * the setup lines fail.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_definition_option;
    }


}
