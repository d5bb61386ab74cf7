/*
 * Runs one of thirty rendering bodies, picked by a fixed case index, and every body works on the
 * same content producer. Each call to invoke receives a composer and a changed-flags object. Most
 * cases pass flags & 1 and (flags & 3) != 2 to composer.V, then render when it returns true and
 * call composer.Y otherwise. Several cases build a nested PrivacyScreenLambda with another index
 * and the same content, wrap it with ComposeMutation.composableLambda and pass it to bk.d, so one
 * instance drives another. Every branch returns j66.a.
 */
package unnamed;

/**
 * Implements d72 through the single invoke method. Both fields are final and are assigned only in
 * the constructors, so an instance always renders the same branch for the same content.
 */
public final class PrivacyScreenLambda implements d72 {
    /**
     * Chooses the switch branch in invoke. Values 0 through 28 each have their own case; any other
     * value, negatives included, runs the default body that renders the decline button.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument to every renderer call and into every nested
     * PrivacyScreenLambda, so an outer body and the body it wraps render the same content.
     */
    public final ValueProducer content;
    public PrivacyScreenLambda(int caseIndex, ValueProducer content) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    public PrivacyScreenLambda(int unusedTag, int caseIndex, ValueProducer content) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    // Each case is the body of a separate composable lambda, selected by caseIndex.
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // The fields and shared constants are copied into locals once, before the switch. dimens
        // is read only by the two test-tag branches (case 28 and default).
        int caseIndex = this.caseIndex;
        Dimens dimens = Dimens.INSTANCE;
        ValueProducer content = this.content;
        // noFlag is never reassigned, so every ternary of the form (flags & 3) != 2 ? true :
        // noFlag evaluates exactly like (flags & 3) != 2.
        boolean noFlag = false;
        // Every branch returns this value, so the result of invoke never depends on caseIndex;
        // only the calls made on the composer differ.
        j66 unit = j66.a;

