/*
 * Dispatches one of five composable screen bodies by variant. The five Object fields serve as
 * untyped slots whose meaning depends on the variant, and invoke casts them back. Variants 0, 1
 * and 4 re-invoke another composable with the stored arguments. Variant 2 emits a layout node that
 * hosts options and remembered content. Variant 3 renders a button whose click action is
 * remembered against its inputs. The second and third constructors fix variants 2 and 3, while the
 * first takes the variant as given, so its arguments must match that variant's casts.
 */
package unnamed;

import android.content.Context;

public final class ScreenLambda implements TwoArgCallback {

    public final int variant;
    public final Object content;
    public final Object modifier;
    public final Object state;
    public final Object onAction;
    public final Object actions;

    /**
     * Slot types must match the chosen variant's casts in invoke; for example, variant 0 expects
     * ValueProducer slots and a PaymentViewModel in actions.
     */
    public ScreenLambda(Object content, ComposableState modifier, ComposableState state, ComposableState onAction, Object actions, int flags, int variant) {
        this.variant = variant;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.actions = actions;
    }

    /**
     * Fixes variant 2, storing the node modifier, state, options, remembered content and producer.
     */
    public ScreenLambda(UiModifier modifier, StateHolder state, ActionOptions onAction, RememberedState actions, ValueProducer content) {
        this.variant = 2;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.actions = actions;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0 -> {
                ValueProducer first = (ValueProducer) this.content;
                ValueProducer second = (ValueProducer) this.modifier;
                ValueProducer third = (ValueProducer) this.state;
                ValueProducer fourth = (ValueProducer) this.onAction;
                PaymentViewModel viewModel = (PaymentViewModel) this.actions;
                UiComposer composer = (UiComposer) p0;
                ((Integer) p1).getClass();
                // Forwards everything to MembershipPage with flags derived from 1, not the
                // incoming value.
                MembershipPageKt2.MembershipPage(first, second, third, fourth, viewModel, composer,
                        FlagUtils.updateChangedFlags(1));
                return unit;
            }
            case 1 -> {
                TwoArgCallback first = (TwoArgCallback) this.content;
                TwoArgCallback second = (TwoArgCallback) this.modifier;
                ActionOptions options = (ActionOptions) this.state;
                TwoArgCallback third = (TwoArgCallback) this.onAction;
                TwoArgCallback fourth = (TwoArgCallback) this.actions;
                UiComposer composer = (UiComposer) p0;
                ((Integer) p1).getClass();
                ScaffoldSlots.render(first, second, options, third, fourth, composer, FlagUtils.updateChangedFlags(385));
                return unit;
            }
            case 2 -> {
                UiModifier modifier = (UiModifier) this.modifier;
                StateHolder stateHolder = (StateHolder) this.state;
                ActionOptions options = (ActionOptions) this.onAction;
                RememberedState remembered = (RememberedState) this.actions;
                ValueProducer producer = (ValueProducer) this.content;
                UiComposer composer = (UiComposer) p0;
                int changedFlags = (Integer) p1;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The state callback is created on first composition and reused afterwards; it
                    // has no keys, so a later stateHolder change does not rebuild it.
                    Object callback = composer.rememberedValue();
                    Factory empty = ComposeDefaults.EMPTY;
                    if (callback == empty) {
                        callback = new StateCallback(10, stateHolder);
                        composer.updateRememberedValue(callback);
                    }

                    modifier = BundleDecoder.applyCallback(modifier, (Callback) callback);
                    LayoutPolicy policy = Remember.createPolicy(ConfigKind.DEFAULT, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ContentState localMap = composer.currentLocalMap();
                    UiModifier materialized = ComposeSupport.materializeModifier(composer, modifier);
                    Themes.COMPANION.getClass();
                    EmptyContext nodeFactory = Keys.NODE_FACTORY;
                    // startReusableNode comes first; a fresh node is created while inserting,
                    // otherwise the existing one is reused, and the updates below apply to
                    // whichever node is current.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // Measure policy, locals, key hash and modifier are written before any
                    // children run, so the content composes under a configured parent.
                    CommonUtils.updateComposerValue(Keys.SET_MEASURE_POLICY, composer, policy);
                    CommonUtils.updateComposerValue(Keys.SET_LOCAL_MAP, composer, localMap);
                    CommonUtils.updateComposerValue(Keys.SET_COMPOSITE_KEY, composer, keyHash);
                    CommonUtils.registerSideEffect(composer, Keys.APPLY_KEY_HASH);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialized);
                    // Children compose inside the node; endGroup(true) then closes the node group
                    // opened by startReusableNode.
                    options.invoke(composer, 0);
                    remembered.renderContent(producer, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 3 -> {
                PageModel model = (PageModel) this.content;
                Context context = (Context) this.modifier;
                PageCallback callback = (PageCallback) this.state;
                PageController controller = (PageController) this.onAction;
                StateHolder stateHolder = (StateHolder) this.actions;
                UiComposer composer = (UiComposer) p0;
                int changedFlags = (Integer) p1;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The click action is rebuilt when the model, context, callback instance or
                    // controller changes, or on first run; stateHolder is not a key, so a new
                    // stateHolder alone keeps the old action.
                    boolean changed = composer.changed(model) | composer.changed(context)
                            | composer.changedInstance(callback) | composer.changed(controller);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == ComposeDefaults.EMPTY) {
                        remembered = new ButtonClickAction(model, context, callback, controller, stateHolder, 1);
                        composer.updateRememberedValue(remembered);
                    }

                    Buttons.render((ValueProducer) remembered, null, false, null, null, null,
                            ComposeSupport.BUTTON_CONTENT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default -> {
                VideoRecordingSettings settings = (VideoRecordingSettings) this.content;
                Callback first = (Callback) this.modifier;
                Callback second = (Callback) this.state;
                Callback third = (Callback) this.onAction;
                UiModifier modifier = (UiModifier) this.actions;
                UiComposer composer = (UiComposer) p0;
                ((Integer) p1).getClass();
                // Any variant other than 0 to 3 lands here and renders the preset list with the
                // stored settings, three callbacks and modifier.
                VideoSettingsUi.PresetListContent(settings, first, second, third, modifier, composer,
                        FlagUtils.updateChangedFlags(1));
                return unit;
            }
        }
    }

    public ScreenLambda(PageModel content, Context modifier, PageCallback state, PageController onAction, StateHolder actions) {
        this.variant = 3;
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.actions = actions;
    }
}
