/*
 * TimerTask whose run method throws a NullPointerException each time it is called.
 */
package com.garlerix.screen.record.recorder.helper;

import java.util.TimerTask;

class XBRecorderHelperClosure2 extends TimerTask {
    @Override
    public final void run() {
        throw null;
    }
}
