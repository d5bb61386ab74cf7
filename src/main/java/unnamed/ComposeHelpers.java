/*
 * Collects unrelated static helpers together with an abstract string and metadata codec.
 * Subclasses of the codec supply decodeBuffer, encodeString, decodeString and parseRecord, and
 * decode checks the input buffer before handing it to decodeBuffer. The static helpers cover
 * opening the overlay-permission settings screen, argument and index checks, and packing two
 * 32-bit values into one long. They also include composable render functions that drive a
 * UiComposer through restart groups and remembered values, plus tracing and speed-schedule time
 * arithmetic. The static fields traceTagAppValue and isTagEnabledMethod hold a reflective lookup
 * that isTraceEnabled fills on first use below API 29.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;

import com.garlerix.screen.record.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class ComposeHelpers {
	public static final int ZERO = 0;
	public static final int UNSET = 0;
	/**
	 * Value of Trace.TRACE_TAG_APP read by reflection; set together with isTagEnabledMethod on the
	 * first lookup.
	 */
	public static long traceTagAppValue;
	public static Method tagMethod;
	/**
	 * Cached handle to Trace.isTagEnabled; null until the first isTraceEnabled call below API 29
	 * finds it, after which the lookup is not repeated.
	 */
	public static Method isTagEnabledMethod;

	/**
	 * Tries two routes in order: the overlay-permission screen for this package, then the general
	 * settings screen. A route is used only when it resolves to an exported activity of a system
	 * or updated system app, and the intent is then pinned to that component. A launch that throws
	 * SecurityException or ActivityNotFoundException falls through to the next route. The method
	 * returns true on the first successful launch and false if neither route works.
	 */
	public static boolean openOverlayPermissionSettings(Context context) {
		Intent ownPackageIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
				Objects.requireNonNull(Uri.parse("package:" + context.getPackageName())));
		Intent fallbackIntent = new Intent("android.settings.SETTINGS");

		// The index counts every candidate, including skipped ones, so logs report 0 for the
		// package screen and 1 for the general settings fallback.
		int routeIndex = 0;
		for (Object element : CollectionHelpers.listOf(new Intent[]{ownPackageIntent, fallbackIntent})) {
			Intent overlaySettingsIntent = (Intent) element;
			int index = routeIndex++;
			PackageManager packageManager = context.getPackageManager();
			ResolveInfo resolveInfo = packageManager.resolveActivity(overlaySettingsIntent, 0);
			Intent route = null;
			if (resolveInfo != null) {
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				if (activityInfo != null
						&& activityInfo.exported
						&& activityInfo.applicationInfo != null
						&& (activityInfo.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM
						| ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) {

					// An explicit component makes the launch go to the resolved system activity
					// instead of any other handler of the action.
					route = new Intent(overlaySettingsIntent)
							.setComponent(new ComponentName(
									activityInfo.packageName,
									activityInfo.name));
				}
			}
			if (route == null) {
				continue;
			}

			// Android rejects a startActivity from a non-Activity context unless
			// FLAG_ACTIVITY_NEW_TASK is set.
			if (!(context instanceof Activity)) {
				route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			try {
				context.startActivity(route);
				VendorSettingsHelper.logInfo("OverlayPermission", "openSettings: route=" + index);
				return true;
			} catch (SecurityException e) {
				VendorSettingsHelper.logWarn("OverlayPermission", "openSettings: rejected route=" + index);
			} catch (ActivityNotFoundException e) {
				VendorSettingsHelper.logWarn("OverlayPermission", "openSettings: unavailable route=" + index);
			}
		}

		VendorSettingsHelper.logWarn("OverlayPermission", "openSettings: no system target");
		return false;
	}

	/**
	 * Subclass hook; decode calls it only after checking that the buffer is array-backed, at
	 * position 0 and with array offset 0.
	 */
	public abstract DecodedMetadata decodeBuffer(MetadataInput input, ByteBuffer sourceBuffer);

	public abstract int encodeString(String string, byte[] arrayToUse, int characterOffset, int arrayUseLimit);

	/**
	 * Encodes the whole string before checking space, so the limit counts bytes, not chars. For
	 * example, "héllo" takes 6 bytes because é needs two, so at offset 2 the method returns 8, the
	 * next free index.
	 */
	public static int encodeUtf8Bytes(String string, byte[] arrayToUse, int characterOffset, int arrayUseLimit) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		// The check compares byte count against the room between offset and limit, for example
		// 10 bytes at offset 4 with a limit of 14 passes.
		if (bytes.length > arrayUseLimit - characterOffset) {
			throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
		}
		System.arraycopy(bytes, 0, arrayToUse, characterOffset, bytes.length);
		return characterOffset + bytes.length;
	}

	public abstract String decodeString(int length, byte[] arrayToUse, int characterOffset) throws DecodeException;

	public abstract boolean parseRecord(int tag, byte[] payload, int position);

	/**
	 * Zero passes; only a negative size throws, with the name and value in the message.
	 */
	public static void checkNonNegative(long size, String name) {
		if (size < 0) {
			throw new IllegalArgumentException(name + " (" + size + ") must be >= 0");
		}
	}

	/**
	 * After these checks, buffer positions equal indexes in the backing array, so decodeBuffer can
	 * read the array directly from index 0.
	 */
	public DecodedMetadata decode(MetadataInput input) {
		ByteBuffer sourceBuffer = input.data;
		Objects.requireNonNull(sourceBuffer);
		CommonUtils.checkArgument(sourceBuffer.position() == 0
				&& sourceBuffer.hasArray()
				&& sourceBuffer.arrayOffset() == 0);
		return decodeBuffer(input, sourceBuffer);
	}

	/**
	 * Builds the decorated back-stack entries for composition. In a fixed order, it remembers a
	 * saved-state decorator for the state holder, a scoped owner for the current owner and
	 * compound key, a lifecycle effect for that owner, a view-model decorator, and the entries
	 * mapped through entryProvider. Each is rebuilt only when its inputs change or nothing is
	 * remembered yet. The rememberedValue calls take no key, so their order decides which stored
	 * object each one returns. Without a current owner, the method reports an error and returns
	 * null.
	 */
	public static final ArrayList rememberDecoratedEntries(StateList backStack,
	                                                       EntryMapper entryProvider,
	                                                       UiComposer composer) {
		StateRegistryHolder stateHolder = StateHolderHelpers.rememberStateHolder(composer);
		boolean holderChanged = composer.changed(stateHolder);
		Object savedDecorator = composer.rememberedValue();
		EmptyMarker empty = ComposeDefaults.EMPTY;
		if (holderChanged || savedDecorator == empty) {
			KeyedAction onPop = new KeyedAction(29, stateHolder);
			KeyedContent holderContent = new KeyedContent(13, stateHolder);
			ActionOptions holderBlock = new ActionOptions(holderContent, true, -1320822745);
			savedDecorator = new SavedStateDecorator(onPop, holderBlock);
			composer.updateRememberedValue(savedDecorator);
		}
		SavedStateDecorator stateDecorator = (SavedStateDecorator) savedDecorator;
		SessionSource owner = OwnerLocals.current(composer);
		if (owner != null) {
			Bundle defaultArgs = BundleHelpers.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
			ViewModelFactory factory = OwnerDefaults.defaultFactory(owner);
			ExtrasBundle extras = OwnerDefaults.defaultExtras(owner);
			Long key = composer.compoundKey;
			// Using | instead of || makes both changed calls run on every pass, so the composer
			// records both the owner and the key each time.
			boolean ownerChanged = composer.changed(owner) | composer.changed(key);
			Object scoped = composer.rememberedValue();
			if (ownerChanged || scoped == empty) {
				scoped = new ScopedOwner(owner, key, defaultArgs, factory, extras);
				composer.updateRememberedValue(scoped);
			}
			ScopedOwner scopedOwner = (ScopedOwner) scoped;
			LifecycleRef lifecycle = ((LifecycleHolder) composer.consume(LifecycleLocals.owner)).lifecycle();
			boolean effectChanged = composer.changedInstance(scopedOwner) | composer.changedInstance(lifecycle);
			Object effect = composer.rememberedValue();
			if (effectChanged || effect == empty) {
				effect = new PairedAction(20, scopedOwner, lifecycle);
				composer.updateRememberedValue(effect);
			}
			// The effect is registered against both the scoped owner and the lifecycle, so a new
			// value of either gives it new inputs.
			FloatUtils.disposableEffect(scopedOwner, lifecycle, (Callback) effect, composer);
			boolean scopedChanged = composer.changed(scopedOwner);
			Object ownerDecorator = composer.rememberedValue();
			if (scopedChanged || ownerDecorator == empty) {
				OwnerAction onRemove = new OwnerAction(26, scopedOwner);
				KeyedContent ownerContent = new KeyedContent(20, scopedOwner);
				ActionOptions ownerBlock = new ActionOptions(ownerContent, true, -1481256515);
				ownerDecorator = new ViewModelDecorator(onRemove, ownerBlock);
				composer.updateRememberedValue(ownerDecorator);
			}
			List decorators = CollectionHelpers.listOf(
					new EntryDecorator[]{stateDecorator, (ViewModelDecorator) ownerDecorator});
			List entrySnapshot = ListOps.snapshotList(backStack);
			BackingList entries = backStack.entries;
			// The mapped list is keyed on a snapshot of the back stack. Any change to the entries
			// remaps every entry through entryProvider; otherwise the earlier mapped list is
			// reused unchanged.
			boolean entriesChanged = composer.changed(entrySnapshot);
			Object mapped = composer.rememberedValue();
			if (entriesChanged || mapped == empty) {
				int size = entries.size();
				ArrayList mappedEntries = new ArrayList<>(size);
				mapped = mappedEntries;
				int count = entries.size();
				for (int index = 0; index < count; index++) {
					mappedEntries.add((MappedEntry) entryProvider.invoke(backStack.get(index)));
				}
				composer.updateRememberedValue(mapped);
			}
			return EntryDecorations.decorate((List) mapped, decorators, composer, 0);
		}
		ErrorReporter.reportStateError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
		return null;
	}

	/**
	 * Valid indexes run from 0 to size - 1; for size 3, index 3 is reported.
	 */
	public static final void checkIndex(int index, int size) {
		if (index < 0 || index >= size) {
			ErrorReporter.reportIndexError(CodecUtils.join(index, "index: ", ", size: ", size));
		}
	}

	/**
	 * Unlike checkIndex, index == size is allowed, as for an insertion point, so size 3 accepts 0
	 * to 3.
	 */
	public static final void checkPosition(int index, int size) {
		if (index < 0 || index > size) {
			ErrorReporter.reportIndexError(CodecUtils.join(index, "index: ", ", size: ", size));
		}
	}

	/**
	 * Bounds are checked first, and the method returns after reporting them. For size 5, the range
	 * 3 to 8 is reported as out of range, while 4 to 2 is reported as an argument error.
	 */
	public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
		if (fromIndex < 0 || toIndex > size) {
			UnreachableUtil.reportIndexRange(size,
					CodecUtils.joinTwo(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "));
			return;
		}
		if (fromIndex > toIndex) {
			ErrorReporter.reportArgumentError(CodecUtils.join(fromIndex, "fromIndex: ", " > toIndex: ", toIndex));
		}
	}

	public static void checkUnnecessaryRounding(boolean condition) {
		if (!condition) {
			throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
		}
	}

	/**
	 * Puts start in the high 32 bits and end in the low 32 bits, so start 2 and end 5 give
	 * 0x0000000200000005. The mask keeps end confined to the low half.
	 */
	public static final long packRange(int start, int end) {
		if (start < 0 || end < 0) {
			ArgumentErrors.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
		}
		long index = ((long) start) << 32 | ((long) end) & 0xFFFFFFFFL;

		int value = TextRanges.ZERO;
		return index;
	}

	/**
	 * The cast to the inferred type parameter lets any Throwable, checked or not, be thrown
	 * without a throws clause. The method never returns normally; the RuntimeException return type
	 * only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
		throw (T) thr;
	}

	/**
	 * Splits each long into its high and low 32 bits, adds the halves pairwise, and repacks the
	 * raw float bits of the two sums in the same high and low layout.
	 */
	public static final long addPackedFloats(long packedValue1, long packedValue2) {
		float packedValue1Width = Float.intBitsToFloat((int) (packedValue1 >> 32));
		int packedValue2Width = (int) (packedValue2 >> 32);
		float packedValue1Height = Float.intBitsToFloat((int) (packedValue1 & 0xFFFFFFFFL));
		int packedValue2Height = (int) (packedValue2 & 0xFFFFFFFFL);

		return (((long) Float.floatToRawIntBits(packedValue1Width + packedValue2Width)) << 32)
				| (((long) Float.floatToRawIntBits(packedValue1Height + packedValue2Height)) & 0xFFFFFFFFL);
	}


	/**
	 * Reads both halves as float bits, rounds each with Math.round and packs the ints the same
	 * way. For example, 2.6f and -1.4f become 3 and -1, and the mask keeps the -1 from filling the
	 * high half.
	 */
	public static final long roundPackedFloats(long packedValue) {
		int roundedWidth = Math.round(Float.intBitsToFloat((int) (packedValue >> 32)));
		int roundedHeight =
				Math.round(Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL)));

		return (((long) roundedWidth) << 32) | (((long) roundedHeight) & 0xFFFFFFFFL);
	}


	/**
	 * Composable that renders content with a color and a text style inside a provider scope. Each
	 * parameter adds one bit to dirty: the higher bit of its pair when the composer reports a
	 * change, the lower bit when it does not. When a restart scope exists, it replays this call
	 * with the same arguments.
	 */
	public static final void renderContent(ValueProducer content,
	                                       ModifierChain modifier,
	                                       ColorSpec color,
	                                       TextSpec textStyle,
	                                       UiComposer composer,
	                                       int changed) {
		composer.startRestartGroup(1055276397);

		int dirty = (composer.changedInstance(content) ? 4 : 2)
				| changed
				| (composer.changed(modifier) ? 32 : 16)
				| (composer.changed(color) ? 256 : 128)
				| (composer.changed(textStyle) ? 2048 : 1024);

		// The mask 1171 keeps the not-changed bits 2, 16, 128 and 1024 plus bit 1. The second
		// argument is false only when the masked value is exactly 1170, that is, every parameter
		// reports no change and bit 1 is clear.
		if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
			Behavior currentStringDelegate = StateHelpers.rememberLatest(content, composer);
			ActionOptions textWithColorForegroundStyle =
					ComposeMutation.rememberBlock(
							-933153643,
							new ComposeContentLambda(color, modifier, textStyle, currentStringDelegate, 1),
							composer);

			VendorSettingsHelper.ProviderScope(textWithColorForegroundStyle, composer, 6);
		} else {
			composer.skipToGroupEnd();
		}


		RestartScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateBlock = new ScreenContentLambda3(content, modifier, color, textStyle, changed, 3);
		}

	}

	/**
	 * Trace.beginSection rejects names longer than 127 characters, so a 200-character label is cut
	 * to its first 127.
	 */
	public static final void beginTraceSection(String label) {
		int maxLabelLength = 127;
		Trace.beginSection(
				label.length() <= maxLabelLength
						? label
						: label.substring(0, maxLabelLength));
	}

	/**
	 * Remembers a BackStackHolder for state and an effect object for that holder, launches the
	 * effect with state, then renders content with the holder.
	 */
	public static final void renderWrapped(StateOwner state,
	                                       ActionOptions content,
	                                       UiComposer composer,
	                                       int changed) {
		composer.startRestartGroup(-2129191630);

		int dirty = changed;
		// A nonzero (changed & 6) means the caller already supplied state's change bits, so the
		// composer is not asked again; bit 48 plays the same role for content.
		if ((changed & 6) == 0) {
			dirty |= composer.changedInstance(state) ? 4 : 2;
		}
		if ((changed & 48) == 0) {
			dirty |= composer.changedInstance(content)
					? 32
					: 16;
		}
		// 19 masks bit 0 and the not-changed bits 2 and 16. The value 18 means neither state nor
		// content changed and bit 0 is clear, and only then, while the composer is skipping, is
		// the body skipped.
		if ((dirty & 19) == 18 && composer.isSkipping()) {
			composer.skipToGroupEnd();
		} else {

			composer.startReplaceGroup(216595415);


			composer.startReplaceGroup(175254354);


			boolean stateChanged = composer.changed(state);
			Object remembered = composer.rememberedValue();

			// A new holder is made whenever state changes, so the holder always wraps the current
			// state.
			if (stateChanged || remembered == ComposeDefaults.EMPTY) {
				composer.updateRememberedValue(remembered = new BackStackHolder(state));
			}

			composer.endGroup(false);

			BackStackHolder backStack = (BackStackHolder) remembered;

			composer.startReplaceGroup(175256579);


			boolean effectInvalid = composer.changedInstance(backStack);
			Object rememberedEffect = composer.rememberedValue();
			// The effect is rebuilt only when the holder instance changes, so it always refers to
			// the current holder.
			if (effectInvalid || rememberedEffect == ComposeDefaults.EMPTY) {
				CameraSuspendLambda newInstance = new CameraSuspendLambda(backStack,
						null,
						18);
				composer.updateRememberedValue(rememberedEffect = newInstance);
			}
			composer.endGroup(false);

			BiCallback onEntriesChangedListener = (BiCallback) rememberedEffect;

			FloatUtils.launchEffect(onEntriesChangedListener, composer, state);

			// Closes the replace group opened at the top of the else branch; each start call here
			// must stay paired with an endGroup, in nesting order.
			composer.endGroup(false);

			// Only content's change bits, the mask 112, are forwarded to content.render.
			content.render(backStack, composer, (dirty & 112));

		}

		RestartScope endRestartGroup = composer.endRestartGroup();

		if (endRestartGroup != null) {
			endRestartGroup.updateBlock = new WrappedRestartLambda(state, content, changed, 1);
		}
	}

	/**
	 * Finds the first TargetNode in the node's chain. It returns that node's nodeRef with the
	 * gesture flag, the node itself, and the node's config, or a new NodeConfig when the config is
	 * null.
	 */
	public static final TargetNodeInfo findTargetNode(TreeNode node, boolean requireActionGesture) {
		ChainNode thisNode = (ChainNode) node.nodes.head;
		ChainNode found = null;

		// Walks the chain, descending into delegates, for the first node of kind 8.
		if ((thisNode.aggregateKindSet & 8) != 0) {
			search:
			for (; thisNode != null; thisNode = thisNode.child) {
				if ((thisNode.kindSet & 8) != 0) {
					ChainNode candidate = thisNode;
					NodeVector pending = null;
					// Depth-first search through delegates. When exactly one delegate matches kind
					// 8, the loop moves straight into it. With two or more matches, all of them go
					// onto pending and are popped one by one, so no sibling is lost.
					while (candidate != null) {
						if (candidate instanceof TargetNode) {
							found = candidate;
							break search;
						}
						if ((candidate.kindSet & 8) != 0 && candidate instanceof DelegatingChainNode) {
							ChainNode delegate = ((DelegatingChainNode) candidate).delegate;
							int matches = 0;
							for (; delegate != null; delegate = delegate.child) {
								if ((delegate.kindSet & 8) != 0) {
									if (++matches == 1) {
										candidate = delegate;
									} else {
										if (pending == null) {
											pending = new NodeVector(new ChainNode[16]);
										}
										if (candidate != null) {
											pending.add(candidate);
											candidate = null;
										}
										pending.add(delegate);
									}
								}
							}
							if (matches == 1) {
								continue;
							}
						}
						candidate = NodeVectors.pop(pending);
					}
				}
				// Once the aggregate set lacks kind 8, the walk stops here without visiting later
				// nodes.
				if ((thisNode.aggregateKindSet & 8) == 0) {
					break;
				}
			}
		}

		// A chain with no TargetNode fails here with a NullPointerException.
		Objects.requireNonNull(found);


		ChainNode nearestSuspendingPointerInputModifierNode = found.nodeRef;

		NodeConfig result =
				node.config();
		if (result == null) {
			result = new NodeConfig();
		}

		return new TargetNodeInfo(nearestSuspendingPointerInputModifierNode, requireActionGesture, node, result);
	}

	/**
	 * Start, start-with-config and resume requests all map to RECORDING. Any request type not
	 * listed here goes to UnreachableUtil.unreachable().
	 */
	public static final CaptureMode toRecordingMode(ModeRequest recordingMode) {
		if (Objects.equals(recordingMode, StartRecording.INSTANCE)) {
			return CaptureMode.RECORDING;
		} else if (recordingMode instanceof StartRecordingWithConfig) {
			return CaptureMode.RECORDING;
		} else if (recordingMode instanceof ResumeRecording) {
			return CaptureMode.RECORDING;
		} else if (recordingMode instanceof TakeScreenshot) {
			return CaptureMode.SCREENSHOT;
		} else if (Objects.equals(recordingMode, DetectOriginalQuality.INSTANCE)) {
			return CaptureMode.ORIGINAL_QUALITY_DETECTION;
		}
		UnreachableUtil.unreachable();
		return null;
	}

	/**
	 * Preparing, starting, counting, running, pausing and stopping count as blocking; idle, done
	 * and failed do not. Any other state goes to UnreachableUtil.unreachable().
	 */
	public static final boolean isBlockingState(Configuration2 configuration1) {
		if (Objects.equals(configuration1, ConfigurationPreparing.INSTANCE)
				|| Objects.equals(configuration1, ConfigurationStarting.INSTANCE)
				|| configuration1 instanceof ConfigurationCounting
				|| Objects.equals(configuration1, ConfigurationRunning.INSTANCE)
				|| Objects.equals(configuration1, ConfigurationPausing.INSTANCE)
				|| Objects.equals(configuration1, ConfigurationStopping.INSTANCE)) {
			return true;
		} else if (Objects.equals(configuration1, ConfigurationIdle.INSTANCE)
				|| configuration1 instanceof ConfigurationDone
				|| configuration1 instanceof ConfigurationFailed) {
			return false;
		} else {
			UnreachableUtil.unreachable();
			return false;
		}
	}

	/**
	 * Unpacks a range in the packRange layout and clamps start and end into 0 to nodeLength. For
	 * nodeLength 5 and packed (3, 9), end becomes 5 and the result is packRange(3, 5). A negative
	 * half clamps to 0.
	 */
	public static final long clampRange(int nodeLength, long index) {
		int value = TextRanges.ZERO;
		int nodeStart = 0;
		int end = 0;
		long it = index >> 32;
		int start = (int) it;
		if (start < 0) {
			start = nodeStart;
		}
		int boxedNodeLength = nodeLength;
		if (start > nodeLength) {
			start = boxedNodeLength;
		}
		end = (int) (index & 0xFFFFFFFFL);
		if (end < 0) {
			end = nodeStart;
		}
		if (end > boxedNodeLength) {
			end = boxedNodeLength;
		}
		// When clamping moved neither half, the original long is returned as is instead of being
		// repacked.
		if (start == (int) (index >> 32) && end == (int) (index & 0xFFFFFFFFL)) {
			return index;
		} else {
			return
					packRange(start, end);
		}
	}

	/**
	 * Reuses current if the layout direction, resolved style, density and font resolver all match;
	 * otherwise it tries the shared ResolvedStyleCache.last. Only when both miss does it build a
	 * new entry and store it as last. Directions and resolvers are compared by identity, styles by
	 * equals, and density by its density() value alone.
	 */
	public static ResolvedStyleCache getOrCreateCachedStyle(ResolvedStyleCache current,
	                                                        DirectionMode layoutDirection,
	                                                        StyleSpec textStyle,
	                                                        DensityConverter density,
	                                                        FontResolver fontFamilyResolver) {
		if (current != null
				&& layoutDirection == current.layoutDirection
				&& Objects.equals(StyleResolver.resolveDefaults(textStyle, layoutDirection),
				current.style)
				&& density.density() == current.density.density
				&& fontFamilyResolver == current.fontResolver) {
			return current;
		} else {

			// last is a single static slot, so every caller shares it and each new entry replaces
			// the previous one.
			ResolvedStyleCache cached = ResolvedStyleCache.last;

			if (cached != null
					&& layoutDirection == cached.layoutDirection
					&& Objects.equals(StyleResolver.resolveDefaults(textStyle, layoutDirection),
					cached.style)
					&& density.density() == cached.density.density
					&& fontFamilyResolver == cached.fontResolver) {
				return cached;
			}

			StyleSpec merged = StyleResolver.resolveDefaults(textStyle, layoutDirection);
			float densityAsFloat = density.density();

			float fontScale = density.fontScale();

			DensityValue densityValue = new DensityValue(densityAsFloat, fontScale);

			ResolvedStyleCache
					value =
					new ResolvedStyleCache(layoutDirection, merged, densityValue, fontFamilyResolver);
			ResolvedStyleCache.last = value;
			return value;
		}
	}

	/**
	 * Walks from the view up through its parents and returns the first
	 * view_tree_view_model_store_owner tag that is a SessionSource; a tag of any other type is
	 * passed over. The walk returns null once the parent is null or not a View.
	 */
	public static final SessionSource findViewTreeViewModelStore(View thisView) {
		View currentView = thisView;

		while (currentView != null) {
			Object tag = currentView.getTag(R.id.view_tree_view_model_store_owner);

			SessionSource it = (SessionSource) ((tag instanceof SessionSource) ? tag : null);
			if (it != null) {
				return it;
			}
			ViewParent parent = MetadataParser.parentOf(currentView);
			currentView = (View) ((parent instanceof View) ? parent : null);
		}

		return null;
	}

	/**
	 * Splits 0 to durationUs at each speed change and sums each segment's length divided by its
	 * speed, flooring only the final total. For example, with 1,000,000 us at speed 2 until
	 * 400,000 and speed 1 afterwards, the result is 200,000 + 600,000 = 800,000.
	 */
	public static long computeScaledDurationUs(SpeedSchedule mediaTimeline, long durationUs) {
		long fromUs = 0L;
		long needToUpdateSpeed;

		double scaledDurationDouble = 0;
		while (fromUs < durationUs) {
			needToUpdateSpeed = mediaTimeline.getNextSpeedChangeTimeUs(fromUs);
			// An unset time means no further speed change.
			long toUs = needToUpdateSpeed == -9223372036854775807L ? Long.MAX_VALUE : needToUpdateSpeed;
			// Each next change must lie strictly after the current position, which guarantees that
			// the loop advances and ends.
			CommonUtils.checkState(toUs > fromUs);
			long speedApplicationToUs = Math.min(toUs, durationUs);

			long speedApplicationDurationUs = speedApplicationToUs - fromUs;
			float speed = mediaTimeline.getSpeed(fromUs);

			double scaledDurationUs = (double) speedApplicationDurationUs / speed;
			scaledDurationDouble += scaledDurationUs;
			fromUs = toUs;
		}

		return (long) Math.floor(scaledDurationDouble);
	}

	/**
	 * Converts position to timeline microseconds at the given rate, asks the schedule for the next
	 * change, and converts that change back with the same rate. It returns -1 when there is no
	 * further change.
	 */
	public static long getNextSpeedChangeUs(int rate, long position,
	                                        SpeedSchedule mediaTimeline) {
		CommonUtils.checkArgument(position >= 0);
		CommonUtils.checkArgument(rate > 0);

		long nextSpeedChangeTimeUs =
				mediaTimeline.getNextSpeedChangeTimeUs(SeekUtils.toTimeUs(rate, position));
		if (nextSpeedChangeTimeUs == -9223372036854775807L) {
			return -1;
		}

		return SeekUtils.fromTimeUs(rate, nextSpeedChangeTimeUs);
	}

	/**
	 * Both full and partial support count as supported; any other status returns false.
	 */
	public static final boolean isSupportedState(SupportStatus state) {
		return Objects.equals(state, SupportStatusFull.INSTANCE) || Objects.equals(state, SupportStatusPartial.INSTANCE);
	}

	/**
	 * From API 29 it asks TraceApi29. Below that, it looks up TRACE_TAG_APP and Trace.isTagEnabled
	 * by reflection once, caches both, and invokes the method.
	 */
	public static final boolean isTraceEnabled() {
		try {
			if (Build.VERSION.SDK_INT >= 29) {
				return TraceApi29.isEnabled();
			}
			try {
				Method isTagEnabledLocal = isTagEnabledMethod;

				if (isTagEnabledLocal == null) {
					traceTagAppValue = Trace.class.getField("TRACE_TAG_APP").getLong(null);
					isTagEnabledLocal = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
					isTagEnabledMethod = isTagEnabledLocal;
				}
				if (isTagEnabledLocal == null) {
					throw new IllegalArgumentException("Required value was null.");
				}

				Object result =
						isTagEnabledLocal.invoke(null, traceTagAppValue);

				return ((Boolean) result).booleanValue();
			} catch (Exception ex) {
				// A RuntimeException thrown inside isTagEnabled is rethrown as is, and any other
				// cause goes to ErrorHelpers.raise. Any other reflection failure yields false.
				if (ex instanceof InvocationTargetException) {
					InvocationTargetException invocationTargetException = (InvocationTargetException) ex;
					Throwable cause = invocationTargetException.getCause();

					if (cause instanceof RuntimeException) {
						throw cause;
					}

					ErrorHelpers.raise(cause);
					return false;
				}
				return false;
			}
		} catch (Throwable t) {
			// Whatever escapes the inner handling is rethrown unchanged, checked or not.
			throw rethrowUnchecked(t);
		}
	}

	public static boolean isAffectedType(int type, boolean enabled) {
		// Applies only on API 29 to 32, and only to types 1, 2 and 6.
		if (enabled) {
			int sdk = Build.VERSION.SDK_INT;
			if (29 <= sdk && sdk < 33 && (type == 1 || type == 2 || type == 6)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps 0 to 9 to their names; any other value, negatives included, gives "Invalid".
	 */
	public static String describeInputType(int inputType) {
		String result;
		if (inputType == 0) {
			result = "Unspecified";
		} else if (inputType == 1) {
			result = "Text";
		} else if (inputType == 2) {
			result = "Ascii";
		} else if (inputType == 3) {
			result = "Number";
		} else if (inputType == 4) {
			result = "Phone";
		} else if (inputType == 5) {
			result = "Uri";
		} else if (inputType == 6) {
			result = "Email";
		} else if (inputType == 7) {
			result = "Password";
		} else if (inputType == 8) {
			result = "NumberPassword";
		} else if (inputType == 9) {
			result = "Decimal";
		} else {
			result = "Invalid";
		}
		return result;
	}

	/**
	 * Composable that resolves its slot defaults and renders a box inside the state provider for
	 * stateHolder. Bit 64 of defaults marks horizontalAlignment as defaulted. In that case the
	 * change check on it is skipped and, when defaults are computed, a remembered default
	 * alignment takes its place.
	 */
	public static final void renderBox(StateOwner stateHolder,
	                                   ModifierChain item,
	                                   ComposeContentFunction closeIcon,
	                                   ComposeContentFunction text,
	                                   Padding padding,
	                                   long arrangement,
	                                   Callback horizontalAlignment,
	                                   UiComposer composer,
	                                   int changed,
	                                   int defaults) {
		composer.startRestartGroup(1692815926);
		int dirty =
				changed | (composer.changedInstance(stateHolder) ? 4 : 2);
		if ((changed & 48) == 0) {
			dirty |= composer.changed(item)
					? 32
					: 16;
		}
		dirty |= 3456 | (composer.changed(padding)
				? 16384
				: 8192);
		int dirtyWithArrangement = 196608 | dirty;
		int alignmentDefault = defaults & 64;

		Callback horizontalAlignment2;
		if (alignmentDefault != 0) {
			dirty = dirty | 1769472;
			horizontalAlignment2 = horizontalAlignment;
		} else {
			horizontalAlignment2 = horizontalAlignment;
			dirty = dirtyWithArrangement | (composer.changedInstance(horizontalAlignment)
					? 1048576
					: 524288);
		}

		ComposeContentFunction text1;
		ComposeContentFunction closeIcon1;
		long arrangement2 = arrangement;

		// The body is skipped only when the masked flags equal the no-change pattern 599186 and
		// the composer allows skipping; the passed slots are then kept as given.
		if ((599187 & dirty) == 599186 && composer.isSkipping()) {
			composer.skipToGroupEnd();
			closeIcon1 = closeIcon;
			text1 = text;
		} else {
			composer.startDefaults();
			// When bit 0 of changed is set and the composer's defaults are still valid, the
			// arguments are kept as passed instead of being recomputed.
			if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
				composer.skipToGroupEnd();
				closeIcon1 = closeIcon;
				text1 = text;
			} else {
				closeIcon1 = DefaultSlots.closeIcon;
				text1 = DefaultSlots.text;
				arrangement2 = ColorValues.unspecified;
				if (alignmentDefault != 0) {
					composer.startReplaceGroup(-442360826);
					Object remembered = composer.rememberedValue();
					// The default alignment is stored on the first composition and then read back
					// on later ones.
					if (remembered == ComposeDefaults.EMPTY) {
						remembered = BoxDefaults.defaultAlignment;
						composer.updateRememberedValue(remembered);
					}
					AlignmentLambda defaultAlignment = (AlignmentLambda) remembered;
					composer.endGroup(false);
					horizontalAlignment2 = (Callback) defaultAlignment;
				}
			}
			composer.endDefaults();

			ActionOptions boxContent =
					ComposeMutation.rememberBlock(17929177,
							new BoxContentLambda(
									item,
									closeIcon1,
									text1,
									padding,
									arrangement2,
									horizontalAlignment2,
									2),
							composer);
			CommonUtils.provideState(
					stateHolder,
					boxContent,
					composer, (dirty & 14) | 48);
		}


		// The restart lambda captures the resolved slots, not the original arguments, so a
		// recomposition reruns with the values used in this pass.
		RestartScope endRestartGroup = composer.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateBlock = new BoxRestartLambda(stateHolder,
					item,
					closeIcon1,
					text1,
					padding,
					arrangement2,
					horizontalAlignment2,
					changed,
					defaults,
					0);
		}

	}

	public ComposeHelpers() {
	}

}
