/*
 * Composes the member account screen as a scrolling, width-capped column. The column holds a
 * header row with a membership badge, nickname, level, remaining days, expiry date and a primary
 * button, then an optional usage card, a row of two action buttons, and a purchase-records
 * section. That section shows a spinner, an empty message or one item per record. All values come
 * from the fields set in the constructor. invoke emits layout nodes in a strict nested order that
 * the composer matches group by group on later passes.
 */
package unnamed;

import com.zenratia.irecordscreen.membership.DomesticMemberInfo;
import com.zenratia.irecordscreen.membership.DomesticPurchaseRecord;
import com.garlerix.screen.record.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The three invoke arguments are a padding provider, the composer and the changed flags; the eight
 * final fields supply everything else the screen shows.
 */
public final class MemberAccountContent implements ComposeContentFunction {
    /**
     * Picks the badge kind, the level label and its color, and suppresses the usage card when
     * true.
     */
    public final boolean isMember;
    /**
     * Read only for non-members; its isActive flag decides whether the usage card is drawn.
     */
    public final UsageState usageState;
    /**
     * Supplies isOperating, which disables both action buttons, plus the purchase-records list and
     * its loading flag.
     */
    public final DomesticMembershipState membershipState;
    public final ValueProducer onPrimaryClick;
    public final DomesticMemberInfo memberInfo;
    /**
     * Key for the remembered primary action; a new StateSetterAction is built only when this cell
     * differs from the one seen on the previous pass.
     */
    public final StateCell primaryActionState;
    /**
     * Together with secondaryActionState, this keys the remembered secondary action.
     */
    public final ScrollHost scroller;
    public final StateCell secondaryActionState;

