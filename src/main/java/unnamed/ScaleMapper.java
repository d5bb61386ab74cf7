/*
 * Clamps a double and maps it through a ScaleState. Kind 0 passes the input through
 * MathUtils.clampValue with minValue and maxValue, then applies forwardMapper. Any other kind
 * applies inverseMapper first and clamps its output instead.
 */
package unnamed;

public final class ScaleMapper extends Lambda implements Callback {
   public final int kind;
   public final ScaleState state;

   public ScaleMapper(ScaleState state, int kind) {
      super(1);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      ScaleState state = this.state;
      double value = ((Number)arg).doubleValue();
      switch (this.kind) {
         case 0:
            return state.forwardMapper.map(MathUtils.clampValue(value, state.minValue, state.maxValue));
         default:
            return MathUtils.clampValue(state.inverseMapper.map(value), state.minValue, state.maxValue);
      }
   }
}
