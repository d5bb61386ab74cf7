/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.garlerix.screen.record.event;

public class GrantedFloatPermissionEvent {

    public GrantedFloatPermissionEvent() {
    }

}
