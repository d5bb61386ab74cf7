/*
 * Saves host state into a Bundle, with the behaviour chosen by the kind fixed at construction.
 * Kind 0 snapshots the host's result registry: registered request codes and their keys, launched
 * keys and pending results. Any other kind checks the active fragments. If none is non-null, it
 * moves the host lifecycle to ON_STOP and returns an empty Bundle. If a non-null fragment is
 * found, it calls ErrorHelpers.failCast and returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ComponentStateBundler implements StateSaver {
  public final int kind;

  public final ActivityHost host;

  public ComponentStateBundler(ActivityHost host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final Bundle saveState() {
    int kind = this.kind;
    ActivityHost host = this.host;
    switch (kind) {
      case 0:
        Bundle state = new Bundle();
        ResultRegistry registry = host.resultRegistry;

        LinkedHashMap rcByKey;
        // Codes and keys come from the same LinkedHashMap, so the two lists line up by index: code
        // i belongs to key i.
        state.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList((rcByKey = registry.rcByKey).values()));
        state.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(rcByKey.keySet()));
        state.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
        state.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
        return state;

      default:
        Iterator fragments = ((HostCallbacks) host.fragmentController.host).fragmentManager.fragmentStore.activeFragments().iterator();
        Bundle result;
        // Any non-null entry ends the scan at once, so ON_STOP is sent only when every active
        // entry is null, including when there are none.
        while (fragments.hasNext()) {
          if (fragments.next() != null) {
            ErrorHelpers.failCast();
            result = null;
            return result;
          }
        }
        host.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
        result = new Bundle();
        return result;
    }
  }
}
