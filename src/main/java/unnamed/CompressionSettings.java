/*
 * Builds a video compression panel. From an item's duration, size, dimensions and bitrate it
 * derives a source bitrate, a list of target sizes and a list of target bitrates, then picks
 * default indices and keeps the user's two choices in saved values keyed on the item uri. The
 * chosen pair becomes a VideoCompressionSettings at 30. A size estimate and a saving fraction
 * decide whether the action is enabled, and everything is then handed to VideoCompressScreen
 * inside a card. CompressionDialog wraps a screen header around content, and scaledLowerBoundIndex
 * maps a bitrate to a lower step after scaling it by a size ratio.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class CompressionSettings {
    /**
     * Candidate short-side sizes. Only those below the source's even short side are offered, so no
     * offered size exceeds the source's short side.
     */
    public static final List RESOLUTION_STEPS = Action.listOfVarargs(new Integer[]{240, 360, 480, 720, 1080, 1440, 2160});
    /**
     * Candidate bitrates in bits per second, in ascending order. Steps at or above the derived
     * source bitrate are dropped, and the source bitrate itself becomes the top entry.
     */
    public static final List BITRATE_STEPS = Action.listOfVarargs(new Integer[]{256000, 500000, 600000, 750000, 1000000, 1500000, 2000000, 2500000, 3000000, 4000000, 5000000, 6000000, 8000000, 10000000, 12000000, 16000000, 24000000, 32000000});

    public static final void CompressionPanel(ItemHolder itemHolder, boolean z, Callback callback, Modifier modifier, Composer composer, int i) {
        boolean z2;
        int intValue;
        composer.f0(1730295431);
        int i2 = (i & 6) == 0 ? i | (((i & 8) == 0 ? composer.f(itemHolder) : composer.h(itemHolder)) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            i2 |= composer.g(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.h(callback) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.f(modifier) ? 2048 : 1024;
        }
        if (composer.V(i2 & 1, (i2 & 1171) != 1170)) {
            String str = itemHolder.uri;
            long j = itemHolder.durationMs;
            long j2 = itemHolder.sizeBytes;
            int i3 = itemHolder.width;
            int i4 = itemHolder.height;
            ExoPlayer rememberVideoPlayer = ResultKt.rememberVideoPlayer(0, 2, composer, str);
            // Short side of the item, at least 2. It bounds the resolution list and is the value
            // that triggers that list's rebuild.
            int max = Math.max(2, Math.min(i4, i3));
            Double d = null;
            // When sizeBytes is not positive, or there is neither an item bitrate nor a positive
            // durationMs, the source bitrate falls back to 1,000,000. Otherwise
            // the item bitrate is used, or sizeBytes * 8000 / durationMs. 131072 is then
            // subtracted and the result clamped to [1, Integer.MAX_VALUE]. Example: 10,000,000 and
            // 20,000 give 4,000,000, then 3,868,928.
            if (j2 <= 0) {
                intValue = 1000000;
            } else {
                int i6 = itemHolder.bitrate;
                Integer num = i6 > 0 ? Integer.valueOf(i6) : null;
                intValue = num == null && j <= 0 ? 1000000 : (int) MathUtils.coerceInLong(((num != null ? num.intValue() : (j2 * 8000) / j)) - 131072, 1L, Integer.MAX_VALUE);
            }
            // The resolution list is rebuilt only when composer.d reports that max changed or Q
            // returns the EMPTY marker; otherwise the value from Q is reused. The same guard
            // protects each cached value below.
            boolean maxChanged = composer.d(max);
            Object Q = composer.Q();
            Object obj = ComposerEmpties.EMPTY;
            if (maxChanged || Q == obj) {
                // The short side rounded down to an even value is offered as the top step
                int max2 = max - max % 2;
                if (max2 < 2) {
                    max2 = 2;
                }
                IntList createIntArrayList = Action.createIntArrayList();
                Iterator it = RESOLUTION_STEPS.iterator();
                while (it.hasNext()) {
                    int intValue2 = ((Number) it.next()).intValue();
                    if (intValue2 < max2) {
                        createIntArrayList.add(Integer.valueOf(intValue2));
                    }
                }
                // A short side above 2268 is not offered as a step itself, which leaves 2160 as
                // the top step. Example: 1920x1080 gives max2 1080 and the list 240, 360, 480,
                // 720, 1080.
                if (max2 <= 2268) {
                    createIntArrayList.add(Integer.valueOf(max2));
                }
                // The list is copied and sorted ascending. The backward search that follows relies
                // on this order to find the largest step at or below a target.
                Q = CollectionUtils.sortedWith(CollectionUtils.copyOf(Action.finalizeAudioTypes(createIntArrayList)), IntComparators.ASCENDING);
                composer.n0(Q);
            }
            List list = (List) Q;
            boolean f = composer.f(str) | composer.f(list);
            Object Q2 = composer.Q();
            if (f || Q2 == obj) {
                // Example for 1920x1080: the longer side, 1920, gives a target of 720, which sits
                // at index 3 of the list built above.
                int max3 = Math.max(i4, i3);
                // The default target comes from the longer side: up to 854 gives 360, up to 1280
                // gives 480, up to 1920 gives 720, else 1080. The last list entry at or below the
                // target is chosen, or the last index when none qualifies.
                int i8 = max3 <= 854 ? 360 : max3 <= 1280 ? 480 : max3 <= 1920 ? 720 : 1080;
                ListIterator it2 = list.listIterator(list.size());
                int i9 = 0;
                while (true) {
                    if (!it2.hasPrevious()) {
                        i9 = -1;
                        break;
                    } else if (((Number) it2.previous()).intValue() <= i8) {
                        i9 = it2.nextIndex();
                        break;
                    }
                }
                Integer num2 = i9 >= 0 ? Integer.valueOf(i9) : null;
                Q2 = Integer.valueOf(num2 != null ? num2.intValue() : list.size() - 1);
                composer.n0(Q2);
            }
            int intValue3 = ((Number) Q2).intValue();
            boolean bitrateChanged = composer.d(intValue);
            Object Q3 = composer.Q();
            if (bitrateChanged || Q3 == obj) {
                IntList createIntArrayList2 = Action.createIntArrayList();
                Iterator it3 = BITRATE_STEPS.iterator();
                while (it3.hasNext()) {
                    int intValue6 = ((Number) it3.next()).intValue();
                    if (intValue6 < intValue) {
                        createIntArrayList2.add(Integer.valueOf(intValue6));
                    }
                }
                // The source bitrate, floored at 1, is always the last step. Example: 3,868,928
                // keeps the nine steps from 256,000 to 3,000,000 and adds itself, for ten entries.
                createIntArrayList2.add(Integer.valueOf(intValue < 1 ? 1 : intValue));
                Q3 = CollectionUtils.sortedNatural(CollectionUtils.copyOf(Action.finalizeAudioTypes(createIntArrayList2)));
                composer.n0(Q3);
            }
            List list2 = (List) Q3;
            Object[] keys = {str};
            boolean resolutionIndexChanged = composer.d(intValue3);
            Object Q4 = composer.Q();
            if (resolutionIndexChanged || Q4 == obj) {
                // ValueFactory is built from the default resolution index and is recreated when
                // that index changes. The keys array passed with it holds only the uri.
                Q4 = new ValueFactory(intValue3, 5);
                composer.n0(Q4);
            }
            Scroller rememberSavedValue = (Scroller) MathUtils.rememberSavedValue(keys, (ValueProducer) Q4, composer, 0);
            Object[] keys2 = {str};
            // The bitrate producer depends on every input that can shift the bitrate list or its
            // default, so it is recreated when any of them changes.
            boolean inputsChanged = composer.d(intValue) | composer.d(max) | composer.h(list) | composer.d(intValue3) | composer.h(list2);
            Object Q5 = composer.Q();
            if (inputsChanged || Q5 == obj) {
                Q5 = new ThumbnailLoadTask(intValue, max, intValue3, list, list2);
                composer.n0(Q5);
            }
            Scroller rememberSavedValue2 = (Scroller) MathUtils.rememberSavedValue(keys2, (ValueProducer) Q5, composer, 0);
            // A saved index can outlast a change to its list, so both indices are clamped to the
            // current lists before lookup. With a one-entry list, both resolve to index 0.
            int coerceInInt = MathUtils.coerceInInt(rememberSavedValue.value(), 0, Action.getLastIndex(list));
            int coerceInInt2 = MathUtils.coerceInInt(rememberSavedValue2.value(), 0, Action.getLastIndex(list2));
            int intValue4 = ((Number) list.get(coerceInInt)).intValue();
            int intValue5 = ((Number) list2.get(coerceInInt2)).intValue();
            VideoCompressionSettings videoCompressionSettings = new VideoCompressionSettings(intValue4, intValue5, 30);
            int min = Math.min(i4, i3);
            // z2 is false only when the short side and the source bitrate are both known and the
            // chosen size and bitrate reach or exceed them, meaning nothing would shrink. Example:
            // a 1080 short side with 1080 and the source bitrate chosen gives false.
            z2 = !(min > 0 && intValue > 0 && intValue4 >= min && intValue5 >= intValue);
            // Estimate is durationMs / 1000 * (bitrate + 131072) / 8, plus 1%. 60,000 and 2,000,000
            // give 60 * 266,384 * 1.01 = 16,142,870.
            long max4 = (long) ((((j < 0 ? 0L : j) / 1000.0d) * ((intValue5 + 131072) / 8.0d)) * 1.01d);
            if (max4 < 0) {
                max4 = 0;
            }
            Number number4 = j2 > 0 ? Long.valueOf(j2) : null;
            if (number4 != null) {
                // Fraction saved relative to sizeBytes; it stays null when sizeBytes is not
                // positive.
                d = Double.valueOf(1.0d - ((double) max4) / number4.longValue());
            }
            // The action is enabled only when the estimate is below sizeBytes, or sizeBytes is
            // unknown.
            boolean z3 = z2 && (j2 <= 0 || max4 < j2);
            FlagUtils.renderCard(modifier, 8.0f, 0.0f, RecordingUtils.rememberCallbackHolder(-1722079535, new VideoCompressScreen(rememberVideoPlayer, z3, z, callback, itemHolder, videoCompressionSettings, intValue, intValue4, intValue5, coerceInInt2, list2, rememberSavedValue2, list, coerceInInt, rememberSavedValue, max, max4, d), composer), composer, (i2 >> 9) & 14 | 3120, 4);
        } else {
            composer.Y();
        }
        // When u is non-null, its sink gets a ComposeDispatch that holds this call's own arguments
        // and flags.
        SessionHandle u = composer.u();
        if (u != null) {
            u.sink = new ComposeDispatch(itemHolder, z, callback, modifier, i, 0);
        }
    }

    public static final void CompressionDialog(String str, ItemHolder itemHolder, ScreenNavigator screenNavigator, Callback callback, ValueProducer valueProducer, Modifier modifier, Composer composer, int i) {
        // Each getClass call throws NullPointerException on a null argument, so these four
        // arguments must be non-null. itemHolder and modifier are not checked.
        str.getClass();
        screenNavigator.getClass();
        callback.getClass();
        valueProducer.getClass();
        composer.f0(1608151967);
        int i2 = i | (composer.f(itemHolder) ? 32 : 16) | (composer.f(screenNavigator) ? 256 : 128) | (composer.h(callback) ? 2048 : 1024) | (composer.h(valueProducer) ? 16384 : 8192) | 196608;
        Modifier modifier2 = modifier;
        if (composer.V(i2 & 1, (i2 & 74897) != 74896)) {
            Dimens dimens = Dimens.DEFAULT;
            Toggle.ScreenHeader(screenNavigator, R.string.video_compress_title, valueProducer, TestTags.testTag(dimens, "screen_video_compression"), null, RecordingUtils.rememberCallbackHolder(-1558605465, new VideoPlayerContent2(itemHolder, valueProducer, callback, 1), composer), composer, ((i2 >> 6) & 14) | 196608 | ((i2 >> 6) & 896));
            modifier2 = dimens;
        } else {
            composer.Y();
        }
        SessionHandle u = composer.u();
        if (u != null) {
            u.sink = new CompressionDialogRestart(str, itemHolder, screenNavigator, callback, valueProducer, modifier2, i, 1);
        }
    }

    /**
     * Scales bitrate i by i3 / i2 when that ratio is below 1, with i2 below 1 treated as 1. It
     * then returns the index of the last list entry at or below the result, or 0 when no entry
     * qualifies. Example: 3,868,928 with 1080 and 720 gives a ratio of 0.667 and 2,579,285, which
     * lands on 2,500,000 at index 7 of the ten-entry list.
     */
    public static final int scaledLowerBoundIndex(int i, int i2, int i3, List list) {
        double d = (double) i3 / (i2 >= 1 ? i2 : 1);
        // A ratio of 1 or more leaves i unchanged, so a larger target never raises the bitrate.
        if (!(d >= 1.0d)) {
            i = Toggle.roundToInt(i * d);
        }
        ListIterator listIterator = list.listIterator(list.size());
        int i4 = -1;
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            } else if (((Number) listIterator.previous()).intValue() <= i) {
                i4 = listIterator.nextIndex();
                break;
            }
        }
        Integer valueOf = i4 >= 0 ? Integer.valueOf(i4) : null;
        if (valueOf != null) {
            return valueOf.intValue();
        }
        return 0;
    }
}
