/*
 * Holds the arguments of one surface render call and replays them through SurfaceContent.render
 * when it is invoked with a composer, then returns the unit value. The stored fields are set once
 * in the constructor and are passed in the same order to every replay.
 */
package unnamed;

public final class ModifiedContentLambda implements BiCallback {
  public final SurfaceSpec modifier;

  public final Callback content;

  public final ModifierChain alignment;

  public final boolean enabled;

  public final SurfaceSpec border;

  public final ValueProducer onClick;

  public final TenValues interactionSource;

  public final long color;

  public final float elevation;

  public final float borderWidth;

  public ModifiedContentLambda(SurfaceSpec modifier, Callback content, ModifierChain alignment, boolean enabled, SurfaceSpec border, ValueProducer onClick, TenValues interactionSource, long color, float elevation, float borderWidth, int defaultMask) {
    this.modifier = modifier;
    this.content = content;
    this.alignment = alignment;
    this.enabled = enabled;
    this.border = border;
    this.onClick = onClick;
    this.interactionSource = interactionSource;
    this.color = color;
    this.elevation = elevation;
    this.borderWidth = borderWidth;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    // The first argument must be a UiComposer and the second an Integer; any other type throws
    // ClassCastException here.
    UiComposer composer = (UiComposer) composerArg;
    ((Integer) changedArg).intValue();
    int updatedFlags = FlagUtils.updateChangedFlags(1);
    SurfaceContent.render(modifier, content, alignment, enabled, border, onClick, interactionSource, color, elevation, borderWidth, composer, updatedFlags);
    return UnitValue.INSTANCE;
  }
}
