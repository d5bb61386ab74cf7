/*
 * Composable content for the split tool. It draws a video preview, a precision heading, a
 * split-mode switch, a hint shown only in fast keyframe mode, a timeline section, a marker list
 * section and an export button. Inputs are captured at construction and passed on to child content
 * objects. The timeline and the marker list receive the same clip list, selected index and
 * selection, marker and list-scroll states. The export action is remembered and rebuilt only when
 * the player, callback, size holder, clip list or split state changes.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.util.ArrayList;

/**
 * 视频分割工具面板
 * 支持多标记点分割
 */
public final class SplitToolPanel implements ComposeContentFunction {
    public final ExoPlayer player;
    public final boolean processing;
    public final ArrayList clipList;
    public final ObservableState splitState;
    public final boolean hasFastKeyframe;
    /**
     * startPosition, endPosition and durationMs are plain captured longs, so new values need a new
     * panel instance.
     */
    public final long startPosition;
    public final long endPosition;
    public final long durationMs;
    public final ObservableState precisionState;
    public final LongPayload timeline;
    public final VideoEditSegment playbackController;
    public final SeekState seekState;
    public final ObservableState selectedState;
    public final ObservableState markerState;
    public final ListScrollState listState;
    public final int selectedIndex;
    public final LongPayload markerList;
    public final SensorReader exportMode;
    public final ActionHandler exportOptions;
    public final Callback onExport;
    public final ItemHolder videoSize;
    public final boolean canExport;
    public final TwoArgFunction playbackInfo;

    public SplitToolPanel(ExoPlayer player, boolean processing, boolean canExport, Callback onExport, ItemHolder videoSize, ArrayList clipList, ObservableState splitState, boolean hasFastKeyframe, long startPosition, long endPosition, long durationMs, ObservableState precisionState, LongPayload timeline, VideoEditSegment playbackController, SeekState seekState, ObservableState selectedState, ObservableState markerState, ListScrollState listState, int selectedIndex, LongPayload markerList, SensorReader exportMode, ActionHandler exportOptions, TwoArgFunction playbackInfo) {
        this.player = player;
        this.processing = processing;
        this.canExport = canExport;
        this.onExport = onExport;
        this.videoSize = videoSize;
        this.clipList = clipList;
        this.splitState = splitState;
        this.hasFastKeyframe = hasFastKeyframe;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.durationMs = durationMs;
        this.precisionState = precisionState;
        this.timeline = timeline;
        this.playbackController = playbackController;
        this.seekState = seekState;
        this.selectedState = selectedState;
        this.markerState = markerState;
        this.listState = listState;
        this.selectedIndex = selectedIndex;
        this.markerList = markerList;
        this.exportMode = exportMode;
        this.exportOptions = exportOptions;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear, for example
        // for changed = 16. Together with bit 0 this decides whether the body runs or the group is
        // skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            final ExoPlayer video = player;

            // 视频预览
            VideoEditPreviews.VideoEditPreview(video, null, false, 180.0f, composer, 3072, 6);

            // 分割精度标题
            final String strResolution = ResourceStrings.stringResource(R.string.video_split_precision, composer);
            TextComposables.SelfTextView(strResolution, null, ((ContentColorHolder) composer.consume(CompositionLocals.contentColorKey)).primaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.labelStyle, composer, 0, 0, 131066);

            // 分割模式切换
            ContainerLayouts.ScrollableContainer(SizeModifiers.fillFraction(Dimens.instance, 1.0f), 0.0f, RecordingUtils.rememberCallbackHolder(-1181044388, new ToolSectionContent(this.processing, this.splitState, 3), composer), composer, 390);

            // 快速模式提示
            if (((SplitMode) this.splitState.getValue()) == SplitMode.FAST_KEYFRAME) {
                composer.startReplaceableGroup(-1891701245);
                String stringResource = ResourceStrings.stringResource(R.string.video_split_fast_hint, composer);
                TextComposables.SelfTextView(stringResource, null, ((ContentColorHolder) composer.consume(CompositionLocals.contentColorKey)).primaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.hintStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1891483749);
                composer.endGroup(false);
            }

            // 分割时间轴
            FlagUtils.section(null, null, 8f, 4f, RecordingUtils.rememberCallbackHolder(-215371408, new SplitTimelineContent(hasFastKeyframe, startPosition, endPosition, durationMs, processing, precisionState, video, timeline, playbackController, seekState, selectedState, markerState, listState, clipList, selectedIndex, markerList), composer), composer, 28032, 3);

            // 标记点列表
            FlagUtils.section(null, null, 8f, 4f, RecordingUtils.rememberCallbackHolder(-1959703513, new SplitMarkersContent(exportMode, clipList, selectedIndex, processing, listState, timeline, selectedState, markerState, videoSize, exportOptions, playbackInfo, video), composer), composer, 28032, 3);

            // 导出
            final String exportLabel = ResourceStrings.stringResource(R.string.video_split_export, composer);
            // The button is enabled only when not processing and canExport is true.
            boolean enabled = !this.processing && this.canExport;

            // The non-short-circuit | runs every changed check, even after an earlier one already
            // reports a change.
            boolean invalid = composer.changedInstance(video) | composer.changed(onExport) | composer.changedInstance(videoSize) | composer.changedInstance(clipList) | composer.changed(splitState);
            Object remembered = composer.rememberedValue();
            // A new export task is built on first composition, when the empty sentinel is
            // returned, or when a dependency changed. Otherwise the remembered task is reused.
            if (invalid || remembered == ComposerEmpties.empty) {
                ActionTask factory = new ActionTask(video, onExport, videoSize, clipList, splitState, 7);
                composer.updateRememberedValue(factory);
                remembered = factory;
            }
            FlagUtils.toolItem(exportLabel, R.drawable.ic_tool_split, (ValueProducer) remembered, null, enabled, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
