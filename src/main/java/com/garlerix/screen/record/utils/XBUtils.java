/*
 * Holds two mutable static fields, a StringBuilder and a path string, as global state.
 */
package com.garlerix.screen.record.utils;

public class XBUtils {
	public static final StringBuilder textBuffer = new StringBuilder();
	public static String sharedPath;
}
