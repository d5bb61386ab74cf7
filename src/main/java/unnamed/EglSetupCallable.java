/*
 * Builds a FrameProcessor when called. It picks HDR or SDR EGL config attributes from the base
 * color config and creates an EGL context and surface on the default display. It then wires an
 * InputRouter and an OutputStage around them, which share the same task queue, executor and
 * callback. The returned processor is assembled from these parts plus an optional debug overlay.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.Pair;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class EglSetupCallable implements Callable {
    public final FrameProcessorFactory config;
    public final Context context;
    public final OutputOptions options;
    public final ColorConfig baseConfig;
    public final boolean useSharedContext;
    public final TaskQueue eglFactory;
    public final Executor executor;
    public final Poolable callback;
    public final EglHelper eglHelper;
    public final boolean debugEnabled;

    public EglSetupCallable(FrameProcessorFactory config, Context context, OutputOptions options, ColorConfig baseConfig, boolean useSharedContext, TaskQueue eglFactory, Executor executor, Poolable callback, EglHelper eglHelper, boolean debugEnabled) {
        this.config = config;
        this.context = context;
        this.options = options;
        this.baseConfig = baseConfig;
        this.useSharedContext = useSharedContext;
        this.eglFactory = eglFactory;
        this.executor = executor;
        this.callback = callback;
        this.eglHelper = eglHelper;
        this.debugEnabled = debugEnabled;
    }

    @Override
    public final Object call() throws CameraTimeoutException, EglException {
        EGLContext eglContext;
        DebugOverlay debugOverlay;
        EGLSurface eglSurface;
        EglHelper eglHelper = this.eglHelper;
        FrameProcessorFactory config = this.config;
        // There are two debug switches. This one, read from config, decides whether a DebugOverlay
        // is built, while the field debugEnabled is what FrameProcessor receives.
        boolean debugEnabled = config.debugEnabled;
        FrameLogger logger = config.logger;
        int maxVideoXResolution = config.maxVideoXResolution;
        boolean v75EdgeToEdgeFlag = config.edgeToEdgeFlag;
        boolean forceEnableMediaCodecEncoder = config.forceEnableMediaCodecEncoder;
        boolean ssplQueriesUris = config.queriesUris;
        int clientVersion = FrameProcessor.clientVersion;
        EGLDisplay eglDisplay = Action.defaultDisplay();
        ColorConfig baseConfig = this.baseConfig;
        boolean isEncoderToSurfaceWithGpu = ColorConfig.isHdr(baseConfig);
        // An HDR base config gets the HDR attribute list and any other gets the SDR list. The same
        // boolean later chooses the input color config and the overlay mode.
        int[] eglConfigAttributes = isEncoderToSurfaceWithGpu ? Action.hdrConfigAttributes : Action.sdrConfigAttributes;
        // Prefer an OpenGL ES 3 context and fall back to version 2.
        try {
            eglContext = eglHelper.createContext(eglDisplay, 3, eglConfigAttributes);
            eglSurface = eglHelper.createSurface(eglContext, eglDisplay);
        } catch (EglException exception) {
            // If the version 2 attempt also throws EglException, that exception leaves call.
            eglContext = eglHelper.createContext(eglDisplay, 2, eglConfigAttributes);
            eglSurface = eglHelper.createSurface(eglContext, eglDisplay);
        }
        Pair pair = Pair.create(eglContext, eglSurface);
        // For HDR input, InputRouter gets the base config with transfer set to 1 and static info
        // cleared. For SDR the base config is used unchanged and the built copy is discarded.
        ColorConfigBuilder configWithoutVideoConstraints = baseConfig.buildUpon();
        configWithoutVideoConstraints.transfer = 1;
        configWithoutVideoConstraints.staticInfo = null;
        ColorConfig outputColorConfig = configWithoutVideoConstraints.build();
        if (!isEncoderToSurfaceWithGpu) {
            outputColorConfig = baseConfig;
        }
        Poolable poolable = this.callback;
        // The callback is wrapped with 0 for the input side only. OutputStage and FrameProcessor
        // get the unwrapped callback.
        CallbackWrapper callbackWrapper = new CallbackWrapper(poolable, 0);
        Context context = this.context;
        InputRouter inputRouter = new InputRouter(context, outputColorConfig, eglHelper, this.eglFactory, this.executor, callbackWrapper, v75EdgeToEdgeFlag, forceEnableMediaCodecEncoder, ssplQueriesUris);
        Object first = pair.first;
        Object second = pair.second;
        boolean sharedContext = this.useSharedContext;
        // OutputStage receives the unmodified base config together with the context and surface
        // created above.
        OutputStage outputStage = new OutputStage(context, eglDisplay, (EGLContext) first, (EGLSurface) second, baseConfig, this.eglFactory, this.executor, poolable, logger, maxVideoXResolution, sharedContext);
        if (debugEnabled) {
            debugOverlay = new DebugOverlay(context, isEncoderToSurfaceWithGpu);
        } else {
            debugOverlay = null;
        }
        return new FrameProcessor(context, eglHelper, this.debugEnabled, eglDisplay, inputRouter, this.eglFactory, poolable, this.executor, outputStage, sharedContext, baseConfig, this.options, debugOverlay);
    }
}
