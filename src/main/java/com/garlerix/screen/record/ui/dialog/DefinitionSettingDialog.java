/*
 * Bottom-sheet dialog for choosing a recording height, frame rate and bitrate with three seek
 * bars, where each bar's progress is an index into a value table. loadSettings reads the stored
 * "height#fps#bitrate" string and falls back to the default when it does not split into three
 * parts. It then places the bars and labels from the parsed values. The listener classes in this
 * package write the public height, fps and bitrate fields and the labels as the bars move, and the
 * confirm listener saves them. loadSettings dereferences the bars and labels, so those fields must
 * be assigned before it is called.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.BottomDialogBase;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrDefinitionCompatHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;

public class DefinitionSettingDialog extends BottomDialogBase {

    /**
     * Current selection, shared with the seek bar listeners and the confirm and cancel listeners,
     * which format or store it.
     */
    public int height;
    public int fps;
    public int bitrate;

    public SeekBar definitionSeekBar;
    public SeekBar fpsSeekBar;
    public SeekBar bitrateSeekBar;

    public TextView definitionTitleText;
    public TextView fpsTitleText;
    public TextView bitrateTitleText;

    public TextView definitionText;
    public TextView fpsText;
    public TextView bitrateText;

    public TextView vipTipView;
    public TextView confirmButton;
    public TextView cancelButton;

    /**
     * Progress i of the fps bar maps to fpsValues[i], and progress i of the bitrate bar to
     * bitrateValues[i]; for example, fps progress 3 gives 30.
     */
    public static final int[] fpsValues = {15, 20, 25, 30, 40, 50, 60, 90, 120};
    public static final int[] bitrateValues = {1, 2, 4, 6, 8, 10, 12, 14, 16, 20, 24, 28, 32, 40, 50, 60};

    public IDefinitionSettingCallback callback;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_definition_setting;
    }

    public final void loadSettings() {
        // The default string is used both when the key is missing and, below, when the stored
        // value has the wrong shape.
        String definitionStr = SharePrefHelper.getInstance2().getString("key_definition_custom"
                , (String) ScrSettingDataUtils.defaultDefinition.value);
        String[] definitionArr = definitionStr.split("#");
        // A stored string such as "1080#30" splits into two parts and is replaced by the default's
        // three parts.
        if (definitionArr == null || definitionArr.length != 3) {
            //数据校验失败
            Logger.d("DefinitionSettingDialog", "getDefinition() 数据校验失败，使用默认的1080#30#8");
            definitionArr = ((String) ScrSettingDataUtils.defaultDefinition.value).split("#");
        }
        // Each part is parsed on its own, so a bad part such as "abc" leaves only that field at
        // its previous value while the others still update.
        try {
            height = Integer.parseInt(definitionArr[0]);
        } catch (Throwable e) {
            Logger.e("DefinitionSettingDialog", e.getLocalizedMessage(), e);
        }
        try {
            fps = Integer.parseInt(definitionArr[1]);
        } catch (Throwable e) {
            Logger.e("DefinitionSettingDialog", e.getLocalizedMessage(), e);
        }
        try {
            bitrate = Integer.parseInt(definitionArr[2]);
        } catch (Throwable e) {
            Logger.e("DefinitionSettingDialog", e.getLocalizedMessage(), e);
        }
        // A value missing from its table maps to progress 0 through indexOf, so the bar can sit on
        // the first entry while the label shows the parsed value.
        definitionSeekBar.setProgress(indexOf(ScrDefinitionCompatHelper.supportedHeights, height));
        fpsSeekBar.setProgress(indexOf(fpsValues, fps));
        bitrateSeekBar.setProgress(indexOf(bitrateValues, bitrate));
        definitionText.setText(height + "P");
        fpsText.setText(fps + "FPS");
        bitrateText.setText(bitrate + "Mbps");
    }

    /**
     * Linear search for the first index holding targetValue, returning 0 for an empty array or no
     * match; for example, indexOf(fpsValues, 60) is 6 and indexOf(fpsValues, 35) is 0.
     */
    public static int indexOf(int[] srcValues, int targetValue) {
        if (srcValues.length <= 0) {
            return 0;
        }
        for (int i = 0; i < srcValues.length; i++) {
            int currentValue = srcValues[i];
            if (currentValue == targetValue) {
                return i;
            }
        }
        return 0;
    }

    public DefinitionSettingDialog(Context context) {
        super(context);
    }

    /**
     * Receives a formatted description of height, fps and bitrate after confirm or cancel.
     */
    public interface IDefinitionSettingCallback {
        void onSettingChanged(String definitionStr);
    }
}
