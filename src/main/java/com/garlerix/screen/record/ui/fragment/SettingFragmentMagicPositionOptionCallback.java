/*
 * Stores the chosen magic position in ScrSettingDataHelper and in preferences, then shows its
 * title on the fragment's magic-position label.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.SharePrefHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;

class SettingFragmentMagicPositionOptionCallback implements IOptionDialogCallback
{
    public final SettingFragment owner;

    @Override
    public void onItemSelected(ItemCore core)
    {
        if (core != null)
        {
            ScrSettingDataHelper helper = ScrSettingDataHelper.getInstance();
            int magicPosition = core.id;
            // Only ids of zero or more are saved, under "rec_magic_position". The title is shown
            // in either case, so a negative id changes the label but not the saved value.
            if (magicPosition >= 0)
            {
                helper.magicPosition = magicPosition;
                SharePrefHelper.getInstance().putInt(helper.magicPosition, "rec_magic_position");
            }
            owner.tvMagicPosition.setText(core.title);
        }
    }

    public SettingFragmentMagicPositionOptionCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
