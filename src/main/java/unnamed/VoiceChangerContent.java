/*
 * Composes the body of the voice-changer screen inside scaffold padding. It emits a box holding a
 * vertically scrolling column whose width is constrained at 840. The column shows a recording
 * notice, a horizontal pager of voice presets with its indicator, an optional error line chosen
 * from the ui state's error code, and a record panel. Page content comes from a remembered
 * TabItemComposable that captures the presets, ui state, view model, session and callbacks. The
 * record panel's callback is remembered per snackbar state, close callback, preset list and pager
 * state.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class VoiceChangerContent implements ComposeContentFunction {
    public final PreviewSession state;
    public final VoicePagerState navController;
    public final List voicePresets;
    public final UiStateHolder uiState;
    public final VoicePreset callbacks;
    public final boolean hasRecording;
    public final MutableState snackbarState;
    public final Function2 onClose;
    public final VoiceChangerModel viewModel;
    public final ValueProducer onBack;

    public VoiceChangerContent(PreviewSession state, VoicePagerState navController, List voicePresets, UiStateHolder uiState, VoicePreset callbacks, boolean hasRecording, MutableState snackbarState, Function2 onClose, VoiceChangerModel viewModel, ValueProducer onBack) {
        this.state = state;
        this.navController = navController;
        this.voicePresets = voicePresets;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.hasRecording = hasRecording;
        this.snackbarState = snackbarState;
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.onBack = onBack;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        FloatProvider padding = (FloatProvider) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        padding.getClass();
        // When the caller passed no flags for padding, they are computed here: 4 if padding
        // changed since the last composition, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // Bit 0 and the padding flags in the mask decide whether the body runs; otherwise
        // skipToGroupEnd keeps the previous output.
        boolean shouldRender = composer.shouldExecute(intValue & 1, (intValue & 19) != 18);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            // The box fills the available size and applies the scaffold padding, so everything
            // below sits inside it.
            Modifier boxModifier = RecordingComposables.paddingValues(SizeModifiers.FILL_SIZE, padding);
            Scope boxPolicy = BoxPolicies.boxMeasurePolicy(ConfigKind.BOX_ALIGNMENT, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState boxLocals = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = CloseableKt.materializeModifier(composer, boxModifier);
            Themes.Companion.getClass();
            NodeFactory factory = Keys.CONSTRUCTOR;
            composer.startReusableNode();
            // The first composition creates the box node and later ones reuse it. Its policy,
            // locals, key hash and modifier are set every time, with pending changes applied
            // before the modifier.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = Keys.SET_MEASURE_POLICY;
            CommonUtils.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater setLocals = Keys.SET_LOCALS;
            CommonUtils.set(setLocals, composer, boxLocals);
            Integer boxKeyHashValue = boxKeyHash;
            NodeUpdater setKeyHash = Keys.SET_KEY_HASH;
            CommonUtils.set(setKeyHash, composer, boxKeyHashValue);
            NodeAction applyPending = Keys.APPLY_PENDING;
            CommonUtils.apply(composer, applyPending);
            NodeUpdater setModifier = Keys.SET_MODIFIER;
            CommonUtils.set(setModifier, composer, boxMaterialized);
            Dimens dimens = Dimens.INSTANCE;
            // The column is constrained at 840, fills the width, and scrolls vertically with a
            // state from rememberScrollState.
            Modifier columnModifier = BundleDecoder.verticalScroll(SizeModifiers.fillMaxWidth(SizeModifiers.widthIn(dimens, 840.0f, 1), 1.0f), BundleDecoder.rememberScrollState(composer), true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL, ConfigKind.COLUMN_ALIGNMENT, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            ContentState columnLocals = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = CloseableKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.set(setMeasurePolicy, composer, columnPolicy);
            CommonUtils.set(setLocals, composer, columnLocals);
            // Unlike the box, the column's key hash goes through updateKeyHashAndApply together
            // with the pending-apply action.
            NodeHelpers.updateKeyHashAndApply(columnKeyHash, composer, setKeyHash, composer, applyPending);
            CommonUtils.set(setModifier, composer, columnMaterialized);
            String notice = Strings.stringResource(R.string.voice_changer_recording_notice, composer);
            CompositionLocalKey typographyKey = Ambient.TYPOGRAPHY;
            TextAppearance noticeStyle = ((ScreenHost) composer.consume(typographyKey)).bodyText;
            CompositionLocalKey colorsKey = ColorLocals.COLOR_SCHEME;
            long noticeColor = ((AppColors) composer.consume(colorsKey)).subtleText;
            Text.render(notice, RecordingComposables.symmetricPadding(dimens, 20.0f, 10.0f), noticeColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, noticeStyle, composer, 48, 0, 131064);
            PreviewSession state = this.state;
            // z is true when there is no preview session and is passed to horizontalPager as its
            // last argument.
            boolean z = state == null;
            Modifier pagerModifier = SizeModifiers.fillMaxWidth(dimens, 1.0f);
            List list = this.voicePresets;
            UiStateHolder uiStateVal = this.uiState;
            boolean z2 = this.hasRecording;
            Function2 onClose = this.onClose;
            VoicePreset callbacks = this.callbacks;
            // The page lambda is remembered under a fixed key. It captures the presets, ui state,
            // view model, recording flag, session, close and back callbacks, and the callbacks
            // object.
            ComposableLambda pageContent = ComposeMutation.rememberComposableLambda(-765463754, new TabItemComposable(list, uiStateVal, this.viewModel, z2, state, onClose, callbacks, this.onBack), composer);
            PagerState navController = this.navController;
            Pagers.horizontalPager(48, 16124, null, null, pageContent, composer, pagerModifier, null, null, null, null, navController, null, z);
            // The indicator gets one position per preset and the pager's current page.
            RecordingComposables.pagerIndicator(list.size(), navController.currentPage(), RecordingComposables.paddingDefault(dimens, 0.0f, 10.0f, 0.0f, 0.0f, 13), composer, 384);
            ErrorCode ofError = uiStateVal.error;
            Unit shownError;
            // The two branches use different replace-group keys, so the composer can tell the
            // error and no-error structures apart; shownError records which branch ran.
            if (ofError == null) {
                composer.startReplaceGroup(-988606042);
                composer.end(false);
                shownError = null;
            } else {
                composer.startReplaceGroup(-988606041);
                int mappingMarker = VoiceErrorMapping.mappingMarker;
                int messageRes;
                // Each ErrorCode ordinal from 0 to 7 maps to one message string; another ordinal
                // ends in unreachable() and returns null.
                switch (ofError.ordinal()) {
                    case 0:
                        messageRes = R.string.audio_permission_denied;
                        break;
                    case 1:
                        messageRes = R.string.voice_preview_microphone_unavailable;
                        break;
                    case 2:
                        messageRes = R.string.voice_recording_too_short;
                        break;
                    case 3:
                        messageRes = R.string.voice_recording_save_failed;
                        break;
                    case 4:
                        messageRes = R.string.voice_sample_default_unavailable;
                        break;
                    case 5:
                        messageRes = R.string.voice_sample_user_empty;
                        break;
                    case 6:
                        messageRes = R.string.voice_preview_processing_failed;
                        break;
                    case 7:
                        messageRes = R.string.voice_preview_playback_failed;
                        break;
                    default:
                        UnreachableUtil.unreachable();
                        return null;
                }
                String message = Strings.stringResource(messageRes, composer);
                long errorColor = ((AppColors) composer.consume(colorsKey)).errorText;
                TextAppearance errorStyle = ((ScreenHost) composer.consume(typographyKey)).captionText;
                // The error line fills the width, padded 20 and 6, in the scheme's error colour
                // and the caption style.
                Text.render(message, RecordingComposables.symmetricPadding(SizeModifiers.fillMaxWidth(dimens, 1.0f), 20.0f, 6.0f), errorColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, errorStyle, composer, 48, 0, 130040);
                composer.end(false);
                shownError = unit;
            }
            // A spacer 20 high is emitted only when no error line was shown, so it takes the error
            // line's place above the record panel.
            if (shownError == null) {
                composer.startReplaceGroup(522314965);
                CommonUtils.spacer(composer, SizeModifiers.height(dimens, 20.0f));
            } else {
                composer.startReplaceGroup(522298163);
            }
            composer.end(false);
            // Recording is offered only when hasRecording is true and no preview session is
            // active.
            boolean canRecord = z2 && state == null;
            MutableState snackbarState = this.snackbarState;
            // Using | rather than || evaluates every changed() call on each pass; if any captured
            // value changed, the callback is rebuilt.
            boolean changed = composer.changed(snackbarState) | composer.changed(onClose) | composer.changedInstance(list) | composer.changed(navController);
            Object remembered = composer.rememberedValue();
            // EMPTY means nothing has been remembered yet, so the callback is also built on the
            // first composition.
            if (changed || remembered == CommonUtilsHolder.EMPTY) {
                SelectionCallback selectionCallback = new SelectionCallback(onClose, list, navController, snackbarState, 13);
                composer.updateRememberedValue(selectionCallback);
                remembered = selectionCallback;
            }
            VoiceChangerPanels.recordPanel(callbacks, canRecord, (Callback) remembered, RecordingComposables.padding(dimens, 18.0f, 4.0f, 18.0f, 20.0f), null, composer, 3072, 16);
            // The two end(true) calls close the column node and then the box node, in reverse
            // order of opening.
            composer.end(true);
            composer.end(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}
