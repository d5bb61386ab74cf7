/*
 * Composes the recording setup screen as a fill-size column holding a title bar with a dismiss
 * action, a weighted vertically scrolling column of settings sections, a divider, and a bottom row
 * with crop-region and start buttons. Each layout node is emitted by the same steps: build a
 * measure policy, read the compound key hash and current locals, materialize the modifier, start a
 * reusable node, create it when inserting or reuse it otherwise, set its properties, emit its
 * children, and end it. Constructor fields pass unchanged into the section lambdas and buttons.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class RecordingSetupContent implements ComposeContentFunction {
    public final SettingsSnapshot settings;
    public final boolean cameraEnabled;
    public final boolean audioEnabled;
    public final boolean faceCameraEnabled;
    public final ObservableState regionState;
    public final Callback onRotate;
    public final AudioRates audioSettings;
    public final AudioDeviceState audioSource;
    public final Callback onAudioChanged;
    public final Callback onMicChanged;
    public final ObservableState micState;
    public final ValueProducer onAudioToggle;
    public final boolean faceCamera;
    public final ValueProducer onFaceToggle;
    public final ValueProducer onStartClick;
    public final ValueProducer onCropClick;
    public final ValueProducer onDismiss;

    public RecordingSetupContent(
            ValueProducer onDismiss,
            SettingsSnapshot settings,
            boolean cameraEnabled,
            boolean audioEnabled,
            boolean faceCameraEnabled,
            ObservableState regionState,
            Callback onRotate,
            AudioRates audioSettings,
            AudioDeviceState audioSource,
            Callback onAudioChanged,
            Callback onMicChanged,
            ObservableState micState,
            ValueProducer onAudioToggle,
            boolean faceCamera,
            ValueProducer onFaceToggle,
            ValueProducer onCropClick,
            ValueProducer onStartClick
    ) {
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.cameraEnabled = cameraEnabled;
        this.audioEnabled = audioEnabled;
        this.faceCameraEnabled = faceCameraEnabled;
        this.regionState = regionState;
        this.onRotate = onRotate;
        this.audioSettings = audioSettings;
        this.audioSource = audioSource;
        this.onAudioChanged = onAudioChanged;
        this.onMicChanged = onMicChanged;
        this.micState = micState;
        this.onAudioToggle = onAudioToggle;
        this.faceCamera = faceCamera;
        this.onFaceToggle = onFaceToggle;
        this.onCropClick = onCropClick;
        this.onStartClick = onStartClick;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ComposeModifiers scope1 = (ComposeModifiers) scope;
        UiComposer composer1 = (UiComposer) composer;
        int changed1 = (Integer) changed;
        scope1.getClass();

        // The mask passes bit 0, plus whether bits 0 and 4 differ from exactly bit 4. For changed
        // = 16 the second argument is false. When shouldExecute returns false nothing is emitted,
        // and the composer jumps to the group end.
        if (!composer1.shouldExecute(changed1 & 1, (changed1 & 0x11) != 16)) {
            composer1.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        FillModifier rootModifier = SizeModifiers.FILL_MAX_SIZE;
        VerticalArrangement rootAlignment = Arrangements.TOP;
        HorizontalAlign columnArrangement = ConfigKind.start;

        // The root column stacks its children from the top and aligns them to the start edge.
        ColumnPolicy columnMeasure =
                ColumnLayout.measurePolicy(rootAlignment, columnArrangement, composer1, 0);

        // Long.hashCode folds the 64-bit key hash into an int by XOR of its two halves. For
        // example, 0x1_00000002 becomes 3.
        int columnHash = Long.hashCode(composer1.compoundKeyHash);
        ContentState columnProps = composer1.currentLocals();

        UiModifier rootWithSize =
                ModifierMaterializer.materialize(composer1, rootModifier);

        Themes.defaults.getClass();
        NodeConstructor columnFactory = Keys.nodeFactory;

        // The node start must come before createNode or useNode, and the matching endNode is the
        // last call in this method.
        composer1.startReusableNode();

        // When inserting, a new node comes from the factory. Otherwise the node already at this
        // position is used.
        if (composer1.inserting) {
            composer1.createNode(columnFactory);
        } else {
            composer1.useNode();
        }

        // The measure policy, locals and key hash are written before keyHashAction runs, and the
        // modifier is set last. The two nested nodes below keep this order.
        CommonUtils.updateProperty(Keys.setMeasurePolicy, composer1, columnMeasure);
        CommonUtils.updateProperty(Keys.setLocalMap, composer1, columnProps);
        CommonUtils.updateProperty(Keys.setCompositeKeyHash, composer1, Integer.valueOf(columnHash));

        SemanticsMerger columnModifier = Keys.keyHashAction;
        CommonUtils.runAction(composer1, columnModifier);
        CommonUtils.updateProperty(Keys.setModifier, composer1, rootWithSize);

        // The title is read from string resources through the composer.
        String headerText = Strings.stringResource(R.string.recording_setup_title, composer1);
        float headerElevation = 6f;

        // Title bar with elevation 6, whose lambda argument wraps onDismiss.
        FloatUtils.titleBar(
                headerText,
                null,
                headerElevation,
                ComposeMutation.lambdaOf(
                        -180089289,
                        new IndexedContent(3, onDismiss),
                        composer1
                ),
                composer1,
                3456,
                2
        );

        // Scrollable settings column: weighted, vertical scroll, horizontal and bottom padding
        UiModifier columnWithPadding =
                RecordingComposables.paddingWithDefaults(
                        RecordingComposables.paddingSymmetric(
                                BundleDecoder.verticalScroll(
                                        SizeModifiers.fillMaxWidth(new ScaleElement(1.0f, true), 1.0f),
                                        BundleDecoder.rememberScrollState(composer1),
                                        true
                                ),
                                16f,
                                0f,
                                2
                        ),
                        0f,
                        0f,
                        0f,
                        8f,
                        7
                );

        // The settings column spaces its children 12 apart and keeps the root's start alignment.
        ColumnPolicy columnMeasurePolicy =
                ColumnLayout.measurePolicy(
                        new SpacedArrangement(12f, true, new ErrorReporter(6)),
                        columnArrangement,
                        composer1,
                        6
                );

        // The hash and locals are read again for this nested node rather than reusing the root's
        // values.
        int columnHash2 = Long.hashCode(composer1.compoundKeyHash);
        ContentState columnComposition = composer1.currentLocals();

        UiModifier scrollableColumnWithModifiers =
                ModifierMaterializer.materialize(composer1, columnWithPadding);

        composer1.startReusableNode();

        if (composer1.inserting) {
            composer1.createNode(columnFactory);
        } else {
            composer1.useNode();
        }

        CommonUtils.updateProperty(Keys.setMeasurePolicy, composer1, columnMeasurePolicy);
        CommonUtils.updateProperty(Keys.setLocalMap, composer1, columnComposition);
        // Passes the same hash, setter and keyHashAction that the root column applies in separate
        // calls.
        TextHelpers.setCompositeKeyHash(columnHash2, composer1, Keys.setCompositeKeyHash, composer1, columnModifier);
        CommonUtils.updateProperty(Keys.setModifier, composer1, scrollableColumnWithModifiers);

        // The first child holds the source toggles, fed by the saved source options and the
        // camera, audio and face-camera flags.
        RecordingComposables.optionToggles(
                settings.snapshot.sourceOptions,
                cameraEnabled,
                audioEnabled,
                faceCameraEnabled,
                composer1,
                0
        );

        String orientationTitle =
                Strings.stringResource(R.string.recording_orientation_title, composer1);

        // Orientation section, whose content lambda gets the settings snapshot and onRotate.
        RecordingComposables.section(
                orientationTitle,
                ComposeMutation.lambdaOf(
                        -1548641181,
                        new LambdaBlock(28, settings, onRotate),
                        composer1
                ),
                composer1,
                48
        );

        String audioTitle =
                Strings.stringResource(R.string.recording_setup_audio_title, composer1);

        // The audio section receives every audio input: the rates, the device state, both change
        // callbacks, the mic state, the toggle, and the camera and audio flags.
        RecordingComposables.section(
                audioTitle,
                ComposeMutation.lambdaOf(
                        -1102439604,
                        new AudioSectionContent(
                                settings,
                                audioSettings,
                                audioSource,
                                onAudioChanged,
                                audioEnabled,
                                cameraEnabled,
                                onMicChanged,
                                micState,
                                onAudioToggle
                        ),
                        composer1
                ),
                composer1,
                48
        );

        String faceTitle =
                Strings.stringResource(R.string.face_camera_title, composer1);

        // The face camera section gets its enabled flag, its current value and its toggle
        // callback.
        RecordingComposables.section(
                faceTitle,
                ComposeMutation.lambdaOf(
                        -1109529301,
                        new FaceCameraContent(faceCameraEnabled, faceCamera, onFaceToggle),
                        composer1
                ),
                composer1,
                48
        );

        RecordingConfig config = settings.regionConfig;
        ObservableState regionState = this.regionState;

        // The callback is rebuilt only when regionState has changed or nothing is remembered yet.
        // Otherwise the same StateLambda instance is reused across recompositions.
        boolean changedRegion = composer1.changed(regionState);
        Object regionCallback = composer1.rememberedValue();

        if (changedRegion || regionCallback == ComposeDefaults.EMPTY) {
            regionCallback = new StateLambda(27, regionState);
            composer1.updateRememberedValue(regionCallback);
        }

        RecordingComposables.regionSelector(
                config,
                (ValueProducer) regionCallback,
                composer1,
                0
        );

        // Closes the scroll column, so the divider and row below become children of the root
        // column.
        composer1.endNode(true);

        Dividers.horizontal(null, 0f, 0L, composer1, 0, 7);

        // The bottom row spans the full width, with padding values of 20 and 10 on its sides.
        UiModifier bottomRowModifier =
                RecordingComposables.padding(
                        SizeModifiers.fillMaxWidth(Dimens.base, 1f),
                        20f,
                        10f,
                        20f,
                        10f
                );

        // The buttons are spaced 8 apart with centerVertically alignment.
        RowPolicy rowPolicy =
                RowLayout.measurePolicy(
                        new SpacedArrangement(8f, true, new ErrorReporter(6)),
                        ConfigKind.centerVertically,
                        composer1,
                        6
                );

        // The row's hash and locals are read fresh, as they are for the columns.
        int rowHash = Long.hashCode(composer1.compoundKeyHash);
        ContentState rowComposition = composer1.currentLocals();

        UiModifier rowModifiers =
                ModifierMaterializer.materialize(composer1, bottomRowModifier);

        composer1.startReusableNode();

        if (composer1.inserting) {
            // The row shares the columns' node factory and differs in the measure policy set
            // below.
            composer1.createNode(columnFactory);
        } else {
            composer1.useNode();
        }

        CommonUtils.updateProperty(Keys.setMeasurePolicy, composer1, rowPolicy);
        CommonUtils.updateProperty(Keys.setLocalMap, composer1, rowComposition);
        TextHelpers.setCompositeKeyHash(rowHash, composer1, Keys.setCompositeKeyHash, composer1, columnModifier);
        CommonUtils.updateProperty(Keys.setModifier, composer1, rowModifiers);

        String regionButtonText =
                Strings.stringResource(R.string.recording_setup_region, composer1);

        // Guards the weight: a value not above zero fails with this message, and 1.0 passes.
        if (!(1.0f > 0.0f)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero");
        }

        // The weight is capped at Float.MAX_VALUE, so 1.0 is kept as it is.
        ScaleElement regionWeight =
                new ScaleElement(
                        1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f,
                        true
                );

        // The crop button gets the crop icon and onCropClick. The start button below uses an equal
        // weight.
        RecordingComposables.actionButton(
                regionButtonText,
                R.drawable.ic_crop_normal,
                onCropClick,
                regionWeight,
                composer1,
                0
        );

        String startButtonText =
                Strings.stringResource(R.string.recording_setup_start, composer1);

        if (!(1.0f > 0.0f)) {
            ArgumentChecks.fail("invalid weight; must be greater than zero");
        }

        ScaleElement startWeight =
                new ScaleElement(
                        1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f,
                        true
                );

        RecordingComposables.actionButton(
                startButtonText,
                R.drawable.ic_material_play_arrow,
                onStartClick,
                startWeight,
                composer1,
                0
        );

        // The first close ends the row and the second ends the root column, mirroring the order in
        // which they were opened.
        composer1.endNode(true);
        composer1.endNode(true);

        return Unit.INSTANCE;
    }
}
