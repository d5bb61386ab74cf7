/*
 * Draws one of two small composable blocks chosen by kind, using the stored long differently in
 * each. Kind 0 renders a status card tinted with it. Any other kind formats it as a duration for a
 * trash retention tip. Both branches run only when the changed flags call for it, and otherwise
 * skip the group.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class TintedGuideContent implements Function2 {

    public final int kind;
    public final long tint;

    public TintedGuideContent(long tint, int kind) {
        this.kind = kind;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // Runs unless bits 0–1 equal 2, which is the case where nothing changed and
                // skipping is allowed.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    long j = this.tint;
                    // The outer container is padded by 18 and 16 around the card content.
                    Modifier paddingSymmetric = RecordingComposables.paddingSymmetric(Dimens.EMPTY, 18.0f, 16.0f);
                    IconStyle iconStyle = new IconStyle(14.0f, true, new ColorPalette(6));
                    IconSets iconSets = IconSets.FILLED;
                    VectorIcon vectorIcon = IconFactory.createIcon(iconStyle, iconSets, composer, 54);
                    int hashCode = Long.hashCode(composer.compositionId);
                    ContentState currentContentState = composer.currentContentState();
                    Modifier materialize = ModifierMaterializer.materialize(composer, paddingSymmetric);
                    Themes.defaults.getClass();
                    EmptyContext emptyContext = Keys.CONSTRUCTOR;
                    // A node is created on first insertion and reused afterwards. The values set
                    // after this call are written into that node, so they must follow startNode.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_ICON, composer, vectorIcon);
                    CommonUtils.updateComposerValue(Keys.SET_CONTENT, composer, currentContentState);
                    Empty setHash = Keys.SET_HASH;
                    CommonUtils.updateComposerValue(setHash, composer, Integer.valueOf(hashCode));
                    NodeHook setEmpty = Keys.SET_EMPTY;
                    CommonUtils.registerSideEffect(composer, setEmpty);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialize);
                    // The surface background is the tint at 0.12 alpha, with the full tint passed
                    // alongside it.
                    long blendAlpha = ColorMath.blendAlpha(0.12f, j);
                    SurfaceKt.Surface(null, Palette.DEFAULT, blendAlpha, j, 0.0f, 0.0f, null, Action.TINT, composer, 12582912, 113);
                    IconResult createIcon = IconHelper.createIcon(new IconStyle(3.0f, true, new ColorPalette(6)), IconSets.OUTLINED, composer, 6);
                    int hashCode2 = Long.hashCode(composer.compositionId);
                    ContentState currentContentState2 = composer.currentContentState();
                    Modifier materialize2 = ModifierMaterializer.materialize(composer, Dimens.EMPTY);
                    // A second node, nested inside the first, holds the icon and the title and
                    // message texts.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_ICON, composer, createIcon);
                    CommonUtils.updateComposerValue(Keys.SET_CONTENT, composer, currentContentState2);
                    // Applies the hash and the side-effect hook to the inner node in one call,
                    // where the outer node set them separately.
                    TextHelpers.applyLayout(hashCode2, composer, setHash, composer, setEmpty);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialize2);
                    String string = Strings.getString(R.string.background_activity_guide_status_title, composer);
                    LocalKey screenHostKey = Ambient.SCREEN_HOST;
                    TextStyle textStyle = ((ScreenHost) composer.consume(screenHostKey)).titleStyle;
                    Text.drawText(string, null, 0L, 0L, Color2.TEXT_PRIMARY, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006);
                    Text.drawText(Strings.getString(R.string.background_activity_guide_status_message, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.consume(screenHostKey)).bodyStyle, composer, 0, 0, 131070);
                    // The two endGroup(true) calls close the inner node and then the outer one, in
                    // reverse of the order they were opened.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // In this branch the tint field holds a duration, which is formatted and
                    // inserted as the only argument of the retention tip string.
                    String formatDuration = TrashContent.formatDuration(this.tint, composer2);
                    Object[] objArr = {formatDuration};
                    String stringWithArgs = Strings.getStringWithArgs(R.string.trash_retention_tip, objArr, composer2);
                    // The text takes a weight of 1 in its parent and is padded by 10 and 6.
                    Modifier weight = SizeModifiers.weight(Dimens.EMPTY, 1.0f);
                    Modifier paddingSymmetric2 = RecordingComposables.paddingSymmetric(weight, 10.0f, 6.0f);
                    TextStyle textStyle2 = ((ScreenHost) composer2.consume(Ambient.SCREEN_HOST)).bodyStyle;
                    Text.drawText(stringWithArgs, paddingSymmetric2, ((ColorScheme) composer2.consume(ColorSchemes.LOCAL_COLORS)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer2, 48, 0, 131064);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
