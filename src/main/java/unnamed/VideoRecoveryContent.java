/*
 * Holds three composable bodies over one FooterState, selected by mode; the state must be the
 * matching subtype, or the cast throws. Mode 0 treats the state as RecoveryProgress and emits a
 * centered column with a progress bar, an optional progress text and a keep-open message. Mode 1
 * treats it as RecoveryOutcome and shows a title, and any other mode shows that outcome's message.
 * Each body is skipped through composer.Y when composer.V returns false.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class VideoRecoveryContent implements Function2 {

    public final FooterState state;
    public final int mode;

    public VideoRecoveryContent(FooterState footerState, int i) {
        this.mode = i;
        this.state = footerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The column policy spaces children with a SpacedArrangement of 12 and centers
                    // them horizontally.
                    LayoutPolicy policy = ColumnPolicies.columnPolicy(new SpacedArrangement(12.0f, true, new SharedLambda(6)), Alignments.centerHorizontally, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    LocalMap localMap = composer.l();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    ModifierChain materialized = ChipOverlay.materialize(composer, modifier);
                    NodeFactory factory = NodeUpdaters.constructor;
                    // Emit the column node, creating it while inserting or reusing it otherwise
                    composer.h0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    Updaters.set(NodeUpdaters.setMeasurePolicy, composer, policy);
                    Updaters.set(NodeUpdaters.setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    Updaters.set(NodeUpdaters.setKeyHash, composer, keyHashValue);
                    Updaters.update(composer, NodeUpdaters.applyBlock);
                    Updaters.set(NodeUpdaters.setModifier, composer, materialized);
                    Integer progress = ((RecoveryProgress) this.state).progress;
                    // An unknown progress shows a full-width indeterminate bar and no progress
                    // text.
                    if (progress == null) {
                        composer.e0(-1852372392);
                        ProgressBars.indeterminate(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, composer, 6);
                        composer.q(false);
                    } else {
                        composer.e0(-1852253724);
                        // The supplier lambda is rebuilt when composer.f(progress) is true or
                        // composer.Q() yields Remembered.EMPTY, and is reused otherwise, so the
                        // bar keeps the same supplier while progress is unchanged.
                        boolean changed = composer.f(progress);
                        Object remembered = composer.Q();
                        if (changed || remembered == Remembered.EMPTY) {
                            remembered = new ProgressLambda(27, progress);
                            composer.n0(remembered);
                        }
                        ProgressBars.determinate((ValueSupplier) remembered, SizeModifiers.fillMaxWidth(modifier, 1.0f), 0L, 0L, 0, 0.0f, null, composer, 48);
                        // The progress value fills the argument of the
                        // library_video_recovery_progress string.
                        Text.show(Strings.formatResource(R.string.library_video_recovery_progress, new Object[]{progress}, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.q(false);
                    }
                    // The keep-open message follows in both branches.
                    Text.show(Strings.resource(R.string.library_video_recovery_keep_open, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.V(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Only UNSUPPORTED_ANDROID_VERSION gets the unsupported title; every other
                    // result, success included, gets the failed title.
                    Text.show(Strings.resource(((RecoveryOutcome) this.state).result == RecoveryResult.UNSUPPORTED_ANDROID_VERSION ? R.string.library_video_recovery_unsupported_title : R.string.library_video_recovery_failed_title, composer2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer2.Y();
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.V(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The mapping follows the declaration order of RecoveryResult: ordinals 0 to 3
                    // give the success, unsupported, unavailable and failed messages, so
                    // reordering its constants changes which message appears.
                    int ordinal = ((RecoveryOutcome) this.state).result.ordinal();
                    int messageRes;
                    if (ordinal == 0) {
                        messageRes = R.string.library_video_recovery_success;
                    } else if (ordinal == 1) {
                        messageRes = R.string.library_video_recovery_unsupported_message;
                    } else if (ordinal == 2) {
                        messageRes = R.string.library_video_recovery_unavailable;
                    } else if (ordinal == 3) {
                        messageRes = R.string.library_video_recovery_failed_message;
                    } else {
                        // Any other ordinal goes to Errors.noWhenBranchMatched, and the null
                        // return follows that call.
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    Text.show(Strings.resource(messageRes, composer3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer3.Y();
                return Unit.INSTANCE;
        }
    }
}
