/*
 * Read-only view of a contiguous range of another list, shifting each index by fromIndex. subList
 * builds a new view on the same underlying list, so views never nest.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ImmutableListBase implements RandomAccess {
  public final int fromIndex;
  public final int size;
  public final ImmutableListBase list;

  public SubList(ImmutableListBase list, int fromIndex, int toIndex) {
    super(0);
    this.list = list;
    this.fromIndex = fromIndex;
    RangeChecks.checkRange(fromIndex, toIndex, list.getSize());
    this.size = toIndex - fromIndex;
  }

  @Override
  public final Object get(int index) {
    if (index < 0 || index >= size) {
      ErrorReporter.report("index: " + index + ", size: " + size);
      return null;
    }
    return list.get(fromIndex + index);
  }

  @Override
  public final int getSize() {
    return size;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    RangeChecks.checkRange(fromIndex, toIndex, size);
    // Example: a view starting at 2 with size 5, asked for subList(1, 3), yields indexes 3 to 5 of
    // the underlying list.
    return new SubList(list, fromIndex + this.fromIndex, toIndex + this.fromIndex);
  }
}
