/*
 * Holds the keys and values of a sparse array as two lists for serialization. The static block
 * builds a two-element descriptor with elements named keys and values. It also builds a child
 * serializer table whose first slot is created lazily in publication mode and whose second is
 * null. The deserializing constructor requires both presence bits in its mask and reports missing
 * fields otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@SerializableMarker
public final class SparseArraySurrogate<T> {
    public static final SerializerFactory Companion = new SerializerFactory();
    public static final LazyValue[] childSerializers;
    public static final GeneratedDescriptor descriptor;
    public final List keys;
    public final List values;

    static {
        ElementSupplier elementSupplier = new ElementSupplier(6);
        childSerializers = new LazyValue[]{UiHelpersKt.createDismissState(LazyMode.PUBLICATION, elementSupplier), null};
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate", null, 2);
        generatedDescriptor.addElement("keys", false);
        generatedDescriptor.addElement("values", false);
        descriptor = generatedDescriptor;
    }

    public SparseArraySurrogate(int i, List list, List list2) {
        // Mask 3 means both fields were read. Example: mask 1 (keys only) is reported against the
        // expected mask 3.
        if (3 != (i & 3)) {
            VendorSettingsHelper.throwMissingFields(i, 3, descriptor);
            throw null;
        }
        this.keys = list;
        this.values = list2;
    }

    /**
     * Direct constructor for building a surrogate from lists already in hand, with no presence
     * check.
     */
    public SparseArraySurrogate(ArrayList arrayList, ArrayList arrayList2) {
        this.keys = arrayList;
        this.values = arrayList2;
    }
}
