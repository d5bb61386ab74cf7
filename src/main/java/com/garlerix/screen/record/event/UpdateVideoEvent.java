/*
 * Public flags describing a video update; all three start false.
 */
package com.garlerix.screen.record.event;

public class UpdateVideoEvent {
    public boolean isAdRefresh;
    public boolean isPreFetch;
    public boolean onlyNotifyDataSetChanged = false;

    public UpdateVideoEvent() {
        this.isPreFetch = false;
        this.isAdRefresh = false;
    }
}