    public MemberAccountContent(boolean isMember, UsageState usageState, DomesticMembershipState membershipState, ValueProducer onPrimaryClick, DomesticMemberInfo memberInfo, StateCell primaryActionState, ScrollHost scroller, StateCell secondaryActionState) {
        this.isMember = isMember;
        this.usageState = usageState;
        this.membershipState = membershipState;
        this.onPrimaryClick = onPrimaryClick;
        this.memberInfo = memberInfo;
        this.primaryActionState = primaryActionState;
        this.scroller = scroller;
        this.secondaryActionState = secondaryActionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatProvider floatProvider = (FloatProvider) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = (Integer) obj3;
        // getClass() is called only for its side effect: a null provider throws a
        // NullPointerException here, before any node is emitted.
        floatProvider.getClass();
        // When neither the 2 bit nor the 4 bit is set, the state of floatProvider is unknown, so
        // the composer compares it with its stored value and records 4 if it changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(floatProvider) ? 4 : 2;
        }
        // The body runs unless skipping is allowed. For example, changed = 18 gives 18 & 0x13 =
        // 18, so the second argument is false and the composer may skip, while changed = 20 gives
        // 16 and forces execution.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The modifier starts from full size, applies padding from floatProvider, then insets
            // padding, then vertical scrolling with a remembered scroll state, then 20 units of
            // padding, and finally caps the width at 600.
            UiModifier screenModifier = SizeModifiers.limitWidth(RecordingComposables.padding(BundleDecoder.scrollable(ComposeKit.insetsPadding(RecordingComposables.applyPadding(SizeModifiers.fullSize, floatProvider), floatProvider), BundleDecoder.rememberScroll(composer), true), 20.0F), 600.0F, 1);
            HorizontalAlign centerHorizontally = ConfigKind.centerHorizontally;
            // The outer column spaces its children 16 units apart and centers them horizontally.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(16.0F, true, new ErrorReporter(6)), centerHorizontally, composer, 54);
            // The key hash, current locals and materialized modifier are captured before the node
            // starts, because they are written into the node right after it is created or reused.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocalMap();
            UiModifier materialized = ComposeNodes.materialize(composer, screenModifier);
            NodeConstructor nodeFactory = Keys.nodeFactory;
            // A new node is created while the composer is inserting; otherwise the node already at
            // this position is reused. The setters that follow refresh its measure policy, locals,
            // key hash and modifier. The header, info, level and actions nodes below repeat this
            // sequence, and each is closed by a matching end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Keys.setLocals;
            CommonUtils.updateComposerValue(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = Keys.setKeyHash;
            CommonUtils.updateComposerValue(setKeyHash, composer, keyHashValue);
            NodeCallback keyHashUpdate = Keys.keyHashUpdate;
            CommonUtils.registerSideEffect(composer, keyHashUpdate);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materialized);
            EmptyModifier root = EmptyModifier.INSTANCE;
            // The header row spans the full width and vertically centers the badge, the info
            // column and the primary button.
            UiModifier headerModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
            VerticalAlign centerVertically = ConfigKind.centerVertically;
            HorizontalArrangement startArrangement = ComposeKit.startArrangement;
            RowMeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState headerLocals = composer.currentLocalMap();
            UiModifier headerMaterialized = ComposeNodes.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, headerPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, headerLocals);
            ComposeHelpers.applyKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.updateComposerValue(setModifier, composer, headerMaterialized);
            boolean isMember = this.isMember;
            // The badge label uses the same VIP-or-regular string pair as the level text further
            // down.
            MembershipBadgeKt.MembershipBadge(isMember ? BadgeKind.MEMBER : BadgeKind.SIGNED_IN, null, 56.0F,
                    ResourceStrings.stringResource(isMember ? R.string.member_account_vip : R.string.member_account_regular, composer), composer, 384, 2);
            // A fixed 14-unit size modifier is placed between the badge and the info column.
            CommonUtils.recordCompositionKeys(composer, SizeModifiers.size(root, 14.0F));
            // The weight is the constant 1, so this check and the Float.MAX_VALUE clamp below
            // always leave it at 1.
            if (!(1.0F > 0.0)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            WeightModifier weight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ColumnMeasurePolicy infoPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(4.0F, true, new ErrorReporter(6)), ConfigKind.startAlignment, composer, 6);
            int infoKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState infoLocals = composer.currentLocalMap();
            UiModifier infoMaterialized = ComposeNodes.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, infoPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, infoLocals);
            ComposeHelpers.applyKeyHash(infoKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.updateComposerValue(setModifier, composer, infoMaterialized);
            DomesticMemberInfo memberInfo = this.memberInfo;
            Number expiresAtEpochSeconds = null;
            String nickname;
            // The nickname is discarded when memberInfo is null, when it has no nickname, or when
            // the nickname is blank, so a value of only spaces counts as missing.
            if (memberInfo == null || (nickname = memberInfo.getNickname()) == null || TextChecks.isBlank(nickname)) {
                nickname = null;
            }
            // Falls back to the guest name when no usable nickname is set.
            if (nickname == null) {
                nickname = ComposeHelpers.groupString(composer, -1036929697, R.string.member_account_guest_name, composer, false);
            } else {
                // Each branch opens a replace group with its own key, even an empty one. This
                // keeps the group structure consistent when the composer compares passes in which
                // the condition flips. The same pattern recurs for every conditional below.
                composer.startReplaceGroup(-1036932084);
                composer.end(false);
            }
            TextStyleSpec titleStyle = MediaUtils.getLocalSpacing(composer).titleStyle;
            FontWeightValue titleWeight = FontWeightValue.TITLE_WEIGHT;
            // The nickname is drawn with the title style and title font weight.
            Labels.text(nickname, null, 0L, 0L, titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526);
            RowMeasurePolicy levelPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int levelKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState levelLocals = composer.currentLocalMap();
            UiModifier levelMaterialized = ComposeNodes.materialize(composer, root);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, levelPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, levelLocals);
            ComposeHelpers.applyKeyHash(levelKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.updateComposerValue(setModifier, composer, levelMaterialized);
            // The level label is the same string as the badge label, looked up again here.
            String levelText = ResourceStrings.stringResource(isMember ? R.string.member_account_vip : R.string.member_account_regular, composer);
            long levelColor;
            // Members get the fixed primary color; everyone else gets secondaryText read from
            // getLocalDensity inside the group.
            if (isMember) {
                composer.startReplaceGroup(705162074);
                composer.end(false);
                levelColor = ViewModelLocator.primaryColor;
            } else {
                composer.startReplaceGroup(705164289);
                levelColor = MediaUtils.getLocalDensity(composer).secondaryText;
                composer.end(false);
            }
            Labels.text(levelText, null, levelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, MediaUtils.getLocalSpacing(composer).bodyStyle, composer, 0, 0, 131066);
            // The remaining-days text appears only when surplus days exceed zero, and a null
            // memberInfo counts as 0. With 5 days, an 8-unit size modifier and the formatted
            // string for 5 are emitted; with 0 or fewer, only an empty group is emitted.
            if ((memberInfo != null ? memberInfo.getSurplusDays() : 0) > 0) {
                composer.startReplaceGroup(385451564);
                CommonUtils.recordCompositionKeys(composer, SizeModifiers.size(root, 8.0F));
                String remainingDays = ResourceStrings.formattedString(R.string.member_account_remaining_days,
                        new Object[]{memberInfo != null ? memberInfo.getSurplusDays() : 0}, composer);
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                // This text takes weight 1 within the level row.
                Labels.text(remainingDays, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), MediaUtils.getLocalDensity(composer).secondaryText, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, MediaUtils.getLocalSpacing(composer).bodyStyle, composer, 0, 0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(386040657);
                composer.end(false);
            }
            // Closes the level row; the expiry line below belongs to the info column.
            composer.end(true);
            if (memberInfo != null) {
                expiresAtEpochSeconds = memberInfo.getExpiresAtEpochSeconds();
            }
            // With no memberInfo or no expiry timestamp, the expiry line is omitted.
            if (expiresAtEpochSeconds == null) {
                composer.startReplaceGroup(-2078334614);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2078334613);
                Object[] formatArgs = new Object[1];
                long expiresAtSeconds = expiresAtEpochSeconds.longValue();
                // Epoch seconds are turned into milliseconds for Date, so 86400 becomes 86400000
                // ms, one day after the epoch. The result is formatted with the default locale's
                // date style.
                formatArgs[0] = DateFormat.getDateInstance().format(new Date(expiresAtSeconds * 1000L));
                Labels.text(ResourceStrings.formattedString(R.string.member_account_expiry, formatArgs, composer), null, MediaUtils.getLocalDensity(composer).secondaryText, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, MediaUtils.getLocalSpacing(composer).bodyStyle, composer, 0, 0, 131066);
                composer.end(false);
            }
            // Closes the info column; the 12-unit gap and the primary button that follow still sit
            // inside the header row.
            composer.end(true);
            CommonUtils.recordCompositionKeys(composer, SizeModifiers.size(root, 12.0F));
            UiModifier buttonModifier = SizeModifiers.minHeight(root, 40.0F, 0.0F, 2);
            InsetValues defaultPadding = ButtonDefaultsHolder.contentPadding;
            // The button colors use the primary color; the other three colors are left at their
            // defaults.
            ButtonColorSet buttonColors = ButtonDefaultsHolder.buttonColors(ViewModelLocator.primaryColor, 0L, 0L, 0L, composer, 14);
            InsetValues buttonPadding = RecordingComposables.defaultInsets(12.0F, 2);
            ActionOptions primaryContent = Toggle.primaryContent;
            ComposeKit.filledButton(this.onPrimaryClick, buttonModifier, false, null, buttonColors, null, null, buttonPadding, primaryContent, composer, 817889328, 364);
            // Closes the header row, which holds the filled primary button.
            composer.end(true);
            UsageState usageState;
            // The short-circuit means usageState is assigned and read only for non-members. The
            // card appears only when that state is active, and its content is a remembered holder
            // that wraps UsageContent(6, usageState).
            if (!isMember && (usageState = this.usageState).isActive) {
                composer.startReplaceGroup(-411874915);
                ComposeNodes.surface(SizeModifiers.fillMaxWidth(root, 1.0F), null, CardDefaultsHolder.cardColors(MediaUtils.getLocalDensity(composer).cardColor, composer, 24576), null, null, RecordingUtils.rememberCallbackHolder(-991508576, new UsageContent(6, usageState), composer),
                        composer, 196614, 26);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-411334833);
                composer.end(false);
            }
            // The actions row spans the full width, with its two buttons vertically centered.
            UiModifier actionsModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
            RowMeasurePolicy actionsPolicy = RowPolicies.rowMeasurePolicy(ComposeKit.betweenArrangement, centerVertically, composer, 54);
            int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState actionsLocals = composer.currentLocalMap();
            UiModifier actionsMaterialized = ComposeNodes.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, actionsPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, actionsLocals);
            ComposeHelpers.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer, keyHashUpdate);
            CommonUtils.updateComposerValue(setModifier, composer, actionsMaterialized);
            StateCell primaryActionState = this.primaryActionState;
            // changed() is called on every pass before rememberedValue(). A new action is stored
            // when the state cell changed or when the slot is still empty, as on the first
            // composition.
            boolean primaryChanged = composer.changed(primaryActionState);
            Object primaryAction = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpties.EMPTY;
            if (primaryChanged || primaryAction == empty) {
                primaryAction = new StateSetterAction(12, primaryActionState);
                composer.updateRememberedValue(primaryAction);
            }
            ValueProducer onPrimaryAction = (ValueProducer) primaryAction;
            DomesticMembershipState membershipState = this.membershipState;
            boolean isOperating = membershipState.isOperating;
            List records = membershipState.purchaseRecords;
            // Disabled while membershipState.isOperating is true; it uses the remembered primary
            // action as its click handler.
            ComposeKit.outlinedButton(onPrimaryAction, null, !isOperating, null, null, null, RecordingComposables.defaultInsets(8.0F, 2), Toggle.secondaryContent, composer, 817889280, 378);
            CommonUtils.recordCompositionKeys(composer, SizeModifiers.size(root, 8.0F));
            ScrollHost scroller = this.scroller;
            boolean scrollerChanged = composer.changed(scroller);
            StateCell secondaryActionState = this.secondaryActionState;
            // The non-short-circuit | makes both changed() calls run on every pass, so the
            // composer always sees the same sequence of comparisons, even when the scroller alone
            // has changed.
            boolean anyChanged = scrollerChanged | composer.changed(secondaryActionState);
            Object secondaryAction = composer.rememberedValue();
            if (anyChanged || secondaryAction == empty) {
                secondaryAction = new MultiTask(24, scroller, secondaryActionState);
                composer.updateRememberedValue(secondaryAction);
            }
            // Like the outlined button, this one is disabled while an operation is in progress; it
            // has a minimum height of 48 units.
            ComposeKit.plainButton((ValueProducer) secondaryAction, SizeModifiers.minHeight(root, 48.0F, 0.0F, 2), !membershipState.isOperating, null, null, RecordingComposables.defaultInsets(8.0F, 2), Toggle.tertiaryContent, composer, 817889328, 376);
            // Closes the actions row.
            composer.end(true);
            // The purchase-records heading spans the full width, with 12 units of top padding,
            // title style and title weight.
            Labels.text(ResourceStrings.stringResource(R.string.member_purchase_records, composer), RecordingComposables.paddingOfDefault(SizeModifiers.fillMaxWidth(root, 1.0F), 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L,
                    0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, MediaUtils.getLocalSpacing(composer).titleStyle, composer, 1572912, 0, 131004);
            // Loading takes priority over the records. An empty list shows the empty message, and
            // otherwise one item is composed per record, in list order.
            if (membershipState.isRecordsLoading) {
                composer.startReplaceGroup(-409564268);
                ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                composer.end(false);
            } else if (records.isEmpty()) {
                composer.startReplaceGroup(-409451707);
                Labels.text(ResourceStrings.stringResource(R.string.member_purchase_records_empty, composer), SizeModifiers.fillMaxWidth(root, 1.0F), MediaUtils.getLocalDensity(composer).secondaryText, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-409185696);
                Iterator iterator = records.iterator();
                while (iterator.hasNext()) {
                    CoroutineConstants.purchaseRecordItem((DomesticPurchaseRecord) iterator.next(), composer, DomesticPurchaseRecord.$stable);
                }
                composer.end(false);
            }
            // Closes the outer column opened at the start of the body.
            composer.end(true);
        } else {
            // When execution is skipped, the composer jumps past this group and keeps the output
            // from the previous pass.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
