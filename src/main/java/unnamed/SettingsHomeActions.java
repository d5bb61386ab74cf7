/*
 * Holds thirty action handlers for the settings home screen as one value object. The handlers are
 * ValueProducer, Callback and Function2 objects that this class only stores and never calls. The
 * constructor rejects a null for each handler. equals, hashCode and toString each cover every
 * field in declaration order, so two instances are equal only when all thirty handlers compare
 * equal.
 */
package unnamed;

public final class SettingsHomeActions {
    /**
     * Handlers are final and set once in the constructor. Every one of them takes part in equals,
     * hashCode and toString.
     */
    public final ValueProducer onOpenMembership;
    public final ValueProducer onOpenLogin;
    public final ValueProducer onOpenAccount;
    public final Callback onOpenDetail;
    public final ValueProducer onOpenVoiceChanger;
    public final Callback onRecordingCountdownChange;
    public final Callback onFloatingToolClick;
    public final Callback onCompletionPreviewEnabledChange;
    public final Callback onScreenshotPreviewEnabledChange;
    public final Callback onFloatingControlsEnabledChange;
    public final Callback onShakeToStopEnabledChange;
    public final Callback onRecordingPilotEnabledChange;
    public final Callback onStopOnScreenOffChange;
    public final Callback onNotificationQuickControlsChange;
    public final ValueProducer onOpenTrash;
    public final ValueProducer onRefreshRecordingStorage;
    public final Callback onRecordingStorageChange;
    public final ValueProducer onStartRegionRecording;
    public final Callback onRegionBorderEnabledChange;
    public final Callback onMagicControlSettingsChange;
    public final ValueProducer onRequestOverlayPermission;
    public final Callback onApplicationLanguageChange;
    public final ValueProducer onOpenAbout;
    public final Callback onVideoRecordingSettingsChange;
    public final Callback onRecordingOrientationChange;
    public final Callback onSegmentationPolicyChange;
    /**
     * onSaveWatermark and onPremiumFeatureAction are the two Function2 handlers. hashCode adds
     * their hash codes directly instead of passing them to a combine helper.
     */
    public final Function2 onSaveWatermark;
    public final Callback isPremiumFeatureGranted;
    public final Callback shouldShowPremiumBadge;
    public final Function2 onPremiumFeatureAction;

