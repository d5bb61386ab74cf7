/*
 * Utility holder for a screen-recording app: a kind-tagged abstract base plus static helpers that
 * fall into a few groups. It has byte and stream helpers for little-endian values, zlib
 * compression and WAV chunk scanning, and host canonicalisation with its own IPv6 parser. It has
 * context-element algebra and a reusable completion-handle claim, plus Kotlin-style cast checks.
 * Most of the file is composable UI functions that share one pattern: read or store per-call-site
 * values through composer.rememberedValue, skip work when the packed changed bits show nothing
 * moved, and register a restart lambda afterwards. The recording flow keeps its state in UiState
 * holders and drives requestRecording and startRecording from remembered action objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.widget.Toast;

import com.garlerix.screen.record.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import sun.misc.Unsafe;

/**
 * Abstract base whose only instance state is kind; subclasses supply resolveValue, and toString
 * uses it only for one kind value.
 */
public abstract class RecordingUtils {
    public static final int FLAGS_NONE = 0;
    public static final int MODE_NONE = 0;
    public static final float[] arcCosTable = new float[91];
    public static final ComposableBlock cachedLayout;
    public static final ComposableBlock secondaryLayout;
    public static final ComposableBlock tertiaryLayout;
    public static final ComposableBlock quaternaryLayout;
    public static final ComposableBlock labelLayout;
    public static final ComposableBlock secondaryLabelLayout;
    public static final ComposableBlock rowLayout;
    public static final ComposableBlock secondaryRowLayout;
    public static final ComposableBlock tertiaryRowLayout;
    public static final ComposableBlock actionLayout;
    public static final ComposableBlock textLayout;
    public static final ComposableBlock dialogLayout;
    public static final ColorRole surfaceHighest;
    public static final CornerToken cornerMedium;
    public static final ColorRole surfaceVariant;
    public static final float FRACTION_DEFAULT;
    public static final float STROKE_WIDTH;
    public static final float SCALE_ONE;
    public static final long[] EMPTY_LONGS;
    // Trailing bytes of the WAVE_FORMAT_EXTENSIBLE sub-format GUIDs
    public static final byte[] WAVE_SUBFORMAT_GUID_SUFFIX;
    public static final byte[] AMBISONIC_SUBFORMAT_GUID_SUFFIX;
    /**
     * Selects toString behaviour: kind 28 prints resolveValue(), and every other value falls back
     * to Object.toString.
     */
    public final int kind;

