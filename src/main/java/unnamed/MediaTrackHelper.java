/*
 * Bundles many unrelated helper roles in one class: each constructor stores a different delegate
 * object and a kind code, and each method casts delegate to the type its role needs. A method used
 * on an instance built for another role fails with ClassCastException. The roles include checking
 * camera use cases against a required feature, searching for a supported feature group, building
 * media track labels from Resources, collecting a multimap and freezing it, forwarding future
 * callbacks, and applying versioned state updates through a compare-and-set loop. kind decides how
 * onSuccess, onFailure and toString behave.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import com.garlerix.screen.record.R;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MediaTrackHelper implements DecayAnimationHandler, SourceFactory, AsyncTransform, CompleterResolver, ResultCallback, FutureListener {

    /**
     * Untyped role object; its runtime class is fixed by the constructor used, except that
     * putMulti creates it lazily when it is null.
     */
    public Object delegate;
    /**
     * Kind 15 switches onSuccess and onFailure to ResultSlots and kind 8 makes toString show the
     * node set; other values only record which role the constructor set up.
     */
    public final int kind;

    /**
     * The getClass call throws on a null Resources, so the track-label methods never see a null
     * delegate.
     */
    public MediaTrackHelper(Resources resources) {
        this.kind = 7;
        resources.getClass();
        this.delegate = resources;
    }

    public MediaTrackHelper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MediaTrackHelper(TextView tv) {
        this.delegate = new TextViewWrapper(tv);
        this.kind = 14;
    }

    public MediaTrackHelper(EditText editText) {
        this.delegate = new MultiRoleHolder(editText, 29);
        this.kind = 13;
    }

    /**
     * API 25 and above get InputContentWrapper, older versions CacheResolver, built from the same
     * three arguments.
     */
    public MediaTrackHelper(Uri linkUri, ClipDescription description, Uri contentUri) {
        this.kind = 23;
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new InputContentWrapper(linkUri, description, contentUri);
        } else {
            delegate = new CacheResolver(linkUri, description, contentUri, 23);
        }
    }

    /**
     * Leaves delegate null, which putMulti fills lazily and buildImmutableMultimap treats as
     * empty.
     */
    public MediaTrackHelper(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * The kind picks the delegate: 8 a depth-ordered node set, 2 a state flow starting
     * uninitialized, 5 a SegmentOutput, 9 the SmallDisplaySizeQuirk entry from the registry, 26 an
     * empty frozen list, and any other kind a Mutex.
     */
    public MediaTrackHelper(int i) {
        this.kind = i;
        switch (i) {
            case 8:
                this.delegate = new NodeTreeSet(NodeComparators.BY_DEPTH);
                return;
            case 2:
                this.delegate = BundleDecoder.newState(UninitializedState.INSTANCE);
                return;
            case 5:
                this.delegate = new SegmentOutput(6);
                return;
            case 9: {
                QuirkList quirks = QuirkRegistry.quirks;
                this.delegate = (SmallDisplaySizeQuirk) QuirkRegistry.getQuirks().get(SmallDisplaySizeQuirk.class);
                return;
            }
            case 26:
                this.delegate = FrozenList.empty();
                return;
            default:
                this.delegate = new Mutex();
        }
    }

    /**
     * Returns null when the use cases in ls satisfy what the feature's type requires, otherwise a
     * MissingUseCaseError naming the required use cases. For example, a type with ordinal 3 needs
     * an ImageCaptureCase, so a list holding only a PreviewCase yields an error naming
     * IMAGE_CAPTURE.
     */
    public static MissingUseCaseError validateUseCase(BaseScheduler ub, List ls) {
        String string;
        int i = 0;
        int iZ;
        boolean htrVar;

        // i2 ends as 1 only if some element is an ImageCaptureCase; an empty list gives 0.
        int i2 = 1;
        if (ls != null && (ls.isEmpty())) {
            i2 = 0;
        } else {
            Iterator it = ls.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((CameraUseCase) it.next())
                            instanceof ImageCaptureCase) {
                        i2 = 1;
                        break;
                    }
                } else {
                    i2 = 0;
                    break;
                }
            }
        }

        // htrVar is true when any preview or video capture case is present; iZ also counts an
        // image analysis case.
        if (ls == null || !ls.isEmpty()) {
            boolean cameraCapability = false;
            Iterator it = ls.iterator();
            while (true) {
                if (it.hasNext()) {
                    CameraUseCase useCase = (CameraUseCase) it.next();
                    if (useCase instanceof PreviewCase || UseCaseChecks.isVideoCapture(useCase)) {
                        cameraCapability = true;
                        break;
                    }

                } else {
                    break;
                }
            }
            htrVar = cameraCapability;
        } else htrVar = false;

        if (ls == null || !ls.isEmpty()) {
            boolean z = false;
            Iterator it = ls.iterator();
            while (true) {
                if (it.hasNext()) {
                    CameraUseCase useCase = (CameraUseCase) it.next();
                    if (useCase instanceof PreviewCase || UseCaseChecks.isVideoCapture(useCase)
                            || useCase instanceof ImageAnalysisCase) {
                        z = true;
                        break;
                    }

                } else {
                    break;
                }
            }
            iZ = z ? 1 : 0;
        } else iZ = 0;

        if (ls == null || !ls.isEmpty()) {
            boolean z = false;
            Iterator it = ls.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (UseCaseChecks.isVideoCapture((CameraUseCase) it.next())) {
                        z = true;
                        break;
                    }

                } else {
                    break;
                }
            }
            // i records whether any video-capture use case is present, for the video-only
            // requirements below.
            i = z ? 1 : 0;

        } else i = 0;

        // The ordinal of the feature type selects both the requirement text and which presence
        // flag must be set.
        int n1 = ub.getType().ordinal();
        switch (n1) {
            case 1:
                string = CaptureKind.PREVIEW + " or " + CaptureKind.VIDEO_CAPTURE
                        + " or " + CaptureKind.IMAGE_ANALYSIS;
                if (iZ != 0) {
                    return null;
                }
                break;
            case 2:
                // For this type the feature's level decides: level ordinal 2 needs video capture,
                // 3 needs preview, video or analysis, and any other level passes with no
                // requirement.
                int n2 = ((RangeFeature) ub).level.ordinal();
                if (n2 == 2) {
                    string = CaptureKind.VIDEO_CAPTURE.toString();
                    if (i != 0) {
                        return null;
                    }
                } else if (n2 == 3) {
                    string = CaptureKind.PREVIEW + " or " + CaptureKind.VIDEO_CAPTURE
                            + " or " + CaptureKind.IMAGE_ANALYSIS;
                    if (iZ != 0) {
                        return null;
                    }
                } else {
                    return null;
                }
                break;
            // Ordinal 0 accepts preview or video capture but not image analysis alone, which is
            // why it checks htrVar rather than iZ.
            case 0:
                string = CaptureKind.PREVIEW + " or " + CaptureKind.VIDEO_CAPTURE;
                if (htrVar) {
                    return null;
                }
                break;
            case 3:
                string = CaptureKind.IMAGE_CAPTURE.toString();
                if (i2 != 0) {
                    return null;
                }
                break;
            case 4:
                string = CaptureKind.VIDEO_CAPTURE.toString();
                if (i != 0) {
                    return null;
                }
                break;
            default:
                UnreachableUtil.throwUnreachable();
                return null;
        }

        // Every path that reaches this point has set string, so a missing requirement always
        // produces an error.
        if (string != null) {
            return new MissingUseCaseError(string, ub);
        }
        return null;
    }

    /**
     * Reads the reader's content state under a fresh current snapshot page and restores the
     * previous one in finally, even if the read throws. The item for index j is then built outside
     * that scope from the snapshot value.
     */
    public static PagedItem collectPage(MediaTrackHelper helper, int j) {
        SensorReader reader = (SensorReader) helper.delegate;
        // The previous page's read observer is captured so restoreCurrent can reinstall it
        // afterwards.
        BasePage previous = SeekUtils.current();
        Callback observer = previous != null ? previous.getReadObserver() : null;
        BasePage current = SeekUtils.makeCurrent(previous);
        ItemSnapshot value;
        try {
            value = (ItemSnapshot) reader.contentState.getValue();
        } finally {
            SeekUtils.restoreCurrent(previous, current, observer);
        }
        // The key-to-index map from the same snapshot value is handed to the factory, so index and
        // content come from one consistent read.
        return reader.itemFactory.create(j, value.keyIndexMap, reader.layoutScope, new ItemContentLambda(j, value));
    }

    /**
     * Attached nodes only; an unattached node throws before the set is touched, because the depth
     * ordering needs the node to be attached.
     */
    public void addNode(TreeNode node) {
        if (!node.isAttached()) {
            InternalErrors.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) delegate).add(node);
    }

    @Override
    public FutureResult apply(Object obj) {
        return SharedHelpers.immediateFuture(((ValueFunction) delegate).applyValue(obj));
    }

    /**
     * Writes entries as key=value joined by the delegate's separator, with no separator before the
     * first or after the last. For entries a to 1 and b to 2 with separator ", " the output is
     * a=1, b=2; an empty iterator writes nothing.
     */
    public void appendEntries(StringBuilder sb, Iterator iterator) throws IOException {
        Placeholder joiner = (Placeholder) delegate;
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((Appendable) sb).append(Placeholder.stringify(entry.getKey()));
            ((Appendable) sb).append((CharSequence) "=");
            ((Appendable) sb).append(Placeholder.stringify(entry.getValue()));
            while (iterator.hasNext()) {
                ((Appendable) sb).append((CharSequence) joiner.separator);
                Map.Entry entry2 = (Map.Entry) iterator.next();
                ((Appendable) sb).append(Placeholder.stringify(entry2.getKey()));
                ((Appendable) sb).append((CharSequence) "=");
                ((Appendable) sb).append(Placeholder.stringify(entry2.getValue()));
            }
        }
    }

    /**
     * Freezes each key's value builder into a list and totals their sizes, so the multimap knows
     * its value count. For key x with two values and y with one, n3 ends at 3. A null or empty map
     * returns the shared DEFAULT.
     */
    public FrozenListMultimap buildImmutableMultimap() {
        CompactMap map = (CompactMap) delegate;
        if (map == null) {
            return CachedMap.DEFAULT;
        }
        Set setEntrySet = map.entrySet();
        if (((AbstractCollection) setEntrySet).isEmpty()) {
            return CachedMap.DEFAULT;
        }

        CompactEntrySet entrySet = (CompactEntrySet) setEntrySet;
        // Sized from the key count, since each key maps to exactly one built list.
        MapBuilder builder = new MapBuilder(entrySet.map.size());

        int n3 = 0;
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            Object key = entry.getKey();
            RegularFrozenList values = ((FrozenListBuilder) entry.getValue()).build();
            n3 += values.size;
            builder.put(key, values);
        }
        return new FrozenListMultimap(builder.build(true), n3);
    }

    /**
     * Builds a display label from the language and the role flags, falling back to the format's
     * own label and finally to an empty string.
     */
    public String getTrackLabel(Range2 format) {
        String language = format.language;
        String trackName = format.label;
        // Empty or "und" languages add no language text, so only role flags or the label can name
        // the track.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            language = "";
        } else {
            Locale languageLocale = Locale.forLanguageTag(language);
            String deviceInfo = DeviceInfo.DESCRIPTION;
            Locale defaultLocale = Locale.getDefault(Locale.Category.DISPLAY);
            language = languageLocale.getDisplayName(defaultLocale);
            if (!TextUtils.isEmpty(language)) {
                try {
                    // Uppercases only the first code point using the display locale, so a display
                    // name starting with a lowercase letter gets a capital while the rest is kept;
                    // the catch covers a string too short to offset.
                    int iOffsetByCodePoints = language.offsetByCodePoints(0, 1);
                    language = language.substring(0, iOffsetByCodePoints).toUpperCase(defaultLocale) + language.substring(iOffsetByCodePoints);
                } catch (IndexOutOfBoundsException e) {
                }
            } else {
                language = "";
            }
        }
        // For a French track marked as commentary in an English display locale this joins "French"
        // and the commentary string through the list-format resource.
        String s = joinNonEmpty(language, getRoleFlagsLabel(format));
        if (TextUtils.isEmpty(s)) {
            s = TextUtils.isEmpty(trackName) ? "" : trackName;
        }
        return s;
    }

    /**
     * Each set role bit adds its resource string in a fixed order: bit 2 alternate, 4
     * supplementary, 8 commentary, and either bit of 0x440 closed captions. For example, flags 6
     * yield alternate and supplementary joined; flags 0 yield an empty string.
     */
    public String getRoleFlagsLabel(Range2 format) {
        Resources resources = (Resources) delegate;
        int flags = format.roleFlags;
        String trackName = (flags & 2) != 0 ? resources.getString(R.string.exo_track_role_alternate) : "";
        if ((flags & 4) != 0) {
            trackName = joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((flags & 8) != 0) {
            trackName = joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((flags & 0x440) != 0) {
            return joinNonEmpty(trackName, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return trackName;
    }

    public SessionState2 getState() {
        return (SessionState2) ((MutableStateFlow) delegate).getValue();
    }

    /**
     * Searches subsets of list recursively: at index i it first tries including list[i], then
     * excluding it, returning the first group that resolves as supported. For list [A, B] the
     * order is {A, B}, {A}, {B}, then the empty extra set, so earlier and larger choices win; the
     * work grows as 2 to the power of the list size.
     */
    public GroupResolution resolveFeatureGroup(PositionTracker tracker, ArrayList list, int i, List list2) {
        // Base case: the chosen items plus the tracker's existing features form the candidate
        // group.
        if (i >= list.size()) {
            LinkedHashSet setB0 = SetOps.plus((Set) tracker.features, list2);
            setB0.toString();
            Objects.toString((List) tracker.useCases);
            CameraLog.isDebugEnabled("DefaultFeatureGroupResolver");

            ArrayList arrayList = new ArrayList<>(DispatchHelper.collectionSizeOrDefault(setB0, 10));
            Iterator it = setB0.iterator();
            while (it.hasNext()) {
                arrayList.add(((BaseScheduler) it.next()).getType());
            }

            // A group is rejected when two of its features share the same type.
            Iterator it2 = ListOps.toList(ListOps.toMutableSet(arrayList)).iterator();
            while (it2.hasNext()) {
                FeatureType featureType = (FeatureType) it2.next();
                ArrayList arrayList3 = new ArrayList();
                for (Object next : setB0) {
                    if (((BaseScheduler) next).getType() == featureType) {
                        arrayList3.add(next);
                    }
                }
                // A type appearing twice in one group rejects the whole group at once.
                if (arrayList3.size() > 1) {
                    return UnsupportedGroup.INSTANCE;
                }
            }
            // Each feature must pass its own isSupported check for this camera before the group as
            // a whole is checked.
            CameraDetails camera = (CameraDetails) this.delegate;
            TaggedValueHolder group = new TaggedValueHolder(1, setB0);
            Iterator it3 = setB0.iterator();
            BaseScheduler feature = null;
            do {
                if (!it3.hasNext()) {
                    try {
                        // An IllegalArgumentException or CameraAccessError from the group-level
                        // check counts as unsupported rather than propagating.
                        MetadataParser.checkSupported(camera, tracker, group);
                    } catch (IllegalArgumentException | CameraAccessError e) {
                        CameraLog.isLoggable(3, CameraLog.normalizeTag("CameraInfoInternal"));
                        return UnsupportedGroup.INSTANCE;
                    }
                    return new SupportedGroup(new TaggedValueHolder(1, setB0));
                }
                feature = (BaseScheduler) it3.next();
            } while (feature.isSupported(camera, tracker));
            feature.toString();
            CameraLog.isDebugEnabled("CameraInfoInternal");
            return UnsupportedGroup.INSTANCE;
        }
        Object item = list.get(i);
        // The include branch extends list2 with a new list via ListOps.plus, so the exclude branch
        // still sees the old list2.
        GroupResolution resolution = resolveFeatureGroup(tracker, list, i + 1, ListOps.plus(list2, item));
        return resolution instanceof SupportedGroup ? resolution : resolveFeatureGroup(tracker, list, i + 1, list2);
    }

    /**
     * Runs a decay animation starting at f with initial velocity f2, using delegate as the decay
     * spec and calling onFrame for each frame.
     */
    @Override
    public Object computeAnimatedValue(FloatMapper scope, Float f, Float f2, Callback onFrame, FlingSuspendImpl continuation) {
        Object result = FlowBuilderKt.animateDecay(scope, f.floatValue(), SharedHelpers.createAnimationState(0.0f, f2.floatValue(), 28), (ResultHolder) delegate, onFrame, continuation);
        // The suspension marker is passed straight through so the caller can suspend; any other
        // value is the finished animation result.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : (AnimationResult) result;
    }

    @Override
    public ReadableSource createSource() {
        return new SegmentSource((SegmentOutput) delegate);
    }

    /**
     * Returns an already-true state when the loader reports state 1; otherwise returns a false
     * state that the registered callback can update once loading finishes.
     */
    public StateHolder2 getInitializationFuture() {
        FontLoader loader = FontLoader.get();
        if (loader.getLoadState() == 1) {
            return new BooleanState(true);
        }
        MutableStateHolder state = StateFactory.mutableOf(Boolean.FALSE);
        loader.registerInitCallback(new LoadStateCallback(state, this));
        return state;
    }

    /**
     * Skips empty parts and joins the rest pairwise through the list-format resource, so ("a", "",
     * "b") becomes the format applied to a and b, and all-empty input returns an empty string.
     */
    public String joinNonEmpty(String... strArr) {
        String strString = "";
        for (String str : strArr) {
            if (!str.isEmpty()) {
                if (TextUtils.isEmpty(strString)) {
                    strString = str;
                } else {
                    strString = ((Resources) delegate).getString(R.string.exo_item_list, strString, str);
                }
            }
        }
        return strString;
    }

    /**
     * Does nothing when the queue has no handler; otherwise it resets the pending and active flags
     * before walking a snapshot of the requests.
     */
    public void clearCachedRequests() {
        RequestHost host = (RequestHost) delegate;
        RequestQueue animation = host.queue;
        if (animation.handler == null) {
            return;
        }
        animation.pending = false;
        animation.active = false;
        animation.executor.getClass();
        // Walking a snapshot keeps the loop unaffected by changes to the live request collection;
        // a non-null entry calls Failures.raise and ends the method.
        for (Object obj : animation.requests.snapshot()) {
            if (obj == null) {
                continue;
            } else {
                Failures.raise();
                return;
            }
        }
    }

    public void removeListener(CaptureListener listener) {
        // Retained listeners stay registered, so this call is a no-op for them.
        if (listener.retained) {
            return;
        }

        // Removal synchronizes on the same list object, so it cannot interleave with other code
        // that locks that list.
        ListenerRegistry holder = (ListenerRegistry) delegate;
        synchronized ((ArrayList) holder.listeners) {
            ((ArrayList) holder.listeners).remove(listener);
        }
    }

    /**
     * Appends value to the builder kept for key, creating the map and a builder sized for four
     * values on first use. Both arguments are checked as non-null first, so null never reaches the
     * map.
     */
    public void putMulti(Object key, Object value) {
        SharedHelpers.checkEntryNotNull(key, value);
        CompactMap map = (CompactMap) delegate;
        if (map == null) {
            map = CompactMap.create();
            delegate = map;
        }
        CollectionBuilder fi = (CollectionBuilder) map.get(key);
        if (fi == null) {
            FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
            SharedHelpers.checkNonNegative(4, "expectedSize");
            fi = new FrozenListBuilder(4);
            CompactMap notNullMap = (CompactMap) delegate;
            if (notNullMap == null) {
                notNullMap = CompactMap.create();
                delegate = notNullMap;
            }
            notNullMap.put(key, fi);
        }
        fi.add(value);
    }

    /**
     * Kind 15 stores the throwable in the ResultSlots error slot; other kinds fail the wrapped
     * completer with it.
     */
    @Override
    public void onFailure(Throwable th) {
        switch (kind) {
            case 15:
                ((ResultSlots) delegate).error.set(th);
                break;
            default:
                ((CompleterHolder) delegate).setException(th);
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 15:
                ((ResultSlots) delegate).success.set(true);
                break;
            default:
                CompleterHolder completer = (CompleterHolder) delegate;
                // If setting the value throws, that throwable fails the completer instead, so the
                // completer is still finished.
                try {
                    completer.set(result);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                break;
        }
    }

    /**
     * Attaches the completer to the delegate chain once; a second call fails the state check. The
     * returned string only describes the chain.
     */
    @Override
    public Object setFuture(CompleterHolder completer) {
        FutureChain chain = (FutureChain) delegate;
        StateChecks.checkState("The result can only set once!", chain.completer == null);
        chain.completer = completer;
        return "FutureChain[" + chain + "]";
    }

    /**
     * Same attachment precondition as addNode; returns whether the node was actually in the set.
     */
    public boolean removeNode(TreeNode node) {
        if (!node.isAttached()) {
            InternalErrors.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeTreeSet) delegate).remove(node);
    }

    /**
     * Builds one item per page entry for index j inside a temporary current snapshot page,
     * restoring the previous page in finally. A null page provider yields an empty list.
     */
    public ArrayList collectItems(int j) {
        ArrayList arrayList = new ArrayList();
        SessionOwner sessionOwner = (SessionOwner) delegate;
        BasePage previous = SeekUtils.current();
        Callback observer = null;
        if (previous != null) {
            observer = previous.getReadObserver();
        }
        BasePage current = SeekUtils.makeCurrent(previous);
        try {
            // A fixed provider takes precedence over the one read from providerState when
            // usesFixedProvider is set.
            PageProvider pageProvider = sessionOwner.usesFixedProvider ? sessionOwner.fixedProvider : (PageProvider) sessionOwner.providerState.getValue();
            if (pageProvider != null) {
                // One counter, starting at 1, is shared by every item lambda built in this call.
                IntHolder holder = new IntHolder();
                holder.value = 1;
                List pageListResult = (List) pageProvider.pageLoader.invoke(j);
                int size = pageListResult.size();
                for (int index = 0; index < size; index++) {
                    RatioButton k = (RatioButton) pageListResult.get(index);
                    ItemFactory factory = sessionOwner.itemFactory;
                    int intValue = ((Number) k.first).intValue();
                    long packed = ((PackedValue) k.second).packed;
                    SaverSpec saver = SessionOwner.SAVER;
                    // Each item gets the entry's integer key and packed value, and its content
                    // lambda captures the whole page list and provider.
                    arrayList.add(factory.create(intValue, packed, false, new PageItemLambda(null, holder, pageListResult, j, pageProvider)));
                }
            }
        } finally {
            SeekUtils.restoreCurrent(previous, current, observer);
        }
        return arrayList;
    }

    /**
     * Applies newState with a compare-and-set loop, recomputing from the latest value whenever
     * another writer wins the race.
     */
    public void updateState(SessionState2 newState) {
        newState.getClass();
        MutableStateFlow stateFlow = (MutableStateFlow) delegate;
        Object value;
        SessionState2 updated;
        do {
            value = stateFlow.getValue();
            SessionState2 current = (SessionState2) value;
            // A closed state is final: it is written back unchanged and newState is dropped.
            if (current instanceof ClosedState) {
                updated = current;
            } else if (MediaHelpers.objectsEqual(current, UninitializedState.INSTANCE)) {
                updated = newState;
            } else if (current instanceof VersionedData) {
                int newVersion = newState.version;
                int currentVersion = ((VersionedData) current).version;
                updated = newVersion > currentVersion ? newState : current;
            } else if (current instanceof ReadFailedState) {
                // A read failure is always replaced by the incoming state.
                updated = newState;
            } else {
                // Any other state type is reported as an internal error instead of being
                // overwritten.
                if (current instanceof FixedCapacityList) {
                    Logger2.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                    return;
                }
                UnreachableUtil.throwUnreachable();
                return;
            }
        } while (!stateFlow.compareAndSet(value, updated));
    }

    @Override
    public String toString() {
        // Only kind 8 delegates to the node set's string form.
        switch (kind) {
            default:
                return super.toString();
            case 8:
                return ((NodeTreeSet) delegate).toString();
        }
    }
}
