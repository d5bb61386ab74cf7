/*
 * Reads and writes protobuf-lite extension fields, switching on the field type's ordinal.
 * parseExtensionField decodes one occurrence from a FieldReader into the extension FieldSet that
 * getMutableExtensions supplies, and returns the unknown-field object, which only packed enums
 * replace; findExtension looks up the extension for a field number. writeExtensionField does the
 * reverse for one FieldSet entry, writing singular values straight to the output's CodedWriter and
 * handing lists to helper routines with the descriptor's packed flag. Reads and writes pair on the
 * same ordinal cases, so a type added on one side needs matching code on the other.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProtoExtensionHelper {

    public static GeneratedExtension findExtension(ExtensionRegistryLite registry, MessageLite defaultInstance, int number) {
        // Lookup is keyed by both the field number and the containing type's default instance.
        return registry.findLiteExtensionByNumber(number, defaultInstance);
    }

    public static FieldSet getMutableExtensions(Object message) {
        // The cast fails with ClassCastException for messages that are not extendable.
        return ((GeneratedMessageLite.ExtendableMessage) message).ensureExtensionsAreMutable();
    }

    public static Object parseExtensionField(Object containerMessage, FieldReader reader, GeneratedExtension extension, ExtensionRegistryLite lite, FieldSet extensions, Object unknownFields, com.google.protobuf.p0 unknownFieldSchema) {
        // The descriptor supplies type, repetition, packing and number; the default instance is
        // used only to create or type-check message values.
        ExtensionDescriptor descriptor = extension.descriptor;
        FieldType fieldType = descriptor.type;
        MessageLite defaultInstance = extension.defaultInstance;
        boolean isRepeated = descriptor.isRepeated;
        int fieldNumber = descriptor.number;
        // Packed data arrives as one length-delimited run, so the whole list is read at once and
        // stored with setField, not added element by element.
        if (descriptor.isRepeated && descriptor.isPacked) {
            ArrayList arrayList;
            Object obj1;
            switch (fieldType.ordinal()) {
                case 0:
                    arrayList = new ArrayList();
                    reader.readDoubleList(arrayList);
                    obj1 = unknownFields;
                    break;
                case 1:
                    arrayList = new ArrayList();
                    reader.readFloatList(arrayList);
                    obj1 = unknownFields;
                    break;
                case 2:
                    arrayList = new ArrayList();
                    reader.readInt64List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 3:
                    arrayList = new ArrayList();
                    reader.readUInt64List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 4:
                    arrayList = new ArrayList();
                    reader.readInt32List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 5:
                    arrayList = new ArrayList();
                    reader.readFixed64List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 6:
                    arrayList = new ArrayList();
                    reader.readFixed32List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 7:
                    arrayList = new ArrayList();
                    reader.readBoolList(arrayList);
                    obj1 = unknownFields;
                    break;
                case 12:
                    arrayList = new ArrayList();
                    reader.readUInt32List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 13:
                    arrayList = new ArrayList();
                    reader.readEnumList(arrayList);
                    // Only enum lists pass through this helper, whose result becomes the returned
                    // unknown-field object; every other packed type returns unknownFields
                    // unchanged.
                    obj1 = com.google.protobuf.o0.k(containerMessage, fieldNumber, arrayList, null, unknownFields, unknownFieldSchema);
                    break;
                case 14:
                    arrayList = new ArrayList();
                    reader.readSFixed32List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 15:
                    arrayList = new ArrayList();
                    reader.readSFixed64List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 16:
                    arrayList = new ArrayList();
                    reader.readSInt32List(arrayList);
                    obj1 = unknownFields;
                    break;
                case 17:
                    arrayList = new ArrayList();
                    reader.readSInt64List(arrayList);
                    obj1 = unknownFields;
                    break;
                default:
                    // Ordinals without a case here (8 to 11, the string, group, message and bytes
                    // types by their non-packed cases) cannot be packed; after the report the
                    // method returns null.
                    ErrorReporter.throwIllegalState(fieldType, "Type cannot be packed: ");
                    return null;
            }
            extensions.setField(descriptor, arrayList);
            return obj1;
        }
        // Enums are handled before the main switch: the value is read as a varint int32 and stored
        // as that number, appended for repeated fields.
        if (fieldType == FieldType.ENUM) {
            reader.setTag(0);
            Object enumValue = ((CodedReader) reader.input).readInt32();
            if (isRepeated) {
                extensions.addRepeatedField(descriptor, enumValue);
            } else {
                extensions.setField(descriptor, enumValue);
            }
            return unknownFields;
        }
        Object obj2;
        // Each setTag argument is the protobuf wire type of the value read next: 0 varint, 1
        // 64-bit, 2 length-delimited, 3 start group, 5 32-bit.
        switch (fieldType.ordinal()) {
            case 0:
                reader.setTag(1);
                obj2 = ((CodedReader) reader.input).readDouble();
                break;
            case 1:
                reader.setTag(5);
                obj2 = ((CodedReader) reader.input).readFloat();
                break;
            case 2:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readInt64();
                break;
            case 3:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readUInt64();
                break;
            case 4:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readInt32();
                break;
            case 5:
                reader.setTag(1);
                obj2 = ((CodedReader) reader.input).readFixed64();
                break;
            case 6:
                reader.setTag(5);
                obj2 = ((CodedReader) reader.input).readFixed32();
                break;
            case 7:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readBool();
                break;
            case 8:
                reader.setTag(2);
                obj2 = ((CodedReader) reader.input).readString();
                break;
            case 9: {
                // A singular group that already holds a message is merged into rather than
                // replaced, following protobuf's rule that repeated occurrences of a singular
                // message field merge.
                if (!isRepeated) {
                    Object existing = extensions.getField(descriptor);
                    if (existing instanceof com.google.protobuf.g0) {
                        // The schema for merging comes from the stored value's class, not from the
                        // default instance.
                        ProtoSchema protoSchema = SchemaRegistry.INSTANCE.getSchema(existing.getClass());
                        // Merge into a mutable copy when the stored value is immutable.
                        if (!((com.google.protobuf.g0) existing).isMutable()) {
                            Object obj9 = protoSchema.newInstance();
                            protoSchema.mergeInto(obj9, existing);
                            // The copy is stored before merging, so the merged data lands in the
                            // object the FieldSet holds.
                            extensions.setField(descriptor, obj9);
                            existing = obj9;
                        }
                        reader.setTag(3);
                        // The merge reads straight into the stored object and leaves unknownFields
                        // unchanged.
                        reader.mergeGroup(existing, protoSchema, lite);
                        return unknownFields;
                    }
                }
                // With no stored message, or for repeated groups, a fresh instance of the
                // extension's default type is filled before storage.
                Class<?> defaultInstanceClass = defaultInstance.getClass();
                reader.setTag(3);
                ProtoSchema protoSchema = SchemaRegistry.INSTANCE.getSchema(defaultInstanceClass);
                obj2 = protoSchema.newInstance();
                reader.mergeGroup(obj2, protoSchema, lite);
                // Freezing the new group means a later occurrence of this field takes the copy
                // path above.
                protoSchema.makeImmutable(obj2);
                break;
            }
            case 10:
                // Messages follow the same merge-in-place path as groups, reading a
                // length-delimited body instead of a start-group tag.
                if (!isRepeated) {
                    Object existing = extensions.getField(descriptor);
                    if (existing instanceof com.google.protobuf.g0) {
                        ProtoSchema protoSchema = SchemaRegistry.INSTANCE.getSchema(existing.getClass());
                        // Merge into a mutable copy when the stored value is immutable.
                        if (!((com.google.protobuf.g0) existing).isMutable()) {
                            Object obj9 = protoSchema.newInstance();
                            protoSchema.mergeInto(obj9, existing);
                            extensions.setField(descriptor, obj9);
                            existing = obj9;
                        }
                        reader.setTag(2);
                        reader.mergeMessage(existing, protoSchema, lite);
                        return unknownFields;
                    }
                }
                obj2 = reader.readMessage(defaultInstance.getClass(), lite);
                break;
            case 11:
                // Bytes are read without a setTag call, unlike the other scalar cases.
                obj2 = reader.readBytes();
                break;
            case 12:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readUInt32();
                break;
            case 13:
                // Ordinal 13 is the enum type, whose packed case reads an enum list; enums
                // returned above, so this case is unreachable.
                ErrorReporter.throwIllegalStateMessage("Shouldn't reach here.");
                return null;
            case 14:
                reader.setTag(5);
                obj2 = ((CodedReader) reader.input).readSFixed32();
                break;
            case 15:
                reader.setTag(1);
                obj2 = ((CodedReader) reader.input).readSFixed64();
                break;
            case 16:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readSInt32();
                break;
            case 17:
                reader.setTag(0);
                obj2 = ((CodedReader) reader.input).readSInt64();
                break;
            default:
                // An ordinal with no case leaves null, which is then added or set as is.
                obj2 = null;
                break;
        }
        // Repeated values are appended one occurrence at a time.
        if (isRepeated) {
            extensions.addRepeatedField(descriptor, obj2);
            return unknownFields;
        }
        int ordinal = fieldType.ordinal();
        // This merge runs only when a stored singular group or message was not a g0 instance,
        // since those returned earlier; the new value is merged onto a builder of the old one.
        if (ordinal == 9 || ordinal == 10) {
            Object field = extensions.getField(descriptor);
            if (field != null) {
                MessageLiteBuilder builder = ((MessageLite) field).toBuilder();
                MessageLite targetType = (MessageLite) obj2;
                MessageBuilder2 originType = (MessageBuilder2) builder;
                // Both must share the builder's default-instance class; otherwise the mismatch is
                // reported and null returned.
                if (!originType.defaultInstance.getClass().isInstance(targetType)) {
                    ErrorReporter.throwIllegalArgumentMessage("mergeFrom(MessageLite) can only merge messages of the same type.");
                    return null;
                }
                originType.mergeFromMessage((com.google.protobuf.g0) (MessageBase) targetType);
                // buildPartial yields the merged message, which replaces the stored one below.
                obj2 = originType.buildPartial();
            }
        }
        extensions.setField(descriptor, obj2);
        return unknownFields;
    }

    public static void writeExtensionField(TaggedValueHolder msg, Map.Entry entry) {
        // The output keeps its CodedWriter in value; singular cases write through it, while
        // repeated cases pass the whole holder to the helpers.
        CodedWriter codedWriter = (CodedWriter) msg.value;
        ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) entry.getKey();
        boolean isRepeated = extensionDescriptor.isRepeated;
        boolean isPacked = extensionDescriptor.isPacked;
        int i = extensionDescriptor.number;
        FieldType fieldType = extensionDescriptor.type;

        // List helpers get the packed flag for numeric, bool and enum types; strings, bytes,
        // groups and messages are never packed and take no flag.
        if (isRepeated) {
            switch (fieldType.ordinal()) {
                case 0:
                    com.google.protobuf.o0.q(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 1:
                    com.google.protobuf.o0.u(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 2:
                    com.google.protobuf.o0.x(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 3:
                    com.google.protobuf.o0.F(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 4:
                    com.google.protobuf.o0.w(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 5:
                    com.google.protobuf.o0.t(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 6:
                    com.google.protobuf.o0.s(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 7:
                    com.google.protobuf.o0.o(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 8:
                    com.google.protobuf.o0.D(i, (List) entry.getValue(), msg);
                    return;
                case 9: {
                    List list = (List) entry.getValue();
                    // The schema comes from the first element's class, so a null or empty list
                    // writes nothing and every element must share that class.
                    if (list != null && !list.isEmpty()) {
                        com.google.protobuf.o0.v(i, (List) entry.getValue(), msg, SchemaRegistry.INSTANCE.getSchema(list.get(0).getClass()));
                        return;
                    }
                    return;
                }
                case 10: {
                    List list2 = (List) entry.getValue();
                    if (list2 != null && !list2.isEmpty()) {
                        com.google.protobuf.o0.y(i, (List) entry.getValue(), msg, SchemaRegistry.INSTANCE.getSchema(list2.get(0).getClass()));
                        return;
                    }
                    return;
                }
                case 11:
                    com.google.protobuf.o0.p(i, (List) entry.getValue(), msg);
                    return;
                case 12:
                    com.google.protobuf.o0.E(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 13:
                    // Enum lists reuse the int32 list helper, as case 4 does.
                    com.google.protobuf.o0.w(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 14:
                    com.google.protobuf.o0.z(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 15:
                    com.google.protobuf.o0.A(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 16:
                    com.google.protobuf.o0.B(i, (List) entry.getValue(), msg, isPacked);
                    return;
                case 17:
                    com.google.protobuf.o0.C(i, (List) entry.getValue(), msg, isPacked);
                    return;
                default:
                    return;
            }
        } else {
            switch (fieldType.ordinal()) {
                case 0:
                    // Raw IEEE bits keep the exact value, NaN payloads included, for the
                    // fixed-width encoding; floats below get the same treatment in 32 bits.
                    codedWriter.writeFixed64(i, Double.doubleToRawLongBits(((Double) entry.getValue()).doubleValue()));
                    return;
                case 1:
                    codedWriter.writeFixed32(i, Float.floatToRawIntBits(((Float) entry.getValue()).floatValue()));
                    return;
                case 2:
                // Signed and unsigned 64-bit values share one varint encoding, so both ordinals
                // use writeInt64.
                case 3:
                    codedWriter.writeInt64(i, ((Long) entry.getValue()).longValue());
                    return;
                case 4:
                    codedWriter.writeInt32(i, ((Integer) entry.getValue()).intValue());
                    return;
                case 5:
                    codedWriter.writeFixed64(i, ((Long) entry.getValue()).longValue());
                    return;
                case 6:
                    codedWriter.writeFixed32(i, ((Integer) entry.getValue()).intValue());
                    return;
                case 7:
                    codedWriter.writeBool(i, ((Boolean) entry.getValue()).booleanValue());
                    return;
                case 8:
                    codedWriter.writeString(i, (String) entry.getValue());
                    return;
                case 9:
                    // Singular groups and messages resolve their schema from the stored value's
                    // class.
                    msg.writeGroupField(i, entry.getValue(), SchemaRegistry.INSTANCE.getSchema(entry.getValue().getClass()));
                    return;
                case 10:
                    msg.writeMessageField(i, entry.getValue(), SchemaRegistry.INSTANCE.getSchema(entry.getValue().getClass()));
                    return;
                case 11:
                    codedWriter.writeBytes(i, (ByteString) entry.getValue());
                    return;
                case 12:
                    codedWriter.writeUInt32(i, ((Integer) entry.getValue()).intValue());
                    return;
                case 13:
                    // Enums are written as their int32 number.
                    codedWriter.writeInt32(i, ((Integer) entry.getValue()).intValue());
                    return;
                case 14:
                    codedWriter.writeFixed32(i, ((Integer) entry.getValue()).intValue());
                    return;
                case 15:
                    codedWriter.writeFixed64(i, ((Long) entry.getValue()).longValue());
                    return;
                case 16: {
                    // ZigZag encoding
                    int intValue = ((Integer) entry.getValue()).intValue();
                    // ZigZag maps small magnitudes to small varints: 0 to 0, -1 to (-1) ^ (-2) =
                    // 1, 1 to 0 ^ 2 = 2, -2 to (-1) ^ (-4) = 3.
                    codedWriter.writeUInt32(i, intValue >> 31 ^ intValue << 1);
                    return;
                }
                case 17: {
                    // ZigZag encoding
                    long longValue = ((Long) entry.getValue()).longValue();
                    // The 64-bit form takes its sign mask from an arithmetic shift by 63, giving
                    // the same mapping as the 32-bit case.
                    codedWriter.writeInt64(i, longValue >> 63 ^ longValue << 1);
                    return;
                }
                default:
                    // Unmatched ordinals write nothing.
                    return;
            }
        }
    }
}
