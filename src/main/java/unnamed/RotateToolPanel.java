/*
 * Composable content for the rotate tool. It draws a video preview, a row comparing the source
 * size with the output size, a rotation-options section, a video-info section and an export
 * button. All inputs are captured at construction, and invoke reads only the composer and change
 * flags passed to it. When the composer reports that the body can be skipped, it jumps to the end
 * of the group. The export action is remembered in the composer and rebuilt only when its inputs
 * change.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

/**
 * 视频旋转工具面板
 * 旋转角度选择 + 原始/输出尺寸对比 + 视频信息 + 导出按钮
 */
public final class RotateToolPanel implements ComposeContentFunction {
    public final ExoPlayer player;
    public final boolean deltaTraffic;
    public final Callback onExport;
    public final ItemHolder videoSize;
    public final ObservableState rotationState;
    /**
     * weVideoWidth and logAreaHeight are shown as the output size, for example "1080 × 1920".
     * videoSize supplies the original size shown before the arrow.
     */
    public final int weVideoWidth;
    public final int logAreaHeight;

    public RotateToolPanel(ExoPlayer player, boolean deltaTraffic, Callback onExport, ItemHolder videoSize, ObservableState rotationState, int weVideoWidth, int logAreaHeight) {
        this.player = player;
        this.deltaTraffic = deltaTraffic;
        this.onExport = onExport;
        this.videoSize = videoSize;
        this.rotationState = rotationState;
        this.weVideoWidth = weVideoWidth;
        this.logAreaHeight = logAreaHeight;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 gives false and changed = 17 gives true. Together with bit 0 this decides
        // whether the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            final ExoPlayer video = player;

            // 视频预览
            VideoEditPreviews.VideoEditPreview(video, null, false, 0.0f, composer, 0, 14);

            // ========== 原始尺寸 vs 输出尺寸对比 ==========
            {
                UiModifier fillWidth = SizeModifiers.fillFraction(Dimens.instance, 1.0f);
                ScopeState scopeState = ScopeFactory.create(ScopeKeys.dispatcher, ConfigKind.alignment, composer, 54);
                // The composer's long key hash is folded to an int and written into the node
                // below.
                int gapWidth = Long.hashCode(composer.compoundKeyHash);
                final ContentState contentScheme = composer.currentContent();
                UiModifier modifier = ModifierMaterializer.applyModifier(composer, fillWidth);
                NodeFactory nodeFactory = Keys.emptyContext;
                // A new node is created while inserting, and the existing one is reused otherwise.
                // The updates that follow write the layout policy, content state, key hash and
                // modifier into it.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                CommonUtils.updateComposerValue(Keys.setFlow, composer, scopeState);
                CommonUtils.updateComposerValue(Keys.setState, composer, contentScheme);
                CommonUtils.updateComposerValue(Keys.setIndex, composer, Integer.valueOf(gapWidth));
                CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
                CommonUtils.updateComposerValue(Keys.setModifier, composer, modifier);
            }
            // 内容布局
            {
                String stringResource = ResourceStrings.stringResource(R.string.video_rotate_original_size, composer);
                ItemHolder it = videoSize;
                String origText = it.width + " × " + it.height;

                final float weight = 1f;
                if (weight > 0.0f == false) {
                    ErrorMessages.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight is capped at Float.MAX_VALUE before use. Both size labels use the same
                // weight of 1.
                ResourceStrings.labeledValue(stringResource, origText, new ScaleElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), false, composer, 0, 8);
            }

            IconPainter painterResource = PainterResources.painterResource(R.drawable.ic_material_chevron_right, 0, composer);
            long tint = ((ContentColorHolder) composer.consume(CompositionLocals.contentColorKey)).value;
            // Chevron between the original and output sizes, tinted with the content color read
            // from the composer.
            ThemedTextKt.ThemedTextImpl(painterResource, null, SizeModifiers.sized(PaddingModifiers.padding(Dimens.instance, 8.0f, 0.0f, 2), 20.0f), tint, composer, 440, 0);
            String stringResource2 = ResourceStrings.stringResource(R.string.video_rotate_output_size, composer);
            String outText = weVideoWidth + " × " + logAreaHeight;

            final float weight = 1f;
            if (weight > 0.0f == false) {
                ErrorMessages.illegalArgument("invalid weight; must be greater than zero");
            }
            ResourceStrings.labeledValue(stringResource2, outText, new ScaleElement(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), true, composer, 3072, 0);
            // Ends the node group started above, after both labels and the chevron have been
            // placed in it.
            composer.endGroup(true);
            // 旋转角度选择
            final boolean deltaTraffic = this.deltaTraffic;
            final ObservableState screenshot = this.rotationState;
            // The section body is wrapped under a fixed key and gets deltaTraffic and the rotation
            // state, so the options it shows share state with the export check below.
            FlagUtils.section(null, ResourceStrings.stringResource(R.string.video_rotate_operations, composer), 0.0f, 0.0f, RecordingUtils.rememberCallbackHolder(-1054363718, new ToolSectionContent(deltaTraffic, screenshot, 2), composer), composer, 24576, 13);

            // 视频信息
            final ItemHolder info = videoSize;
            FlagUtils.section(null, ResourceStrings.stringResource(R.string.video_info, composer), 0.0f, 0.0f, RecordingUtils.rememberCallbackHolder(693668849, new VideoInfoContent(info, 2), composer), composer, 24576, 13);

            // 导出按钮（无变换时禁用）
            final String strResolution = ResourceStrings.stringResource(R.string.video_rotate_export, composer);
            // Export is enabled only when deltaTraffic is false and the selected rotation is not
            // ORIGINAL. An unrotated video therefore cannot be exported.
            final boolean normalView = !deltaTraffic && ((RotationOption) screenshot.getValue()) != RotationOption.ORIGINAL;
            UiModifier deafultLabel = Toggle.testTag(Dimens.instance, "video_rotate_export");
            // The non-short-circuit | makes every changed check run even after an earlier one
            // already reports a change.
            boolean onInvalidate = composer.changedInstance(video) | composer.changed(onExport) | composer.changedInstance(info) | composer.changed(screenshot);
            Object cameraFactory = composer.rememberedValue();
            // A new export task is built on first composition, when the empty sentinel is
            // returned, or when any dependency changed. Otherwise the remembered task is reused.
            if (onInvalidate || cameraFactory == ComposerEmpties.empty) {
                CameraInitTask initTask = new CameraInitTask(video, onExport, info, screenshot, 14);
                composer.updateRememberedValue(initTask);
                cameraFactory = initTask;
            }
            FlagUtils.toolItem(strResolution, R.drawable.ic_tool_rotate, (ValueProducer) cameraFactory, deafultLabel, normalView, composer, 3072, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
