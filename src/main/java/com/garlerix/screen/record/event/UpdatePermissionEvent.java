package com.garlerix.screen.record.event;

/**
 * Carries no data; its arrival alone is the signal.
 */
public class UpdatePermissionEvent {
}
