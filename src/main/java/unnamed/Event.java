/*
 * Builds a capture-session setup from a use-case config and an output size. create starts from the
 * config's default session: its template, device and session state callbacks, camera callbacks and
 * implementation options. It then layers on a preview tonemap option, the config's own template,
 * callbacks, stabilization modes, physical camera id, stream use case and the remaining config
 * options, adding each state callback only once. Surfaces are added afterwards with addSurface,
 * and build copies every list into a new TaskVisitor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.util.Rational;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewPixelHDRnetQuirk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Event extends CaptureSetupBase {
    public static Event create(CaseConfig config, Size size) {
        // A config without an option unpacker cannot be turned into a session setup, so that case
        // drops to the error at the end of the method.
        if ((OptionUnpacker) config.retrieve(CaseConfig.unpackerOption, null) != null) {
            Event event = new Event();
            // Throws NullPointerException for a null size before anything is built.
            size.getClass();
            TaskVisitor defaultSession = (TaskVisitor) config.retrieve(CaseConfig.defaultSessionOption, null);
            // Defaults used when the config has no default session: empty implementation options
            // and the template type of the default TaskVisitor configuration.
            OptionsBundle implementationOptions = OptionsBundle.EMPTY;
            implementationOptions.getClass();
            int templateType = TaskVisitor.defaultConfig().captureConfig.templateType;
            ArrayList list = event.createFromConfig;
            ArrayList list2 = event.buildConfig;
            CaptureConfigBuilder builder = event.builder;
            // Copies the default session's callbacks, skipping any already present so each appears
            // once; that session's template and implementation options then replace the defaults.
            if (defaultSession != null) {
                CaptureSpec captureConfig = defaultSession.captureConfig;
                templateType = captureConfig.templateType;
                for (CameraDevice.StateCallback stateCallback : (List<CameraDevice.StateCallback>) defaultSession.deviceCallbacks) {
                    if (list2.contains(stateCallback)) {
                        continue;
                    }
                    list2.add(stateCallback);
                }
                for (CameraCaptureSession.StateCallback stateCallback : (List<CameraCaptureSession.StateCallback>) defaultSession.sessionCallbacks) {
                    if (list.contains(stateCallback)) {
                        continue;
                    }
                    list.add(stateCallback);
                }
                builder.addAllCallbacks(captureConfig.cameraCallbacks);
                implementationOptions = captureConfig.implementationOptions;
            }
            // Made mutable here because the stabilization steps below cast builder.options to
            // MutableOptions and insert into it directly.
            builder.options = MutableOptions.from(implementationOptions);
            if (config instanceof PreviewConfig) {
                Rational ratio = PreviewAspect.expectedRatio;
                // The tonemap option is added only when this quirk is registered and the size's
                // ratio differs from the expected preview ratio; for example a 1920x1080 size is
                // compared as new Rational(1920, 1080).
                if ((PreviewPixelHDRnetQuirk) QuirkRegistry.get().find(PreviewPixelHDRnetQuirk.class) != null) {
                    Rational expectedRatio = PreviewAspect.expectedRatio;
                    int width = size.getWidth();
                    int height = size.getHeight();
                    if (!MediaHelpers.objectsEqual(expectedRatio, new Rational(width, height))) {
                        MutableOptions tonemapOptions = MutableOptions.create();
                        CaptureRequest.Key<Integer> key = CaptureRequest.TONEMAP_MODE;
                        key.getClass();
                        // 2 is the camera2 TONEMAP_MODE_HIGH_QUALITY value, stored as an option
                        // keyed to the capture request key.
                        Integer tonemapMode = 2;
                        tonemapOptions.insert(OptionKeys.forCaptureRequest(key), tonemapMode);
                        OptionsBundle tonemapBundle = OptionsBundle.from(tonemapOptions);
                        builder.addImplementationOptions(new CameraOptions(20, tonemapBundle));
                    }
                }
            }
            // A template type set in the config overrides the one chosen above; the value must be
            // a non-null Number or this throws.
            Object templateValue = config.retrieve(CameraOptions.templateTypeOption, templateType);
            templateValue.getClass();
            builder.templateType = ((Number) templateValue).intValue();
            // The config's own device and session state callbacks come after the default
            // session's, again only if not already in the list.
            CameraDevice.StateCallback stateCallback3 = (CameraDevice.StateCallback) config.retrieve(CameraOptions.deviceCallbackOption, null);
            if (stateCallback3 != null && !list2.contains(stateCallback3)) {
                list2.add(stateCallback3);
            }
            CameraCaptureSession.StateCallback stateCallback4 = (CameraCaptureSession.StateCallback) config.retrieve(CameraOptions.sessionCallbackOption, null);
            if (stateCallback4 != null && !list.contains(stateCallback4)) {
                list.add(stateCallback4);
            }
            // A plain capture callback is wrapped in an adapter, registered on the builder and
            // added to captureCallbacks unless an equal adapter is already there.
            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) config.retrieve(CameraOptions.captureCallbackOption, null);
            if (captureCallback != null) {
                CaptureCallbackAdapter callbackAdapter = new CaptureCallbackAdapter(captureCallback);
                builder.addCallback(callbackAdapter);
                ArrayList list3 = event.captureCallbacks;
                if (!list3.contains(callbackAdapter)) {
                    list3.add(callbackAdapter);
                }
            }
            // Only a nonzero preview stabilization mode is written to the builder options; 0
            // leaves the key unset.
            int previewStabilization = config.previewStabilizationMode();
            if (previewStabilization != 0 && previewStabilization != 0) {
                OptionKey previewKey = CaseConfig.previewStabilizationOption;
                Integer num = previewStabilization;
                ((MutableOptions) builder.options).insert(previewKey, num);
            }
            // Same rule for the video stabilization mode.
            int videoStabilization = config.videoStabilizationMode();
            if (videoStabilization != 0 && videoStabilization != 0) {
                OptionKey videoKey = CaseConfig.videoStabilizationOption;
                Integer num2 = videoStabilization;
                ((MutableOptions) builder.options).insert(videoKey, num2);
            }
            // Physical camera id and stream use case go into a separate option set, and only the
            // keys the config actually has are inserted before it is merged into the builder.
            MutableOptions extraOptions = MutableOptions.create();
            OptionKey cameraIdKey = CameraOptions.physicalCameraIdOption;
            String str = (String) config.retrieve(cameraIdKey, null);
            if (str != null) {
                extraOptions.insert(cameraIdKey, str);
            }
            OptionKey streamUseCaseKey = CameraOptions.streamUseCaseOption;
            // The stream use case is stored in the config as a Long and inserted as a long value.
            Number number = (Long) config.retrieve(streamUseCaseKey, null);
            if (number != null) {
                extraOptions.insert(streamUseCaseKey, number.longValue());
            }
            builder.addImplementationOptions(extraOptions);
            // Passes the config's options through the listener into the collector, then adds the
            // collected bundle to the builder too.
            OptionsCollector collector = new OptionsCollector(2);
            config.findOptions(new MultiDispatchListener(0, collector, config));
            OptionsBundle collected = OptionsBundle.from(collector.bundle);
            builder.addImplementationOptions(new TaggedValueHolder(20, collected));
            return event;
        }
        // Without an unpacker an illegal-state error is raised naming the config's target name, or
        // its string form when no name is set; null is returned only if that call returns.
        String description = config.toString();
        Errors.illegalState((String) config.retrieve(TargetOptions.targetName, description), "Implementation is missing option unpacker for ");
        return null;
    }

    public final void addImplementationOptions(ConfigOptions options) {
        this.builder.addImplementationOptions(options);
    }

    /**
     * Wraps the surface in an output config carrying the dynamic range and index, adds it to the
     * output list and records the surface in the builder's used set. A null dynamicRange skips all
     * of that and reports a null-pointer error instead.
     */
    public final void addSurface(DeferredSurface surface, RangeSpec dynamicRange, int index) {
        Flow2 outputBuilder = OutputConfig.builder(surface);
        if (dynamicRange != null) {
            outputBuilder.dynamicRange = dynamicRange;
            outputBuilder.frameIndex = index;
            OutputConfig output = outputBuilder.build();
            this.addCallback.add(output);
            ((HashSet) this.builder.usedSet).add(surface);
            return;
        }
        Errors.nullPointer("Null dynamicRange");
    }

    public final TaskVisitor build() {
        // Copies each list, so later changes to this object do not reach the built TaskVisitor;
        // the builder is built at this moment as well.
        return new TaskVisitor(new ArrayList<>(this.addCallback), new ArrayList<>(this.buildConfig), new ArrayList<>(this.createFromConfig), new ArrayList<>(this.captureCallbacks), this.builder.build(), this.flags, this.gain, this.options, this.index);
    }
}
