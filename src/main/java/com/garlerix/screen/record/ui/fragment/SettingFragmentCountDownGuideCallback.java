/*
 * An ICallback whose confirm and cancel methods are both empty, so either dialog choice does
 * nothing.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.listener.ICallback;

class SettingFragmentCountDownGuideCallback implements ICallback
{
    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
    }

    public SettingFragmentCountDownGuideCallback()
    {
        super();
    }
}
