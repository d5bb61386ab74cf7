/*
 * A package-private Runnable whose run method throws a NullPointerException whenever called.
 */
package com.garlerix.screen.record.recorder.model;

class VideoDataManagerClosure implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
