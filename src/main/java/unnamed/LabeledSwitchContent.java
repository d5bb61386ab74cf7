/*
 * Composable row body that draws a settings line: an icon loaded from a resource id, a
 * title/subtitle header and a toggle chip. invoke uses the flag bits to decide whether to run or
 * skip. When it runs, it opens a reusable layout node, writes policy, locals, hash and modifier
 * into it, emits the three children and closes the node. The click callback built from the title
 * is remembered across recompositions.
 */
package unnamed;

public final class LabeledSwitchContent implements ComposeContentFunction {
    public final int titleResId;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Callback onClick;
    public final UiModifier modifier;

    public LabeledSwitchContent(
        int titleResId,
        String title,
        String subtitle,
        boolean enabled,
        Callback onClick,
        UiModifier modifier
    ) {
        this.titleResId = titleResId;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    public final Object invoke(Object scopeObj, Object composerObj, Object flagObj) {
        ComposeModifiers scope = (ComposeModifiers) scopeObj;
        UiComposer composer = (UiComposer) composerObj;
        int flags = ((Integer) flagObj).intValue();
        // getClass throws a NullPointerException at once if the scope argument is null.
        scope.getClass();

        // This is false only when bit 0x10 is set and bit 0x01 is clear. For example, flags 0x10
        // gives 16 (false), 0x11 gives 17 (true) and 0 gives 0 (true).
        boolean forceRecompose = (flags & 0x11) != 16;
        if (composer.shouldExecute(flags & 1, forceRecompose)) {
            Dimens dimens = Dimens.INSTANCE;
            UiModifier paddedModifier = RecordingComposables.paddingSymmetric(SizeModifiers.fillWidth(dimens, 1.0F), 15.0F, 12.0F);

            VerticalAlignment alignment = ConfigKind.CENTER;
            RowPolicy layoutPolicy = RowPolicies.rowPolicy(Spacing.START, alignment, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            ContentState contentState = composer.currentLocals();
            UiModifier composedModifier = CloseableKt.materialize(composer, paddedModifier);

            Themes.defaults.getClass();
            EmptyContext factory = Keys.NODE_FACTORY;
            composer.startReusableNode();

            // A new node is created only while the composer is inserting. Otherwise the node
            // already in this slot is reused, and the updates below change it in place.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Policy, locals, hash and modifier are written between startReusableNode and endNode,
            // so they apply to this row's node and not to any child.
            CommonUtils.updateComposerValue(Keys.SET_POLICY, composer, layoutPolicy);
            CommonUtils.updateComposerValue(Keys.SET_LOCALS, composer, contentState);
            CommonUtils.updateComposerValue(Keys.SET_HASH, composer, Integer.valueOf(hash));
            CommonUtils.registerSideEffect(composer, Keys.APPLY_HASH);
            CommonUtils.updateComposerValue(Keys.SET_MODIFIER, composer, composedModifier);

            UiModifier iconModifier = SizeModifiers.sized(dimens, 21.0F);
            VendorSettingsHelper.SettingsCard(ComposeState.loadResource(this.titleResId, 0, composer), null, iconModifier, null, null, 0.0F, composer, 0x1B8, 120);

            UiModifier headerModifier = RecordingComposables.paddingOfDefault(new ScaleElement(1.0F, true), 14.0F, 0.0F, 10.0F, 0.0F, 10);
            String titleForToggle = this.title;
            String subtitleForToggle = this.subtitle;
            FloatingControlsKt.FloatingControlsHeader(titleForToggle, subtitleForToggle, headerModifier, composer, 0);

            // The cached callback is rebuilt only when the title changed or the remembered slot is
            // still empty. With the same title, the clickable modifier keeps the same callback
            // object.
            boolean titleChanged = composer.changed(titleForToggle);
            Object existing = composer.rememberedValue();
            if (titleChanged || existing == ComposerEmpties.EMPTY) {
                existing = new StringAction(titleForToggle, 7);
                composer.updateRememberedValue(existing);
            }
            Callback onClickCallback = (Callback) existing;
            UiModifier interactionAdded = Clickables.clickable(this.modifier, false, onClickCallback);
            // The chip receives the enabled flag and the caller's onClick directly. The modifier
            // around it carries the remembered title callback.
            RecordingComposables.ToggleChip(this.enabled, this.onClick, interactionAdded, false, 0.0F, composer, 0, 24);

            composer.endNode(true);
        } else {
            // Skipping leaves the children emitted by an earlier run in place.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
