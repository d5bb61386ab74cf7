/*
 * Packs many small one-argument callbacks into one class. The constructor stores a selector and
 * two captured values, and invoke switches on the selector, casts the captured values to the types
 * that branch expects, and treats its argument as that branch's input. The branches refresh
 * accessibility state on resume, cancel recording work, register listeners and hand back
 * disposable handles, draw overlays after content, pass on async outcomes, turn slider drags into
 * values, look up cached attributes, measure pages and record changes. Most branches return
 * UnitResult.INSTANCE; the rest return a DisposeHandle, a Boolean, a list or a newly built object
 * for the caller to keep.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class DispatchLambda implements Callback {
    /**
     * Chooses which branch invoke runs: 0 to 28 each have their own case, and any other value
     * falls to the change-recording default.
     */
    public final int selector;
    /**
     * Captured values whose real types depend on selector; nothing is checked here, so a
     * mismatched pair only fails with a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public DispatchLambda(int selector, Object first, Object second) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is the per-call input and its type is also fixed by the branch; branches 0, 7, 13,
        // 14, 17, 21 and 22 ignore it.
        switch (this.selector) {
            case 0:
                ((InteractionHub) this.first).emit((TaskHandle) this.second);
                return UnitResult.INSTANCE;
            case 1:
                AccessibilityState accessibilityState = (AccessibilityState) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // Only ON_RESUME does any work; every other lifecycle event falls through to the
                // unit result.
                if (((LifecycleEvent) obj) == LifecycleEvent.ON_RESUME) {
                    accessibilityState.getClass();
                    // Each current value is written into state before its listener is added, so
                    // the state is right even if no change callback ever fires.
                    boolean isEnabled = accessibilityManager.isEnabled();
                    accessibilityState.enabledState.setValue(Boolean.valueOf(isEnabled));
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityState);
                    TouchExplorationObserver touchExplorationObserver = accessibilityState.touchExplorationObserver;
                    if (touchExplorationObserver != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationObserver.enabledState.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationObserver);
                    }
                    // The high-contrast flags and services listener are read and registered only
                    // on API level 33 and later; on older releases that observer is left as it
                    // was.
                    if (Build.VERSION.SDK_INT >= 33) {
                        HighContrastObserver highContrastObserver = accessibilityState.highContrastObserver;
                        if (highContrastObserver != null) {
                            boolean primary = AccessibilityState.readPrimaryFlag(accessibilityManager);
                            highContrastObserver.primaryFlag.setValue(Boolean.valueOf(primary));
                            boolean secondary = AccessibilityState.readSecondaryFlag(accessibilityManager);
                            highContrastObserver.secondaryFlag.setValue(Boolean.valueOf(secondary));
                            AccessibilityCompat.addServicesStateListener(accessibilityManager, ListenerBridge.wrap(highContrastObserver));
                        }
                    }
                }
                return UnitResult.INSTANCE;
            case 2:
                RecordingSession recordingSession = (RecordingSession) this.first;
                RecordingHolder recordingHolder = (RecordingHolder) this.second;
                ResultValue value = (ResultValue) obj;
                UnitResult unitResult = UnitResult.INSTANCE;
                // Cancels the running job and clears the field, then completes the pending signal
                // with the unit value and clears it too, so a second call finds both null and does
                // nothing to them.
                LaunchJob launchJob = recordingSession.job;
                if (launchJob != null) {
                    launchJob.cancel();
                }
                recordingSession.job = null;
                CompletionSignal completionSignal = recordingHolder.signal;
                if (completionSignal != null) {
                    completionSignal.complete(unitResult);
                }
                recordingHolder.signal = null;
                return unitResult;
            case 3:
                StateHolder2 stateHolder2 = (StateHolder2) this.first;
                ListenerRegistration registration = (ListenerRegistration) this.second;
                EffectScope effectScope = (EffectScope) obj;
                ListenerList listenerList = stateHolder2.listeners;
                // With its own listener list, the holder takes the registration's entry directly;
                // otherwise the listener is wrapped in a new node and entry, the entry is kept on
                // the listener, and it is added to the layout block owner's list.
                if (listenerList != null) {
                    ListenerList.add(listenerList, registration.entry);
                } else {
                    LayoutBlock layoutBlock = stateHolder2.layout;
                    // Having neither a listener list nor a layout block is treated as impossible:
                    // Invariants.fail is called and null is returned instead of a handle.
                    if (layoutBlock == null) {
                        Invariants.fail("Unreachable");
                        return null;
                    }
                    Listener2 listener2 = registration.listener;
                    listener2.getClass();
                    ListenerNode listenerNode = new ListenerNode(null, listener2);
                    ListenerEntry listenerEntry = new ListenerEntry(listener2, listenerNode);
                    listener2.entries.add(listenerEntry);
                    ListenerList.add(layoutBlock.owner().listeners, listenerEntry);
                }
                // The handle carries tag 1 and the same holder and registration, for the caller to
                // dispose later.
                return new DisposeHandle(1, stateHolder2, registration);
            case 4:
                ScopeHolder scopeHolder = (ScopeHolder) this.first;
                InputBlocker inputBlocker = (InputBlocker) this.second;
                LoadResult loadResult = (LoadResult) obj;
                // Hands the load result and input blocker to a new coroutine body launched in the
                // scope holder, then returns at once without waiting for it.
                Coroutines.launch(scopeHolder, null, null, new CoroutineBody(loadResult, inputBlocker, null, 6), 3);
                return UnitResult.INSTANCE;
            case 5:
                ContentScope contentScope = (ContentScope) this.first;
                PaintSource paintSource = (PaintSource) this.second;
                ContentDrawer drawWithContent = (ContentDrawer) obj;
                // Content is drawn first so the shape from DrawHelper is painted on top of it.
                drawWithContent.drawContent();
                DrawHelper.drawShape(drawWithContent, contentScope, paintSource, 0.0f, null, 60);
                return UnitResult.INSTANCE;
            case 6:
                RenderScopeHolder renderScopeHolder = (RenderScopeHolder) this.first;
                PaintSource paintSource2 = (PaintSource) this.second;
                ContentDrawer drawWithContent2 = (ContentDrawer) obj;
                drawWithContent2.drawContent();
                // Same as case 5, except the shape comes from the holder's outline instead of the
                // captured scope.
                DrawHelper.drawShape(drawWithContent2, renderScopeHolder.outline, paintSource2, 0.0f, null, 60);
                return UnitResult.INSTANCE;
            case 7:
                ErrorHandler errorHandler = (ErrorHandler) this.first;
                ContinuationRef continuationRef = (ContinuationRef) this.second;
                errorHandler.registry.remove(continuationRef);
                return UnitResult.INSTANCE;
            case 8:
                FilterPredicate filterPredicate = (FilterPredicate) this.first;
                BooleanHolder booleanRef = (BooleanHolder) this.second;
                // The flag is sticky: once any call matches it stays true, so the result is true
                // only while nothing has matched yet. Example: match results false, true, false
                // give returns true, false, false.
                boolean matched = ((ItemMatcher) obj).test(filterPredicate);
                booleanRef.value = booleanRef.value || matched;
                return Boolean.valueOf(!booleanRef.value);
            case 9:
                ItemFilter itemFilter = (ItemFilter) this.first;
                BooleanHolder booleanRef2 = (BooleanHolder) this.second;
                // Same sticky logic as case 8, using testFilter with an ItemFilter.
                boolean matchedFilter = ((ItemMatcher) obj).testFilter(itemFilter);
                booleanRef2.value = booleanRef2.value || matchedFilter;
                return Boolean.valueOf(!booleanRef2.value);
            case 10:
                PreferenceState preferenceState = (PreferenceState) this.first;
                PaintSource paintSource3 = (PaintSource) this.second;
                ContentDrawer drawWithContent3 = (ContentDrawer) obj;
                drawWithContent3.drawContent();
                // Content is always drawn; the rect overlay is added only when either preference
                // flag is true.
                if (((Boolean) preferenceState.primaryFlag.getValue()).booleanValue() || ((Boolean) preferenceState.secondaryFlag.getValue()).booleanValue()) {
                    DrawHelper.drawRect(drawWithContent3, paintSource3, 0L, 0L, 0.0f, null, 126);
                }
                return UnitResult.INSTANCE;
            case 11:
                AsyncResult asyncResult = (AsyncResult) this.first;
                Awaitable awaitable = (Awaitable) this.second;
                Throwable th = (Throwable) obj;
                asyncResult.getClass();
                awaitable.getClass();
                // A null throwable means success and the result is passed on; a
                // CancellationException cancels the awaitable with that same exception; any other
                // throwable completes it exceptionally.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        awaitable.cancel((CancellationException) th);
                    } else {
                        awaitable.completeExceptionally(th);
                    }
                } else {
                    awaitable.complete(asyncResult.getResult());
                }
                return UnitResult.INSTANCE;
            case 12:
                CancellationHandler cancellationHandler = (CancellationHandler) this.first;
                Awaitable awaitable2 = (Awaitable) this.second;
                Throwable th2 = (Throwable) obj;
                // Same three-way split as case 11, reported to the handler instead, with the
                // success value read from the awaitable.
                if (th2 != null) {
                    if (th2 instanceof CancellationException) {
                        cancellationHandler.onCancelled();
                    } else {
                        cancellationHandler.onError(th2);
                    }
                } else {
                    cancellationHandler.onSuccess(awaitable2.getResult());
                }
                return UnitResult.INSTANCE;
            case 13:
                VoicePreviewManager voicePreviewManager = (VoicePreviewManager) this.first;
                PageSession pageSession = (PageSession) this.second;
                // Compare-and-clear under the manager's lock: the field is cleared only if it
                // still points at this session, so a newer session set in the meantime is kept.
                synchronized (voicePreviewManager.lock) {
                    if (voicePreviewManager.activeSession == pageSession) {
                        voicePreviewManager.activeSession = null;
                    }
                }
                return UnitResult.INSTANCE;
            case 14:
                VoicePreviewManager voicePreviewManager2 = (VoicePreviewManager) this.first;
                ScheduledTask scheduledTask = (ScheduledTask) this.second;
                // Same guarded clear as case 13, applied to the active task.
                synchronized (voicePreviewManager2.lock) {
                    if (voicePreviewManager2.activeTask == scheduledTask) {
                        voicePreviewManager2.activeTask = null;
                    }
                }
                return UnitResult.INSTANCE;
            case 15:
                SliderDragHandler sliderDragHandler = (SliderDragHandler) this.first;
                SliderState sliderState = (SliderState) this.second;
                // The drag delta is scaled by -1 when the slider is reversed and by 1 otherwise,
                // then one axis is kept: y for a vertical slider, x for any other orientation.
                long scaled = OffsetMath.scale(sliderState.reversed ? -1.0f : 1.0f, ((DragDelta) obj).packed);
                Axis orientation = sliderState.orientation;
                Dimensions dimensions = DefaultDimensions.DEFAULT;
                // The packed offset keeps x in the high and y in the low 32 bits
                float intBitsToFloat = Float.intBitsToFloat((int) (orientation == Axis.Vertical ? scaled & 4294967295L : scaled >> 32));
                // Mode 0 converts the raw float through the value holder before applying it; any
                // other mode hands the raw float straight to the consumer.
                switch (sliderDragHandler.mode) {
                    case 0:
                        ValueHolder valueHolder = (ValueHolder) sliderDragHandler.target;
                        ValueUpdater.apply((ValueUpdater) valueHolder.updater, valueHolder.toValue(intBitsToFloat));
                        return UnitResult.INSTANCE;
                    default:
                        ((FloatConsumer) sliderDragHandler.target).accept(intBitsToFloat);
                        return UnitResult.INSTANCE;
                }
            case 16:
                CacheResolver cacheResolver = (CacheResolver) this.first;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.second;
                // The provider is looked up by a key built from the object's class; a stored value
                // that is not a CacheEntryProvider counts as no provider.
                Object obj2 = ((LinkedHashMap) cacheResolver.providers).get(ClassKeys.of(obj.getClass()));
                CacheEntryProvider cacheEntryProvider = obj2 instanceof CacheEntryProvider ? (CacheEntryProvider) obj2 : null;
                ((LinkedHashMap) cacheResolver.overrides).get(obj);
                Object obj3 = linkedHashMap.get(obj);
                // Attributes are computed once per object and kept in the captured map; with no
                // provider, or a factory that returns null, EmptyAttributes is stored instead, so
                // later calls skip the work.
                if (obj3 == null) {
                    if (cacheEntryProvider == null || (obj3 = (Map) cacheEntryProvider.attributesFactory.invoke(obj)) == null) {
                        obj3 = EmptyAttributes.INSTANCE;
                    }
                    linkedHashMap.put(obj, obj3);
                }
                Map map = (Map) obj3;
                // With a provider, a new CacheState is built on every call from its value factory,
                // the cached attributes and its tag; without one, the fallback callback builds the
                // result.
                if (cacheEntryProvider != null) {
                    return new CacheState(obj, cacheEntryProvider.valueFactory.invoke(obj), map, cacheEntryProvider.tag);
                }
                return (CacheState) ((Callback) cacheResolver.fallback).invoke(obj);
            case 17:
                ChangeObserver changeObserver = (ChangeObserver) this.first;
                ChangeListener changeListener = (ChangeListener) this.second;
                changeObserver.registry.unregister(changeListener);
                return UnitResult.INSTANCE;
            case 18:
                MeasureInput measureInput = (MeasureInput) this.first;
                LayoutSpec layoutSpec = (LayoutSpec) this.second;
                TextLayoutState textLayoutState = (TextLayoutState) obj;
                // getClass makes a null state fail with a NullPointerException before any setter
                // runs.
                textLayoutState.getClass();
                textLayoutState.setMeasureInput(measureInput);
                textLayoutState.setEnabled(true);
                // The 32768 bit in changedFlags is set only when mode actually moves to 1, so a
                // state already in mode 1 keeps its flags as they were.
                if (textLayoutState.mode != 1) {
                    textLayoutState.changedFlags |= 32768;
                    textLayoutState.mode = 1;
                }
                textLayoutState.applyLayout(layoutSpec);
                return UnitResult.INSTANCE;
            case 19:
                TwoArgFunctionRef functionRef = (TwoArgFunctionRef) this.first;
                LayoutItem layoutItem = (LayoutItem) this.second;
                Boolean flag = (Boolean) obj;
                // getClass makes a null flag fail with a NullPointerException before the function
                // is called.
                flag.getClass();
                functionRef.invoke(layoutItem, flag);
                return UnitResult.INSTANCE;
            case 20:
                String str = (String) this.first;
                String str2 = (String) this.second;
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                semanticsScope.getClass();
                // Sets the description from the first captured string and the state description
                // from the second.
                SemanticsHelper.setDescription(semanticsScope, str);
                SemanticsHelper.setStateDescription(semanticsScope, str2);
                return UnitResult.INSTANCE;
            case 21:
                ((InteractionHub) this.first).emit((Continuation2) this.second);
                return UnitResult.INSTANCE;
            case 22:
                HandlerHolder handlerHolder = (HandlerHolder) this.first;
                ErrorTask errorTask = (ErrorTask) this.second;
                // Removes any pending posts of this error task from the handler's queue.
                handlerHolder.handler.removeCallbacks(errorTask);
                return UnitResult.INSTANCE;
            case 23:
                VisibilityTracker visibilityTracker = (VisibilityTracker) this.first;
                FlowValue flowValue = (FlowValue) this.second;
                EffectScope effectScope2 = (EffectScope) obj;
                // Adds the value and marks the tracker active, then returns a tag-2 handle over
                // the same tracker and value.
                visibilityTracker.entries.add(flowValue);
                visibilityTracker.activeState.setValue(Boolean.TRUE);
                return new DisposeHandle(2, visibilityTracker, flowValue);
            case 24:
                PagingSource pagingSource = (PagingSource) this.first;
                PagingRequest pagingRequest = (PagingRequest) this.second;
                // Indices count up from the page's startIndex and offsets are the running total of
                // item sizes. Example: startIndex 5 with sizes 10 and 20 gives (5, measure(0, 10))
                // then (6, measure(10, 20)).
                PageResult pageResult = pagingSource.pageAt((Integer) obj);
                int index = pageResult.startIndex;
                List list = pageResult.items;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                int offset = 0;
                for (int i = 0; i < size; i++) {
                    int pageSize = (int) ((PageSize) list.get(i)).value;
                    arrayList.add(new Pair2(Integer.valueOf(index), new LongValue(pagingRequest.measure(offset, pageSize))));
                    index++;
                    offset += pageSize;
                }
                return arrayList;
            case 25:
                PagingRequest pagingRequest2 = (PagingRequest) this.first;
                PagingCounter pagingCounter = (PagingCounter) this.second;
                int intValue = ((Integer) obj).intValue();
                PagingSource pagingSource2 = (PagingSource) pagingRequest2.source;
                int spacing = pagingSource2.spacing;
                // Builds a single page for the given index, measured from offset 0 over that one
                // item's size.
                int itemSize = pagingSource2.sizeAt(intValue);
                return pagingCounter.createPage(intValue, pagingRequest2.measure(0, itemSize), 0, itemSize, pagingCounter.config);
            case 26:
                KeyedStateHolder keyedStateHolder = (KeyedStateHolder) this.first;
                Object obj4 = this.second;
                EffectScope effectScope3 = (EffectScope) obj;
                // Adds the key to the active set and returns a tag-3 handle over the holder and
                // key.
                keyedStateHolder.activeKeys.add(obj4);
                return new DisposeHandle(3, keyedStateHolder, obj4);
            case 27:
                return new KeyedStateHolder((StateFlowHolder) this.first, (Map) obj, (StateFlowValue) this.second);
            case 28:
                List items = (List) this.first;
                OffsetSource offsetSource = (OffsetSource) this.second;
                LayoutScope layoutScope = (LayoutScope) obj;
                // A null result from collect places nothing; otherwise each dimension is placed at
                // its producer's packed offset, or at 0 when it has no producer.
                ArrayList pairs = ListUtils.collect(items, (ValueProducer) offsetSource.provider);
                if (pairs != null) {
                    int size3 = pairs.size();
                    for (int i5 = 0; i5 < size3; i5++) {
                        Pair2 pair = (Pair2) pairs.get(i5);
                        Dimension dimension = (Dimension) pair.first;
                        ValueProducer valueProducer = (ValueProducer) pair.second;
                        LayoutScope.place(layoutScope, dimension, valueProducer != null ? ((PackedOffset) valueProducer.invoke()).packed : 0L);
                    }
                }
                return UnitResult.INSTANCE;
            default:
                ChangeTracker changeTracker = (ChangeTracker) this.first;
                Manager manager = (Manager) this.second;
                ChangeEvent changeEvent = (ChangeEvent) obj;
                // A null event fails at getClass first; the event is recorded before the merge
                // update is built from its payload and submitted.
                changeEvent.getClass();
                changeTracker.record(changeEvent);
                manager.submit(new UpdateCommand(UpdateMode.MERGE, changeEvent.payload()));
                return UnitResult.INSTANCE;
        }
    }
}
