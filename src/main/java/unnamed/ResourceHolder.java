/*
 * Holds one small mutable record whose meaning is chosen by kind: a bounded object pool with pop
 * and release, a color or shader parsed from an XML resource, a buffer-backed reader of
 * length-prefixed values, and a handler that posts errors or updates a shared selection state.
 * Each constructor fixes kind and decides what data and count hold, so callers must only use the
 * methods that match how the instance was built; readVarint casts data to ByteBufferRef, while
 * onError and updateSelection cast it to PoolOwner. count serves as pool size, color, thread
 * count, byte counter or entry id.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResourceHolder implements Poolable, Resettable {
    private static final String NAMESPACE_ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Set once by a constructor; among the methods here only toString branches on it, and only for
     * value 10.
     */
    public final int kind;
    public Object data;
    public int count;

    /**
     * General constructor that every other constructor chains to with count 0 and null data,
     * before overwriting those fields.
     */
    public ResourceHolder(int count, int kind, Object target) {
        this.count = count;
        this.kind = kind;
        this.data = target;
    }

    /**
     * Removes and returns the last stored item, so the pool hands items back in stack order; it
     * returns null when count is 0.
     */
    public Object pop() {
        Object[] items = (Object[]) data;
        int sz = count;
        if (sz > 0) {
            int idx = sz - 1;
            // Calling getClass on the item throws NullPointerException if the top slot is null.
            Object item = items[idx];
            // null check
            item.getClass();
            // Clearing the slot keeps the array from holding a reference to an item already handed
            // out.
            items[idx] = null;
            count--;
            return item;
        }
        return null;
    }

    /**
     * Scans only the first count slots and compares by identity, not equals, so a repeated
     * instance is logged and not stored twice; when count already equals the array length the
     * instance is dropped without notice.
     */
    public void release(Object instance) {
        // Prevent double-return
        Object[] items = (Object[]) data;
        int currentSize = count;
        for (int i = 0; i < currentSize; ++i) {
            if (items[i] == instance) {
                Logger2.warn("Already in the pool!");
                return;
            }
        }

        // Store only while there is room
        if (count < items.length) {
            items[count] = instance;
            count++;
        }
    }

    /**
     * Pool constructor with kind 5; a maxSize of 0 or below is logged and then throw null raises a
     * NullPointerException, while maxSize 3 gives a three-slot array with count 0.
     */
    public ResourceHolder(int maxSize) {
        this(0, 5, null);

        if (maxSize <= 0) {
            Logger2.error("The max pool size must be > 0");
            throw null;
        } else {
            this.data = new Object[maxSize];
        }
    }

    // region Constructors
    public ResourceHolder(boolean flag1, boolean flag2, boolean flag3) {
        this(0, 2, null);

        // count becomes 1 if any flag is true, else 0; for example (false, true, false) gives 1.
        boolean hasValue = flag1 || flag2 || flag3 ;
        this.count = hasValue ? 1 : 0;
    }

    public ResourceHolder(Provider2 executor) {
        this(0, 8, null);

        this.data = executor;
        // Processor count minus two, but never below 4: 8 processors give 6, and 4 processors give
        // max(4, 2) = 4.
        this.count = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
    }

    public ResourceHolder() {
        this(0, 7, null);
        // readVarint needs this buffer, so only instances built here may call it.
        this.data = new ByteBufferRef(8);
    }

    public ResourceHolder(Marker marker, int color, byte[] textBytes) {
        this(0, 6, null);

        this.count = color;
        this.data = textBytes;
    }

    public ResourceHolder(int seconds, IconSpec[] iconSpecs) {
        this(0, 11, null);

        this.count = seconds;
        this.data = iconSpecs;
    }

    public ResourceHolder(byte by, int marginDp) {
        // The second argument is stored as kind, and data stays null.
        this(0, marginDp, null);
    }

    public ResourceHolder(int[] brands, int mobile) {
        this(0, 10, null);

        this.count = mobile;
        // A null or an empty array both map to the shared UserAgentHints.EMPTY; otherwise a copy
        // is wrapped, so later writes to the caller's array do not reach this holder.
        this.data = brands != null
                ? brands.length == 0 ? UserAgentHints.EMPTY : new UserAgentHints(Arrays.copyOf(brands, brands.length))
                : UserAgentHints.EMPTY;
    }
    // endregion

    // region toString
    @Override
    public String toString() {
        // Only kind 10 has its own text, listing count as major and every hint id as compatible,
        // each passed through SeekUtils.format; all other kinds fall back to Object.toString.
        switch (this.kind) {
            case 10: {
                UserAgentHints hints = (UserAgentHints) this.data;
                int size = hints.count;
                ArrayList list = new ArrayList<>(size);

                for (int i = 0; i < size; ++i) {
                    bf2.s(i, size);
                    list.add(SeekUtils.format(hints.ids[i]));
                }

                return "UnsupportedBrands{major=" + SeekUtils.format(this.count) + ", compatible=" + list + "}";
            }

            default: {
                return super.toString();
            }
        }
    }
    // endregion

    public static ResourceHolder parseColor(Resources res, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {

        // A gradient root yields a kind 0 holder with a Shader as data, and a selector root yields
        // a kind 0 holder with the list's default color in count.
        XmlPullParser parser = res.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(parser);

        // Advance to the first START_TAG
        int currentType;
        // Values 2 and 1 are START_TAG and END_DOCUMENT, so the loop skips everything before the
        // root element and stops early if the document has none.
        do {
            currentType = parser.next();
        } while (currentType != 2 && currentType != 1);

        if (currentType != 2) {
            throw new XmlPullParserException("No start tag found");
        }

        String name = parser.getName();

        switch (name) {
            case "gradient":
                return inflate(res, parser, attrs, theme);

            case "selector":
                ColorStateList colors = ColorStateListParser.parse(res, parser, attrs, theme);
                return new ResourceHolder(colors.getDefaultColor(), 0, null);

            default:
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Reads the gradient tag's attributes, collects its child item stops and returns a kind 0
     * holder whose data is the built Shader.
     */
    private static ResourceHolder inflate(
            Resources r,
            XmlPullParser parser,
            AttributeSet attrs,
            Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name);
        }

        // With a theme, theme attribute references in the XML can also be resolved; without one,
        // values come from resources alone.
        TypedArray a;
        if(theme == null)
            a = r.obtainAttributes(attrs, ug4.e);
        else
            a = theme.obtainStyledAttributes(attrs, ug4.e, 0, 0);

        float startX = 0;
        float startY = 0;
        float endX = 0;
        float endY = 0;
        float centerX = 0;
        float centerY = 0;
        float radius = 0;
        int type = 0;

        int startColor = 0;
        int centerColor = 0;
        boolean hasCenterColor = false;
        int endColor = 0;
        int tileMode = 0;

        // Each value is read only when the attribute is present in the android namespace, so
        // absent ones keep the 0 defaults above.
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "startX") != null)
            startX = a.getFloat(8, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "startY") != null)
            startY = a.getFloat(9, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "endX") != null)
            endX = a.getFloat(10, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "endY") != null)
            endY = a.getFloat(11, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "centerX") != null)
            centerX = a.getFloat(3, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "centerY") != null)
            centerY = a.getFloat(4, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "type") != null)
            type = a.getInt(2,  0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "startColor") != null)
            startColor = a.getColor(0, 0);
        // Presence is tracked apart from the value because 0 is a valid color and cannot mark an
        // absent center color.
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "centerColor") != null)
            hasCenterColor = true;
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "centerColor") != null)
            centerColor = a.getColor(7, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "endColor") != null)
            endColor = a.getColor(1, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "tileMode") != null)
            tileMode = a.getInt(6, 0);
        if(parser.getAttributeValue(NAMESPACE_ANDROID, "gradientRadius") != null)
            radius = a.getFloat(5, 0);
        a.recycle();

        // Stops are item tags one level below the gradient; the loop ends at the first end tag
        // shallower than that, which is the gradient's own closing tag.
        int innerDepth = parser.getDepth() + 1;
        ArrayList<Integer> colors = new ArrayList<>(20);
        ArrayList<Float> offsets = new ArrayList<>(20);

        int type2;
        while ((type2 = parser.next()) != XmlPullParser.END_DOCUMENT) {
            final int depth = parser.getDepth();
            if ((depth < innerDepth && type2 == XmlPullParser.END_TAG)) {
                break;
            }

            // Deeper tags and tags with other names are skipped, and an item lacking either color
            // or offset throws.
            if (type2 == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                TypedArray itemAttrs;
                if(theme == null)
                    itemAttrs = r.obtainAttributes(attrs, ug4.f);
                else
                    itemAttrs = theme.obtainStyledAttributes(attrs, ug4.f, 0, 0);
                boolean hasColor = itemAttrs.hasValue(0);
                boolean hasOffset = itemAttrs.hasValue(1);

                if (hasColor && hasOffset) {
                    int color = itemAttrs.getColor(0, 0);
                    float offset = itemAttrs.getFloat(1, 0);
                    itemAttrs.recycle();

                    colors.add(color);
                    offsets.add(offset);
                } else {
                    throw new XmlPullParserException(
                            parser.getPositionDescription()
                                    + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
            }
        }

        GradientColors gradientColors = null;
        // Item stops take precedence; the start, center and end colors are used only when no item
        // was found, so a gradient with a start and end color and no items becomes a two-color
        // gradient.
        if (colors.size() > 0) {
            gradientColors = new GradientColors(colors, offsets);
        }
        if (gradientColors == null) {
            if(hasCenterColor)
                gradientColors = new GradientColors(startColor, centerColor, endColor);
            else
                gradientColors = new GradientColors(startColor, endColor);
        }

        Shader shader = null;
        // Type 0 and any unknown value give a linear gradient, 1 gives a radial one that needs a
        // radius above 0, and 2 gives a sweep, which ignores tileMode.
        switch (type) {
            default:
                shader = new LinearGradient(startX, startY, endX, endY, gradientColors.colors, gradientColors.positions, pick(tileMode));
                break;
            case 1:
                if(radius <= 0)
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                shader = new RadialGradient(centerX, centerY, radius, gradientColors.colors, gradientColors.positions, pick(tileMode));
                break;
            case 2:
                shader = new SweepGradient(centerX, centerY, gradientColors.colors, gradientColors.positions);
                break;
        }
        return new ResourceHolder(0, 0, shader);
    }

    /**
     * 1 maps to REPEAT and 2 to MIRROR; 0 and every other value fall back to CLAMP.
     */
    private static Shader.TileMode pick(int tileMode) {
        switch (tileMode) {
            case 1: return Shader.TileMode.REPEAT;
            case 2: return Shader.TileMode.MIRROR;
            default: return Shader.TileMode.CLAMP;
        }
    }

    /**
     * Reads a variable-length value whose length is given by the leading zero bits
     * of its first byte, and adds the number of bytes read to {@code count}.
     * Returns {@code Long.MIN_VALUE} if the first byte is zero.
     */
    public long readVarint(q11 input) {
        ByteBufferRef buffer = (ByteBufferRef) this.data;
        
        // Read the first byte
        byte[] buf = buffer.bytes;
        input.h(buf, 0, 1, false);
        long prefix = buf[0] & 0xff;
        // A zero first byte returns before count changes.
        if (prefix == 0) {
            return Long.MIN_VALUE;
        }

        // Count the zero bits before the first set bit; result is the number of further bytes
        int bytesToRead = 0;
        // Worked case: first byte 0x41 fails the 0x80 test, so mask moves to 0x40 and bytesToRead
        // becomes 1; a nonzero byte has at most 7 leading zeros, so bytesToRead is at most 7.
        int mask = 0b1000_0000;
        while ((prefix & mask) == 0) {
            mask = mask >> 1;
            bytesToRead++;
        }

        // Read remaining bytes
        prefix = prefix & ~mask;
        input.h(buffer.bytes, 1, bytesToRead, false);
        for (int i = 0; i < bytesToRead; i++) {
            // Values are built in a long, so encodings of up to 8 bytes fit.
            prefix = (prefix << 8) + (buffer.bytes[i + 1] & 255);
        }
        // count accumulates every byte consumed across calls, the first byte included, so the 0x41
        // 0x02 case adds 2.
        count += 1 + bytesToRead;
        return prefix;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // The error is not handled inline; an ErrorTask carrying the owner and errorInfo is handed
        // to the owner's executor.
        PoolOwner poolOwner = (PoolOwner) this.data;
        poolOwner.executor.execute(new ErrorTask(17, poolOwner, errorInfo));
    }

    @Override
    public void updateSelection() {
        {
            PoolOwner poolOwner = (PoolOwner) this.data;
            int id = this.count;

            SelectionState state = poolOwner.selectionState;

            // Every read and write of the shared selection state, including the onEmpty callback
            // and the task post, happens under this lock.
            synchronized (state) {

            // Entry for this id must exist and an active id must be set
            boolean exists = SeekUtils.containsKey((SparseArray<SelectionEntry>) state.entries, id);
            // Both conditions are passed to bf2.A before anything changes: this id must have an
            // entry, and an active id other than -1 must be set.
            bf2.A(exists);
            bf2.A(state.activeId != -1);

            // Assign selection flag
            SparseArray<SelectionEntry> entries = (SparseArray<SelectionEntry>) state.entries;
            entries.get(id).selected = true;

            // Complete when every entry is selected
            boolean complete = true;
            // The state counts as complete only when every entry, not just this one, is selected;
            // the scan stops at the first unselected entry.
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                boolean selected = entries.valueAt(i).selected;
                if (!selected) {
                    complete = false;
                    break;
                }
            }

            state.complete = complete;

            // Handle transitions when the active group becomes empty
            SelectionEntry activeEntry = ((SparseArray<SelectionEntry>) state.entries).get(state.activeId);
            // Only when the active entry has no items: the active group is cleared if it is this
            // id, and if all entries are selected onEmpty runs and the return skips the posting
            // below.
            if (activeEntry.items.isEmpty()) {
                if (id == state.activeId) {
                    // Active group cleared
                    state.clearActive();
                }
                if (complete) {
                    // All entries selected
                    ((SelectionCallbacks) state.callbacks).onEmpty();
                    return;
                }
            }

            // Post a task when a non-active entry holds exactly one item
            if (id != state.activeId) {
                SelectionEntry s = ((SparseArray<SelectionEntry>) state.entries).get(id);
                if (s.items.size() == 1) {
                    ((TaskQueue) state.queue).post(new SelectionTask(state, 2), true);
                }
            }
        }}
    }

}
