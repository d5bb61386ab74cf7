/*
 * Answers display questions for camera setup: which display is the default, and what preview size
 * suits it. The display list and the preview size are each fetched once and cached in volatile
 * fields, with displayLock guarding the first fill. getPreviewSize calls computeMaxPreviewSize,
 * which reads the largest display through getDefaultDisplay. The constructor registers a
 * DisplayChangeListener tied to this instance on the main looper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class DisplayInfoHelper {
    /**
     * CameraUseCaseConfigFactory obtains its helper from this holder through getInstance.
     */
    public static final RecordingRecoveryRemuxer holder = new RecordingRecoveryRemuxer();
    /**
     * Bounds used by computeMaxPreviewSize: results with more area than 1920x1080 are clamped, and
     * displays with less area than 320x240 fall back to a model size or to 640x480.
     */
    public static final Size MAX_PREVIEW_SIZE = new Size(1920, 1080);
    public static final Size MIN_PREVIEW_SIZE = new Size(320, 240);
    public static final Size DEFAULT_PREVIEW_SIZE = new Size(640, 480);
    public static volatile DisplayInfoHelper instance = null;
    public final ExtraCroppingQuirkHolder quirkCache = new ExtraCroppingQuirkHolder(0);
    public final Object displayLock = new Object();
    public final DisplayManager displayManager;
    public final MediaTrackHelper tmpCache = new MediaTrackHelper(9);
    /**
     * Filled by getPreviewSize on its first call.
     */
    public volatile Size cachedSize;
    /**
     * Null until getDefaultDisplay first fetches the list from DisplayManager.
     */
    public volatile Display[] displays;

    public DisplayInfoHelper(Context context) {
        DisplayChangeListener listener = new DisplayChangeListener(0, this);
        Object systemService = context.getSystemService("display");
        // Throws NullPointerException if the display service is unavailable.
        systemService.getClass();
        DisplayManager displayManager = (DisplayManager) systemService;
        displayManager.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
        this.displayManager = displayManager;
    }

    public final Size computeMaxPreviewSize() {
        Map sizeByModel;
        Size size;
        Point point = new Point();
        // Measures the largest display regardless of its state, unlike the rotation lookup, which
        // prefers displays that are on.
        getDefaultDisplay(false).getRealSize(point);
        Size size2 = new Size(point.x, point.y);
        Size size3 = MIN_PREVIEW_SIZE;
        // For small screens with tmpCache.delegate set, the size comes from
        // SmallDisplaySizeQuirk.a, keyed by the upper-case Build.MODEL; otherwise 640x480 is used.
        if (SizeUtil.area(size2) < SizeUtil.area(size3)) {
            MediaTrackHelper mediaTrackHelper = this.tmpCache;
            if (mediaTrackHelper.delegate != null) {
                sizeByModel = SmallDisplaySizeQuirk.a;
                String str = Build.MODEL;
                str.getClass();
                String upperCase = str.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                Object obj = sizeByModel.get(upperCase);
                obj.getClass();
                size = (Size) obj;
            } else {
                size = null;
            }
            if (size == null) {
                size = DEFAULT_PREVIEW_SIZE;
            }
            size2 = size;
        }
        // Normalizes to landscape, so 1080x2340 becomes 2340x1080.
        if (size2.getHeight() > size2.getWidth()) {
            size2 = new Size(size2.getHeight(), size2.getWidth());
        }
        Size size4 = MAX_PREVIEW_SIZE;
        // Compared by area, not per side: 2340x1080 (2,527,200) exceeds 1920x1080 (2,073,600) and
        // is replaced.
        if (SizeUtil.area(size4) < SizeUtil.area(size2)) {
            size2 = size4;
        }
        Size size5 = null;
        this.quirkCache.getClass();
        // When the cropping quirk is present, the PRIV size from ExtraCroppingQuirk wins only if
        // its area is larger than the clamped size.
        if (this.quirkCache.quirk != null) {
            Size verifiedSize = ExtraCroppingQuirk.b(ImageFormats.PRIV);
            if (verifiedSize != null && verifiedSize.getWidth() * verifiedSize.getHeight() > size2.getWidth() * size2.getHeight()) {
                size5 = verifiedSize;
            }
            return size5 != null ? size5 : size2;
        }
        return size2;
    }

    // Picks the largest display; with preferActive, the largest one that is not switched off wins if there is one.
    public final Display getDefaultDisplay(boolean preferActive) {
        Display[] displays;
        // The lock lets only one thread fetch the list; later calls reuse the cached array.
        synchronized (this.displayLock) {
            displays = this.displays;
            if (displays == null) {
                displays = this.displayManager.getDisplays();
                this.displays = displays;
            }
        }
        // A single display is returned without being measured.
        if (displays.length == 1) {
            return displays[0];
        }
        int maxArea = -1;
        Display largest = null;
        Display largestActive = null;
        int maxActiveArea = -1;
        for (int i = 0; i < displays.length; i++) {
            Display display = displays[i];
            Point point = new Point();
            display.getRealSize(point);
            int area = point.x * point.y;
            if (area > maxArea) {
                largest = display;
                maxArea = area;
            }
            // Only displays not in STATE_OFF compete for largestActive; on a tie the earlier
            // display stays, because the comparison is strict.
            if (display.getState() != Display.STATE_OFF) {
                int activeArea = point.x * point.y;
                if (activeArea > maxActiveArea) {
                    largestActive = display;
                    maxActiveArea = activeArea;
                }
            }
        }
        if (preferActive && largestActive != null) {
            largest = largestActive;
        }
        // Reached only for an empty array, since any display's area beats the starting value of
        // -1.
        if (largest == null) {
            String str = Arrays.toString(displays);
            String message = "No displays found from " + str + "!";
            throw new IllegalStateException(message.toString());
        }
        return largest;
    }

    public final Size getPreviewSize() {
        Size size;
        synchronized (this.displayLock) {
            // Computed under displayLock, so concurrent callers share one result.
            if (this.cachedSize == null) {
                this.cachedSize = computeMaxPreviewSize();
            }
            size = this.cachedSize;
        }
        return size;
    }
}
