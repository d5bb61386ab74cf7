/*
 * Acts as a multi-role helper whose role is fixed by the constructor used: each constructor stores
 * a role number in kind and fills the untyped slots primary, delegate and extra with the objects
 * that role needs. Each instance method casts those slots back to one role's types, so a method
 * works only on an instance built by the matching constructor; any other cast fails. The roles
 * include a RecyclerView child helper that hides views, an EGL window-surface setup, an emoji trie
 * segmenter, an allocator wrapper that counts allocations per player token, and a startup
 * component initializer with cycle detection. Other roles cover capture-node wiring, stream
 * extractor selection, overlay drawing, layout item routing and a cached locale list.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.util.Pair;
import android.util.Size;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.garlerix.screen.record.R;

import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SharedNode implements FrameInputListener, ProgressListener2, BufferAllocator, SessionSupportChecker, CompleterResolver, InputContentSource, CameraPresence
{

	/**
	 * Lazily created by getInstance with double-checked locking; volatile makes the fully built
	 * object visible to threads that skip the lock.
	 */
	public static volatile SharedNode instance;

	/**
	 * Monitor held only while getInstance creates the singleton.
	 */
	public static final Object lock = new Object();

	/**
	 * Built once in the static block; both constants share the same second argument and differ
	 * only in their first.
	 */
	public static final ParsedInstant primaryTimeout;

	public static final ParsedInstant secondaryTimeout;

	/**
	 * Role-dependent slot; each method casts it to the type its constructor stored, so reading it
	 * under the wrong role throws ClassCastException.
	 */
	public Object extra;

	/**
	 * Role number set by every constructor; among the instance methods only toString reads it.
	 */
	public int kind;

	public Object delegate;

	public Object primary;

	static
	{
		// The long argument is Long.MIN_VALUE + 1.
		primaryTimeout = new ParsedInstant(2, -9223372036854775807L);
		secondaryTimeout = new ParsedInstant(3, -9223372036854775807L);
	}

	/**
	 * Role 24: keeps the view in primary and wraps it in extra; delegate receives the dismiss
	 * state built from a bound call that refers back to this instance.
	 */
	public SharedNode(final View var1)
	{
		this.kind = 24;
		this.primary = var1;
		final BoundCall oe1 = new BoundCall(6, this);
		this.delegate = UiHelpersKt.createDismissState(LazyMode.NONE, oe1);
		this.extra = new Holder2(var1);
	}

	/**
	 * Role 11 keeps the context as given and stores NodeFlags, which drawFrames reads as its
	 * matrix scratch space. Any other role keeps the application context and prepares the class
	 * set and the result map that discoverComponents and initializeComponent fill.
	 */
	public SharedNode(final Context context, final int kind)
	{
		this.kind = kind;
		switch (kind)
		{
			case 11:
				this.extra = context;
				this.primary = new NodeFlags();
				break;
			default:
				this.extra = context.getApplicationContext();
				this.delegate = new HashSet();
				this.primary = new HashMap();
				break;
		}
	}

	/**
	 * Role 21: attachCompleter later reads extra as the ScheduledTask and delegate as the Callable
	 * whose text labels the returned string.
	 */
	public SharedNode(final ScheduledTask extra, final Handler primary, final Callable delegate)
	{
		this.kind = 21;
		this.extra = extra;
		this.primary = primary;
		this.delegate = delegate;
	}

	/**
	 * Role 1: primary becomes an executor wrapper around one single-thread executor, whose thread
	 * name ends with the given suffix.
	 */
	public SharedNode(final String threadName)
	{
		this(1, new ReleasableExecutor(Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:".concat(threadName), 2)), new UnreachableUtil(10)));
	}

	/**
	 * Role 13, the allocator wrapper: primary maps each handed-out allocation to the token in
	 * delegate, so acquire and removeSession can adjust that player's count.
	 */
	public SharedNode(final LoadControl extra, final PlayerToken delegate)
	{
		this.kind = 13;
		this.extra = extra;
		this.primary = new HashMap();
		this.delegate = delegate;
	}

	public SharedNode(final Object primary, final Object delegate, final Object extra, final int kind)
	{
		this.kind = kind;
		this.primary = primary;
		this.delegate = delegate;
		this.extra = extra;
	}

	public SharedNode(final int kind, final Object primary)
	{
		this.kind = kind;
		this.primary = primary;
	}

	/**
	 * The boolean is ignored and all three slots stay null; the capture constructor relies on this
	 * so its once-only checks pass on the fresh inner node.
	 */
	public SharedNode(final int kind, final boolean unused)
	{
		this.kind = kind;
	}

	/**
	 * Role 29: extra is a copy-on-write list, so the flushPending methods iterate over a snapshot
	 * while listeners change.
	 */
	public SharedNode(final Runnable delegate)
	{
		this.kind = 29;
		this.extra = new CopyOnWriteArrayList();
		this.primary = new HashMap();
		this.delegate = delegate;
	}

	/**
	 * Roles 26, 14, 19 and 12 each fill their own slots. Role 14 creates the three lists used by
	 * routeEvent, containsItem and hasPendingWork. Every other role value stores only the object
	 * that getLocaleList locks on.
	 */
	public SharedNode(final int kind)
	{
		this.kind = kind;
		switch (kind)
		{
			case 26:
				this.delegate = new MainThreadLiveData();
				this.primary = new HashMap<>();
				break;
			case 14:
				this.primary = new SlotList(8);
				this.delegate = new SlotList(8);
				this.extra = new SlotList(8);
				break;
			case 19:
				this.primary = new KeyedStore();
				break;
			case 12:
				this.primary = new Object();
				break;
			default:
				this.extra = new ControlShakeType(26);
				break;
		}
	}

	/**
	 * Role 7: the same stage on both ends would make a loop, so the argument check rejects it
	 * before the session builder that links the two stages is created.
	 */
	public SharedNode(final GlObjectsHolder o, final ShaderStage primary, final ShaderStage o2, final TaskExecutor extra)
	{
		this.kind = 7;
		StateChecks.checkArgumentFormat(primary != o2, "Creating a self loop in the chain: %s", primary);
		this.primary = primary;
		this.delegate = new SessionBuilder(o, o2, extra);
		this.extra = extra;
	}

	/**
	 * Role 16 sets up EGL in a fixed order: get the default display, initialize it, choose one
	 * config, create a context, wrap the surface, and make the surface and context current. Each
	 * step depends on the one before it, so a failure stops the chain with an
	 * IllegalStateException. On success primary holds the display, delegate the context and extra
	 * the window surface, and the context is current on the calling thread.
	 */
	public SharedNode(final Surface surface)
	{
		this.kind = 16;
		final EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
		this.primary = eglGetDisplay;
		if (!MediaHelpers.areEqual(eglGetDisplay, EGL14.EGL_NO_DISPLAY))
		{
			// eglInitialize writes the major version into slot 0 and the minor version into slot
			// 1.
			final int[] array = new int[2];
			if (EGL14.eglInitialize(eglGetDisplay, array, 0, array, 1))
			{
				final EGLConfig[] array2 = new EGLConfig[1];
				final int[] array3 = new int[1];
				// The config must both be returned and counted; a count of zero is treated the
				// same as a failed call.
				if (!EGL14.eglChooseConfig(eglGetDisplay, new int[] { 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12610, 1, 12344 }, 0, array2, 0, 1, array3, 0) || array3[0] <= 0)
				{
					ErrorReporter.throwIllegalStateMessage("Unable to find a recordable EGL config.");
					throw null;
				}
				final EGLConfig eglConfig = array2[0];
				if (eglConfig == null)
				{
					ErrorReporter.throwIllegalStateMessage("Required value was null.");
					throw null;
				}
				// Asks for a context sharing nothing with another, using the client-version
				// attribute list that follows.
				final EGLContext eglCreateContext = EGL14.eglCreateContext(eglGetDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, new int[] { 12440, 2, 12344 }, 0);
				eglCreateContext.getClass();
				this.delegate = eglCreateContext;
				if (eglCreateContext.equals(EGL14.EGL_NO_CONTEXT))
				{
					ErrorReporter.throwIllegalStateMessage("Unable to create EGL context.");
					throw null;
				}
				final EGLSurface eglCreateWindowSurface = EGL14.eglCreateWindowSurface(eglGetDisplay, eglConfig, surface, new int[] { 12344 }, 0);
				eglCreateWindowSurface.getClass();
				this.extra = eglCreateWindowSurface;
				if (eglCreateWindowSurface.equals(EGL14.EGL_NO_SURFACE))
				{
					ErrorReporter.throwIllegalStateMessage("Unable to create encoder EGL surface.");
					throw null;
				}
				if (!EGL14.eglMakeCurrent(eglGetDisplay, eglCreateWindowSurface, eglCreateWindowSurface, eglCreateContext))
				{
					ErrorReporter.throwIllegalStateMessage("Unable to make encoder EGL context current.");
					throw null;
				}
			}
			else
			{
				ErrorReporter.throwIllegalStateMessage("Unable to initialize EGL.");
				throw null;
			}
		}
		else
		{
			ErrorReporter.throwIllegalStateMessage("Unable to acquire EGL display.");
			throw null;
		}
	}

	/**
	 * Role 17: both maps are linked, so entries keep insertion order; addEntry fills delegate.
	 */
	public SharedNode(final EntryFactory primary)
	{
		this.kind = 17;
		this.primary = primary;
		this.delegate = new LinkedHashMap();
		this.extra = new LinkedHashMap();
	}

	/**
	 * Role 8, the RecyclerView child helper. delegate is a bit set indexed by raw child position,
	 * where a set bit marks a hidden child, and extra lists the hidden views; every add, attach
	 * and detach keeps both in step with the real children.
	 */
	public SharedNode(final ChildCallback obj)
	{
		this.kind = 8;
		this.primary = obj;
		this.delegate = new OffsetExtractorInput();
		this.extra = new ArrayList();
	}

	/**
	 * Role 18: the context is held only weakly, and device-id change callbacks are posted through
	 * a handler on the player's playback looper.
	 */
	public SharedNode(final PlaybackHost extra, final Context context)
	{
		this.kind = 18;
		this.extra = extra;
		this.primary = new WeakReference(context);
		final DeviceIdListener lr1 = new DeviceIdListener(this);
		this.delegate = lr1;
		final TimeSource timeSource = extra.timeSource;
		final Looper looper = extra.playbackLooper;
		final LoopHandler a = ((SystemTimeSource) timeSource).createHandler(looper, null);
		context.registerDeviceIdChangeListener(new PostingExecutor(0, a), lr1);
	}

	/**
	 * Role 10: copies the caller's stages and appends a silence skipper and a speed stage, so the
	 * chain has two more entries. For example, two input stages give four, with the skipper at
	 * index 2 and the speed stage at index 3.
	 */
	public SharedNode(final AudioStage[] array)
	{
		this.kind = 10;
		final SilenceSkipper b = new SilenceSkipper();
		b.state = 0;
		b.maybeSilenceBufferSize = 0;
		b.paddingSize = 0;
		b.maybeSilenceBuffer = b.paddingBuffer = MediaUtil.EMPTY_BYTE_ARRAY;
		final SpeedStage isLooping = new SpeedStage(false);
		final AudioStage[] stages = new AudioStage[array.length + 2];
		this.primary = stages;
		System.arraycopy(array, 0, stages, 0, array.length);
		this.delegate = b;
		this.extra = isLooping;
		stages[array.length] = b;
		stages[array.length + 1] = isLooping;
	}

	public SharedNode(final RouteSource primary, final RouteSink delegate)
	{
		this.kind = 9;
		this.primary = primary;
		this.delegate = delegate;
	}

	/**
	 * Role 3: stream events from the audio track are delivered on a handler for the looper of the
	 * constructing thread.
	 */
	public SharedNode(final AudioOutput extra)
	{
		this.kind = 3;
		this.extra = extra;
		final Handler l = MediaUtil.createHandlerForCurrentLooper(null);
		this.primary = l;
		final StreamCallback delegate = new StreamCallback(this);
		this.delegate = delegate;
		extra.audioTrack.registerStreamEventCallback(new HandlerExecutor(l, 0), delegate);
	}

	/**
	 * Role 22 wires a capture node and must run on the main thread. It builds an inner role-6 node
	 * in delegate, chooses one or two output formats, creates an image reader per format and
	 * records each reader's surface in the CaptureInput kept in extra. Listener callbacks run on
	 * the main-thread executor. A missing option unpacker throws, and so does a set image-reader
	 * provider.
	 */
	public SharedNode(final CaptureUseCaseConfig nodeWriteWrite, final Size size, final CameraCharacteristics compatibleImageReader, final boolean surfaceRequest)
	{
		this.kind = 22;
		MathUtils.assertMainThread();
		this.primary = nodeWriteWrite;
		final OptionUnpacker mOptions = (OptionUnpacker) nodeWriteWrite.retrieveOption(UseCaseOptions.OPTION_UNPACKER, null);
		if (mOptions == null)
		{
			final String s = nodeWriteWrite.toString();
			Checks.throwMissingOption((String) nodeWriteWrite.retrieveOption(TargetOptions.TARGET_NAME, s), "Implementation is missing option unpacker for ");
			throw null;
		}
		final SessionBuilder ae = new SessionBuilder();
		mOptions.unpack(nodeWriteWrite, ae);
		ae.build();
		final SharedNode t = new SharedNode(6, false);
		this.delegate = t;
		final Executor executor = IoExecutors.ioExecutor();
		final Executor executor2 = (Executor) nodeWriteWrite.retrieveOption(IoOptions.IO_EXECUTOR, executor);
		Objects.requireNonNull(executor2);
		final QuirkRegistry d = AnalyticsBootstrap.sharedInstance;
		final CameraValidator r2 = new CameraValidator(0);
		if (AnalyticsBootstrap.sharedInstance.get(LowMemoryQuirk.class) != null)
		{
			new OrderedExecutor(executor2);
		}
		r2.delegate = d;
		r2.isVirtualDevice = d.containsType(IncorrectJpegMetadataQuirk.class);
		final ArrayList list = new ArrayList();
		// A non-zero output format asks for two outputs, 32 and 256. Otherwise one format is
		// chosen: the buffer format if set, else the image format when it is 4101 or 32, else 256.
		if (((Integer) nodeWriteWrite.retrieveOption(CaptureOptions.OUTPUT_FORMAT, 0)).intValue() != 0)
		{
			list.add(32);
			list.add(256);
		}
		else
		{
			final Integer o2 = (Integer) nodeWriteWrite.retrieveOption(CaptureUseCaseConfig.BUFFER_FORMAT, null);
			int int11;
			if (o2 != null)
			{
				int11 = o2.intValue();
			}
			else
			{
				final Integer o3 = (Integer) nodeWriteWrite.retrieveOption(CaptureOptions.IMAGE_FORMAT, null);
				if (o3 != null && o3.intValue() == 4101)
				{
					int11 = 4101;
				}
				else if (o3 != null && o3.intValue() == 32)
				{
					int11 = 32;
				}
				else
				{
					int11 = 256;
				}
			}
			list.add(int11);
		}

		final int inputFormat = nodeWriteWrite.getInputFormat();
		if (nodeWriteWrite.retrieveOption(CaptureUseCaseConfig.IMAGE_READER_PROVIDER, null) != null)
		{
			Stubs.unsupported();
			throw null;
		}
		final InputNoOpTunnelProcessorFactory v1 = new InputNoOpTunnelProcessorFactory();
		final InputNoOpTunnelProcessorFactory v2 = new InputNoOpTunnelProcessorFactory();
		final CaptureInput sv = new CaptureInput(size, inputFormat, list, surfaceRequest, v1, v2);
		this.extra = sv;
		// The inner node was just created with null slots, so this check passes on the first
		// wiring and stops a second wiring from overwriting it.
		Conditions.checkState("CaptureNode does not support recreation yet.", t.extra == null && t.primary == null);
		t.extra = sv;
		final CallbackCollector df0 = new CallbackCollector();
		int n2;
		// n2 flags the two-output case and decides below whether a secondary reader and surface
		// exist.
		if (list.size() > 1)
		{
			n2 = 1;
		}
		else
		{
			n2 = 0;
		}
		ClosableSource primaryNode;
		EdgeConsumer consumer;
		MetadataReader secondaryNode;
		// Without a surface request, metadata readers are used, each holding up to 4 images. With
		// two formats the primary reader takes 256 and the secondary takes 32. Consumer mode 0 is
		// chosen for this path and mode 1 for the plain ImageReader path.
		if (!surfaceRequest)
		{
			if (n2 != 0)
			{
				final MetadataReader jpegReader = new MetadataReader(size.getWidth(), size.getHeight(), 256, 4);
				primaryNode = jpegReader;
				PipelineBuilder.addCallback(df0, jpegReader.captureCallback);
				secondaryNode = new MetadataReader(size.getWidth(), size.getHeight(), 32, 4);
				PipelineBuilder.addCallback(df0, secondaryNode.captureCallback);
			}
			else
			{
				final MetadataReader reader = new MetadataReader(size.getWidth(), size.getHeight(), inputFormat, 4);
				primaryNode = reader;
				PipelineBuilder.addCallback(df0, reader.captureCallback);
				secondaryNode = null;
			}
			consumer = new EdgeConsumer(t, 0);
		}
		else
		{
			final ImageReader instance = ImageReader.newInstance(size.getWidth(), size.getHeight(), inputFormat, 4);
			final ImageSource in2 = new ImageSource(instance);
			primaryNode = new SinkOwner(in2);
			consumer = new EdgeConsumer(t, 1);
			secondaryNode = null;
		}
		final Surface surface = primaryNode.getSurface();
		Objects.requireNonNull(surface);
		// The surface may be set only once; this pairs with the recreation check above.
		Conditions.checkState("The surface is already set.", sv.surface == null);
		sv.surface = new SurfaceOutputSpec(surface, size, inputFormat);
		t.primary = new ReaderProxy(primaryNode);
		primaryNode.setImageListener(new ErrorReporter(t), DefaultStyle.mainThreadExecutor());
		if (n2 != 0 && secondaryNode != null)
		{
			final Surface surface2 = secondaryNode.getSurface();
			Conditions.checkState("The secondary surface is already set.", sv.secondarySurface == null);
			sv.secondarySurface = new SurfaceOutputSpec(surface2, size, inputFormat);
			t.delegate = new ReaderProxy(secondaryNode);
			secondaryNode.setImageListener(new ErrorReporter(t), DefaultStyle.mainThreadExecutor());
		}
		v1.consumer = consumer;
		// The second tunnel factory always feeds consumer mode 2, whichever path was taken.
		v2.consumer = new EdgeConsumer(t, 2);
		final IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) ((QuirkRegistry) r2.delegate).get(IncorrectJpegMetadataQuirk.class);
	}

	/**
	 * Role 5: the getConfig, setConfig, getOffset and setter methods all read or write extra's
	 * drawParams.
	 */
	public SharedNode(final DrawScopeHolder extra)
	{
		this.kind = 5;
		this.extra = extra;
		this.primary = new TaggedValueHolder(19, this);
	}

	/**
	 * Role 15: each element of the set must be an int array of code points. Each one is run
	 * through segmentEmoji over its whole length with a limit of one emoji and replaceAll set.
	 */
	public SharedNode(final SharedStateHolder sharedStateHolder, final SpanFactory spanFactory, final SessionHolder2 sessionHolder2, final Set set)
	{
		this.kind = 15;
		this.primary = spanFactory;
		this.delegate = sharedStateHolder;
		this.extra = sessionHolder2;
		if (!set.isEmpty())
		{
			for (final int[] codePoints : (Set<int[]>) set)
			{
				final String s = new String(codePoints, 0, codePoints.length);
				final Placeholder k = new Placeholder(2, s, false);
				this.segmentEmoji(s, 0, s.length(), 1, true, k);
			}
		}
	}

	/**
	 * Acts only on a plain key press with a collapsed cursor. It deletes the first span that
	 * starts at the cursor when b is true, or ends at the cursor when b is false, or that strictly
	 * contains the cursor. For example, with a span over 3..5 and the cursor at 5, b false deletes
	 * 3..5. It returns true after that one deletion.
	 */
	public static boolean deleteSpanAtCursor(final Editable editable, final KeyEvent keyEvent, final boolean b)
	{
		if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState()))
		{
			final int selectionStart = Selection.getSelectionStart(editable);
			final int selectionEnd = Selection.getSelectionEnd(editable);
			if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd)
			{
				final GlyphSpan[] array = editable.getSpans(selectionStart, selectionEnd, GlyphSpan.class);
				if (array != null && array.length > 0)
				{
					final int length = array.length;
					for (int i = 0; i < length; ++i)
					{
						final GlyphSpan element = array[i];
						final int spanStart = editable.getSpanStart(element);
						final int spanEnd = editable.getSpanEnd(element);
						// The whole condition skips a span unless one of the three matching cases
						// above holds.
						if ((!b || spanStart != selectionStart) && (b || spanEnd != selectionStart) && (selectionStart <= spanStart || selectionStart >= spanEnd))
						{
							continue;
						}
						editable.delete(spanStart, spanEnd);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Deletes around a collapsed cursor: max units before it and min units after it, counted in
	 * code points when b is true and in chars otherwise. The range is then widened to cover every
	 * glyph span it overlaps, and the deletion runs inside a batch edit. It returns false when the
	 * input is null or negative, the selection is not collapsed, a code-point walk hits an
	 * unpaired surrogate, or no glyph span overlaps the range.
	 */
	public static boolean deleteSurroundingSpan(final BatchEditor editor, final Editable editable, final int max, final int min, final boolean b)
	{
		if (editable != null && max >= 0 && min >= 0)
		{
			int selectionStart = Selection.getSelectionStart(editable);
			int selectionEnd = Selection.getSelectionEnd(editable);
			if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd)
			{
				int end;
				if (b)
				{
					// Walk back by code points; -1 marks an unpaired surrogate.
					int remaining = Math.max(max, 0);
					final int length = editable.length();
					findStart:
					{
						if (selectionStart >= 0 && length >= selectionStart && remaining >= 0)
						{
							invalidStart:
							while (true)
							{
								// pendingLow means a low surrogate was just passed and the next
								// char back must be its high surrogate. Running off the start
								// while it is set, or meeting a lone high surrogate, makes the
								// range invalid.
								boolean pendingLow = false;
								while (true)
								{
									if (remaining == 0)
									{
										break findStart;
									}
									if (--selectionStart < 0)
									{
										if (pendingLow)
										{
											break invalidStart;
										}
										// Running off the start with no pending pair clamps to 0.
										// For example, with two units asked before a cursor at 1,
										// the start becomes 0 rather than failing.
										selectionStart = 0;
										break findStart;
									}
									final char ch = editable.charAt(selectionStart);
									if (pendingLow)
									{
										if (!Character.isHighSurrogate(ch))
										{
											break invalidStart;
										}
										remaining--;
										break;
									}
									if (!Character.isSurrogate(ch))
									{
										remaining--;
										continue;
									}
									if (Character.isHighSurrogate(ch))
									{
										break invalidStart;
									}
									pendingLow = true;
								}
							}
						}
						selectionStart = -1;
					}
					// Walk forward by code points; -1 marks an unpaired surrogate.
					int remainingAfter = Math.max(min, 0);
					end = editable.length();
					findEnd:
					{
						if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0)
						{
							invalidEnd:
							while (true)
							{
								// Going forward the roles flip: a high surrogate must be followed
								// by a low surrogate, and reaching the end of the text without a
								// pending pair leaves end at the text length.
								boolean pendingLow = false;
								while (true)
								{
									if (remainingAfter == 0)
									{
										end = selectionEnd;
										break findEnd;
									}
									if (selectionEnd >= end)
									{
										if (pendingLow)
										{
											break invalidEnd;
										}
										break findEnd;
									}
									final char ch = editable.charAt(selectionEnd);
									if (pendingLow)
									{
										if (!Character.isLowSurrogate(ch))
										{
											break invalidEnd;
										}
										remainingAfter--;
										selectionEnd++;
										break;
									}
									if (!Character.isSurrogate(ch))
									{
										remainingAfter--;
										selectionEnd++;
										continue;
									}
									if (Character.isLowSurrogate(ch))
									{
										break invalidEnd;
									}
									selectionEnd++;
									pendingLow = true;
								}
							}
						}
						end = -1;
					}
					if (selectionStart == -1 || end == -1)
					{
						return false;
					}
				}
				else
				{
					// Char mode only clamps. For example, with the cursor at 10, max 2, min 3 and
					// length 12, the range is 8..12.
					selectionStart = Math.max(selectionStart - max, 0);
					end = Math.min(selectionEnd + min, editable.length());
				}

				final GlyphSpan[] array = editable.getSpans(selectionStart, end, GlyphSpan.class);
				if (array != null && array.length > 0)
				{
					for (int i = 0; i < array.length; ++i)
					{
						final GlyphSpan element = array[i];
						final int spanStart = editable.getSpanStart(element);
						final int spanEnd = editable.getSpanEnd(element);
						// Widening by every overlapping span ensures a glyph span is never cut in
						// half.
						selectionStart = Math.min(spanStart, selectionStart);
						end = Math.max(spanEnd, end);
					}
					final int max3 = Math.max(selectionStart, 0);
					final int min2 = Math.min(end, editable.length());
					editor.beginBatchEdit();
					editable.delete(max3, min2);
					editor.endBatchEdit();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The first context passed builds the role-0 instance; contexts passed on later calls are
	 * ignored.
	 */
	public static SharedNode getInstance(final Context context)
	{
		if (SharedNode.instance == null)
		{
			synchronized (SharedNode.lock)
			{
				if (SharedNode.instance == null)
				{
					SharedNode.instance = new SharedNode(context, 0);
				}
			}
		}
		return SharedNode.instance;
	}

	/**
	 * Builds a DRM session manager from the configuration. The license URI is passed as a string
	 * or null, the request headers are copied into the callback's properties under that map's
	 * lock, and each keep-alive track type must be 1 or 2. The key set id is copied before the
	 * manager takes it.
	 */
	public static SessionManager toDrmSession(final DrmConfiguration drmInfo)
	{
		final SlotList sv0 = new SlotList(5);
		final Uri licenseUri = drmInfo.licenseUri;
		final LicenseCallback pr = new LicenseCallback((licenseUri == null) ? null : licenseUri.toString(), drmInfo.forceDefaultLicenseUri, sv0);
		final Iterator iterator = drmInfo.keyRequestParams.entries().iterator();
		while (iterator.hasNext())
		{
			final Map.Entry entry = (Map.Entry) iterator.next();
			final String s = (String) entry.getKey();
			final String s2 = (String) entry.getValue();
			// A null header key or value throws here before it can reach the map.
			s.getClass();
			s2.getClass();
			final HashMap d = (HashMap) pr.requestProperties;
			synchronized (d)
			{
				((HashMap) pr.requestProperties).put(s, s2);
			}
		}
		final HashMap hashMap = new HashMap();
		final int defaultValue = DrmDefaults.defaultValue;
		final ComposeNullMarker composeNullMarker = new ComposeNullMarker(26);
		final UUID uuid = drmInfo.uuid;
		uuid.getClass();
		final boolean multiSession = drmInfo.multiSession;
		final boolean playClearContentWithoutKey = drmInfo.playClearContentWithoutKey;
		final int[] trackTypes = IntArrays.toIntArray(drmInfo.sessionKeepalive);
		for (final int trackType : trackTypes)
		{
			StateChecks.checkArgument(trackType == 2 || trackType == 1);
		}
		final int[] trackTypesCopy = trackTypes.clone();
		final SessionManager manager = new SessionManager(uuid, pr, hashMap, multiSession, trackTypesCopy, playClearContentWithoutKey, composeNullMarker);
		final byte[] keySetId = drmInfo.keySetId;
		final byte[] copy = (keySetId != null) ? Arrays.copyOf(keySetId, keySetId.length) : null;
		// The manager was just created, so it has no sessions and may take the offline key set id.
		StateChecks.checkState(manager.sessions.isEmpty());
		manager.offlineLicenseKeySetId = copy;
		return manager;
	}

	/**
	 * A negative position appends after all raw children; otherwise the logical index is mapped
	 * past hidden children. The hidden bit is inserted at the same raw index before the view is
	 * added, so the bit set stays aligned with the children.
	 */
	public void addViewAt(final View view, int childPosition, final boolean b)
	{
		final ViewGroup viewGroup = ((ChildCallback) this.primary).recyclerView;
		if (childPosition < 0)
		{
			childPosition = viewGroup.getChildCount();
		}
		else
		{
			childPosition = this.toChildPosition(childPosition);
		}
		((OffsetExtractorInput) this.delegate).insertBit(childPosition, b);
		if (b)
		{
			this.hideView(view);
		}
		viewGroup.addView(view, childPosition);
		RecyclerView.F(view);
	}

	/**
	 * Attaches a view back at a mapped position. Its holder must be temporarily detached or
	 * ignored, or an IllegalArgumentException is thrown. Clearing 0x100 undoes the 256 flag that
	 * detachViewAt sets.
	 */
	public void attachViewAt(final View view, int childPosition, final ViewGroup.LayoutParams layoutParams, final boolean b)
	{
		final RecyclerView a = ((ChildCallback) this.primary).recyclerView;
		if (childPosition < 0)
		{
			childPosition = a.getChildCount();
		}
		else
		{
			childPosition = this.toChildPosition(childPosition);
		}
		((OffsetExtractorInput) this.delegate).insertBit(childPosition, b);
		if (b)
		{
			this.hideView(view);
		}
		final ChildHolder f = RecyclerView.F(view);
		if (f != null)
		{
			if (!f.isTmpDetached() && !f.shouldIgnore())
			{
				throw new IllegalArgumentException("Called attach on a child which is not detached: " + f + a.w());
			}
			f.flags &= ~0x100;
		}
		RecyclerView.a(a, view, childPosition, layoutParams);
	}

	/**
	 * Forwards to the shared allocator while holding this wrapper's lock.
	 */
	@Override
	public synchronized void clearPending()
	{
		((LoadControl) this.extra).allocator.clearPending();
	}

	public DrawTarget getConfig()
	{
		return ((DrawScopeHolder) this.extra).drawParams.canvas;
	}

	/**
	 * Maps the logical index, drops its hidden bit, then flags the holder with 256 so that a later
	 * attachViewAt accepts it. Detaching a child that is already temporarily detached and not
	 * ignored throws.
	 */
	public void detachViewAt(int childPosition)
	{
		childPosition = this.toChildPosition(childPosition);
		((OffsetExtractorInput) this.delegate).removeBit(childPosition);
		final RecyclerView a = ((ChildCallback) this.primary).recyclerView;
		final View childAt = a.getChildAt(childPosition);
		if (childAt != null)
		{
			final ChildHolder f = RecyclerView.F(childAt);
			if (f != null)
			{
				if (f.isTmpDetached() && !f.shouldIgnore())
				{
					throw new IllegalArgumentException("called detach on an already detached child " + f + a.w());
				}
				f.addFlags(256);
			}
		}
		RecyclerView.b(a, childPosition);
	}

	/**
	 * Reads manifest-style metadata: each key whose value equals the startup marker string is
	 * loaded as a class and kept only if it is a ComponentInitializer. Every class collected in
	 * delegate so far is then initialized, all sharing one in-progress set. A null bundle does
	 * nothing, and an unknown class name is rethrown wrapped.
	 */
	public void discoverComponents(final Bundle bundle)
	{
		final HashSet set = (HashSet) this.delegate;
		final String string = ((Context) this.extra).getString(R.string.androidx_startup);
		if (bundle != null)
		{
			try
			{
				final HashSet set2 = new HashSet();
				for (final String str : bundle.keySet())
				{
					if (string.equals(bundle.getString(str, (String) null)))
					{
						final Class<ComponentInitializer> cls = ComponentInitializer.class;
						final Class<?> forName = Class.forName(str);
						if (cls.isAssignableFrom(forName))
						{
							set.add(forName);
						}
					}
				}
				final Iterator iterator2 = set.iterator();
				while (iterator2.hasNext())
				{
					this.initializeComponent((Class) iterator2.next(), set2);
				}
			}
			catch (ClassNotFoundException ex)
			{
				throw new ExceptionWrapper(ex);
			}
		}
	}

	/**
	 * Composites the frames into the output framebuffer. The shader program is created on first
	 * use, and its IOException is rethrown as CameraTimeoutException. Frames are drawn from last
	 * to first with blending on, so index 0 ends up on top. Each frame gets a transform built from
	 * identity matrices multiplied in a fixed order.
	 */
	public void drawFrames(final ImmutableArrayList frames, final TextureInfo output) throws GlError, CameraTimeoutException
	{
		final NodeFlags flags = (NodeFlags) this.primary;
		final float[] squareInverse = flags.squareInverseMatrix;
		final float[] square = flags.squareMatrix;
		final float[] scaleInverse = flags.scaleInverseMatrix;
		final float[] overlayAnchor = flags.overlayAnchorMatrix;
		final float[] backgroundAnchor = flags.backgroundAnchorMatrix;
		final float[] aspectRatio = flags.aspectRatioMatrix;
		final float[] rotate = flags.rotateMatrix;
		final float[] scale = flags.scaleMatrix;
		final float[] transformation = flags.transformationMatrix;
		if (this.delegate == null)
		{
			try
			{
				final ShaderProgram program = new ShaderProgram((Context) this.extra, R.raw.vertex_shader_transformation_es2, R.raw.fragment_shader_alpha_scale_es2);
				this.delegate = program;
				program.setVertexPositions(Action.normalizedCoordinateBounds());
				((ShaderProgram) this.delegate).setFloatsUniform("uTexTransformationMatrix", Action.identityMatrix());
			}
			catch (IOException p4)
			{
				throw new CameraTimeoutException(p4);
			}
		}
		final int fboId = output.fboId;
		final int height = output.height;
		final int width = output.width;
		Action.focusFramebuffer(fboId, width, height);
		// The background size is recorded before the loop, because each frame's aspect-ratio
		// matrix divides by it.
		flags.backgroundSize = new Dimensions(width, height);
		Action.clearFocusedBuffers();
		final ShaderProgram program = (ShaderProgram) this.delegate;
		program.getClass();
		GLES20.glUseProgram(program.programId);
		Action.checkGlError();
		GLES20.glEnable(3042);
		GLES20.glBlendFuncSeparate(770, 771, 1, 771);
		Action.checkGlError();
		// Going from last to first makes earlier list entries draw over later ones.
		for (int k = frames.size - 1; k >= 0; --k)
		{
			final TextureEntry entry = (TextureEntry) frames.get(k);
			final ShaderProgram program2 = (ShaderProgram) this.delegate;
			program2.getClass();
			final TextureInfo texture = entry.texture;
			program2.setSamplerTexIdUniform("uTexSampler", texture.texId, 0);
			final Dimensions overlaySize = new Dimensions(texture.width, texture.height);
			// Every matrix is reset to identity each pass; the multiplications below accumulate
			// into transformation, so skipping a reset would carry over the previous frame.
			Matrix.setIdentityM(aspectRatio, 0);
			Matrix.setIdentityM(backgroundAnchor, 0);
			Matrix.setIdentityM(overlayAnchor, 0);
			Matrix.setIdentityM(scale, 0);
			Matrix.setIdentityM(scaleInverse, 0);
			Matrix.setIdentityM(rotate, 0);
			Matrix.setIdentityM(square, 0);
			Matrix.setIdentityM(squareInverse, 0);
			Matrix.setIdentityM(transformation, 0);
			final Pair pair = OverlayDefaults.BACKGROUND_ANCHOR;
			Matrix.translateM(backgroundAnchor, 0, ((Float) pair.first).floatValue(), ((Float) pair.second).floatValue(), 0.0f);
			((Dimensions) flags.backgroundSize).getClass();
			final float overlayWidth = overlaySize.width;
			final Dimensions background = (Dimensions) flags.backgroundSize;
			final float widthRatio = overlayWidth / background.width;
			final float overlayHeight = overlaySize.height;
			// Scales by overlay size over background size. For example, a 200x100 overlay on an
			// 800x400 output gives 0.25 on both axes.
			Matrix.scaleM(aspectRatio, 0, widthRatio, overlayHeight / background.height, 1.0f);
			final Pair pair2 = OverlayDefaults.SCALE;
			Matrix.scaleM(scale, 0, ((Float) pair2.first).floatValue(), ((Float) pair2.second).floatValue(), 1.0f);
			Matrix.invertM(scaleInverse, 0, scale, 0);
			final Pair pair3 = OverlayDefaults.OVERLAY_ANCHOR;
			Matrix.translateM(overlayAnchor, 0, ((Float) pair3.first).floatValue() * -1.0f, ((Float) pair3.second).floatValue() * -1.0f, 0.0f);
			Matrix.rotateM(rotate, 0, 0.0f, 0.0f, 0.0f, 1.0f);
			// square scales x by height over width (0.5 for 200x100) and squareInverse undoes it,
			// so the rotation between them acts in square space; at angle 0 the rotation stays
			// identity.
			Matrix.scaleM(square, 0, overlayHeight / overlayWidth, 1.0f, 1.0f);
			Matrix.invertM(squareInverse, 0, square, 0);
			// The order is background anchor, aspect ratio, scale, overlay anchor, inverse scale,
			// square, rotate, inverse square, scale. Reordering changes where and how large the
			// overlay lands.
			Matrix.multiplyMM(transformation, 0, transformation, 0, backgroundAnchor, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, aspectRatio, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, scale, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, overlayAnchor, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, scaleInverse, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, square, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, rotate, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, squareInverse, 0);
			Matrix.multiplyMM(transformation, 0, transformation, 0, scale, 0);
			program2.setFloatsUniform("uTransformationMatrix", transformation);
			program2.setFloatUniform("uAlphaScale", 1.0f);
			program2.bindAttributesAndUniforms();
			GLES20.glDrawArrays(5, 0, 4);
			Action.checkGlError();
		}
		GLES20.glDisable(3042);
		Action.checkGlError();
	}

	/**
	 * Hands the texture to the task executor as a dispatch task that refers back to this node.
	 */
	@Override
	public void enqueue(final TextureInfo p2)
	{
		((TaskExecutor) this.extra).submit(new ThrowingDispatchRunnable(0, this, p2), true);
	}

	/**
	 * Wraps the source as a StreamInput starting at position and keeps it in extra, where
	 * getTimestamp reads it. An extractor chosen earlier is reused and this method returns without
	 * calling init again. A single extractor is taken without sniffing. Otherwise the first
	 * extractor whose sniff accepts the input is chosen. If none accepts,
	 * UnrecognizedFormatException lists them all.
	 */
	public void extract(final DataReaderSource dataReader, final Uri uri, final Map map, final long position, final long length, final OutputSink output) throws UnrecognizedFormatException
	{
		final StreamInput input = new StreamInput(dataReader, position, length);
		this.extra = input;
		if (this.delegate != null)
		{
			return;
		}
		final StreamExtractor[] extractors = ((ExtractorProvider) this.primary).getExtractors(uri, map);
		final int count = extractors.length;
		final IndexedIterator empty = ImmutableSeq.EMPTY;
		FutureUtils.checkNonNegative(count, "expectedSize");
		final SeqBuilder builder = new SeqBuilder(count);
		StreamExtractor extractor;
		if (extractors.length != 1)
		{
			for (final StreamExtractor candidate : extractors)
			{
				try
				{
					if (candidate.sniff(input))
					{
						this.delegate = candidate;
						break;
					}
					// Only extractors that answered no are collected for the exception; one that
					// hit end of input is skipped without being recorded.
					builder.add(candidate.underlying());
				}
				catch (EOFException e)
				{
					// Too short for this extractor; try the next one.
				}
				finally
				{
					// Runs even after the break. A rejected sniff must leave the read position
					// where it started, and the peek position is reset so the next extractor, or
					// the chosen one, starts clean.
					StateChecks.checkState(this.delegate != null || input.position == position);
					input.peekPosition = 0;
				}
			}
			extractor = (StreamExtractor) this.delegate;
			if (extractor == null)
			{
				final Placeholder joiner = new Placeholder(", ", 3);
				final ImmutableArrayList all = ImmutableSeq.copyOf(extractors);
				final String message = "None of the available extractors (" + joiner.join(SeqTransforms.transform(new ErrorReporter(18), all))
						+ ") could read the stream.";
				uri.getClass();
				final ImmutableArrayList underlying = builder.build();
				throw new UnrecognizedFormatException(message, underlying);
			}
		}
		else
		{
			extractor = extractors[0];
			this.delegate = extractor;
		}
		extractor.init(output);
	}

	/**
	 * Must run on the main thread. It closes the inner node's surfaces and, once each surface's
	 * termination future completes, closes the matching reader on the main thread. The primary
	 * surface and reader are required, the postview surface is handled only if present, and the
	 * secondary only when more than one format was set up.
	 */
	public void flushNotifications()
	{
		MathUtils.assertMainThread();
		final SharedNode p = (SharedNode) this.delegate;
		MathUtils.assertMainThread();
		final CaptureInput i = (CaptureInput) p.extra;
		Objects.requireNonNull(i);
		final ReaderProxy j = (ReaderProxy) p.primary;
		Objects.requireNonNull(j);
		final ReaderProxy k = (ReaderProxy) p.delegate;
		DeferredSurface l = i.surface;
		Objects.requireNonNull(l);
		l.close();
		l = i.surface;
		Objects.requireNonNull(l);
		FutureUtils.nonCancellable(l.terminationFuture).addListener(new CloseTask(j, 0), DefaultStyle.mainThreadExecutor());
		DeferredSurface l2 = i.postviewSurface;
		if (l2 != null)
		{
			l2.close();
			FutureUtils.nonCancellable(i.postviewSurface.terminationFuture).addListener(new CloseTask(null, 1), DefaultStyle.mainThreadExecutor());
		}
		if (i.formats.size() > 1)
		{
			l2 = i.secondarySurface;
			if (l2 != null)
			{
				l2.close();
				FutureUtils.nonCancellable(i.secondarySurface.terminationFuture).addListener(new CloseTask(k, 2), DefaultStyle.mainThreadExecutor());
			}
		}
	}

	/**
	 * Caches the answer in the low two bits of glyphState: 0 means unknown, 1 means no glyph and 2
	 * means a glyph exists. Bit 0x4 is kept. For example, state 0b100 with a glyph becomes 0b110.
	 * Paint is asked only while the bits are 0.
	 */
	public boolean hasGlyph(final CharSequence sequence, final int start, final int end, final EmojiMetadata metadata)
	{
		if ((metadata.glyphState & 0x3) == 0x0)
		{
			final SessionHolder2 d = (SessionHolder2) this.extra;
			final MetadataTable b = metadata.metadataItem();
			final int offset = b.fieldOffset(8);
			if (offset != 0)
			{
				((ByteBuffer) b.buffer).getShort(offset + b.position);
			}
			d.getClass();
			// One builder per thread is reused and cleared before each use.
			final ThreadLocal b2 = SessionHolder2.STRING_BUILDER;
			if (b2.get() == null)
			{
				b2.set(new StringBuilder());
			}
			final StringBuilder sb = (StringBuilder) b2.get();
			sb.setLength(0);
			for (int j = start; j < end; ++j)
			{
				sb.append(sequence.charAt(j));
			}
			final boolean hasGlyph = d.paint.hasGlyph(sb.toString());
			final int n2 = metadata.glyphState & 0x4;
			metadata.glyphState = (hasGlyph ? (n2 | 0x2) : (n2 | 0x1));
		}
		return (metadata.glyphState & 0x3) == 0x2;
	}

	/**
	 * Records which player token received the allocation, and increments that player's count under
	 * the player state's lock when the state exists; removeSession reverses both steps.
	 */
	@Override
	public synchronized Allocation acquire()
	{
		final Allocation j = ((LoadControl) this.extra).allocator.acquire();
		((HashMap) this.primary).put(j, (PlayerToken) this.delegate);
		final PlayerLoadingState s = (PlayerLoadingState) ((LoadControl) this.extra).playerStates.get((PlayerToken) this.delegate);
		if (s != null)
		{
			synchronized (s)
			{
				++s.allocatedCount;
			}
		}
		return j;
	}

	/**
	 * Walks a snapshot of the listener entries, skipping controllers with no active count. At the
	 * first non-null registry value it calls the unsupported stub and stops.
	 */
	public void flushPendingOne()
	{
		final Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
		while (iterator.hasNext())
		{
			final ControllerState a = ((ListenerEntry) iterator.next()).controller;
			if (a.activeCount < 1)
			{
				continue;
			}
			final Iterator iterator2 = a.registry.values().iterator();
			while (iterator2.hasNext())
			{
				if (iterator2.next() != null)
				{
					Stubs.unsupported();
					return;
				}
			}
		}
	}

	/**
	 * Same walk as flushPendingOne.
	 */
	public void flushPendingThree()
	{
		final Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
		while (iterator.hasNext())
		{
			final ControllerState a = ((ListenerEntry) iterator.next()).controller;
			if (a.activeCount < 1)
			{
				continue;
			}
			final Iterator iterator2 = a.registry.values().iterator();
			while (iterator2.hasNext())
			{
				if (iterator2.next() != null)
				{
					Stubs.unsupported();
					return;
				}
			}
		}
	}

	/**
	 * Same walk as flushPendingOne.
	 */
	public void flushPendingTwo()
	{
		final Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
		while (iterator.hasNext())
		{
			final ControllerState a = ((ListenerEntry) iterator.next()).controller;
			if (a.activeCount < 1)
			{
				continue;
			}
			final Iterator iterator2 = a.registry.values().iterator();
			while (iterator2.hasNext())
			{
				if (iterator2.next() != null)
				{
					Stubs.unsupported();
					return;
				}
			}
		}
	}

	/**
	 * Uses the raw index, which counts hidden children too.
	 */
	public View getChildAt(final int n)
	{
		return ((ChildCallback) this.primary).recyclerView.getChildAt(n);
	}

	/**
	 * Maps a logical index, which counts only children that are not hidden, to the raw child.
	 */
	public View getChildViewAt(final int n)
	{
		return ((ChildCallback) this.primary).recyclerView.getChildAt(this.toChildPosition(n));
	}

	public int getChildCount()
	{
		return ((ChildCallback) this.primary).recyclerView.getChildCount();
	}

	@Override
	public ClipDescription getDescription()
	{
		return (ClipDescription) this.delegate;
	}

	@Override
	public Uri getDataUri()
	{
		return (Uri) this.extra;
	}

	@Override
	public Object getTag()
	{
		return null;
	}

	/**
	 * Always returns 65536; the allocator is touched under the lock but plays no part in the
	 * value.
	 */
	@Override
	public int getCapacity()
	{
		synchronized (this)
		{
			((LoadControl) this.extra).allocator.getClass();
		}
		return 65536;
	}

	@Override
	public Uri getUri()
	{
		return (Uri) this.primary;
	}

	/**
	 * Raw child count minus the size of the hidden-view list. For example, 5 children with 2
	 * hidden give 3.
	 */
	public int getHiddenCount()
	{
		return ((ChildCallback) this.primary).recyclerView.getChildCount() - ((ArrayList) this.extra).size();
	}

	/**
	 * Rebuilds the wrapper list only when the default LocaleList object differs by identity from
	 * the one cached in primary, or nothing is cached yet. The lock on extra keeps the cached list
	 * and wrapper pair consistent.
	 */
	public LocaleListWrapper getLocaleList()
	{
		final LocaleList localeList = LocaleList.getDefault();
		synchronized ((ControlShakeType) this.extra)
		{
			LocaleListWrapper delegate = (LocaleListWrapper) this.delegate;
			if (delegate == null || localeList != (LocaleList) this.primary)
			{
				final int size = localeList.size();
				final ArrayList<LocaleWrapper> list = new ArrayList<LocaleWrapper>(size);
				for (int i = 0; i < size; ++i)
				{
					list.add(new LocaleWrapper(localeList.get(i)));
				}
				delegate = new LocaleListWrapper(list);
				this.primary = localeList;
				this.delegate = delegate;
			}
			return delegate;
		}
	}

	public long getOffset()
	{
		return ((DrawScopeHolder) this.extra).drawParams.size;
	}

	/**
	 * Returns -1 until extract has stored an input; afterwards it returns that input's current
	 * position.
	 */
	public long getTimestamp()
	{
		final StreamInput f = (StreamInput) this.extra;
		long d;
		if (f != null)
		{
			d = f.position;
		}
		else
		{
			d = -1L;
		}
		return d;
	}

	/**
	 * Throws when no keyboard actions were set; onEditorAction calls it only for this check.
	 */
	public KeyboardActionSet getKeyboardActions()
	{
		final KeyboardActionSet actions = (KeyboardActionSet) this.delegate;
		if (actions == null)
		{
			MediaHelpers.throwUninitialized("keyboardActions");
			throw null;
		}
		return actions;
	}

	/**
	 * Adds the view to the hidden list and saves its accessibility importance: a pending value if
	 * one is queued, else the view's current one. It then sets importance 4, queuing the change on
	 * the RecyclerView instead of applying it when J() is true.
	 */
	public void hideView(final View o)
	{
		((ArrayList) this.extra).add(o);
		final ChildCallback callback = (ChildCallback) this.primary;
		final ChildHolder f = RecyclerView.F(o);
		if (f != null)
		{
			final View a = f.itemView;
			final RecyclerView a2 = callback.recyclerView;
			final int pending = f.pendingImportance;
			if (pending != -1)
			{
				f.savedImportance = pending;
			}
			else
			{
				final WeakHashMap a3 = AccessibilityUtil.viewRegistry;
				f.savedImportance = a.getImportantForAccessibility();
			}
			if (a2.J())
			{
				f.pendingImportance = 4;
				a2.u1.add(f);
			}
			else
			{
				final WeakHashMap a4 = AccessibilityUtil.viewRegistry;
				a.setImportantForAccessibility(4);
			}
		}
	}

	public void setConfig(final DrawTarget drawParams)
	{
		((DrawScopeHolder) this.extra).drawParams.canvas = drawParams;
	}

	public void setListener(final DensityConverter densityConverter)
	{
		((DrawScopeHolder) this.extra).drawParams.density = densityConverter;
	}

	public void setHandler(final DirectionMode layoutDirection)
	{
		((DrawScopeHolder) this.extra).drawParams.layoutDirection = layoutDirection;
	}

	public void setTimestamp(final long d)
	{
		((DrawScopeHolder) this.extra).drawParams.size = d;
	}

	/**
	 * Registering the first observer posts an update with 1 to the main thread. Any later
	 * registration notifies only the new observer on its own executor. Registering the same
	 * observer again replaces its executor.
	 */
	@Override
	public void addListener(final Executor executor, final PresenceObserver es3)
	{
		synchronized ((HashMap) this.primary)
		{
			final boolean empty = ((HashMap) this.primary).isEmpty();
			((HashMap) this.primary).put(es3, executor);
			if (empty)
			{
				DefaultStyle.mainThreadExecutor().execute(new ObserverUpdate(this, 1));
			}
			else
			{
				executor.execute(new ErrorTask(6, this, es3));
			}
		}
	}

	/**
	 * Removing the last observer posts an update with 0 to the main thread; removing an unknown
	 * observer changes nothing unless the map ends up empty.
	 */
	@Override
	public void removeListener(final PresenceObserver es3)
	{
		synchronized ((HashMap) this.primary)
		{
			((HashMap) this.primary).remove(es3);
			if (((HashMap) this.primary).isEmpty())
			{
				DefaultStyle.mainThreadExecutor().execute(new ObserverUpdate(this, 0));
			}
		}
	}

	/**
	 * The session builder is told the stream ended before the end-of-stream task for the primary
	 * stage is queued; primary must be non-null.
	 */
	@Override
	public synchronized void finishAll()
	{
		((SessionBuilder) this.delegate).signalEndOfCurrentStream();
		final TaskExecutor executor = (TaskExecutor) this.extra;
		final ShaderStage primary = (ShaderStage) this.primary;
		Objects.requireNonNull(primary);
		executor.submit(new EndOfStreamTask(primary, 0), true);
	}

	@Override
	public synchronized void pauseAll()
	{
		((SessionBuilder) this.delegate).onFlush();
	}

	@Override
	public synchronized void release()
	{
		((SessionBuilder) this.delegate).onReadyToAccept();
	}

	/**
	 * After the allocator frees the chain, each node's allocation is removed from the per-player
	 * count. The walk stops at the first node whose next link or allocation is null.
	 */
	@Override
	public synchronized void releaseChain(AllocationNode hw)
	{
		((LoadControl) this.extra).allocator.releaseChain(hw);
		while (hw != null)
		{
			final Allocation allocation = (Allocation) hw.allocation;
			allocation.getClass();
			this.removeSession(allocation);
			hw = (AllocationNode) hw.next;
			if (hw != null && (Allocation) hw.allocation != null)
			{
				continue;
			}
			hw = null;
		}
	}

	@Override
	public synchronized void releaseAllocation(final Allocation allocation)
	{
		((LoadControl) this.extra).allocator.releaseAllocation(allocation);
		this.removeSession(allocation);
	}

	/**
	 * The allocation must have been recorded by acquire; an unknown one makes the token null and
	 * the getClass check throws.
	 */
	public void removeSession(final Allocation i)
	{
		final PlayerToken token = (PlayerToken) ((HashMap) this.primary).remove(i);
		token.getClass();
		final PlayerLoadingState state = (PlayerLoadingState) ((LoadControl) this.extra).playerStates.get(token);
		if (state != null)
		{
			synchronized (state)
			{
				--state.allocatedCount;
			}
		}
	}

	/**
	 * Acts only when the view was hidden: it restores the saved importance, deferred when J() is
	 * true, and resets the saved value to 0.
	 */
	public void removeView(final View view)
	{
		if (((ArrayList) this.extra).remove(view))
		{
			final ChildCallback callback = (ChildCallback) this.primary;
			final ChildHolder f = RecyclerView.F(view);
			if (f != null)
			{
				final RecyclerView a = callback.recyclerView;
				final int o = f.savedImportance;
				if (a.J())
				{
					f.pendingImportance = o;
					a.u1.add(f);
				}
				else
				{
					final View a2 = f.itemView;
					final WeakHashMap a3 = AccessibilityUtil.viewRegistry;
					a2.setImportantForAccessibility(o);
				}
				f.savedImportance = 0;
			}
		}
	}

	/**
	 * Ordinal 0 goes to primary and extra, and 1 goes to delegate and extra. For 2 and 3, owned
	 * items go to extra only, and unowned items go to primary for 2 or delegate for 3. Any other
	 * ordinal throws.
	 */
	public void routeEvent(final LayoutItem obj, final LayoutPass layoutPass)
	{
		final SlotList primaryList = (SlotList) this.primary;
		final SlotList delegateList = (SlotList) this.delegate;
		final SlotList extraList = (SlotList) this.extra;
		switch (layoutPass.ordinal())
		{
			default:
			{
				UnreachableUtil.throwNoBranch();
				break;
			}
			case 0:
			{
				primaryList.add(obj);
				extraList.add(obj);
				break;
			}
			case 2:
			{
				if (obj.owner != null)
				{
					extraList.add(obj);
					break;
				}
				primaryList.add(obj);
				break;
			}
			case 3:
			{
				if (obj.owner != null)
				{
					extraList.add(obj);
					break;
				}
				delegateList.add(obj);
				break;
			}
			case 1:
			{
				delegateList.add(obj);
				extraList.add(obj);
				break;
			}
		}
	}

	/**
	 * Only role 8 has a custom text: the bit set plus the hidden-view count.
	 */
	@Override
	public String toString()
	{
		switch (this.kind)
		{
			case 8:
				return ((OffsetExtractorInput) this.delegate).toString() + ", hidden list:" + ((ArrayList) this.extra).size();
			default:
				return super.toString();
		}
	}

	/**
	 * Each key may be added once; a second add with the same key raises an error naming its class.
	 */
	public void addEntry(final ClassKey key, final EntryFactory factory, final EntryFactory factory2, final EntryCallback callback)
	{
		final Map entries = (LinkedHashMap) this.delegate;
		if (!entries.containsKey(key))
		{
			entries.put(key, new RegistryEntry(key, factory, factory2, callback));
			return;
		}
		UnreachableUtil.raise("An `entry` with the same `clazz` has already been added: ", key.qualifiedName(), 46);
	}

	/**
	 * True only for an item that has an owner and sits in the primary or delegate list; an unowned
	 * item is never reported.
	 */
	public boolean containsItem(final LayoutItem item)
	{
		final boolean noOwner = item.owner == null;
		final boolean listed = ((ItemVector) ((SlotList) this.primary).items).contains(item) || ((ItemVector) ((SlotList) this.delegate).items).contains(item);
		return !noOwner && listed;
	}

	/**
	 * Depth-first initialization with memoization: results are cached in primary by class,
	 * dependencies not yet cached are initialized first, and the set holds classes in progress.
	 * For a cycle A to B to A, the second visit to A finds A in the set and throws
	 * IllegalStateException, which the catch blocks then wrap.
	 */
	public Object initializeComponent(final Class clazz, final HashSet set)
	{
		final HashMap hashMap = (HashMap) this.primary;
		final boolean traceEnabled = ComposeHelpers.isTraceEnabled();
		try
		{
			if (traceEnabled)
			{
				ComposeHelpers.beginTraceSection(clazz.getSimpleName());
			}
			if (set.contains(clazz))
			{
				throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
			}
			Object b;
			if (!hashMap.containsKey(clazz))
			{
				// The class is marked in progress before its dependencies run, so a dependency
				// that leads back to it is caught as a cycle.
				set.add(clazz);
				try
				{
					final ComponentInitializer initializer = (ComponentInitializer) clazz.getDeclaredConstructor().newInstance();
					final List a = initializer.dependencies();
					if (!a.isEmpty())
					{
						final Iterator iterator = a.iterator();
						while (iterator.hasNext())
						{
							final Class<?> clazz2 = (Class<?>) iterator.next();
							if (!hashMap.containsKey(clazz2))
							{
								this.initializeComponent(clazz2, set);
							}
						}
					}
					b = initializer.create((Context) this.extra);
					set.remove(clazz);
					hashMap.put(clazz, b);
				}
				catch (Throwable t)
				{
					throw new ExceptionWrapper(t);
				}
			}
			else
			{
				b = hashMap.get(clazz);
			}
			return b;
		}
		finally
		{
			Trace.endSection();
		}
	}

	@Override
	public void onIdle()
	{
	}

	/**
	 * Accepts action codes 0 to 7 and throws for any other. Codes 2 to 7 first require keyboard
	 * actions to be set. Code 6 moves focus in direction 1 and code 5 in direction 2, both
	 * requiring a focus manager. Code 7 runs the handler if present. Everything else returns
	 * false; for example, code 3 passes the check and returns false.
	 */
	public boolean onEditorAction(final int n)
	{
		if (n == 7)
		{
			this.getKeyboardActions();
		}
		else if (n == 2)
		{
			this.getKeyboardActions();
		}
		else if (n == 6)
		{
			this.getKeyboardActions();
		}
		else if (n == 5)
		{
			this.getKeyboardActions();
		}
		else if (n == 3)
		{
			this.getKeyboardActions();
		}
		else if (n == 4)
		{
			this.getKeyboardActions();
		}
		else if (n != 1 && n != 0)
		{
			ErrorReporter.throwIllegalStateMessage("invalid ImeAction");
			return false;
		}
		if (n == 6)
		{
			final FocusController focus = (FocusController) this.extra;
			if (focus != null)
			{
				((FocusControllerImpl) focus).moveFocus(1, true);
				return true;
			}
			MediaHelpers.throwUninitialized("focusManager");
			throw null;
		}
		else if (n == 5)
		{
			final FocusController focus2 = (FocusController) this.extra;
			if (focus2 != null)
			{
				((FocusControllerImpl) focus2).moveFocus(2, true);
				return true;
			}
			MediaHelpers.throwUninitialized("focusManager");
			throw null;
		}
		else
		{
			if (n == 7)
			{
				final ActionHandler handler = (ActionHandler) this.primary;
				if (handler != null)
				{
					((DefaultActionHandler) handler).run();
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Builds an image request for this camera from a fresh template and the extra slot's quirks.
	 * It then blocks the calling thread on a coroutine and returns that coroutine's Boolean.
	 */
	@Override
	public boolean runPipeline(final CaptureSessionSpec x55)
	{
		final RequestTemplate mSessionConfig = new RequestTemplate();
		final ListenerDispatcher executor = new ListenerDispatcher();
		final CameraInfoSource k = (CameraInfoSource) this.primary;
		final String a = ((CharacteristicsReader) k).cameraId;
		final Placeholder mNormalCallback = new Placeholder(a, 0);
		final CameraConfigHolder d = (CameraConfigHolder) this.extra;
		final SequenceTracker tracker = new SequenceTracker();
		final QuirkRegistry quirks = d.quirks();
		final QuirkWrapper wrapper = new QuirkWrapper(quirks);
		final ImageRequest ka = new CaptureSequenceBuilder(mSessionConfig, executor, mNormalCallback, d, tracker, wrapper, k, null, null).build(0, x55, true, null, null, EmptyMap.INSTANCE, EmptyMap.INSTANCE);
		final CoroutineBody coroutineBody = new CoroutineBody(this, ka, null, 24);
		return (Boolean) ComposeSharedHelpers.runBlockingCoroutine(EmptyContext.INSTANCE, coroutineBody);
	}

	/**
	 * When the completer's cancellation future is present, a cancel task is attached to it on the
	 * direct executor. The completer is stored in the scheduled task, and a label built from the
	 * callable is returned.
	 */
	@Override
	public Object attachCompleter(final Completer completer)
	{
		final CancelTask cancelTask = new CancelTask(6, this);
		final DirectExecutor directExecutor = DirectExecutor.getInstance();
		final CancellationFuture future = completer.cancellationFuture;
		if (future != null)
		{
			future.addListener(cancelTask, directExecutor);
		}
		((ScheduledTask) this.extra).completerRef.set(completer);
		return "HandlerScheduledFuture-" + ((Callable) this.delegate).toString();
	}

	public boolean hasSession()
	{
		return (SessionHandle) this.delegate != null;
	}

	/**
	 * True when any of the three layout lists holds an item.
	 */
	public boolean hasPendingWork()
	{
		return !(((ItemVector) ((SlotList) this.primary).items).isEmpty() && ((ItemVector) ((SlotList) this.extra).items).isEmpty() && ((ItemVector) ((SlotList) this.delegate).items).isEmpty());
	}

	@Override
	public synchronized void submitFrame(final TextureInfo frame, final long n)
	{
		((SessionBuilder) this.delegate).queueInputFrame(frame, n);
	}

	/**
	 * Converts a logical index, which counts only children that are not hidden, to a raw index. It
	 * jumps ahead by the remaining shortfall, then steps over hidden slots. For example, with 5
	 * children and bits 1 and 2 set, position 1 becomes 3 and position 2 becomes 4. A negative or
	 * out-of-range position returns -1.
	 */
	public int toChildPosition(final int position)
	{
		final OffsetExtractorInput bucket = (OffsetExtractorInput) this.delegate;
		if (position >= 0)
		{
			final int childCount = ((ChildCallback) this.primary).recyclerView.getChildCount();
			int diff;
			for (int offset = position; offset < childCount; offset += diff)
			{
				// diff is how many visible children are still missing before offset; when it is 0,
				// offset is the first candidate that is not hidden.
				diff = position - (offset - bucket.countOnesBefore(offset));
				if (diff == 0)
				{
					while (bucket.get(offset))
					{
						offset++;
					}
					return offset;
				}
			}
		}
		return -1;
	}

	/**
	 * Walks the emoji trie from the shared root one code point at a time, for at most maxEmojis
	 * matches or until the callback returns false. Action 1 means no match: skip one code point
	 * past the segment start. Action 2 consumes a code point. Action 3 ends a match before the
	 * current code point, which then begins the next segment. It returns the callback's result.
	 * start must be a valid index, since the first code point is read before any check.
	 */
	public Object segmentEmoji(final CharSequence sequence, int start, final int end, final int maxEmojis, final boolean replaceAll, final EmojiCallback callback)
	{
		final EmojiState state = new EmojiState((EmojiNode) ((SharedStateHolder) this.delegate).buffer);
		int codePoint = Character.codePointAt(sequence, start);
		int count = 0;
		boolean keepGoing = true;
		restart:
		while (true)
		{
			final int segmentStart = start;
			while (start < end && count < maxEmojis && keepGoing)
			{
				final EmojiNode child = (EmojiNode) state.currentNode.children.get(codePoint);
				int action;
				if (state.state != 2)
				{
					if (child == null)
					{
						state.reset();
						action = 1;
					}
					else
					{
						state.state = 2;
						state.currentNode = child;
						state.matchCount = 1;
						action = 2;
					}
				}
				else if (child != null)
				{
					state.currentNode = child;
					state.matchCount++;
					action = 2;
				}
				else if (codePoint == 65038)
				{
					state.reset();
					action = 1;
				}
				else if (codePoint != 65039)
				{
					final EmojiNode current = state.currentNode;
					if (current.data != null)
					{
						// A one-code-point match counts only when it has emoji presentation;
						// longer matches always count.
						if (state.matchCount == 1)
						{
							if (!state.hasEmojiPresentation())
							{
								state.reset();
								action = 1;
							}
							else
							{
								state.flushNode = state.currentNode;
								state.reset();
								action = 3;
							}
						}
						else
						{
							state.flushNode = current;
							state.reset();
							action = 3;
						}
					}
					else
					{
						state.reset();
						action = 1;
					}
				}
				else
				{
					action = 2;
				}
				state.lastCodepoint = codePoint;
				if (action != 1)
				{
					if (action != 2)
					{
						if (action != 3)
						{
							continue;
						}
						// Unless replaceAll is set, a sequence the font can already draw is left
						// alone and the scan restarts at the same spot.
						if (!replaceAll && this.hasGlyph(sequence, segmentStart, start, state.flushNode.data))
						{
							continue restart;
						}
						keepGoing = callback.handleEmoji(sequence, segmentStart, start, state.flushNode.data);
						count++;
						continue restart;
					}
					start = Character.charCount(codePoint) + start;
					if (start < end)
					{
						codePoint = Character.codePointAt(sequence, start);
					}
					continue;
				}
				start = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart;
				if (start < end)
				{
					codePoint = Character.codePointAt(sequence, start);
				}
				continue restart;
			}
			// Handles a match still open at the end of the range, with the same limits as in the
			// loop; its callback result is not checked.
			if (state.state == 2 && state.currentNode.data != null && (state.matchCount > 1 || state.hasEmojiPresentation()) && count < maxEmojis && keepGoing
					&& (replaceAll || !this.hasGlyph(sequence, segmentStart, start, state.currentNode.data)))
			{
				callback.handleEmoji(sequence, segmentStart, start, state.currentNode.data);
			}
			return callback.getResult();
		}
	}
}
