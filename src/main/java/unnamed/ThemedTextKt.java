/*
 * Draws a painter, resolved from a style key, as a fitted and optionally tinted box. When text is
 * non-null, it also feeds a remembered lambda to Clickable.clickable. ThemedText resolves the
 * painter and the default modifier and colour, then delegates to ThemedTextImpl. ThemedTextImpl
 * caches the tint filter by colour, picks a fallback size when the painter's intrinsic size is
 * unusable, and chains the modifiers into a box. Both functions compute per-argument change flags,
 * may skip their body, and install restart blocks that carry their arguments.
 */
package unnamed;

public abstract class ThemedTextKt {

    /**
     * Fallback size modifier, used when the painter reports no usable intrinsic size.
     */
    public static final Modifier DefaultTextStyle = SizeModifiers.sized(Dimens.Default, CornerDefaults.defaultSize);

    public static final void ThemedText(
            StyleKey themeKey,
            String content,
            Modifier modifier,
            long color,
            Composer composer,
            int changed,
            int changed1
    ) {
        composer.startRestartGroup(-126890956);

        // themeKey is always compared; content is compared only when the caller left its 0x70 slot
        // bits at zero.
        int dirty = changed | (composer.changed(themeKey) ? 4 : 2);

        if ((changed & 0x70) == 0) {
            dirty |= (composer.changed(content) ? 32 : 16);
        }
        // Bit 0x4 of changed1 marks the modifier as defaulted: its slot is forced to 0x180 and it
        // becomes Dimens.Default below.
        int modifierDefault = changed1 & 0x4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= (composer.changed(modifier) ? 256 : 128);
        }
        // The colour slot is fixed at 0x400 rather than compared.
        dirty |= 0x400;

        // With changed = 0 and nothing changed, the flags are 2|16|128|1024 = 1170, so the 0x493
        // test is false and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();

