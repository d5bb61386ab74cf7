/*
 * Loads mono 16-bit PCM WAV voice preview samples. There are two bundled raw resources, cached per
 * source, and one user sample kept in the no-backup files directory, read once and then cached.
 * getSample picks the source under a shared lock. replaceUser writes a new user WAV atomically and
 * updates the cache after the write commits. parseWav validates the header and chunks, and it
 * reports and returns null for anything that is not mono PCM16.
 */
package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import com.garlerix.screen.record.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;

public final class VoiceSampleStore {

    public final Context context;
    /**
     * Guards bundledSamples and both user sample fields. getSample holds it for the whole lookup,
     * and replaceUser holds it for its cache update.
     */
    public final Object lock;
    /**
     * Kept apart from userSample so that a missing or invalid user file, cached as null, is not
     * read again on each request.
     */
    public boolean userSampleLoaded;
    public VoiceSample userSample;
    public final LinkedHashMap<SampleSource, VoiceSample> bundledSamples;

    public VoiceSampleStore(Context context) {
        this.context = context;
        this.lock = new Object();
        this.bundledSamples = new LinkedHashMap<>();
    }

    /**
     * Ordinals 0 and 1 are bundled and cached after their first load, ordinal 2 is the user
     * sample, and any other ordinal throws. File reads also run under the lock, so concurrent
     * callers do not load twice.
     */
    public final VoiceSample getSample(SampleSource source) {
        VoiceSample sample;

        synchronized (lock) {
            switch (source.ordinal()) {
                case 0, 1 -> {
                    sample = this.bundledSamples.get(source);
                    // A null parse result is stored but reads back as absent, so that source is
                    // parsed again on the next call.
                    if (sample == null) {
                        VoiceSample voiceSample = loadBundled(source);
                        this.bundledSamples.put(source, voiceSample);
                        sample = voiceSample;
                    }
                }
                case 2 -> sample = loadUser();
                default -> {
                    throw new UnknownSourceException();
                }
            }
        }
        return sample;
    }

