/*
 * Packs several small composable bodies into one two-argument function, choosing the body by kind
 * and handing it a long value and a content object. Kind 0 lays out a Box, sized from the packed
 * long unless that value marks the size as unspecified. Kind 1 renders a content item, and kind 2
 * wraps a nested function. Any other kind shows a row with the count of selected items and, when
 * the list is non-empty, a formatted duration. Every invoke returns Unit.INSTANCE.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class ComposeLambdaHolder implements Function2 {
    public final int kind;
    public final long color;
    public final Object content;

    /**
     * The int argument is ignored: this overload always builds kind 2, and its long is later
     * passed to wrapContent.
     */
    public ComposeLambdaHolder(long j, Function2 function2, int i) {
        this.kind = 2;
        this.color = j;
        this.content = function2;
    }

    /**
     * In this general form the caller supplies the kind, so the content object must have the type
     * that kind's branch casts it to.
     */
    public ComposeLambdaHolder(long j, Object obj, int i) {
        this.kind = i;
        this.color = j;
        this.content = obj;
    }

    /**
     * Always builds kind 1, and the trailing int is not stored.
     */
    public ComposeLambdaHolder(ContentItem contentItem, long j, int i) {
        this.kind = 1;
        this.content = contentItem;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        long j = this.color;
        int i3 = this.kind;
        Object obj3 = this.content;
        switch (i3) {
            case 0:
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the changed flags, and whether bits 0 and 1 differ from 2, are passed
                // to decide between composing and skipping. For example, a value of 2 passes 0 and
                // false, while a value of 3 passes 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Both packed halves NaN: the size is unspecified.
                    if (j != 9205357640488583168L) {
                        // On the sized path, heightOf(j) and widthOf(j) are passed to sized() in
                        // that order, and the Box sits inside a layout node built from the
                        // centered box policy.
                        composer.startReplaceGroup(-1244013944);
                        Modifier modifierSized = SizeModifiers.sized(modifier, PackedDpSize.heightOf(j), PackedDpSize.widthOf(j), 0.0f, 0.0f, 12);
                        BoxPolicy boxPolicy = Remember.rememberBox(LogCache.centerAlignment, false);
                        int iHashCode = Long.hashCode(composer.compoundKeyHash);
                        ContentState contentStateL = composer.currentLocalMap();
                        Modifier modifierComposedModifier = ModifierMaterializer.composedModifier(composer, modifierSized);
                        Themes.INSTANCE.getClass();
                        EmptyContext emptyContext = Keys.emptyContext;
                        // The node is created when the composer is inserting and reused otherwise.
                        // The policy, local map, compound-key hash, side effect and materialized
                        // modifier are then written into it in this fixed order.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(emptyContext);
                        } else {
                            composer.useNode();
                        }
                        CommonUtils.updateComposerValue(Keys.painterKey, composer, boxPolicy);
                        CommonUtils.updateComposerValue(Keys.stateKey, composer, contentStateL);
                        Integer numValueOf = Integer.valueOf(iHashCode);
                        CommonUtils.updateComposerValue(Keys.hashKey, composer, numValueOf);
                        CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
                        CommonUtils.updateComposerValue(Keys.modifierKey, composer, modifierComposedModifier);
                        BoxLayout.Box(null, composer, 0, 1);
                        // end(true) closes the layout node and end(false) the replace group. Every
                        // group start needs its matching end, and the two branches use different
                        // group keys.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // When the size is unspecified, the caller's modifier goes straight to Box
                        // with no wrapping node.
                        composer.startReplaceGroup(-1243644858);
                        BoxLayout.Box(modifier, composer, 0, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ContentItem contentItem = (ContentItem) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 1 and 2 pass a fixed changed value of 1 through updateChangedFlags instead
                // of the incoming int, which is only type-checked.
                ImportContent.renderItem(contentItem, j, composer3, FlagUtils.updateChangedFlags(1));
                break;
            case 2:
                Function2 function2 = (Function2) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CoroutineUtils.wrapContent(j, function2, composer4, FlagUtils.updateChangedFlags(1));
                break;
            default:
                // The default branch reads the content as an observable list value, reading it
                // twice: once for the count and once for the emptiness test.
                ObservableValue observableValue = (MutableValue) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The row fills the full width and is padded symmetrically with 16 and 12.
                    Modifier modifierPaddingSymmetric = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(Dimens.companion, 1.0f), 16.0f, 12.0f);
                    PainterState painterState = Palettes.rememberPainter(Arrangements.standard, LogCache.rowAlignment, composer2, 6);
                    int iHashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    ContentState contentStateL2 = composer2.currentLocalMap();
                    Modifier modifierComposedModifier2 = ModifierMaterializer.composedModifier(composer2, modifierPaddingSymmetric);
                    Themes.INSTANCE.getClass();
                    EmptyContext emptyContext2 = Keys.emptyContext;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(emptyContext2);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.painterKey, composer2, painterState);
                    CommonUtils.updateComposerValue(Keys.stateKey, composer2, contentStateL2);
                    Integer numValueOf2 = Integer.valueOf(iHashCode2);
                    CommonUtils.updateComposerValue(Keys.hashKey, composer2, numValueOf2);
                    CommonUtils.registerSideEffect(composer2, Keys.sideEffectKey);
                    CommonUtils.updateComposerValue(Keys.modifierKey, composer2, modifierComposedModifier2);
                    Text.Text(Strings.formatString(R.string.video_merge_selected_count, new Object[]{Integer.valueOf(((List) observableValue.getValue()).size())}, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, Palette.contentColor, composer2, 0, 0, 131070);
                    // The duration line, formatted from the long value, appears only when the list
                    // is non-empty. The empty branch still opens and closes its own replace group,
                    // so both paths keep a matching group structure.
                    if (!((List) observableValue.getValue()).isEmpty()) {
                        composer2.startReplaceGroup(-485197871);
                        String strFormatDuration = LibraryScreenKt.formatDuration(j);
                        TextAppearance labelStyle = Palette.labelStyle;
                        Text.Text(strFormatDuration, null, Palette.secondaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer2, 0, 0, 131066);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-484901914);
                        composer2.end(false);
                    }
                    // Closes the row node opened by startReusableNode.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
