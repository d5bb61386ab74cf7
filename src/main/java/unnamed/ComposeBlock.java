/*
 * Composable lambda of three arguments (scope, composer, changed flags). When the composer lets it
 * run, it remembers a RecompositionAction built from storage, key and listState and runs it
 * through FloatUtils.sideEffect. It then registers key with listState's dispatcher against the
 * scope's handle and passes a remembered SlotHolder to content. Otherwise the whole group is
 * skipped.
 */
package unnamed;

public final class ComposeBlock extends Lambda implements ComposeContentFunction {
   public final ParcelList storage;
   public final Object key;
   public final StateHolder listState;
   public final ActionOptions content;

   public ComposeBlock(ParcelList storage, Object key, StateHolder listState, ActionOptions content) {
      super(3);
      this.storage = storage;
      this.key = key;
      this.listState = listState;
      this.content = content;
   }

   @Override
   public Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
      Scope scope = (Scope)scopeObj;
      Composer composer = (Composer)composerObj;
      int changed = ((Number)changedObj).intValue();
      // Bits 2 and 4 both clear means the scope's change state is unknown, so it is computed here
      // (with changedInstance when bit 8 is set) and recorded as 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         boolean scopeChanged;
         if ((changed & 8) == 0) {
            scopeChanged = composer.changed(scope);
         } else {
            scopeChanged = composer.changedInstance(scope);
         }

         changed |= scopeChanged ? 4 : 2;
      }

      // The second argument is false only when bits 2 and 16 are set and bit 1 is clear.
      if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         ParcelList storage = this.storage;
         boolean storageChanged = composer.changed(storage);
         Object key = this.key;
         // Non-short-circuit | runs every comparison call even after one has already reported a
         // change.
         boolean keyChanged = storageChanged | composer.changedInstance(key);
         StateHolder listState = this.listState;
         boolean invalid = keyChanged | composer.changedInstance(listState);
         Object action = composer.rememberedValue();
         Object empty = ComposerMarkers.EMPTY;
         // A new action replaces the remembered one when any input changed or when nothing was
         // stored yet.
         if (invalid || action == empty) {
            action = new RecompositionAction(storage, key, listState, 1);
            composer.updateRememberedValue(action);
         }

         FloatUtils.sideEffect(scope, (Callback)action, composer);
         Dispatcher dispatcher = listState.dispatcher;
         dispatcher.register(key, ((ScopeImpl)scope).handle);
         Object slot = composer.rememberedValue();
         if (slot == empty) {
            slot = new SlotHolder();
            composer.updateRememberedValue(slot);
         }

         SlotHolder slotHolder = (SlotHolder)slot;
         this.content.apply(slotHolder, key, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
