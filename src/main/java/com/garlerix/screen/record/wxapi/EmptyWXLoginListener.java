/*
 * Makes every login callback a final no-op, so a subclass can neither override nor react to any of
 * them, even though the class is abstract.
 */
package com.garlerix.screen.record.wxapi;

public abstract class EmptyWXLoginListener implements IWXLoginListener {
    @Override
    public final void onSuccess(String code) {

    }

    @Override
    public final void onError(String msg) {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onAuthCancel() {

    }

    @Override
    public final void onWXClientSuccess2(String code) {

    }
}
