/*
 * Painter that draws a VectorComponent with the stored alpha and color filter, and mirrors it in
 * right-to-left layouts when autoMirror is on. Size, autoMirror and an invalidate tick are kept in
 * state holders. The component's onChanged is wired to an ObserverAction on this painter at
 * construction.
 */
package unnamed;

public final class VectorPainterAdapter extends Painter {
  public final MutableStateHolder autoMirror;
  public LayoutBlock painter;
  public final MutableStateHolder invalidateTick;
  public final MutableStateHolder size;
  public final VectorComponent vectorComponent;
  public float alpha;

  public VectorPainterAdapter(VectorGroup root) {
    VectorComponent vectorComponent = new VectorComponent(root);
    vectorComponent.onChanged = new ObserverAction(16, this);
    this.vectorComponent = vectorComponent;
    // Size starts as PackedSize 0, so getIntrinsicSize returns 0 until the holder is updated.
    this.size = Assertions.stateOf(new PackedSize(0L));
    this.autoMirror = Assertions.stateOf(Boolean.FALSE);
    this.invalidateTick =
        new MutableStateHolder(
            Unit.INSTANCE,
            EqualityPolicies.Structural);
    this.alpha = 1.0F;
  }

  @Override
  public final void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  @Override
  public final void setColorFilter(LayoutBlock colorFilter) {
    // A filter set here overrides the component's own. Null falls back to the component's state at
    // draw time.
    this.painter = colorFilter;
  }

  @Override
  public final long getIntrinsicSize() {
    return ((PackedSize) this.size.getValue()).packedValue;
  }

  @Override
  public final void onDraw(DrawHelper drawScope) {
    LayoutBlock colorFilter = this.painter;
    VectorComponent vectorComponent = this.vectorComponent;
    if (colorFilter == null) {
      colorFilter = (LayoutBlock) vectorComponent.state.getValue();
    }
    if (((Boolean) this.autoMirror.getValue()).booleanValue()
        && drawScope.getLayoutDirection() == LayoutDirection.Rtl) {
      long drawCenter = drawScope.getCenter();
      CacheResolver drawContext = drawScope.getDrawContext();
      long previousSize = drawContext.getSize();
      // The canvas is saved before the flip, and restoreCanvas runs in finally with the pre-flip
      // size, so the mirror transform does not outlive a failing draw.
      drawContext.getCanvas().save();
      try {
        // Mirror horizontally around the center for right-to-left layouts.
        ((TaggedValueHolder) drawContext.transform)
            .transformAt(-1.0f, 1.0f, drawCenter);
        vectorComponent.draw(drawScope, this.alpha, colorFilter);
      } finally {
        MessageBuilder.restoreCanvas(drawContext, previousSize);
      }
    } else {
      vectorComponent.draw(drawScope, this.alpha, colorFilter);
    }
    this.invalidateTick.getValue();
  }
}
