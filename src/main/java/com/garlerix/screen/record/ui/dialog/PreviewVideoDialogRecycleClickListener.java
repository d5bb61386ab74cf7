/*
 * Handles the recycle action on a video preview. A debounced click records the previewed file's
 * path with ClearCacheManager and shows a short toast. It then posts an UpdateVideoEvent on the
 * default EventBus and finishes the preview.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;
import android.widget.Toast;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;

import org.greenrobot.eventbus.EventBus;

class PreviewVideoDialogRecycleClickListener extends DebouncingOnClickListener {
   public final PreviewVideoDialog dialog;

   public PreviewVideoDialogRecycleClickListener(PreviewVideoDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void doClick(View view) {
      ClearCacheManager.addCachePath(this.dialog.filePath);
      XBToast.makeToast(this.dialog, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.record_moved_to_recycle)).show();
      // Every subscriber to UpdateVideoEvent receives it before the preview closes.
      EventBus.getDefault().post(new UpdateVideoEvent());
      this.dialog.finish();
   }
}
