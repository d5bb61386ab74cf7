/*
 * Packs seventeen two-argument callbacks into one class and picks one by caseIndex; all of them
 * act on the same MutableState. Case 0 turns two rectangles into a pair of fractions it stores in
 * the state, and case 12 adds an id to or removes it from a selection list. The other cases are
 * composable content blocks called with a Composer and change flags; each shows a text or an icon
 * button. For the buttons, the composer remembers the click action, which is rebuilt only when the
 * state object changes or nothing is stored yet. Every branch returns Unit.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class ContentLambda6 implements Function2 {
    /**
     * Fixed for each instance; values 0 to 15 pick their own case, and any other value falls to
     * the default button.
     */
    public final int caseIndex;
    public final MutableState state;

    public ContentLambda6(int i, MutableState mutableState) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The sentinel rememberedValue returns when nothing has been stored at the current slot
        // yet.
        ComposeNullMarker composeNullMarker = ComposerEmpties.empty;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.caseIndex) {
            // Works out where the middle of the overlap between rectangle a and rectangle b falls
            // inside b, as fractions of b's width and height. The pair is stored packed in a
            // PackedOffset, with the x fraction passed first.
            case 0:
                PeriodInfo a = (PeriodInfo) obj;
                PeriodInfo b = (PeriodInfo) obj2;
                int innerLeft = b.left;
                int innerBottom = b.bottom;
                int innerRight = b.right;
                int innerTop = b.top;
                int outerRight = a.right;
                int outerTop = a.top;
                int outerBottom = a.bottom;
                int outerLeft = a.left;
                float f = 1.0f;
                float f2;
                if (innerLeft < outerRight) {
                    // When b lies wholly before a on the x axis, the fraction is pinned to 1. When
                    // b starts at or past a's right edge, the outer else pins it to 0. When b has
                    // zero width, it is also 0.
                    if (innerRight <= outerLeft) {
                        f2 = 1.0f;
                    } else if (b.getWidth() != 0) {
                        int max = Math.max(outerLeft, innerLeft);
                        // The midpoint uses integer division before the float conversion, so odd
                        // sums are truncated. For example, a spanning 0..100 and b spanning
                        // 50..150 gives (100 + 50) / 2 - 50 = 25, and 25 / 100 = 0.25.
                        f2 = (float) ((Math.min(a.right, innerRight) + max) / 2 - innerLeft) / b.getWidth();
                    } else {
                        f2 = 0.0f;
                    }
                } else {
                    f2 = 0.0f;
                }
                if (innerTop < outerBottom) {
                    // When b lies wholly above a, f keeps its starting value of 1, matching the
                    // x-axis rule. When b starts at or below a's bottom, f is 0.
                    if (innerBottom > outerTop) {
                        if (b.getHeight() != 0) {
                            int max = Math.max(outerTop, innerTop);
                            f = (float) ((Math.min(outerBottom, innerBottom) + max) / 2 - innerTop) / b.getHeight();
                        } else {
                            f = 0.0f;
                        }
                    }
                } else {
                    f = 0.0f;
                }
                mutableState.setValue(new PackedOffset(Preconditions.packFloats(f2, f)));
                return unit;
            // shouldExecute receives bit 0 of the flags and whether the low two bits differ from
            // 2; when it says no, the group is skipped with skipToGroupEnd.
            // composer.changed(mutableState) causes a new StateSetterAction to be built when a
            // different state object arrives. Otherwise the action stored in the slot is reused,
            // so the button keeps the same click object across recompositions.
            case 1:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    boolean changed = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == composeNullMarker) {
                        rememberedValue = new StateSetterAction(6, mutableState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue, null, false, null, null, null, ErrorMessages.message, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Cases 2, 3, 5 to 9, 14, 15 and the default follow case 1's pattern. They differ only
            // in the action class, the integer passed to its constructor, and the icon shown.
            case 2:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    boolean changed2 = composer2.changed(mutableState);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == composeNullMarker) {
                        rememberedValue2 = new StateSetterAction(10, mutableState);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue2, null, false, null, null, null, Toggle.ENABLED_ICON, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    boolean changed3 = composer3.changed(mutableState);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == composeNullMarker) {
                        rememberedValue3 = new StateSetterAction(11, mutableState);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue3, null, false, null, null, null, Toggle.DISABLED_ICON, composer3, 805306368, 510);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Unlike the other buttons, this case does not check composer.changed. The
            // StateResetAction built on the first run therefore keeps the state object it captured
            // then, even if a later instance holds a different one.
            case 4:
                Composer composer4 = (Composer) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (rememberedValue4 == composeNullMarker) {
                        rememberedValue4 = new StateResetAction(5, mutableState);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue4, null, false, null, null, null, CloseableKt.closeIcon, composer4, 805306374, 510);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer5 = (Composer) obj;
                int flags5 = (Integer) obj2;
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    boolean changed4 = composer5.changed(mutableState);
                    Object rememberedValue5 = composer5.rememberedValue();
                    if (changed4 || rememberedValue5 == composeNullMarker) {
                        rememberedValue5 = new StateResetAction(20, mutableState);
                        composer5.updateRememberedValue(rememberedValue5);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue5, null, false, null, null, null, BundleDecoder.SHARE_ICON, composer5, 805306368, 510);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer6 = (Composer) obj;
                int flags6 = (Integer) obj2;
                if (composer6.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
                    boolean changed5 = composer6.changed(mutableState);
                    Object rememberedValue6 = composer6.rememberedValue();
                    if (changed5 || rememberedValue6 == composeNullMarker) {
                        rememberedValue6 = new StateResetAction(29, mutableState);
                        composer6.updateRememberedValue(rememberedValue6);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue6, null, false, null, null, null, ComposeSharedHelpers.ScaleSpecExit, composer6, 805306368, 510);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer7 = (Composer) obj;
                int flags7 = (Integer) obj2;
                if (composer7.shouldExecute(flags7 & 1, (flags7 & 3) != 2)) {
                    boolean changed6 = composer7.changed(mutableState);
                    Object rememberedValue7 = composer7.rememberedValue();
                    if (changed6 || rememberedValue7 == composeNullMarker) {
                        rememberedValue7 = new SelectionAction(0, mutableState);
                        composer7.updateRememberedValue(rememberedValue7);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue7, null, false, null, null, null, ComposeSharedHelpers.OffsetSpecExit, composer7, 805306368, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer8 = (Composer) obj;
                int flags8 = (Integer) obj2;
                if (composer8.shouldExecute(flags8 & 1, (flags8 & 3) != 2)) {
                    boolean changed7 = composer8.changed(mutableState);
                    Object rememberedValue8 = composer8.rememberedValue();
                    if (changed7 || rememberedValue8 == composeNullMarker) {
                        rememberedValue8 = new SelectionAction(16, mutableState);
                        composer8.updateRememberedValue(rememberedValue8);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue8, null, false, null, null, null, Buttons.PRIMARY_ICON, composer8, 805306368, 510);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer9 = (Composer) obj;
                int flags9 = (Integer) obj2;
                if (composer9.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
                    boolean changed8 = composer9.changed(mutableState);
                    Object rememberedValue9 = composer9.rememberedValue();
                    if (changed8 || rememberedValue9 == composeNullMarker) {
                        rememberedValue9 = new SelectionAction(15, mutableState);
                        composer9.updateRememberedValue(rememberedValue9);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue9, null, false, null, null, null, Buttons.SECONDARY_ICON, composer9, 805306368, 510);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // This is the only button that passes a second argument: a string looked up from the
            // resources under the key video_manage_trash_cancel. Its trailing ints also differ
            // from those of the other buttons.
            case 10:
                Composer composer10 = (Composer) obj;
                int flags10 = (Integer) obj2;
                if (composer10.shouldExecute(flags10 & 1, (flags10 & 3) != 2)) {
                    boolean changed9 = composer10.changed(mutableState);
                    Object rememberedValue10 = composer10.rememberedValue();
                    if (changed9 || rememberedValue10 == composeNullMarker) {
                        rememberedValue10 = new SelectionAction(20, mutableState);
                        composer10.updateRememberedValue(rememberedValue10);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue10, Toggle.stringResource(Dimens.DEFAULT, "video_manage_trash_cancel"), false, null, null, null, AnchorUtils.ANCHOR, composer10, 805306416, 508);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            // Shows the batch-trash confirmation message formatted with the size of the state's
            // list, so here the state must hold a List. Each run reads the current size again.
            case 11:
                Composer fn = (Composer) obj;
                int fnFlags = (Integer) obj2;
                if (fn.shouldExecute(fnFlags & 1, (fnFlags & 3) != 2)) {
                    // The count is boxed into an argument array for the format string; an empty
                    // list formats as 0.
                    Text.Text(StringResources.getFormatted(R.string.library_batch_trash_confirm_message, new Object[]{Integer.valueOf(((List) mutableState.getValue()).size())}, fn), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fn, 0, 0, 262142);
                } else {
                    fn.skipToGroupEnd();
                }
                return unit;
            // Selection toggle: a true flag passes the list and id to addSelected, and a false
            // flag passes them to removeSelected. The result is written back through setValue so
            // readers of the state see the change.
            case 12:
                String id = (String) obj;
                boolean b2 = ((Boolean) obj2).booleanValue();
                mutableState.setValue(b2 ? CollectionUtils.addSelected((List) mutableState.getValue(), id) : CollectionUtils.removeSelected((List) mutableState.getValue(), id));
                return unit;
            // Title text: shows the manage title while the selection list is empty and the
            // selected-count string otherwise. The count is formatted from the list size.
            case 13:
                Composer composer11 = (Composer) obj;
                int flags11 = (Integer) obj2;
                if (composer11.shouldExecute(flags11 & 1, (flags11 & 3) != 2)) {
                    String text;
                    if (((List) mutableState.getValue()).isEmpty()) {
                        text = TextHelpers.formatWithState(composer11, -1387420520, R.string.library_manage_title, composer11, false);
                    } else {
                        // Each branch has its own group key, one opened here and one passed to
                        // formatWithState, so the composer keeps the two branches apart when the
                        // list switches between empty and non-empty.
                        composer11.startReplaceableGroup(-1387302441);
                        text = StringResources.getFormatted(R.string.library_selected_count, new Object[]{Integer.valueOf(((List) mutableState.getValue()).size())}, composer11);
                        composer11.endReplaceableGroup(false);
                    }
                    Text.Text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Button paired with case 15: both build a RouteAction over the same state, with
            // constructor arguments 3 and 4.
            case 14:
                Composer composer12 = (Composer) obj;
                int flags12 = (Integer) obj2;
                if (composer12.shouldExecute(flags12 & 1, (flags12 & 3) != 2)) {
                    boolean changed10 = composer12.changed(mutableState);
                    Object rememberedValue11 = composer12.rememberedValue();
                    if (changed10 || rememberedValue11 == composeNullMarker) {
                        rememberedValue11 = new RouteAction(3, mutableState);
                        composer12.updateRememberedValue(rememberedValue11);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue11, null, false, null, null, null, PipelineBuilder.PRIMARY_ACTION, composer12, 805306368, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer13 = (Composer) obj;
                int flags13 = (Integer) obj2;
                if (composer13.shouldExecute(flags13 & 1, (flags13 & 3) != 2)) {
                    boolean changed11 = composer13.changed(mutableState);
                    Object rememberedValue12 = composer13.rememberedValue();
                    if (changed11 || rememberedValue12 == composeNullMarker) {
                        rememberedValue12 = new RouteAction(4, mutableState);
                        composer13.updateRememberedValue(rememberedValue12);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue12, null, false, null, null, null, PipelineBuilder.SECONDARY_ACTION, composer13, 805306368, 510);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Covers caseIndex 16 and any value outside 0 to 15.
            default:
                Composer composer14 = (Composer) obj;
                int flags14 = (Integer) obj2;
                if (composer14.shouldExecute(flags14 & 1, (flags14 & 3) != 2)) {
                    boolean changed12 = composer14.changed(mutableState);
                    Object rememberedValue13 = composer14.rememberedValue();
                    if (changed12 || rememberedValue13 == composeNullMarker) {
                        rememberedValue13 = new RouteAction(10, mutableState);
                        composer14.updateRememberedValue(rememberedValue13);
                    }
                    Buttons.IconButton((ValueProducer) rememberedValue13, null, false, null, null, null, ComposeSharedHelpers.RectSpecError, composer14, 805306368, 510);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
        }
    }
}
