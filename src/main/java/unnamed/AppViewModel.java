/*
 * Holds the main screen's state and turns user actions into state changes. The constructor wires
 * repository, controller, settings and saved-state flows into read-only state flows in the view
 * model's scope, and folds most of them into one uiState. navigate() encodes a destination as a
 * Bundle with a fresh numeric id and appends it to the pending_navigation_commands list in saved
 * state, which is the source of pendingCommands and navigationCommand. selectTab and
 * requirePremium write the selectedTab and pendingPremiumFeature flows, which also feed uiState.
 * launchInScope and loadMedia start coroutines in the view model's scope.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class AppViewModel extends BaseViewModel {
    public final SavedStateStore savedState;
    public final PreferencesRepository repository;
    public final RecordingController settingsStore;
    public final SettingsStore billingManager;
    public final NavigationState navigationState;
    public final ProviderHolder premiumGate;
    public final FlowCollectorAdapter deviceSettings;
    public final FlowCollectorAdapter membershipState;
    public final FlowCollectorAdapter featureAccess;
    /**
     * Starts on MainTab.LIBRARY and is the first source combined into uiState.
     */
    public final MutableStateFlow selectedTab;
    public final MutableStateFlow quickToolsVisible;
    /**
     * Starts null; requirePremium writes the blocked feature here.
     */
    public final MutableStateFlow pendingPremiumFeature;
    public final FlowCollectorAdapter pendingCommands;
    public final FlowCollectorAdapter navigationCommand;
    public final FlowCollectorAdapter uiState;
    public Boolean watermarkShown;

    public AppViewModel(SavedStateStore savedStateHandle, PreferencesRepository preferencesRepository, RecordingController settingsStore, SettingsStore billingManager, AudioDevices useCases, PermissionChecker premiumAccessUseCase, NavigationState navigationState, ProviderHolder trackAdEventUseCase) {
        super();
        NavigationCommand parseDestination;
        // Each getClass() call throws a NullPointerException for a null argument before anything
        // is stored.
        savedStateHandle.getClass();
        preferencesRepository.getClass();
        settingsStore.getClass();
        billingManager.getClass();
        useCases.getClass();
        premiumAccessUseCase.getClass();
        navigationState.getClass();
        trackAdEventUseCase.getClass();
        this.savedState = savedStateHandle;
        this.repository = preferencesRepository;
        this.settingsStore = settingsStore;
        this.billingManager = billingManager;
        this.navigationState = navigationState;
        this.premiumGate = trackAdEventUseCase;
        this.deviceSettings = settingsStore.deviceSettings;
        // The use cases' update flow becomes a state flow seeded with useCases.current(), so it
        // has a value before its first emission.
        this.membershipState = BundleDecoder.stateIn(useCases.updates, ErrorMessages.viewModelScope(this), SharingModes.defaultMode(), useCases.current());
        // Combines the repository's access state and access limits, starting from an AccessState
        // built from a new AccessDetails and two false flags.
        this.featureAccess = BundleDecoder.stateIn(new CombinedFlow(preferencesRepository.accessState, preferencesRepository.accessLimits, new UiStateCombiner(3, null, 4)), ErrorMessages.viewModelScope(this), SharingModes.defaultMode(), new AccessState(new AccessDetails(), false, false));
        MutableStateFlow recordingState = BundleDecoder.mutableStateFlow(MainTab.LIBRARY);
        this.selectedTab = recordingState;
        Boolean bool = Boolean.FALSE;
        this.quickToolsVisible = BundleDecoder.mutableStateFlow(bool);
        this.pendingPremiumFeature = BundleDecoder.mutableStateFlow(null);
        // Both flags are read from saved state under their keys and default to false when the key
        // is absent.
        FlowCollectorAdapter showQuickTools = savedStateHandle.getStateFlow("show_quick_tools", bool);
        FlowCollectorAdapter timerRunning = savedStateHandle.getStateFlow("watermark_entry_dialog_requested", bool);
        FlowCollectorAdapter navigationCommand = savedStateHandle.getStateFlow("pending_navigation_commands", new ArrayList());
        this.pendingCommands = navigationCommand;
        // The derived navigationCommand flow is built on top of the saved pending-command list.
        SuspendBody suspendBody = new SuspendBody(navigationCommand, 0);
        CoroutineScope scope = ErrorMessages.viewModelScope(this);
        // The first command shown is the most recently queued one.
        Bundle bundle = (Bundle) ListUtils.lastOrNull((List) navigationCommand.getValue());
        // The initial command is computed synchronously from the stored list, so the first
        // collector sees an already queued command; if no bundle is found it starts as null.
        if (bundle != null) {
            parseDestination = UiHelpersKt.parseDestination(bundle);
        } else {
            parseDestination = null;
        }
        this.navigationCommand = BundleDecoder.stateIn(suspendBody, scope, SharingModes.DEFAULT_MODE, parseDestination);
        // The combines are nested pairwise: tab, controller settings and billingManager settings
        // first, then showQuickTools, the watermark-dialog flag, the navigation overlay,
        // pendingPremiumFeature, entryState paired with quickToolsVisible, and finally
        // promptState. The seed is RecorderConfig(null, null, null, 511).
        this.uiState = BundleDecoder.stateIn(new CombinedFlow(new CombinedFlow(new CombinedFlow(new CombinedFlow(new CombinedFlow(new CombinedFlow(new CombinedFlows(5, new Flow[]{recordingState, settingsStore.settingsFlow, billingManager.settings}, new BaseStateCombiner(4, null)), showQuickTools, new UiStateCombiner(3, null, 0)), timerRunning, new UiStateCombiner(3, null, 1)), navigationState.overlay, new PipePresenceSuspendLambda(3, null, 0)), this.pendingPremiumFeature, new PipePresenceSuspendLambda(3, null, 1)), new CombinedFlow(preferencesRepository.entryState, this.quickToolsVisible, new QuickToolsCombiner(3, null)), new UiStateCombiner(3, null, 2)), preferencesRepository.promptState, new UiStateCombiner(3, null, 3)), ErrorMessages.viewModelScope(this), SharingModes.defaultMode(), new RecorderConfig(null, null, null, 511));
    }

    public final void refreshSettings() {
        RecordingController controller = this.settingsStore;
        // The INITIAL check and the reload happen as one step relative to other code holding the
        // same lock; in any other load state nothing is reloaded.
        synchronized (controller.lock) {
            if (controller.stateFor(StateQuery.CURRENT).equals(LoadState.INITIAL)) {
                controller.reload();
            }
        }
    }

    public final void navigate(Destination destination) {
        Bundle bundle;
        Object storedId;
        SavedStateStore savedState = this.savedState;
        savedState.getClass();
        StateRegistry registry = savedState.registry;
        LinkedHashMap storedValues = (LinkedHashMap) registry.values;
        LinkedHashMap liveFlows = (LinkedHashMap) registry.flows;
        // The id is read from the live flow first and falls back to the stored plain value when
        // there is no flow or the flow holds null.
        try {
            MutableFlow flow = (MutableFlow) liveFlows.get("last_navigation_command_id");
            if (flow != null) {
                storedId = ((MutableStateFlow) flow).getValue();
                if (storedId == null) {
                    storedId = storedValues.get("last_navigation_command_id");
                }
            } else {
                storedId = storedValues.get("last_navigation_command_id");
            }
        } catch (ClassCastException e) {
            storedValues.remove("last_navigation_command_id");
            ((LinkedHashMap) registry.providers).remove("last_navigation_command_id");
            liveFlows.remove("last_navigation_command_id");
            storedId = null;
        }
        Long nextId = (Long) storedId;
        // With no stored id the counter starts at 0, so the first command gets id 1; a stored 41
        // gives 42.
        long longValue = nextId != null ? nextId : 0L;
        // Wraps around to 1 instead of overflowing.
        long j = 1L;
        if (longValue != Long.MAX_VALUE) {
            j = 1 + longValue;
        }
        // The new id is saved before the destination is checked, so an unsupported destination
        // still uses up an id.
        savedState.set("last_navigation_command_id", j);
        destination.getClass();
        Bundle bundle2 = null;
        // Each supported destination becomes a Bundle whose destination_type names its kind.
        // SettingsDetailRoute adds its enum name and detection flag, and the video routes add the
        // path, plus the tool name for VideoToolRoute. Any other destination leaves bundle null.
        if (destination.equals(MembershipRoute.INSTANCE)) {
            bundle = new Bundle();
            bundle.putString("destination_type", "membership");
        } else if (destination.equals(MemberPaymentResultRoute.INSTANCE)) {
            bundle = new Bundle();
            bundle.putString("destination_type", "member_payment_result");
        } else if (destination instanceof SettingsDetailRoute) {
            bundle = new Bundle();
            bundle.putString("destination_type", "settings_detail");
            SettingsDetailRoute settingsDetail = (SettingsDetailRoute) destination;
            bundle.putString("settings_detail", settingsDetail.detail.name());
            bundle.putBoolean("auto_start_original_quality_detection", settingsDetail.autoStartDetection);
        } else if (destination.equals(SettingsRoute.INSTANCE)) {
            bundle = new Bundle();
            bundle.putString("destination_type", "settings");
        } else if (destination instanceof VideoPlayerRoute) {
            bundle = new Bundle();
            bundle.putString("destination_type", "video_player");
            bundle.putString("path", ((VideoPlayerRoute) destination).path);
        } else if (destination instanceof VideoToolRoute) {
            bundle = new Bundle();
            bundle.putString("destination_type", "video_tool");
            VideoToolRoute videoTool = (VideoToolRoute) destination;
            bundle.putString("path", videoTool.path);
            bundle.putString("video_tool", videoTool.tool.name());
        } else if (destination.equals(VoiceChangerRoute.INSTANCE)) {
            bundle = new Bundle();
            bundle.putString("destination_type", "voice_changer");
        } else {
            bundle = null;
        }
        if (bundle != null) {
            // Every built bundle carries the new id, so two commands to the same destination still
            // differ.
            bundle.putLong("id", j);
            bundle2 = bundle;
        }
        // An unsupported destination is only logged; nothing is queued.
        if (bundle2 == null) {
            VendorSettingsHelper.logWarn("AppViewModel", "navigate: unsupported destination=" + KClasses.of(destination.getClass()).simpleName());
            return;
        }
        // The current list is copied and extended rather than changed in place. The new list is
        // written back under the key pendingCommands reads, so commands stay in queue order with
        // the newest last.
        ArrayList value = new ArrayList((Collection) ((MutableStateFlow) this.pendingCommands.source).getValue());
        value.add(bundle2);
        savedState.set("pending_navigation_commands", value);
        VendorSettingsHelper.logInfo("AppViewModel", "navigate: id=" + j + ", destination=" + KClasses.of(destination.getClass()).simpleName());
    }

    public final void launchInScope(Callback block) {
        // Wraps block in a ScopedBlock and launches it in this view model's scope.
        FloatUtils.launch(ErrorMessages.viewModelScope(this), null, null, new ScopedBlock(block, null, 0), 3);
    }

    public final void requirePremium(RecordingFeature feature, ValueProducer onAllowed) {
        DomesticMemberService memberService = this.premiumGate.provider;
        // Current values are read as snapshots, not collected, so the decision reflects the
        // membership state at call time; only hasActiveVip decides the access result.
        DomesticMembershipState membership = (DomesticMembershipState) ((MutableStateFlow) memberService.membership.source).getValue();
        DeveloperOverrides overrides = (DeveloperOverrides) ((MutableStateFlow) memberService.config.overrides.source).getValue();
        AccessDecision access = DomesticMemberService.hasActiveVip(membership) ? AccessDecision.GRANTED : AccessDecision.REQUIRES_MEMBERSHIP;
        int ordinal = access.ordinal();
        // Ordinal 0 calls onAllowed directly. Ordinal 1 logs the block and stores the feature in
        // pendingPremiumFeature, which feeds uiState. Any other ordinal reaches unreachable().
        if (ordinal != 0) {
            if (ordinal != 1) {
                UnreachableUtil.unreachable();
            } else {
                VendorSettingsHelper.logInfo("AppViewModel", "premiumAccess: blocked, feature=" + feature.name());
                MutableStateFlow duration = this.pendingPremiumFeature;
                duration.getClass();
                duration.updateState(null, feature);
            }
        } else {
            onAllowed.invoke();
        }
    }

    public final void selectTab(MainTab tab) {
        MutableStateFlow recordingState = this.selectedTab;
        // Selecting the tab already shown returns early, so nothing is logged and the flow is not
        // written again.
        if (recordingState.getValue() == tab) {
            return;
        }
        VendorSettingsHelper.logInfo("AppViewModel", "selectTab: from=" + ((MainTab) recordingState.getValue()).routeName + ", to=" + tab.routeName);
        recordingState.getClass();
        recordingState.updateState(null, tab);
    }

    public final void loadMedia(LayoutItem item, boolean shouldPlay) {
        // Starts a coroutine in the view model's scope, handing this, item and shouldPlay to
        // FloatingToolVisibility.
        FloatUtils.launch(ErrorMessages.viewModelScope(this), null, null, new FloatingToolVisibility(this, item, shouldPlay, null, 0), 3);
    }
}
