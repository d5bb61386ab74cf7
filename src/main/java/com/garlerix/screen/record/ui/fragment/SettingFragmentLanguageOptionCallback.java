/*
 * Applies a language picked in the option dialog. It saves the index, updates the fragment's
 * language label, switches the app locale through MultiLanguages, shows a toast and schedules an
 * app restart. Data flows from the chosen ItemCore id to XBApplication.localeMap, and from there
 * to setLocale or resetLanguage. The restart is posted on the fragment's mainHandler, so it runs
 * on the UI thread after the delay.
 */
package com.garlerix.screen.record.ui.fragment;

import android.widget.Toast;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ItemCore;
import com.garlerix.screen.record.ui.callback.IOptionDialogCallback;
import com.garlerix.screen.record.utils.ScrUtils;

import java.util.Locale;

class SettingFragmentLanguageOptionCallback implements IOptionDialogCallback
{
    public final SettingFragment owner;

    @Override
    public void onItemSelected(ItemCore core)
    {
        if (core != null)
        {
            ScrSettingDataHelper helper = ScrSettingDataHelper.getInstance();
            int position = core.id;
            // Only indices of zero or more are saved, under "key_language". The label is updated
            // in either case.
            if (position >= 0)
            {
                helper.language = position;
                SharePrefHelper.getInstance().putInt(helper.language, "key_language");
            }
            owner.tvLanguage.setText(core.title);
            // The lookup uses the id even when it is negative. A missing entry makes the app fall
            // back to resetLanguage, and that path still goes on to the toast and restart.
            Locale locale = (Locale) XBApplication.localeMap.get(position);
            if (locale == null)
            {
                MultiLanguages.resetLanguage(owner.activity);
            }
            else if (!MultiLanguages.setLocale(owner.activity, locale))
            {
                // If setLocale reports failure, the method returns here, so no toast is shown and
                // no restart is scheduled.
                return;
            }

            XBToast.makeToast(owner.activity, Toast.LENGTH_SHORT,
                    UIUtils.getStringRes(R.string.setting_language_restart)).show();
            // The 3000 ms delay leaves the restart notice on screen before ScrUtils.restartApp
            // runs.
            owner.mainHandler.postDelayed(new Runnable()
                                        {

                                            @Override
                                            public void run()
                                            {
                                                ScrUtils.restartApp();
                                            }
                                        }
                                        , 3000L);
        }
    }

    public SettingFragmentLanguageOptionCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
