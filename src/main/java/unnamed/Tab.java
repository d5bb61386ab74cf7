/*
 * Holds two colour constants and four functions that share one calling pattern against the i82
 * composer. Each function builds a dirty bitmask from changed and the composer's comparisons, runs
 * its body when composer.V returns true and otherwise calls composer.Y. It then stores a lambda
 * holding the resolved arguments in scope.d whenever composer.u() is non-null. AnimatedIndicator
 * picks a container colour from pressed state, active state and an animated progress value, and
 * TitledTextField fills in defaulted parameters and delegates to it. ActionButton emits a layout
 * node around its content, and ResourceIcon passes wg2.d0(resId) to mv5.c.
 */
package unnamed;

public abstract class Tab {
    /**
     * PrimaryColor is the label colour TitledTextField falls back to when az0.z(composer) is
     * false.
     */
    public static final long PrimaryColor = hp2.h(4278222043L);
    public static final long SecondaryColor = hp2.h(4287269514L);

    public static final void AnimatedIndicator(n62 onClick, ph3 modifier, boolean enabled, long color, wo0 content,
            i82 composer, int changed, int defaults) {
        composer.f0(-137205858);
        int dirty;
        // Each argument has a two-bit group in changed and dirty: onClick at 0x6, modifier at
        // 0x30, enabled at 0x180, color at 0xc00 and content at 0x6000. The higher bit of a group
        // is set when the comparison call returns true, and the lower bit when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // enabled is never compared, because its group is forced to 0x180. A set defaults bit 8
        // skips the color comparison and sets 1024.
        int dirty1 = ((changed & 0x30) == 0 ? dirty | (composer.f(modifier) ? 32 : 16) : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            int colorBits;
            if ((defaults & 8) == 0 && composer.e(color)) {
                colorBits = 2048;
            } else {
                colorBits = 1024;
            }
            dirty1 |= colorBits;
        }
        if ((changed & 0x6000) == 0) {
            dirty1 |= composer.h(content) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the lower bit of each group, and 9362 is 0x2492. The second
        // argument is therefore false only when bit 0 is clear and no group holds its higher bit
        // alone.
        if (composer.V(dirty1 & 1, (dirty1 & 0x2493) != 9362)) {
            composer.a0();
            // If changed bit 0 is set and C() is false, Y is called and a defaulted color only
            // loses its dirty bits. On the other path, a defaulted color is read from jl0's p
            // field, and enabled is set to true whatever was passed.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.Y();
                dirty1 = (defaults & 8) != 0 ? dirty1 & ~0x1c00 : dirty1;
            } else {
                if ((defaults & 8) != 0) {
                    color = ((jl0) composer.j(ll0.a)).p;
                    dirty1 &= ~0x1c00;
                }
                enabled = true;
            }
            composer.r();
            // Each slot read with Q is replaced by a new object when it holds tq0.a: kv0.h
            // supplies the interaction source, and n0 stores the others. Each read is cast to a
            // fixed type, so the order of the Q calls ties each read to its value.
            Object remembered = composer.Q();
            u00 empty = tq0.a;
            qk3 interactionSource = (qk3) (remembered == empty ? kv0.h(composer) : remembered);
            tj5 pressed = h63.r(interactionSource, composer, 6);
            Object activeValue = composer.Q();
            if (activeValue == empty) {
                activeValue = nk2.r(Boolean.FALSE);
                composer.n0(activeValue);
            }
            ql3 activeState = (ql3) activeValue;
            Object activeEffect = composer.Q();
            if (activeEffect == empty) {
                // The active-state effect is created only when its slot is empty, and it then
                // stays the same for later calls.
                activeEffect = new InteractionStateLambda(interactionSource, activeState, null, 1);
                composer.n0(activeEffect);
            }
            q73.k((d72) activeEffect, composer, interactionSource);
            Object animatableValue = composer.Q();
            if (animatableValue == empty) {
                animatableValue = i63.a(0.0F);
                composer.n0(animatableValue);
            }
            fh progress = (fh) animatableValue;
            boolean progressChanged = composer.h(progress);
            Object animationEffect = composer.Q();
            // The animation effect is also rebuilt whenever composer.h(progress) returns true, not
            // only when its slot is empty.
            if (progressChanged || animationEffect == empty) {
                animationEffect = new InteractionAnimationLambda(interactionSource, progress, null, 10);
                composer.n0(animationEffect);
            }
            q73.k((d72) animationEffect, composer, interactionSource);
            // Pressed wins over the active state, otherwise the given color is used
            long baseColor;
            if ((Boolean) pressed.getValue()) {
                composer.e0(1289245230);
                baseColor = ((jl0) composer.j(ll0.a)).F;
                composer.q(false);
            } else if ((Boolean) activeState.getValue()) {
                composer.e0(1289247281);
                baseColor = ((jl0) composer.j(ll0.a)).I;
                composer.q(false);
            } else {
                composer.e0(1289248419);
                composer.q(false);
                baseColor = color;
            }
            long containerColor;
            // When enabled, hp2.Z combines baseColor with jl0's G colour using progress's current
            // float. When disabled, the passed color is used, and the pressed or active choice is
            // ignored.
            if (enabled) {
                composer.e0(1312052212);
                containerColor = hp2.Z(baseColor, ((jl0) composer.j(ll0.a)).G, ((Number) progress.d()).floatValue());
                composer.q(false);
            } else {
                composer.e0(1312227951);
                composer.q(false);
                containerColor = color;
            }
            // Only the onClick, modifier and enabled bits (0xe, 0x70 and 0x380) are passed on,
            // together with 0x30000000; 488 is the last argument.
            no5.b(onClick, modifier, enabled, null, containerColor, 0L, 0.0F, null, interactionSource, content, composer,
                    0x30000000 | dirty1 & 0xe | dirty1 & 0x70 | dirty1 & 0x380, 488);
        } else {
            composer.Y();
        }
        ai4 scope = composer.u();
        if (scope != null) {
            // The stored lambda gets the original changed and defaults, along with enabled and
            // color as they stand after the default step.
            scope.d = new AnimatedIndicatorLambda(onClick, modifier, enabled, color, content, changed, defaults);
        }
    }

