/*
 * Queue state for SensorSample nodes: head and tail ends, counts of all and of accelerating
 * samples, a node pool, and window bounds.
 */
package com.garlerix.screen.record.shake.sensor;

import java.util.concurrent.TimeUnit;

public class SensorSampleQueue {
    
    public SensorSample head;
    
    public SensorSample tail;

    public int sampleCount;

    public final SensorSamplePool pool = new SensorSamplePool();


    /**
     * Both bounds are in nanoseconds: 1000 ms is 1,000,000,000 and 250 ms is 250,000,000.
     */
    public long maxWindowSize = TimeUnit.MILLISECONDS.toNanos(1000);
    
    public long minWindowSize = TimeUnit.MILLISECONDS.toNanos(250);
    
    public int acceleratingCount;
}
