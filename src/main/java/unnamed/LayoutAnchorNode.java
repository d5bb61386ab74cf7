/*
 * UI node that keeps a floating placement anchored at a computed position and reports where it
 * lands. Placement coordinates arrive through onPlaced into a state holder, and anchorPosition
 * lazily creates a derived value and returns its packed offset. updatePosition adds that offset to
 * the one from positionProvider, then creates or moves the placement handle, or dismisses it when
 * either offset is unspecified. notifySizeChanged calls onPositionChanged only when the handle's
 * size changes, and each draw offers a signal on the channel created at attach.
 */
package unnamed;

import android.view.View;

public final class LayoutAnchorNode extends BaseHandler implements StateListener2, DrawingNode, EventSource, PlacementObserver {
    public UnaryCallback positionProvider;
    public UnaryCallback onPositionChanged;
    public View anchorView;
    public InvalidatePolicy rootLayoutCoordinates;
    public PlacementHandle placementHandle;
    public DerivedValue positionState;
    public float cachedAlpha;
    public boolean placeholderFlag;
    public long cachedOffset;
    public float cachedWidth;
    public TimeValue lastSize;
    public float cachedHeight;
    public boolean clipFlag;
    public HandleFactory contentSpec;
    public final MutableStateHolder stateHolder;
    public SignalChannel animationJob;
    public long pendingOffset;

    public LayoutAnchorNode(UnaryCallback positionProvider, UnaryCallback onPositionChanged, HandleFactory specFactory) {
        this.positionProvider = positionProvider;
        this.onPositionChanged = onPositionChanged;
        // Alpha, width and height start as NaN and the offsets as the sentinel that updatePosition
        // treats as unspecified; recreateHandle passes these to the factory unchanged.
        this.cachedAlpha = Float.NaN;
        this.placeholderFlag = true;
        this.cachedOffset = 9205357640488583168L;
        this.cachedWidth = Float.NaN;
        this.cachedHeight = Float.NaN;
        this.clipFlag = true;
        this.contentSpec = specFactory;
        EqualityPolicy policy = EqualityPolicy.defaultPolicy;
        // Starts out null and holds the coordinates given to onPlaced.
        this.stateHolder = new MutableStateHolder(null, policy);
        this.pendingOffset = 9205357640488583168L;
    }

    @Override
    public final void onPlaced(NodeCoordinates viewData) {
        this.stateHolder.setValue(viewData);
    }

    @Override
    public final void onObservedReadsChanged() {
        // Re-registers read observation with a fresh callback; onAttach calls this too, so reads
        // are tracked from the start.
        HelperWidget.observeReads(this, new AnchorNodeLambda(this, 0));
    }

    @Override
    public final void onAttach() {
        onObservedReadsChanged();
        // Created before the coroutine is launched, so draw has a channel to offer to once the
        // node is attached.
        this.animationJob = Channels.create(0, null, null, 7);
        Toggle.launch(coroutineScope(), null, StartMode.UNDISPATCHED, new CameraSuspendLambda(this, null, 14), 1);
    }

    @Override
    public final void onDetach() {
        // Dismisses the handle and clears it, so the next updatePosition after reattaching builds
        // a new one.
        PlacementHandle handle = this.placementHandle;
        if (handle != null) {
            ((PlacementHandleImpl) handle).dismiss();
        }
        this.placementHandle = null;
    }

    @Override
    public final void applySemantics(SemanticsScope semanticsScope) {
        semanticsScope.set(AnchorSemantics.positionKey, new AnchorNodeLambda(this, 1));
    }

    /**
     * Created on the first call and cached in positionState, so later calls read the same derived
     * value.
     */
    public final long anchorPosition() {
        DerivedValue derivedValue = this.positionState;
        if (derivedValue == null) {
            derivedValue = DerivedValues.create(new AnchorNodeLambda(this, 2));
            this.positionState = derivedValue;
        }
        return ((OffsetMath) derivedValue.getValue()).packed;
    }

