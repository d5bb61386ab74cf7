/*
 * Implements a two-argument function whose behaviour is chosen once, at construction, by `kind`,
 * with `captured` holding the value that branch needs. `invoke` switches on `kind` and casts
 * `captured`, `p1` and `p2` to the types that branch expects, so a non-null argument of another
 * type fails with ClassCastException. The branches cover crop-bound updates, state saving,
 * coroutine-context checks for flow emissions, composable content that honours skip flags, an
 * ordering of laid-out items, set-change notifications, text search helpers and packed time-offset
 * conversions. Most branches return Unit.INSTANCE; others return an int, a Pair, a string, a saved
 * state or null.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import com.garlerix.screen.record.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class Function2Dispatch implements Function2 {
    /**
     * Selects the branch of `invoke`; values 0 to 24 have their own case, and any other value
     * falls to the default long-offset conversion.
     */
    public final int kind;
    /**
     * Per-kind context object; its runtime type must match what the branch for `kind` casts it to.
     */
    public final Object captured;

    /**
     * The first argument is not stored and has no effect on behaviour; the result is the same as
     * the two-argument constructor.
     */
    public Function2Dispatch(int marker, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public Function2Dispatch(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Replaces one half of the crop bounds by orientation: ordinal 0 replaces the first
            // half, ordinal 1 the second, keeping the other half unchanged.
            case 0: {
                RecordingRuntime runtime = (RecordingRuntime) captured;
                Orientation orientation = (Orientation) p1;
                CropParams params = (CropParams) p2;
                EngineState engineState = runtime.getEngineState();
                CropBounds bounds = engineState.cropBounds;
                int ordinal = orientation.ordinal();
                CropBounds updated;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any other orientation ordinal is treated as impossible; no state is
                        // changed.
                        Branches.unreachable();
                        return null;
                    }
                    updated = new CropBounds(bounds.first, params);
                } else {
                    updated = new CropBounds(params, bounds.second);
                }
                // The new bounds are stored before `applyCrop` runs, so that call sees the updated
                // pair.
                engineState.cropBounds = updated;
                engineState.applyCrop(params, orientation);
                return Unit.INSTANCE;
            }
            // Saves a mutable state for `rememberSaveable`: only snapshot-backed states can be
            // saved here, and the saved value is paired with the state's record.
            case 1: {
                SaverHolder    holder = (SaverHolder)    captured;
                SaverScope     scope  = (SaverScope)     p1;
                MutableState observable = (MutableState) p2;

                if (observable instanceof SnapshotMutableState) {
                    SnapshotMutableState snapshotState = (SnapshotMutableState) observable;
                    Object saved = holder.save(scope, snapshotState.getValue());
                    // A null result from the saver means nothing is stored, and the branch returns
                    // null.
                    if (saved != null) {
                        return new SavedState(saved, snapshotState.record());
                    }
                } else {
                    Logger2.reportError("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
                }
                return null;
            }
            // Fold step over coroutine context elements: `acc` counts elements that match the
            // collector's context, and any mismatch outside the flow key sets it to
            // Integer.MIN_VALUE.
            case 2: {
                ProviderHolder holder = (ProviderHolder) captured;
                int acc               = (Integer) p1;
                CoroutineElement element = (CoroutineElement) p2;

                ElementKey key = element.getKey();
                CoroutineElement collected = holder.scope.get(key);

                // For the flow key, matching is by scope ancestry rather than identity, so an
                // emission from a child of the collecting scope is accepted.
                if (key == LogCache.FLOW_KEY) {
                    ApplicationScope fast1Key = (ApplicationScope) collected;
                    ApplicationScope fast2Key = null;
                    ApplicationScope fast2 = (ApplicationScope) element;
                    // walk up the parents until the expected scope or a non-child scope is reached
                    while (fast2 != null) {
                        if (fast2 == fast1Key || !(fast2 instanceof ScopeChild)) {
                            fast2Key = fast2;
                            break;
                        }
                        ScopeChild child = (ScopeChild) fast2;
                        // Reads the parent through a volatile field read at a fixed offset, so the
                        // walk sees the latest parent written by another thread.
                        CoroutineScope2 parent = (CoroutineScope2) FlowObserver.UNSAFE.getObjectVolatile(child, ScopeFieldOffsets.PARENT_OFFSET);
                        if (parent != null) {
                            fast2 = parent.getParent();
                            continue;
                        }
                        fast2 = null;
                    }
                    // If the walk stops at a scope other than the collector's, emission came from
                    // another coroutine and collection fails immediately.
                    if (fast2Key != fast1Key) {
                        throw new IllegalStateException(
                                ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                        + fast2Key + ", expected child of " + fast1Key
                                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                        );
                    }
                    // The element counts only when the collector's context actually holds a scope
                    // for this key.
                    if (fast1Key != null) {
                        acc++;
                    }
                } else if (element != collected) {
                    // Integer.MIN_VALUE marks a mismatch; later increments of at most a few
                    // elements keep the value negative.
                    acc = Integer.MIN_VALUE;
                } else {
                    acc++;
                }
                return acc;
            }

            // Starts an asynchronous size-change action on the owner's scope and returns true
            // straight away, without waiting for that action to run.
            case 3: {
                CoroutineOwner self2 = (CoroutineOwner) captured;
                float width = (Float) p1;
                float height = (Float) p2;

                CoroutineBuilders.launch(self2.getScope(), null, null,
                        new SizeChangeAction(self2, width, height, null),
                        3);
                return Boolean.TRUE;
            }

            // Renders the wrapped callback with fixed changed flags computed from 7.
            case 4: {
                ComposeCallback wrapped = (ComposeCallback)    captured;
                Composer        comp    = (Composer)           p1;

                wrapped.render(VoiceChangerFactory.changedFlags(7), comp);
                return Unit.INSTANCE;
            }

            // Cancels the filter before storing the new offset, so the holder only ever receives
            // the value after the cancellation.
            case 5: {
                LongHolder     holder  = (LongHolder)     captured;
                ItemFilter filter = (ItemFilter) p1;
                OffsetMath delta        = (OffsetMath) p2;
                filter.cancel();
                holder.value = delta.value;
                return Unit.INSTANCE;
            }

            // Shows a dialog from the provider's current spec; when there is no spec, both the
            // title and the actions are passed as null.
            case 6: {
                ActionProvider pile = (ActionProvider) captured;
                ScreenSpec       underlay = (ScreenSpec) p1;
                Context         ctx       = (Context)        p2;

                Pair spec = pile.currentSpec();

                MessageText     title       = spec != null ? (MessageText) spec.first : null;
                ActionHandle actions     = null;
                if (spec != null) {
                    actions = (ActionHandle) spec.second;
                }
                DialogHelper.show(underlay, ctx, false, title, actions,
                        pile.extras, new LambdaHandler(26, pile, ctx));
                return Unit.INSTANCE;
            }

            // Comparator over two items in the outer coordinate space: each item's origin and
            // bottom-right corner are packed as two floats, x in the high 32 bits and y in the low
            // 32 bits.
            case 7: {
                LayoutCoordinates outer   = (LayoutCoordinates) captured;
                TransformHolder firstItem = (TransformHolder) p1;
                TransformHolder lastItem  = (TransformHolder) p2;

                LayoutCoordinates lc1 = firstItem.coordinates();
                LayoutCoordinates lc2 = lastItem.coordinates();
                long origin2 = 0L;
                long rect1;
                long origin1;
                if (lc1 != null) {
                    // Transforms the item's local origin into outer coordinates, then adds the
                    // item's integer width and height to get the far corner.
                    origin1 = outer.transform(lc1, 0L);
                    float l = Float.intBitsToFloat((int)(origin1 >> 32)) + (int)(lc1.size() >> 32);
                    float t = Float.intBitsToFloat((int)(origin1 & 4294967295L)) + (int)(lc1.size() & 4294967295L);
                    rect1  = (long)Float.floatToRawIntBits(l) << 32 | (long)Float.floatToRawIntBits(t) & 4294967295L;
                } else {
                    // An item with no coordinates is treated as a zero-size box at the origin.
                    rect1 = 0L;
                    origin1 = 0L;
                }
                long rect2;
                if (lc2 != null) {
                    origin2 = outer.transform(lc2, 0L);
                    float l = Float.intBitsToFloat((int)(origin2 >> 32)) + (int)(lc2.size() >> 32);
                    float t = Float.intBitsToFloat((int)(origin2 & 4294967295L)) + (int)(lc2.size() & 4294967295L);
                    rect2  = (long)Float.floatToRawIntBits(l) << 32 | (long)Float.floatToRawIntBits(t) & 4294967295L;
                } else {
                    rect2 = 0L;
                }

                float x1 = Float.intBitsToFloat((int)(origin1 >> 32));
                float y1 = Float.intBitsToFloat((int)(origin1 & 4294967295L));
                float x2 = Float.intBitsToFloat((int)(origin2 >> 32));
                float y2 = Float.intBitsToFloat((int)(origin2 & 4294967295L));
                float h1 = Float.intBitsToFloat((int)(rect1 & 4294967295L)) - y1;
                float w1 = Float.intBitsToFloat((int)(rect1 >> 32)) - x1;
                float h2 = Float.intBitsToFloat((int)(rect2 & 4294967295L)) - y2;
                float w2 = Float.intBitsToFloat((int)(rect2 >> 32)) - x2;
                // Overlaps are clamped at zero, so separated boxes give 0 rather than a negative
                // gap.
                float vOverlap = Math.max(0.0f, Math.min(Float.intBitsToFloat((int)(rect1 & 4294967295L)), Float.intBitsToFloat((int)(rect2 & 4294967295L))) - Math.max(y1, y2));
                // Example: box 1 at (0,0) sized 100x50 and box 2 at (120,10) sized 100x50 give
                // vOverlap 40, which is at least half of 50, and hOverlap 0, so x decides: 0
                // before 120 returns -1.
                float hOverlap = Math.max(0.0f, Math.min(Float.intBitsToFloat((int)(rect1 >> 32)), Float.intBitsToFloat((int)(rect2 >> 32))) - Math.max(x1, x2));
                // items sharing a row but not overlapping horizontally are ordered by x, all others by y
                return ((vOverlap >= h1 * 0.5f || vOverlap >= h2 * 0.5f) && (hOverlap < w1 * 0.5f && hOverlap < w2 * 0.5f))
                        ? Float.valueOf(x1).compareTo(x2)
                        : Float.valueOf(y1).compareTo(y2);
            }


            // Draws a branded path item with changed flags computed from 1.
            case 8: {
                ViewParams boundsReq = (ViewParams) captured;
                Composer          slots     = (Composer)          p1;
                ShowTouchesSettings.brandPathItem(boundsReq, slots, VoiceChangerFactory.changedFlags(1));
                return Unit.INSTANCE;
            }

            // Composable content lambda: bit 0 of `flags` and whether the low two bits differ from
            // 2 decide through `shouldCompose` whether to run the content or skip its group.
            case 9: {
                ActionSlot call1 = (ActionSlot) captured;
                Composer      comp  = (Composer)      p1;
                int          flags   = (Integer) p2;
                if (comp.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    call1.content.invoke(0, comp);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Checks whether any changed object in `project` is tracked by the holder and, if so,
            // signals the holder's channel once.
            case 10: {
                SetHolder holder = (SetHolder) captured;
                Set    project = (Set) p1;
                MutableSignal notifier = null;
                // Both the plain value set and the hashed table are read under `holder.lock`; the
                // signal itself is sent only after the lock is released.
                synchronized (holder.lock) {
                    SetNode store = holder.table;
                    if (store == null) {
                        // With no table, the tracked values come from `holder.values` and are
                        // checked by set intersection.
                        if (CollectionsKt.intersects((Iterable) project, holder.values)) {
                            notifier = holder.channel;
                        }
                    } else {
                        Object[] keys = store.values;
                        long[] hashCodes = store.hashes;
                        // Index of the last control word scanned; if the hash array has fewer than
                        // two entries the scan is skipped and nothing is signalled.
                        int majorX8 = hashCodes.length - 2;
                        if (majorX8 >= 0) {
                            int i = 0;
                            // scan the occupied slots of the open-addressing table, eight per control word
                            search:
                            while (true) {
                                long word = hashCodes[i];
                                // Control words that fail this mask test are examined slot by
                                // slot; the others are skipped whole.
                                if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 slots for every word before the last and 7 for the
                                    // last: when i equals majorX8, ~0 >>> 31 is 1.
                                    int limit = 8 - (~(i - majorX8) >>> 31);
                                    for (int j = 0; j < limit; j++) {
                                        // The low byte of the shifted word is the current slot's
                                        // control byte; a value below 128 marks an occupied slot,
                                        // whose key sits at index i*8+j.
                                        if ((255L & word) < 128L && project.contains(keys[(i << 3) + j])) {
                                            notifier = holder.channel;
                                            break search;
                                        }
                                        word >>= 8;
                                    }
                                    // A partial last word ends the scan after its seven slots.
                                    if (limit != 8) {
                                        break;
                                    }
                                }
                                if (i == majorX8) {
                                    break;
                                }
                                i++;
                            }
                        }
                    }
                }
                if (notifier != null) {
                    notifier.trySend(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }

            // Same pattern as the offset branch: the filter is cancelled first, then the holder
            // gets the new fraction.
            case 11: {
                FloatHolder  holder = (FloatHolder)  captured;
                ItemFilter filter = (ItemFilter) p1;
                float fraction = (Float) p2;
                filter.cancel();
                holder.value = fraction;
                return Unit.INSTANCE;
            }

            // Lock-free append of a changed set to the pending notifications held in an
            // AtomicReference, followed by a dispatch when anyone is subscribed.
            case 12: {
                NotificationHolder self4 = (NotificationHolder) captured;
                Set       rowSets = (Set)       p1;
                AtomicReference         slot    = self4.listeners;
                retry:
                while (true) {
                    Object queued = slot.get();
                    Collection next;
                    // An empty slot simply takes the incoming set; a queued set is combined with
                    // it, and a queued list gets the set appended as a list.
                    if (queued == null) {
                        next = rowSets;
                    } else if (queued instanceof Set) {
                        next = DispatchHelper.plusSets(new Set[]{(Set) queued, rowSets});
                    } else {
                        if (!(queued instanceof List)) {
                            // Any other queued type is unexpected; the branch warns, calls the
                            // failure path and returns null without changing the slot.
                            LogUtil.warn("Unexpected notification");
                            Fallback.fail();
                            return null;
                        }
                        next = CollectionsKt.plusCollection((Collection) queued, DispatchHelper.setToList(rowSets));
                    }
                    // On a failed compare-and-set the merge is recomputed from the new value if
                    // the slot changed; otherwise the same swap is retried.
                    while (!slot.compareAndSet(queued, next)) {
                        if (slot.get() != queued) {
                            continue retry;
                        }
                    }
                    // The dispatch runs only after the swap has succeeded, so the pending value
                    // already holds this set when subscribers are notified.
                    if (self4.hasSubscribers()) {
                        self4.dispatcher.invoke(new Notifier(16, self4));
                    }
                    return Unit.INSTANCE;
                }
            }

            // Finds the first character from `captured` at or after `start`, case-sensitive,
            // returning the match index with length 1, or null when none is found.
            case 13: {
                char[]         chars   = (char[]) captured;
                CharSequence input = (CharSequence)      p1;
                int             start = (Integer) p2;
                int newIndex = StringsKt.indexOfAny(input, chars, start, false);
                Pair result;
                if (newIndex >= 0) {
                    result = new Pair(newIndex, 1);
                } else {
                    result = null;
                }
                return result;
            }

            // Finds the earliest occurrence of any listed word at or after `offset` and returns
            // its index and length, or null when nothing matches.
            case 14: {
                List     words = (List)     captured;
                CharSequence cs = (CharSequence)      p1;
                int             offset   = (Integer) p2;
                Pair result;
                found:
                {
                    // A single word takes the plain case-sensitive indexOf path.
                    if (words.size() == 1) {
                        String obj = (String) CollectionsKt.single(words);
                        int idx = StringsKt.indexOf(cs, obj, offset, false, 4);
                        if (idx >= 0) {
                            result = new Pair(idx, obj);
                        } else {
                            result = null;
                        }
                    } else {
                        // A negative offset starts the scan at 0, and positions run up to and
                        // including cs.length(), so an offset past the end scans nothing.
                        int start = offset < 0 ? 0 : offset;
                        IntProgression indices = new IntRange(start, cs.length(), 1);
                        int step = indices.step;
                        int last = indices.last;
                        boolean inProgression = step > 0 && start <= last
                                || step < 0 && last <= start;
                        if (cs instanceof String) {
                            if (inProgression) {
                                while (true) {
                                    // At each position the words are tried in list order and the
                                    // first match wins, so ["a","ab"] on "x=ab" gives index 2 and
                                    // length 1.
                                    Iterator iter = words.iterator();
                                    String matched = null;
                                    while (iter.hasNext()) {
                                        String candidate = (String) iter.next();
                                        if (candidate.regionMatches(0, (String) cs, start, candidate.length())) {
                                            matched = candidate;
                                            break;
                                        }
                                    }
                                    if (matched != null) {
                                        result = new Pair(start, matched);
                                        break found;
                                    }
                                    if (start == last) {
                                        break;
                                    }
                                    start += step;
                                }
                            }
                            // Reached only when every position has been tried without a match; an
                            // empty word list always ends here.
                            result = null;
                        } else {
                            // A CharSequence that is not a String goes through the library
                            // regionMatches helper, still case-sensitive.
                            if (inProgression) {
                                while (true) {
                                    Iterator iter = words.iterator();
                                    String matched = null;
                                    while (iter.hasNext()) {
                                        String candidate = (String) iter.next();
                                        if (StringsKt.regionMatches(candidate, 0, cs, start, candidate.length(), false)) {
                                            matched = candidate;
                                            break;
                                        }
                                    }
                                    if (matched != null) {
                                        result = new Pair(start, matched);
                                        break found;
                                    }
                                    if (start == last) {
                                        break;
                                    }
                                    start += step;
                                }
                            }
                            result = null;
                        }
                    }
                }
                if (result != null) {
                    // The matched word is reduced to its length, so callers get (index, length)
                    // whichever path matched.
                    return new Pair(result.first, ((String) result.second).length());
                }
                return null;
            }

            // Returns the classification label as a string inside its own replaceable group;
            // String.valueOf turns a null label into "null".
            case 15: {
                Composer comp     = (Composer) p1;
                TextClassification node = (TextClassification) captured;
                comp.startReplaceableGroup(950061013);
                CharSequence seq     = node.getLabel();
                String              text    = String.valueOf(seq);
                comp.endGroup(false);
                return text;
            }

            // Returns the action's title as a string inside its own replaceable group.
            case 16: {
                Composer scope   = (Composer) p1;
                RemoteAction action   = (RemoteAction) captured;
                scope.startReplaceableGroup(-1376593684);
                CharSequence label  = action.getTitle();
                String              text   = label.toString();
                scope.endGroup(false);
                return text;
            }

            // Renders the block with changed flags computed from 1.
            case 17: {
                ComposableBlock block = (ComposableBlock) captured;
                Composer      comp  = (Composer)          p1;
                block.render(VoiceChangerFactory.changedFlags(1), comp);
                return Unit.INSTANCE;
            }

            // Composes a padded row showing the formatted storage size followed by a chevron icon,
            // or skips the group when no recomposition is needed.
            case 18: {
                StorageItem s = (StorageItem) captured;
                Composer        comp        = (Composer)    p1;
                int        slot    = (Integer) p2;
                int             entry       = 1 & slot;
                boolean         inserted    = (slot & 3) != 2;
                if (comp.shouldCompose(entry, inserted)) {
                    ComposeLayoutTheme theme = ComposeLayoutTheme.DEFAULT;
                    Modifier           mod   = RecordingComposables.padding(theme, 9.0f, 5.0f);
                    Config        caps  = Remember.create(new WatermarkStub(3.0f, true, new Logger2(6)), LogCache.DEFAULT, comp, 54);
                    int               gen   = Long.hashCode(comp.compositeKeyHash);
                    ContentState    scope = comp.currentState();
                    Modifier           m2    = AnimationSpecKt.resolve(comp, mod);
                    Themes.companion.getClass();
                    CoroutineScopeImpl     ctx    = Keys.EMPTY;
                    // A new layout node is created when the composer is inserting and reused
                    // otherwise; startNode here is matched by endGroup(true) at the end.
                    comp.startNode();
                    if (comp.inserting) {
                        comp.createNode(ctx);
                    } else {
                        comp.useNode();
                    }
                    // Content, state, hash and modifier are written to the node in this order,
                    // with the init side effect registered before the modifier.
                    CommonUtils.updateComposerValue(Keys.SET_CONTENT, comp, caps);
                    CommonUtils.updateComposerValue(Keys.SET_STATE,   comp, scope);
                    CommonUtils.updateComposerValue(Keys.SET_HASH, comp, Integer.valueOf(gen));
                    CommonUtils.registerSideEffect(comp, Keys.INIT);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, comp, m2);
                    String text = StringResources.formatString(
                            R.string.library_storage_compact,
                            new Object[]{LibraryScreenKt.formatFileSize(s.bytes)}, comp);
                    // The text takes its style from the ambient text style and its colour from the
                    // ambient content colour.
                    TextStyle           resolved  = ((ScreenHost) comp.consume(Ambient.LocalTextStyle)).style;
                    ProviderKey tceKey      = ContentColorLocal.KEY;
                    Text.show(text, null, ((ThemeHolder) comp.consume(tceKey)).color, 0L, null, null, 0L, null, null, 0L,
                            2, false, 1, 0, resolved, comp, 0, 24960, 110586);
                    IconPainter icon    = PainterResources.load(R.drawable.ic_material_chevron_right, 0, comp);
                    // The icon is tinted with the same content colour as the text, read again from
                    // the ambient value.
                    long            color   = ((ThemeHolder) comp.consume(tceKey)).color;
                    Icon2.draw(
                            icon,
                            null,
                            Size2.of(theme, 14.0f),
                            color,
                            comp,
                            440,
                            0
                    );
                    comp.endGroup(true);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows the trim action label: KEEP_SELECTION picks the keep string and any other mode
            // the remove string.
            case 19: {
                TrimMode mode = (TrimMode) captured;
                Composer        comp     = (Composer)    p1;
                int         flags  = (Integer) p2;
                int entry   = 1 & flags;
                boolean inserted = (flags & 3) != 2;
                if (comp.shouldCompose(entry, inserted)) {
                    int slot = mode == TrimMode.KEEP_SELECTION
                            ? R.string.video_trim_keep_selection
                            : R.string.video_trim_remove_selection;
                    String text = StringResources.getString(slot, comp);
                    Text.show(
                            text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, comp, 0, 0, 262142);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows the voice type's label in the caption style with 12 and 3 padding.
            case 20: {
                VoiceTypeHolder voiceType = (VoiceTypeHolder) captured;
                Composer        comp     = (Composer)    p1;
                int         flags = (Integer) p2;
                int entry   = 1 & flags;
                boolean inserted = (flags & 3) != 2;
                if (comp.shouldCompose(entry, inserted)) {
                    String text     = StringResources.getString(VoiceLabels.labelRes(voiceType), comp);
                    TextStyle         resolved = ((ScreenHost) comp.consume(Ambient.LocalTextStyle)).caption;
                    Modifier            mod      = RecordingComposables.padding(ComposeLayoutTheme.DEFAULT, 12.0f, 3.0f);
                    Text.show(
                            text, mod, 0L, 0L, null, null, 0L, null, new Spacing(3), 0L,
                            0, false, 0, 0, resolved, comp, 48, 0, 130044);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Draws the watermark text with the configured colour, opacity, size and rotation.
            case 21: {
                WatermarkConfig cfg = (WatermarkConfig) captured;
                Composer        comp     = (Composer)    p1;
                int         flags = (Integer) p2;
                int entry   = 1 & flags;
                boolean inserted = (flags & 3) != 2;
                if (comp.shouldCompose(entry, inserted)) {
                    String    wmText  = cfg.text;
                    long       rawColor = StateFlowKt.toColor(cfg.colorValue);
                    // Alpha is stored as a percentage, so 40 becomes an opacity of 0.4 before
                    // blending with the raw colour.
                    float      alpha  = cfg.alpha / 100.0f;
                    long blended = ColorMath.blend(alpha, rawColor);
                    // Text size is the offset plus 10, so an offset of 6 gives size 16.
                    long       size   = ImportContent.sizeOf(cfg.offset + 10);
                    // The angle applies only when rotation is enabled; otherwise the text is drawn
                    // unrotated.
                    float rotDeg = cfg.rotated ? cfg.angle : 0.0f;
                    Modifier           mod   = RecordingComposables.paddingAll(ComposeLayoutTheme.DEFAULT, rotDeg);
                    Text.show(
                            wmText, mod, blended, size, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, comp, 0, 0, 262120);
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Shows the error card for the captured service status with changed flags computed
            // from 1.
            case 22: {
                ServiceStatus status = (ServiceStatus) captured;
                Composer    slots  = (Composer)    p1;
                WifiTransferComposables.ErrorCard(status, slots, VoiceChangerFactory.changedFlags(1));
                return Unit.INSTANCE;
            }

            // Converts the high 32-bit half of the packed time value and shifts the result back
            // into the high half, leaving the low half zero.
            case 23: {
                OffsetFn fn = (OffsetFn) captured;
                TimeValue current = (TimeValue) p1;
                PeriodKey unitMask = (PeriodKey) p2;
                long currentMax = (long) fn.compute(0, (int)(current.packed >> 32), unitMask) << 32;
                return new CachedOffset(currentMax);
            }

            // Converts the low 32-bit half; the mask keeps the result in the low half without sign
            // extension, so -1 becomes 4294967295.
            case 24: {
                OffsetFnSimple stringParts = (OffsetFnSimple)     captured;
                TimeValue result = (TimeValue) p1;
                long count = stringParts.compute(0, (int)(result.packed & 4294967295L)) & 4294967295L;
                return new CachedOffset(count);
            }

            // Any kind outside 0 to 24 converts the whole packed long in a single call.
            default: {
                OffsetFnLong converter   = (OffsetFnLong)       captured;
                TimeValue    frameMax    = (TimeValue)          p1;
                PeriodKey    seconds     = (PeriodKey)          p2;
                long               totalMax  = converter.compute(0L, frameMax.packed, seconds);
                return new CachedOffset(totalMax);
            }
        }
    }
}
