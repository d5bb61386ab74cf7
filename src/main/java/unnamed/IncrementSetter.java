/*
 * Sets the state to the captured value plus one, so repeated calls write the same number rather
 * than counting up.
 */
package unnamed;

public final class IncrementSetter implements ValueProducer {
   public final int value;
   public final MutableState state;

   public IncrementSetter(int value, MutableState state) {
      this.value = value;
      this.state = state;
   }

   @Override
   public Object invoke() {
      int current = this.value;
      MutableState state = this.state;
      state.setValue(current + 1);
      return Unit.INSTANCE;
   }
}
