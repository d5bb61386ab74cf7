/*
 * Holds two static flags that StorageCompat's vivo strategy writes and reads, plus a helper that
 * calls a static method by name through reflection.
 */
package com.garlerix.screen.record.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VivoUtil {
    /**
     * Becomes true once the ROM probe has run; overseas is meaningful only after that.
     */
    public static boolean romChecked;
    public static boolean overseas;

    // Calls a static method by reflection, matching parameter types to the runtime classes of args
    public static Object invokeStatic(String clsName, String methodName, Object... args)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
        Class<?> cls = Class.forName(clsName);
        Class[] argsCls = new Class[args.length];
        for (int i = 0, size = args.length; i < size; i++) {
            // Primitive arguments arrive boxed, so a method declared with int will not match
            // Integer and getMethod throws NoSuchMethodException; a null argument throws
            // NullPointerException here.
            argsCls[i] = args[i].getClass();
        }
        // getMethod finds only public methods, including inherited ones.
        Method method = cls.getMethod(methodName, argsCls);
        method.setAccessible(true);
        // The receiver is null because the method is static; exceptions thrown by the target
        // surface wrapped in InvocationTargetException.
        return method.invoke(null, args);
    }
}
