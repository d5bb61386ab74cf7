/*
 * Groups unrelated static helpers that share no mutable state except the g06 that getCachedStyle
 * stores on each density object. One group reads metadata attributes from a y04 reader; each
 * parser reads a size and then a type from the current position and fails with a logged null or -1
 * when the type constant does not match. Another group keeps a kl3 map as a multimap whose slots
 * hold one value or an ll3 set, written by addToMultiMap and read back by removeMatching and
 * removeValue. The rest convert packed text units into spans and pixels, search a layout line for
 * a segment inside a rectangle, and run composer-driven functions that remember helper objects
 * between passes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Build;
import android.os.LocaleList;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;
import android.window.BackEvent;

import com.zenratia.irecordscreen.projection.ProjectionConsentActivity;
import com.garlerix.screen.record.R;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Every member here is static except getNavigationState, so a subclass has only that one method to
 * supply.
 */
public abstract class MediaUtils {
    public static final float DefaultSize = 64.0F;

    /**
     * Only when the type matches and dataSize is at least 22 are 10 bytes skipped and the index
     * and count read. An index of 0 or less, or a wrong type or size, logs the key through c40.e
     * and returns null, so callers must handle null.
     */
    public static ev5 parseIndexCount(int key, y04 data, String indexName) {
        int dataSize = data.m();
        int boxType = data.m();

        // Every parser in this class treats 16 bytes of dataSize as non-payload, so this check
        // demands at least 6 payload bytes.
        if (boxType == 1684108385 && dataSize >= 6 + 16) {
            data.O(10);
            int index = data.H();

            if (index > 0) {
                String value = nb5.e(index, "");

                int countTotal = data.H();
                // A positive total is appended after a slash, so index 3 with total 12 yields the
                // index text followed by "/12"; a total of 0 leaves the index text alone.
                if (countTotal > 0) {
                    value = value + "/" + countTotal;
                }

                return new ev5(indexName, null, ni2.p(value));
            }
        }

        q73.h0("Failed to parse index/count attribute: " + c40.e(key));
        return null;
    }

    /**
     * Returns the value as a non-negative int, or -1 after logging when the type does not match or
     * the payload is not 1 to 4 bytes long. The payload length is dataSize minus 16, so a dataSize
     * of 18 selects the H branch. Callers such as parseUint8Attribute treat any negative result as
     * failure.
     */
    public static int parseIntAtom(y04 data) {
        int dataSize = data.m();
        int boxType = data.m();

        if (boxType == 1684108385) {
            data.O(8);

            int valueSize = dataSize - (16);
            if (valueSize == 1) {
                return data.A();

            } else if (valueSize == 2) {
                return data.H();

            } else if (valueSize == 3) {
                return data.D();

            } else if (valueSize == 4 && (data.j() & 0x80) == 0) {
                // Account for the value being a uint that doesn't fit in a 32-bit signed int.
                return data.E();
            }
        }

        q73.h0("Failed to parse data atom to int");
        return -1;
    }

    public static wf2 parseUint8Attribute(int key, String name, y04 data,
                                          boolean isTextInfoAtom, boolean isBoolean) {
        // Turns parseIntAtom's result into ev5 when isTextInfoAtom is true, else into nm0 with
        // "und" as its first argument; both carry the decimal text of the value.
        int value = parseIntAtom(data);
        if (isBoolean) {
            // Math.min keeps -1 as -1, so a failed read is still caught below, while any positive
            // value such as 5 becomes 1.
            value = Math.min(1, value);
        }
        // Zero passes this check, so a stored 0 is returned as "0" rather than treated as failure.
        if (value >= 0) {
            return (isTextInfoAtom
                    ? new ev5(name, null, ni2.p(Integer.toString(value)))
                    : new nm0("und", name, Integer.toString(value)));
        }
        q73.h0("Failed to parse uint8 attribute: " + c40.e(key));
        return null;
    }

    /**
     * Returns a value created from the parsed data. If null is returned, a failure has been
     * logged.
     */
    public static ev5 parseTextAttribute(int key, y04 data, String name) {
        // data.m() is called twice whatever the outcome. On a match the text is read from a
        // payload of dataSize minus 16 bytes, so a dataSize of 20 gives 4 bytes.
        int dataSize = data.m();
        if (data.m() == 1684108385) {
            data.O(8);
            return new ev5(name, null, ni2.p(data.w(dataSize - 16)));
        }

        q73.h0("Failed to parse text attribute: " + c40.e(key));
        return null;
    }

    /**
     * Each slot holds one value or an ll3 set, the shape addToMultiMap builds. A single value is
     * matched with equals and removes the whole key. A set has value removed, and the key is
     * dropped only when that removal succeeded and valueSet.g() is then true. A missing key
     * returns false.
     */
    public static final boolean removeMatching(kl3 map, Object key, Object value) {
        Object foundValue = map.g(key);
        if (foundValue == null) {
            return false;
        } else if (foundValue instanceof ll3) {
            ll3 valueSet = (ll3) foundValue;
            boolean removed = valueSet.l(value);
            if (removed && valueSet.g()) {
                map.l(key);
            }
            return removed;
        } else if (foundValue.equals(value)) {
            map.l(key);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes value from every key, unlike removeMatching, which targets one key. Set slots are
     * cleared through map.m when valueSet.g() is true after the removal. Single slots are cleared
     * only when they hold the same instance, because == is used here rather than equals.
     */
    public static final void removeValue(kl3 map, Object value) {
        // Walks the occupied slots of each metadata group of the map.
        long[] metadata = map.a;
        // lastIndex is the final group to scan; a metadata array shorter than two entries leaves
        // nothing to walk.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;

            while (true) {
                long slot = metadata[groupIndex];
                // A group whose masked result equals the mask itself is skipped without examining
                // its eight bytes.
                if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                    // bitCount is 8 for every group before the last and 7 for the last. With
                    // groupIndex 2 and lastIndex 5, ~(-3) is 2 and 2 >>> 31 is 0, giving 8; with
                    // groupIndex equal to lastIndex, ~0 is -1, whose top bit gives 1 and so 7.
                    int bitCount = 8 - (~(groupIndex - lastIndex) >>> 31);

                    for (int j = 0; j < bitCount; ++j) {
                        // Only the low byte is tested, and a value under 128 marks an occupied
                        // slot. index is groupIndex times 8 plus the byte position, so byte 3 of
                        // group 2 is slot 19.
                        if ((255 & slot) < 128L) {
                            int index = (groupIndex << 3) + j;
                            Object key = map.b_3[index];
                            Object foundValue = map.c[index];
                            boolean isEmpty;
                            if (foundValue instanceof ll3) {
                                ll3 valueSet = (ll3) foundValue;
                                valueSet.l(value);
                                isEmpty = valueSet.g();
                            } else {
                                isEmpty = foundValue == value;
                            }

                            if (isEmpty) {
                                map.m(index);
                            }
                        }

                        // Shifts the next slot's byte into the low position for the following j.
                        slot >>= 8;
                    }

                    // Fewer than 8 bytes happens only in the last group, so the walk ends here.
                    if (bitCount != 8) {
                        break;
                    }
                }

                if (groupIndex == lastIndex) {
                    break;
                }

                ++groupIndex;
            }
        }

    }

