/*
 * A plain View whose only job is to run the supplied action each time the system delivers a
 * configuration change to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {

   public final ConfigRunnable configChangeAction;

   public ConfigChangeView(ConfigRunnable configChangeAction, Context context) {
      super(context);
      this.configChangeAction = configChangeAction;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      this.configChangeAction.run();
   }
}
