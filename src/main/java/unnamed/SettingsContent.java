/*
 * Composable content that emits a column padded by 16, with 12 between its children. When
 * vaultState is present it shows the vault section with a remembered action built from the share,
 * delete and export states; otherwise it shows a text derived from the vault path. Below that, a
 * full-width row spaced by 8 holds a primary and a secondary button of equal weight, each bound to
 * a remembered callback. Each remembered object is rebuilt only when an input it is keyed on
 * changes, or when nothing is stored yet.
 */
package unnamed;

import android.content.Context;

public final class SettingsContent implements ComposeContentFunction {
    public final Callback $content;
    public final Callback $footer;
    public final Context $this_with;
    public final MutableState $vault;
    public final Callback $vaultName;
    public final String $vaultPath;
    public final ItemHolder $vaultState;
    public final MutableState $vaultToDelete;
    public final MutableState $vaultToExport;
    public final MutableState $vaultToShare;
    public final MutableState $vaultToShare$delegate;
    public final ActionHandler $this_settingsContent;

    public SettingsContent(ItemHolder vaultState, ActionHandler actionHandler, String vaultPath, Callback content, MutableState vaultToShare, MutableState vaultToDelete, MutableState vaultToExport, Context context, MutableState vault, Callback vaultName, Callback footer, MutableState vaultToShareDelegate) {
        this.$vaultState = vaultState;
        this.$this_settingsContent = actionHandler;
        this.$vaultPath = vaultPath;
        this.$content = content;
        this.$vaultToShare = vaultToShare;
        this.$vaultToDelete = vaultToDelete;
        this.$vaultToExport = vaultToExport;
        this.$this_with = context;
        this.$vault = vault;
        this.$vaultName = vaultName;
        this.$footer = footer;
        this.$vaultToShare$delegate = vaultToShareDelegate;
    }

