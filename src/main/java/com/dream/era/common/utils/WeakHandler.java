/*
 * Handler that forwards each message to an IHandler held only by a weak reference, so a queued
 * message does not keep the receiver reachable. Messages are dropped once the receiver has been
 * collected, and null messages are always dropped.
 */
package com.dream.era.common.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public final WeakReference handlerRef;

    public WeakHandler(final IHandler handler) {
        this.handlerRef = new WeakReference(handler);
    }

    @Override
    public final void handleMessage(final Message message) {
        IHandler iHandler = (IHandler) this.handlerRef.get();
        if (iHandler == null || message == null) {
            return;
        }
        iHandler.handleMsg(message);
    }

    public interface IHandler {

        void handleMsg(Message message);
    }
}
