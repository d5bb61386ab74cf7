/*
 * Declares an empty interface with no methods for implementing types.
 */
package com.garlerix.screen.record.recorder.depend;

public interface IScrRecorderDepend {
}
