/*
 * Sets the platform accessibility flag that marks a node as a text entry key.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class NodeInfoUtils {
    public static void markAsTextEntry(AccessibilityNodeInfo info) {
        info.setTextEntryKey(true);
    }
}
