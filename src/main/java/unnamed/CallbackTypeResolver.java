/*
 * Decides for each observer class whether it is served by adapters (result 2) or falls back
 * (result 1), caching both the type and the adapter data in static maps. resolveCallbackType first
 * looks for a class named after the observer's package-relative name (passed through
 * StringReplaceKt.m0 with "." and "_") plus "_LifecycleAdapter", with a constructor taking the
 * observer. If that class is missing, it scans for ThemeAnnotation methods; otherwise it merges
 * the cached adapters of the superclass and of Listener interfaces, resolving each of them
 * recursively first. createAdapter instantiates one such constructor with a listener.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class CallbackTypeResolver {
    /**
     * Class to resolved type (1 or 2); repeated calls for a class return the stored value without
     * further reflection.
     */
    public static final HashMap callbackTypeCache = new HashMap();
    /**
     * Class to either the wrapped generated constructor or a merged adapter list; only classes
     * resolved as type 2 get an entry here.
     */
    public static final HashMap constructorCache = new HashMap();

    /**
     * Reflection failures are wrapped in RuntimeException; an exception thrown by the constructor
     * itself arrives wrapped in InvocationTargetException.
     */
    public static void createAdapter(Constructor constructor, Listener listener) {
        try {
            constructor.newInstance(listener);
            // The created adapter is never usable as an observer here.
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveCallbackType(Class cls) {
        List adapters;
        boolean hasLifecycleMethods;
        HashMap callbackCache = callbackTypeCache;
        Integer num = (Integer) callbackCache.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // Anonymous and local classes have no canonical name, so no adapter can be named after
        // them and they are cached as type 1 at once.
        if (cls.getCanonicalName() == null) {
            callbackCache.put(cls, 1);
            return 1;
        }
        try {
            Package pkg = cls.getPackage();
            String canonicalName = cls.getCanonicalName();
            String name = pkg != null ? pkg.getName() : "";
            // Strips the package and its dot, e.g. canonical name a.b.Outer.Inner in package a.b
            // becomes Outer.Inner.
            if (name.length() != 0) {
                canonicalName = canonicalName.substring(name.length() + 1);
            }
            String str = StringReplaceKt.m0(canonicalName, ".", "_") + "_LifecycleAdapter";
            // The default package has an empty name, so no prefix or dot is put back.
            if (name.length() != 0) {
                str = name + "." + str;
            }
            // A missing adapter class lands in the ClassNotFoundException branch; a class without
            // a constructor taking exactly cls lands in the NoSuchMethodException branch.
            Constructor declaredConstructor = Class.forName(str).getDeclaredConstructor(cls);
            // Allows a non-public constructor to be invoked later through createAdapter.
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
            HashMap adapterCache = constructorCache;
            adapterCache.put(cls, Action.d0(declaredConstructor));
            callbackCache.put(cls, 2);
            return 2;
        } catch (ClassNotFoundException e) {
            HashMap adapterCache = constructorCache;
            ij0 infoCache = ij0.c;
            HashMap hasMethodsCache = infoCache.b_3;
            // Only false results are stored here; when an annotated method is found the class and
            // its methods go to infoCache.a instead.
            Boolean cachedHasMethods = (Boolean) hasMethodsCache.get(cls);
            if (cachedHasMethods != null) {
                hasLifecycleMethods = cachedHasMethods.booleanValue();
            } else {
                Method[] declaredMethods;
                try {
                    // getDeclaredMethods throws NoClassDefFoundError when a method signature
                    // refers to a class absent at runtime; it is rethrown with guidance about API
                    // levels.
                    declaredMethods = cls.getDeclaredMethods();
                } catch (NoClassDefFoundError e1) {
                    throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e1);
                }
                hasLifecycleMethods = false;
                // The scan stops at the first method carrying ThemeAnnotation.
                for (Method method : declaredMethods) {
                    if (((ThemeAnnotation) method.getAnnotation(ThemeAnnotation.class)) != null) {
                        infoCache.a(cls, declaredMethods);
                        hasLifecycleMethods = true;
                        break;
                    }
                }
                if (!hasLifecycleMethods) {
                    hasMethodsCache.put(cls, Boolean.FALSE);
                }
            }
            // Annotated classes get no adapter list and so end as type 1 below.
            if (hasLifecycleMethods) {
                adapters = null;
            } else {
                Class superclass = cls.getSuperclass();
                if (superclass == null || !Listener.class.isAssignableFrom(superclass)) {
                    adapters = null;
                } else {
                    // If any Listener supertype resolves to 1, the class is cached as 1
                    // immediately and the remaining supertypes are not examined.
                    if (resolveCallbackType(superclass) == 1) {
                        callbackCache.put(cls, 1);
                        return 1;
                    }
                    Object obj = adapterCache.get(superclass);
                    // The recursive call returned 2, so the superclass has an entry; copying it
                    // keeps the later addAll from altering the superclass's cached list.
                    adapters = new ArrayList((Collection) obj);
                }
                Class[] interfaces = cls.getInterfaces();
                for (Class interfaceClass : interfaces) {
                    if (interfaceClass != null && Listener.class.isAssignableFrom(interfaceClass)) {
                        if (resolveCallbackType(interfaceClass) == 1) {
                            callbackCache.put(cls, 1);
                            return 1;
                        }
                        // Created lazily, so a class whose adapters come only from interfaces
                        // still ends as type 2.
                        if (adapters == null) {
                            adapters = new ArrayList();
                        }
                        Object obj2 = adapterCache.get(interfaceClass);
                        adapters.addAll((Collection) obj2);
                    }
                }
            }
            // A non-null list means at least one Listener supertype contributed, so the class is
            // stored as type 2 with the merged list.
            if (adapters != null) {
                adapterCache.put(cls, adapters);
                callbackCache.put(cls, 2);
                return 2;
            }
            callbackCache.put(cls, 1);
            return 1;
        } catch (NoSuchMethodException e2) {
            // Unlike results 1 and 2, the 0 returned on this path is never cached.
            ExceptionHelper.rethrow(e2);
            return 0;
        }
    }
}