    public final void replaceUser(VoiceSample sample) throws IOException {
        if (sample.channels != 1) {
            ErrorReporter.reportError("Voice preview samples must be mono.");
            return;
        }

        // The directory is created on demand. If it cannot be made, a warning is logged and
        // nothing is written or cached.
        File directory = new File(this.context.getNoBackupFilesDir(), "voice-preview");
        if (!directory.exists() && !directory.mkdirs()) {
            ErrorReporter.reportWarning("Could not create the voice preview directory.");
            return;
        }

        AtomicFile atomicFile = new AtomicFile(new File(directory, "user-sample.wav"));
        int byteRate = sample.sampleRate * sample.channels * 2;
        byte[] rawData = sample.data;

        // Forty-four header bytes precede the data. For 1000 data bytes at 16000 Hz, the buffer is
        // 1044 bytes, the RIFF size field is 1036 and the byte rate is 16000 * 1 * 2 = 32000.
        ByteBuffer byteBuffer = ByteBuffer.allocate(rawData.length + 44).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put("RIFF".getBytes(CharsetConstants.textCharset));
        byteBuffer.putInt(rawData.length + 36);
        byteBuffer.put("WAVE".getBytes(CharsetConstants.textCharset));

        byteBuffer.put("fmt ".getBytes(CharsetConstants.textCharset));
        byteBuffer.putInt(16);
        byteBuffer.putShort((short) 1); // PCM
        byteBuffer.putShort((short) sample.channels);
        byteBuffer.putInt(sample.sampleRate);
        byteBuffer.putInt(byteRate);
        // The block align is two bytes per channel, and 16 bits per sample is fixed, so the data
        // is stored as 16-bit samples.
        byteBuffer.putShort((short) (sample.channels * 2));
        byteBuffer.putShort((short) 16);

        byteBuffer.put("data".getBytes(CharsetConstants.textCharset));
        byteBuffer.putInt(rawData.length);
        byteBuffer.put(rawData);

        byte[] array = byteBuffer.array();

        FileOutputStream fileOutputStream = null;
        try {
            // AtomicFile commits on finishWrite and restores the previous file on failWrite, so a
            // failed write keeps the old sample.
            fileOutputStream = atomicFile.startWrite();
            fileOutputStream.write(array);
            atomicFile.finishWrite(fileOutputStream);
            // The write is committed; a later failure must not roll it back.
            fileOutputStream = null;
            synchronized (lock) {
                // The cache is set only after the commit, so getSample returns the new sample
                // without reading the file back.
                this.userSample = sample;
                this.userSampleLoaded = true;
            }
            VendorSettingsHelper.logInfo("VoiceSampleStore", "replaceUser: durationMs=" + sample.durationMs() + ", sampleRate=" + sample.sampleRate);
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                atomicFile.failWrite(fileOutputStream);
            }
            VendorSettingsHelper.logErrorWithCause("VoiceSampleStore", "replaceUser: failed", th);
            throw th;
        }
    }

    public final VoiceSample loadBundled(SampleSource source) {
        int resourceId;
        // Ordinal 2 has no raw resource and yields null with a warning.
        switch (source.ordinal()) {
            case 0:
                resourceId = R.raw.voice_sample_zh;
                break;
            case 1:
                resourceId = R.raw.voice_sample_en;
                break;
            case 2:
                ErrorReporter.reportWarning("The user sample is not bundled.");
                return null;
            default:
                UnreachableUtil.fail();
                return null;
        }
        InputStream inputStream = this.context.getResources().openRawResource(resourceId);

        VoiceSample parseWav;
        try {
            try {
                // The whole resource is read into memory and parsed. On failure the stream is
                // closed with the original throwable kept primary, and an IOException is rethrown
                // unchecked.
                parseWav = parseWav(StreamUtilsKt.readAllBytes(inputStream));
            } catch (Throwable th) {
                CloseUtils.closeFinally(inputStream, th);
                throw th;
            }
            inputStream.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        long durationMs = parseWav.durationMs();
        int sampleRate = parseWav.sampleRate;
        VendorSettingsHelper.logInfo("VoiceSampleStore", "loadBundled: source=" + source + ", durationMs=" + durationMs + ", sampleRate=" + sampleRate);
        return parseWav;
    }

    /**
     * Runs under the lock when called from getSample. The result, null included, is cached after
     * the first call, so a file written by other means is noticed only after replaceUser.
     */
    public final VoiceSample loadUser() {
        if (this.userSampleLoaded) {
            return this.userSample;
        }

        VoiceSample parseWav = null;
        File file = new File(new File(this.context.getNoBackupFilesDir(), "voice-preview"), "user-sample.wav");
        if (file.isFile()) {
            byte[] readBytes;
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    long length = file.length();
                    // A length beyond Integer.MAX_VALUE cannot fit in one byte array.
                    if (length > 2147483647L) {
                        throw new OutOfMemoryError("File " + file + " is too big (" + length
                                + " bytes) to fit in memory.");
                    }
                    int size = (int) length;
                    readBytes = new byte[size];
                    int offset = 0;
                    int remaining = size;
                    // read can return fewer bytes than requested, so the loop continues until the
                    // expected length is filled or the stream ends.
                    while (remaining > 0) {
                        int read = fileInputStream.read(readBytes, offset, remaining);
                        if (read < 0) {
                            break;
                        }
                        remaining -= read;
                        offset += read;
                    }
                    // If the file shrank, the array is trimmed to the bytes read. For example,
                    // 1000 expected and 600 read gives a 600-byte array.
                    if (remaining > 0) {
                        readBytes = Arrays.copyOf(readBytes, offset);
                    } else {
                        // The file grew while reading; collect the rest.
                        int read = fileInputStream.read();
                        if (read != -1) {
                            ExposedByteArrayOutputStream extra = new ExposedByteArrayOutputStream(8193);
                            extra.write(read);
                            StreamUtilsKt.copyTo(fileInputStream, extra);
                            int totalSize = extra.size() + size;
                            // A negative total means the int sum overflowed.
                            if (totalSize < 0) {
                                throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                            }
                            byte[] extraBytes = extra.buffer();
                            readBytes = Arrays.copyOf(readBytes, totalSize);
                            ArrayCopyHelper.copyInto(size, extraBytes, 0, readBytes, extra.size());
                        }
                    }
                } catch (Throwable th) {
                    CloseUtils.closeFinally(fileInputStream, th);
                    throw th;
                }
                fileInputStream.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // A file that fails validation yields null, which is cached the same way as a missing
            // file.
            parseWav = parseWav(readBytes);
        }

        this.userSample = parseWav;
        this.userSampleLoaded = true;
        VendorSettingsHelper.logInfo("VoiceSampleStore", "loadUser: available=" + (parseWav != null) + ", durationMs=" + (parseWav != null ? parseWav.durationMs() : 0L));
        return this.userSample;
    }

    public static final VoiceSample parseWav(byte[] bytes) {
        if (bytes.length < 44) {
            ErrorReporter.reportError("The WAV sample is too short.");
            return null;
        }

        Charset charset = CharsetConstants.textCharset;
        // RIFF must sit at byte 0 and WAVE at byte 8. The RIFF size field between them is not
        // checked.
        if (!new String(bytes, 0, 4, charset).equals("RIFF") || !new String(bytes, 8, 4, charset).equals("WAVE")) {
            ErrorReporter.reportError("The voice sample is not a WAV file.");
            return null;
        }

        int offset = 12;
        int format = 0, channels = 0, sampleRate = 0, bitsPerSample = 0;
        byte[] audioData = null;

        // Chunks start at byte 12. Each has an 8-byte header, a 4-character id and a little-endian
        // size, followed by its body. The walk stops once fewer than 8 bytes remain.
        while (offset + 8 <= bytes.length) {
            String chunkId = new String(bytes, offset, 4, CharsetConstants.textCharset);
            int chunkSize = readInt32LE(bytes, offset + 4);
            int bodyStart = offset + 8;
            int bodyEnd = bodyStart + chunkSize;
            // A size of 2^31 or more reads as negative and is rejected here, as is a body that
            // runs past the end.
            if (chunkSize < 0 || bodyEnd > bytes.length) {
                ErrorReporter.reportError("The WAV sample contains an invalid chunk.");
                return null;
            }

            if (chunkId.equals("fmt ")) {
                if (!(chunkSize >= 16)) {
                    ErrorReporter.reportError("Failed requirement.");
                    return null;
                }
                format = readInt16LE(bytes, bodyStart);
                // Positions count from the chunk start: channels sit at body offset 2, sample rate
                // at 4 and bits per sample at 14.
                channels = readInt16LE(bytes, offset + 10);
                sampleRate = readInt32LE(bytes, offset + 12);
                bitsPerSample = readInt16LE(bytes, offset + 22);
            } else if (chunkId.equals("data")) {
                StreamUtilsKt.checkBounds(bodyEnd, bytes.length);
                // When several fmt or data chunks appear, the last one read wins.
                audioData = Arrays.copyOfRange(bytes, bodyStart, bodyEnd);
            }

            // Chunks are padded to an even length.
            offset = (chunkSize & 1) + bodyEnd;
        }

        // A missing fmt chunk leaves format at 0, so such a file fails here.
        if (format != 1) {
            ErrorReporter.reportError("Only PCM WAV samples are supported.");
            return null;
        }
        if (channels != 1) {
            ErrorReporter.reportError("Voice preview samples must be mono.");
            return null;
        }
        if (sampleRate <= 0) {
            ErrorReporter.reportError("The WAV sample rate is invalid.");
            return null;
        }
        if (bitsPerSample != 16) {
            ErrorReporter.reportError("Voice preview samples must be PCM16.");
            return null;
        }
        if (audioData == null) {
            ErrorReporter.reportError("The WAV sample has no audio data.");
            return null;
        }
        // The data must hold whole 16-bit samples: 1000 bytes pass, 999 fail.
        if (audioData.length == 0 || (audioData.length) % 2 != 0) {
            ErrorReporter.reportError("The WAV sample audio data is invalid.");
            return null;
        }
        return new VoiceSample(audioData, sampleRate, channels);
    }

    public static final int readInt16LE(byte[] bytes, int offset) {
        // Returns an unsigned value from 0 to 65535. For example, bytes 0x44, 0xAC give 44100.
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8);
    }

    public static final int readInt32LE(byte[] bytes, int offset) {
        // Combines four little-endian bytes into a signed int, so a set top bit yields a negative
        // value.
        return ((bytes[offset + 2] & 255) << 16) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 3] & 255) << 24);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler sees the method end.
        throw (T) thrown;
    }
}
