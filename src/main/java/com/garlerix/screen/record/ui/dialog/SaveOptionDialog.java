/*
 * Adds a Wi-Fi share entry to the ConfirmDialog layout, while the base class keeps handling the
 * title, content and callback. Tapping the entry starts WiFiShareActivity and closes this dialog.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.ICallback;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ui.WiFiShareActivity;

public class SaveOptionDialog extends ConfirmDialog {
   public static final int DEFAULT_VALUE = 0;

   public SaveOptionDialog(Context context, String title, String content, ICallback callback) {
      super(context, title, content, callback);
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_save_option;
   }

   @Override
   public void findViews() {
      super.findViews();
      ((TextView)this.findViewById(R.id.tv_wifi_share)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            SaveOptionDialog dialog = SaveOptionDialog.this;
            Context dialogContext = dialog.context;
            Intent intent = new Intent(dialogContext, WiFiShareActivity.class);
            // The activity receives "key_status_open" under "key_default_status" as its starting
            // status.
            intent.putExtra("key_default_status", "key_status_open");
            dialogContext.startActivity(intent);
            // The dialog is dismissed only after the start request has been made through the same
            // context.
            dialog.dismiss();
         }
      });
   }
}
