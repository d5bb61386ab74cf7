/*
 * Keeps presence observers and camera input pipelines behind one type, with two constructors that
 * fill the shared fields in different ways. Observers are added and removed through a lock-guarded
 * list. Adding one while not started calls start, which launches a collecting coroutine, and
 * removing the last one cancels it. setResult pushes each changed item list or error to every
 * observer on that observer's own executor. The second constructor registers input entries under
 * keys 1 to 4, with 1 and 4 sharing one entry. configureInput builds a shader pipeline for one key
 * and wires it to that entry's stage and a validator, and releaseAll stops every entry once.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.util.SparseArray;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraPresenceRegistry implements CameraPresence {
   /**
    * Monitor for listener bookkeeping; the second constructor stores the Context here, and
    * configureInput reads it back as such.
    */
   public final Object lock;
   /**
    * List of ExecutorHolder entries, one per observer; the second constructor stores the output
    * InputConfig here instead.
    */
   public final Object listeners;
   /**
    * Last failure given to setResult, reset to null by a success; the second constructor keeps the
    * TaskQueue here.
    */
   public Object error;
   /**
    * Set while observers are attached and collection runs; configureInput also copies it onto
    * external-input shaders.
    */
   public boolean started;
   public final Object scope;
   public Object cameraManager;
   /**
    * Start guard flipped by compareAndSet in start and removeListener; the second constructor
    * keeps the SparseArray of input entries here.
    */
   public final Object entries;
   public final Object source;
   /**
    * Current item list delivered to observers, or the FrameSource in the second constructor.
    */
   public Object items;
   /**
    * Running collection coroutine, cancelled before a restart or when the last observer leaves;
    * configureInput reads it as the downstream FrameProcessor.
    */
   public Object job;

   /**
    * Seeds items with one default style per camera id, so an observer added before any result
    * still receives a list; every element of cameraIds must be a String.
    */
   public CameraPresenceRegistry(CameraSource source, CoroutineScope scope, List cameraIds, Context context) {
      this.lock = new Object();
      this.listeners = new CopyOnWriteArrayList<>();
      this.error = null;
      this.started = false;
      ArrayList styles = new ArrayList<>();
      for (String cameraId : (List<String>) cameraIds) {
         styles.add(DefaultStyle.create(cameraId, null, null));
      }

      this.items = styles;
      this.source = source;
      this.scope = scope;
      this.entries = new AtomicBoolean(false);
      Object systemService = context.getSystemService("camera");
      this.cameraManager = (CameraManager) systemService;
   }

   /**
    * Returns the future at once and fills it from a coroutine launched in scope; if the launch
    * itself throws, the future fails with that exception instead of the caller.
    */
   public ListenableFuture fetchPresenceAsync() {
      CompleterHolder holder = new CompleterHolder();
      holder.fallback = new PresenceState();
      DelegatingFuture future = new DelegatingFuture(holder);
      holder.completer = future;
      holder.tag = MessageBuilder.class;

      try {
         CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new CoroutineLambda(this, holder, null, 23), 3);
         // The tag becomes a readable label only after a successful launch; on failure it keeps
         // the class value.
         holder.tag = "FetchData for PipeCameraPresence0";
      } catch (Exception e) {
         future.setFailure(e);
      }

      return future;
   }

   /**
    * Keys 1 and 4 map to the same InputEntry, so the released flag turns the second visit into a
    * no-op and that stage is stopped only once.
    */
   public void releaseAll() throws CameraTimeoutException {
      SparseArray entries = (SparseArray) this.entries;

      for (int index = 0; index < entries.size(); ++index) {
         InputEntry entry = (InputEntry) entries.get(entries.keyAt(index));
         if (!entry.released) {
            entry.released = true;
            entry.stage.stop();
            EffectPipeline pipeline = entry.pipeline;
            if (pipeline != null) {
               pipeline.release();
            }
         }
      }
   }

   public void start() {
      // compareAndSet makes repeated calls no-ops until removeListener resets the flag; any
      // earlier job is cancelled before a new one replaces it.
      if (((AtomicBoolean) this.entries).compareAndSet(false, true)) {
         Job current = (LaunchedJob) this.job;
         if (current != null) {
            current.cancel(null);
         }

         BooleanHolder first = new BooleanHolder();
         first.value = true;
         CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.source;
         DispatchWrapper wrapper = new DispatchWrapper(dispatcher, 0);
         LaunchCoroutine launcher = new LaunchCoroutine(this, first, null, 2);
         CallbackChain chain = new CallbackChain(wrapper, launcher, 1);
         PipePresenceSuspendLambda handler = new PipePresenceSuspendLambda(this, null);
         FlowCollector2 collector = new FlowCollector2(3, chain, handler);
         // The new job is stored so that removeListener and the next start can cancel it.
         this.job = CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new CameraSuspendLambda(collector, null, 7), 3);
      }
   }

   /**
    * Replaces the pipeline of one registered input type: builds shaders for that type, releases
    * the old pipeline, links the new one to the entry's stage and leaves its validator as the only
    * active one. Throws for an unregistered or unsupported type, and for HDR external input when
    * the YUV target extension is missing.
    */
   public void configureInput(int inputType, InputRequest request) throws CameraTimeoutException {
      ((FrameProcessor) this.job).getClass();
      SparseArray entries = (SparseArray) this.entries;
      String logTag = LogTags.tag;
      // An unknown key fails here, before any entry is touched.
      Preconditions.checkArgumentFormatted(inputType, "Input type not registered: %s", entries.indexOfKey(inputType) >= 0);

      // Every validator is switched off first, so after this call only the chosen entry's
      // validator is marked active.
      for (int index = 0; index < entries.size(); ++index) {
         CameraValidator validator = ((InputEntry) entries.get(entries.keyAt(index))).validator;
         if (validator != null) {
            validator.isVirtualDevice = false;
         }
      }

      InputEntry entry = (InputEntry) entries.get(inputType);
      InputConfig inputConfig = request.descriptor.config;
      inputConfig.getClass();
      int inputTransfer = inputConfig.colorTransfer;
      InputConfig outputConfig = (InputConfig) this.listeners;
      int outputColorSpace = outputConfig.colorSpace;
      Context context = (Context) this.lock;
      EffectPipeline pipeline;
      // Keys 1 and 4 take the external-texture branch, 2 and 3 the internal branch, and any other
      // key throws.
      if (inputType != 1 && inputType != 4) {
         if (inputType != 2 && inputType != 3) {
            String message = Hash.describeInt(inputType, "Unsupported input type ");
            throw new CameraTimeoutException(message);
         }

         ColorConfig defaultConfig = EffectPipeline.DEFAULT_CONFIG;
         // Transfer value 2 is accepted only for input type 2.
         Preconditions.checkArgument(inputTransfer != 2 || inputType == 2);
         boolean hdr = InputConfig.isHdr(inputConfig);
         // Example: type 2 with output color space 6 sets ultraHdr, so the es3 vertex shader and
         // the ultra-HDR fragment shader are loaded and uInputColorTransfer stays unset; type 3
         // with a non-HDR config loads the two es2 shaders.
         boolean ultraHdr = inputType == 2 && outputColorSpace == 6;
         SessionHolder shader = EffectPipeline.loadShader(context,
               !hdr && !ultraHdr ? R.raw.vertex_shader_transformation_es2
               : R.raw.vertex_shader_transformation_es3,
               ultraHdr ? R.raw.fragment_shader_transformation_ultra_hdr_es3
               : hdr ? R.raw.fragment_shader_transformation_hdr_internal_es3
               : R.raw.fragment_shader_transformation_sdr_internal_es2);
         if (!ultraHdr) {
            // Outside the ultraHdr case, a non-HDR input must carry transfer 2 or 3.
            Preconditions.checkState(hdr || inputTransfer == 2 || inputTransfer == 3);
            shader.setInt(inputTransfer, "uInputColorTransfer");
         }

         if (hdr) {
            // The tone-mapping flag is 1 unless the output color space is 6.
            shader.setInt(outputColorSpace != 6 ? 1 : 0, "uApplyHdrToSdrToneMapping");
         }

         IndexedIterable emptyIterator = ColorHelpers.EMPTY_ITERATOR;
         ColorConfig empty = ColorConfig.EMPTY;
         // Only type 2 passes a single HdrMetadata entry; type 3 gets the empty config.
         pipeline = EffectPipeline.create(shader, inputConfig, outputConfig, inputType == 2 ? ColorHelpers.singleton(new HdrMetadata()) : empty);
      } else {
         boolean enabled = this.started;
         ColorConfig defaultConfig = EffectPipeline.DEFAULT_CONFIG;
         boolean hdr = InputConfig.isHdr(inputConfig);
         SessionHolder shader = EffectPipeline.loadShader(context,
               hdr ? R.raw.vertex_shader_transformation_es3 : R.raw.vertex_shader_transformation_es2,
               hdr ? R.raw.fragment_shader_transformation_external_yuv_es3
               : R.raw.fragment_shader_transformation_sdr_external_es2);
         if (hdr) {
            String extensions;
            // glGetString needs a current GL context, so when none exists a temporary context and
            // pbuffer surface are created just long enough to read the extension list, then
            // released.
            if (Objects.equals(EGL14.eglGetCurrentContext(), EGL14.EGL_NO_CONTEXT)) {
               try {
                  EGLDisplay display = Action.getDefaultEglDisplay();
                  EGLContext eglContext = Action.createEglContext(EGL14.EGL_NO_CONTEXT, display, 2, Action.rgba8888ConfigAttribs);
                  Action.createPbufferSurface(eglContext, display);
                  extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
                  Action.releaseContext(eglContext, display);
               } catch (EglException e) {
                  // A failed EGL query counts as a missing extension.
                  extensions = null;
               }
            } else {
               extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
            }

            if (extensions == null || !extensions.contains("GL_EXT_YUV_target")) {
               throw new CameraTimeoutException("The EXT_YUV_target extension is required for HDR editing input.");
            }

            // colorRange 1 selects YUV_A, and any other range selects YUV_B.
            shader.setMatrix("uYuvToRgbColorTransform", inputConfig.colorRange == 1 ? EffectPipeline.YUV_A : EffectPipeline.YUV_B);
            shader.setInt(inputTransfer, "uInputColorTransfer");
            shader.setInt(outputColorSpace != 6 ? 1 : 0, "uApplyHdrToSdrToneMapping");
         }

         // External shaders carry the started flag, which the second constructor set from
         // externalEnabled.
         shader.enabled = enabled;
         IndexedIterable emptyIterator = ColorHelpers.EMPTY_ITERATOR;
         pipeline = EffectPipeline.create(shader, inputConfig, outputConfig, ColorConfig.EMPTY);
      }

      // The pipeline runs on the stored executor and reports errors through the stored forwarder.
      Executor executor = (Executor) this.scope;
      ErrorForwarder forwarder = (ErrorForwarder) this.source;
      pipeline.executor = executor;
      pipeline.forwarder = forwarder;
      StageHandle stage = entry.stage;
      EffectPipeline previous = entry.pipeline;
      // The old pipeline is released before it is replaced; keys 1 and 4 share an entry, so
      // switching between them also releases the other key's pipeline.
      if (previous != null) {
         previous.release();
      }

      entry.pipeline = pipeline;
      // Stage and pipeline are linked in both directions.
      stage.bind(pipeline);
      pipeline.link(stage);
      FrameSource frameSource = (FrameSource) this.items;
      EffectPipeline current = entry.pipeline;
      current.getClass();
      FrameProcessor processor = (FrameProcessor) this.job;
      TaskQueue taskQueue = (TaskQueue) this.error;
      CameraValidator validator = new CameraValidator(0);
      // The validator delegates to a node that joins the frame source, the new pipeline, the
      // downstream processor and the task queue.
      validator.delegate = new SharedNode(frameSource, current, processor, taskQueue);
      entry.validator = validator;
      ShaderProgramBase program = entry.pipeline;
      program.getClass();
      program.validator = validator;
      CameraValidator active = entry.validator;
      if (active != null) {
         active.isVirtualDevice = true;
      }

      FrameProcessor downstream = (FrameProcessor) this.job;
      active.getClass();
      // The validator is marked active before it is registered with the downstream processor.
      downstream.addValidator(active);
      StageHandle activeStage = entry.stage;
      // cameraManager keeps the most recently configured stage.
      this.cameraManager = activeStage;
      // The flag is true only for type 4, the one difference between the two keys that share an
      // entry.
      activeStage.applyInput(request, inputType == 4);
   }

   /**
    * Registers the observer, starts collection if it was stopped, then replays the current items
    * and error to this observer on its executor, so a late observer need not wait for the next
    * change.
    */
   @Override
   public void addListener(Executor executor, PresenceObserver observer) {
      ((CopyOnWriteArrayList) this.listeners).add(new ExecutorHolder(executor, observer));
      List snapshot;
      Throwable currentError;
      synchronized (this.lock) {
         if (!this.started && !((CopyOnWriteArrayList) this.listeners).isEmpty()) {
            this.started = true;
            this.start();
         }

         // Items and error are read under one lock, so the replayed pair always matches.
         snapshot = Collections.unmodifiableList((List) this.items);
         currentError = (Throwable) this.error;
      }

      ExecutorHolder holder = new ExecutorHolder(executor, observer);
      executor.execute(new EventRunnable(currentError, holder, snapshot, 0));
   }

   /**
    * Dispatches only on a real change. With items [a] and no error, setResult([a], null) sends
    * nothing. A second failure while the list is already empty replaces the stored error but stays
    * silent. A failure always empties the list.
    */
   public void setResult(List newItems, Throwable failure) {
      boolean changed;
      List snapshot;
      Throwable currentError;
      synchronized (this.lock) {
         changed = true;
         if (failure != null) {
            if (this.error != null && ((List) this.items).isEmpty()) {
               changed = false;
            }

            this.error = failure;
            newItems = Collections.EMPTY_LIST;
            this.items = newItems;
         } else {
            // A null list without a failure throws NullPointerException here.
            newItems.getClass();
            if (this.error == null && ((List) this.items).equals(newItems)) {
               changed = false;
            }

            this.error = null;
            this.items = newItems;
         }

         snapshot = Collections.unmodifiableList(newItems);
         currentError = (Throwable) this.error;
      }

      // Delivery happens outside the lock, each observer on its own executor.
      if (changed) {
         ((CopyOnWriteArrayList) this.listeners).size();
         for (ExecutorHolder holder : (CopyOnWriteArrayList<ExecutorHolder>) this.listeners) {
            holder.executor.execute(new EventRunnable(currentError, holder, snapshot, 0));
         }
      }
   }

   /**
    * Removes the first holder whose observer equals the given one. When the last observer leaves
    * while started, the guard is reset and the job cancelled and cleared, so a later addListener
    * starts afresh.
    */
   @Override
   public void removeListener(PresenceObserver observer) {
      Iterator iterator = ((CopyOnWriteArrayList) this.listeners).iterator();
      ExecutorHolder match;
      do {
         // Reaching the end without a match leaves match null, and nothing is removed.
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = (ExecutorHolder) iterator.next();
      } while (!match.observer.equals(observer));

      if (match != null) {
         ((CopyOnWriteArrayList) this.listeners).remove(match);
      }

      synchronized (this.lock) {
         if (this.started && ((CopyOnWriteArrayList) this.listeners).isEmpty()) {
            this.started = false;
            if (((AtomicBoolean) this.entries).compareAndSet(true, false)) {
               Job current = (LaunchedJob) this.job;
               if (current != null) {
                  current.cancel(null);
               }

               this.job = null;
            }
         }
      }
   }

   /**
    * Sets up input pipelines: keys 1 and 4 share one entry built on a DualInputProcessor, key 2
    * uses a SingleInputProcessor and key 3 an ExternalInputProcessor, all on the same frame source
    * and task queue.
    */
   public CameraPresenceRegistry(Context context, InputConfig outputConfig, FrameSource frameSource, TaskQueue taskQueue, Executor executor, ErrorForwarder forwarder, boolean dualInputFlag, boolean externalEnabled, boolean singleInputFlag) throws CameraTimeoutException {
      this.lock = context;
      this.listeners = outputConfig;
      this.items = frameSource;
      this.error = taskQueue;
      this.scope = executor;
      this.source = forwarder;
      this.entries = new SparseArray<>();
      this.started = externalEnabled;
      InputEntry externalEntry = new InputEntry(new DualInputProcessor(frameSource, taskQueue, dualInputFlag, externalEnabled));
      ((SparseArray) this.entries).put(1, externalEntry);
      ((SparseArray) this.entries).put(4, externalEntry);
      ((SparseArray) this.entries).put(2, new InputEntry(new SingleInputProcessor(frameSource, taskQueue, singleInputFlag)));
      ((SparseArray) this.entries).put(3, new InputEntry(new ExternalInputProcessor(frameSource, taskQueue)));
   }
}