    /**
     * Dismisses any current handle before replacing it, resolves the anchor view and root
     * coordinates once and caches both, then builds a new handle from the cached settings.
     */
    public final void recreateHandle() {
        PlacementHandle handle = this.placementHandle;
        if (handle != null) {
            ((PlacementHandleImpl) handle).dismiss();
        }
        View view = this.anchorView;
        if (view == null) {
            view = RecordingComposables.getAndroidView(this);
        }
        this.anchorView = view;
        InvalidatePolicy coordinates = this.rootLayoutCoordinates;
        if (coordinates == null) {
            coordinates = NodeLookup.requireLayoutNode(this).density;
        }
        this.rootLayoutCoordinates = coordinates;
        // Factory arguments are in this order: view, placeholder flag, offset, width, height, clip
        // flag, coordinates, alpha.
        this.placementHandle = this.contentSpec.create(view, this.placeholderFlag, this.cachedOffset, this.cachedWidth, this.cachedHeight, this.clipFlag, coordinates, this.cachedAlpha);
        notifySizeChanged();
    }

    public final void updatePosition() {
        InvalidatePolicy coordinates = this.rootLayoutCoordinates;
        if (coordinates == null) {
            coordinates = NodeLookup.requireLayoutNode(this).density;
            this.rootLayoutCoordinates = coordinates;
        }
        long position = ((OffsetMath) this.positionProvider.invoke(coordinates)).packed;
        // both positions have to be specified (not the packed unspecified value)
        if ((position & 0x7fffffff7fffffffL) != 9205357640488583168L && (anchorPosition() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            // New offset is the anchor position plus the provider's position; a handle is created
            // on demand if none exists, for example after detach.
            this.pendingOffset = OffsetMath.plus(anchorPosition(), position);
            if (this.placementHandle == null) {
                recreateHandle();
            }
            PlacementHandle handle = this.placementHandle;
            if (handle != null) {
                // Moves the handle to the summed offset, passing the sentinel as the second value
                // and the cached alpha.
                handle.update(this.pendingOffset, 9205357640488583168L, this.cachedAlpha);
            }
            notifySizeChanged();
            return;
        }
        // Either offset unspecified: the pending offset resets to the sentinel and the handle is
        // dismissed but kept, so a later valid position updates it without recreating it.
        this.pendingOffset = 9205357640488583168L;
        PlacementHandle handle = this.placementHandle;
        if (handle != null) {
            ((PlacementHandleImpl) handle).dismiss();
        }
    }

    /**
     * Does nothing until both a handle and root coordinates exist. The callback fires only when
     * the handle's size differs from lastSize, with that size turned into an offset and mapped to
     * root coordinates. lastSize is updated even when no callback is set, so the same size does
     * not trigger the callback later.
     */
    public final void notifySizeChanged() {
        PlacementHandle handle = this.placementHandle;
        if (handle != null) {
            InvalidatePolicy coordinates = this.rootLayoutCoordinates;
            if (coordinates != null) {
                PlacementHandleImpl handleImpl = (PlacementHandleImpl) handle;
                long size = handleImpl.size();
                TimeValue previousSize = this.lastSize;
                if (previousSize == null || size != previousSize.value) {
                    UnaryCallback callback = this.onPositionChanged;
                    if (callback != null) {
                        long rootOffset = coordinates.toRoot(Assertions.toOffset(handleImpl.size()));
                        callback.invoke(new ScreenOffset(rootOffset));
                    }
                    long newSize = handleImpl.size();
                    TimeValue sizeValue = new TimeValue(newSize);
                    this.lastSize = sizeValue;
                }
            }
        }
    }

    @Override
    public final void draw(DrawingScope drawingScope) {
        // Content is drawn first; then one signal per draw is offered to animationJob, if it
        // exists yet.
        drawingScope.drawContent();
        SignalSink sink = this.animationJob;
        if (sink != null) {
            sink.offer(UnitValue.INSTANCE);
        }
    }
}
