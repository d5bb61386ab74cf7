package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.listener.ICallback;

/**
 * Refreshes the auto-stop summary after the dialog is confirmed.
 */
class SettingFragmentClosure17
        implements ICallback
{
    public final SettingFragment owner;

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        // Reads the updated values back from AutoStopManager.
        owner.updateAutoStopText();
    }

    public SettingFragmentClosure17(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
