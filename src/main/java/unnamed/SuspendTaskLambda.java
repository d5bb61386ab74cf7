/*
 * Bundles thirteen coroutine bodies, cases 0 to 11 plus a default, in one class, with variant
 * choosing the body in invoke, create and invokeSuspend alike. invoke calls create with the
 * completion and argument, then runs invokeSuspend on the new instance with Unit. The bodies
 * rebuild a UserPreferences message (crop region, watermark, audio), react to membership and
 * payment state, forward value and click callbacks, export files to the gallery, start two flow
 * collections, finalize a recording's segments, write a bitmap and inspect media tracks. Each body
 * first rethrows a failure passed as its resume value, then reads param, firstCapture and
 * secondCapture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Build;

import com.zenratia.irecordscreen.data.proto.UserPreferences;
import com.zenratia.irecordscreen.media.editing.VideoEditingService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Suspend lambda shared by several call sites; {@code variant} selects which body runs. */
public final class SuspendTaskLambda extends SuspendLambda implements Function2 {
    /**
     * create copies variant unchanged into each new instance, so an instance never switches body.
     */
    public final int variant;
    /**
     * For variants 0, 1, 2, 5, 6, 9 and 10 this is the value handed to create. For the others it
     * is the value given to the five-argument constructor.
     */
    public Object param;
    /**
     * The meaning of both captures depends on variant, for example orientation and crop for 0, or
     * watermark config and text for 1. invokeSuspend casts them to the same types create used.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Used when param is known up front; create calls it for variants 3, 4, 7, 8, 11 and the
     * default, passing the current param along.
     */
    public SuspendTaskLambda(Object param, Object firstCapture, Object secondCapture, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.param = param;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Variants 3, 4, 7, 11 and the default discard the body's return value and yield Unit. The
        // rest return what invokeSuspend produces, such as the rebuilt preferences message or an
        // export result.
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                UserPreferences preferences = (UserPreferences) value;
                return ((SuspendTaskLambda) create((Continuation) completion, preferences)).invokeSuspend(unit);
            }
            case 1: {
                UserPreferences preferences = (UserPreferences) value;
                return ((SuspendTaskLambda) create((Continuation) completion, preferences)).invokeSuspend(unit);
            }
            case 2: {
                UserPreferences preferences = (UserPreferences) value;
                return ((SuspendTaskLambda) create((Continuation) completion, preferences)).invokeSuspend(unit);
            }
            case 3: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                return ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 6: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                return ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 7: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                return ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 9: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                return ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 10: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                return ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
            }
            case 11: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                CoroutineScope3 scope = (CoroutineScope3) value;
                ((SuspendTaskLambda) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int variant = this.variant;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        switch (variant) {
            case 0: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((Orientation) firstCapture, (CropParams) secondCapture, continuation, 0);
                lambda.param = value;
                return lambda;
            }
            case 1: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((WatermarkConfig) firstCapture, (String) secondCapture, continuation, 1);
                lambda.param = value;
                return lambda;
            }
            case 2: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((AudioSettingsMapper) firstCapture, (PreferencesRepository) secondCapture, continuation, 2);
                lambda.param = value;
                return lambda;
            }
            // The create argument is ignored here: the new instance inherits this instance's
            // param, so these variants must be created from an instance whose param is already
            // set.
            case 3:
                return new SuspendTaskLambda((DomesticMembershipState) this.param, (ValueProducer) firstCapture, (MutableState) secondCapture, continuation, 3);
            case 4:
                return new SuspendTaskLambda((PaymentStatus) this.param, (String) firstCapture, (MutableState) secondCapture, continuation, 4);
            case 5: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((Collection) firstCapture, (MediaLibrary) secondCapture, continuation, 5);
                lambda.param = value;
                return lambda;
            }
            case 6: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((ScrollTaskController) firstCapture, (CoroutineContextHolder) secondCapture, continuation, 6);
                lambda.param = value;
                return lambda;
            }
            case 7:
                return new SuspendTaskLambda((Long) this.param, (Callback) firstCapture, (String) secondCapture, continuation, 7);
            case 8:
                return new SuspendTaskLambda((RecordingRuntime) this.param, (RecordingSession2) firstCapture, (RecordingResult) secondCapture, continuation, 8);
            case 9: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((RecordingRuntime) firstCapture, (Bitmap) secondCapture, continuation, 9);
                lambda.param = value;
                return lambda;
            }
            case 10: {
                SuspendTaskLambda lambda = new SuspendTaskLambda((SourceFiles) firstCapture, (VideoEditingService) secondCapture, continuation, 10);
                lambda.param = value;
                return lambda;
            }
            case 11:
                return new SuspendTaskLambda((String) this.param, (ValueProducer) firstCapture, (MutableState) secondCapture, continuation, 11);
            default:
                // Any variant outside 0 to 11 lands here and is rebuilt as variant 12, which
                // invoke and invokeSuspend handle in their default branches.
                return new SuspendTaskLambda((Callback) this.param, (ItemHolder) firstCapture, (Selection) secondCapture, continuation, 12);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        int twoChannels = 2;
        // Shared scratch: case 5 uses counter as the success count and case 8 as a loop index,
        // each starting from 0.
        int counter = 0;
        // Stays null on paths that end in a throw helper, and carries the return value for cases 0
        // and 8.
        Object result = null;
        switch (variant) {
            case 0: {
                com.google.protobuf.g0 message = (UserPreferences) this.param;
                ResultKt.throwOnFailure(obj);
                MessageBuilder builder = message.toBuilder();
                Orientation orientation = (Orientation) this.firstCapture;
                CropParams cropParams = (CropParams) this.secondCapture;
                MessageBuilder messageBuilder = (MessageBuilderImpl) builder;
                int ordinal = orientation.ordinal();
                // Ordinal 0 writes the portrait region, ordinal 1 the landscape region, and any
                // other ordinal ends in throwIllegalState. For example, ordinal 1 with a crop of
                // left 0.1, top 0.2, right 0.9, bottom 0.8 sets the landscape saved flag and
                // stores those four floats in the landscape fields.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ThrowHelpers.throwIllegalState();
                        return result;
                    }
                    messageBuilder.ensureMutable();
                    UserPreferences.setLandscapeRegionSaved2((UserPreferences) messageBuilder.instance);
                    float left = cropParams.left;
                    messageBuilder.ensureMutable();
                    UserPreferences.setLandscapeRegionLeft2((UserPreferences) messageBuilder.instance, left);
                    float top = cropParams.top;
                    messageBuilder.ensureMutable();
                    UserPreferences.setLandscapeRegionTop2((UserPreferences) messageBuilder.instance, top);
                    float right = cropParams.right;
                    messageBuilder.ensureMutable();
                    UserPreferences.setLandscapeRegionRight2((UserPreferences) messageBuilder.instance, right);
                    float bottom = cropParams.bottom;
                    messageBuilder.ensureMutable();
                    UserPreferences.setLandscapeRegionBottom2((UserPreferences) messageBuilder.instance, bottom);
                } else {
                    messageBuilder.ensureMutable();
                    UserPreferences.setPortraitRegionSaved2((UserPreferences) messageBuilder.instance);
                    float left = cropParams.left;
                    messageBuilder.ensureMutable();
                    UserPreferences.setPortraitRegionLeft2((UserPreferences) messageBuilder.instance, left);
                    float top = cropParams.top;
                    messageBuilder.ensureMutable();
                    UserPreferences.setPortraitRegionTop2((UserPreferences) messageBuilder.instance, top);
                    float right = cropParams.right;
                    messageBuilder.ensureMutable();
                    UserPreferences.setPortraitRegionRight2((UserPreferences) messageBuilder.instance, right);
                    float bottom = cropParams.bottom;
                    messageBuilder.ensureMutable();
                    UserPreferences.setPortraitRegionBottom2((UserPreferences) messageBuilder.instance, bottom);
                }
                // The settings version is written after either branch, so it is updated whichever
                // orientation was saved; the built message is the body's result.
                messageBuilder.ensureMutable();
                UserPreferences.setSavedRegionSettingsVersion2((UserPreferences) messageBuilder.instance);
                result = messageBuilder.build();
                return result;
            }
            case 1: {
                com.google.protobuf.g0 message = (UserPreferences) this.param;
                ResultKt.throwOnFailure(obj);
                MessageBuilder builder = (MessageBuilderImpl) message.toBuilder();
                WatermarkConfig watermarkConfig = (WatermarkConfig) this.firstCapture;
                // Every watermark field is copied from the config except the text, which comes
                // from secondCapture; the version marker is written last.
                boolean enabled = watermarkConfig.enabled;
                builder.ensureMutable();
                UserPreferences.setWatermarkEnabled2((UserPreferences) builder.instance, enabled);
                String text = (String) this.secondCapture;
                builder.ensureMutable();
                UserPreferences.setWatermarkText2((UserPreferences) builder.instance, text);
                int textColor = watermarkConfig.textColor;
                builder.ensureMutable();
                UserPreferences.setWatermarkTextColorArgb2((UserPreferences) builder.instance, textColor);
                int textSize = watermarkConfig.textSize;
                builder.ensureMutable();
                UserPreferences.setWatermarkTextSizeLevel2((UserPreferences) builder.instance, textSize);
                int textAlpha = watermarkConfig.textAlpha;
                builder.ensureMutable();
                UserPreferences.setWatermarkTextAlphaPercent2((UserPreferences) builder.instance, textAlpha);
                boolean borderEnabled = watermarkConfig.borderEnabled;
                builder.ensureMutable();
                UserPreferences.setWatermarkBorderEnabled2((UserPreferences) builder.instance, borderEnabled);
                int borderPadding = watermarkConfig.borderPadding;
                builder.ensureMutable();
                UserPreferences.setWatermarkBorderPaddingDp2((UserPreferences) builder.instance, borderPadding);
                int borderColor = watermarkConfig.borderColor;
                builder.ensureMutable();
                UserPreferences.setWatermarkBorderColorArgb2((UserPreferences) builder.instance, borderColor);
                int borderCorner = watermarkConfig.borderCorner;
                builder.ensureMutable();
                UserPreferences.setWatermarkBorderCornerDp2((UserPreferences) builder.instance, borderCorner);
                int borderAlpha = watermarkConfig.borderAlpha;
                builder.ensureMutable();
                UserPreferences.setWatermarkBorderAlphaPercent2((UserPreferences) builder.instance, borderAlpha);
                builder.ensureMutable();
                UserPreferences.setWatermarkSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 2: {
                UserPreferences preferences = (UserPreferences) this.param;
                ResultKt.throwOnFailure(obj);
                // The mapper derives rates from the full current settings. When the stored
                // recording audio mode parses to MICROPHONE_AND_INTERNAL, they are further
                // adjusted by withMicrophoneAndInternal before being written back.
                AudioRates rates = ((AudioSettingsMapper) this.firstCapture).map(PreferencesRepository.toSettings(preferences));
                AudioModeParser parser = AudioSourceType.parser;
                String recordingAudioMode = preferences.getRecordingAudioMode();
                if (AudioModeParser.parse(recordingAudioMode) == AudioSourceType.MICROPHONE_AND_INTERNAL) {
                    rates = AudioRates.withMicrophoneAndInternal(rates);
                }
                MessageBuilder builder = (MessageBuilderImpl) preferences.toBuilder();
                int sampleRate = rates.sampleRate;
                builder.ensureMutable();
                UserPreferences.setAudioSampleRateHz2((UserPreferences) builder.instance, sampleRate);
                // Stereo is stored as a channel count: 2 when stereo, otherwise 1.
                int channelCount = !rates.stereo ? 1 : twoChannels;
                builder.ensureMutable();
                UserPreferences.setAudioChannelCount2((UserPreferences) builder.instance, channelCount);
                int microphoneVolumePercent = rates.microphoneVolumePercent;
                builder.ensureMutable();
                UserPreferences.setMicrophoneVolumePercent2((UserPreferences) builder.instance, microphoneVolumePercent);
                int internalVolumePercent = rates.internalVolumePercent;
                builder.ensureMutable();
                UserPreferences.setInternalVolumePercent2((UserPreferences) builder.instance, internalVolumePercent);
                // The mix preset is saved as its enum name lowered with Locale.ROOT, so a constant
                // named FOO_BAR becomes foo_bar whatever the device locale.
                String lowerCase = rates.mixPreset.name().toLowerCase(Locale.ROOT);
                builder.ensureMutable();
                UserPreferences.setAudioMixPreset2((UserPreferences) builder.instance, lowerCase);
                int customInternalVolumePercent = rates.customInternalVolumePercent;
                builder.ensureMutable();
                UserPreferences.setCustomMixInternalVolumePercent2((UserPreferences) builder.instance, customInternalVolumePercent);
                int customMicrophoneVolumePercent = rates.customMicrophoneVolumePercent;
                builder.ensureMutable();
                UserPreferences.setCustomMixMicrophoneVolumePercent2((UserPreferences) builder.instance, customMicrophoneVolumePercent);
                // The input mode is stored as its key() string, not its enum name.
                String inputMode = rates.inputMode.key();
                builder.ensureMutable();
                UserPreferences.setMicrophoneInputMode2((UserPreferences) builder.instance, inputMode);
                builder.ensureMutable();
                UserPreferences.setAudioSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 3: {
                MutableState shown = (MutableState) this.secondCapture;
                ResultKt.throwOnFailure(obj);
                // Ordinals 0 and 1 reset shown to false. Ordinal 2 sets shown to true and runs the
                // producer only if it was false, so the producer fires once per entry into that
                // state. Any other ordinal leaves shown untouched.
                int ordinal = ((DomesticMembershipState) this.param).purchaseStatus.ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        int flags = MembershipPageKt2.NO_FLAGS;
                        if (!(Boolean) shown.getValue()) {
                            shown.setValue(Boolean.TRUE);
                            ((ValueProducer) this.firstCapture).invoke();
                        }
                    }
                } else {
                    int flags = MembershipPageKt2.NO_FLAGS;
                    shown.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState logged = (MutableState) this.secondCapture;
                String productName = (String) this.firstCapture;
                ResultKt.throwOnFailure(obj);
                // Logging needs a SUCCESS status, a non-blank product name and logged still false,
                // so the event goes out at most once while logged stays true.
                if ((PaymentStatus) this.param == PaymentStatus.SUCCESS && !StringUtils.isBlank(productName) && !(Boolean) logged.getValue()) {
                    EventLogger logger = Analytics.INSTANCE;
                    // The name is trimmed and passed through takeFirst with 128 before logging.
                    // The event is sent only if text remains, and logged is set true whenever the
                    // conditions above held.
                    String takeFirst = StringUtils.takeFirst(128, StringUtils.trim(productName).toString());
                    if (takeFirst.length() != 0) {
                        Map singletonMap = Collections.singletonMap("product_name", takeFirst);
                        Analytics.logEvent("xb_purchase_success_v2", singletonMap);
                    }
                    logged.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MediaLibrary mediaLibrary = (MediaLibrary) this.secondCapture;
                CoroutineScope3 coroutineScope = (CoroutineScope3) this.param;
                ResultKt.throwOnFailure(obj);
                Collection collection = (Collection) this.firstCapture;
                VendorSettingsHelper.logInfo("MediaLibrary", "exportBatchToGallery: requested count=" + collection.size());
                Object exportResult;
                // On API 28 and below, export needs the storage write permission. A non-zero check
                // result means it is not granted, and the whole batch is rejected without touching
                // any file.
                if (Build.VERSION.SDK_INT <= 28 && Toggle.checkPermission(mediaLibrary.context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    exportResult = new BatchExportFailure(ImportError.STORAGE_PERMISSION_REQUIRED);
                    VendorSettingsHelper.logWarn("MediaLibrary", "exportBatchToGallery: rejected error=STORAGE_PERMISSION_REQUIRED");
                } else {
                    // Names are handled in iteration order. For example, three names where one
                    // does not resolve and one export throws give successCount 1 and failureCount
                    // 2.
                    Iterator iterator = CollectionUtils.toList(CollectionUtils.asSequence((Iterable) collection)).iterator();
                    int failureCount = 0;
                    while (iterator.hasNext()) {
                        String name = (String) iterator.next();
                        Set names = MediaLibrary.NAMES;
                        File file = mediaLibrary.resolveFile(name);
                        if (file != null) {
                            Object exported;
                            // Exceptions become a ResultFailure, so one bad file does not stop the
                            // batch. API 29 and up export through the media store path, older
                            // versions through the legacy path.
                            try {
                                exported = Build.VERSION.SDK_INT >= 29 ? mediaLibrary.exportToMediaStore(file) : mediaLibrary.exportLegacy(file);
                            } catch (Throwable th) {
                                exported = new ResultFailure(th);
                            }
                            if (!(exported instanceof ResultFailure)) {
                                counter++;
                                continue;
                            }
                        }
                        // Unresolved files and failed exports both count as failures.
                        failureCount++;
                    }
                    exportResult = new BatchExportResult(counter, failureCount);
                    VendorSettingsHelper.logInfo("MediaLibrary", "exportBatchToGallery: completed successCount=" + counter + " failureCount=" + failureCount);
                }
                return exportResult;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope3 coroutineScope = (CoroutineScope3) this.param;
                // Both FlowCollection children, modes 1 and 2, are started with UNDISPATCHED in
                // param's scope. Only the second Deferred is returned; the first is not awaited
                // here.
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                ScrollTaskController scrollTaskController = (ScrollTaskController) this.firstCapture;
                CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.secondCapture;
                CoroutineBuilders.async(coroutineScope, null, coroutineStart, new FlowCollection(scrollTaskController, coroutineContextHolder, null, 1), 1);
                return CoroutineBuilders.async(coroutineScope, null, coroutineStart, new FlowCollection(scrollTaskController, coroutineContextHolder, null, 2), 1);
            }
            case 7:
                ResultKt.throwOnFailure(obj);
                // The Long's value is unused; only whether it is null decides if the callback
                // receives the captured string.
                if ((Long) this.param != null) {
                    ((Callback) this.firstCapture).invoke((String) this.secondCapture);
                }
                return Unit.INSTANCE;
            case 8: {
                ResultKt.throwOnFailure(obj);
                RecordingOutputStore outputStore = ((RecordingRuntime) this.param).outputStore;
                RecordingSession2 session = (RecordingSession2) this.firstCapture;
                RecordingResult recordingResult = (RecordingResult) this.secondCapture;
                List segments;
                // The segment list is copied under the session's lock, so later changes to
                // session.segments do not affect this pass.
                synchronized (session) {
                    segments = CollectionUtils.toList(session.segments);
                }
                int size = segments.size();
                long durationMs = recordingResult.durationMs;
                AudioSourceType audioSource = recordingResult.audioSource;
                VendorSettingsHelper.logInfo("RecordingOutputStore", "finalize: segments=" + size + ", durationMs=" + durationMs + ", audio=" + audioSource);
                // An empty segment list ends in illegalState with the no-segments message instead
                // of producing an output.
                if (!segments.isEmpty()) {
                    for (RecordingSegment segment : (List<RecordingSegment>) segments) {
                        // Each segment is validated with audio expected unless the source is NONE,
                        // then its recovery file is deleted. A failed delete only logs a warning,
                        // and the loop moves on.
                        boolean hasAudio = audioSource != AudioSourceType.NONE;
                        outputStore.validateSegment(segment.file, hasAudio);
                        File recoveryFile = segment.recoveryFile;
                        if (recoveryFile.exists() && !recoveryFile.delete()) {
                            VendorSettingsHelper.logWarn("RecordingOutputStore", "finalizeSegment: validated recovery cleanup failed");
                            continue;
                        }
                        VendorSettingsHelper.logInfo("RecordingOutputStore", "finalizeSegment: validated and recovery removed");
                    }
                    ArrayList files = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(segments, 10));
                    Iterator iterator = segments.iterator();
                    while (iterator.hasNext()) {
                        files.add(((RecordingSegment) iterator.next()).file);
                    }
                    // The first segment's path is the primary output, and paths lists every
                    // segment in order; for segments a and b this gives primary a and paths [a,
                    // b].
                    String absolutePath = ((File) CollectionUtils.first(files)).getAbsolutePath();
                    ArrayList paths = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(files, 10));
                    int fileCount = files.size();
                    // counter is still 0 here because nothing earlier in this case changed it.
                    while (counter < fileCount) {
                        Object item = files.get(counter);
                        counter++;
                        paths.add(((File) item).getAbsolutePath());
                    }
                    long resultDurationMs = recordingResult.durationMs;
                    int width = recordingResult.width;
                    int height = recordingResult.height;
                    AudioSourceType resultAudioSource = recordingResult.audioSource;
                    RecordingMetadata metadata = recordingResult.metadata;
                    result = new RecordingOutput(absolutePath, paths, resultDurationMs, width, height, resultAudioSource, metadata);
                    VendorSettingsHelper.logInfo("RecordingOutputStore", "finalize: completed, segments=" + files.size());
                } else {
                    Errors.illegalState("Recording produced no output segments.");
                }
                return result;
            }
            case 9: {
                CoroutineScope3 coroutineScope = (CoroutineScope3) this.param;
                ResultKt.throwOnFailure(obj);
                RecordingRuntime runtime = (RecordingRuntime) this.firstCapture;
                Bitmap bitmap = (Bitmap) this.secondCapture;
                Object written;
                // Any throwable from the writer becomes a ResultFailure. The caller gets a
                // LoadResult holding either the written value or the failure, rather than an
                // exception.
                try {
                    written = runtime.bitmapWriter.write(bitmap);
                } catch (Throwable th) {
                    written = new ResultFailure(th);
                }
                return new LoadResult(written);
            }
            case 10: {
                CoroutineScope3 coroutineScope = (CoroutineScope3) this.param;
                ResultKt.throwOnFailure(obj);
                Iterable sourceFiles = ((SourceFiles) this.firstCapture).files;
                VideoEditingService service = (VideoEditingService) this.secondCapture;
                ArrayList tracks = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sourceFiles, 10));
                int index = 0;
                for (Object item : sourceFiles) {
                    int nextIndex = index + 1;
                    // Catches the index wrapping negative past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionSizes.throwIndexOverflow();
                        throw null;
                    }
                    File file = (File) item;
                    Object inspected;
                    try {
                        MediaTrackInspector inspector = service.mediaTrackInspector;
                        // The uninitialized-property error for a missing inspector is raised
                        // inside the try, so it is caught like any inspection error and that file
                        // counts as failed.
                        if (inspector == null) {
                            Objects2.throwUninitializedProperty("mediaTrackInspector");
                            throw null;
                        }
                        inspected = inspector.inspect(file, false);
                    } catch (Throwable th) {
                        inspected = new ResultFailure(th);
                    }
                    // Failures are logged at level 5 with their index and replaced by null, so
                    // tracks keeps one slot per source file. For files a and b where b fails, the
                    // result is [info for a, null].
                    Throwable error = LoadResult.exceptionOf(inspected);
                    if (error != null) {
                        VendorSettingsHelper.log2(5, "VideoEditService", "track inspection failed, index=" + index, error);
                    }
                    if (inspected instanceof ResultFailure) {
                        inspected = null;
                    }
                    tracks.add((TrackInfo) inspected);
                    index = nextIndex;
                }
                return tracks;
            }
            case 11: {
                ResultKt.throwOnFailure(obj);
                String value = (String) this.param;
                // A null value means nothing changed. Otherwise state is updated before onChanged
                // runs, so the callback sees the new value.
                if (value != null) {
                    ValueProducer onChanged = (ValueProducer) this.firstCapture;
                    MutableState state = (MutableState) this.secondCapture;
                    Set keys = KeyRegistry.KEYS;
                    state.setValue(value);
                    onChanged.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                Callback callback = (Callback) this.param;
                if (callback != null) {
                    ItemHolder itemHolder = (ItemHolder) this.firstCapture;
                    // The click is forwarded with the item's id unless the item is disabled, or it
                    // is in selection mode while a selection exists.
                    if ((!itemHolder.selectionMode || (Selection) this.secondCapture == null) && !itemHolder.disabled) {
                        callback.invoke(itemHolder.id);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Leaves param null; create sets it right after construction for variants 0, 1, 2, 5, 6, 9 and
     * 10.
     */
    public SuspendTaskLambda(Object firstCapture, Object secondCapture, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }
}
