/*
 * Wraps one boolean outcome, set by the constructor and readable through the public field.
 */
package com.garlerix.screen.record.event;

/**
 *
 * Payment result event
 *
 */
public class PayEvent {

    public boolean isSuccess;

    public PayEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

}
