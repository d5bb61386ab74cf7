/*
 * A Callback with two modes, each of which reads a fresh list snapshot from the state's provider
 * on every call. Mode 0 returns the index of the first element equal to the argument, or -1. Any
 * other mode treats the argument as a target index, checks it against the snapshot size and
 * launches a scroll to it in the state's coroutine scope, then returns true.
 */
package unnamed;

public final class ListIndexActions implements Callback {
   public final int mode;
   public final ListIndexState state;

   public ListIndexActions(ListIndexState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      ListIndexState state = this.state;
      switch(mode) {
      case 0:
         // Index of the first element equal to the argument, or -1
         ListSnapshot snapshot = (ListSnapshot)state.snapshotProvider.invoke();
         int size = snapshot.size();
         int index = 0;

         while(true) {
            if(index >= size) {
               index = -1;
               break;
            }

            if(!snapshot.get(index).equals(value)) {
               ++index;
               continue;
            }
            break;
         }

         return index;
      default:
         int target = ((Integer)value).intValue();
         ListSnapshot current = (ListSnapshot)state.snapshotProvider.invoke();
         // The valid targets are 0 up to size - 1, so with a size of 5 a target of 5 or -1 is sent
         // to Diagnostics.fail.
         if(target < 0 || target >= current.size()) {
            Diagnostics.fail(Builders.buildStringBuilderPair(target, "Can't scroll to index ", ", it is out of bounds [0, ").append(current.size()).append(')').toString());
         }

         CoroutineBuilders.launch(state.getCoroutineScope(), null, null, new ScrollToIndexBlock(state, target, null, 1), 3);
         return true;
      }
   }
}
