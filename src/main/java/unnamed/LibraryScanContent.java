/*
 * Composes a library scan screen for one of three scan states. Loading shows a spinner in a
 * full-size box. Failure shows a centred column with a message and a retry button. Loaded items
 * show either an empty-state view or a lazy list followed by a surface. Each branch opens its own
 * replaceable group keyed by a fixed int, so content is swapped when the state changes. Any other
 * state type closes its group and fails.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.ArrayList;

public final class LibraryScanContent implements ComposeContentFunction {
    public final ScanResult uiState;
    public final ArrayList items;
    public final ValueProducer onRetry;
    public final ObservableState selectionState;
    public final boolean enabled;
    public final ActionHandler sortMode;
    public final Callback onItemClick;
    public final long seed;

    public LibraryScanContent(ScanResult uiState, ArrayList items, ValueProducer onRetry, ObservableState selectionState, boolean enabled, ActionHandler sortMode, Callback onItemClick, long seed) {
        this.uiState = uiState;
        this.items = items;
        this.onRetry = onRetry;
        this.selectionState = selectionState;
        this.enabled = enabled;
        this.sortMode = sortMode;
        this.onItemClick = onItemClick;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier modifier = (UiModifier) obj;
        UiComposer composer = (UiComposer) obj2;
        int changedFlags = (Integer) obj3;
        // When the caller left bits 1 and 2 (mask 6) unset, the modifier's change state is
        // resolved here: 4 if it changed, 2 if not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(modifier) ? 4 : 2;
        }
        // (changedFlags & 19) != 18 is false only when bits 4 and 1 are set and bit 0 is clear.
        // Example: 16|2 gives 18 and false; 16|4, set when the modifier changed, gives 16 and
        // true.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 19) != 18)) {
            ScanResult scanResult = this.uiState;
            // Loading and failed are compared by equality with their singletons; loaded items are
            // recognised by type below.
            if (Equality.areEqual(scanResult, ScanLoading.INSTANCE)) {
                composer.startReplaceGroup(-246720630);
                UiModifier fillModifier = modifier.then(SizeModifiers.FILL_MAX_SIZE);
                BoxMeasurePolicy measurePolicy = BoxPolicies.measurePolicy(LayoutDefaults.TOP_START, false);
                int compositionHash = Long.hashCode(composer.compositionKey);
                ContentState currentLocals = composer.currentCompositionLocals();
                UiModifier materialized = ComposableHelpers.materialize(composer, fillModifier);
                Themes.INSTANCE.getClass();
                EmptyContext nodeFactory = Keys.CTOR;
                // A node is created while inserting and reused otherwise; the setters below run
                // either way.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                CommonUtils.updateComposerValue(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
                CommonUtils.updateComposerValue(Keys.SET_DENSITY, composer, currentLocals);
                CommonUtils.updateComposerValue(Keys.SET_LAYOUT_DIRECTION, composer, Integer.valueOf(compositionHash));
                CommonUtils.registerSideEffect(composer, Keys.SET_VIEW_CONFIG);
                CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialized);
                Progress.spinner(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                // end(true) closes the box node, and end(false) closes the replace group opened
                // for this branch.
                composer.end(true);
                composer.end(false);
            } else if (Equality.areEqual(scanResult, ScanFailed.INSTANCE)) {
                composer.startReplaceGroup(941837391);
                UiModifier paddedModifier = RecordingComposables.paddingAll(modifier.then(SizeModifiers.FILL_MAX_SIZE), 24.0f);
                HorizontalAlignment horizontalAlignment = LayoutDefaults.CENTER;
                ColumnMeasurePolicy measurePolicy = BoxHelper.box(Layouts.CENTER_POLICY, horizontalAlignment, composer, 54);
                int compositionHash = Long.hashCode(composer.compositionKey);
                ContentState currentLocals = composer.currentCompositionLocals();
                UiModifier materialized = ComposableHelpers.materialize(composer, paddedModifier);
                Themes.INSTANCE.getClass();
                EmptyContext nodeFactory = Keys.CTOR;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                CommonUtils.updateComposerValue(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
                CommonUtils.updateComposerValue(Keys.SET_DENSITY, composer, currentLocals);
                CommonUtils.updateComposerValue(Keys.SET_LAYOUT_DIRECTION, composer, Integer.valueOf(compositionHash));
                CommonUtils.registerSideEffect(composer, Keys.SET_VIEW_CONFIG);
                CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialized);
                // The text colour is read from the theme values consumed from the current
                // composition.
                Text.show(Strings.stringResource(R.string.library_scan_failed_simple, composer), null, ((ThemeValues) composer.consume(ThemeLocals.CURRENT)).textColor, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                UiModifier buttonModifier = RecordingComposables.paddingOfDefault(EmptyUiModifier.INSTANCE, 0.0f, 16.0f, 0.0f, 0.0f, 13);
                ComposableContent buttonContent = ComposableHelpers.BUTTON_CONTENT;
                // The retry button runs onRetry and gets a 16 padding from paddingOfDefault.
                Layouts.button(this.onRetry, buttonModifier, false, null, null, null, null, null, buttonContent, composer, 805306416, 508);
                composer.end(true);
                composer.end(false);
            } else {
                // Any state other than loading, failed or items ends an empty group and then
                // fails, returning null instead of the unit value.
                if (!(scanResult instanceof ScanItems)) {
                    composer.startReplaceGroup(-246719274);
                    composer.end(false);
                    Unreachable.fail();
                    return null;
                }
                composer.startReplaceGroup(-246688687);
                ArrayList items = this.items;
                // An empty items list shows the empty-state view with 24 padding instead of a
                // list.
                if (items.isEmpty()) {
                    composer.startReplaceGroup(942533806);
                    EmptyStates.showEmpty(RecordingComposables.paddingAll(modifier.then(SizeModifiers.FILL_MAX_SIZE), 24.0f), composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(942808249);
                    UiModifier fillModifier = modifier.then(SizeModifiers.FILL_MAX_SIZE);
                    ColumnMeasurePolicy measurePolicy = BoxHelper.box(Layouts.COLUMN_POLICY, LayoutDefaults.CENTER_END, composer, 0);
                    int compositionHash = Long.hashCode(composer.compositionKey);
                    ContentState currentLocals = composer.currentCompositionLocals();
                    UiModifier materialized = ComposableHelpers.materialize(composer, fillModifier);
                    Themes.INSTANCE.getClass();
                    EmptyContext nodeFactory = Keys.CTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.SET_MEASURE_POLICY, composer, measurePolicy);
                    CommonUtils.updateComposerValue(Keys.SET_DENSITY, composer, currentLocals);
                    CommonUtils.updateComposerValue(Keys.SET_LAYOUT_DIRECTION, composer, Integer.valueOf(compositionHash));
                    CommonUtils.registerSideEffect(composer, Keys.SET_VIEW_CONFIG);
                    CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, materialized);
                    // The list gets weight 1, content padding of 16 on all four sides, and a
                    // spaced arrangement of 4.
                    WeightSpec weight = new WeightSpec(1.0f, true);
                    ContentPadding contentPadding = new ContentPadding(16.0f, 16.0f, 16.0f, 16.0f);
                    SpacedArrangement arrangement = new SpacedArrangement(4.0f, true, new ErrorReporter(6));
                    // changedInstance is used for the list and the sort handler and changed for
                    // the rest; any change rebuilds the item content.
                    boolean changed = composer.changedInstance(items);
                    ObservableState selection = this.selectionState;
                    changed |= composer.changed(selection);
                    boolean enabled = this.enabled;
                    changed |= composer.changed(enabled);
                    ActionHandler actionHandler = this.sortMode;
                    changed |= composer.changedInstance(actionHandler);
                    Callback clickCallback = this.onItemClick;
                    changed |= composer.changed(clickCallback);
                    Object itemContent = composer.rememberedValue();
                    // The item content is rebuilt on a change or when the slot still holds the
                    // EMPTY sentinel, and is then stored for later compositions.
                    if (changed || itemContent == ComposeDefaults.EMPTY) {
                        itemContent = new ActionFunction(items, enabled, actionHandler, selection, clickCallback);
                        composer.updateRememberedValue(itemContent);
                    }
                    ListLayouts.lazyColumn(weight, null, contentPadding, arrangement, null, null, false, null, (Callback) itemContent, composer, 24960, 490);
                    // The surface uses the theme's surface colour and wraps a composable lambda
                    // built from the seed and the selection state.
                    Surfaces.surface(null, null, ((ThemeValues) composer.consume(ThemeLocals.CURRENT)).surfaceColor, 0L, 0.0f, 0.0f, null,
                            ComposableLambdas.composableLambda(585854104, new ComposeLambdaHolder(this.seed, selection, 3), composer), composer, 12582912, 123);
                    composer.end(true);
                    composer.end(false);
                }
                // Closes the items-branch group opened with -246688687, after the inner empty or
                // list group has ended.
                composer.end(false);
            }
        } else {
            // A skipped group keeps what it emitted on the previous composition.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
