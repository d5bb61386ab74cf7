package com.garlerix.screen.record.event;

/**
 * EventBus event posted when a recording has really started (the encoder runs).
 */
public class OnStartRecordEvent {
}
