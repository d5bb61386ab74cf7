/*
 * A concrete fragment with empty setup hooks that only supplies its layout id and adds its own log
 * line when it becomes visible.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.utils.Logger;

public class PictureFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return 2131427471;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onVisible() {
        super.onVisible();
        Logger.d("PictureFragment","onVisible() called 可见了");
    }
}