        switch (caseIndex) {
            case 0:
                {
                    // The cast throws ClassCastException if the caller passes a composer of
                    // another type. Every branch repeats this cast.
                    i82 composer = (i82) composerObject;
                    // changedFlags is unboxed from an Integer here; a null or non-Integer argument
                    // throws before any rendering starts.
                    int flags = (int) changedFlags;
                    // Only the low two bits of flags matter. For flags = 3 the call is V(1, true),
                    // for flags = 2 it is V(0, false) and for flags = 0 it is V(0, true). The same
                    // test guards every case except 1, 13 and 23.
                    if (composer.V(flags & 1, (flags & 3) != 2)) {
                        ScreenSize screenSize = Size2.fillMax;
                        // The scope comes from LogCache.scopeSource with false as the second
                        // argument and is written into the composer under Keys.scopeKey further
                        // down.
                        Scope scope = Remember.rememberScope(LogCache.scopeSource, false);
                        // Long.hashCode folds the long composer.T into an int by xoring its high
                        // and low 32 bits. That int is later boxed and stored under
                        // Keys.hashCodeKey.
                        int hashCode = Long.hashCode(composer.T);
                        ContentState contentState = composer.l();
                        // The modifier is built from the fill-max screen size before h0 is called,
                        // and is written last, under Keys.modifierKey.
                        ph3 modifier = ky.B(composer, screenSize);
                        Themes.INSTANCE.getClass();
                        EmptyContext emptyContext = Keys.emptyContext;
                        // The h0 call here is matched by q(true) at the end of this branch. The Y
                        // path reaches neither, so the pair stays balanced on both paths.
                        composer.h0();
                        // The branch on composer.S selects either k with the empty context or q0.
                        // Both paths then continue to the same value writes.
                        if (composer.S) {
                            composer.k(emptyContext);
                        } else {
                            composer.q0();
                        }

                        // These writes run in a fixed sequence after the S branch and before the
                        // content is rendered: scope, content state, hash code, side effect, then
                        // modifier. Each one reuses a value computed before h0.
                        CommonUtils.updateComposerValue(Keys.scopeKey, composer, scope);
                        CommonUtils.updateComposerValue(Keys.contentStateKey, composer, contentState);
                        // Autoboxes the hash so that it can go through the same
                        // updateComposerValue call as the object values.
                        Integer integer = hashCode;
                        CommonUtils.updateComposerValue(Keys.hashCodeKey, composer, integer);
                        CommonUtils.registerSideEffect(composer, Keys.sideEffectKey);
                        CommonUtils.updateComposerValue(Keys.modifierKey, composer, modifier);

                        ActionOptions options = ButtonStyles.buttonContent;
                        // Renders content with kb.b and ButtonStyles.buttonContent as options,
                        // passing no modifier. Case 28 uses the same call shape with a test-tag
                        // modifier and different trailing ints.
                        kb.b(this.content, null, false, null, null, null, null, null, options, composer, 0x30000000, 0x1fe);

                        // Reached only on the rendering path, after kb.b has returned.
                        composer.q(true);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 1:
                {
                    i82 composer = (i82) composerObject;
                    // This case reads no flags and calls V on none. It passes FlagUtils.bitmask(1)
                    // as the flags argument, so any value in changedFlags is ignored.
                    Action.render(content, composer,  FlagUtils.bitmask(1) );
                    return unit;
                }
            case 2:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    // Case 5 builds and wraps this body, pairing
                    // ComposeMutation.secondSpinnerStyle outside with secondSpinnerContent inside.
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = ComposeMutation.secondSpinnerContent;
                        // Every DefaultStyle.render call in this class passes 0x180000 and 0x3e as
                        // its trailing ints, together with no modifier and false.
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 3:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    // Case 4 builds and wraps this body, so spinnerStyle and spinnerContent are
                    // used together.
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = ComposeMutation.spinnerContent;
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 4:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = ComposeMutation.spinnerStyle;
                        // A new PrivacyScreenLambda with index 3 is built on each rendering pass
                        // through this branch and wrapped with the composer. Every bk.d call here
                        // passes 0.0F, 390 and 250 and differs only in the wrapped lambda and the
                        // options.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(-439479571, new PrivacyScreenLambda(3, content), composer), options, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 5:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = ComposeMutation.secondSpinnerStyle;
                        // The integer key passed to composableLambda differs at each call site in
                        // this class; this one pairs with index 2.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(1768267184, new PrivacyScreenLambda(2, content), composer), options, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 6:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = kb.i;
                        // Every kb.f call that passes no modifier uses 0x30000000 and 0x1fe as its
                        // trailing ints: cases 6, 7, 9, 10, 20, 25 and 26.
                        kb.f(this.content, null, false, null, null, null, options, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 7:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = kb.j;
                        kb.f(this.content, null, false, null, null, null, options, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 8:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = RenderStyles.primary;
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 9:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        // Unlike the other kb.f cases, the options here are built during
                        // composition from an ActionLambda with tag 6; case 10 does the same with
                        // tag 7.
                        ActionOptions options = ComposeMutation.composableLambda(-88766338, new ActionLambda(6), composer);
                        kb.f(this.content, null, false, null, null, null, options, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 10:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = ComposeMutation.composableLambda(559826432, new ActionLambda(7), composer);
                        kb.f(this.content, null, false, null, null, null, options, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 11:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = h63.f;
                        // Wraps index 12, which renders with h63.g, inside bk.d styled by h63.f.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(-617642273, new PrivacyScreenLambda(12, content), composer), options, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 12:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = h63.g;
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 13:
                {
                    i82 composer = (i82) composerObject;
                    // Like case 1, this case ignores changedFlags and delegates straight to dw6.d
                    // with FlagUtils.bitmask(1).
                    dw6.d(content, composer, FlagUtils.bitmask(1) );
                    return unit;
                }
            case 14:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions primaryStyle = ThemeColors.primaryStyle;
                        // Wraps index 15, so ThemeColors.primaryStyle applies to the outer call
                        // and secondaryStyle to the inner render.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(235834457, new PrivacyScreenLambda(15, content), composer), primaryStyle, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 15:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions secondaryStyle = ThemeColors.secondaryStyle;
                        DefaultStyle.render(this.content, null, false, null, null, null, secondaryStyle, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 16:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions errorTitle = ErrorMessages.titleStyle;
                        // Case 17 renders this body inside bk.d. It therefore carries the error
                        // title style, while the body style goes to the outer call.
                        DefaultStyle.render(this.content, null, false, null, null, null, errorTitle, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 17:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions errorBody = ErrorMessages.bodyStyle;
                        // The nested index is lower than the outer one here (17 wraps 16), so the
                        // pairings do not follow a fixed n+1 pattern. Check the literal index
                        // before renumbering any case.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(-1799109827, new PrivacyScreenLambda(16, content), composer), errorBody, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 18:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions toggleOn = Toggle.onStyle;
                        // Case 19 renders this body through bk.d with Toggle.offStyle on the outer
                        // call.
                        DefaultStyle.render(this.content, null, false, null, null, null, toggleOn, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 19:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions toggleOff = Toggle.offStyle;
                        // Wraps index 18 with the toggle-off options outside and the toggle-on
                        // options inside.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(-937788543, new PrivacyScreenLambda(18, content), composer), toggleOff, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 20:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions fadeInSpec = RecordingComposables.fadeInSpec;
                        // Uses RecordingComposables.fadeInSpec as options. Its siblings
                        // fadeOutSpec and slideInSpec appear in case 28 and the default.
                        kb.f(this.content, null, false, null, null, null, fadeInSpec, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 21:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = dw6.f;
                        // Wraps index 22, which renders with dw6.g, inside bk.d styled by dw6.f.
                        bk.d(0.0F, 390, 250, ComposeMutation.composableLambda(-1610520933, new PrivacyScreenLambda(22, content), composer), options, null, composer, null, null, null);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 22:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = dw6.g;
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 23:
                {
                    i82 composer = (i82) composerObject;
                    // Delegates to SettingsComposables.renderSettingsTopBar without a V check and
                    // with the fixed flags FlagUtils.bitmask(1).
                    SettingsComposables.renderSettingsTopBar(content, composer, FlagUtils.bitmask(1) );
                    return unit;
                }
            case 24:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = ButtonStyles.renderStyle;
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 25:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions decoderFallback = BundleDecoder.fallback;
                        // Cases 25 and 26 differ only in which BundleDecoder options object is
                        // passed to kb.f.
                        kb.f(this.content, null, false, null, null, null, decoderFallback, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 26:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions decoderDefault = BundleDecoder.defaultOptions;
                        kb.f(this.content, null, false, null, null, null, decoderDefault, composer, 0x30000000, 0x1fe);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 27:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        ActionOptions options = h63.k;
                        DefaultStyle.render(this.content, null, false, null, null, null, options, composer, 0x180000, 0x3e);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            case 28:
                {
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        // Attaches the literal test tag "privacy_consent_accept" to the modifier,
                        // so lookups by that string find this element. Renaming the string breaks
                        // any lookup that uses it.
                        ph3 modifier = Toggle.testTag(dimens, "privacy_consent_accept");
                        ActionOptions fadeOutSpec = RecordingComposables.fadeOutSpec;
                        // Passes a non-null modifier with trailing ints 0x30000030 and 0x1fc,
                        // unlike the 0x30000000 and 0x1fe used by the calls without a modifier.
                        // The default branch uses the same pair.
                        kb.b(this.content, modifier, false, null, null, null, null, null, fadeOutSpec, composer, 0x30000030, 0x1fc);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
            default:
                {
                    // Any caseIndex outside 0 through 28 lands here. A mistyped index therefore
                    // renders the decline element instead of failing.
                    i82 composer = (i82) composerObject;
                    int flags = (int) changedFlags;
                    if (composer.V(flags & 1, (flags & 3) != 2 ? true : noFlag)) {
                        // Tags this element "privacy_consent_decline", the counterpart of the
                        // accept tag in case 28. This branch renders through kb.f, while case 28
                        // uses kb.b.
                        ph3 modifier = Toggle.testTag(dimens, "privacy_consent_decline");
                        ActionOptions slideInSpec = RecordingComposables.slideInSpec;
                        kb.f(this.content, modifier, false, null, null, null, slideInSpec, composer, 0x30000030, 0x1fc);
                    } else {
                        composer.Y();
                    }
                    return unit;
                }
        }
    }
}
