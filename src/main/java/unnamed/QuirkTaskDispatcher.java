/*
 * Bundles many small deferred tasks into one ValueProducer: the constructor stores a case number
 * and a payload, and invoke() runs the branch for that number, casting the payload to whatever
 * type the branch needs. Most branches are one-step reads, casts, wraps or UI side effects that
 * return UnitResult.INSTANCE. Two branches carry real logic. Case 0 picks an auto-exposure fps
 * range that tops out at 30. Case 8 builds the camera2 quirk list for one camera by testing Build
 * fields and lens facing, letting the stored quirk settings confirm or override each default. Both
 * fields are final, so repeated invoke() calls on one instance rerun the same branch and recompute
 * its result each time.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;

import com.zenratia.irecordscreen.ui.web.InAppWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs a branch selector with the object that branch acts on; nothing here is mutable after
 * construction, so one instance always performs the same task.
 */
public final class QuirkTaskDispatcher implements ValueProducer {
    /**
     * Chooses the branch in invoke(): 0 through 28 each have their own case, and every other
     * value, negatives included, falls to the default branch that treats payload as a
     * RecordingEngine.
     */
    public final int caseIndex;
    /**
     * Argument for the chosen branch; its runtime type must match the cast in that branch or
     * invoke() fails with ClassCastException.
     */
    public final Object payload;

