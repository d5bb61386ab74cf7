/*
 * Collects static helpers for the app's media, arithmetic, text layout, focus search and Compose
 * screens; the class holds no mutable state, so any method can be called on its own. Track
 * descriptions move between the platform MediaFormat and TrackFormat through fromMediaFormat and
 * toMediaFormat, which share setIntIfValid, applyColorInfo and setCodecSpecificData and use -1 for
 * every absent number. The focus methods call each other recursively: searchFocusChain,
 * searchChildrenForFocus and the forward branch of searchFocusAncestors move forward, while
 * dispatchFocusSearch, visitChildrenForFocus and the backward branch move backward. Each
 * composable opens a restart group, folds argument comparisons into a dirty mask, either skips or
 * composes, and then registers a restart object with the same arguments. rememberSavedValue and
 * rememberValue both delegate to rememberCachedValue.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Declared abstract but has no instance members; every member is static, so the class serves only
 * as a namespace and is never instantiated.
 */
public abstract class FontFileLoader {
    /**
     * These constants get their values in the static block rather than at the declaration, so
     * under Java rules they are not constant variables and their reads are not inlined into other
     * classes at compile time.
     */
    public static final int NINE;
    public static final int SIX;
    public static final int TEN;
    public static final int FIVE;
    public static final int FIFTEEN;

    static {
        NINE = 9;
        SIX = 6;
        TEN = 10;
        FIVE = 5;
        FIFTEEN = 15;
    }

    /**
     * Opens the raw resource and copies it into file through writeStreamToFile, returning that
     * method's result. The input is closed in finally and a failure to close is ignored, so the
     * return value reflects only the copy. An unknown resId makes openRawResource throw
     * Resources.NotFoundException, which propagates before the file is touched.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resId);
            return writeStreamToFile(file, stream);
        } finally {
            // stream is still null only when openRawResource threw, in which case there is nothing
            // to close.
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                }

        }
    }

    /**
     * Copies stream into file, replacing any earlier content, and returns true once the end of the
     * stream is reached, or false on the first IOException while opening, reading or writing. Only
     * the output is closed here; the caller keeps ownership of stream. A failed copy leaves in
     * file whatever bytes were already written.
     */
    public static boolean writeStreamToFile(File file, InputStream stream) {
        // allowThreadDiskWrites relaxes StrictMode for the current thread and returns the previous
        // policy; the finally block puts that policy back even when the copy fails, so the
        // relaxation never outlives this call.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            // append is false, so an existing file is truncated before the first write.
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 only at end of stream; each chunk of up to 1024 bytes is written
            // with its exact length, so a short final read never writes stale bytes left in the
            // buffer from the previous chunk.
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.getMessage();
            return false;
        } finally {
            // output is null when the FileOutputStream constructor threw; close errors are dropped
            // so they cannot turn a finished copy into a failure.
            if (output != null)
                try {
                    output.close();
                } catch (IOException e) {
                }

            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Builds a TrackFormat from a platform MediaFormat by reading each known key into a
     * TrackFormatBuilder. Absent integer keys become -1, absent rotation becomes 0 and absent
     * sample aspect ratio becomes 1.0, so every field ends up with a value. A codecs string is
     * derived for two MIME types, colour values outside an accepted set are dropped, and the
     * buffers csd-0, csd-1 and so on are copied into byte arrays. An unrecognised Dolby Vision
     * profile or level ends in Checks.throwIllegalArgument and a null return.
     */
    public static TrackFormat fromMediaFormat(MediaFormat mediaFormat) {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        // MimeTypeUtil.normalize adjusts the stored MIME type, while the raw mime string is still
        // what the codec-string checks below compare against.
        builder.sampleMimeType = MimeTypeUtil.normalize(mediaFormat.getString("mime"));
        builder.language = mediaFormat.getString("language");
        // -1 is the value that toMediaFormat later treats as unset through setIntIfValid, so
        // absent bitrates round-trip as absent.
        builder.peakBitrate = mediaFormat.containsKey("max-bitrate") ? mediaFormat.getInteger("max-bitrate") : -1;
        builder.averageBitrate = mediaFormat.containsKey("bitrate") ? mediaFormat.getInteger("bitrate") : -1;
        String codecs;
        // For video/3gpp with both profile and level present, the codecs string is assembled by
        // ConcatFormat.joinInts from the s263 prefix, the profile and the level.
        if (Objects.equals(mediaFormat.getString("mime"), "video/3gpp") && mediaFormat.containsKey("profile")
                && mediaFormat.containsKey("level")) {
            int profile = mediaFormat.getInteger("profile");
            int level = mediaFormat.getInteger("level");
            byte[] prefix = CodecDataUtil.PREFIX;
            String deviceInfo = PlatformUtil.DEVICE_INFO;
            Locale locale = Locale.US;
            codecs = ConcatFormat.joinInts(profile, "s263.", ".", level);
        } else if (Objects.equals(mediaFormat.getString("mime"), "video/dolby-vision")
                && mediaFormat.containsKey("profile") && mediaFormat.containsKey("level")) {
            // Dolby Vision profile values are single bits; the switch turns each bit into a
            // profile number counting from 0, so 1 becomes 0, 8 becomes 3 and 1024 becomes 10.
            int profile = mediaFormat.getInteger("profile");
            byte[] prefix = CodecDataUtil.PREFIX;
            int profileNumber;
            switch (profile) {
                case 1:
                    profileNumber = 0;
                    break;
                case 2:
                    profileNumber = 1;
                    break;
                case 4:
                    profileNumber = 2;
                    break;
                case 8:
                    profileNumber = 3;
                    break;
                case 16:
                    profileNumber = 4;
                    break;
                case 32:
                    profileNumber = 5;
                    break;
                case 64:
                    profileNumber = 6;
                    break;
                case 128:
                    profileNumber = 7;
                    break;
                case 256:
                    profileNumber = 8;
                    break;
                case 512:
                    profileNumber = 9;
                    break;
                case 1024:
                    profileNumber = 10;
                    break;
                default:
                    // A profile value that is not one of the listed powers of two has no profile
                    // number; the error text names the value and the method returns null.
                    Checks.throwIllegalArgument(Concat.withInt(profile, "Unknown Dolby Vision profile: "));
                    return null;
            }

            // Levels map the same way but count from 1: bit value 1 becomes level 1, 32 becomes 6
            // and 4096 becomes 13; any other value is reported like an unknown profile.
            int level = mediaFormat.getInteger("level");
            int levelNumber;
            switch (level) {
                case 1:
                    levelNumber = 1;
                    break;
                case 2:
                    levelNumber = 2;
                    break;
                case 4:
                    levelNumber = 3;
                    break;
                case 8:
                    levelNumber = 4;
                    break;
                case 16:
                    levelNumber = 5;
                    break;
                case 32:
                    levelNumber = 6;
                    break;
                case 64:
                    levelNumber = 7;
                    break;
                case 128:
                    levelNumber = 8;
                    break;
                case 256:
                    levelNumber = 9;
                    break;
                case 512:
                    levelNumber = 10;
                    break;
                case 1024:
                    levelNumber = 11;
                    break;
                case 2048:
                    levelNumber = 12;
                    break;
                case 4096:
                    levelNumber = 13;
                    break;
                default:
                    Checks.throwIllegalArgument(Concat.withInt(level, "Unknown Dolby Vision level: "));
                    return null;
            }

            // Both numbers are printed with two digits under Locale.US so the output does not
            // depend on the device locale. Profile numbers above 9 use the dvh1 prefix, exactly 9
            // uses dvav and 0 to 8 use dvhe; profile bit 256 with level bit 32 gives profile 8 and
            // level 6, so dvhe.08.06.
            if (profileNumber > 9) {
                Object[] args = {profileNumber, levelNumber};
                String deviceInfo = PlatformUtil.DEVICE_INFO;
                codecs = String.format(Locale.US, "dvh1.%02d.%02d", args);
            } else if (profileNumber > 8) {
                Object[] args = {profileNumber, levelNumber};
                String deviceInfo = PlatformUtil.DEVICE_INFO;
                codecs = String.format(Locale.US, "dvav.%02d.%02d", args);
            } else {
                Object[] args = {profileNumber, levelNumber};
                String deviceInfo = PlatformUtil.DEVICE_INFO;
                codecs = String.format(Locale.US, "dvhe.%02d.%02d", args);
            }
        } else {
            // Every other MIME type takes codecs-string unchanged, or null when the key is absent.
            codecs = mediaFormat.containsKey("codecs-string") ? mediaFormat.getString("codecs-string") : null;
        }
        builder.codecs = codecs;
        float frameRate;
        // The frame-rate key can hold either a float or an integer and the wrong getter throws, so
        // the stored type decides the getter; an absent key becomes -1.0, the value toMediaFormat
        // skips.
        if (!mediaFormat.containsKey("frame-rate")) {
            frameRate = -1.0F;
        } else if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 the value type of a key can be queried directly; type 3 selects the
            // float getter and any other type the integer one.
            if (MediaFormatCompat.getFrameRateValueType(mediaFormat) == 3) {
                frameRate = mediaFormat.getFloat("frame-rate");
            } else {
                frameRate = mediaFormat.getInteger("frame-rate");
            }
        } else {
            // Before API 29 there is no type query, so the float getter is tried first and a
            // ClassCastException falls back to the integer getter.
            try {
                frameRate = mediaFormat.getFloat("frame-rate");
            } catch (ClassCastException e) {
                frameRate = mediaFormat.getInteger("frame-rate");
            }
        }
        builder.frameRate = frameRate;
        builder.width = mediaFormat.containsKey("width") ? mediaFormat.getInteger("width") : -1;
        builder.height = mediaFormat.containsKey("height") ? mediaFormat.getInteger("height") : -1;
        // The pixel aspect ratio is sar-width divided by sar-height in float arithmetic, so 4 and
        // 3 give about 1.333; it stays 1.0 unless both keys are present.
        builder.pixelWidthHeightRatio = mediaFormat.containsKey("sar-width") && mediaFormat.containsKey("sar-height")
                ? (float) mediaFormat.getInteger("sar-width") / mediaFormat.getInteger("sar-height") : 1.0F;
        builder.maxInputSize = mediaFormat.containsKey("max-input-size") ? mediaFormat.getInteger("max-input-size") : -1;
        builder.rotationDegrees = mediaFormat.containsKey("rotation-degrees") ? mediaFormat.getInteger("rotation-degrees") : 0;
        int colorStandard = mediaFormat.containsKey("color-standard") ? mediaFormat.getInteger("color-standard") : -1;
        int colorRange = mediaFormat.containsKey("color-range") ? mediaFormat.getInteger("color-range") : -1;
        int colorTransfer = mediaFormat.containsKey("color-transfer") ? mediaFormat.getInteger("color-transfer") : -1;
        // The HDR static info is copied from the buffer's current position up to its limit; a
        // missing buffer leaves the array null.
        ByteBuffer hdrBuffer = mediaFormat.getByteBuffer("hdr-static-info");
        byte[] hdrStaticInfo;
        if (hdrBuffer != null) {
            hdrStaticInfo = new byte[hdrBuffer.remaining()];
            hdrBuffer.get(hdrStaticInfo);
        } else {
            hdrStaticInfo = null;
        }

        // Colour standard, range and transfer are each kept only when they belong to the accepted
        // set for that key; any other value is replaced by -1 and so looks exactly like a missing
        // key.
        if (!(colorStandard == 2 || colorStandard == 1 || colorStandard == 6 || colorStandard == -1)) {
            colorStandard = -1;
        }

        if (!(colorRange == 2 || colorRange == 1 || colorRange == -1)) {
            colorRange = -1;
        }

        if (!(colorTransfer == 1 || colorTransfer == 3 || colorTransfer == 2 || colorTransfer == 6 || colorTransfer == 7
                || colorTransfer == -1)) {
            colorTransfer = -1;
        }

        // Colour info stays null only when all three colour values are -1 and no HDR bytes were
        // found; any one of them produces a VideoColorInfo whose last two fields are fixed at -1.
        builder.colorInfo = colorStandard == -1 && colorRange == -1 && colorTransfer == -1 && hdrStaticInfo == null ? null
                : new VideoColorInfo(colorStandard, colorRange, colorTransfer, hdrStaticInfo, -1, -1);
        builder.sampleRate = mediaFormat.containsKey("sample-rate") ? mediaFormat.getInteger("sample-rate") : -1;
        builder.channelCount = mediaFormat.containsKey("channel-count") ? mediaFormat.getInteger("channel-count") : -1;
        builder.pcmEncoding = mediaFormat.containsKey("pcm-encoding") ? mediaFormat.getInteger("pcm-encoding") : -1;
        // The initialization data array starts with room for four entries and grows through
        // CapacityUtil.expandedCapacity whenever another buffer arrives.
        CommonDefaults.checkNonNegative(4, "initialCapacity");
        Object[] initializationData = new Object[4];
        int count = 0;
        int index = 0;
        // Codec-specific data keys are read in order csd-0, csd-1 and onward until the first
        // missing one, so with csd-0 and csd-2 present only csd-0 is collected.
        while (true) {
            ByteBuffer csdBuffer = mediaFormat.getByteBuffer("csd-" + index);
            if (csdBuffer == null) {
                break;
            }

            byte[] data = new byte[csdBuffer.remaining()];
            csdBuffer.get(data);
            ((Buffer) csdBuffer).rewind();
            int newCount = count + 1;
            int capacity = CapacityUtil.expandedCapacity(initializationData.length, newCount);
            if (capacity > initializationData.length) {
                initializationData = Arrays.copyOf(initializationData, capacity);
            }

            initializationData[count] = data;
            index++;
            count = newCount;
        }

        // Only the first count slots are handed to ListSupport.fromArray; spare capacity at the
        // end of the array is left out.
        builder.initializationData = ListSupport.fromArray(count, initializationData);
        // The numeric track-id becomes the string id; without the key the builder's id is not set
        // here.
        if (mediaFormat.containsKey("track-id")) {
            builder.id = Integer.toString(mediaFormat.getInteger("track-id"));
        }

        return new TrackFormat(builder);
    }

    /**
     * Reverses fromMediaFormat by writing each TrackFormat field under its MediaFormat key,
     * skipping integers equal to -1 through setIntIfValid and skipping null strings. Rotation, the
     * three selection flags, encoder delay and padding and the aspect ratio keys are always
     * written. The float aspect ratio is stored exactly under its own key while sar-width and
     * sar-height carry an integer fraction for readers of the standard keys.
     */
    public static MediaFormat toMediaFormat(TrackFormat trackFormat) {
        MediaFormat format = new MediaFormat();
        setIntIfValid(format, "bitrate", trackFormat.bitrate);
        setIntIfValid(format, "max-bitrate", trackFormat.peakBitrate);
        int channelCount = trackFormat.channelCount;
        setIntIfValid(format, "channel-count", channelCount);
        // PlatformUtil.channelMaskForCount supplies the mask; a result of 0 counts as no mask and
        // the key is left out.
        int channelMask = PlatformUtil.channelMaskForCount(channelCount);
        if (channelMask != 0) {
            format.setInteger("channel-mask", channelMask);
        }

        applyColorInfo(format, trackFormat.colorInfo);
        String mimeType = trackFormat.sampleMimeType;
        if (mimeType != null) {
            format.setString("mime", mimeType);
        }

        String codecs = trackFormat.codecs;
        if (codecs != null) {
            format.setString("codecs-string", codecs);
        }

        float frameRate = trackFormat.frameRate;
        // -1.0 is the absent-rate value produced by fromMediaFormat, so only a real rate is
        // written.
        if (frameRate != -1.0F) {
            format.setFloat("frame-rate", frameRate);
        }

        setIntIfValid(format, "width", trackFormat.width);
        setIntIfValid(format, "height", trackFormat.height);
        setCodecSpecificData(format, trackFormat.initializationData);
        int pcmEncoding = trackFormat.pcmEncoding;
        // When set, the raw encoding is always kept under exo-pcm-encoding-int; pcm-encoding is
        // written only for 0, 2, 3, 4, 21 and 22, so any other encoding reaches the MediaFormat
        // through the exo key alone.
        if (pcmEncoding != -1) {
            setIntIfValid(format, "exo-pcm-encoding-int", pcmEncoding);
            if (pcmEncoding != 0) {
                switch (pcmEncoding) {
                    case 2:
                        format.setInteger("pcm-encoding", 2);
                        break;
                    case 3:
                        format.setInteger("pcm-encoding", 3);
                        break;
                    case 4:
                        format.setInteger("pcm-encoding", 4);
                        break;
                    default:
                        switch (pcmEncoding) {
                            case 21:
                                format.setInteger("pcm-encoding", 21);
                                break;
                            case 22:
                                format.setInteger("pcm-encoding", 22);
                                break;
                        }
                }
            } else {
                format.setInteger("pcm-encoding", 0);
            }
        }

        String language = trackFormat.language;
        if (language != null) {
            format.setString("language", language);
        }

        setIntIfValid(format, "max-input-size", trackFormat.maxInputSize);
        setIntIfValid(format, "sample-rate", trackFormat.sampleRate);
        setIntIfValid(format, "caption-service-number", trackFormat.captionServiceNumber);
        format.setInteger("rotation-degrees", trackFormat.rotationDegrees);
        int selectionFlags = trackFormat.selectionFlags;
        // Selection flags form a bit set: bit value 4 maps to is-autoselect, 1 to is-default and 2
        // to is-forced-subtitle, each written as 1 or 0 so the keys are present even when clear.
        format.setInteger("is-autoselect", (selectionFlags & 4) != 0 ? 1 : 0);
        format.setInteger("is-default", (selectionFlags & 1) != 0 ? 1 : 0);
        format.setInteger("is-forced-subtitle", (selectionFlags & 2) != 0 ? 1 : 0);
        format.setInteger("encoder-delay", trackFormat.encoderDelay);
        format.setInteger("encoder-padding", trackFormat.encoderPadding);
        float ratio = trackFormat.pixelWidthHeightRatio;
        format.setFloat("exo-pixel-width-height-ratio-float", ratio);
        int sarWidth;
        int sarHeight;
        // sar-width and sar-height encode the ratio as a fraction whose larger side is 2^30, which
        // is 1073741824; that keeps both values within int range while keeping much of the float's
        // precision. A ratio of 0.75 gives 805306368 over 1073741824, and 2.0 gives 1073741824
        // over 536870912.
        if (ratio < 1.0F) {
            sarWidth = (int) (ratio * 1.07374182E9F);
            sarHeight = 1073741824;
        } else if (ratio > 1.0F) {
            sarHeight = (int) (1.07374182E9F / ratio);
            sarWidth = 1073741824;
        } else {
            sarWidth = 1;
            sarHeight = 1;
        }

        format.setInteger("sar-width", sarWidth);
        format.setInteger("sar-height", sarHeight);
        // Only an id that parses as a decimal int can be written; a NumberFormatException leaves
        // track-id out without failing the conversion.
        String id = trackFormat.id;
        if (id != null) {
            try {
                format.setInteger("track-id", Integer.parseInt(id));
            } catch (NumberFormatException e) {
            }
        }

        return format;
    }

