/*
 * Packs up to four captured arguments and an int of flags into one two-argument callable. The kind
 * field chooses which composable runs when the callable is invoked with a Composer and an int.
 * Each constructor fixes kind and puts its arguments into first to fourth, so invoke can cast them
 * back to the types its branch expects. Most branches forward the stored flags with bit 0 set
 * through FlagUtils.updateChangedFlags and return Unit.INSTANCE. Kind 9 builds a slider inline
 * instead of delegating, and remembers its callbacks across recompositions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 9 have their own case. Any other value, such as
     * the 10 set by the RecordingState constructor, falls to the default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Flags captured at construction; they are what gets forwarded to the target, not the int
     * passed to invoke. In kind 9 they instead become the slider's value.
     */
    public final int flags;

    /**
     * Builds the kind 9 callable. first must be the option list, and second the callback that the
     * remembered value-change handler wraps.
     */
    public ComposableLambda(int flags, List first, Callback second, String third, String fourth) {
        this.kind = 9;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * General constructor. The caller must pair kind with objects whose runtime types match the
     * casts in that kind's case, or invoke throws ClassCastException.
     */
    public ComposableLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch obj must be a Composer and obj2 a boxed Integer; any other type fails at
        // the cast.
        switch (kind) {
            case 0: {
                ValueProducer value = (ValueProducer) first;
                Modifier modifier = (Modifier) second;
                ContentStyle contentStyle = (ContentStyle) third;
                ActionOptions updateChangedFlags = (ActionOptions) fourth;
                Composer $composer = (Composer) obj;
                int it = ((Integer) obj2).intValue();
                // ORing 1 into the captured flags before conversion sets bit 0 of the forwarded
                // value. In layoutGroup a set bit 0 keeps the body from taking the skip path.
                ActionButtons.render(value, modifier, contentStyle, updateChangedFlags, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                OffsetProvider asAnimatableValue = (OffsetProvider) first;
                ActionOptions setValueWithAnimation = (ActionOptions) fourth;
                InputBlocker blockKeyUpTransient = (InputBlocker) second;
                ActionOptions setLoggingNeeded = (ActionOptions) third;
                Composer composer = (Composer) obj;
                int updateChangedFlags = ((Integer) obj2).intValue();
                AnimatedOffsets.render(asAnimatableValue, setValueWithAnimation, blockKeyUpTransient, setLoggingNeeded, composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ActionOptions tryTransition = (ActionOptions) fourth;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                // Here the conversion runs first and 1 is ORed into its result, so bit 0 is set
                // after conversion rather than before. fourth is the receiver, and first to third
                // are handed to its invokeContent.
                tryTransition.invokeContent(first, second, third, $composer, FlagUtils.updateChangedFlags(flags) | 1);
                return Unit.INSTANCE;
            }
            case 3: {
                Player player = (Player) first;
                Modifier modifier2 = (Modifier) second;
                CacheSentinel cacheSentinel = (CacheSentinel) third;
                ActionOptions lambda = (ActionOptions) fourth;
                Composer $composer = (Composer) obj;
                int it = ((Integer) obj2).intValue();
                ComposeMutation.renderPlayer(player, modifier2, cacheSentinel, lambda, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList itemStack = (ArrayList) first;
                List constraints = (List) second;
                Set gridSizes = (Set) third;
                Set ungridSizes = (Set) fourth;
                Composer $composer = (Composer) obj;
                int updateChangedFlags = ((Integer) obj2).intValue();
                ChannelsKt.renderGrid(itemStack, constraints, gridSizes, ungridSizes, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ErrorContent error = (ErrorContent) first;
                ShapeScale errorMessage = (ShapeScale) second;
                ScreenHost retryLabel = (ScreenHost) third;
                ActionOptions retry = (ActionOptions) fourth;
                Composer $composer = (Composer) obj;
                int updateChangedFlags = ((Integer) obj2).intValue();
                ErrorViews.render(error, errorMessage, retryLabel, retry, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Player viewModel = (Player) first;
                ActionContext state = (ActionContext) second;
                TenValues effect = (TenValues) third;
                Alignment snackbarHostState = (Alignment) fourth;
                Composer $composer = (Composer) obj;
                int it = ((Integer) obj2).intValue();
                CommonUtils.renderScreenContent(viewModel, state, effect, snackbarHostState, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                String preserveState = (String) third;
                String str = (String) fourth;
                ValueProducer delay = (ValueProducer) first;
                Modifier isClickable = (Modifier) second;
                Composer $composer = (Composer) obj;
                int it = ((Integer) obj2).intValue();
                RecordingComposables.NavigationRow(preserveState, str, delay, isClickable, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier autofillHandler2 = (Modifier) second;
                ItemSource items = (ItemSource) first;
                Callback currentItemKeyProvider = (Callback) third;
                ActionOptions itemContent = (ActionOptions) fourth;
                Composer $composer = (Composer) obj;
                int it = ((Integer) obj2).intValue();
                FlagUtils.renderList(autofillHandler2, items, currentItemKeyProvider, itemContent, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                List onBitrateSelected = (List) first;
                Callback bitrateOptions = (Callback) second;
                String selectedBitrate = (String) third;
                String bitrateChipPrefix = (String) fourth;
                Composer $composer = (Composer) obj;
                int it = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute agrees, given bit 0 of the incoming int
                // and whether its low two bits differ from 2. For example, it = 2 passes false as
                // the second argument. When shouldExecute returns false the composer jumps to the
                // group end and no slider is emitted.
                if ($composer.shouldExecute(it & 1, (it & 3) != 2)) {
                    // The captured flags int becomes the slider's current position as a float;
                    // flags 3 gives 3.0f.
                    float sliderValue = flags;
                    // The non-short-circuit | makes both changedInstance and changed run on every
                    // pass, not only when the first reports false.
                    boolean changed = $composer.changedInstance(onBitrateSelected) | $composer.changed(bitrateOptions);
                    Object next = $composer.rememberedValue();
                    // The remembered value-change callback is rebuilt when the list instance or
                    // the callback changed, or when nothing is stored yet (the
                    // ComposeDefaults.empty marker). Otherwise the stored callback is reused.
                    if (changed || next == ComposeDefaults.empty) {
                        next = new IndexedCallback(24, onBitrateSelected, bitrateOptions);
                        $composer.updateRememberedValue(next);
                    }
                    Callback onValueChange = (Callback) next;
                    // Full-width modifier with padding arguments 12.5, 5, 12.5 and 0, then a fixed
                    // height of 31.
                    Modifier sizedModifier = Dp.height(RecordingComposables.paddingOfDefault(Dp.fillWidth(Dimens.empty, 1.0f), 12.5f, 5.0f, 12.5f, 0.0f, 8), 31.0f);
                    boolean invalidChain = $composer.changed(selectedBitrate);
                    Object next2 = $composer.rememberedValue();
                    // The semantics lambda is rebuilt only when selectedBitrate changed or when
                    // nothing is remembered yet.
                    if (invalidChain || next2 == ComposeDefaults.empty) {
                        next2 = new TextLambda(selectedBitrate, 26);
                        $composer.updateRememberedValue(next2);
                    }
                    Modifier modifier = Toggle.withTag(SemanticsModifiers.apply(sizedModifier, false, (Callback) next2), bitrateChipPrefix);
                    // The slider range runs from 0 to whatever Action.maxIndex returns for the
                    // list.
                    float maxValue = Action.maxIndex(onBitrateSelected);
                    FloatRange range = new FloatRange(0.0f, maxValue);
                    // The int passed after the range is the list size minus two; a five-item list
                    // gives 3.
                    int lastIndex = onBitrateSelected.size() - 2;
                    SliderStyles sliderStyles = SliderStyles.instance;
                    SliderViews.slider(sliderValue, onValueChange, modifier, false, range, lastIndex, null, SliderStyles.colors(VideoSettingsUi.accentColor, VideoSettingsUi.accentColor, VideoSettingsUi.errorColor, 0L, 0L, 0L, $composer, 1012), CornerShapes.of((float) 15.0d, (float) 15.0d), 2.5f, 0.0f, null, $composer, 905969664, 6, 2120);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 10, built by the RecordingState constructor, and for any kind value
            // not listed above.
            default: {
                RecordingState state = (RecordingState) first;
                CoroutineDispatcher scope = (CoroutineDispatcher) third;
                ScreenOptions errorMessage = (ScreenOptions) fourth;
                Modifier notifCount = (Modifier) second;
                Composer $composer = (Composer) obj;
                int updateChangedFlags = ((Integer) obj2).intValue();
                WatermarkScreens.SettingsScreen(state, scope, errorMessage, notifCount, $composer, FlagUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2: fourth is the content, and its invokeContent receives first, second and third in
     * that order.
     */
    public ComposableLambda(ActionOptions fourth, Object first, Object second, Object third, int flags) {
        this.kind = 2;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public ComposableLambda(Modifier second, ItemSource first, Callback third, ActionOptions fourth, int flags) {
        this.kind = 8;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    public ComposableLambda(Player first, ActionContext second, TenValues third, Alignment fourth, int flags) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    public ComposableLambda(OffsetProvider first, ActionOptions fourth, InputBlocker second, ActionOptions third, int flags) {
        this.kind = 1;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Kind 10 has no case of its own and is served by the default branch.
     */
    public ComposableLambda(RecordingState first, CoroutineDispatcher third, ScreenOptions fourth, Modifier second, int flags) {
        this.kind = 10;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.flags = flags;
    }

    public ComposableLambda(String third, String fourth, ValueProducer first, Modifier second, int flags) {
        this.kind = 7;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }
}
