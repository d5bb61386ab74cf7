/*
 * Composables for configuring a recording: a labelled tappable block, a bottom sheet that picks a
 * size step and a duration step from fixed lists, an hours-minutes-seconds picker dialog, and a
 * slider with labels spread beneath it. Two formatters turn durations and sizes into text. Each
 * composable builds a mask of which arguments changed, skips its body when the composer allows,
 * and caches callback objects keyed on those changes. At the end it registers a restart block that
 * calls it again with the same arguments. SelectionBlock owns the sheet and opens DurationPicker
 * while its saved flag is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class MediaUiKt {
    /**
     * Size choices indexed by the sheet's size scroller; formatSize labels them, e.g. 10 as "10M",
     * 1536 as "1.5G" and 101376 as "99G".
     */
    public static final List sizeSteps = Action.listOf(new Long[]{10L, 100L, 500L, 1024L, 1536L, 2048L, 3072L, 3891L, 101376L});
    /**
     * Duration choices indexed by the sheet's duration scroller; an index outside 0..6 would throw
     * from get.
     */
    public static final List durationSteps = Action.listOf(new Integer[]{1, 2, 3, 5, 8, 10, 99});

    public static final void ContentBlock(int i, int i2, Callback callback, Composer composer, OptionItem modifier, Modifier modifier2, String str) {
        composer.startRestartGroup(1250210463);
        // Builds the change mask: for each argument, one bit if the composer reports a change and
        // another if not, all OR-ed with the caller's flags in i2.
        int i3 = (composer.changedInt(i) ? 4 : 2) | i2 | (composer.changedInstance(modifier) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(callback) ? 2048 : 1024) | (composer.changed(modifier2) ? 16384 : 8192);
        // When no tracked argument changed and the composer allows skipping, the previous output
        // is kept and only the restart block below is registered again.
        if (!composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            composer.skipToGroupEnd();
        } else {
            HorizontalAlign alignment = ConfigKind.columnAlignment;
            // The column's measure policy, local values, key hash and materialized modifier are
            // written into the node. A new node is created while inserting; otherwise the existing
            // one is reused.
            ColumnPolicy policy = ColumnPolicies.of(Arrangement.columnArrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier B = CloseableKt.materialize(composer, modifier2);

            KeysProvider.companion.getClass();
            ComponentContext componentContext = Keys.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(componentContext);
            } else {
                composer.useNode();
            }

            CommonUtils.updateComposerValue(Keys.measurePolicy, composer, policy);
            CommonUtils.updateComposerValue(Keys.localMap, composer, locals);
            Integer integer = hashCode;
            CommonUtils.updateComposerValue(Keys.keyHash, composer, integer);
            CommonUtils.registerSideEffect(composer, Keys.hashApplier);
            CommonUtils.updateComposerValue(Keys.modifier, composer, B);
            // Full-width area 144 dp high that serves as the tappable box.
            Modifier e = Dp.height(Dp.fillMaxWidth(Dimens.none, 1.0f), 144.0f);
            boolean hHasChanged = composer.changedInstance(modifier);
            Object value = composer.rememberedValue();
            CacheSentinel sentinel = ComposeDefaults.empty;
            // BoundCallback is rebuilt only when the modifier argument changes or nothing is
            // cached yet, so recompositions reuse the same instance.
            if (hHasChanged || value == sentinel) {
                value = new BoundCallback(20, modifier);
                composer.updateRememberedValue(value);
            }
            Callback callback2 = (Callback) value;

            // SelectCallback captures i, callback and str, so a change in any of them replaces it.
            boolean changedArgs = (i3 & 14) == 4 | (i3 & 896) == 256 | (i3 & 7168) == 2048;
            Object value2 = composer.rememberedValue();
            if (changedArgs || value2 == sentinel) {
                value2 = new SelectCallback(i, callback, str);
                composer.updateRememberedValue(value2);
            }
            ChannelsKt.box(callback2, e, (Callback) value2, composer, 48, 0);

            TextStyle textStyle = ((ScreenHost) composer.consume(Ambient.current)).bodyStyle;

            // Label text in the ambient body style and the palette's text color; the shifted mask
            // passes str's change bits on to the text call.
            Text.render(str, null, ((Palette) composer.consume(LocalPalette.current)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, (i3 >> 6) & 14, 0, 131066);
            composer.end(true);
        }
        // A scope is returned only when this call must stay re-runnable; its block calls
        // ContentBlock again with the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentBlockRestart(i, modifier, str, callback, modifier2, i2);
        }
    }

    public static final void DurationPicker(final long j, Callback callback, ValueProducer content, Composer composer, int i) {
        final Callback onConfirm = callback;
        composer.startRestartGroup(-601393499);
        int i2 = (composer.changedLong(j) ? 4 : 2) | i | (composer.changedInstance(onConfirm) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128);
        if (!composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            // j seeds the three wheel values. Each SecondsInit is recreated when j changes, and j
            // is also the key passed to MathUtils.saveable.
            int changed = ((i2 & 14) == 4 ? 1 : 0);
            Object value = composer.rememberedValue();
            CacheSentinel sentinel = ComposeDefaults.empty;
            if (changed != 0 || value == sentinel) {
                value = new SecondsInit(j, 1);
                composer.updateRememberedValue(value);
            }
            Scroller scroller = (Scroller) MathUtils.saveable(new Object[]{Long.valueOf(j)}, (ValueProducer) value, composer, 0);

            int changed2 = ((i2 & 14) == 4 ? 1 : 0);
            Object value2 = composer.rememberedValue();
            if (changed2 != 0 || value2 == sentinel) {
                value2 = new SecondsInit(j, 2);
                composer.updateRememberedValue(value2);
            }
            Scroller scroller2 = (Scroller) MathUtils.saveable(new Object[]{Long.valueOf(j)}, (ValueProducer) value2, composer, 0);

            int changed3 = ((i2 & 14) == 4 ? 1 : 0);
            Object value3 = composer.rememberedValue();
            if (changed3 != 0 || value3 == sentinel) {
                value3 = new SecondsInit(j, 0);
                composer.updateRememberedValue(value3);
            }
            Scroller scroller3 = (Scroller) MathUtils.saveable(new Object[]{Long.valueOf(j)}, (ValueProducer) value3, composer, 0);

            // The weights make scroller the hours, scroller2 the minutes and scroller3 the
            // seconds: positions 1, 30 and 5 give 3600 + 1800 + 5 = 5405 seconds.
            long secs = (scroller.current() * 3600L) + (scroller2.current() * 60L) + scroller3.current();
            // A zero total marks the choice as empty; the flag goes to both the confirm content
            // and the body content.
            boolean isNotEmpty = secs > 0;

            Callback callback2 = new ConfirmContent(onConfirm, secs, isNotEmpty);

            ValueProducer content2 = content;

            // content is the dialog's first argument and is also wrapped in DismissContent for the
            // second lambda; the body lambda receives the total and all three scrollers.
            CloseableKt.alertDialog(content2, ComposeMutation.lambda(37945181, callback2, composer), null, ComposeMutation.lambda(-748052709, new DismissContent(7, content2), composer), ChannelsKt.emptyContent, ComposeMutation.lambda(-1927049544, new TimedRecordingDurationContent(isNotEmpty, secs, scroller, scroller2, scroller3), composer), null, 0L, 0L, 0L, 0L, null, composer, ((i2 >> 6) & 14) | 1772592, 0, 16276);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PickerRestart(j, onConfirm, content, i, 3);
        }
    }

    /**
     * dayOfMonth carries the current RecordingConfig; callback and content are passed through to
     * the sheet body and the bottom sheet.
     */
    public static final void SelectionBlock(RecordingConfig dayOfMonth, Callback callback, ValueProducer content, Composer composer, int i) {
        composer.startRestartGroup(-775740883);
        int i3;
        // Change bits are computed only for arguments whose bits the caller left at zero. The 8
        // flag in i selects changedInstance over changed for the config.
        if ((i & 6) == 0) {
            i3 = (((i & 8) == 0 ? composer.changed(dayOfMonth) : composer.changedInstance(dayOfMonth)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(callback) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(content) ? 256 : 128;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            ModalSheetState modalSheetStateF = SheetStates.remember(6, 2, composer);

            Object objQ = composer.rememberedValue();
            CacheSentinel sentinel = ComposeDefaults.empty;
            // The coroutine scope is created once, with no key, and reused on every recomposition
            // at this call site.
            if (objQ == sentinel) {
                objQ = FloatUtils.rememberScope(composer);
                composer.updateRememberedValue(objQ);
            }

            ActionContext coroutineScope = (ActionContext) objQ;

            // Each config-derived value is rebuilt when the config changed, judged from the mask
            // or, in instance mode, by a fresh changedInstance check.
            boolean configChanged = (i3 & 14) == 4 || ((i3 & 8) != 0 && composer.changedInstance(dayOfMonth));
            Object value = composer.rememberedValue();
            if (configChanged || value == sentinel) {
                value = new ConfigInit(dayOfMonth, 0);
                composer.updateRememberedValue(value);
            }
            // ConfigInit modes 0, 1 and 2 produce the size scroller, the value later handed to
            // DurationPicker, and the duration scroller; all three are saved with the config as
            // key.
            Scroller sizeScroller = (Scroller) MathUtils.saveable(new Object[]{dayOfMonth}, (ValueProducer) value, composer, 0);

            boolean configChanged2 = (i3 & 14) == 4 || ((i3 & 8) != 0 && composer.changedInstance(dayOfMonth));
            Object value2 = composer.rememberedValue();
            if (configChanged2 || value2 == sentinel) {
                value2 = new ConfigInit(dayOfMonth, 1);
                composer.updateRememberedValue(value2);
            }
            LongPayload sizeVar = (LongPayload) MathUtils.saveable(new Object[]{dayOfMonth}, (ValueProducer) value2, composer, 0);

            boolean configChanged3 = (i3 & 14) == 4 || ((i3 & 8) != 0 && composer.changedInstance(dayOfMonth));
            Object value3 = composer.rememberedValue();
            if (configChanged3 || value3 == sentinel) {
                value3 = new ConfigInit(dayOfMonth, 2);
                composer.updateRememberedValue(value3);
            }
            Scroller durationScroller = (Scroller) MathUtils.saveable(new Object[]{dayOfMonth}, (ValueProducer) value3, composer, 0);

            Object value4 = composer.rememberedValue();
            if (value4 == sentinel) {
                value4 = new FlagInit(19);
                composer.updateRememberedValue(value4);
            }
            // The dialog visibility flag is saveable with no keys, while isAutoStopping below is
            // only remembered.
            MutableState showDurationDialog = (MutableState) MathUtils.saveable(new Object[0], (ValueProducer) value4, composer, 48);

            Object value5 = composer.rememberedValue();
            if (value5 == sentinel) {
                value5 = Assertions.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(value5);
            }
            MutableState isAutoStopping = (MutableState) value5;

            // Scroller positions index the step lists: position 3 on the size scroller gives 1024,
            // and position 4 on the duration scroller gives 8.
            long selectedSizeMB = ((Number) sizeSteps.get(sizeScroller.current())).longValue();
            int selectedDurationMin = ((Number) durationSteps.get(durationScroller.current())).intValue();

            FloatUtils.bottomSheet(content, modalSheetStateF, null, ComposeMutation.lambda(595999747, new SheetContent(sizeScroller, showDurationDialog, durationScroller, selectedSizeMB, selectedDurationMin, sizeVar, coroutineScope, modalSheetStateF, content, dayOfMonth, callback, isAutoStopping), composer), composer, ((i3 >> 6) & 14) | 3072, 4);

            // The shown and hidden branches use separate replace groups, so the slot layout stays
            // consistent when the dialog flag flips.
            if (((Boolean) showDurationDialog.getValue()).booleanValue()) {
                composer.startReplaceGroup(1129269252);
                // The value held by sizeVar seeds the picker. DurationConfirm gets sizeVar and the
                // flag, StateResetAction gets the flag, and each is rebuilt only when those states
                // change.
                long sizeMB = sizeVar.current();
                boolean changedOnClick = composer.changed(sizeVar) | composer.changed(showDurationDialog);
                Object valueOnClick = composer.rememberedValue();
                if (changedOnClick || valueOnClick == sentinel) {
                    valueOnClick = new DurationConfirm(10, sizeVar, showDurationDialog);
                    composer.updateRememberedValue(valueOnClick);
                }
                Callback duration = (Callback) valueOnClick;

                boolean changedOnClick2 = composer.changed(showDurationDialog);
                Object valueOnClick2 = composer.rememberedValue();
                if (changedOnClick2 || valueOnClick2 == sentinel) {
                    valueOnClick2 = new StateResetAction(24, showDurationDialog);
                    composer.updateRememberedValue(valueOnClick2);
                }
                DurationPicker(sizeMB, duration, (ValueProducer) valueOnClick2, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1129562357);
                composer.end(false);
            }

        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionRestart(dayOfMonth, callback, content, i, 21);
        }
    }

    /**
     * Renders a caption, a slider bound to f whose semantics come from the label list, and a row
     * that spreads those labels beneath the slider.
     */
    public static final void TagList(String str, float f, ValueRange tags, int i, ArrayList actions, Callback content, Composer composer, int i2) {
        composer.startRestartGroup(-27048830);
        int i3 = i2 | (composer.changed(str) ? 4 : 2) | (composer.changedFloat(f) ? 32 : 16) | (composer.changed(tags) ? 256 : 128) | (composer.changedInt(i) ? 2048 : 1024) | (composer.changed(actions) ? 16384 : 8192) | (composer.changedInstance(content) ? 131072 : 65536);
        if (!composer.shouldExecute(i3 & 1, (74899 & i3) != 74898)) {
            composer.skipToGroupEnd();
        } else {
            long w = ImportContent.sp(14);
            long j = ImportContent.sp(18);
            Dimens base = Dimens.none;
            Text.render(str, RecordingComposables.paddingOfDefault(base, 12.5f, 15.0f, 12.5f, 0.0f, 8), 0L, w, null, null, 0L, null, null, j, 0, false, 0, 0, null, composer, (i3 & 14) | 24624, 48, 260076);

            Modifier padded = RecordingComposables.paddingOfDefault(Dp.fillMaxWidth(base, 1.0f), 12.5f, 5.0f, 12.5f, 0.0f, 8);
            // Slider semantics depend on f and the label list, so a change in either rebuilds
            // SliderSemantics.
            boolean changedArgs = (i3 & 112) == 32 | (i3 & 57344) == 16384;
            Object value = composer.rememberedValue();
            if (changedArgs || value == ComposeDefaults.empty) {
                value = new SliderSemantics(actions, f, 1);
                composer.updateRememberedValue(value);
            }
            Modifier sliderModifier = SemanticsModifiers.apply(padded, false, (Callback) value);
            int shifted = i3 << 6;
            ValueSlider.render(f, content, sliderModifier, false, tags, i, null, null, 0L, 0.0f, 0.0f, null, composer, (57344 & shifted) | ((i3 >> 3) & 14 | (i3 >> 12) & 112) | (458752 & shifted), 0, 4040);

            Modifier labelRowModifier = RecordingComposables.paddingSymmetricOfDefault(Dp.fillMaxWidth(base, 1.0f), 12.5f, 0.0f, 2);
            TextBlock a2 = RowPolicies.of(Arrangement.rowArrangement, ConfigKind.rowAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier rowModifier = CloseableKt.materialize(composer, labelRowModifier);

            KeysProvider.companion.getClass();
            ComponentContext componentContext = Keys.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(componentContext);
            } else {
                composer.useNode();
            }

            CommonUtils.updateComposerValue(Keys.measurePolicy, composer, a2);
            CommonUtils.updateComposerValue(Keys.localMap, composer, locals);
            Integer integer = hashCode;
            CommonUtils.updateComposerValue(Keys.keyHash, composer, integer);
            CommonUtils.registerSideEffect(composer, Keys.hashApplier);
            CommonUtils.updateComposerValue(Keys.modifier, composer, rowModifier);
            composer.startReplaceGroup(2090675784);
            // Labels are walked by index; each gets weight 1 so they share the row width equally.
            int size = actions.size();
            int pos = 0;
            int index = 0;
            while (pos < size) {
                Object next = actions.get(pos);
                pos++;
                int i5 = index + 1;
                // Guards against the running index wrapping negative, which throws through
                // Action.indexOverflow.
                if (index < 0) {
                    Action.indexOverflow();
                    throw null;
                }
                String label = (String) next;
                ScaleElement weight = new ScaleElement(1.0f, true);
                long color = ((Palette) composer.consume(LocalPalette.current)).textColor;
                long w2 = ImportContent.sp(11);
                long w3 = ImportContent.sp(14);
                // first label aligns to the start, last to the end, the rest centered
                int align = index == 0 ? 5 : index == actions.size() - 1 ? 6 : 3;
                // For labels "1", "5" and "10", indexes 0, 1 and 2 take the start, centered and
                // end cases. A single label matches index 0 first and aligns to the start.
                Text.render(label, weight, color, w2, null, null, 0L, null, new TextAlignValue(align), w3, 0, false, 1, 0, null, composer, 24576, 24624, 242664);
                index = i5;
            }
            composer.end(false);
            composer.end(true);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TagListRestart(str, f, tags, i, actions, content, i2);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds with two-digit padding: 3725 gives
     * "01:02:05". Hours are not wrapped, so 360000 gives "100:00:00".
     */
    public static final String formatDuration(long j) {
        long j2 = j / 3600;
        long j3 = (j / 60) % 60;
        long j4 = j % 60;
        Locale locale = Locale.getDefault();
        Object[] objArr = {Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j4)};

        return String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(objArr, 3));
    }

    /**
     * Treats j as megabytes. Below 1024 it stays in M, exact multiples of 1024 print as whole G,
     * and other values get one decimal in the default locale: 500 gives "500M", 2048 gives "2G",
     * and 3891 gives "3.8G" because 3891 / 1024 is about 3.80.
     */
    public static final String formatSize(long j) {
        if (j < 1024) {
            return j + "M";
        }
        double d = j / 1024.0d;
        if (j % 1024 == 0) {
            return (j / 1024) + "G";
        }
        Locale locale = Locale.getDefault();
        Object[] objArr = {Double.valueOf(d)};

        return String.format(locale, "%.1fG", Arrays.copyOf(objArr, 1));
    }
}
