/*
 * Deferred composable call that renders one int value in one of eleven ways, chosen by $type, when
 * invoked with a composer and a change mask. Cases 0, 1, 2, 6 and 7 hand the value to another
 * render function with a fixed flag of 1. The remaining cases check the mask themselves and then
 * either emit content or skip the group. Depending on the case, the int is turned into a painter,
 * a string from resources, or its own decimal text.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final /* synthetic */ class PreviewLambda implements d72 {
    public final /* synthetic */ int $type;
    /**
     * Passed to nk2.painterResource in cases 4, 5 and 8, to wg2.getString in the default case, as
     * the format argument in case 9, and through String.valueOf in case 3.
     */
    public final /* synthetic */ int $value;

    public /* synthetic */ PreviewLambda(int value, int type) {
        this.$type = type;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.$type;
        Dimens dimens = Dimens.INSTANCE;
        j66 unit = j66.a;
        int value = this.$value;
        // Any $type outside 0 to 9 falls through to the default string case.
        switch (type) {
            // In cases 0, 1, 2, 6 and 7 the mask is only checked to be a non-null Integer, and the
            // callee receives updateChangedFlags(1) instead.
            case 0:
                ((Integer) changedArg).getClass();
                Action.render(value, VoiceChangerFactory.updateChangedFlags(1), (i82) composerArg);
                return unit;
            case 1:
                ((Integer) changedArg).getClass();
                Toggle.render(value, VoiceChangerFactory.updateChangedFlags(1), (i82) composerArg);
                return unit;
            case 2:
                ((Integer) changedArg).getClass();
                FaceCameraUi.TitleText(value, VoiceChangerFactory.updateChangedFlags(1), (i82) composerArg);
                return unit;
            case 3:
                i82 composer = (i82) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // shouldUpdate receives bit 0 of the mask and whether the low two bits differ from
                // 2: mask 2 gives (0, false), mask 3 gives (1, true) and mask 0 gives (0, true);
                // when it returns false, the group is skipped.
                if (composer.shouldUpdate(intValue & 1, (intValue & 3) != 2)) {
                    Scope scope = Remember.remember(ConfigKind.centerAlignment, false);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ContentState currentState = composer.getCurrentState();
                    ph3 modifier = ky.createModifier(composer, dimens);
                    Themes themes = Themes.INSTANCE;
                    themes.getClass();
                    NodeFactory factory = Keys.Factory;
                    // Emit a layout node and fill in its scope, content, hash and modifier
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // These setters run after the node is created or reused and before endNode, so
                    // they apply to that node.
                    Setters.set(Keys.SetScope, composer, scope);
                    Setters.set(Keys.SetContent, composer, currentState);
                    Setters.set(Keys.SetHash, composer, Integer.valueOf(hashCode));
                    Setters.update(composer, Keys.SideEffect);
                    Setters.set(Keys.SetModifier, composer, modifier);
                    // The int is shown as its decimal text (for example 1080 becomes "1080") in
                    // the body style read from LocalStyles.
                    String valueOf = String.valueOf(value);
                    iw5 textStyle = ((StyleSet) composer.consume(LocalStyles.KEY)).bodyStyle;
                    ThemeManager.renderText(valueOf, null, 0L, 0L, FontWeights.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006);
                    composer.endNode(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return unit;
            case 4:
                i82 composer2 = (i82) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldUpdate(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The painter built from $value is sized 21.0f through ed5.size.
                    VendorSettingsHelper.SettingsCard(nk2.painterResource(value, 0, composer2), null, ed5.size(dimens, 21.0f), null, null, 0.0f, composer2, 440, 120);
                } else {
                    composer2.skipCurrentGroup();
                }
                return unit;
            // Makes the same call as case 4.
            case 5:
                i82 composer3 = (i82) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.shouldUpdate(intValue3 & 1, (intValue3 & 3) != 2)) {
                    VendorSettingsHelper.SettingsCard(nk2.painterResource(value, 0, composer3), null, ed5.size(dimens, 21.0f), null, null, 0.0f, composer3, 440, 120);
                } else {
                    composer3.skipCurrentGroup();
                }
                return unit;
            case 6:
                ((Integer) changedArg).getClass();
                Tab.renderTab(value, VoiceChangerFactory.updateChangedFlags(1), (i82) composerArg);
                return unit;
            case 7:
                ((Integer) changedArg).getClass();
                ShowTouchesAnimationKt.SectionTitle(value, VoiceChangerFactory.updateChangedFlags(1), (i82) composerArg);
                return unit;
            case 8:
                i82 composer4 = (i82) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.shouldUpdate(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Emits a node in the same way as case 3, but the content is a painter from
                    // $value sized 22.0f instead of text.
                    Scope scope2 = Remember.remember(ConfigKind.centerAlignment, false);
                    int hashCode2 = Long.hashCode(composer4.compoundKeyHash);
                    ContentState currentState2 = composer4.getCurrentState();
                    ph3 modifier2 = ky.createModifier(composer4, dimens);
                    Themes themes2 = Themes.INSTANCE;
                    themes2.getClass();
                    NodeFactory factory2 = Keys.Factory;
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(factory2);
                    } else {
                        composer4.useNode();
                    }
                    Setters.set(Keys.SetScope, composer4, scope2);
                    Setters.set(Keys.SetContent, composer4, currentState2);
                    Setters.set(Keys.SetHash, composer4, Integer.valueOf(hashCode2));
                    Setters.update(composer4, Keys.SideEffect);
                    Setters.set(Keys.SetModifier, composer4, modifier2);
                    ThemedTextKt.ThemedTextImpl(nk2.painterResource(value, 0, composer4), null, ed5.size(dimens, 22.0f), 0L, composer4, 440, 8);
                    composer4.endNode(true);
                } else {
                    composer4.skipCurrentGroup();
                }
                return unit;
            case 9:
                i82 composer5 = (i82) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer5.shouldUpdate(intValue5 & 1, !((intValue5 & 3) == 2))) {
                    // $value is boxed and passed as the only format argument of the
                    // library_video_resolution_short string.
                    ThemeManager.renderText(wg2.getStringWithArgs(R.string.library_video_resolution_short, new Object[]{Integer.valueOf(value)}, composer5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipCurrentGroup();
                }
                return unit;
            default:
                i82 composer6 = (i82) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer6.shouldUpdate(intValue6 & 1, !((intValue6 & 3) == 2))) {
                    // $value is read as a string resource id, and the text is rendered in
                    // StyleConstants.secondary.
                    ThemeManager.renderText(wg2.getString(value, composer6), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, StyleConstants.secondary, composer6, 0, 0, 131070);
                } else {
                    composer6.skipCurrentGroup();
                }
                return unit;
        }
    }

    public /* synthetic */ PreviewLambda(int value, int extra, int type) {
        this.$type = type;
        this.$value = value;
    }
}
