/*
 * Builder for protobuf-lite messages that keeps a working instance and freezes it on build. The
 * instance starts as a fresh mutable copy of the immutable default. buildPartial makes it
 * immutable in place, and ensureMutable swaps in a mutable copy before either merge method writes,
 * so merging after a build leaves the built message unchanged. All merges go through the schema
 * that ProtoRuntime.INSTANCE returns for the message class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.List;

public abstract class MessageBuilder2 implements BuilderContract {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public MessageBuilder2(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must be immutable. A mutable one fails the requirement, and throw null,
        // which raises NullPointerException, is reached only if requireFailed returns.
        if (!defaultInstance.isMutable()) {
            this.instance = defaultInstance.newMutableInstance();
        } else {
            ErrorReporter.requireFailed("Default instance must be immutable.");
            throw null;
        }
    }

    public static void mergeInstances(Object paramMessage1, Object paramMessage2) {
        // The getClass() call has no effect beyond raising NullPointerException if INSTANCE is
        // null.
        ProtoRuntime.INSTANCE.getClass();
        ProtoSchema schema = ProtoRuntime.INSTANCE.getSchema(paramMessage1.getClass());
        schema.mergeInto(paramMessage1, paramMessage2);
    }

    /**
     * Trims the list back to its first paramInt elements, then throws. The reported index is
     * counted from paramInt: with size 7 and paramInt 4, indices 6, 5 and 4 are removed and the
     * message names element 3.
     */
    public static <T> void throwNullElement(int paramInt, List<T> paramList) {
        String str = "Element at index " + (paramList.size() - paramInt) + " is null.";
        for (int i = paramList.size() - 1; i >= paramInt; i--) {
            paramList.remove(i);
        }
        throw new NullPointerException(str);
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite message = buildPartial();
        // A partial result that is missing required fields is rejected rather than returned.
        if (message.isInitialized()) {
            return message;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public GeneratedMessageLite buildPartial() {
        // An already frozen instance is returned as-is. Otherwise it is frozen in place, so the
        // builder and the returned message share one object until the next ensureMutable.
        if (!this.instance.isMutable()) return this.instance;
        this.instance.makeImmutable();
        return this.instance;
    }

    public final void ensureMutable() {
        if (this.instance.isMutable()) return;
        makeMutableCopy();
    }

    @Override
    public final Object clone() {
        // The clone shares the frozen instance. Both merge methods copy it before writing, so
        // neither builder's later merges reach the other.
        MessageBuilder2 builder = this.defaultInstance.newBuilderForType();
        builder.instance = buildPartial();
        return builder;
    }

    public void makeMutableCopy() {
        // Copies by merging the frozen instance into a fresh mutable instance of the default, then
        // swaps the reference.
        GeneratedMessageLite proto = this.defaultInstance.newMutableInstance();
        mergeInstances(proto, this.instance);
        this.instance = proto;
    }

    public final void mergeFromStream(CodedInput paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
            throws IOException {
        ensureMutable();
        try {
            ProtoRuntime runtime = ProtoRuntime.INSTANCE;
            GeneratedMessageLite proto = this.instance;
            runtime.getClass();
            ProtoSchema schema = runtime.getSchema(proto.getClass());
            GeneratedMessageLite proto2 = this.instance;
            // Reuses the stream's existing CodedReader wrapper when present, and otherwise wraps
            // the stream in a new one.
            CodedReader reader = paramCodedInputStream.wrapper;
            if (reader == null) {
                reader = new CodedReader(paramCodedInputStream);
            }
            schema.mergeFromReader(proto2, reader, paramExtensionRegistry);
            return;
        } catch (RuntimeException runtimeException) {
            // A runtime exception caused by an IOException is unwrapped, so callers see the
            // declared IOException. Any other runtime exception is rethrown as-is.
            if (runtimeException.getCause() instanceof IOException)
                throw (IOException) runtimeException.getCause();
            throw runtimeException;
        }
    }

    public final void mergeFromMessage(GeneratedMessageLite paramMessage) {
        // A message equal to the default instance returns early, before ensureMutable can make a
        // copy.
        if (this.defaultInstance.equals(paramMessage)) return;
        ensureMutable();
        mergeInstances(this.instance, paramMessage);
    }

    @Override
    public final boolean isInitialized() {
        return GeneratedMessageLite.isInitialized(this.instance, false);
    }
}
