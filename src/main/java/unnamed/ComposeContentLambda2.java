/*
 * Two composable bodies share one class, and the variant fixed by the constructor chooses which
 * one runs. Variant 0 draws a surface whose content is a remembered composable. Variant 1 lays out
 * a row holding a column of a title and an optional subtitle, followed by a button. Both read the
 * composer and change flags given to invoke. They skip their group entirely when the composer says
 * nothing needs redrawing.
 */
package unnamed;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Set only by the constructor: 0 selects the surface body and 1 selects the row body; invoke
     * treats any value other than 0 like 1.
     */
    public final int variant;
    /**
     * Holds a ContentItem for variant 0 and a nullable Integer string id for variant 1; invoke
     * casts it according to variant.
     */
    public final Object argument;
    public final int flags;
    public final int index;
    public final ValueProducer scope;

    /**
     * Variant 0 constructor; index and flags are passed on unchanged into StateContent when invoke
     * runs.
     */
    public ComposeContentLambda2(ContentItem contentItem, ValueProducer valueProducer, int i, int i2) {
        this.variant = 0;
        this.argument = contentItem;
        this.scope = valueProducer;
        this.index = i;
        this.flags = i2;
    }

    /**
     * Variant 1 constructor; num is the string id of the optional subtitle, and null leaves the
     * subtitle out.
     */
    public ComposeContentLambda2(ValueProducer valueProducer, int i, Integer num, int i2) {
        this.variant = 1;
        this.scope = valueProducer;
        this.index = i;
        this.argument = num;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.flags;
        Object obj3 = this.argument;
        int i3 = this.index;
        switch (i) {
            case 0:
                ContentItem contentItem = (ContentItem) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags and whether the low two bits differ from 2 decide if the body
                // runs; flags 2 (binary 10) give false for the second argument, while 0, 1 or 3
                // give true.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ActionOptions defaultColors = ButtonKit.defaultColors;
                    // The key 647004896 lets the composer find the same remembered wrapper on
                    // later passes, so StateContent is rebuilt inside it rather than as a new
                    // slot.
                    ActionOptions content = ComposeMutation.rememberComposable(647004896, new StateContent(contentItem, this.scope, i3, i2), composer);
                    FixedInsets fixedInsets = new FixedInsets(0);
                    ProvidableLocal colorSchemeLocal = LocalProviders.colorScheme;
                    // Both button color arguments read the same primary color from the color
                    // scheme local.
                    SurfaceComposables.Surface(0.0f, 3078, 150, defaultColors, null, content, composer, null, ButtonColorsKt.buttonColors(((AppColors) composer.consume(colorSchemeLocal)).primary, ((AppColors) composer.consume(colorSchemeLocal)).primary, 0L, 0L, 0L, composer, 60), fixedInsets);
                    return unit;
                }
                // When nothing needs redrawing the composer jumps past this group, so earlier
                // output stays as it was.
                composer.skipToGroupEnd();
                return unit;
            default:
                Integer num = (Integer) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Padding of 12 on the start side and 8 on the other three sides, applied
                    // before the row node is built.
                    Modifier paddedModifier = RecordingComposables.padding(Dimens.Default, 12.0f, 8.0f, 8.0f, 8.0f);
                    BorderSpec borderSpec = new BorderSpec(8.0f, true, new CornerSpec(6));
                    RowLayout rowLayout = RowLayouts.rowPolicy(borderSpec, Alignments.rowAlignment, composer2, 54);
                    // The composite key hash is folded to an int and stored on the row node
                    // through setKeyHash.
                    int m = Long.hashCode(composer2.compositeKeyHash);
                    ContentState compositionContext = composer2.getCompositionContext();
                    Modifier composedModifier = ModifierUtils.composedModifier(composer2, paddedModifier);
                    EmptyContext emptyContext = Keys.nodeFactory;
                    // A node is created only while the composer is inserting; on later passes the
                    // existing node is reused and only its updaters run again.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(emptyContext);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtils.setValue(Keys.setMeasurePolicy, composer2, rowLayout);
                    CommonUtils.setValue(Keys.setLocalMap, composer2, compositionContext);
                    Integer valueOf = Integer.valueOf(m);
                    Updater updater = Keys.setKeyHash;
                    CommonUtils.setValue(updater, composer2, valueOf);
                    NodeCallback nodeCallback = Keys.onAttach;
                    CommonUtils.applyCallback(composer2, nodeCallback);
                    Updater updater3 = Keys.setModifier;
                    CommonUtils.setValue(updater3, composer2, composedModifier);
                    ColorRole colorRole = new ColorRole(1.0f, true);
                    // The inner column uses its own spacing of 4 and the modifier built from
                    // ColorRole(1.0f, true), and it repeats the same node setup as the row.
                    ColumnLayout columnLayout = TextHelpers.columnPolicy(new BorderSpec(4.0f, true, new CornerSpec(6)), Alignments.columnAlignment, composer2, 6);
                    int m2 = Long.hashCode(composer2.compositeKeyHash);
                    ContentState compositionContext2 = composer2.getCompositionContext();
                    Modifier composedModifier2 = ModifierUtils.composedModifier(composer2, colorRole);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(emptyContext);
                    } else {
                        composer2.useNode();
                    }
                    CommonUtils.setValue(Keys.setMeasurePolicy, composer2, columnLayout);
                    CommonUtils.setValue(Keys.setLocalMap, composer2, compositionContext2);
                    // Writes the column's key hash through the same updater and attach callback
                    // used for the row.
                    NodeUpdates.updateKeyHash(m2, composer2, updater, composer2, nodeCallback);
                    CommonUtils.setValue(updater3, composer2, composedModifier2);
                    String string = Strings.getString(i3, composer2);
                    ProvidableLocal colorSchemeLocal2 = LocalProviders.colorScheme;
                    long j2 = ((AppColors) composer2.consume(colorSchemeLocal2)).onSurface;
                    TextElement element = ((Defaults) composer2.consume(Ambient.typography)).titleStyle;
                    Text.Text(string, null, j2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, element, composer2, 0, 0, 131066);
                    // Distinct group keys for the two branches let the composer tell the
                    // subtitle-present and subtitle-absent layouts apart when num switches between
                    // null and non-null.
                    if (num == null) {
                        composer2.startReplaceableGroup(1334870647);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceableGroup(1334870648);
                        Text.Text(Strings.getString(num.intValue(), composer2), null, ((AppColors) composer2.consume(colorSchemeLocal2)).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Defaults) composer2.consume(Ambient.typography)).subtitleStyle, composer2, 0, 0, 131066);
                        composer2.endGroup(false);
                    }
                    // Closes the column node; the endGroup(true) after the button closes the row
                    // node, so calls to startNode and endGroup(true) must stay paired.
                    composer2.endGroup(true);
                    ContentPadding contentPadding = new ContentPadding(12.0f, 0.0f, 12.0f, 0.0f);
                    // The button content is remembered under its own key and built from flags, so
                    // it is tied to this call site.
                    ActionOptions content2 = ComposeMutation.rememberComposable(365259050, new GroupContent(i2, 3), composer2);
                    ButtonKit.Button(this.scope, null, false, null, null, null, null, contentPadding, content2, composer2, 817889280, 382);
                    composer2.endGroup(true);
                    return unit;
                }
                // Same skip path as variant 0.
                composer2.skipToGroupEnd();
                return unit;
        }
    }
}
