/*
 * Shows a modal saving indicator with an optional message and a cancel button. Back and outside
 * touches can't close it; it closes through the cancel button, a direct dismiss call or the
 * timeout task. Its views are bound in onPrepare.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;

public class SaveLoadingDialog extends BaseDialog {
   public final Handler handler;
   /**
    * When run on the main-thread handler, this task logs and dismisses the dialog.
    */
   public final Runnable timeoutRunnable;
   public final String message;
   public TextView messageView;
   public TextView cancelButton;

   public SaveLoadingDialog(Context context, String message) {
      super(context);
      this.handler = new Handler(Looper.getMainLooper());
      this.timeoutRunnable = new Runnable() {
         @Override
         public void run() {
            Logger.d("SaveLoadingDialog", "initData() 超时，自动关闭");
            SaveLoadingDialog.this.dismiss();
         }
      };
      this.message = message;
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_save_loading;
   }

   @Override
   public void dismiss() {
      super.dismiss();
      Logger.d("SaveLoadingDialog", "dismiss() called;");
      // Removing any pending post of the timeout task keeps it from running again after the dialog
      // has already closed.
      this.handler.removeCallbacks(this.timeoutRunnable);
   }

   @Override
   public void show() {
      super.show();
      Logger.d("SaveLoadingDialog", "show() called;");
   }

   @Override
   public void onPrepare() {
      this.messageView = (TextView)this.findViewById(R.id.tv_loading_message);
      this.cancelButton = (TextView)this.findViewById(R.id.tv_loading_cancel);
      String text = this.message;
      // A null or empty message leaves the layout's own text in place.
      if(!TextUtils.isEmpty(text)) {
         this.messageView.setText(text);
      }

      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      this.cancelButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            SaveLoadingDialog.this.dismiss();
         }
      });
   }
}
