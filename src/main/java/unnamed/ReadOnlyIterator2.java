/*
 * Base iterator whose remove always throws UnsupportedOperationException, so subclasses can only
 * be read.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator2 implements Iterator {
   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
