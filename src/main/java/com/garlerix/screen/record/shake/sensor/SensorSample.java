package com.garlerix.screen.record.shake.sensor;

public class SensorSample {
    
    public long timestamp;
    
    public boolean shaking;

    public SensorSample next;
}
