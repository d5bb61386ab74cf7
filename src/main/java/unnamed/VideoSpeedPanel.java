/*
 * AnimatedContent body for the speed tool, using state captured in its fields. When shouldExecute
 * allows it, the body draws the player surface, then rows for original info, speed settings and
 * estimated output, then an export button. The button's click action is remembered across
 * recompositions and rebuilt when any of its inputs changes. When execution is skipped,
 * skipToGroupEnd reuses the previous output.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

public final class VideoSpeedPanel implements ComposeContentFunction {
    public final ExoPlayer $player;
    public final boolean $isVariableSpeed;
    public final Callback $speedChangeCallback;
    public final ItemHolder $originalInfo;
    public final MutableFloatState $speedOptions;
    public final MutableState $estimateState;
    public final long $startTimeUs;
    public final long $endTimeUs;

    public VideoSpeedPanel(
            ExoPlayer $player,
            boolean $isVariableSpeed,
            Callback $speedChangeCallback,
            ItemHolder $originalInfo,
            MutableFloatState $speedOptions,
            MutableState $estimateState,
            long $startTimeUs,
            long $endTimeUs) {
        this.$player = $player;
        this.$isVariableSpeed = $isVariableSpeed;
        this.$speedChangeCallback = $speedChangeCallback;
        this.$originalInfo = $originalInfo;
        this.$speedOptions = $speedOptions;
        this.$estimateState = $estimateState;
        this.$startTimeUs = $startTimeUs;
        this.$endTimeUs = $endTimeUs;
    }

    @Override
    public final Object invoke(Object var1, Object var2, Object var3) {
        ComposeModifiers $this$AnimatedContent = (ComposeModifiers) var1;
        Composer $composer = (Composer) var2;
        int $dirty = (Integer) var3;
        $this$AnimatedContent.getClass();
        // shouldExecute receives dirty bit 0 and whether the bits masked by 17 differ from 16. For
        // example, dirty 16 gives false, and dirty 17 gives true.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 17) != 16)) {
            ExoPlayer player = this.$player;
            ComposeSupport.PlayerSurface(player, null, false, 0.0F, $composer, 384, 10);
            ItemHolder originalInfo = this.$originalInfo;
            // Each row's content is a composableLambda with its own fixed key; the speed row
            // shares the player and the speed and estimate states with the export action.
            VoiceChangerFactory.SettingRow(
                    null,
                    Strings.stringResource(R.string.video_original_info, $composer),
                    0.0F,
                    0.0F,
                    ComposeMutation.composableLambda(1632803726, new VideoPlayerSettings2(originalInfo, 3), $composer),
                    $composer,
                    24576,
                    13);
            boolean isVariableSpeed = this.$isVariableSpeed;
            MutableFloatState speedOptions = this.$speedOptions;
            MutableState estimateState = this.$estimateState;
            VoiceChangerFactory.SettingRow(
                    null,
                    Strings.stringResource(R.string.video_speed_settings, $composer),
                    0.0F,
                    0.0F,
                    ComposeMutation.composableLambda(
                            2108365189,
                            new ComposeContentLambda3(isVariableSpeed, speedOptions, player, estimateState),
                            $composer),
                    $composer,
                    24576,
                    13);
            VoiceChangerFactory.SettingRow(
                    null,
                    Strings.stringResource(R.string.video_estimated_output, $composer),
                    0.0F,
                    0.0F,
                    ComposeMutation.composableLambda(
                            -40035642,
                            new EstimatedOutputLambda(this.$startTimeUs, this.$endTimeUs),
                            $composer),
                    $composer,
                    24576,
                    13);
            String exportLabel = Strings.stringResource(R.string.video_speed_export, $composer);
            // Export is enabled only at a constant speed other than 1.0. For example, a fixed 1.5
            // enables it, while 1.0 or variable speed disables it.
            boolean enabled = !isVariableSpeed && speedOptions.getFloatValue() != 1.0F;
            Modifier modifier = Toggle.withTestTag(EmptyModifier.INSTANCE, "video_speed_export");
            boolean playerChanged = $composer.changedInstance(player);
            Callback speedChangeCallback = this.$speedChangeCallback;
            // The non-short-circuit | makes every changed check run on each composition, even
            // after one has already returned true.
            boolean invalid = playerChanged
                    | $composer.changed(speedChangeCallback)
                    | $composer.changedInstance(originalInfo)
                    | $composer.changed(speedOptions)
                    | $composer.changed(estimateState);
            Object onClick = $composer.rememberedValue();
            // The action is rebuilt when an input changed, or on first composition, when the slot
            // still holds the EMPTY sentinel.
            if (invalid || onClick == ComposerSentinel.EMPTY) {
                SpeedToolLambda action = new SpeedToolLambda(
                        player,
                        speedChangeCallback,
                        originalInfo,
                        speedOptions,
                        estimateState,
                        6);
                $composer.updateRememberedValue(action);
                onClick = action;
            }
            VoiceChangerFactory.ToolButton(
                    exportLabel,
                    R.drawable.ic_tool_speed,
                    (ValueProducer) onClick,
                    modifier,
                    enabled,
                    $composer,
                    3072,
                    0);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
