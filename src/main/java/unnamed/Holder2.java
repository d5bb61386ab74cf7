/*
 * A multipurpose holder. The constructor fixes kind and fills delegate, and each method casts
 * delegate to the one type it needs. The methods expect a LongArrayList, an unbounded cached
 * thread pool, an insets controller chosen by SDK level, an array of springs or a single spring, a
 * pair of velocity trackers, a StreamConfigurationMap, a MediaCodec, a SharedStateHolder, a
 * PendingRunnable, or a subscription manager. Callers must call only the methods that match what
 * was stored, because a mismatch throws ClassCastException. runAndWatch is the only method that
 * reassigns delegate, and the waitUntilIdle, flush, shutdown, start and onFailure overrides do
 * nothing.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.WindowInsetsController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Holder2 implements SplitStrategy, CodecInputQueue, FlingHandler, RepeatableSpec, ResultCallback4, DurationBasedSpec, VelocityBasedSpec {
	/**
	 * getDelegateAt reads this tag to tell 16 (an array of springs) and 17 (a single spring) apart
	 * from anything else.
	 */
	public final int kind;
	/**
	 * This field is mutable. runAndWatch swaps a single-channel manager for a CompositionCache
	 * when it promotes.
	 */
	public Object delegate;

	public Holder2(long[] elements) {
		this.kind = 1;
		LongArrayList list;
		if (elements != null) {
			// The caller's array is copied first, so later writes to it do not reach the list.
			elements = Arrays.copyOf(elements, elements.length);
			list = new LongArrayList(elements.length);
			int oldSize = list.size;
			long[] target;
			if (oldSize >= 0) {
				if (elements.length != 0) {
					// This is an insert-at-end. The backing array grows to the larger of the
					// needed size and 1.5 times its current length. Example: length 4 and 6 new
					// elements give max(6, 6) = 6.
					int newSize = oldSize + elements.length;
					target = list.elements;
					if (target.length < newSize) {
						int newCapacity = Math.max(newSize, target.length * 3 / 2);
						target = Arrays.copyOf(target, newCapacity);
						list.elements = target;
					}

					int currentSize = list.size;
					if (oldSize != currentSize) {
						ArrayHelpers.copyRange(target, target, oldSize + elements.length, oldSize, currentSize);
					}

					ArrayHelpers.copyRange(elements, target, oldSize, 0, elements.length);
					list.size += elements.length;
				}
			} else {
				// A negative size is reported as an index error.
				ErrorReporter.throwIndexOutOfBounds("");
				throw null;
			}
		} else {
			// A null array produces an empty list.
			list = new LongArrayList();
		}

		this.delegate = list;
	}


	public Holder2(int variant, boolean ignored) {
		this.kind = variant;
	}

	public Holder2(CameraConfigHolder config, CameraBackendFactory backend, ExtraConfig extra) {
		this.kind = 15;
		this.delegate = config;
		// The LibraryHandle built around an IndexedTask over this holder is not stored anywhere.
		IndexedTask task = new IndexedTask(25, this);
		new LibraryHandle(task);
	}

	public Holder2(float offsetX, float offsetY, ValueVector inner) {
		this.kind = 19;
		int[] values = AnimationConstants.VALUES;
		// With a vector, each element gets its own spring (kind 16); with null, a single spring is
		// used (kind 17). Either way the result is wrapped in a SharedStateHolder.
		Holder2 wrapped = (inner != null) ? new Holder2(inner, offsetX, offsetY) : new Holder2(offsetX, offsetY);
		this.delegate = new SharedStateHolder(21, wrapped);
	}

	public Holder2(TrackedOwner owner) {
		this.kind = 23;
		// The holder refers to the owner only weakly, so it does not keep the owner reachable.
		this.delegate = new WeakReference<>(owner);
	}

	public Holder2(DensityConverter density) {
		this.kind = 3;
		this.delegate = new DensityBoundSpec(SpecDefaults.DEFAULT, density);
	}

	public Holder2(NamedThreadFactory executor) {
		this.kind = 11;
		SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
		TimeUnit unit = TimeUnit.SECONDS;
		// The pool has no core threads, no upper limit and a 60-second idle timeout. Because the
		// SynchronousQueue holds nothing, each task goes straight to an idle thread or to a new
		// one.
		this.delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, executor);
	}

	public Holder2(int variant) {
		this.kind = variant;
		// Kind 9 holds a LibraryHandle over a HolderTask for this holder. Kind 20 holds the
		// trackers that computeFlingVelocity uses. Any other kind gets a ComposeNullMarker(27).
		switch (variant) {
			case 9: {
				Holder2 self = this;
				HolderTask callback = new HolderTask(self);
				this.delegate = new LibraryHandle(callback);
				break;
			}
			case 20: {
				this.delegate = new VelocityTrackerPair();
				break;
			}
			default: {
				this.delegate = new ComposeNullMarker(27);
				break;
			}
		}
	}

	public Holder2(View view) {
		this.kind = 2;
		// From API 30 the delegate is a ModernInsetsController whose view field is also set. Older
		// releases use a LegacyInsetsController.
		if (Build.VERSION.SDK_INT >= 30) {
			this.delegate = new ModernInsetsController(view);
			ModernInsetsController insetsController = (ModernInsetsController) this.delegate;
			insetsController.view = view;
		} else {
			this.delegate = new LegacyInsetsController(view);
		}
	}

	public Holder2(WindowInsetsController controller) {
		this.kind = 2;
		// No view is given here; the platform controller is stored directly on the modern wrapper.
		this.delegate = new ModernInsetsController(null);
		((ModernInsetsController) this.delegate).controller = controller;
	}

	/**
	 * This generic constructor stores delegates such as the MediaCodec or StreamConfigurationMap
	 * that later methods cast.
	 */
	public Holder2(int variant, Object value) {
		this.kind = variant;
		this.delegate = value;
	}

	public Holder2(ValueVector first, float second, float third) {
		this.kind = 16;
		int size = first.size();
		FloatSpring[] delegate = new FloatSpring[size];
		// Each vector element gets a spring built from the two shared floats, with the element
		// passed as the third argument. Example: a vector of size 3 produces 3 springs.
		for (int i = 0; i < size; i++) {
			delegate[i] = new FloatSpring(second, third, first.get(i));
		}

		this.delegate = delegate;
	}

	public Holder2(float first, float second) {
		this.kind = 17;
		// The third argument is fixed at 0.01f.
		this.delegate = new FloatSpring(first, second, 0.01f);
	}

	@Override
	public boolean isInfinite() {
		return false;
	}

	@Override
	public void setParameters(Bundle parameters) {
		((MediaCodec) this.delegate).setParameters(parameters);
	}

	@Override
	public void queueSecureInputBuffer(int inputBufferId, CryptoData cryptoInfo, long presentationTimeUs, int flags) {
		((MediaCodec) this.delegate).queueSecureInputBuffer(inputBufferId, 0, cryptoInfo.cryptoInfo, presentationTimeUs, flags);
	}

	@Override
	public void queueInputBuffer(int inputBufferId, int bufferSize, int flags, long presentationTimeUs) {
		((MediaCodec) this.delegate).queueInputBuffer(inputBufferId, 0, bufferSize, presentationTimeUs, flags);
	}

	@Override
	public long getDurationNanos(ValueVector currentValue, ValueVector targetValue, ValueVector initialVelocity) {
		// This method and the other spec methods forward unchanged to the SharedStateHolder built
		// by the float, float, ValueVector constructor.
		return ((SharedStateHolder) this.delegate).getDurationNanos(currentValue, targetValue, initialVelocity);
	}

	@Override
	public void waitUntilIdle() {}

	@Override
	public void flush() {}

	@Override
	public Iterator split(TextSplitter pattern, CharSequence charSequence) {
		// Splitting is deferred to the returned iterator, which keeps this holder, the pattern and
		// the text.
		return new SplitIterator(this, pattern, charSequence, 0);
	}

	@Override
	public Object resolve(CameraSession session, Float velocity, Float acceleration, Callback continuation, FlingSuspendImpl suspendImpl) {
		float localVelocity = velocity.floatValue();
		float localAcceleration = acceleration.floatValue();
		AnimationState animationState = AnimationStates.create(0f, localAcceleration, 28);
		// The target takes its magnitude from velocity and its sign from acceleration. Example:
		// velocity -3 and acceleration 2 give 3.
		float decayValue = Math.abs(localVelocity);
		float direction = Math.signum(localAcceleration);
		Object result = AnimationMath.decay(session, direction * decayValue, localVelocity, animationState, (AnimatedIconSpec) this.delegate, continuation, suspendImpl);
		// A suspension marker is passed through; any other result is cast to AnimationResult.
		return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : (AnimationResult) result;
	}

	@Override
	public ValueVector getVelocity(long timeNanos, ValueVector currentValue, ValueVector targetValue, ValueVector initialVelocity) {
		return ((SharedStateHolder) this.delegate).getVelocity(timeNanos, currentValue, targetValue, initialVelocity);
	}

	public long computeFlingVelocity(long velocity) {
		VelocityTrackerPair trackers = (VelocityTrackerPair) this.delegate;
		// Both components must be positive. The test is negated, so NaN components are reported
		// too.
		if (!(VelocityValue.x(velocity) > 0f) || !(VelocityValue.y(velocity) > 0f)) {
			ArgumentErrors.report("maximumVelocity should be a positive value. You specified=" + VelocityValue.format(velocity));
		}

		// Each axis tracker receives its own maximum component, and the two velocities are packed
		// into one long.
		return AnimationMath.packVelocity(((AxisVelocityTracker) trackers.xTracker).calculateVelocity(VelocityValue.x(velocity)), ((AxisVelocityTracker) trackers.yTracker).calculateVelocity(VelocityValue.y(velocity)));
	}

	public FloatAnimation getDelegateAt(int index) {
		int kind = this.kind;
		// Kind 16 indexes into the array. Kind 17, like any other kind, ignores index and returns
		// the whole delegate.
		switch (kind) {
			case 16:
				return ((FloatSpring[]) this.delegate)[index];
			case 17:
				return (FloatSpring) this.delegate;
			default:
				return (FloatAnimation) this.delegate;
		}

	}

	public Size[] getHighResolutionOutputSizes(int format) {
		Size[] sizes = null;
		StreamConfigurationMap map = (StreamConfigurationMap) this.delegate;
		// A null map yields null rather than an empty array.
		if (map != null) {
			sizes = map.getHighResolutionOutputSizes(format);
		}

		return sizes;
	}

	public Integer[] getOutputFormats() {
		int[] source = null;
		StreamConfigurationMap map = null;
		try {
			map = (StreamConfigurationMap) this.delegate;
			if (map != null) {
				source = map.getOutputFormats();
			}

		} catch (NullPointerException e) {
			LogInfoHolder.warn("StreamConfigurationMapCompatBaseImpl");
		} catch (IllegalArgumentException e) {
			LogInfoHolder.warn("StreamConfigurationMapCompatBaseImpl");
		}

		Integer[] result = null;
		// Each format int is boxed into the result, one to one.
		if (source != null) {
			result = new Integer[source.length];
			int i = 0;
			int size = source.length;
			while (i < size) {
				result[i] = source[i];
				i++;
			}
		}

		return result;
	}

	public long getOutputMinFrameDuration(int format, Size size) {
		StreamConfigurationMap map = (StreamConfigurationMap) this.delegate;
		if (map != null) {
			return map.getOutputMinFrameDuration(format, size);
		}

		// 0 is returned when there is no map.
		return 0L;
	}

	@Override
	public void onFailure(Throwable throwable) {}

	@Override
	public void onSuccess(Object value) {
		// The value must be null or a Void; it is ignored, and the pending runnable runs.
		Void ignored = (Void) value;
		((PendingRunnable) this.delegate).run();
	}

	public Size[] getOutputSizes(int format) {
		Size[] sizes = null;
		StreamConfigurationMap map = (StreamConfigurationMap) this.delegate;
		if (map != null) {
			sizes = map.getOutputSizes(format);
		}

		return sizes;
	}

	@Override
	public ValueVector getValue(long timeNanos, ValueVector currentValue, ValueVector targetValue, ValueVector initialVelocity) {
		return ((SharedStateHolder) this.delegate).getValue(timeNanos, currentValue, targetValue, initialVelocity);
	}

	public Object runAndWatch(CancellableChannel channel, ValueProducer block) {
		// A null delegate marks a manager that has already been disposed.
		if (((ObjectWrapper) this.delegate) == null) {
			StateErrors.report("Called runAndWatch on a manager that has been disposed of");
		}

		if (((ObjectWrapper) this.delegate) instanceof SingleSubscriptionManager) {
			SingleSubscriptionManager singleManager = (SingleSubscriptionManager) ((ObjectWrapper) this.delegate);
			EventChannel subscriber = singleManager.subscriber;
			// A single-channel manager asked to watch a different channel is promoted. Its current
			// subscriptions are copied into a CompositionCache, the old manager is disposed, and
			// the cache takes its place.
			if (subscriber != null && !subscriber.equals(channel)) {
				CompositionCache cache = new CompositionCache();
				EventChannel existing = singleManager.subscriber;
				if (existing == null) {
					StateErrors.report("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
				}

				SlotSubMap pendingMap = singleManager.pendingList;
				ArrayList actions = cache.actions;
				// With no pending map, the single pendingValue is the only subscription carried
				// over.
				if (pendingMap == null) {
					Object pending = singleManager.pendingValue;
					actions.add(new Subscription(existing, pending));
				}
				else {
					Object[] values = pendingMap.values;
					long[] states = pendingMap.metadata;
					int lastGroup = states.length - 2;
					// Walk the metadata in groups of 8 slots and copy every occupied slot.
					if (lastGroup >= 0) {
						int group = 0;
						while (true) {
							long stateMask = states[group];
							// The masked value equals all eight top bits only when every control
							// byte has its top bit set and its low bit clear. Such a group holds
							// no occupied slot and is skipped.
							if (((~stateMask << 7) & stateMask & -9187201950435737472L) != -9187201950435737472L) {
								// Groups before lastGroup scan 8 slots. At lastGroup the sign
								// trick gives 8 - 1 = 7, and the walk then stops.
								int slotCount = 8 - (~(group - lastGroup) >>> 31);
								for (int slot = 0; slot < slotCount; ++slot) {
									// A control byte below 128 marks an occupied slot, whose value
									// sits at index group * 8 + slot.
									if ((stateMask & 0xFFL) < 128L) {
										Object value = values[(group << 3) + slot];
										actions.add(new Subscription(existing, value));
									}

									stateMask >>= 8;
								}

								if (slotCount != 8) {
									break;
								}
							}

							if (group == lastGroup) {
								break;
							}

							++group;
						}
					}
				}

				// The cache is finished and the old manager disposed before the cache replaces the
				// delegate.
				cache.finish();
				singleManager.dispose();
				this.delegate = cache;
			}
		}

		ObjectWrapper manager = (ObjectWrapper) this.delegate;
		Callback observer = manager.observerFor(channel);
		// The block runs inside a nested snapshot whose read observer comes from the manager for
		// this channel. The previous snapshot is restored before this one is disposed, even when
		// the block throws. manager.finish runs only after a normal return.
		Snapshot snapshot = Snapshots.current().takeNestedSnapshot(observer);
		manager.begin(channel);
		Object result;
		try {
			Snapshot previous = snapshot.enter();
			try {
				result = block.invoke();
			}
			finally {
				Snapshot.restore(previous);
			}
		}
		finally {
			snapshot.dispose();
		}
		manager.finish();
		return result;
	}

	@Override
	public ValueVector getEndVelocity(ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
		return ((SharedStateHolder) this.delegate).getEndVelocity(initialValue, targetValue, initialVelocity);
	}

	@Override
	public void shutdown() {}

	@Override
	public void start() {}
}
