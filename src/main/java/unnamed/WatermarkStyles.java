/*
 * Composable toggle made of a fixed-size track box that contains an aligned thumb box.
 * WatermarkBox resolves default colors from the current color scheme and caches them on the scheme
 * after the first build. It then remembers an interaction state, adds toggle handling only when a
 * callback is given, sizes the result, and passes the drawing to WatermarkLayout with remapped
 * change flags. WatermarkLayout picks track, border and thumb colors from the enabled and checked
 * states and emits two nested layout nodes. Both functions register restart blocks that re-invoke
 * them with the same arguments.
 */
package unnamed;

public abstract class WatermarkStyles {
    public static final float minHandleSize = FloatUtils.minHandleSize;
    public static final float maxHandleSize = FloatUtils.maxHandleSize;
    public static final float trackHeight = FloatUtils.trackHeight;
    public static final float handleSize = FloatUtils.handleSize;
    /**
     * Half the gap between the full handle size and the minimum handle size, which is the offset
     * that centres the smaller handle inside the larger one; sizes 28 and 16 would give 6.
     */
    public static final float handleInset = (WatermarkStyles.handleSize - WatermarkStyles.minHandleSize) / 2.0F;
    public static final DelaySpec zeroInsets = new DelaySpec(0);

    public static final void WatermarkBox(boolean checked, Callback dest, Modifier content, boolean enabled, ToggleColors colors, Composer stack, int changed) {
        stack.startRestartGroup(-263339167);
        // Each argument gets a three-bit slot starting at bit 1, holding the higher constant when
        // the composer reports a change and the lower one when it does not. Some slots get fixed
        // patterns (0xc00 and 0x190000) instead of a comparison.
        int dirty = changed | (stack.changed(checked) ? 4 : 2) | (stack.changedInstance(dest) ? 32 : 16) | (stack.changed(content) ? 256 : 128) | 0xc00
                | (stack.changed(enabled) ? 16384 : 8192) | 0x190000;
        ToggleColors resolvedColors;
        // The mask keeps bit 0 and the lowest bit of each slot. The result equals 0x92492 (599186)
        // only when bit 0 is clear and all seven slots have that bit set, meaning nothing differs,
        // and only then may the body be skipped.
        if (stack.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            stack.startDefaults();
            int flags;
            // If bit 0 of changed is set and the defaults are still valid, the caller's colors are
            // kept and the default-argument group is skipped. Otherwise the colors come from the
            // scheme.
            if ((changed & 1) != 0 && !stack.getDefaultsInvalid()) {
                stack.skipToGroupEnd();
                // Both branches clear the 0x70000 slot bits, so that slot passes no change state
                // on in flags.
                flags = dirty & ~0x70000;
                resolvedColors = colors;
            } else {
                ColorScheme scheme = (ColorScheme) stack.consume(ColorSchemes.localColorScheme);
                resolvedColors = scheme.cachedToggleColors;
                long surface = scheme.surfaceColor;
                if (resolvedColors == null) {
                    // default colors are built once per scheme; disabled ones are blended over the surface
                    long checkedThumb = ColorSchemes.fromToken(scheme, FloatUtils.checkedThumbColor);
                    long checkedTrack = ColorSchemes.fromToken(scheme, FloatUtils.checkedTrackColor);
                    long transparent = Colors.transparent;
                    long checkedIcon = ColorSchemes.fromToken(scheme, FloatUtils.checkedIconColor);
                    long uncheckedThumb = ColorSchemes.fromToken(scheme, FloatUtils.uncheckedThumbColor);
                    long uncheckedTrack = ColorSchemes.fromToken(scheme, FloatUtils.uncheckedTrackColor);
                    long uncheckedBorder = ColorSchemes.fromToken(scheme, FloatUtils.uncheckedBorderColor);
                    long uncheckedIcon = ColorSchemes.fromToken(scheme, FloatUtils.uncheckedIconColor);
                    long disabledCheckedThumbBase = ColorSchemes.fromToken(scheme, FloatUtils.disabledCheckedThumbColor);
                    // Each disabled color applies its own alpha to the token color and composites
                    // the result over the scheme's surface. The disabled track and both disabled
                    // border-style colors share disabledTrackAlpha.
                    long disabledCheckedThumb = BundleDecoder.compositeOver(Colors.withAlpha(FloatUtils.disabledCheckedThumbAlpha, disabledCheckedThumbBase), surface);
                    long disabledCheckedTrackBase = ColorSchemes.fromToken(scheme, FloatUtils.disabledCheckedTrackColor);
                    float disabledTrackAlpha = FloatUtils.disabledTrackAlpha;
                    long disabledCheckedTrack = BundleDecoder.compositeOver(Colors.withAlpha(disabledTrackAlpha, disabledCheckedTrackBase), surface);
                    long disabledCheckedIconBase = ColorSchemes.fromToken(scheme, FloatUtils.disabledCheckedIconColor);
                    long disabledCheckedIcon = BundleDecoder.compositeOver(Colors.withAlpha(FloatUtils.disabledCheckedIconAlpha, disabledCheckedIconBase), surface);
                    long disabledUncheckedThumbBase = ColorSchemes.fromToken(scheme, FloatUtils.disabledUncheckedThumbColor);
                    long disabledUncheckedThumb = BundleDecoder.compositeOver(Colors.withAlpha(FloatUtils.disabledUncheckedThumbAlpha, disabledUncheckedThumbBase), surface);
                    long disabledUncheckedTrack = BundleDecoder.compositeOver(Colors.withAlpha(disabledTrackAlpha, ColorSchemes.fromToken(scheme, FloatUtils.disabledUncheckedTrackColor)), surface);
                    long disabledUncheckedBorder = BundleDecoder.compositeOver(Colors.withAlpha(disabledTrackAlpha, ColorSchemes.fromToken(scheme, FloatUtils.disabledUncheckedBorderColor)), surface);
                    long disabledUncheckedIconBase = ColorSchemes.fromToken(scheme, FloatUtils.disabledUncheckedIconColor);
                    long disabledUncheckedIcon = BundleDecoder.compositeOver(Colors.withAlpha(FloatUtils.disabledUncheckedIconAlpha, disabledUncheckedIconBase), surface);
                    // The result is stored on the scheme, so later calls with the same scheme skip
                    // every token lookup and compositing step.
                    resolvedColors = scheme.cachedToggleColors = new ToggleColors(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack,
                            uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb,
                            disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon);
                }
                flags = dirty & ~0x70000;
            }
            stack.endDefaults();
            stack.startReplaceGroup(1768604058);
            Object remembered = stack.rememberedValue();
            // Reuses the remembered interaction state, or creates one when the slot holds the
            // empty sentinel. That same state object drives the toggleable modifier, the thumb
            // motion and the indication.
            MutableInteractionState interactionState = (MutableInteractionState) (remembered == ComposeDefaults.empty ? MessageBuilder.createRemembered(stack) : remembered);
            stack.end(false);
            Modifier toggleModifier;
            // Without a callback the toggle gets the empty modifier, so no toggleable handling or
            // role is added.
            if (dest != null) {
                RegistryEntry entry = ProviderRegistry.defaultEntry;
                toggleModifier = ModifierHelpers.toggleable(checked, interactionState, enabled, new SemanticRole(2), dest);
            } else {
                toggleModifier = Dimens.empty;
            }
            // The content is centred within wrap-content bounds and then pinned to exactly
            // trackHeight wide and handleSize tall, because the minimum and maximum are equal in
            // both directions.
            Modifier wrapped = SizeModifiers.wrapContentSize(content.then(toggleModifier), Alignments.center, 2);
            float width = WatermarkStyles.trackHeight;
            float height = WatermarkStyles.handleSize;
            // Remaps flags to WatermarkLayout's slots. Bits 13-15 (enabled) shift down by 6 to
            // bits 7-9, and bits 1-3 (checked) shift up by 3 to bits 4-6. 0x6000 fills the slot of
            // the null argument so it is never compared, and the modifier slot stays zero, so
            // WatermarkLayout compares the modifier itself. For example, checked "same" (2)
            // becomes 0x10, and enabled "different" (16384) becomes 0x100.
            WatermarkLayout(wrapped.then(new SizeConstraintElement(width, height, width, height, false)), checked, enabled, resolvedColors, interactionState,
                    ShapeTokens.resolve(FloatUtils.handleShape, stack), stack, flags >> 6 & 0x380 | flags << 3 & 0x70 | 0x6000);
        } else {
            stack.skipToGroupEnd();
            resolvedColors = colors;
        }
        RestartScope scope = stack.endRestartGroup();
        if (scope != null) {
            // The restart block captures resolvedColors, so a restart reuses the colors chosen in
            // this pass together with the original changed flags.
            scope.block = new ComposableInvoker(checked, dest, content, enabled, resolvedColors, changed);
        }
    }

