/*
 * Handles a pick from the orientation option dialog. A non-negative item id becomes the recorder's
 * video orientation in the shared settings helper and is saved to shared preferences. The item's
 * title is then shown in the fragment's orientation label.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;

class SettingFragmentOrientationOptionCallback implements IOptionDialogCallback {
   public final SettingFragment fragment;

   public SettingFragmentOrientationOptionCallback(SettingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemSelected(ItemCore core) {
      // A null item is ignored, and neither the setting nor the label changes.
      if (core != null) {
         ScrSettingDataHelper helper = ScrSettingDataHelper.getInstance();
         int orientation = core.id;
         // A negative id skips storing, but the label below still takes the title. For example, id
         // 1 is saved under rec_video_orientation, while id -1 leaves the stored value as it was.
         if (orientation >= 0) {
            helper.videoOrientation = orientation;
            SharePrefHelper.getInstance().putInt(helper.videoOrientation, "rec_video_orientation");
         }

         this.fragment.tvOrientation.setText(core.title);
      }
   }
}
