/*
 * Turns Android MotionEvents into PointerInputEventData records for a TimelineView and gives each
 * platform pointer id a long id that this tracker never reuses. convertEvent drives the work: it
 * resets on cancel or outside, clears when a single-pointer event's tool type or source changes,
 * and registers new pointers. It then builds one record per pointer, or a single record during a
 * two-finger swipe, and last drops the ids of lifted or vanished pointers. The maps, nextPointerId
 * and the mouse and swipe flags carry over between calls, so events must arrive in delivery order.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerTracker {

    /**
     * Key is the platform pointer id and value is the long id put in each record; an entry lives
     * from the pointer's first sighting until removeStalePointers deletes it.
     */
    public final SparseLongArray pointerIds;

    /**
     * Pointer ids flagged as hovering, set for hover actions and for downs made by a mouse tool;
     * removeStalePointers keeps their ids when they lift.
     */
    public final SparseBooleanArray hoverPointers;

    public final ArrayList events;

    public final InputBuffer inputBuffer;

    /**
     * Starts at -1, a value getToolType never returns, so the first single-pointer event always
     * counts as a device change.
     */
    public int lastToolType;

    public int lastSource;

    /**
     * Set by a down with a gesture classification on API 34+, or by a buttonless down from a mouse
     * or touchpad source, and cleared on up or cancel; it changes how finger pointers are typed.
     */
    public boolean mouseOrGestureDown;

    /**
     * Packed screen origin of the current two-finger swipe, taken on its down event and reused as
     * every record's screen position until up.
     */
    public OffsetMath gestureOrigin;

    /**
     * Only ever incremented, so each newly seen pointer gets a fresh id.
     */
    public long nextPointerId;

    public boolean inTwoFingerSwipe;

    public PointerTracker() {
        SparseLongArray sparseLongArray = new SparseLongArray();
        this.pointerIds = sparseLongArray;
        this.hoverPointers = new SparseBooleanArray();
        this.events = new ArrayList();
        this.inputBuffer = new InputBuffer(null);
        this.lastToolType = -1;
        this.lastSource = -1;
    }

    /**
     * Gives a fresh id to the pointer that went down (actions 0 and 5, at the action index) or, on
     * hover enter (9), to pointer 0. Pointers already mapped keep their id, and other actions do
     * nothing.
     */
    public final void addPointer(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray sparseLongArray = this.pointerIds;
        if (actionMasked != 0 && actionMasked != 5) {
            if (actionMasked != 9) {
                return;
            }
            int pointerId = motionEvent.getPointerId(0);
            if (sparseLongArray.indexOfKey(pointerId) < 0) {
                sparseLongArray.put(pointerId, this.nextPointerId);
                this.nextPointerId++;
                return;
            }
            return;
        }
        int actionIndex = motionEvent.getActionIndex();
        int pointerId2 = motionEvent.getPointerId(actionIndex);
        if (sparseLongArray.indexOfKey(pointerId2) < 0) {
            sparseLongArray.put(pointerId2, this.nextPointerId);
            this.nextPointerId++;
            // Tool type 3 is the mouse, so a mouse pointer that goes down is also flagged as
            // hovering.
            if (motionEvent.getToolType(actionIndex) == 3) {
                this.hoverPointers.put(pointerId2, true);
            }
        }
    }

    /**
     * Checks only single-pointer events; a change of tool type or source drops every id and hover
     * flag. For example, a stylus event after a finger event clears both maps.
     */
    public final void resetOnDeviceChange(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            if (toolType == this.lastToolType && source == this.lastSource) {
                return;
            }
            this.lastToolType = toolType;
            this.lastSource = source;
            this.hoverPointers.clear();
            this.pointerIds.clear();
        }
    }

    public final SegmentOutput convertEvent(TimelineView timelineView, MotionEvent motionEvent) {
        boolean hover;
        ArrayList arrayList;
        int releasedIndex;
        int actionMasked = motionEvent.getActionMasked();
        SparseBooleanArray sparseBooleanArray = this.hoverPointers;
        SparseLongArray sparseLongArray = this.pointerIds;
        // Cancel (3) and outside (4) end tracking: every map and flag is reset and null is
        // returned.
        if (actionMasked == 3 || actionMasked == 4) {
            sparseLongArray.clear();
            sparseBooleanArray.clear();
            this.mouseOrGestureDown = false;
            this.inTwoFingerSwipe = false;
            this.gestureOrigin = null;
            return null;
        }
        // The reset must come before addPointer, or a newly registered id would be wiped by a
        // device change.
        resetOnDeviceChange(motionEvent);
        addPointer(motionEvent);
        // Hover move (7), enter (9) and exit (10) produce records that are never pressed.
        if (actionMasked == 9 || actionMasked == 7 || actionMasked == 10) {
            hover = true;
        } else {
            hover = false;
        }
        boolean scroll = actionMasked == 8;
        if (hover) {
            sparseBooleanArray.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // Up (1) releases index 0 and pointer up (6) releases the action index; -1 matches no
        // index, so no pointer is released.
        if (actionMasked != 1) {
            releasedIndex = actionMasked != 6 ? -1 : motionEvent.getActionIndex();
        } else {
            releasedIndex = 0;
        }
        ArrayList arrayList2 = this.events;
        arrayList2.clear();
        // On down, classifications 3 or 5 (two-finger swipe, pinch, API 34+) or a buttonless mouse
        // or touchpad down set mouseOrGestureDown for the rest of the gesture.
        if (motionEvent.getActionMasked() == 0) {
            boolean gestureDown = Build.VERSION.SDK_INT >= 34 && (motionEvent.getClassification() == 3 || motionEvent.getClassification() == 5);
            boolean mouseDown = motionEvent.getButtonState() == 0 && (motionEvent.isFromSource(8194) || motionEvent.isFromSource(1048584));
            if (gestureDown || mouseDown) {
                this.mouseOrGestureDown = true;
            }
        }
        // Without the swipe classification, each pointer gets a record; pressed is false for
        // hover, for the released pointer, and for scroll (8) with no button held.
        if (Build.VERSION.SDK_INT < 34 || motionEvent.getClassification() != 3) {
            this.inTwoFingerSwipe = false;
            int pointerCount = motionEvent.getPointerCount();
            int index = 0;
            while (index < pointerCount) {
                arrayList2.add(createPointerData(timelineView, motionEvent, null, index, !hover && index != releasedIndex && (!scroll || motionEvent.getButtonState() != 0)));
                index++;
            }
            arrayList = arrayList2;
        } else {
            // A two-finger swipe is reported as one unpressed record for pointer 0, placed at the
            // origin saved on its down event.
            this.inTwoFingerSwipe = true;
            if (motionEvent.getActionMasked() == 0) {
                float originX = GestureEvents.originX(motionEvent);
                float originY = GestureEvents.originY(motionEvent);
                // x in the high 32 bits, y in the low 32 bits
                this.gestureOrigin = new OffsetMath(((long) Float.floatToRawIntBits(originX) << 32) | (Float.floatToRawIntBits(originY) & 0xffffffffL));
            }
            arrayList = arrayList2;
            arrayList.add(createPointerData(timelineView, motionEvent, this.gestureOrigin, 0, false));
        }
        // Up ends the gesture, so the mouse and swipe state are cleared before the next down.
        if (motionEvent.getActionMasked() == 1) {
            this.mouseOrGestureDown = false;
            this.inTwoFingerSwipe = false;
            this.gestureOrigin = null;
        }
        // Runs last so that the lifted pointer still has its id while its final record is built.
        removeStalePointers(motionEvent);
        motionEvent.getEventTime();
        return new SegmentOutput(arrayList, motionEvent);
    }

    public final PointerInputEventData createPointerData(TimelineView timelineView, MotionEvent motionEvent, OffsetMath gestureOffset, int pointerIndex, boolean pressed) {
        long trackedId;
        long screenPosition;
        long positionInView;
        int pointerId = motionEvent.getPointerId(pointerIndex);
        SparseLongArray sparseLongArray = this.pointerIds;
        int keyIndex = sparseLongArray.indexOfKey(pointerId);
        // A pointer not yet mapped, such as one already down when the maps were cleared, gets a
        // new id here.
        if (keyIndex >= 0) {
            trackedId = sparseLongArray.valueAt(keyIndex);
        } else {
            trackedId = this.nextPointerId;
            this.nextPointerId = 1L + trackedId;
            sparseLongArray.put(pointerId, trackedId);
        }
        float pressure = motionEvent.getPressure(pointerIndex);
        float x = motionEvent.getX(pointerIndex);
        float y = motionEvent.getY(pointerIndex);
        // Packs the same way as the gesture origin: x = 1.0f and y = 2.0f give 0x3F80000040000000.
        long localPosition = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
        // Pointer 0 uses the event's raw screen position, or the swipe origin, and maps it into
        // the view. Other pointers need API 29 for per-index raw coordinates, so older devices map
        // the local position to the screen instead.
        if (pointerIndex == 0) {
            if (gestureOffset != null) {
                screenPosition = gestureOffset.value;
            } else {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                screenPosition = ((long) Float.floatToRawIntBits(rawX) << 32) | (Float.floatToRawIntBits(rawY) & 0xffffffffL);
            }
            positionInView = timelineView.screenToLocal(screenPosition);
        } else if (Build.VERSION.SDK_INT >= 29) {
            if (gestureOffset != null) {
                screenPosition = gestureOffset.value;
            } else {
                float rawX = motionEvent.getRawX(pointerIndex);
                float rawY = motionEvent.getRawY(pointerIndex);
                screenPosition = ((long) Float.floatToRawIntBits(rawX) << 32) | (Float.floatToRawIntBits(rawY) & 0xffffffffL);
            }
            positionInView = timelineView.screenToLocal(screenPosition);
        } else {
            screenPosition = timelineView.localToScreen(localPosition);
            positionInView = localPosition;
        }
        int toolType = motionEvent.getToolType(pointerIndex);
        int pointerType;
        // Finger (1) becomes 1, but becomes 2 when it comes from a mouse or touchpad source while
        // mouseOrGestureDown is unset or a swipe runs. Mouse (3) becomes 2, stylus (2) becomes 3,
        // eraser (4) becomes 4, and unknown or other types become 0.
        if (toolType != 0) {
            pointerType = 2;
            if (toolType != 1) {
                if (toolType == 2) {
                    pointerType = 3;
                } else if (toolType != 3) {
                    pointerType = 4;
                    if (toolType != 4) {
                        pointerType = 0;
                    }
                }
            } else if (!motionEvent.isFromSource(8194) && !motionEvent.isFromSource(1048584) || this.mouseOrGestureDown && !this.inTwoFingerSwipe) {
                pointerType = 1;
            }
        } else {
            pointerType = 0;
        }
        int historySize = motionEvent.getHistorySize();
        ArrayList arrayList = new ArrayList(historySize);
        // Kept samples carry a pinch scale that defaults to 1 when the axis is not positive, and
        // carry swipe distances only under the swipe classification on API 29+.
        for (int historyIndex = 0; historyIndex < historySize; historyIndex++) {
            float historicalX = motionEvent.getHistoricalX(pointerIndex, historyIndex);
            float historicalY = motionEvent.getHistoricalY(pointerIndex, historyIndex);
            // only samples with finite coordinates are kept
            if ((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 0x7f800000 && (Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 0x7f800000) {
                long historicalPosition = ((long) Float.floatToRawIntBits(historicalX) << 32) | (Float.floatToRawIntBits(historicalY) & 0xffffffffL);
                long historicalTime = motionEvent.getHistoricalEventTime(historyIndex);
                float historicalScale = motionEvent.getHistoricalAxisValue(52, pointerIndex, historyIndex);
                float scale = historicalScale > 0.0f ? historicalScale : 1.0f;
                long historicalSwipe = 0L;
                if (Build.VERSION.SDK_INT >= 29 && motionEvent.getClassification() == 3) {
                    historicalSwipe = ((long) Float.floatToRawIntBits(motionEvent.getHistoricalAxisValue(50, pointerIndex, historyIndex)) << 32) | (Float.floatToRawIntBits(motionEvent.getHistoricalAxisValue(51, pointerIndex, historyIndex)) & 0xffffffffL);
                }
                arrayList.add(new HistoricalPoint(historicalTime, historicalPosition, scale, historicalSwipe, historicalPosition));
            }
        }
        long scrollDelta;
        // Only scroll (8) events carry a delta, with horizontal axis 10 in the high half and the
        // negated vertical axis 9 in the low half.
        if (motionEvent.getActionMasked() == 8) {
            float axisValue = motionEvent.getAxisValue(10);
            // Adding 0.0f turns a negated zero into positive zero.
            float axisValue2 = -motionEvent.getAxisValue(9) + 0.0f;
            scrollDelta = ((long) Float.floatToRawIntBits(axisValue) << 32) | (Float.floatToRawIntBits(axisValue2) & 0xffffffffL);
        } else {
            scrollDelta = 0L;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        float scaleFactor = 1.0f;
        // Pinch scale comes from axis 52 only under the pinch classification and only when it is
        // positive; otherwise it stays 1.
        if (sdkInt >= 29 && motionEvent.getClassification() == 5) {
            float axisValue3 = motionEvent.getAxisValue(52, pointerIndex);
            if (axisValue3 > 0.0f) {
                scaleFactor = axisValue3;
            }
        }
        long swipeDelta = 0L;
        // Swipe distances from axes 50 and 51 are packed like positions and stay zero outside a
        // swipe.
        if (sdkInt >= 29 && motionEvent.getClassification() == 3) {
            swipeDelta = ((long) Float.floatToRawIntBits(motionEvent.getAxisValue(50, pointerIndex)) << 32) | (Float.floatToRawIntBits(motionEvent.getAxisValue(51, pointerIndex)) & 0xffffffffL);
        }
        boolean hovering = this.hoverPointers.get(motionEvent.getPointerId(pointerIndex), false);
        return new PointerInputEventData(trackedId, motionEvent.getEventTime(), screenPosition, positionInView, pressed, pressure, pointerType, hovering, arrayList, scrollDelta, scaleFactor, swipeDelta, localPosition);
    }

    /**
     * On up or pointer up, deletes the lifted pointer's id unless it is hovering. Then, when more
     * ids are tracked than the event has pointers, it drops every id absent from the event.
     */
    public final void removeStalePointers(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        SparseBooleanArray sparseBooleanArray = this.hoverPointers;
        SparseLongArray sparseLongArray = this.pointerIds;
        if (actionMasked == 1 || actionMasked == 6) {
            int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!sparseBooleanArray.get(pointerId, false)) {
                sparseLongArray.delete(pointerId);
                sparseBooleanArray.delete(pointerId);
            }
        }
        if (sparseLongArray.size() > motionEvent.getPointerCount()) {
            // Walks backwards so that removeAt does not shift entries still waiting to be visited.
            for (int size = sparseLongArray.size() - 1; -1 < size; size--) {
                int keyAt = sparseLongArray.keyAt(size);
                int pointerCount = motionEvent.getPointerCount();
                boolean present = false;
                for (int index = 0; index < pointerCount; index++) {
                    if (motionEvent.getPointerId(index) == keyAt) {
                        present = true;
                        break;
                    }
                }
                if (!present) {
                    sparseLongArray.removeAt(size);
                    sparseBooleanArray.delete(keyAt);
                }
            }
        }
    }
}
