/*
 * On confirm, this dialog callback redraws the fragment's auto-stop summary from AutoStopManager's
 * current limits. Cancel does nothing.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.listener.ICallback;

class SettingFragmentAutoStopCallback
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
        owner.updateAutoStopText();
    }

    public SettingFragmentAutoStopCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
