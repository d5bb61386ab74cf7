/*
 * EventAction packs many small callbacks into one class: each instance keeps an integer kind and
 * up to three captured objects, and invoke(obj) casts those captures to the types its matching
 * branch expects, then runs that branch against the argument. Some constructors fix the kind (9, 6
 * or 27), while the others take it as a parameter and differ only in which slot the callback lands
 * in. Branches register listeners and hand back disposers, push user choices into state or
 * callbacks, fill lists and menus, draw text highlights and clipped content, and forward success
 * or failure of asynchronous work. Most branches return Unit.INSTANCE; the registration branches
 * return an object tied to what they registered, and the default branch returns a possibly
 * replaced TextInfo.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.garlerix.screen.record.R;

import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Shared callback; {@code kind} selects which of the bundled lambda bodies runs.
 */
public final class EventAction implements Callback3 {
    /**
     * Picks the branch in invoke; 0 through 28 have their own cases and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * The three captures have no fixed type: each branch casts them, so an instance built with
     * captures that do not match its kind fails with ClassCastException only when invoke runs.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Fixed to kind 9; logger is accepted but not stored.
     */
    public EventAction(FloatHolder baseRef, FloatFunction outputAction, FloatHolder dragPrevious, Marker logger) {
        this.kind = 9;
        this.arg0 = baseRef;
        this.arg1 = outputAction;
        this.arg2 = dragPrevious;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument obj is also cast per branch, so the caller must pass the type the chosen
        // kind expects (a SliderScope for 1 and 9, a Float for 6 and 19, and so on).
        switch (kind) {
            // Wraps the callback in an ExitGuardJob, adds it to the holder's listeners, and gives
            // the disposer the holder and that same job instance, so disposal works on exactly the
            // object that was added.
            case 0: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) arg0;
                Callback3 callback = (Callback3) arg1;
                Action onDisposed = (Action) arg2;
                ExitGuardJob exitGuardJob = new ExitGuardJob(0, callback);
                viewModelHolder.getListeners().add(exitGuardJob);
                return new EffectDisposer(onDisposed, viewModelHolder, exitGuardJob, 0);
            }
            // After copying the animation state into the slider, the current value is snapped to
            // the bounds; only when snapping changes it are both animatable and animation state
            // overwritten, the slider invalidated and modified set, so an in-bounds value leaves
            // everything untouched.
            case 1: {
                AnimatedBoundsState animatedBoundsState = (AnimatedBoundsState) arg0;
                AnimatedValue animationState = (AnimatedValue) arg1;
                BooleanHolder modified = (BooleanHolder) arg2;
                SliderScope slider = (SliderScope) obj;
                ComposeUtils.copyAnimationState(slider, animatedBoundsState.animatable);
                Object newValue = animatedBoundsState.snapToBounds(slider.currentValue.getValue());
                if (!Objects2.objectsEqual(newValue, slider.currentValue.getValue())) {
                    animatedBoundsState.animatable.valueState.setValue(newValue);
                    animationState.valueState.setValue(newValue);
                    slider.invalidate();
                    modified.value = true;
                }
                return Unit.INSTANCE;
            }
            // The toast only warns when mixed microphone-and-internal audio is picked while the
            // microphone is mono; the chosen mode is forwarded to onConfigChanged in every case.
            case 2: {
                AudioConfig audioConfig = (AudioConfig) arg0;
                Callback3 onConfigChanged = (Callback3) arg1;
                Context context = (Context) arg2;
                AudioMode mode = (AudioMode) obj;
                // Acts as a null check: a null mode throws NullPointerException before any toast
                // or callback.
                mode.getClass();
                if (mode == AudioMode.MICROPHONE_AND_INTERNAL && audioConfig.microphoneMono) {
                    Toast.makeText(context, R.string.audio_mixed_mono_only, 0).show();
                }
                onConfigChanged.invoke(mode);
                return Unit.INSTANCE;
            }
            // The full new text state is always stored, but onChanged fires only when the plain
            // text differs from the last submitted text; e.g. "abc" followed by "abc" with a moved
            // cursor updates textValue without calling onChanged.
            case 3: {
                Callback3 onChanged = (Callback3) arg1;
                MutableState textValue = (MutableState) arg0;
                MutableState lastSubmittedText = (MutableState) arg2;
                ComposeContext composeContext = (ComposeContext) obj;
                textValue.setValue(composeContext);
                boolean textChanged = !Objects2.objectsEqual(lastSubmittedText.getValue(),
                        composeContext.annotatedText.text);
                // The last submitted text is updated before the callback runs, so a callback that
                // triggers another change compares against the new text.
                lastSubmittedText.setValue(composeContext.annotatedText.text);
                if (textChanged) {
                    onChanged.invoke(composeContext.annotatedText.text);
                }
                return Unit.INSTANCE;
            }
            // Installs a click semantics action carrying the label, whose body is a SuspendAction2
            // binding the scope and onClick together.
            case 4: {
                String label = (String) arg0;
                CoroutineScope3 scope = (CoroutineScope3) arg1;
                InputBlocker onClick = (InputBlocker) arg2;
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                SuspendAction2 clickAction = new SuspendAction2(13, scope, onClick);
                PropertyRef[] properties = SemanticsHelper.KEYS;
                semanticsScope.set(SemanticsKeys.clickKey, new SemanticsAction(label, clickAction));
                return Unit.INSTANCE;
            }
            // Emits list content per section in order; a header item keyed "section-" plus the
            // section kind name is added only in ALL mode, while each section's items are always
            // added in one bulk call.
            case 5: {
                List items = (List) arg0;
                FilterMode mode = (FilterMode) arg1;
                MutableState currentFilter = (MutableState) arg2;
                ListBuilder listBuilder = (ListBuilder) obj;
                listBuilder.getClass();
                for (IssueSection section : (List<IssueSection>) items) {
                    if (mode == FilterMode.ALL) {
                        String key = MessageBuilder.format("section-", section.kind.name());
                        ComposeLambda2 headerLambda = new ComposeLambda2(3, section);
                        ListBuilder.addItem(listBuilder, key, new ComposableLambda2(headerLambda, true, -50920737), 2);
                    }
                    List sectionItems = section.items;
                    ScreenContentLambda2 listLambda = new ScreenContentLambda2(4);
                    // The bulk call receives the item count plus functions for content type, key
                    // and rendering, all built over the same sectionItems list, so they index into
                    // it consistently.
                    int size = sectionItems.size();
                    MultiCaseFunction contentType = new MultiCaseFunction(2, listLambda, sectionItems);
                    ItemList key = new ItemList(sectionItems, 1, false);
                    SelectableItemRenderer itemLambda = new SelectableItemRenderer(sectionItems, currentFilter);
                    listBuilder.addItems(size, contentType, key, new ComposableLambda2(itemLambda, true, 2039820996));
                }
                return Unit.INSTANCE;
            }
            // Feeds one animation step into the scroll scope and cancels the animation when the
            // scroll is not fully consumed.
            case 6: {
                ZeroAnimator scrollController = (ZeroAnimator) arg0;
                CancellableTask task = (CancellableTask) arg1;
                ScrollScopeImpl scrollScope = (ScrollScopeImpl) arg2;
                float delta = (Float) obj;
                float direction;
                // direction is -1 unless the controller is reversed; it is applied on the way in
                // and again on the result, and since direction squared is 1 the consumed value
                // comes back with the sign of delta.
                if (scrollController.reverseDirection) {
                    direction = 1.0f;
                } else {
                    direction = -1.0f;
                }
                float scaledDelta = direction * delta;
                ScrollingLogic logic = scrollController.scrollingLogic;
                long offset = logic.reverseIfNeeded(logic.toOffset(scaledDelta));
                ScrollingLogic scopeLogic = scrollScope.scrollingLogic;
                float consumed = logic.toFloat(logic.reverseIfNeeded(
                        scopeLogic.dispatchScroll(scopeLogic.nestedScope, offset, 1))) * direction;
                // Only magnitudes are compared: for delta 10 and consumed 6 the task is cancelled
                // with "(6.0 < 10.0)", while consuming 10 or more lets the animation continue.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" +
                            consumed + " < " + delta + ")";
                    CancellationException cause = new CancellationException(message);
                    cause.initCause(null);
                    task.cancel(cause);
                }
                return Unit.INSTANCE;
            }
            // Draws at most one highlight under the text, then the text itself; nothing at all is
            // drawn while the layout data is null.
            case 7: {
                SessionViewModel viewModel = (SessionViewModel) arg0;
                long selection = ((ComposeContext) arg1).selection;
                OffsetMapper offsetMapper = (OffsetMapper) arg2;
                DrawScope drawScope = (DrawScope) obj;
                TextLayoutData textLayoutData = viewModel.getLayoutData();
                if (textLayoutData != null) {
                    Canvas canvas = drawScope.getDrawContext().getCanvas();
                    long contentSelection = ((SelectionValue) viewModel.contentHighlight.getValue()).packed;
                    long containerSelection = ((SelectionValue) viewModel.containerHighlight.getValue()).packed;
                    TextLayoutResult layout = textLayoutData.result;
                    ParagraphPainter painter = layout.painter;
                    LayoutInput paragraph = layout.input;
                    SelectionPaint paint = viewModel.selectionPaint;
                    long selectionColor = viewModel.selectionColor;
                    // Priority order: the content highlight wins, then the container highlight,
                    // then the selection read from arg1; a collapsed range is skipped and the next
                    // one tried.
                    if (!SelectionValue.isCollapsed(contentSelection)) {
                        paint.setColor(selectionColor);
                        int min = offsetMapper.transform(SelectionValue.getMin(contentSelection));
                        int max = offsetMapper.transform(SelectionValue.getMax(contentSelection));
                        // Ranges are mapped through offsetMapper first, and a range that maps to
                        // equal ends draws no path.
                        if (min != max) {
                            canvas.drawPath(layout.getPathForRange(min, max), paint);
                        }
                    } else if (!SelectionValue.isCollapsed(containerSelection)) {
                        long selectionColor2 = paragraph.style.getColor();
                        ColorValue colorValue = new ColorValue(selectionColor2);
                        long unspecified = ColorValue.UNSPECIFIED;
                        // A style color equal to 16 is treated as absent and replaced by
                        // ColorValue.UNSPECIFIED.
                        if (selectionColor2 == 16) {
                            colorValue = null;
                        }
                        long baseColor;
                        if (colorValue != null) {
                            baseColor = colorValue.value;
                        } else {
                            baseColor = unspecified;
                        }
                        // The container highlight reuses the text color at a fifth of its alpha;
                        // an opaque color with alpha 1.0 is drawn at 0.2.
                        paint.setColor(ColorValue.withAlpha(ColorValue.getAlpha(baseColor) * 0.2f, baseColor));
                        int min2 = offsetMapper.transform(SelectionValue.getMin(containerSelection));
                        int max2 = offsetMapper.transform(SelectionValue.getMax(containerSelection));
                        if (min2 != max2) {
                            canvas.drawPath(layout.getPathForRange(min2, max2), paint);
                        }
                    } else if (!SelectionValue.isCollapsed(selection)) {
                        paint.setColor(selectionColor);
                        int min3 = offsetMapper.transform(SelectionValue.getMin(selection));
                        int max3 = offsetMapper.transform(SelectionValue.getMax(selection));
                        if (min3 != max3) {
                            canvas.drawPath(layout.getPathForRange(min3, max3), paint);
                        }
                    }
                    boolean drawOverflow;
                    // Clipping is set up only when the layout overflows visually and the
                    // paragraph's overflow mode is not 3; otherwise the text draws unclipped.
                    if (layout.hasVisualOverflow()) {
                        if (paragraph.overflow != 3) {
                            drawOverflow = true;
                        } else {
                            drawOverflow = false;
                        }
                    } else {
                        drawOverflow = false;
                    }
                    if (drawOverflow) {
                        long cursorOffset = layout.size;
                        // layout.size holds width and height as two 32-bit ints; each half is
                        // widened to float and its bits repacked, so e.g. 100 by 50 becomes a
                        // float size that gives a clip rect from 0,0 to 100,50.
                        long scrollPath = (((long) Float.floatToRawIntBits((int) (cursorOffset >> 32))) << 32)
                                | (((long) Float.floatToRawIntBits((int) (cursorOffset & 4294967295L))) & 4294967295L);
                        RectBounds translatedPath = ProcessorChecker.fromOffsetAndSize(0L, scrollPath);
                        // The save here is matched by exactly one restore, on either the normal or
                        // the exception path, so the clip never leaks into later drawing.
                        canvas.save();
                        Canvas.clipRect(canvas, translatedPath);
                    }
                    // Missing decoration, shadow or draw style fall back to NONE, NONE and FILL so
                    // the painter never receives null for them.
                    SpanKind style = paragraph.style.spanStyle;
                    TextDecoration decoration = style.decoration;
                    if (decoration == null) {
                        decoration = TextDecoration.NONE;
                    }
                    ShadowValue shadow = style.shadow;
                    if (shadow == null) {
                        shadow = ShadowValue.NONE;
                    }
                    DrawStyle drawStyle = style.drawStyle;
                    if (drawStyle == null) {
                        drawStyle = DrawStyleDefaults.FILL;
                    }
                    try {
                        Fill fill = style.fill;
                        PaintSource paint2 = fill.getBrush();
                        Fill fill2 = DefaultFill.INSTANCE;
                        // A brush fill paints with the fill's alpha, or 1.0 for the default fill;
                        // without a brush the fill's color is used, or UNSPECIFIED for the default
                        // fill.
                        if (paint2 != null) {
                            float alpha;
                            if (fill != fill2) {
                                alpha = fill.getAlpha();
                            } else {
                                alpha = 1.0f;
                            }
                            ParagraphPainter.paintBrush(painter, canvas, paint2, alpha, shadow, decoration, drawStyle);
                        } else {
                            long color;
                            if (fill != fill2) {
                                color = fill.getColor();
                            } else {
                                color = ColorValue.UNSPECIFIED;
                            }
                            ParagraphPainter.paintColor(painter, canvas, color, shadow, decoration, drawStyle);
                        }
                    } catch (Throwable th) {
                        // Restores the canvas before rethrowing so a painting failure still
                        // balances the earlier save.
                        if (drawOverflow) {
                            canvas.restore();
                        }
                        throw th;
                    }
                    if (drawOverflow) {
                        canvas.restore();
                    }
                }
                return Unit.INSTANCE;
            }
            // Completes cf from a finished task: a null throwable passes the deferred result to
            // the continuation and then completes with Unit, a CancellationException cancels cf,
            // and any other throwable completes it exceptionally.
            case 8: {
                PendingResult deferred = (PendingResult) arg0;
                CompletableResult cf = (CompletableResult) arg1;
                ResultCallback continuation = (ResultCallback) arg2;
                Throwable th = (Throwable) obj;
                if (th != null) {
                    if (th instanceof CancellationException) {
                        cf.cancel((CancellationException) th);
                    } else {
                        cf.completeExceptionally(th);
                    }
                } else {
                    continuation.invoke(deferred.getResult());
                    cf.complete(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            // Runs per drag frame: delta is the movement since the stored baseline, the baseline
            // then moves to the current value, and the current velocity, converted back from its
            // vector form, is kept in dragPrevious.
            case 9: {
                FloatHolder baseRef = (FloatHolder) arg0;
                FloatFunction outputAction = (FloatFunction) arg1;
                FloatHolder dragPrevious = (FloatHolder) arg2;
                SliderScope scope = (SliderScope) obj;
                float delta = ((Number) scope.currentValue.getValue()).floatValue() - baseRef.value;
                float snappedDelta = outputAction.apply(delta);
                float v2 = ((Number) scope.currentValue.getValue()).floatValue();
                baseRef.value = v2;
                float value = ((Number) scope.converter.fromVector.invoke(scope.velocity)).floatValue();
                dragPrevious.value = value;
                // Redraws only when the output function changed the delta by more than 0.5; e.g.
                // base 10 and current 13 give delta 3, and an output of 2 (difference 1)
                // invalidates while 2.8 (difference 0.2) does not.
                if (Math.abs(delta - snappedDelta) > 0.5f) {
                    scope.invalidate();
                }
                return Unit.INSTANCE;
            }
            // Turns each content item into a menu entry in list order; items of other types add
            // nothing.
            case 10: {
                ContentState2 contentState = (ContentState2) arg0;
                Context context = (Context) arg1;
                Closeable2 contentSheetState = (Closeable2) arg2;
                ComposeContentBuilder contentBuilder = (ComposeContentBuilder) obj;
                List contentItems = contentState.items;
                int size2 = contentItems.size();
                for (int n = 0; n < size2; n++) {
                    ContentItem item = (ContentItem) contentItems.get(n);
                    if (item instanceof TextItem) {
                        TextItem textItem = (TextItem) item;
                        LabelLambda text = new LabelLambda(9, textItem);
                        ComposableLambda2 icon;
                        // An iconRes of 0 means no icon lambda is built for the text entry.
                        if (textItem.iconRes == 0) {
                            icon = null;
                        } else {
                            ComposableIconLambda composableIconLambda = new ComposableIconLambda(0, textItem);
                            icon = new ComposableLambda2(composableIconLambda, true, -1930700965);
                        }
                        SuspendAction2 suspendAction2 = new SuspendAction2(20, textItem, contentSheetState);
                        ComposeContentBuilder.addEntry(contentBuilder, text, icon, suspendAction2, 6);
                    } else if (item instanceof ClassifiedItem) {
                        // Classified items are added only on API 28 or newer and only with a
                        // non-null context; otherwise they are skipped silently.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ClassifiedItem classifiedItem = (ClassifiedItem) item;
                            if (context != null) {
                                int i = classifiedItem.actionIndex;
                                TextClassification classification = classifiedItem.classification;
                                // A negative actionIndex builds the entry from the classification
                                // itself, with its icon when present; otherwise the RemoteAction
                                // at that index is used, and an index outside the action list
                                // throws.
                                if (i < 0) {
                                    Function2Dispatch function2Dispatch = new Function2Dispatch(15, classification);
                                    Drawable drawable = classification.getIcon();
                                    ComposableLambda2 icon2;
                                    if (drawable == null) {
                                        icon2 = null;
                                    } else {
                                        ComposableIconLambda composableIconLambda2 = new ComposableIconLambda(3, drawable);
                                        icon2 = new ComposableLambda2(composableIconLambda2, true, -1123224187);
                                    }
                                    DispatchingLambda dispatchingLambda = new DispatchingLambda(7, context, classification);
                                    ComposeContentBuilder.addEntry(contentBuilder, function2Dispatch, icon2, dispatchingLambda, 6);
                                } else {
                                    RemoteAction action2 = (RemoteAction) classification.getActions().get(i);
                                    int i2 = 0;
                                    if (i == 0) {
                                        i2 = 1;
                                    }
                                    Function2Dispatch function2Dispatch2 = new Function2Dispatch(16, action2);
                                    ComposableLambda2 icon3;
                                    // The first action (index 0) always shows its icon; later
                                    // actions show one only when shouldShowIcon is true.
                                    if ((i2 != 0) || (action2.shouldShowIcon())) {
                                        ComposableIconLambda composableIconLambda3 = new ComposableIconLambda(4, action2);
                                        icon3 = new ComposableLambda2(composableIconLambda3, true, -1261173016);
                                    } else {
                                        icon3 = null;
                                    }
                                    ActionLambda actionLambda = new ActionLambda(18, action2);
                                    ComposeContentBuilder.addEntry(contentBuilder, function2Dispatch2, icon3, actionLambda, 6);
                                }
                            }
                        }
                    } else if (item instanceof EmptyHolder) {
                        // EmptyHolder items become separators between entries.
                        contentBuilder.entries.add(ContentEntries.SEPARATOR);
                    }
                }
                return Unit.INSTANCE;
            }
            // Lays out with the animated size along one axis: while looking ahead the animation's
            // target value is used so the final size is measured, otherwise its current value.
            case 11: {
                LayoutScope measureScope = (NodeMeasureScope) arg0;
                AnimatedSizeNode animatedSizeNode = (AnimatedSizeNode) arg1;
                ScheduleKey animateToCurrentSize = (ScheduleKey) arg2;
                ScheduleBuilder scheduleBuilder = (ScheduleBuilder) obj;
                boolean pendingMeasureDuringAnimation = measureScope.isLookingAhead();
                ValueHolder animateScaledSize = animatedSizeNode.sizeAnimation;
                float animatedSize;
                if (pendingMeasureDuringAnimation) {
                    animatedSize = animateScaledSize.getConverter().toFloat(
                            ((DerivedState) animatedSizeNode.sizeAnimation.targetState).getValue());
                } else {
                    animatedSize = animateScaledSize.currentValue();
                }
                Orientation orientation = animatedSizeNode.orientation;
                float width;
                // The size goes to width for horizontal orientation and to height for vertical,
                // and the other axis gets 0.
                if (orientation == Orientation.Horizontal) {
                    width = animatedSize;
                } else {
                    width = 0.0f;
                }
                float height;
                if (orientation == Orientation.Vertical) {
                    height = animatedSize;
                } else {
                    height = 0.0f;
                }
                // active is true only for the duration of the layoutWith call.
                scheduleBuilder.active = true;
                ScheduleBuilder.layoutWith(scheduleBuilder, animateToCurrentSize, CoroutineBuilders.toDp(width),
                        CoroutineBuilders.toDp(height));
                scheduleBuilder.active = false;
                return Unit.INSTANCE;
            }
            // Clears the boolean state, stores the new tool, then hands it to the canvas view; a
            // null tool throws before any of these.
            case 12: {
                DrawingCanvasView drawingCanvasView = (DrawingCanvasView) arg0;
                MutableState markdownPreprocessor = (MutableState) arg1;
                MutableState mutableState = (MutableState) arg2;
                DrawingTool mode = (DrawingTool) obj;
                mode.getClass();
                markdownPreprocessor.setValue(false);
                mutableState.setValue(mode);
                drawingCanvasView.setMode(mode);
                return Unit.INSTANCE;
            }
            // Attaches the zoom controller to the surface using the cached context and returns the
            // Void argument unchanged.
            case 13: {
                ZoomController zoomController = (ZoomController) arg0;
                SurfaceTarget surface = (SurfaceTarget) arg1;
                Context context = (Context) arg2;
                Void nothing = (Void) obj;
                zoomController.attach(surface, ContextCache.getCachedContext(context));
                return nothing;
            }
            // Same shape as kind 0, but a fresh Holder is created per call and shared by the
            // dispatcher and the disposer; kinds 14 and 15 differ only in factory type and the
            // variant numbers passed on.
            case 14: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) arg0;
                Callback3 callback = (Callback3) arg1;
                ListenerFactory factory = (ListenerFactory) arg2;
                Holder eventHolder = new Holder();
                LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(factory, eventHolder, callback, 0);
                viewModelHolder.getListeners().add(lifecycleEventDispatcher);
                return new EffectDisposer(viewModelHolder, lifecycleEventDispatcher, eventHolder, 2);
            }
            case 15: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) arg0;
                Callback3 callback = (Callback3) arg1;
                EventListenerFactory factory = (EventListenerFactory) arg2;
                Holder holder = new Holder();
                LifecycleEventDispatcher dispatcher = new LifecycleEventDispatcher(factory, holder, callback, 1);
                viewModelHolder.getListeners().add(dispatcher);
                return new EffectDisposer(viewModelHolder, dispatcher, holder, 3);
            }
            // A true argument sends the settings copied with true to the arg1 callback; false
            // sends the copy with false to the arg2 callback.
            case 16: {
                Callback3 onToggleChanged = (Callback3) arg1;
                MagicControlSettings settings = (MagicControlSettings) arg0;
                Callback3 onGuidePositionChanged = (Callback3) arg2;
                if (((Boolean) obj).booleanValue()) {
                    onToggleChanged.invoke(MagicControlSettings.copyWith(settings, true, null, 2));
                } else {
                    onGuidePositionChanged.invoke(MagicControlSettings.copyWith(settings, false, null, 2));
                }
                return Unit.INSTANCE;
            }
            // Hides the guide panel before reporting settings copied with false and the chosen
            // position; a null position throws first.
            case 17: {
                Callback3 onGuidePositionChanged = (Callback3) arg1;
                MagicControlSettings settings = (MagicControlSettings) arg0;
                MutableState showGuidePanel = (MutableState) arg2;
                GuidePosition position = (GuidePosition) obj;
                position.getClass();
                showGuidePanel.setValue(false);
                onGuidePositionChanged.invoke(MagicControlSettings.copyWith(settings, false, position, 1));
                return Unit.INSTANCE;
            }
            // Sends the result to the sink, then dispatches an event pairing the source key with
            // the result name; a null result throws before either.
            case 18: {
                ChannelHolder sink = (ChannelHolder) arg0;
                CallbackHolder flow = (CallbackHolder) arg1;
                Source source = (Source) arg2;
                ChannelResult result = (ChannelResult) obj;
                result.getClass();
                sink.send(result);
                flow.dispatch(new ChannelEvent(source.key, result.getName()));
                return Unit.INSTANCE;
            }
            // Launches an ExpandBlock toward the given value in the scope and attaches a
            // SheetCompletion with the sheet state and scrollJob to the launched job's completion.
            case 19: {
                CoroutineScope3 scrollScope = (CoroutineScope3) arg0;
                ModalSheetState scrollState = (ModalSheetState) arg1;
                Action scrollJob = (Action) arg2;
                float scrollValue = ((Float) obj).floatValue();
                CoroutineBuilders.launch(scrollScope, null, null,
                        new ExpandBlock(scrollState, scrollValue, null), 3).invokeOnCompletion(
                        new SheetCompletion(scrollState, scrollJob, 1));
                return Unit.INSTANCE;
            }
            // A state may hold only one handler: a second registration throws
            // IllegalArgumentException, so the CleanupAction from the first must run before reuse.
            case 20: {
                NavigationEventState handler = (NavigationEventState) arg0;
                RegionSession channels = (RegionSession) arg1;
                SharedStateHolder events = (SharedStateHolder) arg2;
                if (handler.registeredHandler != null) {
                    String message2 = "NavigationEventState '" + handler + "' is already registered with a NavigationEventHandler '" + channels + "'.";
                    throw new IllegalArgumentException(message2.toString());
                }
                // The field is set before the handler is registered with the events holder.
                handler.registeredHandler = channels;
                SharedStateHolder.registerHandler(events, channels);
                return new CleanupAction(4, channels, handler);
            }
            // Draws content clipped horizontally around the measured element plus a margin, or
            // unclipped when the measured width is not positive.
            case 21: {
                SizeProvider layoutLength = (SizeProvider) arg0;
                FloatProvider offsets = (FloatProvider) arg1;
                Placer measured = (Placer) arg2;
                NodeDrawScope drawScope2 = (NodeDrawScope) obj;
                // The packed size keeps width in the high 32 bits and height in the low 32 bits,
                // both as float bits.
                long size = ((PackedSize) layoutLength.get()).packed;
                float measuredLength = Float.intBitsToFloat((int) (size >> 32));
                if (measuredLength > 0.0f) {
                    float horizontalTextWidth = drawScope2.toPx(4.0f);
                    CanvasDrawScope drawScope3 = drawScope2.canvasScope;
                    float startOffsetPx = drawScope2.toPx(offsets.getOffsetStart(drawScope2.getLayoutDirection()));
                    float endOffsetPx = drawScope2.toPx(offsets.getOffsetEnd(drawScope2.getLayoutDirection()));
                    // The measured width is aligned inside the canvas width minus the start and
                    // end offsets, then shifted right by the start offset.
                    float left = measured.align(CoroutineBuilders.toDp(measuredLength),
                            CoroutineBuilders.toDp(Float.intBitsToFloat((int) (drawScope3.getSize() >> 32)) - startOffsetPx - endOffsetPx),
                            drawScope2.getLayoutDirection()) + startOffsetPx;
                    float center = left + (measuredLength / 2.0f);
                    // center minus half the length is just left, so the clip spans from left minus
                    // the 4dp margin to left plus width plus the margin, clamped to 0 and the
                    // canvas width; e.g. left 150, width 100 and an 8px margin give 142 to 258.
                    float x = center - (measuredLength / 2.0f) - horizontalTextWidth;
                    if (x < 0.0f) {
                        x = 0.0f;
                    }
                    float clipSpanEnd = center + (measuredLength / 2.0f) + horizontalTextWidth;
                    float canvasWidth = Float.intBitsToFloat((int) (drawScope3.getSize() >> 32));
                    float clipRight = clipSpanEnd > canvasWidth ? canvasWidth : clipSpanEnd;
                    float height = Float.intBitsToFloat((int) (size & 4294967295L));
                    // Vertically the clip runs from minus half the height to plus half, e.g. -20
                    // to 20 for a height of 40.
                    float clipTop = -height / 2.0f;
                    float text = height / 2.0f;
                    SharedNode clipNode = drawScope3.drawContext;
                    long plainText = clipNode.getOffset();
                    clipNode.getCanvas().save();
                    // The finally block restores the canvas even though the try returns, and also
                    // when drawContent throws.
                    try {
                        ((SharedNode) ((TaggedValueHolder) clipNode.primary).value).getCanvas().clipRect(x, clipTop, clipRight, text, 0);
                        drawScope2.drawContent();
                        return Unit.INSTANCE;
                    } finally {
                        MessageBuilder.restore(clipNode, plainText);
                    }
                }
                drawScope2.drawContent();
                return Unit.INSTANCE;
            }
            // A listener is registered only when a player exists; the CleanupAction receives the
            // listener, or null, together with the player.
            case 22: {
                MediaPlayback player = (MediaPlayback) arg0;
                Callback3 onPlayingChanged = (Callback3) arg1;
                View view = (View) arg2;
                ((EffectScope) obj).getClass();
                Object playerListener = null;
                if (player != null) {
                    ViewListener listener = new ViewListener(onPlayingChanged, view);
                    playerListener = listener;
                    player.addListener(listener);
                }
                return new CleanupAction(5, playerListener, player);
            }
            // Keys must be unique in the registry: a key already present goes to ThrowHelpers.fail
            // instead of being registered.
            case 23: {
                SaveStateHolder events = (SaveStateHolder) arg0;
                Object label = arg1;
                SaveableEntry sbom = (SaveableEntry) arg2;
                KeyRegistry signature = events.registry;
                if (signature.contains(label)) {
                    ThrowHelpers.fail("Key ", label, " was used multiple times ");
                    return null;
                }
                // Any restored value for the key is discarded before the entry is registered, and
                // the returned disposer holds the events holder, key and entry.
                events.restored.remove(label);
                signature.put(label, sbom);
                return new EffectDisposer(events, label, sbom, 6);
            }
            // Only when updateDrag accepts the pointer change is the event run and interception
            // flagged; a rejected change leaves both untouched.
            case 24: {
                PointerEventHandler factory = (PointerEventHandler) arg0;
                DragTarget data = (DragTarget) arg1;
                BooleanHolder shouldIntercept = (BooleanHolder) arg2;
                ItemFilter event = (ItemFilter) obj;
                if (factory.updateDrag(event.change, data)) {
                    event.run();
                    shouldIntercept.value = true;
                }
                return Unit.INSTANCE;
            }
            // The preset is applied only through requirePremium for the voice changer feature,
            // which receives an action holding the settings, preset and setter.
            case 25: {
                AppViewModel viewModel = (AppViewModel) arg0;
                VoiceSettings settings = (VoiceSettings) arg1;
                CallbackHolder setVoicePreset = (CallbackHolder) arg2;
                VoicePreset preset = (VoicePreset) obj;
                preset.getClass();
                DispatchLambda4 stopAction = new DispatchLambda4(settings, preset, setVoicePreset, 21);
                viewModel.requirePremium(RecordingFeature.VOICE_CHANGER, stopAction);
                return Unit.INSTANCE;
            }
            // Reports the cause, closes the queue with it, then drains every item still queued
            // into finalHook with the same cause until tryReceive gives nothing.
            case 26: {
                ErrorHandler errorHook = (ErrorHandler) arg0;
                SharedStateHolder normalPipeline = (SharedStateHolder) arg1;
                ItemHandler finalHook = (ItemHandler) arg2;
                Throwable cause = (Throwable) obj;
                errorHook.invoke(cause);
                EventQueue normalQueue = (EventQueue) normalPipeline.queue;
                normalQueue.close(cause, false);
                while (true) {
                    Object queued = ResultBox.getOrNull(normalQueue.tryReceive());
                    if (queued == null) {
                        break;
                    }
                    finalHook.invoke(queued, cause);
                }
                return Unit.INSTANCE;
            }
            // Only an ErrorCodeException with code 3 launches a CoroutineBlock for the client and
            // request on the client's scope; every other throwable, and null, is ignored.
            case 27: {
                CxcpClient client = (CxcpClient) arg0;
                OutgoingRequest request = (OutgoingRequest) arg2;
                Throwable t = (Throwable) obj;
                if (!(t instanceof ErrorCodeException) || ((ErrorCodeException) t).errorCode != 3) {
                    return Unit.INSTANCE;
                }
                CoroutineBuilders.launch(client.scope.coroutineScope, null, null,
                        new CoroutineBlock(client, request, null, null), 3);
                return Unit.INSTANCE;
            }
            // Adds settings rows in a fixed order under fixed keys; the PermissionRowsLambda
            // variant numbers select rows, so the variant and key given to each item must stay
            // paired.
            case 28: {
                SettingsState state = (SettingsState) arg0;
                SystemAccessSettingsActions actions = (SystemAccessSettingsActions) arg1;
                PermissionsHost host = (PermissionsHost) arg2;
                ListBuilder prepend = (ListBuilder) obj;
                prepend.getClass();
                ListBuilder.addItem(prepend, "background_header", Objects2.tweenMedium, 2);
                PermissionRowsLambda powerLambda = new PermissionRowsLambda(state, actions, 2);
                ListBuilder.addItem(prepend, "background_power", new ComposableLambda2(powerLambda, true, 1605753595), 2);
                ComposeLambda activityLambda = new ComposeLambda(17, host, actions);
                ListBuilder.addItem(prepend, "background_activity_launch", new ComposableLambda2(activityLambda, true, -294162884), 2);
                ListBuilder.addItem(prepend, "permissions_header", Objects2.tweenSlow, 2);
                PermissionRowsLambda microphoneLambda = new PermissionRowsLambda(state, actions, 3);
                ListBuilder.addItem(prepend, "microphone", new ComposableLambda2(microphoneLambda, true, 200971454), 2);
                PermissionRowsLambda cameraLambda = new PermissionRowsLambda(state, actions, 4);
                ListBuilder.addItem(prepend, "camera", new ComposableLambda2(cameraLambda, true, -1698945025), 2);
                PermissionRowsLambda notificationsLambda = new PermissionRowsLambda(state, actions, 5);
                ListBuilder.addItem(prepend, "notifications", new ComposableLambda2(notificationsLambda, true, 696105792), 2);
                PermissionRowsLambda overlayLambda = new PermissionRowsLambda(state, actions, 0);
                ListBuilder.addItem(prepend, "overlay", new ComposableLambda2(overlayLambda, true, -1203810687), 2);
                PermissionRowsLambda storageLambda = new PermissionRowsLambda(state, actions, 1);
                ListBuilder.addItem(prepend, "storage", new ComposableLambda2(storageLambda, true, 1191240130), 2);
                Boolean isLocalNetworkGranted = state.localNetwork;
                // The local network row appears only when its grant state is known, i.e. non-null.
                if (isLocalNetworkGranted != null) {
                    boolean localNetworkGranted = isLocalNetworkGranted.booleanValue();
                    LocalNetworkLambda localNetworkLambda = new LocalNetworkLambda(localNetworkGranted, actions, 3);
                    ListBuilder.addItem(prepend, "local_network", new ComposableLambda2(localNetworkLambda, true, -1647948729), 2);
                }
                return Unit.INSTANCE;
            }
            // checkHolder carries state between calls: when the previous state equalled the
            // emitter, a SpanKind item with exactly the emitter's start and end is replaced by
            // span, or by a default SpanKind when span is null.
            default: {
                BooleanHolder checkHolder = (BooleanHolder) arg0;
                TextInfo emitter = (TextInfo) arg1;
                SpanKind span = (SpanKind) arg2;
                TextInfo newState = (TextInfo) obj;
                boolean styleChanged = checkHolder.value;
                TextInfo info = newState;
                if (styleChanged) {
                    Object patternResult = info.item;
                    int end = info.end;
                    int start = info.start;
                    if ((patternResult instanceof SpanKind) && start == emitter.start && end == emitter.end) {
                        info = new TextInfo(start, end,
                                span == null
                                        ? new SpanKind(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                                        : span);
                    }
                }
                // Records whether this call's new state equals the emitter, which decides
                // replacement on the next call.
                checkHolder.value = emitter.equals(newState);
                return info;
            }
        }
    }

    /**
     * The callback goes into arg1 and the two plain values into arg0 and arg2, matching branches
     * such as 2, 3 and 14 that read their callback from arg1.
     */
    public EventAction(Callback3 callback, Object first, Object second, int kind) {
        this.kind = kind;
        this.arg1 = callback;
        this.arg0 = first;
        this.arg2 = second;
    }

    /**
     * Fixed to kind 6; the animation argument is not stored.
     */
    public EventAction(ZeroAnimator scrollController, ScrollAnimation animation, CancellableTask task, ScrollScopeImpl scrollScope) {
        this.kind = 6;
        this.arg0 = scrollController;
        this.arg1 = task;
        this.arg2 = scrollScope;
    }

    /**
     * Fixed to kind 27; options is not stored, and kind 27 reads only arg0 and arg2.
     */
    public EventAction(CxcpClient client, PendingResult pending, RequestOptions options, OutgoingRequest request) {
        this.kind = 27;
        this.arg0 = client;
        this.arg1 = pending;
        this.arg2 = request;
    }

    /**
     * Despite the parameter order the callback is stored in arg1 and second in arg2.
     */
    public EventAction(Object first, Object second, Callback3 callback, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg2 = second;
        this.arg1 = callback;
    }

    /**
     * Stores the three values positionally with no reordering.
     */
    public EventAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
    }
}
