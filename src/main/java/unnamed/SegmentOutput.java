/*
 * Carries many unrelated roles in two untyped fields, state and store, whose meaning is fixed by
 * how the instance was built: a byte buffer with its DataOutputStream, a locked queue of pending
 * results, a scroll animation with its job, a saved-state registry, a pack timestamp search, a
 * span collector and more. Each method casts the fields to what its role expects, so calling it on
 * an instance built for another role can fail with ClassCastException. enqueue, runPending and
 * removeListener share one list and lock; smoothScrollBy and reset share an animation and job; the
 * saved-state methods share one holder.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public class SegmentOutput implements SpanProcessCallback, ListenerQueue, InstantParseResult, KeyedEvictionPolicy, ValueTransform2, DoubleTransform, ItemSource, TimedValueSource {

   public Object state;

   public Object store;

   public SegmentOutput() {}

   /**
    * Any kind without its own case gets the default byte buffer. Kinds 6 and 20 leave store null
    * and kind 12 leaves state null; getSnapshot and flushPending build store lazily from null, and
    * a null state means there is no job to cancel yet.
    */
   public SegmentOutput(int kind) {
      switch(kind) {
      case 2:
         this.state = new HashMap<>();
         this.store = ConfigValues.EMPTY;
         return;
      case 5:
         this.state = new SparseIntArray();
         this.store = new SparseIntArray();
         return;
      case 6:
         this.state = new HashMap<>();
         return;
      case 7:
         this.state = new Object();
         this.store = new ArrayList<>();
         return;
      case 12: {
         ValueConverter converter = DefaultStyle.FLOAT_CONVERTER;
         Float initial = 0.0F;
         this.store = new AnimatedValueState(converter, initial, (ValueVector)converter.toVector.invoke(initial), Long.MIN_VALUE, Long.MIN_VALUE, false);
         return;
      }
      case 19:
         this.state = new ScopeMultiMap();
         this.store = new ScopeMultiMap();
         return;
      case 20:
         this.state = new ObjectVector(new LayoutDirectionHolder[16]);
         return;
      case 27:
         this.state = new LinkedHashMap<>();
         this.store = new LinkedHashMap<>();
         return;
      default: {
         ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
         this.state = stream;
         this.store = new DataOutputStream(stream);
         return;
      }
      }
   }

   public SegmentOutput(Object state, Object store) {
      this.state = state;
      this.store = store;
   }

   public SegmentOutput(SavedStateHolder holder) {
      this.state = holder;
      // The cast selects the one-argument Object constructor, not this one, so the inner instance
      // takes the holder as its state instead of recursing.
      this.store = new SegmentOutput((Object)holder);
   }

   public SegmentOutput(Object state) {
      this.state = state;
   }

   /**
    * Returns a new ConfigValues with only the entries whose keys are listed, leaving values
    * untouched; listed keys that are absent are ignored. Entries {a=1, b=2} with keys [a, c] give
    * {a=1}.
    */
   public static ConfigValues retainKeys(ConfigValues values, List keys) {
      Map entries = values.entries;
      HashMap retained = new HashMap<>(entries);
      HashSet keySet = new HashSet<>(keys);

      for(String key : (Set<String>)entries.keySet()) {
         if(!keySet.contains(key)) {
            retained.remove(key);
         }
      }

      return new ConfigValues(retained);
   }

   /**
    * Runs position callbacks for an attached node, then recurses into its children; a node with
    * attachCount of 0 or less is skipped with its whole subtree. Callbacks need the node idle,
    * with no measure or layout pending, not deactivated and placed, but the flag is cleared and
    * children are visited whenever the node is attached.
    */
   public static void propagateUpdate(LayoutDirectionHolder node) {
      if(node.attachCount > 0) {
         int index = 0;
         if(node.layoutDelegate.layoutState == LayoutState.Idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.isDeactivated && node.isPlaced()) {
            BaseHandler handler = (BaseHandler)node.nodeChain.head;
            // 0x100 marks handlers that take position callbacks
            if((handler.aggregateKindSet & 0x100) != 0) {
               for(; handler != null; handler = handler.child) {
                  if((handler.kindSet & 0x100) != 0) {
                     BaseHandler current = handler;
                     ObjectVector stack = null;

                     while(current != null) {
                        if(current instanceof StateListener2) {
                           StateListener2 listener = (StateListener2)current;
                           listener.onPositioned(Toggle.requireCoordinator(listener, 256));
                        } else if((current.kindSet & 0x100) != 0 && current instanceof DelegatingHandler) {
                           BaseHandler delegate = ((DelegatingHandler)current).delegate;
                           // The first delegate carrying the bit becomes current; from the second
                           // on, current and every further match are pushed, so with matches A and
                           // C both wait on the stack.
                           int matched = 0;

                           for(; delegate != null; delegate = delegate.child) {
                              if((delegate.kindSet & 0x100) != 0) {
                                 if(++matched == 1) {
                                    current = delegate;
                                 } else {
                                    if(stack == null) {
                                       stack = new ObjectVector(new BaseHandler[16]);
                                    }

                                    if(current != null) {
                                       stack.add(current);
                                       current = null;
                                    }

                                    stack.add(delegate);
                                 }
                              }
                           }

                           // One match continues straight into that delegate; otherwise the next
                           // handler is popped, and the inner loop ends once the pop yields null.
                           if(matched == 1) {
                              continue;
                           }
                        }

                        current = Toggle.pop(stack);
                     }
                  }

                  // Stops as soon as a handler's aggregateKindSet lacks the bit, so the handlers
                  // after it are not examined.
                  if((handler.aggregateKindSet & 0x100) == 0) {
                     break;
                  }
               }
            }
         }

         // Cleared here so flushPending skips this node if it is reached again in the same pass,
         // including through its parent's recursion.
         node.needsPositionedDispatch = false;
         ObjectVector children = node.getChildren();
         Object[] content = children.content;
         int size = children.size;

         for(; index < size; ++index) {
            propagateUpdate((LayoutDirectionHolder)content[index]);
         }
      }
   }

   /**
    * For a groupSize of at least 1 this is count / groupSize rounded down, since filled stays
    * below groupSize and the final check never adds: 7 and 3 give 2. For a groupSize of 0 or less,
    * every item adds a group and the final check adds one more, so 3 and 0 give 4.
    */
   public static int countGroups(int count, int groupSize) {
      int filled = 0;
      int groups = 0;

      for(int i = 0; i < count; ++i) {
         if(++filled == groupSize) {
            ++groups;
            filled = 0;
         } else if(filled > groupSize) {
            ++groups;
            filled = 1;
         }
      }

      return filled + 1 > groupSize ? groups + 1 : groups;
   }

   /**
    * Cancels the job last launched by smoothScrollBy, if any, and replaces the animation with a
    * fresh one at 0.
    */
   public void reset() {
      CancellableJob job = (LaunchedJob)this.state;
      if(job != null) {
         job.cancel(null);
      }

      this.store = new AnimatedValueState(DefaultStyle.FLOAT_CONVERTER, Float.valueOf(0.0F), null, 60);
   }

   /**
    * Ignores any delta whose size is at most what density.toPx gives for 1. Otherwise it cancels
    * the previous job, offsets or restarts the animation and keeps the newly launched job in
    * state.
    */
   public void smoothScrollBy(float delta, DensityConverter density, ActionContext scope) {
      if(Math.abs(delta) > density.toPx(1.0F)) {
         // The read observer is captured before entering so that the finally block can restore it
         // along with the previous state, even when the body throws.
         Callback3 snapshot = Strings.currentSnapshot();
         Callback observer;
         if(snapshot != null) {
            observer = snapshot.getReadObserver();
         } else {
            observer = null;
         }

         Callback3 previous = Strings.enterNonObservable(snapshot);

         try {
            float current = ((Number)((AnimatedValueState)this.store).value.getValue()).floatValue();
            CancellableJob job = (LaunchedJob)this.state;
            if(job != null) {
               job.cancel(null);
            }

            AnimatedValueState animation = (AnimatedValueState)this.store;
            // A running animation is shifted: at 10 with a delta of 4 it continues from 6, while
            // an idle one starts fresh at -4.
            if(animation.isRunning) {
               this.store = AnimationStates.copy(animation, current - delta, 0.0F, 30);
            } else {
               this.store = new AnimatedValueState(DefaultStyle.FLOAT_CONVERTER, Float.valueOf(-delta), null, 60);
            }

            this.state = CoroutineBuilders.launch(scope, null, null, new CameraSuspendLambda(this, null, 11), 3);
         } finally {
            Strings.restoreNonObservable(snapshot, previous, observer);
         }

      }
   }

   /**
    * store maps an event to one entry or to a CallbackList of them; each removed entry is also
    * removed from the state map, and an event with nothing stored is ignored.
    */
   public void dispatchEvent(ComposerState event) {
      ScopeMultiMap targets = (ScopeMultiMap)this.state;
      Object removed = ((ScopeMultiMap)this.store).remove(event);
      if(removed != null) {
         if(removed instanceof CallbackList) {
            CallbackList list = (CallbackList)removed;
            Object[] items = list.items;
            int size = list.size;

            for(int i = 0; i < size; ++i) {
               Object item = items[i];
               ScopeMaps.removeEntry(targets, (ScopeEntry)item, new TaggedFunction(5, event));
            }
         } else {
            ScopeMaps.removeEntry(targets, (ScopeEntry)removed, new TaggedFunction(5, event));
         }

      }
   }

   /**
    * Scans up to 20000 bytes peeked from the current position for pack start codes and their clock
    * timestamps, adjusted through the ScrTimestampAdjuster in state. A first timestamp already
    * past targetTime returns -1 with that time; a later one past it returns 0 at the previous
    * timestamp; otherwise the result is -2 with the last time and the end of the last parsed pack,
    * or NOT_FOUND when no timestamp was read.
    */
   @Override
   public SeekSearchResult valueAt(SeekableInput input, long targetTime) {
      long position = input.getPosition();
      // Near the end of input the window shrinks to the bytes left.
      int bytesToSearch = (int)Math.min(20000L, input.getLength() - position);
      ByteBufferRef buffer = (ByteBufferRef)this.store;
      buffer.reset(bytesToSearch);
      input.peek(0, buffer.data, bytesToSearch);
      int lastPackEnd = -1;
      int lastScrPosition = -1;
      // -9223372036854775807L stands for an unset time
      long lastScrTime = -9223372036854775807L;

      while(buffer.bytesLeft() >= 4) {
         // 442 is the pack start code
         if(SegmentSeeker.readUint32BE(buffer.data, buffer.position) != 442) {
            buffer.skipBytes(1);
            continue;
         }

         buffer.skipBytes(4);
         long scr = PesTimestampReader.readScrTimestamp(buffer);
         if(scr != -9223372036854775807L) {
            long scrTime = ((ScrTimestampAdjuster)this.state).adjust(scr);
            if(scrTime > targetTime) {
               if(lastScrTime == -9223372036854775807L) {
                  return new SeekSearchResult(-1, scrTime, position);
               }

               // Points at the buffer position recorded just after the previous timestamp was
               // read.
               return new SeekSearchResult(0, -9223372036854775807L, position + lastScrPosition);
            }

            lastScrTime = scrTime;
            lastScrPosition = buffer.position;
            // Also returns once the target is less than 100000 above this time: with a target of
            // 250000 and timestamps 100000 then 200000, the second gives 300000 > 250000, so its
            // position is returned.
            if(100000L + lastScrTime > targetTime) {
               return new SeekSearchResult(0, -9223372036854775807L, position + lastScrPosition);
            }
         }

         // Skips the pack's header, its stuffing, an optional system header and the packets after
         // it; any length running past the window moves position to limit, which ends the outer
         // scan.
         int limit = buffer.limit;
         skipPack: {
            if(buffer.bytesLeft() < 10) {
               buffer.setPosition(limit);
            } else {
               buffer.skipBytes(9);
               // Only the low three bits give the stuffing byte count.
               int stuffingLength = buffer.readUnsignedByte() & 7;
               if(buffer.bytesLeft() < stuffingLength) {
                  buffer.setPosition(limit);
               } else {
                  buffer.skipBytes(stuffingLength);
                  if(buffer.bytesLeft() >= 4) {
                     // 443 is the system header start code
                     if(SegmentSeeker.readUint32BE(buffer.data, buffer.position) == 443) {
                        buffer.skipBytes(4);
                        int headerLength = buffer.readUnsignedShort();
                        if(buffer.bytesLeft() < headerLength) {
                           buffer.setPosition(limit);
                           break skipPack;
                        }

                        buffer.skipBytes(headerLength);
                     }

                     while(buffer.bytesLeft() >= 4) {
                        int startCode = SegmentSeeker.readUint32BE(buffer.data, buffer.position);
                        // Stops at the next pack start, at 441, or at any word whose top three
                        // bytes are not 00 00 01.
                        if(startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                           break;
                        }

                        buffer.skipBytes(4);
                        if(buffer.bytesLeft() < 2) {
                           buffer.setPosition(limit);
                           break;
                        }

                        int packetLength = buffer.readUnsignedShort();
                        // Clamped so that a packet longer than the window leaves position at
                        // limit, not past it.
                        buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                     }
                  } else {
                     buffer.setPosition(limit);
                  }
               }
            }
         }

         lastPackEnd = buffer.position;
      }

      if(lastScrTime != -9223372036854775807L) {
         return new SeekSearchResult(-2, lastScrTime, position + lastPackEnd);
      } else {
         return SeekSearchResult.NOT_FOUND;
      }
   }

   @Override
   public Object apply(Object input) {
      return ((ValueTransform2)((SinkOwner)this.state).transform).apply(input);
   }

   /**
    * Delivers each entry with a null value and completes its handle under the state lock; the list
    * is cleared only after all are handled, so if a callback throws, the entries stay queued.
    */
   @Override
   public void runPending() {
      synchronized(this.state) {
         ArrayList pending = (ArrayList)this.store;
         int size = pending.size();
         int i = 0;

         while(i < size) {
            Object item = pending.get(i);
            ++i;
            PendingEntry entry = (PendingEntry)item;
            entry.sink.deliver(entry.id, null);
            entry.completion.complete();
         }

         ((ArrayList)this.store).clear();
      }
   }

   /**
    * Keeps the first 7 elements per extracted key, in linked order from the head, and removes the
    * rest, so nine elements sharing a key lose the last two. store holds the counts and is cleared
    * on each call.
    */
   @Override
   public void evictOverLimit(EvictionTarget target) {
      KeyCounter counts = (KeyCounter)this.store;
      counts.clear();
      LinkedKeySet keys = (LinkedKeySet)target.backing;
      Object[] elements = keys.elements;
      long[] links = keys.links;
      int next;

      // walks the linked entries from the head until the end marker
      for(int index = keys.head; index != Integer.MAX_VALUE; index = next) {
         // The next index lies in bits 31 to 61 of the link word and is read before the element is
         // handled, so links are not read again after a removal.
         next = (int)(links[index] >> 31 & 0x7fffffffL);
         Object element = elements[index];
         Object key = ((KeyExtractor)this.state).keyOf(element);
         int slot = counts.findIndex(key);
         int count;
         if(slot >= 0) {
            count = counts.values[slot];
         } else {
            count = 0;
         }

         if(count == 7) {
            target.remove(element);
         } else {
            ++count;
            counts.put(count, key);
         }
      }

   }

   /**
    * The callback in state runs only when compareAndSet(1, 1) fails; that call would set the flag
    * to the value it already expects.
    */
   @Override
   public void cancel() {
      if(!((AtomicFlag)this.store).compareAndSet(1, 1)) {
         ((DispatchLambda4)this.state).invoke();
      }

   }

   @Override
   public void enqueue(int id, CompletionHandle completion, ResultSink sink) {
      synchronized(this.state) {
         ((ArrayList)this.store).add(new PendingEntry(id, completion, sink));
      }
   }

   @Override
   public boolean isSameKey(Object first, Object second) {
      KeyExtractor extractor = (KeyExtractor)this.state;
      return MediaHelpers.objectsEqual(extractor.keyOf(first), extractor.keyOf(second));
   }

   /**
    * Queries the source in state with a null key. When the cursor has a parent group, the path
    * that collectPath builds for key from that parent is combined with those items; otherwise the
    * items are returned alone.
    */
   @Override
   public List queryItems(Integer key) {
      List items = ((ItemSource)this.state).queryItems(null);
      SlotCursor cursor = (SlotCursor)this.store;
      int parent = cursor.parent;
      if(parent < 0) {
         return items;
      }

      return CollectionUtils.plus(GroupTraversal.collectPath(cursor, key, parent, cursor.groupKeyAt(cursor.groups, parent)), items);
   }

   /**
    * Completes the given handle once per queued entry holding an equal handle; the entries stay in
    * the list.
    */
   @Override
   public void removeListener(CompletionHandle completion) {
      synchronized(this.state) {
         ArrayList pending = (ArrayList)this.store;
         int size = pending.size();
         int i = 0;

         while(i < size) {
            Object item = pending.get(i);
            ++i;
            PendingEntry entry = (PendingEntry)item;
            if(MediaHelpers.objectsEqual(entry.completion, completion)) {
               completion.complete();
            }
         }
      }
   }

   @Override
   public Object getResult() {
      return (SpannableBuilder)this.state;
   }

   /**
    * Metadata with the 4 bit set is skipped. The builder is made from the text of the first call
    * that adds a span, reusing it when it is already Spannable; later calls add spans to that
    * builder whatever text they pass. Every path returns true.
    */
   @Override
   public boolean addSpan(CharSequence text, int start, int end, GlyphMetadata metadata) {
      if((metadata.flags & 4) > 0) {
         return true;
      } else {
         if((SpannableBuilder)this.state == null) {
            this.state = new SpannableBuilder(text instanceof Spannable ? (Spannable)text : new SpannableString(text));
         }

         GlyphSpan span = new GlyphSpan(metadata);
         ((SpannableBuilder)this.state).setSpan(span, start, end, 33);
         return true;
      }
   }

   @Override
   public void onComplete() {
      ByteBufferRef buffer = (ByteBufferRef)this.store;
      byte[] empty = LogTags.EMPTY_BYTES;
      buffer.reset(empty, empty.length);
   }

   @Override
   public boolean isReady() {
      return ((ItemSource)this.state).isReady();
   }

   /**
    * Hands out the bundle under key once: it is removed, so a second call returns null, and the
    * holder drops the restored bundle when it empties. Throws before performRestore has run; keys
    * that are never consumed are carried forward by performSave.
    */
   public Bundle consumeRestoredStateForKey(String key) {
      SavedStateHolder holder = (SavedStateHolder)this.state;
      if(holder.isRestored) {
         Bundle restored = (Bundle)holder.restoredState;
         if(restored == null) {
            return null;
         }

         Bundle result = restored.containsKey(key) ? MathUtils.getRequiredBundle(restored, key) : null;
         restored.remove(key);
         if(restored.isEmpty()) {
            holder.restoredState = null;
         }

         return result;
      } else {
         ErrorReporter.throwIllegalStateMessage("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
         return null;
      }
   }

   /**
    * Sorts the pending nodes with DepthComparator and moves them into a reused array of at least
    * 16 slots. It then visits them from last to first, running propagateUpdate on each node still
    * flagged and nulling its slot.
    */
   public void flushPending() {
      ObjectVector pending = (ObjectVector)this.state;
      DepthComparator comparator = DepthComparator.INSTANCE;
      Object[] content = pending.content;
      int size = pending.size;
      int i = 0;
      Arrays.sort(content, 0, size, comparator);
      int count = pending.size;
      LayoutDirectionHolder[] cached = (LayoutDirectionHolder[])this.store;
      if(cached == null || cached.length < count) {
         cached = new LayoutDirectionHolder[Math.max(16, count)];
      }

      // store stays null during the pass, so a nested call allocates its own array instead of
      // sharing this one.
      this.store = null;

      for(; i < count; ++i) {
         ((Object[])cached)[i] = pending.content[i];
      }

      // Cleared before dispatch, so nodes added to pending meanwhile remain for a later flush.
      pending.clear();
      --count;

      for(; -1 < count; --count) {
         LayoutDirectionHolder node = cached[count];
         if(node.needsPositionedDispatch) {
            propagateUpdate(node);
         }

         cached[count] = null;
      }

      this.store = cached;
   }

   public Scope getLazyValue() {
      return (Scope)((MutableStateHolder)this.store).getValue();
   }

   public IntSpan getMatchRange() {
      Matcher matcher = (Matcher)this.state;
      return MathUtils.emptyRange(matcher.start(), matcher.end());
   }

   /**
    * Scans providers under the holder lock for an equal key, returning null when none matches.
    */
   public StateProvider getProvider(String key) {
      SavedStateHolder holder = (SavedStateHolder)this.state;
      synchronized((ControlShakeType)holder.lock) {
         Iterator iterator = ((LinkedHashMap)holder.providers).entrySet().iterator();
         StateProvider found;

         do {
            boolean hasNext = iterator.hasNext();
            found = null;
            if(!hasNext) {
               return found;
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            String entryKey = (String)entry.getKey();
            StateProvider value = (StateProvider)entry.getValue();
            if(MediaHelpers.objectsEqual(entryKey, key)) {
               found = value;
            }
         } while(found == null);

         return found;
      }
   }

   /**
    * Copies the state map once into an unmodifiable map cached in store; later calls return that
    * copy, so later changes to the map are not seen.
    */
   public synchronized Map getSnapshot() {
      Map snapshot = (Map)this.store;
      if(snapshot == null) {
         snapshot = Collections.unmodifiableMap(new HashMap((HashMap)this.state));
         this.store = snapshot;
      }

      return snapshot;
   }

   public void clearCounts() {
      ((SparseIntArray)this.state).clear();
   }

   /**
    * Always throws an InstantParseException whose message is the text in state, then the input in
    * store cut by ErrorMessages.truncate to a limit of 64, in quotes.
    */
   @Override
   public ParsedInstant toInstant() {
      StringBuilder message = new StringBuilder((String)this.state);
      message.append(" when parsing an Instant from \"");
      message.append(ErrorMessages.truncate(64, (String)this.store));
      message.append('"');
      throw new InstantParseException(message.toString());
   }

   /**
    * Entries of state with a null key hold key lists, and values is accepted only if it agrees
    * with the current store on each list. With state {null=[a]} and store {a=1, b=2}, values {a=1,
    * b=5} replaces store, while {a=2} throws NullPointerException. A non-null key reports an
    * unexpected failure and leaves store unchanged.
    */
   public void restoreFromMap(ConfigValues values) {
      for(Iterator iterator = (new HashMap((HashMap)this.state)).entrySet().iterator(); iterator.hasNext();) {
         Map.Entry entry = (Map.Entry)iterator.next();
         if(entry.getKey() == null) {
            List keys = (List)entry.getValue();
            if(!retainKeys(values, keys).equals(retainKeys((ConfigValues)this.store, keys))) {
               throw null;
            }

            continue;
         }

         Failures.reportUnexpected();
         return;
      }

      this.store = values;
   }

   /**
    * Allowed once, and only before the owner reaches STARTED; the holder is attached first if
    * needed. A null bundle, or one without the registry key, still marks the holder as restored
    * with no restored state.
    */
   public void performRestore(Bundle bundle) {
      SavedStateHolder holder = (SavedStateHolder)this.state;
      LifecycleOwnerRef owner = (Session)holder.owner;
      if(!holder.isAttached) {
         holder.attach();
      }

      if(owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) < 0) {
         if(!holder.isRestored) {
            holder.restoredState = bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
                  ? MathUtils.getRequiredBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
            holder.isRestored = true;
            return;
         }

         ErrorReporter.throwIllegalStateMessage("SavedStateRegistry was already restored.");
         return;
      }

      UnreachableUtil.throwWithValue(owner.getLifecycle().currentState, "performRestore cannot be called when owner is ");
   }

   /**
    * Starts from the unconsumed restored state, then writes each provider's bundle under its key
    * in registration order, replacing any leftover entry with that key. outBundle is left
    * untouched when nothing was saved.
    */
   public void performSave(Bundle outBundle) {
      SavedStateHolder holder = (SavedStateHolder)this.state;
      Bundle saved = RecordingState.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
      Bundle restored = (Bundle)holder.restoredState;
      if(restored != null) {
         saved.putAll(restored);
      }

      synchronized((ControlShakeType)holder.lock) {
         for(Map.Entry entry : (Set<Map.Entry>)((LinkedHashMap)holder.providers).entrySet()) {
            String key = (String)entry.getKey();
            Bundle providerState = ((StateProvider)entry.getValue()).saveState();
            saved.putBundle(key, providerState);
         }
      }

      if(!saved.isEmpty()) {
         outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", saved);
      }
   }

   /**
    * Duplicate keys are rejected; the map keeps registration order, which performSave follows.
    */
   public void registerProvider(String key, StateProvider provider) {
      SavedStateHolder holder = (SavedStateHolder)this.state;
      synchronized((ControlShakeType)holder.lock) {
         if(((LinkedHashMap)holder.providers).containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
         }

         ((LinkedHashMap)holder.providers).put(key, provider);
      }
   }

   /**
    * Needs the holder to allow saving. The recreator is stored before the default-constructor
    * check, so it remains even when the check throws; the class name goes into a LinkedHashSet, so
    * repeated calls add it only once.
    */
   public void registerRecreator() {
      if(((SavedStateHolder)this.state).isAllowingSave) {
         SavedStateProviderHolder recreator = (SavedStateProviderHolder)this.store;
         this.store = recreator == null ? new SavedStateProviderHolder(this) : recreator;

         try {
            RecreatableComponent.class.getDeclaredConstructor();
         } catch (NoSuchMethodException e) {
            StringBuilder message = new StringBuilder();
            message.append("Class ");
            message.append(RecreatableComponent.class.getSimpleName());
            message.append(" must have default constructor in order to be automatically recreated");
            throw new IllegalArgumentException(message.toString(), e);
         }

         recreator = (SavedStateProviderHolder)this.store;
         if(recreator != null) {
            ((LinkedHashSet)recreator.state).add(RecreatableComponent.class.getName());
         }

      } else {
         ErrorReporter.throwIllegalStateMessage("Can not perform this action after onSaveInstanceState");
      }
   }

   public void showToast(int messageRes) {
      Toast.makeText((Context)this.store, messageRes, 0).show();
   }
}
