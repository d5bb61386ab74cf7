/*
 * Composes one row of a lazy list: looks up the item by index, checks whether its key is in the
 * selected-keys state and renders a toggle with a remembered click lambda.
 */
package unnamed;

import java.util.List;

public final class SelectableItemRenderer implements Combiner {
   public final List items;
   public final MutableState selection;

   public SelectableItemRenderer(List items, MutableState selection) {
      this.items = items;
      this.selection = selection;
   }

   @Override
   public final Object combine(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope scope = (LazyItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // Bits 6 carry the caller's scope-change state; when they are unset, the composer compares
      // scope and gives 4 for changed or 2 for unchanged.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInt(index) ? 32 : 16;
      }

      // Example: changed 128 with scope and index unchanged gives dirty 146, so the body is
      // skipped; changed 0 gives 18, and the body runs.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         RowItem item = (RowItem) this.items.get(index);
         composer.startGroup(1205391949);
         String key = item.key;
         MutableState selection = this.selection;
         boolean selected = ((List) selection.getValue()).contains(key);
         boolean invalid = composer.changed(selection) | composer.changedBool(selected) | composer.changed(key);
         Object onToggle = composer.rememberedValue();
         // The lambda is rebuilt when selection, selected or key changed, or when nothing was
         // remembered yet.
         if (invalid || onToggle == ComposerConstants.EMPTY) {
            onToggle = new SelectionLambda(selected, key, selection, 0);
            composer.updateRememberedValue(onToggle);
         }

         Toggle.render(item, selected, (ValueProducer) onToggle, composer, 0);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