    /**
     * The value mw5.c returns defaultSize unchanged. The first unit tag is converted by
     * converter.z0, and the second multiplies the unit's value by defaultSize, so 1.5 with a
     * default of 64 gives 96. Any other tag yields NaN, which callers must test with Float.isNaN
     * because NaN never equals itself.
     */
    public static final float textUnitToPx(long textUnit, float defaultSize, l91 converter) {
        if (mw5.a(textUnit, mw5.c)) {
            return defaultSize;
        }
        long unitType = mw5.b(textUnit);
        if (nw5.a(unitType, 4294967296L)) {
            return converter.z0(textUnit);
        }
        if (nw5.a(unitType, 8589934592L)) {
            return mw5.c(textUnit) * defaultSize;
        }

        return Float.NaN;
    }

    /**
     * Unlike textUnitToPx, this has no mw5.c shortcut. For the first tag, z0 is used directly
     * unless converter.X() exceeds 1.05. Above that, defaultSize is scaled by the ratio of this
     * unit's value to that of converter.L(defaultSize), so 24 against 16 with a default of 64
     * gives 96.
     */
    public static final float textUnitToScale(long textUnit, float defaultSize, l91 converter) {
        long unitType = mw5.b(textUnit);

        float scale;
        if (nw5.a(unitType, 4294967296L)) {
            // Written as !(x > 1.05) so that a NaN from X() also takes the direct z0 path.
            if (!(converter.X() > 1.05)) {
                return converter.z0(textUnit);
            }

            long defaultSizeSp = converter.L(defaultSize);
            scale = mw5.c(textUnit) / mw5.c(defaultSizeSp);
        } else {
            // The second tag multiplies by defaultSize as textUnitToPx does; any other tag gives
            // NaN.
            if (!nw5.a(unitType, 8589934592L)) {
                return Float.NaN;
            }
            scale = mw5.c(textUnit);
        }

        return scale * defaultSize;
    }

