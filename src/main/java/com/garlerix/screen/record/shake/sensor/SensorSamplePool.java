/*
 * Keeps SensorSample nodes as a singly linked list reached through head.
 */
package com.garlerix.screen.record.shake.sensor;

public class SensorSamplePool {
    
    public SensorSample head;
}
