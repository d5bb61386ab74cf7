/*
 * Supplies one composable content slot per screenIndex. invoke receives a composer and a boxed
 * change mask and asks the composer whether the group must be recomposed. If so, it emits that
 * slot's icons, texts, images or layout nodes; if not, it skips the group. The index fixed at
 * construction picks one of 29 numbered cases or the default, so a single class backs many small
 * titles, back and close buttons, backgrounds and settings rows. Cases that build layout nodes
 * follow a fixed call order on the composer: open a reusable node, create or reuse it, set policy,
 * state, hash, init and modifier, emit children, then end the group.
 */
package unnamed;

import com.garlerix.screen.record.R;

/**
 * Both invoke arguments arrive as Object and are cast inside each case, so a composer of another
 * type or a mask that is not an Integer throws ClassCastException.
 */
public final class ScreenSlotLambda implements Callback2 {
    /**
     * Selects the branch taken in invoke. The field is final, so a given instance renders the same
     * slot on every call.
     */
    public final int screenIndex;

    public ScreenSlotLambda(int screenIndex) {
        this.screenIndex = screenIndex;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        UiComposer composer;
        int indexLocal;
        Dimens dimens;
        int changedInt;
        UnitValue unit;
        indexLocal = this.screenIndex;
        // dimens is the base argument for the size, padding and materializeModifier calls below.
        // Helpers chain their result onto it, or onto an earlier result.
        dimens = Dimens.INSTANCE;
        unit = UnitValue.INSTANCE;
        // screenIndex 0 to 28 selects a numbered case. Any other value, including a negative one,
        // falls through to default, which shows the trash delete-confirm message.
        switch (indexLocal) {
            case 0:
                composer = (UiComposer) composerObj;
                // The change mask is unboxed. Its lowest bit, and whether its low two bits differ
                // from 2, are passed to needsRecompose. Mask 2 gives (0, false), mask 3 gives (1,
                // true) and mask 0 gives (0, true). Every case repeats this same test.
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    // When needsRecompose returns false, nothing is emitted and the whole group is
                    // skipped.
                    composer.skipCurrentGroup();
                } else {
                    // The back arrow gets the localized back label as its content description.
                    // Cases 17, 24 and 26 emit exactly the same three calls.
                    IconPainter arrowBack = PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer);
                    String strBack = Strings.stringResource(R.string.back, composer);
                    IconComposables.icon(arrowBack, strBack, null, 0L, composer, 8, 12);
                }
                break;
            case 1:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean same = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, same)) {
                    composer.skipCurrentGroup();
                } else {
                    // Only the string and the composer carry real values here; every other
                    // Text.show parameter is null, zero or false. Cases 3, 8, 9, 10, 14, 21, 23,
                    // 25, 27 and default use the same plain-title pattern with a different string
                    // resource.
                    String titleStr = Strings.stringResource(R.string.privacy_consent_title, composer);
                    Text.show(titleStr, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 2:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    IconPainter icClose = PainterResources.painterResource(R.drawable.ic_material_close, 0, composer);
                    String strClose = Strings.stringResource(R.string.recording_completion_preview_close, composer);
                    // Unlike the close icons in cases 4 and 11, this one uses the
                    // completion-preview close label, an explicit size of 20 and a fixed color
                    // produced by ColorUtils.color from the literal.
                    UiModifier size = SizeModifiers.size(dimens, 20.0f);
                    long c2 = ColorUtils.color(4280821800L);
                    IconComposables.icon(icClose, strClose, size, c2, composer, 3464, 0);
                }
                break;
            case 3:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    String title = Strings.stringResource(R.string.recording_permission_guide_title, composer);
                    Text.show(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 4:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    IconPainter icClose2 = PainterResources.painterResource(R.drawable.ic_material_close, 0, composer);
                    String ic2CloseStr = Strings.stringResource(R.string.close, composer);
                    // This close icon uses the generic close label, a size of 22 and a color of
                    // 0L. Case 11 differs by passing no modifier and Tints.NONE.
                    UiModifier size = SizeModifiers.size(dimens, 22.0f);
                    IconComposables.icon(icClose2, ic2CloseStr, size, 0L, composer, 392, 8);
                }
                break;
            case 5:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    IconPainter icPerson = PainterResources.painterResource(R.drawable.ic_material_person, 0, composer);
                    // The person icon has no content description. It is tinted white and padded by
                    // 8 on all sides.
                    long onPrimy = ColorValues.WHITE;
                    IconComposables.icon(icPerson, null, RecordingComposables.paddingAll(dimens, 8.0f), onPrimy, composer, 3512, 0);
                }
                break;
            case 6:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    // The outer column's spec is built with 14.0f and resolved with DEFAULT_ALIGN
                    // before any node is opened, because the resolved spec is written into the
                    // node as its policy.
                    SizeSpec sizeSpec = new SizeSpec(14.0f, true, new ErrorReporter(6));
                    ResolvedSpec resolvedSpec = SpecResolver.resolve(sizeSpec, ConfigKind.DEFAULT_ALIGN, composer, 6);
                    // The composite key hash and the current state are captured before the node is
                    // opened; they are written into the node right after it.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ContentState policy = composer.currentState();
                    UiModifier modifier = ComposeHelpers.materializeModifier(composer, dimens);
                    EmptyContext factory = Keys.EMPTY;
                    // Each startReusableNode must be matched by one endGroup(true) at the end of
                    // the case. While the composer is inserting, a new node is created with the
                    // EMPTY factory; otherwise the node already at this position is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in the order policy, state, hash, init side effect,
                    // modifier. The keys are held in locals so the nested row below can pass the
                    // same ones.
                    SetterKey setPolicy = Keys.SET_POLICY;
                    CommonUtils.updateComposerValue(setPolicy, composer, resolvedSpec);
                    SetterKey setState = Keys.SET_STATE;
                    CommonUtils.updateComposerValue(setState, composer, policy);
                    SetterKey setHash = Keys.SET_HASH;
                    CommonUtils.updateComposerValue(setHash, composer, Integer.valueOf(hashCode));
                    Empty setInit = Keys.SET_INIT;
                    CommonUtils.registerSideEffect(composer, setInit);
                    SetterKey setModifier = Keys.SET_MODIFIER;
                    CommonUtils.updateComposerValue(setModifier, composer, modifier);
                    Strings.prefetch(0, composer);
                    String title = Strings.stringResource(R.string.region_overlay_permission_title, composer);
                    // If rememberedValue returns the EMPTY sentinel, an IndexedCallback(15) is
                    // created and stored. When a stored value is returned instead, it is reused,
                    // so clickable receives the same callback instance across recompositions.
                    Object callbackRemember = composer.rememberedValue();
                    if (callbackRemember == ComposeDefaults.EMPTY) {
                        callbackRemember = new IndexedCallback(15);
                        composer.updateRememberedValue(callbackRemember);
                    }
                    Callback callback = (Callback) callbackRemember;
                    // The title text is made clickable with the remembered callback; false is
                    // passed as the first flag.
                    UiModifier clickModifier = ClickModifiers.clickable(dimens, false, callback);
                    LocalKey appColorsLocals = AppColorsLocals.LocalAppColors;
                    // Colors and theme are looked up with consume just before each text that needs
                    // them, not once for the whole case. The title uses textColor, Color2.PRIMARY
                    // and the theme's titleStyle.
                    AppColors appColors = (AppColors) composer.consume(appColorsLocals);
                    long textColor = appColors.textColor;
                    LocalKey ambient = Ambient.LocalTheme;
                    Object themeObj = composer.consume(ambient);
                    ScreenHost theme = (ScreenHost) themeObj;
                    TypeStyle titleStyle = theme.titleStyle;
                    Text.show(title, clickModifier, textColor, 0L, Color2.PRIMARY, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131000);
                    String description = Strings.stringResource(R.string.region_overlay_permission_description, composer);
                    // The description repeats the lookups but takes secondaryTextColor and
                    // bodyStyle, with no modifier.
                    AppColors appColorsLocal = (AppColors) composer.consume(appColorsLocals);
                    long secondaryTextColor = appColorsLocal.secondaryTextColor;
                    Object themeObj2 = composer.consume(ambient);
                    ScreenHost theme2 = (ScreenHost) themeObj2;
                    TypeStyle bodyStyle = theme2.bodyStyle;
                    Text.show(description, null, secondaryTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // A second spec, built from 8.0f and resolved through rememberRow with
                    // STACKED, becomes the policy of a row nested inside the column.
                    SizeSpec columnSpec = new SizeSpec(8.0f, true, new ErrorReporter(6));
                    RowMeasurePolicy boxPolicy = RowPolicies.rememberRow(columnSpec, ConfigKind.STACKED, composer, 54);
                    // Hash, state and modifier for the inner row are read again, now that the
                    // outer node is open.
                    int layoutHashCode = Long.hashCode(composer.compositeKeyHash);
                    ContentState layoutState = composer.currentState();
                    UiModifier layoutModifier = ComposeHelpers.materializeModifier(composer, dimens);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(setPolicy, composer, boxPolicy);
                    CommonUtils.updateComposerValue(setState, composer, layoutState);
                    // applyLayout receives the hash, the hash key and the init action. These are
                    // the steps the outer node performs with separate updateComposerValue and
                    // registerSideEffect calls.
                    TextHelpers.applyLayout(layoutHashCode, composer, setHash, composer, setInit);
                    CommonUtils.updateComposerValue(setModifier, composer, layoutModifier);
                    // The check icon sits at the row start. It has a top padding of 1, a size of
                    // 18 and the accent color as tint.
                    IconPainter checkIcon = PainterResources.painterResource(R.drawable.ic_material_check, 0, composer);
                    UiModifier checkPadding = RecordingComposables.paddingOfDefault(dimens, 0.0f, 1.0f, 0.0f, 0.0f, 13);
                    UiModifier sz = SizeModifiers.size(checkPadding, 18.0f);
                    AppColors appColorsLocalCheck = (AppColors) composer.consume(appColorsLocals);
                    long accentColor = appColorsLocalCheck.accentColor;
                    IconComposables.icon(checkIcon, null, sz, accentColor, composer, 440, 0);
                    // The required-permission note uses textColor and the theme's captionStyle.
                    String permissionNote = Strings.stringResource(R.string.region_overlay_permission_required_note, composer);
                    AppColors appColorsLocal2 = (AppColors) composer.consume(appColorsLocals);
                    long textColor2 = appColorsLocal2.textColor;
                    Object theme3Obj = composer.consume(ambient);
                    ScreenHost theme3 = (ScreenHost) theme3Obj;
                    TypeStyle captionStyle = theme3.captionStyle;
                    Text.show(permissionNote, null, textColor2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                    // Two endGroup calls close the inner row first, then the outer column,
                    // matching the two startReusableNode calls above.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                break;
            case 7:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    // The box policy comes from Remember.rememberScope, which, unlike the other
                    // layout cases, is called without the composer. It is then written into the
                    // node in the usual setter order.
                    Scope policyContainer = Remember.rememberScope(ConfigKind.SCOPE_DEFAULT, false);
                    int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                    ContentState policy2 = composer.currentState();
                    UiModifier scopeModifier = ComposeHelpers.materializeModifier(composer, dimens);
                    EmptyContext factory2 = Keys.EMPTY;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory2);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_POLICY, composer, policyContainer);
                    CommonUtils.updateComposerValue(Keys.SET_STATE, composer, policy2);
                    CommonUtils.updateComposerValue(Keys.SET_HASH, composer, Integer.valueOf(hashCode2));
                    CommonUtils.registerSideEffect(composer, Keys.SET_INIT);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, scopeModifier);
                    // The crop icon has no content description and a size of 22. One endGroup
                    // closes the single node opened in this case.
                    IconPainter resizeIcon = PainterResources.painterResource(R.drawable.ic_crop_normal, 0, composer);
                    UiModifier sz = SizeModifiers.size(dimens, 22.0f);
                    IconComposables.icon(resizeIcon, null, sz, 0L, composer, 440, 8);
                    composer.endGroup(true);
                }
                break;
            case 8:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue)) {
                    composer.skipCurrentGroup();
                } else {
                    String title2 = Strings.stringResource(R.string.settings_title, composer);
                    Text.show(title2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 9:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue2 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue2)) {
                    composer.skipCurrentGroup();
                } else {
                    String title3 = Strings.stringResource(R.string.settings_storage_external_confirm_title, composer);
                    Text.show(title3, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 10:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue3 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue3)) {
                    composer.skipCurrentGroup();
                } else {
                    String title4 = Strings.stringResource(R.string.settings_storage_external_confirm_message, composer);
                    Text.show(title4, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 11:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    UiModifier closeIcon = null;
                    long muted = Tints.NONE;
                    IconPainter closePainter = PainterResources.painterResource(R.drawable.ic_material_close, 0, composer);
                    String closeDesc = Strings.stringResource(R.string.close, composer);
                    IconComposables.icon(closePainter, closeDesc, closeIcon, muted, composer, 3080, 4);
                }
                break;
            case 12:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    // The row modifier fills the full width (fraction 1.0), then adds symmetric
                    // padding of 12 and 15. materializeModifier receives this chain instead of
                    // plain dimens.
                    UiModifier columnMod = RecordingComposables.paddingSymmetric(SizeModifiers.fillFraction(dimens, 1.0f), 12.0f, 15.0f);
                    VerticalAlignment vertical = ConfigKind.ALIGNMENT;
                    // The row is measured with Layouts.CENTERED and the ALIGNMENT vertical
                    // setting.
                    RowMeasurePolicy rowPolicy = RowPolicies.rememberRow(Layouts.CENTERED, vertical, composer, 48);
                    int hashRow = Long.hashCode(composer.compositeKeyHash);
                    ContentState rowState = composer.currentState();
                    UiModifier rowModifier = ComposeHelpers.materializeModifier(composer, columnMod);
                    EmptyContext factory3 = Keys.EMPTY;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory3);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_POLICY, composer, rowPolicy);
                    CommonUtils.updateComposerValue(Keys.SET_STATE, composer, rowState);
                    Integer rowHashBoxed = Integer.valueOf(hashRow);
                    CommonUtils.updateComposerValue(Keys.SET_HASH, composer, rowHashBoxed);
                    CommonUtils.registerSideEffect(composer, Keys.SET_INIT);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, rowModifier);
                    // The watermark image comes first. It has symmetric padding of 5 and 0 and a
                    // size of 21.
                    IconPainter watermarkPainter = PainterResources.painterResource(R.drawable.ic_watermark, 0, composer);
                    UiModifier watermarkPadding = RecordingComposables.paddingSymmetricDefault(dimens, 5.0f, 0.0f, 2);
                    UiModifier watermarkSize = SizeModifiers.size(watermarkPadding, 21.0f);
                    ImageComposables.image(watermarkPainter, null, watermarkSize, null, null, 0.0f, composer, 440, 120);
                    String watermarkTitle = Strings.stringResource(R.string.watermark_title, composer);
                    LocalKey appColorsRow = AppColorsLocals.LocalAppColors;
                    AppColors rowAppColors = (AppColors) composer.consume(appColorsRow);
                    long rowTextColor = rowAppColors.textColor;
                    // The title passes an explicit font size of 14 as its fourth argument, where
                    // the plain titles pass 0L.
                    long fontSize = TextUnits.toTextUnit(14);
                    UiModifier rowPadding = RecordingComposables.paddingOfDefault(dimens, 14.0f, 0.0f, 0.0f, 0.0f, 14);
                    // then appends the scale element after the 14-unit start padding, so the
                    // title's modifier is padding followed by ScaleElement(1.0f, true).
                    ScaleElement scale = new ScaleElement(1.0f, true);
                    UiModifier weighted = rowPadding.then(scale);
                    Text.show(watermarkTitle, weighted, rowTextColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    IconPainter chevronPainter = PainterResources.painterResource(R.drawable.ic_material_chevron_right, 0, composer);
                    // The trailing chevron is tinted with secondaryTextColor. It gets an end
                    // padding of 13 and a size of 21.
                    long indicatorColor = ((AppColors) composer.consume(appColorsRow)).secondaryTextColor;
                    UiModifier chevronPadding = RecordingComposables.paddingOfDefault(dimens, 0.0f, 0.0f, 13.0f, 0.0f, 11);
                    UiModifier chevronSize = SizeModifiers.size(chevronPadding, 21.0f);
                    IconComposables.icon(chevronPainter, null, chevronSize, indicatorColor, composer, 440, 0);
                    // A single endGroup closes the row opened above.
                    composer.endGroup(true);
                }
                break;
            case 13:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue4 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue4)) {
                    composer.skipCurrentGroup();
                } else {
                    // Only a background is rendered here, with DEFAULT_THEME. Case 15 passes
                    // ScreenThemes.SECONDARY instead. Case 28 passes 222, ThemePresets.DEFAULT and
                    // a FixedInsets(0) as the last argument.
                    ScreenBackground.render(0.0f, 6, 254, ComposeHelpers.DEFAULT_THEME, null, null, composer, null, null, null);
                }
                break;
            case 14:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue5 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue5)) {
                    composer.skipCurrentGroup();
                } else {
                    String title5 = Strings.stringResource(R.string.settings_title, composer);
                    Text.show(title5, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 15:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue6 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue6)) {
                    composer.skipCurrentGroup();
                } else {
                    ScreenBackground.render(0.0f, 6, 254, ScreenThemes.SECONDARY, null, null, composer, null, null, null);
                }
                break;
            case 16:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue7 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue7)) {
                    composer.skipCurrentGroup();
                } else {
                    String title6 = Strings.stringResource(R.string.settings_show_touches, composer);
                    // Unlike the plain titles, this one passes Color2.PRIMARY in the fifth
                    // position, together with different trailing integers.
                    Text.show(title6, null, 0L, 0L, Color2.PRIMARY, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                }
                break;
            case 17:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    IconPainter arrowPainter = PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer);
                    String arrowDesc = Strings.stringResource(R.string.back, composer);
                    IconComposables.icon(arrowPainter, arrowDesc, null, 0L, composer, 8, 12);
                }
                break;
            case 18:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    // Delegates the whole slot to ShowTouchesSettings, passing 0 and the composer.
                    // Case 19 does the same with findInstructionsSection.
                    ShowTouchesSettings.cannotFindInstructionsSection(0, composer);
                }
                break;
            case 19:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    ShowTouchesSettings.findInstructionsSection(0, composer);
                }
                break;
            case 20:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    // The column gets symmetric padding of 18 and 16 and is measured with
                    // Layouts.FAST_SPEC, resolved with a flag of 0 rather than 6.
                    UiModifier column = RecordingComposables.paddingSymmetric(dimens, 18.0f, 16.0f);
                    ResolvedSpec fastSpec = SpecResolver.resolve(Layouts.FAST_SPEC, ConfigKind.DEFAULT_ALIGN, composer, 0);
                    int colHash = Long.hashCode(composer.compositeKeyHash);
                    ContentState colState = composer.currentState();
                    UiModifier colModifier = ComposeHelpers.materializeModifier(composer, column);
                    EmptyContext factoryCol = Keys.EMPTY;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factoryCol);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_POLICY, composer, fastSpec);
                    CommonUtils.updateComposerValue(Keys.SET_STATE, composer, colState);
                    Integer colHashBoxed = Integer.valueOf(colHash);
                    CommonUtils.updateComposerValue(Keys.SET_HASH, composer, colHashBoxed);
                    CommonUtils.registerSideEffect(composer, Keys.SET_INIT);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, colModifier);
                    String folderPath = Strings.stringResource(R.string.show_touches_developer_options_path_title, composer);
                    LocalKey appColorsCol = AppColorsLocals.LocalAppColors;
                    AppColors colAppColors = (AppColors) composer.consume(appColorsCol);
                    long textColor = colAppColors.textColor;
                    LocalKey colAmbient = Ambient.LocalTheme;
                    Object colThemeObj = composer.consume(colAmbient);
                    ScreenHost colTheme = (ScreenHost) colThemeObj;
                    TypeStyle labelStyle = colTheme.labelStyle;
                    // The path title is drawn with textColor and the theme's labelStyle.
                    Text.show(folderPath, null, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                    String pathValue = Strings.stringResource(R.string.show_touches_developer_options_path_default, composer);
                    UiModifier pathPadding = RecordingComposables.paddingOfDefault(dimens, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                    long textColor2 = ((AppColors) composer.consume(appColorsCol)).textColor;
                    Object colThemeObj2 = composer.consume(colAmbient);
                    ScreenHost colTheme2 = (ScreenHost) colThemeObj2;
                    TypeStyle labelStyle2 = colTheme2.labelStyle;
                    // The default path value sits below the title with a top padding of 4. It
                    // passes Color2.SECONDARY, where the case-6 title passes Color2.PRIMARY.
                    Text.show(pathValue, pathPadding, textColor2, 0L, Color2.SECONDARY, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle2, composer, 1572912, 0, 131000);
                    composer.endGroup(true);
                }
                break;
            case 21:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue8 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue8)) {
                    composer.skipCurrentGroup();
                } else {
                    String permTitle = Strings.stringResource(R.string.standard_recording_overlay_permission_title, composer);
                    Text.show(permTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 22:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    // The column spec is built from 12.0f. The description text and the guide
                    // image are its two children.
                    SizeSpec permSpec = new SizeSpec(12.0f, true, new ErrorReporter(6));
                    ResolvedSpec resolvedSpec = SpecResolver.resolve(permSpec, ConfigKind.DEFAULT_ALIGN, composer, 6);
                    int colHash = Long.hashCode(composer.compositeKeyHash);
                    ContentState colState = composer.currentState();
                    UiModifier col = ComposeHelpers.materializeModifier(composer, dimens);
                    EmptyContext factory = Keys.EMPTY;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_POLICY, composer, resolvedSpec);
                    CommonUtils.updateComposerValue(Keys.SET_STATE, composer, colState);
                    Integer hashCodeBoxed = Integer.valueOf(colHash);
                    CommonUtils.updateComposerValue(Keys.SET_HASH, composer, hashCodeBoxed);
                    CommonUtils.registerSideEffect(composer, Keys.SET_INIT);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, col);
                    String permDesc = Strings.stringResource(R.string.standard_recording_overlay_permission_description, composer);
                    Text.show(permDesc, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    IconPainter imagePainter = PainterResources.painterResource(R.drawable.img_float_permission_guide, 0, composer);
                    // The guide image fills the full width, is given a size range of 0 to 190
                    // through sizeRange, and gets symmetric padding of 8 and 0. It is drawn with
                    // Overlays.TRANSPARENT and no content description.
                    UiModifier imageModifier = SizeModifiers.fillFraction(dimens, 1.0f);
                    UiModifier imageWithSizeRange = SizeModifiers.sizeRange(imageModifier, 0.0f, 190.0f, 1);
                    UiModifier imageWithPadding = RecordingComposables.paddingSymmetricDefault(imageWithSizeRange, 8.0f, 0.0f, 2);
                    ImageComposables.image(imagePainter, null, imageWithPadding, null, Overlays.TRANSPARENT, 0.0f, composer, 25016, 104);
                    // One endGroup closes the column opened for this case.
                    composer.endGroup(true);
                }
                break;
            case 23:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue9 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue9)) {
                    composer.skipCurrentGroup();
                } else {
                    String title7 = Strings.stringResource(R.string.system_access_title, composer);
                    Text.show(title7, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 24:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    IconPainter timedIcon2 = PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer);
                    String timedDesc2 = Strings.stringResource(R.string.back, composer);
                    IconComposables.icon(timedIcon2, timedDesc2, null, 0L, composer, 8, 12);
                }
                break;
            case 25:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue10 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue10)) {
                    composer.skipCurrentGroup();
                } else {
                    String durTitle = Strings.stringResource(R.string.timed_recording_duration_dialog_title, composer);
                    Text.show(durTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 26:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    IconPainter topIcon = PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer);
                    String topDesc = Strings.stringResource(R.string.back, composer);
                    IconComposables.icon(topIcon, topDesc, null, 0L, composer, 8, 12);
                }
                break;
            case 27:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue11 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue11)) {
                    composer.skipCurrentGroup();
                } else {
                    String title8 = Strings.stringResource(R.string.tools_title, composer);
                    Text.show(title8, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
            case 28:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                if (!composer.needsRecompose(changedInt & 1, (changedInt & 3) != 2)) {
                    composer.skipCurrentGroup();
                } else {
                    ScreenBackground.render(0.0f, 6, 222, ThemePresets.DEFAULT, null, null, composer, null, null, new FixedInsets(0));
                }
                break;
            default:
                composer = (UiComposer) composerObj;
                changedInt = ((Integer) changedObj).intValue();
                boolean sameTrue12 = (changedInt & 3) != 2;
                if (!composer.needsRecompose(changedInt & 1, sameTrue12)) {
                    composer.skipCurrentGroup();
                } else {
                    String deleteConfirm = Strings.stringResource(R.string.trash_delete_confirm_message, composer);
                    Text.show(deleteConfirm, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                }
                break;
        }
        // Every branch, including skipped groups, returns the same unit instance.
        return unit;
    }
}
