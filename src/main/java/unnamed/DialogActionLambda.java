/*
 * Supplies dialog button labels and one permission row through a single three-argument content
 * function, where caseId picks what one invoke draws. Each call casts its arguments to a scope, a
 * Composer and a boxed change mask, derives a dirty flag from the mask, and then either draws or
 * has the composer skip the group. Cases 0–7, 9–28 and the default each draw one text label from a
 * string resource. Case 8 instead opens a row node holding an icon, a title and description
 * header, and a trailing chevron. Every path returns Unit.INSTANCE.
 */
package unnamed;

public final class DialogActionLambda implements ComposeContentFunction {
    /**
     * Set in the constructor and final, so one instance always draws the same content; values 0 to
     * 28 pick a numbered case, and any other value, negatives included, falls to the default.
     */
    public final int caseId;

    public DialogActionLambda(int caseId) {
        this.caseId = caseId;
    }

    /**
     * The argument types must match caseId. Case 8 casts scope to ComposeModifiers2 and all other
     * cases cast it to AlertDialogButtons1, so a mismatched scope throws ClassCastException.
     * composerValue must be a Composer and changedValue an Integer; a null changedValue throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {
        // Starts false on every call and is set at most once, by the single case that runs,
        // because every case returns before the switch ends.
        boolean dirty = false;
        // Returned by every branch, whether the content was drawn or skipped.
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            // Case 0 is the pattern every text case follows: cast, dirty check, then draw or skip.
            case 0:
                AlertDialogButtons1 alertDialogButtons1 = (AlertDialogButtons1) scope;
                Composer composer2 = (Composer) composerValue;
                int changed2 = ((Integer) changedValue).intValue();
                // Calling getClass on a null scope throws NullPointerException, so a null scope
                // fails here before anything is drawn; the scope is not read otherwise.
                alertDialogButtons1.getClass();
                // Mask 17 keeps bits 0 and 4, and the result is 16 only when bit 4 is set and bit
                // 0 is clear. For example, changed 16 or 18 gives 16 and leaves dirty false, while
                // 0, 1 or 17 gives itself and sets dirty.
                if ((changed2 & 17) != 16) {
                    dirty = true;
                }
                // Bit 0 of the mask is passed in along with the dirty flag; when shouldExecute
                // returns false, nothing is drawn and skipToGroupEnd is called instead.
                if (composer2.shouldExecute(changed2 & 1, dirty)) {
                    // Uses the platform's android.R.string.cancel. Every styling argument between
                    // the text and the composer is null, 0 or false, and the final 262142 has bits
                    // 1 through 17 set and bit 0 clear.
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Same body as case 0, so cases 0, 1 and 27 all show the platform cancel string;
            // editing one of them leaves the others unchanged.
            case 1:
                AlertDialogButtons1 alertDialogButtons12 = (AlertDialogButtons1) scope;
                Composer composer3 = (Composer) composerValue;
                int changed3 = ((Integer) changedValue).intValue();
                alertDialogButtons12.getClass();
                if ((changed3 & 17) != 16) {
                    dirty = true;
                }
                if (composer3.shouldExecute(changed3 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Cases 2 and 4 both show the app's confirm string with default styling.
            case 2:
                AlertDialogButtons1 alertDialogButtons13 = (AlertDialogButtons1) scope;
                Composer composer4 = (Composer) composerValue;
                int changed4 = ((Integer) changedValue).intValue();
                alertDialogButtons13.getClass();
                if ((changed4 & 17) != 16) {
                    dirty = true;
                }
                if (composer4.shouldExecute(changed4 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.confirm, composer4), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Draws member_payment_check_again with the same mask handling and default styling as
            // case 0.
            case 3:
                AlertDialogButtons1 alertDialogButtons14 = (AlertDialogButtons1) scope;
                Composer composer5 = (Composer) composerValue;
                int changed5 = ((Integer) changedValue).intValue();
                alertDialogButtons14.getClass();
                if ((changed5 & 17) != 16) {
                    dirty = true;
                }
                if (composer5.shouldExecute(changed5 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.member_payment_check_again, composer5), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            // Same output as case 2, the app's confirm string.
            case 4:
                AlertDialogButtons1 alertDialogButtons15 = (AlertDialogButtons1) scope;
                Composer composer6 = (Composer) composerValue;
                int changed6 = ((Integer) changedValue).intValue();
                alertDialogButtons15.getClass();
                if ((changed6 & 17) != 16) {
                    dirty = true;
                }
                if (composer6.shouldExecute(changed6 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.confirm, composer6), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Draws member_payment_check_later, following the same dirty and skip rules as case 0.
            case 5:
                AlertDialogButtons1 alertDialogButtons16 = (AlertDialogButtons1) scope;
                Composer composer7 = (Composer) composerValue;
                int changed7 = ((Integer) changedValue).intValue();
                alertDialogButtons16.getClass();
                if ((changed7 & 17) != 16) {
                    dirty = true;
                }
                if (composer7.shouldExecute(changed7 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.member_payment_check_later, composer7), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Draws member_login_agree_and_sign_in, and unlike the plain labels it sets a size and
            // color.
            case 6:
                AlertDialogButtons1 alertDialogButtons17 = (AlertDialogButtons1) scope;
                Composer composer8 = (Composer) composerValue;
                int changed8 = ((Integer) changedValue).intValue();
                alertDialogButtons17.getClass();
                if ((changed8 & 17) != 16) {
                    dirty = true;
                }
                if (composer8.shouldExecute(changed8 & 1, dirty)) {
                    // Passes 14 sp and Color2.defaultColor. Here 1597440 equals 24576 (bits 13 and
                    // 14) plus 1572864 (bits 19 and 20), and 262062 is 262142 with bits 4 and 6
                    // cleared (16 + 64 = 80).
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.member_login_agree_and_sign_in, composer8), null, 0L, ImportContent.sp(14), Color2.defaultColor, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 1597440, 0, 262062);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Draws member_agreement_dialog_decline, sized 14 sp and colored from the composer.
            case 7:
                AlertDialogButtons1 alertDialogButtons18 = (AlertDialogButtons1) scope;
                Composer composer9 = (Composer) composerValue;
                int changed9 = ((Integer) changedValue).intValue();
                alertDialogButtons18.getClass();
                if ((changed9 & 17) != 16) {
                    dirty = true;
                }
                if (composer9.shouldExecute(changed9 & 1, dirty)) {
                    // The color is read through composer9.consume(Locals.LocalContentColor) at
                    // draw time, so the label takes whatever value that local holds at this point.
                    // 24576 sets bits 13 and 14, and 262122 is 262142 minus 20, which clears bits
                    // 2 and 4.
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.member_agreement_dialog_decline, composer9), null, ((ThemeColors) composer9.consume(Locals.LocalContentColor)).color, ImportContent.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 24576, 0, 262122);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            // This is the only case whose scope is ComposeModifiers2, and it emits a whole layout
            // node rather than a single text label.
            case 8:
                ComposeModifiers2 composeModifiers2 = (ComposeModifiers2) scope;
                Composer composer10 = (Composer) composerValue;
                int changed10 = ((Integer) changedValue).intValue();
                composeModifiers2.getClass();
                if ((changed10 & 17) != 16) {
                    dirty = true;
                }
                if (composer10.shouldExecute(changed10 & 1, dirty)) {
                    // The measure policy is built from Arrangements.start and
                    // LogCache.centerVertically with 48 as flags, and is later written into the
                    // node under measurePolicyKey.
                    MeasurePolicy measurePolicy = RowMeasure.rowPolicy(Arrangements.start, LogCache.centerVertically, composer10, 48);
                    // Long.hashCode XORs the high and low 32 bits, so a compositionKey of 1 and
                    // one of 1L << 32 both hash to 1; the result is stored under hashCodeKey.
                    int hashCode = Long.hashCode(composer10.compositionKey);
                    ContentState currentState = composer10.currentState();
                    // Built from sizeOf with 1.0, then paddingSymmetric with 15 and 12, and
                    // finally passed through withClip with the composer; the result is stored
                    // under modifierKey.
                    Modifier modifierWithClip = CloseableKt.withClip(composer10, RecordingComposables.paddingSymmetric(Size2.sizeOf(Dimens.INSTANCE, 1.0f), 15.0f, 12.0f));
                    Themes.instance.getClass();
                    EmptyContext emptyContext = Keys.emptyContextKey;
                    // startNode opens the node. While the composer is inserting, a new node is
                    // created from emptyContext; otherwise the existing one is reused. Either way,
                    // the writes below land on the node that was just opened.
                    composer10.startNode();
                    if (composer10.inserting) {
                        composer10.createNode(emptyContext);
                    } else {
                        composer10.useNode();
                    }
                    // All five writes come after createNode or useNode and before the first child
                    // call, so they are applied to this row node.
                    CommonUtils.updateComposerValue(Keys.measurePolicyKey, composer10, measurePolicy);
                    CommonUtils.updateComposerValue(Keys.densityKey, composer10, currentState);
                    CommonUtils.updateComposerValue(Keys.hashCodeKey, composer10, Integer.valueOf(hashCode));
                    CommonUtils.registerSideEffect(composer10, Keys.sideEffectKey);
                    CommonUtils.updateComposerValue(Keys.modifierKey, composer10, modifierWithClip);
                    // First child: the ic_float_permission drawable passed to SettingsCard with a
                    // modifier from heightOf with 21.
                    VendorSettingsHelper.SettingsCard(Assertions.painterResource(com.garlerix.screen.record.R.drawable.ic_float_permission, 0, composer10), null, Size2.heightOf(Dimens.INSTANCE, 21.0f), null, null, 0.0f, composer10, 440, 120);
                    // Title and description are resolved through the composer and go to the
                    // header, which is the second child.
                    String title = StringResources.stringResource(com.garlerix.screen.record.R.string.floating_controls_permission_title, composer10);
                    String description = StringResources.stringResource(com.garlerix.screen.record.R.string.floating_controls_permission_description, composer10);
                    ScaleElement scaleElement = new ScaleElement(1.0f, true);
                    // The header modifier is paddingOfDefault applied to ScaleElement(1.0, true),
                    // with 14 and 20 in its first and third padding slots and 10 as its last
                    // argument.
                    FloatingControlsKt.FloatingControlsHeader(title, description, RecordingComposables.paddingOfDefault(scaleElement, 14.0f, 0.0f, 20.0f, 0.0f, 10), composer10, 0);
                    // Last child: the ic_material_chevron_right drawable, given 13 in the third
                    // padding slot, height 21 and FloatingControlsKt.descriptionColor.
                    ThemedTextKt.ThemedTextImpl(Assertions.painterResource(com.garlerix.screen.record.R.drawable.ic_material_chevron_right, 0, composer10), null, Size2.heightOf(RecordingComposables.paddingOfDefault(Dimens.INSTANCE, 0.0f, 0.0f, 13.0f, 0.0f, 11), 21.0f), FloatingControlsKt.descriptionColor, composer10, 3512, 0);
                    // Closes the node opened by startNode on this path; the skip branch opens no
                    // node, so it closes none.
                    composer10.endNode(true);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            // Draws recording_overlay_permission_allow, styled through a text style argument
            // rather than separate values.
            case 9:
                AlertDialogButtons1 alertDialogButtons19 = (AlertDialogButtons1) scope;
                Composer composer11 = (Composer) composerValue;
                int changed11 = ((Integer) changedValue).intValue();
                alertDialogButtons19.getClass();
                if ((changed11 & 17) != 16) {
                    dirty = true;
                }
                if (composer11.shouldExecute(changed11 & 1, dirty)) {
                    // The style comes from ThemeDefaults.textStyleOf with 13 sp and
                    // Color2.defaultColor. This is the only call in the switch with a non-null
                    // style, and its 131070 is 262142 with bit 17 (131072) cleared.
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.recording_overlay_permission_allow, composer11), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeDefaults.textStyleOf(ImportContent.sp(13), Color2.defaultColor), composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            // Draws web_load_failed_retry with the mask handling and default styling of case 0.
            case 10:
                AlertDialogButtons1 alertDialogButtons110 = (AlertDialogButtons1) scope;
                Composer composer12 = (Composer) composerValue;
                int changed12 = ((Integer) changedValue).intValue();
                alertDialogButtons110.getClass();
                if ((changed12 & 17) != 16) {
                    dirty = true;
                }
                if (composer12.shouldExecute(changed12 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.web_load_failed_retry, composer12), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            // Draws original_quality_detection_go_to with default styling.
            case 11:
                AlertDialogButtons1 alertDialogButtons111 = (AlertDialogButtons1) scope;
                Composer composer13 = (Composer) composerValue;
                int changed13 = ((Integer) changedValue).intValue();
                alertDialogButtons111.getClass();
                if ((changed13 & 17) != 16) {
                    dirty = true;
                }
                if (composer13.shouldExecute(changed13 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.original_quality_detection_go_to, composer13), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            // Draws original_quality_detection_not_now with default styling.
            case 12:
                AlertDialogButtons1 alertDialogButtons112 = (AlertDialogButtons1) scope;
                Composer composer14 = (Composer) composerValue;
                int changed14 = ((Integer) changedValue).intValue();
                alertDialogButtons112.getClass();
                if ((changed14 & 17) != 16) {
                    dirty = true;
                }
                if (composer14.shouldExecute(changed14 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.original_quality_detection_not_now, composer14), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            // Draws app_exit_confirmation_confirm with default styling.
            case 13:
                AlertDialogButtons1 alertDialogButtons113 = (AlertDialogButtons1) scope;
                Composer composer15 = (Composer) composerValue;
                int changed15 = ((Integer) changedValue).intValue();
                alertDialogButtons113.getClass();
                if ((changed15 & 17) != 16) {
                    dirty = true;
                }
                if (composer15.shouldExecute(changed15 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.app_exit_confirmation_confirm, composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Uses the app's own cancel resource, which is distinct from the platform one in cases
            // 0, 1 and 27 and matches the default branch.
            case 14:
                AlertDialogButtons1 alertDialogButtons114 = (AlertDialogButtons1) scope;
                Composer composer16 = (Composer) composerValue;
                int changed16 = ((Integer) changedValue).intValue();
                alertDialogButtons114.getClass();
                if ((changed16 & 17) != 16) {
                    dirty = true;
                }
                if (composer16.shouldExecute(changed16 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.cancel, composer16), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            // Draws video_action_confirm with default styling.
            case 15:
                AlertDialogButtons1 alertDialogButtons115 = (AlertDialogButtons1) scope;
                Composer composer17 = (Composer) composerValue;
                int changed17 = ((Integer) changedValue).intValue();
                alertDialogButtons115.getClass();
                if ((changed17 & 17) != 16) {
                    dirty = true;
                }
                if (composer17.shouldExecute(changed17 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.video_action_confirm, composer17), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            // Cases 16 and 17 both show video_action_cancel; a change to one does not affect the
            // other.
            case 16:
                AlertDialogButtons1 alertDialogButtons116 = (AlertDialogButtons1) scope;
                Composer composer18 = (Composer) composerValue;
                int changed18 = ((Integer) changedValue).intValue();
                alertDialogButtons116.getClass();
                if ((changed18 & 17) != 16) {
                    dirty = true;
                }
                if (composer18.shouldExecute(changed18 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.video_action_cancel, composer18), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            // Same body and label as case 16.
            case 17:
                AlertDialogButtons1 alertDialogButtons117 = (AlertDialogButtons1) scope;
                Composer composer19 = (Composer) composerValue;
                int changed19 = ((Integer) changedValue).intValue();
                alertDialogButtons117.getClass();
                if ((changed19 & 17) != 16) {
                    dirty = true;
                }
                if (composer19.shouldExecute(changed19 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.video_action_cancel, composer19), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            // Draws membership_page_refresh with default styling.
            case 18:
                AlertDialogButtons1 alertDialogButtons118 = (AlertDialogButtons1) scope;
                Composer composer20 = (Composer) composerValue;
                int changed20 = ((Integer) changedValue).intValue();
                alertDialogButtons118.getClass();
                if ((changed20 & 17) != 16) {
                    dirty = true;
                }
                if (composer20.shouldExecute(changed20 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.membership_page_refresh, composer20), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            // Draws video_player_back with default styling.
            case 19:
                AlertDialogButtons1 alertDialogButtons119 = (AlertDialogButtons1) scope;
                Composer composer21 = (Composer) composerValue;
                int changed21 = ((Integer) changedValue).intValue();
                alertDialogButtons119.getClass();
                if ((changed21 & 17) != 16) {
                    dirty = true;
                }
                if (composer21.shouldExecute(changed21 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.video_player_back, composer21), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            // Draws video_action_move_to_trash with default styling.
            case 20:
                AlertDialogButtons1 alertDialogButtons120 = (AlertDialogButtons1) scope;
                Composer composer22 = (Composer) composerValue;
                int changed22 = ((Integer) changedValue).intValue();
                alertDialogButtons120.getClass();
                if ((changed22 & 17) != 16) {
                    dirty = true;
                }
                if (composer22.shouldExecute(changed22 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.video_action_move_to_trash, composer22), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            // Draws notification_quick_tools_more_settings with default styling.
            case 21:
                AlertDialogButtons1 alertDialogButtons121 = (AlertDialogButtons1) scope;
                Composer composer23 = (Composer) composerValue;
                int changed23 = ((Integer) changedValue).intValue();
                alertDialogButtons121.getClass();
                if ((changed23 & 17) != 16) {
                    dirty = true;
                }
                if (composer23.shouldExecute(changed23 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.notification_quick_tools_more_settings, composer23), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            // Draws original_quality_detection_go_recording with default styling.
            case 22:
                AlertDialogButtons1 alertDialogButtons122 = (AlertDialogButtons1) scope;
                Composer composer24 = (Composer) composerValue;
                int changed24 = ((Integer) changedValue).intValue();
                alertDialogButtons122.getClass();
                if ((changed24 & 17) != 16) {
                    dirty = true;
                }
                if (composer24.shouldExecute(changed24 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.original_quality_detection_go_recording, composer24), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            // Draws original_quality_detection_again with default styling.
            case 23:
                AlertDialogButtons1 alertDialogButtons123 = (AlertDialogButtons1) scope;
                Composer composer25 = (Composer) composerValue;
                int changed25 = ((Integer) changedValue).intValue();
                alertDialogButtons123.getClass();
                if ((changed25 & 17) != 16) {
                    dirty = true;
                }
                if (composer25.shouldExecute(changed25 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.original_quality_detection_again, composer25), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            // Draws privacy_consent_accept with default styling.
            case 24:
                AlertDialogButtons1 alertDialogButtons124 = (AlertDialogButtons1) scope;
                Composer composer26 = (Composer) composerValue;
                int changed26 = ((Integer) changedValue).intValue();
                alertDialogButtons124.getClass();
                if ((changed26 & 17) != 16) {
                    dirty = true;
                }
                if (composer26.shouldExecute(changed26 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.privacy_consent_accept, composer26), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            // Draws privacy_consent_decline with default styling.
            case 25:
                AlertDialogButtons1 alertDialogButtons125 = (AlertDialogButtons1) scope;
                Composer composer27 = (Composer) composerValue;
                int changed27 = ((Integer) changedValue).intValue();
                alertDialogButtons125.getClass();
                if ((changed27 & 17) != 16) {
                    dirty = true;
                }
                if (composer27.shouldExecute(changed27 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.privacy_consent_decline, composer27), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            // Draws recording_permission_continue with default styling.
            case 26:
                AlertDialogButtons1 alertDialogButtons126 = (AlertDialogButtons1) scope;
                Composer composer28 = (Composer) composerValue;
                int changed28 = ((Integer) changedValue).intValue();
                alertDialogButtons126.getClass();
                if ((changed28 & 17) != 16) {
                    dirty = true;
                }
                if (composer28.shouldExecute(changed28 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.recording_permission_continue, composer28), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // The third case showing the platform cancel string, identical to cases 0 and 1.
            case 27:
                AlertDialogButtons1 alertDialogButtons127 = (AlertDialogButtons1) scope;
                Composer composer29 = (Composer) composerValue;
                int changed29 = ((Integer) changedValue).intValue();
                alertDialogButtons127.getClass();
                if ((changed29 & 17) != 16) {
                    dirty = true;
                }
                if (composer29.shouldExecute(changed29 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(android.R.string.cancel, composer29), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Draws region_overlay_permission_open_settings; this is the highest numbered case.
            case 28:
                AlertDialogButtons1 alertDialogButtons128 = (AlertDialogButtons1) scope;
                Composer composer30 = (Composer) composerValue;
                int changed30 = ((Integer) changedValue).intValue();
                alertDialogButtons128.getClass();
                if ((changed30 & 17) != 16) {
                    dirty = true;
                }
                if (composer30.shouldExecute(changed30 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.region_overlay_permission_open_settings, composer30), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
            // Reached for caseId 29 and above and for any negative value; it shows the app's
            // cancel string, the same as case 14, so an out-of-range id still draws a label
            // instead of failing.
            default:
                AlertDialogButtons1 alertDialogButtons129 = (AlertDialogButtons1) scope;
                Composer composer31 = (Composer) composerValue;
                int changed31 = ((Integer) changedValue).intValue();
                alertDialogButtons129.getClass();
                if ((changed31 & 17) != 16) {
                    dirty = true;
                }
                if (composer31.shouldExecute(changed31 & 1, dirty)) {
                    TextKt.Text(StringResources.stringResource(com.garlerix.screen.record.R.string.cancel, composer31), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer31, 0, 0, 262142);
                } else {
                    composer31.skipToGroupEnd();
                }
                return unit;
        }
    }
}
