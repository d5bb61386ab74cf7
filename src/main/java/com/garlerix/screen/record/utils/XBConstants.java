/*
 * Declares an empty class with no fields or methods.
 */
package com.garlerix.screen.record.utils;

public class XBConstants {
}
