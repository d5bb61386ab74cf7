/*
 * Content lambda for a constrained box scope that renders ScanScreen.content. It remembers two
 * derived objects across recompositions: a selection producer built from selectedIdState, and a
 * ScreenFormatterLambda built from the formatter, the context, the storage flag and ten state
 * holders. Each is rebuilt only when its checked inputs report a change. The remaining fields go
 * straight to ScanScreen.content, and the box scope shapes the modifier.
 */
package unnamed;

import android.content.Context;

public final class ScreenContentLambda4 implements ComposeContentFunction {

    /**
     * scanResult, sessionOwner, swipeState, config, onDismiss, onAction, onBack, content,
     * showBanner and showFab reach ScanScreen.content unchanged; the other fields feed the two
     * remembered objects.
     */
    public final ScanResult scanResult;
    public final SessionOwner sessionOwner;
    public final SwipeDismissState swipeState;
    public final ConfigValue config;
    public final Callback onDismiss;
    public final ValueProducer onAction;
    /**
     * The only key of the remembered selection producer, so a change here replaces the
     * StateValueLambda.
     */
    public final StateHolder selectedIdState;
    public final ValueProducer onBack;
    public final StateHolder permissionIdState;
    public final StateHolder pendingIdState;
    public final StateHolder errorState;
    public final StateHolder failureState;
    public final StateHolder videoInfoState;
    public final Lambda2 formatter;
    public final Context context;
    public final boolean useLegacyStorage;
    public final StateHolder selectedUrlState;
    public final StateHolder isLoadingState;
    public final StateHolder errorMessageState;
    public final ComposeContentFunction content;
    public final boolean showBanner;
    public final boolean showFab;
    public final StateHolder titleState;
    public final StateHolder subtitleState;

    public ScreenContentLambda4(ScanResult scanResult, SessionOwner sessionOwner, SwipeDismissState swipeState, ConfigValue config, Callback onDismiss, ValueProducer onAction, StateHolder selectedIdState, ValueProducer onBack, StateHolder permissionIdState, StateHolder pendingIdState, StateHolder errorState, StateHolder failureState, StateHolder videoInfoState, Lambda2 formatter, Context context, boolean useLegacyStorage, StateHolder selectedUrlState, StateHolder isLoadingState, StateHolder errorMessageState, ComposeContentFunction content, boolean showBanner, boolean showFab, StateHolder titleState, StateHolder subtitleState) {
        this.scanResult = scanResult;
        this.sessionOwner = sessionOwner;
        this.swipeState = swipeState;
        this.config = config;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.selectedIdState = selectedIdState;
        this.onBack = onBack;
        this.permissionIdState = permissionIdState;
        this.pendingIdState = pendingIdState;
        this.errorState = errorState;
        this.failureState = failureState;
        this.videoInfoState = videoInfoState;
        this.formatter = formatter;
        this.context = context;
        this.useLegacyStorage = useLegacyStorage;
        this.selectedUrlState = selectedUrlState;
        this.isLoadingState = isLoadingState;
        this.errorMessageState = errorMessageState;
        this.content = content;
        this.showBanner = showBanner;
        this.showFab = showFab;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatProvider $this$BoxWithConstraints = (FloatProvider) obj;
        UiComposer $composer = (UiComposer) obj2;
        int $changed = (Integer) obj3;
        // When the caller's flags under mask 6 say nothing about the scope, the composer is asked
        // and 4 for changed or 2 is recorded.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$BoxWithConstraints) ? 4 : 2;
        }
        // When the flags masked by 0x13 equal 18 the second argument is false; for example, 0x12
        // comes from an unchanged scope (2) plus bit 0x10 from the caller.
        if ($composer.shouldCompose($changed & 1, ($changed & 0x13) != 18)) {
            StateHolder selectedIdState = this.selectedIdState;
            boolean invalid = $composer.changed(selectedIdState);
            Object remembered = $composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.empty;
            // Rebuilt only when selectedIdState changed or the slot holds the empty marker;
            // otherwise the same producer instance goes to ScanScreen.content.
            if (invalid || remembered == empty) {
                remembered = new StateValueLambda(17, selectedIdState);
                $composer.updateRemembered(remembered);
            }
            ValueProducer onSelectFrame = (ValueProducer) remembered;
            // The non-short-circuit | makes all eleven changed calls run on every pass, whatever
            // the earlier ones return.
            boolean formatterInvalid = $composer.changed(this.permissionIdState);
            formatterInvalid = formatterInvalid | $composer.changed(this.pendingIdState);
            formatterInvalid = formatterInvalid | $composer.changed(this.errorState);
            formatterInvalid = formatterInvalid | $composer.changed(this.failureState);
            formatterInvalid = formatterInvalid | $composer.changed(this.videoInfoState);
            formatterInvalid = formatterInvalid | $composer.changed(this.formatter);
            // The context is tested with changedInstance, while every other key uses changed.
            formatterInvalid = formatterInvalid | $composer.changedInstance(this.context);
            formatterInvalid = formatterInvalid | $composer.changed(this.useLegacyStorage);
            formatterInvalid = formatterInvalid | $composer.changed(this.selectedUrlState);
            formatterInvalid = formatterInvalid | $composer.changed(this.isLoadingState);
            formatterInvalid = formatterInvalid | $composer.changed(this.errorMessageState);
            Object rememberedFormatter = $composer.rememberedValue();
            // A new formatter is created only when some key changed or nothing is stored yet;
            // otherwise the remembered instance is reused.
            if (formatterInvalid || rememberedFormatter == empty) {
                rememberedFormatter = new ScreenFormatterLambda(this.formatter, this.context, this.useLegacyStorage, this.permissionIdState, this.pendingIdState, this.errorState, this.failureState, this.videoInfoState, this.titleState, this.selectedUrlState, this.isLoadingState, this.errorMessageState, this.subtitleState);
                $composer.updateRemembered(rememberedFormatter);
            }
            Lambda2 content = (Lambda2) (FunctionBase) rememberedFormatter;
            // The modifier fills the whole max size and is combined with the box scope by
            // Paddings.fromScope.
            LayoutModifier modifier = Paddings.fromScope(SizeModifiers.fillWholeMaxSize, $this$BoxWithConstraints);
            ScanScreen.content(this.scanResult, this.sessionOwner, this.swipeState, this.config, this.onDismiss, this.onAction, onSelectFrame, this.onBack, content, this.content, this.showBanner, this.showFab, modifier, $composer, 4096);
        } else {
            $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