    public static final void applyForegroundColor(Spannable spannable, long color, int start, int end) {
        // A color equal to 16L adds no span. Every setSpan call in this class covers start to end
        // with flag 33.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(hp2.h0(color)), start, end, 33);
        }

    }

    /**
     * The first unit tag becomes an AbsoluteSizeSpan whose size is z0's result rounded by q73.b0;
     * dip is false, so Android reads the size as pixels. The second tag becomes a RelativeSizeSpan
     * using the unit's value as the proportion. Any other tag leaves the text unchanged.
     */
    public static final void applyTextSize(Spannable spannable, long fontSize, l91 densityConverter, int start, int end) {
        long unitType = mw5.b(fontSize);
        if (nw5.a(unitType, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(q73.b0(densityConverter.z0(fontSize)), false), start, end, 33);
        } else if (nw5.a(unitType, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(mw5.c(fontSize)), start, end, 33);
        }

    }

    /**
     * Starts from bulkFeatures, or a fresh ue3 when it is null, adds each y73 entry of
     * existingFeatures, then folds in every per-frame set with b. Each call's result is
     * reassigned, so the chain builds one combined value.
     */
    public static void mergeCaptureFeatures(int lensFacing,
                                            ue3 existingFeatures, h42 existingBulk,
                                            ue3 bulkFeatures, ue3... perFrameFeatures) {
        if (bulkFeatures == null) {
            bulkFeatures = new ue3();
        }

        if (existingFeatures != null) {
            j1 iterator = existingFeatures.c(y73.class).listIterator(0);

            while (iterator.hasNext()) {
                y73 timedEntry = (y73) iterator.next();
                // Entries keyed "com.android.capture.fps" are kept only when lensFacing is 2; all
                // other keys are always kept.
                if (!timedEntry.a.equals("com.android.capture.fps") || lensFacing == 2) {
                    bulkFeatures = bulkFeatures.a(timedEntry);
                }
            }
        }

        for (ue3 entries : perFrameFeatures) {
            bulkFeatures = bulkFeatures.b(entries);
        }

        // existingBulk.k is replaced only when the merge has at least one entry, so an empty merge
        // leaves the earlier value in place.
        if (bulkFeatures.a.length > 0) {
            existingBulk.k = bulkFeatures;
        }

    }

    /**
     * Collects each q33 entry's Locale into a LocaleList and spans it over start to end. Null
     * locales adds nothing, while an empty list still adds a span with an empty LocaleList.
     */
    public static final void applyLocales(Spannable spannable, r33 locales, int start, int end) {
        if (locales != null) {
            ArrayList destination = new ArrayList<>(tk0.x(locales, 10));
            for (q33 localeEntry : (List<q33>) locales.a) {
                destination.add(localeEntry.a);
            }

            Locale[] items = (Locale[]) destination.toArray(new Locale[0]);
            Locale[] copy = Arrays.copyOf(items, items.length);
            LocaleList localeList = new LocaleList(copy);
            spannable.setSpan(new LocaleSpan(localeList), start, end, 33);
        }

    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits as raw float bits, so
     * width 10 and height 4 give the bits of 10f shifted left by 32, ORed with the bits of 4f.
     */
    public static final long packRectSize(oo4 rect) {
        float width = rect.c - rect.a;
        float height = rect.d - rect.b;
        long packedWidth = Float.floatToRawIntBits(width);
        // The 0xffffffffL mask stops sign extension from overwriting the width half when the
        // height's bits have their top bit set, as any negative height does.
        return Float.floatToRawIntBits(height) & 0xffffffffL | packedWidth << 32;
    }

    /**
     * A missing property, or a SecurityException while reading it, gives defaultValue. A value
     * rl5.q0 cannot parse, or one outside minValue..maxValue inclusive, throws
     * IllegalStateException naming the property. With a range of 1..10, "0" throws and "10" is
     * returned.
     */
    public static final long getLongSystemProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        int propsInit = dq5.a;
        String rawValue = null;

        try {
            rawValue = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }

        if (rawValue == null) {
            return defaultValue;
        }
        Long parsed = rl5.q0(rawValue);
        if (parsed == null) {
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + rawValue + "'");
        }
        long value = parsed;
        if (minValue > value || value > maxValue) {
            throw new IllegalStateException(nb5.k("System property '", propertyName, "' should be in range ", minValue)
                    .append("..").append(maxValue).append(", but is '").append(value).append('\'').toString());
        }
        return value;
    }

    public static int getIntSystemProperty(String propertyName, int defaultValue, int mask) {
        // The range starts at 1. The upper bound is Integer.MAX_VALUE when bit 8 of mask is set
        // and 2097150 otherwise, so the cast to int never truncates. A mask of 0 with a property
        // of 3000000 therefore throws.
        return (int) getLongSystemProperty(propertyName, defaultValue, 1L, (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    /**
     * Reports the whole text as one extract: startOffset 0 and a partial range ending at the text
     * length. The selection start and end come from zv5.f and zv5.e applied to the packed
     * selection.
     */
    public static final ExtractedText toExtractedText(zu5 textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        String text = textFieldValue.a.b;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1; // -1 means we don't have a fragment
        long selection = textFieldValue.b;
        extractedText.selectionStart = zv5.f(selection);
        extractedText.selectionEnd = zv5.e(selection);
        // FLAG_SINGLE_LINE is set only when kl5.s0 on the text and '\n' returns false; otherwise
        // flags is 0.
        extractedText.flags = !kl5.s0(textFieldValue.a.b, '\n') ? ExtractedText.FLAG_SINGLE_LINE : 0;
        return extractedText;
    }


    /**
     * Builds the same ExtractedText as toExtractedText, field for field, so a change made to one
     * method does not reach the other.
     */
    public static final ExtractedText toExtractedTextAlt(zu5 textFieldValue) {
        ExtractedText extractedText = new ExtractedText();
        String text = textFieldValue.a.b;
        extractedText.text = text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = textFieldValue.b;
        extractedText.selectionStart = zv5.f(selection);
        extractedText.selectionEnd = zv5.e(selection);
        extractedText.flags = !kl5.s0(textFieldValue.a.b, '\n') ? ExtractedText.FLAG_SINGLE_LINE : 0;
        return extractedText;
    }

    public static final lo3 fromBackEvent(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // BackEvent.getFrameTimeMillis exists only from API 36, so older devices report a frame
        // time of 0.
        long frameTimeMillis = Build.VERSION.SDK_INT >= 36 ? backEvent.getFrameTimeMillis() : 0L;
        return (new lo3(swipeEdge, progress, touchX, touchY, frameTimeMillis));
    }

    /**
     * Bits 2, 4, 8 and 16 of bit each replace color2 through color5 with yk0.g. color1 is always
     * passed through, and the sixth slot is always yk0.g. With bit equal to 6, color2 and color3
     * become yk0.g while color4 and color5 keep the caller's values.
     */
    public static g06 createColorsOverride(long color1, long color2, long color3, long color4, long color5, i82 composer, int bit) {
        long color2Default = (bit & 2) != 0 ? yk0.g : color2;
        long color3Default = (bit & 4) != 0 ? yk0.g : color3;
        long color4Default = (bit & 8) != 0 ? yk0.g : color4;
        long color5Default = (bit & 16) != 0 ? yk0.g : color5;
        long color6Default = yk0.g;

        // The base g06 comes from getCachedStyle, so it is built at most once per density object.
        g06 resolvedColors = getCachedStyle((jl0) composer.j(ll0.a));
        return resolvedColors.a(color1, color2Default, color3Default, color4Default, color5Default, color6Default);
    }

    /** Shifts the value into the high 32 bits. */
    public static final long toHighBits(int value) {
        int offsetBase = pr2.O;
        return ((long) value << 32);
    }


    /**
     * dirty gathers two bits per parameter, ORed onto changed: 4 or 2 for activity, 32 or 16 for
     * state, 256 or 128 for usage, 2048 or 1024 for onCancel, and 16384 or 8192 for isPreview. The
     * larger bit is chosen when the composer check returns true.
     */
    public static final void ProjectionConsentContent(Activity activity, ConsentState state, UsageState usage, n62 onCancel, boolean isPreview, i82 composer, int changed, int defaultsLatch) {
        composer.f0(-1980008204);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.h(state) ? 32 : 16) | (composer.f(usage) ? 256 : 128) | (composer.h(onCancel) ? 2048 : 1024);
        // Bit 0x10 of defaultsLatch sets both isPreview bits (24576 is 16384 plus 8192), and
        // isPreview is then forced to true below.
        boolean previewDefaultsOn = (defaultsLatch & 0x10) != 0;
        dirty |= previewDefaultsOn ? 24576 : (composer.g(isPreview) ? 16384 : 8192);
        ai4 scope;
        // 9362 is 2+16+128+1024+8192, so (dirty & 9363) != 9362 is false only when every check
        // chose the smaller bit and bit 0 is clear. When V returns false, Y runs instead of the
        // body.
        if (composer.V(dirty & 1, (dirty & 9363) != 9362)) {
            if (previewDefaultsOn) {
                isPreview = true;
            }

            int stateMask = dirty & 112;
            // stateMask equal to 32 or a true composer.h(state) rebuilds the TaggedFunction;
            // otherwise the object stored with n0 on an earlier pass is reused.
            boolean effectKeyComposition = stateMask == 32 || composer.h(state);
            Object effectKey = composer.Q();
            u00 empty = tq0.a;
            if (effectKeyComposition || effectKey == empty) {
                effectKey = new TaggedFunction(12, state);
                composer.n0(effectKey);
            }

            // dirty >> 3 & 14 maps state's bit 32 or 16 down to 4 or 2, and 8 is ORed in.
            ll2.e(state, null, (p62) effectKey, composer, 8 | dirty >> 3 & 14);
            // When state.visible is false or isPreview is false, a restart lambda tagged 0 is
            // registered and the method returns before the four helpers are built; the normal path
            // at the end registers tag 1.
            if (!(Boolean) dw6.m(state.visible, composer).getValue() || !isPreview) {
                scope = composer.u();
                if (scope != null) {
                    scope.d = new ConsentContentLambda(activity, state, usage, onCancel, isPreview, changed, defaultsLatch, 0);
                }

                return;
            }

            // Each helper below is rebuilt only when its own inputs change. The first depends on
            // usage and context, the second adds state, the third adds onCancel through (dirty &
            // 7168) == 2048, and the fourth uses activity in place of onCancel.
            q4 context = hp2.s(composer);
            int usageMask = dirty & 896;
            // The single | evaluates composer.h(context) even when usageMask is already 256.
            boolean keysChanged = usageMask == 256 | composer.h(context);
            effectKey = composer.Q();
            if (keysChanged || effectKey == empty) {
                effectKey = new ActionInvoker2(14, usage, context);
                composer.n0(effectKey);
            }

            n62 contentHelper = (n62) effectKey;
            keysChanged = usageMask == 256 | composer.h(context) | (stateMask == 32 || composer.h(state));
            effectKey = composer.Q();
            if (keysChanged || effectKey == empty) {
                effectKey = new DispatchLambda4(usage, context, state, 13);
                composer.n0(effectKey);
            }

            n62 cameraHelper = (n62) effectKey;
            keysChanged = ((dirty & 7168) == 2048 | ((stateMask == 32 || composer.h(state)) | usageMask == 256 | composer.h(context)));
            effectKey = composer.Q();
            if (keysChanged || effectKey == empty) {
                effectKey = new CameraInitTask(state, usage, context, onCancel, 8);
                composer.n0(effectKey);
            }

            n62 cancelHelper = (n62) effectKey;
            keysChanged = (composer.h(activity) | usageMask == 256 | composer.h(context) | (stateMask == 32 || composer.h(state)));
            effectKey = composer.Q();
            if (keysChanged || effectKey == empty) {
                effectKey = new CameraInitTask(activity, usage, context, state, 9);
                composer.n0(effectKey);
            }

            n62 settingsHelper = (n62) effectKey;
            am2.e(contentHelper, cameraHelper, cancelHelper, settingsHelper, composer, 0);
        } else {
            composer.Y();
        }

        scope = composer.u();
        if (scope == null) {
            return;
        }
        scope.d = new ConsentContentLambda(activity, state, usage, onCancel, isPreview, changed, defaultsLatch, 1);

    }

    /**
     * dirty keeps the bits changed already carries for a parameter and otherwise asks the
     * composer. (dirty & 19) != 18 is false only when modifier and content both chose the smaller
     * bit (2 plus 16) and bit 0 is clear.
     */
    public static final void ProvideLocalDependencies(ph3 modifier, wo0 content, i82 composer, int changed) {
        composer.f0(790527681);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }

        if (composer.V(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composer.Q();
            u00 empty = tq0.a;
            // The r04 holder and its StateSetterAction are created only when Q returns the empty
            // sentinel, which is on the first pass, and are reused afterward.
            if (remembered == empty) {
                uh3 policy = uh3.h;
                r04 holder = new r04(null, policy);
                composer.n0(holder);
                remembered = holder;
            }

            ql3 mutableState = (ql3) remembered;
            Object setter = composer.Q();
            if (setter == empty) {
                setter = new StateSetterAction(24, mutableState);
                composer.n0(setter);
            }

            // et5.b receives the filter wrapped by dw6.v and et5.a receives contentHelper from
            // g46.t. The ScreenLambda gets the unwrapped filter and mutableState.
            rk[] providedValues = new rk[2];
            n62 filter = (n62) setter;
            q84 localDefault = g41.a;
            mz contentHelper = g46.t(q73.d, composer, 6);
            tf updatedFilter = dw6.v(filter, composer, 2);
            providedValues[0] = et5.b.a(updatedFilter);
            providedValues[1] = et5.a.a(contentHelper);
            az0.c(providedValues, g46.N(1070596993, new ScreenLambda(modifier, mutableState, content, contentHelper, filter), composer), composer, 56);
        } else {
            composer.Y();
        }

        ai4 scope = composer.u();
        if (scope != null) {
            // Restart tag 4; ProvideDependencyContent uses tag 3 with the same dispatcher class.
            scope.d = new ComposableDispatcher(modifier, content, changed, 4);
        }

    }

    /**
     * dirty and its skip test use the same bit scheme as ProvideLocalDependencies.
     */
    public static final void ProvideDependencyContent(ph3 modifier, wo0 content, i82 composer, int changed) {
        composer.f0(155925518);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }
        if (composer.V(dirty & 1, (dirty & 19) != 18)) {
            // Hosting depends on which locals are non-null. With both, a node is emitted here with
            // content inside; only et5.a delegates to dw6.f; only et5.b delegates to g41.d; with
            // neither, ProvideLocalDependencies supplies both. Each branch has its own e0 key and
            // a closing q(false).
            boolean hasFirstLocal = composer.j(et5.a) != null;
            boolean hasSecondLocal = composer.j(et5.b) != null;
            if (hasFirstLocal && hasSecondLocal) {
                composer.e0(-1977187922);
                e83 measurePolicy = q20.c(c.c, true);
                int compositeKeyHash = Long.hashCode(composer.T);
                n24 localMap = composer.l();
                ph3 materializedModifier = ky.B(composer, modifier);
                nq0.i0.getClass();
                mr0 nodeFactory = mq0.b;
                composer.h0();
                // When composer.S is true, k is called with nodeFactory; otherwise q0 is called.
                // The node then receives its measure policy, local map, key hash, mq0.h and
                // modifier in that order before content runs.
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }

                ll2.H(mq0.f, composer, measurePolicy);
                ll2.H(mq0.e, composer, localMap);
                Integer keyHash = compositeKeyHash;
                ll2.H(mq0.g, composer, keyHash);
                ll2.F(composer, mq0.h);
                ll2.H(mq0.d, composer, materializedModifier);
                // dirty >> 3 & 14 shifts content's bit 32 or 16 down to 4 or 2 for the content
                // call.
                content.invoke(composer, dirty >> 3 & 14);
                // q(true) pairs with h0 and q(false) with the e0 that opened this branch.
                composer.q(true);
                composer.q(false);
            } else if (hasFirstLocal) {
                composer.e0(-1976997706);
                dw6.f(modifier, content, composer, dirty & 126);
                composer.q(false);
            } else if (hasSecondLocal) {
                composer.e0(-1976846922);
                g41.d(modifier, content, composer, dirty & 126);
                composer.q(false);
            } else {
                composer.e0(-1976716505);
                ProvideLocalDependencies(modifier, content, composer, dirty & 126);
                composer.q(false);
            }
        } else {
            composer.Y();
        }

        ai4 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposableDispatcher(modifier, content, changed, 3);
        }

    }

    /**
     * Unlike the other functions here, Y runs only when (dirty & 19) == 18 and F() is true. A za5
     * is remembered per session and rebuilt when composer.f(session) is true. A
     * ToggleStateCollector is remembered per za5 instance and handed to q73.k with session.
     */
    public static final void ScopedContent(q54 session, wo0 content, i82 composer, int changed) {
        composer.f0(-12021950);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(session) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= composer.h(content) ? 32 : 16;
        }

        if ((dirty & 19) == 18 && composer.F()) {
            composer.Y();
        } else {
            composer.e0(-782917103);
            composer.e0(473654395);
            boolean sessionChanged = composer.f(session);
            Object stateValue = composer.Q();
            u00 empty = tq0.a;
            if (sessionChanged || stateValue == empty) {
                stateValue = new za5(session);
                composer.n0(stateValue);
            }

            za5 toggleState = (za5) stateValue;
            composer.q(false);
            composer.e0(473656716);
            boolean toggleChanged = composer.h(toggleState);
            Object collectorValue = composer.Q();
            if (toggleChanged || collectorValue == empty) {
                collectorValue = new ToggleStateCollector(toggleState, null, 4);
                composer.n0(collectorValue);
            }

            d72 collector = (d72) collectorValue;
            composer.q(false);
            q73.k(collector, composer, session);
            composer.q(false);
            // dirty & 112 passes only content's own bits on with the za5.
            content.a(toggleState, composer, dirty & 112);
        }

        ai4 scope = composer.u();
        if (scope != null) {
            scope.d = new ScopedRestartLambda(session, content, changed, 7);
        }

    }

    /**
     * 1170 is 2+16+128+1024, the smaller bits of the four parameters, with index tested through
     * composer.d. keyFn is cast to cw4 without a check, so any other type throws
     * ClassCastException. item and an ItemLambda built from index, valueCreator and item go to its
     * b method.
     */
    public static final void ComposeItem(qv2 valueCreator, Object keyFn, int index, Object item, i82 composer, int changed) {
        composer.f0(1439843069);
        int dirty = (composer.f(valueCreator) ? 4 : 2) | changed | (composer.f(keyFn) ? 32 : 16) | (composer.d(index) ? 256 : 128) | (composer.f(item) ? 2048 : 1024);
        if (composer.V(dirty & 1, (dirty & 1171) != 1170)) {
            ((cw4) keyFn).b(item, g46.N(980966366, new ItemLambda(index, valueCreator, item), composer), composer, 48);
        } else {
            composer.Y();
        }

        ai4 scope = composer.u();
        if (scope != null) {
            scope.d = new ComposeItemRestart(valueCreator, keyFn, index, item, changed);
        }

    }

    /**
     * Writes value in the single-or-set shape that removeMatching and removeValue read. A negative
     * index from map.f marks a free slot at ~index, so -5 means slot 4, and key and value are
     * written there directly.
     */
    public static final void addToMultiMap(kl3 map, Object key, Object value) {
        int index = map.f(key);
        boolean inserting = index < 0;
        Object existing = inserting ? null : map.c[index];
        if (existing != null) {
            // A stored set gets value added, and a different stored object is replaced by a new
            // ll3 holding both. The same instance is left as is. The comparison is ==, so an equal
            // but distinct object still creates a set.
            if (existing instanceof ll3) {
                ((ll3) existing).a(value);
                value = existing;
            } else if (existing != value) {
                ll3 valueSet = new ll3();
                valueSet.a(existing);
                valueSet.a(value);
                value = valueSet;
            } else {
                value = existing;
            }
        }

        if (inserting) {
            int insertIndex = ~index;
            map.b_3[insertIndex] = key;
            map.c[insertIndex] = value;
            return;
        }
        map.c[index] = value;

    }

    /**
     * Fills slots 3 to 5 with yk0.g and reuses the cached style's own f for the sixth slot, while
     * createColorsOverride passes yk0.g there.
     */
    public static g06 createColorsSimple(
            long color1,
            long color2,
            i82 composer) {

        long unspecified = yk0.g;

        g06 resolvedColors = getCachedStyle((jl0) composer.j(ll0.a));
        return resolvedColors.a(color1, color2, unspecified, unspecified, unspecified, resolvedColors.f);
    }

    /**
     * Zero and negative values go to b.h with a message built by nb5.e; values of 1 or more return
     * without effect.
     */
    public static final void checkParallelism(int parallelism) {
        if (!(parallelism >= 1)) {
            b.h(nb5.e(parallelism, "Expected positive parallelism level, but got "));
        }

    }

    /**
     * Returns a new kl3 on each call.
     */
    public static kl3 newScatterMap() {
        long[] emptyGroup = sx4.a;
        return new kl3();
    }

    /**
     * Walks by index, skipping null entries, and returns true at the first use case isVideoCapture
     * accepts. An empty list returns false, and each element is cast to f76, so other types throw.
     */
    public static final boolean hasVideoCaptureUseCase(ArrayList useCases) {
        int size = useCases.size();
        int index = 0;

        while (index < size) {
            Object element = useCases.get(index);
            index++;
            f76 useCase = (f76) element;
            if (useCase != null && isVideoCapture(useCase)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Dispatches on outline type. ow3 draws its rect with C0. pw3 draws its path with h when it
     * has one and otherwise its round rect with c0. nw3 draws its path with h. Any other type
     * calls i62.f(). Positions and sizes are packed as two float bit patterns, with x or width in
     * the high half, as packRectSize packs them.
     */
    public static void drawOutline(dj drawScope, am2 outline, long color) {
        if (outline instanceof ow3) {
            oo4 rect = ((ow3) outline).k;
            float left = rect.a;
            float top = rect.b;
            long packedLeft = Float.floatToRawIntBits(left);
            drawScope.C0(color, Float.floatToRawIntBits(top) & 0xffffffffL | packedLeft << 32, packRectSize(rect), 1.0F, 3);
            return;
        }
        boolean isRounded = outline instanceof pw3;
        tw1 style = tw1.a;
        if (isRounded) {
            pw3 rounded = (pw3) outline;
            he path = rounded.l;
            if (path != null) {
                drawScope.h(path, color, 1.0F, style);
                return;
            }
            yu4 roundRect = rounded.k;
            // Only the x corner radius is taken from the high half of roundRect.h, and it is
            // packed into both halves, so both axes use the same radius.
            float cornerRadiusX = Float.intBitsToFloat((int) (roundRect.h >> 32));
            float rectLeft = roundRect.a;
            float rectTop = roundRect.b;
            long topLeft = (long) Float.floatToRawIntBits(rectLeft) << 32 | Float.floatToRawIntBits(rectTop) & 0xffffffffL;
            float width = roundRect.b();
            float height = roundRect.a();
            drawScope.c0(color, topLeft, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cornerRadiusX) << 32
                    | Float.floatToRawIntBits(cornerRadiusX) & 0xffffffffL, style);
            return;
        }
        if (outline instanceof nw3) {
            drawScope.h(((nw3) outline).k, color, 1.0F, style);
            return;
        }
        i62.f();

    }

    public static Intent createConsentIntent(Context context, RecordingSession2 command) {
        Intent intent = new Intent(context, ProjectionConsentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
        // such as a service; NO_ANIMATION suppresses the window transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("projection_consent_command", new ConsentCommand(command));
        return intent;
    }

    /**
     * Checks the view and then each ancestor for a qz2 stored under the view_tree_lifecycle_owner
     * tag and returns the nearest one. The walk ends with null once am2.y gives something that is
     * not a View, or null.
     */
    public static final qz2 findLifecycleOwner(View view) {
        View next = view;

        while (next != null) {
            Object tag = next.getTag(R.id.view_tree_lifecycle_owner);
            qz2 owner = tag instanceof qz2 ? (qz2) tag : null;
            if (owner != null) {
                return owner;
            }

            ViewParent parent = am2.y(next);
            next = parent instanceof View ? (View) parent : null;
        }

        return null;
    }

    public static final float getBoundaryY(int offset, int startLine, float[] array) {
        // Reads the odd entry of the pair for offset, which in findHorizontalOffset's positions
        // array is the character's right x. Offset 7 with startLine 4 reads index 7.
        return array[(offset - startLine) * 2 + 1];
    }

    public static jl0 getLocalDensity(i82 composer) {
        return (jl0) composer.j(ll0.a);
    }

    public static g06 getCachedStyle(jl0 density) {
        // Builds the g06 from six ll0.c lookups on the first call for a given density object and
        // stores it in density.c0; later calls return that same instance.
        g06 existing = density.c0;
        return existing != null ? existing : (density.c0 = new g06(ll0.c(density, pc4.a), ll0.c(density, pc4.c_3), ll0.c(density, pc4.b_3), ll0.c(density, pc4.e), ll0.c(density, pc4.f), ll0.c(density, pc4.d)));
    }

    public static final Object getValueOrNull(c45 holder, p45 key) {
        Object value = holder.a.g(key);
        return value == null ? null : value;
    }

    /**
     * Searches one layout line for the first segment (forwards) or the last (backwards) whose
     * bounds checkBounds accepts against area. It returns the segment's start offset when
     * forwards, its end offset when backwards, or -1. offsetAfter is passed to Layout's line
     * methods, so it acts as a line index.
     */
    public static final int findHorizontalOffset(nv5 textLayout, Layout layout, s6 segmentIterator, int offsetAfter, RectF area, w15 rect, v checkBounds, boolean forwards) {
        int lineTop = layout.getLineTop(offsetAfter);
        int lineBottom = layout.getLineBottom(offsetAfter);
        int lineStart = layout.getLineStart(offsetAfter);
        int lineEnd = layout.getLineEnd(offsetAfter);
        // An empty line has no characters to test and falls through to return -1.
        if (lineStart != lineEnd) {
            int arraySize = (lineEnd - lineStart) * 2;
            float[] positions = new float[arraySize];
            Layout fastLayout = textLayout.f;
            int charOffset = fastLayout.getLineStart(offsetAfter);
            int segmentEnd = textLayout.f(offsetAfter);
            // positions holds two floats per character; hl2.a is called when the range from
            // textLayout would not fit.
            if (arraySize < (segmentEnd - charOffset) * 2) {
                hl2.a("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }

            ee2 resolver = new ee2(textLayout);
            // Each character's two edges come from resolver.a, with flags chosen by paragraph and
            // character direction. For RTL characters, the calls for offset and offset+1 swap
            // between the left and right edges.
            boolean paragraphIsRtl = fastLayout.getParagraphDirection(offsetAfter) == Layout.DIR_RIGHT_TO_LEFT;
            int idx = 0;

            // Left and right x position of every character on the line.
            for (; charOffset < segmentEnd; charOffset++) {
                boolean charIsRtl = fastLayout.isRtlCharAt(charOffset);

                float leftPx;
                float rightPx;
                if (paragraphIsRtl && !charIsRtl) {
                    leftPx = resolver.a(charOffset, false, false, true);
                    rightPx = resolver.a(charOffset + 1, true, true, true);
                } else if (paragraphIsRtl && charIsRtl) {
                    rightPx = resolver.a(charOffset, false, false, false);
                    leftPx = resolver.a(charOffset + 1, true, true, false);
                } else if (charIsRtl) {
                    rightPx = resolver.a(charOffset, false, false, true);
                    leftPx = resolver.a(charOffset + 1, true, true, true);
                } else {
                    leftPx = resolver.a(charOffset, false, false, false);
                    rightPx = resolver.a(charOffset + 1, true, true, false);
                }

                // Entry 2k is the left x and 2k+1 the right x of character lineStart+k, so every
                // index below is (offset - lineStart) * 2.
                positions[idx] = leftPx;
                positions[idx + 1] = rightPx;
                idx += 2;
            }

            Layout bidiLayout = (Layout) segmentIterator.a;
            int bidiLineStart = bidiLayout.getLineStart(offsetAfter);
            int bidiLineEnd = bidiLayout.getLineEnd(offsetAfter);
            int paragraphIndex = segmentIterator.z(bidiLineStart, false);
            int paragraphStart = segmentIterator.A(paragraphIndex);
            Bidi paragraphBidi = segmentIterator.i(paragraphIndex);
            Bidi lineBidi;
            us2[] runs;
            // createLineBidi returns offsets relative to the line, so bidiLineStart is added back,
            // and an odd run level marks RTL. Without a paragraph Bidi, the whole line is one run
            // with the direction of its first character.
            if (paragraphBidi != null && (lineBidi = paragraphBidi.createLineBidi(bidiLineStart - paragraphStart, bidiLineEnd - paragraphStart)) != null) {
                int runCount = lineBidi.getRunCount();
                runs = new us2[runCount];
                for (int run = 0; run < runCount; run++) {
                    runs[run] = new us2(lineBidi.getRunStart(run) + bidiLineStart, lineBidi.getRunLimit(run) + bidiLineStart,
                            lineBidi.getRunLevel(run) % 2 == 1);
                }
            } else {
                runs = new us2[]{new us2(bidiLineStart, bidiLineEnd, bidiLayout.isRtlCharAt(bidiLineStart))};
            }

            ln2 runIndices;
            // Forwards visits runs from index 0 upward, otherwise from the last down; the range
            // supplies first, last and step.
            if (forwards) {
                runIndices = new nn2(0, runs.length - 1, 1);
            } else {
                runIndices = new ln2(runs.length - 1, 0, -1);
            }

            int runIndex = runIndices.a;
            int end = runIndices.b_3;
            int step = runIndices.c;
            if (step > 0 && runIndex <= end || step < 0 && end <= runIndex) {
                while (true) {
                    us2 run = runs[runIndex];
                    boolean isRtl = run.c;
                    int runStart = run.a;
                    int runEnd = run.b;
                    float runStartX;
                    // runStartX is the left x of the run's leftmost character and runEndX the
                    // right x of its rightmost. For an RTL run these are its last and its first
                    // logical character.
                    if (isRtl) {
                        runStartX = positions[(runEnd - 1 - lineStart) * 2];
                    } else {
                        runStartX = positions[(runStart - lineStart) * 2];
                    }

                    float runEndX;
                    if (isRtl) {
                        runEndX = getBoundaryY(runStart, lineStart, positions);
                    } else {
                        runEndX = getBoundaryY(runEnd - 1, lineStart, positions);
                    }

                    float left = area.left;
                    search: {
                        if (forwards) {
                            // A run wholly left of area.left or wholly right of area.right is
                            // skipped.
                            if (runEndX >= left) {
                                float right = area.right;
                                if (runStartX <= right) {
                                    int target;
                                    // If area already covers the run's leading edge, the search
                                    // starts at runStart. Otherwise a binary search finds the
                                    // character under area.left (LTR) or area.right (RTL).
                                    if (!isRtl && left <= runStartX || isRtl && right >= runEndX) {
                                        target = runStart;
                                    } else {
                                        int high = runEnd;
                                        int low = runStart;
                                        // With left x values 0, 10, 20, 30, 40 and area.left 25
                                        // for LTR, low 0 and high 5 give mid 2 (20, so low becomes
                                        // 2) and then mid 3 (30, so high becomes 3), leaving
                                        // target 2, the character spanning 20 to 30.
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float x = positions[(mid - lineStart) * 2];
                                            if (!isRtl && x > area.left || isRtl && x < area.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        target = isRtl ? high : low;
                                    }
                                    // rect.t(target) supplies segEnd, and -1 ends the search in
                                    // this run. segStart from rect.s is clamped into the run, and
                                    // segEnd is capped at runEnd.
                                    int segEnd = rect.t(target);
                                    if (segEnd != -1) {
                                        int segStart = rect.s(segEnd);
                                        if (segStart < runEnd) {
                                            if (segStart >= runStart) {
                                                runStart = segStart;
                                            }
                                            if (segEnd > runEnd) {
                                                segEnd = runEnd;
                                            }
                                            // The bounds span the full line height. On success,
                                            // the labeled break keeps runStart as the answer.
                                            // Otherwise rect.m gives the next start, and the loop
                                            // stops at -1 or at runEnd.
                                            RectF bounds = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            while (true) {
                                                bounds.left = isRtl ? positions[(segEnd - 1 - lineStart) * 2] : positions[(runStart - lineStart) * 2];
                                                float rightX;
                                                if (isRtl) {
                                                    rightX = getBoundaryY(runStart, lineStart, positions);
                                                } else {
                                                    // For LTR, segEnd is decremented first so the right
                                                    // edge is read from the segment's last character,
                                                    // not from the one after it.
                                                    segEnd--;
                                                    rightX = getBoundaryY(segEnd, lineStart, positions);
                                                }
                                                bounds.right = rightX;
                                                if ((Boolean) checkBounds.invoke(bounds, area)) {
                                                    break search;
                                                }
                                                runStart = rect.m(runStart);
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break;
                                                }
                                                segEnd = rect.t(runStart);
                                                if (segEnd > runEnd) {
                                                    segEnd = runEnd;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when no segment in this run passed, so the run counts
                            // as a miss.
                            runStart = -1;
                        } else {
                            backward: {
                                if (runEndX >= left) {
                                    float right = area.right;
                                    if (runStartX <= right) {
                                        int target;
                                        // Mirrors the forward case: the run's last character is
                                        // taken when area covers the trailing edge; otherwise the
                                        // binary search anchors on area.right for LTR and
                                        // area.left for RTL. Segments are then stepped backward
                                        // with rect.n.
                                        if (!isRtl && right >= runEndX || isRtl && left <= runStartX) {
                                            target = runEnd - 1;
                                        } else {
                                            int high = runEnd;
                                            int low = runStart;
                                            while (high - low > 1) {
                                                int mid = (high + low) / 2;
                                                float x = positions[(mid - lineStart) * 2];
                                                if (!isRtl && x > area.right || isRtl && x < area.left) {
                                                    high = mid;
                                                    continue;
                                                }
                                                low = mid;
                                            }
                                            target = isRtl ? high : low;
                                        }
                                        // rect.s receives target + 1, and rect.t then yields
                                        // segEnd. segStart is clamped to runStart, and runEnd is
                                        // lowered to segEnd when segEnd lies inside the run.
                                        int segStart = rect.s(target + 1);
                                        if (segStart != -1) {
                                            int segEnd = rect.t(segStart);
                                            if (segEnd > runStart) {
                                                if (segStart < runStart) {
                                                    segStart = runStart;
                                                }
                                                if (segEnd <= runEnd) {
                                                    runEnd = segEnd;
                                                }
                                                RectF bounds = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    bounds.left = isRtl ? positions[(runEnd - 1 - lineStart) * 2]
                                                            : positions[(segStart - lineStart) * 2];
                                                    bounds.right = isRtl ? getBoundaryY(segStart, lineStart, positions) : getBoundaryY(runEnd - 1, lineStart, positions);
                                                    if ((Boolean) checkBounds.invoke(bounds, area)) {
                                                        break backward;
                                                    }
                                                    runEnd = rect.n(runEnd);
                                                    if (runEnd == -1 || runEnd <= runStart) {
                                                        break;
                                                    }
                                                    segStart = rect.s(runEnd);
                                                    if (segStart < runStart) {
                                                        segStart = runStart;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A miss sets runEnd to -1, which the labeled break skips on
                                // success. Either way runEnd is copied into runStart, so one check
                                // below serves both directions.
                                runEnd = -1;
                            }
                            runStart = runEnd;
                        }
                    }

                    // A non-negative runStart is the answer; otherwise the next run is tried until
                    // end is reached, then -1.
                    if (runStart >= 0) {
                        return runStart;
                    }

                    if (runIndex == end) {
                        return -1;
                    }

                    runIndex += step;
                }
            }
        }
        return -1;
    }

    public static v46 getLocalSpacing(i82 composer) {
        return (v46) composer.j(x46.a);
    }

    /**
     * Makes two passes, reading z() and then t() from each getter result, and keeps the last
     * non-zero mode of each. A disagreement is logged through hj2.d0, but the later value still
     * wins.
     */
    public static final nk6 resolveStreamState(ArrayList useCases, p62 getter) {
        int size = useCases.size();
        int secondaryMode = 0;
        int primaryMode = 0;
        int index = 0;

        while (index < size) {
            Object element = useCases.get(index);
            index++;
            int mode = ((b86) getter.invoke((f76) element)).z();
            if (mode != 0) {
                if (primaryMode != mode && primaryMode != 0) {
                    hj2.d0("UseCaseUtil");
                }

                primaryMode = mode;
            }
        }

        int size1 = useCases.size();
        int index1 = 0;

        while (index1 < size1) {
            Object element = useCases.get(index1);
            index1++;
            int mode = ((b86) getter.invoke((f76) element)).t();
            if (mode != 0) {
                if (secondaryMode != mode && secondaryMode != 0) {
                    hj2.d0("UseCaseUtil");
                }

                secondaryMode = mode;
            }
        }

        nk6.a.getClass();
        // A 1 in either mode gives OFF. Otherwise a primary 2 gives PREVIEW, then a secondary 2
        // gives ON, else UNSPECIFIED. Primary 2 with secondary 1 returns OFF, and primary 0 with
        // secondary 2 returns ON.
        if (primaryMode != 1 && secondaryMode != 1) {
            if (primaryMode == 2) {
                return nk6.PREVIEW;
            }

            if (secondaryMode == 2) {
                return nk6.ON;
            }

            return nk6.UNSPECIFIED;
        } else {
            return nk6.OFF;
        }
    }

    /**
     * Pairs the g and b entries of hj2.w(composer) into one g66 and uses vj2.e with bit 16 set as
     * the sides value.
     */
    public static c03 createCompositeTheme(i82 composer) {
        WeakHashMap insetsCache = fu6.w;
        ch inset1 = hj2.w(composer).g;
        ch inset2 = hj2.w(composer).b;
        g66 union = new g66(inset1, inset2);
        int sides = vj2.e | 16;
        return new c03(union, sides);
    }

    public static final boolean isVideoCapture(f76 useCase) {
        // Only a config that has option b86.X0 is compared with VIDEO_CAPTURE; without it, the use
        // case is logged under "UseCaseUtil" and counted as not video.
        if (useCase.h.h(b86.X0)) {
            return useCase.h.s() == d86.VIDEO_CAPTURE;
        }
        useCase.toString();
        hj2.A("UseCaseUtil");
        return false;
    }

    /**
     * The instanceof checks run in the order written, so an object matching two of them gets the
     * earlier label. Unlisted types call i62.f() and return null if that call returns.
     */
    public static final String getOperationName(CompressRequestInfo operation) {
        if (operation instanceof TrimOperation) {
            return "trim";
        } else if (operation instanceof VideoSplit) {
            return "split";
        } else if (operation instanceof MergeOperation) {
            return "merge";
        } else if (operation instanceof CompressRequest) {
            return "compression";
        } else if (operation instanceof SpeedOperation) {
            return "speed";
        } else if (operation instanceof TransformInfo) {
            return "transform";
        } else if (operation instanceof MuteEffect) {
            return "mute";
        } else if (operation instanceof VoiceChangerOperation) {
            return "voice_changer";
        } else if (operation instanceof VoiceDenoiseOperation) {
            return "voice_denoise";
        } else {
            i62.f();
            return null;
        }
    }

    public static oj parseCoverArt(y04 data) {
        int dataSize = data.m();
        int boxType = data.m();

        if (boxType == 1684108385) {
            int fullVersionInt = data.m();
            byte[] emptyArray = a30.a;
            // The low 24 bits of the int after the type select the MIME type: 13 gives JPEG and 14
            // gives PNG. Any other value goes to kv0.t and returns null, without the parse-failure
            // log below.
            int flags = fullVersionInt & 0xffffff;
            String mimeType;
            switch (flags) {
                case 13: {
                    mimeType = "image/jpeg";
                    break;
                }
                case 14: {
                    mimeType = "image/png";
                    break;
                }
                default: {
                    kv0.t(flags, "Unrecognized cover art flags: ");
                    return null;
                }
            }
            data.O(4);
            // After 4 bytes are skipped, the picture is dataSize minus 16 bytes and is wrapped in
            // oj with 3 as its third argument.
            byte[] pictureData = new byte[dataSize - 16];
            data.k(0, pictureData, pictureData.length);
            return new oj(mimeType, null, 3, pictureData);
        }

        q73.h0("Failed to parse cover art attribute");
        return null;
    }

    /**
     * This is the only abstract member, so it is all a subclass must implement.
     */
    public abstract NavigationState getNavigationState();
}
