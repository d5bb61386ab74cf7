/*
 * Abstract base whose fields mean different things depending on what source holds. As a cursor
 * over an ArrayHashMap, index is the position, count is the expected modification count and minSdk
 * is the last returned slot. As a per-view tag accessor, index is the view tag key, minSdk is the
 * SDK level where the subclass takes over and source is the tag's class. getShortAt reads from a
 * ByteBuffer source. Each method casts source to the type it expects, so it works only on an
 * instance whose source matches.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class TagIterator {
    public int index;
    public int minSdk;
    public int count;
    public Object source;

    public TagIterator() {
        // The shared DefaultCodec is created on the first construction that finds it absent.
        if (DefaultCodec.instance == null) {
            DefaultCodec.instance = new DefaultCodec(5);
        }
    }

    public int getShortAt(int i) {
        // Indices at or past count read as 0; otherwise the short is read at absolute position
        // minSdk plus i, so with minSdk 8 and i 2 it reads bytes 10 and 11.
        if (i < this.count) {
            return ((ByteBuffer) this.source).getShort(this.minSdk + i);
        }
        return 0;
    }

    public void checkModification() {
        if (((ArrayHashMap) this.source).modCount == this.count) {
            return;
        }
        ErrorReporter.reportConcurrentModification();
    }

    public void skipHidden() {
        while (true) {
            int i = this.index;
            ArrayHashMap map = (ArrayHashMap) this.source;
            if (i < map.size) {
                // Advances past slots whose stored hash is negative, stopping at the first
                // non-negative hash or at size.
                if (map.hashes[i] < 0) {
                    this.index = i + 1;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    public abstract Object getTag(View view);

    public abstract boolean isValidTag(Object obj, Object obj2);

    public abstract void setTag(View view, Object obj);

    public void setTagCompat(View view, Object obj) {
        Object tag;
        // From minSdk upward the subclass's setTag handles the view and nothing else runs.
        if (Build.VERSION.SDK_INT >= this.minSdk) {
            setTag(view, obj);
            return;
        }
        int sdk = Build.VERSION.SDK_INT;
        int minSdk = this.minSdk;
        AccessibilityDelegateCompat delegateCompat = null;
        if (sdk >= minSdk) {
            tag = getTag(view);
        } else {
            // Below minSdk the current value comes from the view tag keyed by index and is treated
            // as null unless it is an instance of the class in source.
            tag = view.getTag(this.index);
            if (!((Class) this.source).isInstance(tag)) {
                tag = null;
            }
        }
        // The view is updated only when isValidTag accepts the old and new values. An
        // accessibility delegate is ensured first, reusing the compat object behind a
        // CompatWrapper or wrapping a plain delegate. Then the tag is stored and
        // AccessibilityUtil.refresh is called with count.
        if (isValidTag(tag, obj)) {
            View.AccessibilityDelegate delegate = AccessibilityUtil.getDelegate(view);
            if (delegate != null) {
                if (delegate instanceof CompatWrapper) {
                    delegateCompat = ((CompatWrapper) delegate).compat;
                } else {
                    delegateCompat = new AccessibilityDelegateCompat(delegate);
                }
            }
            AccessibilityUtil.setDelegate(view, delegateCompat == null ? new AccessibilityDelegateCompat() : delegateCompat);
            view.setTag(this.index, obj);
            AccessibilityUtil.refresh(view, this.count);
        }
    }

    public boolean hasNext() {
        return this.index < ((ArrayHashMap) this.source).size;
    }

    public void remove() {
        ArrayHashMap map = (ArrayHashMap) this.source;
        // Fails through reportConcurrentModification if the map's modCount no longer equals count.
        checkModification();
        if (this.minSdk != -1) {
            map.prepareRemoval();
            map.removeAt(this.minSdk);
            // minSdk is reset to -1 so a second remove without an intervening next is reported as
            // misuse, and count takes the new modCount so this iterator's own removal is not
            // treated as concurrent.
            this.minSdk = -1;
            this.count = map.modCount;
            return;
        }
        ErrorReporter.reportMisuse("Call next() before removing element from the iterator.");
    }

    public TagIterator(int i) {}
}