    public static final void WatermarkLayout(Modifier modifier, boolean checked, boolean enabled, ToggleColors colors, InteractionState dest, ShapeValue shape, Composer stack,
            int changed) {
        stack.startRestartGroup(-670917213);
        int dirty;
        // A slot is compared only when the caller left it zero; a nonzero slot from the caller is
        // used as given.
        if ((changed & 6) == 0) {
            dirty = (stack.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= stack.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= stack.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= stack.changed(colors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= stack.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= stack.changed(dest) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= stack.changed(shape) ? 1048576 : 524288;
        }
        if (stack.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Track, thumb and border colors each come from one of four entries, chosen first by
            // enabled and then by checked.
            long trackColor = enabled ? checked ? colors.checkedTrackColor : colors.uncheckedTrackColor
                    : checked ? colors.disabledCheckedTrackColor : colors.disabledUncheckedTrackColor;
            long thumbColor;
            if (enabled) {
                if (checked) {
                    thumbColor = colors.checkedThumbColor;
                } else {
                    thumbColor = colors.uncheckedThumbColor;
                }
            } else if (checked) {
                thumbColor = colors.disabledCheckedThumbColor;
            } else {
                thumbColor = colors.disabledUncheckedThumbColor;
            }
            ShapeValue trackShape = ShapeTokens.resolve(FloatUtils.trackShape, stack);
            float outlineWidth = FloatUtils.trackOutlineWidth;
            long borderColor;
            if (enabled) {
                borderColor = checked ? colors.checkedBorderColor : colors.uncheckedBorderColor;
            } else {
                borderColor = checked ? colors.disabledCheckedBorderColor : colors.disabledUncheckedBorderColor;
            }
            // The border is applied to the incoming modifier first and the background is applied
            // on top of that, both using the resolved track shape.
            Modifier trackModifier = ModifierHelpers.background(BorderModifiers.border(modifier, outlineWidth, borderColor, trackShape), trackColor, trackShape);
            LayoutPolicy trackPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int trackKeyHash = CompositionKeys.currentKeyHash(stack);
            LocalValues trackLocals = stack.getCurrentCompositionLocalMap();
            Modifier trackMaterialized = ModifierMaterializer.materialize(stack, trackModifier);
            Themes.defaults.getClass();
            NodeFactory factory = Keys.nodeFactory;
            // Track node: it is created while the composer is inserting and reused otherwise. Its
            // measure policy, local values, key hash and modifier are then set.
            stack.startReusableNode();
            if (stack.inserting) {
                stack.createNode(factory);
            } else {
                stack.useNode();
            }
            NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, stack, trackPolicy);
            NodeSetter setLocalMap = Keys.setLocalMap;
            NodeUpdater.set(setLocalMap, stack, trackLocals);
            NodeSetter setKeyHash = Keys.setKeyHash;
            // The key hash is written only on insertion or when the remembered value differs from
            // the current hash.
            if (stack.inserting || !MediaHelpers.objectsEqual(stack.rememberedValue(), trackKeyHash)) {
                MessageBuilder.applyKeyHash(trackKeyHash, stack, trackKeyHash, setKeyHash);
            }
            NodeSetter setModifier = Keys.setModifier;
            NodeUpdater.set(setModifier, stack, trackMaterialized);
            Dimens empty = Dimens.empty;
            BoxAlignment thumbAlignment = Alignments.centerStart;
            // Thumb modifier: aligned centerStart, moved by ThumbMotionElement from the
            // interaction state and the checked flag using the fast spatial motion spec, given an
            // indication built from a ripple of stateLayerSize / 2, and filled with thumbColor in
            // the given shape.
            Modifier thumbModifier = ModifierHelpers.background(IndicationModifiers.indication(
                    BoxScopes.instance.align(empty, thumbAlignment).then(new ThumbMotionElement(dest, checked, MotionSchemes.resolveSpec(MotionToken.FastSpatial, stack))),
                    dest, Ripples.create(FloatUtils.stateLayerSize / 2.0F, 4, 0L, false)), thumbColor, shape);
            LayoutPolicy thumbPolicy = BoxLayouts.measurePolicy(Alignments.center, false);
            int thumbKeyHash = CompositionKeys.currentKeyHash(stack);
            LocalValues thumbLocals = stack.getCurrentCompositionLocalMap();
            Modifier thumbMaterialized = ModifierMaterializer.materialize(stack, thumbModifier);
            // The thumb node is emitted while the track node is still open, using the same factory
            // and setters, which makes it the track's child.
            stack.startReusableNode();
            if (stack.inserting) {
                stack.createNode(factory);
            } else {
                stack.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, stack, thumbPolicy);
            NodeUpdater.set(setLocalMap, stack, thumbLocals);
            if (stack.inserting || !MediaHelpers.objectsEqual(stack.rememberedValue(), thumbKeyHash)) {
                MessageBuilder.applyKeyHash(thumbKeyHash, stack, thumbKeyHash, setKeyHash);
            }
            NodeUpdater.set(setModifier, stack, thumbMaterialized);
            // Closes an empty replace group, then the thumb node, and finally the track node. The
            // ends must mirror the starts, or the composer's group stack would be unbalanced.
            stack.startReplaceGroup(1236071411);
            stack.end(false);
            stack.end(true);
            stack.end(true);
        } else {
            stack.skipToGroupEnd();
        }
        RestartScope scope = stack.endRestartGroup();
        if (scope != null) {
            // The restart block re-invokes WatermarkLayout with the original arguments and changed
            // flags.
            scope.block = new LayoutRestarter(modifier, checked, enabled, colors, dest, shape, changed);
        }
    }
}
