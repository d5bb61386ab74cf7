/*
 * Declares an empty class with no fields or methods.
 */
package com.garlerix.screen.record.permission;

public class XiaoMiFloatPermissionUtils {
}
