/*
 * Maps each LifecycleEvent ordinal to a switch case number. ON_START, ON_STOP, ON_RESUME and
 * ON_PAUSE get 1 to 4, and every other constant keeps 0. Each assignment catches NoSuchFieldError,
 * so a missing constant leaves its slot at 0 instead of failing class setup.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      int[] ordinals = new int[LifecycleEvent.values().length];
      try {
         ordinals[LifecycleEvent.ON_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$LifecycleEvent = ordinals;
   }
}
