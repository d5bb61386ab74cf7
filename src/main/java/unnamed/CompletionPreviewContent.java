/*
 * Composes a completion-preview settings section: a checkbox, a preview-layout picker, and a
 * selectable row showing a checkbox icon with a "do not show" label. Each callback is wrapped in a
 * LazyDefaultProvider or ClickHandler that is remembered in the composer. A wrapper is rebuilt
 * only when its callback, the shared checked state or, for the click handler, the compact flag
 * changes. The row emits a layout node directly, writing its measure policy, locals, composition
 * hash and modifier in a fixed order. When execution is not required, the whole group is skipped.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class CompletionPreviewContent implements ComposeContentFunction {
    public final boolean showPreview;
    public final Callback onPrimary;
    public final ObservableState checkedState;
    public final boolean showDivider;
    public final Callback onSecondary;
    public final PreviewLayout layout;
    public final Callback onTertiary;
    public final ValueProducer onHeader;
    public final Callback onFooter;
    public final ValueProducer onCancel;
    public final ValueProducer onConfirm;
    public final boolean compact;
    public final ValueProducer onSkip;

    public CompletionPreviewContent(
            boolean showPreview,
            Callback onPrimary,
            ObservableState checkedState,
            boolean showDivider,
            Callback onSecondary,
            PreviewLayout layout,
            Callback onTertiary,
            ValueProducer onHeader,
            Callback onFooter,
            ValueProducer onCancel,
            ValueProducer onConfirm,
            boolean compact,
            ValueProducer onSkip
    ) {
        this.showPreview = showPreview;
        this.onPrimary = onPrimary;
        this.checkedState = checkedState;
        this.showDivider = showDivider;
        this.onSecondary = onSecondary;
        this.layout = layout;
        this.onTertiary = onTertiary;
        this.onHeader = onHeader;
        this.onFooter = onFooter;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.compact = compact;
        this.onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = (Integer) obj3;
        // (changedFlags & 17) != 16 is false only when bit 4 is set and bit 0 is clear. Example:
        // flags 16 pass false, while 0 or 17 pass true; bit 0 is also passed separately.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
            Object primary = this.onPrimary;
            boolean primaryChanged = composer.changed(primary);
            ObservableState observableState = this.checkedState;
            boolean changed1 = primaryChanged | composer.changed(observableState);
            // Each rememberedValue call reads the next slot, so the five remember blocks must keep
            // this order on every composition.
            Object remembered1 = composer.rememberedValue();
            EmptyMarker sentinel = ComposeDefaults.EMPTY;
            // Rebuilds when either input changed or the slot still holds the EMPTY sentinel.
            if (changed1 || remembered1 == sentinel) {
                // The trailing 1 to 4 tell apart the four providers built from the same class,
                // each paired with a different callback.
                remembered1 = new LazyDefaultProvider(this.onPrimary, this.checkedState, 1);
                composer.updateRememberedValue(remembered1);
            }
            ValueProducer n = (ValueProducer) remembered1;
            // The inverted showDivider flag goes to both the checkbox and the preview-layout
            // picker.
            boolean enabled = !this.showDivider;
            boolean changed2 = composer.changed(this.onSecondary) | composer.changed(this.checkedState);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == sentinel) {
                remembered2 = new LazyDefaultProvider(this.onSecondary, this.checkedState, 2);
                composer.updateRememberedValue(remembered2);
            }
            ValueProducer n2 = (ValueProducer) remembered2;
            // The checkbox shows showPreview and receives the first two remembered providers.
            Toggle.checkbox(this.showPreview, n, enabled, n2, composer, 0);
            boolean changed3 = composer.changed(this.onTertiary) | composer.changed(this.checkedState);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == sentinel) {
                remembered3 = new LazyDefaultProvider(this.onTertiary, this.checkedState, 3);
                composer.updateRememberedValue(remembered3);
            }
            ValueProducer n3 = (ValueProducer) remembered3;
            boolean changed4 = composer.changed(this.onFooter) | composer.changed(this.checkedState);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == sentinel) {
                remembered4 = new LazyDefaultProvider(this.onFooter, this.checkedState, 4);
                composer.updateRememberedValue(remembered4);
            }
            Toggle.previewLayout(
                    this.layout, enabled, n3, this.onHeader, (ValueProducer) remembered4, this.onCancel, this.onConfirm,
                    composer, 8
            );
            EmptyUiModifier emptyModifier = EmptyUiModifier.INSTANCE;
            UiModifier paddedModifier = RecordingComposables.paddingOfDefault(emptyModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13);
            boolean isChecked = Toggle.isChecked(this.checkedState);
            Semantics rr = new Semantics(1);
            // The click handler also captures compact and onSkip, so a change to either rebuilds
            // it.
            boolean changed5 = composer.changed(this.compact) | composer.changed(this.onSkip) | composer.changed(this.checkedState);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == sentinel) {
                Object clickHandler = new ClickHandler(2, this.onSkip, this.checkedState, this.compact);
                composer.updateRememberedValue(clickHandler);
                remembered5 = clickHandler;
            }
            // The selectable row is marked with the current checked value and runs the remembered
            // click handler; symmetric padding of 10 and 8 is added around it.
            UiModifier symmetricModifier = RecordingComposables.paddingSymmetric(
                    Selectable.selectable(paddedModifier, isChecked, false, rr, (Callback) remembered5, 10),
                    10.0f, 8.0f
            );
            VerticalAlignment verticalAlignment = LayoutDefaults.CENTER_START;
            RowMeasurePolicy measurePolicy = Columns.column(Layouts.ROW_POLICY, verticalAlignment, composer, 48);
            // The composition key is reduced to an int hash and written to the node under
            // SET_LAYOUT_DIRECTION.
            int compositionHash = Long.hashCode(composer.compositionKey);
            ContentState currentLocals = composer.currentCompositionLocals();
            UiModifier materialized = ComposableHelpers.materialize(composer, symmetricModifier);
            Themes.INSTANCE.getClass();
            EmptyContext nodeFactory = Keys.CTOR;
            // A node is created when the composer is inserting and reused otherwise. The setter
            // calls that follow run in both cases, so a reused node also receives current values.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
            CommonUtils.updateComposerValue(Keys.SET_DENSITY, composer, currentLocals);
            CommonUtils.updateComposerValue(Keys.SET_LAYOUT_DIRECTION, composer, Integer.valueOf(compositionHash));
            CommonUtils.registerSideEffect(composer, Keys.SET_VIEW_CONFIG);
            CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialized);
            // The icon resource follows the checked state, selected drawable when true and normal
            // otherwise, and is drawn at size 22 with the checkbox tint.
            ThemedTextKt.ThemedTextImpl(Painters.painterResource(((Boolean) this.checkedState.getValue()).booleanValue() ? R.drawable.ic_completion_preview_checkbox_selected : R.drawable.ic_completion_preview_checkbox_normal, 0, composer), null, SizeModifiers.size(
                    emptyModifier,
                    22.0f
            ), ThemeColors.CHECKBOX_TINT, composer, 3512, 0);
            // The label uses the hint colour at text size 12.
            Text.show(
                    Strings.stringResource(R.string.recording_completion_preview_do_not_show, composer),
                    RecordingComposables.paddingOfDefault(emptyModifier, 3.0f, 0.0f, 0.0f, 0.0f, 14),
                    ThemeColors.HINT_TEXT, ImportContent.textSize(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 25008, 0, 262120
            );
            // The spacer sits in its own replaceable group, closed straight after. The final
            // end(true) closes the row node started above.
            composer.startReplaceGroup(116352902);
            Spacer.spacer(RecordingComposables.paddingOfDefault(emptyModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), composer, 6, 0);
            composer.end(false);
            composer.end(true);
        } else {
            // A skipped group keeps what it emitted on the previous composition.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
