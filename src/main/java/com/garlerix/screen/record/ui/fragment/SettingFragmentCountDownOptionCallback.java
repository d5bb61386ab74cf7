/*
 * Stores the chosen count-down option in ScrSettingDataHelper and in preferences, then shows its
 * title on the fragment's count-down label.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;

class SettingFragmentCountDownOptionCallback implements IOptionDialogCallback
{
    public final SettingFragment owner;

    @Override
    public void onItemSelected(ItemCore core)
    {
        if (core != null)
        {
            ScrSettingDataHelper helper = ScrSettingDataHelper.getInstance();
            int id = core.id;
            // Only ids of zero or more are saved, under "rec_count_down". The title below is shown
            // in either case, so a negative id changes the label but not the saved value.
            if (id >= 0)
            {
                helper.countDown = id;
                SharePrefHelper.getInstance().putInt(helper.countDown, "rec_count_down");
            }
            owner.tvCountDown.setText(core.title);
        }
    }

    public SettingFragmentCountDownOptionCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
