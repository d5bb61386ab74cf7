package com.garlerix.screen.record.event;

/**
 * Posted when the recycle bin's retention time dialog closes, so the bin list reloads with it.
 */
public class CacheTimeEvent {

    public CacheTimeEvent() {
    }
}
