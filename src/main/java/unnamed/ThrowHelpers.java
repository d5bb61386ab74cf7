/*
 * Static helpers that each throw one specific exception, plus a small instance type whose kind
 * selects behaviour for several single-method interfaces. Only apply and createExtractors read
 * kind; the other instance methods behave the same for every kind.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;

public final class ThrowHelpers implements Observer, ExtractorProvider, Sink, Consumer2, LoadCallback, Flusher, Releasable {

    public final int kind;

    public ThrowHelpers(int n) {
        this.kind = n;
    }

    public ThrowHelpers(int n, Object argument) {
        this.kind = n;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithCause(Object a, Object b, Object c, Throwable cause) {
        // The empty string forces string concatenation from the first operand, so a=1, b=2, c=3
        // gives the message 123.
        throw new IllegalStateException(a + "" + b + c, cause);
    }

    public static void throwIllegalStateWithMessage(Object a, String msg) {
        // The message text comes first, then the value.
        throw new IllegalStateException(msg + a);
    }

    public static void throwIOException(String msg) {
        // Throws the checked IOException through sneakyThrow, so callers need no throws clause.
        ThrowHelpers.<RuntimeException>sneakyThrow(new IOException(msg));
    }

    public static void throwIllegalArgumentWithDetails(String a, Object b, Object c) {
        throw new IllegalArgumentException(new StringBuilder(a).append(b).append(c).toString());
    }

    public static void throwRuntimeWithCause(String msg, Object a, Throwable cause) {
        throw new RuntimeException(new StringBuilder(msg).append(a).toString(), cause);
    }

    public static void throwRuntimeWithMessage(String msg, Throwable cause) {
        throw new RuntimeException(msg, cause);
    }

    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwIllegalArgumentWithValue(Object a, String msg) {
        throw new IllegalArgumentException(msg + a);
    }

    public static void throwNullPointer(String msg) {
        throw new NullPointerException(msg);
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgumentForValue(Object a, String msg) {
        throw new IllegalArgumentException(msg + a);
    }

    public static void throwNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    public static void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    /**
     * Releases the resource of a ReleaseTarget; any other argument fails the cast.
     */
    @Override
    public void accept(Object value) {
        ((ReleaseTarget) value).resource.release();
    }

    @Override
    public Object apply(Object input) {
        // Kind 3 returns the empty result; any other kind unwraps an ItemWrapper.
        switch (kind) {
            case 3:
                return EmptyResult.EMPTY;
            default:
                return ((ItemWrapper) input).item;
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array with one fresh extractor: a default extractor for kind 4,
        // a track extractor for kind 20, and an XpExtractor for any other kind.
        switch (kind) {
            case 4:
                return new Extractor[]{new DefaultExtractor()};
            case 20: {
                // Creating a new adjuster on each call keeps extractor instances from sharing
                // timing state.
                TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
                FormatList defaultFormats = Extractors.defaultFormats;
                Formats formats = Formats.EMPTY;
                CaptionSampleSource captionSample = new CaptionSampleSource(formats);
                ControlShakeType extractorFlags = ExtractorFlags.defaultFlags;
                return new Extractor[]{new TrackExtractor(1, extractorFlags, timestampAdjuster, captionSample)};
            }
            default:
                return new Extractor[]{new XpExtractor()};
        }
    }

    @Override
    public boolean isAvailable() {
        // Always reports unavailable, and transform returns its input unchanged.
        return false;
    }

    @Override
    public double transform(double x) {
        return x;
    }

    /**
     * Forwards a first-frame-rendered event to a VideoListener.
     */
    @Override
    public void invoke(Object obj) {
        ((VideoListener) obj).onRenderedFirstFrame();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so any Throwable, checked or not, leaves the method
        // as is.
        throw (T) thrown;
    }
}
