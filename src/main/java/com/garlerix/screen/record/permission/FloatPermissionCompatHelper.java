/*
 * Declares an empty class containing only an empty nested static class.
 */
package com.garlerix.screen.record.permission;

public class FloatPermissionCompatHelper {


    public static final class Singleton {


    }

}
