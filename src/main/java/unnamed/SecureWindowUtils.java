/*
 * Hosts a composable that turns a screen holder, optional metadata and content into an
 * AnimatedView, plus a check for a secure window. RecordingScreen reads the current view, density,
 * layout direction and two locals. It creates the AnimatedView once and keeps it in remembered
 * state, then keeps it in step through effects keyed on the inputs. Finally it emits a layout node
 * whose measure policy and position callback both work with that view. The two LocalKeys at the
 * top are the locals it reads for a tag string and a position flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class SecureWindowUtils {
    public static final LocalKey defaultFirst = new LocalKey(0, ScopeKeys.FIRST);
    public static final LocalKey defaultSecond = new LocalKey(0, ScopeKeys.SECOND);

    /**
     * $changed carries caller-known change bits, three bits per parameter from bit 1: screenHolder
     * in mask 6, screenMeta in 48, content in 384 and recordingOverlay in 3072. $default bit 2
     * requests screenMeta's default. $dirty merges these with fresh comparisons, using the higher
     * bit of each pair for changed and the lower for unchanged.
     */
    public static final void RecordingScreen(OffsetProvider screenHolder, ValueProducer screenMeta, ContentBuilder content, ActionOptions recordingOverlay, UiComposer $composer, int $changed, int $default) {
        $composer.startRestartGroup(-1772091631);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(screenHolder) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int metaDefault = $default & 2;
        ValueProducer screenMeta2;
        if (metaDefault != 0) {
            // With the default requested, screenMeta gets both bits (48), so no comparison is
            // made, and it is replaced by null below.
            $dirty |= 48;
            screenMeta2 = screenMeta;
        } else if (($changed & 48) == 0) {
            screenMeta2 = screenMeta;
            $dirty |= $composer.changedInstance(screenMeta) ? 32 : 16;
        } else {
            screenMeta2 = screenMeta;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changed(content) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(recordingOverlay) ? 2048 : 1024;
        }
        // The second argument is false only when masking with 1171 gives exactly 1170. That means
        // every parameter reports unchanged (2 + 16 + 128 + 1024) and bit 0 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            if (metaDefault != 0) {
                screenMeta2 = null;
            }
            View view = (View) $composer.consume(AndroidLocals.LOCAL_VIEW);
            ScreenDensity density = (ScreenDensity) $composer.consume(UiLocals.DENSITY);
            String tag = (String) $composer.consume(defaultFirst);
            LayoutDirectionKind type = (LayoutDirectionKind) $composer.consume(UiLocals.LAYOUT_DIRECTION);
            CompositionParent scope = ListUtils.rememberCoroutineScope($composer);
            MutableValue actionState = ActionOptionsHelper.rememberActionState(recordingOverlay, $composer);
            Object[] objArr = new Object[0];
            Object initial = $composer.rememberedValue();
            EmptySlot empty = ComposerDefaults.EMPTY;
            // The initial-value producer is stored on the first composition and read back
            // afterwards, so rememberSavableState keeps getting the same producer.
            if (initial == empty) {
                initial = ScopeKeys.INITIAL;
                $composer.updateRememberedValue(initial);
            }
            // key1 comes from saveable state seeded by ScopeKeys.INITIAL and is handed to the
            // AnimatedView constructor.
            UUID key1 = (UUID) MathUtils.rememberSavableState(objArr, (ValueProducer) initial, $composer, 48);
            boolean isAtPosition = (Boolean) $composer.consume(defaultSecond);
            Object composed = $composer.rememberedValue();
            String tag2;
            // The AnimatedView is built only on the first composition of this slot, and later
            // input changes never rebuild it. Metadata, content, tag and layout direction reach it
            // through the setup and update effects; screenHolder reaches it through the provider
            // effect.
            if (composed == empty) {
                AnimatedView created = new AnimatedView(screenMeta2, content, tag2 = tag, view, density, screenHolder, key1, isAtPosition);
                ContentLambda contentLambda = new ContentLambda(created, actionState, 1);
                // Its content is set right after construction and wraps the remembered action
                // state for recordingOverlay.
                created.setContent(scope, new ActionOptions(contentLambda, true, -297523940));
                $composer.updateRememberedValue(created);
                composed = created;
            } else {
                tag2 = tag;
            }
            AnimatedView animatedView = (AnimatedView) composed;
            boolean viewChanged = $composer.changedInstance(animatedView);
            int metaBits = $dirty & 112;
            int contentBits = $dirty & 896;
            // metaBits == 32 and contentBits == 256 mean screenMeta or content was found changed.
            // Either of these, a different view instance, or a new tag or layout-direction ordinal
            // causes a new SetupEffect to be built and stored.
            boolean setupChanged = viewChanged | metaBits == 32 | contentBits == 256 | $composer.changed(tag2) | $composer.changedInt(type.ordinal());
            Object setup = $composer.rememberedValue();
            if (setupChanged || setup == empty) {
                SetupEffect setupEffect = new SetupEffect(animatedView, screenMeta2, content, tag2, type);
                $composer.updateRememberedValue(setupEffect);
                setup = setupEffect;
            }
            CoroutineBuilders.disposableEffect(animatedView, (Callback) setup, $composer);
            boolean updateChanged = $composer.changedInstance(animatedView) | metaBits == 32 | contentBits == 256 | $composer.changed(tag2) | $composer.changedInt(type.ordinal());
            Object update = $composer.rememberedValue();
            if (updateChanged || update == empty) {
                UpdateEffect updateEffect = new UpdateEffect(animatedView, screenMeta2, content, tag2, type);
                $composer.updateRememberedValue(updateEffect);
                update = updateEffect;
            }
            // The update effect is rebuilt under the same conditions as the setup effect, but it
            // is handed to sideEffect.
            CoroutineBuilders.sideEffect((ValueProducer) update, $composer);
            // ($dirty & 14) == 4 holds when screenHolder was found changed. The provider effect is
            // keyed on screenHolder itself.
            boolean providerChanged = $composer.changedInstance(animatedView) | ($dirty & 14) == 4;
            Object provider = $composer.rememberedValue();
            if (providerChanged || provider == empty) {
                provider = new ProviderUpdate(2, animatedView, screenHolder);
                $composer.updateRememberedValue(provider);
            }
            CoroutineBuilders.disposableEffect(screenHolder, (Callback) provider, $composer);
            boolean launchChanged = $composer.changedInstance(animatedView);
            Object launch = $composer.rememberedValue();
            if (launchChanged || launch == empty) {
                launch = new SuspendBlock(animatedView, null, 4);
                $composer.updateRememberedValue(launch);
            }
            // The suspend block is rebuilt only for a different AnimatedView instance, and the
            // launched effect is keyed on that view.
            CoroutineBuilders.launchedEffect((BiCallback) launch, $composer, animatedView);
            boolean positionChanged = $composer.changedInstance(animatedView);
            Object position = $composer.rememberedValue();
            if (positionChanged || position == empty) {
                position = new PositionCallback(animatedView, 0);
                $composer.updateRememberedValue(position);
            }
            Callback onPositioned = (Callback) position;
            // The position callback is attached through an onPositioned modifier on an empty base
            // modifier.
            UiModifier positioned = BundleDecoder.onPositioned(Dimens.EMPTY, onPositioned);
            boolean policyChanged = $composer.changedInstance(animatedView) | $composer.changedInt(type.ordinal());
            Object policy = $composer.rememberedValue();
            if (policyChanged || policy == empty) {
                // The measure policy is rebuilt when the view instance or the layout-direction
                // ordinal changes.
                policy = new MeasureBlock(0, animatedView, type);
                $composer.updateRememberedValue(policy);
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) policy;
            int hash = Long.hashCode($composer.compoundKeyHash);
            ContentState currentCompositionLocalScope = $composer.currentLocalMap();
            UiModifier modifier = ModifierKeys.keyed($composer, positioned);
            NodeFactory factory = Keys.CONSTRUCTOR;
            $composer.startReusableNode();
            // A node is created while inserting and reused otherwise. The setters then apply the
            // measure policy, local map, key hash, init step and modifier, in that order.
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(Keys.SET_MEASURE_POLICY, $composer, measurePolicy);
            NodeUpdater.set(Keys.SET_DENSITY, $composer, currentCompositionLocalScope);
            Integer hashValue = hash;
            NodeUpdater.set(Keys.SET_COMPOSITE_KEY_HASH, $composer, hashValue);
            NodeUpdater.init($composer, Keys.INIT_NODE);
            NodeUpdater.set(Keys.SET_MODIFIER, $composer, modifier);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets screenMeta2, which is null when the default was used, plus
            // the original $changed and $default, so the next run repeats the same default
            // handling.
            endRestartGroup.updateScope = new RestartBlock(screenHolder, screenMeta2, content, recordingOverlay, $changed, $default);
        }
    }

    // true when the root window carries FLAG_SECURE
    public static final boolean isSecureWindow(View view) {
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        // Any other layout-params type, or none at all, yields false, because instanceof on null
        // is false.
        WindowManager.LayoutParams attrs = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
        return attrs != null && (attrs.flags & 8192) != 0;
    }
}
