/*
 * Wraps a Java Class to answer name and instance queries. A static table, built once, maps each
 * function interface Func0 through Func22 to its position, and isInstanceOf treats that position
 * as an arity. Other classes fall back to Class.isInstance, with primitives first mapped through
 * ClassKeys and Assertions.toObjectType. The name getters return null for anonymous classes,
 * consult BuiltinNames before the plain Java names and special-case arrays, while equals and
 * hashCode both go through Assertions.toObjectType.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class KClassRef implements ReflectedClass, TypeProvider {
    /**
     * Maps each function interface class to its index in the list below, from 0 for Func0 up to 22
     * for Func22.
     */
    public static final Map primitiveWrapperMap;
    public final Class javaClass;

    static {
        // function interfaces mapped to their arity
        Iterable iterable = Action.listOfVarargs(new Class[]{Func0.class, Func1.class, Func2.class, Func3.class, Func4.class, Func5.class,
                Func6.class, Func7.class, Func8.class, Func9.class, Func10.class, Func11.class, Func12.class, Func13.class, Func14.class,
                Func15.class, Func16.class, Func17.class, Func18.class, Func19.class, Func20.class, Func21.class, Func22.class});
        ArrayList list = new ArrayList<>(Action.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object element : iterable) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping to a negative value.
            if (index < 0) {
                Action.throwIndexOverflow();
                throw null;
            }
            Class cls = (Class) element;
            Integer arity = index;
            list.add(new ValuePair(cls, arity));
            index = nextIndex;
        }
        primitiveWrapperMap = MapBuilders.toMap(list);
    }

    public KClassRef(Class cls) {
        // cls.getClass() throws NullPointerException when cls is null, so a null class is rejected
        // at construction.
        cls.getClass();
        this.javaClass = cls;
    }

    @Override
    public final Class getType() {
        return this.javaClass;
    }

    /**
     * Anonymous and local classes yield null. An array whose component is a primitive known to
     * BuiltinNames gets that name plus "Array", and any other array gets "kotlin.Array". Other
     * classes use the BuiltinNames name when there is one, else the canonical name.
     */
    public final String getQualifiedName() {
        Class cls = this.javaClass;
        cls.getClass();
        boolean anonymousClass = cls.isAnonymousClass();
        String result = null;
        if (anonymousClass || cls.isLocalClass()) {
            return null;
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String name = BuiltinNames.qualifiedName(componentType.getName());
                if (name != null) {
                    result = name.concat("Array");
                }
            }
            if (result == null) {
                return "kotlin.Array";
            }
            return result;
        }
        String name2 = BuiltinNames.qualifiedName(cls.getName());
        if (name2 == null) {
            return cls.getCanonicalName();
        }
        return name2;
    }

    /**
     * Mirrors getQualifiedName with simple names, except that local classes get a name. That name
     * is the simple name passed to substringAfter with the enclosing method or constructor name
     * plus '$', or, with neither, the part after a '$'.
     */
    public final String getSimpleName() {
        Class cls = this.javaClass;
        cls.getClass();
        boolean anonymousClass = cls.isAnonymousClass();
        String result = null;
        if (anonymousClass) {
            return null;
        }
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + "$");
            }
            int dollarIndex = StringUtils.indexOf(simpleName, '$', 0, 6);
            if (dollarIndex == -1) {
                return simpleName;
            }
            // Advancing past the '$' drops it, so a '$' found at index 1 in "a$B" leaves "B".
            dollarIndex++;
            return simpleName.substring(dollarIndex, simpleName.length());
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String name = BuiltinNames.simpleName(componentType.getName());
                if (name != null) {
                    result = name.concat("Array");
                }
            }
            if (result == null) {
                return "Array";
            }
            return result;
        }
        String name2 = BuiltinNames.simpleName(cls.getName());
        if (name2 == null) {
            return cls.getSimpleName();
        }
        return name2;
    }

    /**
     * Function interface classes answer by arity through RecordingUtils.isArityOf rather than
     * through Class.isInstance.
     */
    public final boolean isInstanceOf(Object obj) {
        Class cls = this.javaClass;
        cls.getClass();
        Map map = KClassRef.primitiveWrapperMap;
        map.getClass();
        Number arity = (Integer) map.get(cls);
        if (arity != null) {
            return RecordingUtils.isArityOf(arity.intValue(), obj);
        }
        // Class.isInstance is always false for a primitive class, so a primitive is first swapped
        // for the object type derived through ClassKeys and Assertions.toObjectType.
        return (cls.isPrimitive() ? Assertions.toObjectType(ClassKeys.getKotlinClass(cls)) : cls).isInstance(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both use Assertions.toObjectType, so equal references produce
        // equal hashes.
        return other instanceof KClassRef && Assertions.toObjectType(this).equals(Assertions.toObjectType((ReflectedClass) other));
    }

    @Override
    public final int hashCode() {
        return Assertions.toObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
