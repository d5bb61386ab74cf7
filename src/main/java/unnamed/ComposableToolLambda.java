/*
 * Holds one of three composable bodies for a tool entry, chosen by variant, with all three sharing
 * the expanded flag and click handler. Variant 0 is a modifier transform that attaches a draw hook
 * built from the current theme color. Variant 1 renders a tool item. Any other variant renders the
 * Wi-Fi transfer tool card, whose summary, tint and emphasis follow expanded.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class ComposableToolLambda implements ComposeContentFunction {

    public final int variant;
    public final boolean expanded;
    public final ValueProducer onClick;

    /**
     * The two-argument form always selects variant 0.
     */
    public ComposableToolLambda(ValueProducer onClick, boolean expanded) {
        this.variant = 0;
        this.onClick = onClick;
        this.expanded = expanded;
    }

    public ComposableToolLambda(int variant, ValueProducer onClick, boolean expanded) {
        this.variant = variant;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        UnitValue unit = UnitValue.INSTANCE;
        boolean expanded = this.expanded;
        ValueProducer onClick = this.onClick;
        switch (this.variant) {
            case 0 -> {
                UiModifier modifier = (UiModifier) p0;
                UiComposer composer = (UiComposer) p1;
                ((Integer) p2).intValue();
                composer.startReplaceGroup(-196777734);
                long color = ((ColorValue) composer.consume(ColorValueLocal.LOCAL)).value;
                // The draw hook is rebuilt when the color, the handler instance or expanded
                // changes, or when nothing is remembered yet; otherwise the cached callback is
                // reused.
                boolean changed = (composer.changedLong(color) | composer.changedInstance(onClick))
                        | composer.changedBoolean(expanded);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == ComposeDefaults.EMPTY) {
                    remembered = new DrawHookCallback(color, onClick, expanded);
                    composer.updateRememberedValue(remembered);
                }

                UiModifier result = MediaHelpers.withDrawHook(modifier, (Callback) remembered);
                // Closes the replace group opened above, keeping group starts and ends balanced
                // for the composer.
                composer.endGroup(false);
                return result;
            }
            case 1 -> {
                ItemScope scope = (ItemScope) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                // The composer decides from bit 0 and from whether the bits under mask 17 differ
                // from 16; when it declines, skipToGroupEnd must run so its slot position stays in
                // step.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    Action.renderToolItem(0, this.onClick, composer, this.expanded);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default -> {
                ComposeModifiers scope = (ComposeModifiers) p0;
                UiComposer composer = (UiComposer) p1;
                int changedFlags = (Integer) p2;
                scope.getClass();
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
                    IconPainter icon = Painters.load(R.drawable.ic_material_wifi, 0, composer);
                    String title = StringResources.get(R.string.wifi_transfer_title, composer);
                    String summary;
                    if (this.expanded) {
                        summary = StringResources.get(R.string.wifi_transfer_running_summary, composer);
                    } else {
                        summary = StringResources.get(R.string.wifi_transfer_tools_description, composer);
                    }

                    UiModifier modifier = TestTags.withTag(Dimens.INSTANCE, "tool_wifi_transfer");
                    long tint;
                    // Each tint branch reads the palette inside its own replace group with a
                    // distinct key, so flipping expanded swaps groups instead of reusing the other
                    // branch's slots.
                    if (this.expanded) {
                        composer.startReplaceGroup(-1004459797);
                        tint = ((ColorPalette) composer.consume(ColorPaletteLocal.LOCAL)).accentColor;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1004378515);
                        tint = ((ColorPalette) composer.consume(ColorPaletteLocal.LOCAL)).mutedColor;
                        composer.endGroup(false);
                    }

                    Color2 weight;
                    // Only the expanded card gets the highlight weight; collapsed passes null.
                    if (this.expanded) {
                        weight = Color2.HIGHLIGHT;
                    } else {
                        weight = null;
                    }

                    Action.renderToolCard(icon, title, summary, this.onClick, modifier, false, false,
                            tint, weight, composer, 24584, 96);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
