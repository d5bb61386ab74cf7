/*
 * Draws a badge: a localized label in small text on a rounded gradient background with padding,
 * and a localized description attached through semantics. The function follows the restart-group
 * protocol. It works out whether its modifier changed, skips drawing when the composer allows, and
 * registers a restarter so the same call can be repeated later.
 */
package unnamed;

import com.garlerix.screen.record.R;

public abstract class PremiumBadge {
    // Offsets are packed with x in the high and y in the low 32 bits: from (0, 0) to (+infinity, 0).
    public static final LinearGradientBrush gradient = new LinearGradientBrush(
            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
            (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
            Action.listOfVarargs(new ColorValue[]{new ColorValue(BundleDecoder.toColor(4294871358L)), new ColorValue(BundleDecoder.toColor(4293548377L))}));

    public static final void PremiumBadge(UiModifier modifier, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(929999612);
        // Bit 0 of defaults means the caller omitted the modifier. Then the modifier's change bits
        // are forced to 6; otherwise, when unknown, they are set to 4 if changed and 2 if
        // unchanged.
        int useDefaultModifier = defaults & 1;
        int dirty;
        UiModifier current = modifier;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // For example, changed=0 with an unchanged modifier gives dirty=2. Then (dirty & 3) != 2
        // is false, and the composer may skip the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (useDefaultModifier != 0) {
                // The default is applied only when the body runs, so the restarter otherwise
                // receives the modifier as passed.
                current = Dimens.empty;
            }
            String description = StringResources.stringResource(R.string.premium_badge_description, composer);
            String label = StringResources.stringResource(R.string.recording_limit_dialog_pro_badge, composer);
            boolean descriptionChanged = composer.changed(description);
            Object remembered = composer.rememberedValue();
            // The semantics callback is rebuilt only when the description text changed or nothing
            // was remembered yet; otherwise the stored one is reused.
            if (descriptionChanged || remembered == ComposerEmpties.EMPTY) {
                remembered = new TextActionLambda(description, 15);
                composer.updateRememberedValue(remembered);
            }
            Text.render(label, RecordingComposables.paddingSymmetric(Backgrounds.background(Semantics.semantics(current, false, (Callback) remembered), gradient, CornerShapes.rounded(10.0f), 4), 5.0f, 1.0f), ColorValue.CONTENT, UiUtils.packIntAsSp(10), Color2.medium, null, 0L, null, null, UiUtils.packIntAsSp(12), 0, false, 0, 0, null, composer, 1597824, 48, 260008);
        } else {
            composer.skipToGroupEnd();
        }
        SessionHandle handle = composer.endRestartGroup();
        if (handle != null) {
            // The restarter captures the modifier and both flag words, so a later redraw repeats
            // this call with the same inputs.
            handle.sink = new PremiumBadgeRestarter(current, changed, defaults);
        }
    }
}
