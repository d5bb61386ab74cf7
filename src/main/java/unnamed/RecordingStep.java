/*
 * Stores the arguments for one AudioSourceIcon call and replays them when invoked, ignoring the
 * changed value it is given and passing flags with bit 0 set through flagsOf instead.
 */
package unnamed;

public final class RecordingStep implements Function2 {
   public final boolean enabled;
   public final int sourceId;
   public final int count;
   public final long timestampNanos;
   public final int flags;

   public RecordingStep(int sourceId, long timestampNanos, boolean enabled, int flags, int count) {
      this.sourceId = sourceId;
      this.timestampNanos = timestampNanos;
      this.enabled = enabled;
      this.flags = flags;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // flags | 1 forces bit 0 on; e.g. flags 4 becomes 5 before flagsOf.
      int $changed = FlagUtils.flagsOf(this.flags | 1);
      RecordingComposables.AudioSourceIcon(this.sourceId, this.timestampNanos, this.enabled, $composer, $changed, this.count);
      return Unit.INSTANCE;
   }
}