    /**
     * Divides left by right and rounds the quotient by roundingMode using only long arithmetic.
     * Integer division truncates toward zero, so the method returns exact results early and
     * otherwise decides per mode whether to move the truncated quotient one step away from zero. A
     * right of zero throws ArithmeticException from the division; a non-zero remainder under
     * UNNECESSARY is passed as false to MathChecks.checkRoundingUnnecessary.
     */
    public static long divideRounded(long left, long right, RoundingMode roundingMode) {
        Objects.requireNonNull(roundingMode);
        long quotient = left / right;
        long remainder = left - right * quotient;
        // An exact division returns here for every mode, so UNNECESSARY is checked only when a
        // remainder exists.
        if (remainder == 0L) {
            return quotient;
        }
        // +1 when the exact quotient is positive, -1 when it is negative
        int signum = (int) ((left ^ right) >> 63) | 1;
        // Traced with -7 / 2: quotient -3, remainder -1, signum -1. DOWN gives -3, UP gives -4,
        // FLOOR gives -4 because the exact result is negative, and CEILING gives -3.
        switch (roundingMode) {
            case UNNECESSARY:
                MathChecks.checkRoundingUnnecessary(remainder == 0L);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    break;
                }
                return quotient;
            case UP:
                break;
            case CEILING:
                if (signum > 0) {
                    break;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                // comparison equals twice the absolute remainder minus the absolute divisor,
                // computed without the doubling so it cannot overflow; a positive value means the
                // remainder is more than half the divisor. For -7 / 2 it is 1 - (2 - 1) = 0, a
                // tie.
                long absRemainder = Math.abs(remainder);
                long comparison = absRemainder - (Math.abs(right) - absRemainder);
                // On a tie HALF_UP moves away from zero, HALF_DOWN keeps the quotient, and
                // HALF_EVEN moves only when the quotient is odd; for -7 / 2 the quotient -3 is
                // odd, so HALF_EVEN returns -4.
                if (comparison == 0L) {
                    if (roundingMode != RoundingMode.HALF_UP
                            && (roundingMode != RoundingMode.HALF_EVEN || (1L & quotient) == 0L)) {
                        return quotient;
                    }
                    break;
                }
                if (comparison > 0L) {
                    break;
                }
                return quotient;
            }
            default:
                RoundingFailure.fail();
                return 0L;
        }
        // Every break above ends here and moves one step away from zero, toward the sign of the
        // exact result.
        return quotient + (long) signum;
    }

    /**
     * Returns the greatest common divisor of two non-negative longs by the binary method, which
     * needs only shifts and subtraction. Negative arguments are passed to
     * MathChecks.checkNonNegative under the names a and b. When either argument is zero the other
     * is returned, so gcd(0, 0) is 0.
     */
    public static long gcd(long left, long right) {
        MathChecks.checkNonNegative(left, "a");
        MathChecks.checkNonNegative(right, "b");
        if (left == 0L) {
            return right;
        }
        if (right == 0L) {
            return left;
        }
        // Binary GCD on the odd parts, then restore the common power of two
        int leftZeros = Long.numberOfTrailingZeros(left);
        long x = left >> leftZeros;
        int rightZeros = Long.numberOfTrailingZeros(right);
        long y = right >> rightZeros;
        // Each pass keeps y as the smaller odd value and sets x to the odd part of their
        // difference, which is always even because both inputs are odd. Tracing gcd(12, 18):
        // stripping 2 and 1 trailing zeros gives x = 3 and y = 9; the difference -6 makes y = 3
        // and x = 6 >> 1 = 3; the loop ends and 3 shifted left by min(2, 1) gives 6.
        while (x != y) {
            long difference = x - y;
            // Shifting right by 63 spreads the sign bit into an all-ones or all-zero mask, so
            // minDelta is the difference when it is negative and 0 otherwise; absDifference is
            // then the absolute difference without a branch.
            long minDelta = difference >> 63 & difference;
            long absDifference = difference - minDelta - minDelta;
            y += minDelta;
            x = absDifference >> Long.numberOfTrailingZeros(absDifference);
        }
        // The power of two shared by both inputs is the smaller of the two trailing-zero counts.
        return x << Math.min(leftZeros, rightZeros);
    }

    /**
     * Compares threads rather than loopers, so it is true only on the thread that runs the main
     * looper.
     */
    public static boolean isOnMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Forward focus search below root: offers focusable nodes to f in focus order and returns true
     * as soon as f does. Ordinals 0 and 2 search the children; ordinal 1, the state that must have
     * an active child, searches inside that child and then the siblings after it; ordinal 3 offers
     * root itself to f when it can take focus and otherwise searches its children. A node is
     * offered before its children, the reverse of dispatchFocusSearch.
     */
    public static final boolean searchFocusChain(FocusTargetNode root, FocusAction f) {
        int state = root.getFocusState().ordinal();
        switch (state) {
            case 0:
            case 2:
                return searchChildrenForFocus(root, f);
            case 1:
                FocusTargetNode activeChild = UiSupport.findActiveFocusNode(root);
                if (activeChild != null) {
                    // The active child's own subtree comes first; only if it yields nothing does
                    // the search move to siblings after it, direction 1 being the forward
                    // direction that searchFocusAncestors accepts.
                    return searchFocusChain(activeChild, f) || searchFocusSiblings(root, activeChild, 1, f);
                }
                // An active parent without an active child is an inconsistent tree; it is reported
                // through Checks.throwIllegalState, and false is returned only if that call comes
                // back.
                Checks.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            case 3:
                if (root.getFocusProperties().canFocus) {
                    return (Boolean) f.invoke(root);
                }
                return searchChildrenForFocus(root, f);
            default:
                BranchFailure.noWhenBranchMatched();
                return false;
        }
    }

    /**
     * Picks encoder width, height and bitrate for a source video from the quality preset in spec.
     * Both source dimensions must be positive, otherwise a failed requirement is reported and null
     * returned. The preset caps the short side, the long side keeps the source aspect ratio, both
     * are made even and at least 2, and the orientation decides which of them becomes the width.
     */
    public static VideoEncodeSize computeEncodeSize(int videoWidth, int videoHeight, int frameRate, VideoQualitySpec spec) {
        if (videoWidth <= 0) {
            Checks.throwIllegalArgument("Failed requirement.");
            return null;
        }
        if (videoHeight <= 0) {
            Checks.throwIllegalArgument("Failed requirement.");
            return null;
        }
        int shortSide = Math.min(videoWidth, videoHeight);
        int longSide = Math.max(videoWidth, videoHeight);
        QualityPreset preset;
        // Preset ordinals 0 to 2 fix short-side resolution, frame rate and bitrate; ordinal 1, for
        // example, gives 720, 30 and 4194304 bits per second, which is 4 times 2^20.
        switch (spec.preset.ordinal()) {
            case 0:
                preset = new QualityPreset(480, 20, 2097152);
                break;
            case 1:
                preset = new QualityPreset(720, 30, 4194304);
                break;
            case 2:
                preset = new QualityPreset(1080, 30, 8388608);
                break;
            // Ordinal 3 uses spec.maxResolution but never more than the source's short side, and a
            // null maximum means the short side itself; its bitrate is
            // ComposeHelpers.megabitsForResolution of that value times 2^20.
            case 3: {
                Integer maxResolution = spec.maxResolution;
                int resolution;
                if (maxResolution == null || (resolution = maxResolution) > shortSide) {
                    resolution = shortSide;
                }
                int bitrate = ComposeHelpers.megabitsForResolution(resolution) * 1048576;
                preset = new QualityPreset(resolution, 30, bitrate);
                break;
            }
            case 4:
                // Ordinal 4 takes resolution, frame rate and bitrate unchanged from the custom
                // fields of spec, so these values are not bounded here.
                preset = new QualityPreset(spec.customResolution, spec.customFrameRate, spec.customBitrate);
                break;
            default:
                BranchFailure.noWhenBranchMatched();
                return null;
        }

        int resolution = preset.resolution;
        // Both sides are kept even and at least 2
        int encodedShort = (resolution > shortSide ? shortSide : resolution) / 2 * 2;
        if (encodedShort < 2) {
            encodedShort = 2;
        }

        // The long side keeps the source aspect ratio. A 1080 by 2400 source with the 720 preset
        // gives short side 720 and long side 720 * 2400 / 1080 = 1600, already even; an odd result
        // such as 1601 would drop to 1600.
        int encodedLong = UiSupport.roundToInt((double) encodedShort * longSide / shortSide) / 2 * 2;
        if (encodedLong < 2) {
            encodedLong = 2;
        }

        // Orientation ordinal 0 follows the source, so only a strictly wider-than-tall source
        // becomes landscape and a square one stays portrait; ordinal 1 always yields portrait and
        // ordinal 2 always landscape. The 1080 by 2400 example therefore encodes at 720 wide by
        // 1600 high.
        boolean portrait = true;
        switch (spec.orientation.ordinal()) {
            case 0:
                if (videoHeight < videoWidth) {
                    portrait = false;
                }
                break;
            case 1:
                break;
            case 2:
                portrait = false;
                break;
            default:
                BranchFailure.noWhenBranchMatched();
                return null;
        }

        int width = portrait ? encodedShort : encodedLong;
        int height = portrait ? encodedLong : encodedShort;
        int presetFrameRate = preset.frameRate;
        int bitrate = preset.bitrate;
        // The frameRate argument fills the third field and the preset's frame rate the fifth, with
        // the last field fixed at 1.
        return new VideoEncodeSize(width, height, frameRate, bitrate, presetFrameRate, 1);
    }

    /**
     * Looks for a focus target beyond focusedChild in the given direction. The siblings of
     * focusedChild under root are tried first through searchFocusAncestors; if they yield nothing,
     * BeyondBoundsSearch.search runs from root with a BeyondBoundsAction that holds the owner's
     * active focus target, root, the child, the direction and f. A null result from that search
     * counts as not found.
     */
    public static final boolean searchFocusSiblings(FocusTargetNode root, FocusTargetNode focusedChild, int direction, FocusAction f) {
        if (searchFocusAncestors(root, focusedChild, direction, f)) {
            return true;
        }
        // The owner is reached through NodeUtils.requireOwner and cast to ComposeViewOwner and
        // FocusOwnerImpl, so root must be attached under an owner of those concrete types or the
        // casts fail.
        FocusTargetNode activeNode = ((FocusOwnerImpl) ((ComposeViewOwner) NodeUtils.requireOwner(root)).getFocusOwner())
                .activeFocusTarget();
        Boolean result = (Boolean) BeyondBoundsSearch.search(root, direction,
                new BeyondBoundsAction(activeNode, root, focusedChild, direction, f, 0));
        if (result != null) {
            return result;
        }
        return false;
    }

    /**
     * Builds the error text for a value that the default saveable registry cannot store, with the
     * value's string form first.
     */
    public static final String unsupportedSaveableMessage(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }

    /**
     * Measures the pixel bounds of text from start to end with paint. Plain text, or spanned text
     * whose metric-affecting spans do not change within the range, needs one getTextBounds call.
     * Otherwise the range is cut at every span transition, each run is measured with a copy of
     * paint updated by the spans covering it, the run widths are summed into right, and top and
     * bottom take the extremes over all runs.
     */
    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int start, int end) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            // Starting the transition search at start - 1 lets a span that begins exactly at start
            // count as a change; a result equal to end means no such span alters the range, so the
            // single measurement below is enough.
            if (spanned.nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
                Rect rect = new Rect();
                Rect rectOfSpan = new Rect();
                // One TextPaint copy is reused for every run and reset from paint at the top of
                // each pass, so one run's span changes never leak into the next run.
                TextPaint copy = new TextPaint();
                int next;
                for (int i = start; i < end; i = next) {
                    next = spanned.nextSpanTransition(i, end, MetricAffectingSpan.class);
                    MetricAffectingSpan[] spans = spanned.getSpans(i, next, MetricAffectingSpan.class);
                    copy.set(paint);

                    for (MetricAffectingSpan span : spans) {
                        // Spans of zero length cover no characters, so they are left out of the
                        // run's paint.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(copy);
                        }
                    }

                    // The CharSequence overload of getTextBounds exists only from API 29; older
                    // releases measure a String copy of the whole text with the same offsets.
                    if (Build.VERSION.SDK_INT >= 29) {
                        copy.getTextBounds(text, i, next, rectOfSpan);
                    } else {
                        copy.getTextBounds(text.toString(), i, next, rectOfSpan);
                    }

                    // left stays 0 and only each run's width is added to right, so runs are laid
                    // end to end from 0. top and bottom start at 0, so the union always includes
                    // the baseline.
                    int right = rect.right;
                    rect.right = rectOfSpan.width() + right;
                    rect.top = Math.min(rect.top, rectOfSpan.top);
                    rect.bottom = Math.max(rect.bottom, rectOfSpan.bottom);
                }

                return rect;
            }
        }
        Rect rect = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            paint.getTextBounds(text, start, end, rect);
            return rect;
        }
        paint.getTextBounds(text.toString(), start, end, rect);
        return rect;
    }

    /**
     * Horizontal shift for an ellipsized left-to-right line whose content begins left of the
     * layout edge, which is when getLineLeft is negative; any other line returns 0. The visible
     * part is the text kept before the ellipsis plus the width of the ellipsis character, and the
     * shift places that part as its paragraph alignment would.
     */
    public static final float getEllipsisOffsetLeft(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal cache = LayoutCaches.CACHE;
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            // Subtracting lineLeft measures the ellipsis position from the line's left edge,
            // giving the width of the text kept before the ellipsis.
            float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float visibleWidth = paint.measureText("\u2026") + ellipsisStart;
            Layout.Alignment alignment = layout.getParagraphAlignment(line);
            float absLineLeft;
            float offset;
            // Centred lines split the free width evenly, any other alignment puts it all on one
            // side. Layout width 200, lineLeft -50, ellipsis at x 130 and ellipsis width 10 give
            // visible width 180 + 10 = 190; a non-centred line returns 10 + 50 = 60 and a centred
            // one 5 + 50 = 55.
            if (alignment == Layout.Alignment.ALIGN_CENTER) {
                absLineLeft = Math.abs(lineLeft);
                offset = (layout.getWidth() - visibleWidth) / 2.0F;
            } else {
                absLineLeft = Math.abs(lineLeft);
                offset = layout.getWidth() - visibleWidth;
            }
            return offset + absLineLeft;
        }
        return 0.0F;
    }

    /**
     * Mirror of getEllipsisOffsetLeft for right-to-left lines, paragraph direction -1, whose right
     * edge lies beyond the layout width; any other line returns 0. The width from the ellipsis
     * position to the line's right edge plus the ellipsis character forms the visible width, and
     * the result is negative whenever that width fits the layout, moving the line left.
     */
    public static final float getEllipsisOffsetRight(Layout layout, int line, Paint paint) {
        ThreadLocal cache = LayoutCaches.CACHE;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float ellipsisStart = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisWidth = layout.getLineRight(line) - ellipsisStart;
                float visibleWidth = paint.measureText("\u2026") + ellipsisWidth;
                Layout.Alignment alignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if (alignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - visibleWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - visibleWidth;
                }
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    /**
     * Reads an int that must be present; a missing key, or one holding another type, for which
     * Bundle returns the default, is passed to ComposeHelpers.throwMissingKey. The throw null that
     * follows raises a NullPointerException only if that helper returns normally. A stored
     * Integer.MIN_VALUE survives because the second read then also returns MIN_VALUE rather than
     * MAX_VALUE.
     */
    public static final int getRequiredInt(Bundle bundle, String key) {
        int value = bundle.getInt(key, Integer.MIN_VALUE);
        // The sentinel check is repeated with a second default to tell a missing key from a stored MIN_VALUE
        if (value == Integer.MIN_VALUE && bundle.getInt(key, Integer.MAX_VALUE) == Integer.MAX_VALUE) {
            ComposeHelpers.throwMissingKey(key);
            throw null;
        } else {
            return value;
        }
    }

    /**
     * Reads a nested Bundle that must be present; a null result, from a missing key or a value of
     * another type, is passed to ComposeHelpers.throwMissingKey.
     */
    public static final Bundle getRequiredBundle(Bundle bundle, String key) {
        Bundle value = bundle.getBundle(key);
        if (value == null) {
            ComposeHelpers.throwMissingKey(key);
            throw null;
        } else {
            return value;
        }
    }

    /**
     * Resolves a string resource during composition. The configuration local is read and discarded
     * so that this call depends on it and is read again when the configuration, such as the
     * locale, changes; the context local supplies the resources.
     */
    public static final String stringResource(int resId, UiComposer composer) {
        composer.consume(AndroidLocals.CONFIGURATION);
        return ((Context) composer.consume(AndroidLocals.CONTEXT)).getResources().getString(resId);
    }

    /**
     * Creates a new empty file for a font in the app's cache directory and returns it, or null
     * when there is no cache directory or no name could be created in 100 tries. Names begin with
     * a dot and include the process and thread ids, so threads calling at once try different
     * names. createNewFile creates atomically and returns false when the name exists, so a
     * returned file was created by this call; nothing here deletes it later.
     */
    public static File createTempFontFile(Context context) {
        File cache = context.getCacheDir();
        if (cache == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";

        for (int attempt = 0; attempt < 100; ++attempt) {
            // The attempt number, from 0 to 99, is combined with the prefix through Concat.withInt
            // so each try uses a new name.
            File file = new File(cache, Concat.withInt(attempt, prefix));

            try {
                // An IOException for one name moves on to the next attempt rather than ending the
                // search.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Tells whether the pointer in change lies outside a box of size, widened by slop for one
     * pointer type. position and touchPadding each pack two floats, x in the high 32 bits and y in
     * the low, while size packs integer width and height the same way. The padding applies only
     * when change.type is 1; any other type uses zero slop. With width 100, x 105 and padding 10,
     * type 1 is inside and any other type is outside.
     */
    public static final boolean isPointOutsideBounds(PointerChange change, long size, long touchPadding) {
        int touch = change.type == 1 ? 1 : 0;
        long position = change.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (touchPadding >> 32));
        float scale = touch;
        float slopX = paddingX * scale;
        float slopY = Float.intBitsToFloat((int) (touchPadding & 0xffffffffL)) * scale;
        // Non-short-circuit | evaluates all four edge tests; the point counts as outside when it
        // passes any edge by more than the slop.
        return x > (int) (size >> 32) + slopX | x < -slopX | y < -slopY
                | y > (int) (size & 0xffffffffL) + slopY;
    }

    /**
     * Returns the Boolean stored at key, or defaultValue when the key is absent, maps to null or
     * holds another type.
     */
    public static final boolean getBoolean(Map map, String key, boolean defaultValue) {
        Boolean value;
        Object obj = map.get(key);
        if (obj instanceof Boolean) {
            value = (Boolean) obj;
        } else {
            value = null;
        }
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Same lookup for Integer, with defaultValue placed before key in this signature. A Long
     * stored at key is not accepted and yields defaultValue.
     */
    public static final int getInt(Map map, int defaultValue, String key) {
        Integer value;
        Object obj = map.get(key);
        if (obj instanceof Integer) {
            value = (Integer) obj;
        } else {
            value = null;
        }
        if (value != null) {
            return value;
        }
        return defaultValue;
    }

    /**
     * Accepts both Long and Integer, widening an Integer; any other type, a null value or an
     * absent key yields defaultValue.
     */
    public static final long getLong(Map map, String key, long defaultValue) {
        Object obj = map.get(key);
        if (obj instanceof Long) {
            return ((Number) obj).longValue();
        } else if (obj instanceof Integer) {
            return ((Number) obj).intValue();
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns the String at key or null; unlike the other getters there is no default parameter.
     */
    public static final String getString(String key, Map map) {
        Object obj = map.get(key);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    /**
     * Writes colour transfer, standard and range, skipping any -1 value, and then the HDR bytes.
     * ByteBuffer.wrap shares colorInfo's array rather than copying it, so later changes to that
     * array show through. A null colorInfo leaves format unchanged.
     */
    public static void applyColorInfo(MediaFormat format, VideoColorInfo colorInfo) {
        if (colorInfo != null) {
            setIntIfValid(format, "color-transfer", colorInfo.colorTransfer);
            setIntIfValid(format, "color-standard", colorInfo.colorStandard);
            setIntIfValid(format, "color-range", colorInfo.colorRange);
            byte[] hdrStaticInfo = colorInfo.hdrStaticInfo;
            if (hdrStaticInfo != null) {
                format.setByteBuffer("hdr-static-info", ByteBuffer.wrap(hdrStaticInfo));
            }
        }
    }

    /**
     * -1 is the shared unset value for every integer field in these conversions, so it is never
     * written; 0 and other negative values are written.
     */
    public static void setIntIfValid(MediaFormat mediaFormat, String key, int value) {
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    /**
     * Maps the whole content at uri into memory read-only and returns the buffer, or null when the
     * resolver gives no descriptor or any IOException occurs, including a missing file. Both the
     * descriptor and the stream are closed by try-with-resources before returning; a Java mapping
     * stays valid after its channel is closed. The mapped length is the channel size at the moment
     * of mapping.
     */
    public static MappedByteBuffer mapUriReadOnly(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Composes a vertical lazy grid whose column layout comes from columns and
     * horizontalArrangement. It follows the pattern of the composables here: fold argument
     * comparisons into a dirty mask, skip when nothing relevant changed, otherwise resolve
     * defaults and call ComposeHelpers.LazyGridContent, then store a VerticalGridRestart with the
     * same arguments. Defaults bit value 4 asks for a remembered grid state instead of the passed
     * one.
     */
    public static final void VerticalGrid(GridColumns columns, UiModifier modifier, GridState state,
                                          FixedInsets contentPadding, VerticalArrangement verticalArrangement,
                                          HorizontalArrangement horizontalArrangement, FlingSpec flingBehavior,
                                          boolean userScrollEnabled, OverscrollSpec overscrollEffect,
                                          Action1 content, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-2072102870);
        int dirty;
        // Each argument has a three-bit slot in dirty: slot k starts at bit 3k + 1, slot value 2
        // shifted into place means unchanged and 4 means changed. A slot already non-zero in
        // changed came from the caller and is kept as is; bit 0 of changed is passed to
        // shouldExecute as its first argument.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(columns) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        GridState currentState;
        if ((changed & 0x180) == 0) {
            int stateBits;
            if ((defaults & 4) == 0) {
                currentState = state;
                if (composer.changed(state)) {
                    stateBits = 256;
                } else {
                    stateBits = 128;
                }
            } else {
                currentState = state;
                stateBits = 128;
            }
            dirty |= stateBits;
        } else {
            currentState = state;
        }
        // contentPadding is compared only when the caller left its slot empty, and slot 4 is set
        // to 6 without any comparison.
        int dirtyWithPadding = ((changed & 0xc00) == 0 ? dirty | (composer.changed(contentPadding) ? 2048 : 1024) : dirty) | 0x6000;
        if ((changed & 0x30000) == 0) {
            dirtyWithPadding |= composer.changed(verticalArrangement) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirtyWithPadding |= composer.changed(horizontalArrangement) ? 1048576 : 524288;
        }
        // Slots 7 to 9 are filled with fixed values instead of comparisons, so changes to those
        // arguments alone do not force the body to run.
        if ((0xc00000 & changed) == 0) {
            dirtyWithPadding |= 0x400000;
        }
        int dirtyAll = 0x6000000 | dirtyWithPadding;
        if ((0x30000000 & changed) == 0) {
            dirtyAll = 0x16000000 | dirtyWithPadding;
        }
        int contentBits;
        // content's flag lives in a separate int because the first word has room for only ten
        // slots.
        if (composer.changedInstance(content)) {
            contentBits = 4;
        } else {
            contentBits = 2;
        }
        OverscrollSpec currentOverscroll;
        FlingSpec currentFling;
        // The mask 0x12492493 keeps bit 0 and the lowest bit of each slot; the result equals
        // 306783378, which is 0x12492492, only when bit 0 is clear and every slot holds 2 or 6 in
        // its own position. Only then, with content's flag at 2 as well, may the body be skipped.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (contentBits & 3) != 2)) {
            composer.startDefaults();
            EmptyMarker empty = ComposerConstants.EMPTY;
            int flags;
            // When the caller asks to reuse earlier defaults and they are still valid, the passed
            // values are used as they are; the 0x380 state slot is cleared when the state comes
            // from defaults.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentOverscroll = overscrollEffect;
                flags = ((defaults & 4) != 0 ? dirtyAll & ~0x380 : dirtyAll) & 0x8e3fffff;
                currentFling = flingBehavior;
            } else {
                // Otherwise defaults are built: a remembered grid state when requested, a
                // DefaultFling remembered against the DecaySpec and rebuilt when that spec
                // changes, and a remembered overscroll. This branch also sets userScrollEnabled to
                // true.
                if ((defaults & 4) != 0) {
                    currentState = GridStateFactory.remember(composer);
                    dirtyAll &= ~0x380;
                }
                DecaySpec decay = DecayFactory.remember(composer);
                boolean decayChanged = composer.changed(decay);
                Object rememberedFling = composer.rememberedValue();
                if (decayChanged || rememberedFling == empty) {
                    rememberedFling = new DefaultFling(decay);
                    composer.updateRememberedValue(rememberedFling);
                }
                currentFling = (DefaultFling) rememberedFling;
                currentOverscroll = OverscrollFactory.remember(composer);
                flags = dirtyAll & 0x8e3fffff;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            // slotBits packs the columns slot in the low position with the horizontalArrangement
            // slot shifted down into the second position, matching the two values the
            // GridSlotsProvider captures.
            int slotBits = flags & 0xe | flags >> 15 & 0x70;
            // The provider is rebuilt when either captured value changed: slot value 4 means
            // changed, and an empty slot falls back to composer.changed. With the columns slot at
            // 4, (4 ^ 6) = 2 is not above 4 but (4 & 6) == 4 holds, so it is rebuilt.
            int slotsInvalid = ((slotBits & 0xe ^ 6) > 4 && composer.changed(columns) || (slotBits & 6) == 4 ? 1 : 0)
                    | (((slotBits & 0x70 ^ 0x30) <= 32 || !composer.changed(horizontalArrangement)) && (slotBits & 0x30) != 32 ? 0 : 1);
            Object rememberedSlots = composer.rememberedValue();
            if (slotsInvalid != 0 || rememberedSlots == empty) {
                rememberedSlots = new GridSlotsProvider(new CapturingLambda(16, columns, horizontalArrangement));
                composer.updateRememberedValue(rememberedSlots);
            }
            GridSlotsProvider slots = (GridSlotsProvider) rememberedSlots;
            int shifted = flags >> 3;
            // LazyGridContent's two flag words are assembled by moving each slot from this
            // function's layout into the callee's argument positions; content's flag goes into the
            // second word.
            ComposeHelpers.LazyGridContent(modifier, currentState, slots, contentPadding, currentFling, userScrollEnabled,
                    currentOverscroll, verticalArrangement, horizontalArrangement, content, composer,
                    flags & 0x1c00 | (shifted & 0xe | 0x30000 | shifted & 0x70) | 0xe000 & flags | shifted & 0x1c00000
                    | flags << 12 & 0x70000000, flags >> 18 & 0xe | contentBits << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
            currentFling = flingBehavior;
            currentOverscroll = overscrollEffect;
        }
        // A non-null scope receives a restart object that calls this function again with the
        // resolved state, fling and overscroll plus the original changed and defaults flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VerticalGridRestart(columns, modifier, currentState, contentPadding, verticalArrangement,
                    horizontalArrangement, currentFling, userScrollEnabled, currentOverscroll, content, changed, defaults);
        }
    }

    /**
     * When hasFocus, reports the cursor rectangle to the text input session. The cursor is the
     * selection end mapped into transformed text; a cursor past the last character uses the
     * previous character's box, and empty text uses a box 1 unit wide whose height is the low 32
     * bits of the default size for the style. The box's top-left corner is moved to root
     * coordinates, and the rectangle is sent only when session is still the service's current one.
     */
    public static void notifyFocusedRect(EditorValue value, TextDelegateState delegate, TextLayoutInfo layout,
                                         LayoutCoords coordinates, TextInputSession session, boolean hasFocus,
                                         OffsetMapper offsetMapping) {
        if (hasFocus) {
            int offset = offsetMapping.originalToTransformed(TextRanges.end(value.selection));
            String sample = TextMeasureHelpers.SAMPLE;
            BoundsRect bounds;
            // An offset equal to the text length is the caret-at-end case; stepping back one
            // character gives a real box to anchor the caret.
            if (offset < layout.input.text.chars.length()) {
                bounds = layout.boundingBox(offset);
            } else if (offset != 0) {
                offset--;
                bounds = layout.boundingBox(offset);
            } else {
                long defaultSize = TextMeasureHelpers.defaultSize((TypeStyle) delegate.style, (DensityInfo) delegate.density,
                        (FontResolver) delegate.fontResolver);
                bounds = new BoundsRect(0.0F, 0.0F, 1.0F, (int) (defaultSize & 0xffffffffL));
            }
            float top = bounds.top;
            float left = bounds.left;
            // Offsets are packed as two float bit patterns in one long, x high and y low; only the
            // top-left corner goes through localToRoot, and width and height are carried over from
            // the local box.
            long rootOffset = coordinates.localToRoot(
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float rootX = Float.intBitsToFloat((int) (rootOffset >> 32));
            float rootY = Float.intBitsToFloat((int) (rootOffset & 0xffffffffL));
            long packedX = Float.floatToRawIntBits(rootX);
            long packedOffset = Float.floatToRawIntBits(rootY) & 0xffffffffL | packedX << 32;
            float width = bounds.right - left;
            float height = bounds.bottom - top;
            BoundsRect rect = RectFactory.fromOffsetAndSize(packedOffset,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // A session that is no longer current is skipped, so only the active session passes a
            // rectangle to the platform.
            if (Equality.areEqual((TextInputSession) session.service.currentSession.get(), session)) {
                session.platform.notifyFocusedRect(rect);
            }
        }
    }

    /**
     * Composes overlay content inside ComposeHelpers.StateContainer for state. Several slots in
     * dirty are fixed rather than compared, and whenever defaults run the caller's firstShape,
     * secondShape, color and onEvent are replaced by PresetShapes.PRIMARY, PresetShapes.SECONDARY,
     * UiColor.UNSPECIFIED and a remembered no-op callback. The restart object receives the
     * resolved values, so a later restart carries them forward.
     */
    public static final void OverlayHost(OverlayState state, UiModifier modifier, ShapeSpec firstShape,
                                         ShapeSpec secondShape, ContentSpec contentSpec, long color,
                                         Action1 onEvent, UiComposer composer, int changed) {
        composer.startRestartGroup(2113640620);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | 0xd80
                | (composer.changed(contentSpec) ? 16384 : 8192) | 0x1b0000;
        ShapeSpec currentFirst;
        ShapeSpec currentSecond;
        Action1 currentCallback;
        // 599186 is 0x92492, the all-unchanged pattern for the masked slots; the body is skipped
        // only when that holds and the composer is in skipping mode.
        if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentFirst = firstShape;
            currentSecond = secondShape;
            currentCallback = onEvent;
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentFirst = firstShape;
                currentSecond = secondShape;
                currentCallback = onEvent;
            } else {
                PresetShapes primary = PresetShapes.PRIMARY;
                PresetShapes secondary = PresetShapes.SECONDARY;
                color = UiColor.UNSPECIFIED;
                // The no-op callback is remembered once in its own replace group and reused on
                // every later run of this branch.
                composer.startReplaceGroup(108063470);
                Object remembered = composer.rememberedValue();
                if (remembered == ComposerConstants.EMPTY) {
                    remembered = DefaultCallbacks.NO_OP;
                    composer.updateRememberedValue(remembered);
                }
                composer.endGroup(false);
                currentCallback = (Action1) remembered;
                currentSecond = secondary;
                currentFirst = primary;
            }
            composer.endDefaults();
            // The content is remembered as a composable block under a fixed group key and passed
            // to StateContainer with state's slot and a fixed 0x30.
            ComposeHelpers.StateContainer(state, ComposableBlocks.remember(1152000251,
                    new OverlayHostContent(modifier, currentFirst, currentSecond, contentSpec, color, currentCallback, 0),
                    composer), composer, dirty & 0xe | 0x30);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OverlayHostRestart(state, modifier, currentFirst, currentSecond, contentSpec, color,
                    currentCallback, changed, 0);
        }
    }

    /**
     * Backward-order counterpart of searchChildrenForFocus. It gathers the nearest focus targets
     * below root, sorts them with FocusOrder.COMPARATOR and offers them from last to first to
     * dispatchFocusSearch, stopping at the first true. A root that is not attached is reported
     * through InlineChecks.fail before the walk.
     */
    public static final boolean visitChildrenForFocus(FocusTargetNode root, FocusAction f) {
        Object[] children = new FocusTargetNode[16];
        if (!root.node.isAttached) {
            InlineChecks.fail("visitChildren called on an unattached node");
        }
        // stack holds nodes still to visit, seeded with root's next node in its chain, or with the
        // nodes NodeUtils.addChildNodes supplies when root has no chain child.
        NodeVector stack = new NodeVector(new ModifierNode[16]);
        ModifierNode self = root.node;
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addChildNodes(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode node = (ModifierNode) stack.removeAt(size);
            // Bit value 0x400 marks the focus-target kind. When no node further down this chain
            // carries it, the chain is passed over and the nodes from NodeUtils.addChildNodes are
            // visited instead.
            if ((node.aggregateChildKindSet & 0x400) == 0) {
                NodeUtils.addChildNodes(stack, node);
                continue;
            }
            // Walking down the chain, the first node with the kind bit ends the walk of this chain
            // through the break below, so targets nested deeper are reached only through that
            // node's own search.
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    NodeVector delegates = null;
                    while (node != null) {
                        // children grows by doubling, or straight to newCount if doubling is too
                        // small, so each append costs amortised constant time.
                        if (node instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) node;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        node = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new NodeVector(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            delegates.add(node);
                                            node = null;
                                        }
                                        delegates.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        node = NodeUtils.popOrNull(delegates);
                    }
                    break;
                }
            }
        }
        // Only the first count entries are sorted and read; the rest of the array is unused
        // capacity.
        Arrays.sort(children, 0, count, FocusOrder.COMPARATOR);
        int index = count - 1;
        // Iteration runs from the last target back to the first, the reverse of
        // searchChildrenForFocus.
        if (index < children.length) {
            for (; index >= 0; index--) {
                FocusTargetNode target = (FocusTargetNode) children[index];
                if (UiSupport.isEligibleForFocusSearch(target) && dispatchFocusSearch(target, f)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Composes the privacy consent dialog with agree and disagree buttons. The description gets
     * two tappable link spans where the privacy policy and service agreement titles appear, in
     * that order; otherwise it is shown as plain text. Each link listener is remembered and
     * rebuilt only when its click callback changes.
     */
    public static final void PrivacyConsentDialog(Action0 onPrivacyPolicyClick, Action0 onServiceAgreementClick,
                                                  Action0 onAgree, Action0 onDisagree, UiComposer composer, int changed) {
        composer.startRestartGroup(428523386);
        int dirty = changed | (composer.changedInstance(onPrivacyPolicyClick) ? 4 : 2)
                | (composer.changedInstance(onServiceAgreementClick) ? 32 : 16)
                | (composer.changedInstance(onAgree) ? 256 : 128) | (composer.changedInstance(onDisagree) ? 2048 : 1024);
        // 0x493 tests bit 0 and the low bit of four slots; 1170, which is 0x492, means all four
        // callbacks are unchanged and nothing is forced, the only case where the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startReplaceGroup(860502913);
            String description = ResourceText.stringResource(R.string.privacy_consent_description, composer);
            String privacyPolicy = ResourceText.stringResource(R.string.privacy_policy, composer);
            String serviceAgreement = ResourceText.stringResource(R.string.service_agreement, composer);
            // Both searches start at index 0; the code below treats a negative index as a title
            // that was not found.
            int policyIndex = TextSearch.indexOf(description, privacyPolicy, 0, false, 6);
            int agreementIndex = TextSearch.indexOf(description, serviceAgreement, 0, false, 6);
            EmptyMarker empty = ComposerConstants.EMPTY;
            StyledText text;
            // Links are added only when the policy title is found and the agreement title starts
            // at or after the policy title ends. In "Read Privacy Policy and Service Agreement"
            // the policy is at 5 with length 14 and the agreement at 24, which is at least 19, so
            // the text becomes "Read ", a link, " and ", a link and an empty tail.
            if (policyIndex >= 0 && agreementIndex >= privacyPolicy.length() + policyIndex) {
                LinkStyles linkStyles = new LinkStyles(new TextSpanStyle(
                        ((ColorPalette) composer.consume(ThemeLocals.COLOR_SCHEME)).primary, 0L, TextWeight.EMPHASIS,
                        null, null, null, null, 0L, null, null, null, 0L, TextDecorations.UNDERLINE, null, 61434),
                        null, null, null);
                TextBuilder builder = new TextBuilder();
                builder.append(description.substring(0, policyIndex));
                // The policy listener is rebuilt when the onPrivacyPolicyClick slot reads changed,
                // value 4, or when the slot is empty and composer.changed reports a difference.
                int policyChanged = (dirty & 0xe ^ 6) > 4 && composer.changed(onPrivacyPolicyClick) || (dirty & 6) == 4 ? 1 : 0;
                Object rememberedPolicyListener = composer.rememberedValue();
                if (policyChanged != 0 || rememberedPolicyListener == empty) {
                    rememberedPolicyListener = new LinkClickAction(0, onPrivacyPolicyClick);
                    composer.updateRememberedValue(rememberedPolicyListener);
                }
                LinkListener policyListener = (LinkListener) rememberedPolicyListener;
                int policyLink = builder.pushLink(new ClickableLink("privacy_policy", linkStyles, policyListener));
                // pop runs in finally, so the link span closes and the builder's style stack stays
                // balanced even if append throws.
                try {
                    builder.append(privacyPolicy);
                } finally {
                    builder.pop(policyLink);
                }
                // The text between the two titles is copied without a link.
                builder.append(description.substring(privacyPolicy.length() + policyIndex, agreementIndex));
                int agreementChanged = (dirty & 0x70 ^ 0x30) > 32 && composer.changed(onServiceAgreementClick)
                        || (dirty & 0x30) == 32 ? 1 : 0;
                Object rememberedAgreementListener = composer.rememberedValue();
                if (agreementChanged != 0 || rememberedAgreementListener == empty) {
                    rememberedAgreementListener = new LinkClickAction(1, onServiceAgreementClick);
                    composer.updateRememberedValue(rememberedAgreementListener);
                }
                LinkListener agreementListener = (LinkListener) rememberedAgreementListener;
                int agreementLink = builder.pushLink(new ClickableLink("service_agreement", linkStyles, agreementListener));
                try {
                    builder.append(serviceAgreement);
                } finally {
                    builder.pop(agreementLink);
                }
                // Everything after the agreement title is the unlinked tail, which may be empty.
                builder.append(description.substring(serviceAgreement.length() + agreementIndex));
                text = builder.build();
            } else {
                text = new StyledText(description);
            }
            composer.endGroup(false);
            UiModifier dialogModifier = NodeUtils.testTag(ModifierRoot.INSTANCE, "privacy_consent_dialog");
            Object rememberedDismiss = composer.rememberedValue();
            // The dismiss callback captures no arguments, so it is remembered once and never
            // rebuilt.
            if (rememberedDismiss == empty) {
                rememberedDismiss = new IndexedCallback(28);
                composer.updateRememberedValue(rememberedDismiss);
            }
            UiBuilders.AlertDialog((Action0) rememberedDismiss,
                    ComposableBlocks.remember(2078348850, new ButtonContent(28, onAgree), composer), dialogModifier,
                    ComposableBlocks.remember(-116880016, new ButtonContent(29, onDisagree), composer),
                    LayoutDefaults.DIALOG_SHAPE,
                    ComposableBlocks.remember(-1262239667, new CapturingLambda(25, text), composer), null, 0L, 0L, 0L,
                    0L, null, composer, 1772982, 0, 16272);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ConsentDialogRestart(onPrivacyPolicyClick, onServiceAgreementClick, onAgree, onDisagree,
                    changed, 1);
        }
    }

    /**
     * Forward-order child search used by searchFocusChain: gathers the nearest focus targets below
     * root the same way visitChildrenForFocus does, sorts them with FocusOrder.COMPARATOR and
     * offers each eligible one from first to last to searchFocusChain, returning true on the first
     * success.
     */
    public static final boolean searchChildrenForFocus(FocusTargetNode root, FocusAction f) {
        Object[] children = new FocusTargetNode[16];
        if (!root.node.isAttached) {
            InlineChecks.fail("visitChildren called on an unattached node");
        }
        NodeVector stack = new NodeVector(new ModifierNode[16]);
        ModifierNode self = root.node;
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addChildNodes(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode node = (ModifierNode) stack.removeAt(size);
            // A chain with no focus kind below it is left for the child nodes; a chain that has it
            // is walked only as far as its first matching node.
            if ((node.aggregateChildKindSet & 0x400) == 0) {
                NodeUtils.addChildNodes(stack, node);
                continue;
            }
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    NodeVector delegates = null;
                    while (node != null) {
                        // Each focus target found is appended, growing the array by doubling or to
                        // newCount when it is full.
                        if (node instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) node;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        node = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new NodeVector(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            delegates.add(node);
                                            node = null;
                                        }
                                        delegates.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        node = NodeUtils.popOrNull(delegates);
                    }
                    break;
                }
            }
        }
        Arrays.sort(children, 0, count, FocusOrder.COMPARATOR);
        // Targets that UiSupport.isEligibleForFocusSearch rejects are passed over together with
        // their subtrees, since searchFocusChain is not called on them.
        for (int index = 0; index < count; index++) {
            FocusTargetNode target = (FocusTargetNode) children[index];
            if (UiSupport.isEligibleForFocusSearch(target) && searchFocusChain(target, f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Composes one segment inside a WeightedRowScope, weighted 1 so the row's segments share its
     * width. Container, content and border colours each depend on both enabled and selected,
     * giving four cases. When defaults run, the icon and padding are replaced by the selection
     * icon and the default padding and the border is rebuilt from the colours; the result is drawn
     * on a surface that provides the content colour and an elevation.
     */
    public static final void SegmentedButton(WeightedRowScope scope, boolean selected, Action0 onClick, ButtonShape shape,
                                             UiModifier modifier, boolean enabled, SegmentColors colors, BorderSpec border,
                                             InsetValues contentPadding, Action2 icon, ComposableBlock label,
                                             UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1532041126);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // Defaults bit 0x10 means enabled was left to its default, so its slot is set to 6 and
        // enabled becomes true when defaults run.
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 131072 : 65536;
        }
        SegmentColors currentColors;
        if ((0x180000 & changed) == 0) {
            int colorBits;
            // Defaults bit 0x20 means colors was not passed; when defaults run, the colors come
            // from the theme's colour scheme through SegmentDefaults.colorsFrom.
            if ((defaults & 0x20) == 0) {
                currentColors = colors;
                if (composer.changed(colors)) {
                    colorBits = 1048576;
                } else {
                    colorBits = 524288;
                }
            } else {
                currentColors = colors;
                colorBits = 524288;
            }
            dirty |= colorBits;
        } else {
            currentColors = colors;
        }
        // Slot 7 gets 2 when empty and slots 8 and 9 are set to 6, so those three trailing
        // arguments never force the body to run by themselves.
        int dirtyAll = ((0xc00000 & changed) == 0 ? dirty | 0x400000 : dirty) | 0x36000000;
        BorderSpec currentBorder;
        boolean currentEnabled;
        Action2 currentIcon;
        InsetValues currentPadding;
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.startDefaults();
            BorderSpec resolvedBorder;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentPadding = contentPadding;
                currentIcon = icon;
                resolvedBorder = border;
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x20) != 0) {
                    SegmentDefaults colorDefaults = SegmentDefaults.INSTANCE;
                    currentColors = SegmentDefaults.colorsFrom((ColorPalette) composer.consume(ThemeLocals.COLOR_SCHEME));
                }
                SegmentDefaults borderDefaults = SegmentDefaults.INSTANCE;
                // Border colour follows the same four-way choice as the container and content
                // colours below: active, inactive, disabled active and disabled inactive.
                long borderColor = enabled && selected ? currentColors.activeBorderColor
                        : enabled && !selected ? currentColors.inactiveBorderColor
                        : !enabled && selected ? currentColors.disabledActiveBorderColor
                        : currentColors.disabledInactiveBorderColor;
                resolvedBorder = Borders.stroke(SegmentDefaults.BORDER_WIDTH, borderColor);
                FixedInsets defaultPadding = SegmentDefaults.CONTENT_PADDING;
                currentIcon = ComposableBlocks.remember(-643804033, new SegmentIcon(0, selected), composer);
                currentPadding = defaultPadding;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1579561419);
            Object rememberedSource = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The interaction source is taken from the remembered slot; when that slot is empty
            // ComposeInline.rememberInteractionSource supplies one.
            InteractionSource interactionSource = (InteractionSource) (rememberedSource == empty
                    ? ComposeInline.rememberInteractionSource(composer) : rememberedSource);
            composer.endGroup(false);
            long containerColor;
            if (enabled && selected) {
                containerColor = currentColors.activeContainerColor;
            } else if (enabled && !selected) {
                containerColor = currentColors.inactiveContainerColor;
            } else if (!enabled && selected) {
                containerColor = currentColors.disabledActiveContainerColor;
            } else {
                containerColor = currentColors.disabledInactiveContainerColor;
            }
            long contentColor = enabled && selected ? currentColors.activeContentColor
                    : enabled && !selected ? currentColors.inactiveContentColor
                    : !enabled && selected ? currentColors.disabledActiveContentColor
                    : currentColors.disabledInactiveContentColor;
            // counter is shared with the SuspendTask below; the task is recreated, and its effect
            // relaunched, when the interaction source changes.
            Object rememberedCounter = composer.rememberedValue();
            if (rememberedCounter == empty) {
                rememberedCounter = new InteractionCounter(0);
                composer.updateRememberedValue(rememberedCounter);
            }
            InteractionCounter counter = (InteractionCounter) rememberedCounter;
            boolean sourceChanged = composer.changed(interactionSource);
            Object rememberedTask = composer.rememberedValue();
            if (sourceChanged || rememberedTask == empty) {
                rememberedTask = new SuspendTask(interactionSource, counter, null, 20);
                composer.updateRememberedValue(rememberedTask);
            }
            UiSupport.launchedEffect((Action2) rememberedTask, composer, interactionSource);
            // weight(modifier, 1.0F, true) gives each segment an equal share of the row; the
            // selection handler and minimum size are layered on top.
            UiModifier sized = SizeModifiers.minSize(UiBuilders.withHandler(scope.weight(modifier, 1.0F, true),
                    new SelectionHandler(counter, selected, 2)), SizeDefaults.MIN_WIDTH, SizeDefaults.MIN_HEIGHT);
            Object rememberedSemantics = composer.rememberedValue();
            if (rememberedSemantics == empty) {
                rememberedSemantics = new SemanticsLambda(6);
                composer.updateRememberedValue(rememberedSemantics);
            }
            UiModifier semanticModifier = SemanticsModifiers.semantics(sized, false, (Action1) rememberedSemantics);
            ComposableBlock content = ComposableBlocks.remember(-1208080836,
                    new ContentLambda(1, label, currentIcon, currentPadding), composer);
            CompositionKey elevationKey = ElevationLocals.ABSOLUTE_ELEVATION;
            // The two replace-group keys keep the slot table aligned whichever branch runs.
            if (interactionSource == null) {
                composer.startReplaceGroup(1528143336);
                Object rememberedFallback = composer.rememberedValue();
                interactionSource = (InteractionSource) (rememberedFallback == empty
                        ? ComposeInline.rememberInteractionSource(composer) : rememberedFallback);
            } else {
                composer.startReplaceGroup(-227800369);
            }
            composer.endGroup(false);
            ProvidedEntry[] entries = new ProvidedEntry[2];
            CompositionKey elevation = ElevationLocals.ABSOLUTE_ELEVATION;
            // The surface adds 0 to the inherited absolute elevation and provides the sum to its
            // content, together with the chosen content colour.
            float absoluteElevation = ((DpValue) composer.consume(elevation)).value + 0.0F;
            entries[0] = ContentLocals.CONTENT_COLOR.provides(new UiColor(contentColor));
            entries[1] = elevation.provides(new DpValue(absoluteElevation));
            currentBorder = resolvedBorder;
            currentEnabled = enabled;
            LocalProviders.provide(entries, ComposableBlocks.remember(1508735219,
                    new SegmentSurface(semanticModifier, shape, containerColor, absoluteElevation, currentBorder, selected,
                            interactionSource, currentEnabled, onClick, content), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            currentPadding = contentPadding;
            currentIcon = icon;
            currentEnabled = enabled;
            currentBorder = border;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SegmentedButtonRestart(scope, selected, onClick, shape, modifier, currentEnabled,
                    currentColors, currentBorder, currentPadding, currentIcon, label, changed, defaults);
        }
    }

    /**
     * Returns the movement since the previous event as a packed offset, or 0, meaning no movement,
     * when the change is consumed and ignoreConsumed is false.
     */
    public static final long positionChange(PointerChange change, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        long delta = Offsets.minus(change.position, previous);
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return delta;
    }

    /**
     * Emits a box layout node, centred and padded by padding, whose content runs with the label
     * text style and the fast spatial motion spec provided. action travels to the ContentLambda
     * with content and motion. The node is created on first composition and reused afterwards, as
     * the inserting flag decides.
     */
    public static final void ProvideTextContainer(Action2 action, ComposableBlock content, InsetValues padding,
                                                  UiComposer composer, int changed) {
        composer.startRestartGroup(-1069265073);
        int dirty = (composer.changedInstance(action) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16)
                | (composer.changed(padding) ? 256 : 128);
        // 0x93 tests bit 0 and the low bits of three slots; 146, which is 0x92, means all three
        // arguments are unchanged and nothing is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            BoxAlignment center = Alignments.CENTER;
            UiModifier paddedModifier = LayoutDefaults.padding(ModifierRoot.INSTANCE, padding);
            LayoutPolicy policy = BoxPolicies.policy(center, false);
            int keyHash = StateHelpers.compositeKeyHash(composer);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = UiBuilders.materializeModifier(composer, paddedModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered value, so unchanged recompositions skip that update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeInline.applyCompositeKey(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TypeStyle labelStyle = TypeScale.style(Tokens.LABEL, composer);
            MotionSpec motion = MotionTokens.spec(MotionKind.FastSpatial, composer);
            TextComponents.provideStyle(labelStyle,
                    ComposableBlocks.remember(-1372614088, new ContentLambda(2, content, action, motion), composer),
                    composer, 48);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableRestart(action, content, padding, changed, 21);
        }
    }

    /**
     * Collects the permission and power states for the settings screen. Overlay, camera, audio,
     * battery optimisation and notifications are read on every API level; background restriction
     * only from API 28; storage write only up to API 28 and local network only from API 37, where
     * null means the check does not apply on this level. A checkSelfPermission result of 0 means
     * granted.
     */
    public static final PermissionStatus readPermissionStatus(Context context) {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        boolean canDrawOverlays = Settings.canDrawOverlays(context);
        int sdk = Build.VERSION.SDK_INT;
        boolean ignoringBatteryOptimizations = false;
        boolean recordAudioGranted = true;
        ActivityManager activityManager;
        boolean backgroundRestricted;
        // isBackgroundRestricted exists only from API 28; older releases and a missing
        // ActivityManager count as not restricted.
        if (sdk >= 28 && (activityManager = context.getSystemService(ActivityManager.class)) != null
                && activityManager.isBackgroundRestricted()) {
            backgroundRestricted = true;
        } else {
            backgroundRestricted = false;
        }
        if (powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
            ignoringBatteryOptimizations = true;
        }
        if (NodeUtils.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != 0) {
            recordAudioGranted = false;
        }
        boolean cameraGranted = NodeUtils.checkSelfPermission(context, "android.permission.CAMERA") == 0;
        boolean notificationsEnabled;
        // From API 33 notifications need the POST_NOTIFICATIONS grant; on every level they also
        // count as off when the notification manager reports them disabled.
        if (sdk >= 33 && NodeUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0
                || !new NotificationHelper(context).manager.areNotificationsEnabled()) {
            notificationsEnabled = false;
        } else {
            notificationsEnabled = true;
        }
        Boolean storageGranted = sdk <= 28
                ? Boolean.valueOf(NodeUtils.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
                : null;
        Boolean localNetworkGranted = sdk >= 37
                ? Boolean.valueOf(NodeUtils.checkSelfPermission(context, "android.permission.ACCESS_LOCAL_NETWORK") == 0)
                : null;
        return new PermissionStatus(canDrawOverlays, backgroundRestricted, ignoringBatteryOptimizations,
                recordAudioGranted, cameraGranted, notificationsEnabled, storageGranted, localNetworkGranted);
    }

    /**
     * Settings screen entry: collects the view model's flows as state, keeps a remembered
     * permission status and two dialog flags, builds the action groups SettingsUi.SettingsScreen
     * needs, then shows the overlay permission guide and, on request, the background restriction
     * dialog. Most handlers are remembered and rebuilt only when the values they capture change,
     * so the screen receives the same callback objects across recompositions.
     */
    public static final void SettingsRoute(SettingsSection section, boolean isRecording, SettingsViewModel viewModel,
                                           AppearanceOption appearance, DisplayPrefs displayPrefs, boolean premium,
                                           Action0 onUpgrade, boolean showBanner, Action0 onBannerClick,
                                           Action1 onSettingChanged, Action1 onNavigate, Action0 onBack,
                                           Action0 onOpenLicenses, Action1 onRequirePremium, Action0 onOpenLanguage,
                                           Action0 onOpenFaq, Action0 onOpenFeedback, Action0 onOpenPrivacy,
                                           Action0 onOpenTerms, Action0 onOpenAbout, Action1 onThemeChange,
                                           Action1 onShare, Action1 onRate, Action2 onExport, UiComposer composer,
                                           int changed, int changed1) {
        composer.startRestartGroup(-389963480);
        int dirtySection;
        // The argument slots span three ints: dirty for the first ten arguments, dirty1 for the
        // next ten and dirty2 for the last four.
        if ((changed & 6) == 0) {
            // The section is compared by its ordinal, with -1 standing for null.
            dirtySection = (composer.changedInt(section == null ? -1 : section.ordinal()) ? 4 : 2) | changed;
        } else {
            dirtySection = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirtySection | (composer.changedBoolean(isRecording) ? 32 : 16) : dirtySection;
        if ((changed & 0x180) == 0) {
            // For viewModel, appearance and displayPrefs a caller flag bit, 0x200, 0x1000 and
            // 0x8000, selects comparison by instance instead of by equality.
            dirty |= ((changed & 0x200) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(appearance) : composer.changedInstance(appearance)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changed(displayPrefs) : composer.changedInstance(displayPrefs)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(premium) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onUpgrade) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedBoolean(showBanner) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onBannerClick) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onSettingChanged) ? 536870912 : 268435456;
        }
        int dirtyNavigate = changed1 | (composer.changedInstance(onNavigate) ? 4 : 2);
        int dirty1 = ((changed1 & 0x30) == 0 ? dirtyNavigate | (composer.changedInstance(onBack) ? 32 : 16) : dirtyNavigate)
                | (composer.changedInstance(onOpenLicenses) ? 256 : 128)
                | (composer.changedInstance(onRequirePremium) ? 2048 : 1024)
                | (composer.changedInstance(onOpenLanguage) ? 16384 : 8192)
                | (composer.changedInstance(onOpenFaq) ? 131072 : 65536)
                | (composer.changedInstance(onOpenFeedback) ? 1048576 : 524288)
                | (composer.changedInstance(onOpenPrivacy) ? 8388608 : 4194304)
                | (composer.changedInstance(onOpenTerms) ? 67108864 : 33554432)
                | (composer.changedInstance(onOpenAbout) ? 536870912 : 268435456);
        int dirty2 = (composer.changedInstance(onThemeChange) ? 4 : 2) | (!composer.changedInstance(onShare) ? 16 : 32)
                | (composer.changedInstance(onRate) ? 256 : 128) | (composer.changedInstance(onExport) ? 2048 : 1024);
        // The body is skipped only when every slot in all three ints reads unchanged under the
        // 0x12492493 and 0x493 masks and no force bit is set.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            ObservableState uiState = StateHelpers.collectAsState(viewModel.uiState, composer);
            ObservableState flagState = StateHelpers.collectAsState(viewModel.flagState, composer);
            ObservableState extraState = StateHelpers.collectAsState(viewModel.extraState, composer);
            boolean contextChanged = composer.changed(context);
            Object rememberedStatus = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The permission status is read once per context and kept in mutable state;
            // SettingsHandler, which holds that state together with context and viewModel, runs as
            // a disposable effect keyed on context.
            if (contextChanged || rememberedStatus == empty) {
                rememberedStatus = ComposeHelpers.mutableStateOf(readPermissionStatus(context));
                composer.updateRememberedValue(rememberedStatus);
            }
            MutableObservable permissionState = (MutableObservable) rememberedStatus;
            Object rememberedGuide = composer.rememberedValue();
            if (rememberedGuide == empty) {
                rememberedGuide = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedGuide);
            }
            MutableObservable showOverlayGuide = (MutableObservable) rememberedGuide;
            Object rememberedBackgroundDialog = composer.rememberedValue();
            if (rememberedBackgroundDialog == empty) {
                rememberedBackgroundDialog = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBackgroundDialog);
            }
            MutableObservable showBackgroundDialog = (MutableObservable) rememberedBackgroundDialog;
            boolean statusChanged = composer.changed(permissionState) | composer.changedInstance(context);
            // viewModelBits equal to 256 means the viewModel slot reads changed; when flag 0x200
            // asks for instance comparison, changedInstance decides instead. This pair of tests is
            // repeated for every handler that captures viewModel.
            int viewModelBits = dirty & 0x380;
            boolean statusEffectInvalid = statusChanged
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel));
            Object rememberedStatusEffect = composer.rememberedValue();
            if (statusEffectInvalid || rememberedStatusEffect == empty) {
                rememberedStatusEffect = new SettingsHandler(context, viewModel, permissionState);
                composer.updateRememberedValue(rememberedStatusEffect);
            }
            Action1 statusEffect = (Action1) rememberedStatusEffect;
            ObservableState permissionView = permissionState;
            NodeUpdater.disposableEffect(context, null, statusEffect, composer, 0);
            RecordingConfig recordingConfig = ((SettingsUiState) uiState.getValue()).recordingConfig;
            boolean firstFlag = ((SettingsUiState) uiState.getValue()).firstFlag;
            boolean secondFlag = ((SettingsUiState) uiState.getValue()).secondFlag;
            boolean flagValue = (Boolean) flagState.getValue();
            PermissionStatus permissionStatus = (PermissionStatus) permissionView.getValue();
            int sdk = Build.VERSION.SDK_INT;
            LocaleListHolder locales;
            // From API 33 the app locale comes from the platform, earlier releases use the stored
            // list; no list at all becomes LocaleListHolder.EMPTY, and a null first locale becomes
            // an empty language string.
            if (sdk >= 33) {
                Object platformLocales = AppLocales.platformLocales();
                if (platformLocales != null) {
                    LocaleList list = LocaleApi33.getLocales(platformLocales);
                    locales = new LocaleListHolder(new LocaleListImpl(list));
                } else {
                    locales = LocaleListHolder.EMPTY;
                }
            } else {
                locales = AppLocales.storedLocales;
                if (locales == null) {
                    locales = LocaleListHolder.EMPTY;
                }
            }
            Locale locale = locales.impl.locales.get(0);
            String languageTag;
            if (locale != null) {
                languageTag = locale.toLanguageTag();
            } else {
                languageTag = null;
            }
            String language = languageTag == null ? "" : languageTag;
            FormatOption formatOption = ((SettingsUiState) uiState.getValue()).formatOption;
            boolean thirdFlag = ((SettingsUiState) uiState.getValue()).thirdFlag;
            boolean fourthFlag = ((SettingsUiState) uiState.getValue()).fourthFlag;
            StorageInfo storageInfo = (StorageInfo) extraState.getValue();
            SettingsScreenState screenState = new SettingsScreenState(section, appearance, recordingConfig, firstFlag,
                    secondFlag, flagValue, premium, displayPrefs, permissionStatus, language, formatOption, thirdFlag,
                    fourthFlag, storageInfo);
            EventStream events = viewModel.events;
            int premiumBits = dirty & 0x70000;
            int upgradeBits = dirty & 0x380000;
            int requirePremiumBits = dirty1 & 0x1c00;
            // The premium toggle captures premium, onUpgrade and onRequirePremium, so any of their
            // slots reading changed rebuilds it.
            int toggleInvalid = (premiumBits == 131072 ? 1 : 0) | (upgradeBits == 1048576 ? 1 : 0)
                    | (requirePremiumBits == 2048 ? 1 : 0);
            Object rememberedToggle = composer.rememberedValue();
            if (toggleInvalid != 0 || rememberedToggle == empty) {
                rememberedToggle = new ToggleHandler(4, onUpgrade, onRequirePremium, premium);
                composer.updateRememberedValue(rememberedToggle);
            }
            Action1 premiumToggle = (Action1) rememberedToggle;
            boolean contextInstanceChanged = composer.changedInstance(context);
            boolean viewModelChanged;
            if (viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel))) {
                viewModelChanged = false;
            } else {
                viewModelChanged = true;
            }
            boolean overlayToggleInvalid = contextInstanceChanged | viewModelChanged;
            Object rememberedOverlayToggle = composer.rememberedValue();
            if (overlayToggleInvalid || rememberedOverlayToggle == empty) {
                rememberedOverlayToggle = new SettingsHandler(viewModel, context, showOverlayGuide, 0);
                composer.updateRememberedValue(rememberedOverlayToggle);
            }
            Action1 overlayToggle = (Action1) rememberedOverlayToggle;
            int completionPreviewInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedCompletionPreview = composer.rememberedValue();
            if (completionPreviewInvalid != 0 || rememberedCompletionPreview == empty) {
                // Setter references bind viewModel methods by name and signature, so each is
                // rebuilt only when viewModel itself changes.
                SettingsSetterRef reference = new SettingsSetterRef(1, viewModel, SettingsViewModel.class,
                        "setRecordingCompletionPreviewEnabled", "setRecordingCompletionPreviewEnabled(Z)V", 0, 1);
                composer.updateRememberedValue(reference);
                rememberedCompletionPreview = reference;
            }
            Action1 setCompletionPreview = (Action1) rememberedCompletionPreview;
            int screenshotPreviewInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedScreenshotPreview = composer.rememberedValue();
            if (screenshotPreviewInvalid != 0 || rememberedScreenshotPreview == empty) {
                SettingsSetterRef reference = new SettingsSetterRef(1, viewModel, SettingsViewModel.class,
                        "setScreenshotPreviewEnabled", "setScreenshotPreviewEnabled(Z)V", 0, 2);
                composer.updateRememberedValue(reference);
                rememberedScreenshotPreview = reference;
            }
            Action1 setScreenshotPreview = (Action1) rememberedScreenshotPreview;
            boolean toggleHandlerInvalid = composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel));
            Object rememberedToggleHandler = composer.rememberedValue();
            if (toggleHandlerInvalid || rememberedToggleHandler == empty) {
                rememberedToggleHandler = new SettingsToggleHandler(viewModel, context, showOverlayGuide, 1);
                composer.updateRememberedValue(rememberedToggleHandler);
            }
            Action1 toggleHandler = (Action1) rememberedToggleHandler;
            int shakeInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedShake = composer.rememberedValue();
            if (shakeInvalid != 0 || rememberedShake == empty) {
                SettingsSetterRef reference = new SettingsSetterRef(1, viewModel, SettingsViewModel.class,
                        "setShakeToStopEnabled", "setShakeToStopEnabled(Z)V", 0, 3);
                composer.updateRememberedValue(reference);
                rememberedShake = reference;
            }
            Action1 setShakeToStop = (Action1) rememberedShake;
            boolean secondOverlayInvalid = composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel));
            Object rememberedSecondOverlay = composer.rememberedValue();
            if (secondOverlayInvalid || rememberedSecondOverlay == empty) {
                rememberedSecondOverlay = new SettingsHandler(viewModel, context, showOverlayGuide, 1);
                composer.updateRememberedValue(rememberedSecondOverlay);
            }
            Action1 secondOverlayToggle = (Action1) rememberedSecondOverlay;
            int screenOffInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedScreenOff = composer.rememberedValue();
            if (screenOffInvalid != 0 || rememberedScreenOff == empty) {
                SettingsSetterRef reference = new SettingsSetterRef(1, viewModel, SettingsViewModel.class,
                        "setStopRecordingOnScreenOff", "setStopRecordingOnScreenOff(Z)V", 0, 4);
                composer.updateRememberedValue(reference);
                rememberedScreenOff = reference;
            }
            Action1 setStopOnScreenOff = (Action1) rememberedScreenOff;
            int refreshInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedRefresh = composer.rememberedValue();
            if (refreshInvalid != 0 || rememberedRefresh == empty) {
                SettingsActionRef reference = new SettingsActionRef(0, viewModel, SettingsViewModel.class,
                        "refreshRecordingStorage", "refreshRecordingStorage()V", 0, 1);
                composer.updateRememberedValue(reference);
                rememberedRefresh = reference;
            }
            Action0 refreshStorage = (Action0) rememberedRefresh;
            int storageVolumeInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedStorageVolume = composer.rememberedValue();
            if (storageVolumeInvalid != 0 || rememberedStorageVolume == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "setRecordingStorageVolume", "setRecordingStorageVolume(Ljava/lang/String;)V", 0, 23);
                composer.updateRememberedValue(reference);
                rememberedStorageVolume = reference;
            }
            Action1 setStorageVolume = (Action1) rememberedStorageVolume;
            // screenState is created anew on every run of the body, so its identity comparison
            // reports a change each time and the navigate callback is rebuilt with the current
            // state.
            boolean navigateInvalid = (dirty1 & 0xe) == 4 | composer.changedInstance(screenState);
            Object rememberedNavigate = composer.rememberedValue();
            if (navigateInvalid || rememberedNavigate == empty) {
                rememberedNavigate = new ScreenCallback(1, onNavigate, screenState);
                composer.updateRememberedValue(rememberedNavigate);
            }
            Action0 navigateWithState = (Action0) rememberedNavigate;
            boolean thirdOverlayInvalid = composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel));
            Object rememberedThirdOverlay = composer.rememberedValue();
            if (thirdOverlayInvalid || rememberedThirdOverlay == empty) {
                rememberedThirdOverlay = new SettingsHandler(viewModel, context, showOverlayGuide, 2);
                composer.updateRememberedValue(rememberedThirdOverlay);
            }
            Action1 thirdOverlayToggle = (Action1) rememberedThirdOverlay;
            boolean qualityInvalid = composer.changedInstance(screenState) | composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel));
            Object rememberedQuality = composer.rememberedValue();
            if (qualityInvalid || rememberedQuality == empty) {
                rememberedQuality = new QualityHandler(screenState, viewModel, context, showOverlayGuide);
                composer.updateRememberedValue(rememberedQuality);
            }
            Action1 qualityHandler = (Action1) rememberedQuality;
            boolean contextHandlerInvalid = composer.changedInstance(context);
            Object rememberedContextHandler = composer.rememberedValue();
            if (contextHandlerInvalid || rememberedContextHandler == empty) {
                rememberedContextHandler = new ContextHandler(context, showOverlayGuide, 1);
                composer.updateRememberedValue(rememberedContextHandler);
            }
            Action0 contextHandler = (Action0) rememberedContextHandler;
            Object rememberedSemantics = composer.rememberedValue();
            if (rememberedSemantics == empty) {
                rememberedSemantics = new SemanticsLambda(15);
                composer.updateRememberedValue(rememberedSemantics);
            }
            Action1 semanticsHandler = (Action1) rememberedSemantics;
            int videoQualityInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedVideoQuality = composer.rememberedValue();
            if (videoQualityInvalid != 0 || rememberedVideoQuality == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "setVideoRecordingQualitySettings",
                        "setVideoRecordingQualitySettings(Lcom/zenratia/irecordscreen/recording/VideoRecordingSettings;)V",
                        0, 24);
                composer.updateRememberedValue(reference);
                rememberedVideoQuality = reference;
            }
            Action1 setVideoQuality = (Action1) rememberedVideoQuality;
            int orientationInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedOrientation = composer.rememberedValue();
            if (orientationInvalid != 0 || rememberedOrientation == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "setRecordingOrientation",
                        "setRecordingOrientation(Lcom/zenratia/irecordscreen/recording/RecordingOrientation;)V", 0, 25);
                composer.updateRememberedValue(reference);
                rememberedOrientation = reference;
            }
            Action1 setOrientation = (Action1) rememberedOrientation;
            int segmentationInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedSegmentation = composer.rememberedValue();
            if (segmentationInvalid != 0 || rememberedSegmentation == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "setSegmentationPolicy",
                        "setSegmentationPolicy(Lcom/zenratia/irecordscreen/recording/SegmentationPolicy;)V", 0, 26);
                composer.updateRememberedValue(reference);
                rememberedSegmentation = reference;
            }
            Action1 setSegmentation = (Action1) rememberedSegmentation;
            boolean dialogInvalid = composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel))
                    | composer.changedInstance(screenState);
            Object rememberedDialog = composer.rememberedValue();
            if (dialogInvalid || rememberedDialog == empty) {
                DialogHandler handler = new DialogHandler(viewModel, screenState, context, showOverlayGuide, 0);
                composer.updateRememberedValue(handler);
                rememberedDialog = handler;
            }
            Action2 dialogHandler = (Action2) rememberedDialog;
            // SettingsActions takes thirty callbacks in a fixed positional order; arguments of the
            // same type can be swapped without a compile error, so the order here must match the
            // constructor.
            SettingsActions settingsActions = new SettingsActions(onOpenPrivacy, onOpenTerms, onOpenAbout, premiumToggle,
                    onOpenFeedback, overlayToggle, onSettingChanged, setCompletionPreview, setScreenshotPreview,
                    toggleHandler, setShakeToStop, secondOverlayToggle, setStopOnScreenOff, onThemeChange,
                    onOpenLanguage, refreshStorage, setStorageVolume, navigateWithState, thirdOverlayToggle,
                    qualityHandler, contextHandler, semanticsHandler, onOpenFaq, setVideoQuality, setOrientation,
                    setSegmentation, dialogHandler, onShare, onRate, onExport);
            int resetAudioInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedResetAudio = composer.rememberedValue();
            if (resetAudioInvalid != 0 || rememberedResetAudio == empty) {
                SettingsActionRef reference = new SettingsActionRef(0, viewModel, SettingsViewModel.class,
                        "resetAudioRecordingSettings", "resetAudioRecordingSettings()V", 0, 2);
                composer.updateRememberedValue(reference);
                rememberedResetAudio = reference;
            }
            Action0 resetAudio = (Action0) rememberedResetAudio;
            int audioModeInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedAudioMode = composer.rememberedValue();
            if (audioModeInvalid != 0 || rememberedAudioMode == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "setRecordingAudioMode",
                        "setRecordingAudioMode(Lcom/zenratia/irecordscreen/recording/AudioMode;)V", 0, 27);
                composer.updateRememberedValue(reference);
                rememberedAudioMode = reference;
            }
            Action1 setAudioMode = (Action1) rememberedAudioMode;
            int updateAudioInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedUpdateAudio = composer.rememberedValue();
            if (updateAudioInvalid != 0 || rememberedUpdateAudio == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "updateAudioRecordingSettings",
                        "updateAudioRecordingSettings(Lcom/zenratia/irecordscreen/recording/AudioRecordingSettingsUpdate;)V",
                        0, 28);
                composer.updateRememberedValue(reference);
                rememberedUpdateAudio = reference;
            }
            Action1 updateAudio = (Action1) rememberedUpdateAudio;
            // The audio, floating controls, permissions, backup, support, navigation, video and
            // about pages each get their own small action holder, built from remembered handlers
            // in the same way.
            AudioSettingsActions audioActions = new AudioSettingsActions(onBack, resetAudio, setAudioMode, updateAudio);
            boolean floatingInfoInvalid = composer.changedInstance(context);
            Object rememberedFloatingInfo = composer.rememberedValue();
            if (floatingInfoInvalid || rememberedFloatingInfo == empty) {
                rememberedFloatingInfo = new ContextAction(context, 3);
                composer.updateRememberedValue(rememberedFloatingInfo);
            }
            Action0 floatingInfoAction = (Action0) rememberedFloatingInfo;
            boolean floatingToggleInvalid = composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel));
            Object rememberedFloatingToggle = composer.rememberedValue();
            if (floatingToggleInvalid || rememberedFloatingToggle == empty) {
                rememberedFloatingToggle = new SettingsToggleHandler(viewModel, context, showOverlayGuide, 0);
                composer.updateRememberedValue(rememberedFloatingToggle);
            }
            Action1 floatingToggle = (Action1) rememberedFloatingToggle;
            int autoEdgeInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedAutoEdge = composer.rememberedValue();
            if (autoEdgeInvalid != 0 || rememberedAutoEdge == empty) {
                SettingsMethodRef reference = new SettingsMethodRef(1, viewModel, SettingsViewModel.class,
                        "setFloatingControlsAutoEdgeEnabled", "setFloatingControlsAutoEdgeEnabled(Z)V", 0, 29);
                composer.updateRememberedValue(reference);
                rememberedAutoEdge = reference;
            }
            Action1 setAutoEdge = (Action1) rememberedAutoEdge;
            int controlStyleInvalid = viewModelBits != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(viewModel)) ? 0 : 1;
            Object rememberedControlStyle = composer.rememberedValue();
            if (controlStyleInvalid != 0 || rememberedControlStyle == empty) {
                SettingsSetterRef reference = new SettingsSetterRef(1, viewModel, SettingsViewModel.class,
                        "setFloatingControlStyle",
                        "setFloatingControlStyle(Lcom/zenratia/irecordscreen/recording/FloatingControlStyle;)V", 0, 0);
                composer.updateRememberedValue(reference);
                rememberedControlStyle = reference;
            }
            Action1 setControlStyle = (Action1) rememberedControlStyle;
            FloatingControlActions floatingActions = new FloatingControlActions(onBack, floatingInfoAction, floatingToggle,
                    setAutoEdge, setControlStyle);
            boolean permissionActionInvalid = composer.changedInstance(context);
            Object rememberedPermissionAction = composer.rememberedValue();
            if (permissionActionInvalid || rememberedPermissionAction == empty) {
                rememberedPermissionAction = new ContextAction(context, 4);
                composer.updateRememberedValue(rememberedPermissionAction);
            }
            Action0 permissionAction = (Action0) rememberedPermissionAction;
            PermissionActions permissionActions = new PermissionActions(onBack, permissionAction);
            boolean backupFirstInvalid = composer.changedInstance(context);
            Object rememberedBackupFirst = composer.rememberedValue();
            if (backupFirstInvalid || rememberedBackupFirst == empty) {
                rememberedBackupFirst = new ContextAction(context, 5);
                composer.updateRememberedValue(rememberedBackupFirst);
            }
            Action0 backupFirstAction = (Action0) rememberedBackupFirst;
            boolean backupSecondInvalid = composer.changedInstance(context);
            Object rememberedBackupSecond = composer.rememberedValue();
            if (backupSecondInvalid || rememberedBackupSecond == empty) {
                rememberedBackupSecond = new ContextAction(context, 6);
                composer.updateRememberedValue(rememberedBackupSecond);
            }
            Action0 backupSecondAction = (Action0) rememberedBackupSecond;
            BackupActions backupActions = new BackupActions(onBack, backupFirstAction, backupSecondAction);
            Object rememberedShowBackground = composer.rememberedValue();
            if (rememberedShowBackground == empty) {
                rememberedShowBackground = new StateToggle(19, showBackgroundDialog);
                composer.updateRememberedValue(rememberedShowBackground);
            }
            Action0 openBackgroundDialog = (Action0) rememberedShowBackground;
            // The premium gate captures the same three values as the premium toggle and so shares
            // its rebuild rule.
            int premiumGateInvalid = (upgradeBits == 1048576 ? 1 : 0) | (premiumBits == 131072 ? 1 : 0)
                    | (requirePremiumBits == 2048 ? 1 : 0);
            Object rememberedPremiumGate = composer.rememberedValue();
            if (premiumGateInvalid != 0 || rememberedPremiumGate == empty) {
                rememberedPremiumGate = new PremiumGate(1, onUpgrade, onRequirePremium, premium);
                composer.updateRememberedValue(rememberedPremiumGate);
            }
            Action0 premiumGate = (Action0) rememberedPremiumGate;
            boolean supportFirstInvalid = composer.changedInstance(context);
            Object rememberedSupportFirst = composer.rememberedValue();
            if (supportFirstInvalid || rememberedSupportFirst == empty) {
                rememberedSupportFirst = new ContextAction(context, 7);
                composer.updateRememberedValue(rememberedSupportFirst);
            }
            Action0 supportFirstAction = (Action0) rememberedSupportFirst;
            boolean supportSecondInvalid = composer.changedInstance(context);
            Object rememberedSupportSecond = composer.rememberedValue();
            if (supportSecondInvalid || rememberedSupportSecond == empty) {
                rememberedSupportSecond = new ContextAction(context, 8);
                composer.updateRememberedValue(rememberedSupportSecond);
            }
            Action0 supportSecondAction = (Action0) rememberedSupportSecond;
            int forwardInvalid = requirePremiumBits == 2048 ? 1 : 0;
            Object rememberedForward = composer.rememberedValue();
            if (forwardInvalid != 0 || rememberedForward == empty) {
                rememberedForward = new ForwardAction(12, onRequirePremium);
                composer.updateRememberedValue(rememberedForward);
            }
            Action0 forwardPremium = (Action0) rememberedForward;
            SupportActions supportActions = new SupportActions(onBack, openBackgroundDialog, premiumGate,
                    supportFirstAction, supportSecondAction, forwardPremium);
            NavigationActions navigationActions = new NavigationActions(onBack);
            boolean videoDialogInvalid = composer.changedInstance(context)
                    | (viewModelBits == 256 || (dirty & 0x200) != 0 && composer.changedInstance(viewModel))
                    | composer.changedInstance(screenState);
            Object rememberedVideoDialog = composer.rememberedValue();
            if (videoDialogInvalid || rememberedVideoDialog == empty) {
                rememberedVideoDialog = new DialogHandler(viewModel, screenState, context, showOverlayGuide, 1);
                composer.updateRememberedValue(rememberedVideoDialog);
            }
            Action2 videoDialogHandler = (Action2) rememberedVideoDialog;
            VideoActions videoActions = new VideoActions(onBack, videoDialogHandler);
            boolean aboutInvalid = composer.changedInstance(context);
            Object rememberedAbout = composer.rememberedValue();
            if (aboutInvalid || rememberedAbout == empty) {
                rememberedAbout = new ContextAction(context, 2);
                composer.updateRememberedValue(rememberedAbout);
            }
            Action0 aboutAction = (Action0) rememberedAbout;
            AboutActions aboutActions = new AboutActions(onBack, aboutAction, onOpenLicenses);
            // The flags passed to SettingsScreen take the isRecording slot directly and the
            // showBanner and onBannerClick slots shifted down from dirty, with 8 set in the first
            // slot.
            int shifted = dirty >> 12;
            SettingsUi.SettingsScreen(screenState, isRecording, events, showBanner, onBannerClick, settingsActions,
                    audioActions, floatingActions, permissionActions, backupActions, supportActions, navigationActions,
                    videoActions, aboutActions, null, composer, 8 | dirty & 0x70 | shifted & 0x1c00 | shifted & 0xe000);
            // The overlay guide dialog is composed on every run and receives its visibility as an
            // argument, while the background restriction dialog is composed only while its flag is
            // true.
            boolean guideVisible = (Boolean) showOverlayGuide.getValue();
            Object rememberedDismissGuide = composer.rememberedValue();
            if (rememberedDismissGuide == empty) {
                rememberedDismissGuide = new StateToggle(16, showOverlayGuide);
                composer.updateRememberedValue(rememberedDismissGuide);
            }
            Action0 dismissGuide = (Action0) rememberedDismissGuide;
            Object rememberedConfirmGuide = composer.rememberedValue();
            if (rememberedConfirmGuide == empty) {
                rememberedConfirmGuide = new StateToggle(17, showOverlayGuide);
                composer.updateRememberedValue(rememberedConfirmGuide);
            }
            PermissionDialogs.OverlayPermissionDialog(guideVisible, dismissGuide, (Action0) rememberedConfirmGuide,
                    composer, 432);
            if ((Boolean) showBackgroundDialog.getValue()) {
                // Distinct replace-group keys for the shown and hidden cases keep the remembered
                // values of one branch from being matched against the other.
                composer.startReplaceGroup(496419681);
                boolean backgroundRestricted = ((PermissionStatus) permissionView.getValue()).backgroundRestricted;
                Object rememberedDismissBackground = composer.rememberedValue();
                if (rememberedDismissBackground == empty) {
                    rememberedDismissBackground = new StateToggle(18, showBackgroundDialog);
                    composer.updateRememberedValue(rememberedDismissBackground);
                }
                Action0 dismissBackgroundDialog = (Action0) rememberedDismissBackground;
                boolean openSettingsInvalid = composer.changedInstance(context);
                Object rememberedOpenSettings = composer.rememberedValue();
                if (openSettingsInvalid || rememberedOpenSettings == empty) {
                    rememberedOpenSettings = new ContextHandler(context, showBackgroundDialog, 0);
                    composer.updateRememberedValue(rememberedOpenSettings);
                }
                NodeUtils.BackgroundRestrictionDialog(backgroundRestricted, dismissBackgroundDialog,
                        (Action0) rememberedOpenSettings, composer, 48);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(497120250);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsRouteRestart(section, isRecording, viewModel, appearance, displayPrefs, premium,
                    onUpgrade, showBanner, onBannerClick, onSettingChanged, onNavigate, onBack, onOpenLicenses,
                    onRequirePremium, onOpenLanguage, onOpenFaq, onOpenFeedback, onOpenPrivacy, onOpenTerms, onOpenAbout,
                    onThemeChange, onShare, onRate, onExport, changed, changed1);
        }
    }

    /**
     * Delegates to rememberCachedValue with a copy of inputs and the automatic saver. The flag
     * word moves the caller's init slot into the 0x1c00 position and leaves the 0x70 saver slot
     * empty, so rememberCachedValue compares the saver by instance.
     */
    public static final Object rememberSavedValue(Object[] inputs, Action0 init, UiComposer composer, int changed) {
        return rememberCachedValue(Arrays.copyOf(inputs, inputs.length), CommonDefaults.AUTO_SAVER, init, composer,
                changed << 6 & 0x1c00 | 0x180);
    }

    /**
     * Runs onGranted at once when no overlay is needed or the overlay permission is already
     * granted; otherwise sets the guide flag so the overlay permission guide is shown, logs that,
     * and does not call onGranted.
     */
    public static void requestOverlayPermission(Context context, MutableObservable showOverlayPermissionGuide,
                                                boolean requiresOverlay, Action0 onGranted) {
        if (!requiresOverlay) {
            onGranted.invoke();
            return;
        }
        if (Settings.canDrawOverlays(context)) {
            onGranted.invoke();
        } else {
            showOverlayPermissionGuide.setValue(Boolean.TRUE);
            AppLog.info("SettingsRoute", "overlayPermissionGuide: shown");
        }
    }

    /**
     * Remembers a value that can survive state saving. On first composition a value restored from
     * the registry under the key is used when present, else init's result, and value, saver,
     * registry, key and inputs are kept in a SaveableHolder. On later runs the held value is
     * returned only while inputs stay equal element by element; otherwise init runs again. A
     * SaveableRegisterEffect, rebuilt whenever a captured piece changes, runs as a side effect
     * after composition.
     */
    public static final Object rememberCachedValue(Object[] inputs, StateSaver saver, Action0 init, UiComposer composer,
                                                   int changed) {
        long keyHash = composer.compoundKeyHash;
        // The key is the compound key hash in base 36, digits then lower-case letters, with a
        // minus sign for negative hashes; checkRadix validates the radix first.
        SettingsUi.checkRadix(36);
        String key = Long.toString(keyHash, 36);
        SaveableRegistry registry = (SaveableRegistry) composer.consume(SaveableLocals.REGISTRY);
        Object remembered = composer.rememberedValue();
        Object value = null;
        EmptyMarker empty = ComposerConstants.EMPTY;
        if (remembered == empty) {
            Object restored;
            Object restoredValue;
            // A null registry, no entry for the key or a null restored result all fall back to
            // init.
            if (registry != null && (restored = registry.consumeRestored(key)) != null) {
                restoredValue = saver.restore(restored);
            } else {
                restoredValue = null;
            }
            Object initial = restoredValue == null ? init.invoke() : restoredValue;
            SaveableHolder created = new SaveableHolder(saver, registry, key, initial, inputs);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        SaveableHolder holder = (SaveableHolder) remembered;
        // Arrays.equals compares element by element with equals, so new arrays with equal contents
        // keep the value; a changed input, such as another URI, yields init's fresh value instead.
        if (Arrays.equals(inputs, holder.inputs)) {
            value = holder.value;
        }
        // A null held value cannot be told apart from no value and also falls back to init.
        if (value == null) {
            value = init.invoke();
        }
        // Non-short-circuit | makes every changed and changedInstance call run on each pass, so
        // each compared value is recorded in its slot every time.
        boolean invalid = composer.changedInstance(holder)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changedInstance(saver) || (changed & 0x30) == 32)
                | composer.changedInstance(registry) | composer.changed(key) | composer.changedInstance(value)
                | composer.changedInstance(inputs);
        Object rememberedEffect = composer.rememberedValue();
        if (invalid || rememberedEffect == empty) {
            SaveableRegisterEffect effect = new SaveableRegisterEffect(holder, saver, registry, key, value, inputs, 0);
            composer.updateRememberedValue(effect);
            rememberedEffect = effect;
        }
        UiSupport.sideEffect((Action0) rememberedEffect, composer);
        return value;
    }

    /**
     * Lays out a row for segmented buttons: full width, at least 40 high, sized to the minimum
     * intrinsic height of its content, with children centred vertically. spacing is replaced by
     * SegmentDefaults.BORDER_WIDTH whenever the body runs, and that value goes into the restart
     * object. content is called with one WeightedRowScope remembered for the life of the row.
     */
    public static final void SegmentedButtonRow(UiModifier modifier, float spacing, ComposableBlock content,
                                                UiComposer composer, int changed) {
        composer.startRestartGroup(2041406825);
        // 0x30 sets the spacing slot to 6, so only modifier is compared.
        int dirty = ((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | 0x30;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            spacing = SegmentDefaults.BORDER_WIDTH;
            UiModifier rowModifier = NodeUtils.intrinsicHeight(
                    SizeModifiers.minSizeDefault(ComposeHelpers.fillMaxWidth(modifier), 0.0F, 40.0F, 1), IntrinsicMode.Min);
            // Negative spacing makes neighbouring segments share their borders
            RowPolicy policy = RowPolicies.policy(new SpacedArrangement(-spacing, true, new Checks(6)),
                    Alignments.VERTICAL_CENTER, composer, 48);
            int keyHash = StateHelpers.compositeKeyHash(composer);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = UiBuilders.materializeModifier(composer, rowModifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            KeyHashSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeInline.applyCompositeKey(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == ComposerConstants.EMPTY) {
                rememberedScope = new WeightedRowScope();
                composer.updateRememberedValue(rememberedScope);
            }
            content.invoke((WeightedRowScope) rememberedScope, composer, 54);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SegmentRowRestart(modifier, spacing, content, changed);
        }
    }

    /**
     * Same as rememberSavedValue but with a caller-supplied saver; here the caller's init slot is
     * the third, moved from 0x380 into 0x1c00.
     */
    public static final Object rememberValue(Object[] inputs, StateSaver saver, Action0 init, UiComposer composer, int changed) {
        return rememberCachedValue(Arrays.copyOf(inputs, inputs.length), saver, init, composer, changed << 3 & 0x1c00 | 0x180);
    }

    /**
     * Shows timestamp above a formatted elapsed time in a column spaced by 2. The time is clamped
     * at 0, rounded to the nearest tenth of a second and printed as mm:ss.t, or hh:mm:ss.t from
     * one hour up. isEnlarged defaults to false and alignment to start; an enlarged label draws
     * the time in the highlight colour, otherwise in the secondary text colour.
     */
    public static final void TimestampLabel(String timestamp, long timeMs, boolean isEnlarged, UiModifier modifier,
                                            HorizontalAlignment alignment, UiModifier timeModifier, UiComposer composer,
                                            int changed, int defaults) {
        composer.startRestartGroup(201327020);
        int dirty = (composer.changed(timestamp) ? 4 : 2) | changed | (composer.changedLong(timeMs) ? 32 : 16);
        int enlargedDefault = defaults & 4;
        if (enlargedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(isEnlarged) ? 256 : 128;
        }
        int dirtyAll = dirty | (composer.changed(modifier) ? 2048 : 1024);
        int alignmentDefault = defaults & 0x10;
        HorizontalAlignment currentAlignment;
        if (alignmentDefault != 0) {
            dirtyAll |= 0x6000;
            currentAlignment = alignment;
        } else if ((changed & 0x6000) == 0) {
            currentAlignment = alignment;
            dirtyAll |= composer.changed(alignment) ? 16384 : 8192;
        } else {
            currentAlignment = alignment;
        }
        // 0x12493 tests bit 0 and the low bits of slots 0 to 4; 74898, which is 0x12492, means all
        // five are unchanged and nothing is forced.
        if (composer.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (enlargedDefault != 0) {
                isEnlarged = false;
            }
            if (alignmentDefault != 0) {
                currentAlignment = Alignments.START;
            }
            ColumnPolicy policy = ColumnPolicies.policy(new SpacedArrangement(2.0F, true, new Checks(6)), currentAlignment,
                    composer, (dirtyAll >> 9 & 0xe | 0x30 | dirtyAll >> 6 & 0x380) >> 3 & 0x70 | 6);
            // Here the key hash comes from Long.hashCode of the compound key and is always
            // written, unlike the conditional update in ProvideTextContainer and
            // SegmentedButtonRow.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = UiBuilders.materializeModifier(composer, modifier);
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, boxedKeyHash);
            NodeUpdater.apply(composer, NodeSetters.SET_DEACTIVATION);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            TypeStyle bodyStyle = AppTextTokens.BODY;
            CompositionKey colorKey = ThemeLocals.COLOR_SCHEME;
            TextComponents.Text(timestamp, null, ((ColorPalette) composer.consume(colorKey)).textPrimary, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirtyAll & 0xe, 0, 131066);
            long clamped;
            // Negative times are shown as zero.
            if (timeMs < 0L) {
                clamped = 0L;
            } else {
                clamped = timeMs;
            }
            // Rounded to tenths of a second
            long tenths = clamped / 100L + (clamped % 100L >= 50L ? 1L : 0L);
            // 3,723,456 ms gives 37,234 tenths plus 1 because the remainder 56 is at least 50, so
            // 37,235; that is 3,723 seconds with fraction 5, or 1 h 2 min 3 s, printed 01:02:03.5.
            // 65,049 ms gives 650 tenths and prints 01:05.0.
            long totalSeconds = tenths / 10L;
            long fraction = tenths % 10L;
            // Hours are not wrapped at 24, while minutes and seconds stay below 60.
            long hours = totalSeconds / 3600L;
            long minutes = totalSeconds % 3600L / 60L;
            long seconds = totalSeconds % 60L;
            // String.format without a Locale uses the default format locale, so the digits follow
            // the device locale.
            String formatted = hours > 0L
                    ? String.format("%02d:%02d:%02d.%d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(fraction)},
                    4))
                    : String.format("%02d:%02d.%d",
                    Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds), Long.valueOf(fraction)}, 3));
            TypeStyle monoStyle = AppTextTokens.MONO;
            long color;
            // Each branch has its own replace group because only the non-enlarged one reads the
            // theme colour local.
            if (isEnlarged) {
                composer.startReplaceGroup(757290918);
                composer.endGroup(false);
                color = AppTextTokens.HIGHLIGHT_COLOR;
            } else {
                composer.startReplaceGroup(757354685);
                color = ((ColorPalette) composer.consume(colorKey)).textSecondary;
                composer.endGroup(false);
            }
            TextComponents.Text(formatted, timeModifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    monoStyle, composer, 48, 0, 131064);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TimestampRestart(timestamp, timeMs, isEnlarged, modifier, currentAlignment, timeModifier,
                    changed, defaults);
        }
    }

    /**
     * Runs runnable at once on the main thread, or else posts it to the main looper; Handler.post
     * returns false when the looper is exiting, and that result is passed to StateChecks.check
     * with the error text.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
            return;
        }
        StateChecks.check("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(runnable));
    }

    /**
     * Composes the trim editor for one clip. The selected range, the trim mode and a third state
     * are saveable and keyed by the clip's URI, so they survive state saving and reset for another
     * clip; the last seek time, play flag and playback position are plain remembered holders reset
     * when the URI changes. A remembered player is created for the URI, and the derived lengths
     * decide whether confirming is allowed.
     */
    public static final void VideoTrimEditor(VideoClip clip, boolean enabled, Action1 onConfirm, UiModifier modifier,
                                             UiComposer composer, int changed) {
        composer.startRestartGroup(-1626169689);
        int dirty;
        if ((changed & 6) == 0) {
            // Caller flag 0x8 selects identity comparison for clip instead of equality, the same
            // pattern used for viewModel in SettingsRoute.
            dirty = (((changed & 8) == 0 ? composer.changed(clip) : composer.changedInstance(clip)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object[] rangeInputs = new Object[1];
            String uri = clip.uri;
            rangeInputs[0] = uri;
            long duration = clip.durationMs;
            ListStateSaver rangeSaver = TrimRange.SAVER;
            // The initial range factory captures clip, so it is rebuilt when the clip slot reads
            // changed or, under the identity flag, the instance differs.
            int clipChanged = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(clip)) ? 0 : 1;
            Object rememberedInitialRange = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (clipChanged != 0 || rememberedInitialRange == empty) {
                rememberedInitialRange = new InitialRangeFactory(clip, 2);
                composer.updateRememberedValue(rememberedInitialRange);
            }
            Action0 initialRange = (Action0) rememberedInitialRange;
            Object[] rangeKeys = Arrays.copyOf(rangeInputs, 1);
            SaveLambda save = new SaveLambda(1, rangeSaver);
            RestoreLambda restore = new RestoreLambda(25, rangeSaver);
            // The range is saved through a ListStateSaver built from TrimRange.SAVER's save and
            // restore lambdas, and only the URI is passed as input, so the clip's duration alone
            // never resets the range.
            MutableObservable range = (MutableObservable) rememberCachedValue(rangeKeys,
                    new ListStateSaver(0, save, restore), initialRange, composer, 384);
            Object[] modeInputs = {uri};
            Object rememberedModeFactory = composer.rememberedValue();
            if (rememberedModeFactory == empty) {
                rememberedModeFactory = new InitialStateFactory(22);
                composer.updateRememberedValue(rememberedModeFactory);
            }
            MutableObservable mode = (MutableObservable) rememberSavedValue(modeInputs, (Action0) rememberedModeFactory,
                    composer, 48);
            Object[] extraInputs = {uri};
            Object rememberedExtraFactory = composer.rememberedValue();
            if (rememberedExtraFactory == empty) {
                rememberedExtraFactory = new InitialStateFactory(23);
                composer.updateRememberedValue(rememberedExtraFactory);
            }
            MutableObservable extraState = (MutableObservable) rememberSavedValue(extraInputs,
                    (Action0) rememberedExtraFactory, composer, 48);
            boolean uriChanged = composer.changed(uri);
            Object rememberedLastSeek = composer.rememberedValue();
            // Each holder has its own changed(uri) call because every comparison takes its own
            // slot; all three are replaced together when the URI changes.
            if (uriChanged || rememberedLastSeek == empty) {
                rememberedLastSeek = new LongHolder(0L);
                composer.updateRememberedValue(rememberedLastSeek);
            }
            LongHolder lastSeekTime = (LongHolder) rememberedLastSeek;
            boolean uriChangedForPlaying = composer.changed(uri);
            Object rememberedPlaying = composer.rememberedValue();
            if (uriChangedForPlaying || rememberedPlaying == empty) {
                rememberedPlaying = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPlaying);
            }
            MutableObservable isPlaying = (MutableObservable) rememberedPlaying;
            boolean uriChangedForPosition = composer.changed(uri);
            Object rememberedPosition = composer.rememberedValue();
            if (uriChangedForPosition || rememberedPosition == empty) {
                rememberedPosition = new LongHolder(0L);
                composer.updateRememberedValue(rememberedPosition);
            }
            LongHolder playbackPosition = (LongHolder) rememberedPosition;
            ExoPlayer player = PlayerFactory.rememberPlayer(0, 2, composer, uri);
            long start = ((TrimRange) range.getValue()).start;
            long end = ((TrimRange) range.getValue()).end;
            long selectedLength = end - start;
            // Mode ordinal 0 keeps the selection, so the output length is the selected length;
            // ordinal 1 cuts the selection out, so the output is the rest of the clip. Duration
            // 10,000 ms and range 2,000 to 9,500 give a selection of 7,500 and, in ordinal 1, an
            // output of 2,500.
            int modeOrdinal = ((TrimMode) mode.getValue()).ordinal();
            long resultLength;
            if (modeOrdinal != 0) {
                if (modeOrdinal != 1) {
                    BranchFailure.noWhenBranchMatched();
                    return;
                }
                resultLength = duration - selectedLength;
            } else {
                resultLength = selectedLength;
            }
            boolean lengthValid;
            // Both the selection and the output must last at least 1,000 ms; with range 0 to 9,500
            // in ordinal 1 the output is 500 ms, so lengthValid is false.
            if (selectedLength >= 1000L && resultLength >= 1000L) {
                lengthValid = true;
            } else {
                lengthValid = false;
            }
            // The clip counts as modified when the removal mode is chosen or the range no longer
            // spans the whole duration.
            boolean modified = (TrimMode) mode.getValue() == TrimMode.REMOVE_SELECTION || start > 0L || end < duration;
            Containers.PaddedColumn(modifier, 8.0F, 0.0F,
                    ComposableBlocks.remember(1773145713, new TrimEditorContent(player, start, end, clip, enabled, range,
                            isPlaying, playbackPosition, lastSeekTime, lengthValid, modified, onConfirm, mode, extraState,
                            selectedLength), composer), composer,
                    dirty >> 9 & 0xe | 0xc30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new VideoTrimRestart(clip, enabled, onConfirm, modifier, changed, 3);
        }
    }

    /**
     * Multiplies two longs, returning Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping on
     * overflow. The leading-zero sum counts the redundant sign bits of both numbers: above 65 the
     * product surely fits, below 64 it surely does not, and in between it is computed and checked
     * by dividing back. 3 times 5 gives 62 + 0 + 61 + 0 = 123, so 15 returns at once; 2^32 times
     * 2^32 gives 62 and returns Long.MAX_VALUE.
     */
    public static long saturatedMultiply(long x, long y) {
        int leadingZeros = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x)
                + Long.numberOfLeadingZeros(y) + Long.numberOfLeadingZeros(~y);
        if (leadingZeros > 65) {
            return x * y;
        }

        // Long.MAX_VALUE when the signs agree, Long.MIN_VALUE otherwise
        long limit = ((x ^ y) >>> 63) + Long.MAX_VALUE;
        // Long.MIN_VALUE times a negative x wraps to a value that still passes the division check,
        // as MIN_VALUE * -1 divided by -1 gives MIN_VALUE back, so that pair saturates directly.
        if (((leadingZeros < 64 ? 1 : 0) | (y == Long.MIN_VALUE ? 1 : 0) & (x < 0L ? 1 : 0)) == 0) {
            long result = x * y;
            // x == 0 is tested first so the division cannot divide by zero; a quotient equal to y
            // shows no bits were lost.
            if (x == 0L || result / x == y) {
                return result;
            }
        }

        return limit;
    }

    /**
     * Pauses playback and seeks to positionMs. With throttle set, a request within 100 ms of the
     * last performed seek on the uptime clock is dropped after the pause, so repeated calls issue
     * at most one seek per 100 ms; lastSeekTime changes only when a seek is performed.
     */
    public static final void seekPlayerTo(ExoPlayer player, LongHolder lastSeekTime, long positionMs, boolean throttle) {
        player.pause();
        long now = SystemClock.uptimeMillis();
        if (throttle && now - lastSeekTime.get() < 100L) {
            return;
        }

        lastSeekTime.set(now);
        player.seekTo(positionMs);
    }

    /**
     * Searches the siblings of focusedChild under root, which must be in the active-parent state,
     * along one dimension. Direction 1 walks forward past the focused child with searchFocusChain;
     * direction 2 walks backward with dispatchFocusSearch; any other direction is reported as an
     * illegal state. When the backward walk finds nothing and root can take focus, root itself is
     * offered to f, but only if some focus target exists among its ancestors.
     */
    public static final boolean searchFocusAncestors(FocusTargetNode root, FocusTargetNode focusedChild, int direction,
                                                     FocusAction f) {
        if (root.getFocusState() != FocusStateKind.ActiveParent) {
            Checks.throwIllegalState("This function should only be used within a parent that has focus.");
            return false;
        }
        Object[] children = new FocusTargetNode[16];
        if (!root.node.isAttached) {
            InlineChecks.fail("visitChildren called on an unattached node");
        }
        NodeVector stack = new NodeVector(new ModifierNode[16]);
        ModifierNode self = root.node;
        ModifierNode child = self.child;
        if (child == null) {
            NodeUtils.addChildNodes(stack, self);
        } else {
            stack.add(child);
        }
        int count = 0;
        while (true) {
            int size = stack.size;
            if (size == 0) {
                break;
            }
            size--;
            ModifierNode node = (ModifierNode) stack.removeAt(size);
            if ((node.aggregateChildKindSet & 0x400) == 0) {
                NodeUtils.addChildNodes(stack, node);
                continue;
            }
            for (; node != null; node = node.child) {
                if ((node.kindSet & 0x400) != 0) {
                    NodeVector delegates = null;
                    while (node != null) {
                        if (node instanceof FocusTargetNode) {
                            FocusTargetNode target = (FocusTargetNode) node;
                            int newCount = count + 1;
                            if (children.length < newCount) {
                                int length = children.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(children, 0, grown, 0, length);
                                children = grown;
                            }
                            children[count] = target;
                            count = newCount;
                        } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingModifierNode) {
                            ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 0x400) != 0) {
                                    if (++matches == 1) {
                                        node = delegate;
                                    } else {
                                        if (delegates == null) {
                                            delegates = new NodeVector(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            delegates.add(node);
                                            node = null;
                                        }
                                        delegates.add(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        node = NodeUtils.popOrNull(delegates);
                    }
                    break;
                }
            }
        }
        Arrays.sort(children, 0, count, FocusOrder.COMPARATOR);
        if (direction != 1) {
            if (direction != 2) {
                Checks.throwIllegalState("This function should only be used for 1-D focus search");
                return false;
            }
            // rangeUntil(0, count) covers every collected index; with no children it is 0 to -1,
            // so first exceeds the last index and nothing is visited.
            IntStepRange indices = rangeUntil(0, count);
            int first = indices.first;
            int index = indices.last;
            if (first <= index) {
                boolean passedFocused = false;
                while (true) {
                    // The flag is tested before the match below, so the focused child itself is
                    // never searched; only those after it in this walk order are.
                    if (passedFocused) {
                        FocusTargetNode target = (FocusTargetNode) children[index];
                        if (UiSupport.isEligibleForFocusSearch(target) && dispatchFocusSearch(target, f)) {
                            return true;
                        }
                    }
                    // focusedChild is found with Equality.areEqual; if it is not among the
                    // collected children, no sibling is searched at all.
                    if (Equality.areEqual(children[index], focusedChild)) {
                        passedFocused = true;
                    }
                    if (index == first) {
                        break;
                    }
                    index--;
                }
            }
        } else {
            IntStepRange indices = rangeUntil(0, count);
            int index = indices.first;
            int last = indices.last;
            if (index <= last) {
                boolean passedFocused = false;
                while (true) {
                    if (passedFocused) {
                        FocusTargetNode target = (FocusTargetNode) children[index];
                        if (UiSupport.isEligibleForFocusSearch(target) && searchFocusChain(target, f)) {
                            return true;
                        }
                    }
                    if (Equality.areEqual(children[index], focusedChild)) {
                        passedFocused = true;
                    }
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
        }
        // The backward search ends at the parent: root is offered to f after its children,
        // matching the order dispatchFocusSearch uses.
        if (direction != 1 && root.getFocusProperties().canFocus) {
            if (!root.node.isAttached) {
                InlineChecks.fail("visitAncestors called on an unattached node");
            }
            ModifierNode found = null;
            // The ancestor walk starts at root's parent within its own chain and then climbs
            // layout node by layout node, starting each time from the parent's chain tail.
            ModifierNode ancestor = root.node.parent;
            UiLayoutNode layoutNode = NodeUtils.requireLayoutNode(root);
            search:
            while (layoutNode != null) {
                // A layout node whose chain carries no focus kind bit is passed over as a whole.
                if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                    for (; ancestor != null; ancestor = ancestor.parent) {
                        if ((ancestor.kindSet & 0x400) != 0) {
                            ModifierNode current = ancestor;
                            NodeVector delegates = null;
                            while (current != null) {
                                if (current instanceof FocusTargetNode) {
                                    // The labelled break leaves both loops at the first focus
                                    // target among the ancestors; delegating nodes are expanded as
                                    // in the child walks.
                                    found = current;
                                    break search;
                                }
                                if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingModifierNode) {
                                    ModifierNode delegate = ((DelegatingModifierNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x400) != 0) {
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (delegates == null) {
                                                    delegates = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (current != null) {
                                                    delegates.add(current);
                                                    current = null;
                                                }
                                                delegates.add(delegate);
                                            }
                                        }
                                    }
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                current = NodeUtils.popOrNull(delegates);
                            }
                        }
                    }
                }
                layoutNode = layoutNode.parentNode();
                if (layoutNode != null) {
                    NodeChain chain = layoutNode.nodes;
                    if (chain != null) {
                        ancestor = (TailNode) chain.tail;
                        continue;
                    }
                }
                ancestor = null;
            }
            // Without a focus target above root the search ends with false and f is never called.
            if (found == null) {
                return false;
            }
            return (Boolean) f.invoke(root);
        }
        return false;
    }

    /**
     * Shows the trim screen inside UiSupport.TitledScreen with the trim title, bar state and back
     * action; its content is built from clip, onBack and onShare. The modifier argument is not
     * used while composing; the screen is tagged screen_video_trim, and after a composing pass the
     * restart object receives ModifierRoot.INSTANCE as its modifier.
     */
    public static final void TrimRoute(String videoUri, VideoClip clip, ScreenBarState barState, Action1 onShare,
                                       Action0 onBack, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(787836175);
        int dirty = changed | (composer.changed(clip) ? 32 : 16) | (composer.changed(barState) ? 256 : 128)
                | (composer.changedInstance(onShare) ? 2048 : 1024) | (composer.changedInstance(onBack) ? 16384 : 8192)
                | 0x30000;
        UiModifier currentModifier;
        // 0x12491 tests bit 0 and the low bits of slots 1 to 5; 74896, which is 0x12490, is the
        // value when nothing is forced and those slots read unchanged. videoUri's slot 0 is not
        // tested.
        if (composer.shouldExecute(dirty & 1, (0x12491 & dirty) != 74896)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier taggedModifier = NodeUtils.testTag(root, "screen_video_trim");
            ComposableBlock content = ComposableBlocks.remember(540049623,
                    new TrimScreenContent(clip, onBack, onShare, 4), composer);
            int shifted = dirty >> 6;
            UiSupport.TitledScreen(barState, R.string.video_trim_title, onBack, taggedModifier, null, content, composer,
                    0x30000 | shifted & 0xe | shifted & 0x380);
            currentModifier = root;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TrimRouteRestart(videoUri, clip, barState, onShare, onBack, currentModifier, changed, 4);
        }
    }

    /**
     * Writes each list entry as a codec-specific data buffer, one key per index from 0 upward, the
     * layout that fromMediaFormat reads back. The buffers wrap the list's byte arrays without
     * copying, and every element must be a byte[] or the cast fails.
     */
    public static void setCodecSpecificData(MediaFormat format, List list) {
        for (int index = 0; index < list.size(); index++) {
            format.setByteBuffer(Concat.withInt(index, "csd-"), ByteBuffer.wrap((byte[]) list.get(index)));
        }
    }

    /**
     * Builds an intent for this app's details page in system settings, identified by a package:
     * URI made from the context's package name.
     */
    public static final Intent buildAppSettingsIntent(Context context) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Objects.requireNonNull(Uri.parse("package:" + context.getPackageName())));
    }

    /**
     * Formats value as its class name, an at sign and its identity hash in lower-case hex padded
     * to at least seven digits. Anonymous classes have an empty simple name, so their full binary
     * name is used instead. An instance of a class Foo with identity hash 0x1a2b gives
     * Foo@0001a2b.
     */
    public static final String objectIdentityString(Object value) {
        String name = value.getClass().isAnonymousClass() ? value.getClass().getName() : value.getClass().getSimpleName();
        return new StringBuilder(name).append('@')
                .append(String.format("%07x",
                        Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(value))}, 1))).toString();
    }

    /**
     * Backward focus search with the same state ordinals as searchFocusChain, but children are
     * tried before the node and siblings before the focused child. With an active child in ordinal
     * 1, the search goes deeper first, then to earlier siblings through searchFocusSiblings with
     * direction 2, and last to the active child itself when it can take focus.
     */
    public static final boolean dispatchFocusSearch(FocusTargetNode node, FocusAction f) {
        switch (node.getFocusState().ordinal()) {
            case 0:
            case 2:
                return visitChildrenForFocus(node, f);
            case 1:
                FocusTargetNode activeChild = UiSupport.findActiveFocusNode(node);
                if (activeChild != null) {
                    // An active child in ordinal 0 or 2 has no active child of its own, so only
                    // its earlier siblings are searched; ordinal 3 under an active parent is an
                    // inconsistent tree and is reported.
                    switch (activeChild.getFocusState().ordinal()) {
                        case 0:
                        case 2:
                            return searchFocusSiblings(node, activeChild, 2, f);
                        case 1:
                            return dispatchFocusSearch(activeChild, f) || searchFocusSiblings(node, activeChild, 2, f)
                                    || activeChild.getFocusProperties().canFocus && (Boolean) f.invoke(activeChild);
                        case 3:
                            Checks.throwIllegalState("ActiveParent must have a focusedChild");
                            return false;
                        default:
                            BranchFailure.noWhenBranchMatched();
                            return false;
                    }
                }
                Checks.throwIllegalState("ActiveParent must have a focusedChild");
                return false;
            case 3:
                // In ordinal 3 the children are tried first and the node itself last, the reverse
                // of searchFocusChain.
                return visitChildrenForFocus(node, f)
                        || (node.getFocusProperties().canFocus ? ((Boolean) f.invoke(node)).booleanValue() : false);
            default:
                BranchFailure.noWhenBranchMatched();
                return false;
        }
    }

    public static final FlowSource createEffectFlow(Action0 callback) {
        EffectBlock block = new EffectBlock(callback, null, 10);
        return new FlowSource(2, block);
    }

    /**
     * True only for an unconsumed change that went from not pressed to pressed in this event.
     */
    public static final boolean isNewlyPressed(PointerChange change) {
        return !change.isConsumed() && !change.previousPressed && change.pressed;
    }

    /**
     * Re-steps range with the size of step while keeping its direction: a range whose step is zero
     * or negative gets -step. A descending range from 10 to 0 with step -1 and step 3 becomes
     * first 10, last 0, step -3. A step of zero or below throws IllegalArgumentException.
     */
    public static IntStepRange stepRange(int step, IntSpan range) {
        boolean positive = step > 0;
        Integer boxedStep = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int first = range.first;
        int last = range.last;
        int newStep = range.step <= 0 ? -step : step;
        return new IntStepRange(first, last, newStep);
    }

    /**
     * Same press test as isNewlyPressed, but a consumed change still counts.
     */
    public static final boolean isNewlyPressedIgnoringConsumed(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * Returns start up to but not including endExclusive as an inclusive span ending at
     * endExclusive - 1, so rangeUntil(0, 5) is 0 to 4 and rangeUntil(3, 3) is 3 to 2, which is
     * empty. An end of Integer.MIN_VALUE would underflow on the subtraction, so that case returns
     * IntSpan.EMPTY.
     */
    public static IntSpan rangeUntil(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            IntSpan empty = IntSpan.EMPTY;
            return IntSpan.EMPTY;
        }
        return new IntSpan(start, endExclusive - 1, 1);
    }

    /**
     * True only for an unconsumed change that went from pressed to released in this event.
     */
    public static final boolean isNewlyReleased(PointerChange change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    /**
     * Appends part, with a plus sign before it unless builder is empty; adding A and then B gives
     * A+B.
     */
    public static final void appendWithSeparator(String part, StringBuilder builder) {
        if (builder.length() > 0) {
            builder.append('+');
        }

        builder.append(part);
    }

    /**
     * Same release test as isNewlyReleased, but a consumed change still counts.
     */
    public static final boolean isNewlyReleasedIgnoringConsumed(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * Passes isOnMainThread to StateChecks.check together with the message used when it is false.
     */
    public static void assertMainThread() {
        StateChecks.check("Not in application's main thread", isOnMainThread());
    }

    /**
     * Adds two longs and throws ArithmeticException on overflow, naming both operands in the
     * message. Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; the operands share a sign but left and
     * the sum do not, so it throws.
     */
    public static long checkedAdd(long left, long right) {
        long sum = left + right;
        // Overflow only when both operands share a sign that the sum does not
        if ((((left ^ right) < 0L ? 1 : 0) | ((left ^ sum) >= 0L ? 1 : 0)) == 0) {
            throw new ArithmeticException(
                    ConcatFormat.appendLongAndSuffix(Concat.builderWithLong("overflow: checkedAdd(", left, ", "), ")", right));
        }
        return sum;
    }

    /**
     * Clamps value into minimum to maximum; an inverted range throws with both bounds in the
     * message, and equal bounds return that bound. 7.5 in 0 to 5 gives 5. A NaN value fails both
     * comparisons and is returned unchanged.
     */
    public static double coerceInDouble(double value, double minimum, double maximum) {
        if (minimum > maximum) {
            StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            message.append(maximum);
            message.append(" is less than minimum ");
            message.append(minimum);
            message.append('.');
            throw new IllegalArgumentException(message.toString());
        } else {
            return value < minimum ? minimum : (value > maximum ? maximum : value);
        }
    }

    /**
     * Float version under the same rules; coerceInFloat(-1, 0, 1) gives 0.
     */
    public static float coerceInFloat(float value, float minimum, float maximum) {
        if (minimum > maximum) {
            StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            message.append(maximum);
            message.append(" is less than minimum ");
            message.append(minimum);
            message.append('.');
            throw new IllegalArgumentException(message.toString());
        } else {
            return value < minimum ? minimum : (value > maximum ? maximum : value);
        }
    }

    /**
     * Int version under the same rules; coerceInInt(12, 0, 10) gives 10.
     */
    public static int coerceInInt(int value, int minimum, int maximum) {
        if (minimum > maximum) {
            StringBuilder message = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            message.append(maximum);
            message.append(" is less than minimum ");
            message.append(minimum);
            message.append('.');
            throw new IllegalArgumentException(message.toString());
        } else {
            return value < minimum ? minimum : (value > maximum ? maximum : value);
        }
    }

    /**
     * Clamps into an inclusive IntSpan and throws for an empty span such as rangeUntil(3, 3);
     * value 9 in 0 to 4 gives 4.
     */
    public static int coerceInIntRange(int value, IntSpan range) {
        int last = range.last;
        int first = range.first;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (value < first) {
            return first;
        }
        return value > last ? last : value;
    }

    /**
     * Long version with the same inverted-range check and the message built through
     * Concat.builderWithLong.
     */
    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException(Concat.builderWithLong("Cannot coerce value to an empty range: maximum ",
                    maximum, " is less than minimum ").append(minimum).append('.').toString());
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    /**
     * Clamps a comparable against a float range using FloatRange.lessThanOrEquals in both
     * directions, so a value moves only when it lies strictly below start or strictly above end,
     * and then becomes a boxed Float bound. Any other value is returned as the same object, and an
     * empty range throws.
     */
    public static Comparable coerceInComparable(Comparable value, FloatRange range) {
        float end = range.endInclusive;
        float start = range.start;
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        if (FloatRange.lessThanOrEquals(value, start) && !FloatRange.lessThanOrEquals(start, value)) {
            return start;
        }
        return FloatRange.lessThanOrEquals(Float.valueOf(end), value) && !FloatRange.lessThanOrEquals(value, Float.valueOf(end))
                ? Float.valueOf(end) : value;
    }
}
