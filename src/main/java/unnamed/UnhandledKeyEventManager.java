/*
 * Walks a view tree depth first, entering only views registered in activeViews and visiting
 * children from last to first. On each such view it notifies the last listener stored in a view
 * tag.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.garlerix.screen.record.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
  public static final ArrayList keyEventHandlers = new ArrayList<>();

  public WeakHashMap<View, Boolean> activeViews;

  public SparseArray<WeakReference<View>> tagStore;

  public WeakReference<View> rootView;

  public final View findUnhandledKeyTarget(View v) {
    // A view missing from activeViews, or a call made before the map exists, stops the search for
    // that subtree.
    if (activeViews == null || !activeViews.containsKey(v)) {
      return null;
    }
    if (v instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) v;
      for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
        View child = viewGroup.getChildAt(i);
        View target = findUnhandledKeyTarget(child);
        if (target != null) {
          return target;
        }
      }
    }

    // Only the last listener in the tag list is touched, and an empty or absent list is skipped.
    ArrayList onUnhandledKeyListeners =
        (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
    if (onUnhandledKeyListeners != null) {
      int last = onUnhandledKeyListeners.size() - 1;
      if (last >= 0) {
        onUnhandledKeyListeners.get(last).getClass();
        ListenerDispatch.notifyListener();
      }
    }

    return null;
  }
}
