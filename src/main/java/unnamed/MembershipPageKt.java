/*
 * Renders a membership purchase page as composable functions driven by a Composer. MembershipPage
 * checks its arguments, builds a fixed list of ten benefits, works out from the state whether
 * purchase is possible, and passes these with its callbacks to a scaffold through remembered
 * lambdas. Every function opens a restart group, derives a change mask, runs its body only when
 * shouldExecute allows and otherwise skips to the group end, then stores a block capturing its
 * arguments on the returned recompose scope. Layout nodes open with startReusableNode, are created
 * or reused depending on whether the composer is inserting, are filled through node setters and
 * close with end(true), while replace groups close with end(false), each start matched by an end
 * in reverse order. PlanComparisonSection's header and PlanBenefitCard's rows both split width 1.8
 * : 0.7 : 0.7, so their columns line up.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MembershipPageKt {
    /**
     * Colour constants are built once when the class initialises; ColorCoralRedLight is made from
     * the same argument as ColorCoralRed.
     */
    public static final long ColorCoralRed = BundleDecoder.color(4294937406L);
    public static final long ColorBasicBlue = BundleDecoder.color(4284243558L);
    public static final long ColorVipGold = BundleDecoder.color(4286072608L);
    public static final long ColorFreeGray = BundleDecoder.color(4287796120L);
    public static final long ColorVipBright = BundleDecoder.color(4288575837L);
    public static final long ColorSoftGold = BundleDecoder.color(4293548377L);
    public static final long ColorPaleGray = BundleDecoder.color(4293717228L);
    public static final long ColorCoralRedLight = BundleDecoder.color(4294937406L);

    /**
     * Both brushes are assigned in the static block below, each a two-stop gradient; PlanCard
     * picks between them by selection.
     */
    public static final Brush basicBrush;
    public static final Brush vipBrush;

    /**
     * vipHighlightColor backs the VIP header label, accentColor the VIP cell of each benefit row.
     */
    public static final long vipHighlightColor;
    public static final long accentColor;

    /**
     * Draws one header label with symmetric padding of 12 by 8, the theme's secondary text colour
     * and the host's label style. Bit 4 of defaults marks textAlign as omitted, in which case it
     * becomes 3.
     */
    public static final void PlanBenefitItem(String text, Modifier modifier, int textAlign, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(2114337930);
        // Bit flags recording which arguments changed since the last composition.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        // An omitted alignment is reported as unchanged (128), so it never forces the body to run
        // by itself.
        int alignBits;
        if ((defaults & 4) == 0 && composer.changed(textAlign)) {
            alignBits = 256;
        } else {
            alignBits = 128;
        }
        dirty = dirty | alignBits;
        // With changed 0 and nothing new, dirty is 2|16|128 = 146 and dirty & 0x93 equals 146, so
        // the second argument is false; a changed text gives 4|16|128 = 148, masked to 144, so it
        // is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // When the caller sets bit 0 of changed and the defaults are still valid, the defaults
            // group is skipped; only the alignment's change bits are cleared if it was omitted.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // Otherwise an omitted alignment is replaced by 3 and its bits at 0x380 are
                // cleared, so the callee sees no change from it. In PlanComparisonSection the
                // basic and VIP labels pass 0 with defaults 4 and so end up with 3.
                dirty &= ~0x380;
                textAlign = 3;
            }
            composer.endDefaults();
            Modifier paddingSymmetric = RecordingComposables.paddingSymmetric(modifier, 12.0F, 8.0F);
            long color = ((ThemeColors) composer.consume(ThemeLocal.THEME)).secondaryTextColor;
            TextStyle textStyle = ((ScreenHost) composer.consume(Ambient.SCREEN_HOST)).labelTextStyle;
            // The text's change bits are forwarded in bits 1-3, and the alignment's bits are
            // shifted from 7-9 down to 1-3 of the second flag word.
            Text.render(text, paddingSymmetric, color, 0L, FontWeights.emphasized, null, 0L, null, new LineLimit(textAlign), 0L, 2, false, 1, 0, textStyle, composer, dirty & 0xe | 0x180000,
                    dirty >> 6 & 0xe | 0x6180, 109496);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block captures the original arguments, including defaults, so a re-run applies
            // the same default rule.
            recomposeScope.block = new RecomposeBlock(text, modifier, textAlign, changed, defaults);
        }
    }

    /**
     * Draws one basic-plan cell: the value in the given colour, padded 4 horizontally, in the
     * host's body text style.
     */
    public static final void PlanCompareItem(String text, Modifier modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(-2098178041);
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changed(color) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier paddingSymmetricDefault = RecordingComposables.paddingSymmetricDefault(modifier, 4.0F, 0.0F, 2);
            TextStyle textStyle = ((ScreenHost) composer.consume(Ambient.SCREEN_HOST)).bodyTextStyle;
            // dirty & 0x38e forwards the text and colour bits; the modifier's bits (0x70) are
            // dropped because a padded modifier replaces the caller's.
            Text.render(text, paddingSymmetricDefault, color, 0L, null, null, 0L, null, new LineLimit(3), 0L, 2, false, 2, 0, textStyle, composer, dirty & 0x38e, 24960, 109560);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new LambdaAdapter(text, modifier, color, changed, 2);
        }
    }

    static {
        // Static initialisers run in textual order, so the colour fields above already exist here;
        // the two brushes and the two remaining colours are assigned only in this block.
        ColorStop[] colorStopArr = new ColorStop[2];
        long firstBasic = BundleDecoder.color(4294506744L);
        colorStopArr[0] = new ColorStop(firstBasic);
        long secondBasic = BundleDecoder.color(4294111986L);
        colorStopArr[1] = new ColorStop(secondBasic);
        basicBrush = CacheSentinel.gradient(Action.listOf(colorStopArr));
        ColorStop[] colorStopArr2 = new ColorStop[2];
        long firstVip = BundleDecoder.color(4294965490L);
        colorStopArr2[0] = new ColorStop(firstVip);
        long secondVip = BundleDecoder.color(4294955458L);
        colorStopArr2[1] = new ColorStop(secondVip);
        vipBrush = CacheSentinel.gradient(Action.listOf(colorStopArr2));
        vipHighlightColor = BundleDecoder.color(4294961370L);
        accentColor = BundleDecoder.color(4294964976L);
    }

    /**
     * Draws the table's header row, with the benefit title at weight 1.8 and the basic and VIP
     * labels at 0.7 each, followed by a divider.
     */
    public static final void PlanComparisonSection(int changed, Composer composer) {
        composer.startRestartGroup(1894331641);
        // With no parameters to compare, the second argument is true only when changed is
        // non-zero.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Dimens dimens = Dimens.INSTANCE;
            Modifier fillWidth = Dp.fillMaxWidth(dimens, 1.0F);
            LocalKey themeKey = ThemeLocal.THEME;
            long headerColor = ((ThemeColors) composer.consume(themeKey)).headerBackgroundColor;
            OutlineShape shape = ListUtils.DEFAULT;
            Modifier marker = Dp.heightIn(Backgrounds.background(fillWidth, headerColor, shape), 36.0F, 0.0F, 2);
            Alignment alignment = Alignments.rowCenter;
            RowMeasurePolicy measurePolicy = MeasureHelpers.rowMeasurePolicy(ClickHandlerKt.rowArrangement, alignment, composer, 48);
            // The compound key hash and the current local map are read before the node opens, then
            // applied through the setters once it exists.
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
            Modifier materialized = ComposeUi.materializeModifier(composer, marker);
            Themes.INSTANCE.getClass();
            EmptyContext constructor = Keys.CONSTRUCTOR;
            // Emit the header row node.
            composer.startReusableNode();
            // A new node is created only while the composer is inserting; on later passes the
            // existing node is reused and the setters update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UtcDates.set(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
            UtcDates.set(Keys.SET_DENSITY, composer, localMap);
            Integer hashValue = compositeKeyHash;
            UtcDates.set(Keys.SET_LAYOUT_DIRECTION, composer, hashValue);
            UtcDates.applyHash(composer, Keys.SET_VIEW_CONFIGURATION);
            UtcDates.set(Keys.SET_MODIFIER, composer, materialized);
            String header = Strings.stringResource(R.string.membership_page_benefit_item, composer);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Only the title passes an explicit alignment (5) with defaults 0; the other two
            // labels rely on the default of 3.
            PlanBenefitItem(header, rowScope.weight(dimens, 1.8F, true), 5, composer, 0, 0);
            PlanBenefitItem(Strings.stringResource(R.string.membership_page_compare_basic, composer), rowScope.weight(dimens, 0.7F, true), 0, composer, 0, 4);
            PlanBenefitItem(Strings.stringResource(R.string.membership_page_compare_vip, composer), Backgrounds.background(rowScope.weight(dimens, 0.7F, true), vipHighlightColor, shape), 0, composer, 0, 4);
            // Closes the row node before the divider, so the divider is emitted as a sibling of
            // the row, not a child.
            composer.end(true);
            DividerKt.HorizontalDivider(null, 0.0F, ((ThemeColors) composer.consume(themeKey)).dividerColor, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MultiTaskRunnableBlock(changed, 22);
        }
    }

    /**
     * Draws one benefit row: title cell, basic value through PlanCompareItem, and a VIP cell that
     * shows the same check icon whatever the item holds, then a divider indented 16 at the start.
     */
    public static final void PlanBenefitCard(BenefitItem benefitItem, Composer composer, int changed) {
        composer.startRestartGroup(-572941147);
        int dirty = changed | (composer.changed(benefitItem) ? 4 : 2);
        // With one parameter, dirty & 3 equals 2 only when the item is unchanged and bit 0 is
        // clear; a changed item gives 4, so the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Dimens dimens = Dimens.INSTANCE;
            Modifier marker = Dp.heightIn(Dp.fillMaxWidth(dimens, 1.0F), 44.0F, 0.0F, 2);
            Alignment alignment = Alignments.rowCenter;
            RowMeasurePolicy measurePolicy = MeasureHelpers.rowMeasurePolicy(ClickHandlerKt.rowArrangement, alignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
            Modifier materialized = ComposeUi.materializeModifier(composer, marker);
            Themes.INSTANCE.getClass();
            EmptyContext constructor = Keys.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
            UtcDates.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setDensity = Keys.SET_DENSITY;
            UtcDates.set(setDensity, composer, localMap);
            Integer hashValue = compositeKeyHash;
            NodeSetter setLayoutDirection = Keys.SET_LAYOUT_DIRECTION;
            UtcDates.set(setLayoutDirection, composer, hashValue);
            HashSetter setViewConfiguration = Keys.SET_VIEW_CONFIGURATION;
            UtcDates.applyHash(composer, setViewConfiguration);
            NodeSetter setModifier = Keys.SET_MODIFIER;
            UtcDates.set(setModifier, composer, materialized);
            String title = benefitItem.title;
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Modifier paddingOfDefault = RecordingComposables.paddingOfDefault(rowScope.weight(dimens, 1.8F, true), 16.0F, 8.0F, 8.0F, 8.0F);
            LocalKey themeKey = ThemeLocal.THEME;
            Text.render(title, paddingOfDefault, ((ThemeColors) composer.consume(themeKey)).primaryTextColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((ScreenHost) composer.consume(Ambient.SCREEN_HOST)).bodyTextStyle,
                    composer, 0, 24960, 110584);
            PlanCompareItem(benefitItem.basicValue, rowScope.weight(dimens, 0.7F, true), ((ThemeColors) composer.consume(themeKey)).secondaryTextColor, composer, 0);
            // Minimum height 44 matches the row, so the accent background fills the whole cell.
            Modifier vipCell = Dp.heightIn(Backgrounds.background(rowScope.weight(dimens, 0.7F, true), accentColor, ListUtils.DEFAULT), 44.0F, 0.0F, 2);
            BoxMeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.center, false);
            int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap localMap2 = composer.getCurrentCompositionLocalScope();
            Modifier materialized2 = ComposeUi.materializeModifier(composer, vipCell);
            // Emit the VIP cell box holding the check icon.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UtcDates.set(setMeasurePolicy, composer, boxMeasurePolicy);
            UtcDates.set(setDensity, composer, localMap2);
            // updateCompositeHash applies the hash through the layout-direction and
            // view-configuration setters in one call, replacing the separate set and applyHash
            // used for the outer row.
            TextHelpers.updateCompositeHash(compositeKeyHash2, composer, setLayoutDirection, composer, setViewConfiguration);
            UtcDates.set(setModifier, composer, materialized2);
            ThemedTextImpl.icon(Assertions.painterResource(R.drawable.ic_material_check, 0, composer), Strings.stringResource(R.string.membership_page_compare_available, composer),
                    Dp.size(dimens, 20.0F), ColorCoralRed, composer, 3464, 0);
            // The first end closes the VIP box and the second closes the row, leaving the divider
            // outside both.
            composer.end(true);
            composer.end(true);
            DividerKt.HorizontalDivider(RecordingComposables.paddingOf(dimens, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, ((ThemeColors) composer.consume(themeKey)).dividerColor, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new MultiTask(changed, 19, benefitItem);
        }
    }

    /**
     * Draws the plan list area. With no plans it shows, in a centred box of minimum height 72,
     * either a progress indicator while loading or a no-plans message with a text button wired to
     * valueProducer; otherwise a lazy column capped at height 218 whose items come from a
     * remembered lambda.
     */
    public static final void PlanListContent(MembershipState membershipState, Callback callback, ValueProducer valueProducer, Composer composer, int changed) {
        composer.startRestartGroup(306204196);
        int dirty = changed | (composer.changed(membershipState) ? 4 : 2) | (composer.changedInstance(callback) ? 32 : 16) | (composer.changedInstance(valueProducer) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean isEmpty = membershipState.plans.isEmpty();
            Dimens dimens = Dimens.INSTANCE;
            // Each branch opens a replace group under its own key and closes it with end(false),
            // keeping the empty and non-empty layouts in separate groups.
            if (isEmpty) {
                composer.startReplaceGroup(-381135917);
                Modifier marker = Dp.heightIn(Dp.fillMaxWidth(dimens, 1.0F), 72.0F, 0.0F, 2);
                BoxMeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.center, false);
                int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
                Modifier materialized = ComposeUi.materializeModifier(composer, marker);
                Themes.INSTANCE.getClass();
                EmptyContext constructor = Keys.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
                UtcDates.set(setMeasurePolicy, composer, boxMeasurePolicy);
                NodeSetter setDensity = Keys.SET_DENSITY;
                UtcDates.set(setDensity, composer, localMap);
                Integer hashValue = compositeKeyHash;
                NodeSetter setLayoutDirection = Keys.SET_LAYOUT_DIRECTION;
                UtcDates.set(setLayoutDirection, composer, hashValue);
                HashSetter setViewConfiguration = Keys.SET_VIEW_CONFIGURATION;
                UtcDates.applyHash(composer, setViewConfiguration);
                NodeSetter setModifier = Keys.SET_MODIFIER;
                UtcDates.set(setModifier, composer, materialized);
                // A nested replace group likewise separates the loading layout from the message
                // layout inside the same box.
                if (membershipState.loading) {
                    composer.startReplaceGroup(-588382686);
                    ProgressIndicator.show(Dp.size(dimens, 26.0F), ColorCoralRed, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-588145412);
                    Alignment alignment = Alignments.rowCenter;
                    RowMeasurePolicy measurePolicy = MeasureHelpers.rowMeasurePolicy(ClickHandlerKt.rowArrangement, alignment, composer, 48);
                    int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    PersistentCompositionLocalMap localMap2 = composer.getCurrentCompositionLocalScope();
                    Modifier materialized2 = ComposeUi.materializeModifier(composer, dimens);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UtcDates.set(setMeasurePolicy, composer, measurePolicy);
                    UtcDates.set(setDensity, composer, localMap2);
                    TextHelpers.updateCompositeHash(compositeKeyHash2, composer, setLayoutDirection, composer, setViewConfiguration);
                    UtcDates.set(setModifier, composer, materialized2);
                    Text.render(Strings.stringResource(R.string.membership_page_no_plans, composer), null, ((ThemeColors) composer.consume(ThemeLocal.THEME)).secondaryTextColor, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.consume(Ambient.SCREEN_HOST)).bodyTextStyle, composer, 0, 0, 131066);
                    UtcDates.spacer(composer, Dp.height(dimens, 4.0F));
                    // The button is disabled while the state is busy; dirty >> 6 & 0xe moves
                    // valueProducer's change bits from 7-9 into the callee's first slot.
                    ClickHandlerKt.textButton(valueProducer, null, !membershipState.busy, null, null, null, ChannelsKt.noPlansContent, composer, dirty >> 6 & 0xe | 0x30000000, 506);
                    // Closes the message row, then its replace group; the box and the outer group
                    // close after this branch.
                    composer.end(true);
                    composer.end(false);
                }
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-380082692);
                Modifier listModifier = Assertions.listModifier(Dp.heightIn(Dp.fillMaxWidth(dimens, 1.0F), 0.0F, 218.0F, 1));
                BorderConfig borderConfig = new BorderConfig(6.0F, true, new ColorProducer(6));
                // Recreate the item lambda when the state or the callback changed.
                int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | ((dirty & 0x70) != 32 ? 0 : 1);
                Object rememberedValue = composer.rememberedValue();
                // The lambda is also built on the first pass, when nothing has been remembered
                // yet. A change to valueProducer alone (bits 0x380) does not rebuild it, as the
                // lambda does not capture it.
                if (invalid != 0 || rememberedValue == ComposeDefaults.EMPTY) {
                    rememberedValue = new LambdaHandler(2, membershipState, callback);
                    composer.updateRememberedValue(rememberedValue);
                }
                JobKt.lazyColumn(listModifier, null, null, borderConfig, null, null, false, null, (Callback) rememberedValue, composer, 24582, 494);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ComposeLambdaDispatcher(membershipState, callback, valueProducer, changed, 16);
        }
    }

    /**
     * Draws one selectable plan card. Selection picks each colour, the brush and the border
     * colour, and the card is tagged membership_plan_ plus the plan id.
     */
    public static final void PlanCard(PlanInfo planInfo, boolean selected, boolean enabled, ValueProducer valueProducer, Composer composer, int changed) {
        composer.startRestartGroup(110403407);
        int dirty = changed | (composer.changed(planInfo) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128)
                | (composer.changedInstance(valueProducer) ? 2048 : 1024);
        // Four parameter slots: 0x493 keeps bit 0 and the low bit of each slot, and 1170 is the
        // all-unchanged pattern 2|16|128|1024.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            RoundedShape shape = BoundsKt.roundedCorner(15.0F);
            long primaryColor = selected ? ColorVipGold : ColorBasicBlue;
            long secondaryColor = selected ? ColorVipBright : ColorFreeGray;
            Brush brush = selected ? vipBrush : basicBrush;
            long borderColor = selected ? ColorCoralRedLight : ColorPaleGray;
            // Clicks go through the selectable modifier, which receives selected, enabled and
            // valueProducer; the border is 2 wide in the colour chosen above.
            Surface.surface(TestTags.testTag(ClickHandler.selectable(Dp.fillMaxWidth(Dimens.INSTANCE, 1.0F), selected, enabled, new SemanticRole(3), valueProducer, 8), "membership_plan_" + planInfo.id), shape, ColorStop.DEFAULT, 0L,
                    0.0F, 0.0F, BundleDecoder.border(2.0F, borderColor), PlanCardContent.rememberLambda(303435882, new PlanCardBody(shape, brush, planInfo, primaryColor, secondaryColor), composer), composer, 12583296, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new PlanCardRecompose(planInfo, selected, enabled, valueProducer, changed, 0);
        }
    }

    /**
     * Draws the purchase card inside a padded full-width box: rounded 20, elevation 6, theme card
     * colour. Its content comes from a remembered ContentLambda capturing the state,
     * purchaseEnabled, messageText and all three callbacks.
     */
    public static final void PurchaseCard(MembershipState membershipState, boolean purchaseEnabled, MessageText messageText, Callback callback, ValueProducer valueProducer, ValueProducer valueProducer2, Composer composer, int changed) {
        composer.startRestartGroup(-229094800);
        int dirty = changed | (composer.changed(membershipState) ? 4 : 2) | (composer.changed(purchaseEnabled) ? 32 : 16) | (composer.changed(null) ? 256 : 128) | (composer.changed(messageText) ? 2048 : 1024)
                | (composer.changedInstance(callback) ? 16384 : 8192) | (composer.changedInstance(valueProducer) ? 131072 : 65536) | (composer.changedInstance(valueProducer2) ? 1048576 : 524288);
        // Seven three-bit slots, so the unchanged pattern is 0x92492 = 599186; any changed
        // argument breaks the match.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Dimens dimens = Dimens.INSTANCE;
            Modifier marker = RecordingComposables.paddingSymmetric(ContentAlignment.align(Dp.fillMaxWidth(dimens, 1.0F), ContentAlignment.CARD), 8.0F, 4.0F);
            BoxMeasurePolicy boxMeasurePolicy = BoxMeasure.boxMeasurePolicy(Alignments.cardAnchor, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalScope();
            Modifier materialized = ComposeUi.materializeModifier(composer, marker);
            Themes.INSTANCE.getClass();
            EmptyContext constructor = Keys.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UtcDates.set(Keys.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
            UtcDates.set(Keys.SET_DENSITY, composer, localMap);
            Integer hashValue = compositeKeyHash;
            UtcDates.set(Keys.SET_LAYOUT_DIRECTION, composer, hashValue);
            UtcDates.applyHash(composer, Keys.SET_VIEW_CONFIGURATION);
            UtcDates.set(Keys.SET_MODIFIER, composer, materialized);
            ComposeUi.card(TestTags.testTag(Dp.fillMaxWidth(dimens, 1.0F), "membership_purchase_card"), BoundsKt.roundedCorner(20.0F), CardStyles.colors(((ThemeColors) composer.consume(ThemeLocal.THEME)).cardColor, composer, 24576),
                    CardStyles.elevation(6.0F, 62), null, PlanCardContent.rememberLambda(2122870120, new ContentLambda(membershipState, callback, valueProducer, valueProducer2, purchaseEnabled, messageText), composer), composer, 196614, 16);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new PurchaseCardRecompose(membershipState, purchaseEnabled, messageText, callback, valueProducer, valueProducer2, changed);
        }
    }

    /**
     * Top-level page: checks arguments, builds the benefit list, derives the purchase flags and
     * passes them to a scaffold as three remembered lambdas.
     */
    public static final void MembershipPage(MembershipState membershipState, String title, MessageText messageText, ValueProducer valueProducer, ValueProducer valueProducer2, Callback callback, ValueProducer valueProducer3, ValueProducer valueProducer4, Composer composer, int changed) {
        // Reading busy and loading here dereferences membershipState first, so a null state throws
        // NullPointerException at this point.
        boolean busy = membershipState.busy;
        boolean loading = membershipState.loading;
        // getClass on a null reference throws NullPointerException, so these lines reject null
        // arguments before the composer is used.
        title.getClass();
        valueProducer.getClass();
        valueProducer2.getClass();
        callback.getClass();
        valueProducer3.getClass();
        valueProducer4.getClass();
        composer.startRestartGroup(1371282990);
        int dirty;
        // The composer is queried only for slots whose bits the caller left at zero; otherwise the
        // caller's bits are kept. Bit 8 of changed selects changedInstance over changed for the
        // state.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(membershipState) : composer.changedInstance(membershipState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(messageText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(valueProducer) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(valueProducer2) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(callback) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(valueProducer3) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(valueProducer4) ? 67108864 : 33554432;
        }
        // Nine slots; 0x2492492 (38347922) means every slot reports unchanged with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            BenefitItem[] benefitItemArr = new BenefitItem[10];
            // The unavailable label is resolved once and shared by the nine rows after the first;
            // only the first row has a basic-plan value of its own.
            String unavailable = Strings.stringResource(R.string.membership_page_compare_unavailable, composer);
            benefitItemArr[0] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_region_recording, composer), Strings.stringResource(R.string.membership_page_compare_three_free_uses, composer));
            benefitItemArr[1] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_voice_effects, composer), unavailable);
            benefitItemArr[2] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_unlimited_recording, composer), unavailable);
            benefitItemArr[3] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_hide_preview, composer), unavailable);
            benefitItemArr[4] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_scheduled_recording, composer), unavailable);
            benefitItemArr[5] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_video_compression, composer), unavailable);
            benefitItemArr[6] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_noise_reduction, composer), unavailable);
            benefitItemArr[7] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_high_frame_rate, composer), unavailable);
            benefitItemArr[8] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_official_invoice, composer), unavailable);
            benefitItemArr[9] = new BenefitItem(Strings.stringResource(R.string.membership_page_benefit_personal_support, composer), unavailable);
            List benefits = Action.listOf(benefitItemArr);
            ArrayList list = membershipState.plans;
            // Whether the selected plan id matches one of the listed plans.
            boolean planSelected = false;
            // The loop stops at the first matching id; an empty list leaves planSelected false.
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (MediaHelpers.objectsEqual(((PlanInfo) it.next()).id, membershipState.selectedPlanId)) {
                        planSelected = true;
                        break;
                    }
                }
            }
            boolean purchasable = membershipState.purchasable;
            // Purchase needs the state to be purchasable, not loading and not busy, and either an
            // optional selection or a listed plan being selected. For example, purchasable with
            // neither loading nor busy, but selectedPlanId missing from the list and
            // selectionOptional false, gives false.
            boolean canPurchase = purchasable && !loading && !busy && (membershipState.selectionOptional || planSelected);
            // idle is true only when nothing can be purchased and no work is under way, so it is
            // never true together with canPurchase.
            boolean idle = !purchasable && !loading && !busy;
            // The first lambda receives the title and the first two producers, the second the
            // purchase flags, messageText and the remaining callbacks, and the content lambda the
            // benefit list.
            FlagUtils.scaffold(TestTags.testTag(Dimens.INSTANCE, "membership_purchase_page"), PlanCardContent.rememberLambda(-635089942, new TitleBarContent(valueProducer, title, valueProducer2), composer),
                    PlanCardContent.rememberLambda(265977993, new ComposableLambdaDispatch(membershipState, canPurchase, idle, messageText, callback, valueProducer3, valueProducer4), composer), null, null, 0, 0L, 0L, null,
                    PlanCardContent.rememberLambda(1317077503, new PlanListLambda(1, benefits), composer), composer, 805306806, 504);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block captures every argument and the original changed flags, so a re-run
            // derives dirty the same way.
            recomposeScope.block = new MembershipPageBlock(membershipState, title, messageText, valueProducer, valueProducer2, callback, valueProducer3, valueProducer4, changed);
        }
    }
}
