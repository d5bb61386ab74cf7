/*
 * Describes a serializable structure with a fixed number of named elements. addName fills names
 * and optional flags in order, and writing the last slot builds a name-to-index map from all
 * names. Child serializers, child descriptors and the hash code are each created through
 * TrackGroupInitializer in LazyMode.PUBLICATION and computed on first use. Equality compares the
 * serial name, child descriptors, element count, and each element descriptor's name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrackGroupInfo implements SerialKind, NameSetSource {
    /**
     * Index of the last slot written by addName; it is -1 before the first call.
     */
    public int count;
    public final String[] names;
    public final List[] groups;
    public final String name;
    public final int length;
    public final LazyValue hashCodeLazy;
    public final boolean[] flags;
    public final LazyValue serializersLazy;
    public final TypeHandle typeInfo;
    public final LazyValue childDescriptorsLazy;
    /**
     * Stays empty until every element is named, so getNames returns an empty set before then.
     */
    public Map indexMap;

    public TrackGroupInfo(String serialName, TypeHandle typeInfo, int elementsCount) {
        super();
        this.name = serialName;
        this.typeInfo = typeInfo;
        this.length = elementsCount;
        this.count = -1;
        String[] initialNames = new String[elementsCount];

        for (int index = 0; index < elementsCount; ++index) {
            // Placeholder text until addName writes the real name into this slot.
            initialNames[index] = "[UNINITIALIZED]";
        }

        this.names = initialNames;
        int size = this.length;
        this.groups = new List[size];
        this.flags = new boolean[size];
        this.indexMap = EmptyMap.INSTANCE;
        TrackGroupInitializer serializersInit = new TrackGroupInitializer(this, 0);
        LazyMode e = LazyMode.PUBLICATION;
        this.serializersLazy = UiHelpersKt.createDismissState(e, serializersInit);
        this.childDescriptorsLazy = UiHelpersKt.createDismissState(e, new TrackGroupInitializer(this, 1));
        this.hashCodeLazy = UiHelpersKt.createDismissState(e, new TrackGroupInitializer(this, 2));
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Set getNames() {
        return this.indexMap.keySet();
    }

    @Override
    public CommonKind getKind() {
        return VideoTool.KIND;
    }

    @Override
    public final int getElementCount() {
        return this.length;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TrackGroupInfo)) {
            return false;
        } else {
            SerialKind otherKind = (SerialKind) other;
            if (!this.name.equals(otherKind.getName())) {
                return false;
            } else {
                TrackGroupInfo otherInfo = (TrackGroupInfo) other;
                // Forces both objects' lazy child descriptors to be computed before comparing
                // them.
                if (!Arrays.equals((SerialKind[]) this.childDescriptorsLazy.getValue(), (SerialKind[]) otherInfo.childDescriptorsLazy.getValue())) {
                    return false;
                } else if (otherKind.getElementCount() != this.length) {
                    return false;
                } else {
                    for (int index = 0; index < this.length; index++) {
                        if (!Intrinsics.areEqual(this.getElementDescriptor(index).getName(), otherKind.getElementDescriptor(index).getName()) || !Intrinsics.areEqual(this.getElementDescriptor(index).getKind(), otherKind.getElementDescriptor(index).getKind())) {
                            return false;
                        }
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public final String getElementName(int index) {
        return this.names[index];
    }

    @Override
    public SerialKind getElementDescriptor(int index) {
        return ((ElementSerializer[]) this.serializersLazy.getValue())[index].getDescriptor();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.flags[index];
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashCodeLazy.getValue()).intValue();
    }

    /**
     * Must be called once per element. Each call advances count and writes the next slot. For a
     * length of 3, the calls fill slots 0, 1 and 2, and the third builds the map. A further call
     * runs past the arrays and throws ArrayIndexOutOfBoundsException.
     */
    public final void addName(String name, boolean isOptional) {
        int index = this.count + 1;
        this.count = index;
        this.names[index] = name;
        this.flags[index] = isOptional;
        this.groups[index] = null;
        // Duplicate names keep only their last position. For example, names a, b, a map a to 2 and
        // b to 1.
        if (index == this.length - 1) {
            HashMap tmp = new HashMap();
            String[] locals = this.names;
            int i = 0;
            int size = locals.length;

            while (i < size) {
                String element = locals[i];
                // The position recorded is i before the increment.
                int position = i++;
                tmp.put(element, position);
            }

            this.indexMap = tmp;
        }
    }

    @Override
    public String toString() {
        return JobKt.describe(this);
    }
}
