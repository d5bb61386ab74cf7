/*
 * Renders composable content for one of seven kinds: a styled text, a column of two string
 * resources, a purchase record, a grid item, a pager item, a cache state's content, or a list
 * item. Depending on kind, value serves as a resource id, a flag word or a flat item index, and
 * argument holds the object the branch casts to. The item branches split the flat index into an
 * interval and a local index, then call that interval's item content. Kinds 1, 3 and 4 and the
 * default check the change flags first and skip the group when shouldExecute says no.
 */
package unnamed;

import com.zenratia.irecordscreen.membership.DomesticPurchaseRecord;

public final class ComposeRowLambda implements BinaryFunction {
    /**
     * Selects the branch. Kinds 0 to 5 have cases, and any other value runs the list-item branch.
     */
    public final int kind;
    /**
     * In kind 0 this is styledText's first argument. Kinds 2 and 5 OR it with 1 before passing it
     * to updateChangedFlags.
     */
    public final int value;
    public final Object argument;

    /**
     * Builds kind 0, with textStyle as the argument.
     */
    public ComposeRowLambda(int value, int changed, TextStyle textStyle) {
        kind = 0;
        this.value = value;
        this.argument = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                {
                    TextStyle textStyle = (TextStyle) argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedArg is only null-checked here; styledText always receives
                    // updateChangedFlags(1).
                    TextHelper.styledText(value, textStyle, composer, ComposeUtils.updateChangedFlags(1));
                    return unit;
                }
            case 1:
                {
                    // argument holds the second string resource id, and value holds the first.
                    Number secondText = (Integer) argument;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // The second argument is false only when the low two bits equal 2. For
                    // example, changedArg 2 gives false, while 0 or 3 gives true.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(LayoutHelpers.topArrangement, Alignments.columnAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        Modifier materialized = PlayerUtils.materializeModifier(composer, baseModifier);
                        ComposeNode.Companion.getClass();
                        NodeFactory factory = Keys.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposeMutation.set(Keys.setMeasurePolicy, composer, columnPolicy);
                        ComposeMutation.set(Keys.setCompositionLocals, composer, localMap);
                        Integer integer = hashCode;
                        ComposeMutation.set(Keys.setCompositeKeyHash, composer, integer);
                        ComposeMutation.runUpdate(composer, Keys.reuseHandler);
                        ComposeMutation.set(Keys.setModifier, composer, materialized);
                        Text.render(StringResources.stringResource(value, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                        // The second text sits in its own replace group, which is ended before the
                        // column node closes.
                        composer.startReplaceGroup(1283094104);
                        Text.render(StringResources.stringResource(secondText.intValue(), composer), RecordingComposables.paddingEdges(baseModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    DomesticPurchaseRecord record = (DomesticPurchaseRecord) argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // value | 1 goes through updateChangedFlags. For example, value 0 passes
                    // updateChangedFlags(1), the same as kind 0.
                    PurchaseRecordViews.purchaseRecord(record, composer, ComposeUtils.updateChangedFlags(value | 1));
                    return unit;
                }
            case 3:
                {
                    GridItemProvider provider = (GridItemProvider) argument;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // fallback is false on every path, so the condition is just (intValue & 3) !=
                    // 2.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : fallback)) {
                        // value is an index across all intervals. The local index is value minus
                        // the start of the interval fetched for it; for example, value 7 in an
                        // interval starting at 5 gives local index 2, which the item content
                        // receives with flags 6.
                        Interval interval = provider.intervalContent.intervals.get(value);
                        int localIndex = value - interval.startIndex;
                        ComposableLambdaImpl itemContent = ((GridInterval) interval.value).item;
                        Integer integer = localIndex;
                        Integer integer1 = 6;
                        itemContent.invoke(GridItemScope.INSTANCE, integer, composer, integer1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    PagerItemProvider provider = (PagerItemProvider) argument;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        // Uses the same index split as the grid branch, but the item runs in the
                        // provider's own scope with flags 0.
                        Interval interval = provider.intervalContent.intervals.get(value);
                        int localIndex = value - interval.startIndex;
                        ((PagerInterval) interval.value).item.invoke(provider.scope, localIndex, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    CacheState cacheState = (CacheState) argument;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // Forwards to the cache state's content, with value | 1 passed through
                    // updateChangedFlags.
                    cacheState.content(ComposeUtils.updateChangedFlags(value | 1), composer);
                    return unit;
                }
            default:
                {
                    ListItemProvider provider = (ListItemProvider) argument;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                        // List items: the intervals come through getIntervals() and the same index
                        // split applies. The item receives ListItemScope.INSTANCE with flags 0.
                        Interval interval = provider.intervalContent.getIntervals().get(value);
                        int localIndex = value - interval.startIndex;
                        FourArgFunction itemContent = ((ListInterval) interval.value).item;
                        Integer integer = localIndex;
                        Integer integer1 = 0;
                        itemContent.invoke(ListItemScope.INSTANCE, integer, composer, integer1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * General constructor. The parameter order is value, kind, argument.
     */
    public ComposeRowLambda(int value, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Variant for the column of two texts (kind 1). value is the first string id and argument the
     * second.
     */
    public ComposeRowLambda(int value, Integer argument) {
        kind = 1;
        this.value = value;
        this.argument = argument;
    }
}
