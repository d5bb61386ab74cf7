/*
 * Abstract base for a resettable, copyable sequence of float values addressed by index.
 */
package unnamed;

public abstract class AnimationTrack {
   public abstract AnimationTrack copy();

   public abstract void reset();

   public abstract void setValue(float value, int index);

   public abstract int size();

   public abstract float valueAt(int index);
}
