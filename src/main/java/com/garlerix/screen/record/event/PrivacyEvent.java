/*
 * Event without fields; receivers can act only on its type.
 */
package com.garlerix.screen.record.event;

public class PrivacyEvent {
  public PrivacyEvent() {
  }

}
