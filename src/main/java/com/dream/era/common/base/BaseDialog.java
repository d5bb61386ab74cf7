package com.dream.era.common.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's plain dialogs. onCreate sets the layout of getLayoutId (or getLayoutResId),
 * then calls the hooks in this order: findViews, initView, initViews, bindListeners,
 * setListeners, initListener, initListeners, onPrepare, initData, initContent. A subclass
 * overrides the ones it needs.
 */
public abstract class BaseDialog extends Dialog {

    public final Context context;
    public final Context mContext;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        this.mContext = context;
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViews();
        initView();
        initViews();
        bindListeners();
        setListeners();
        initListener();
        initListeners();
        onPrepare();
        initData();
        initContent();
    }

    public void findViews() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void onPrepare() {
    }

    public void initData() {
    }

    public void initContent() {
    }
}
