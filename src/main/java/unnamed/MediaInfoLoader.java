/*
 * Reads basic properties of a local media file. After checking that the file exists and is
 * non-empty, loadMediaInfo builds a df3 over the file's URI and waits on two results: track
 * groups, and the duration when estimate is true. It flattens every track format, takes the first
 * format matching wf3.k as the primary track and the first matching wf3.h as the secondary track,
 * then derives size and rotation from the primary track. toTrackInfo copies each chosen format
 * into a TrackFormatInfo.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

public final class MediaInfoLoader {

    public final Context appContext;

    public MediaInfoLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static TrackFormatInfo toTrackInfo(i42 format) {
        String language = format.o;
        String label = format.k;
        // Each byte array in r is passed through lq.y0 in list order.
        List metadata = new ArrayList<>(tk0.x(format.r, 10));
        for (byte[] bytes : (Iterable<byte[]>) format.r) {
            metadata.add(lq.y0(bytes));
        }
        int sampleRate = format.v;
        int channelCount = format.w;
        int bitrate = format.A;
        float gain = format.B;
        byte[] descriptionData = format.C;

        List csdBuffers = null;
        if (descriptionData != null) {
            // csdBuffers stays null when the format's C array is null.
            csdBuffers = lq.y0(descriptionData);
        }

        int mimeType = format.D;
        cl0 drmInit = format.E;
        TrackExtraInfo sessionKey = null;

        // TrackExtraInfo is built only when E is present. Its d bytes are converted only if
        // non-null.
        if (drmInit != null) {
            byte[] passwordBytes = drmInit.d;
            sessionKey = new TrackExtraInfo(
                    drmInit.a,
                    drmInit.b,
                    drmInit.c,
                    passwordBytes != null ? lq.y0(passwordBytes) : null,
                    drmInit.e,
                    drmInit.f);
        }

        int bitsPerSample = format.G;
        int pcmEncoding = format.H;
        int drm = format.I;
        int codecPrivateDataSize = format.J;
        int codecName = format.K;

        return new TrackFormatInfo(
                language, label, metadata,
                sampleRate, channelCount, bitrate, gain, csdBuffers, mimeType,
                sessionKey, bitsPerSample, pcmEncoding, drm, codecPrivateDataSize, codecName);
    }

    public final MediaFileInfo loadMediaInfo(File mediaFile, boolean estimate) {
        // A missing path, a directory or a zero-length file all skip loading, log a message and
        // return null.
        boolean validFile = mediaFile.isFile() && mediaFile.length() > 0L;
        if (validFile) {
            Context context = appContext;
            ua3 mediaSource = ua3.c(Uri.fromFile(mediaFile));
            Context mediaContext = null;

            if (context != null) {
                mediaContext = context.getApplicationContext();
            }

            // The check uses the application context of appContext, which must be non-null.
            bf2.z(
                    "Context must be provided if MediaSource.Factory is not set.", mediaContext != null);

            r11 extractorsFactory = new r11();
            synchronized (extractorsFactory) {
                // The field is set under the factory's own monitor.
                extractorsFactory.a = 260;
            }

            df3 dataSource = new df3(new lf3(mediaSource, new x21(mediaContext, extractorsFactory)));

            // The finally block closes dataSource on every path out of this block, including when
            // a get call throws.
            try {
                int successCode = 0;
                boolean supportsDuration = estimate;

                i1 trackFuture = dataSource.g();
                // With estimate false, no duration is requested and the duration falls back to the
                // sentinel.
                i1 durationFuture = supportsDuration ? dataSource.a() : null;

                // Each get call waits at most 10 seconds.
                w06 trackGroups = (w06) trackFuture.get(10, TimeUnit.SECONDS);

                Long durationValue = durationFuture != null
                        ? (Long) durationFuture.get(10, TimeUnit.SECONDS)
                        : null;

                // Sentinel for a missing duration.
                long duration;
                if (durationValue == null) {
                    duration = -9223372036854775807L;
                } else {
                    duration = durationValue;
                }

                a13 selectedTracks = tk0.E();
                int groupCount = trackGroups.a;

                // All formats from all groups are collected in group order and then in track order
                // before filtering.
                for (int i = 0; i < groupCount; i++) {
                    v06 group = trackGroups.a(i);
                    int trackCount = group.a;
                    for (int j = 0; j < trackCount; j++) {
                        i42 format = group.d[j];
                        selectedTracks.add(format);
                    }
                }

                a13 filteredTracks = tk0.r(selectedTracks);

                Object match = null;
                // Finds the first filtered format whose o passes wf3.k; primaryTrack is null if
                // none does.
                ListIterator iterator = filteredTracks.listIterator(0);
                while (true) {
                    if (!((yd2) iterator).hasNext()) {
                        match = null;
                        break;
                    }
                    Object candidate = ((yd2) iterator).next();
                    i42 format = (i42) candidate;
                    if (wf3.k(format.o)) {
                        match = candidate;
                        break;
                    }
                }

                i42 primaryTrack = (i42) match;

                // match is reassigned on each step, so it is reset to null when the list runs out
                // without a hit.
                ListIterator secondIterator = filteredTracks.listIterator(0);
                while (true) {
                    if (!((yd2) secondIterator).hasNext()) {
                        match = null;
                        break;
                    }
                    match = ((yd2) secondIterator).next();
                    i42 format = (i42) match;
                    if (wf3.h(format.o)) {
                        break;
                    }
                }

                i42 secondaryTrack = (i42) match;

                boolean hasVideo = primaryTrack != null;
                boolean hasAudio = secondaryTrack != null;

                // The value is divided by 1000, so 65000 becomes 65; the sentinel gives 0.
                long durationSeconds = duration != -9223372036854775807L ? duration / 1000L : 0L;

                // A value of -1 for v or w means it is not known, and 0 is reported instead.
                int width = primaryTrack != null && primaryTrack.v != -1
                        ? primaryTrack.v
                        : 0;

                int height = primaryTrack != null && primaryTrack.w != -1
                        ? primaryTrack.w
                        : 0;

                Integer rotation = primaryTrack != null
                        ? primaryTrack.h
                        : null;

                // h is used first and i only when h is -1; with h = -1 and i = 90 the reported
                // value is 90, and with both -1 it stays 0.
                if (rotation != null && rotation == -1) rotation = null;

                if (rotation != null) {
                    successCode = rotation.intValue();
                } else if (primaryTrack != null) {
                    Integer fallback = primaryTrack.i;
                    if (fallback == -1) fallback = null;
                    if (fallback != null) {
                        successCode = fallback.intValue();
                    }
                }

                TrackFormatInfo videoStream = primaryTrack != null
                        ? toTrackInfo(primaryTrack)
                        : null;

                TrackFormatInfo audioStream = secondaryTrack != null
                        ? toTrackInfo(secondaryTrack)
                        : null;

                return new MediaFileInfo(
                        hasVideo, hasAudio,
                        durationSeconds, width, height, successCode,
                        videoStream, audioStream);

            } finally {
                dataSource.close();
            }
        }
        AppLog.log("Media file is empty.");
        return null;
    }
}
