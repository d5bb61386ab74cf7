/*
 * Supplies composable content for several permission-guide screens, with the branch chosen by
 * index and the float passed on as the size. Branch 0 builds a padded column holding a header row
 * (launcher image and app name), a spacer of 14, and a full-width row with the allow text and the
 * guide animation. Each node in it follows the same sequence: startNode, create or reuse, set the
 * measure policy, locals, key hash and modifier, and then endNode. The other branches each call a
 * single step composable, passing the size and a changed mask of 1.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class OverlayGuideContent implements Function2 {
    /**
     * Selects the branch in invoke. The one-argument constructor always sets 0.
     */
    public final int index;
    public final float size;

    public OverlayGuideContent(float f) {
        this.index = 0;
        this.size = f;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs only when shouldExecute agrees. The low two bits of the mask
                // decide the second argument, which is false when those bits equal 2. Otherwise
                // the group is skipped at the end of this branch.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Dimens dimens = Dimens.INSTANCE;
                    Modifier paddingSymmetric = RecordingComposables.paddingSymmetric(dimens, 14.0f, 12.0f);
                    BoxCompose boxCompose = ColumnPolicies.columnPolicy(Arrangements.top, ConfigKind.horizontalStart, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    ContentState localMap = composer.currentLocalMap();
                    Modifier paddingSymmetric2 = Modifiers.materialize(composer, paddingSymmetric);
                    NodeFactory base = Keys.nodeFactory;
                    // Each startNode needs a matching endNode. The node is created while the
                    // composer is inserting and reused otherwise, and then the policy, locals,
                    // compound key hash and materialized modifier are written through the Keys
                    // setters in this order.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(base);
                    } else {
                        composer.useNode();
                    }
                    SemanticsMerger setModifier = Keys.setModifier;
                    CommonUtils.updateComposerValue(setModifier, composer, boxCompose);
                    SemanticsMerger setMeasure = Keys.setMeasure;
                    CommonUtils.updateComposerValue(setMeasure, composer, localMap);
                    Integer num = hashCode;
                    SemanticsMerger setDensity = Keys.setDensity;
                    CommonUtils.updateComposerValue(setDensity, composer, num);
                    NodeUpdate hashUpdate = Keys.hashUpdate;
                    CommonUtils.registerSideEffect(composer, hashUpdate);
                    SemanticsMerger setLabel = Keys.setLabel;
                    CommonUtils.updateComposerValue(setLabel, composer, paddingSymmetric2);
                    Callback3 m = ConfigKind.verticalCenter;
                    // Header row: children are spaced 12 apart and aligned by
                    // ConfigKind.verticalCenter. It holds the launcher image, sized 34 and clipped
                    // to a rounded shape of radius 8, followed by the app name.
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(12.0f, true, new ArrangementAlignment(6)), m, composer, 54);
                    int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                    ContentState localMap2 = composer.currentLocalMap();
                    Modifier paddingSymmetric3 = Modifiers.materialize(composer, dimens);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(base);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(setModifier, composer, rowPolicy);
                    CommonUtils.updateComposerValue(setMeasure, composer, localMap2);
                    TextHelpers.applyLayout(hashCode2, composer, setDensity, composer, hashUpdate);
                    CommonUtils.updateComposerValue(setLabel, composer, paddingSymmetric3);
                    Images.image(Assertions.painter(R.drawable.ic_launcher_216, 0, composer), null, Clips.clip(SizeModifiers.size(dimens, 34.0f), RoundedShapes.rounded(8.0f)), null, null, 0.0f, composer, 56, 120);
                    String appName = Strings.resource(R.string.app_name, composer);
                    // The weight is the constant 1.0f, so the check passes and the clamp leaves it
                    // at 1.0f, because it is not above Float.MAX_VALUE.
                    if (!(1.0f > 0.0d)) {
                        ErrorReporter.fail("invalid weight; must be greater than zero");
                    }
                    ScaleElement weight = new ScaleElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    LocalKey colors = ColorLocals.colors;
                    // Colors and typography are read from composition locals, so the text follows
                    // the surrounding theme.
                    long titleColor = ((CoroutineScopeImpl) composer.consume(colors)).titleColor;
                    LocalKey typography = Ambient.typography;
                    TextStyle titleStyle = ((ScreenHost) composer.consume(typography)).titleStyle;
                    Text.show(appName, weight, titleColor, 0L, FontWeights.heading, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110520);
                    // Closes the header row, and the 14-high spacer below separates it from the
                    // second row.
                    composer.endNode(true);
                    CommonUtils.addSpacer(composer, SizeModifiers.height(dimens, 14.0f));
                    // The second row fills the full width and holds the allow text, weighted 1 so
                    // it takes the space left over, then the guide animation sized by this.size.
                    Modifier fillWidth = SizeModifiers.fillMaxWidth(dimens, 1.0f);
                    RowPolicy rowPolicy2 = RowPolicies.rowPolicy(new SpacedArrangement(12.0f, true, new ArrangementAlignment(6)), m, composer, 54);
                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                    ContentState localMap3 = composer.currentLocalMap();
                    Modifier paddingSymmetric4 = Modifiers.materialize(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(base);
                    } else {
                        composer.useNode();
                    }
                    CommonUtils.updateComposerValue(setModifier, composer, rowPolicy2);
                    CommonUtils.updateComposerValue(setMeasure, composer, localMap3);
                    TextHelpers.applyLayout(hashCode3, composer, setDensity, composer, hashUpdate);
                    CommonUtils.updateComposerValue(setLabel, composer, paddingSymmetric4);
                    String allowText = Strings.resource(R.string.overlay_permission_guide_animation_allow, composer);
                    float weightValue = 1.0f;
                    if (!(1.0f > 0.0d)) {
                        ErrorReporter.fail("invalid weight; must be greater than zero");
                    }
                    Text.show(allowText, new ScaleElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true), ((CoroutineScopeImpl) composer.consume(colors)).bodyColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ((ScreenHost) composer.consume(typography)).bodyStyle, composer, 0, 24960, 110584);
                    ThrowHelpers.GuideAnimation(this.size, composer, 0);
                    // These two calls close the second row and then the outer column, which keeps
                    // the node nesting balanced.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ThrowHelpers.GuideAnimation(this.size, composer2, VoiceChangerFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                VendorSettingsHelper.DeveloperGridStep(this.size, composer3, VoiceChangerFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                VendorSettingsHelper.BuildNumberStep(this.size, composer4, VoiceChangerFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                VendorSettingsHelper.AboutPhoneStep(this.size, composer5, VoiceChangerFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                VendorSettingsHelper.SettingsStep(this.size, composer6, VoiceChangerFactory.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The leading int is not stored. index 1 shows the guide animation, 2 the developer grid step,
     * 3 the build number step, 4 the about-phone step, and any other value except 0 the settings
     * step.
     */
    public OverlayGuideContent(int i, int index, float f) {
        this.index = index;
        this.size = f;
    }
}
