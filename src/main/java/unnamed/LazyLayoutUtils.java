/*
 * Keeps a default sizing and an all-zero lazy layout spec built once at class load, plus helpers
 * that compute a scroll offset for an item index and remember a lazy list state across
 * compositions.
 */
package unnamed;

public abstract class LazyLayoutUtils {
   public static final ConstantScale DefaultSizing = new ConstantScale(0);
   public static final LazyLayoutSpec DefaultLayoutSpec;

   static {
      ScrollDefaults scrollDefaults = ScrollDefaults.NONE;
      PrefetchState prefetchState = new PrefetchState(2);
      CoroutineScope scope = StreamUtilsKt.createScope(EmptyContext.INSTANCE);
      long constraints = ConstraintUtils.fromBounds(0, 0, 0, 0, 15);
      DefaultLayoutSpec = new LazyLayoutSpec(0, 0, 0, 0, 0, 0, scrollDefaults, prefetchState, scope, DefaultSizing, constraints);
   }

   /**
    * Index 5, spacing 8, size 100, no padding and a viewport of 300 give 540 - 100 - 300 = 140;
    * the clamp term is 0 for a non-negative viewport, and results below 0 become 0.
    */
   public static final long computeScrollOffset(LazyLayoutSpec spec, int index) {
      int itemSize = spec.itemSize;
      long offset = (long)index * (spec.spacing + itemSize) + -spec.startPadding + spec.endPadding - itemSize;
      int viewportSize = (int)(spec.orientation == Orientation.Horizontal ? spec.packedSize() >> 32 : spec.packedSize() & 0xffffffffL);
      long adjusted = offset - (viewportSize - MathUtils.clamp(0, 0, viewportSize));
      if (adjusted < 0L) {
         return 0L;
      }

      return adjusted;
   }

   public static final LazyListState rememberLazyState(int firstIndex, ValueProducer producer, Composer composer, int defaultMask) {
      // Bit 1 of defaultMask means firstIndex was omitted, so it becomes 0.
      if ((defaultMask & 1) != 0) {
         firstIndex = 0;
      }

      Object[] inputs = new Object[0];
      StateKey saver = LazyListState.DEFAULT_KEY;
      boolean changed = composer.changedInt(firstIndex) | composer.changedFloat(0.0F) | composer.changedRef(producer);
      Object remembered = composer.rememberedValue();
      if (changed || remembered == ComposeDefaults.EMPTY) {
         remembered = new LazyStateInitializer(firstIndex, producer);
         composer.updateRememberedValue(remembered);
      }

      LazyListState state = (LazyListState)MathUtils.rememberValue(inputs, saver, (ValueProducer)remembered, composer, 0);
      // The producer is pushed into the state on every call, while the initializer is replaced
      // only when the index or producer changes.
      state.stateHolder.setValue(producer);
      return state;
   }
}
