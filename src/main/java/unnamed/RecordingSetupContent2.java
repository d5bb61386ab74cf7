/*
 * Composable content for two screens, selected by state, which each constructor fixes: 0 for the
 * recording setup options and 1 for the recording panel. Both constructors store their arguments
 * in the same loosely typed fields, and invoke casts them back to the types that constructor took.
 * State 0 remembers two toggle callbacks and a cancel action, calls RecordingSetupOptions, and
 * adds a warning row when microphone-and-internal audio is selected without headphones. State 1
 * passes everything on to RecordingPanel.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class RecordingSetupContent2 implements TwoArgCallback {
    /**
     * 0 from the first constructor and 1 from the second; it chooses the branch in invoke and so
     * the actual types held by the Object and LambdaFunction fields.
     */
    public final int state;
    public final Object recordingConfig;
    public final Object recordingSettings;
    public final Object audioSource;
    public final LambdaFunction onStart;
    public final boolean showHeadphonesWarning;
    public final boolean micMode;
    public final LambdaFunction onStop;
    /**
     * A MutableState when state is 0, a ValueProducer when state is 1.
     */
    public final Object onCancel;
    public final ValueProducer onDone;

    public RecordingSetupContent2(RecordingSetupUiState setupState, RecordingSettings settings, AudioDeviceState deviceState, Callback_Style startCallback, boolean z, boolean z2, Callback_Style stopCallback, MutableState cancelState, ValueProducer doneAction) {
        this.state = 0;
        this.recordingConfig = setupState;
        this.recordingSettings = settings;
        this.audioSource = deviceState;
        this.onStart = startCallback;
        this.showHeadphonesWarning = z;
        this.micMode = z2;
        this.onStop = stopCallback;
        this.onCancel = cancelState;
        this.onDone = doneAction;
    }

    public RecordingSetupContent2(RecordingPanelState panelState, PanelSettings panelSettings, boolean z, PanelController controller, boolean z2, ValueProducer doneAction, ValueProducer startAction, ValueProducer stopAction, ValueProducer cancelAction, int i) {
        this.state = 1;
        this.recordingConfig = panelState;
        this.recordingSettings = panelSettings;
        this.showHeadphonesWarning = z;
        this.audioSource = controller;
        this.micMode = z2;
        this.onDone = doneAction;
        this.onStart = startAction;
        this.onStop = stopAction;
        this.onCancel = cancelAction;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // All fields are copied into locals first, and only the selected branch casts them.
        int state = this.state;
        UnitResult unit = UnitResult.INSTANCE;
        Object onCancel = this.onCancel;
        LambdaFunction onStop = this.onStop;
        LambdaFunction onStart = this.onStart;
        Object audioSource = this.audioSource;
        Object recordingSettings = this.recordingSettings;
        Object recordingConfig = this.recordingConfig;
        switch (state) {
        case 0:
            RecordingSetupUiState setupState = (RecordingSetupUiState) recordingConfig;
            RecordingSettings settings = (RecordingSettings) recordingSettings;
            AudioDeviceState deviceState = (AudioDeviceState) audioSource;
            Callback_Style startCallback = (Callback_Style) onStart;
            Callback_Style stopCallback = (Callback_Style) onStop;
            MutableState cancelState = (MutableState) onCancel;
            Composer composer = (Composer) first;
            int intValue = ((Integer) second).intValue();
            // The low bits of the incoming flags decide whether the body runs; otherwise
            // skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                AudioSourceMode audioMode = setupState.audioMode;
                AudioInput input = deviceState.input;
                // The headphones toggle is rebuilt only when startCallback or
                // showHeadphonesWarning changes, or when nothing is stored yet and rememberedValue
                // returns EMPTY.
                boolean changed = composer.changed(startCallback) | composer.changed(this.showHeadphonesWarning);
                Object remembered = composer.rememberedValue();
                ComposeNullMarker empty = ComposerEmpties.EMPTY;
                // rememberedValue returns stored values in call order, so reordering these three
                // blocks would pair the stored objects with the wrong callbacks.
                if (changed || remembered == empty) {
                    remembered = new ToggleCallback(startCallback, this.showHeadphonesWarning, 0);
                    composer.updateRememberedValue(remembered);
                }
                Callback_Style headphonesToggle = (Callback_Style) remembered;
                boolean changed2 = composer.changed(startCallback) | composer.changed(this.micMode);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    // Same pattern for micMode; ToggleCallback's last argument is 1 here and 0 for
                    // the headphones toggle.
                    remembered2 = new ToggleCallback(startCallback, this.micMode, 1);
                    composer.updateRememberedValue(remembered2);
                }
                Callback_Style micToggle = (Callback_Style) remembered2;
                boolean changed3 = composer.changed(cancelState);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    // Rebuilt only when cancelState changes; StateAction wraps cancelState so that
                    // it can be passed as a ValueProducer.
                    remembered3 = new StateAction(28, cancelState);
                    composer.updateRememberedValue(remembered3);
                }
                ValueProducer cancelAction = (ValueProducer) remembered3;
                SetupOptions options = setupState.options;
                List entries = RecordingSettings.entries;
                // Flags of 0 leave RecordingSetupOptions to compare every argument itself.
                RecordingSetupKt.RecordingSetupOptions(audioMode, settings, input, headphonesToggle, micToggle, stopCallback, cancelAction, options, this.onDone, composer, 0);
                // The warning row appears only for MICROPHONE_AND_INTERNAL with no headphones
                // connected. Both branches open a replace group with a different key, so switching
                // between them replaces the group contents.
                if (setupState.audioMode == AudioSourceMode.MICROPHONE_AND_INTERNAL && !deviceState.headphonesConnected) {
                    composer.startReplaceGroup(838208962);
                    Dimens modifierRoot = Dimens.INSTANCE;
                    // The row is padded symmetrically by 4 on both axes, and its children use
                    // start arrangement and are centred vertically.
                    Modifier padded = RecordingSetupKt.paddingSymmetric(modifierRoot, 4.0f, 4.0f);
                    VerticalAlignment verticalAlignment = Alignments.centerVertically;
                    MeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = AnimationSpecKt.materializeModifier(composer, padded);
                    NodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = NodeSetters.constructor;
                    // On first insertion the row node is created; afterwards the existing node is
                    // reused and its measure policy, local map, key hash and modifier are updated.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.updateNode(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                    NodeUpdates.updateNode(NodeSetters.setLocalMap, composer, localMap);
                    NodeUpdates.updateNode(NodeSetters.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
                    NodeUpdates.runAction(composer, NodeSetters.onKeyHashSet);
                    NodeUpdates.updateNode(NodeSetters.setModifier, composer, materialized);
                    ImagePainter painter = PainterResources.painterResource(R.drawable.ic_material_warning, 0, composer);
                    long iconTint = ColorConstants.iconTint;
                    // The warning icon is size 16 and tinted with iconTint; the text that follows
                    // uses the theme's secondaryText color and smallBodyStyle.
                    Icons.icon(painter, null, SizeModifiers.size(modifierRoot, 16.0f), iconTint, composer, 440, 0);
                    String warning = StringResources.stringResource(R.string.recording_setup_headphones_warning, composer);
                    Modifier textModifier = RecordingSetupKt.paddingDefault(modifierRoot, 6.0f, 0.0f, 0.0f, 0.0f, 14);
                    Text.text(warning, textModifier, ((ColorScheme) composer.consume(ColorLocals.localColorScheme)).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyLocals.localTypography)).smallBodyStyle, composer, 48, 0, 131064);
                    // The first endGroup closes the row node and the second closes the replace
                    // group opened above.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(839181494);
                    composer.endGroup(false);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        default:
            RecordingPanelState panelState = (RecordingPanelState) recordingConfig;
            PanelSettings panelSettings = (PanelSettings) recordingSettings;
            PanelController controller = (PanelController) audioSource;
            ValueProducer startAction = (ValueProducer) onStart;
            ValueProducer stopAction = (ValueProducer) onStop;
            ValueProducer cancelPanelAction = (ValueProducer) onCancel;
            Composer panelComposer = (Composer) first;
            ((Integer) second).getClass();
            RecordingPanelKt.RecordingPanel(panelState, panelSettings, this.showHeadphonesWarning, controller, this.micMode, this.onDone, startAction, stopAction, cancelPanelAction, panelComposer, ChangedFlags.update(1));
            return unit;
        }
    }
}
