/*
 * Chainable element that can fold and test; then returns this unchanged when other is
 * Dimens.Empty, and otherwise returns a CombinedModifier with this first.
 */
package unnamed;

public interface Modifier {
   Object foldIn(Function2 operation, Object initial);

   boolean test(Callback predicate);

   default Modifier then(Modifier other) {
      if (other == Dimens.Empty) {
         return this;
      } else {
         return new CombinedModifier(this, other);
      }
   }
}
