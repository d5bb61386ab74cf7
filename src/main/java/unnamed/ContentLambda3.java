/*
 * Composable callback that, when invoked with a Composer, calls VideoPlayerUi.SpeedSelector again
 * with the speed and the two callbacks captured at construction.
 */
package unnamed;

public final class ContentLambda3 implements Function2 {
   public final float $speed;
   public final Callback $onSpeedChange;
   public final ValueProducer $onBrakingModeChange;

   public ContentLambda3(float speed, Callback onSpeedChange, ValueProducer onBrakingModeChange, int changed) {
      this.$speed = speed;
      this.$onSpeedChange = onSpeedChange;
      this.$onBrakingModeChange = onBrakingModeChange;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      Composer composer = (Composer)composerObj;
      ((Integer)changedObj).intValue();
      // The constructor's changed argument is not kept, so the flags always come from
      // updateChangedFlags(1); the incoming Integer is unboxed but not used.
      int flags = FlagUtils.updateChangedFlags(1);
      VideoPlayerUi.SpeedSelector(this.$speed, this.$onSpeedChange, this.$onBrakingModeChange, composer, flags);
      return Unit.INSTANCE;
   }
}
