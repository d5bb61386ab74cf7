/*
 * Builds a Modifier that sends key events to a RouteProcessor, all inside one composer group. On
 * first composition it creates a ReplayState and a CacheState and stores them in the composer's
 * slots; on later compositions it reads the same objects back from those slots. Each call builds a
 * new processor from the captured fields and those two states. The key-handling function sits in a
 * third slot and is replaced only when composer.changed reports a different processor or the slot
 * is empty.
 */
package unnamed;

public final class ComposeRouteFactory implements ComposeContentFunction {
   public final PreferenceState preferenceState;
   public final LifecycleBinder lifecycleBinder;
   public final ComposeContext context;
   public final boolean enabled;
   public final boolean active;
   public final RouteHandler handler;
   public final RouteScope scope;
   public final Callback callback;
   public final int flags;

   public ComposeRouteFactory(PreferenceState preferenceState, LifecycleBinder lifecycleBinder, ComposeContext context, boolean enabled, boolean active, RouteHandler handler, RouteScope scope, Callback callback, int flags) {
      this.preferenceState = preferenceState;
      this.lifecycleBinder = lifecycleBinder;
      this.context = context;
      this.enabled = enabled;
      this.active = active;
      this.handler = handler;
      this.scope = scope;
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // startGroup and endGroup must stay paired. Inside the group, the slots are read in a fixed
      // order (replay, cache, handler). Changing that order would hand back objects of the wrong
      // type on recomposition and fail the casts below.
      composer.startGroup(851809892);
      Object replaySlot = composer.nextSlot();
      CacheSentinel empty = ComposeDefaults.EMPTY_SLOT;
      // EMPTY_SLOT is compared by identity and marks a slot that has not been written yet.
      if (replaySlot == empty) {
         replaySlot = new ReplayState();
         composer.updateValue(replaySlot);
      }

      ReplayState replayState = (ReplayState)replaySlot;
      Object cacheSlot = composer.nextSlot();
      if (cacheSlot == empty) {
         cacheSlot = new CacheState();
         composer.updateValue(cacheSlot);
      }

      CacheState cacheState = (CacheState)cacheSlot;
      RouteProcessor processor = new RouteProcessor(preferenceState, lifecycleBinder, context, enabled, active, replayState, handler, scope, cacheState, callback, flags);
      // Compares this new processor with what the composer last recorded. A true result forces a
      // new handler even though the handler slot is filled.
      boolean changed = composer.changed(processor);
      Object processSlot = composer.nextSlot();
      if (changed || processSlot == empty) {
         // Wraps the processor's process method as a one-argument callback. The strings give the
         // method name and a JVM descriptor taking an android KeyEvent and returning boolean.
         RouteFunction function = new RouteFunction(1, processor, RouteProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 7);
         composer.updateValue(function);
         processSlot = function;
      }

      Callback onKeyEvent = (Callback)(TaskBase)processSlot;
      Modifier result = ComposeMutation.modifierOf(Dimens.DEFAULT, onKeyEvent);
      composer.endGroup(false);
      return result;
   }
}
