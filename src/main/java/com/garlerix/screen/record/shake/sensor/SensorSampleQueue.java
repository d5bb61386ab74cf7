package com.garlerix.screen.record.shake.sensor;

import java.util.concurrent.TimeUnit;

public class SensorSampleQueue {
    
    public SensorSample head;
    
    public SensorSample tail;

    public int size;

    public final SensorSamplePool pool = new SensorSamplePool();


    public long windowNanos = TimeUnit.MILLISECONDS.toNanos(1000);
    
    public long minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(250);
    
    public int count;
}
