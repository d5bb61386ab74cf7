/*
 * Builds list content in one of two forms, set by which constructor is used. Mode 0 adds a keyed
 * insert header and then one item per list entry; mode 1 adds only the items. The fields are
 * shared, so first, second, player and variant hold different kinds of object per mode and are
 * cast back in invoke. Each item's content is an InsertBlock built from the captured values.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PlaylistInsertAction implements Callback {
    /**
     * 0 for the constructor taking an ExoPlayer, 1 for the one taking an ArrayList; invoke
     * branches on it.
     */
    public final int mode;
    /**
     * A Callback in mode 0, a second MutableState in mode 1.
     */
    public final Object first;
    public final boolean flag;
    public final List items;
    public final Scroller options;
    /**
     * An ExoPlayer in mode 0, the content Function2 in mode 1.
     */
    public final Object player;
    public final MutableState predicate;
    /**
     * A second Callback in mode 0, an ItemHolder in mode 1.
     */
    public final Object second;
    public final ActionHandler sizer;
    public final int startIndex;
    /**
     * A Map in mode 0, a LongPayload in mode 1.
     */
    public final Object variant;

    public PlaylistInsertAction(List list, MutableState mutableState, boolean flag, Map map, int startIndex, ActionHandler actionHandler, Callback callback, Scroller scroller, ExoPlayer exoPlayer, Callback secondCallback) {
        this.mode = 0;
        this.items = list;
        this.predicate = mutableState;
        this.flag = flag;
        this.variant = map;
        this.startIndex = startIndex;
        this.sizer = actionHandler;
        this.first = callback;
        this.options = scroller;
        this.player = exoPlayer;
        this.second = secondCallback;
    }

    public PlaylistInsertAction(ArrayList arrayList, int startIndex, boolean flag, Scroller scroller, LongPayload longPayload, MutableState mutableState, MutableState secondState, ItemHolder itemHolder, ActionHandler actionHandler, Function2 function2) {
        this.mode = 1;
        this.items = arrayList;
        this.startIndex = startIndex;
        this.flag = flag;
        this.options = scroller;
        this.variant = longPayload;
        this.predicate = mutableState;
        this.first = secondState;
        this.second = itemHolder;
        this.sizer = actionHandler;
        this.player = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                Map map = (Map) this.variant;
                Callback firstCallback = (Callback) this.first;
                ExoPlayer exoPlayer = (ExoPlayer) this.player;
                Callback secondCallback = (Callback) this.second;
                ListScope listScope = (ListScope) obj;
                // Throws NullPointerException on a null scope before anything is added.
                listScope.getClass();
                MutableState mutableState = this.predicate;
                // The header goes in first under the fixed key insert:0, so it comes before every
                // list item.
                ListScope.keyed(listScope, "insert:0", new ActionOptions(new InsertSpec(mutableState, this.flag), true, 1259832969), 2);
                KeyMapper keyMapper = new KeyMapper(24);
                List list = this.items;
                int size = list.size();
                listScope.items(size, new MultiCaseFunction(10, keyMapper, list), new ItemFilter(list, 10, false), new ActionOptions(new InsertBlock(list, map, mutableState, this.flag, this.startIndex, this.sizer, firstCallback, this.options, exoPlayer, list, secondCallback), true, 2039820996));
                return unit;
            }
            default: {
                ArrayList list = (ArrayList) this.items;
                LongPayload longPayload = (LongPayload) this.variant;
                MutableState secondState = (MutableState) this.first;
                ItemHolder itemHolder = (ItemHolder) this.second;
                Function2 content = (Function2) this.player;
                ListScope listScope = (ListScope) obj;
                listScope.getClass();
                KeyMapper keyMapper = new KeyMapper(26);
                int size = list.size();
                // Same item layout as mode 0 but with key mapper 26, IndexedLookup and no header.
                listScope.items(size, new MultiCaseFunction(13, keyMapper, list), new IndexedLookup(list, 7, false), new ActionOptions(new InsertBlock(list, this.startIndex, this.flag, list, this.options, longPayload, this.predicate, secondState, itemHolder, this.sizer, content), true, 2039820996));
                return unit;
            }
        }
    }
}
