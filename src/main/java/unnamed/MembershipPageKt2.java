/*
 * Builds the membership screen from a payment view model's UI state. It collects the state,
 * assembles a policy sentence with three annotated links, formats each plan's price into a
 * PlanItem, and remembers handlers for plan selection, purchase and footer actions before passing
 * everything to the inner MembershipPage. When the state carries an error, errorMessage maps it to
 * a string and MessageDialog shows it with a confirm action that clears transient state. Each
 * composable builds dirty flags from which arguments changed, may skip its body, and registers a
 * restart block that calls it again with the same arguments.
 */
package unnamed;

import android.content.Context;

import com.zenratia.irecordscreen.membership.DomesticMembershipPlan;
import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public abstract class MembershipPageKt2 {

    public static final int NO_FLAGS;
    /**
     * Colour used for the text style of all three policy links.
     */
    public static final long membershipColor;

    static {
        NO_FLAGS = 0;
        membershipColor = BundleDecoder.toColor(4281545523L);
    }

    /**
     * Requires non-null title, body, footer and purchase. The passed view model is used only when
     * the low bit of changed is set and defaults are still valid; otherwise one is resolved from
     * the composer.
     */
    public static final void MembershipPage(
            ValueProducer title,
            ValueProducer body,
            ValueProducer footer,
            ValueProducer purchase,
            PaymentViewModel paymentViewModel,
            Composer composer,
            int changed
    ) {
        PaymentViewModel currentViewModel;
        Objects.requireNonNull(title);
        Objects.requireNonNull(body);
        Objects.requireNonNull(footer);
        Objects.requireNonNull(purchase);
        composer.startRestartGroup(-1123428026);
        // Each producer adds one of two bits to its slot: 4 or 2 for title, 32 or 16 for body, 256
        // or 128 for footer, 2048 or 1024 for purchase, plus a fixed 8192. With changed = 0 and
        // nothing changed the sum is 2+16+128+1024+8192 = 9362, so the masked test below is false
        // and the composer may skip the body.
        int dirtyFlags = changed | (composer.changedInstance(title) ? 4 : 2) | (composer.changedInstance(body) ? 32 : 16) | (composer.changedInstance(footer) ? 256 : 128) | (composer.changedInstance(purchase) ? 2048 : 1024) | 8192;
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 9363) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear the 57344 bits, which include the fixed 8192 added above.
                dirtyFlags &= ~57344;
                currentViewModel = paymentViewModel;
            } else {
                currentViewModel = ViewModelLocator.resolveViewModel(composer);
                dirtyFlags &= ~57344;
            }
            composer.endDefaults();

            StateHolder2 membershipUiState = ListUtils.collectAsStateWithLifecycle(currentViewModel.uiState, composer);
            // The collected state is read here for the membership fields and read again further
            // down for selectedPlanId.
            DomesticMembershipState domesticMembershipState = ((DomesticMembershipUiState) membershipUiState.getValue()).membership;

            Context context = (Context) composer.consume(CompositionLocals.LocalContext);

            String serviceAgreement = Strings.getString(R.string.service_agreement, composer);
            String membershipServiceAgreement = Strings.getString(R.string.membership_service_agreement, composer);
            String privacyPolicy = Strings.getString(R.string.privacy_policy, composer);
            String serviceAgreementUrl = Strings.getString(R.string.service_agreement_url_domestic, composer);
            String membershipServiceAgreementUrl = Strings.getString(R.string.membership_service_agreement_url_domestic, composer);
            String privacyPolicyUrl = Strings.getString(R.string.privacy_policy_url_domestic, composer);

            String policyPrefix = Strings.getString(R.string.membership_page_policy_prefix, composer);
            String policyAnd = Strings.getString(R.string.membership_page_policy_and, composer);
            String policyFinalAnd = Strings.getString(R.string.membership_page_policy_final_and, composer);

            TextStyleData colourStyle = new TextStyleData(membershipColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, FontStyles.Normal, null, 61438);
            AudioTrack2 linkStyles = new AudioTrack2(colourStyle, null, null, null);

            composer.startReplaceableGroup(-1203119578);
            AnnotatedBuilder policyBuilder = new AnnotatedBuilder();
            // The sentence reads prefix, privacy link, the "and" text, service link, the final
            // "and" text, then the membership link. Each link label is appended inside a pushed
            // URL annotation, and the pop in finally closes it even if the append throws.
            policyBuilder.append(policyPrefix);
            boolean privacyKeysChanged = composer.changedInstance(context) | composer.changed(privacyPolicy) | composer.changed(privacyPolicyUrl);
            Object privacyRemembered = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.Empty;
            // The listener is rebuilt only when the context, label or URL changed, or when the
            // slot still holds the Empty marker; otherwise the cached PolicyLinkLambda is reused.
            if (privacyKeysChanged || privacyRemembered == empty) {
                // The last argument tells the lambdas apart: 0 for privacy, 1 for service
                // agreement, 2 for membership agreement.
                privacyRemembered = new PolicyLinkLambda(context, privacyPolicy, privacyPolicyUrl, 0);
                composer.updateRememberedValue(privacyRemembered);
            }
            UpdateCallback privacyListener = (UpdateCallback) privacyRemembered;
            UrlAnnotation link = new UrlAnnotation("privacy_policy", linkStyles, privacyListener);
            // pushStyle returns the index that pop uses to close exactly this annotation.
            int privacyIndex = policyBuilder.pushStyle(link);
            try {
                policyBuilder.append(privacyPolicy);
            } finally {
                policyBuilder.pop(privacyIndex);
            }
            policyBuilder.append(policyAnd);
            boolean serviceKeysChanged = composer.changedInstance(context) | composer.changed(serviceAgreement) | composer.changed(serviceAgreementUrl);
            Object serviceRemembered = composer.rememberedValue();
            if (serviceKeysChanged || serviceRemembered == empty) {
                serviceRemembered = new PolicyLinkLambda(context, serviceAgreement, serviceAgreementUrl, 1);
                composer.updateRememberedValue(serviceRemembered);
            }
            UpdateCallback serviceListener = (UpdateCallback) serviceRemembered;
            UrlAnnotation link2 = new UrlAnnotation("service_agreement", linkStyles, serviceListener);
            int serviceIndex = policyBuilder.pushStyle(link2);
            try {
                policyBuilder.append(serviceAgreement);
            } finally {
                policyBuilder.pop(serviceIndex);
            }
            policyBuilder.append(policyFinalAnd);
            boolean membershipKeysChanged = composer.changedInstance(context) | composer.changed(membershipServiceAgreement) | composer.changed(membershipServiceAgreementUrl);
            Object membershipRemembered = composer.rememberedValue();
            if (membershipKeysChanged || membershipRemembered == empty) {
                membershipRemembered = new PolicyLinkLambda(context, membershipServiceAgreement, membershipServiceAgreementUrl, 2);
                composer.updateRememberedValue(membershipRemembered);
            }
            UpdateCallback membershipListener = (UpdateCallback) membershipRemembered;
            UrlAnnotation link3 = new UrlAnnotation("membership_service_agreement", linkStyles, membershipListener);
            int membershipIndex = policyBuilder.pushStyle(link3);
            try {
                policyBuilder.append(membershipServiceAgreement);
            } finally {
                policyBuilder.pop(membershipIndex);
            }
            MessageText policyText = policyBuilder.toAnnotatedString();
            // Closes the replaceable group opened before the policy text was built.
            composer.end(false);

            Object[] keys = new Object[0];
            Object savedInit = composer.rememberedValue();
            // The saveable-state initializer has no change keys, so it is created only while the
            // slot holds the Empty marker.
            if (savedInit == empty) {
                savedInit = new ArityLambda(7);
                composer.updateRememberedValue(savedInit);
            }
            MutableState savedState = (MutableState) SaveableHelpers.rememberSaveable(keys, (ValueProducer) savedInit, composer, 48);

            boolean viewModelChanged = composer.changedInstance(currentViewModel);
            Object purchaseEffect = composer.rememberedValue();
            // This effect is keyed on Unit.INSTANCE; its lambda is replaced only when the view
            // model instance changes.
            if (viewModelChanged || purchaseEffect == empty) {
                purchaseEffect = new PurchaseLambda(currentViewModel, null, 1);
                composer.updateRememberedValue(purchaseEffect);
            }
            EffectRunner.startEffect((Function2) purchaseEffect, composer, Unit.INSTANCE);

            PaymentStatus paymentStatus = domesticMembershipState.purchaseStatus;
            boolean statusKeysChanged = composer.changedInstance(domesticMembershipState) | composer.changed(savedState);
            // Keeps the purchase slot bits. The value equals 2048 only when purchase was marked
            // changed; for example, a dirty value of 2+16+128+2048 = 2194 gives 2194 & 0x1C00 =
            // 2048.
            int purchaseFlags = dirtyFlags & 0x1c00;
            boolean statusChanged = statusKeysChanged | purchaseFlags == 2048;
            Object statusEffect = composer.rememberedValue();
            // The status task is keyed on purchaseStatus and captures the membership state, the
            // purchase callback and the saved state; it is rebuilt when any of these change.
            if (statusChanged || statusEffect == empty) {
                SuspendTaskLambda statusTask = new SuspendTaskLambda(domesticMembershipState, purchase, savedState, null, 3);
                composer.updateRememberedValue(statusTask);
                statusEffect = statusTask;
            }
            EffectRunner.startEffect((Function2) statusEffect, composer, paymentStatus);

            Iterable compilePlanList = domesticMembershipState.plans;
            ArrayList<PlanItem> convertItem = new ArrayList<>(DispatchHelper.collectionSizeOrDefault(compilePlanList, 10));
            for (DomesticMembershipPlan item : (Iterable<DomesticMembershipPlan>) compilePlanList) {
                String formatPriceString;
                float price = item.getHighlightedPrice();
                int locatorStability = ViewModelLocator.stability;
                Locale locale = Locale.getDefault();
                locale.getClass();
                // Prices use only as many decimals as needed: 12.0 gives " 12", 12.5 gives " 12.5"
                // because 12.5 * 10 = 125 is whole, and 12.99 gives " 12.99". Each string starts
                // with a space, uses the default locale, and rounds anything finer to two places.
                if (price % 1f == 0f) {
                    formatPriceString = String.format(locale, " %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) price)}, 1));
                } else if (price * 10f % 1f == 0f) {
                    formatPriceString = String.format(locale, " %.1f", Arrays.copyOf(new Object[]{Float.valueOf(price)}, 1));
                } else {
                    formatPriceString = String.format(locale, " %.2f", Arrays.copyOf(new Object[]{Float.valueOf(price)}, 1));
                }
                PlanItem percentDiscount = new PlanItem(
                        item.getId(),
                        item.getName(),
                        item.getDescription(),
                        formatPriceString,
                        item.getHighlightedPriceUnit(),
                        item.getPriceMessage(),
                        item.getStrikeThroughPriceMessage()
                );
                convertItem.add(percentDiscount);
            }

            // selectedPlanId comes from a fresh read of the UI state, while every other field
            // still comes from the membership state captured at the top.
            DomesticMembershipUiState domesticMembershipUiState = (DomesticMembershipUiState) membershipUiState.getValue();
            DomesticMembershipState domesticMembershipState2 = domesticMembershipState;

            String selectedPlanId = domesticMembershipUiState.selectedPlanId;
            // The last flag is true only while purchaseStatus is PENDING.
            MembershipState membershipState = new MembershipState(
                    convertItem,
                    selectedPlanId,
                    domesticMembershipState2.accountInitialized,
                    domesticMembershipState2.isPlansLoading,
                    domesticMembershipState2.isOperating,
                    domesticMembershipState2.purchaseStatus == PaymentStatus.PENDING
            );

            String purchaseUrl;
            // Without an account purchaseUrl is the empty string; with one it is formatted from
            // member_purchase_records.
            if (domesticMembershipState.hasAccount()) {
                purchaseUrl = TextHelpers.formatWithState(composer, -1657248236, R.string.member_purchase_records, composer, false);
            } else {
                composer.startReplaceableGroup(-1657172286);
                composer.end(false);
                purchaseUrl = "";
            }

            boolean selectKeysChanged = composer.changedInstance(currentViewModel);
            Object selectPlanHandler = composer.rememberedValue();
            if (selectKeysChanged || selectPlanHandler == empty) {
                // Refers to PaymentViewModel.selectPlan by name and signature, and is rebuilt only
                // when the view model instance changes.
                selectPlanHandler = new MediaActionHandler(1, currentViewModel, PaymentViewModel.class, "selectPlan", "selectPlan(Ljava/lang/String;)V", 0, 1);
                composer.updateRememberedValue(selectPlanHandler);
            }
            Callback callback = (Callback) (TaskBase) selectPlanHandler;

            // Rebuilt when the membership state, the purchase callback (purchaseFlags == 2048) or
            // the view model changes.
            boolean purchaseKeysChanged = composer.changedInstance(domesticMembershipState) | purchaseFlags == 2048 | composer.changedInstance(currentViewModel);
            Object purchaseClick = composer.rememberedValue();
            if (purchaseKeysChanged || purchaseClick == empty) {
                purchaseClick = new PlanSelectionLambda(domesticMembershipState, purchase, currentViewModel);
                composer.updateRememberedValue(purchaseClick);
            }
            ValueProducer onPurchase = (ValueProducer) purchaseClick;

            // The footer counts as changed only when its slot bits (dirtyFlags & 0x380) equal 256.
            boolean footerKeysChanged = composer.changedInstance(domesticMembershipState) | composer.changedInstance(currentViewModel) | (dirtyFlags & 0x380) == 256;
            Object footerClick = composer.rememberedValue();
            if (footerKeysChanged || footerClick == empty) {
                footerClick = new PlanSelectionLambda(domesticMembershipState, currentViewModel, footer);
                composer.updateRememberedValue(footerClick);
            }
            ValueProducer onFooter = (ValueProducer) footerClick;

            // Shifting by 9 moves this function's title and body slots to where the inner
            // MembershipPage expects them for its 4th and 5th parameters.
            int shiftedFlags = dirtyFlags << 9;
            // Passes fixed bits 0x188 plus the shifted title bits masked to 0x1C00 and the body
            // bits masked to 0xE000. For example, title changed (4) becomes 4 << 9 = 2048, and
            // body changed (32) becomes 16384.
            MembershipPageKt.MembershipPage(
                    membershipState, purchaseUrl, policyText, title, body,
                    callback, onPurchase, onFooter,
                    composer, 0x1c00 & shiftedFlags | 0x188 | shiftedFlags & 0xe000);

            ErrorType errorType = domesticMembershipState.error;
            // With no error an empty group is opened and closed; otherwise the dialog is emitted
            // inside a group with a different key.
            if (errorType == null) {
                composer.startReplaceableGroup(-1656437711);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1656437710);
                String errorMessage = errorMessage(errorType, composer);

                boolean clearKeysChanged = composer.changedInstance(currentViewModel);
                Object clearHandler = composer.rememberedValue();
                if (clearKeysChanged || clearHandler == empty) {
                    // The confirm action calls PaymentViewModel.clearTransientState and is rebuilt
                    // only when the view model changes.
                    clearHandler = new DispatchTask(0, currentViewModel, PaymentViewModel.class, "clearTransientState", "clearTransientState()V", 0, 4);
                    composer.updateRememberedValue(clearHandler);
                }

                MessageDialog(errorMessage, (ValueProducer) (TaskBase) clearHandler, null, composer, 0);
                composer.end(false);
            }
        } else {
            // On a skipped pass the passed view model is kept, so the restart block below receives
            // it.
            composer.skipToGroupEnd();
            currentViewModel = paymentViewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block calls MembershipPage again with the original changed value and the
            // view model used in this pass.
            scope.block = new ScreenLambda(title, body, footer, purchase, currentViewModel, changed, 0);
        }
    }

    /**
     * onConfirm goes to the dialog as its first argument and is also wrapped by the confirm button
     * lambda.
     */
    public static final void MessageDialog(String message, ValueProducer onConfirm, String title, Composer composer, int changed) {
        String string;
        Objects.requireNonNull(message);
        Objects.requireNonNull(onConfirm);
        composer.startRestartGroup(-2018475110);
        // With changed = 0 and neither argument changed, i3 = 2|16|128 = 146, so the 0x93 mask
        // test is false and the body may be skipped.
        int i3 = changed
                | (composer.changed(message) ? 4 : 2)
                | (composer.changedInstance(onConfirm) ? 32 : 16)
                | 0x80;
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            composer.startDefaults();
            int onConfirm2;
            // The title is the member_message_title string unless the low bit of changed is set
            // and defaults are valid; then the passed title is used, even when it is null.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                onConfirm2 = i3 & ~0x380;
                string = title;
            } else {
                string = Strings.getString(R.string.member_message_title, composer);
                onConfirm2 = i3 & ~0x380;
            }
            composer.endDefaults();

            // The three composable lambdas supply the confirm button, the title text and the
            // message text.
            AlertDialogs.show(onConfirm,
                    ComposableHelpers.composableLambda(927273554, new ConfirmButtonLambda(20, onConfirm), composer),
                    null, null,
                    ComposableHelpers.composableLambda(-919061298, new TextLambda(string, 5), composer),
                    ComposableHelpers.composableLambda(766838637, new TextLambda(message, 6), composer),
                    null, 0L, 0L, 0L, 0L, null,
                    composer, onConfirm2 >> 3 & 0xe | 0x1b0030, 0, 16284);

        } else {
            composer.skipToGroupEnd();
            // On a skipped pass the passed title is kept for the restart block.
            string = title;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposeLambdaDispatcher(message, onConfirm, string, changed, 7);
        }
    }

    /**
     * Maps the error by ordinal to one of ten string resources for ordinals 0 to 9. Any other
     * ordinal goes to UnreachableUtil.fail() and yields null if that call returns.
     */
    public static final String errorMessage(ErrorType errorType, Composer composer) {
        int message;
        Objects.requireNonNull(errorType);
        switch (errorType.ordinal()) {
            case 0:
                message = R.string.member_error_wechat_not_installed;
                break;
            case 1:
                message = R.string.member_error_login_required;
                break;
            case 2:
                message = R.string.member_error_login_cancelled;
                break;
            case 3:
                message = R.string.member_error_login_failed;
                break;
            case 4:
                message = R.string.member_error_session_expired;
                break;
            case 5:
                message = R.string.member_error_plan_unavailable;
                break;
            case 6:
                message = R.string.member_error_order_failed;
                break;
            case 7:
                message = R.string.member_error_payment_cancelled;
                break;
            case 8:
                message = R.string.member_error_payment_failed;
                break;
            case 9:
                message = R.string.member_error_network;
                break;
            default:
                UnreachableUtil.fail();
                return null;
        }
        return Strings.getString(message, composer);
    }
}
