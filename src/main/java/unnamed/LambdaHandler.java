/*
 * Packs many small callbacks into one Callback class. Each instance stores an integer kind and two
 * captured objects. invoke passes its single argument to dispatch, which switches on kind, casts
 * the captured objects and the argument to the types that branch expects, and runs it. Most
 * branches return UnitValue.VALUE, but kinds 18, 19 and 20 return disposal objects and kind 27
 * returns the decoded result. Any kind outside 0 through 28 runs the default swipe branch, and a
 * kind paired with captured objects of other types fails with a ClassCastException at the first
 * cast.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceView;

import com.zenratia.irecordscreen.screenshot.ScreenshotCaptureService;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class LambdaHandler implements Callback {
    /**
     * Meaning and type depend on kind; each case casts it on use, so the constructor caller must
     * pair kind with matching objects.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Selects the branch in dispatch; values 0 to 28 have their own case and every other value
     * reaches default.
     */
    public final int kind;

    public LambdaHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Fixes kind at 5, so invoke treats its argument as a LayoutResult and applies the selection
     * over the whole text.
     */
    public LambdaHandler(SelectionUpdater updater, SelectionTarget target, SelectionRange range) {
        this.kind = 5;
        this.firstArg = target;
        this.secondArg = range;
    }

    /**
     * Every cast happens here at call time, not at construction, so a wrongly built instance fails
     * only when invoked. The bare getClass() calls on the argument act as null checks that throw
     * before any state is touched.
     */
    private Object dispatch(Object it) {
        switch (this.kind) {
            case 0: {
                BackStack backStack = (BackStack) this.firstArg;
                RouteEntry currentEntry = (RouteEntry) this.secondArg;
                String newName = (String) it;
                // Throws on a null name before verifyReplace runs, so the back stack is never
                // modified with a missing route name.
                newName.getClass();
                // Runs before the set so the replacement is checked against the current entry's
                // name; only the top entry, at index size - 1, is then swapped for a new
                // RouteEntry.
                RouteChecks.verifyReplace(backStack, currentEntry.name, newName);
                StateList routes = backStack.entries;
                Route replaced = (Route) routes.set(routes.size() - 1, new RouteEntry(newName));
                return UnitValue.VALUE;
            }
            case 17: {
                UpdateLoop updateLoop = (UpdateLoop) this.firstArg;
                Throwable closeCause = (Throwable) this.secondArg;
                Throwable th = (Throwable) it;
                Object stateLock = updateLoop.stateLock;
                // Holding stateLock keeps the close cause and the ShutDown state consistent for
                // any reader that takes the same lock.
                synchronized (stateLock) {
                    Throwable cause;
                    // The first close cause wins and the completion throwable is attached to it as
                    // suppressed. A null throwable or a CancellationException is not attached.
                    // With no close cause the stored cause is null and the completion throwable is
                    // dropped.
                    if (closeCause != null) {
                        if (!(th == null || (th instanceof CancellationException))) {
                            Errors.addSuppressed(closeCause, th);
                        }
                        cause = closeCause;
                    } else {
                        cause = null;
                    }
                    updateLoop.closeCause = cause;
                    updateLoop.state.update(null, LoopState.ShutDown);
                }
                return UnitValue.VALUE;
            }
            case 1: {
                AppViewModel featureGuard = (AppViewModel) this.firstArg;
                Callback proceed = (Callback) this.secondArg;
                CompressRequestInfo request = (CompressRequestInfo) it;
                request.getClass();
                // The proceed callback is not called directly; it is wrapped with the request and
                // only runs through runWithFeature for the voice changer feature.
                featureGuard.runWithFeature(RecordingFeature.VOICE_CHANGER, new ActionInvoker(6, proceed, request));
                return UnitValue.VALUE;
            }
            case 2: {
                MembershipState membershipState = (MembershipState) this.firstArg;
                Callback listItems = (Callback) this.secondArg;
                ItemListScope $this$$receiver = (ItemListScope) it;
                $this$$receiver.getClass();
                ArrayList items = membershipState.products;
                ItemKeys defaultKey = ItemKeys.DEFAULT;
                // The product list size sets the item count, and both lookups read from the same
                // list, so items must not change between binding and lookup.
                $this$$receiver.bindItems(items.size(), new ItemLookup(0, items), new ItemLookup(items, 1, false), new ActionOptions(new ProductRow(items, membershipState, listItems), true, 802480018));
                return UnitValue.VALUE;
            }
            case 3: {
                String label = (String) this.firstArg;
                Action0 onAction = (Action0) this.secondArg;
                SemanticsReceiver receiver = (SemanticsReceiver) it;
                PropertyRef[] properties = SemanticsHelpers.properties;
                SemanticsKey orderKey = SemanticsKeys.ORDER;
                PropertyRef property = SemanticsHelpers.properties[11];
                // Sets a fixed order of 1.0, then the label, then a primary action whose thunk
                // forwards to onAction; the action itself carries a null label.
                receiver.set(orderKey, 1.0F);
                SemanticsHelpers.setLabel(receiver, label);
                ActionThunk action = new ActionThunk(0, onAction);
                receiver.set(SemanticsActionKeys.PRIMARY_ACTION, new LabeledAction(null, action));
                return UnitValue.VALUE;
            }
            case 5: {
                SelectionTarget target = (SelectionTarget) this.firstArg;
                SelectionRange result = (SelectionRange) this.secondArg;
                LayoutResult it2 = (LayoutResult) it;
                // The full text length is used as the end and 0 as the start, so the selection
                // always spans the entire laid-out text.
                int length = it2.layoutInput.textInfo.content.text.length();
                SelectionUpdater.applySelection(target, result, it2, 0, length);
                return UnitValue.VALUE;
            }
            case 6: {
                Set observedKeys = (Set) this.firstArg;
                ObserverRegistry $this$withLock = (ObserverRegistry) this.secondArg;
                // Keys outside observedKeys are ignored entirely. For a tracked key the map value
                // is either a single observer or an ItemSet of observers, and both forms end up in
                // pending.
                if (observedKeys.contains(it)) {
                    KeyedMap observersByKey = $this$withLock.observersByKey;
                    ItemSet pending = $this$withLock.pending;
                    Object found = observersByKey.get(it);
                    if (found != null) {
                        if (found instanceof ItemSet) {
                            ItemSet entry = (ItemSet) found;
                            Object[] elements = entry.elements;
                            long[] metadata = entry.metadata;
                            // The last metadata word is not walked as a group, so the loop stops
                            // at length - 2.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int index = 0;
                                while (true) {
                                    long tmpValue = metadata[index];
                                    // skip groups whose slots are all empty or deleted
                                    if ((~tmpValue << 7 & tmpValue & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Yields 8 for every group before the last and 7 for the
                                        // last. With lastIndex 2, index 0 gives ~(-2) = 1, shifted
                                        // right by 31 is 0, so 8 slots. Index 2 gives ~0 = -1,
                                        // shifted is 1, so 7 slots, and the break below ends the
                                        // walk.
                                        int slotCount = 8 - (~(index - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // a cleared high bit marks an occupied slot
                                            if ((0xffL & tmpValue) < 128L) {
                                                // Slot index is group times 8 plus position, so
                                                // group 1 slot 3 reads elements[11].
                                                pending.add((StateObserver) elements[(index << 3) + slot]);
                                            }
                                            // Moves the next slot's byte into the low 8 bits
                                            // tested above.
                                            tmpValue >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        } else {
                            pending.add((StateObserver) found);
                        }
                    }
                }
                return UnitValue.VALUE;
            }
            case 7: {
                ObserverRegistry $this$withLock2 = (ObserverRegistry) this.firstArg;
                StateObserver observer = (StateObserver) this.secondArg;
                // Records the observer together with the changed value as one pair, to be handled
                // later from the changes list.
                $this$withLock2.changes.add(new ObservedChange(observer, it));
                return UnitValue.VALUE;
            }
            case 8: {
                GestureEventListener cancelListener = (GestureEventListener) this.firstArg;
                PlacedItem task$0 = (PlacedItem) this.secondArg;
                PlacementContext $this$layout = (PlacementContext) it;
                // When rtlAware is set the item is placed relative to layout direction; otherwise
                // x and y are used as given. Both offsets are rounded to whole pixels first.
                boolean tilted = cancelListener.rtlAware;
                float yOffset = cancelListener.x;
                if (tilted)
                    PlacementContext.placeRelative($this$layout, task$0, $this$layout.roundToPx(yOffset), $this$layout.roundToPx(cancelListener.y));
                else
                    $this$layout.place(task$0, $this$layout.roundToPx(yOffset), $this$layout.roundToPx(cancelListener.y), 0.0f);
                return UnitValue.VALUE;
            }
            case 9: {
                OffsetProviderNode lockCallback = (OffsetProviderNode) this.firstArg;
                PlacedItem task$02 = (PlacedItem) this.secondArg;
                PlacementContext $this$layout2 = (PlacementContext) it;
                // The provider returns x in the high 32 bits and y in the low 32 bits. A packed
                // value of 0x0000000A00000014 places at x 10, y 20.
                long offset = ((PackedOffset) lockCallback.offsetProvider.invoke($this$layout2)).packed;
                if (lockCallback.rtlAware)
                    PlacementContext.placeRelativeWithLayer($this$layout2, task$02, (int) (offset >> 32), (int) (offset & 4294967295L));
                else
                    PlacementContext.placeWithLayer($this$layout2, task$02, (int) (offset >> 32), (int) (offset & 4294967295L), null, 12);
                return UnitValue.VALUE;
            }
            case 10: {
                RowOverlayState offsetListener = (RowOverlayState) this.firstArg;
                PlacedItem placedItem = (PlacedItem) this.secondArg;
                PlacementContext $this$layout3 = (PlacementContext) it;
                // Same placement choice as kind 8, but reading start and top instead of x and y.
                if (offsetListener.rtlAware)
                    PlacementContext.placeRelative($this$layout3, placedItem, $this$layout3.roundToPx(offsetListener.start), $this$layout3.roundToPx(offsetListener.top));
                else
                    $this$layout3.place(placedItem,
                            $this$layout3.roundToPx(offsetListener.start), $this$layout3.roundToPx(offsetListener.top),
                            0.0f);

                return UnitValue.VALUE;
            }
            case 11: {
                BiCallback progressListener = (BiCallback) this.firstArg;
                ProgressHolder progressHolder = (ProgressHolder) this.secondArg;
                // Pairs the event's value with the holder's current total, read at the moment of
                // each event.
                progressListener.invoke(((ProgressEvent) it).value, progressHolder.current().total);
                return UnitValue.VALUE;
            }
            case 12: {
                ValueHolder state$0 = (MutableValueHolder) this.firstArg;
                ArrayList items$0 = (ArrayList) this.secondArg;
                PlacementContext result$0 = (PlacementContext) it;
                PlacementAction placementAction = new PlacementAction(1, items$0);
                // The flag stays true only while the placement action runs, so code checking
                // inPlacement sees it set during placement and cleared after.
                result$0.inPlacement = true;
                placementAction.invoke(result$0);
                result$0.inPlacement = false;
                state$0.getValue();
                return UnitValue.VALUE;
            }
            case 13: {
                TaskScope $this$launchOverlayLiveness = (TaskScope) this.firstArg;
                MutableValueHolder destroyed = (MutableValueHolder) this.secondArg;
                SurfaceView it4 = (SurfaceView) it;
                it4.getClass();
                // Limited to SDK level 34 and skipped when the build fingerprint contains
                // "robolectric". Otherwise nothing is launched for the surface.
                if (Build.VERSION.SDK_INT == 34 && !TextMatch.contains(Build.FINGERPRINT, "robolectric")) {
                    TaskDispatcher main = DispatcherSet.DEFAULT;
                    // Runs on the main dispatcher and receives the destroyed holder so the task
                    // can see whether the surface has gone.
                    Tasks.launch($this$launchOverlayLiveness, MainDispatcher.INSTANCE, null, new SurfaceFixTask(it4, destroyed, null), 2);
                }
                return UnitValue.VALUE;
            }
            case 14: {
                MutableValueHolder $this$if = (MutableValueHolder) this.firstArg;
                FloatHolder offsetX = (FloatHolder) this.secondArg;
                float delta = (Float) it;
                // Sets the flag before storing the delta, so observers of the flag see it raised
                // by the time the offset changes.
                $this$if.setValue(Boolean.TRUE);
                offsetX.setFloat(delta);
                return UnitValue.VALUE;
            }
            case 15: {
                ValueHolder colorState = (ValueHolder) this.firstArg;
                ValueHolder innerRadiusState = (ValueHolder) this.secondArg;
                DrawContext $this$Canvas = (DrawContext) it;
                // The stroke radius is reduced by half the stroke width. With a 4 px stroke and a
                // 20 px outer radius, the ring is drawn at radius 18.
                float strokeWidth = $this$Canvas.toPx(2.0F);
                long lineColor = ((ColorValue) colorState.getValue()).value;
                float outerRadius = $this$Canvas.toPx(IndicatorDimens.SIZE / 2.0F);
                float halfStroke = strokeWidth / 2.0f;
                DrawContext.drawCircle($this$Canvas, lineColor, outerRadius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 108);

                // The filled inner circle is drawn only for a positive inner radius. It is also
                // inset by half the stroke, using the colour read fresh from colorState.
                if (DpValue.compare(((DpValue) innerRadiusState.getValue()).value, 0.0f) > 0) {
                    DrawContext.drawCircle($this$Canvas,
                            ((ColorValue) colorState.getValue()).value,
                            $this$Canvas.toPx(((DpValue) innerRadiusState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return UnitValue.VALUE;
            }
            case 16: {
                ValueChannel $this$consumeEach = (ValueChannel) this.firstArg;
                ItemSet onEach = (ItemSet) this.secondArg;
                // The value is always accepted first; the optional onEach set then records it when
                // it is not null.
                $this$consumeEach.accept(it);
                if (onEach != null) {
                    onEach.add(it);
                }
                return UnitValue.VALUE;
            }
            case 18: {
                LifecycleHost lifecycleOwner = (LifecycleHost) this.firstArg;
                ResumeTracker $this$asFlow = (ResumeTracker) this.secondArg;
                DisposableScope $this$awaitDispose = (DisposableScope) it;
                ObserverLambda callback = new ObserverLambda(1, $this$asFlow);
                // The observer is attached only when both the owner and its lifecycle exist.
                if (lifecycleOwner != null) {
                    LifecycleHandle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(callback);
                    }
                }
                // With no owner there is nothing to observe, so the tracker is moved straight to
                // the ON_RESUME target state and updated once.
                if (lifecycleOwner == null) {
                    LifecycleEvent event = LifecycleEvent.ON_RESUME;
                    $this$asFlow.getClass();
                    $this$asFlow.state = event.targetState();
                    $this$asFlow.update();
                }
                // The returned action holds owner, callback and tracker so disposing can undo the
                // registration made above.
                return new DisposeAction(lifecycleOwner, callback, $this$asFlow, 4);
            }
            case 19: {
                SharedRegistry $this$items = (SharedRegistry) this.firstArg;
                Object key = this.secondArg;
                DisposableScope scope = (DisposableScope) it;
                // Creates the counter on first use of a key, then increments it. Two scopes using
                // the same key share one RefCount and bring it to 2. The returned wrapper's
                // ReleaseAction is what lets that count fall again.
                KeyedMap refCounts = $this$items.store().refCounts;
                RefCount refCount = (RefCount) refCounts.get(key);
                if (refCount == null) {
                    refCount = new RefCount(key);
                    refCounts.put(key, refCount);
                }
                refCount.count = refCount.count + 1;
                ReleaseAction observerCallback = new ReleaseAction(refCount, $this$items, key);
                return new DisposeWrapper(12, observerCallback);
            }
            case 20: {
                SharedRegistry refCounts$0 = (SharedRegistry) this.firstArg;
                LifecycleHandle lifecycle = (LifecycleHandle) this.secondArg;
                DisposableScope handler$0 = (DisposableScope) it;
                // Same reference counting as kind 19, but always under SharedKey.DEFAULT, with the
                // lifecycle also passed to the returned disposal action.
                SharedKey sharedKey = SharedKey.DEFAULT;
                KeyedMap refCounts1 = refCounts$0.store().refCounts;
                RefCount handler1 = (RefCount) refCounts1.get(sharedKey);
                if (handler1 == null) {
                    handler1 = new RefCount(sharedKey);
                    refCounts1.put(sharedKey, handler1);
                }
                handler1.count = handler1.count + 1;
                ReleaseAction destroyRunnable = new ReleaseAction(handler1, refCounts$0, sharedKey);
                return new DisposeAction(destroyRunnable, lifecycle, refCounts$0, 5);
            }
            case 21: {
                ResizeTracker this$0 = (ResizeTracker) this.firstArg;
                WindowSize previous = (WindowSize) this.secondArg;
                WindowSize current = (WindowSize) it;
                // Stores the change as a previous and current pair, so observers of lastChange see
                // both sizes at once.
                SizeChange resizeChange = new SizeChange(previous, current);
                this$0.lastChange.setValue(resizeChange);
                return UnitValue.VALUE;
            }
            case 22: {
                ScreenshotCaptureService service = (ScreenshotCaptureService) this.firstArg;
                String target = (String) this.secondArg;
                ((Boolean) it).getClass();
                int captureCount = ScreenshotCaptureService.captureCount;
                UnitValue done = UnitValue.VALUE;
                Object outcome;
                // A failure while showing the notification is caught and wrapped in a FailedResult
                // instead of being thrown. It is then logged, and the branch returns
                // UnitValue.VALUE either way.
                try {
                    service.showNotification(R.string.screenshot_capture_success, target);
                    outcome = done;
                } catch (Throwable e) {
                    outcome = new FailedResult(e);
                }
                Throwable failure = ResultChecks.exceptionOrNull(outcome);
                if (failure != null) {
                    AppLog.error("ScreenshotService", "presentCompletionPreview: fallback notification failed", failure);
                }
                return done;
            }

            case 23: {
                ScrollScope $this$mutate = (ScrollScope) this.firstArg;
                ScrollConfig state$01 = (ScrollConfig) this.secondArg;
                ScrollDelta delta2 = (ScrollDelta) it;
                // A reversed delta is negated by multiplying by -1. The copy flag passed to
                // OffsetMath.copy is chosen by whether orientation is Horizontal.
                float reverseDelta = delta2.reversed ? -1.0f : 1.0f;
                long delta3 = delta2.offset;
                $this$mutate.dispatchScroll(1, OffsetMath.times(reverseDelta, state$01.orientation == Axis.Horizontal ?
                        OffsetMath.copy(delta3, 0.0f, 1) :
                        OffsetMath.copy(delta3, 0.0f, 2)));
                return UnitValue.VALUE;
            }
            case 24: {
                TaskScope $this$launch = (TaskScope) this.firstArg;
                EventChannel channel = (EventChannel) this.secondArg;
                RichText it5 = (RichText) it;
                // Starts undispatched, so the send task begins running in the caller before its
                // first suspension.
                Tasks.launch($this$launch, null, StartMode.UNDISPATCHED, new SendTask(channel, it5, null, 21), 1);
                return UnitValue.VALUE;
            }
            case 25: {
                SelectionController result$02 = (SelectionController) this.firstArg;
                Callback onValueChange$0 = (Callback) this.secondArg;
                SelectionRange it6 = (SelectionRange) it;
                // The controller is updated before the external callback runs, so the callback
                // sees the new selection already applied.
                result$02.updateSelection(it6);
                onValueChange$0.invoke(it6);
                return UnitValue.VALUE;
            }
            case 26: {
                SelectionController controller = (SelectionController) this.firstArg;
                Context context = (Context) this.secondArg;
                ToolbarBuilder $this$TextToolbar = (ToolbarBuilder) it;
                // Refreshes before and after building, bracketing the changes made to the items
                // list.
                $this$TextToolbar.refresh();
                ItemList toolbarItems = $this$TextToolbar.items;
                ToolbarItemType copyType = ToolbarItemType.Autofill;
                boolean canCopy = controller.canCopy();
                SelectionAction copyAction = new SelectionAction(controller, 5);
                Resources resources = context.getResources();
                ToolbarCallback copyCallback = new ToolbarCallback(copyAction, null, 0);
                // The copy entry is added only when the controller reports it can copy; its
                // callback is created regardless.
                if (canCopy) {
                    Object copyIcon = ToolbarIcons.COPY;
                    String copyTitle = resources.getString(android.R.string.copy);
                    toolbarItems.add(new ToolbarItem(copyIcon, copyTitle, android.R.attr.actionModeCopyDrawable, copyCallback));
                }

                ToolbarItemType selectAllType = ToolbarItemType.Autofill;
                SelectionRegistry registry = controller.registry;
                ArrayList selectables = registry.selectablesFor(controller.getContainer());
                // everything counts as selected when each non-empty selectable is covered end to end
                boolean allSelected = true;
                int size = selectables.size();
                for (int i = 0; i < size; i++) {
                    Selectable selectable = (Selectable) selectables.get(i);
                    RichText text = selectable.getText();
                    // Empty selectables are skipped. A 5-character text counts as fully selected
                    // only when its range spans exactly 5, whichever end comes first. A missing
                    // range clears allSelected and stops the scan.
                    if (text.text.length() != 0) {
                        SelectionRange range = (SelectionRange) registry.getSelections().get(selectable.id);
                        if (range == null || Math.abs(range.start.offset - range.end.offset) != text.text.length()) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                SelectionAction selectAllAction = new SelectionAction(controller, 6);
                SelectionAction selectAllHandler = new SelectionAction(controller, 7);
                Resources resources2 = context.getResources();
                ToolbarCallback selectAllCallback = new ToolbarCallback(selectAllHandler, selectAllAction, 0);
                // Select all is offered only when something remains unselected. With everything
                // covered, the toolbar shows at most the copy entry.
                if (!allSelected) {
                    Object icon = ToolbarIcons.SELECT_ALL;
                    String title = resources2.getString(android.R.string.selectAll);
                    toolbarItems.add(new ToolbarItem(icon, title, android.R.attr.actionModeSelectAllDrawable, selectAllCallback));
                }
                $this$TextToolbar.refresh();
                return UnitValue.VALUE;
            }

            case 27: {
                StateOwner owner = (StateOwner) this.firstArg;
                StateSchema restorer = (StateSchema) this.secondArg;
                Bundle restoredState = (Bundle) it;
                // Both the bundle and the schema are checked for null before decoding, and the
                // decoder's result is returned as is.
                restoredState.getClass();
                restorer.getClass();
                return new BundleDecoder(restoredState, restorer).decode(owner);
            }

            case 28: {
                ImagePickerState this$02 = (ImagePickerState) this.firstArg;
                MutableValueHolder isLoading$0 = (MutableValueHolder) this.secondArg;
                ImageSource imageSourceWithType = (ImageSource) it;
                imageSourceWithType.getClass();
                // The picked image is handed on before the loading flag is cleared, so the loading
                // state ends only after the callback returns.
                this$02.onImagePicked.invoke(imageSourceWithType);
                isLoading$0.setValue(Boolean.FALSE);
                return UnitValue.VALUE;
            }
            case 4: {
                ModalSheetState state1 = (ModalSheetState) this.firstArg;
                AnimatedValue animatedBoundsValue = (AnimatedValue) this.secondArg;
                LayerScope layerScope = (LayerScope) it;
                float sheetOffset = ((FloatHolder) state1.sheetLayout.height).getFloat();
                // Reads the low 32 bits of the packed size as float bits, giving the layer height.
                float layerHeight = Float.intBitsToFloat((int) (0xFFFFFFFFL & layerScope.size));
                // The checks guard against NaN inputs and division by zero in the pivot below. For
                // any of these cases the layer is left unchanged.
                if (!Float.isNaN(sheetOffset) && !Float.isNaN(layerHeight) && layerHeight != 0.0F) {
                    float currentPosition = ((Number) animatedBoundsValue.currentValue()).floatValue();
                    layerScope.setScaleX(SheetScaling.horizontalScale(layerScope, currentPosition));
                    layerScope.setScaleY(SheetScaling.verticalScale(layerScope, currentPosition));
                    // Places the vertical pivot relative to the layer height. An offset of 200
                    // with a height of 800 gives 1000 / 800 = 1.25, which is below the layer's
                    // bottom edge.
                    layerScope.setTransformOrigin(OriginMath.pack(0.5F, (sheetOffset + layerHeight) / layerHeight));
                }
                return UnitValue.VALUE;
            }

            default: {
                SwipeState state2 = (SwipeState) this.firstArg;
                SwipeConfig $this$swipeable = (SwipeConfig) this.secondArg;
                // Takes the high 32 bits of the pointer's position change as float bits, giving
                // the horizontal drag.
                float dragAmount = Float.intBitsToFloat((int) (PointerUtils.positionChange((PointerChange) it, false) >> 32));
                boolean fromUser = $this$swipeable.fromUser;
                // Negates the drag when reverseDirection is true, so a drag of 12 is dispatched as
                // -12.
                state2.dispatchDelta(((Boolean) state2.reverseDirection.getValue()).booleanValue() ? -dragAmount : dragAmount, fromUser);
                return UnitValue.VALUE;
            }
        }
    }

    /**
     * The Callback entry point; everything goes through dispatch using this instance's kind.
     */
    @Override
    public final Object invoke(Object runnable) {
        return dispatch(runnable);
    }
}
