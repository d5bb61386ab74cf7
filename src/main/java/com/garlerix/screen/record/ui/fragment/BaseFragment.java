/*
 * Base for fragments that funnel three visibility signals into one onVisible() hook: the
 * user-visible hint, show or hide changes, and resume while the tab is selected. Once the view
 * exists it runs initView() and then initData(). Each instance is registered with the default
 * EventBus from onCreate until onDestroy, and the catch-all Object subscriber keeps registration
 * from failing for subclasses that declare no @Subscribe method.
 */
package com.garlerix.screen.record.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dream.era.common.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    public Activity activity;
    /**
     * 保存 onActivityCreated 是否已执行过
     */
    public boolean activityCreated = false;
    /**
     * 保存 Tab 是否选中
     */
    public boolean tabSelected = false;
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    public void onVisible() {
        Logger.d("BaseFragment", "onVisible() on call;");
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before the hint check so that later setUserVisibleHint calls fire
        // onVisible(). A hint that arrived earlier is reported here instead.
        activityCreated = true;
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Hints that arrive before onActivityCreated only update the stored flag.
        // getUserVisibleHint() still holds the old value because super runs last, so the hidden
        // log fires only on a true-to-false change.
        if (activityCreated) {
            if (isVisibleToUser) {
                onVisible();
            } else {
                boolean userVisibleHint = getUserVisibleHint();
                if (userVisibleHint) {
                    Logger.d("BaseFragment", "onInVisible() on call;");
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            Logger.d("BaseFragment", "onInVisible() on call;");
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // tabSelected changes only through setTabSelected. While it is false, pause and resume
        // report nothing.
        if (tabSelected) {
            Logger.d("BaseFragment", "onInVisible() on call;");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabSelected) {
            onVisible();
        }
    }

    /**
     * 设置 fragment 是否被选中
     */
    public final void setTabSelected(boolean tabSelected) {
        Logger.d("BaseFragment", "setTabSelect() on call; isTabSelect = " + tabSelected);
        this.tabSelected = tabSelected;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in rootView so subclasses can look up views from it.
        rootView = inflater.inflate(getLayoutId(), null);
        return rootView;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so initData can rely on views that are already bound.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjectEvent(Object o) {
        Logger.d("BaseFragment", "onObjectEvent() 兜底方法注册，防止子类继承后没有注册Subscribe，导致报错");
    }
}
