package com.garlerix.screen.record.recorder.api;

/**
 * Generic marker for option items; it has no methods.
 */
public interface IItemCore<T> {
}