    public SettingsHomeActions(ValueProducer onOpenMembership, ValueProducer onOpenLogin, ValueProducer onOpenAccount, Callback onOpenDetail, ValueProducer onOpenVoiceChanger,
                                Callback onRecordingCountdownChange, Callback onFloatingToolClick, Callback onCompletionPreviewEnabledChange, Callback onScreenshotPreviewEnabledChange,
                               Callback onFloatingControlsEnabledChange, Callback onShakeToStopEnabledChange, Callback onRecordingPilotEnabledChange, Callback onStopOnScreenOffChange,
                               Callback onNotificationQuickControlsChange, ValueProducer onOpenTrash, ValueProducer onRefreshRecordingStorage, Callback onRecordingStorageChange,
                               ValueProducer onStartRegionRecording, Callback onRegionBorderEnabledChange, Callback onMagicControlSettingsChange, ValueProducer onRequestOverlayPermission,
                                Callback onApplicationLanguageChange, ValueProducer onOpenAbout, Callback onVideoRecordingSettingsChange, Callback onRecordingOrientationChange,
                               Callback onSegmentationPolicyChange, Function2 onSaveWatermark, Callback isPremiumFeatureGranted, Callback shouldShowPremiumBadge, Function2 onPremiumFeatureAction) {
        super();
        // Each getClass() call throws NullPointerException for a null argument before any field is
        // assigned. Because of this, hashCode can call hashCode() on every field without a null
        // check.
        onOpenMembership.getClass();
        onOpenLogin.getClass();
        onOpenAccount.getClass();
        onOpenDetail.getClass();
        onOpenVoiceChanger.getClass();
        onRecordingCountdownChange.getClass();
        onFloatingToolClick.getClass();
        onCompletionPreviewEnabledChange.getClass();
        onScreenshotPreviewEnabledChange.getClass();
        onFloatingControlsEnabledChange.getClass();
        onShakeToStopEnabledChange.getClass();
        onRecordingPilotEnabledChange.getClass();
        onStopOnScreenOffChange.getClass();
        onNotificationQuickControlsChange.getClass();
        onOpenTrash.getClass();
        onRefreshRecordingStorage.getClass();
        onRecordingStorageChange.getClass();
        onStartRegionRecording.getClass();
        onRegionBorderEnabledChange.getClass();
        onMagicControlSettingsChange.getClass();
        onRequestOverlayPermission.getClass();
        onApplicationLanguageChange.getClass();
        onOpenAbout.getClass();
        onVideoRecordingSettingsChange.getClass();
        onRecordingOrientationChange.getClass();
        onSegmentationPolicyChange.getClass();
        onSaveWatermark.getClass();
        isPremiumFeatureGranted.getClass();
        shouldShowPremiumBadge.getClass();
        onPremiumFeatureAction.getClass();
        // Fields are assigned in the order they are declared and checked. A new handler must be
        // added to the constructor, equals, hashCode and toString alike.
        this.onOpenMembership = onOpenMembership;
        this.onOpenLogin = onOpenLogin;
        this.onOpenAccount = onOpenAccount;
        this.onOpenDetail = onOpenDetail;
        this.onOpenVoiceChanger = onOpenVoiceChanger;
        this.onRecordingCountdownChange = onRecordingCountdownChange;
        this.onFloatingToolClick = onFloatingToolClick;
        this.onCompletionPreviewEnabledChange = onCompletionPreviewEnabledChange;
        this.onScreenshotPreviewEnabledChange = onScreenshotPreviewEnabledChange;
        this.onFloatingControlsEnabledChange = onFloatingControlsEnabledChange;
        this.onShakeToStopEnabledChange = onShakeToStopEnabledChange;
        this.onRecordingPilotEnabledChange = onRecordingPilotEnabledChange;
        this.onStopOnScreenOffChange = onStopOnScreenOffChange;
        this.onNotificationQuickControlsChange = onNotificationQuickControlsChange;
        this.onOpenTrash = onOpenTrash;
        this.onRefreshRecordingStorage = onRefreshRecordingStorage;
        this.onRecordingStorageChange = onRecordingStorageChange;
        this.onStartRegionRecording = onStartRegionRecording;
        this.onRegionBorderEnabledChange = onRegionBorderEnabledChange;
        this.onMagicControlSettingsChange = onMagicControlSettingsChange;
        this.onRequestOverlayPermission = onRequestOverlayPermission;
        this.onApplicationLanguageChange = onApplicationLanguageChange;
        this.onOpenAbout = onOpenAbout;
        this.onVideoRecordingSettingsChange = onVideoRecordingSettingsChange;
        this.onRecordingOrientationChange = onRecordingOrientationChange;
        this.onSegmentationPolicyChange = onSegmentationPolicyChange;
        this.onSaveWatermark = onSaveWatermark;
        this.isPremiumFeatureGranted = isPremiumFeatureGranted;
        this.shouldShowPremiumBadge = shouldShowPremiumBadge;
        this.onPremiumFeatureAction = onPremiumFeatureAction;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once, without comparing any fields.
        if(this == other) {
            return true;
        }
        // Only another SettingsHomeActions can be equal. Fields are then compared with
        // MediaHelpers.objectsEqual in declaration order, and the first mismatch returns false.
        if(!(other instanceof SettingsHomeActions)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenMembership, ((SettingsHomeActions)other).onOpenMembership)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenLogin, ((SettingsHomeActions)other).onOpenLogin)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenAccount, ((SettingsHomeActions)other).onOpenAccount)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenDetail, ((SettingsHomeActions)other).onOpenDetail)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenVoiceChanger, ((SettingsHomeActions)other).onOpenVoiceChanger)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRecordingCountdownChange, ((SettingsHomeActions)other).onRecordingCountdownChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onFloatingToolClick, ((SettingsHomeActions)other).onFloatingToolClick)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onCompletionPreviewEnabledChange, ((SettingsHomeActions)other).onCompletionPreviewEnabledChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onScreenshotPreviewEnabledChange, ((SettingsHomeActions)other).onScreenshotPreviewEnabledChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onFloatingControlsEnabledChange, ((SettingsHomeActions)other).onFloatingControlsEnabledChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onShakeToStopEnabledChange, ((SettingsHomeActions)other).onShakeToStopEnabledChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRecordingPilotEnabledChange, ((SettingsHomeActions)other).onRecordingPilotEnabledChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onStopOnScreenOffChange, ((SettingsHomeActions)other).onStopOnScreenOffChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onNotificationQuickControlsChange, ((SettingsHomeActions)other).onNotificationQuickControlsChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenTrash, ((SettingsHomeActions)other).onOpenTrash)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRefreshRecordingStorage, ((SettingsHomeActions)other).onRefreshRecordingStorage)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRecordingStorageChange, ((SettingsHomeActions)other).onRecordingStorageChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onStartRegionRecording, ((SettingsHomeActions)other).onStartRegionRecording)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRegionBorderEnabledChange, ((SettingsHomeActions)other).onRegionBorderEnabledChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onMagicControlSettingsChange, ((SettingsHomeActions)other).onMagicControlSettingsChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRequestOverlayPermission, ((SettingsHomeActions)other).onRequestOverlayPermission)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onApplicationLanguageChange, ((SettingsHomeActions)other).onApplicationLanguageChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onOpenAbout, ((SettingsHomeActions)other).onOpenAbout)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onVideoRecordingSettingsChange, ((SettingsHomeActions)other).onVideoRecordingSettingsChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onRecordingOrientationChange, ((SettingsHomeActions)other).onRecordingOrientationChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onSegmentationPolicyChange, ((SettingsHomeActions)other).onSegmentationPolicyChange)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.onSaveWatermark, ((SettingsHomeActions)other).onSaveWatermark)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.isPremiumFeatureGranted, ((SettingsHomeActions)other).isPremiumFeatureGranted)) {
            return false;
        }
        if(!MediaHelpers.objectsEqual(this.shouldShowPremiumBadge, ((SettingsHomeActions)other).shouldShowPremiumBadge)) {
            return false;
        }
        // The last comparison is the result, so true requires all thirty handlers to match.
        return MediaHelpers.objectsEqual(this.onPremiumFeatureAction, ((SettingsHomeActions)other).onPremiumFeatureAction);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. It starts from onOpenMembership.hashCode() * 31,
        // then passes 31 and each next field, from onOpenLogin through onSegmentationPolicyChange,
        // to MessageBuilder.hashCombine or TextHelpers.hashCombineNode. onSaveWatermark's hash is
        // added and the sum multiplied by 31, isPremiumFeatureGranted and shouldShowPremiumBadge
        // are combined the same way, and onPremiumFeatureAction's hash is added last.
        return this.onPremiumFeatureAction.hashCode() + MessageBuilder.hashCombine(MessageBuilder.hashCombine((this.onSaveWatermark.hashCode() + MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(TextHelpers.hashCombineNode(MessageBuilder.hashCombine(TextHelpers.hashCombineNode(MessageBuilder.hashCombine(MessageBuilder.hashCombine(TextHelpers.hashCombineNode(MessageBuilder.hashCombine(TextHelpers.hashCombineNode(TextHelpers.hashCombineNode(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(MessageBuilder.hashCombine(TextHelpers.hashCombineNode(MessageBuilder.hashCombine(TextHelpers.hashCombineNode(TextHelpers.hashCombineNode(this.onOpenMembership.hashCode() * 0x1F, 0x1F, this.onOpenLogin), 0x1F, this.onOpenAccount), 0x1F, this.onOpenDetail), 0x1F, this.onOpenVoiceChanger), 0x1F, this.onRecordingCountdownChange), 0x1F, this.onFloatingToolClick), 0x1F, this.onCompletionPreviewEnabledChange), 0x1F, this.onScreenshotPreviewEnabledChange), 0x1F, this.onFloatingControlsEnabledChange), 0x1F, this.onShakeToStopEnabledChange), 0x1F, this.onRecordingPilotEnabledChange), 0x1F, this.onStopOnScreenOffChange), 0x1F, this.onNotificationQuickControlsChange), 0x1F, this.onOpenTrash), 0x1F, this.onRefreshRecordingStorage), 0x1F, this.onRecordingStorageChange), 0x1F, this.onStartRegionRecording), 0x1F, this.onRegionBorderEnabledChange), 0x1F, this.onMagicControlSettingsChange), 0x1F, this.onRequestOverlayPermission), 0x1F, this.onApplicationLanguageChange), 0x1F, this.onOpenAbout), 0x1F, this.onVideoRecordingSettingsChange), 0x1F, this.onRecordingOrientationChange), 0x1F, this.onSegmentationPolicyChange)) * 0x1F, 0x1F, this.isPremiumFeatureGranted), 0x1F, this.shouldShowPremiumBadge);
    }

    @Override
    public final String toString() {
        // Lists every handler as name=value in declaration order inside SettingsHomeActions(...).
        // Each value is printed with that handler's own toString.
        StringBuilder builder = new StringBuilder("SettingsHomeActions(onOpenMembership=");
        builder.append(this.onOpenMembership);
        builder.append(", onOpenLogin=");
        builder.append(this.onOpenLogin);
        builder.append(", onOpenAccount=");
        builder.append(this.onOpenAccount);
        builder.append(", onOpenDetail=");
        builder.append(this.onOpenDetail);
        builder.append(", onOpenVoiceChanger=");
        builder.append(this.onOpenVoiceChanger);
        builder.append(", onRecordingCountdownChange=");
        builder.append(this.onRecordingCountdownChange);
        builder.append(", onFloatingToolClick=");
        builder.append(this.onFloatingToolClick);
        builder.append(", onCompletionPreviewEnabledChange=");
        builder.append(this.onCompletionPreviewEnabledChange);
        builder.append(", onScreenshotPreviewEnabledChange=");
        builder.append(this.onScreenshotPreviewEnabledChange);
        builder.append(", onFloatingControlsEnabledChange=");
        builder.append(this.onFloatingControlsEnabledChange);
        builder.append(", onShakeToStopEnabledChange=");
        builder.append(this.onShakeToStopEnabledChange);
        builder.append(", onRecordingPilotEnabledChange=");
        builder.append(this.onRecordingPilotEnabledChange);
        builder.append(", onStopOnScreenOffChange=");
        builder.append(this.onStopOnScreenOffChange);
        builder.append(", onNotificationQuickControlsChange=");
        builder.append(this.onNotificationQuickControlsChange);
        builder.append(", onOpenTrash=");
        builder.append(this.onOpenTrash);
        builder.append(", onRefreshRecordingStorage=");
        builder.append(this.onRefreshRecordingStorage);
        builder.append(", onRecordingStorageChange=");
        builder.append(this.onRecordingStorageChange);
        builder.append(", onStartRegionRecording=");
        builder.append(this.onStartRegionRecording);
        builder.append(", onRegionBorderEnabledChange=");
        builder.append(this.onRegionBorderEnabledChange);
        builder.append(", onMagicControlSettingsChange=");
        builder.append(this.onMagicControlSettingsChange);
        builder.append(", onRequestOverlayPermission=");
        builder.append(this.onRequestOverlayPermission);
        builder.append(", onApplicationLanguageChange=");
        builder.append(this.onApplicationLanguageChange);
        builder.append(", onOpenAbout=");
        builder.append(this.onOpenAbout);
        builder.append(", onVideoRecordingSettingsChange=");
        builder.append(this.onVideoRecordingSettingsChange);
        builder.append(", onRecordingOrientationChange=");
        builder.append(this.onRecordingOrientationChange);
        builder.append(", onSegmentationPolicyChange=");
        builder.append(this.onSegmentationPolicyChange);
        builder.append(", onSaveWatermark=");
        builder.append(this.onSaveWatermark);
        builder.append(", isPremiumFeatureGranted=");
        builder.append(this.isPremiumFeatureGranted);
        builder.append(", shouldShowPremiumBadge=");
        builder.append(this.shouldShowPremiumBadge);
        builder.append(", onPremiumFeatureAction=");
        builder.append(this.onPremiumFeatureAction);
        builder.append(')');
        return builder.toString();
    }
}
