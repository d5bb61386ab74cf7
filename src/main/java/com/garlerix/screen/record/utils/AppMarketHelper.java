/*
 * Empty class marked Deprecated; it declares no members.
 */
package com.garlerix.screen.record.utils;

@Deprecated
public class AppMarketHelper {
}
