/*
 * Moves a sheet between the Hidden, PartiallyExpanded and Expanded values by animating an anchored
 * draggable state. Every move goes through animateTo. expand, hide, partialExpand and show each
 * ask confirmValueChange first and return Unit without moving when it answers false. A suspended
 * animation returns COROUTINE_SUSPENDED to the caller, and a finished one returns Unit. isVisible
 * reads the draggable state's current value.
 */
package unnamed;

import java.util.Map;

public final class ModalSheetState {
    /**
     * These are passed as the velocity argument to animateTo: expandJob for expand and show,
     * hideJob for hide and partialExpand.
     */
    public Job expandJob;
    public Job hideJob;
    public Job job;
    public final Callback confirmValueChange;
    public final boolean skipPartiallyExpanded;
    public final ValueHolder anchoredDraggableState;

    public ModalSheetState(boolean skipPartiallyExpanded, ValueProducer density, ValueProducer positionalThreshold, SheetValue initialValue, Callback confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.confirmValueChange = confirmValueChange;
        // Rejects only one combination: starting in PartiallyExpanded while skipPartiallyExpanded
        // is set. Any other flag and initial value are accepted.
        if (!skipPartiallyExpanded || initialValue != SheetValue.PartiallyExpanded) {
            this.job = BottomSheetDragHandle.DragHandleShape;
            this.anchoredDraggableState = new ValueHolder(initialValue, new AnchorLambda(13, density), positionalThreshold, new ChangeLambda(13, this), confirmValueChange);
            this.expandJob = CloseableKt.createJob();
            this.hideJob = CloseableKt.createJob();
            return;
        }
        ErrorReporter.requireFailed("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
        // throw null, which raises NullPointerException, is reached only if requireFailed returns.
        throw null;
    }

    public static Object animateTo(ModalSheetState modalSheetState, SheetValue targetValue, Job velocity, ArityLambda continuation) {
        // The current offset is read once here and captured by AnimateLambda together with the
        // velocity job, before the animation starts.
        Object result = modalSheetState.anchoredDraggableState.animateTo(targetValue, UserInputPolicy.Default, new AnimateLambda(modalSheetState, ((MutableFloatState) modalSheetState.anchoredDraggableState.offsetState).getFloatValue(), velocity, null), continuation);
        // A suspended result is passed up so the caller suspends too. Any other completion is
        // reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object expand(ArityLambda continuation) {
        // A false answer from confirmValueChange ends the call with Unit and no animation.
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.Expanded)).booleanValue()) {
            Object animateTo = animateTo(this, SheetValue.Expanded, this.expandJob, continuation);
            if (animateTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return animateTo;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object hide(ArityLambda continuation) {
        if (((Boolean) this.confirmValueChange.invoke(SheetValue.Hidden)).booleanValue()) {
            Object animateTo = animateTo(this, SheetValue.Hidden, this.hideJob, continuation);
            if (animateTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return animateTo;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Any current value other than Hidden counts as visible, so PartiallyExpanded and Expanded
     * both do.
     */
    public final boolean isVisible() {
        return ((MutableStateHolder) this.anchoredDraggableState.currentValueState).getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(ArityLambda continuation) {
        if (this.skipPartiallyExpanded) {
            // With skipPartiallyExpanded set, this is a failed check rather than a fallback to
            // Expanded. null is returned if checkFailed returns.
            ErrorReporter.checkFailed("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
            return null;
        } else if (((Boolean) this.confirmValueChange.invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
            // The partial move passes hideJob, the same job that hide uses.
            Object animateTo = animateTo(this, SheetValue.PartiallyExpanded, this.hideJob, continuation);
            if (animateTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return animateTo;
            }
            return Unit.INSTANCE;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final Object show(ArityLambda continuation) {
        // show prefers PartiallyExpanded but uses Expanded when the anchors have no
        // PartiallyExpanded position. For example, anchors holding only Hidden and Expanded lead
        // to Expanded.
        Map positions = this.anchoredDraggableState.anchors().positions;
        SheetValue sheetValue = SheetValue.PartiallyExpanded;
        if (!positions.containsKey(sheetValue)) {
            sheetValue = SheetValue.Expanded;
        }
        if (((Boolean) this.confirmValueChange.invoke(sheetValue)).booleanValue()) {
            Object animateTo = animateTo(this, sheetValue, this.expandJob, continuation);
            if (animateTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return animateTo;
            }
        }
        return Unit.INSTANCE;
    }
}
