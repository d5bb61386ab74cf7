/*
 * Packs six separate callbacks into one class, selected by kind; each reads the boolean flag and a
 * target whose type depends on the kind. Kind 0 toggles a dual switch and kind 1 sets layer alpha.
 * Kind 2 asks the recording service to refresh its watermark, and kind 3 fills slider semantics.
 * Kind 4 sets keep-screen-on and returns a restorer holding the old value. The default kind
 * refreshes overlay, membership and usage state. The two constructors differ only in argument
 * order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;

public final class SettingsCallback implements Callback {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public SettingsCallback(boolean enabled, Object target, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    public SettingsCallback(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                DualSwitch that = (DualSwitch) this.target;
                boolean b = this.enabled;
                EffectScope scope = (EffectScope) p0;
                // The same flag goes to both halves of the switch. The returned DeferredAction is
                // bound to the effect scope and the switch.
                that.first.apply(b);
                that.second.update(b);
                return new DeferredAction(scope, that, 0);
            }
            case 1: {
                boolean b = this.enabled;
                ValueProducer opacity = (ValueProducer) this.target;
                TextLayoutState layoutState = (TextLayoutState) p0;
                // When enabled, alpha is fully opaque. Otherwise the producer is read on each
                // call; for example, a producer yielding 0.38 gives alpha 0.38.
                layoutState.setAlpha(b ? 1.0F : ((Number) opacity.invoke()).floatValue());
                return UnitResult.INSTANCE;
            }
            case 2: {
                boolean b = this.enabled;
                Context context = (Context) this.target;
                // The refresh command is sent only when both the incoming Boolean and the stored
                // flag are true.
                if (((Boolean) p0).booleanValue() && b) {
                    Object outcome;
                    // Any Throwable from startService becomes a failure result. exceptionOrNull
                    // then extracts it for logging, so the error goes no further than this
                    // callback.
                    try {
                        context.getClass();
                        Intent intent = new Intent(context, ScreenRecordingService.class)
                                .setAction("com.zenratia.irecordscreen.recording.service.action.REFRESH_WATERMARK");
                        intent.getClass();
                        outcome = context.startService(intent);
                    } catch (Throwable throwable) {
                        outcome = new FailureResult2(throwable);
                    }
                    Throwable error = LoadResult.exceptionOrNull(outcome);
                    if (error != null) {
                        VendorSettingsHelper.logErrorWithCause("WatermarkSettings", "refresh: service command failed", error);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                boolean b = this.enabled;
                FloatConsumer slider = (FloatConsumer) this.target;
                EventData semantics = (EventData) p0;
                // A disabled slider is marked disabled in semantics but still gets its state
                // description and progress action.
                if (!b) {
                    SemanticsHelper.disabled(semantics);
                }
                float value = slider.position.floatValue();
                // Rounds the position to two decimals for the description. For example, 0.3456
                // scales to 34.56, rounds to 35 and is reported as 0.35.
                float rounded = (float) FloatUtils.roundToInt(value * 100.0f) / 100.0f;
                String string = String.valueOf(rounded);
                SemanticsHelper.stateDescription(semantics, string);
                SemanticsHelper.setProgress(semantics, new SliderCallbackHandler(slider, 1));
                return UnitResult.INSTANCE;
            }
            case 4: {
                View view = (View) this.target;
                boolean b = this.enabled;
                ((ViewEffectScope) p0).getClass();
                // The old keep-screen-on value is read before it is overwritten and passed, with
                // the view, to the returned restorer.
                boolean original = view.getKeepScreenOn();
                view.setKeepScreenOn(b);
                Object tag = new ViewFlagRestorer(view, 2, original);
                return tag;
            }
            default: {
                boolean b = this.enabled;
                AppViewModel viewModel = (AppViewModel) this.target;
                ((ItemHolder2) p0).getClass();
                // All of the work below runs only when the flag is set. The no-op disposable is
                // returned either way.
                if (b) {
                    SettingsStore billingManager = viewModel.billingManager;
                    StateCell shouldShowFlow = billingManager.toolsState;
                    Context context = billingManager.context;
                    // Without overlay permission, any visible or focused floating tool is cleared
                    // from state, and the service is told to hide all tools. If nothing is shown,
                    // no command is sent.
                    if (!Settings.canDrawOverlays(context)) {
                        ConfigValue current = (ConfigValue) shouldShowFlow.getValue();
                        if (!current.visibleTools.isEmpty() || current.focusedTool != null) {
                            VendorSettingsHelper.logInfo("FloatingTools", "refreshPermissionState: overlay unavailable, hiding all tools");
                            ConfigValue hiddenState = new ConfigValue();
                            shouldShowFlow.updateState(null, hiddenState);
                            Object outcome;
                            try {
                                Intent intent = new Intent(context, ScreenRecordingService.class)
                                        .setAction("com.zenratia.irecordscreen.recording.service.action.HIDE_ALL_FLOATING_TOOLS");
                                intent.getClass();
                                outcome = context.startService(intent);
                            } catch (Throwable throwable) {
                                outcome = new FailureResult2(throwable);
                            }
                            Throwable error = LoadResult.exceptionOrNull(outcome);
                            if (error != null) {
                                VendorSettingsHelper.log2(5, "FloatingTools", "refreshPermissionState: hide-all command failed", error);
                            }
                        }
                    }
                    RecordingUsageRepo usageRepo = viewModel.navigationState;
                    DomesticMemberService service = (DomesticMemberService) usageRepo.memberSource.service;
                    // Only the first caller starts the refresh jobs.
                    refresh: {
                        synchronized (service.lock) {
                            if (service.loaded) {
                                break refresh;
                            }
                            service.loaded = true;
                        }
                        VendorSettingsHelper.logInfo("DomesticMemberService", "refreshOnAppStart: started");
                        FloatUtils.launch(service.scope, null, null, new ToggleJob(service, null, 2), 3);
                        FloatUtils.launch(service.scope, null, null, new ToggleJob(service, null, 3), 3);
                    }
                    StateCell savedFlow = usageRepo.usageFlow;
                    // Usage is reloaded and pushed into its flow on every enabled call, whether or
                    // not the membership refresh started.
                    UsageSnapshot statsSnapshot = usageRepo.loadUsage();
                    savedFlow.getClass();
                    savedFlow.updateState(null, statsSnapshot);
                    StateCell countFlow = usageRepo.adWatchFlow;
                    long current = ((Number) countFlow.getValue()).longValue();
                    // The counter goes up by one and wraps from Long.MAX_VALUE back to 0 instead
                    // of overflowing to a negative value.
                    long next = current == Long.MAX_VALUE ? 0L : current + 1L;
                    countFlow.updateState(null, next);
                }
                NoOpDisposable disposable = new NoOpDisposable(3);
                return disposable;
            }
        }
    }
}
