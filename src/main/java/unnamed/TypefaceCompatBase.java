/*
 * Gathers unrelated static helpers behind one abstract base whose instance part builds Typeface
 * objects from font data. The static helpers cover several areas: log-level checks, launching the
 * in-app web screen, picking the closest font by weight and italic, job and cancellation helpers
 * over a TaskContext, an int max-heap stored in an IntArrayList, binary search, and hashing and
 * printing of TypeDescriptor trees. A large share is composable UI code: lazy column and row
 * wrappers, a radio indicator, dialogs, upgrade cards, feature rows and a video thumbnail. Each
 * composable follows the same shape: it opens a restart group, builds a dirty bitmask, either
 * renders or skips, and then registers a restart block. The heap helpers pushMax and popMax share
 * one layout, with the root at index 0 and the children of i at 2i+1 and 2i+2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenratia.irecordscreen.ui.web.InAppWebActivity;
import com.garlerix.screen.record.R;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Subclasses must supply createFromFontInfo and createFromFontFamilyFilesResourceEntry. Every
 * other member is either a static helper or a default implementation that subclasses may override.
 */
public abstract class TypefaceCompatBase {

    /**
     * Messages whose priority is at or above this level pass isLoggable whatever the tag setting
     * is. With the default of DEBUG, only VERBOSE messages depend on Log.isLoggable. The field is
     * public and mutable, so raising it makes more levels depend on per-tag settings.
     */
    public static int logLevel = Log.DEBUG;

    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    public static void logD(String tag) {
        isLoggable(Log.DEBUG, truncateTag(tag));
    }

    public static void logI(String tag) {
        isLoggable(Log.INFO, truncateTag(tag));
    }

    public static void logW(String tag) {
        isLoggable(Log.WARN, truncateTag(tag));
    }

    public static void logWarn(String tag) {
        isLoggable(Log.WARN, truncateTag(tag));
    }

    public static void logE(String tag) {
        isLoggable(Log.ERROR, truncateTag(tag));
    }

    /**
     * Tag length limit enforced only on releases up to N_MR1 (API 25), where longer tags are cut
     * by truncateTag.
     */
    private static final int MAX_TAG_LENGTH_GINGERBREAD = 23;
    /**
     * Fixed tag used by the info, warn and error checks that take no tag argument.
     */
    private static final String CXCP_TAG = "CXCP";

    /**
     * Reports whether a DEBUG message with this tag, after length truncation, would pass the level
     * or tag check.
     */
    public static boolean isDebugLoggable(String tag) {
        return isLoggable(Log.DEBUG, truncateTag(tag));
    }

    public static boolean isInfoLoggable() {
        return isLoggable(Log.INFO, truncateTag(CXCP_TAG));
    }

    public static boolean isWarnLoggable() {
        return isLoggable(Log.WARN, truncateTag(CXCP_TAG));
    }

    public static boolean isErrorLoggable() {
        return isLoggable(Log.ERROR, truncateTag(CXCP_TAG));
    }

    /**
     * Example: if logLevel is WARN (5) and the priority is INFO (4), then 5 <= 4 is false, so the
     * answer comes from Log.isLoggable(tag, INFO). With logLevel at DEBUG (3), a WARN message
     * passes without consulting the tag.
     */
    public static boolean isLoggable(int messagePriority, String tag) {
        // Loggable when the priority reaches the configured level, or when the tag is enabled.
        return logLevel <= messagePriority || Log.isLoggable(tag, messagePriority);
    }

    public static void logError(String tag) {
        isLoggable(Log.ERROR, truncateTag(tag));
    }

    /**
     * Example: on API 25 a 30-character tag becomes its first 23 characters, while on API 26 and
     * later it is returned unchanged. The SDK check runs first, so on newer releases a null tag is
     * returned as is. On API 25 and below, a null tag throws NullPointerException from length().
     */
    public static String truncateTag(String tag) {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 &&
                tag.length() > MAX_TAG_LENGTH_GINGERBREAD
                ? tag.substring(0, MAX_TAG_LENGTH_GINGERBREAD) : tag;
    }

