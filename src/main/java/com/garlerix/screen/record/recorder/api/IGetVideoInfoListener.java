package com.garlerix.screen.record.recorder.api;

/**
 * Marker interface with no methods.
 */
public interface IGetVideoInfoListener {
}