    public static final void TitledTextField(String labelText, String subtitle, int variant, boolean enabled,
            String valueText, Integer iconRes, boolean iconVisible, iw5 textStyle, iw5 textStyle2, ph3 modifier,
            Integer trailingIconRes, boolean selected, n62 action, i82 composer, int changed, int changed1,
            int defaults) {
        // For every parameter whose defaults bit is set (2 for subtitle up to 0x800 for selected),
        // both bits of its dirty group are set and no comparison is made. Example: a defaulted
        // subtitle adds 0x30.
        composer.f0(-909725619);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(labelText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int subtitleDefault = defaults & 2;
        String resolvedSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            resolvedSubtitle = subtitle;
        } else if ((changed & 0x30) == 0) {
            resolvedSubtitle = subtitle;
            dirty |= composer.f(subtitle) ? 32 : 16;
        } else {
            resolvedSubtitle = subtitle;
        }
        int dirty1 = dirty | 0x180;
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty1 = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty1 |= composer.g(enabled) ? 2048 : 1024;
        }
        int valueTextDefault = defaults & 0x10;
        String resolvedValueText;
        if (valueTextDefault != 0) {
            dirty1 |= 0x6000;
            resolvedValueText = valueText;
        } else if ((changed & 0x6000) == 0) {
            resolvedValueText = valueText;
            dirty1 |= composer.f(valueText) ? 16384 : 8192;
        } else {
            resolvedValueText = valueText;
        }
        int iconResDefault = defaults & 0x20;
        if (iconResDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty1 |= composer.f(iconRes) ? 131072 : 65536;
        }
        int iconVisibleDefault = defaults & 0x40;
        if (iconVisibleDefault != 0) {
            dirty1 |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty1 |= composer.g(iconVisible) ? 1048576 : 524288;
        }
        int textStyleDefault = defaults & 0x80;
        if (textStyleDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty1 |= composer.f(textStyle) ? 8388608 : 4194304;
        }
        int textStyle2Default = defaults & 0x100;
        if (textStyle2Default != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty1 |= composer.f(textStyle2) ? 67108864 : 33554432;
        }
        int modifierDefault = defaults & 0x200;
        if (modifierDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty1 |= composer.f(modifier) ? 536870912 : 268435456;
        }
        int trailingIconResDefault = defaults & 0x400;
        int dirty2;
        if (trailingIconResDefault != 0) {
            dirty2 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty2 = changed1 | (composer.f(trailingIconRes) ? 4 : 2);
        } else {
            dirty2 = changed1;
        }
        int selectedDefault = defaults & 0x800;
        if (selectedDefault != 0) {
            dirty2 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty2 |= composer.g(selected) ? 32 : 16;
        }
        // action has no defaults bit, so its group is compared unless changed1 already sets bits
        // in 0x180.
        int dirty3 = (changed1 & 0x180) == 0 ? dirty2 | (composer.h(action) ? 256 : 128) : dirty2;
        ph3 resolvedModifier;
        Integer resolvedIconRes;
        Integer resolvedTrailingIconRes;
        iw5 resolvedTextStyle2;
        iw5 resolvedTextStyle;
        // 0x12492493 keeps bit 0 and the lower bit of each group, and 306783378 is 0x12492492. A
        // group forced by defaults still matches, so only bit 0 or a higher bit set alone starts
        // the body; dirty3 is tested the same way with 0x93 and 146.
        if (composer.V(dirty1 & 1, (dirty1 & 0x12492493) != 306783378 || (dirty3 & 0x93) != 146)) {
            // Apply default values for parameters flagged in the defaults mask
            if (subtitleDefault != 0) {
                resolvedSubtitle = null;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (valueTextDefault != 0) {
                resolvedValueText = null;
            }
            if (iconResDefault != 0) {
                resolvedIconRes = null;
            } else {
                resolvedIconRes = iconRes;
            }
            if (iconVisibleDefault != 0) {
                iconVisible = true;
            }
            if (textStyleDefault != 0) {
                resolvedTextStyle = null;
            } else {
                resolvedTextStyle = textStyle;
            }
            if (textStyle2Default != 0) {
                resolvedTextStyle2 = null;
            } else {
                resolvedTextStyle2 = textStyle2;
            }
            if (modifierDefault != 0) {
                resolvedModifier = mh3.a;
            } else {
                resolvedModifier = modifier;
            }
            if (trailingIconResDefault != 0) {
                resolvedTrailingIconRes = null;
            } else {
                resolvedTrailingIconRes = trailingIconRes;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            long labelColor;
            // labelColor comes from jl0's a field when az0.z(composer) is true, and from
            // PrimaryColor otherwise.
            if (az0.z(composer)) {
                composer.e0(-391743644);
                labelColor = ((jl0) composer.j(ll0.a)).a;
                composer.q(false);
            } else {
                composer.e0(-391689115);
                composer.q(false);
                labelColor = PrimaryColor;
            }
            // dirty3 >> 6 & 0xe moves action's bits from 0x180 into AnimatedIndicator's onClick
            // group. Bit 0 of the passed flags is clear and defaults 12 includes 8, so
            // AnimatedIndicator sets enabled to true and reads color from jl0's p, replacing the
            // false and 0L passed here.
            AnimatedIndicator(action, ed5.f(ed5.d(resolvedModifier, 1.0F), 56.0F, 0.0F, 2), false, 0L,
                    g46.N(-1922627026, new TitleLambda(resolvedValueText, resolvedIconRes, resolvedTrailingIconRes,
                            enabled, resolvedSubtitle, iconVisible, resolvedTextStyle2, labelColor, resolvedTextStyle,
                            labelText, selected), composer),
                    composer, dirty3 >> 6 & 0xe | 0x6000, 12);
            // variant is overwritten with 1 on this path, so TitleSection records 1. On the skip
            // path the caller's value is kept.
            variant = 1;
        } else {
            composer.Y();
            // On the skip path every resolved value is the raw argument, so TitleSection receives
            // the inputs unchanged.
            resolvedIconRes = iconRes;
            resolvedTextStyle = textStyle;
            resolvedModifier = modifier;
            resolvedTrailingIconRes = trailingIconRes;
            resolvedTextStyle2 = textStyle2;
        }
        ai4 scope = composer.u();
        if (scope != null) {
            scope.d = new TitleSection(labelText, resolvedSubtitle, variant, enabled, resolvedValueText,
                    resolvedIconRes, iconVisible, resolvedTextStyle, resolvedTextStyle2, resolvedModifier,
                    resolvedTrailingIconRes, selected, action, changed, changed1, defaults);
        }
    }

    public static final void ActionButton(String text, boolean checked, p62 onClick, String description,
            Integer iconRes, boolean enabled, boolean selected, ph3 modifier, ph3 contentModifier, i82 composer,
            int changed, int defaults) {
        composer.f0(1733306044);
        // text, checked, onClick, description and iconRes are compared even when their bits in
        // changed are already set, and the results are OR-ed with changed. Example: an incoming 4
        // plus a computed 2 gives 6 in that group.
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.g(checked) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128) | (composer.f(description) ? 2048 : 1024)
                | (composer.f(iconRes) ? 16384 : 8192);
        // enabled gets the forced 0x30000 group and is never compared. On the run path it is set
        // to true.
        int dirtyWithEnabled = 0x30000 | dirty;
        int selectedDefault = defaults & 0x40;
        int dirty1;
        if (selectedDefault != 0) {
            // A defaulted selected adds 0x1b0000, which is 0x30000 plus its own forced 0x180000.
            // modifier always gets 0xc00000.
            dirty1 = dirty | 0x1b0000;
        } else {
            dirty1 = dirtyWithEnabled | (composer.g(selected) ? 1048576 : 524288);
        }
        int dirty2 = 0xc00000 | dirty1;
        int contentModifierDefault = defaults & 0x100;
        ph3 resolvedContentModifier;
        if (contentModifierDefault != 0) {
            dirty2 = 0x6c00000 | dirty1;
            resolvedContentModifier = contentModifier;
        } else if ((changed & 0x6000000) == 0) {
            resolvedContentModifier = contentModifier;
            dirty2 |= composer.f(contentModifier) ? 67108864 : 33554432;
        } else {
            resolvedContentModifier = contentModifier;
        }
        ph3 resolvedModifier;
        // 0x2492493 keeps bit 0 and the lower bit of the nine groups from text up to
        // contentModifier, and 38347922 is 0x2492492.
        if (composer.V(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            if (selectedDefault != 0) {
                selected = false;
            }
            mh3 companion = mh3.a;
            if (contentModifierDefault != 0) {
                resolvedContentModifier = companion;
            }
            wo0 content = g46.N(-1690539813, new ComposableLambdaDispatch(description, iconRes, text, selected,
                    resolvedContentModifier, checked, onClick), composer);
            // Emit a row layout node and place the content inside it
            fv4 measurePolicy = ev4.a(kb.b, c.l, composer, 0);
            // The node is created with factory when composer.S is true, and q0 is called
            // otherwise. ll2.H then writes the measure policy, the map from composer.l(), the hash
            // of composer.T and the modifier built from companion under the mq0 keys.
            int hashCode = Long.hashCode(composer.T);
            n24 localMap = composer.l();
            ph3 materialized = ky.B(composer, companion);
            mr0 factory = mq0.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.q0();
            }
            ll2.H(mq0.f, composer, measurePolicy);
            ll2.H(mq0.e, composer, localMap);
            Integer compositeKey = hashCode;
            ll2.H(mq0.g, composer, compositeKey);
            ll2.F(composer, mq0.h);
            ll2.H(mq0.d, composer, materialized);
            // kv0.r invokes content only after all the ll2 writes, with 6 as its flags and true as
            // its last argument.
            kv0.r(6, content, composer, true);
            // scope.d receives mh3.a as the modifier and true as enabled on this path, whatever
            // the caller passed.
            resolvedModifier = companion;
            enabled = true;
        } else {
            composer.Y();
            resolvedModifier = modifier;
        }
        ai4 scope = composer.u();
        if (scope != null) {
            scope.d = new RecordingSetupPreviewHelper(text, checked, onClick, description, iconRes, enabled, selected,
                    resolvedModifier, resolvedContentModifier, changed, defaults);
        }
    }

    public static final void ResourceIcon(int resId, int changed, i82 composer) {
        composer.f0(-856985409);
        // Only resId is compared, through composer.d. The caller's bits are OR-ed in, and the skip
        // test looks only at bits 0 and 1.
        int dirty = (composer.d(resId) ? 4 : 2) | changed;
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            // mv5.c receives wg2.d0(resId, composer), a modifier from ek4.V(mh3.a, 10, 24, 0, 8,
            // 4), jl0's a colour and v46's i value. The other arguments are fixed nulls, zeros and
            // false, with 131064 as the final mask.
            mv5.c(wg2.d0(resId, composer), ek4.V(mh3.a, 10.0F, 24.0F, 0.0F, 8.0F, 4), ((jl0) composer.j(ll0.a)).a,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((v46) composer.j(x46.a)).i, composer, 48, 0,
                    131064);
        } else {
            composer.Y();
        }
        ai4 scope = composer.u();
        if (scope != null) {
            // PreviewLambda receives resId, the original changed and the constant 6.
            scope.d = new PreviewLambda(resId, changed, 6);
        }
    }
}
