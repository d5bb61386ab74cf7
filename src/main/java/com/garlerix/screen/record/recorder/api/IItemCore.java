package com.garlerix.screen.record.recorder.api;

/**
 * Package-private generic marker with no methods.
 */
interface IItemCore<T> {
}
