/*
 * Holds a recording session's observable UI state as compose mutable-state cells, plus a few plain
 * fields set from outside. The constructor gives every cell a neutral start: false flags, zero
 * progress, no layout, RecordingMode.None and firstRun true. It also builds the text-editing
 * holder, three SessionHandler objects bound to this model with ids 1 to 3, a scheduler and two
 * packed time offsets. Getters unwrap cells by casting, and the two setters box raw longs into
 * PackedOffset before storing them.
 */
package unnamed;

public final class SessionViewModel {
    public final MutableStateHolder recordingFlag;
    public final MutableStateHolder progress;
    public final MutableStateHolder currentLayout;
    public final MutableStateHolder recordingState;
    public final MutableStateHolder micEnabled;
    public final MutableStateHolder cameraEnabled;
    public final MutableStateHolder hasAudio;
    public final MutableStateHolder hasCamera;
    public final MutableStateHolder firstRun;
    public final MutableStateHolder showOverlay;
    public final MutableStateHolder dimmed;
    public final TaskScheduler scheduler;
    public final SessionHandler handlerOne;
    public final SessionHandler handlerThree;
    public final MutableStateHolder startTime;
    public final MutableStateHolder pausedOffset;
    public final SessionHandler handlerTwo;
    public final SharedNode config;
    public final Marker4 marker;
    public final SessionHandle sessionHandle;

    public Value activeSession;
    public MessageText messageText;
    public PositionTracker positionTracker;
    public final MultiRoleHolder roleHolder;
    public boolean initialized;
    public Callback callback;
    public long offsetMs;
    public ListenerRegistration listenerRegistration;

    public SessionViewModel(
            PositionTracker tracker,
            SessionHandle sessionHandle,
            Marker4 marker
    ) {
        this.positionTracker = tracker;
        this.sessionHandle = sessionHandle;
        this.marker = marker;
        // The primary and secondary roles are seeded from the same empty text and the same initial
        // range, so the edit buffer starts aligned with the compose context.
        MultiRoleHolder holder = new MultiRoleHolder(28, false);
        long initial = PackedOffset.INITIAL;
        ComposeContext initialValue = new ComposeContext(SpanUtils.EMPTY, initial, null);
        holder.primary = initialValue;
        long range = initialValue.range;
        holder.secondary = new EditBuffer(SpanUtils.EMPTY, range);
        this.roleHolder = holder;
        this.recordingFlag = ComposeState.mutableState(Boolean.FALSE);
        this.progress = ComposeState.mutableState(new FloatHolder(0f));
        this.currentLayout = ComposeState.mutableState(null);
        this.recordingState = ComposeState.mutableState(RecordingMode.None);
        this.micEnabled = ComposeState.mutableState(Boolean.FALSE);
        this.cameraEnabled = ComposeState.mutableState(Boolean.FALSE);
        this.hasAudio = ComposeState.mutableState(Boolean.FALSE);
        this.hasCamera = ComposeState.mutableState(Boolean.FALSE);
        this.initialized = true;
        // firstRun is the only Boolean cell that starts as TRUE.
        this.firstRun = ComposeState.mutableState(Boolean.TRUE);
        this.config = new SharedNode(25, marker);
        this.showOverlay = ComposeState.mutableState(Boolean.FALSE);
        this.dimmed = ComposeState.mutableState(Boolean.FALSE);
        this.callback = new DefaultCallback(14);
        this.handlerOne = new SessionHandler(this, 1);
        this.handlerTwo = new SessionHandler(this, 2);
        this.handlerThree = new SessionHandler(this, 3);
        this.scheduler = Toggle.newScheduler();
        // offsetMs is a plain long set to TimeConstants.UNSPECIFIED, not to PackedOffset.INITIAL
        // as the two offset cells are.
        this.offsetMs = TimeConstants.UNSPECIFIED;
        // startTime and pausedOffset each get their own PackedOffset object wrapping the same
        // INITIAL value.
        PackedOffset initialStart = new PackedOffset(initial);
        this.startTime = ComposeState.mutableState(initialStart);
        PackedOffset initialPause = new PackedOffset(initial);
        this.pausedOffset = ComposeState.mutableState(initialPause);
    }

    public final RecordingMode getRecordingState() {
        // The cast throws ClassCastException if anything other than a RecordingMode was stored in
        // the cell.
        return (RecordingMode) this.recordingState.getValue();
    }

    public final boolean isRecording() {
        // Unboxing throws NullPointerException if null has been stored in the cell, which starts
        // as FALSE.
        return (Boolean) this.recordingFlag.getValue();
    }

    public final Value getActiveSession() {
        Value s = this.activeSession;
        // Returns null both when no session is set and when isSrgb is false, so callers cannot
        // tell the two cases apart.
        if (s != null && s.isSrgb()) {
            return s;
        }
        return null;
    }

    public final LayoutSnapshot getCurrentLayout() {
        return (LayoutSnapshot) this.currentLayout.getValue();
    }

    public final void setPausedOffset(long j) {
        // Boxes the raw long in a new PackedOffset before storing it in the observable cell;
        // setStartTime does the same for startTime.
        PackedOffset val = new PackedOffset(j);
        this.pausedOffset.setValue(val);
    }

    public final void setStartTime(long j) {
        PackedOffset val = new PackedOffset(j);
        this.startTime.setValue(val);
    }
}
