/*
 * Passes a Rect of system window insets through a View's inset computation and writes back the
 * part the view passes on.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {

   public static void applyWindowInsets(View view, Rect insets, Rect outLocalInsets) {
      WindowInsets requested = (new WindowInsets.Builder()).setSystemWindowInsets(Insets.of(insets)).build();
      WindowInsets computed = view.computeSystemWindowInsets(requested, outLocalInsets);
      Insets systemWindowInsets = computed.getSystemWindowInsets();
      // Overwrites the caller's Rect in place, while the consumed part goes to outLocalInsets.
      insets.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
   }
}
