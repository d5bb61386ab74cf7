/*
 * Mutable holder pairing a RecyclerView with a position, top and offset, plus an isSet flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPosition {
    public boolean isSet;
    public int top;
    public int offset;
    public RecyclerView recyclerView;
    public int position;
}
