/*
 * Groups per-item animation state. pressed and tag can be changed freely. The constructor seeds an
 * IntStateHolder with index, a FloatStateHolder with offset, and a SpringAnimator with index, 30
 * and 100.
 */
package unnamed;

public final class AnimatedValueHolder {
   public boolean pressed;
   public Object tag;
   public final AnimationListener listener;
   public final IntStateHolder sizeAnimator;
   public final FloatStateHolder floatAnimator;
   public final SpringAnimator spring;

   public AnimatedValueHolder(int index, float offset, AnimationListener listener) {
      this.listener = listener;
      this.sizeAnimator = new IntStateHolder(index);
      this.floatAnimator = new FloatStateHolder(offset);
      this.spring = new SpringAnimator(index, 30, 100);
   }
}
