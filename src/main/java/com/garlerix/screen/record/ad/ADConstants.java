/*
 * An empty class that declares no constants, fields or methods.
 */
package com.garlerix.screen.record.ad;

public class ADConstants {
}
