/*
 * Four composable functions that share one shape. Each opens a restart group and builds a change
 * mask from the caller's flags and the composer's comparisons. It then either runs its body or
 * skips to the group end, and finally gives the returned scope a sink that re-invokes it with the
 * same arguments. ObserveAndRender and RenderWithContext remember derived objects and rebuild them
 * only when an input they depend on changes. StyledAttributeBox turns a theme attribute into a
 * brush for a sized box, and WrapContent forwards its two arguments to ResourceSpinner.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class ComposeBridgeKt {
    /**
     * Built once at class load and passed unchanged to RecordingScreen from ObserveAndRender.
     */
    public static final InheritedOptionsHolder DefaultOptions = new InheritedOptionsHolder(true, InheritMode.Inherit, true, 0);
    public static final void ObserveAndRender(ContentModifier track, MeasureSource surfaceProvider, ValueProducer surfaceTransform, Composer composer, int i) {
        int iChanged;
        composer.startRestartGroup(-2040393164);
        // Bits 2 and 4 of i (mask 6) describe track. When neither is set, the composer compares
        // track itself and records 4 for changed or 2 for same. Bit 8 switches that comparison
        // from changed to changedInstance.
        if ((i & 6) == 0) {
            iChanged = (((i & 8) == 0 ? composer.changed(track) : composer.changedInstance(track)) ? 4 : 2) | i;
        } else {
            iChanged = i;
        }
        // surfaceProvider uses the same scheme three bits higher: mask 48, result 32 or 16, and
        // bit 64 selects the instance comparison. surfaceTransform, at mask 384, is always
        // compared by instance and records 256 or 128.
        if ((i & 48) == 0) {
            iChanged |= ((i & 64) == 0 ? composer.changed(surfaceProvider) : composer.changedInstance(surfaceProvider)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iChanged |= composer.changedInstance(surfaceTransform) ? 256 : 128;
        }
        // Mask 147 keeps bit 1 and the 'same' bit of each parameter. The result equals 146 only
        // when all three parameters are known unchanged (2 + 16 + 128) and bit 1 is clear, which
        // allows skipping. For example, 4|16|128 = 148, and 148 & 147 = 144, so the body runs.
        if (composer.shouldExecute(iChanged & 1, (iChanged & 147) != 146)) {
            // The offset provider is built from surfaceProvider and surfaceTransform. It is
            // rebuilt when surfaceProvider is flagged changed or re-compares as changed, or when
            // surfaceTransform is flagged changed.
            boolean z = (iChanged & 112) == 32 || ((iChanged & 64) != 0 && composer.changed(surfaceProvider)) || (iChanged & 896) == 256;
            // Remembered slots are read in call order, so the two remember steps must keep this
            // order on every composition. Empty means the slot has never been filled.
            Object objRememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (z || objRememberedValue == empty) {
                objRememberedValue = new CachingOffsetProvider(new TaggedValueHolder(29, new MultiTask(19, surfaceProvider, surfaceTransform, false)));
                composer.updateRememberedValue(objRememberedValue);
            }
            CachingOffsetProvider cachingOffsetProvider = (CachingOffsetProvider) objRememberedValue;
            // The track dispatcher is rebuilt only when track was flagged changed (4), or when bit
            // 8 is set and track now compares as a different instance.
            boolean z2 = (iChanged & 14) == 4 || ((iChanged & 8) != 0 && composer.changedInstance(track));
            Object objRememberedValue2 = composer.rememberedValue();
            if (z2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new QuirkTaskDispatcher(13, track);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ValueProducer valueProducer = (ValueProducer) objRememberedValue2;
            ActionOptions callbackHolder = RecordingUtils.rememberCallbackHolder(1315155414, new LambdaBlock(10, surfaceProvider, track), composer);
            SecureWindowUtils.RecordingScreen(cachingOffsetProvider, valueProducer, DefaultOptions, callbackHolder, composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a sink that can re-run this function later with the original
        // three arguments and flags.
        SessionHandle sessionHandleEndRestartGroup = composer.endRestartGroup();
        if (sessionHandleEndRestartGroup != null) {
            sessionHandleEndRestartGroup.sink = new ObserveAndRenderUpdate(track, surfaceProvider, surfaceTransform, i, 8);
        }
    }

    /**
     * This function always asks the composer about both parameters and ORs the answers into the
     * caller's flags: 4/2 for track and 32/16 for recordingState.
     */
    public static final void RenderWithContext(final ContentModifier track, final ContentState2 recordingState, Composer composer, final int i) {
        Context context;
        composer.startRestartGroup(1904307118);
        int iChanged = (composer.changed(track) ? 4 : 2) | i | (composer.changedInstance(recordingState) ? 32 : 16);
        if (composer.shouldExecute(iChanged & 1, (iChanged & 19) != 18)) {
            // From API level 28 the context is read from the composition, and below that it stays
            // null. Each branch opens its own replaceable group key, so the composer can tell the
            // two shapes apart.
            if (Build.VERSION.SDK_INT >= 28) {
                composer.startReplaceableGroup(-1009482584);
                context = (Context) composer.consume(CompositionLocals.LocalContext);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1009433480);
                composer.endReplaceableGroup(false);
                context = null;
            }
            // The non-short-circuit | makes every comparison run, so each one is recorded in the
            // composer even when an earlier term is already true.
            boolean zChanged = composer.changedInstance(recordingState) | ((iChanged & 14) == 4) | composer.changedInstance(context);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == ComposerCompanion.Empty) {
                objRememberedValue = new ContextActionLambda(recordingState, context, track, 10);
                composer.updateRememberedValue(objRememberedValue);
            }
            SettingsCards.TitledSection(null, null, (Callback) objRememberedValue, composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        SessionHandle sessionHandleEndRestartGroup = composer.endRestartGroup();
        if (sessionHandleEndRestartGroup != null) {
            sessionHandleEndRestartGroup.sink = new LambdaBlock(track, recordingState, i, 11);
        }
    }

    /**
     * i is a theme attribute and j a long color value. Their masks follow the ObserveAndRender
     * scheme: i at 6 (4/2) and j at 48 (32/16).
     */
    public static final void StyledAttributeBox(final int i, final long j, Composer composer, final int i2) {
        composer.startRestartGroup(-1240244237);
        int iChanged;
        if ((i2 & 6) == 0) {
            iChanged = i2 | (composer.changed(i) ? 4 : 2);
        } else {
            iChanged = i2;
        }
        if ((i2 & 48) == 0) {
            iChanged |= composer.changed(j) ? 32 : 16;
        }
        if (composer.shouldExecute(iChanged & 1, (iChanged & 19) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            boolean zChanged = ((iChanged & 14) == 4) | composer.changed(context);
            Object numValueOf = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (zChanged || numValueOf == empty) {
                // The attribute is resolved in the current context's theme, with -1 when there is
                // no resource id. The result stays cached until i is flagged changed or the
                // context changes.
                numValueOf = Integer.valueOf(context.obtainStyledAttributes(new int[]{i}).getResourceId(0, -1));
                composer.updateRememberedValue(numValueOf);
            }
            int iIntValue = ((Number) numValueOf).intValue();
            // With no resource the group is closed early and nothing is drawn. This early sink
            // passes 1 as its third argument, while the normal exit passes 0.
            if (iIntValue == -1) {
                SessionHandle sessionHandleEndRestartGroup = composer.endRestartGroup();
                if (sessionHandleEndRestartGroup == null) {
                    return;
                }
                sessionHandleEndRestartGroup.sink = new StyledAttributeBoxUpdate(i, i2, 1, j);
                return;
            }
            BrushHolder brushHolderResolveBrush = BrushResources.resolveBrush(iIntValue, 0, composer);
            // Only a flagged change of j (32) rebuilds the layout block. A recorded 'same' (16)
            // keeps the cached block.
            boolean zChanged2 = (iChanged & 112) == 32;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged2 || objRememberedValue == empty) {
                // 16 marks an unspecified color: no layout block is used then
                if (j == 16L) {
                    objRememberedValue = null;
                } else {
                    objRememberedValue = new LongLayoutBlock(j, 5);
                }
                composer.updateRememberedValue(objRememberedValue);
            }
            // A null layout block leaves the background with only the brush and shape.
            SimpleBox.render(RecordingUtils.withBackground(SizeModifiers.sizeWith(Dimens.DEFAULT, SizeDefaults.MEDIUM), brushHolderResolveBrush, null, DrawDefaults.NULL_SHAPE, 0.0f, (LayoutBlock) objRememberedValue, 22), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        SessionHandle sessionHandleEndRestartGroup2 = composer.endRestartGroup();
        if (sessionHandleEndRestartGroup2 == null) {
            return;
        }
        sessionHandleEndRestartGroup2.sink = new StyledAttributeBoxUpdate(i, i2, 0, j);
    }

    /**
     * Forwards modifier and viewportProvider to ResourceSpinner, with ResourceDefaults.DEFAULT
     * passed between them.
     */
    public static final void WrapContent(Modifier modifier, ActionOptions viewportProvider, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(1392105195);
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(viewportProvider) ? 32 : 16;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            // The mask keeps modifier's bits (i2 & 14) and moves viewportProvider's bits from
            // 16..64 up to 1024..4096, because the shift is 6 and the mask is 7168. Modifier's
            // shifted bits fall outside 7168 and are dropped. For example, a changed
            // viewportProvider (32) becomes 2048. The constant 432 is ORed in as fixed bits.
            RecordingUtils.ResourceSpinner(modifier, ResourceDefaults.DEFAULT, viewportProvider, composer, ((i2 << 6) & 7168) | (i2 & 14) | 432);
        } else {
            composer.skipToGroupEnd();
        }
        SessionHandle sessionHandleEndRestartGroup = composer.endRestartGroup();
        if (sessionHandleEndRestartGroup == null) {
            return;
        }
        sessionHandleEndRestartGroup.sink = new ComposableDispatcher(modifier, viewportProvider, i, 2);
    }
}
