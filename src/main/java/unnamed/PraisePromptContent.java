/*
 * Compose content for a praise prompt, chosen by kind. Kind 0 emits the dialog inline: a white,
 * rounded, vertically scrolling box holding a column of title, tips, artwork, a divider and a
 * 44-high row with two equal-weight buttons (feedback and praise), plus a close button aligned to
 * the box's top end. Kind 1 hands the same three callbacks to ArrayUtils.renderPraiseButtons. In
 * kind 0, each of the six startReusableNode calls is closed by a matching composer.end(true).
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class PraisePromptContent implements Function2 {
    /**
     * Set by the constructor used: 0 from the three-argument one, 1 from the four-argument one.
     */
    public final int kind;
    /**
     * In kind 0 the three producers become click actions through Clickables.clickable, for the
     * close, feedback and praise targets respectively.
     */
    public final ValueProducer onClose;
    public final ValueProducer onFeedback;
    public final ValueProducer onPraise;

    /**
     * Selects kind 0, the inline dialog.
     */
    public PraisePromptContent(ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3) {
        this.kind = 0;
        this.onClose = valueProducer;
        this.onFeedback = valueProducer2;
        this.onPraise = valueProducer3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of the flags are exactly
                // 2: flags 6 give false, while 1 or 3 give true. When shouldExecute returns false,
                // the whole dialog is skipped through skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Dimens dimens = Dimens.INSTANCE;
                    // The 270 width and the 6-radius rounded clip come first in the modifier
                    // chain; the background, the vertical scroll and the dialog test tag are
                    // layered on top.
                    Modifier clipped = Clips.clip(Dp.width(dimens, 270.0f), Shapes.rounded(6.0f));
                    long white = ColorSpecs.WHITE;
                    ShapeSpec rectangle = ShapeDefaults.RECTANGLE;
                    Modifier dialogModifier = Toggle.testTag(UiHelpers.verticalScroll(Futures.background(clipped, white, rectangle), UiHelpers.rememberScrollState(composer), true), "praise_prompt_dialog");
                    Scope boxPolicy = BoxLayouts.boxMeasurePolicy(LogCache.TOP_START, false);
                    // The key hash, composition locals and materialized modifier are gathered
                    // before the node opens and written onto it right after.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ContentState locals = composer.currentCompositionLocalMap();
                    Modifier modifierB = ComposeDefaults2.materializeModifier(composer, dialogModifier);
                    Themes.defaults.getClass();
                    // Keys.CONSTRUCTOR is the factory every node in this dialog is created from.
                    EmptyContext emptyContext = Keys.CONSTRUCTOR;
                    // Emit the outer box node of the dialog.
                    composer.startReusableNode();
                    // Inserting means this slot has no node yet, so one is created; otherwise
                    // useNode takes the node already at this slot and only the setters below
                    // update it.
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and locals are set before the key hash and modifier, and
                    // the same order repeats for each nested node.
                    ComposeMutation.set(Keys.SET_MEASURE_POLICY, composer, boxPolicy);
                    ComposeMutation.set(Keys.SET_LOCALS, composer, locals);
                    Integer keyHashValue = Integer.valueOf(keyHash);
                    ComposeMutation.set(Keys.SET_KEY_HASH, composer, keyHashValue);
                    // The outer node spells out the key-hash steps that the nested nodes get from
                    // ComposeHelpers.setCompositeKeyHash with the same two keys.
                    ComposeMutation.applyKeyHash(composer, Keys.APPLY_KEY_HASH);
                    ComposeMutation.set(Keys.SET_MODIFIER, composer, modifierB);
                    // Column: full width, with content stacked from the top and aligned to the
                    // start.
                    Modifier columnModifier = Dp.fillMaxWidth(dimens, 1.0f);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.measurePolicy(Arrangement.TOP, LogCache.START, composer, 0);
                    int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                    ContentState locals2 = composer.currentCompositionLocalMap();
                    Modifier modifierB2 = ComposeDefaults2.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ComposeMutation.set(Keys.SET_MEASURE_POLICY, composer, columnMeasurePolicy);
                    ComposeMutation.set(Keys.SET_LOCALS, composer, locals2);
                    ComposeHelpers.setCompositeKeyHash(keyHash2, composer, Keys.SET_KEY_HASH, composer, Keys.APPLY_KEY_HASH);
                    ComposeMutation.set(Keys.SET_MODIFIER, composer, modifierB2);
                    // Title text from R.string.praise_prompt_title with a TextUnits.sp(18) style;
                    // the tips below use sp(15) and the button labels sp(16).
                    String strStringResource = StringResources.stringResource(R.string.praise_prompt_title, composer);
                    Modifier modifierPaddingOfDefault = RecordingComposables.paddingOfDefault(Dp.fillMaxWidth(dimens, 1.0f), 0.0f, 28.0f, 0.0f, 0.0f, 13);
                    long jH = UiHelpers.color(4280427042L);
                    TextStyle titleStyle = new TextStyle(0L, TextUnits.sp(18), null, TextUnits.sp(0), 0, 0L, null, 16777085);
                    Text.text(strStringResource, modifierPaddingOfDefault, jH, 0L, null, null, 0L, null, new FontFamily(3), 0L, 0, false, 0, 0, titleStyle, composer, 432, 12582912, 130040);
                    String strStringResource2 = StringResources.stringResource(R.string.praise_prompt_tips, composer);
                    Modifier modifierPaddingOfDefault2 = RecordingComposables.paddingOfDefault(Dp.fillMaxWidth(dimens, 1.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13);
                    long jH2 = UiHelpers.color(3724541952L);
                    TextStyle tipsStyle = new TextStyle(0L, TextUnits.sp(15), null, TextUnits.sp(0), 0, 0L, null, 16777085);
                    Text.text(strStringResource2, modifierPaddingOfDefault2, jH2, 0L, null, null, 0L, null, new FontFamily(3), 0L, 0, false, 0, 0, tipsStyle, composer, 432, 12582912, 130040);
                    // Artwork: centered horizontally, sized 240 by 150 and tagged
                    // praise_prompt_artwork.
                    Painter painter = PainterResources.painterResource(R.drawable.ic_praise_good, 0, composer);
                    HorizontalAlignment centerHorizontally = LogCache.CENTER_HORIZONTALLY;
                    AssertionsHolder.image(painter, null, Toggle.testTag(Dp.size(RecordingComposables.paddingOfDefault(new PaddingHolder(centerHorizontally), 0.0f, 20.0f, 0.0f, 0.0f, 13), 240.0f, 150.0f), "praise_prompt_artwork"), null, ColorDefaults.FIT, 0.0f, composer, 24632, 104);
                    // Divider: a full-width box 0.6 high with its own background color, padded by
                    // 30 through paddingOfDefault.
                    BoxLayouts.box(Futures.background(Dp.height(Dp.fillMaxWidth(RecordingComposables.paddingOfDefault(dimens, 0.0f, 30.0f, 0.0f, 0.0f, 13), 1.0f), 0.6f), UiHelpers.color(4293454056L), rectangle), composer, 6);
                    // Button row: full width, 44 high, children laid out from the start; it stays
                    // open until both buttons are emitted.
                    Modifier modifierE = Dp.height(Dp.fillMaxWidth(dimens, 1.0f), 44.0f);
                    RowMeasurePolicy rowMeasurePolicy = RowPolicies.measurePolicy(Arrangement.START, LogCache.TOP, composer, 0);
                    int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                    ContentState locals3 = composer.currentCompositionLocalMap();
                    Modifier modifierB3 = ComposeDefaults2.materializeModifier(composer, modifierE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ComposeMutation.set(Keys.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
                    ComposeMutation.set(Keys.SET_LOCALS, composer, locals3);
                    ComposeHelpers.setCompositeKeyHash(keyHash3, composer, Keys.SET_KEY_HASH, composer, Keys.APPLY_KEY_HASH);
                    ComposeMutation.set(Keys.SET_MODIFIER, composer, modifierB3);
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Both buttons use WeightElement with weight 1.0, clamped to at most
                    // Float.MAX_VALUE, so they split the row evenly; a 270-wide row gives each
                    // 135.
                    Modifier feedbackModifier = Toggle.testTag(Clickables.clickable(Dp.height(new WeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 44.0f), false, null, null, this.onFeedback, 15), "praise_prompt_feedback");
                    BoxAlignment center = LogCache.CENTER;
                    Scope boxPolicy2 = BoxLayouts.boxMeasurePolicy(center, false);
                    int keyHash4 = Long.hashCode(composer.compoundKeyHash);
                    ContentState locals4 = composer.currentCompositionLocalMap();
                    Modifier modifierB4 = ComposeDefaults2.materializeModifier(composer, feedbackModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ComposeMutation.set(Keys.SET_MEASURE_POLICY, composer, boxPolicy2);
                    ComposeMutation.set(Keys.SET_LOCALS, composer, locals4);
                    ComposeHelpers.setCompositeKeyHash(keyHash4, composer, Keys.SET_KEY_HASH, composer, Keys.APPLY_KEY_HASH);
                    ComposeMutation.set(Keys.SET_MODIFIER, composer, modifierB4);
                    // The feedback label reuses the title's text color over the row's plain
                    // background, while the praise button below gets its own filled background.
                    Text.text(StringResources.stringResource(R.string.praise_prompt_feedback, composer), null, UiHelpers.color(4280427042L), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, new TextStyle(0L, TextUnits.sp(16), null, TextUnits.sp(0), 0, 0L, null, 16777085), composer, 384, 12582912, 131066);
                    // Closes the feedback box; the praise box must follow as its sibling inside
                    // the row.
                    composer.end(true);
                    float weight = 1.0f;
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    Modifier praiseModifier = Toggle.testTag(Clickables.clickable(Futures.background(Dp.height(new WeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), 44.0f), UiHelpers.color(4294465110L), rectangle), false, null, null, this.onPraise, 15), "praise_prompt_praise");
                    Scope boxPolicy3 = BoxLayouts.boxMeasurePolicy(center, false);
                    int keyHash5 = Long.hashCode(composer.compoundKeyHash);
                    ContentState locals5 = composer.currentCompositionLocalMap();
                    Modifier modifierB5 = ComposeDefaults2.materializeModifier(composer, praiseModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ComposeMutation.set(Keys.SET_MEASURE_POLICY, composer, boxPolicy3);
                    ComposeMutation.set(Keys.SET_LOCALS, composer, locals5);
                    ComposeHelpers.setCompositeKeyHash(keyHash5, composer, Keys.SET_KEY_HASH, composer, Keys.APPLY_KEY_HASH);
                    ComposeMutation.set(Keys.SET_MODIFIER, composer, modifierB5);
                    // Praise label in white on the praise button's fill.
                    Text.text(StringResources.stringResource(R.string.praise_prompt_praise, composer), null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, new TextStyle(0L, TextUnits.sp(16), null, TextUnits.sp(0), 0, 0L, null, 16777085), composer, 384, 12582912, 131066);
                    composer.end(true);
                    // These two calls close the row and then the column, so the close button below
                    // is a child of the outer box, laid over the column rather than stacked in it.
                    composer.end(true);
                    composer.end(true);
                    BoxAlignment topEnd = LogCache.TOP_END;
                    // Close target: aligned to the outer box's top end through BoxScopes, padded
                    // by 15, 32 square and clickable with onClose.
                    Modifier closeModifier = Toggle.testTag(Clickables.clickable(Dp.size(RecordingComposables.paddingOfDefault(BoxScopes.INSTANCE.align(dimens, topEnd), 0.0f, 15.0f, 0.0f, 0.0f, 13), 32.0f), false, null, null, this.onClose, 15), "praise_prompt_close");
                    Scope boxPolicy4 = BoxLayouts.boxMeasurePolicy(center, false);
                    int keyHash6 = Long.hashCode(composer.compoundKeyHash);
                    ContentState locals6 = composer.currentCompositionLocalMap();
                    Modifier modifierB6 = ComposeDefaults2.materializeModifier(composer, closeModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(emptyContext);
                    } else {
                        composer.useNode();
                    }
                    ComposeMutation.set(Keys.SET_MEASURE_POLICY, composer, boxPolicy4);
                    ComposeMutation.set(Keys.SET_LOCALS, composer, locals6);
                    ComposeHelpers.setCompositeKeyHash(keyHash6, composer, Keys.SET_KEY_HASH, composer, Keys.APPLY_KEY_HASH);
                    ComposeMutation.set(Keys.SET_MODIFIER, composer, modifierB6);
                    // 24-square close icon; unlike the artwork, it is given a string,
                    // praise_prompt_close, alongside its painter.
                    AssertionsHolder.image(PainterResources.painterResource(R.drawable.ic_praise_close_gray, 0, composer), StringResources.stringResource(R.string.praise_prompt_close, composer), Dp.size(dimens, 24.0f), null, null, 0.0f, composer, 392, 120);
                    composer.end(true);
                    // Closes the outer box, balancing the first startReusableNode.
                    composer.end(true);
                } else {
                    // Skips the whole group when shouldExecute returned false.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The integer argument is not used here; fresh flags from
                // VoiceChangerFactory.changedFlags(1) go to the delegate instead.
                int changedFlags = VoiceChangerFactory.changedFlags(1);
                ArrayUtils.renderPraiseButtons(this.onClose, this.onFeedback, this.onPraise, composer2, changedFlags);
                return unit;
        }
    }

    /**
     * Selects kind 1; the int argument only tells this constructor apart and is not stored.
     */
    public PraisePromptContent(ValueProducer valueProducer, ValueProducer valueProducer2, ValueProducer valueProducer3, int i) {
        this.kind = 1;
        this.onClose = valueProducer;
        this.onFeedback = valueProducer2;
        this.onPraise = valueProducer3;
    }
}
