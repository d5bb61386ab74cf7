/*
 * Converts a CommonIssuesDestination to and from a bundle as two elements: an IssueCategory at
 * index 0 and a boolean at index 1. The static descriptor registers both names in that order, and
 * serialize, deserialize and childSerializers all depend on those two indices. Writing leaves out
 * an element that holds the value the code skips (category ALL, flag true) unless the encoder asks
 * for defaults. Reading records which indices arrived in a bitmask that goes to the constructor.
 */
package unnamed;

/**
 * 常见问题目标序列化器
 *
 * 实现 GeneratedSerializer 接口，专门用于 CommonIssuesDestination 的序列化
 */
public final class CommonIssuesDestinationSerializer implements GeneratedSerializer {
    public static final CommonIssuesDestinationSerializer INSTANCE = new CommonIssuesDestinationSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element order added here fixes the indices 0 and 1 that serialize and deserialize
        // use.
        PluginDescriptor pluginDescriptor =
                new PluginDescriptor("com.zenratia.irecordscreen.navigation.CommonIssuesDestination", INSTANCE, 2);
        pluginDescriptor.addElement("initialCategory", true);
        pluginDescriptor.addElement("showBottomNavigation", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object value) {
        CommonIssuesDestination destination = (CommonIssuesDestination) value;
        destination.getClass();
        boolean showBottomNavigation = destination.showBottomNavigation;
        IssueCategory initialCategory = destination.initialCategory;
        SerialDescriptor descriptor = CommonIssuesDestinationSerializer.descriptor;
        BundleEncoder structure = encoder.beginStructure(descriptor);
        // Index 0 takes its serializer from the destination's lazy child array, the same entry
        // used by childSerializers and deserialize.
        Lazy[] childSerializers = CommonIssuesDestination.$childSerializers;
        // 仅在需要编码默认值或值不同于默认值时写入
        if (structure.shouldEncodeDefaults(descriptor) || initialCategory != IssueCategory.ALL) {
            structure.encodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), initialCategory);
        }
        // The flag is written only when it is false or defaults are requested; encodeElement marks
        // index 1 before the raw boolean follows.
        if (structure.shouldEncodeDefaults(descriptor) || !showBottomNavigation) {
            structure.encodeElement(descriptor, 1);
            structure.encodeBoolean(showBottomNavigation);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{
                (KSerializer) CommonIssuesDestination.$childSerializers[0].getValue(),
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(BundleDecoder decoder) {
        SerialDescriptor descriptor = CommonIssuesDestinationSerializer.descriptor;
        BundleDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = CommonIssuesDestination.$childSerializers;
        IssueCategory initialCategory = null;
        boolean shouldContinue = true;
        // Bit 0 means initialCategory was read and bit 1 means showBottomNavigation was read. For
        // example, input carrying only index 1 ends with mask 2 and a null category.
        int seenMask = 0;
        boolean showBottomNavigation = false;
        while (shouldContinue) {
            // The loop runs until the decoder returns -1, and any index other than 0 or 1 throws.
            // If index 1 never arrives, the boolean stays false.
            int index = structure.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldIndexException(index);
                    }
                    showBottomNavigation = structure.decodeBoolean();
                    seenMask |= 2;
                    continue;
                }
                KSerializer serializer = (KSerializer) childSerializers[0].getValue();
                serializer.getClass();
                initialCategory = (IssueCategory) structure.decodeSerializableValue(serializer);
                seenMask |= 1;
                continue;
            }
            shouldContinue = false;
        }
        structure.endStructure(descriptor);
        return new CommonIssuesDestination(seenMask, initialCategory, showBottomNavigation);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
