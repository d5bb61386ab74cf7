/*
 * Compose content lambdas that render list-driven content, chosen by kind. Kind 0 lays out the
 * open-source licenses page, kind 1 a plan comparison section followed by a lazy list of items,
 * and any other kind a single pluralized line counting the items. Every branch reads its change
 * flags, asks the composer whether the body must run, and otherwise skips to the group end. Kinds
 * 0 and 1 emit layout nodes in a fixed order: start a reusable node, create or reuse it, write
 * measure policy, locals, key hash and modifier, emit children, then close the node. invoke
 * returns Unit on every path.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class OpenSourceLicensesContent implements ComposeContentFunction {
    public final int kind;
    /**
     * For kind 0, a list of at least four strings read by index. For kind 1, the source of the
     * lazy list. For other kinds, only its size is used.
     */
    public final List items;

    public OpenSourceLicensesContent(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.kind) {
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                lazyItemScope.getClass();
                // The second argument is true unless flags & 17 equals 16. For example, flags 16
                // gives false and lets the composer skip the body, while 17 gives true and forces
                // it to run.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // The item count both selects the plural form and fills the format argument.
                    // With three items, the form for 3 is formatted with 3; an empty list gives 0.
                    String summary = Strings.pluralString(R.plurals.video_processing_completed_summary, this.items.size(), new Object[]{Integer.valueOf(this.items.size())}, composer);
                    // The text style comes from the ScreenHost ambient and the color from the
                    // scheme's secondaryText, both read at composition time.
                    TextStyle summaryStyle = ((ScreenHost) composer.consume(Ambient.current)).labelStyle;
                    Text.render(summary, null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                FloatProvider padding = (FloatProvider) scopeArg;
                Composer membershipComposer = (Composer) composerArg;
                int membershipFlags = ((Integer) flagsArg).intValue();
                padding.getClass();
                // If the caller left bits 1 and 2 unset, the padding's change state is computed
                // here: 4 when the composer sees a different value, 2 when it is unchanged.
                if ((membershipFlags & 6) == 0) {
                    membershipFlags |= membershipComposer.changed(padding) ? 4 : 2;
                }
                // The body may be skipped only when flags & 19 equals 18, meaning padding was
                // reported unchanged (2), bit 16 is set and bit 0 is clear. For example, 20
                // (changed 4 | 16) masks to 16 and forces the run.
                if (membershipComposer.shouldExecute(membershipFlags & 1, (membershipFlags & 19) != 18)) {
                    // The column fills the width, is padded by the supplied padding and carries
                    // the test tag given here.
                    ModifierChain comparisonModifier = Toggle.testTag(RecordingComposables.applyPadding(Dp.fillWidth, padding), "membership_benefit_comparison");
                    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(LayoutDefaults.topArrangement, ConfigKind.columnAlignment, membershipComposer, 0);
                    int keyHash = Long.hashCode(membershipComposer.compoundKeyHash);
                    ContentState localMap = membershipComposer.currentLocalMap();
                    ModifierChain materialized = ComposedModifiers.materialize(membershipComposer, comparisonModifier);
                    Themes.defaults.getClass();
                    NodeFactory factory = Keys.factory;
                    // When inserting, the composer creates a new node from the factory; otherwise
                    // it reuses the existing node. The value updates that follow apply to that
                    // node before its children are emitted.
                    membershipComposer.startReusableNode();
                    if (membershipComposer.inserting) {
                        membershipComposer.createNode(factory);
                    } else {
                        membershipComposer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.measurePolicyKey, membershipComposer, columnPolicy);
                    CommonUtils.updateComposerValue(Keys.localMapKey, membershipComposer, localMap);
                    CommonUtils.updateComposerValue(Keys.keyHashKey, membershipComposer, Integer.valueOf(keyHash));
                    CommonUtils.registerSideEffect(membershipComposer, Keys.keyHashCallback);
                    CommonUtils.updateComposerValue(Keys.modifierKey, membershipComposer, materialized);
                    // Children in order: the plan comparison section first, then a lazy column
                    // below it inside the same column node.
                    MembershipPageKt.PlanComparisonSection(0, membershipComposer);
                    PaddingSpec listPadding = RecordingComposables.paddingWithDefaults(0.0f, 0.0f, 0.0f, 4.0f, 7);
                    List list = this.items;
                    // The LazyListBuilder is remembered across recompositions. It is rebuilt only
                    // when the list instance changes or nothing has been remembered yet (EMPTY);
                    // otherwise the cached builder is passed on, so the lazy column keeps the same
                    // item callback.
                    boolean itemsChanged = membershipComposer.changedInstance(list);
                    Object remembered = membershipComposer.rememberedValue();
                    if (itemsChanged || remembered == ComposeDefaults.EMPTY) {
                        LazyListBuilder lazyListBuilder = new LazyListBuilder(0, list);
                        membershipComposer.updateRememberedValue(lazyListBuilder);
                        remembered = lazyListBuilder;
                    }
                    LazyColumnLayout.lazyColumn(Dp.fillWidth, null, listPadding, null, null, null, false, null, (Callback) remembered, membershipComposer, 390, 506);
                    // Closes the column node started above, keeping each node start paired with
                    // one end.
                    membershipComposer.endNode(true);
                } else {
                    membershipComposer.skipToGroupEnd();
                }
                break;
            case 0:
                FloatProvider contentPadding = (FloatProvider) scopeArg;
                Composer licensesComposer = (Composer) composerArg;
                int licensesFlags = ((Integer) flagsArg).intValue();
                contentPadding.getClass();
                // Same change-flag handling as kind 1, applied to contentPadding, with skipping
                // allowed only when flags & 19 equals 18.
                if ((licensesFlags & 6) == 0) {
                    licensesFlags |= licensesComposer.changed(contentPadding) ? 4 : 2;
                }
                if (licensesComposer.shouldExecute(licensesFlags & 1, (licensesFlags & 19) != 18)) {
                    FillModifier fillWidth = Dp.fillWidth;
                    // The outer box fills the width and is padded from contentPadding.
                    ModifierChain boxModifier = LayoutDefaults.padding(RecordingComposables.applyPadding(fillWidth, contentPadding), contentPadding);
                    LayoutPolicy boxPolicy = BoxLayout.boxMeasurePolicy(ConfigKind.boxAlignment, false);
                    int boxKeyHash = Long.hashCode(licensesComposer.compoundKeyHash);
                    ContentState boxLocalMap = licensesComposer.currentLocalMap();
                    ModifierChain boxMaterialized = ComposedModifiers.materialize(licensesComposer, boxModifier);
                    Themes.defaults.getClass();
                    NodeFactory nodeFactory = Keys.factory;
                    // Two nested nodes are emitted here, this box and inside it the scrollable
                    // column. Both use the same factory and are closed by the two endNode calls at
                    // the end, inner first.
                    licensesComposer.startReusableNode();
                    if (licensesComposer.inserting) {
                        licensesComposer.createNode(nodeFactory);
                    } else {
                        licensesComposer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.measurePolicyKey, licensesComposer, boxPolicy);
                    CommonUtils.updateComposerValue(Keys.localMapKey, licensesComposer, boxLocalMap);
                    CommonUtils.updateComposerValue(Keys.keyHashKey, licensesComposer, Integer.valueOf(boxKeyHash));
                    CommonUtils.registerSideEffect(licensesComposer, Keys.keyHashCallback);
                    CommonUtils.updateComposerValue(Keys.modifierKey, licensesComposer, boxMaterialized);
                    // The column is capped at a maximum width of 840, fills the available width,
                    // scrolls with remembered scroll state and has 16 of padding on every side.
                    ModifierChain columnModifier = RecordingComposables.paddingAll(ScrollModifiers.scrollable(Dp.maxWidth(ModifierRoot.INSTANCE, 840.0f, 1).then(fillWidth), ScrollModifiers.rememberState(licensesComposer), true), 16.0f);
                    // Children of the column are spaced 16 apart.
                    ColumnPolicy licensesColumnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(16.0f, true, new ArrangementLambda(6)), ConfigKind.columnAlignment, licensesComposer, 6);
                    int columnKeyHash = Long.hashCode(licensesComposer.compoundKeyHash);
                    ContentState columnLocalMap = licensesComposer.currentLocalMap();
                    ModifierChain columnMaterialized = ComposedModifiers.materialize(licensesComposer, columnModifier);
                    licensesComposer.startReusableNode();
                    if (licensesComposer.inserting) {
                        licensesComposer.createNode(nodeFactory);
                    } else {
                        licensesComposer.useNode();
                    }
                    CommonUtils.updateComposerValue(Keys.measurePolicyKey, licensesComposer, licensesColumnPolicy);
                    CommonUtils.updateComposerValue(Keys.localMapKey, licensesComposer, columnLocalMap);
                    // Here the key hash and its callback are written through one helper instead of
                    // the two separate calls used for the box.
                    OutlinedHelpers.setCompositeKeyHash(columnKeyHash, licensesComposer, Keys.keyHashKey, licensesComposer, Keys.keyHashCallback);
                    CommonUtils.updateComposerValue(Keys.modifierKey, licensesComposer, columnMaterialized);
                    LocalKey styleKey = Ambient.current;
                    // Three sections follow, each a title-styled heading, a body-styled notice and
                    // then plain texts from items: entries 0 and 1 after the first section, entry
                    // 2 after the second and entry 3 after the third. A list with fewer than four
                    // entries throws IndexOutOfBoundsException partway through.
                    Action.styledResourceText(R.string.open_source_signalsmith_heading, ((ScreenHost) licensesComposer.consume(styleKey)).titleStyle, licensesComposer, 0);
                    Action.styledResourceText(R.string.open_source_signalsmith_notice, ((ScreenHost) licensesComposer.consume(styleKey)).bodyStyle, licensesComposer, 0);
                    List notices = this.items;
                    Action.plainText(0, licensesComposer, (String) notices.get(0));
                    Action.plainText(0, licensesComposer, (String) notices.get(1));
                    Action.styledResourceText(R.string.open_source_rnnoise_heading, ((ScreenHost) licensesComposer.consume(styleKey)).titleStyle, licensesComposer, 0);
                    Action.styledResourceText(R.string.open_source_rnnoise_notice, ((ScreenHost) licensesComposer.consume(styleKey)).bodyStyle, licensesComposer, 0);
                    Action.plainText(0, licensesComposer, (String) notices.get(2));
                    Action.styledResourceText(R.string.open_source_zxing_heading, ((ScreenHost) licensesComposer.consume(styleKey)).titleStyle, licensesComposer, 0);
                    Action.styledResourceText(R.string.open_source_zxing_notice, ((ScreenHost) licensesComposer.consume(styleKey)).bodyStyle, licensesComposer, 0);
                    Action.plainText(0, licensesComposer, (String) notices.get(3));
                    Toggle.trailingText(0, licensesComposer, (String) notices.get(3));
                    // Closes the column first, then the enclosing box.
                    licensesComposer.endNode(true);
                    licensesComposer.endNode(true);
                } else {
                    licensesComposer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
