/*
 * Draws one selectable row: a status icon, a label from a string resource and a chevron, laid out
 * in a width-filling padded row node. checked picks the icon and its tint, bits is the label's
 * string resource id, and expanded turns the chevron one way or the other. When the composer says
 * to skip, nothing is emitted.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class SelectionRowContent implements Function2 {
    public final boolean checked;
    public final int bits;
    public final boolean expanded;

    public SelectionRowContent(int i, boolean z, boolean z2) {
        this.checked = z;
        this.bits = i;
        this.expanded = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Dimens companion = Dimens.companion;
            // The row fills the width, passes 68 and 0 to sizeIn, and is padded symmetrically by
            // 24 and 12.
            Modifier modifierPaddingSymmetric = PaddingModifiers.paddingSymmetric(SizeModifiers.sizeIn(SizeModifiers.fillMaxWidth(companion, 1.0f), 68.0f, 0.0f, 2), 24.0f, 12.0f);
            ColorSet colorSet = LogCache.colors;
            // The row painter is built from a ShapeStyle carrying 16 together with the shared
            // color set.
            PainterState painterStateRememberPainter = Palettes.rememberPainter(new ShapeStyle(16.0f, true, new Logger2(6)), colorSet, composer, 54);
            int iHashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState contentStateL = composer.currentLocalMap();
            Modifier modifierComposedModifier = ModifierMaterializer.composedModifier(composer, modifierPaddingSymmetric);
            Themes.INSTANCE.getClass();
            EmptyContext emptyContext = Keys.emptyContext;
            composer.startReusableNode();
            // Creates or reuses the layout node, then writes the policy, locals, key hash, side
            // effect and modifier in this fixed order.
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.painterKey, composer, painterStateRememberPainter);
            CommonUtils.updateComposerValue(Keys.stateKey, composer, contentStateL);
            Integer numValueOf = Integer.valueOf(iHashCode);
            CommonUtils.updateComposerValue(Keys.hashKey, composer, numValueOf);
            CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
            CommonUtils.updateComposerValue(Keys.modifierKey, composer, modifierComposedModifier);
            boolean z = this.checked;
            IconPainter iconPainter = PainterResources.loadPainter(z ? R.drawable.ic_material_check : R.drawable.ic_material_close, 0, composer);
            Modifier modifierSize = SizeModifiers.size(companion, 27.0f);
            long tint;
            // Checked rows tint the check icon tertiary in dark theme and primary otherwise, while
            // unchecked rows use the palette's icon tint. Each branch opens its own replace group
            // with its own key, and the shared end(false) below closes it.
            if (z) {
                composer.startReplaceGroup(1936081432);
                tint = CoroutineConstants.isDarkTheme(composer) ? ShowTouchesSettings.colorTertiary : ShowTouchesSettings.colorPrimary;
            } else {
                composer.startReplaceGroup(1936083236);
                tint = ((ColorPalette) composer.consume(LocalPalette.instance)).iconTint;
            }
            composer.end(false);
            ThemedTextKt.ThemedTextImpl(iconPainter, null, modifierSize, tint, composer, 440, 0);
            // bits is used as a string resource id.
            String strStringResource = Strings.stringResource(this.bits, composer);
            ScaleElement scaleElement = new ScaleElement(1.0f, true);
            CoroutineScopeImpl coroutineScopeImpl2 = LocalPalette.instance;
            Text.Text(strStringResource, scaleElement, ((ColorPalette) composer.consume(coroutineScopeImpl2)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.consume(Ambient.current)).contentColor, composer, 0, 0, 131064);
            // The chevron is turned -90 degrees when expanded and 90 otherwise, and is tinted with
            // the palette's text color.
            ThemedTextKt.ThemedTextImpl(PainterResources.loadPainter(R.drawable.ic_material_chevron_right, 0, composer), null, SerialDescriptors.rotate(SizeModifiers.size(companion, 24.0f), this.expanded ? -90.0f : 90.0f), ((ColorPalette) composer.consume(coroutineScopeImpl2)).textColor, composer, 56, 0);
            // Closes the row node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
