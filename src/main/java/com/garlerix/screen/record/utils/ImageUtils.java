/*
 * Empty class with no fields, methods or nested types.
 */
package com.garlerix.screen.record.utils;

public class ImageUtils {
}
