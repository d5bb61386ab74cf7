/*
 * Renders one voice preview row: an icon box, a text column with the sample title and a status
 * message, and an actions row with an effect chip and a button. Selection sets the colours and
 * which action the button fires; the source, recording id and preview state pick the message. Each
 * node runs beginNode, is created or reused depending on whether the composer is inserting, gets
 * policy, locals, key hash and modifier, and is later closed by end(true) in reverse order.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class VoicePreviewContent implements BiCallable {
    public final boolean selected;
    public final SampleSource sampleType;
    /**
     * Checked only together with the user-recording source: a null id there replaces the preview
     * status with the empty-recording message.
     */
    public final Long recordingId;
    public final PreviewState effectState;
    /**
     * Exactly one of the two actions reaches the button, chosen by selected at render time.
     */
    public final ValueProducer onSelectedAction;
    public final ValueProducer onOtherAction;
    public final String presetKey;
    public final boolean enabled;
    public final String effectLabel;
    public final boolean showHeader;
    public final boolean showFooter;

    public VoicePreviewContent(boolean selected, SampleSource sampleType, Long recordingId, PreviewState effectState, ValueProducer onSelectedAction, ValueProducer onOtherAction, String presetKey, boolean enabled, String effectLabel, boolean showHeader, boolean showFooter) {
        this.selected = selected;
        this.sampleType = sampleType;
        this.recordingId = recordingId;
        this.effectState = effectState;
        this.onSelectedAction = onSelectedAction;
        this.onOtherAction = onOtherAction;
        this.presetKey = presetKey;
        this.enabled = enabled;
        this.effectLabel = effectLabel;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
    }

    @Override // unnamed.BiCallable
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = (Integer) obj2;
        // Renders only when shouldRender agrees, given bit 0 of flags and whether the low two bits
        // differ from 2; for example, flags 2 passes 0 and false, and flags 3 passes 1 and true.
        if (composer.shouldRender(flags & 1, (flags & 3) != 2)) {
            VerticalAlign centerVertically = ConfigKind.centerVertically;
            Dimens base = Dimens.EMPTY;
            // Outer row modifier: a minimum size of 78 on the empty base, then symmetric padding
            // of 16 and 12.
            UiModifier rowModifier = Paddings.symmetric(Sizes.minSizeDefault(base, 78.0f, 0.0f, 2), 16.0f, 12.0f);
            RowPolicy rowPolicy = Rows.policy(Arrangements.rowStart, centerVertically, composer, 48);
            // Long.hashCode folds the 64-bit group key hash to an int by XORing its high and low
            // halves.
            int rowHash = Long.hashCode(composer.groupKeyHash);
            ContentState rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            Themes.companion.getClass();
            EmptyContext nodeFactory = Keys.nodeFactory;
            composer.beginNode();
            // While inserting, a fresh node comes from nodeFactory; on recomposition the node
            // already in place is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            // The setters run in a fixed order: policy, locals, the key hash followed by its
            // action, then the materialized modifier; later nodes run the hash step through
            // applyLayout.
            NodeSetter setPolicy = Keys.setPolicy;
            CommonUtils.updateComposerValue(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = Keys.setLocals;
            CommonUtils.updateComposerValue(setLocals, composer, rowLocals);
            Integer rowHashValue = rowHash;
            NodeSetter setKeyHash = Keys.setKeyHash;
            CommonUtils.updateComposerValue(setKeyHash, composer, rowHashValue);
            NodeAction keyHashAction = Keys.keyHashAction;
            CommonUtils.applyUpdate(composer, keyHashAction);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, composer, rowMaterialized);
            BoxAlign center = ConfigKind.center;
            UiModifier iconBoxSize = Sizes.size(base, 44.0f);
            boolean selected = this.selected;
            long accent;
            long background;
            // When selected, the box background is the full accent; when unselected, it is the
            // accent at 14% alpha, and the accent stays the icon tint.
            if (selected) {
                accent = VoicePreviewStyle.accent;
                background = accent;
            } else {
                accent = VoicePreviewStyle.accent;
                background = ColorOps.withAlpha(0.14f, accent);
            }
            // Icon box: size 44, the background chosen above, corners rounded by 13, with its
            // content centred by the box policy.
            UiModifier iconBoxModifier = CommonOps.background(iconBoxSize, background, Shapes.rounded(13.0f));
            LayoutPolicy boxPolicy = Remember.boxPolicy(center, false);
            int boxHash = Long.hashCode(composer.groupKeyHash);
            ContentState boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, iconBoxModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            CommonUtils.updateComposerValue(setPolicy, composer, boxPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, boxLocals);
            TextHelpers.applyLayout(boxHash, composer, setKeyHash, composer, keyHashAction);
            CommonUtils.updateComposerValue(setModifier, composer, boxMaterialized);
            ImagePainter painter = Painters.fromResource(R.drawable.ic_audio_quality, 0, composer);
            // The 24-size icon is white on the solid selected box and accent-coloured on the faint
            // unselected one.
            long iconTint = selected ? ColorOps.WHITE : accent;
            ThemedTextKt.ThemedTextImpl(painter, null, Sizes.size(base, 24.0f), iconTint, composer, 440, 0);
            // Closes the icon box before the text column opens as the row's next child.
            composer.end(true);
            UiModifier textColumnModifier = Paddings.symmetricDefault(new ScaleElement(1.0f, true), 14.0f, 0.0f, 2);
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.columnTop, ConfigKind.start, composer, 0);
            int columnHash = Long.hashCode(composer.groupKeyHash);
            ContentState columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, textColumnModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            CommonUtils.updateComposerValue(setPolicy, composer, columnPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, columnLocals);
            TextHelpers.applyLayout(columnHash, composer, setKeyHash, composer, keyHashAction);
            CommonUtils.updateComposerValue(setModifier, composer, columnMaterialized);
            SampleSource sampleType = this.sampleType;
            // Title resource by source ordinal: 0 is the Chinese sample, 1 the English sample and
            // 2 the user sample; any other ordinal reaches UnreachableUtil.fail and the method
            // returns null.
            int ordinal = sampleType.ordinal();
            int sampleLabel;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        UnreachableUtil.fail();
                        return null;
                    }
                    sampleLabel = R.string.voice_sample_user;
                } else {
                    sampleLabel = R.string.voice_sample_english;
                }
            } else {
                sampleLabel = R.string.voice_sample_chinese;
            }
            String title = Strings.resolve(sampleLabel, composer);
            long textColor = VoicePreviewText.color;
            LocalKey typographyKey = Ambient.typography;
            Text.render(title, null, textColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((ScreenHost) composer.readLocal(typographyKey)).titleStyle, composer, 384, 24960, 110586);
            int groupKey;
            int messageRes;
            String message;
            // Message priority: the user source with no recording shows the empty message.
            // Otherwise a processing state for this same source names its preset, a playing state
            // for this source shows the playing message, and anything else, including a state for
            // another source, asks the user to choose an effect.
            if (sampleType == SampleSource.USER_RECORDING && recordingId == null) {
                groupKey = -1572038626;
                messageRes = R.string.voice_sample_user_empty;
                message = TextHelpers.formatWithState(composer, groupKey, messageRes, composer, false);
            } else {
                PreviewState effectState = this.effectState;
                ProcessingState processing;
                if (effectState instanceof ProcessingState && (processing = (ProcessingState) effectState).source == sampleType) {
                    // Only the processing text takes an argument, so this branch opens its own
                    // group and fills that argument with the resolved label of processing.preset
                    // before end(false).
                    composer.beginGroup(-1571888648);
                    message = Strings.format(R.string.voice_preview_processing_preset, new Object[]{Strings.resolve(VoicePreviewStyle.presetLabel(processing.preset), composer)}, composer);
                    composer.end(false);
                } else {
                    if (effectState instanceof PlayingState && ((PlayingState) effectState).source == sampleType) {
                        groupKey = -1571646848;
                        messageRes = R.string.voice_preview_playing;
                    } else {
                        groupKey = -604885225;
                        messageRes = R.string.voice_sample_choose_effect;
                    }
                    message = TextHelpers.formatWithState(composer, groupKey, messageRes, composer, false);
                }
            }
            // The message uses the same render arguments as the title except colour and style: the
            // text colour at 76% alpha and the typography's body style.
            Text.render(message, null, ColorOps.withAlpha(0.76f, textColor), 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, ((ScreenHost) composer.readLocal(typographyKey)).bodyStyle, composer, 384, 24960, 110586);
            composer.end(true);
            // The actions row places its children with a SpacedArrangement of 4 and centres them
            // vertically; its modifier is just the empty base.
            RowPolicy actionsPolicy = Rows.policy(new SpacedArrangement(4.0f, true, new ErrorReporter(6)), centerVertically, composer, 54);
            int actionsHash = Long.hashCode(composer.groupKeyHash);
            ContentState actionsLocals = composer.currentLocals();
            UiModifier actionsMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            CommonUtils.updateComposerValue(setPolicy, composer, actionsPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, actionsLocals);
            TextHelpers.applyLayout(actionsHash, composer, setKeyHash, composer, keyHashAction);
            CommonUtils.updateComposerValue(setModifier, composer, actionsMaterialized);
            // Chip colours follow selection: selected is accent with white text, and unselected is
            // white at 72% alpha with the normal text colour.
            long chipColor = !selected ? ColorOps.withAlpha(0.72f, ColorOps.WHITE) : accent;
            long chipTextColor = selected ? ColorOps.WHITE : textColor;
            SurfaceBox.show(null, Shapes.rounded(14.0f), chipColor, chipTextColor, 0.0f, 0.0f, null, ComposeMutation.lambda(-1532299268, new LabelContent(this.effectLabel, 15), composer), composer, 12582912, 113);
            ValueProducer action = selected ? this.onSelectedAction : this.onOtherAction;
            String presetKey = this.presetKey;
            // The semantics callback is rebuilt and stored only when presetKey changed or nothing
            // is cached yet, so recompositions with the same key reuse the stored object.
            boolean changed = composer.hasChanged(presetKey);
            Object cached = composer.cachedValue();
            if (changed || cached == ComposerSentinel.EMPTY) {
                cached = new SemanticsBlock(presetKey, 27);
                composer.storeCachedValue(cached);
            }
            UiModifier buttonModifier = Semantics.apply(base, false, (Callback) cached);
            LambdaHolder buttonContent = ComposeMutation.lambda(-944518247, new TrailingContent(showHeader, showFooter, 1), composer);
            DefaultStyle.button(action, buttonModifier, this.enabled, null, null, null, buttonContent, composer, 1572864, 56);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipGroup();
        }
        return UnitResult.INSTANCE;
    }
}
