/*
 * Composable content that draws a tap highlight and a hand guide, with positions scaled to the
 * size of the content scope. draw() follows the composer's change-flag protocol: it records
 * whether the scope changed, then draws both elements, or skips to the group end when nothing
 * changed.
 */
package unnamed;

public final class AnimatedOffset implements ComposeContentFunction {
    public final float startOffset;
    public final long transformOrigin;
    public final float scale;
    public final float rotation;
    public final float alpha;
    /**
     * The argument order differs from the field order: scale, rotation and alpha come before
     * transformOrigin.
     */
    public AnimatedOffset(float startOffset, float scale, float rotation, float alpha, long transformOrigin) {
        this.startOffset = startOffset;
        this.transformOrigin = transformOrigin;
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
    }
    @Override
    public final Object draw(Object scope, Object composer, Object changed) {
        ContentScope contentScope = (ContentScope) scope;
        Composer currentComposer = (Composer) composer;
        int changedFlags = ((Integer) changed).intValue();
        // Throws NullPointerException when the scope is null.
        contentScope.getClass();
        if ((changedFlags & 6) == 0) {
            changedFlags |= currentComposer.changed((Object) contentScope) ? 4 : 2;
        }
        if (currentComposer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            // transformOrigin packs two floats: the high 32 bits hold the x fraction and the low
            // 32 bits the y fraction. Packed 0.5 and 0.25 on a 200 by 100 scope put the highlight
            // at (100, 25).
            float width = Float.intBitsToFloat((int) (this.transformOrigin >> 32)) * contentScope.getWidth();
            float height = Float.intBitsToFloat((int) (4294967295L & this.transformOrigin)) * contentScope.getHeight();
            ShowTouchesAnimationKt.TapHighlight(this.startOffset, width, height, null, currentComposer, 0);
            // A scale of 1 gives a hand scale of 0.93, and 0 gives 1.0. The y offset is raised by
            // (1 - scale) times strokeWidth, so a scale of 0.5 lifts the hand by half a stroke.
            float scaledHand = 1.0f - (0.07f * this.scale);
            float handOffsetX = contentScope.getWidth() * this.rotation;
            float handOffsetY = contentScope.getHeight() * this.alpha;
            ShowTouchesAnimationKt.TouchHandGuide(scaledHand, handOffsetX, handOffsetY - ((1.0f - this.scale) * ShowTouchesAnimationKt.strokeWidth), null, currentComposer, 0);
        } else {
            currentComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
