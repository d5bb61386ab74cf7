/*
 * Packs twenty-four small callbacks into one class. Each public constant fixes a variant number,
 * and invoke switches on it to decide how to read its three untyped arguments and what to return.
 * Variants 0, 1, 22 and 23 are draw callbacks taking a DrawTarget, an OffsetMath and a PackedSize.
 * Variants 2 to 4 are composable bodies taking a scope, a Composer and change flags. Most of
 * variants 5 to 21 map a state holder to a button label String or a Painter icon. Every
 * startReplaceGroup is closed by end(false) on the same path, with branch groups nested inside one
 * outer group, so the group structure stays balanced whichever branch runs.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class MediaControlComposables implements ComposeContentFunction {
    /**
     * Behaviour comes from the variant's case in invoke, not from the constant's name. For
     * example, VolumeOff (5) yields the mute button's label text and Volume (6) yields its icon.
     */
    public static final MediaControlComposables Stop = new MediaControlComposables(0);
    public static final MediaControlComposables Play = new MediaControlComposables(1);
    public static final MediaControlComposables Seek = new MediaControlComposables(2);
    public static final MediaControlComposables SeekBack = new MediaControlComposables(3);
    public static final MediaControlComposables SeekForward = new MediaControlComposables(4);
    public static final MediaControlComposables VolumeOff = new MediaControlComposables(5);
    public static final MediaControlComposables Volume = new MediaControlComposables(6);
    public static final MediaControlComposables NextIcon = new MediaControlComposables(7);
    public static final MediaControlComposables NextLabel = new MediaControlComposables(8);
    public static final MediaControlComposables PlayPauseLabel = new MediaControlComposables(9);
    public static final MediaControlComposables PlayPauseIcon = new MediaControlComposables(10);
    public static final MediaControlComposables PreviousIcon = new MediaControlComposables(11);
    public static final MediaControlComposables PreviousLabel = new MediaControlComposables(12);
    public static final MediaControlComposables RepeatLabel = new MediaControlComposables(13);
    public static final MediaControlComposables RepeatIcon = new MediaControlComposables(14);
    public static final MediaControlComposables SeekBackLabel = new MediaControlComposables(15);
    public static final MediaControlComposables SeekBackIcon = new MediaControlComposables(16);
    public static final MediaControlComposables SeekForwardLabel = new MediaControlComposables(17);
    public static final MediaControlComposables SeekForwardIcon = new MediaControlComposables(18);
    public static final MediaControlComposables Empty = new MediaControlComposables(19);
    public static final MediaControlComposables ShuffleLabel = new MediaControlComposables(20);
    public static final MediaControlComposables ShuffleIcon = new MediaControlComposables(21);
    public static final MediaControlComposables SetVolumeDuck = new MediaControlComposables(22);
    public static final MediaControlComposables SetVolumeRestore = new MediaControlComposables(23);
    /**
     * Set once in the constructor and read on every invoke call. Values outside 0 to 23, which no
     * constant here uses, fall to the default case.
     */
    public final int variant;

    public MediaControlComposables(int variant) {
        this.variant = variant;
    }

    /**
     * Arguments arrive as Object and are cast per variant, so passing the wrong types throws
     * ClassCastException. The result is Unit for the draw and content variants, a String or
     * Painter for the label and icon variants, and null for variant 19.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Variants 0 and 1 unpack their arguments but draw nothing. The casts, the field
                // reads and getClass() still throw if the target is null or any argument has the
                // wrong type.
                DrawTarget drawTarget = (DrawTarget) o;
                long offset = ((OffsetMath) o2).value;
                long size = ((PackedSize) o3).value;
                drawTarget.getClass();
                return unit;
            case 1:
                DrawTarget drawTarget2 = (DrawTarget) o;
                long offset2 = ((OffsetMath) o2).value;
                long size2 = ((PackedSize) o3).value;
                drawTarget2.getClass();
                return unit;
            case 2:
                // Bit 0 of the flags is passed on as is. The second argument is false only when
                // bits 0 and 4 read exactly 16: changed = 16 gives false, while 0 or 17 give true.
                // A false result skips the group, and a true one has nothing to emit, so both
                // paths return Unit.
                ComposableHolder composableHolder = (ComposableHolder) o;
                Composer composer = (Composer) o2;
                int changed = ((Number) o3).intValue();
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                // Same check as variant 2, again with no content to emit.
                ComposableHolder composableHolder2 = (ComposableHolder) o;
                Composer composer2 = (Composer) o2;
                int changed2 = ((Number) o3).intValue();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 4:
                TextStyleState textStyleState = (TextStyleState) o;
                Composer composer3 = (Composer) o2;
                int intValue = ((Number) o3).intValue();
                // When bits 1 and 2 are both clear, the caller did not say whether textStyleState
                // changed. The composer is asked, and the answer is stored as 4 for changed or 2
                // for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer3.changed(textStyleState) ? 4 : 2;
                }
                int i2 = intValue;
                // Mask 19 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear.
                // For example, incoming 16 with an unchanged state becomes 18, so the second
                // argument is false. Incoming 0 with a changed state becomes 4, giving true.
                if (!composer3.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                // Mask 14 forwards bits 1 to 3, which carry the change state worked out above for
                // textStyleState. The other TextStyleBox arguments are fixed at null or 0L.
                UiUtils.TextStyleBox(textStyleState, null, null, 0L, 0L, 0L, 0L, 0L, composer3, i2 & 14);
                return unit;
            case 5:
                ToggleState toggleState = (ToggleState) o;
                Composer composer4 = (Composer) o2;
                ((Number) o3).intValue();
                // In the label and icon variants the unboxed flags are discarded; the cast only
                // requires a Number. getClass() throws if the state holder is null before any
                // group is opened.
                toggleState.getClass();
                composer4.startReplaceGroup(-494599248);
                // showMuted true yields the muted-state text and false the unmuted text. Each
                // branch gives formatWithState its own group key.
                String label = ((Boolean) toggleState.showMuted.getValue()).booleanValue()
                    ? TextHelpers.formatWithState(composer4, 940224321, R.string.mute_button_shown_muted, composer4, false)
                    : TextHelpers.formatWithState(composer4, 940226179, R.string.mute_button_shown_unmuted, composer4, false);
                composer4.end(false);
                return label;
            case 6:
                ToggleState toggleState2 = (ToggleState) o;
                Composer composer5 = (Composer) o2;
                ((Number) o3).intValue();
                toggleState2.getClass();
                composer5.startReplaceGroup(1794067703);
                Painter painter;
                // Each branch opens and closes its own inner group with a distinct key inside the
                // outer group. The end(false) after the if balances the outer start above.
                if (((Boolean) toggleState2.showMuted.getValue()).booleanValue()) {
                    composer5.startReplaceGroup(-1973586554);
                    painter = PainterResources.load(R.drawable.media3_icon_volume_off, 0, composer5);
                    composer5.end(false);
                } else {
                    composer5.startReplaceGroup(-1973584635);
                    painter = PainterResources.load(R.drawable.media3_icon_volume_up, 0, composer5);
                    composer5.end(false);
                }
                composer5.end(false);
                return painter;
            case 7:
                TaskRunner taskRunner = (TaskRunner) o;
                Composer composer6 = (Composer) o2;
                ((Number) o3).intValue();
                taskRunner.getClass();
                // The next icon depends on no state, so one fixed drawable is loaded inside a
                // single group.
                composer6.startReplaceGroup(644610368);
                Painter painter2 = PainterResources.load(R.drawable.media3_icon_next, 0, composer6);
                composer6.end(false);
                return painter2;
            case 8:
                TaskRunner taskRunner2 = (TaskRunner) o;
                Composer composer7 = (Composer) o2;
                ((Number) o3).intValue();
                taskRunner2.getClass();
                // The label is returned straight from formatWithState, without opening a group in
                // this case.
                return TextHelpers.formatWithState(composer7, 769896710, R.string.next_button, composer7, false);
            case 9:
                MediaSourceController mediaSourceController = (MediaSourceController) o;
                Composer composer8 = (Composer) o2;
                ((Number) o3).intValue();
                mediaSourceController.getClass();
                composer8.startReplaceGroup(-827031261);
                // showPlay true selects the play text and false the pause text.
                String label2 = ((Boolean) mediaSourceController.showPlay.getValue()).booleanValue()
                    ? TextHelpers.formatWithState(composer8, 1332649116, R.string.playpause_button_play, composer8, false)
                    : TextHelpers.formatWithState(composer8, 1332650909, R.string.playpause_button_pause, composer8, false);
                composer8.end(false);
                return label2;
            case 10:
                MediaSourceController mediaSourceController2 = (MediaSourceController) o;
                Composer composer9 = (Composer) o2;
                ((Number) o3).intValue();
                mediaSourceController2.getClass();
                composer9.startReplaceGroup(895890974);
                Painter painter3;
                // The icon follows the same flag as the label: play when showPlay is true, pause
                // otherwise.
                if (((Boolean) mediaSourceController2.showPlay.getValue()).booleanValue()) {
                    composer9.startReplaceGroup(891541571);
                    painter3 = PainterResources.load(R.drawable.media3_icon_play, 0, composer9);
                    composer9.end(false);
                } else {
                    composer9.startReplaceGroup(891543300);
                    painter3 = PainterResources.load(R.drawable.media3_icon_pause, 0, composer9);
                    composer9.end(false);
                }
                composer9.end(false);
                return painter3;
            case 11:
                ImageProcessor imageProcessor = (ImageProcessor) o;
                Composer composer10 = (Composer) o2;
                ((Number) o3).intValue();
                imageProcessor.getClass();
                // Previous, like next, loads one fixed icon in a single group and reads no state.
                composer10.startReplaceGroup(-301876676);
                Painter painter4 = PainterResources.load(R.drawable.media3_icon_previous, 0, composer10);
                composer10.end(false);
                return painter4;
            case 12:
                ImageProcessor imageProcessor2 = (ImageProcessor) o;
                Composer composer11 = (Composer) o2;
                ((Number) o3).intValue();
                imageProcessor2.getClass();
                return TextHelpers.formatWithState(composer11, -115449598, R.string.previous_button, composer11, false);
            case 13:
                SurfaceSink surfaceSink = (SurfaceSink) o;
                Composer composer12 = (Composer) o2;
                ((Number) o3).intValue();
                surfaceSink.getClass();
                composer12.startReplaceGroup(124628913);
                // repeatMode 0 gives the repeat-off text and 1 the repeat-one text. Any other
                // value, such as 2 or -1, gives the repeat-all text.
                int repeatMode = surfaceSink.repeatMode.get();
                String label3 = repeatMode != 0
                    ? repeatMode != 1
                        ? TextHelpers.formatWithState(composer12, 1746218375, R.string.repeat_button_repeat_all, composer12, false)
                        : TextHelpers.formatWithState(composer12, 1746216327, R.string.repeat_button_repeat_one, composer12, false)
                    : TextHelpers.formatWithState(composer12, 1746213703, R.string.repeat_button_repeat_off, composer12, false);
                composer12.end(false);
                return label3;
            case 14:
                SurfaceSink surfaceSink2 = (SurfaceSink) o;
                Composer composer13 = (Composer) o2;
                ((Number) o3).intValue();
                surfaceSink2.getClass();
                composer13.startReplaceGroup(154945998);
                int repeatMode2 = surfaceSink2.repeatMode.get();
                Painter painter5;
                // The icon uses the same three-way split. 0 loads the unfilled repeat-all icon, 1
                // the filled repeat-one icon, and anything else the filled repeat-all icon.
                if (repeatMode2 != 0) {
                    if (repeatMode2 != 1) {
                        composer13.startReplaceGroup(-384779288);
                        painter5 = PainterResources.load(R.drawable.media3_icon_repeat_all_filled, 0, composer13);
                        composer13.end(false);
                    } else {
                        composer13.startReplaceGroup(-384781592);
                        painter5 = PainterResources.load(R.drawable.media3_icon_repeat_one_filled, 0, composer13);
                        composer13.end(false);
                    }
                } else {
                    composer13.startReplaceGroup(-384784255);
                    painter5 = PainterResources.load(R.drawable.media3_icon_repeat_all, 0, composer13);
                    composer13.end(false);
                }
                composer13.end(false);
                return painter5;
            case 15:
                SuspendTask suspendTask = (SuspendTask) o;
                Composer composer14 = (Composer) o2;
                ((Number) o3).intValue();
                suspendTask.getClass();
                composer14.startReplaceGroup(-93393462);
                // Buckets are checked top to bottom and the first match wins. The overlapping ends
                // therefore resolve as 2500–7500 → 5, 7501–12500 → 10, 12501–20000 → 15 and
                // 20001–40000 → 30. For example, 7500 gives 5 and 12500 gives 10.
                long increment = suspendTask.seekBackIncrement.get();
                String label4;
                if (2500 <= increment && increment < 7501) {
                    composer14.startReplaceGroup(-981450180);
                    // The bucket's number is passed as the plural quantity for the seek-back
                    // string.
                    label4 = Strings.pluralString(R.plurals.seek_back_by_amount_button, 5, composer14);
                    composer14.end(false);
                } else if (7500 <= increment && increment < 12501) {
                    composer14.startReplaceGroup(-981447171);
                    label4 = Strings.pluralString(R.plurals.seek_back_by_amount_button, 10, composer14);
                    composer14.end(false);
                } else if (12500 <= increment && increment < 20001) {
                    composer14.startReplaceGroup(-981444099);
                    label4 = Strings.pluralString(R.plurals.seek_back_by_amount_button, 15, composer14);
                    composer14.end(false);
                } else if (20000 <= increment && increment < 40001) {
                    composer14.startReplaceGroup(-981441027);
                    label4 = Strings.pluralString(R.plurals.seek_back_by_amount_button, 30, composer14);
                    composer14.end(false);
                } else {
                    // Values below 2500 or above 40000 fall back to the plain seek-back text, with
                    // no inner group opened here.
                    label4 = TextHelpers.formatWithState(composer14, -981438336, R.string.seek_back_button, composer14, false);
                }
                composer14.end(false);
                return label4;
            case 16:
                SuspendTask suspendTask2 = (SuspendTask) o;
                Composer composer15 = (Composer) o2;
                ((Number) o3).intValue();
                suspendTask2.getClass();
                composer15.startReplaceGroup(1969649157);
                long increment2 = suspendTask2.seekBackIncrement.get();
                Painter painter6;
                // Same buckets as the seek-back label, so label and icon always agree. Outside
                // 2500–40000 the plain skip-back icon loads, and unlike the label fallback it gets
                // its own inner group.
                if (2500 <= increment2 && increment2 < 7501) {
                    composer15.startReplaceGroup(1121455713);
                    painter6 = PainterResources.load(R.drawable.media3_icon_skip_back_5, 0, composer15);
                    composer15.end(false);
                } else if (7500 <= increment2 && increment2 < 12501) {
                    composer15.startReplaceGroup(1121458146);
                    painter6 = PainterResources.load(R.drawable.media3_icon_skip_back_10, 0, composer15);
                    composer15.end(false);
                } else if (12500 <= increment2 && increment2 < 20001) {
                    composer15.startReplaceGroup(1121460642);
                    painter6 = PainterResources.load(R.drawable.media3_icon_skip_back_15, 0, composer15);
                    composer15.end(false);
                } else if (20000 <= increment2 && increment2 < 40001) {
                    composer15.startReplaceGroup(1121463138);
                    painter6 = PainterResources.load(R.drawable.media3_icon_skip_back_30, 0, composer15);
                    composer15.end(false);
                } else {
                    composer15.startReplaceGroup(1121465279);
                    painter6 = PainterResources.load(R.drawable.media3_icon_skip_back, 0, composer15);
                    composer15.end(false);
                }
                composer15.end(false);
                return painter6;
            case 17:
                SeekForwardHolder seekForwardHolder = (SeekForwardHolder) o;
                Composer composer16 = (Composer) o2;
                ((Number) o3).intValue();
                seekForwardHolder.getClass();
                composer16.startReplaceGroup(-1888369182);
                // Same bucketing as seek back, applied to seekForwardIncrement. For example, 20000
                // → 15, 20001 → 30, and 40001 → the plain forward text.
                long increment3 = seekForwardHolder.seekForwardIncrement.get();
                String label5;
                if (2500 <= increment3 && increment3 < 7501) {
                    composer16.startReplaceGroup(-1973491231);
                    label5 = Strings.pluralString(R.plurals.seek_forward_by_amount_button, 5, composer16);
                    composer16.end(false);
                } else if (7500 <= increment3 && increment3 < 12501) {
                    composer16.startReplaceGroup(-1973488126);
                    label5 = Strings.pluralString(R.plurals.seek_forward_by_amount_button, 10, composer16);
                    composer16.end(false);
                } else if (12500 <= increment3 && increment3 < 20001) {
                    composer16.startReplaceGroup(-1973484958);
                    label5 = Strings.pluralString(R.plurals.seek_forward_by_amount_button, 15, composer16);
                    composer16.end(false);
                } else if (20000 <= increment3 && increment3 < 40001) {
                    composer16.startReplaceGroup(-1973481790);
                    label5 = Strings.pluralString(R.plurals.seek_forward_by_amount_button, 30, composer16);
                    composer16.end(false);
                } else {
                    label5 = TextHelpers.formatWithState(composer16, -1973479003, R.string.seek_forward_button, composer16, false);
                }
                composer16.end(false);
                return label5;
            case 18:
                SeekForwardHolder seekForwardHolder2 = (SeekForwardHolder) o;
                Composer composer17 = (Composer) o2;
                ((Number) o3).intValue();
                seekForwardHolder2.getClass();
                composer17.startReplaceGroup(1398921171);
                long increment4 = seekForwardHolder2.seekForwardIncrement.get();
                Painter painter7;
                // The icon buckets match the forward label. Outside them the plain skip-forward
                // icon is loaded in its own inner group.
                if (2500 <= increment4 && increment4 < 7501) {
                    composer17.startReplaceGroup(1331307330);
                    painter7 = PainterResources.load(R.drawable.media3_icon_skip_forward_5, 0, composer17);
                    composer17.end(false);
                } else if (7500 <= increment4 && increment4 < 12501) {
                    composer17.startReplaceGroup(1331309859);
                    painter7 = PainterResources.load(R.drawable.media3_icon_skip_forward_10, 0, composer17);
                    composer17.end(false);
                } else if (12500 <= increment4 && increment4 < 20001) {
                    composer17.startReplaceGroup(1331312451);
                    painter7 = PainterResources.load(R.drawable.media3_icon_skip_forward_15, 0, composer17);
                    composer17.end(false);
                } else if (20000 <= increment4 && increment4 < 40001) {
                    composer17.startReplaceGroup(1331315043);
                    painter7 = PainterResources.load(R.drawable.media3_icon_skip_forward_30, 0, composer17);
                    composer17.end(false);
                } else {
                    composer17.startReplaceGroup(1331317280);
                    painter7 = PainterResources.load(R.drawable.media3_icon_skip_forward, 0, composer17);
                    composer17.end(false);
                }
                composer17.end(false);
                return painter7;
            case 19:
                // Variant 19 ignores all three arguments and returns null.
                return null;
            case 20:
                SettingsToggleState settingsToggleState = (SettingsToggleState) o;
                Composer composer18 = (Composer) o2;
                ((Number) o3).intValue();
                settingsToggleState.getClass();
                composer18.startReplaceGroup(1394774654);
                // shuffleOn true gives the shuffle-on text and false the shuffle-off text.
                String label6 = ((Boolean) settingsToggleState.shuffleOn.getValue()).booleanValue()
                    ? TextHelpers.formatWithState(composer18, 534577303, R.string.shuffle_button_shuffle_on, composer18, false)
                    : TextHelpers.formatWithState(composer18, 534579224, R.string.shuffle_button_shuffle_off, composer18, false);
                composer18.end(false);
                return label6;
            case 21:
                SettingsToggleState settingsToggleState2 = (SettingsToggleState) o;
                Composer composer19 = (Composer) o2;
                ((Number) o3).intValue();
                settingsToggleState2.getClass();
                composer19.startReplaceGroup(-1002044665);
                Painter painter8;
                // Both states use a shuffle-on drawable: the filled one when shuffle is on and the
                // unfilled one when it is off.
                if (((Boolean) settingsToggleState2.shuffleOn.getValue()).booleanValue()) {
                    composer19.startReplaceGroup(-678917095);
                    painter8 = PainterResources.load(R.drawable.media3_icon_shuffle_on_filled, 0, composer19);
                    composer19.end(false);
                } else {
                    composer19.startReplaceGroup(-678914958);
                    painter8 = PainterResources.load(R.drawable.media3_icon_shuffle_on, 0, composer19);
                    composer19.end(false);
                }
                composer19.end(false);
                return painter8;
            case 22:
                DrawTarget drawTarget3 = (DrawTarget) o;
                long offset3 = ((OffsetMath) o2).value;
                long size3 = ((PackedSize) o3).value;
                // Variants 22 and 23 behave identically. They unpack offset and size and draw
                // through the static drawSeekBar with the shared SeekRenderer.defaults.
                SeekRenderer seekRenderer = SeekRenderer.INSTANCE;
                SeekRenderer.drawSeekBar(drawTarget3, offset3, SeekRenderer.defaults, size3);
                return unit;
            case 23:
                DrawTarget drawTarget4 = (DrawTarget) o;
                long offset4 = ((OffsetMath) o2).value;
                long size4 = ((PackedSize) o3).value;
                SeekRenderer seekRenderer2 = SeekRenderer.INSTANCE;
                SeekRenderer.drawSeekBar(drawTarget4, offset4, SeekRenderer.defaults, size4);
                return unit;
            default:
                // Reached only by variant values outside 0 to 23. o must still be a ButtonHolder
                // and o3 a Number, but only the composer reaches SlotRenderer, with 0 as its
                // second argument.
                ButtonHolder buttonHolder = (ButtonHolder) o;
                Composer composer20 = (Composer) o2;
                ((Number) o3).intValue();
                SlotRenderer.INSTANCE.invoke(composer20, 0);
                return unit;
        }
    }
}
