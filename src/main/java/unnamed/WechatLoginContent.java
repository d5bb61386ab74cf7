/*
 * Content lambda for a login screen that takes the scaffold's content padding, a composer and
 * change flags. It builds a scrolling column holding a width-limited column with a header, a
 * full-width column with the login button and a hint text, and a row with the agreement checkbox
 * and its text. The button's enabled state comes from enabled and loading, and the checkbox from
 * agreed and onAgreementChange. The agreement semantics action is remembered per agreementState,
 * and nodes are opened and closed in nesting order.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class WechatLoginContent implements ComposeContentFunction {
    public final ValueProducer onClick;
    public final boolean enabled;
    public final boolean loading;
    public final boolean agreed;
    public final Callback onAgreementChange;
    public final MessageText agreementState;

    public WechatLoginContent(
            ValueProducer onClick,
            boolean enabled,
            boolean loading,
            boolean agreed,
            Callback onAgreementChange,
            MessageText agreementState) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.loading = loading;
        this.agreed = agreed;
        this.onAgreementChange = onAgreementChange;
        this.agreementState = agreementState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments must be the padding, the composer and an Integer flag word; other types
        // fail at these casts.
        ContentPadding padding = (ContentPadding) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = (Integer) obj3;
        padding.getClass();
        // If the bits of value 2 and 4 are both clear, they are filled in: 4 when the composer
        // reports the padding changed, 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // shouldExecute gets bit 1 and whether the bits under 0x13 differ from 18. Flags of 18
        // pass false and flags of 20 pass true; when it declines, the group is skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            // The outer chain is: filled size, the content padding applied through both paddingOf
            // and insetPadding, a scroll state remembered in the composer, symmetric padding of 24
            // and 0, and a test tag.
            UiModifier tag =
                    Toggle.withTag(
                            RecordingComposables.paddingSymmetric(
                                    BundleDecoder.scrollable(
                                            LayoutKit.insetPadding(RecordingComposables.paddingOf(SizeModifiers.filled, padding), padding),
                                            BundleDecoder.rememberScroll(composer),
                                            true),
                                    24.0F,
                                    0.0F,
                                    2),
                            "wechat_login_content");
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            ColumnPolicy b = ColumnLayouts.columnPolicy(LayoutKit.top, centerHorizontally, composer, 48);
            int i2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap l = composer.currentLocalMap();
            UiModifier c = NodeUtils.materialize(composer, tag);
            Themes.defaults.getClass();
            EmptyContext c2 = Keys.constructor;
            // Each node follows the same order: start a reusable node, create it while inserting
            // or reuse the existing one, then set policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(c2);
            } else {
                composer.useNode();
            }
            SemanticsMerger setPolicy = Keys.setPolicy;
            CommonUtils.applySetter(setPolicy, composer, b);
            SemanticsMerger setLocals = Keys.setLocals;
            CommonUtils.applySetter(setLocals, composer, l);
            Integer keyHash = i2;
            SemanticsMerger setKeyHash = Keys.setKeyHash;
            CommonUtils.applySetter(setKeyHash, composer, keyHash);
            Empty keyHashHook = Keys.keyHashHook;
            CommonUtils.applyHook(composer, keyHashHook);
            SemanticsMerger setModifier = Keys.setModifier;
            CommonUtils.applySetter(setModifier, composer, c);
            Dimens dimens = Dimens.EMPTY;
            // Inner column is capped at width 480, fills the width and spaces its children 36
            // apart.
            UiModifier m = SizeModifiers.fillWidth(SizeModifiers.widthLimit(dimens, 480.0F, 1), 1.0F);
            ColumnPolicy b3 = ColumnLayouts.columnPolicy(new Spacing(36.0F, true, new HorizontalAligner(6)), centerHorizontally, composer, 54);
            int i3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap l2 = composer.currentLocalMap();
            UiModifier c3 = NodeUtils.materialize(composer, m);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(c2);
            } else {
                composer.useNode();
            }
            CommonUtils.applySetter(setPolicy, composer, b3);
            CommonUtils.applySetter(setLocals, composer, l2);
            TextHelpers.updateKeyHash(i3, composer, setKeyHash, composer, keyHashHook);
            CommonUtils.applySetter(setModifier, composer, c3);
            AgreementDialogsKt.header(0, composer);
            UiModifier d = SizeModifiers.fillWidth(dimens, 1.0F);
            // Column for the button and hint, full width with spacing of 10.
            ColumnPolicy b4 = ColumnLayouts.columnPolicy(new Spacing(10.0F, true, new HorizontalAligner(6)), centerHorizontally, composer, 54);
            int i4 = Long.hashCode(composer.compoundKeyHash);
            LocalMap l3 = composer.currentLocalMap();
            UiModifier c4 = NodeUtils.materialize(composer, d);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(c2);
            } else {
                composer.useNode();
            }
            CommonUtils.applySetter(setPolicy, composer, b4);
            CommonUtils.applySetter(setLocals, composer, l3);
            TextHelpers.updateKeyHash(i4, composer, setKeyHash, composer, keyHashHook);
            CommonUtils.applySetter(setModifier, composer, c4);
            UiModifier progressBar = Toggle.withTag(SizeModifiers.height(SizeModifiers.fillWidth(dimens, 1.0F), 52.0F), "wechat_login_button");
            boolean z2 = this.enabled;
            boolean z3 = this.loading;
            // Clickable only when enabled is true and loading is false; loading also goes to the
            // label lambda.
            boolean z = z2 && !z3;
            RoundedShape b5 = Shapes.rounded(26.0F);
            ButtonPadding buttonPadding = ButtonColorDefaults.contentPadding;
            long accent = Palette.accent;
            long neutral = ColorUtils.neutral;
            // Colours passed in are accent, neutral, accent at 0.6 alpha and neutral, with a shape
            // rounded by 26.
            ButtonColorSet a = ButtonColorDefaults.colors(accent, neutral, ColorUtils.withAlpha(0.6F, accent), neutral, composer, 0);
            ContentLambda b6 = RecordingUtils.lambdaFor(-1174572791, new LabelLambda(0, z3), composer);
            LayoutKit.button(this.onClick, progressBar, z, b5, a, null, null, null, b6, composer, 805306416, 480);
            String s = StringResources.stringOf(R.string.member_login_wechat_hint, composer);
            LocalKey colorsKey = ColorLocals.colorScheme;
            // Hint colour and body style are read from composition locals through consume.
            long hintColor = ((AppColors) composer.consume(colorsKey)).textColor;
            TextStyling bodyStyle = ((ScreenHost) composer.consume(Ambient.textStyles)).bodyStyle;
            TextViews.plainText(s, null, hintColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            // Closes the button-and-hint column, while the two enclosing columns stay open for the
            // agreement row.
            composer.end(true);
            // Agreement row fills the width with 20 of padding on one side, starting at the start
            // and centred vertically.
            UiModifier n = RecordingComposables.paddingSides(SizeModifiers.fillWidth(dimens, 1.0F), 0.0F, 0.0F, 0.0F, 20.0F, 7);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy a2 = RowLayouts.rowPolicy(LayoutKit.start, centerVertically, composer, 48);
            int i6 = Long.hashCode(composer.compoundKeyHash);
            LocalMap l4 = composer.currentLocalMap();
            UiModifier c5 = NodeUtils.materialize(composer, n);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(c2);
            } else {
                composer.useNode();
            }
            CommonUtils.applySetter(setPolicy, composer, a2);
            CommonUtils.applySetter(setLocals, composer, l4);
            TextHelpers.updateKeyHash(i6, composer, setKeyHash, composer, keyHashHook);
            CommonUtils.applySetter(setModifier, composer, c5);
            UiModifier d2 = Toggle.withTag(dimens, "wechat_login_agreement");
            MessageText messageText = this.agreementState;
            // The action is rebuilt only when agreementState changed or nothing is remembered yet;
            // otherwise the remembered one is reused.
            boolean f = composer.changed(messageText);
            Object Q = composer.rememberedValue();
            if (f || Q == ComposerEmpties.EMPTY) {
                Q = new ClickAction(14, messageText);
                composer.updateRememberedValue(Q);
            }
            UiModifier d3 = SemanticsModifiers.semantics(d2, false, (Callback) Q);
            // Checkbox shows agreed and reports toggles through onAgreementChange. The text beside
            // it takes the remaining width with a weight of 1, at sizes of 12 sp and 18 sp.
            RecordingUtils.checkbox(
                    this.agreed,
                    this.onAgreementChange,
                    d3,
                    false,
                    null,
                    composer,
                    0,
                    56);
            TextViews.richText(
                    messageText,
                    RecordingComposables.paddingSides(dimens, 0.0F, 13.0F, 0.0F, 0.0F, 13).then(new WeightModifier(1.0F, true)),
                    ((AppColors) composer.consume(colorsKey)).textColor,
                    TextUnits.sp(12),
                    0L,
                    null,
                    TextUnits.sp(18),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    24576,
                    48,
                    522216);
            // These three calls close, in order, the agreement row, the width-limited column and
            // the outer scrolling column.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            // With nothing to redo, the composer jumps to this group's end and keeps its earlier
            // content.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