    @Override // unnamed.ComposeContentFunction
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) flagsArg).intValue();
        // Execution depends on bit 0 and on whether the bits masked by 0x11 equal exactly 16. When
        // shouldExecute returns false, the body is skipped through skipToGroupEnd.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier padded = RecordingComposables.padding(modifier, 16.0f);
            ColumnPolicy columnPolicy = ColumnMeasure.measurePolicy(new SpacedArrangement(12.0f, true, new Logger2(6)), Alignments.columnAlignment, composer, 6);
            int compoundHash = Long.hashCode(composer.compoundKey);
            ContentState locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            EmptyContext emptyContext = Keys.factory;
            // Opens a layout node: it is created when the composer is inserting and reused
            // otherwise. Its measure policy, locals, hash and modifier are then set in that order,
            // and a matching endGroup(true) at the end closes it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Keys.setLocals;
            CommonUtils.updateComposerValue(setLocals, composer, locals);
            Integer hashValue = compoundHash;
            NodeSetter setHash = Keys.setHash;
            CommonUtils.updateComposerValue(setHash, composer, hashValue);
            Empty applyHash = Keys.applyHash;
            CommonUtils.registerSideEffect(composer, applyHash);
            NodeSetter setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materialized);
            EmptySentinel empty = ComposerConstants.EMPTY;
            ItemHolder itemHolder = this.$vaultState;
            String path = this.$vaultPath;
            if (itemHolder != null) {
                // Each branch has its own replace-group key, so switching between a present and an
                // absent vault replaces the group instead of reusing slots across branches.
                composer.startReplaceGroup(-1874068855);
                EntryState entry = (EntryState) this.$this_settingsContent.entries.get(path);
                MutableState vaultToShare = this.$vaultToShare;
                // Bitwise | rather than || makes every changed(...) call run on each pass,
                // whatever earlier calls returned.
                boolean changed = composer.changed(vaultToShare) | composer.changed(path);
                MutableState vaultToDelete = this.$vaultToDelete;
                boolean changed2 = changed | composer.changed(vaultToDelete) | composer.changedInstance(itemHolder);
                MutableState vaultToExport = this.$vaultToExport;
                boolean changed3 = changed2 | composer.changed(vaultToExport);
                Object remembered = composer.rememberedValue();
                // EMPTY marks a slot with no stored value, so the first pass always builds the
                // action.
                if (changed3 || remembered == empty) {
                    remembered = new SettingsAction(path, itemHolder, vaultToShare, vaultToDelete, vaultToExport);
                    composer.updateRememberedValue(remembered);
                }
                ValueProducer valueProducer = (ValueProducer) remembered;
                Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0f);
                VaultContent.show(itemHolder, entry, this.$content, valueProducer, fullWidth, composer, 24640, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1873403409);
                // The label is the path passed through afterLastSeparator on '/' and then through
                // withoutExtension. Each call is given its own input as the fallback.
                String name = StringUtils.afterLastSeparator(path, '/', path);
                Text.show(StringUtils.withoutExtension(name, name), null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((ScreenHost) composer.consume(Ambient.local)).bodyStyle, composer, 0, 24960, 110590);
                composer.endGroup(false);
            }
            Modifier fullWidth2 = SizeModifiers.fillMaxWidth(modifier, 1.0f);
            RowPolicy rowPolicy = RowMeasure.measurePolicy(new SpacedArrangement(8.0f, true, new Logger2(6)), Alignments.rowAlignment, composer, 6);
            int compoundHash2 = Long.hashCode(composer.compoundKey);
            ContentState locals2 = composer.currentLocals();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, fullWidth2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, rowPolicy);
            CommonUtils.updateComposerValue(setLocals, composer, locals2);
            // Does the hash set and applyHash registration that the column node did in two
            // separate steps.
            TextHelpers.applyCompoundHash(compoundHash2, composer, setHash, composer, applyHash);
            CommonUtils.updateComposerValue(setModifier, composer, materialized2);
            Context context = this.$this_with;
            boolean changed4 = composer.changedInstance(context);
            MutableState vault = this.$vault;
            boolean changed5 = changed4 | composer.changed(vault);
            Callback vaultName = this.$vaultName;
            boolean changed6 = changed5 | composer.changed(vaultName) | composer.changed(path);
            Object remembered2 = composer.rememberedValue();
            if (changed6 || remembered2 == empty) {
                // Same SettingsAction type as the vault section, but built from context, vault
                // name, vault state and the share delegate, and keyed on context, vault, vaultName
                // and path.
                remembered2 = new SettingsAction(path, context, vaultName, vault, this.$vaultToShare$delegate);
                composer.updateRememberedValue(remembered2);
            }
            ValueProducer valueProducer2 = (ValueProducer) remembered2;
            // With the constant weight 1.0 this check always passes, and the clamp to
            // Float.MAX_VALUE leaves the value unchanged, so both buttons get weight 1.0.
            if (!(1.0f > 0.0)) {
                Preconditions.failArgument("invalid weight; must be greater than zero");
            }
            Buttons.primaryButton(valueProducer2, new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, null, null, null, null, null, CoroutineConstants.primaryLabel, composer, 805306368, 508);
            Callback footer = this.$footer;
            boolean changed7 = composer.changed(footer) | composer.changed(path);
            Object remembered3 = composer.rememberedValue();
            if (changed7 || remembered3 == empty) {
                // Remembered click callback for the secondary button, rebuilt when footer or path
                // changes.
                remembered3 = new PathCallback(1, footer, path);
                composer.updateRememberedValue(remembered3);
            }
            ValueProducer valueProducer3 = (ValueProducer) remembered3;
            if (!(1.0f > 0.0)) {
                Preconditions.failArgument("invalid weight; must be greater than zero");
            }
            Buttons.secondaryButton(valueProducer3, new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, null, null, null, null, CoroutineConstants.secondaryLabel, composer, 805306368, 508);
            // Closes the row node, then the column node, in the reverse of the order they were
            // opened.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
