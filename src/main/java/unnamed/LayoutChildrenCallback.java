/*
 * Single-method callback that receives a parent ViewGroup, four bound coordinates, a mode and an
 * int array.
 */
package unnamed;

import android.view.ViewGroup;

public interface LayoutChildrenCallback extends BaseCallback {
    void layoutChildren(ViewGroup parent, int left, int top, int right, int bottom, int mode, int[] output);
}
