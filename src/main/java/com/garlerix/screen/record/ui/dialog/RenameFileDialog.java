/*
 * Renames a recording's file from a text field prefilled with the video's current name. On
 * confirm, the input is trimmed, slashes and backslashes become dashes, and the old extension is
 * kept. IOUtils.renameFile does the move, and its result code picks the outcome. On success, the
 * shared VideoInfo is updated, the media scanner is told the new path, the callback gets the new
 * name and the dialog closes; on any failure a toast explains it and the dialog stays open for
 * another try.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.view.ClearEditText;

import java.io.File;

public class RenameFileDialog extends BaseDialog {
   public final IEditTextCallback callback;
   /**
    * The caller passes this in and it is changed in place on success, so the caller's object sees
    * the new path and name.
    */
   public final VideoInfo videoInfo;
   public ClearEditText nameEditText;
   public TextView confirmButton;
   public TextView cancelButton;

   public RenameFileDialog(Context context, VideoInfo videoInfo, IEditTextCallback callback) {
      super(context);
      this.videoInfo = videoInfo;
      this.callback = callback;
   }

   @Override
   public int getLayoutId() {
      return R.layout.dialog_common_edit;
   }

   @Override
   public void findViews() {
      this.nameEditText = (ClearEditText)this.findViewById(R.id.et_rename);
      this.confirmButton = (TextView)this.findViewById(R.id.tv_ok);
      this.cancelButton = (TextView)this.findViewById(R.id.tv_cancel);
      this.nameEditText.setText(this.videoInfo.name);
   }

   @Override
   public void onPrepare() {
   }

   @Override
   public void bindListeners() {
      this.confirmButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            String input = RenameFileDialog.this.nameEditText.getText().toString().trim();
            Context toastContext;
            String message;
            if(TextUtils.isEmpty(input)) {
               toastContext = RenameFileDialog.this.context;
               message = UIUtils.getStringRes(R.string.rename_empty);
               XBToast.makeToast(toastContext, 0, message).show();
            } else {
               // Separators become dashes so the new name can't move the file into another folder;
               // "a/b" gives "a-b".
               String slashReplaced = input.replace("/", "-");
               String newName = slashReplaced.replace("\\", "-");
               String oldPath = RenameFileDialog.this.videoInfo.path;
               String newPath = "";
               if(!TextUtils.isEmpty(oldPath) && !TextUtils.isEmpty(newName)) {
                  try {
                     File oldFile = new File(oldPath);
                     File parentFile = oldFile.getParentFile();
                     String fileName = oldFile.getName();
                     String extension;
                     // The extension starts at the last dot, so "clip.v1.mp4" keeps ".mp4" and
                     // input "trip" becomes "trip.mp4" in the same parent folder. A name with no
                     // dot gets no extension.
                     if(fileName.contains(".")) {
                        extension = fileName.substring(fileName.lastIndexOf("."));
                     } else {
                        extension = "";
                     }

                     StringBuilder nameBuilder = new StringBuilder();
                     nameBuilder.append(newName);
                     nameBuilder.append(extension);
                     newPath = (new File(parentFile, nameBuilder.toString())).getAbsolutePath();
                  } catch (Throwable e) {
                     Logger.e("ContentValues", e.getLocalizedMessage(), e);
                  }
               }

               if(!TextUtils.isEmpty(newPath)) {
                  int result = IOUtils.renameFile(RenameFileDialog.this.videoInfo.path, newPath);
                  // A result of 200 is taken as success and 201 as a name clash; every other code
                  // gets the generic failure toast.
                  if(result == 200) {
                     RenameFileDialog.this.videoInfo.path = newPath;
                     RenameFileDialog dialog = RenameFileDialog.this;
                     // The stored name is the new base name without the extension, which matches
                     // what the callback receives.
                     dialog.videoInfo.name = newName;
                     // Scanning the new path lets the media store pick up the renamed file.
                     MediaScannerConnection.scanFile(ScrRecorderConfigManager.getInstance().context, new String[]{newPath}, null, null);
                     XBToast.makeToast(RenameFileDialog.this.context, 0, UIUtils.getStringRes(R.string.rename_success)).show();
                     if(RenameFileDialog.this.callback != null) {
                        RenameFileDialog.this.callback.onRenamed(newName);
                     }

                     RenameFileDialog.this.dismiss();
                     return;
                  }

                  if(result == 201) {
                     toastContext = RenameFileDialog.this.context;
                     message = UIUtils.getStringRes(R.string.rename_file_exists);
                     XBToast.makeToast(toastContext, 0, message).show();
                  } else {
                     toastContext = RenameFileDialog.this.context;
                     message = UIUtils.getStringRes(R.string.rename_fail);
                     XBToast.makeToast(toastContext, 0, message).show();
                  }
               } else {
                  toastContext = RenameFileDialog.this.context;
                  message = UIUtils.getStringRes(R.string.rename_fail);
                  XBToast.makeToast(toastContext, 0, message).show();
               }
            }

         }
      });
      this.cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            if(RenameFileDialog.this.callback != null) {
               RenameFileDialog.this.callback.onCancel();
            }

            RenameFileDialog.this.dismiss();
         }
      });
   }

   /**
    * Lets the caller learn whether the user cancelled or renamed; onRenamed receives the name
    * without its extension.
    */
   public interface IEditTextCallback {
      void onCancel();

      void onRenamed(String newName);
   }
}
