/*
 * Guides the user after a recording error by adding three actions on top of ConfirmDialog. Reset
 * restores audio defaults after a second confirmation, feedback opens the feedback screen, and
 * definition lets the user pick a new definition. All wiring happens in findViews, after the base
 * class has bound its own views.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;
import com.garlerix.screen.record.utils.ScrUtils;

public class RecorderErrorGuideDialog extends ConfirmDialog {
   public static final int DEFAULT_VALUE = 0;
   public TextView resetButton;
   public TextView feedbackButton;
   public TextView definitionButton;

   /**
    * Builds the base dialog with no title, content or callback; the buttons are this dialog's own.
    */
   public RecorderErrorGuideDialog(Context context) {
      super(context, (String)null, (String)null, (ICallback)null);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_recorder_error_guide;
   }

   @Override
   public void findViews() {
      // This runs first so the base ConfirmDialog binds its views before this layout's extra
      // buttons are looked up.
      super.findViews();
      this.resetButton = (TextView)this.findViewById(R.id.tv_error_retry);
      this.feedbackButton = (TextView)this.findViewById(R.id.tv_error_ok);
      this.definitionButton = (TextView)this.findViewById(R.id.tv_error_definition);
      // The listener is debounced so a quick double tap opens only one confirmation.
      this.resetButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            (new ConfirmDialog(RecorderErrorGuideDialog.this.context, UIUtils.getStringRes(R.string.record_reset_audio_title), UIUtils.getStringRes(R.string.record_reset_audio_content), new ICallback() {
               @Override
               public void onCancel() {
               }

               @Override
               public void onConfirm() {
                  // Only the confirm path resets the audio defaults; cancelling the confirmation
                  // leaves settings unchanged. A toast duration of 0 is Toast.LENGTH_SHORT.
                  ScrSettingDataHelper.getInstance().resetAudioDefaults();
                  XBToast.makeToast(RecorderErrorGuideDialog.this.context, 0, UIUtils.getStringRes(R.string.record_reset_audio_done)).show();
               }
            })).show();
         }
      });
      this.feedbackButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            ScrUtils.openFeedback();
         }
      });
      this.definitionButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            (new DefinitionOptionDialog<>(RecorderErrorGuideDialog.this.context, ScrSettingDataUtils.getDialogData("dialog_definition"), new IOptionDialogCallback() {
               @Override
               public void onItemSelected(ItemCore core) {
                  // The confirmation toast appears only when a non-null item is passed back.
                  if(core != null) {
                     XBToast.makeToast(RecorderErrorGuideDialog.this.context, 0, UIUtils.getStringRes(R.string.record_definition_changed)).show();
                  }

               }
            })).show();
         }
      });
   }
}
