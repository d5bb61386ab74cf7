/*
 * Builds the floating controls settings panel as composable functions. FloatingControlsContent
 * lays out a padded column on a tinted background holding the permission card, a hide toggle, an
 * auto-edge toggle and the style selector. It passes each child the change bits of the arguments
 * that child needs. Every composable here works the same way: it opens a restart group, works out
 * per-argument change bits, and either emits its nodes or skips to the group end. It then
 * registers a restart block that calls it again with the same arguments. Shared colors, the
 * rounded card shape and two small style helpers live in static fields and methods.
 */
package unnamed;

import com.garlerix.screen.record.R;

public abstract class FloatingControlsKt {
    public static final CornerShape defaultBorder;
    public static final long backgroundColor;
    public static final long titleColor;
    public static final long labelColor;
    public static final long descriptionColor;
    public static final long dimensions;
    public static final long derivative;

    // Bits of "dirty" record which arguments changed since the last composition.
    public static final void FloatingControlsContent(boolean floatingVisible, boolean autoEdge, FloatStyle floatStyle, ValueProducer onPermissionClick, Callback onHideChange, Callback onAutoEdgeChange, Callback onStyleChange, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1507020858);
        int dirty = changed | (composer.changedBoolean(floatingVisible) ? 4 : 2) | (composer.changedBoolean(autoEdge) ? 32 : 16)
                | (composer.changedInt(floatStyle.ordinal()) ? 256 : 128) | (composer.changedInstance(onPermissionClick) ? 2048 : 1024)
                | (composer.changedInstance(onHideChange) ? 16384 : 8192) | (composer.changedInstance(onAutoEdgeChange) ? 131072 : 65536)
                | (composer.changedInstance(onStyleChange) ? 1048576 : 524288) | (composer.changed(modifier) ? 8388608 : 4194304);
        // 4793490 is the sum of all eight "unchanged" values 2 + 16 + ... + 4194304, and the mask
        // adds bit 0. The body may be skipped only when bit 0 is clear and every slot reads
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
            Modifier columnModifier = RecordingComposables.padding(BackgroundKt.background(SizeKt.fillMaxWidth(modifier, 1.0f), backgroundColor, Shapes.rectangle), 12.0f, 12.0f, 12.0f, 24.0f);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, LogCache.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ContainerKt.materializeModifier(composer, columnModifier);
            EmptyContext factory = Keys.constructor;
            // A new layout node is created on first insertion and reused afterwards. In both cases
            // the measure policy, locals, key hash and modifier are then written onto it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.set(Keys.setMeasurePolicy, composer, columnPolicy);
            CommonUtils.set(Keys.setLocalMap, composer, localMap);
            CommonUtils.set(Keys.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
            CommonUtils.update(composer, Keys.updateHash);
            CommonUtils.set(Keys.setModifier, composer, materialized);
            // onPermissionClick sits in slot 3 (bits 10–12). Shifting right by 9 and masking with
            // 14 moves it to slot 0, so PermissionRow can reuse the known change state instead of
            // comparing again.
            PermissionRow(onPermissionClick, composer, (dirty >> 9) & 14);
            CommonUtils.spacer(composer, SizeKt.height(Dimens.INSTANCE, 12.0f));
            String hideTitle = Strings.stringResource(R.string.floating_controls_hide_title, composer);
            String hideDescription = Strings.stringResource(R.string.floating_controls_hide_description, composer);
            // 57344 covers slot 4, which holds onHideChange. The remembered callback is rebuilt
            // only when that slot reads "changed" (16384) or nothing has been remembered yet.
            int invalid = (dirty & 57344) == 16384 ? 1 : 0;
            Object hideCallback = composer.rememberedValue();
            if (invalid != 0 || hideCallback == ComposeDefaults.empty) {
                hideCallback = new CallbackAdapter(4, onHideChange);
                composer.updateRememberedValue(hideCallback);
            }
            // The hide switch shows the inverse of floatingVisible, so it is on while the control
            // is hidden. The defaults value 16 marks only the modifier as defaulted, so the
            // description is kept.
            ToggleItem(R.drawable.ic_float_hide, hideTitle, !floatingVisible, (Callback) hideCallback, null, Toggle.testTag(Dimens.INSTANCE, "floating_controls_hide_switch"), hideDescription, composer, 196608, 16);
            CommonUtils.spacer(composer, SizeKt.height(Dimens.INSTANCE, 12.0f));
            // The defaults value 80 also marks the description as defaulted, so this item shows
            // none. The autoEdge slot is shifted left by 3 into the checked slot, and the
            // onAutoEdgeChange slot is shifted right by 6 into the callback slot (7168 = bits
            // 10–12).
            ToggleItem(R.drawable.ic_auto_edge, Strings.stringResource(R.string.floating_controls_auto_edge_legacy_title, composer), autoEdge, onAutoEdgeChange, null, Toggle.testTag(Dimens.INSTANCE, "floating_controls_auto_edge_switch"), null, composer, (dirty << 3) & 896 | 196608 | ((dirty >> 6) & 7168), 80);
            CommonUtils.spacer(composer, SizeKt.height(Dimens.INSTANCE, 12.0f));
            // floatStyle moves from bits 7–9 to bits 1–3, and onStyleChange moves from bits 19–21
            // to bits 4–6 (112). This forwards both change states to StyleSelector.
            StyleSelector(floatStyle, onStyleChange, composer, ((dirty >> 6) & 14) | ((dirty >> 15) & 112));
            // Closes the column node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing can request a recomposition. Otherwise the block re-runs
        // this function with the original changed flags.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FloatingControlsContentRestart(floatingVisible, autoEdge, floatStyle, onPermissionClick, onHideChange, onAutoEdgeChange, onStyleChange, modifier, changed);
        }
    }

    public static final void FloatingControlsHeader(String title, String description, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-133145086);
        // 146 is 2 + 16 + 128, the "unchanged" values of the three slots. It is used in the skip
        // test below.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(description) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, LogCache.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ContainerKt.materializeModifier(composer, modifier);
            EmptyContext factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.set(Keys.setMeasurePolicy, composer, columnPolicy);
            CommonUtils.set(Keys.setLocalMap, composer, localMap);
            CommonUtils.set(Keys.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
            CommonUtils.update(composer, Keys.updateHash);
            CommonUtils.set(Keys.setModifier, composer, materialized);
            TextStyle titleStyle = createTextStyle(ImportContent.sp(13), null);
            // The title's slot is passed through as the text's first slot. 384 fills both bits of
            // the color slot, so the text treats the color as not needing a comparison.
            Texts.text(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, (dirty & 14) | 384, 0, 131066);
            // Different replace-group keys for the two branches let the composer tell them apart
            // when description switches between null and non-null.
            if (description == null) {
                composer.startReplaceGroup(-2033783937);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2033783936);
                Modifier descriptionModifier = RecordingComposables.paddingOfDefault(Dimens.INSTANCE, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                TextStyle descriptionStyle = createTextStyle(ImportContent.sp(11), null);
                // 432 = 48 + 384 marks the modifier and color slots of the text the same way.
                Texts.text(description, descriptionModifier, descriptionColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 432, 0, 131064);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaDispatcher(title, description, modifier, changed, 10);
        }
    }

    public static final void PermissionRow(ValueProducer onPermissionClick, Composer composer, int changed) {
        composer.startRestartGroup(261936695);
        int dirty;
        // When the caller already supplied a state in bits 1–2, the callback is not compared
        // again. When those bits are zero, changedInstance decides.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onPermissionClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single slot, (dirty & 3) == 2 means bit 0 is clear and the callback is unchanged,
        // which is the only case that allows skipping.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier rowModifier = Toggle.testTag(SizeKt.fillMaxWidth(Dimens.INSTANCE, 1.0f), "floating_controls_permission");
            CardPalette colors = currentTextStyle(composer);
            // dirty & 14 forwards the callback's change state to the card's first slot.
            ContainerKt.clickableCard(onPermissionClick, rowModifier, false, defaultBorder, colors, null, composer, (dirty & 14) | 100666416);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original changed value, not the computed dirty
            // bits.
            scope.block = new PermissionRowRestart(changed, 0, onPermissionClick);
        }
    }

    public static final void StyleSelector(FloatStyle floatStyle, Callback onStyleChange, Composer composer, int changed) {
        composer.startRestartGroup(-1116383818);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(floatStyle.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4–6 hold onStyleChange. It is compared only when the caller left that slot at zero.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onStyleChange) ? 32 : 16;
        }
        // 18 = 2 + 16 means both slots are unchanged. With bit 0 added, the mask is 19.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Modifier cardModifier = Toggle.testTag(SizeKt.fillMaxWidth(Dimens.INSTANCE, 1.0f), "floating_controls_style");
            CardPalette colors = currentTextStyle(composer);
            // The options content captures floatStyle and onStyleChange inside a keyed composable
            // lambda. That lambda is passed to the card as its content.
            ContainerKt.card(cardModifier, defaultBorder, colors, null, null, ComposeMutation.composableLambda(-1736253180, new StyleOptionsContent(8, floatStyle, onStyleChange), composer), composer, 196662, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StyleSelectorRestart(floatStyle, onStyleChange, changed, 7);
        }
    }

    public static final void SwitchRow(boolean checked, String label, ValueProducer onChange, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(706143168);
        // Unlike the other functions, the first three slots are always compared here, whatever the
        // caller put in changed.
        int dirty = (composer.changedBoolean(checked) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16) | (composer.changedInstance(onChange) ? 256 : 128);
        int modifierDefault = defaults & 8;
        Modifier currentModifier;
        // Bit 3 of defaults means the modifier was not supplied. Both bits of its slot (3072) are
        // then set so it never counts as changed, and Dimens.INSTANCE replaces it when the body
        // runs.
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 1170 is the sum of the four "unchanged" values 2, 16, 128 and 1024.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Dimens base = Dimens.INSTANCE;
            if (modifierDefault != 0) {
                currentModifier = base;
            }
            // The whole full-width row is toggleable with the checked state and onChange, and then
            // gets vertical padding of 6.
            Modifier rowModifier = RecordingComposables.paddingSymmetricDefault(DefaultStyle.toggleable(SizeKt.fillMaxWidth(currentModifier, 1.0f), checked, false, new SemanticRole(3), onChange, 10), 0.0f, 6.0f, 1);
            VerticalAlign centerVertically = LogCache.centerVertically;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ContentState localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ContainerKt.materializeModifier(composer, rowModifier);
            EmptyContext factory = Keys.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            CommonUtils.set(Keys.setMeasurePolicy, composer, rowPolicy);
            CommonUtils.set(Keys.setLocalMap, composer, localMap);
            CommonUtils.set(Keys.setCompositeKeyHash, composer, Integer.valueOf(hashCode));
            CommonUtils.update(composer, Keys.updateHash);
            CommonUtils.set(Keys.setModifier, composer, materialized);
            // Only the switch icon is composed under the provided zero DpUnit. The label text
            // below sits outside the provider.
            LocalsProvider.provide(InteractiveSize.local.provides(new DpUnit(0.0f)), ComposeMutation.composableLambda(576509156, new SwitchIconContent(1, checked), composer), composer, 56);
            Modifier labelModifier = RecordingComposables.paddingOfDefault(base, 10.0f, 0.0f, 0.0f, 0.0f, 14);
            TextStyle labelStyle = createTextStyle(ImportContent.sp(13), null);
            // The label moves from slot 1 (bits 4–6) to the text's slot 0 by shifting right by 3.
            Texts.text(label, labelModifier, labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, ((dirty >> 3) & 14) | 432, 0, 131064);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // currentModifier is the substituted base when the modifier was defaulted and the body
            // ran, so the restart passes the same value back.
            scope.block = new SwitchRowRestart(checked, label, onChange, currentModifier, changed, defaults);
        }
    }

    // The modifier argument is always treated as defaulted and replaced by the base modifier.
    public static final void ToggleItem(int iconRes, String title, boolean checked, Callback onCheckedChange, Modifier modifier, Modifier switchModifier, String description, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1976674154);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedBoolean(checked) ? 256 : 128;
        }
        // 24576 fills both bits of slot 4, the modifier slot, so the skip test never counts it as
        // changed and it is not compared.
        int dirtyAll = ((changed & 3072) == 0 ? dirty | (composer.changedInstance(onCheckedChange) ? 2048 : 1024) : dirty) | 24576;
        if ((changed & 196608) == 0) {
            dirtyAll |= composer.changed(switchModifier) ? 131072 : 65536;
        }
        // Bit 6 of defaults marks the description as omitted. Its slot is then filled with 1572864
        // (both bits), and the value is replaced by null once the body runs.
        int descriptionDefault = defaults & 64;
        String currentDescription;
        if (descriptionDefault != 0) {
            dirtyAll |= 1572864;
            currentDescription = description;
        } else if ((changed & 1572864) == 0) {
            currentDescription = description;
            dirtyAll |= composer.changed(description) ? 1048576 : 524288;
        } else {
            currentDescription = description;
        }
        Modifier currentModifier;
        // 599186 is the sum of the seven "unchanged" values 2 through 524288. With bit 0 added,
        // the mask is 599187.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 599187) != 599186)) {
            if (descriptionDefault != 0) {
                currentDescription = null;
            }
            Dimens base = Dimens.INSTANCE;
            Modifier cardModifier = SizeKt.fillMaxWidth(base, 1.0f);
            CardPalette colors = currentTextStyle(composer);
            // The card content captures every display value. Because currentDescription may
            // already be nulled at this point, the content sees null for a defaulted description.
            ActionOptions content = ComposeMutation.composableLambda(-1167742792, new ToggleItemContent(iconRes, title, currentDescription, checked, onCheckedChange, switchModifier), composer);
            ContainerKt.card(cardModifier, defaultBorder, colors, null, null, content, composer, 196656, 24);
            // After running, the restart block receives the base modifier. When skipped, it
            // receives whatever modifier the caller passed.
            currentModifier = base;
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleItemRestart(iconRes, title, checked, onCheckedChange, currentModifier, switchModifier, currentDescription, changed, defaults);
        }
    }

    public static final CardPalette currentTextStyle(Composer composer) {
        // Returns card colors built from Palette.surface. Every card in this file uses these
        // colors.
        return CardStyles.colors(Palette.surface, composer, 24582);
    }

    public static final TextStyle createTextStyle(long fontSize, Color2 weight) {
        // Only the font size and weight vary. Every other field is left at zero or default, apart
        // from a PlatformStyle built with false.
        return new TextStyle(0L, fontSize, weight, 0L, 0, 0L, new PlatformStyle(false), 16252921);
    }

    static {
        // All cards share a 10-unit rounded shape. The colors below are built from packed ARGB
        // longs, except titleColor, which reuses Palette.primaryText.
        defaultBorder = CornerShapes.rounded(10.0f);
        backgroundColor = ColorValues.fromArgb(4294309365L);
        int stableFlags = Palette.stable;
        titleColor = Palette.primaryText;
        labelColor = ColorValues.fromArgb(4280032031L);
        descriptionColor = ColorValues.fromArgb(4287664272L);
        dimensions = ColorValues.fromArgb(4278222043L);
        derivative = ColorValues.fromArgb(4282926414L);
    }
}
