/*
 * Two-mode callback that takes a composer and ignores its second argument; which constructor was
 * used sets kind, and the shared fields hold different types in each mode. Kind 0 replays
 * BoundsAnimations.animateBounds with its block, offset, source, cache and owner. Any other kind
 * replays PlayerViews.renderPlayer with the player, modifier, offset, key and context.
 */
package unnamed;

public final class DualCallback implements Function2 {
   public final int kind;
   public final Object block;
   public final long offset;
   public final Object source;
   public final Object cache;
   public final Object owner;
   public final int flags;

   public DualCallback(ValueProducer block, long offset, DataSource source, AnimatedBoundsState cache, ActionOptions owner, int flags) {
      this.kind = 0;
      this.block = block;
      this.offset = offset;
      this.source = source;
      this.cache = cache;
      this.owner = owner;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composerObj, Object changedObj) {
      Unit result = Unit.INSTANCE;
      int updatedFlags;
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerObj;
            // Bit 1 is set on the stored flags before updateChangedFlags transforms them for the
            // call.
            updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
            BoundsAnimations.animateBounds((ValueProducer)this.block, this.offset, (DataSource)this.source, (AnimatedBoundsState)this.cache, (ActionOptions)this.owner, composer, updatedFlags);
            return result;
         // default covers kind 1, the only other value either constructor assigns.
         default:
            Composer playerComposer = (Composer)composerObj;
            updatedFlags = FlagUtils.updateChangedFlags(this.flags | 1);
            PlayerViews.renderPlayer((Player)this.block, (Modifier)this.source, this.offset, (IndexedNameKey)this.cache, (ActionContext)this.owner, playerComposer, updatedFlags);
            return result;
      }
   }

   public DualCallback(Player player, Modifier modifier, long offset, IndexedNameKey key, ActionContext context, int flags) {
      this.kind = 1;
      this.block = player;
      this.source = modifier;
      this.offset = offset;
      this.cache = key;
      this.owner = context;
      this.flags = flags;
   }
}
