/*
 * Draws a card and passes a remembered content lambda into a body that builds a sized, colored box
 * node. Card fills color and height defaults from the color scheme, then calls CardBody, which
 * fills shape and border-width defaults. CardBody remembers a state lambda that is rebuilt only
 * when its inputs change, and then emits the box. Both methods follow the composer's restart-group
 * protocol, so each can be called again with its own arguments when recomposition is needed.
 */
package unnamed;

public final class DomesticMembershipCard {
    public static final DomesticMembershipCard INSTANCE = new DomesticMembershipCard();
    public static final Shape DefaultShape = ShapeConstants.DEFAULT;
    public static final float DefaultWidth = 80.0f;
    public static final float DefaultHeight = 80.0f;
    public static final float DefaultBorderWidth = 3.0f;

    /**
     * Parameters j and j2 are the container and content colors and f is the height; i carries
     * caller flags, with bit 0 marking a forced default skip.
     */
    public final void Card(ErrorState errorState, boolean z, Modifier modifier, long j, long j2, float f, Composer composer, int i) {
        composer.startRestartGroup(-1076870256);
        // Each parameter gets a bit pair: 4, 32 or 256 when changed and 2, 16 or 128 when not. For
        // example, a changed errorState with z and modifier unchanged gives 4|16|128 = 148, before
        // the constant 74752 is added.
        int i2 = i | (composer.changed(errorState) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | 74752;
        if (composer.shouldRun(i2 & 1, (599187 & i2) != 599186)) {
            composer.startDefaults();
            int i3;
            // When defaults need not be recomputed, the j, j2 and f values passed in are kept;
            // otherwise they are replaced by surfaceContainer, onSurfaceVariant and DefaultHeight.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i3 = i2 & (-523265);
            } else {
                ProvidableLocal colorSchemeLocal = LocalProviders.colorScheme;
                j = ((AppColors) composer.consume(colorSchemeLocal)).surfaceContainer;
                j2 = ((AppColors) composer.consume(colorSchemeLocal)).onSurfaceVariant;
                i3 = i2 & (-523265);
                f = DefaultHeight;
            }
            composer.endDefaults();
            // The shape is passed as null and the border width as 0, so CardBody supplies
            // DefaultShape and DefaultBorderWidth when it computes its own defaults.
            CardBody(errorState, z, modifier, f, null, j, 0.0f, ComposeMutation.rememberComposable(298232649, new CardContent(z, j2, errorState), composer), composer, (i3 & 896) | ((i3 & 14) | 12582912 | (i3 & 112)) | 100663296);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed alone, so it is given a call that
        // repeats Card with the same arguments.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PainterCall(this, errorState, z, modifier, j, j2, f, i);
        }
    }

    /**
     * Parameter f is the height, j the background color, f2 the border width and actionOptions the
     * box content; bit 0 of i again marks a default skip.
     */
    public final void CardBody(ErrorState errorState, boolean z, Modifier modifier, float f, ShapeSpec shapeSpec, long j, float f2, ActionOptions actionOptions, Composer composer, int i) {
        composer.startRestartGroup(-1341144489);
        int i2;
        // A parameter's change bits are computed only when the caller passed none, so flags
        // already known upstream are not checked twice.
        if ((i & 6) == 0) {
            i2 = (composer.changed(errorState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(f) ? 2048 : 1024;
        }
        // The shape and border-width slots get fixed bits without any changed() check; their
        // changes are checked later, where the state lambda is rebuilt.
        if ((i & 24576) == 0) {
            i2 |= 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(j) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i2 |= 524288;
        }
        if ((12582912 & i) == 0) {
            i2 |= composer.changedInstance(actionOptions) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            i2 |= composer.changed(this) ? 67108864 : 33554432;
        }
        ShapeSpec shapeSpec2;
        if (composer.shouldRun(i2 & 1, (38347923 & i2) != 38347922)) {
            composer.startDefaults();
            ShapeSpec shapeSpec3;
            int i3;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i3 = i2 & (-3727361);
                shapeSpec3 = shapeSpec;
            } else {
                i3 = i2 & (-3727361);
                shapeSpec3 = DefaultShape;
                f2 = DefaultBorderWidth;
            }
            composer.endDefaults();
            // The size comes from the literal 40, not from the card's default constants.
            Modifier sizedModifier = SizeModifiers.size(modifier, 40.0f);
            Object rememberedValue = composer.rememberedValue();
            CacheSentinel cacheSentinel = ComposeDefaults.Empty;
            // The sentinel marks an empty slot, so DispatchFunction(19) is created once and reused
            // on every later pass.
            if (rememberedValue == cacheSentinel) {
                rememberedValue = new DispatchFunction(19);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier withBoundsListener = MediaHelpers.withBoundsListener(sizedModifier, (Callback) rememberedValue);
            // The state lambda must be rebuilt if z, errorState, height, border width or shape
            // changed; the height part trusts the caller's bits when they are present and
            // otherwise asks the composer.
            boolean z2 = ((i3 & 112) == 32) | ((i3 & 14) == 4) | ((((i3 & 7168) ^ 3072) > 2048 && composer.changed(f)) || (i3 & 3072) == 2048) | composer.changed(f2) | composer.changed(shapeSpec3);
            Object rememberedValue2 = composer.rememberedValue();
            if (!z2 && rememberedValue2 != cacheSentinel) {
                shapeSpec2 = shapeSpec3;
            } else {
                shapeSpec2 = shapeSpec3;
                CardStateLambda cardStateLambda = new CardStateLambda(errorState, z, f, f2, shapeSpec2);
                composer.updateRememberedValue(cardStateLambda);
                rememberedValue2 = cardStateLambda;
            }
            // The background color j and the chosen shape are applied to the modifier chain after
            // the bounds listener and the state handler.
            Modifier animateColor = ColorTransition.animateColor(ModifierUtils.useHandler(withBoundsListener, (CombineHandler) rememberedValue2), j, shapeSpec2);
            Alignment alignment = Alignments.boxAlignment;
            int i4 = ((i3 >> 12) & 7168) | 48;
            Scope rememberBox = BoxLayouts.rememberBox(alignment, false);
            int m = CompositionKeys.currentKeyHash(composer);
            ContentState compositionContext = composer.getCompositionContext();
            Modifier composedModifier = ModifierUtils.composedModifier(composer, animateColor);
            EmptyContext emptyContext = Keys.nodeFactory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            CommonUtils.setValue(Keys.setMeasurePolicy, composer, rememberBox);
            CommonUtils.setValue(Keys.setLocalMap, composer, compositionContext);
            Updater updater = Keys.setKeyHash;
            // The key hash is written while inserting or when the remembered value differs, which
            // avoids redundant writes on recomposition.
            if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), Integer.valueOf(m))) {
                MessageBuilder.updateNode(m, composer, m, updater);
            }
            CommonUtils.setValue(Keys.setModifier, composer, composedModifier);
            Integer valueOf = Integer.valueOf(((i4 >> 6) & 112) | 6);
            // The content runs inside the box node, so anything it emits becomes a child of this
            // box.
            actionOptions.invoke(BoxScopeHolder.INSTANCE, composer, valueOf);
            // Closes the box node opened by startNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // On a skip the shape passed in is kept, so the restart call repeats it rather than a
            // default.
            shapeSpec2 = shapeSpec;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableCall(this, errorState, z, modifier, f, shapeSpec2, j, f2, actionOptions, i);
        }
    }

    public DomesticMembershipCard() {
    }
}