            if ((changed & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty &= ~0x1C00;
            } else {
                if (modifierDefault != 0) {
                    modifier = Dimens.Default;
                }
                // The color comes from LocalContentColor when defaults are computed and the
                // caller left it defaulted (bit 0x8 of changed1).
                if ((changed1 & 0x8) != 0) {
                    color = ((ContentColorValue) composer.consume(LocalContentColor.value)).value;
                }
                dirty &= ~0x1C00;
            }
            composer.endDefaults();

            Painter painter = PainterHelpers.rememberPainter(themeKey, composer);
            // Only the content and modifier slot bits pass through, plus 0x8. Because changed1 is
            // 0, ThemedTextImpl uses the modifier and colour exactly as resolved here.
            ThemedTextImpl(painter, content, modifier, color, composer, ((dirty & 0x380) | (dirty & 0x70) | 0x8), 0);

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kind 0 calls ThemedText again with the key, the possibly defaulted modifier and
            // colour, and the original flags.
            scope.block = new ThemedTextLambda(themeKey, content, modifier, color, changed, changed1, 0);
        }
    }

    /**
     * Any argument whose slot bits the caller already set in changed is taken as given; only
     * arguments with zero bits are compared.
     */
    public static final void ThemedTextImpl(
            Painter painter,
            String text,
            Modifier modifier,
            long color,
            Composer composer,
            int changed,
            int changed1
    ) {
        int dirty;

        composer.startRestartGroup(-2142239481);

        int newFlags;

        if ((changed & 0x6) == 0) {
            newFlags = (composer.changedInstance(painter) ? 0x4 : 0x2) | changed;
        } else {
            newFlags = changed;
        }
        if ((changed & 0x30) == 0) {
            newFlags |= (composer.changed(text) ? 0x20 : 0x10);
        }

        int modifierDefault = changed1 & 0x4;
        if (modifierDefault != 0) {
            newFlags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            newFlags |= (composer.changed(modifier) ? 0x100 : 0x80);
        }

        if ((changed & 0xC00) == 0) {
            // A defaulted colour (bit 0x8 of changed1) is counted as unchanged (1024) without a
            // comparison.
            if ((changed1 & 0x8) == 0 && composer.changed(color)) {
                dirty = 2048;
            } else {
                dirty = 1024;
            }
            newFlags |= dirty;
        }

        if (composer.shouldExecute(newFlags & 1, (newFlags & 0x493) != 1170)) {
            composer.startDefaults();
            Modifier baseModifier = Dimens.Default;

            if ((changed & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((changed1 & 0x8) != 0) {
                    newFlags &= ~0x1C00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = baseModifier;
                }
                if ((changed1 & 0x8) != 0) {
                    color = ((ContentColorValue) composer.consume(LocalContentColor.value)).value;
                    newFlags &= ~0x1C00;
                }
            }

            composer.endDefaults();

            // True when the colour slot is 2048, or when the slot bits xored with 0xC00 exceed
            // 2048 and the composer reports the colour changed. A cleared slot gives 0 ^ 0xC00 =
            // 3072, so the colour is compared; a slot of 1024 gives 2048, so there is no
            // comparison and no rebuild.
            boolean colorChanged = ((newFlags & 0x1C00) ^ 0xC00) > 2048 && composer.changed(color) || (newFlags & 0xC00) == 2048;

            Object rememberedFilter = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.Empty;
            if (colorChanged || rememberedFilter == empty) {
                // An Unset colour stores null as the filter; any other colour stores a ValueLambda
                // built from it.
                if (CompareUtils.longEquals(color, ContentColorValue.Unset)) {
                    rememberedFilter = null;
                } else {
                    rememberedFilter = new ValueLambda(color, 5);
                }
                composer.updateRememberedValue(rememberedFilter);
            }

            TintFilter colorFilter = (TintFilter) rememberedFilter;

            Modifier tappableElement;
            if (text != null) {
                composer.startReplaceableGroup(-536990979);

                // The text slot equals 32 only when text was found changed.
                boolean textChanged = (newFlags & 0x70) == 32;

                Object semanticsBlock = composer.rememberedValue();
                if (textChanged || semanticsBlock == empty) {
                    semanticsBlock = new StringLambda(text, 10);
                    composer.updateRememberedValue(semanticsBlock);
                }

                // The clickable element is built on the bare Dimens.Default modifier, not on the
                // caller's modifier, and is appended after the painted chain.
                tappableElement = Clickable.clickable(baseModifier, false, (Callback) semanticsBlock);

                composer.end(false);
            } else {
                composer.startReplaceableGroup(-536832197);
                composer.end(false);
                tappableElement = baseModifier;
            }

            // An unspecified or infinite intrinsic size falls back to the default size
            if (!SizeUtils.sizeEquals(painter.getIntrinsicSize(), 9205357640488583168L)) {
                long intrinsicSize = painter.getIntrinsicSize();
                // A known size still falls back when both width and height, read as floats from
                // the high and low 32 bits, are infinite; one finite dimension keeps
                // Dimens.Default.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize & 0xFFFFFFFFL)))) {
                    baseModifier = DefaultTextStyle;
                }
            } else {
                baseModifier = DefaultTextStyle;
            }

            // The chain is caller modifier, then size, then paint with Fit scaling and the
            // remembered filter, then the clickable element.
            Modifier adjustedModifier = modifier.then(baseModifier);

            Modifier tinted = ComposableHelpers.paint(
                    adjustedModifier,
                    painter,
                    null,
                    ContentScales.Fit,
                    0.0F,
                    colorFilter,
                    22
            );

            Modifier combined = tinted.then(tappableElement);

            BoxLayout.box(combined, composer, 0);

        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Kind 1 calls ThemedTextImpl again with the painter, text, resolved modifier and
            // colour, and the original flags.
            scope.block = new ThemedTextLambda(painter, text, modifier, color, changed, changed1, 1);
        }
    }
}
