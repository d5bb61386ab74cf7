/*
 * Sends a record-count analytics event for its manager; the manager's static block posts it one
 * second after a date change.
 */
package com.garlerix.screen.record.feature;

import com.garlerix.screen.record.utils.AppLogUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.HashMap;

class RecordCountManagerReportLastCountTask implements Runnable {
    public final RecordCountManager manager;

    public RecordCountManagerReportLastCountTask(RecordCountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        RecordCountManager manager = this.manager;
        // mLastCount is read when this runs, not when the task was posted.
        int lastCount = manager.mLastCount;
        manager.getCountDays();
        HashMap params = XBEventUtils.createCommonParams();
        params.put("record_last_count", XBEventUtils.getCountRange(lastCount));
        AppLogUtils.logEvent("record_count_event2", params);
        // The same params map goes to both loggers under one event name.
        XBEventUtils.reportEvent("record_count_event2", params);
    }
}
