/*
 * Bundles many unrelated roles behind one class: camera zoom control, load-task queueing, emoji
 * support for edit texts, rounded progress drawables, edit-command batches, audio offload checks,
 * extension loading, capture-session callback forwarding and action-mode handling. Each
 * constructor fixes `kind` and fills the two untyped slots, `primary` and `secondary`, with the
 * objects its role needs. Every method casts those slots to the types its role expects, so a
 * method works only on an instance built by the matching constructor. Some methods also use a slot
 * as a mutable cache or as the current state between calls, so results can depend on earlier calls
 * on the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Range;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MultiRoleHolder implements ZoomControl, EventSink, EventScheduler, HandlerFactory, ResultCallback {

    /**
     * Kind 2 instance holding a zero pair in primary and a unit pair in secondary; built once in
     * the static block.
     */
    public static final MultiRoleHolder DEFAULT_PAIR;
    /**
     * Index 0 is the indeterminate drawable and index 1 the progress drawable;
     * loadStyledAttributes reads them back by these positions, so their order must not change.
     */
    public static final int[] PROGRESS_ATTRS;
    /**
     * Kind 3 instance with both slots null, the same kind that copy produces.
     */
    public static final MultiRoleHolder EMPTY_ROLE;
    // Selects which of the roles below this instance plays
    public final int kind;
    /**
     * Its type depends on `kind`; each method casts it to the type its role expects.
     */
    public Object primary;
    /**
     * Its type also depends on `kind`; roundDrawable, getOffloadCapability, enqueue and
     * applyEditBatch write to it after construction.
     */
    public Object secondary;

    static {
        PROGRESS_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
        ValuePair zeroPair = new ValuePair(0.0f, 0.0f);
        ValuePair unitPair = new ValuePair(1.0f, 1.0f);
        DEFAULT_PAIR = new MultiRoleHolder(2, zeroPair, unitPair);
        EMPTY_ROLE = new MultiRoleHolder(3, null, null);
    }

    /**
     * Builds the default contents for kinds that need no arguments; any kind not listed falls to
     * the default branch.
     */
    public MultiRoleHolder(int kind) {
        this.kind = kind;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (kind) {
            case 13:
                ListHolder listHolder = new ListHolder();
                listHolder.items = ListStates.wrap(emptyList);
                this.primary = listHolder;
                // The nested kind 12 holder takes the default branch, so this recursion stops
                // after one level.
                MultiRoleHolder multiRoleHolder = new MultiRoleHolder(12);
                this.secondary = multiRoleHolder;
                return;
            case 14:
                this.primary = EmptyValue.INSTANCE;
                this.secondary = EmptyMap.INSTANCE;
                return;
            case 23:
                this.primary = new HashSet();
                return;
            case 26:
                this.primary = new IntCell(0);
                this.secondary = new IntCell(0);
                return;
            // Covers kind 12 and every other unlisted kind: a fresh session proxy plus a wrapped
            // empty list.
            default:
                this.primary = new CaptureSessionProxy();
                this.secondary = ListStates.wrap(emptyList);
                return;
        }
    }

    /**
     * Bit 1 of mask keeps the holder's primary and bit 2 keeps its secondary; a clear bit takes
     * the matching argument instead. For example, mask 1 keeps holder.primary and uses second, and
     * mask 3 ignores both arguments. The result is always a new kind 3 instance.
     */
    public static MultiRoleHolder copy(MultiRoleHolder holder, ContentItem first, Decoration second, int mask) {
        Content item = (mask & 1) != 0 ? (Content) holder.primary : first;
        Decoration decoration = (mask & 2) != 0 ? (Decoration) holder.secondary : second;
        // getClass() on a null holder throws here, before construction.
        holder.getClass();
        return new MultiRoleHolder(3, item, decoration);
    }

    /**
     * primary is the set of all pending tasks and secondary the task currently running. A new task
     * is only started when no task is current; otherwise it just waits in the set.
     */
    public void enqueue(LoadTask request) {
        ((HashSet) this.primary).add(request);
        LoadTask current = (LoadTask) this.secondary;
        if (current == null) {
            this.secondary = request;
            // The spec is stored on the request before the message is sent, so the handler sees it
            // already set.
            LoadSpec spec = request.source.createSpec();
            request.currentSpec = spec;
            Handler handler = request.handler;
            String str = SeekUtils.DEVICE_INFO;
            spec.getClass();
            handler.getClass();
            // Each start event gets the next value of a shared counter as its id, plus the start
            // time from the elapsed-realtime clock.
            Message obtainMessage = handler.obtainMessage(1, new LoadStartEvent(ImageSource.NEXT_ID.getAndIncrement(), true, SystemClock.elapsedRealtime(), spec));
            obtainMessage.sendToTarget();
        }
    }

    /**
     * Reaches the emoji watcher through two levels: the SupportHolder in secondary targets another
     * holder whose secondary is the watcher. Nothing happens when the state is unchanged;
     * otherwise any pending init callback is unregistered, the flag is stored, and on enabling the
     * current text is processed with the registry's present load state.
     */
    public void setActive(boolean enabled) {
        SupportHolder supportHolder = (SupportHolder) this.secondary;
        MultiRoleHolder multiRoleHolder = (MultiRoleHolder) supportHolder.target;
        EmojiWatcher watcher = (EmojiWatcher) multiRoleHolder.secondary;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.getInstance();
                InitListener initListener = watcher.initCallback;
                registry.getClass();
                Checks.checkNotNull(initListener, "initCallback cannot be null");
                // The removal runs under the registry's write lock, so no reader holding the read
                // lock sees the callback list mid-change.
                ReentrantReadWriteLock reentrantReadWriteLock = registry.lock;
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    registry.initCallbacks.remove(initListener);
                    ((ReadWriteLock) reentrantReadWriteLock).writeLock().unlock();
                } catch (Throwable th) {
                    ((ReadWriteLock) reentrantReadWriteLock).writeLock().unlock();
                    // The lock is released on both paths before the error is rethrown.
                    throw th;
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                EmojiWatcher.processText(watcher.editText, EmojiRegistry.getInstance().getLoadState());
            }
        }
    }

    /**
     * Recursive: each layer of a layer drawable is converted, and only layers whose id is progress
     * or secondary progress are clipped. Bitmaps become rounded shape drawables, and any other
     * drawable is returned unchanged.
     */
    public Drawable roundDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                int progressId = android.R.id.progress;
                drawableArr[i] = roundDrawable(layerDrawable.getDrawable(i), id == progressId || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // Copies id, gravity, size and insets for every layer, so the rebuilt drawable lays
            // out like the source and lookups by layer id still find the progress layers.
            for (int i3 = 0; i3 < numberOfLayers; i3++) {
                layerDrawable2.setId(i3, layerDrawable.getId(i3));
                layerDrawable2.setLayerGravity(i3, layerDrawable.getLayerGravity(i3));
                layerDrawable2.setLayerWidth(i3, layerDrawable.getLayerWidth(i3));
                layerDrawable2.setLayerHeight(i3, layerDrawable.getLayerHeight(i3));
                layerDrawable2.setLayerInsetLeft(i3, layerDrawable.getLayerInsetLeft(i3));
                layerDrawable2.setLayerInsetRight(i3, layerDrawable.getLayerInsetRight(i3));
                layerDrawable2.setLayerInsetTop(i3, layerDrawable.getLayerInsetTop(i3));
                layerDrawable2.setLayerInsetBottom(i3, layerDrawable.getLayerInsetBottom(i3));
                layerDrawable2.setLayerInsetStart(i3, layerDrawable.getLayerInsetStart(i3));
                layerDrawable2.setLayerInsetEnd(i3, layerDrawable.getLayerInsetEnd(i3));
            }
            return layerDrawable2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        } else {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is cached in secondary; later calls keep that first one.
            if (((Bitmap) this.secondary) == null) {
                this.secondary = bitmap;
            }
            // Eight radii give an x and y radius of 5 for each of the four corners.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // The bitmap repeats across the width and its edge pixels are stretched vertically, so
            // any bar width is filled.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Carries the source paint's color filter over, so tinting survives the conversion.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clip) {
                // Gravity 3 and orientation 1 are Android's left gravity and horizontal clip, so
                // the drawable level shows a width growing from the left.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
    }

    /**
     * Kind 5 returns the upper end of the zoom-ratio range in secondary. Other kinds read the
     * maximum digital zoom from the camera metadata, using 1 when the key is absent; for example,
     * metadata 8.0 gives 8.0 and a missing key gives 1.0.
     */
    @Override
    public float getMaxZoom() {
        switch (this.kind) {
            case 5: {
                Comparable upper = ((Range) this.secondary).getUpper();
                upper.getClass();
                return ((Number) upper).floatValue();
            }
            default: {
                CameraMetadata metadata = ((DataSourcePair) this.primary).target;
                CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
                key.getClass();
                float maxZoom = 1.0f;
                Object fallback = 1.0f;
                CameraMetadataImpl metadataImpl = (CameraMetadataImpl) metadata;
                metadataImpl.getClass();
                Object value = metadataImpl.get(key);
                Float zoom = (Float) (value != null ? value : fallback);
                // Auto-unboxing; the fallback guarantees a non-null value here.
                float floatValue = zoom;
                // A zero value is reported and replaced by 1
                if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0) {
                    CameraLog.reportZero();
                } else {
                    maxZoom = zoom;
                }
                return maxZoom;
            }
        }
    }

    /**
     * Kind 5 returns the lower end of its range; every other kind reports a fixed minimum of 1.
     */
    @Override
    public float getMinZoom() {
        switch (this.kind) {
            case 5: {
                Comparable lower = ((Range) this.secondary).getLower();
                lower.getClass();
                return ((Number) lower).floatValue();
            }
            default:
                return 1.0f;
        }
    }

    @Override
    public void onEvent(Object event) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public Object emitInput(ActionBlock action, ContinuationRef continuation) {
        ValueHolder valueHolder = (ValueHolder) this.secondary;
        EmitInputBlock block = new EmitInputBlock(this, action, null);
        Object result = valueHolder.mutate(InputPriority.UserInput, block, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public ScheduleState dispatch(ScheduledEvent event, Object value) {
        DelegateScheduler delegate = (DelegateScheduler) this.primary;
        if (delegate == null) {
            delegate = null;
        }
        ScheduleState scheduleState = ScheduleState.IGNORED;
        if (delegate != null) {
            ScheduleState state = delegate.dispatch(event, value);
            if (state != null) {
                scheduleState = state;
            }
        }
        if (scheduleState == ScheduleState.IGNORED) {
            PendingQueue queue = (PendingQueue) this.secondary;
            queue.pending = CollectionOps.plus(queue.pending, new RatioButton(event, value));
            return ScheduleState.SCHEDULED;
        }
        return scheduleState;
    }

    @Override
    public Deferred buildRequestKeys(CaptureController controller) {
        int kind = this.kind;
        controller.getClass();
        CaptureRequest.Key key;
        switch (kind) {
            case 5:
                key = CaptureRequest.CONTROL_ZOOM_RATIO;
                key.getClass();
                ArrayList keys = DispatchHelper.arrayListOf(new CaptureRequest.Key[]{key});
                if (Build.VERSION.SDK_INT >= 34) {
                    CaptureRequest.Key key2 = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
                    key2.getClass();
                    keys.add(key2);
                }
                return controller.requestKeys(keys);
            default:
                return controller.requestKeys(DispatchHelper.listOf(CaptureRequest.SCALER_CROP_REGION));
        }
    }

    @Override
    public Deferred buildZoomRequest(CaptureController controller) {
        int kind = this.kind;
        controller.getClass();
        switch (kind) {
            case 5: {
                float minZoom = getMinZoom();
                Deferred request;
                if (1.0f <= getMaxZoom() && minZoom <= 1.0f) {
                    RatioButton[] pairs = new RatioButton[1];
                    CaptureRequest.Key<Float> key = CaptureRequest.CONTROL_ZOOM_RATIO;
                    Float valueOf = 1.0f;
                    pairs[0] = new RatioButton(key, valueOf);
                    // A LinkedHashMap keeps the zoom key first, ahead of any override added below.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(MapOps.mapCapacity(1));
                    MapOps.putAll(linkedHashMap, pairs);
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 34) {
                        CameraMetadataStatics statics = CameraMetadata.COMPANION;
                        CameraMetadata metadata = ((DataSourcePair) this.primary).target;
                        statics.getClass();
                        metadata.getClass();
                        if (sdkInt >= 34) {
                            CameraCharacteristics.Key key2 = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                            key2.getClass();
                            int[] overrides = (int[]) ((CameraMetadataImpl) metadata).get(key2);
                            if (overrides != null) {
                                // The override value 1 is only added when the camera lists 1 among
                                // its available overrides.
                                if (ArraysKt.contains(overrides, 1)) {
                                    linkedHashMap.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
                                }
                            }
                        }
                    }
                    request = controller.submit(linkedHashMap, SubmitMode.NORMAL);
                } else {
                    ErrorReporter.fail("Failed requirement.");
                    request = null;
                }
                return request;
            }
            default: {
                // At ratio 1 the crop covers the whole active array, offset from 0 and not from
                // rect.left. For example, a 4000x3000 array gives Rect(0, 0, 4000, 3000).
                Rect rect = (Rect) this.secondary;
                if (Math.abs(1.0f) < Math.ulp(Math.abs(1.0f)) * 2.0) {
                    CameraLog.reportZero();
                }
                float width = rect.width() / 1.0f;
                float height = rect.height() / 1.0f;
                float left = (rect.width() - width) / 2.0f;
                float top = (rect.height() - height) / 2.0f;
                Rect cropRect = new Rect((int) left, (int) top, (int) (left + width), (int) (top + height));
                Map singletonMap = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRect);
                singletonMap.getClass();
                return controller.submit(singletonMap, SubmitMode.NORMAL);
            }
        }
    }

    @Override
    public TransferListener createHandler() {
        return new ContextBoundFactory((Context) this.primary, ((SupportHolder) this.secondary).create());
    }

    /**
     * Applies the commands in list order to the editing buffer in secondary. If one throws, the
     * error is rethrown with the buffer length, composition, selection and the command list
     * attached. On success, a new context is built from the buffer's text, selection and
     * composition, stored in primary and returned.
     */
    public ComposeContext applyEditBatch(List list) {
        SelectionRange newRange = null;
        EditCommand command = null;
        try {
            int size = list.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                // Kept outside the loop so the catch block knows which command failed and can mark
                // it in the joined list.
                command = (EditCommand) list.get(i);
                command.applyTo((EditingBuffer) this.secondary);
                i++;
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            int length = ((TextStore) ((EditingBuffer) this.secondary).buffer).length();
            String composition = String.valueOf(((EditingBuffer) this.secondary).composition());
            EditingBuffer editingBuffer = (EditingBuffer) this.secondary;
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + SelectionRange.format(ComposeHelpers.packRange(editingBuffer.selectionStart, editingBuffer.selectionEnd)) + "):");
            sb.append('\n');
            CollectionOps.joinTo(list, sb, new CommandFormatter(command, this), 60);
            String message = sb.toString();
            RuntimeException runtimeException = new RuntimeException(message, e);
            throw runtimeException;
        }
        EditingBuffer buffer = (EditingBuffer) this.secondary;
        buffer.getClass();
        String text = ((TextStore) buffer.buffer).toString();
        MessageText annotatedString = new MessageText(text);
        EditingBuffer current = (EditingBuffer) this.secondary;
        long packRange = ComposeHelpers.packRange(current.selectionStart, current.selectionEnd);
        SelectionRange range = new SelectionRange(packRange);
        // A reversed previous selection keeps its direction
        if (!SelectionRange.isReversed(((ComposeContext) this.primary).selection)) {
            newRange = range;
        }
        // When the previous selection was reversed, start and end are swapped. For example, a
        // buffer selection of 2..5 becomes a packed range of 5..2.
        long selection = newRange != null ? newRange.packed : ComposeHelpers.packRange(SelectionRange.getEnd(packRange), SelectionRange.getStart(packRange));
        SelectionRange composition = ((EditingBuffer) this.secondary).composition();
        ComposeContext composeContext = new ComposeContext(annotatedString, selection, composition);
        // Stored so the next batch compares its direction against this result.
        this.primary = composeContext;
        return composeContext;
    }

    /**
     * Returns UNSUPPORTED below API 29 or when the sample rate is unknown (-1). Otherwise it maps
     * the MIME type to an encoding, builds an AudioFormat and asks the platform API suited to the
     * running SDK. The variable-rate flag is looked up once and reused as the speed-change answer.
     */
    public OffloadSupport getOffloadCapability(Range2 format, AudioAttributesHolder audioAttributes) {
        format.getClass();
        int sampleRate = format.sampleRate;
        audioAttributes.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29 && sampleRate != -1) {
            Context context = (Context) this.primary;
            Boolean cached = (Boolean) this.secondary;
            boolean defaultFlag = false;
            boolean booleanValue;
            // secondary caches the flag: the first call queries the audio manager and later calls
            // reuse the stored Boolean. A null context caches false.
            if (cached != null) {
                booleanValue = cached;
            } else {
                Boolean supported;
                if (context != null) {
                    String parameters = StreamUtilsKt.getAudioManager(context).getParameters("offloadVariableRateSupported");
                    // Only this exact reply string counts as support; any other reply, or null,
                    // gives false.
                    supported = parameters != null && parameters.equals("offloadVariableRateSupported=1");
                    this.secondary = supported;
                } else {
                    supported = Boolean.FALSE;
                    this.secondary = supported;
                }
                booleanValue = supported;
            }
            String mimeType = format.mimeType;
            mimeType.getClass();
            int encoding = MimeTypeHelper.getEncoding(mimeType, format.codecs);
            // Encoding 0 means the MIME type has no mapping; a known encoding is also rejected on
            // an SDK older than its minimum.
            if (encoding != 0 && sdkInt >= SeekUtils.minSdkForEncoding(encoding)) {
                int channelMask = SeekUtils.channelMaskFor(format.channelCount);
                if (channelMask == 0) {
                    return OffloadSupport.UNSUPPORTED;
                }
                AudioFormat audioFormat;
                try {
                    audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
                } catch (IllegalArgumentException e) {
                    return OffloadSupport.UNSUPPORTED;
                }
                // API 33 and above: bit 1 must be set, and gapless needs both low bits. For
                // example, a value of 3 gives supported and gapless, while 1 gives supported
                // without gapless.
                if (sdkInt >= 33) {
                    int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(audioFormat, audioAttributes.getPlatformAttributes());
                    if ((directPlaybackSupport & 1) == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    boolean gapless = (directPlaybackSupport & 3) == 3 ? true : defaultFlag;
                    OffloadSupportBuilder builder = new OffloadSupportBuilder();
                    builder.supported = true;
                    builder.gaplessSupported = gapless;
                    builder.speedChangeSupported = booleanValue;
                    return builder.build();
                }
                // API 31 and 32: a return of 0 means no offload.
                if (sdkInt >= 31) {
                    int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, audioAttributes.getPlatformAttributes());
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.UNSUPPORTED;
                    }
                    OffloadSupportBuilder builder = new OffloadSupportBuilder();
                    boolean gapless = sdkInt > 32 && playbackOffloadSupport == 2 ? true : defaultFlag;
                    builder.supported = true;
                    builder.gaplessSupported = gapless;
                    builder.speedChangeSupported = booleanValue;
                    return builder.build();
                }
                // API 29 and 30 give only a yes or no, so gapless stays at the builder's default.
                if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes.getPlatformAttributes())) {
                    return OffloadSupport.UNSUPPORTED;
                }
                OffloadSupportBuilder builder = new OffloadSupportBuilder();
                builder.supported = true;
                builder.speedChangeSupported = booleanValue;
                return builder.build();
            }
            return OffloadSupport.UNSUPPORTED;
        }
        return OffloadSupport.UNSUPPORTED;
    }

    /**
     * The AtomicBoolean in secondary serves as both lock and missing-extension flag. Once the flag
     * is set, every call returns null without a lookup. Other lookup errors are wrapped and
     * rethrown, and the constructor is invoked outside the lock.
     */
    public ContainerExtractor newExtractor(Object... args) {
        AtomicBoolean lock = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        synchronized (lock) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((ExtensionLoader) this.primary).getConstructor();
                } catch (ClassNotFoundException e) {
                    // The extension is missing; remember it so the lookup is not repeated
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e2) {
                    throw new RuntimeException("Error instantiating extension", e2);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ContainerExtractor) constructor.newInstance(args);
        } catch (Exception e3) {
            throw new IllegalStateException("Unexpected error creating extractor", e3);
        }
    }

    /**
     * The manager is fetched through the lazy value set up by the View constructor.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.secondary).getValue();
    }

    /**
     * Number key listeners and already-wrapped listeners are returned unchanged, and null stays
     * null; any other listener is wrapped.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            } else if (keyListener == null) {
                return null;
            } else if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            } else {
                return new EmojiKeyListener(keyListener);
            }
        }
        return keyListener;
    }

    @Override
    public void onFailure(Throwable error) {
        SurfaceOutputConfig config = (SurfaceOutputConfig) this.primary;
        int targets = config.targets;
        if (targets == 2 && (error instanceof CancellationException)) {
            CameraLog.debug("DualSurfaceProcessorNode");
            return;
        }
        StringBuilder sb = new StringBuilder("Downstream node failed to provide Surface. Target: ");
        sb.append(TargetFormatter.format(targets));
        String message = sb.toString();
        CameraLog.warn("DualSurfaceProcessorNode");
    }

    @Override
    public void onSuccess(Object obj) {
        SurfaceOutput surfaceOutput = (SurfaceOutput) obj;
        surfaceOutput.getClass();
        CompleterHolder completerHolder = (CompleterHolder) this.secondary;
        ((SurfaceOutputConsumer) completerHolder.target).accept(surfaceOutput);
    }

    /**
     * Kind 1 replaces the seek bar's indeterminate and progress drawables with rounded copies.
     * Every other kind reads an enabled flag from the edit-text attributes and applies it through
     * setActive.
     */
    public void loadStyledAttributes(AttributeSet attributeSet, int i) {
        int kind = this.kind;
        boolean enabled = true;
        switch (kind) {
            case 1:
                AbsSeekBar absSeekBar = (AbsSeekBar) this.primary;
                Clock attrs = Clock.obtain(absSeekBar.getContext(), attributeSet, PROGRESS_ATTRS, i);
                Drawable indeterminate = attrs.getDrawable(0);
                if (indeterminate != null) {
                    // Animation frames are rebuilt one by one, keeping each frame's duration and
                    // the one-shot setting.
                    if (indeterminate instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i3 = 0; i3 < numberOfFrames; i3++) {
                            Drawable roundDrawable = roundDrawable(animationDrawable.getFrame(i3), true);
                            // 10000 is the maximum drawable level, so each clipped frame shows at
                            // full width.
                            roundDrawable.setLevel(10000);
                            animationDrawable2.addFrame(roundDrawable, animationDrawable.getDuration(i3));
                        }
                        animationDrawable2.setLevel(10000);
                        indeterminate = animationDrawable2;
                    }
                    absSeekBar.setIndeterminateDrawable(indeterminate);
                }
                Drawable progress = attrs.getDrawable(1);
                if (progress != null) {
                    // Passing false leaves clipping to each layer's own id check inside
                    // roundDrawable.
                    absSeekBar.setProgressDrawable(roundDrawable(progress, false));
                }
                // Recycled only after both drawables have been read.
                attrs.recycle();
                return;
            default:
                TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.EDIT_TEXT, i, 0);
                try {
                    // Index 14 of the styleable array; when the attribute is absent, the flag
                    // stays true.
                    if (obtainStyledAttributes.hasValue(14)) {
                        enabled = obtainStyledAttributes.getBoolean(14, true);
                    }
                } finally {
                    obtainStyledAttributes.recycle();
                }
                setActive(enabled);
                return;
        }
    }

    /**
     * Returns null below API 29. On newer SDKs the view must have an autofill id holder, since
     * requireNonNull throws otherwise.
     */
    public AutofillId getAutofillId(long j) {
        AutofillId autofillId;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession contentCaptureSession = (ContentCaptureSession) this.secondary;
            AutofillIdHolder holder = Assertions.getAutofillIdHolder((View) this.primary);
            Objects.requireNonNull(holder);
            autofillId = ContentCaptureCompat.newAutofillId(contentCaptureSession, (AutofillId) holder.value, j);
        } else {
            autofillId = null;
        }
        return autofillId;
    }

    /**
     * The session id is only null-checked; every registered callback gets the proxy held in
     * primary. The two methods below follow the same pattern.
     */
    public void notifySessionClosed(String sessionId) {
        sessionId.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            callback.onClosed((CaptureSessionProxy) this.primary);
        }
    }

    public void notifyConfigureFailed(String sessionId) {
        sessionId.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            callback.onConfigureFailed((CaptureSessionProxy) this.primary);
        }
    }

    public void notifyConfigured(String sessionId) {
        sessionId.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((CallbackList) this.secondary).callbacks) {
            callback.onConfigured((CaptureSessionProxy) this.primary);
        }
    }

    /**
     * Null stays null and an existing emoji connection is returned as is; any other connection is
     * wrapped using the edit text of the nested holder.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        SupportHolder supportHolder = (SupportHolder) this.secondary;
        InputConnection wrapped;
        if (inputConnection == null) {
            wrapped = null;
        } else {
            MultiRoleHolder target = (MultiRoleHolder) supportHolder.target;
            wrapped = !(inputConnection instanceof EmojiInputConnection) ? new EmojiInputConnection(editorInfo, inputConnection, (EditText) target.primary) : inputConnection;
        }
        return (EmojiInputConnection) wrapped;
    }

    /**
     * The wrapped callback is told first; then any pending popup show is removed and the mode view
     * fades out, cancelling a fade still running. Clearing actionMode before requesting insets and
     * refreshing lets the window lay out without the mode.
     */
    public void finishActionMode(SupportActionMode actionMode) {
        SharedStateHolder sharedStateHolder = (SharedStateHolder) this.primary;
        ((ActionMode.Callback) sharedStateHolder.source).onDestroyActionMode(sharedStateHolder.findOrCreateMenuWrapper(actionMode));
        WindowDelegate delegate = (WindowDelegate) this.secondary;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showPopupRunnable);
        }
        if (delegate.actionModeView != null) {
            ViewAnimator running = delegate.fadeAnimation;
            if (running != null) {
                running.cancel();
            }
            ViewAnimator animator = AccessibilityUtil.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnimation = animator;
            animator.setListener(new IndexedCallback(2, this));
        }
        delegate.actionMode = null;
        View view = delegate.subDecor;
        WeakHashMap weakHashMap = AccessibilityUtil.viewStates;
        view.requestApplyInsets();
        delegate.refreshState();
    }

    /**
     * Each raw menu is wrapped once and cached in the shared map, so repeated prepare calls hand
     * the callback the same wrapper.
     */
    public boolean prepareActionMode(SupportActionMode actionMode, Menu menu) {
        WindowDelegate delegate = (WindowDelegate) this.secondary;
        View view = delegate.subDecor;
        WeakHashMap weakHashMap = AccessibilityUtil.viewStates;
        view.requestApplyInsets();
        SharedStateHolder sharedStateHolder = (SharedStateHolder) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) sharedStateHolder.source;
        ActionModeWrapper findOrCreateMenuWrapper = sharedStateHolder.findOrCreateMenuWrapper(actionMode);
        SimpleMap menus = (SimpleMap) sharedStateHolder.holder;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) sharedStateHolder.dispatcher, (SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        boolean onPrepareActionMode = callback.onPrepareActionMode(findOrCreateMenuWrapper, wrappedMenu);
        return onPrepareActionMode;
    }

    /**
     * Clears the current task first so a later enqueue starts again. It iterates over a snapshot
     * of the emptied set, so changes to the set during a task's fail call do not affect the loop.
     */
    public void failAll(Exception e, boolean soft) {
        this.secondary = null;
        HashSet pending = (HashSet) this.primary;
        ListSnapshot snapshot = ListSnapshot.copyOf(pending);
        pending.clear();
        SnapshotIterator it = snapshot.listIterator(0);
        while (it.hasNext()) {
            LoadTask task = (LoadTask) it.next();
            task.getClass();
            task.fail(e, soft ? 1 : 3);
        }
    }

    /**
     * Status 0 posts the typeface to the callback executor; any other status posts a failure task
     * carrying that status.
     */
    public void dispatchFontResult(FontResult fontResult) {
        CallbackExecutor executor = (CallbackExecutor) this.secondary;
        Holder2 holder2 = (Holder2) this.primary;
        int status = fontResult.status;
        if (status == 0) {
            Typeface typeface = fontResult.typeface;
            executor.execute(new IndexedTask(3, holder2, typeface));
            return;
        }
        executor.execute(new FailureTask(holder2, status));
    }

    /**
     * Wraps the open call in a trace section named after the camera. API 28 and above use the
     * executor overload with the cache's lazily created executor; older versions use a handler.
     * endSection runs in finally, so the section closes even when the open throws.
     */
    public void openCamera(String cameraId, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
        CameraCharacteristicsCache cache = (CameraCharacteristicsCache) this.secondary;
        CameraManager cameraManager = (CameraManager) ((ServiceProvider) this.primary).get();
        String sectionName = CameraIdFormatter.format(cameraId) + "#openCamera";
        try {
            Trace.beginSection(sectionName);
            if (Build.VERSION.SDK_INT >= 28) {
                cameraManager.getClass();
                Executor executor = (Executor) cache.cameraExecutor.getValue();
                executor.getClass();
                cameraManager.openCamera(cameraId, executor, stateCallback);
            } else {
                cameraManager.openCamera(cameraId, stateCallback, cache.getHandler());
            }
        } finally {
            Trace.endSection();
        }
    }

    // Note the swapped order: the first object goes to secondary
    public MultiRoleHolder(int kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Both slots stay null; the flag only tells this overload apart from the one-argument
     * constructor.
     */
    public MultiRoleHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * secondary keeps the settings object read at construction time, and getClass() rejects a null
     * source.
     */
    public MultiRoleHolder(ConfigSource source) {
        this.kind = 15;
        source.getClass();
        this.primary = source;
        this.secondary = source.settings;
    }

    /**
     * secondary starts null and later receives the first bitmap that roundDrawable sees.
     */
    public MultiRoleHolder(AbsSeekBar seekBar) {
        this.kind = 1;
        this.primary = seekBar;
    }

    /**
     * Kind 29 attaches an emoji watcher and installs a shared editable factory. Any other kind
     * keeps the edit text with a SupportHolder that setActive and wrapInputConnection reach
     * through.
     */
    public MultiRoleHolder(EditText editText, int kind) {
        this.kind = kind;
        switch (kind) {
            case 29: {
                this.primary = editText;
                EmojiWatcher watcher = new EmojiWatcher(editText);
                this.secondary = watcher;
                editText.addTextChangedListener(watcher);
                // The outer check skips locking once the factory exists, and the inner check under
                // the lock lets only one thread create it.
                if (EmojiEditableFactory.instance == null) {
                    Object lock = EmojiEditableFactory.LOCK;
                    synchronized (lock) {
                        if (EmojiEditableFactory.instance == null) {
                            EmojiEditableFactory factory = new EmojiEditableFactory();
                            try {
                                // Passing false for initialize loads the class without running its
                                // static initializer.
                                EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                        EmojiEditableFactory.class.getClassLoader());
                            } catch (Throwable e) {
                                // The watcher class stays unset when it cannot be loaded
                            }
                            // The factory is published whether or not the watcher class was found.
                            EmojiEditableFactory.instance = factory;
                        }
                    }
                }
                editText.setEditableFactory(EmojiEditableFactory.instance);
                return;
            }
            default:
                this.primary = editText;
                this.secondary = new SupportHolder(editText);
                return;
        }
    }

    /**
     * The input method manager is created on first use by the supplier, not at construction.
     */
    public MultiRoleHolder(View view) {
        this.kind = 0;
        this.primary = view;
        IndexedSupplier supplier = new IndexedSupplier(19, this);
        this.secondary = Lazies.create(LazyMode.NONE, supplier);
    }

    /**
     * Kind 22 requires a non-null context; every other kind accepts null and stores null.
     */
    public MultiRoleHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 22: {
                SupportHolder supportHolder = new SupportHolder(5);
                this.primary = context.getApplicationContext();
                this.secondary = supportHolder;
                return;
            }
            default:
                this.primary = context == null ? null : context.getApplicationContext();
                return;
        }
    }

    /**
     * The sensor's active array rectangle must be present, or getClass() throws; it becomes the
     * base for the crop region in buildZoomRequest.
     */
    public MultiRoleHolder(DataSourcePair source) {
        this.kind = 18;
        this.primary = source;
        CameraMetadata metadata = source.target;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        key.getClass();
        Object activeArray = ((CameraMetadataImpl) metadata).get(key);
        activeArray.getClass();
        this.secondary = (Rect) activeArray;
    }

    public MultiRoleHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 10 serves openCamera, and both arguments are null-checked.
     */
    public MultiRoleHolder(ServiceProvider provider, CameraCharacteristicsCache cache) {
        this.kind = 10;
        provider.getClass();
        cache.getClass();
        this.primary = provider;
        this.secondary = cache;
    }

    /**
     * Kind 19 starts with an empty encryption pattern of zero encrypted and zero skipped blocks.
     */
    public MultiRoleHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 19;
        this.primary = cryptoInfo;
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Kind 4 keeps the value holder in secondary for emitInput.
     */
    public MultiRoleHolder(ValueHolder valueHolder) {
        this.kind = 4;
        this.secondary = valueHolder;
        this.primary = new HolderCallback(0, valueHolder);
    }

    /**
     * Kind 25 leaves primary null.
     */
    public MultiRoleHolder(EventTarget target) {
        this.kind = 25;
        this.secondary = target;
    }

    /**
     * Kind 24 starts with the missing-extension flag cleared, so the first newExtractor call tries
     * the lookup.
     */
    public MultiRoleHolder(ExtensionLoader loader) {
        this.kind = 24;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }
}
