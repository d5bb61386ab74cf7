/*
 * Composable lambda that draws a recording control row with three children: a fixed-width label, a
 * pause/resume icon button and a stop icon button, separated by spacers. Each layout node is
 * emitted the same way. The node is started, then created when the composer is inserting or reused
 * otherwise. Measure policy, locals, key hash, the attach effect and the modifier are applied
 * next, then children are emitted, and end closes the node. isPaused picks the pause button's icon
 * and description.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class RecordingControls implements Function2 {

    public final float elevation;
    public final String label;
    public final ValueProducer onPauseResume;
    public final ValueProducer onStop;
    public final boolean isPaused;

    public RecordingControls(float elevation, String label, ValueProducer onPauseResume, ValueProducer onStop, boolean isPaused) {
        this.elevation = elevation;
        this.label = label;
        this.onPauseResume = onPauseResume;
        this.onStop = onStop;
        this.isPaused = isPaused;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        // The body runs unless the low bits of $changed let the composer skip; in that case the
        // whole group is skipped.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Dimens modifier = Dimens.DEFAULT;

            // Row holding the label and the two action buttons
            Modifier rowModifier = RecordingComposables.paddingOfDefault(modifier, 15.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlignment verticalAlignment = ConfigKind.verticalCenter;
            // The row centres its children vertically and uses the horizontal arrangement.
            RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.horizontal, verticalAlignment, $composer, 48);
            // The key hash is read before the node starts, so it reflects the enclosing position.
            int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap rowLocals = $composer.currentLocals();
            Modifier rowMaterialized = ComposedModifiers.materialize($composer, rowModifier);
            NodeFactory factory = Keys.factory;
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.measurePolicy;
            // These updates run in a fixed order that is repeated for each child box, with the
            // modifier applied last.
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, rowPolicy);
            NodeSetter setLocals = Keys.locals;
            CommonUtils.updateComposerValue(setLocals, $composer, rowLocals);
            Integer boxedRowKeyHash = rowKeyHash;
            NodeSetter setKeyHash = Keys.keyHash;
            CommonUtils.updateComposerValue(setKeyHash, $composer, boxedRowKeyHash);
            NodeAction attach = Keys.attach;
            CommonUtils.registerSideEffect($composer, attach);
            NodeSetter setModifier = Keys.modifier;
            CommonUtils.updateComposerValue(setModifier, $composer, rowMaterialized);

            long textColor = ColorPalette.textColor;
            TextStyle textStyle = TextStyles.label;
            // The label's width is fixed to the elevation value.
            Modifier labelModifier = StreamUtilsKt.fixedWidth(modifier, this.elevation);
            ThemesKt.text(this.label, labelModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                    $composer, 0, 12582912, 131064);
            // 10 dp spacer between the label and the pause button.
            CommonUtils.recordCompositionKeys($composer, Dp.width(modifier, 10.0F));

            // Pause / resume button
            Modifier pauseModifier = Toggle.testTag(
                    Clickables.clickable(Dp.size(modifier, 28.0F), null, null, false, new ClickRole(0), onPauseResume, 12),
                    "recording_pause_resume_action");
            BoxAlignment center = ConfigKind.center;
            // Box that centres the icon; the same policy is used for the stop button.
            LayoutPolicy pausePolicy = Remember.boxPolicy(center, false);
            int pauseKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap pauseLocals = $composer.currentLocals();
            Modifier pauseMaterialized = ComposedModifiers.materialize($composer, pauseModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, pausePolicy);
            CommonUtils.updateComposerValue(setLocals, $composer, pauseLocals);
            // Passes the key-hash setter and the attach action together, replacing the two
            // separate calls made for the row.
            NodeHelpers.setKeyHash(pauseKeyHash, $composer, setKeyHash, $composer, attach);
            CommonUtils.updateComposerValue(setModifier, $composer, pauseMaterialized);
            // When paused, the resume icon and resume text are shown; otherwise the pause icon and
            // pause text.
            boolean paused = this.isPaused;
            IconPainter pauseIcon = PainterResources.painter(
                    paused ? R.drawable.ic_recording_home_resume_white : R.drawable.ic_recording_home_pause_white, 0,
                    $composer);
            String pauseText = StringResources.string(paused ? R.string.recording_resume_action : R.string.recording_pause_action,
                    $composer);
            long iconTint = IconTints.iconTint;
            // A 28 dp icon with 5 dp padding, tinted with the shared icon tint.
            IconComposables.icon(pauseIcon, pauseText, RecordingComposables.padding(Dp.size(modifier, 28.0F), 5.0F), iconTint,
                    $composer, 3464, 0);
            // Closes only the pause box; the row stays open for the remaining children.
            $composer.end(true);
            // 5 dp spacer before the stop button.
            CommonUtils.recordCompositionKeys($composer, Dp.width(modifier, 5.0F));

            // Stop button
            Modifier stopModifier = Toggle.testTag(
                    Clickables.clickable(Dp.size(modifier, 25.0F), null, null, false, new ClickRole(0), this.onStop, 12),
                    "recording_stop_action");
            LayoutPolicy stopPolicy = Remember.boxPolicy(center, false);
            int stopKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValueMap stopLocals = $composer.currentLocals();
            Modifier stopMaterialized = ComposedModifiers.materialize($composer, stopModifier);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, $composer, stopPolicy);
            CommonUtils.updateComposerValue(setLocals, $composer, stopLocals);
            NodeHelpers.setKeyHash(stopKeyHash, $composer, setKeyHash, $composer, attach);
            CommonUtils.updateComposerValue(setModifier, $composer, stopMaterialized);
            // The stop icon uses 25 dp, smaller than the 28 dp pause icon, with the same 5 dp
            // padding and tint.
            IconComposables.icon(PainterResources.painter(R.drawable.ic_recording_home_stop_white, 0, $composer),
                    StringResources.string(R.string.recording_stop_short, $composer),
                    RecordingComposables.padding(Dp.size(modifier, 25.0F), 5.0F), iconTint, $composer, 3464, 0);
            $composer.end(true);
            CommonUtils.recordCompositionKeys($composer, Dp.width(modifier, 10.0F));
            // Closes the row node opened first, after the trailing 10 dp spacer.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
