/*
 * Lays out a video compression screen inside a column: a player preview, sections for source
 * information, compression options and estimated output, an optional notice when no reduction is
 * possible, and an export button. All screen data arrives through the constructor as final fields;
 * Content reads them during composition and builds child content lambdas from subsets of them. The
 * export action is kept in the composer and rebuilt only when its inputs change. The button is
 * disabled while exporting or when no reduction is available.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.util.List;

public final class VideoCompressScreen implements ComposeContentFunction {
    public final ExoPlayer player;
    public final boolean hasReduction;
    public final boolean isExporting;
    public final Callback onExport;
    public final ItemHolder itemHolder;
    public final VideoCompressionSettings settings;
    public final int sourceValue;
    public final int firstOption;
    public final int secondOption;
    public final int thirdOption;
    public final List presets;
    public final Scroller presetState;
    public final List options;
    public final int selectedOption;
    public final Scroller optionState;
    public final int extraValue;
    public final long estimatedSize;
    public final Double estimatedRatio;

    public VideoCompressScreen(ExoPlayer player,
                               boolean hasReduction,
                               boolean isExporting,
                               Callback onExport,
                               ItemHolder itemHolder,
                               VideoCompressionSettings settings,
                               int sourceValue,
                               int firstOption,
                               int secondOption,
                               int thirdOption,
                               List presets,
                               Scroller presetState,
                               List options,
                               int selectedOption,
                               Scroller optionState,
                               int extraValue,
                               long estimatedSize,
                               Double estimatedRatio) {
        this.player = player;
        this.hasReduction = hasReduction;
        this.isExporting = isExporting;
        this.onExport = onExport;
        this.itemHolder = itemHolder;
        this.settings = settings;
        this.sourceValue = sourceValue;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.presets = presets;
        this.presetState = presetState;
        this.options = options;
        this.selectedOption = selectedOption;
        this.optionState = optionState;
        this.extraValue = extraValue;
        this.estimatedSize = estimatedSize;
        this.estimatedRatio = estimatedRatio;
    }

    @Override
    public final Object Content(Object obj,
                                Object obj2,
                                Object obj3) {
        ComposeModifiers columnScope = (ComposeModifiers)obj;
        Composer composer = (Composer)obj2;
        int changed = (Integer)obj3;
        columnScope.getClass();
        boolean enabled = true;
        // The body is skipped only when the composer says so; the second argument is false exactly
        // when bit 4 is set and bit 0 is clear, for example changed = 16.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ExoPlayer player = this.player;
            ResultUtils.videoPlayer(
                player,
                null,
                false,
                0.0F,
                composer,
                0,
                14);
            // Original-info and estimated-output sections take a string title; the options section
            // passes null and its trailing argument 15 differs from their 13.
            FlagUtils.section(
                null,
                Strings.stringResource(R.string.video_original_info, composer),
                0.0F,
                0.0F,
                ComposeMutation.rememberComposableLambda(2076298042, new OriginalInfoContent(this.itemHolder, this.sourceValue), composer),
                composer,
                24576,
                13);
            // The options lambda receives the three option values, both lists with their scroll
            // states, the selected option, the exporting flag, the source value and the extra
            // value.
            FlagUtils.section(
                null,
                null,
                0.0F,
                0.0F,
                ComposeMutation.rememberComposableLambda(-1691585103, new CompressOptionsContent(this.firstOption, this.secondOption, this.thirdOption, this.presets, this.isExporting, this.presetState, this.options, this.selectedOption, this.optionState, this.sourceValue, this.extraValue), composer),
                composer,
                24576,
                15);
            FlagUtils.section(
                null,
                Strings.stringResource(R.string.video_estimated_output, composer),
                0.0F,
                0.0F,
                ComposeMutation.rememberComposableLambda(-473305486, new EstimatedOutputContent(
                    this.estimatedSize,
                    this.estimatedRatio), composer),
                composer,
                24576,
                13);
            Dimens baseModifier = Dimens.INSTANCE;

            boolean canReduce = this.hasReduction;
            String text;
            // Both branches open and close a replace group with distinct keys, keeping the group
            // structure the same shape whether or not the notice is shown.
            if (!canReduce) {
                composer.startReplaceGroup(917726987);
                String message = Strings.stringResource(R.string.video_compress_no_reduction, composer);
                TextStyle textStyle = Palette.captionStyle;
                long color = ((AppColors) composer.consume(AppColorsLocal.LOCAL)).mutedColor;
                // Test tag lets UI tests find the notice, which uses the caption style and the
                // muted color from the app colors local.
                Text.render(message, Toggle.testTag(baseModifier, "video_compression_no_reduction"), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(918019441);
                composer.endGroup(false);
            }
            text = Strings.stringResource(R.string.video_compress_export, composer);
            // Example: isExporting false and hasReduction true leave the button enabled; either
            // flag flipping disables it.
            if (this.isExporting || !canReduce) {
                enabled = false;
            }
            Modifier exportModifier = Toggle.testTag(baseModifier, "video_compression_export");
            boolean playerChanged = composer.changedInstance(player);
            Callback onExport = this.onExport;
            ItemHolder itemHolder = this.itemHolder;
            // Non-short-circuit | runs every change check each time rather than stopping at the
            // first true one.
            boolean inputsChanged = playerChanged | composer.changed(onExport) | composer.changedInstance(itemHolder);
            VideoCompressionSettings settings = this.settings;
            boolean anyChanged = inputsChanged | composer.changedInstance(settings);
            // Reuse the remembered export action unless one of its inputs changed.
            Object exportAction = composer.rememberedValue();
            // Rebuilt when player, callback, item holder or settings changed, or when nothing is
            // remembered yet; otherwise the stored action is reused.
            if (anyChanged || exportAction == RememberSentinel.EMPTY) {
                ActionLambda action = new ActionLambda(player, onExport, itemHolder, settings, 11);
                composer.updateRememberedValue(action);
                exportAction = action;
            }
            // The remembered value is cast to ValueProducer, so whatever is stored at this slot
            // must be an action of that type.
            FlagUtils.actionButton(
                text,
                R.drawable.ic_tool_compress,
                (ValueProducer) exportAction,
                exportModifier,
                enabled,
                composer,
                3072,
                0);
        } else {
            // When skipped, the composer jumps past this group and nothing is emitted or
            // remembered.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
