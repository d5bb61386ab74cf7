/*
 * Builds the membership agreement and login screens as composable functions driven by a
 * UiComposer. AgreementScreen resolves a PaymentViewModel, collects its membership state and keeps
 * three saveable booleans: agreed, showError and showAgreementDialog. It passes them, with cached
 * callbacks, to AgreementDialog, which lays out the page in a scaffold. While showAgreementDialog
 * is true, AgreementScreen also shows AgreementBody, an alert whose message links to the service
 * agreement and privacy policy. A membership error appears in a message dialog while showError is
 * true, and LoginWelcome draws a column with the icon, welcome title and subtitle.
 */
package unnamed;

import android.content.Context;

import com.garlerix.screen.record.R;

public abstract class AgreementDialogsKt {
    public static final long textColor = ColorFactory.fromArgb(4294198070L);

    public static final void AgreementScreen(NoArgFunction onNavigateBack, NoArgFunction onLogin, PaymentViewModel paymentViewModel, UiComposer composer, int changed) {
        composer.startRestartGroup(-1790300346);
        // Each argument gets a slot in dirty: 4 or 32 when the callback changed, 2 or 16 when it
        // did not. 0x80 is always ORed in, so the view-model slot always reads as unchanged (128).
        int dirty = changed | (composer.changedInstance(onNavigateBack) ? 4 : 2) | (composer.changedInstance(onLogin) ? 32 : 16) | 0x80;
        PaymentViewModel resolvedViewModel;
        // The second test is false only when every slot shows the unchanged pattern 2 + 16 + 128 =
        // 146. Example: with onLogin changed the slots give 2 + 32 + 128 = 162, (dirty & 0x93) is
        // 130 and no longer 146, and the body runs. Otherwise the else branch skips the group.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int flags;
            // The passed paymentViewModel is kept only when the lowest bit of changed is set and
            // defaults are still valid. Every other call replaces it with the ViewModelLocator
            // instance, so on a plain call the argument is not used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x380 drops the view-model slot, leaving only the callback slots for
                // the checks further down.
                flags = dirty & ~0x380;
                resolvedViewModel = paymentViewModel;
            } else {
                resolvedViewModel = ViewModelLocator.resolveViewModel(composer);
                flags = dirty & ~0x380;
            }
            composer.endDefaults();
            // membership is re-read from the collected value of resolvedViewModel.state each time
            // this body runs. Its fields feed the effect keys, the enabled and operating flags and
            // the error dialog.
            DomesticMembershipState membership = ((DomesticMembershipUiState) ComposeHelpersKt.collectAsStateWithLifecycle(resolvedViewModel.state, composer).getValue()).membership;
            Object[] agreedInputs = new Object[0];
            // Each initial-value factory is itself cached in the composer, so rememberSaveable
            // gets the same factory instance on later runs. A new factory is made only while the
            // slot still holds EMPTY.
            Object agreedInitial = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (agreedInitial == empty) {
                agreedInitial = new InitialValueFactory(9);
                composer.updateRememberedValue(agreedInitial);
            }
            // All three saveables take empty input arrays, so no key change can reset agreed,
            // showError or showAgreementDialog.
            MutableValue agreed = (MutableValue) SaveableHelpers.rememberSaveable(agreedInputs, (NoArgFunction) agreedInitial, composer, 48);
            Object[] errorInputs = new Object[0];
            Object errorInitial = composer.rememberedValue();
            if (errorInitial == empty) {
                errorInitial = new InitialValueFactory(10);
                composer.updateRememberedValue(errorInitial);
            }
            MutableValue showError = (MutableValue) SaveableHelpers.rememberSaveable(errorInputs, (NoArgFunction) errorInitial, composer, 48);
            Object[] dialogInputs = new Object[0];
            Object dialogInitial = composer.rememberedValue();
            if (dialogInitial == empty) {
                dialogInitial = new InitialValueFactory(11);
                composer.updateRememberedValue(dialogInitial);
            }
            MutableValue showAgreementDialog = (MutableValue) SaveableHelpers.rememberSaveable(dialogInputs, (NoArgFunction) dialogInitial, composer, 48);
            // startLogin is rebuilt only when the view model instance or the showError holder
            // changes. Otherwise the cached action is reused and keeps the same identity for the
            // confirm actions that capture it.
            boolean loginChanged = composer.changedInstance(resolvedViewModel) | composer.changed(showError);
            Object loginRemembered = composer.rememberedValue();
            if (loginChanged || loginRemembered == empty) {
                loginRemembered = new ViewModelAction(resolvedViewModel, showError, 3);
                composer.updateRememberedValue(loginRemembered);
            }
            NoArgFunction startLogin = (NoArgFunction) loginRemembered;
            boolean hasAccount = membership.hasAccount();
            boolean memberRefreshing = membership.memberRefreshing;
            // The three boxed values are the effect keys, so the launched effect restarts whenever
            // account presence, the operating flag or member refreshing changes.
            Boolean hasAccountKey = hasAccount;
            Boolean operatingKey = membership.operating;
            Boolean refreshingKey = memberRefreshing;
            // The effect block is rebuilt when membership is a new instance or when onLogin's slot
            // (bits 0x70) reads changed, which is value 32.
            boolean effectChanged = composer.changedInstance(membership) | (flags & 0x70) == 32;
            Object effectRemembered = composer.rememberedValue();
            if (effectChanged || effectRemembered == empty) {
                effectRemembered = new LaunchedEffectBlock(membership, onLogin, null, 17);
                composer.updateRememberedValue(effectRemembered);
            }
            Effects.launchedEffect(hasAccountKey, operatingKey, refreshingKey, (TwoArgFunction) effectRemembered, composer);
            boolean operating = membership.operating;
            boolean agreedValue = (Boolean) agreed.getValue();
            CompositionLocalKey localContext = AndroidLocals.LOCAL_CONTEXT;
            Context context = (Context) composer.consume(localContext);
            String serviceAgreement = StringResources.stringResource(R.string.service_agreement, composer);
            String privacyPolicy = StringResources.stringResource(R.string.privacy_policy, composer);
            String serviceAgreementUrl = StringResources.stringResource(R.string.service_agreement_url_domestic, composer);
            // Input is disabled while the member state is refreshing.
            boolean enabled = !memberRefreshing;
            String privacyPolicyUrl = StringResources.stringResource(R.string.privacy_policy_url_domestic, composer);
            String agreementPrefix = StringResources.stringResource(R.string.member_agreement_prefix, composer);
            String agreementConnector = StringResources.stringResource(R.string.member_agreement_connector, composer);
            CompositionLocalKey localThemeTokens = ThemeLocals.LOCAL_THEME_TOKENS;
            TextDecor underline = TextDecor.UNDERLINE;
            // Both inline links share this style: the theme's text color with underline
            // decoration.
            LinkStyles linkStyles = new LinkStyles(new TextSpanStyle(((ThemeTokens) composer.consume(localThemeTokens)).textColor, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, underline, null, 61438), null, null, null);
            // The agreement line is assembled in order: prefix, linked service agreement title,
            // connector, linked privacy policy title.
            composer.startReplaceGroup(1767383462);
            RichTextBuilder builder = new RichTextBuilder();
            builder.append(agreementPrefix);
            // The link listener is rebuilt when the context, the title or the URL changes, so a
            // tap always opens the current title and URL.
            boolean serviceLinkChanged = composer.changedInstance(context) | composer.changed(serviceAgreement) | composer.changed(serviceAgreementUrl);
            Object serviceLinkRemembered = composer.rememberedValue();
            if (serviceLinkChanged || serviceLinkRemembered == empty) {
                serviceLinkRemembered = new OpenPageAction(context, serviceAgreement, serviceAgreementUrl, 5);
                composer.updateRememberedValue(serviceLinkRemembered);
            }
            LinkListener serviceLinkListener = (LinkListener) serviceLinkRemembered;
            // pushLink returns a handle. The matching pop in finally closes the link span even if
            // append throws, so text appended later never inherits the link.
            int serviceLink = builder.pushLink(new ClickableLink("service_agreement", linkStyles, serviceLinkListener));
            try {
                builder.append(serviceAgreement);
            } finally {
                builder.pop(serviceLink);
            }
            builder.append(agreementConnector);
            boolean privacyLinkChanged = composer.changedInstance(context) | composer.changed(privacyPolicy) | composer.changed(privacyPolicyUrl);
            Object privacyLinkRemembered = composer.rememberedValue();
            if (privacyLinkChanged || privacyLinkRemembered == empty) {
                privacyLinkRemembered = new OpenPageAction(context, privacyPolicy, privacyPolicyUrl, 6);
                composer.updateRememberedValue(privacyLinkRemembered);
            }
            LinkListener privacyLinkListener = (LinkListener) privacyLinkRemembered;
            int privacyLink = builder.pushLink(new ClickableLink("privacy_policy", linkStyles, privacyLinkListener));
            try {
                builder.append(privacyPolicy);
            } finally {
                builder.pop(privacyLink);
            }
            RichText agreementText = builder.build();
            composer.endGroup(false);
            // onAgreedChange writes through the agreed holder and is keyed on that holder alone.
            boolean agreedChanged = composer.changed(agreed);
            Object agreedSetterRemembered = composer.rememberedValue();
            if (agreedChanged || agreedSetterRemembered == empty) {
                agreedSetterRemembered = new StateSetter(4, agreed);
                composer.updateRememberedValue(agreedSetterRemembered);
            }
            SingleArgFunction onAgreedChange = (SingleArgFunction) agreedSetterRemembered;
            // The confirm action captures startLogin plus the agreed and dialog holders, and is
            // rebuilt when any of the three changes.
            boolean confirmChanged = composer.changed(agreed) | composer.changed(startLogin) | composer.changed(showAgreementDialog);
            Object confirmRemembered = composer.rememberedValue();
            if (confirmChanged || confirmRemembered == empty) {
                confirmRemembered = new ConfirmAction(startLogin, agreed, showAgreementDialog, 1);
                composer.updateRememberedValue(confirmRemembered);
            }
            // flags << 12 & 0xe000 moves onNavigateBack's slot from bits 0xe into
            // AgreementDialog's fifth slot, where onNavigateBack is passed. Example: 4 (changed)
            // becomes 16384 and 2 becomes 8192, the same values AgreementDialog would compute. The
            // other slots stay zero, so AgreementDialog computes them itself.
            AgreementDialog(operating, enabled, agreedValue, agreementText, onNavigateBack, onAgreedChange, (NoArgFunction) confirmRemembered, composer, flags << 12 & 0xe000);
            // The confirmation dialog re-reads its strings inside its own group. The else branch
            // opens an empty group, so the group structure matches whichever way the flag goes.
            if ((Boolean) showAgreementDialog.getValue()) {
                composer.startReplaceGroup(67739383);
                composer.startReplaceGroup(1053058013);
                Context dialogContext = (Context) composer.consume(localContext);
                String dialogPrivacyPolicy = StringResources.stringResource(R.string.privacy_policy, composer);
                String dialogServiceAgreement = StringResources.stringResource(R.string.service_agreement, composer);
                String dialogPrivacyPolicyUrl = StringResources.stringResource(R.string.privacy_policy_url_domestic, composer);
                String dialogServiceAgreementUrl = StringResources.stringResource(R.string.service_agreement_url_domestic, composer);
                String dialogMessage = StringResources.stringResource(R.string.member_agreement_dialog_message, composer);
                // Both searches start at position 0 and return the first occurrence. If the
                // service title first appears before or overlapping the privacy title, the test
                // below fails and the message is shown without links.
                int privacyIndex = TextSearch.indexOf(dialogMessage, dialogPrivacyPolicy, 0, false, 6);
                int serviceIndex = TextSearch.indexOf(dialogMessage, dialogServiceAgreement, 0, false, 6);
                RichText dialogText;
                // Links are only added when both titles occur in the message, privacy policy first.
                if (privacyIndex >= 0 && serviceIndex >= dialogPrivacyPolicy.length() + privacyIndex) {
                    LinkStyles dialogLinkStyles = new LinkStyles(new TextSpanStyle(((ThemeTokens) composer.consume(localThemeTokens)).textColor, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, underline, null, 61438), null, null, null);
                    // Example: a 40-character message with the privacy title at 5 (length 4) and
                    // the service title at 20 (length 3) splits into plain [0,5), link 5..9, plain
                    // [9,20), link 20..23 and plain [23,40).
                    RichTextBuilder dialogBuilder = new RichTextBuilder();
                    dialogBuilder.append(dialogMessage.substring(0, privacyIndex));
                    boolean dialogPrivacyChanged = composer.changedInstance(dialogContext) | composer.changed(dialogPrivacyPolicy) | composer.changed(dialogPrivacyPolicyUrl);
                    Object dialogPrivacyRemembered = composer.rememberedValue();
                    if (dialogPrivacyChanged || dialogPrivacyRemembered == empty) {
                        dialogPrivacyRemembered = new OpenPageAction(dialogContext, dialogPrivacyPolicy, dialogPrivacyPolicyUrl, 3);
                        composer.updateRememberedValue(dialogPrivacyRemembered);
                    }
                    LinkListener dialogPrivacyListener = (LinkListener) dialogPrivacyRemembered;
                    int dialogPrivacyLink = dialogBuilder.pushLink(new ClickableLink("privacy_policy", dialogLinkStyles, dialogPrivacyListener));
                    try {
                        dialogBuilder.append(dialogPrivacyPolicy);
                    } finally {
                        dialogBuilder.pop(dialogPrivacyLink);
                    }
                    // The guard above keeps this range non-negative, because serviceIndex is at
                    // least the end of the privacy title.
                    dialogBuilder.append(dialogMessage.substring(dialogPrivacyPolicy.length() + privacyIndex, serviceIndex));
                    boolean dialogServiceChanged = composer.changedInstance(dialogContext) | composer.changed(dialogServiceAgreement) | composer.changed(dialogServiceAgreementUrl);
                    Object dialogServiceRemembered = composer.rememberedValue();
                    if (dialogServiceChanged || dialogServiceRemembered == empty) {
                        dialogServiceRemembered = new OpenPageAction(dialogContext, dialogServiceAgreement, dialogServiceAgreementUrl, 4);
                        composer.updateRememberedValue(dialogServiceRemembered);
                    }
                    LinkListener dialogServiceListener = (LinkListener) dialogServiceRemembered;
                    int dialogServiceLink = dialogBuilder.pushLink(new ClickableLink("service_agreement", dialogLinkStyles, dialogServiceListener));
                    try {
                        dialogBuilder.append(dialogServiceAgreement);
                    } finally {
                        dialogBuilder.pop(dialogServiceLink);
                    }
                    dialogBuilder.append(dialogMessage.substring(dialogServiceAgreement.length() + serviceIndex));
                    dialogText = dialogBuilder.build();
                } else {
                    // Fallback: the raw message with no clickable spans.
                    dialogText = new RichText(dialogMessage);
                }
                composer.endGroup(false);
                // The dialog's confirm gets its own cached ConfirmAction, with the two holders in
                // the opposite argument order. It is rebuilt when either holder or startLogin
                // changes.
                boolean dialogConfirmChanged = composer.changed(showAgreementDialog) | composer.changed(agreed) | composer.changed(startLogin);
                Object dialogConfirmRemembered = composer.rememberedValue();
                if (dialogConfirmChanged || dialogConfirmRemembered == empty) {
                    dialogConfirmRemembered = new ConfirmAction(startLogin, showAgreementDialog, agreed, 2);
                    composer.updateRememberedValue(dialogConfirmRemembered);
                }
                NoArgFunction onDialogConfirm = (NoArgFunction) dialogConfirmRemembered;
                // The dismiss action touches only showAgreementDialog and is cached on that holder
                // alone.
                boolean dialogDismissChanged = composer.changed(showAgreementDialog);
                Object dialogDismissRemembered = composer.rememberedValue();
                if (dialogDismissChanged || dialogDismissRemembered == empty) {
                    dialogDismissRemembered = new StateResetAction(13, showAgreementDialog);
                    composer.updateRememberedValue(dialogDismissRemembered);
                }
                AgreementBody(dialogText, onDialogConfirm, (NoArgFunction) dialogDismissRemembered, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(68051708);
                composer.endGroup(false);
            }
            // An error is shown only when membership carries one and showError is true. Otherwise
            // error is nulled and only an empty group is emitted.
            PaymentErrorHolder error = membership.error;
            if (error == null || !(Boolean) showError.getValue()) {
                error = null;
            }
            if (error == null) {
                composer.startReplaceGroup(68109801);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(68109802);
                String errorMessage = MembershipPageKt2.errorMessage(error, composer);
                // Dismissing the message dialog runs a view-model action that also holds
                // showError. The action is rebuilt when either changes.
                boolean errorDismissChanged = composer.changed(showError) | composer.changedInstance(resolvedViewModel);
                Object errorDismissRemembered = composer.rememberedValue();
                if (errorDismissChanged || errorDismissRemembered == empty) {
                    errorDismissRemembered = new ViewModelAction(resolvedViewModel, showError, 2);
                    composer.updateRememberedValue(errorDismissRemembered);
                }
                MembershipPageKt2.MessageDialog(errorMessage, (NoArgFunction) errorDismissRemembered, null, composer, 0);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedViewModel = paymentViewModel;
        }
        // A non-null restart scope receives a ScreenRestarter holding both callbacks, the resolved
        // view model and the original changed bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScreenRestarter(onNavigateBack, onLogin, resolvedViewModel, changed, 8);
        }
    }

    public static final void AgreementBody(RichText text, NoArgFunction onConfirm, NoArgFunction onDismiss, UiComposer composer, int changed) {
        composer.startRestartGroup(-1641286216);
        // Slots for text, onConfirm and onDismiss are 4, 32 and 256 when changed, or 2, 16 and 128
        // when not. The group is skipped only when (dirty & 0x93) equals 2 + 16 + 128 = 146.
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // onDismiss is the alert's first argument. dirty >> 6 & 0xe moves its slot from bits
            // 0x380 down to bits 0xe, so 256 becomes 4; the result is then ORed with 0x180. The
            // alert content is a remembered lambda over text and both callbacks.
            Dialogs.alertDialog(onDismiss, null, ComposableLambdas.rememberLambda(-1942292657, new AgreementBodyLambda(text, onConfirm, onDismiss, 0, (byte) 0), composer), composer, dirty >> 6 & 0xe | 0x180, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AgreementBodyLambda(text, onConfirm, onDismiss, changed);
        }
    }

    public static final void AgreementDialog(boolean operating, boolean enabled, boolean agreed, RichText text, NoArgFunction onNavigateBack, SingleArgFunction onAgreedChange, NoArgFunction onConfirm, UiComposer composer, int changed) {
        composer.startRestartGroup(1576742246);
        int dirty;
        // Each slot is computed only when the caller left it zero. AgreementScreen fills in
        // onNavigateBack's slot this way.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(operating) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(agreed) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(text) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onNavigateBack) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onAgreedChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onConfirm) ? 1048576 : 524288;
        }
        // 0x92493 keeps the lowest bit plus the unchanged bit of all seven slots. 599186 (0x92492)
        // is the pattern when every argument is unchanged, so any changed argument makes the body
        // run.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The page fills the available size and carries a test tag for UI tests. Its
            // background comes from the theme's tint color.
            UiModifier pageModifier = TestTags.testTag(SizeModifiers.FILL_MAX_SIZE, "wechat_login_page");
            long backgroundColor = ((ThemeTokens) composer.consume(ThemeLocals.LOCAL_THEME_TOKENS)).tintColor;
            // The first remembered lambda captures onNavigateBack. The second captures onConfirm,
            // enabled, operating, agreed, onAgreedChange and the rich text.
            Scaffolds.scaffold(pageModifier, ComposableLambdas.rememberLambda(813074722, new PrivacyScreenLambda(21, onNavigateBack), composer), null, null, null, 0, backgroundColor, 0L, null,
                    ComposableLambdas.rememberLambda(-121494089, new WechatLoginContent(onConfirm, enabled, operating, agreed, onAgreedChange, text), composer), composer, 805306422, 444);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AgreementDialogRestarter(operating, enabled, agreed, text, onNavigateBack, onAgreedChange, onConfirm, changed);
        }
    }

    public static final void LoginWelcome(int changed, UiComposer composer) {
        composer.startRestartGroup(1952721623);
        // With no parameters, the only skip test is whether changed is non-zero.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            EmptyModifier rootModifier = EmptyModifier.INSTANCE;
            UiModifier columnModifier = Paddings.padding(SizeModifiers.fillMaxWidth(rootModifier, 1.0F), 0.0F, 56.0F, 0.0F, 0.0F, 13);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The children sit in a column that fills the width, centered horizontally and spaced
            // 12 apart.
            ColumnPolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(12.0F, true, new SpacingAligner(6)), centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materializedModifier = ModifierMaterializer.materialize(composer, columnModifier);
            NodeFactory nodeConstructor = UiNodeSetters.CONSTRUCTOR;
            // The column's layout node is created while inserting and reused otherwise. Its
            // measure policy, local map, key hash and modifier are then written onto it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, columnMeasurePolicy);
            NodeUpdater.set(UiNodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer, keyHashValue);
            NodeUpdater.update(composer, UiNodeSetters.KEY_HASH_CHECK);
            NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materializedModifier);
            // The launcher icon is sized 88 with a 12 shadow on a rounded shape of radius 22. It
            // is clipped to the same shape so the image corners follow the shadow.
            Images.image(ComposeFunctions.painterResource(R.drawable.ic_launcher_216, 0, composer), null,
                    ClipModifiers.clip(UiHelpersKt.shadow(SizeModifiers.size(rootModifier, 88.0F), 12.0F, Shapes.roundedCorner(22.0F), 24), Shapes.roundedCorner(22.0F)), null, null, 0.0F, composer, 56, 120);
            // The welcome string is formatted with the app name as its single argument.
            String welcomeText = StringResources.stringResourceWithArgs(R.string.member_login_welcome, new Object[]{StringResources.stringResource(R.string.app_name, composer)}, composer);
            CompositionLocalKey localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec titleStyle = ((AppTypography) composer.consume(localTypography)).titleStyle;
            Texts.text(welcomeText, null, 0L, 0L, FontWeights.EMPHASIS, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 129982);
            String subtitleText = StringResources.stringResource(R.string.member_login_subtitle, composer);
            // The subtitle takes the theme's subtitle color and body style, while the title above
            // uses emphasis weight and the title style.
            long subtitleColor = ((ThemeTokens) composer.consume(ThemeLocals.LOCAL_THEME_TOKENS)).subtitleColor;
            TextStyleSpec bodyStyle = ((AppTypography) composer.consume(localTypography)).bodyStyle;
            Texts.text(subtitleText, null, subtitleColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            // endGroup(true) closes the node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposeLambdaDispatcher2(changed, 16);
        }
    }
}
