/*
 * Forwards nested-scroll events from one ViewGroup to the ancestor that accepted them, tracking a
 * separate accepting parent for type 0 and type 1. startNestedScroll walks up the parent chain and
 * records the first ancestor that accepts. The dispatch methods then send pre-scroll, scroll and
 * pre-fling to that recorded parent, and stopNestedScroll notifies it and clears the record.
 * NestedScrollParent and LayoutChildrenCallback parents get app calls carrying the type, while
 * plain ViewParents get the platform callbacks only for type 0. Dispatch calls do nothing while
 * enabled is false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class NestedScrollHelper {
    /**
     * Defaults to false. The dispatch methods and the ancestor search need it to be true, but
     * stopNestedScroll and the already-started check in startNestedScroll do not.
     */
    public boolean enabled;
    public ViewParent nonTouchParent;
    /**
     * A two-int scratch array, created lazily and reused as the consumed buffer when a caller
     * passes null; its contents hold only until the next dispatch.
     */
    public int[] tempNestedScrollConsumed;
    public ViewParent touchParent;
    public final ViewGroup view;

    public NestedScrollHelper(ViewGroup viewGroup) {
        this.view = viewGroup;
    }

    /**
     * Type 0 maps to touchParent, type 1 to nonTouchParent, and any other type to null, so every
     * other method treats such a type as having no parent.
     */
    public final ViewParent getParentForType(int i) {
        if (i != 0) {
            return i != 1 ? null : this.nonTouchParent;
        }
        return this.touchParent;
    }

    /**
     * Pre-fling goes only to the type-0 parent. A parent class lacking onNestedPreFling throws
     * AbstractMethodError, which is caught and reported as not consumed (false).
     */
    public final boolean dispatchNestedPreFling(float f, float f2) {
        ViewParent parentForType;
        if (this.enabled && (parentForType = getParentForType(0)) != null) {
            try {
                return parentForType.onNestedPreFling(this.view, f, f2);
            } catch (AbstractMethodError e) {
                parentForType.toString();
            }
        }
        return false;
    }

    public final boolean dispatchNestedPreScroll(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        ViewParent parentForType;
        int[] iArr3;
        if (this.enabled && (parentForType = getParentForType(i3)) != null) {
            // With a zero delta on both axes the parent is skipped entirely, and only the offset
            // array, if given, is zeroed.
            if (i != 0 || i2 != 0) {
                int[] iArr4;
                int i4 = 0;
                int i5 = 0;
                // The window location is read before and after the parent acts, so iArr2 ends up
                // holding how far this view moved. Example: (10, 50) before and (10, 30) after
                // gives (0, -20).
                if (iArr2 != null) {
                    this.view.getLocationInWindow(iArr2);
                    i4 = iArr2[0];
                    i5 = iArr2[1];
                }
                // A null consumed array falls back to the shared scratch array, and whichever
                // array is used is cleared before the parent writes into it.
                if (iArr == null) {
                    int[] iArr5 = this.tempNestedScrollConsumed;
                    iArr3 = iArr5;
                    if (iArr5 == null) {
                        int[] iArr6 = new int[2];
                        this.tempNestedScrollConsumed = iArr6;
                        iArr3 = iArr6;
                    }
                } else {
                    iArr3 = iArr;
                }
                iArr3[0] = 0;
                iArr3[1] = 0;
                if (parentForType instanceof NestedScrollParent) {
                    ((NestedScrollParent) parentForType).preScroll(i, i2, iArr3, i3);
                    iArr4 = iArr3;
                } else {
                    iArr4 = iArr3;
                    // Plain ViewParents get pre-scroll only for type 0; for other types the
                    // consumed array stays zero, so the method returns false.
                    if (i3 == 0) {
                        try {
                            parentForType.onNestedPreScroll(this.view, i, i2, iArr3);
                            iArr4 = iArr3;
                        } catch (AbstractMethodError e) {
                            parentForType.toString();
                            iArr4 = iArr3;
                        }
                    }
                }
                if (iArr2 != null) {
                    this.view.getLocationInWindow(iArr2);
                    iArr2[0] = iArr2[0] - i4;
                    iArr2[1] = iArr2[1] - i5;
                }
                // True when the parent consumed a nonzero amount on either axis.
                return (iArr4[0] == 0 && iArr4[1] == 0) ? false : true;
            }
            if (iArr2 != null) {
                iArr2[0] = 0;
                iArr2[1] = 0;
            }
        }
        return false;
    }

    /**
     * Returns true whenever a parent is recorded for type i5 and any of the four distances is
     * nonzero, whatever the parent does with them.
     */
    public final boolean dispatchNestedScroll(int i, int i2, int i3, int i4, int[] iArr, int i5, int[] iArr2) {
        ViewParent parentForType;
        if (this.enabled && (parentForType = getParentForType(i5)) != null) {
            if (i != 0 || i2 != 0 || i3 != 0 || i4 != 0) {
                int i6 = 0;
                int i7 = 0;
                if (iArr != null) {
                    this.view.getLocationInWindow(iArr);
                    i6 = iArr[0];
                    i7 = iArr[1];
                }
                int[] iArr3 = iArr2;
                // Only the scratch fallback is zeroed; a caller-supplied iArr2 is not cleared, so
                // amounts are added to whatever it already holds.
                if (iArr2 == null) {
                    int[] iArr4 = this.tempNestedScrollConsumed;
                    iArr3 = iArr4;
                    if (iArr4 == null) {
                        int[] iArr5 = new int[2];
                        this.tempNestedScrollConsumed = iArr5;
                        iArr3 = iArr5;
                    }
                    iArr3[0] = 0;
                    iArr3[1] = 0;
                }
                // A LayoutChildrenCallback parent receives the consumed array and fills it itself.
                // Every other parent is counted as consuming all of i3 and i4, added before the
                // call. Example: iArr2 = (0, 0), i3 = 0 and i4 = 25 leave (0, 25).
                if (parentForType instanceof LayoutChildrenCallback) {
                    ((LayoutChildrenCallback) parentForType).layoutChildren(this.view, i, i2, i3, i4, i5, iArr3);
                } else {
                    iArr3[0] = iArr3[0] + i3;
                    iArr3[1] = iArr3[1] + i4;
                    if (parentForType instanceof NestedScrollParent) {
                        ((NestedScrollParent) parentForType).scroll(this.view, i, i2, i3, i4, i5);
                    } else if (i5 == 0) {
                        try {
                            parentForType.onNestedScroll(this.view, i, i2, i3, i4);
                        } catch (AbstractMethodError e) {
                            parentForType.toString();
                        }
                    }
                }
                if (iArr != null) {
                    this.view.getLocationInWindow(iArr);
                    iArr[0] = iArr[0] - i6;
                    iArr[1] = iArr[1] - i7;
                }
                return true;
            } else if (iArr != null) {
                iArr[0] = 0;
                iArr[1] = 0;
            }
        }
        return false;
    }

    public final boolean hasNestedScrollParent(int i) {
        return getParentForType(i) != null;
    }

    /**
     * i is passed through to each ancestor and i2 is the type. Returns true at once if a parent
     * for this type is already recorded, even while enabled is false.
     */
    public final boolean startNestedScroll(int i, int i2) {
        if (hasNestedScrollParent(i2)) {
            return true;
        }
        if (this.enabled) {
            View view = this.view;
            ViewParent parent = view.getParent();
            View view2 = view;
            // Climbs from the direct parent upward. view2 tracks the child of the current ancestor
            // on the path from this view, so each ancestor is asked with its own immediate child
            // and this view as the target.
            while (parent != null) {
                boolean z = false;
                if (parent instanceof NestedScrollParent) {
                    z = ((NestedScrollParent) parent).startScroll(view2, view, i, i2);
                } else if (i2 == 0) {
                    try {
                        z = parent.onStartNestedScroll(view2, view, i);
                    } catch (AbstractMethodError e) {
                        parent.toString();
                        z = false;
                    }
                }
                // The first accepting ancestor is recorded for type 0 or 1 and then told of the
                // acceptance. For any other type nothing is recorded, yet true is still returned,
                // so later dispatches for that type find no parent.
                if (z) {
                    if (i2 == 0) {
                        this.touchParent = parent;
                    } else if (i2 == 1) {
                        this.nonTouchParent = parent;
                    }
                    if (parent instanceof NestedScrollParent) {
                        ((NestedScrollParent) parent).acceptScroll(view2, view, i, i2);
                        return true;
                    } else if (i2 == 0) {
                        try {
                            parent.onNestedScrollAccepted(view2, view, i);
                            return true;
                        } catch (AbstractMethodError e2) {
                            parent.toString();
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else if (parent instanceof View) {
                    view2 = (View) parent;
                }
                parent = parent.getParent();
            }
            // No ancestor accepted, so nothing is recorded.
            return false;
        }
        return false;
    }

    /**
     * Does nothing for types other than 0 and 1, because no parent is found for them; it does not
     * check enabled.
     */
    public final void stopNestedScroll(int i) {
        ViewParent parentForType = getParentForType(i);
        if (parentForType != null) {
            if (parentForType instanceof NestedScrollParent) {
                ((NestedScrollParent) parentForType).stopScroll(this.view, i);
            } else if (i == 0) {
                try {
                    parentForType.onStopNestedScroll(this.view);
                } catch (AbstractMethodError e) {
                    parentForType.toString();
                }
            }
            // The record is cleared after the parent is notified, so the next startNestedScroll
            // for this type searches the ancestors again instead of returning early.
            if (i == 0) {
                this.touchParent = null;
            } else if (i == 1) {
                this.nonTouchParent = null;
            }
        }
    }
}
