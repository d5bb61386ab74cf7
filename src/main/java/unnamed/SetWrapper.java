/*
 * A set base class whose kind field switches the mutators between delegating to AbstractSet and
 * throwing UnsupportedOperationException. With kind 1 every mutator throws. Any other kind lets
 * add, addAll, clear and remove through, but removeAll and retainAll work only for kind 0. Element
 * storage, size and iteration come from subclasses, and removeAll is written out here to choose
 * which side to iterate.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SetWrapper extends AbstractSet {
   // 0: mutable set, 1: read-only set
   public final int kind;

   public SetWrapper(int kind) {
      this.kind = kind;
   }

   @Override
   public boolean add(Object element) {
      switch (this.kind) {
         case 1:
            throw new UnsupportedOperationException();
         default:
            return super.add(element);
      }
   }

   @Override
   public boolean addAll(Collection elements) {
      switch (this.kind) {
         case 1:
            throw new UnsupportedOperationException();
         default:
            return super.addAll(elements);
      }
   }

   @Override
   public void clear() {
      switch (this.kind) {
         case 1:
            throw new UnsupportedOperationException();
         default:
            super.clear();
            return;
      }
   }

   @Override
   public boolean remove(Object element) {
      switch (this.kind) {
         case 1:
            throw new UnsupportedOperationException();
         default:
            return super.remove(element);
      }
   }

   @Override
   public boolean removeAll(Collection elements) {
      switch (this.kind) {
         case 0:
            {
               elements.getClass();
               // A wrapped collection is first replaced by its underlying set, so the Set path
               // below can apply to it.
               if (elements instanceof WrappedCollection) {
                  elements = ((WrappedSet) (WrappedCollection) elements).getSet();
               }

               boolean isSet = elements instanceof Set;
               boolean changed = false;
               // If the argument is a Set larger than this one, this set is walked and matches are
               // removed through its iterator. Otherwise each argument element is removed in turn.
               // For example, removing a 1000-element set from a 10-element set costs 10 lookups
               // instead of 1000 removals.
               if (isSet && elements.size() > this.size()) {
                  Iterator iterator = this.iterator();
                  while (iterator.hasNext()) {
                     if (elements.contains(iterator.next())) {
                        iterator.remove();
                        changed = true;
                     }
                  }
               } else {
                  for (Object element : elements) {
                     changed |= this.remove(element);
                  }
               }

               return changed;
            }
         default:
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean retainAll(Collection elements) {
      switch (this.kind) {
         case 0:
            {
               elements.getClass();
               return super.retainAll(elements);
            }
         default:
            throw new UnsupportedOperationException();
      }
   }
}
