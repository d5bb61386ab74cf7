/*
 * An empty public class in the privacy package, with no state or behavior.
 */
package com.garlerix.screen.record.privacy;

public class PrivacyManager {
}
