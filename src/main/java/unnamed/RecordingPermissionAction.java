/*
 * Action for the recording screen. Kind 0 navigates to a permission guide. Kind 1 starts region
 * recording, or first asks for the unlimited region feature.
 */
package unnamed;

public final class RecordingPermissionAction implements ValueProducer {
    public final int kind;
    public final RecordingActions owner;
    public final RecordingState state;

    public RecordingPermissionAction(RecordingActions owner, RecordingState state) {
        this.kind = 0;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        // Any kind other than 0 maps to the second branch; the constructors set only 0 and 1.
        switch (i != 0 ? 1 : 0) {
            case 0:
                // needsBackgroundGuide picks the background-activity guide; otherwise the
                // system-access screen is shown.
                this.owner.onNavigate.invoke(this.state.needsBackgroundGuide ? PermissionGuide.BACKGROUND_ACTIVITY_GUIDE : PermissionGuide.SYSTEM_ACCESS);
                break;
            default:
                RecordingActions actions = this.owner;
                ValueProducer onConfirmed = actions.onStartRegion;
                Integer regionCount = this.state.regionQuota.current();
                // Only a quota of exactly 0 routes through onRequireFeature, which is handed
                // onConfirmed to run later. Null or any other count starts directly: 0 leads to
                // the feature prompt, 3 starts at once.
                if (regionCount == null || regionCount.intValue() != 0) {
                    onConfirmed.invoke();
                    break;
                } else {
                    actions.onRequireFeature.invoke(RecordingFeature.REGION_RECORDING_UNLIMITED, onConfirmed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public RecordingPermissionAction(RecordingState state, RecordingActions owner) {
        this.kind = 1;
        this.state = state;
        this.owner = owner;
    }
}
