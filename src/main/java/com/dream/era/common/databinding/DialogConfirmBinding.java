/*
 * Gives the confirm dialog layout a ViewBinding whose only content is the root view handed to
 * bind, later returned unchanged by getRoot.
 */
package com.dream.era.common.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the confirm dialog; only its root view is bound.
 */
public final class DialogConfirmBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Private, so each instance comes from bind.
     */
    private DialogConfirmBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        return new DialogConfirmBinding((View) rootView);
    }
}