    /**
     * Creates the case-0 fps-range task for the given camera; the quirk argument is accepted but
     * not stored, so only the camera source reaches invoke().
     */
    public QuirkTaskDispatcher(CameraInfoSource cameraInfoSource, AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk) {
        this.caseIndex = 0;
        this.payload = cameraInfoSource;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        Object payload = this.payload;
        switch (this.caseIndex) {
            case 0:
                CameraInfoSource fpsSource = (CameraInfoSource) payload;
                // Reads the auto-exposure target fps ranges the camera advertises; a null or empty
                // array skips the loop and the branch returns null.
                CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
                // These getClass calls, here and throughout, only force a NullPointerException on
                // a null reference; their results are discarded.
                key.getClass();
                Object bestRange = null;
                // The camera source must also implement CharacteristicsReader, or this cast
                // throws.
                Range[] rangeArr = (Range[]) ((CharacteristicsReader) fpsSource).getCharacteristic(key);
                if (rangeArr != null && rangeArr.length != 0) {
                    Range range = null;
                    // Keeps the range whose normalized upper bound is exactly 30 and whose lower
                    // bound is smallest; a tie keeps the earlier range because the comparison is
                    // strict. For [15,30], [7,30], [30,60] the result is [7,30].
                    for (Range candidate : rangeArr) {
                        Comparable upper = candidate.getUpper();
                        Comparable lower = candidate.getLower();
                        // Some devices report the ranges scaled by 1000
                        if (((Number) candidate.getUpper()).intValue() >= 1000) {
                            // Each bound is scaled on its own with integer division, so [15000,
                            // 30000] becomes [15, 30], [15, 30000] also becomes [15, 30], and
                            // 29970 truncates to 29, which then fails the equals-30 test.
                            upper = Integer.valueOf(((Number) candidate.getUpper()).intValue() / 1000);
                        }
                        if (((Number) candidate.getLower()).intValue() >= 1000) {
                            lower = Integer.valueOf(((Number) candidate.getLower()).intValue() / 1000);
                        }
                        Range normalized = new Range(lower, upper);
                        Integer normalizedUpper = (Integer) normalized.getUpper();
                        // range and bestRange are set together, so range.getLower() is only read
                        // once bestRange is non-null and range points at the same object.
                        if (normalizedUpper != null && normalizedUpper.intValue() == 30 && (bestRange == null || ((Number) normalized.getLower()).intValue() < ((Number) range.getLower()).intValue())) {
                            range = normalized;
                            bestRange = range;
                        }
                    }
                }
                // Null when no advertised range normalizes to an upper bound of 30.
                return bestRange;
            case 1:
                // Passes the lifecycle handle to CoroutineConstants.handle and reports only
                // completion.
                CoroutineConstants.handle((LifecycleHandle) payload);
                return UnitResult.INSTANCE;
            case 2:
                // Returns whatever the holder currently reports, with no caching in this class.
                return ((ResultHolder2) payload).getResult();
            case 3:
                Object[] items = (Object[]) payload;
                // A null array fails here, before any ArrayHolder is built.
                items.getClass();
                return new ArrayHolder(items);
            case 4:
                // Returns the payload unchanged; the cast only checks its type.
                return (StyledText) payload;
            case 5:
                // Same as case 4: an unchanged payload behind a type-checking cast.
                return (CaptureRequest2) payload;
            case 6:
                // Asks the camcorder-profile quirk's holder for the sizes listed under format code
                // 34; a null answer becomes the shared empty list, so callers never receive null.
                Size[] sizes = ((CamcorderProfileResolutionQuirk) payload).a.b(34);
                List sizeList;
                if (sizes != null) {
                    sizeList = Arrays.asList(sizes);
                    sizeList.getClass();
                } else {
                    sizeList = EmptyItemList.INSTANCE;
                }
                // The toString result is discarded and the call only runs when CXCP debug logging
                // is enabled, so the returned list is the same either way.
                if (CameraLog.isDebugEnabled("CXCP")) {
                    sizeList.toString();
                }
                return sizeList;
            case 7:
                // Reads the provider's current setup reference and casts it; each call sees the
                // value held at that moment.
                return (PlayServicesCameraDeviceSetup) ((DeviceSetupProvider) payload).setupRef.get();
            case 8:
                // Builds the camera2 quirk list for one camera: for each quirk a default is
                // computed from the device and camera, then quirkCollection.shouldEnable, given
                // that default, decides whether the quirk is added.
                CameraConfigHolder cameraConfigHolder = (CameraConfigHolder) payload;
                QuirkRegistry quirkRegistry = QuirkRegistry.instance;
                quirkRegistry.getClass();
                QuirkCollection quirkCollection;
                try {
                    // Resolves the current quirk settings: a FailedState in the observable becomes
                    // an ImmediateResultFuture and any other value an immediate future, and get()
                    // then unwraps it.
                    SessionHolder sessionHolder = quirkRegistry.observable;
                    Object observedValue = ((AtomicReference) sessionHolder.state).get();
                    Future future = observedValue instanceof FailedState ? new ImmediateResultFuture(1, null) : FutureUtils.immediateFuture(observedValue);
                    quirkCollection = (QuirkCollection) future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // Interruption or a failed future is rethrown as an unchecked AssertionError
                    // with the cause kept, so invoke() declares no checked exceptions.
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }
                quirkCollection.getClass();
                ArrayList quirks = new ArrayList();
                CameraInfoSource cameraInfo = cameraConfigHolder.cameraInfo;
                QuirkList quirkList;
                // Without camera info no per-quirk checks run; the code after this block logs a
                // warning and returns an empty QuirkList.
                if (cameraInfo != null) {
                    CameraFacingChecker facingChecker = CameraInfoSource.Companion;
                    facingChecker.getClass();
                    // Legacy-hardware cameras get this quirk by default, and the quirk is built
                    // around the same camera info.
                    if (quirkCollection.shouldEnable(AeFpsRangeLegacyQuirk.class, CameraFacingChecker.isLegacy(cameraInfo))) {
                        quirks.add(new AeFpsRangeLegacyQuirk(cameraInfo));
                    }
                    String manufacturer = Build.MANUFACTURER;
                    manufacturer.getClass();
                    // Samsung is recognised from MANUFACTURER or, failing that, BRAND, ignoring
                    // case; samsungDevice is reused by every later Samsung model check.
                    boolean samsungDevice = manufacturer.equalsIgnoreCase("Samsung");
                    if (!samsungDevice) {
                        String brand = Build.BRAND;
                        brand.getClass();
                        samsungDevice = brand.equalsIgnoreCase("Samsung");
                    }
                    boolean afRegionFlip;
                    // Needs Samsung, an API level below 33 and LENS_FACING equal to 0, the
                    // front-facing value; a missing facing value counts as not matching.
                    if (samsungDevice && Build.VERSION.SDK_INT < 33) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        afRegionFlip = lensFacing != null && lensFacing.intValue() == 0;
                    } else {
                        afRegionFlip = false;
                    }
                    if (quirkCollection.shouldEnable(AfRegionFlipHorizontallyQuirk.class, afRegionFlip)) {
                        quirks.add(new AfRegionFlipHorizontallyQuirk());
                    }
                    // This legacy result is discarded; the aspect-ratio quirk below defaults to
                    // off and is only added if the settings override it.
                    CameraFacingChecker.isLegacy(cameraInfo);
                    if (quirkCollection.shouldEnable(AspectRatioLegacyApi21Quirk.class, false)) {
                        quirks.add(new AspectRatioLegacyApi21Quirk());
                    }
                    // Defaults on for legacy cameras; the quirk receives the camera's stream
                    // configuration map.
                    if (quirkCollection.shouldEnable(CamcorderProfileResolutionQuirk.class, CameraFacingChecker.isLegacy(cameraInfo))) {
                        quirks.add(new CamcorderProfileResolutionQuirk(cameraConfigHolder.streamConfigurationMap));
                    }
                    List noResponseModels = CameraNoResponseWhenEnablingFlashQuirk.a;
                    String model = Build.MODEL;
                    model.getClass();
                    // Models are compared in Locale.ROOT upper case so the outcome does not depend
                    // on the device locale; upperModel is reused by the washed-out check.
                    String upperModel = model.toUpperCase(Locale.ROOT);
                    upperModel.getClass();
                    boolean noResponseOnFlash;
                    // contains is an exact match, so entries in this list only match if stored in
                    // upper case; a listed model then also needs LENS_FACING 1, the back-facing
                    // value.
                    if (noResponseModels.contains(upperModel)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        noResponseOnFlash = lensFacing != null && lensFacing.intValue() == 1;
                    } else {
                        noResponseOnFlash = false;
                    }
                    if (quirkCollection.shouldEnable(CameraNoResponseWhenEnablingFlashQuirk.class, noResponseOnFlash)) {
                        quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                    // A false default means this quirk is only ever added when the settings force
                    // it on.
                    if (quirkCollection.shouldEnable(CaptureSessionStuckQuirk.class, false)) {
                        quirks.add(new CaptureSessionStuckQuirk());
                    }
                    // A true default means every device with camera info gets this quirk unless
                    // the settings turn it off.
                    if (quirkCollection.shouldEnable(CloseCaptureSessionOnVideoQuirk.class, true)) {
                        quirks.add(new CloseCaptureSessionOnVideoQuirk());
                    }
                    // Defaults on for legacy cameras, the same test used for several other quirks
                    // in this list.
                    if (quirkCollection.shouldEnable(ConfigureSurfaceToSecondarySessionFailQuirk.class, CameraFacingChecker.isLegacy(cameraInfo))) {
                        quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                    // Also on by default everywhere unless the settings disable it.
                    if (quirkCollection.shouldEnable(FinalizeSessionOnCloseQuirk.class, true)) {
                        quirks.add(new FinalizeSessionOnCloseQuirk());
                    }
                    // Only the first matching model prefix decides
                    boolean flashTooSlow = false;
                    // The model is upper-cased again on every iteration; the first prefix that
                    // StringUtils2.startsWith accepts decides the flag from the back-facing check,
                    // and the break stops later prefixes from being tried.
                    Iterator slowFlashIterator = FlashTooSlowQuirk.a.iterator();
                    while (slowFlashIterator.hasNext()) {
                        String prefix = (String) slowFlashIterator.next();
                        String modelUpper = model.toUpperCase(Locale.ROOT);
                        modelUpper.getClass();
                        if (StringUtils2.startsWith(modelUpper, prefix, false)) {
                            CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                            lensFacingKey.getClass();
                            Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                            flashTooSlow = lensFacing != null && lensFacing.intValue() == 1;
                            break;
                        }
                    }
                    // If no prefix matched, flashTooSlow stays false and only a settings override
                    // can add this quirk.
                    if (quirkCollection.shouldEnable(FlashTooSlowQuirk.class, flashTooSlow)) {
                        quirks.add(new FlashTooSlowQuirk());
                    }
                    List autoFlashModels = ImageCaptureFailWithAutoFlashQuirk.a;
                    Locale locale = Locale.ROOT;
                    // lowerModel is reused by several list checks below; each list only matches
                    // entries stored in the case that its comparison uses.
                    String lowerModel = model.toLowerCase(locale);
                    lowerModel.getClass();
                    boolean autoFlashFailure;
                    // A listed model enables this quirk by default only on a front-facing camera
                    // (LENS_FACING 0).
                    if (autoFlashModels.contains(lowerModel)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        autoFlashFailure = lensFacing != null && lensFacing.intValue() == 0;
                    } else {
                        autoFlashFailure = false;
                    }
                    if (quirkCollection.shouldEnable(ImageCaptureFailWithAutoFlashQuirk.class, autoFlashFailure)) {
                        quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                    List frontFlashNotFireModels = ImageCaptureFlashNotFireQuirk.b;
                    boolean frontFlashNotFire;
                    // Enabled by default when the model is in list b and the camera faces front,
                    // or when the model is in list a whatever its facing.
                    if (frontFlashNotFireModels.contains(lowerModel)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        frontFlashNotFire = lensFacing != null && lensFacing.intValue() == 0;
                    } else {
                        frontFlashNotFire = false;
                    }
                    List flashNotFireModels = ImageCaptureFlashNotFireQuirk.a;
                    boolean listedFlashNotFire = flashNotFireModels.contains(lowerModel);
                    boolean flashNotFire = frontFlashNotFire || listedFlashNotFire;
                    if (quirkCollection.shouldEnable(ImageCaptureFlashNotFireQuirk.class, flashNotFire)) {
                        quirks.add(new ImageCaptureFlashNotFireQuirk());
                    }
                    List washedOutModels = ImageCaptureWashedOutImageQuirk.a;
                    boolean washedOut;
                    // Uses the upper-case model from earlier; a match also requires a back-facing
                    // camera.
                    if (washedOutModels.contains(upperModel)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        washedOut = lensFacing != null && lensFacing.intValue() == 1;
                    } else {
                        washedOut = false;
                    }
                    if (quirkCollection.shouldEnable(ImageCaptureWashedOutImageQuirk.class, washedOut)) {
                        quirks.add(new ImageCaptureWashedOutImageQuirk());
                    }
                    List underexposureModels = ImageCaptureWithFlashUnderexposureQuirk.a;
                    boolean flashUnderexposure;
                    // Lower-case model match plus a back-facing camera.
                    if (underexposureModels.contains(lowerModel)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        flashUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                    } else {
                        flashUnderexposure = false;
                    }
                    if (quirkCollection.shouldEnable(ImageCaptureWithFlashUnderexposureQuirk.class, flashUnderexposure)) {
                        quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                    List corruptDevices = JpegHalCorruptImageQuirk.a;
                    String device = Build.DEVICE;
                    device.getClass();
                    // This check uses Build.DEVICE, not the model, lower-cased with the same root
                    // locale, and ignores lens facing.
                    String lowerDevice = device.toLowerCase(locale);
                    lowerDevice.getClass();
                    if (quirkCollection.shouldEnable(JpegHalCorruptImageQuirk.class, corruptDevices.contains(lowerDevice))) {
                        quirks.add(new JpegHalCorruptImageQuirk());
                    }
                    // This quirk is added as a shared instance taken from the class rather than a
                    // newly built object, unlike most entries in this list.
                    JpegCaptureDownsizingQuirk downsizingQuirk = JpegCaptureDownsizingQuirk.a;
                    Set downsizingModels = JpegCaptureDownsizingQuirk.b;
                    boolean jpegDownsizing;
                    // A listed lower-case model plus a front-facing camera enables it by default.
                    if (downsizingModels.contains(lowerModel)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        jpegDownsizing = lensFacing != null && lensFacing.intValue() == 0;
                    } else {
                        jpegDownsizing = false;
                    }
                    if (quirkCollection.shouldEnable(JpegCaptureDownsizingQuirk.class, jpegDownsizing)) {
                        quirks.add(downsizingQuirk);
                    }
                    facingChecker.getClass();
                    // Defaults on for legacy cameras.
                    if (quirkCollection.shouldEnable(PreviewOrientationIncorrectQuirk.class, CameraFacingChecker.isLegacy(cameraInfo))) {
                        quirks.add(new PreviewOrientationIncorrectQuirk());
                    }
                    // Off by default; only a settings override adds it.
                    if (quirkCollection.shouldEnable(TextureViewIsClosedQuirk.class, false)) {
                        quirks.add(new TextureViewIsClosedQuirk());
                    }
                    // Only the first matching model decides
                    ArrayList torchModels = TorchFlashRequiredFor3aUpdateQuirk.a;
                    int torchModelCount = torchModels.size();
                    boolean torchRequired = false;
                    // Unlike the prefix loops, this one needs an exact upper-case model match; the
                    // first match checks for a front-facing camera and ends the loop.
                    for (int torchIndex = 0; torchIndex < torchModelCount; torchIndex++) {
                        String torchModel = (String) torchModels.get(torchIndex);
                        String modelUpper = model.toUpperCase(Locale.ROOT);
                        modelUpper.getClass();
                        if (modelUpper.equals(torchModel)) {
                            CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                            lensFacingKey.getClass();
                            Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                            torchRequired = lensFacing != null && lensFacing.intValue() == 0;
                            break;
                        }
                    }
                    if (quirkCollection.shouldEnable(TorchFlashRequiredFor3aUpdateQuirk.class, torchRequired)) {
                        quirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                    // Each vendor is recognised from MANUFACTURER or BRAND, and each model
                    // comparison is exact apart from case, so a model name with an extra suffix
                    // does not match. Lens facing plays no part.
                    boolean onePixelShift =
                            ((manufacturer.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "MotoG3".equalsIgnoreCase(model))
                            || (samsungDevice && "SM-G532F".equalsIgnoreCase(model))
                            || (samsungDevice && "SM-J700F".equalsIgnoreCase(model))
                            || (samsungDevice && "SM-A920F".equalsIgnoreCase(model))
                            || (samsungDevice && "SM-J415F".equalsIgnoreCase(model))
                            || ((manufacturer.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Xiaomi")) && "Mi A1".equalsIgnoreCase(model));
                    if (quirkCollection.shouldEnable(YuvImageOnePixelShiftQuirk.class, onePixelShift)) {
                        quirks.add(new YuvImageOnePixelShiftQuirk());
                    }
                    // huaweiDevice feeds the stretch test below and is, on its own, the default
                    // for the preview-delay quirk.
                    boolean huaweiDevice = manufacturer.equalsIgnoreCase("Huawei") || Build.BRAND.equalsIgnoreCase("Huawei");
                    // Same form as the one-pixel-shift test: a vendor check paired with an exact,
                    // case-insensitive model name.
                    boolean previewStretch =
                            (huaweiDevice && "HUAWEI ALE-L04".equalsIgnoreCase(model))
                            || (samsungDevice && "sm-j320f".equalsIgnoreCase(model))
                            || (samsungDevice && "sm-j700f".equalsIgnoreCase(model))
                            || (samsungDevice && "sm-j111f".equalsIgnoreCase(model))
                            || ((manufacturer.equalsIgnoreCase("Oppo") || Build.BRAND.equalsIgnoreCase("Oppo")) && "A37F".equalsIgnoreCase(model))
                            || (samsungDevice && "sm-j510fn".equalsIgnoreCase(model));
                    if (quirkCollection.shouldEnable(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, previewStretch)) {
                        quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                    // Every Huawei device gets this default, with no model or facing check.
                    if (quirkCollection.shouldEnable(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, huaweiDevice)) {
                        quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                    boolean quickCaptureFails;
                    // Only Samsung devices with legacy-hardware cameras default to this quirk.
                    if (samsungDevice) {
                        facingChecker.getClass();
                        quickCaptureFails = CameraFacingChecker.isLegacy(cameraInfo);
                    } else {
                        quickCaptureFails = false;
                    }
                    if (quirkCollection.shouldEnable(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, quickCaptureFails)) {
                        quirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                    // Any one check is enough, and || stops at the first true, so later helpers
                    // are not called once one matches; the Pixel 4 XL case applies only on API
                    // level 29.
                    boolean captureFailsWithVideo = ProcessorChecker.matchesFirstModelGroup()
                            || ProcessorChecker.matchesSecondModelGroup()
                            || ProcessorChecker.matchesThirdModelGroup()
                            || ProcessorChecker.matchesFourthModelGroup()
                            || ("pixel 4 xl".equalsIgnoreCase(model) && Build.VERSION.SDK_INT == 29)
                            || ((manufacturer.equalsIgnoreCase("Motorola") || Build.BRAND.equalsIgnoreCase("Motorola")) && "moto e13".equalsIgnoreCase(model))
                            || (samsungDevice && ("gta8".equalsIgnoreCase(Build.DEVICE) || "gta8wifi".equalsIgnoreCase(Build.DEVICE)))
                            || (samsungDevice && StringUtils2.startsWith(model, "SM-A536", false))
                            || DeviceChecks.isVideoCaptureAffected();
                    if (quirkCollection.shouldEnable(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, captureFailsWithVideo)) {
                        quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                    boolean temporalNoise;
                    // Only the Pixel 8 model name, ignoring case, and only its front-facing
                    // camera.
                    if ("Pixel 8".equalsIgnoreCase(model)) {
                        CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                        lensFacingKey.getClass();
                        Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                        temporalNoise = lensFacing != null && lensFacing.intValue() == 0;
                    } else {
                        temporalNoise = false;
                    }
                    if (quirkCollection.shouldEnable(TemporalNoiseQuirk.class, temporalNoise)) {
                        quirks.add(new TemporalNoiseQuirk());
                    }
                    Set snapshotModels = ImageCaptureFailedForVideoSnapshotQuirk.a;
                    // The lower-case model set, the shared video-capture device check, or a Huawei
                    // FIG-LX1 each enable this quirk by default.
                    boolean snapshotFailure = snapshotModels.contains(lowerModel)
                            || DeviceChecks.isVideoCaptureAffected()
                            || (huaweiDevice && "FIG-LX1".equalsIgnoreCase(model));
                    if (quirkCollection.shouldEnable(ImageCaptureFailedForVideoSnapshotQuirk.class, snapshotFailure)) {
                        quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                    // The default comes entirely from CoroutineConstants.isAbnormalStreamDevice;
                    // no camera property is checked.
                    if (quirkCollection.shouldEnable(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, CoroutineConstants.isAbnormalStreamDevice())) {
                        quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                    // Only the first matching model prefix decides
                    List ultraWidePrefixes = UltraWideFlashCaptureUnderexposureQuirk.a;
                    boolean ultraWideUnderexposure = false;
                    // The isEmpty guard only avoids creating an iterator; with an empty list the
                    // flag stays false either way.
                    if (!ultraWidePrefixes.isEmpty()) {
                        Iterator ultraWideIterator = ultraWidePrefixes.iterator();
                        while (ultraWideIterator.hasNext()) {
                            String prefix = (String) ultraWideIterator.next();
                            String modelLower = model.toLowerCase(Locale.ROOT);
                            modelLower.getClass();
                            // Prefixes are tested against the lower-case model; the first match
                            // takes its answer from a back-facing check and stops the loop.
                            if (StringUtils2.startsWith(modelLower, prefix, false)) {
                                CameraCharacteristics.Key lensFacingKey = CameraCharacteristics.LENS_FACING;
                                lensFacingKey.getClass();
                                Integer lensFacing = (Integer) ((CharacteristicsReader) cameraInfo).getCharacteristic(lensFacingKey);
                                ultraWideUnderexposure = lensFacing != null && lensFacing.intValue() == 1;
                                break;
                            }
                        }
                    }
                    if (quirkCollection.shouldEnable(UltraWideFlashCaptureUnderexposureQuirk.class, ultraWideUnderexposure)) {
                        quirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }
                    // Quirks appear in the order they were tested above.
                    quirkList = new QuirkList(quirks);
                    "camera2 CameraQuirks = ".concat(QuirkList.describe(quirkList));
                    CameraLog.logDebug("CameraQuirks");
                    return quirkList;
                }
                // Reached only when cameraInfo is null: a warning is logged and the still-empty
                // list is wrapped and returned.
                CameraLog.logWarning();
                quirkList = new QuirkList(quirks);
                return quirkList;
            case 9:
                // Returns the holder's current state value at the time of the call.
                return (CameraInfoState) ((StateFlowHolder2) payload).stateFlow.get();
            case 10:
                // Reads the provider's current holder; repeated calls can return different holders
                // if the flow changes.
                return (StateFlowHolder2) ((StateFlowProvider) payload).stateFlow.get();
            case 11:
                // Asks the view model for its state on every call.
                return ((SessionViewModel) payload).getState();
            case 12:
                // Builds settings from the given orientation with 0.0f as the second argument.
                return new CameraSettingsState((ScreenOrientation) payload, 0.0f);
            case 13:
                ((Closeable2) payload).close();
                return UnitResult.INSTANCE;
            case 14:
                File file = (File) payload;
                // Drops the cache entry keyed by the file's absolute path while holding
                // CameraCacheStore.lock, so the removal cannot interleave with other code holding
                // that lock.
                synchronized (CameraCacheStore.lock) {
                    CameraCacheStore.cache.remove(file.getAbsolutePath());
                }
                return UnitResult.INSTANCE;
            case 15:
                ((FloatingToolsPanel) payload).isVisible.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 16:
                // Maps the state's ordinal 0 to 4 onto the same number, so ordinal 3 returns 3;
                // any other ordinal goes to ErrorUtils.unexpected and, if that returns, the branch
                // yields null.
                int ordinal = ((CameraStateHolder) payload).currentState().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    ErrorUtils.unexpected();
                                    return null;
                                }
                                return 4;
                            }
                            return 3;
                        }
                        return 2;
                    }
                    return 1;
                }
                return 0;
            case 17:
                InAppWebActivity inAppWebActivity = (InAppWebActivity) payload;
                // Leaves fullscreen before reloading, so the retried page starts outside
                // fullscreen.
                inAppWebActivity.fullscreenState.setValue(Boolean.FALSE);
                AppLog.info("InAppWebActivity", "retry: requested");
                WebView webView = inAppWebActivity.webView;
                // A set webView is reloaded; an unset one is reported through throwUninitialized,
                // and the throw null after it only runs if that call returns.
                if (webView != null) {
                    webView.reload();
                    return UnitResult.INSTANCE;
                }
                Objects2.throwUninitialized("webView");
                throw null;
            case 18:
                // Parses metadata from the coroutine scope's context.
                return MetadataParser.parse(((CoroutineScope3) payload).context());
            case 19:
                // Looks up the input method service through the primary view's context; the cast
                // assumes the primary role is a View.
                Object systemService = ((View) ((MultiRoleHolder) payload).primary).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 20:
                // Returns the value field of the reader's latest sample.
                return ((SensorReader) payload).latest().value;
            case 21:
                // Creates a plain input connection for the holder's target view; false tells
                // BaseInputConnection that this is not a full editor.
                return new BaseInputConnection(((InputConnectionHolder) payload).targetView, false);
            case 22:
                // Only acts when the view's parent is a DialogHost that has a window; any other
                // parent, or a missing window, leaves the window unchanged.
                ViewParent parent = ((View) payload).getParent();
                DialogHost dialogHost = null;
                if (parent instanceof DialogHost) {
                    dialogHost = (DialogHost) parent;
                }
                if (dialogHost != null) {
                    Window window = dialogHost.getWindow();
                    if (window != null) {
                        // Flag value 2 is the WindowManager.LayoutParams dim-behind flag, and the
                        // dim amount set next only has an effect while that flag is on.
                        window.addFlags(2);
                        window.setDimAmount(0.5f);
                    }
                }
                return UnitResult.INSTANCE;
            case 23:
                ((EdgeToEdgeFloatingDialog) payload).onDismissRequest.invoke();
                return UnitResult.INSTANCE;
            case 24:
                // Wraps the node reference in a ResourceWrapper.
                return new ResourceWrapper((NodeRef) payload);
            case 25:
                // Passes 24.0f and 16.0f with the supplier's current value to MathHelpers.lerp,
                // reading the supplier again on each invoke().
                float lerp = MathHelpers.lerp(24.0f, 16.0f, ((FloatSupplier) payload).invoke());
                return new FloatHolder(lerp);
            case 26:
                DataSourcePair dataSourcePair = ((DataSourceProvider) payload).dataSources;
                ObjectBuilder objectBuilder = new ObjectBuilder();
                String target = dataSourcePair.source.target;
                return objectBuilder;
            case 27:
                PolymorphicSerializerImpl polymorphicSerializerImpl = (PolymorphicSerializerImpl) payload;
                // Builds a descriptor named kotlinx.serialization.Polymorphic of the open kind
                // with no type arguments, whose element builder is a lambda created with selector
                // 11 and this serializer, then binds it to the serializer's base class.
                return new ContextBoundDescriptor(SerialDescriptorFactory.build("kotlinx.serialization.Polymorphic", SerializerRegistry.openKind, new SerialDescriptorArg[0], new DescriptorBuilderLambda(11, polymorphicSerializerImpl)), polymorphicSerializerImpl.baseClass);
            case 28:
                // Returns 1.0f when the provided value is at least 1.0f and 0.3f otherwise;
                // because the test is negated, NaN also yields 0.3f, and 0.99f yields 0.3f.
                return !(((FloatProvider2) payload).invoke() >= 1.0f) ? Float.valueOf(0.3f) : Float.valueOf(1.0f);
            default:
                ((RecordingEngine) payload).setLimitMode(LimitMode.AUTOMATIC_LIMIT);
                return UnitResult.INSTANCE;
        }
    }

    /**
     * General constructor; the caller must pair each caseIndex with a payload of the type its
     * branch casts to, since nothing here checks the pairing.
     */
    public QuirkTaskDispatcher(int caseIndex, Object payload) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }
}
