/*
 * Composes the settings screen and its top bar. renderSettingsList hands the data and actions to a
 * scaffold, with two remembered lambdas as the top bar and the content. renderSettingsTopBar lays
 * out a status-bar-padded column holding a 53-tall box with a back button, a title and a bottom
 * divider. Each function opens a restart group and, when the composer returns a scope, stores a
 * lambda that calls the function again with the original flag argument.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.WeakHashMap;

public abstract class SettingsComposables {
    /**
     * The three colors are built once from fixed ARGB values. colorPrimary is the scaffold and bar
     * background, colorSurface tints the back icon and title, and colorDivider colors the divider
     * line.
     */
    public static final long colorPrimary = BundleDecoder.color(4294309365L);
    public static final long colorSurface = BundleDecoder.color(4280032031L);
    public static final long colorDivider = BundleDecoder.color(4293717228L);

    public static final void renderSettingsList(final SettingsScreenState data, final SettingsActions actions, final Modifier modifier, Composer composer, final int whatever) {
        int changed = whatever;
        composer.startRestartGroup(636040047);
        if ((changed & 6) == 0) {
            // Bit 8 of the incoming flags chooses between comparing data with changed and with
            // changedInstance. The result sets bit 4 (changed) or bit 2 (unchanged).
            changed |= ((changed & 8) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 4 : 2;
        }
        // actions and modifier get their own two-bit fields: bits 16 and 32 for actions, bits 128
        // and 256 for modifier.
        if ((changed & 48) == 0) {
            changed |= composer.changed(actions) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed |= composer.changed(modifier) ? 256 : 128;
        }
        // The mask 147 keeps the force bit and the three "unchanged" bits. Only the value 146 (all
        // three unchanged, force clear) allows the body to be skipped.
        if (!composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            composer.skipToGroupEnd();
        } else {
            SettingsSnapshot settings = data.settings;
            Modifier filledModifier = modifier.then(Dp.fillMaxSize);
            // The integer keys identify each remembered lambda. The top bar is built from the
            // actions, and the content is built from the settings snapshot together with the
            // actions.
            ActionOptions topBar = ComposableLambdas.rememberLambda(-127627477, new LambdaDispatcher(11, actions), composer);
            ActionOptions content = ComposableLambdas.rememberLambda(-1062196288, new ComposeLambda(1, settings, actions), composer);
            FlagUtils.scaffold(filledModifier, topBar, null, null, null, 0, colorPrimary, 0L, null, content, composer, 806879280, 444);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda is given the original whatever value, not the flags accumulated
            // above.
            scope.block = new RestartGroupLambda(data, actions, modifier, whatever, 9);
        }
    }

    public static final void renderSettingsTopBar(final ValueProducer exit, Composer composer, final int index) {
        composer.startRestartGroup(1325561386);
        // Unlike renderSettingsList, this function always asks the composer whether exit changed,
        // even when the caller already supplied change bits.
        int changed = index | (composer.changedInstance(exit) ? 4 : 2);
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {
            Dimens base = Dimens.INSTANCE;
            Modifier background = Backgrounds.background(Dp.fillMaxWidth(base, 1.0f), colorPrimary, ListUtils.RECTANGLE);
            WeakHashMap insetsByView = InsetsHolder.viewMap;
            // The full-width bar takes colorPrimary as its background on a rectangle shape and is
            // then padded by the status-bar insets.
            Modifier insetPadded = Layouts.windowInsetsPadding(background, SystemInsets.of(composer).statusBars);
            ColumnPolicy columnPolicy = Columns.columnMeasurePolicy(Layouts.TOP, ConfigKind.START, composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            ContentState locals = composer.currentLocals();
            Modifier materialized = CloseableKt.materialize(composer, insetPadded);
            Themes.COMPANION.getClass();
            EmptyContext emptyContext = Keys.CONSTRUCTOR;
            // The outer column node is opened here. The bar box and the back button below are
            // opened the same way, and the three end(true) calls close them in reverse order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.SET_MEASURE_POLICY;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Keys.SET_LOCALS;
            Updaters.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = Keys.SET_HASH;
            Updaters.set(setHash, composer, hashValue);
            Empty init = Keys.INIT;
            Updaters.init(composer, init);
            NodeSetter setModifier = Keys.SET_MODIFIER;
            Updaters.set(setModifier, composer, materialized);
            Modifier barModifier = Dp.height(Dp.fillMaxWidth(base, 1.0f), 53.0f);
            Scope barPolicy = Remember.boxMeasurePolicy(ConfigKind.TOP_START, false);
            int barHash = Long.hashCode(composer.compoundKeyHash);
            ContentState barLocals = composer.currentLocals();
            Modifier barMaterialized = CloseableKt.materialize(composer, barModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, barPolicy);
            Updaters.set(setLocals, composer, barLocals);
            TextHelpers.applyHash(barHash, composer, setHash, composer, init);
            Updaters.set(setModifier, composer, barMaterialized);
            BoxAlignment centerStart = ConfigKind.CENTER_START;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The back button is aligned center-start inside the bar, sits 4 from the start edge,
            // is 48 square and calls exit when clicked. The back string serves as its click label.
            Modifier backButton = Clickables.clickable(Dp.size(RecordingComposables.padding(boxScope.align(base, centerStart), 4.0f, 0.0f, 0.0f, 0.0f, 14), 48.0f), false, Strings.stringResource(R.string.back, composer), null, exit, 13);
            Scope buttonPolicy = Remember.boxMeasurePolicy(ConfigKind.CENTER, false);
            int buttonHash = Long.hashCode(composer.compoundKeyHash);
            ContentState buttonLocals = composer.currentLocals();
            Modifier buttonMaterialized = CloseableKt.materialize(composer, backButton);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, buttonPolicy);
            Updaters.set(setLocals, composer, buttonLocals);
            TextHelpers.applyHash(buttonHash, composer, setHash, composer, init);
            Updaters.set(setModifier, composer, buttonMaterialized);
            ImageRequest2 backIcon = Assertions.painterResource(R.drawable.ic_material_arrow_back, 0, composer);
            Modifier iconSize = Dp.size(base, 24.0f);
            long tint = colorSurface;
            // The 24-size back icon is drawn with the surface color.
            ThemedTextKt.ThemedTextImpl(backIcon, null, iconSize, tint, composer, 3512, 0);
            composer.end(true);
            // The title shares the back button's center-start alignment and starts 66 in, which
            // keeps it clear of the button's 4 offset and 48 width. It is 18 sp, bold and in the
            // same tint as the icon.
            Text.text(Strings.stringResource(R.string.settings_customize_floating, composer), RecordingComposables.padding(boxScope.align(base, centerStart), 66.0f, 0.0f, 10.0f, 0.0f, 10), tint,
                    ImportContent.sp(18), Color2.BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597824, 24960, 241576);
            // A divider of thickness 1 runs along the bar's bottom center.
            Clickables.divider(boxScope.align(base, ConfigKind.BOTTOM_CENTER), 1.0f, colorDivider, composer, 432, 0);
            composer.end(true);
            composer.end(true);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original index flags and exit, along with the tag 23.
            scope.block = new FlagsRestartLambda(index, 23, exit);
        }
    }
}
