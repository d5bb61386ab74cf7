/*
 * ICallback whose onCancel and onConfirm are both empty, so neither outcome causes any reaction.
 */
package com.garlerix.screen.record.ui.dialog;

import com.dream.era.common.listener.ICallback;

class AudioTypeOptionDialogClosure11x1 implements ICallback {
    AudioTypeOptionDialogClosure11x1() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
    }
}
