/*
 * Copies the chosen definition's title and description into the fragment's two definition labels
 * and ignores a null choice. It saves nothing itself.
 */
package com.garlerix.screen.record.ui.fragment;

import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;

class SettingFragmentDefinitionOptionCallback implements IOptionDialogCallback
{
    public final SettingFragment owner;

    @Override
    public void onItemSelected(ItemCore core)
    {
        if (core != null)
        {
            owner.tvDefinition.setText(core.title);
            owner.tvDefinitionDesc.setText(core.desc);
        }
    }

    public SettingFragmentDefinitionOptionCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
