/*
 * A linked node holding one sample's timestamp and whether it was accelerating.
 */
package com.garlerix.screen.record.shake.sensor;

public class SensorSample {
    
    public long timestamp;
    
    public boolean accelerating;

    public SensorSample next;
}