    static {
        // Builds the shared blocks once at class load, each with a fixed integer key and tracked
        // set to false, so rememberComposableBlock's scope invalidation never applies to them. The
        // block built from dialog0 is not stored in any field.
        SlotContent slot5 = new SlotContent(5);
        cachedLayout = new ComposableBlock(slot5, false, 1562632171);
        SlotContent slot6 = new SlotContent(6);
        secondaryLayout = new ComposableBlock(slot6, false, 1150607499);
        SlotContent slot7 = new SlotContent(7);
        tertiaryLayout = new ComposableBlock(slot7, false, -1710652882);
        SlotContent slot8 = new SlotContent(8);
        quaternaryLayout = new ComposableBlock(slot8, false, 110570190);
        LabelSlot label5 = new LabelSlot(5);
        labelLayout = new ComposableBlock(label5, false, 1607992513);
        LabelSlot label6 = new LabelSlot(6);
        secondaryLabelLayout = new ComposableBlock(label6, false, 285424993);
        RowSlot row3 = new RowSlot(3);
        rowLayout = new ComposableBlock(row3, false, -1307828855);
        RowSlot row4 = new RowSlot(4);
        secondaryRowLayout = new ComposableBlock(row4, false, 2041477440);
        RowSlot row5 = new RowSlot(5);
        tertiaryRowLayout = new ComposableBlock(row5, false, -1676312787);
        ActionSlot action2 = new ActionSlot(2);
        actionLayout = new ComposableBlock(action2, false, 664978714);
        DialogSlot dialog0 = new DialogSlot(0);
        new ComposableBlock(dialog0, false, -45033774);
        TextSlot text10 = new TextSlot(10);
        textLayout = new ComposableBlock(text10, false, 380627522);
        DialogSlot dialog1 = new DialogSlot(1);
        dialogLayout = new ComposableBlock(dialog1, false, -2123518150);
        surfaceHighest = ColorRole.SurfaceContainerHighest;
        cornerMedium = CornerToken.CornerMedium;
        surfaceVariant = ColorRole.SurfaceVariant;
        FRACTION_DEFAULT = 0.38F;
        STROKE_WIDTH = 6.0F;
        SCALE_ONE = 1.0F;
        EMPTY_LONGS = new long[0];
        WAVE_SUBFORMAT_GUID_SUFFIX = new byte[]{0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
        AMBISONIC_SUBFORMAT_GUID_SUFFIX = new byte[]{0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};
    }

    /**
     * Stores the kind tag that toString switches on.
     */
    public RecordingUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Looks up a key on a single context element: the element is its own only entry, so it returns
     * itself on a key match and null otherwise. Calling getClass on key makes a null key throw a
     * NullPointerException before any comparison.
     */
    public static ContextElement getElement(ContextElement element, ContextKey key) {
        key.getClass();
        if (Objects2.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * Returns a completion handle for a continuation, reusing one parked in an AtomicStateHolder
     * when it can. A plain continuation always gets a fresh handle built with mode 1. For a
     * holder, the loop claims the holder's reusable slot by writing the shared claimed marker into
     * it. Any handle found there is reset to the active state and returned. If there is no usable
     * handle, the caller gets a fresh handle with mode 2.
     */
    public static final CompletionHandle attachCompletion(TaskContinuation continuation) {
        if (!(continuation instanceof AtomicStateHolder)) {
            return new CompletionHandle(1, continuation);
        }
        AtomicStateHolder holder = (AtomicStateHolder) continuation;
        ClaimMarker claimed = SharedConstants.reusableClaimed;
        long offset = AtomicStateHolder.REUSABLE_OFFSET;
        Unsafe unsafe;
        CompletionHandle result;
        CompletionHandle claimedHandle;
        // The slot is read with volatile semantics on each pass. An empty slot is claimed with a
        // plain volatile write and leaves no handle to reuse.
        claim: while (true) {
            unsafe = UnsafeAccess.unsafe;
            Object state = unsafe.getObjectVolatile(holder, offset);
            result = null;
            if (state == null) {
                unsafe.putObjectVolatile(holder, offset, claimed);
                claimedHandle = null;
                break;
            }
            // A parked handle is taken by compare-and-swap. A failed swap is retried only while
            // the slot still holds the same object; once the slot changes, the outer loop re-reads
            // it from scratch.
            if (state instanceof CompletionHandle) {
                do {
                    unsafe = UnsafeAccess.unsafe;
                    if (unsafe.compareAndSwapObject(holder, AtomicStateHolder.REUSABLE_OFFSET, state, claimed)) {
                        claimedHandle = (CompletionHandle) state;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(holder, offset) == state);
                continue;
            }
            // The claimed marker or a Throwable in the slot makes the loop spin and re-read until
            // the slot changes. Any other object is reported through ErrorSink.fail as an
            // inconsistent state.
            if (state != claimed && !(state instanceof Throwable)) {
                ErrorSink.fail(state, "Inconsistent state ");
                return null;
            }
        }
        if (claimedHandle != null) {
            long stateOffset = CompletionHandle.STATE_OFFSET;
            Object handleState = unsafe.getObjectVolatile(claimedHandle, stateOffset);
            // A handle whose cancel state carries a resume token is detached instead of reused,
            // and the code falls through to allocate a new handle.
            if (handleState instanceof CancelState && ((CancelState) handleState).resumeToken != null) {
                claimedHandle.detachChild();
            } else {
                // Resets the reused handle's decision field and marks its state active before
                // handing it back, so it starts clean for the new continuation.
                unsafe.putIntVolatile(claimedHandle, CompletionHandle.DECISION_OFFSET, 536870911);
                unsafe.putObjectVolatile(claimedHandle, stateOffset, ActiveState.INSTANCE);
                result = claimedHandle;
            }
            if (result != null) {
                return result;
            }
        }
        return new CompletionHandle(2, continuation);
    }

    /**
     * Reads a typed Parcelable from a Bundle on any API level. From API 34 the typed platform call
     * does the filtering. On older levels the untyped value is returned only if it is an instance
     * of type, so a missing key or a value of the wrong class both give null.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class type) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, type);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        if (type.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Reports whether value is a function object of exactly the given arity. The value must carry
     * FunctionMarker. Its arity comes from getArity when it is an ArityFunction, otherwise from
     * the first Callback interface in the chain it implements, and is -1 if it implements none.
     * Example: a value implementing only Callback2 yields 2, so arity 2 returns true and arity 3
     * returns false.
     */
    public static boolean isFunctionOfArity(int arity, Object value) {
        return value instanceof FunctionMarker && (value instanceof ArityFunction ? ((ArityFunction) value).getArity()
                : value instanceof Callback0 ? 0
                : value instanceof Callback1 ? 1
                : value instanceof Callback2 ? 2
                : value instanceof Callback3 ? 3
                : value instanceof Callback4 ? 4
                : value instanceof Callback5 ? 5
                : value instanceof Callback6 ? 6
                : value instanceof Callback7 ? 7
                : value instanceof Callback8 ? 8
                : value instanceof Callback9 ? 9
                : value instanceof Callback10 ? 10
                : value instanceof Callback11 ? 11
                : value instanceof Callback13 ? 13
                : value instanceof Callback14 ? 14
                : value instanceof Callback15 ? 15
                : value instanceof Callback16 ? 16
                : value instanceof Callback17 ? 17
                : value instanceof Callback18 ? 18
                : value instanceof Callback19 ? 19
                : value instanceof Callback20 ? 20
                : value instanceof Callback21 ? 21 : -1)
                == arity;
    }

    /**
     * Removes key from a single-element context: the result is the shared empty context when the
     * element's key matches, otherwise the element unchanged. A null key throws a
     * NullPointerException via getClass.
     */
    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        key.getClass();
        return Objects2.areEqual(element.getKey(), key) ? EmptyExecutionContext.INSTANCE : element;
    }

    /**
     * Attaches a key handler in the first slot of KeyHandlerElement. onPreviewKeyEvent passes the
     * same handler in the second slot instead.
     */
    public static final UiModifier onKeyEvent(UiModifier modifier, Callback1 handler) {
        return modifier.then(new KeyHandlerElement(handler, null));
    }

    public static final UiModifier onPreviewKeyEvent(UiModifier modifier, Callback1 handler) {
        return modifier.then(new KeyHandlerElement(null, handler));
    }

    /**
     * The defaults mask marks which arguments the caller left at their defaults. Bit 4 replaces
     * alignment with Alignments.center, and bit 0x10 forces alpha to 1.0; contentScale and tint
     * are always taken as given. Example: defaults 0x14 ignores both the passed alignment and the
     * passed alpha.
     */
    public static UiModifier paint(UiModifier modifier, ImagePainter painter, LayoutAlignment alignment, SlotValue contentScale,
            float alpha, ColorTint tint, int defaults) {
        LayoutAlignment resolvedAlignment = (defaults & 4) != 0 ? Alignments.center : alignment;
        float resolvedAlpha = (defaults & 0x10) != 0 ? 1.0F : alpha;
        return modifier.then(new PainterElement(painter, resolvedAlignment, contentScale, resolvedAlpha, tint));
    }

    /**
     * Combines element with a context. Adding an empty context yields the element itself without
     * allocating. Otherwise the context is folded with ContextFoldOperation, starting from
     * element, and the fold result is the combined context.
     */
    public static ExecutionContext plusContext(ContextElement element, ExecutionContext context) {
        context.getClass();
        if (context == EmptyExecutionContext.INSTANCE) {
            return element;
        }
        return (ExecutionContext) context.fold(new ContextFoldOperation(10), element);
    }

    /**
     * Reads exactly count bytes, looping because InputStream.read may return fewer bytes than
     * requested. Each pass advances offset by the amount actually read. A negative read means end
     * of stream before count bytes arrived and is reported through CommonLambda.fail with the
     * requested count.
     */
    public static byte[] readBytes(InputStream stream, int count) throws IOException {
        byte[] buffer = new byte[count];
        int read;
        for (int offset = 0; offset < count; offset += read) {
            read = stream.read(buffer, offset, count - offset);
            if (read < 0) {
                CommonLambda.fail(TextJoin.prefixed(count, "Not enough bytes to read: "));
                return null;
            }
        }
        return buffer;
    }

    /**
     * Inflates exactly compressedSize bytes of zlib data from the stream into a new array of
     * uncompressedSize bytes. It throws IllegalStateException on early end of stream, corrupt
     * data, a byte-count mismatch, or an inflater that has not reached the end of the compressed
     * stream. Inflater.end in finally releases the native zlib state on every path.
     */
    public static byte[] inflateBytes(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] result;
        try {
            result = new byte[uncompressedSize];
            // Input is fed in chunks of at most 2048 bytes, and each chunk is passed whole to
            // setInput.
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            // The loop stops once the inflater reports the end of the stream, asks for a preset
            // dictionary, or compressedSize bytes have been fed. A stream read that runs past
            // compressedSize pushes totalRead above it and fails the check below.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = stream.read(buffer);
                if (read < 0) {
                    String message = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected "
                            + compressedSize + " bytes";
                    throw new IllegalStateException(message);
                }
                inflater.setInput(buffer, 0, read);
                int remaining = uncompressedSize - totalInflated;
                try {
                    // Output is written at totalInflated and limited to the space left in result,
                    // so the inflater can never write past uncompressedSize. totalRead grows only
                    // after a chunk has been inflated without error.
                    totalInflated += inflater.inflate(result, totalInflated, remaining);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // Both checks must pass: every declared compressed byte was consumed, and the inflater
            // saw the end of the deflate stream. A truncated or oversized entry fails one of them.
            if (totalRead != compressedSize) {
                String message = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual="
                        + totalRead;
                throw new IllegalStateException(message);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
        return result;
    }

    /**
     * Assembles a little-endian unsigned value from count bytes: byte i is masked to 0..255 and
     * shifted left by 8*i. Example: bytes 0x34, 0x12 with count 2 give 0x1234 = 4660.
     */
    public static long readLittleEndian(InputStream stream, int count) throws IOException {
        byte[] bytes = readBytes(stream, count);
        long value = 0L;
        for (int index = 0; index < count; index++) {
            value += (long) (bytes[index] & 0xff) << index * 8;
        }
        return value;
    }

    /**
     * Keeps one ComposableBlock per call site. It is created tracked on first composition under
     * the given key, and later calls swap in the newest lambda. When the lambda instance changes
     * and the block is tracked and already had a lambda, every recorded restart scope is
     * invalidated, so the scopes that ran the old lambda recompose with the new one.
     */
    public static final ComposableBlock rememberComposableBlock(int key, FunctionMarker block, ComposeContext composer) {
        Object cached = composer.rememberedValue();
        SlotValue empty = CacheSentinel.EMPTY;
        int one = 1;
        if (cached == empty) {
            cached = new ComposableBlock(block, true, key);
            composer.updateRememberedValue(cached);
        }
        ComposableBlock composable = (ComposableBlock) cached;
        // Identity check via Objects2.areEqual. An unchanged lambda leaves the block and its
        // scopes untouched.
        if (!Objects2.areEqual(composable.block, block)) {
            Object previous = composable.block;
            int index = 0;
            int wasNull = previous != null ? 0 : one;
            composable.block = block;
            // A previously null lambda means nothing ran yet, so there is nothing to invalidate.
            if (wasNull == 0 && composable.tracked) {
                RestartScope scope = composable.scope;
                if (scope != null) {
                    ScopeOwner owner = scope.owner;
                    if (owner != null) {
                        owner.invalidate(scope, null);
                    }
                    composable.scope = null;
                }
                // Invalidates each additional recorded scope, then clears the list so stale scopes
                // are not invalidated again on the next swap.
                ArrayList scopes = composable.scopes;
                if (scopes != null) {
                    int size = scopes.size();
                    for (; index < size; index++) {
                        RestartScope item = (RestartScope) scopes.get(index);
                        ScopeOwner itemOwner = item.owner;
                        if (itemOwner != null) {
                            itemOwner.invalidate(item, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return composable;
    }

    public static final UiModifier modifierOf(Callback2 block) {
        return new LambdaModifier(block);
    }

    /**
     * Scans WAV chunks until one with chunkId is found and returns its header without consuming
     * it. Each unknown chunk is logged and skipped. The skip is the 8 header bytes plus the
     * payload, so the header was only peeked. Example: an unknown chunk of size 5 skips 9 + 5 = 14
     * bytes, because odd payloads carry one pad byte.
     */
    public static ChunkHeader findChunk(int chunkId, MediaInput input, ParsableBytes scratch) throws MediaParseException {
        ChunkHeader header = ChunkHeader.peek(input, scratch);
        int id;
        while (true) {
            id = header.id;
            if (id == chunkId) {
                return header;
            }
            MediaLog.warn(id, "Ignoring unknown WAV chunk: ");
            long size = header.size;
            long bytesToSkip = 8L + size;
            // Chunks are padded to an even size
            if (size % 2L != 0L) {
                bytesToSkip = 9L + size;
            }
            // skipFully takes an int, so a skip above Integer.MAX_VALUE leaves the loop and throws
            // a malformed-input exception naming the chunk id.
            if (bytesToSkip > 2147483647L) {
                break;
            }
            input.skipFully((int) bytesToSkip);
            header = ChunkHeader.peek(input, scratch);
        }
        throw MediaParseException.malformed("Chunk is too large (~2GB+) to skip; id: " + id);
    }

    /**
     * Throws a ClassCastException worded "<actual class> cannot be cast to <typeName>", using
     * "null" when value is null. Its stack trace is passed through sanitizeStackTrace with this
     * class's name before it is thrown.
     */
    public static void throwCastException(Object value, String typeName) {
        String message = StringConcat.join(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", typeName);
        ClassCastException e = new ClassCastException(message);
        Objects2.sanitizeStackTrace(e, RecordingUtils.class.getName());
        throw e;
    }

    /**
     * Canonicalises a URL host, returning null when the host is invalid. A host containing ':' is
     * parsed as IPv6, optionally inside brackets, and printed in compressed lowercase hex. Any
     * other host goes through IDN.toASCII and US-locale lowercasing, then is screened for
     * forbidden characters.
     */
    public static final String toCanonicalHost(String host) {
        host.getClass();
        int index = 0;
        boolean hasColon = StringSearch.contains(host, ":", false);
        int longestRunStart = -1;
        if (hasColon) {
            InetAddress address;
            // Brackets are stripped by parsing only the range between them; an unbracketed literal
            // is parsed over the whole string.
            if (StringUtils2.startsWith(host, "[", false) && StringUtils2.endsWith(host, "]", false)) {
                address = parseIpv6(host, 1, host.length() - 1);
            } else {
                address = parseIpv6(host, 0, host.length());
            }
            if (address != null) {
                byte[] bytes = address.getAddress();
                if (bytes.length == 16) {
                    int longestRunLength = 0;
                    int runEnd;
                    // Find the longest run of zero groups to compress as "::"
                    for (int runStart = 0; runStart < bytes.length; runStart = runEnd + 2) {
                        // Measures the zero run that starts at runStart, one 2-byte group per
                        // step. Only runs of at least 4 bytes (two groups) qualify, and a strictly
                        // longer run replaces the best, so on a tie the leftmost run wins.
                        // Example: 2001:db8:0:0:0:0:0:1 has a 10-byte run starting at byte 4.
                        for (runEnd = runStart; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {}
                        int runLength = runEnd - runStart;
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunStart = runStart;
                            longestRunLength = runLength;
                        }
                    }
                    ByteSink sink = new ByteSink();
                    while (index < bytes.length) {
                        // At the start of the longest run, writes one ASCII colon (58) and jumps
                        // over the run. The colon written before the next group turns it into
                        // "::". When the run reaches the end (index 16), a second colon is written
                        // here because no group follows. Example: 2001:db8:0:0:0:0:0:1 prints as
                        // 2001:db8::1.
                        if (index == longestRunStart) {
                            sink.writeByte(58);
                            index += longestRunLength;
                            if (index == 16) {
                                sink.writeByte(58);
                            }
                            continue;
                        }
                        if (index > 0) {
                            sink.writeByte(58);
                        }
                        byte high = bytes[index];
                        HexTable table = HexParsing.table;
                        // Joins the two bytes of a group into a 16-bit value. A zero group that is
                        // not part of the compressed run prints as a single '0' (ASCII 48).
                        long group = (high & 0xff) << 8 | bytes[index + 1] & 0xff;
                        if (group == 0L) {
                            sink.writeByte(48);
                        } else {
                            // Number of hex digits needed for the group
                            long smear1 = group >>> 1 | group;
                            // Worked example: group 0xdb8 has its highest set bit at position 11.
                            // Smearing turns it into 0xfff, the population count below gives 12,
                            // and (12 + 3) / 4 = 3 digits, so it prints "db8" with no leading
                            // zeros. Group 0x1 gives 1 bit and 1 digit.
                            long smear2 = smear1 | smear1 >>> 2;
                            long smear3 = smear2 | smear2 >>> 4;
                            long smear4 = smear3 | smear3 >>> 8;
                            long smear5 = smear4 | smear4 >>> 16;
                            long smear6 = smear5 | smear5 >>> 32;
                            long pairs = smear6 - (smear6 >>> 1 & 0x5555555555555555L);
                            long quads = (pairs >>> 2 & 0x3333333333333333L) + (pairs & 0x3333333333333333L);
                            long octets = (quads >>> 4) + quads & 0xf0f0f0f0f0f0f0fL;
                            long halfSum = octets + (octets >>> 8);
                            long wordSum = halfSum + (halfSum >>> 16);
                            int digits = (int) (((wordSum & 0x3fL) + (wordSum >>> 32 & 0x3fL) + 3L) / 4L);
                            BufferSegment segment = sink.writableSegment(digits);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Fills the reserved segment bytes from right to left, taking the
                            // lowest nibble each time, then commits the digits by advancing the
                            // segment limit and the sink size.
                            for (int position = limit + digits - 1; position >= limit; position--) {
                                data[position] = HexDigits.DIGITS[(int) (group & 0xfL)];
                                group >>>= 4;
                            }
                            segment.limit += digits;
                            sink.size += (long) digits;
                        }
                        index += 2;
                    }
                    return sink.readString(sink.size, TextCharsets.UTF_8);
                }
                // InetAddress.getByAddress returns an IPv4 address for IPv4-mapped 16-byte input,
                // so a 4-byte result is printed in dotted form by getHostAddress. Any other length
                // is rejected with an AssertionError.
                if (bytes.length != 4) {
                    throw new AssertionError("Invalid IPv6 address: '" + host + "'");
                }
                return address.getHostAddress();
            }
        } else {
            try {
                // IDN.toASCII converts internationalised labels to their ASCII form and throws
                // IllegalArgumentException on invalid input, which the catch below turns into a
                // null result.
                String ascii = IDN.toASCII(host);
                ascii.getClass();
                Locale locale = Locale.US;
                locale.getClass();
                String lower = ascii.toLowerCase(locale);
                lower.getClass();
                // An empty host yields null. Otherwise each character must lie strictly between 31
                // and 127 and must not be found by the search in the forbidden-character string.
                // Any failing character rejects the whole host.
                if (lower.length() != 0) {
                    int length = lower.length();
                    for (int position = 0; position < length; position++) {
                        char charAt = lower.charAt(position);
                        if (Objects2.compareInts(charAt, 31) <= 0 || Objects2.compareInts(charAt, 127) >= 0
                                || StringSearch.indexOf(" #%/:?@[\\]", charAt, 0, 6) != -1) {
                            return null;
                        }
                    }
                    return lower;
                }
            } catch (IllegalArgumentException e) {}
        }
        return null;
    }

    /**
     * Writes the low count bytes of value, least significant first; it is the inverse of
     * readLittleEndian. Example: 4660 with count 2 writes 0x34, 0x12. The shift is arithmetic, so
     * the high bytes of a negative value come out as 0xff.
     */
    public static void writeLittleEndian(OutputStream stream, long value, int count) throws IOException {
        byte[] bytes = new byte[count];
        for (int index = 0; index < count; index++) {
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    /**
     * Two-byte little-endian write, as used for 16-bit header fields.
     */
    public static void writeShortLittleEndian(ByteArrayOutputStream stream, int value) throws IOException {
        writeLittleEndian(stream, value, 2);
    }

    /**
     * Checkbox-style toggle. It turns the boolean into an On or Off ToggleState, wraps the
     * callback into a remembered click action, and delegates drawing and input to ToggleBox with
     * two stroke styles of floor(2 dp in px). Each parameter owns a three-bit slot in changed and
     * dirty starting at bit 1. A slot value of 2 means unchanged, 4 means changed, and both bits
     * clear mean "compare it here".
     */
    public static final void RecordingToggle(boolean checked, Callback1 onCheckedChange, UiModifier modifier, boolean enabled,
            ToggleColors colors, ComposeContext composer, int changed, int defaults) {
        composer.startRestartGroup(-1406741137);
        int dirty;
        // Slot 0 (mask 6) is checked against the composer only when the caller did not already
        // supply its state; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // Bits 4 and 8 of defaults mark modifier and enabled as defaulted. A defaulted parameter
        // has its slot forced to "static" (0x180 or 0xc00) so it never triggers recomposition by
        // itself.
        int modifierDefault = defaults & 4;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        // The colors slot is marked unchanged unless the caller set it, and the following slot is
        // forced to static.
        int dirtyWithColors = ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0x30000;
        int one = 1;
        ToggleColors resolvedColors;
        // 0x12493 selects bit 0 plus the low "unchanged" bit of slots 0 to 5. The result equals
        // 74898 only when every slot reads unchanged and bit 0 is clear. In that case
        // shouldExecute may skip the body when the composer allows it.
        if (composer.shouldExecute(dirtyWithColors & 1, (0x12493 & dirtyWithColors) != 74898)) {
            composer.startDefaults();
            int finalDirty;
            // Bit 0 of changed with valid defaults means the defaults were already computed in an
            // earlier pass, so the defaults group is skipped. Otherwise the defaulted arguments
            // are filled in here.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                finalDirty = dirtyWithColors & ~0xe000;
                resolvedColors = colors;
            } else {
                resolvedModifier = modifierDefault != 0 ? BlankModifier.INSTANCE : resolvedModifier;
                enabled = enabledDefault != 0 ? true : enabled;
                resolvedColors = LayoutHelpers.defaultToggleColors(composer);
                finalDirty = dirtyWithColors & ~0xe000;
            }
            composer.endDefaults();
            // Example: at density 2.75, 2 dp is 5.5 px, which floor turns into a 5 px stroke.
            float strokeWidth = (float) Math.floor(((DensityConverter) composer.consume(AmbientValues.density)).toPx(2.0F));
            ToggleState state = checked ? ToggleState.On : ToggleState.Off;
            Callback0 onClick;
            if (onCheckedChange != null) {
                composer.startReplaceGroup(2066152950);
                // The remembered click action is rebuilt only when the callback slot reads changed
                // (32) or the checked slot reads changed (4). Otherwise the cached action keeps a
                // stable identity across recompositions.
                int invalid = ((finalDirty & 0x70) == 32 ? 1 : 0) | ((finalDirty & 0xe) != 4 ? 0 : one);
                Object cached = composer.rememberedValue();
                if (invalid != 0 || cached == CacheSentinel.EMPTY) {
                    cached = new ToggleClickAction(onCheckedChange, checked, 0);
                    composer.updateRememberedValue(cached);
                }
                onClick = (Callback0) cached;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2066218639);
                composer.endGroup(false);
                onClick = null;
            }
            // finalDirty << 6 moves this function's modifier, enabled and colors slots (bits 7 to
            // 15) onto ToggleBox's slots for the same arguments (bits 13 to 21). The mask keeps
            // only those three.
            ToggleBox(state, onClick, new StrokeStyle(strokeWidth, 0.0F, 2, 0, null, 26),
                    new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), resolvedModifier, enabled, resolvedColors, composer,
                    finalDirty << 6 & 0x1ffe000);
        } else {
            composer.skipToGroupEnd();
            resolvedColors = colors;
        }
        // endRestartGroup returns a scope only when something read during this call can change.
        // The stored lambda re-invokes this function with the same arguments for recomposition.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRestart(checked, onCheckedChange, resolvedModifier, enabled, resolvedColors, changed,
                    defaults);
        }
    }

    /**
     * Draws the animated box, mark and border of a tri-state toggle. One transition over state
     * drives two progress values, check and cross, each animated between 0 and 1. Box, mark and
     * border colours come from colors according to state and enabled. A remembered ToggleDrawer
     * paints all of them onto a 20-unit square canvas centred in the modifier.
     */
    public static final void StatusIndicator(boolean enabled, ToggleState state, UiModifier modifier, ToggleColors colors,
            StrokeStyle checkStroke, StrokeStyle crossStroke, ComposeContext composer, int changed) {
        composer.startRestartGroup(-891330208);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(state.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(checkStroke) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(crossStroke) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // dirty >> 3 & 0xe passes the state slot to the transition as its slot 0.
            TransitionState transition = AnimationHelpers.updateTransition(state, null, composer, dirty >> 3 & 0xe, 2);
            ObservableState target = transition.targetState;
            StateHolder current = transition.currentState;
            AnimSpec spec = GraphicsHelpers.springSpec(MotionToken.DefaultSpatial, composer);
            FloatConverter converter = UiDefaults.floatConverter;
            ToggleState currentValue = (ToggleState) current.read();
            composer.startReplaceGroup(-768316570);
            int currentOrdinal = currentValue.ordinal();
            float crossTo = 0.0F;
            float checkFromValue;
            // Check progress per ordinal: ordinals 0 and 2 map to 1 and ordinal 1 maps to 0. Any
            // other ordinal reaches Branches.unreachable and the function returns.
            if (currentOrdinal != 0) {
                if (currentOrdinal == 1) {
                    checkFromValue = 0.0F;
                } else {
                    if (currentOrdinal != 2) {
                        Branches.unreachable();
                        return;
                    }
                    checkFromValue = 1.0F;
                }
            } else {
                checkFromValue = 1.0F;
            }
            composer.endGroup(false);
            Float checkFrom = checkFromValue;
            ToggleState targetValue = (ToggleState) target.getValue();
            composer.startReplaceGroup(-768316570);
            int targetOrdinal = targetValue.ordinal();
            float checkToValue;
            if (targetOrdinal != 0) {
                if (targetOrdinal == 1) {
                    checkToValue = 0.0F;
                } else {
                    if (targetOrdinal != 2) {
                        Branches.unreachable();
                        return;
                    }
                    checkToValue = 1.0F;
                }
            } else {
                checkToValue = 1.0F;
            }
            composer.endGroup(false);
            Float checkTo = checkToValue;
            TransitionSegment segment = transition.segment();
            composer.startReplaceGroup(1780794470);
            Object initial = segment.initialState();
            ToggleState off = ToggleState.Off;
            // The check value snaps after a 100 ms delay only for a segment that moves from a
            // non-Off state to Off. Every other segment uses the spatial spring.
            AnimSpec checkSpec = initial == off || segment.targetState() != off ? spec : new DelayedSnap(100);
            composer.endGroup(false);
            AnimatedValue checkProgress = AnimationHelpers.animateFloat(transition, checkFrom, checkTo, checkSpec, converter,
                    composer, 0);
            ToggleState currentCross = (ToggleState) current.read();
            composer.startReplaceGroup(1840054703);
            int currentCrossOrdinal = currentCross.ordinal();
            float crossFromValue;
            // Cross progress is 1 only for ordinal 2; ordinals 0 and 1 map to 0.
            if (currentCrossOrdinal != 0 && currentCrossOrdinal != 1) {
                if (currentCrossOrdinal != 2) {
                    Branches.unreachable();
                    return;
                }
                crossFromValue = 1.0F;
            } else {
                crossFromValue = 0.0F;
            }
            composer.endGroup(false);
            Float crossFrom = crossFromValue;
            ToggleState targetCross = (ToggleState) target.getValue();
            composer.startReplaceGroup(1840054703);
            int targetCrossOrdinal = targetCross.ordinal();
            if (targetCrossOrdinal != 0 && targetCrossOrdinal != 1) {
                if (targetCrossOrdinal != 2) {
                    Branches.unreachable();
                    return;
                }
                crossTo = 1.0F;
            }
            composer.endGroup(false);
            Float crossToBoxed = crossTo;
            TransitionSegment crossSegment = transition.segment();
            composer.startReplaceGroup(630790831);
            // A segment leaving Off uses the default spring, a segment entering Off snaps after
            // 100 ms, and any other segment keeps the spatial spring spec.
            if (crossSegment.initialState() == off) {
                spec = ModifierHelpers.defaultSpring();
            } else if (crossSegment.targetState() == off) {
                spec = new DelayedSnap(100);
            }
            composer.endGroup(false);
            AnimatedValue crossProgress = AnimationHelpers.animateFloat(transition, crossFrom, crossToBoxed, spec, converter,
                    composer, 0);
            Object cachedDrawCache = composer.rememberedValue();
            SlotValue empty = CacheSentinel.EMPTY;
            if (cachedDrawCache == empty) {
                cachedDrawCache = new ToggleDrawCache();
                composer.updateRememberedValue(cachedDrawCache);
            }
            ToggleDrawCache drawCache = (ToggleDrawCache) cachedDrawCache;
            colors.getClass();
            // The box colour animates to offBoxColor while the state is Off and to boxColor
            // otherwise.
            AnimatedState boxColorState = ColorAnimator.animate(state == off ? colors.offBoxColor : colors.boxColor,
                    ToggleColors.colorSpec(state, composer), composer);
            long markColor;
            // Enabled picks between the checked and unchecked mark colours, with ordinals 0 and 2
            // both using the checked colour. Disabled has a separate colour for each of the three
            // ordinals.
            if (enabled) {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        markColor = colors.uncheckedMarkColor;
                    } else {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return;
                        }
                        markColor = colors.checkedMarkColor;
                    }
                } else {
                    markColor = colors.checkedMarkColor;
                }
            } else {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return;
                        }
                        markColor = colors.disabledMixedMarkColor;
                    } else {
                        markColor = colors.disabledUncheckedMarkColor;
                    }
                } else {
                    markColor = colors.disabledCheckedMarkColor;
                }
            }
            AnimatedState markColorState;
            // Only enabled colours animate. Disabled colours are wrapped in rememberUpdated state,
            // so they change without a transition.
            if (enabled) {
                composer.startReplaceGroup(496051715);
                markColorState = ColorAnimator.animate(markColor, ToggleColors.colorSpec(state, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(496141925);
                markColorState = StateFactory.rememberUpdated(new ColorValue(markColor), composer);
                composer.endGroup(false);
            }
            long borderColor;
            if (enabled) {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        borderColor = colors.uncheckedBorderColor;
                    } else {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return;
                        }
                        borderColor = colors.checkedBorderColor;
                    }
                } else {
                    borderColor = colors.checkedBorderColor;
                }
            } else {
                int ordinal = state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Branches.unreachable();
                            return;
                        }
                        borderColor = colors.disabledMixedBorderColor;
                    } else {
                        borderColor = colors.disabledUncheckedBorderColor;
                    }
                } else {
                    borderColor = colors.disabledCheckedBorderColor;
                }
            }
            AnimatedState borderColorState;
            if (enabled) {
                composer.startReplaceGroup(633231558);
                borderColorState = ColorAnimator.animate(borderColor, ToggleColors.colorSpec(state, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(633321768);
                borderColorState = StateFactory.rememberUpdated(new ColorValue(borderColor), composer);
                composer.endGroup(false);
            }
            // The square is 20 units on a side, with the content wrapped and centred within
            // whatever space the modifier gives.
            UiModifier sized = SizeModifiers.square(SizeModifiers.wrapContent(modifier, Alignments.center, 2), 20.0F);
            // The drawer is rebuilt whenever any animated state object or stroke style changes
            // identity. The draw cache itself is remembered once and carried across rebuilds.
            boolean invalid = composer.changed(markColorState) | composer.changed(borderColorState)
                    | composer.changedInstance(crossStroke) | composer.changed(boxColorState) | composer.changed(checkProgress)
                    | composer.changed(crossProgress) | composer.changedInstance(checkStroke);
            Object cachedDrawer = composer.rememberedValue();
            if (invalid || cachedDrawer == empty) {
                ToggleDrawer drawer = new ToggleDrawer(markColorState, borderColorState, crossStroke, boxColorState,
                        checkProgress, crossProgress, checkStroke, drawCache);
                composer.updateRememberedValue(drawer);
                cachedDrawer = drawer;
            }
            ComposeHelpers.canvas(sized, (Callback1) cachedDrawer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndicatorRestart(enabled, state, modifier, colors, checkStroke, crossStroke, changed);
        }
    }

    /**
     * Places content next to an anchor taken from source. A remembered AnchorTracker is updated by
     * an effect keyed on source and by a visibility effect. The tracker's bounds feed an offset
     * layout, and content is invoked only while the tracker reports itself visible. Constant
     * arguments still register their slots (changedInt(1), changedBoolean(false)) so that the
     * dirty layout stays aligned.
     */
    public static final void AnchoredOverlay(AnchorSource source, UiModifier modifier, SlotValue positioner,
            ComposableBlock content, ComposeContext composer, int changed) {
        composer.startRestartGroup(2125407251);
        // Slot 1 is forced to static (0x30) because no modifier value from the caller is compared.
        int dirty = ((changed & 6) == 0 ? (composer.changedInstance(source) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(1) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(positioner) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(false) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        UiModifier resolvedModifier;
        // Same skip rule as the masked shouldExecute check: every slot unchanged, bit 0 clear, and
        // the composer currently skipping.
        if ((0x12493 & dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            // Repacks dirty for the effects: the source slot stays in slot 0, and the
            // constant-false slot at bits 13 to 15 moves into slot 1 (dirty >> 9).
            int effectDirty = dirty & 0xe | dirty >> 9 & 0x70;
            composer.startReplaceGroup(-1006141136);
            composer.startReplaceGroup(2097651363);
            Object cachedTracker = composer.rememberedValue();
            SlotValue empty = CacheSentinel.EMPTY;
            if (cachedTracker == empty) {
                cachedTracker = new AnchorTracker();
                composer.updateRememberedValue(cachedTracker);
            }
            AnchorTracker tracker = (AnchorTracker) cachedTracker;
            composer.endGroup(false);
            composer.startReplaceGroup(2097653782);
            // The anchor effect is rebuilt when the tracker or the source instance changes;
            // launchedEffect restarts it whenever source changes.
            boolean effectInvalid = composer.changedInstance(tracker) | composer.changedInstance(source);
            Object cachedEffect = composer.rememberedValue();
            if (effectInvalid || cachedEffect == empty) {
                cachedEffect = new AnchorEffect(tracker, source, null, 9);
                composer.updateRememberedValue(cachedEffect);
            }
            Callback2 anchorEffect = (Callback2) cachedEffect;
            composer.endGroup(false);
            UiHelpers.launchedEffect(anchorEffect, composer, source);
            Boolean visibilityKey = false;
            composer.startReplaceGroup(2097656206);
            boolean trackerChanged = composer.changedInstance(tracker);
            boolean visibilityInvalid = ((effectDirty & 0x70 ^ 0x30) > 32 && composer.changedBoolean(false)
                    || (effectDirty & 0x30) == 32) | trackerChanged;
            Object cachedVisibility = composer.rememberedValue();
            if (visibilityInvalid || cachedVisibility == empty) {
                cachedVisibility = new VisibilityEffect(tracker, null, 7);
                composer.updateRememberedValue(cachedVisibility);
            }
            Callback2 visibilityEffect = (Callback2) cachedVisibility;
            composer.endGroup(false);
            UiHelpers.launchedEffect(visibilityEffect, composer, visibilityKey);
            composer.endGroup(false);
            AnchorBounds bounds = (AnchorBounds) tracker.bounds.getValue();
            // Moves slot 1 into slot 0 and the positioner slot (bits 10 to 12) into slot 1 for the
            // offset-layout block below.
            int offsetDirty = dirty >> 3 & 0xe | dirty >> 6 & 0x70;
            composer.startReplaceGroup(-363477779);
            DensityConverter density = (DensityConverter) composer.consume(AmbientValues.density);
            UiModifier base = SizeModifiers.wrapContent(SizeModifiers.FILL, null, 3);
            BlankModifier blank = BlankModifier.INSTANCE;
            UiModifier offsetModifier;
            // With no bounds yet there is no offset layout, and the content is wrapped with the
            // blank modifier. The offset layout is rebuilt when density, the anchor position or
            // positioner changes.
            if (bounds == null) {
                offsetModifier = null;
            } else {
                long position = bounds.position;
                composer.startReplaceGroup(-1859173400);
                boolean layoutInvalid = composer.changed(density) | composer.changedLong(position)
                        | ((offsetDirty & 0x70 ^ 0x30) > 32 && composer.changed(positioner) || (offsetDirty & 0x30) == 32);
                Object cachedLayout = composer.rememberedValue();
                if (layoutInvalid || cachedLayout == empty) {
                    cachedLayout = new AnchorOffsetLayout(density, positioner, position);
                    composer.updateRememberedValue(cachedLayout);
                }
                Callback3 layout = (Callback3) cachedLayout;
                composer.endGroup(false);
                offsetModifier = ModifierHelpers.offsetLayout(blank, layout);
            }
            UiModifier combined = base.then(offsetModifier == null ? blank : offsetModifier);
            composer.endGroup(false);
            MaterialHelpers.anchoredContent(source, combined, composer, dirty & 0x38e);
            // dirty >> 15 & 0xe hands the content slot (bits 16 to 18) to the content block as its
            // slot 0.
            if ((Boolean) tracker.visible.getValue()) {
                content.invoke(composer, dirty >> 15 & 0xe);
            }
            resolvedModifier = blank;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AnchoredRestart(source, resolvedModifier, positioner, content, changed, 3);
        }
    }

    public static ScaleFactor unitScale() {
        return new ScaleFactor(1.0F, 1.0F);
    }

    /**
     * Exposes a permission launcher to content and shows a permission dialog driven by a saved
     * boolean state. The state starts from FalseFactory and survives recreation through
     * rememberSaved. The launcher action is rebuilt when sources, onResult, the context or the
     * dialog state changes, and the confirm and dismiss actions are rebuilt when the dialog state
     * changes.
     */
    public static final void PermissionGate(SourceSet sources, Callback2 onResult, ComposableBlock content,
            ComposeContext composer, int changed) {
        sources.getClass();
        onResult.getClass();
        composer.startRestartGroup(1206833666);
        // Both caller slots are always compared here, because changed's own bits for them are
        // ignored.
        int dirty = changed | (composer.changedInstance(sources) ? 4 : 2) | (composer.changedInstance(onResult) ? 32 : 16);
        boolean one = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Object[] noInputs = new Object[0];
            Object cachedFactory = composer.rememberedValue();
            SlotValue empty = CacheSentinel.EMPTY;
            if (cachedFactory == empty) {
                cachedFactory = new FalseFactory(17);
                composer.updateRememberedValue(cachedFactory);
            }
            UiState showDialog = (UiState) SaveableHelpers.rememberSaved(noInputs, (Callback0) cachedFactory, composer, 48);
            // The sources slot reading changed (4) or the onResult slot reading changed (32)
            // invalidates the launcher just as a changed context or dialog state does.
            boolean invalid = ((dirty & 0xe) == 4 || composer.changedInstance(sources)) | ((dirty & 0x70) != 32 ? false : one)
                    | composer.changedInstance(context) | composer.changed(showDialog);
            Object cachedLauncher = composer.rememberedValue();
            if (invalid || cachedLauncher == empty) {
                PermissionLauncherAction launcher = new PermissionLauncherAction(sources, onResult, context, showDialog, 2);
                composer.updateRememberedValue(launcher);
                cachedLauncher = launcher;
            }
            content.invokeWith((Callback1) cachedLauncher, composer, 48);
            boolean visible = (Boolean) showDialog.getValue();
            boolean dialogChanged = composer.changed(showDialog);
            Object cachedConfirm = composer.rememberedValue();
            if (dialogChanged || cachedConfirm == empty) {
                cachedConfirm = new StateToggle(15, showDialog);
                composer.updateRememberedValue(cachedConfirm);
            }
            Callback0 onConfirm = (Callback0) cachedConfirm;
            boolean dialogChanged1 = composer.changed(showDialog);
            Object cachedDismiss = composer.rememberedValue();
            if (dialogChanged1 || cachedDismiss == empty) {
                cachedDismiss = new StateToggle(16, showDialog);
                composer.updateRememberedValue(cachedDismiss);
            }
            DialogHelpers.permissionDialog(visible, onConfirm, (Callback0) cachedDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PermissionGateRestart(sources, onResult, content, changed, 12);
        }
    }

    /**
     * Shows content in a popup positioned by a remembered HandlePositionProvider. The provider is
     * rebuilt when alignment or handle changes. Bit 8 of changed picks identity comparison for
     * handle instead of equality.
     */
    public static final void HandlePopup(HandleState handle, LayoutAlignment alignment, ComposableBlock content,
            ComposeContext composer, int changed) {
        composer.startRestartGroup(-1090171650);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(handle) : composer.changedInstance(handle)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        int one = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changed(handle)) ? 0 : one);
            Object cached = composer.rememberedValue();
            if (invalid != 0 || cached == CacheSentinel.EMPTY) {
                cached = new HandlePositionProvider(alignment, handle);
                composer.updateRememberedValue(cached);
            }
            // dirty << 3 & 0x1c00 moves the content slot (bits 7 to 9) into the popup's slot at
            // bits 10 to 12, and 0x180 marks the popup's slot 2 as static.
            PopupHelpers.popup((HandlePositionProvider) cached, null, new PopupOptions(false, SecureMode.Inherit, false, 0),
                    content, composer, dirty << 3 & 0x1c00 | 0x180, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestart(handle, alignment, content, changed, 0);
        }
    }

    /**
     * Lays out a full-width header row padded by 24 with title text in the header style and a
     * close icon button. Bits 4, 0x10 and 0x20 of defaults make modifier, centered and textColor
     * fall back to BlankModifier, false and the palette text colour.
     */
    public static final void ClosableHeader(String title, Callback0 onClose, UiModifier modifier, boolean centered,
            long textColor, ComposeContext composer, int changed, int defaults) {
        title.getClass();
        onClose.getClass();
        composer.startRestartGroup(1895998859);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClose) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Slot 3 is forced static. A defaulted centered forces slot 4 static as well (0x6c00);
        // otherwise centered is compared.
        int fullDirty = dirty | 0xc00;
        int centeredDefault = defaults & 0x10;
        if (centeredDefault != 0) {
            fullDirty = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            fullDirty |= composer.changedBoolean(centered) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            int colorBits;
            // A defaulted textColor is never compared and is marked unchanged, because its value
            // is read from the palette later.
            if ((defaults & 0x20) == 0 && composer.changedLong(textColor)) {
                colorBits = 131072;
            } else {
                colorBits = 65536;
            }
            fullDirty |= colorBits;
        }
        if (composer.shouldExecute(fullDirty & 1, (0x12493 & fullDirty) != 74898)) {
            composer.startDefaults();
            // On the path that skips defaults, the textColor slot bits are cleared so the skipped
            // value is not treated as known.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    fullDirty &= ~0x70000;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = BlankModifier.INSTANCE;
                }
                if (centeredDefault != 0) {
                    centered = false;
                }
                if ((defaults & 0x20) != 0) {
                    textColor = ((Palette) composer.consume(PaletteLocal.CURRENT)).textColor;
                    fullDirty &= ~0x70000;
                }
            }
            composer.endDefaults();
            // The modifier is applied before full width, then padding of 24 goes inside both.
            UiModifier rowModifier = LayoutHelpers.padding(resolvedModifier.then(SizeModifiers.FILL), 24.0F);
            // Centered uses one 16-spaced arrangement with top alignment; the other case uses
            // another with vertical centring. The boolean passed to SpacedArrangement and the
            // CommonLambda argument differ between the two.
            RowPolicy rowPolicy = RowPolicies.row(centered ? new SpacedArrangement(16.0F, false, new CommonLambda(4))
                    : new SpacedArrangement(16.0F, true, new CommonLambda(6)),
                    centered ? Alignments.top : Alignments.centerVertically, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierHelpers.materialize(composer, rowModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // Inserting creates a new row node with the constructor; otherwise the existing node
            // is reused. The updates that follow push policy, locals, key hash and modifier to the
            // node, and each is applied only when its value differs.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(NodeSetters.SET_POLICY, composer, rowPolicy);
            NodeUpdates.update(NodeSetters.SET_LOCALS, composer, localMap);
            Integer hash = keyHash;
            NodeUpdates.update(NodeSetters.SET_HASH, composer, hash);
            NodeUpdates.applyHash(composer, NodeSetters.APPLY_HASH);
            NodeUpdates.update(NodeSetters.SET_MODIFIER, composer, materialized);
            // fullDirty & 0xe passes the title slot, and fullDirty >> 9 & 0x380 moves the
            // textColor slot (bits 16 to 18) into the text call's slot at bits 7 to 9.
            TextHelpers.text(title, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(TypeScaleLocal.CURRENT)).headerStyle, composer,
                    fullDirty & 0xe | fullDirty >> 9 & 0x380, 0, 131066);
            ButtonHelpers.iconButton(onClose, null, false, null, null, null, UiDefaults.closeButtonContent, composer,
                    fullDirty >> 3 & 0xe | 0x30000000, 510);
            composer.startReplaceGroup(-443766430);
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HeaderRestart(title, onClose, resolvedModifier, centered, textColor, changed, defaults);
        }
    }

    /**
     * Creates a SceneHolder from the shared default content and provides factory.create(scene)
     * around a remembered block. That block renders content with modifier, the scene and a
     * remembered nullable state. The restart lambda reinvokes with the same modifier, factory and
     * content.
     */
    public static final void SceneProvider(UiModifier modifier, SceneFactory factory, ComposableBlock content,
            ComposeContext composer, int changed) {
        ComposableBlock defaultContent = UiHelpers.defaultContent;
        composer.startRestartGroup(-714464401);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(factory) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(defaultContent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The state is created once per call site with null as its first value and the DEFAULT
            // equality policy.
            Object cached = composer.rememberedValue();
            if (cached == CacheSentinel.EMPTY) {
                EqualityPolicy policy = EqualityPolicy.DEFAULT;
                ObservableState state = new ObservableState(null, policy);
                composer.updateRememberedValue(state);
                cached = state;
            }
            UiState sceneState = (UiState) cached;
            // dirty >> 6 & 0xe hands the defaultContent slot (bits 7 to 9) to rememberScene as its
            // slot 0.
            SceneHolder scene = rememberScene(defaultContent, composer, dirty >> 6 & 0xe);
            ProviderHelpers.provide(factory.create(scene),
                    rememberComposableBlock(274270255, new SceneContent(modifier, sceneState, content, scene, 0), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestart(modifier, factory, content, changed, 3);
        }
    }

    /**
     * Shows a notice explaining why recording permissions are needed, based on which permission
     * strings are in the list.
     */
    public static final void PermissionRationale(List permissions, UiModifier modifier, ComposeContext composer, int changed) {
        composer.startRestartGroup(-1753387248);
        int dirty = (composer.changed(permissions) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean needsAudio = permissions.contains("android.permission.RECORD_AUDIO");
            boolean needsCamera = permissions.contains("android.permission.CAMERA");
            int groupKey;
            int titleRes;
            // Both audio and camera select the combined runtime title. Camera alone selects the
            // camera title. Every other case, including a list with neither, selects the
            // microphone title. Each branch has its own group key so that switching titles
            // replaces the group.
            if (needsAudio && needsCamera) {
                groupKey = -1377954613;
                titleRes = R.string.recording_permission_runtime_title;
            } else if (needsCamera) {
                groupKey = -1377951875;
                titleRes = R.string.system_access_camera;
            } else {
                groupKey = -1377949887;
                titleRes = R.string.system_access_microphone;
            }
            String title = StringConcat.groupedString(composer, groupKey, titleRes, composer, false);
            String audioText = MaterialHelpers.stringResource(R.string.recording_permission_audio_description, composer);
            String cameraText = MaterialHelpers.stringResource(R.string.recording_permission_camera_description, composer);
            // Descriptions for permissions not in the list become null and are dropped by
            // filterNotNull. Example: audio only gives just the audio description with no newline.
            NoticeHelpers.notice(title, Collections2.joinToString(ArrayHelpers.filterNotNull(
                    new String[]{!needsAudio ? null : audioText, !needsCamera ? null : cameraText}), "\n", null, null, null,
                    62), modifier, composer, dirty << 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RationaleRestart(changed, 29, permissions, modifier, false);
        }
    }

    /**
     * Drives the whole recording start sequence. It holds local states for a denied permission,
     * the pending config, overlay choice and permission dialogs, pending runtime permissions, the
     * settings being edited and a pending prompt. Remembered actions update these states, and the
     * body shows the matching dialogs, the rationale notice and the settings panel. Actions
     * rebuild only when their inputs change, so the UI keeps stable callbacks.
     */
    public static final void RecordingStartFlow(RecordingFlowState flow, Callback1 onStart, Callback0 onDismiss,
            Callback4 onApplyOverlays, Callback1 onAudioChanged, Callback1 onVideoChanged, Callback1 onCountdownChanged,
            Callback1 onOptionChanged, Callback0 onOpenSettings, Callback0 onCameraRequest, Callback1 onPromptResult,
            ComposableBlock content, ComposeContext composer, int changed) {
        SourceSet sources = flow.sources;
        onStart.getClass();
        onDismiss.getClass();
        onApplyOverlays.getClass();
        onAudioChanged.getClass();
        onVideoChanged.getClass();
        onCountdownChanged.getClass();
        onOptionChanged.getClass();
        onOpenSettings.getClass();
        onCameraRequest.getClass();
        onPromptResult.getClass();
        composer.startRestartGroup(1312887636);
        // Ten arguments fill the ten three-bit slots of dirty. Example: onAudioChanged is slot 4,
        // giving 16384 when changed and 8192 when the same, and onCameraRequest is slot 9 at
        // 536870912 or 268435456.
        int dirty = changed | (composer.changedInstance(flow) ? 4 : 2) | (composer.changedInstance(onStart) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128) | (composer.changedInstance(onApplyOverlays) ? 2048 : 1024)
                | (composer.changedInstance(onAudioChanged) ? 16384 : 8192)
                | (composer.changedInstance(onVideoChanged) ? 131072 : 65536)
                | (composer.changedInstance(onCountdownChanged) ? 1048576 : 524288)
                | (composer.changedInstance(onOptionChanged) ? 8388608 : 4194304)
                | (composer.changedInstance(onOpenSettings) ? 67108864 : 33554432)
                | (composer.changedInstance(onCameraRequest) ? 536870912 : 268435456);
        // The eleventh argument, onPromptResult, goes into slot 0 of a second word, with slot 1
        // forced static for content.
        int dirty1 = 0x30 | (composer.changedInstance(onPromptResult) ? 4 : 2);
        // The body runs when any of the ten slots of dirty is not unchanged or the second word's
        // slots 0 and 1 are not unchanged; otherwise shouldExecute may skip it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            Object cachedScope = composer.rememberedValue();
            SlotValue empty = CacheSentinel.EMPTY;
            if (cachedScope == empty) {
                cachedScope = UiHelpers.createScope(composer);
                composer.updateRememberedValue(cachedScope);
            }
            TaskScope scope = (TaskScope) cachedScope;
            MessageHost messageHost = MessageHosts.remember(6, 2, composer);
            String overlaysUnavailable = MaterialHelpers.stringResource(R.string.recording_optional_overlays_unavailable,
                    composer);
            Object[] deniedInputs = new Object[0];
            Object deniedFactory = composer.rememberedValue();
            if (deniedFactory == empty) {
                deniedFactory = new InitialValueFactory(11);
                composer.updateRememberedValue(deniedFactory);
            }
            // These states are created through rememberSaved, each from an InitialValueFactory
            // with its own index, so they survive recreation.
            UiState deniedPermission = (UiState) SaveableHelpers.rememberSaved(deniedInputs, (Callback0) deniedFactory,
                    composer, 48);
            Object[] pendingInputs = new Object[0];
            Object pendingFactory = composer.rememberedValue();
            if (pendingFactory == empty) {
                pendingFactory = new InitialValueFactory(5);
                composer.updateRememberedValue(pendingFactory);
            }
            UiState pendingConfig = (UiState) SaveableHelpers.rememberSaved(pendingInputs, (Callback0) pendingFactory,
                    composer, 48);
            Object[] draftInputs = new Object[0];
            Object draftFactory = composer.rememberedValue();
            if (draftFactory == empty) {
                draftFactory = new InitialValueFactory(6);
                composer.updateRememberedValue(draftFactory);
            }
            UiState overlayDraft = (UiState) SaveableHelpers.rememberSaved(draftInputs, (Callback0) draftFactory, composer,
                    48);
            Object[] choiceInputs = new Object[0];
            Object choiceFactory = composer.rememberedValue();
            if (choiceFactory == empty) {
                choiceFactory = new InitialValueFactory(7);
                composer.updateRememberedValue(choiceFactory);
            }
            UiState showOverlayChoice = (UiState) SaveableHelpers.rememberSaved(choiceInputs, (Callback0) choiceFactory,
                    composer, 48);
            // The runtime permission list and the settings being edited use plain mutable state,
            // not rememberSaved.
            Object cachedPermissions = composer.rememberedValue();
            if (cachedPermissions == empty) {
                cachedPermissions = StateFactory.mutableStateOf(EmptyListHolder.INSTANCE);
                composer.updateRememberedValue(cachedPermissions);
            }
            UiState runtimePermissions = (UiState) cachedPermissions;
            Object[] overlayInputs = new Object[0];
            Object overlayFactory = composer.rememberedValue();
            if (overlayFactory == empty) {
                overlayFactory = new InitialValueFactory(8);
                composer.updateRememberedValue(overlayFactory);
            }
            UiState showOverlayPermission = (UiState) SaveableHelpers.rememberSaved(overlayInputs, (Callback0) overlayFactory,
                    composer, 48);
            Object cachedSettings = composer.rememberedValue();
            if (cachedSettings == empty) {
                cachedSettings = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(cachedSettings);
            }
            UiState editingSettings = (UiState) cachedSettings;
            Object[] promptInputs = new Object[0];
            Object promptFactory = composer.rememberedValue();
            if (promptFactory == empty) {
                promptFactory = new InitialValueFactory(9);
                composer.updateRememberedValue(promptFactory);
            }
            UiState pendingPrompt = (UiState) SaveableHelpers.rememberSaved(promptInputs, (Callback0) promptFactory, composer,
                    48);
            PermissionContract requestContract = new PermissionContract(1);
            boolean pendingChanged = composer.changed(pendingConfig);
            int flowBits = dirty & 0xe;
            // flowBits == 4 or startBits == 32 means the flow or onStart slot reads changed.
            boolean handlerInvalid = pendingChanged | (flowBits == 4 || composer.changedInstance(flow))
                    | composer.changedInstance(context);
            int startBits = dirty & 0x70;
            boolean requestInvalid = handlerInvalid | startBits == 32 | composer.changed(deniedPermission);
            Object cachedRequestHandler = composer.rememberedValue();
            if (requestInvalid || cachedRequestHandler == empty) {
                PermissionResultHandler handler = new PermissionResultHandler(runtimePermissions, pendingConfig, flow, context,
                        onStart, deniedPermission, 1);
                composer.updateRememberedValue(handler);
                cachedRequestHandler = handler;
            }
            // The permission result handler receives runtimePermissions, pendingConfig, flow,
            // context, onStart and the denied-permission state, and it is rebuilt when any of them
            // change.
            ResultLauncher permissionLauncher = ComposeHelpers.rememberLauncher(requestContract,
                    (Callback1) cachedRequestHandler, composer);
            // The back handler is enabled only while runtime permissions are pending, and its
            // action is rebuilt with the launcher.
            boolean hasPendingPermissions = !((List) runtimePermissions.getValue()).isEmpty();
            boolean launcherChanged = composer.changedInstance(permissionLauncher);
            Object cachedBack = composer.rememberedValue();
            if (launcherChanged || cachedBack == empty) {
                cachedBack = new LauncherAction(23, permissionLauncher, runtimePermissions);
                composer.updateRememberedValue(cachedBack);
            }
            NoticeHelpers.backHandler(0, (Callback0) cachedBack, composer, hasPendingPermissions);
            PermissionContract settingsContract = new PermissionContract(3);
            boolean settingsInvalid = composer.changed(deniedPermission) | (flowBits == 4 || composer.changedInstance(flow))
                    | composer.changed(pendingConfig) | composer.changedInstance(context) | startBits == 32;
            Object cachedSettingsHandler = composer.rememberedValue();
            if (settingsInvalid || cachedSettingsHandler == empty) {
                SettingsResultHandler handler = new SettingsResultHandler(flow, context, deniedPermission, pendingConfig,
                        onStart);
                composer.updateRememberedValue(handler);
                cachedSettingsHandler = handler;
            }
            ResultLauncher settingsLauncher = ComposeHelpers.rememberLauncher(settingsContract,
                    (Callback1) cachedSettingsHandler, composer);
            FillModifier fill = SizeModifiers.FILL;
            BoxPolicy boxPolicy = BoxPolicies.box(Alignments.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier boxModifier = ModifierHelpers.materialize(composer, fill);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.update(NodeSetters.SET_POLICY, composer, boxPolicy);
            NodeUpdates.update(NodeSetters.SET_LOCALS, composer, localMap);
            Integer hash = keyHash;
            NodeUpdates.update(NodeSetters.SET_HASH, composer, hash);
            NodeUpdates.applyHash(composer, NodeSetters.APPLY_HASH);
            NodeUpdates.update(NodeSetters.SET_MODIFIER, composer, boxModifier);
            // The opener passed to content is rebuilt when the flow changes; it closes over flow
            // and the settings state.
            int openerInvalid = flowBits != 4 && !composer.changedInstance(flow) ? 0 : 1;
            Object cachedOpener = composer.rememberedValue();
            if (openerInvalid != 0 || cachedOpener == empty) {
                cachedOpener = new LauncherAction(24, flow, editingSettings);
                composer.updateRememberedValue(cachedOpener);
            }
            content.invokeWith((Callback0) cachedOpener, composer, 48);
            // While permissions are pending, the rationale sits top-centre with a background,
            // padding of 16 by 12 and system-bar padding.
            if (!((List) runtimePermissions.getValue()).isEmpty()) {
                composer.startReplaceGroup(1448717553);
                List pending = (List) runtimePermissions.getValue();
                AxisAlignment topCenter = Alignments.topCenter;
                UiModifier aligned = BoxScopeHolder.INSTANCE.align(BlankModifier.INSTANCE, topCenter);
                WeakHashMap insetsCache = InsetsHolder.cache;
                PermissionRationale(pending, LayoutHelpers.symmetricPadding(
                        ButtonHelpers.background(aligned, ThemeHelpers.palette(composer).background), 16.0F, 12.0F)
                        .then(new SystemBarsPadding()), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1449089460);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            RecordingSettings settings = (RecordingSettings) editingSettings.getValue();
            // The settings panel appears only when a settings object is being edited. Each field
            // action is rebuilt when that settings object changes or when its own callback slot
            // reads changed.
            if (settings == null) {
                composer.startReplaceGroup(-2021756824);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2021756823);
                SettingsStore store = flow.store;
                boolean audioInvalid = (dirty & 0xe000) == 16384 | composer.changedInstance(settings);
                Object cachedAudio = composer.rememberedValue();
                if (audioInvalid || cachedAudio == empty) {
                    cachedAudio = new SettingChangeAction(settings, onAudioChanged, editingSettings, 1);
                    composer.updateRememberedValue(cachedAudio);
                }
                Callback1 audioAction = (Callback1) cachedAudio;
                boolean videoInvalid = (dirty & 0x70000) == 131072 | composer.changedInstance(settings);
                Object cachedVideo = composer.rememberedValue();
                if (videoInvalid || cachedVideo == empty) {
                    cachedVideo = new SettingChangeAction(settings, onVideoChanged, editingSettings, 2);
                    composer.updateRememberedValue(cachedVideo);
                }
                Callback1 videoAction = (Callback1) cachedVideo;
                boolean countdownInvalid = (dirty & 0x380000) == 1048576 | composer.changedInstance(settings);
                Object cachedCountdown = composer.rememberedValue();
                if (countdownInvalid || cachedCountdown == empty) {
                    cachedCountdown = new SettingChangeAction(settings, onCountdownChanged, editingSettings, 3);
                    composer.updateRememberedValue(cachedCountdown);
                }
                Callback1 countdownAction = (Callback1) cachedCountdown;
                sources.getClass();
                Set sourceSet = sources.sources;
                CaptureSource camera = CaptureSource.CAMERA;
                boolean hasCamera = sourceSet.contains(camera);
                boolean cameraIsPrimary;
                // Camera is primary only when it is the set's primary source. hasCamera only tests
                // membership, so a camera that is present but not primary gives hasCamera true and
                // cameraIsPrimary false.
                if (sources.primarySource == camera) {
                    cameraIsPrimary = true;
                } else {
                    cameraIsPrimary = false;
                }
                boolean cameraInvalid = composer.changedInstance(scope) | composer.changed(messageHost)
                        | (dirty & 0x70000000) == 536870912;
                Object cachedCamera = composer.rememberedValue();
                if (cameraInvalid || cachedCamera == empty) {
                    cachedCamera = new CameraRequestAction(onCameraRequest, scope, messageHost, editingSettings);
                    composer.updateRememberedValue(cachedCamera);
                }
                Callback0 cameraAction = (Callback0) cachedCamera;
                boolean optionInvalid = composer.changedInstance(settings) | (dirty & 0x1c00000) == 8388608;
                Object cachedOption = composer.rememberedValue();
                if (optionInvalid || cachedOption == empty) {
                    cachedOption = new SettingChangeAction(settings, onOptionChanged, editingSettings, 0);
                    composer.updateRememberedValue(cachedOption);
                }
                Callback1 optionAction = (Callback1) cachedOption;
                boolean faceInvalid = (dirty1 & 0xe) == 4
                        | (composer.changedInstance(context) | composer.changedInstance(scope) | composer.changed(messageHost))
                        | composer.changedInstance(settings) | composer.changed(pendingPrompt);
                Object cachedFace = composer.rememberedValue();
                if (faceInvalid || cachedFace == empty) {
                    cachedFace = new FaceCameraAction(context, settings, onPromptResult, scope, messageHost, editingSettings,
                            pendingPrompt);
                    composer.updateRememberedValue(cachedFace);
                }
                Callback0 faceAction = (Callback0) cachedFace;
                // The start action captures almost every piece of flow state, so it is invalidated
                // by a change in any of them. It includes the onDismiss slot at bits 7 to 9 (256)
                // and the onApplyOverlays slot at bits 10 to 12 (2048).
                boolean startInvalid = composer.changedInstance(settings) | (flowBits == 4 || composer.changedInstance(flow))
                        | composer.changedInstance(scope) | composer.changed(messageHost) | composer.changedInstance(context)
                        | composer.changed(overlayDraft) | composer.changed(pendingConfig) | composer.changed(showOverlayChoice)
                        | (dirty & 0x380) == 256 | composer.changed(showOverlayPermission) | (dirty & 0x1c00) == 2048
                        | composer.changed(overlaysUnavailable) | startBits == 32;
                Object cachedStart = composer.rememberedValue();
                if (startInvalid || cachedStart == empty) {
                    cachedStart = new StartRequestAction(settings, flow, context, onDismiss, overlayDraft, pendingConfig,
                            showOverlayChoice, overlaysUnavailable, showOverlayPermission, onApplyOverlays, onStart,
                            runtimePermissions, scope, messageHost, editingSettings);
                    composer.updateRememberedValue(cachedStart);
                }
                Callback0 startAction = (Callback0) cachedStart;
                boolean closeInvalid = composer.changedInstance(scope) | composer.changed(messageHost);
                Object cachedClose = composer.rememberedValue();
                if (closeInvalid || cachedClose == empty) {
                    cachedClose = new ScopedAction(scope, messageHost, editingSettings, 18);
                    composer.updateRememberedValue(cachedClose);
                }
                Callback0 closeAction = (Callback0) cachedClose;
                LayoutHelpers.recordingPanel(settings, store, messageHost, audioAction, videoAction, countdownAction,
                        hasCamera, cameraIsPrimary, onOpenSettings, cameraAction, optionAction, faceAction, startAction,
                        closeAction, composer, dirty & 0xe000000);
                composer.endGroup(false);
            }
            // A non-null pending prompt shows the prompt dialog. Its dismiss and cancel actions
            // are PromptAction values 1 and 2 on the same state.
            PendingPrompt prompt = (PendingPrompt) pendingPrompt.getValue();
            if (prompt == null) {
                composer.startReplaceGroup(-2018320350);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2018320349);
                boolean promptChanged = composer.changed(pendingPrompt);
                Object cachedPromptDismiss = composer.rememberedValue();
                if (promptChanged || cachedPromptDismiss == empty) {
                    cachedPromptDismiss = new PromptAction(1, pendingPrompt);
                    composer.updateRememberedValue(cachedPromptDismiss);
                }
                Callback0 promptDismiss = (Callback0) cachedPromptDismiss;
                boolean resultInvalid = composer.changed(pendingPrompt) | composer.changedInstance(scope)
                        | composer.changed(messageHost) | (dirty1 & 0xe) == 4;
                Object cachedPromptResult = composer.rememberedValue();
                if (resultInvalid || cachedPromptResult == empty) {
                    SettingsResultHandler handler = new SettingsResultHandler(pendingPrompt, onPromptResult, scope,
                            messageHost, editingSettings);
                    composer.updateRememberedValue(handler);
                    cachedPromptResult = handler;
                }
                Callback1 promptResult = (Callback1) cachedPromptResult;
                boolean promptChanged1 = composer.changed(pendingPrompt);
                Object cachedPromptCancel = composer.rememberedValue();
                if (promptChanged1 || cachedPromptCancel == empty) {
                    cachedPromptCancel = new PromptAction(2, pendingPrompt);
                    composer.updateRememberedValue(cachedPromptCancel);
                }
                MaterialHelpers.promptDialog(prompt, false, promptDismiss, promptResult, (Callback0) cachedPromptCancel,
                        composer, 0, 2);
                composer.endGroup(false);
            }
            // The overlay choice dialog needs both its flag and a pending config; with the flag
            // set and no config it shows nothing.
            if ((Boolean) showOverlayChoice.getValue()) {
                composer.startReplaceGroup(-1034916339);
                RecordingConfig config = (RecordingConfig) pendingConfig.getValue();
                if (config == null) {
                    composer.startReplaceGroup(-2017635436);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-2017635435);
                    boolean dismissInvalid = composer.changed(showOverlayChoice) | composer.changed(pendingConfig);
                    Object cachedChoiceDismiss = composer.rememberedValue();
                    if (dismissInvalid || cachedChoiceDismiss == empty) {
                        cachedChoiceDismiss = new DialogDismissAction(showOverlayChoice, pendingConfig, 1);
                        composer.updateRememberedValue(cachedChoiceDismiss);
                    }
                    Callback0 choiceDismiss = (Callback0) cachedChoiceDismiss;
                    boolean choiceInvalid = composer.changed(showOverlayChoice) | composer.changed(overlayDraft)
                            | (dirty & 0x380) == 256;
                    boolean choiceInvalidAll = choiceInvalid | (flowBits == 4 || composer.changedInstance(flow))
                            | composer.changedInstance(context) | composer.changed(pendingConfig)
                            | composer.changed(showOverlayPermission) | (dirty & 0x1c00) == 2048
                            | composer.changed(overlaysUnavailable) | startBits == 32 | composer.changedInstance(config);
                    Object cachedChoiceStart = composer.rememberedValue();
                    if (choiceInvalidAll || cachedChoiceStart == empty) {
                        cachedChoiceStart = new OverlayStartAction(onDismiss, config, showOverlayChoice, overlayDraft, flow,
                                context, overlaysUnavailable, pendingConfig, showOverlayPermission, onApplyOverlays, onStart,
                                runtimePermissions);
                        composer.updateRememberedValue(cachedChoiceStart);
                    }
                    DialogHelpers.overlayChoiceDialog(config, choiceDismiss, (Callback0) cachedChoiceStart, composer, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2016959666);
                composer.endGroup(false);
            }
            // The overlay permission dialog has separate dismiss, confirm and open actions. The
            // open action is rebuilt when the context, the flag or the pending config changes.
            if ((Boolean) showOverlayPermission.getValue()) {
                composer.startReplaceGroup(-2016880430);
                boolean dismissInvalid = composer.changed(showOverlayPermission) | composer.changed(pendingConfig);
                Object cachedPermissionDismiss = composer.rememberedValue();
                if (dismissInvalid || cachedPermissionDismiss == empty) {
                    cachedPermissionDismiss = new DialogDismissAction(showOverlayPermission, pendingConfig, 2);
                    composer.updateRememberedValue(cachedPermissionDismiss);
                }
                Callback0 permissionDismiss = (Callback0) cachedPermissionDismiss;
                boolean confirmInvalid = composer.changed(pendingConfig) | composer.changed(showOverlayPermission)
                        | (flowBits == 4 || composer.changedInstance(flow)) | composer.changedInstance(context)
                        | (dirty & 0x1c00) == 2048 | composer.changed(overlaysUnavailable) | startBits == 32;
                Object cachedPermissionConfirm = composer.rememberedValue();
                if (confirmInvalid || cachedPermissionConfirm == empty) {
                    OverlayPermissionAction action = new OverlayPermissionAction(pendingConfig, showOverlayPermission, flow,
                            context, overlaysUnavailable, onApplyOverlays, onStart, runtimePermissions);
                    composer.updateRememberedValue(action);
                    cachedPermissionConfirm = action;
                }
                Callback0 permissionConfirm = (Callback0) cachedPermissionConfirm;
                boolean openInvalid = composer.changedInstance(context) | composer.changed(showOverlayPermission)
                        | composer.changed(pendingConfig);
                Object cachedOpen = composer.rememberedValue();
                if (openInvalid || cachedOpen == empty) {
                    cachedOpen = new ScopedAction(context, showOverlayPermission, pendingConfig, 19);
                    composer.updateRememberedValue(cachedOpen);
                }
                DialogHelpers.overlayPermissionDialog(permissionDismiss, permissionConfirm, (Callback0) cachedOpen, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2015592690);
                composer.endGroup(false);
            }
            // A denied permission name selects the camera settings description only for the camera
            // permission; every other name gets the audio description.
            String denied = (String) deniedPermission.getValue();
            if (denied == null) {
                composer.startReplaceGroup(-2015533450);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2015533449);
                String description = MaterialHelpers.stringResource(denied.equals("android.permission.CAMERA")
                        ? R.string.recording_camera_permission_settings_description
                        : R.string.recording_audio_permission_settings_description, composer);
                boolean openInvalid = composer.changedInstance(settingsLauncher) | composer.changedInstance(context);
                Object cachedOpenSettings = composer.rememberedValue();
                if (openInvalid || cachedOpenSettings == empty) {
                    cachedOpenSettings = new LauncherAction(21, settingsLauncher, context);
                    composer.updateRememberedValue(cachedOpenSettings);
                }
                Callback0 openSettings = (Callback0) cachedOpenSettings;
                boolean dismissInvalid = composer.changed(deniedPermission) | composer.changed(pendingConfig);
                Object cachedDeniedDismiss = composer.rememberedValue();
                if (dismissInvalid || cachedDeniedDismiss == empty) {
                    cachedDeniedDismiss = new DialogDismissAction(deniedPermission, pendingConfig, 3);
                    composer.updateRememberedValue(cachedDeniedDismiss);
                }
                SettingsPrompts.show(description, openSettings, (Callback0) cachedDeniedDismiss, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new FlowRestart(flow, onStart, onDismiss, onApplyOverlays, onAudioChanged,
                    onVideoChanged, onCountdownChanged, onOptionChanged, onOpenSettings, onCameraRequest, onPromptResult,
                    content, changed);
        }
    }

    /**
     * Returns the pending config if one is set. Otherwise it builds one from the current settings
     * with the default capture area, and the camera flag comes from whether the source set
     * contains the camera.
     */
    public static final RecordingConfig resolveConfig(UiState pendingConfig, RecordingFlowState flow) {
        RecordingConfig config = (RecordingConfig) pendingConfig.getValue();
        if (config == null) {
            RecordingSettings settings = flow.settings;
            AudioSource audio = settings.audio;
            VideoSpec videoSpec = settings.videoSpec;
            int countdown = settings.countdown;
            SourceSet sources = flow.sources;
            sources.getClass();
            boolean hasCamera = sources.sources.contains(CaptureSource.CAMERA);
            config = settings.toConfig(CaptureAreas.DEFAULT, audio, videoSpec, countdown, hasCamera);
        }
        return config;
    }

    /**
     * Launches a MessageTask in scope that shows message through host and has access to state.
     */
    public static final void showMessage(Callback0 message, TaskScope scope, UiState state, MessageHost host) {
        UiHelpers.launch(scope, null, null, new MessageTask(host, message, state, null, 0), 3);
    }

    /**
     * Entry point for starting a recording once a config has been chosen. It is ignored with a
     * warning until flow.ready is true. The config is stored as pending first, so every later
     * dialog and callback sees it.
     */
    public static final void requestRecording(RecordingFlowState flow, Context context, String overlaysUnavailable,
            UiState pendingConfig, UiState showOverlayChoice, Callback4 onApplyOverlays, Callback1 onStart,
            UiState runtimePermissions, RecordingConfig config) {
        boolean ready = flow.ready;
        RecordingSettings settings = flow.settings;
        if (ready) {
            AudioSource audio = config.audio;
            boolean faceCamera = config.faceCamera;
            int countdown = config.countdown;
            String voice = config.voice.name;
            context.getClass();
            boolean canDrawOverlays = Settings.canDrawOverlays(context);
            AppLog.info("RecordingStartFlow",
                    "requestRecording: audio=" + audio + ", countdown=" + countdown + ", voice=" + voice + ", faceCamera="
                    + faceCamera + ", overlay=" + canDrawOverlays);
            pendingConfig.setValue(config);
            // The optional overlay prompt interrupts the flow only when all three hold: face
            // camera is off, overlay permission is missing, and countdown is greater than 0.
            // Example: countdown 3, no face camera and no permission shows the choice dialog and
            // returns.
            if (!faceCamera && !Settings.canDrawOverlays(context) && countdown > 0) {
                showOverlayChoice.setValue(Boolean.TRUE);
                AppLog.info("RecordingStartFlow", "requestRecording: showing optional overlay prompt");
                return;
            }
            // With overlay permission the overlay style, position, scale and opacity are applied.
            // If either overlay is enabled without permission, a short toast (duration 0) reports
            // it.
            if (Settings.canDrawOverlays(context)) {
                onApplyOverlays.invoke(settings.overlayStyle, settings.overlayPosition, settings.overlayScale,
                        settings.overlayOpacity);
            }
            if ((settings.primaryOverlay.enabled || settings.secondaryOverlay.enabled) && !Settings.canDrawOverlays(context)) {
                Toast.makeText(context, overlaysUnavailable, 0).show();
            }
            // Collects the required permissions whose checkSelfPermission result is not 0; 0 is
            // the platform's granted value.
            PermissionList required = PermissionHelpers.required(config);
            ArrayList missing = new ArrayList<>();
            ListIterator iterator = required.listIterator(0);
            while (true) {
                PermissionCursor cursor = (PermissionCursor) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                Object permission = cursor.next();
                if (ContextChecks.checkSelfPermission(context, (String) permission) != 0) {
                    missing.add(permission);
                }
            }
            // With nothing missing the recording starts right away. Otherwise the missing list is
            // published through runtimePermissions, which shows the rationale and enables the back
            // handler in RecordingStartFlow.
            if (missing.isEmpty()) {
                startRecording(onStart, pendingConfig, config);
                return;
            }
            AppLog.info("RecordingStartFlow", "requestRecording: requesting runtime permissions, count=" + missing.size());
            runtimePermissions.setValue(missing);
            return;
        }
        AppLog.warn("RecordingStartFlow", "requestRecording: ignored before settings are ready");
    }

    /**
     * Clears the pending config before logging and calling onStart, so any later request starts
     * from fresh settings.
     */
    public static final void startRecording(Callback1 onStart, UiState pendingConfig, RecordingConfig config) {
        pendingConfig.setValue(null);
        AudioSource audio = config.audio;
        int countdown = config.countdown;
        String voice = config.voice.name;
        String captureArea = config.captureArea.getClass().getSimpleName();
        AppLog.info("RecordingStartFlow",
                "startRecording: audio=" + audio + ", countdown=" + countdown + ", voice=" + voice + ", captureArea="
                + captureArea);
        onStart.invoke(config);
    }

    /**
     * Shows a selection handle in a popup. It works out whether the handle points left from its
     * role, the layout direction and whether the handles have crossed. It attaches remembered
     * semantics and renders HandleContent inside HandlePopup.
     */
    public static final void SelectionHandle(HandleState handle, boolean isStartHandle, Direction direction,
            boolean handlesCrossed, long size, float thickness, UiModifier modifier, ComposeContext composer, int changed) {
        composer.startRestartGroup(-466280168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(handle) : composer.changedInstance(handle)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(isStartHandle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(direction.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(handlesCrossed) ? 2048 : 1024;
        }
        // The size slot is always marked unchanged.
        if ((changed & 0x6000) == 0) {
            dirty |= 0x2000;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        long resolvedSize;
        // 0x82493 covers bit 0 and the unchanged bits of slots 0 to 3 plus the modifier slot at
        // bits 19 to 21. 533650 is that mask without bit 0, so skipping needs all those slots
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (0x82493 & dirty) != 533650)) {
            composer.startDefaults();
            int finalDirty;
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                finalDirty = dirty & ~0xe000;
            } else {
                finalDirty = dirty & ~0xe000;
                // Packed "unspecified" size
                size = 9205357640488583168L;
            }
            composer.endDefaults();
            Direction rtl = Direction.Rtl;
            Direction ltr = Direction.Ltr;
            boolean isLeft;
            // A start handle points left in left-to-right layout when the handles have not
            // crossed, and in right-to-left layout when they have; an end handle is the reverse.
            // Example: start handle, right-to-left, not crossed gives a right handle.
            if (isStartHandle) {
                ThemeFlag flag = ThemeFlags.current;
                isLeft = direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed;
            } else {
                ThemeFlag flag = ThemeFlags.current;
                if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                    isLeft = false;
                } else {
                    isLeft = true;
                }
            }
            HandleAlignment alignment = isLeft ? SharedConstants.leftHandleAlignment : SharedConstants.rightHandleAlignment;
            int handleBits = finalDirty & 0xe;
            // Semantics are rebuilt when the handle slot or the isStartHandle slot reads changed,
            // or when isLeft changes.
            boolean invalid = (handleBits == 4 || (finalDirty & 8) != 0 && composer.changedInstance(handle))
                    | (finalDirty & 0x70) == 32 | composer.changedBoolean(isLeft);
            Object cached = composer.rememberedValue();
            if (invalid || cached == CacheSentinel.EMPTY) {
                cached = new HandleSemantics(handle, isStartHandle, isLeft);
                composer.updateRememberedValue(cached);
            }
            UiModifier semanticsModifier = SemanticsHelpers.semantics(modifier, false, (Callback1) cached);
            ViewSettings viewSettings = (ViewSettings) composer.consume(AmbientValues.viewSettings);
            resolvedSize = size;
            // handleBits passes the handle slot through, and 0x180 marks the popup's content slot
            // as static because the block is remembered.
            HandlePopup(handle, alignment, rememberComposableBlock(1365123137,
                    new HandleContent(viewSettings, resolvedSize, isLeft, semanticsModifier, handle), composer), composer,
                    handleBits | 0x180);
        } else {
            composer.skipToGroupEnd();
            resolvedSize = size;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HandleRestart(handle, isStartHandle, direction, handlesCrossed, resolvedSize, thickness,
                    modifier, changed);
        }
    }

    /**
     * Emits a 25 by 25 spacer whose content is drawn by HandleDrawer using colorProvider and the
     * isLeft side.
     */
    public static final void HandleSpacer(int changed, Callback0 colorProvider, ComposeContext composer, UiModifier modifier,
            boolean isLeft) {
        composer.startRestartGroup(2111672474);
        int dirty = ((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed)
                | (composer.changedInstance(colorProvider) ? 32 : 16) | (composer.changedBoolean(isLeft) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ThemeFlag flag = ThemeFlags.current;
            NodeUpdates.spacer(composer, ModifierHelpers.drawWith(SizeModifiers.size(modifier, 25.0F, 25.0F),
                    new HandleDrawer(colorProvider, isLeft)));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SpacerRestart(modifier, colorProvider, isLeft, changed);
        }
    }

    /**
     * Adds tri-state toggle input and padding around StatusIndicator. With onClick set, the box
     * gets a ripple of half the state-layer size, a semantic role, and the touch-target modifier
     * applied before the toggleable modifier. With no onClick both stay blank and the box is
     * display-only.
     */
    public static final void ToggleBox(ToggleState state, Callback0 onClick, StrokeStyle checkStroke, StrokeStyle crossStroke,
            UiModifier modifier, boolean enabled, ToggleColors colors, ComposeContext composer, int changed) {
        composer.startRestartGroup(-406243761);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(checkStroke) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(crossStroke) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(colors) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(null) ? 8388608 : 4194304;
        }
        // 0x492493 covers bit 0 and the unchanged bits of slots 0 to 7; 4793490 is that mask
        // without bit 0.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            UiModifier touchTarget = BlankModifier.INSTANCE;
            UiModifier toggleModifier;
            if (onClick != null) {
                toggleModifier = ToggleModifiers.triStateToggleable(state,
                        Ripples.create(ToggleSizes.stateLayerSize / 2.0F, 4, 0L, false), enabled, new SemanticRole(1), onClick);
            } else {
                toggleModifier = touchTarget;
            }
            if (onClick != null) {
                TouchTargetFlag enforcement = TouchTargets.enforcement;
                touchTarget = TouchTargetModifier.INSTANCE;
            }
            UiModifier padded = LayoutHelpers.padding(modifier.then(touchTarget).then(toggleModifier), 2.0F);
            int shifted = dirty << 6;
            // Remaps slots for StatusIndicator: enabled (bits 16 to 18) to slot 0, state to slot
            // 1, colors (bits 19 to 21) to slot 3, and the two strokes (bits 7 to 12) to slots 4
            // and 5. The modifier slot is not passed because padded is a new object.
            StatusIndicator(enabled, state, padded, colors, checkStroke, crossStroke, composer,
                    dirty >> 15 & 0xe | dirty << 3 & 0x70 | dirty >> 9 & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleBoxRestart(state, onClick, checkStroke, crossStroke, modifier, enabled, colors,
                    changed);
        }
    }

    /**
     * Casts value to Map following Kotlin's read-only collection rules. A value with
     * ReadOnlyMarker but no MutableMarker is refused with a ClassCastException naming
     * kotlin.collections.MutableMap. A failing plain cast has its stack trace passed through
     * sanitizeStackTrace with this class's name before it is rethrown.
     */
    public static Map asMutableMap(Object value) {
        if (value instanceof ReadOnlyMarker && !(value instanceof MutableMarker)) {
            throwCastException(value, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) value;
        } catch (ClassCastException e) {
            Objects2.sanitizeStackTrace(e, RecordingUtils.class.getName());
            throw e;
        }
    }

    /**
     * Remembers a SceneHolder for content and registers a disposable effect keyed on it; the
     * holder is rebuilt when content changes. The content slot counts as changed when the caller
     * marked it changed (4), or when it is not known static and the composer sees a different
     * value.
     */
    public static final SceneHolder rememberScene(ComposableBlock content, ComposeContext composer, int changed) {
        int invalid = (changed & 0xe ^ 6) > 4 && composer.changed(content) || (changed & 6) == 4 ? 1 : 0;
        Object cached = composer.rememberedValue();
        SlotValue empty = CacheSentinel.EMPTY;
        if (invalid != 0 || cached == empty) {
            cached = new SceneHolder(content);
            composer.updateRememberedValue(cached);
        }
        SceneHolder scene = (SceneHolder) cached;
        // The disposer is rebuilt with the scene, so the effect always refers to the current
        // holder.
        boolean sceneChanged = composer.changed(scene);
        Object cachedDisposer = composer.rememberedValue();
        if (sceneChanged || cachedDisposer == empty) {
            cachedDisposer = new SceneDisposer(7, scene);
            composer.updateRememberedValue(cachedDisposer);
        }
        UiHelpers.disposableEffect(scene, (Callback1) cachedDisposer, composer);
        return scene;
    }

    /**
     * Checks that a non-null value is a function of the given arity and throws a
     * ClassCastException naming kotlin.jvm.functions.Function<arity> otherwise. Null always
     * passes.
     */
    public static void checkArity(int arity, Object value) {
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwCastException(value, "kotlin.jvm.functions.Function" + arity);
            throw null;
        }
    }

    /**
     * Moves flags into the three-bit slot for a parameter index, with indexes wrapping every 10
     * slots. Example: slot 2 shifts by 7, so 1 becomes 128, and slot 12 gives the same result as
     * slot 2.
     */
    public static final int shiftFlags(int flags, int slot) {
        return flags << slot % 10 * 3 + 1;
    }

    /**
     * Accepts input as a WAV file only when the first chunk id is one of two accepted values and
     * the 4-byte form type that follows matches the expected value. Any other form type is logged
     * and rejected.
     */
    public static boolean isWaveFile(MediaInput input) {
        ParsableBytes scratch = new ParsableBytes(8);
        int id = ChunkHeader.peek(input, scratch).id;
        if (id != 1380533830 && id != 1380333108) {
            return false;
        }
        // Reuses the scratch buffer: it peeks the next 4 bytes into its start and rewinds to read
        // them as a big-endian int.
        input.peekFully(0, scratch.data, 4);
        scratch.setPosition(0);
        int formType = scratch.readInt();
        if (formType != 1463899717) {
            UiHelpers.logError("Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    /**
     * Compresses input with Deflater level 1, the fastest level, and returns the zlib bytes.
     */
    public static byte[] deflateBytes(byte[] input) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Closing the stream at the end of the try finishes the deflate stream and flushes it into
        // output before toByteArray runs. The supplied deflater is not ended by that close, so the
        // finally block frees its native state.
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(output, deflater)) {
            deflaterStream.write(input);
        } finally {
            deflater.end();
        }
        return output.toByteArray();
    }

    /**
     * Renders a square shadow mask of edge ceil(radius) * 2 into a shared bitmap and returns it.
     * The bitmap, its canvas and the drawer live in static ShadowCache fields and are reused
     * between calls. The drawer's parameters are switched to the bitmap for the draw and restored
     * afterwards.
     */
    public static final ImageBitmapHolder shadowBitmap(LayoutDrawScope scope, float radius) {
        int size = (int) (float) Math.ceil(radius) * 2;
        ImageBitmapHolder bitmap = ShadowCache.bitmap;
        CanvasWrapper canvas = ShadowCache.canvas;
        ScopedDrawer drawer = ShadowCache.drawer;
        reuse: {
            // A cached bitmap is reused when it is at least size wide and high, even if it is
            // larger. Example: radius 4.3 gives size 10, so a cached 12 by 12 bitmap is kept.
            // Otherwise a new bitmap and canvas replace the cached pair.
            if (bitmap != null && canvas != null) {
                Bitmap cachedBitmap = bitmap.bitmap;
                if (size <= cachedBitmap.getWidth() && size <= cachedBitmap.getHeight()) {
                    break reuse;
                }
            }
            bitmap = GraphicsHelpers.createImageBitmap(size, size, 1);
            ShadowCache.bitmap = bitmap;
            Canvas emptyCanvas = CanvasDefaults.EMPTY;
            canvas = new CanvasWrapper();
            canvas.canvas = new Canvas(UiHelpers.toPlatformBitmap(bitmap));
            ShadowCache.canvas = canvas;
        }
        if (drawer == null) {
            drawer = new ScopedDrawer();
            ShadowCache.drawer = drawer;
        }
        DrawParams params = drawer.params;
        LayoutSide layoutDirection = scope.layoutInfo.getLayoutDirection();
        Bitmap target = bitmap.bitmap;
        float width = target.getWidth();
        float height = target.getHeight();
        // Packs width into the high 32 bits and height into the low 32 bits as raw float bits, the
        // same format drawer.size() reports.
        long packedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        DensityConverter previousDensity = params.density;
        LayoutSide previousDirection = params.direction;
        DrawCanvas previousCanvas = params.canvas;
        long previousSize = params.size;
        // Saves the shared drawer's density, direction, canvas and size so that this draw does not
        // leak into other users of the drawer.
        params.density = scope;
        params.direction = layoutDirection;
        params.canvas = canvas;
        params.size = packedSize;
        canvas.save();
        // Clears the bitmap to transparent first, because a reused bitmap still holds the previous
        // shadow. Then it draws a radius-sized rect and a rounded rect in the same colour.
        DrawHelpers.drawRect(drawer, ColorValue.TRANSPARENT, 0L, drawer.size(), 0.0F, 58);
        DrawHelpers.drawRect(drawer, AnimationHelpers.colorOf(4278190080L), 0L,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, 0.0F, 120);
        DrawHelpers.drawRounded(drawer, AnimationHelpers.colorOf(4278190080L), radius,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, null, 120);
        canvas.restore();
        params.density = previousDensity;
        params.direction = previousDirection;
        params.canvas = previousCanvas;
        params.size = previousSize;
        return bitmap;
    }

    /**
     * Parses input[pos, limit) as an IPv6 literal into 16 bytes and returns null for any malformed
     * form. Hex groups of 1 to 4 digits are written two bytes each. One "::" marks where zeros are
     * inserted, and a dotted IPv4 tail may replace the last group. Example: "::1" yields fifteen
     * zero bytes followed by 1.
     */
    public static final InetAddress parseIpv6(String input, int pos, int limit) {
        try {
            byte[] address = new byte[16];
            int byteCount = 0;
            int compressStart = -1;
            int groupStart = -1;
            while (pos < limit) {
                // More input after 16 bytes are filled means too many groups.
                if (byteCount == 16) {
                    return null;
                }
                int afterPair = pos + 2;
                // A second "::" is rejected. The first one reserves one zero group, and its end
                // becomes compressStart, the point where the gap is opened later. A "::" at the
                // very end stops parsing.
                if (afterPair <= limit && StringUtils2.regionMatches(pos, input, "::", false)) {
                    if (compressStart != -1) {
                        return null;
                    }
                    byteCount += 2;
                    compressStart = byteCount;
                    if (afterPair == limit) {
                        break;
                    }
                    groupStart = afterPair;
                } else {
                    // Every group after the first must follow a ':'. A '.' instead means the group
                    // just parsed was the first octet of an IPv4 tail, and any other character
                    // fails the parse.
                    if (byteCount != 0) {
                        if (!StringUtils2.regionMatches(pos, input, ":", false)) {
                            if (StringUtils2.regionMatches(pos, input, ".", false)) {
                                // Trailing embedded IPv4 address
                                int ipv4Index;
                                // Rewinds to the start of that group and reparses from there as
                                // dotted decimal, starting at the two bytes the group occupied.
                                int ipv4Start = ipv4Index = byteCount - 2;
                                int digitEnd;
                                for (; groupStart < limit; groupStart = digitEnd) {
                                    if (ipv4Index == 16) {
                                        return null;
                                    }
                                    // Every octet after the first must be preceded by a dot.
                                    if (ipv4Index != ipv4Start) {
                                        if (input.charAt(groupStart) != '.') {
                                            return null;
                                        }
                                        groupStart++;
                                    }
                                    int octet = 0;
                                    for (digitEnd = groupStart; digitEnd < limit; digitEnd++) {
                                        char charAt = input.charAt(digitEnd);
                                        if (Objects2.compareInts(charAt, 48) < 0 || Objects2.compareInts(charAt, 57) > 0) {
                                            break;
                                        }
                                        // Rejects a leading zero followed by more digits, such as
                                        // "01", and any octet above 255.
                                        if (octet == 0 && groupStart != digitEnd) {
                                            return null;
                                        }
                                        octet = octet * 10 + charAt - 48;
                                        if (octet > 255) {
                                            return null;
                                        }
                                    }
                                    if (digitEnd - groupStart == 0) {
                                        return null;
                                    }
                                    address[ipv4Index] = (byte) octet;
                                    ipv4Index++;
                                }
                                // The tail must have written exactly four octets, which is the two
                                // rewound bytes plus two more; in that case it counts as two
                                // groups and parsing ends. Any other count fails.
                                if (ipv4Index == byteCount + 2) {
                                    byteCount += 2;
                                    break;
                                }
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupStart = pos;
                }
                int group = 0;
                // Accumulates hex digits until a non-hex character. groupLength checks 1 to 4
                // digits, so "12345" fails.
                for (pos = groupStart; pos < limit; pos++) {
                    int digit = HexParsing.hexDigit(input.charAt(pos));
                    if (digit == -1) {
                        break;
                    }
                    group = (group << 4) + digit;
                }
                int groupLength = pos - groupStart;
                if (groupLength == 0 || groupLength > 4) {
                    return null;
                }
                int lowIndex = byteCount + 1;
                address[byteCount] = (byte) (0xff & group >>> 8);
                byteCount += 2;
                address[lowIndex] = (byte) (group & 0xff);
            }
            // Fewer than 16 bytes without "::" is incomplete. Otherwise the bytes after
            // compressStart move to the end of the array and the gap is zeroed. Example: "1::2"
            // stores 0,1,0,0,0,2 with compressStart 4, moves 0,2 to bytes 14 and 15, and zeroes
            // bytes 4 to 13.
            if (byteCount != 16) {
                if (compressStart == -1) {
                    return null;
                }
                int tailLength = byteCount - compressStart;
                System.arraycopy(address, compressStart, address, 16 - tailLength, tailLength);
                Arrays.fill(address, compressStart, 16 - byteCount + compressStart, (byte) 0);
            }
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 28:
                return resolveValue().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Value that toString prints for kind 28.
     */
    public abstract Object resolveValue();

    /**
     * Throws any Throwable without declaring it: T is erased at runtime, so the cast never checks
     * the type. The RuntimeException return type lets callers write throw rethrowUnchecked(t) so
     * that the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