    /**
     * Any Throwable from starting the activity is caught, including a missing-activity failure.
     * The throwable is wrapped in ResultFailure and read back through exceptionOrNull. When that
     * yields a non-null failure, the error is logged and a short toast with the
     * unavailable-document string is shown, so the caller never sees the exception.
     */
    public static void openLegalDocument(final Context context, final String title, final String url) {
        try {
            startInAppWebActivity(context, title, url, WebMode.LEGAL);
        } catch (Throwable throwable) {
            Throwable failure = ResultSupport.exceptionOrNull(new ResultFailure(throwable));
            if (failure != null) {
                UiHelpers.logError("InAppWebActivity", "openLegal: failed", failure);
                Toast.makeText(context, R.string.privacy_document_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The title and URL travel as String extras, and the mode travels as its enum constant name
     * rather than the enum itself.
     */
    public static void startInAppWebActivity(final Context context, final String title, final String url, final WebMode mode) {
        final Intent startWeb = new Intent(context, InAppWebActivity.class).putExtra("in_app_web_title", title).putExtra("in_app_web_url", url).putExtra("in_app_web_mode", mode.name());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context. Without the flag, that
        // start fails at runtime.
        if (!(context instanceof Activity)) {
            startWeb.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(startWeb);
    }

    /**
     * Implementations choose among the fetched fonts for the requested style and return the built
     * Typeface.
     */
    abstract public Typeface createFromFontInfo(Context context, FontFetchResult[] fonts, int style);

    /**
     * This base version always throws IllegalStateException; only a subclass that overrides it can
     * build a typeface from a fallback list.
     */
    public Typeface createFromFontInfoWithFallback(Context context,
                                                   List<FontFetchResult> fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    abstract public Typeface createFromFontFamilyFilesResourceEntry(Context context,
                                                                    FontFamilyFilesEntry entry, Resources resources, int style);

    /**
     * The font resource is copied into a temporary file and the Typeface is created from that
     * file's path. The method returns null when no temporary file can be made, when the copy
     * reports failure, or when Typeface creation throws a RuntimeException.
     */
    public Typeface createFromResourcesFontFile(Context context,
                                                Resources resources, int id, String path, int style) {
        File tmpFile = MathUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (MathUtils.copyToFile(tmpFile, resources, id)) {
                return Typeface.createFromFile(tmpFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Runs on every path, including success, so the temporary copy never outlives the
            // call. The Typeface is built before this deletion happens.
            tmpFile.delete();
        }
    }

    /**
     * Scores each font as twice the absolute weight difference from the target, plus 1 when the
     * italic flag differs, and keeps the lowest score. Example: for BOLD|ITALIC the target is 700
     * italic. A 600 italic font scores 200 and a 700 upright font scores 1, so the upright one
     * wins. A weight gap always outweighs an italic mismatch. Ties keep the earlier font because
     * the comparison is strict, and an empty array returns null.
     */
    public static FontFetchResult findClosestFont(FontFetchResult[] fonts, int style) {
        // The target weight is 400 for regular styles and 700 when the BOLD bit is set.
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;

        FontFetchResult best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontFetchResult font : fonts) {
            int score = 2 * Math.abs(font.weight - targetWeight) + (font.italic == targetItalic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = font;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Looks up the job stored under JOB_KEY. If the context has a job that is no longer active,
     * the method throws that job's CancellationException. A context without a job passes silently.
     */
    public static final void ensureActive(TaskContext context) {
        TaskJob job = (TaskJob) context.get(UiConstants.JOB_KEY);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Returns the context's job when present. Otherwise it hands the context to illegalStateWith
     * with the message prefix, and the trailing null is returned only if that helper returns
     * normally.
     */
    public static final TaskJob getJob(TaskContext context) {
        TaskJob job = (TaskJob) context.get(UiConstants.JOB_KEY);
        if (job != null) {
            return job;
        }
        ErrorHelpers.illegalStateWith(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    /**
     * The low 32 bits of position hold the y coordinate as float bits. A y at or above zero...
     * more precisely: a y at or below 0 maps to offset 0. A y at or beyond the paragraph height
     * maps to the text length, the offset after the last character. Any y in between is resolved
     * by the paragraph layout from the full packed position. Example: with a height of 100, y =
     * 150 returns text.length().
     */
    public static final int offsetForVerticalPosition(long position, LayoutResult layoutResult) {
        int yBits = (int) (0xffffffffL & position);
        if (Float.intBitsToFloat(yBits) <= 0.0F) {
            return 0;
        }
        float y = Float.intBitsToFloat(yBits);
        ParagraphLayout paragraphLayout = layoutResult.paragraphLayout;
        if (y >= paragraphLayout.height) {
            return layoutResult.layoutInput.annotatedText.text.length();
        }
        return paragraphLayout.getOffsetForPosition(position);
    }

    /**
     * Keeps one holder per View in the shared map, creating the holder on first request.
     * Synchronizing on the map makes the check-then-put atomic, so two threads asking for the same
     * view get the same holder. WeakHashMap keys let an entry be dropped once its view is no
     * longer strongly reachable.
     */
    public static ViewInsetsHolder insetsHolderFor(View view) {
        WeakHashMap holders = ViewInsetsHolder.HOLDERS;
        ViewInsetsHolder holder;
        synchronized (holders) {
            Object existing = holders.get(view);
            if (existing == null) {
                existing = new ViewInsetsHolder(view);
                holders.put(view, existing);
            }
            holder = (ViewInsetsHolder) existing;
        }
        return holder;
    }

    /**
     * Any value other than the CLOSED_SEGMENT sentinel is cast to QueueSegment. The sentinel
     * itself is rejected through throwIllegalState.
     */
    public static final QueueSegment asSegment(Object value) {
        if (value != ComposeSupport.CLOSED_SEGMENT) {
            return (QueueSegment) value;
        }
        SwitchLambda.throwIllegalState("Does not contain segment");
        return null;
    }

    /**
     * Combines four parts, each step multiplying by 31 as List.hashCode does. The parts are the
     * serial name's hash, Arrays.hashCode of the type parameters, a hash over the element serial
     * names in order, and a hash over the element kinds in order. A null name or kind counts as 0.
     * With no elements, both element hashes stay 1, so the result is ((nameHash*31 +
     * paramsHash)*31 + 1)*31 + 1.
     */
    public static final int descriptorHashCode(TypeDescriptor descriptor, TypeDescriptor[] typeParameters) {
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParameters);
        int remaining = descriptor.getElementCount();
        int namesHash = 1;
        while (true) {
            int elementHash = 0;
            if ((remaining > 0 ? 1 : 0) == 0) {
                break;
            }
            int count = descriptor.getElementCount();
            int next = remaining - 1;
            // The counter runs down from the element count, so count - remaining walks the indexes
            // upward. Example: with 3 elements, remaining goes 3, 2, 1 and the indexes visited are
            // 0, 1, 2.
            TypeDescriptor element = descriptor.getElementDescriptor(count - remaining);
            int scaled = namesHash * 31;
            String name = element.getSerialName();
            if (name != null) {
                elementHash = name.hashCode();
            }
            namesHash = scaled + elementHash;
            remaining = next;
        }
        int kindRemaining = descriptor.getElementCount();
        int kindsHash = 1;
        int kindNext;
        for (; (kindRemaining > 0 ? 1 : 0) != 0; kindRemaining = kindNext) {
            int count = descriptor.getElementCount();
            kindNext = kindRemaining - 1;
            // The second pass repeats the same upward walk, reading each element's kind instead of
            // its name.
            DescriptorKind kind = descriptor.getElementDescriptor(count - kindRemaining).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    /**
     * A TaskJobSupport job takes its internal registration path directly. Any other job gets the
     * node's onCancelling flag and a function reference bound to the node's invoke(Throwable)
     * method, so the node is called with the completion cause either way.
     */
    public static final DisposalHandle invokeOnCompletion(TaskJob job, boolean invokeImmediately, CompletionNode node) {
        if (job instanceof TaskJobSupport) {
            return ((TaskJobSupport) job).invokeOnCompletionInternal(invokeImmediately, node);
        }
        return job.invokeOnCompletion(node.getOnCancelling(), invokeImmediately, new BoundFunctionRef(1, node, CompletionNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 4));
    }

    /**
     * A context without a job counts as active; otherwise the job's own state decides.
     */
    public static final boolean isActive(TaskContext context) {
        TaskJob job = (TaskJob) context.get(UiConstants.JOB_KEY);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * Identity comparison against the sentinel, matching the check used in asSegment.
     */
    public static final boolean isClosedSegment(Object value) {
        return value == ComposeSupport.CLOSED_SEGMENT;
    }

    /**
     * Returns true when the chosen value is not positive. In reversed layouts the chosen value is
     * the negated delta; otherwise it is the current main-axis offset, and delta plays no part.
     * Example: reversed with delta 5 gives -5, so the result is true.
     */
    public static final boolean hasNoForwardDelta(DragScrollState state, float delta) {
        state.getLayoutInfo();
        return ((state.isReversed() ? -delta : mainAxisOffset(state)) > 0.0F ? 1 : 0) == 0;
    }

    /**
     * A NaN fraction, or a fraction of 1 or more, returns the color unchanged. Otherwise the alpha
     * is multiplied by the fraction and written back into the packed color. Example: alpha 0.8
     * with fraction 0.5 gives alpha 0.4.
     */
    public static final long scaleAlpha(float fraction, long color) {
        if (!Float.isNaN(fraction) && !(fraction >= 1.0F)) {
            return PackedColor.copyAlpha(PackedColor.getAlpha(color) * fraction, color);
        }
        return color;
    }

    /**
     * The init function is remembered at this call site and rebuilt when the keys array instance
     * changes. The saver pairs a save lambda and a restore lambda over one shared SaverAdapter in
     * the default mode. rememberSaveable is then called with an empty input array, so only the
     * saver and init decide what is restored.
     */
    public static final RouteStack rememberRouteStack(RouteKey[] keys, UiComposer composer) {
        Object[] inputs = new Object[0];
        SaverAdapter adapter = new SaverAdapter(new SaverRegistry(), 1);
        boolean keysChanged = composer.changedInstance(keys);
        Object remembered = composer.rememberedValue();
        if (keysChanged || remembered == ComposerMarkers.EMPTY) {
            remembered = new RouteStackInit(0, keys);
            composer.updateRememberedValue(remembered);
        }
        NoArgFunction init = (NoArgFunction) remembered;
        SaveModes mode = SaveModes.DEFAULT;
        SaverLambda save = new SaverLambda(1, adapter, mode);
        PairLambda restore = new PairLambda(27, adapter, mode);
        CompositeSaver saver = new CompositeSaver(0, save, restore);
        return (RouteStack) MathUtils.rememberSaveable(Arrays.copyOf(inputs, 0), saver, init, composer, 384);
    }

    /**
     * The factory is remembered only once, on first composition, and rememberSaveableWith restores
     * or builds the state through HostState.SAVER. The group is a replace group, so it must be
     * closed by the endGroup call below.
     */
    public static final HostState rememberHostState(UiComposer composer) {
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerMarkers.EMPTY) {
            remembered = new FactoryLambda(14);
            composer.updateRememberedValue(remembered);
        }
        NoArgFunction init = (NoArgFunction) remembered;
        HostState state = (HostState) MathUtils.rememberSaveableWith(inputs, HostState.SAVER, init, composer, 384);
        // Overwritten on every composition, so the state always holds the current
        // HostLocals.CURRENT value rather than the one present when it was created.
        state.localValue = (HostLocalValue) composer.consume(HostLocals.CURRENT);
        composer.endGroup(false);
        return state;
    }

    // Removes every copy of the largest value from the max-heap and returns that value.
    public static final int popMax(IntArrayList heap) {
        int size = heap.size;
        // The heap must be non-empty: the root is read before any size check, and its value is the
        // one this call drains.
        int max = heap.get(0);
        // pushMax only rejects a duplicate at the root or the tail, so equal values can sit deeper
        // in the heap. The loop therefore keeps removing roots until the root no longer equals
        // max.
        while (heap.size != 0 && heap.get(0) == max) {
            int lastSize = heap.size;
            if (lastSize == 0) {
                ListErrors.fail("IntList is empty.");
                return 0;
            }
            int[] content = heap.content;
            lastSize--;
            // The standard pop: the last element moves into the root, the tail is removed, and the
            // new root is sifted down.
            heap.set(0, content[lastSize]);
            heap.removeAt(heap.size - 1);
            int count = heap.size;
            int half = count >>> 1;
            int index = 0;
            // Only indexes below count/2 have at least a left child, so sifting stops there.
            while (index < half) {
                int current = heap.get(index);
                // The children of index i are 2i+1 and 2i+2, written here as (i+1)*2 - 1 and
                // (i+1)*2. Example: for i = 0 the children are 1 and 2.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                if (right < count) {
                    int rightValue = heap.get(right);
                    // The right child is used only when it exists and is strictly larger than the
                    // left child. On a tie, the left child is compared and swapped.
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap.set(index, rightValue);
                            heap.set(right, current);
                            index = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= current) {
                    break;
                }
                heap.set(index, leftValue);
                heap.set(left, current);
                index = left;
            }
        }
        return max;
    }

    /**
     * Produces "serialName(" followed by the element indexes from 0 up to the element count, each
     * rendered by DescriptorLambda and separated by ", ", and then ")". A descriptor with no
     * elements yields "serialName()".
     */
    public static final String descriptorToString(TypeDescriptor descriptor) {
        return IterableSupport.joinToString(MathUtils.until(0, descriptor.getElementCount()), ", ", descriptor.getSerialName() + "(", ")", new DescriptorLambda(10, descriptor), 24);
    }

    /**
     * Wraps LazyLists.lazyList as a vertical list. The changed mask holds one small slot of bits
     * per parameter. A zero slot means the caller does not know whether that parameter changed, so
     * the composer is asked and the "changed" or "same" bit is set in dirty. Bits in defaults mark
     * parameters that should take their default values.
     */
    public static final void lazyColumn(UiModifier modifier, ListScrollState state, ContentPadding contentPadding,
            VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment, FlingHandler flingHandler,
            boolean userScrollEnabled, OverscrollHandle overscroll, UnaryFunction content, UiComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(53695811);
        int dirty;
        // Example for the modifier slot: if the caller sent 0 there, dirty gets 4 when the
        // composer reports a change and 2 when it does not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ListScrollState actualState;
        if ((changed & 0x30) == 0) {
            int stateBits;
            if ((defaults & 2) == 0) {
                actualState = state;
                if (composer.changed(state)) {
                    stateBits = 32;
                } else {
                    stateBits = 16;
                }
            } else {
                actualState = state;
                stateBits = 16;
            }
            dirty |= stateBits;
        } else {
            actualState = state;
        }
        int paddingDefault = defaults & 4;
        ContentPadding actualPadding;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            actualPadding = contentPadding;
        } else if ((changed & 0x180) == 0) {
            actualPadding = contentPadding;
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        } else {
            actualPadding = contentPadding;
        }
        // Parameters that are never checked against the composer get their slot bits set to fixed
        // values with OR masks, here and in the masks that follow.
        int dirtyWithReverse = dirty | 0xc00;
        VerticalArrangement actualArrangement;
        if ((changed & 0x6000) == 0) {
            int arrangementBits;
            if ((defaults & 0x10) == 0) {
                actualArrangement = verticalArrangement;
                if (composer.changed(verticalArrangement)) {
                    arrangementBits = 16384;
                } else {
                    arrangementBits = 8192;
                }
            } else {
                actualArrangement = verticalArrangement;
                arrangementBits = 8192;
            }
            dirtyWithReverse |= arrangementBits;
        } else {
            actualArrangement = verticalArrangement;
        }
        int dirtyAlignment = 0x30000 | dirtyWithReverse;
        if ((0x180000 & changed) == 0) {
            dirtyAlignment = 0xb0000 | dirtyWithReverse;
        }
        int dirtyAll = 0xc00000 | dirtyAlignment;
        if ((0x6000000 & changed) == 0) {
            dirtyAll = 0x2c00000 | dirtyAlignment;
        }
        if ((0x30000000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        FlingHandler actualFling;
        OverscrollHandle actualOverscroll;
        HorizontalAlignment actualAlignment;
        // The body runs unless every tracked slot reports "same" and bit 0 of dirty is clear. When
        // it does not run, the existing group is skipped.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            int finalDirty;
            // When the caller asks to skip and the stored defaults are still valid, the passed
            // values are reused as they are, and defaults are not recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
                actualAlignment = horizontalAlignment;
                actualFling = flingHandler;
                finalDirty = ((defaults & 0x10) != 0 ? dirtyAll & ~0xe000 : dirtyAll) & 0xf1c7ffff;
                actualOverscroll = overscroll;
            } else {
                if ((defaults & 2) != 0) {
                    // The default state is remembered by the composer, so it survives
                    // recomposition. Its slot bits are cleared because the value now comes from
                    // here, not from the caller.
                    actualState = ListScrollStates.remember(0, 3, composer);
                    dirtyAll &= ~0x70;
                }
                actualPadding = paddingDefault != 0 ? new PaddingInsets(0.0F, 0.0F, 0.0F, 0.0F) : actualPadding;
                if ((defaults & 0x10) != 0) {
                    actualArrangement = CommonValues.ARRANGEMENT_TOP;
                    dirtyAll &= ~0xe000;
                }
                // In this branch the alignment always becomes ALIGN_START and userScrollEnabled is
                // set to true, whatever was passed in.
                HorizontalBias start = UiConstants.ALIGN_START;
                DecaySpec decay = DecaySpecs.rememberSplineBased(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                // The fling handler is rebuilt only when the spline decay spec changes, or on
                // first composition.
                if (decayChanged || remembered == ComposerMarkers.EMPTY) {
                    remembered = new DefaultFlingHandler(decay);
                    composer.updateRememberedValue(remembered);
                }
                DefaultFlingHandler defaultFling = (DefaultFlingHandler) remembered;
                actualOverscroll = OverscrollHandles.remember(composer);
                finalDirty = dirtyAll & 0xf1c7ffff;
                actualFling = defaultFling;
                actualAlignment = start;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            // true selects the vertical orientation, and the horizontal-only arrangement and
            // alignment are passed as null. The shifted masks move each dirty slot to the position
            // lazyList expects for the same parameter.
            LazyLists.lazyList(modifier, actualState, actualPadding, true, actualFling, userScrollEnabled, actualOverscroll,
                    actualAlignment, actualArrangement, null, null, content, composer,
                    finalDirty << 12 & 0x70000000
                    | (finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | finalDirty & 0x380 | finalDirty & 0x1c00
                            | finalDirty >> 3 & 0x380000),
                    finalDirty >> 12 & 0xe | finalDirty >> 18 & 0x1c00, 6400);
        } else {
            composer.skipToGroupEnd();
            actualOverscroll = overscroll;
            actualAlignment = horizontalAlignment;
            actualFling = flingHandler;
        }
        // A non-null scope means this group can recompose by itself. The restart block captures
        // the resolved values together with the original changed and defaults masks, so the
        // function can be re-invoked with the same inputs.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyListRestart(modifier, actualState, actualPadding, actualArrangement, actualAlignment,
                    actualFling, userScrollEnabled, actualOverscroll, content, changed, defaults);
        }
    }

    /**
     * The horizontal counterpart of lazyColumn. It passes false for orientation, null for the
     * vertical-only arrangement and alignment, and forwards contentPadding without defaulting it.
     */
    public static final void lazyRow(UiModifier modifier, ListScrollState state, PaddingInsets contentPadding,
            HorizontalArrangement horizontalArrangement, VerticalBias verticalAlignment, FlingHandler flingHandler,
            boolean userScrollEnabled, OverscrollHandle overscroll, UnaryFunction content, UiComposer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1884325601);
        int modifierDefault = defaults & 1;
        int dirty;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // The state and content slots are always checked against the composer. The remaining slots
        // are filled with fixed bits.
        int dirtyAll = dirty | (composer.changed(state) ? 32 : 16) | 0x2cb0c00
                | (composer.changedInstance(content) ? 536870912 : 268435456);
        OverscrollHandle actualOverscroll;
        VerticalBias actualAlignment;
        FlingHandler actualFling;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            int finalDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                actualAlignment = verticalAlignment;
                actualFling = flingHandler;
                actualOverscroll = overscroll;
                finalDirty = dirtyAll & 0xf1c7ffff;
            } else {
                // In the defaults branch a defaulted modifier becomes BaseModifier.INSTANCE. The
                // vertical alignment is always set to ALIGN_CENTER_VERTICALLY and
                // userScrollEnabled to true.
                if (modifierDefault != 0) {
                    actualModifier = BaseModifier.INSTANCE;
                }
                actualAlignment = UiConstants.ALIGN_CENTER_VERTICALLY;
                DecaySpec decay = DecaySpecs.rememberSplineBased(composer);
                boolean decayChanged = composer.changed(decay);
                Object remembered = composer.rememberedValue();
                if (decayChanged || remembered == ComposerMarkers.EMPTY) {
                    remembered = new DefaultFlingHandler(decay);
                    composer.updateRememberedValue(remembered);
                }
                DefaultFlingHandler defaultFling = (DefaultFlingHandler) remembered;
                actualOverscroll = OverscrollHandles.remember(composer);
                finalDirty = dirtyAll & 0xf1c7ffff;
                actualFling = defaultFling;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            LazyLists.lazyList(actualModifier, state, contentPadding, false, actualFling, userScrollEnabled, actualOverscroll,
                    null, null, actualAlignment, horizontalArrangement, content, composer,
                    finalDirty & 0xe | 0x6000 | finalDirty & 0x70 | 0x180d80,
                    0x1b0 | finalDirty >> 18 & 0x1c00, 1792);
        } else {
            composer.skipToGroupEnd();
            actualAlignment = verticalAlignment;
            actualFling = flingHandler;
            actualOverscroll = overscroll;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyListRestart(actualModifier, state, contentPadding, horizontalArrangement,
                    actualAlignment, actualFling, userScrollEnabled, actualOverscroll, content, changed, defaults);
        }
    }

    /**
     * Builds an entry for the given text with all four edge values set to zero.
     */
    public static TextEntry textEntry(int kind, String text) {
        return new TextEntry(new EdgeValues(0, 0, 0, 0), text);
    }

    /**
     * Shows an alert dialog with fixed icon and title contents. The confirm button lambda carries
     * the value and onConfirm, and the dismiss button lambda calls onDismiss. Recomposition is
     * skipped when the value and both callbacks are unchanged.
     */
    public static final void actionDialog(int value, NoArgFunction onDismiss, NoArgFunction onConfirm,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-122408282);
        int dirty = changed | (composer.changedInt(value) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onConfirm) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            UiBuilders.alertDialog(onDismiss,
                    ComposableLambdas.rememberComposableLambda(-1813171874, new IndexedActionLambda(value, 1, onConfirm), composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(864354972, new ActionButtonLambda(25, onDismiss), composer),
                    DialogContents.ACTION_ICON, DialogContents.ACTION_TITLE, null, 0L, 0L, 0L, 0L, null, composer,
                    dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionDialogRestart(value, onDismiss, onConfirm, changed);
        }
    }

    /**
     * Registers one destination for the RouteScreen class with empty metadata. Its stored
     * composable content captures the navigator, model, actions and stack, so they are fixed for
     * the destination's lifetime.
     */
    public static final void registerRouteScreen(RouteGraphBuilder builder, RouteStack stack, RouteNavigator navigator,
            ScreenModel model, ScreenActions actions) {
        ScreenContentLambda contentLambda = new ScreenContentLambda(navigator, model, actions, stack, 5);
        StoredComposableLambda content = new StoredComposableLambda(contentLambda, true, -1796122834);
        RouteMetadata metadata = RouteMetadata.EMPTY;
        builder.addDestination(ClassRefs.of(RouteScreen.class), metadata, new RouteLambda(24), content);
    }

    /**
     * Draws a radio dot that animates its radius to 6 dp when selected and to 0 otherwise. The
     * color is taken from a four-way table over enabled and selected, and all defaults are
     * resolved before drawing.
     */
    public static final void radioIndicator(boolean selected, UiModifier modifier, boolean enabled, RadioColors colors,
            UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(408580840);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // The slot for the second parameter is always checked with a null instance, so it
            // never depends on a passed value.
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        UiModifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        RadioColors actualColors;
        if ((changed & 0x6000) == 0) {
            int colorBits;
            if ((defaults & 0x10) == 0) {
                actualColors = colors;
                if (composer.changed(colors)) {
                    colorBits = 16384;
                } else {
                    colorBits = 8192;
                }
            } else {
                actualColors = colors;
                colorBits = 8192;
            }
            dirty |= colorBits;
        } else {
            actualColors = colors;
        }
        int dirtyAll = dirty | 0x30000;
        // Starts as true so that a defaulted enabled flag means enabled. It is replaced only when
        // the caller supplied the flag or the body is skipped.
        boolean actualEnabled = true;
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            composer.startDefaults();
            UiModifier base = BaseModifier.INSTANCE;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                actualEnabled = enabled;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = base;
                }
                if (enabledDefault == 0) {
                    actualEnabled = enabled;
                }
                if ((defaults & 0x10) != 0) {
                    ColorPalette palette = (ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE);
                    // Default colors are cached on the palette object, so they are built once per
                    // palette. The disabled colors use the disabled tokens at 38% alpha.
                    actualColors = palette.radioColorsCache;
                    if (actualColors == null) {
                        actualColors = new RadioColors(ColorLocals.fromToken(palette, ColorTokens.RADIO_SELECTED),
                                ColorLocals.fromToken(palette, ColorTokens.RADIO_UNSELECTED),
                                PackedColor.copyAlpha(0.38F, ColorLocals.fromToken(palette, ColorTokens.RADIO_DISABLED_SELECTED)),
                                PackedColor.copyAlpha(0.38F, ColorLocals.fromToken(palette, ColorTokens.RADIO_DISABLED_UNSELECTED)));
                        palette.radioColorsCache = actualColors;
                    }
                }
            }
            composer.endDefaults();
            ValueState dotRadius = Animations.animateDp(selected ? 6.0F : 0.0F,
                    DescriptorKind.motionSpec(MotionKind.FastSpatial, composer), composer);
            long color;
            // There are four cases: enabled and selected, enabled and unselected, disabled and
            // selected, and disabled and unselected. Each maps to its own color field.
            if (actualEnabled && selected) {
                color = actualColors.selectedColor;
            } else if (actualEnabled && !selected) {
                color = actualColors.unselectedColor;
            } else if (!actualEnabled && selected) {
                color = actualColors.disabledSelectedColor;
            } else {
                color = actualColors.disabledUnselectedColor;
            }
            ValueState animatedColor;
            // Only the enabled state animates color changes. A disabled indicator switches to the
            // new color at once, held through rememberUpdated. The two branches use distinct
            // replace-group keys so the composer never mixes their slots.
            if (actualEnabled) {
                composer.startReplaceGroup(1194696477);
                animatedColor = ColorAnimations.animateColor(color,
                        DescriptorKind.motionSpec(MotionKind.DefaultEffects, composer), composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1194874138);
                animatedColor = StateSupport.rememberUpdated(new PackedColor(color), composer);
                composer.endGroup(false);
            }
            // Centers the content within the given space, adds 2 dp of padding all round, and then
            // forces the exact radio size.
            UiModifier canvasModifier = SizeModifiers.requiredSize(PaddingModifiers.paddingAll(
                    SizeModifiers.wrapContentSize(actualModifier.then(base).then(base), UiConstants.ALIGN_CENTER, 2), 2.0F),
                    ColorTokens.RADIO_SIZE);
            boolean stateChanged = composer.changed(animatedColor) | composer.changed(dotRadius);
            Object remembered = composer.rememberedValue();
            // The draw lambda reads both animated states and is rebuilt only when either state
            // object changes identity.
            if (stateChanged || remembered == ComposerMarkers.EMPTY) {
                remembered = new PairLambda(15, animatedColor, dotRadius);
                composer.updateRememberedValue(remembered);
            }
            DrawingSupport.canvas(canvasModifier, (UnaryFunction) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
            actualEnabled = enabled;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RadioIndicatorRestart(selected, actualModifier, actualEnabled, actualColors, changed, defaults);
        }
    }

    /**
     * Builds a confirm dialog whose body is a toggle bound to checked, with text and
     * onValueChange. The confirm button lambda receives onConfirm together with the text, and the
     * dismiss button calls onDismiss.
     */
    public static final void textDialog(String text, boolean checked, UnaryFunction onValueChange, NoArgFunction onDismiss,
            NoArgFunction onConfirm, UiComposer composer, int changed) {
        composer.startRestartGroup(-2134077569);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024)
                | (composer.changedInstance(onConfirm) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            UiBuilders.alertDialog(onDismiss,
                    ComposableLambdas.rememberComposableLambda(1765871559, new TextLambda(onConfirm, text, 3), composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(-1861713847, new ActionButtonLambda(26, onDismiss), composer),
                    DialogContents.TEXT_ICON,
                    ComposableLambdas.rememberComposableLambda(1286842636, new ToggleLambda(checked, text, onValueChange, 6), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirty >> 9 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextDialogRestart(text, checked, onValueChange, onDismiss, onConfirm, changed, 1);
        }
    }

    /**
     * Renders a 32 dp high clickable surface with 7 dp rounded corners and the test tag
     * "version4_upgrade_card". Its colors come from the palette's upgrade container and content
     * entries, and its label is a fixed content lambda. When the body runs, the restart block
     * records BaseModifier.INSTANCE as the modifier.
     */
    public static final void upgradeCardButton(NoArgFunction onClick, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(2023921617);
        int dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed | 0x30;
        UiModifier actualModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier tagged = ComposeSupport.testTag(SizeModifiers.height(base, 32.0F), "version4_upgrade_card");
            RoundedShape shape = CornerShapes.rounded(7.0F);
            LocalKey paletteKey = ColorLocals.LOCAL_PALETTE;
            Surfaces.clickableSurface(onClick, tagged, false, shape, ((ColorPalette) composer.consume(paletteKey)).upgradeContainer,
                    ((ColorPalette) composer.consume(paletteKey)).upgradeContent, 0.0F, null, null,
                    ComposeSupport.UPGRADE_CARD_LABEL, composer, dirty & 0xe, 964);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpgradeRestart(onClick, actualModifier, changed, 2);
        }
    }

    /**
     * Lays out a full-width row padded by 10 dp vertically, with 12 dp spacing and vertically
     * centered items. The row holds a 40 dp rounded icon surface, then a weighted column with the
     * title, a 3 dp spacer and the description in secondary color. The row and column nodes are
     * emitted by hand through the node setters.
     */
    public static final void featureRow(int iconRes, String title, String description, UiModifier modifier,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-834243429);
        int dirty = changed | (composer.changedInt(iconRes) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(description) ? 256 : 128) | 0xc00;
        UiModifier actualModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            BaseModifier base = BaseModifier.INSTANCE;
            UiModifier rowModifier = PaddingModifiers.paddingSymmetricMasked(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 10.0F, 1);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(12.0F, true, new SwitchLambda(6)),
                    UiConstants.ALIGN_CENTER_VERTICALLY, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = UiBuilders.materializeModifier(composer, rowModifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            // While the composer is inserting, a new layout node is created; otherwise the node
            // already in the slot table is reused, and the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            // The measure policy, locals, key hash and attach callback are applied before the
            // modifier, in the same order as for the column node below.
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            Updaters.set(setLocals, composer, rowLocals);
            Integer keyHash = rowKeyHash;
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            Updaters.set(setKeyHash, composer, keyHash);
            NodeCallback applyOnAttach = NodeOps.APPLY_ON_ATTACH;
            Updaters.init(composer, applyOnAttach);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Updaters.set(setModifier, composer, rowMaterialized);
            UiModifier iconModifier = SizeModifiers.size(base, 40.0F);
            RoundedShape iconShape = CornerShapes.rounded(12.0F);
            LocalKey paletteKey = ColorLocals.LOCAL_PALETTE;
            Surfaces.surface(iconModifier, iconShape, ((ColorPalette) composer.consume(paletteKey)).featureIconContainer,
                    ((ColorPalette) composer.consume(paletteKey)).featureIconContent, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(-1057510084, new IconLambda(iconRes, 8), composer), composer,
                    12582918, 112);
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(CommonValues.ARRANGEMENT_TOP, UiConstants.ALIGN_START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = UiBuilders.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            NodeHelpers.setKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyOnAttach);
            Updaters.set(setModifier, composer, columnMaterialized);
            LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
            TextViews.text(title, null, 0L, 0L, FontWeightValues.TITLE_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, dirty >> 3 & 0xe | 0x180000, 0, 131006);
            Updaters.spacer(composer, SizeModifiers.height(base, 3.0F));
            TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typographyKey)).bodyStyle;
            TextViews.text(description, null, ((ColorPalette) composer.consume(paletteKey)).secondaryContent, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 6 & 0xe, 0, 131066);
            // The first call closes the column node and the second closes the row node. Each
            // endGroup(true) must match one startReusableNode, in reverse order.
            composer.endGroup(true);
            composer.endGroup(true);
            actualModifier = base;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FeatureRowRestart(iconRes, title, description, actualModifier, changed);
        }
    }

    /**
     * Opens a bottom sheet tagged "version4_upgrade_sheet" whose content lambda receives
     * onDismiss. When the body runs, the restart block records the base modifier.
     */
    public static final void upgradeSheet(NoArgFunction onDismiss, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(291345741);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | 0x30;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            BaseModifier base = BaseModifier.INSTANCE;
            EffectSupport.bottomSheet(onDismiss, ComposeSupport.testTag(base, "version4_upgrade_sheet"),
                    ComposableLambdas.rememberComposableLambda(1299964002, new SheetContentLambda(5, onDismiss), composer),
                    composer, dirty & 0xe | 0x180, 0);
            modifier = base;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpgradeRestart(onDismiss, modifier, changed, 1);
        }
    }

    /**
     * Displays an item's thumbnail in a fixed-ratio, clipped box with a placeholder background. It
     * starts loading through a launched effect and can overlay a spinner and a text badge. The
     * defaults are: loading false, no badge, ratio 1.7777778 (16:9), 8 dp rounded corners, and
     * overlay alignment for the badge.
     */
    public static final void videoThumbnail(VideoItem item, VideoThumbnail thumbnail, UnaryFunction loadThumbnail,
            UiModifier modifier, boolean loading, String badge, float aspectRatio, ClipShape shape,
            BoxAlignment badgeAlignment, UiComposer composer, int changed, int defaults) {
        VideoThumbnail currentThumbnail = thumbnail;
        long itemId = item.id;
        composer.startRestartGroup(896409728);
        int dirty;
        // Bit 8 of changed selects an identity comparison with changedInstance instead of changed
        // for the item. The thumbnail slot uses bit 0x40 the same way.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(thumbnail) : composer.changedInstance(thumbnail)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(loadThumbnail) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        int loadingDefault = defaults & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(loading) ? 16384 : 8192;
        }
        int badgeDefault = defaults & 0x20;
        String actualBadge;
        if (badgeDefault != 0) {
            dirty |= 0x30000;
            actualBadge = badge;
        } else if ((0x30000 & changed) == 0) {
            actualBadge = badge;
            dirty |= composer.changed(badge) ? 131072 : 65536;
        } else {
            actualBadge = badge;
        }
        int ratioDefault = defaults & 0x40;
        if (ratioDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changedFloat(aspectRatio) ? 1048576 : 524288;
        }
        ClipShape actualShape;
        if ((changed & 0xc00000) == 0) {
            int shapeBits;
            if ((defaults & 0x80) == 0) {
                actualShape = shape;
                if (composer.changed(shape)) {
                    shapeBits = 8388608;
                } else {
                    shapeBits = 4194304;
                }
            } else {
                actualShape = shape;
                shapeBits = 4194304;
            }
            dirty |= shapeBits;
        } else {
            actualShape = shape;
        }
        int alignmentDefault = defaults & 0x100;
        if (alignmentDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(badgeAlignment) ? 67108864 : 33554432;
        }
        BoxAlignment actualAlignment;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x80) != 0) {
                    // The shape slot bits are cleared when the shape is defaulted, because its
                    // value then comes from here.
                    dirty &= 0xfe3fffff;
                }
                actualAlignment = badgeAlignment;
            } else {
                if (loadingDefault != 0) {
                    loading = false;
                }
                if (badgeDefault != 0) {
                    actualBadge = null;
                }
                if (ratioDefault != 0) {
                    aspectRatio = 1.7777778F;
                }
                if ((defaults & 0x80) != 0) {
                    actualShape = CornerShapes.rounded(8.0F);
                    dirty &= 0xfe3fffff;
                }
                if (alignmentDefault != 0) {
                    actualAlignment = UiConstants.ALIGN_OVERLAY;
                } else {
                    actualAlignment = badgeAlignment;
                }
            }
            composer.endDefaults();
            // A thumbnail that belongs to another item is not shown.
            if (thumbnail == null || thumbnail.videoId != itemId) {
                currentThumbnail = null;
            }
            // The effect restarts when the source, id or revision changes, when a thumbnail
            // appears or disappears, or when a loader is added or removed. A change in the
            // thumbnail's content alone does not restart it.
            Object[] keys = {item.source, itemId, item.revision, currentThumbnail == null, loadThumbnail != null};
            // True only when the loader slot reports "changed".
            boolean loaderChanged = (dirty & 0x380) == 256;
            // The effect lambda is rebuilt when the item slot reports a change, when the identity
            // check applies and the item instance differs, when the loader changed, or when the
            // matched thumbnail instance differs. Rebuilding keeps the captured values current.
            boolean inputsChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(item)) | loaderChanged
                    | composer.changedInstance(currentThumbnail);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == ComposerMarkers.EMPTY) {
                ThumbnailLoadLambda effect = new ThumbnailLoadLambda(loadThumbnail, item, currentThumbnail, null, 12);
                composer.updateRememberedValue(effect);
                remembered = effect;
            }
            EffectSupport.launchedEffect(keys, (SuspendBlock) remembered, composer);
            // The aspect ratio is applied before clipping, so the shape clips the sized box. The
            // placeholder color fills the clipped area behind all content.
            UiModifier clipped = CoreOps.clip(CoreOps.aspectRatio(modifier, aspectRatio), actualShape);
            LocalKey paletteKey = ColorLocals.LOCAL_PALETTE;
            UiModifier boxModifier = BackgroundModifiers.background(clipped,
                    ((ColorPalette) composer.consume(paletteKey)).thumbnailPlaceholder, DrawingSupport.RECTANGLE);
            MeasurePolicyHandle boxPolicy = BoxPolicies.boxPolicy(UiConstants.ALIGN_CENTER, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            UiModifier materialized = UiBuilders.materializeModifier(composer, boxModifier);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeOps.SET_MEASURE_POLICY, composer, boxPolicy);
            Updaters.set(NodeOps.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            Updaters.set(NodeOps.SET_KEY_HASH, composer, keyHashValue);
            Updaters.init(composer, NodeOps.APPLY_ON_ATTACH);
            Updaters.set(NodeOps.SET_MODIFIER, composer, materialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // Shows the bitmap cropped to fill the box. With no thumbnail and no loading, it shows
            // a warning icon for broken items or a play icon otherwise. While loading with no
            // thumbnail, the box has no centered content and the spinner below shows instead.
            if (currentThumbnail != null) {
                composer.startReplaceGroup(-478392144);
                Bitmap bitmap = currentThumbnail.bitmap;
                UiHelpers.image(new BitmapImage(bitmap),
                        StringResources.stringResource(R.string.library_video_thumbnail_description, new Object[]{item.title}, composer),
                        boxScope.matchParentSize(), ContentScales.CROP, composer, 27648, 224);
                composer.endGroup(false);
            } else if (!loading) {
                composer.startReplaceGroup(-477952223);
                IconViews.icon(StateSupport.painterResource(item.broken ? R.drawable.ic_material_warning : R.drawable.ic_material_play_arrow, 0, composer), null,
                        null, ((ColorPalette) composer.consume(paletteKey)).secondaryContent, composer, 56, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-477545720);
                composer.endGroup(false);
            }
            BaseModifier base = BaseModifier.INSTANCE;
            // The spinner sits on a 36 dp circle of black at 38% alpha, drawn over whatever
            // centered content exists.
            if (loading) {
                composer.startReplaceGroup(-477500739);
                Surfaces.surface(SizeModifiers.size(base, 36.0F), CornerShapes.CIRCLE, PackedColor.copyAlpha(0.38F, PackedColor.BLACK),
                        0L, 0.0F, 0.0F, null, LoadingContents.SPINNER, composer, 12583302, 120);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-476936632);
                composer.endGroup(false);
            }
            if (actualBadge == null) {
                composer.startReplaceGroup(-476895155);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-476895154);
                // The badge is aligned inside the box, padded 4 dp from the edge, set on black at
                // 62% alpha with 4 dp corners, and padded 5 dp horizontally and 2 dp vertically
                // around the text.
                UiModifier badgeModifier = PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(
                        PaddingModifiers.paddingAll(boxScope.align(base, actualAlignment), 4.0F),
                        PackedColor.copyAlpha(0.62F, PackedColor.BLACK), CornerShapes.rounded(4.0F)), 5.0F, 2.0F);
                TextStyleSpec badgeStyle = ((TypeScale) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
                TextViews.text(actualBadge, badgeModifier, PackedColor.WHITE, 0L, null, FontFamilyValues.BADGE_FAMILY, 0L, null,
                        null, 0L, 0, false, 0, 0, badgeStyle, composer, 384, 0, 130936);
                composer.endGroup(false);
            }
            // Closes the box node opened by startReusableNode above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            actualAlignment = badgeAlignment;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives the thumbnail as passed, not the id-matched one, so the
            // id check runs again on restart.
            scope.updateBlock = new VideoThumbnailRestart(item, thumbnail, loadThumbnail, modifier, loading, actualBadge,
                    aspectRatio, actualShape, actualAlignment, changed, defaults);
        }
    }

    // Adds a value to the max-heap unless it already sits at the root or at the end.
    public static final void pushMax(IntArrayList heap, int value) {
        // Only the root and the tail are compared, so a duplicate deeper in the heap is still
        // inserted. popMax drains all copies, which keeps this correct for callers.
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }
        int index = heap.size;
        heap.add(value);
        int parent;
        for (; index > 0; index = parent) {
            // The parent of index i is (i+1)/2 - 1, which equals (i-1)/2. Example: i = 4 gives
            // (5>>>1) - 1 = 1, and i = 2 gives 0.
            parent = (index + 1 >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }
            // Parents smaller than the new value shift down one level until the insertion slot is
            // found. The value is written only once, after the loop ends.
            heap.set(index, parentValue);
        }
        heap.set(index, value);
    }

    /**
     * A transform takes priority over the element's own type. Otherwise a null or a CharSequence
     * is appended directly, and StringBuilder writes a null as "null". A Character is appended as
     * a char, and anything else through toString().
     */
    public static void appendElement(StringBuilder builder, Object element, UnaryFunction transform) throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    /**
     * When a marker exists, only its time matters: compared with the config's comparator, an
     * earlier marker gives BEFORE, a later one AFTER, and an equal one ON. Without a marker, the
     * result comes from combining start and end.
     */
    public static final RelativePosition relativePosition(RelativePosition start, RelativePosition end,
            TimelineConfig config, long time, TimelineMarker marker) {
        if (marker != null) {
            long markerTime = marker.time;
            int compare = config.comparator.compare(markerTime, time);
            if (compare < 0) {
                return RelativePosition.BEFORE;
            }
            if (compare > 0) {
                return RelativePosition.AFTER;
            }
            return RelativePosition.ON;
        }
        return PositionSupport.combine(start, end);
    }

    /**
     * Expects values sorted in ascending order. Returns the index of a match, or -(insertionPoint
     * + 1) when the key is absent. Example: for {10, 20, 30} and key 25, low ends at 2 and the
     * result is -3. An empty array returns -1, and with duplicates any matching index may be
     * returned.
     */
    public static final int binarySearch(long[] values, long key) {
        int high = values.length - 1;
        int low = 0;
        while (low <= high) {
            // Addition binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift
            // keeps the midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            long midValue = values[mid];
            if (key > midValue) {
                low = mid + 1;
                continue;
            }
            if (key >= midValue) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Runs the handler with no earlier exception. If the handler throws, the wrapped exception is
     * reported through the context's exception handling instead of being thrown to the caller.
     */
    public static final void callUndeliveredElement(UnaryFunction onUndelivered, Object element, TaskContext context) {
        UndeliveredElementException exception = callUndeliveredElementCatchingException(onUndelivered, element, null);
        if (exception != null) {
            CoreOps.handleException(context, exception);
        }
    }

    /**
     * On success, previous is returned unchanged, so a chain of calls can accumulate failures. On
     * failure, the new throwable is attached as suppressed to an existing previous exception,
     * unless it is already that exception's cause. In that case, and when there is no previous
     * exception, a new wrapper naming the element is returned.
     */
    public static final UndeliveredElementException callUndeliveredElementCatchingException(UnaryFunction onUndelivered,
            Object element, UndeliveredElementException previous) {
        try {
            onUndelivered.invoke(element);
            return previous;
        } catch (Throwable e) {
            if (previous != null && previous.getCause() != e) {
                CommonValues.addSuppressed(previous, e);
                return previous;
            }
            return new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
        }
    }

    /**
     * Cancels the context's job with the given cause. A context without a job is left alone.
     */
    public static final void cancel(TaskContext context, CancellationException cause) {
        TaskJob job = (TaskJob) context.get(UiConstants.JOB_KEY);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * Cancels with no explicit cause and then joins. When join suspends, the suspend marker is
     * returned so the caller suspends too; otherwise the unit value is returned.
     */
    public static final Object cancelAndJoin(TaskJob job, ResumeHandle continuation) {
        job.cancel(null);
        Object result = job.join(continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Every edge is inclusive. Example: for bounds (0, 0, 10, 10), the point (10, 5) is inside. A
     * NaN coordinate fails every comparison and gives false.
     */
    public static final boolean containsPoint(Bounds bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the shared holder for the current view and registers a disposable effect keyed on that
     * holder. The listener lambda is rebuilt only when the holder or view instance changes.
     */
    public static ViewInsetsHolder rememberInsetsHolder(UiComposer composer) {
        View view = (View) composer.consume(PlatformLocals.LOCAL_VIEW);
        ViewInsetsHolder holder = insetsHolderFor(view);
        boolean inputsChanged = composer.changedInstance(holder) | composer.changedInstance(view);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == ComposerMarkers.EMPTY) {
            remembered = new InsetsListenerLambda(27, holder, view);
            composer.updateRememberedValue(remembered);
        }
        EffectSupport.disposableEffect(holder, (UnaryFunction) remembered, composer);
        return holder;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * The packed offset holds x in its high 32 bits and y in its low 32 bits, both as float bits.
     * Horizontal layouts read x and every other orientation reads y, the same low-bit layout
     * offsetForVerticalPosition uses.
     */
    public static final float mainAxisOffset(DragScrollState state) {
        if (state.getLayoutInfo().orientation == Axis.Horizontal) {
            return Float.intBitsToFloat((int) (state.getPackedOffset() >> 32));
        }
        return Float.intBitsToFloat((int) (state.getPackedOffset() & 0xffffffffL));
    }

}
