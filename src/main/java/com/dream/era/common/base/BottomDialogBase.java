/*
 * Dialog pinned to the bottom edge, full width, with its height wrapping the content, a slide
 * animation style, a 0.66 dim and a transparent background. setupWindow runs from the constructor,
 * so getLayoutId is called before a subclass constructor body runs and must not rely on fields
 * that body sets.
 */
package com.dream.era.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dream.era.common.R;

public abstract class BottomDialogBase extends Dialog {
    public final Context context;

    public BottomDialogBase(Context context) {
        super(context);
        this.context = context;
        setupWindow();
    }

    public void setupWindow() {
        Window window = getWindow();
        // requestFeature has to come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        {
            View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            setContentView(contentView);
        }
        // Removing the decor padding lets the content reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.BottomDialog_Animation;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setDimAmount(0.66f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public abstract int getLayoutId();
}
