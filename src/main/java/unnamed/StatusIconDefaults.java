/*
 * Composable building blocks and spacing constants for a status item with an icon and an optional
 * label. StatusContent resolves theme defaults, remembers interaction, width and offset state, and
 * animates two 0-to-1 progress values from enabled. It then hands four composable slots and two
 * progress producers to StatusLayout, which emits a layout node with "icon" and "label" tagged
 * children. StatusIndicator resolves content colors and delegates to the FloatDefaults read from
 * IndicatorShape. Each of the three functions registers a restart lambda through composer.u() so
 * the composer can rerun it with the same arguments.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class StatusIconDefaults {

    /**
     * Passed to Size2.b when StatusContent builds its item modifier; it comes from
     * ComposeHelpers.y rather than a literal.
     */
    public static final float DefaultPadding = ComposeHelpers.y;
    public static final float SmallSpacing = 8.0f;
    public static final float TinySpacing = 4.0f;
    public static final float MediumSpacing = 16.0f;
    public static final float ExtraSmallSpacing = 4.0f;
    /**
     * Converted through density.d0 into the vertical offset that StatusContent packs into the
     * ProcessCache key.
     */
    public static final float LargeSpacing = 12.0f;
    public static final float IconSize = 44.0f;
    /**
     * Composition key under which StatusIndicator looks up the FloatDefaults it renders through; a
     * SwitchProvider serves as its default factory.
     */
    public static final LocalKey IndicatorShape;

    static {
        SwitchProvider defaultFactory = new SwitchProvider(16);
        IndicatorShape = new LocalKey(0, defaultFactory);
    }

    public static void StatusIndicator(Modifier modifier, long color, long contentColor, Aligner contentColorTokeneColorMapper, ActionOptions content, Composer composer, int changed) {
        Aligner contentColorTokeneColorMapper2;
        composer.f0(1054099326);
        // Only color's change bit is computed from this call; the constant is OR'd in
        // unconditionally, and no other argument is compared through the composer.
        int changed2 = changed | (composer.e(color) ? 32 : 16) | 11392;
        if (composer.V(changed2 & 1, (changed2 & 74899) != 74898)) {
            composer.a0();
            // When the lowest bit of changed is clear or composer.C() is true, contentColor is
            // derived from the theme and color, and the mapper becomes a ColorSource over roles g
            // and b of the color-role provider, replacing whatever the caller passed for both.
            if ((changed & 1) == 0 || composer.C()) {
                contentColor = ThemeHelper.a((ThemeData) composer.j(ThemeHelper.a), color);
                WeakHashMap cache = WeakRegistry.w;
                ColorRole colorRole = ColorRoleProvider.w(composer).g;
                ColorRole colorRole2 = ColorRoleProvider.w(composer).b;
                ColorPair colorPair = new ColorPair(colorRole, colorRole2);
                contentColorTokeneColorMapper2 = new ColorSource(colorPair, 32 | 15);
            } else {
                // Otherwise the caller's contentColor and mapper are kept as given.
                composer.Y();
                contentColorTokeneColorMapper2 = contentColorTokeneColorMapper;
            }
            composer.r();
            FloatDefaults floatDefaults = (FloatDefaults) composer.j(IndicatorShape);
            StatusIndicatorLambda statusIndicatorLambda = new StatusIndicatorLambda(modifier, color, contentColor, contentColorTokeneColorMapper2, content);
            // Rendering is delegated entirely to the FloatDefaults found under IndicatorShape;
            // StatusIndicatorLambda carries all five values to it.
            floatDefaults.a(statusIndicatorLambda, composer, 0);
        } else {
            composer.Y();
            contentColorTokeneColorMapper2 = contentColorTokeneColorMapper;
        }
        // The restart lambda captures the resolved contentColor and mapper, not the original
        // arguments, together with the caller's changed flags.
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new StatusIndicatorLambdaTwo(modifier, color, contentColor, contentColorTokeneColorMapper2, content, changed);
        }
    }

    public static void StatusContent(RowScope rowScope, boolean enabled, ValueProducer modifier, ActionOptions icon, Modifier actions, boolean showIcon, Function2 content, boolean showLabel, ContentState contentState, Composer composer, int changed) {
        ContentState contentState2;
        composer.f0(974293026);
        int changed2 = changed;
        // Each argument's change bits are filled in only when the caller left them zero:
        // composer.f, g or h is asked, and the higher value of the pair is set when it reports
        // true, for example 32 rather than 16 for enabled.
        if ((changed & 6) == 0) {
            changed2 |= composer.f(rowScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.g(enabled) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            changed2 |= composer.h(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer.h(icon) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            changed2 |= composer.f(actions) ? 16384 : 8192;
        }
        // showIcon is never compared through the composer; its bits are set as a constant.
        changed2 |= 196608;
        if ((1572864 & changed) == 0) {
            changed2 |= composer.h(content) ? 1048576 : 524288;
        }
        int changed3 = 805306368 | ((100663296 & changed) == 0 ? 46137344 | changed2 : 12582912 | changed2);
        if (composer.V(changed3 & 1, (306783379 & changed3) != 306783378)) {
            composer.a0();
            int changed4;
            // On this defaults path showIcon and showLabel are both forced to true, overriding the
            // caller, and those forced values also reach the restart lambda.
            if ((changed & 1) == 0 || composer.C()) {
                ThemeData themeData = (ThemeData) composer.j(ThemeHelper.a);
                contentState2 = themeData.h0;
                // The ContentState is built once per ThemeData and stored in themeData.h0 for
                // reuse; its last two colors are the w and x theme colors passed through
                // ColorHelper.b with 0.38.
                if (contentState2 == null) {
                    contentState2 = new ContentState(ThemeHelper.c(themeData, ComposeHelpers.s), ThemeHelper.c(themeData, ComposeHelpers.v), ThemeHelper.c(themeData, ComposeHelpers.t), ThemeHelper.c(themeData, ComposeHelpers.w), ThemeHelper.c(themeData, ComposeHelpers.x), ColorHelper.b(0.38f, ThemeHelper.c(themeData, ComposeHelpers.w)), ColorHelper.b(0.38f, ThemeHelper.c(themeData, ComposeHelpers.x)));
                    themeData.h0 = contentState2;
                }
                changed4 = changed3 & 0xf1ffffff;
                showIcon = true;
                showLabel = true;
            } else {
                composer.Y();
                changed4 = changed3 & 0xf1ffffff;
                contentState2 = contentState;
            }
            composer.r();
            composer.e0(-224963495);
            Object remembered = composer.Q();
            Object empty = ComposeDefaults.a;
            // composer.Q() returns the stored slot value, and the ComposeDefaults.a marker means
            // nothing is stored yet; the same check guards every remembered object below.
            InteractionState interactionState = (InteractionState) (remembered == empty ? MessageBuilder.h(composer) : remembered);
            composer.q(false);
            EffectSpec floatTweenSpec = EffectSpec.DefaultEffects;
            AnimatedIconSpec iconSpec = ImportContent.L(floatTweenSpec, composer);
            ActionOptions statusContentLambda = ComposeMutation.N(-876637252, new StatusContentLambda(contentState2, enabled, showIcon, iconSpec, content, showLabel, icon), composer);
            ActionOptions labelLambda;
            // Without content there is no label: labelLambda stays null and StatusLayout skips its
            // label child, while each branch still opens and closes its own group through e0 and
            // q(false).
            if (content == null) {
                composer.e0(-224036658);
                composer.q(false);
                labelLambda = null;
            } else {
                composer.e0(-224036657);
                labelLambda = ComposeMutation.N(802208206, new StatusIconLambda(contentState2, enabled, showIcon, iconSpec, content), composer);
                composer.q(false);
            }
            Object rememberedWidth = composer.Q();
            if (rememberedWidth == empty) {
                rememberedWidth = new WidthState(0);
                composer.n0(rememberedWidth);
            }
            WidthState widthState = (WidthState) rememberedWidth;
            // Parameter names do not match their types here: actions is the base Modifier, while
            // modifier is the ValueProducer handed to DefaultStyle.L.
            Modifier modifier2 = rowScope.a(Size2.b(DefaultStyle.L(actions, enabled, interactionState, null, showIcon, new RoleValue(4), modifier), 0.0f, DefaultPadding, 1), 1.0f, true);
            Object rememberedCounter = composer.Q();
            if (rememberedCounter == empty) {
                rememberedCounter = new FrameCounter(widthState, 0);
                composer.n0(rememberedCounter);
            }
            // The FrameCounter is built on the same widthState whose g() supplies the item width
            // for the horizontal offset below.
            Modifier itemModifier = MediaHelpers.E(modifier2, (Callback) rememberedCounter);
            Scope measureScope = Remember.c(ConfigKind.g, true);
            int compoundKey = ListUtils.q(composer);
            LocalValueMap localValues = composer.l();
            Modifier materialized = ComposeHelpers.B(composer, itemModifier);
            Themes.i0.getClass();
            EmptyContext factory = Keys.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(Keys.f, composer, measureScope);
            CommonUtils.updateComposerValue(Keys.e, composer, localValues);
            // The compound key is written again only when composer.S is set or the stored value
            // differs from the current key; the same guard recurs in StatusLayout.
            if (composer.S || !MediaHelpers.objectsEqual(composer.Q(), Integer.valueOf(compoundKey))) {
                MessageBuilder.s(compoundKey, composer, compoundKey, Keys.g);
            }
            CommonUtils.updateComposerValue(Keys.d, composer, materialized);
            // Both states animate toward 1 when enabled and 0 when not; the first uses the default
            // float spec and reaches StatusLayout as content, while the second uses FastSpatial
            // and reaches it as value.
            StateHolder2 animationProgress = AnimationHelpers.b(enabled ? 1.0f : 0.0f, ImportContent.L(floatTweenSpec, composer), composer, 0, 28);
            StateHolder2 indicatorProgress = AnimationHelpers.b(enabled ? 1.0f : 0.0f, ImportContent.L(EffectSpec.FastSpatial, composer), composer, 0, 28);
            DensityConverter density = (DensityConverter) composer.j(UiLocals.h);
            int indicatorWidth = density.r0(56.0f);
            // Centers the indicator: if density.r0(56) gives 112 and widthState.g() is 300,
            // offsetX is (300 - 112) / 2 = 94; an item narrower than the indicator yields a
            // negative offset.
            float offsetX = (widthState.g() - indicatorWidth) / 2.0f;
            float offsetY = density.d0(LargeSpacing);
            // both offsets packed into one long: x in the high 32 bits, y in the low 32 bits
            long offset = ((long) Float.floatToRawIntBits(offsetX)) << 32 | (((long) Float.floatToRawIntBits(offsetY)) & 4294967295L);
            // Masking offsetY's bits stops a negative y from sign-extending into x's half; the
            // ProcessCache is rebuilt whenever the interaction state or this packed offset reports
            // a change.
            boolean offsetChanged = composer.f(interactionState) | composer.e(offset);
            Object rememberedCache = composer.Q();
            if (offsetChanged || rememberedCache == empty) {
                rememberedCache = new ProcessCache(interactionState, offset);
                composer.n0(rememberedCache);
            }
            ProcessCache processCache = (ProcessCache) rememberedCache;
            ActionOptions statusTextLambda = ComposeMutation.N(-2082182507, new StatusTextLambda(4, processCache), composer);
            ActionOptions statusSpacerLambda = ComposeMutation.N(-799524251, new StatusSpacerLambda(4, animationProgress, contentState2), composer);
            boolean progressChanged = composer.f(animationProgress);
            Object rememberedAction = composer.Q();
            // Each FloatStateAction is cached per animated state and rebuilt only when composer.f
            // reports that state object changed; the second constructor argument, 0 or 1, differs
            // between the two.
            if (progressChanged || rememberedAction == empty) {
                rememberedAction = new FloatStateAction(animationProgress, 0);
                composer.n0(rememberedAction);
            }
            ValueProducer progressAction = (ValueProducer) rememberedAction;
            boolean indicatorChanged = composer.f(indicatorProgress);
            Object rememberedIndicatorAction = composer.Q();
            if (indicatorChanged || rememberedIndicatorAction == empty) {
                rememberedIndicatorAction = new FloatStateAction(indicatorProgress, 1);
                composer.n0(rememberedIndicatorAction);
            }
            // Slots map in order onto text, spacer, icon and optional label, and showLabel arrives
            // as StatusLayout's showIcon; shifting by 9 moves its bits into the 57344 range that
            // StatusLayout checks, for instance 12582912 >> 9 = 24576.
            StatusLayout(statusTextLambda, statusSpacerLambda, statusContentLambda, labelLambda, showLabel, progressAction, (ValueProducer) rememberedIndicatorAction, composer, ((changed4 >> 9) & 57344) | 438);
            composer.q(true);
        } else {
            composer.Y();
            contentState2 = contentState;
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new StatusContentLambdaTwo(rowScope, enabled, modifier, icon, actions, showIcon, content, showLabel, contentState2, changed);
        }
    }

    public static void StatusLayout(ActionOptions actionOptions, ActionOptions actionOptions2, ActionOptions actionOptions3, Function2 modifier, boolean showIcon, ValueProducer content, ValueProducer value, Composer composer, int content2) {
        composer.f0(-1019541078);
        int i = content2;
        // Same scheme as in StatusContent: a pair of bits per argument is filled only when the
        // caller left it zero.
        if ((i & 6) == 0) {
            i |= composer.h(actionOptions) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.h(actionOptions2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i |= composer.h(actionOptions3) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i |= composer.h(modifier) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i |= composer.g(showIcon) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i |= composer.h(content) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            i |= composer.h(value) ? 1048576 : 524288;
        }
        if (composer.V(i & 1, (599187 & i) != 599186)) {
            ComposeDefaultsOne spacing = new ComposeDefaultsOne(8);
            Dimens dimens = Dimens.a;
            Modifier layoutModifier = ComposeHelpers.z(dimens, spacing);
            int showIconFlags = 57344 & i;
            // The measure scope is rebuilt when the bits for modifier, value or showIcon hold the
            // pattern set when the composer reported a change (2048, 1048576, 16384), or when
            // nothing is stored yet.
            int invalid = ((i & 7168) == 2048 ? 1 : 0) | ((i & 3670016) == 1048576 ? 1 : 0) | (showIconFlags == 16384 ? 1 : 0);
            Object remembered = composer.Q();
            Object empty = ComposeDefaults.a;
            if (invalid != 0 || remembered == empty) {
                remembered = new StatusLayoutScope(value, modifier, showIcon);
                composer.n0(remembered);
            }
            // This StatusLayoutScope, built from value, the label slot and showIcon, becomes the
            // outer node's measure scope.
            Scope measureScope = (Scope) remembered;
            int compoundKey = ListUtils.q(composer);
            LocalValueMap localValues = composer.l();
            Modifier materialized = ComposeHelpers.B(composer, layoutModifier);
            Themes.i0.getClass();
            EmptyContext factory = Keys.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(Keys.f, composer, measureScope);
            CommonUtils.updateComposerValue(Keys.e, composer, localValues);
            if (composer.S || !MediaHelpers.objectsEqual(composer.Q(), Integer.valueOf(compoundKey))) {
                MessageBuilder.s(compoundKey, composer, compoundKey, Keys.g);
            }
            CommonUtils.updateComposerValue(Keys.d, composer, materialized);
            // The first two slots are composed directly in the outer node before the tagged
            // children; each receives its own argument bits moved down to the low position.
            actionOptions.invoke(composer, i & 14);
            actionOptions2.invoke(composer, i >> 3 & 14);
            Modifier iconModifier = LayoutIds.z(dimens, "icon");
            Scope iconScope = Remember.c(ConfigKind.c, false);
            int iconKey = ListUtils.q(composer);
            LocalValueMap iconLocals = composer.l();
            Modifier iconMaterialized = ComposeHelpers.B(composer, iconModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(Keys.f, composer, iconScope);
            CommonUtils.updateComposerValue(Keys.e, composer, iconLocals);
            if (composer.S || !MediaHelpers.objectsEqual(composer.Q(), Integer.valueOf(iconKey))) {
                MessageBuilder.s(iconKey, composer, iconKey, Keys.g);
            }
            CommonUtils.updateComposerValue(Keys.d, composer, iconMaterialized);
            // The icon child is tagged "icon"; (i >> 6) & 14 moves actionOptions3's bits 128 and
            // 256 down to 2 and 4 before it is invoked.
            MessageBuilder.r((i >> 6) & 14, actionOptions3, composer, true);
            if (modifier != null) {
                composer.e0(-660471321);
                Modifier labelModifier = LayoutIds.z(dimens, "label");
                // The label callback is recreated when showIcon's or content's change bits are
                // set; it carries the progress producer passed in from StatusContent.
                int labelInvalid = (showIconFlags == 16384 ? 1 : 0) | ((i & 458752) == 131072 ? 1 : 0);
                Object rememberedLabel = composer.Q();
                if (labelInvalid != 0 || rememberedLabel == empty) {
                    rememberedLabel = new StatusLabelLambda(showIcon, content, 1);
                    composer.n0(rememberedLabel);
                }
                Modifier labelModifier2 = BundleDecoder.V(labelModifier, (Callback) rememberedLabel);
                Scope labelScope = Remember.c(ConfigKind.c, false);
                int labelKey = ListUtils.q(composer);
                LocalValueMap labelLocals = composer.l();
                Modifier labelMaterialized = ComposeHelpers.B(composer, labelModifier2);
                composer.h0();
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.q0();
                }
                CommonUtils.updateComposerValue(Keys.f, composer, labelScope);
                CommonUtils.updateComposerValue(Keys.e, composer, labelLocals);
                if (composer.S || !MediaHelpers.objectsEqual(composer.Q(), Integer.valueOf(labelKey))) {
                    MessageBuilder.s(labelKey, composer, labelKey, Keys.g);
                }
                CommonUtils.updateComposerValue(Keys.d, composer, labelMaterialized);
                modifier.invoke(composer, (i >> 9) & 14);
                // q(true) ends the label node begun with h0, then q(false) ends the group opened
                // by e0, in that order.
                composer.q(true);
                composer.q(false);
            } else {
                composer.e0(-660200319);
                composer.q(false);
            }
            // Ends the outer layout node begun before the first two slots.
            composer.q(true);
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // The restart lambda receives the caller's original flags content2, not the augmented
            // i.
            scopeUpdate.d = new ComposeContentWrapper(actionOptions, actionOptions2, actionOptions3, modifier, showIcon, content, value, content2);
        }
    }
}
