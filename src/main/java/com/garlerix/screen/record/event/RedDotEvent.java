/*
 * Event without data; its arrival is the whole message.
 */
package com.garlerix.screen.record.event;

public class RedDotEvent {
  public RedDotEvent() {
  }

}
