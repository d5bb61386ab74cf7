/*
 * Compose UI for a help screen about showing touches. It has a short section for when the setting
 * is found, and a longer one for when it is not: steps text, a caption, a card and eight brand
 * menu paths. It also has a collapsible header and a scaffold that remembers the open section.
 * Every function has the same shape: open a keyed group, let composer.V decide from the changed
 * flags whether to run, emit nodes, close what was opened, then store a block built from the
 * arguments in the scope from composer.u().
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;

public abstract class ShowTouchesSettings {
    /**
     * Eight brand-name and settings-path string resource pairs. cannotFindInstructionsSection
     * renders them in this order, one brandPathItem each.
     */
    public static final List brandPaths = Action.listOf(new BrandPath[]{new BrandPath(R.string.show_touches_brand_samsung, R.string.show_touches_path_samsung), new BrandPath(R.string.show_touches_brand_oppo, R.string.show_touches_path_oppo), new BrandPath(R.string.show_touches_brand_huawei, R.string.show_touches_path_huawei), new BrandPath(R.string.show_touches_brand_xiaomi, R.string.show_touches_path_xiaomi), new BrandPath(R.string.show_touches_brand_pixel, R.string.show_touches_path_pixel), new BrandPath(R.string.show_touches_brand_motorola, R.string.show_touches_path_motorola), new BrandPath(R.string.show_touches_brand_asus, R.string.show_touches_path_asus), new BrandPath(R.string.show_touches_brand_lg, R.string.show_touches_path_lg)});
    /**
     * Packed colors computed once by hp2.h. brandPathItem draws its dot in colorDisabled when
     * ComposableLambda2.isDark is true and in colorOutline otherwise.
     */
    public static final long colorPrimary = hp2.h(4281236786L);
    public static final long colorTertiary = hp2.h(4286695300L);
    public static final long colorOutline = hp2.h(4293945892L);
    public static final long colorDisabled = hp2.h(4294946936L);

    /**
     * i is the only input. composer.V gets its low bit and whether any flag is set. When V
     * declines, composer.Y() runs instead of the body.
     */
    public static final void findInstructionsSection(int i, i82 composer) {
        // Every function in this file opens its group with a different constant key. A new
        // function needs a key of its own.
        composer.f0(-1238442675);
        if (composer.V(i & 1, i != 0)) {
            // The fourth padding value is 28, while the first three are 20.
            float f = 28;
            ph3 modifier = RecordingComposables.paddingOf(Size2.weight(Dimens.fillMax, 1.0f), 20.0f, 20.0f, 20.0f, f);
            ColumnPolicy columnPolicy = BoxLayout.box(Alignments.center, LogCache.centerVertically, composer, 0);
            // The current key hash from composer.T is folded to an int and written later through
            // Keys.setHash.
            int hashCode = Long.hashCode(composer.T);
            ContentState localMap = composer.l();
            ph3 materializedModifier = ky.B(composer, modifier);
            Themes themes = Themes.instance;
            themes.getClass();
            EmptyContext emptyContext = Keys.root;
            // composer.S picks how the node is obtained: k with the root factory when S is true,
            // q0 otherwise. The setters below follow either branch.
            composer.h0();
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            // The setters run in a fixed order: measure policy, local map and hash, then
            // Keys.apply, with the modifier last.
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, columnPolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, localMap);
            Integer integer = hashCode;
            CommonUtils.updateComposerValue(Keys.setHash, composer, integer);
            CommonUtils.applyUpdate(composer, Keys.apply);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, materializedModifier);
            mv5.c(StringResources.stringResource(R.string.show_touches_can_find_instructions, composer), null, ((jl0) composer.j(LocalColors.key)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).contentColor, composer, 0, 0, 131066);
            captionRow(R.string.show_touches_animation_caption, "show_touches_enable_animation", ComposableLambda2.enableAnimationContent, composer, 432);
            // Closes the node opened by h0. Across this file, every h0 is matched by one q(true).
            composer.q(true);
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // Keeps the flags i with selector 16; cannotFindInstructionsSection uses 15. The block
            // is stored only when composer.u() returns a scope.
            scopeUpdate.block = new ScopeBlock(i, 16);
        }
    }

    /**
     * Same frame as findInstructionsSection, with more children in order: heading text, steps
     * text, the developer-options caption, a card drawn by no5.a with bv4.a(10f) and the
     * LocalColors F color, a title in the headerColor style, then one row per brand.
     */
    public static final void cannotFindInstructionsSection(int i, i82 composer) {
        composer.f0(-1999313444);
        if (composer.V(i & 1, i != 0)) {
            float f = 28;
            Dimens dimens = Dimens.fillMax;
            ph3 modifier = RecordingComposables.paddingOf(Size2.weight(dimens, 1.0f), 20.0f, 20.0f, 20.0f, f);
            ColumnPolicy columnPolicy = BoxLayout.box(Alignments.center, LogCache.centerVertically, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ContentState localMap = composer.l();
            ph3 materializedModifier = ky.B(composer, modifier);
            Themes themes = Themes.instance;
            themes.getClass();
            EmptyContext emptyContext = Keys.root;
            composer.h0();
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, columnPolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, localMap);
            Integer integer = hashCode;
            CommonUtils.updateComposerValue(Keys.setHash, composer, integer);
            CommonUtils.applyUpdate(composer, Keys.apply);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, materializedModifier);
            mv5.c(StringResources.stringResource(R.string.show_touches_cannot_find_instructions, composer), null, ((jl0) composer.j(LocalColors.key)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).contentColor, composer, 0, 0, 131066);
            mv5.c(StringResources.stringResource(R.string.show_touches_enable_developer_mode_steps, composer), RecordingComposables.paddingOfDefault(dimens, 0.0f, 18.0f, 0.0f, 0.0f, 13), ((jl0) composer.j(LocalColors.key)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).contentColor, composer, 48, 0, 131064);
            captionRow(R.string.show_touches_developer_options_caption, "show_touches_developer_options_animation", ComposableLambda2.developerOptionsContent, composer, 432);
            ph3 modifierPaddingOf = RecordingComposables.paddingOfDefault(Size2.weight(dimens, 1.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13);
            long j = ((jl0) composer.j(LocalColors.key)).F;
            no5.a(modifierPaddingOf, bv4.a(10.0f), j, 0L, 0.0f, 0.0f, null, ComposableLambda2.developerOptionsCardContent, composer, 12582918, 120);
            mv5.c(StringResources.stringResource(R.string.show_touches_brand_paths_title, composer), RecordingComposables.paddingOfDefault(dimens, 0.0f, 24.0f, 0.0f, 8.0f, 5), ((jl0) composer.j(LocalColors.key)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).headerColor, composer, 48, 0, 131064);
            // The loop sits in its own group, opened by e0 and closed by q(false) before the
            // column's q(true). This lets the number of brand rows change without shifting the
            // surrounding groups.
            composer.e0(-562043893);
            Iterator it = brandPaths.iterator();
            while (it.hasNext()) {
                // Each row gets flags 0, so brandPathItem decides by comparing the BrandPath
                // itself through composer.f.
                brandPathItem((BrandPath) it.next(), composer, 0);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ScopeBlock(i, 15);
        }
    }

    /**
     * Emits a row holding a dot followed by a weighted column of brand name over path. That makes
     * two nested nodes, each opened with h0 and closed with q(true).
     */
    public static final void brandPathItem(BrandPath brandPath, i82 composer, int i) {
        composer.f0(1448143229);
        // Bit value 4 marks brandPath as changed per composer.f; 2 marks it unchanged. With i = 0
        // and an unchanged entry, i2 is 2, so (i2 & 3) != 2 is false and V may skip the row.
        int i2 = i | (composer.f(brandPath) ? 4 : 2);
        if (composer.V(i2 & 1, (i2 & 3) != 2)) {
            Dimens dimens = Dimens.fillMax;
            ph3 rowModifier = RecordingComposables.paddingSymmetricDefault(Size2.weight(dimens, 1.0f), 0.0f, 10.0f, 1);
            fv4 rowPolicy = Transitions.remember(new ExpandingSpec(12.0f, true, new Logger2(6)), LogCache.rowAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            ContentState localMap = composer.l();
            ph3 materializedModifier = ky.B(composer, rowModifier);
            Themes themes = Themes.instance;
            themes.getClass();
            EmptyContext emptyContext = Keys.root;
            composer.h0();
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            // The updater keys are held in locals because both the row and the inner column use
            // them.
            NodeUpdater setMeasurePolicy = Keys.setMeasurePolicy;
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater setLocalMap = Keys.setLocalMap;
            CommonUtils.updateComposerValue(setLocalMap, composer, localMap);
            Integer integer = hashCode;
            NodeUpdater setHash = Keys.setHash;
            CommonUtils.updateComposerValue(setHash, composer, integer);
            NodeAction apply = Keys.apply;
            CommonUtils.applyUpdate(composer, apply);
            NodeUpdater setModifier = Keys.setModifier;
            CommonUtils.updateComposerValue(setModifier, composer, materializedModifier);
            // Colored dot in front of the brand entry
            Spacers.show(Borders.of(Size2.size(RecordingComposables.paddingOfDefault(dimens, 0.0f, 7.0f, 0.0f, 0.0f, 13), 7.0f), ComposableLambda2.isDark(composer) ? colorDisabled : colorOutline, bv4.a), composer, 0);
            // A weight of 1 with fill true gives the text column the row width left over after the
            // dot.
            WeightElement weightElement = new WeightElement(1.0f, true);
            ColumnPolicy columnPolicy = BoxLayout.box(Alignments.center, LogCache.centerVertically, composer, 0);
            // The key hash and locals are read again for the inner column rather than reused from
            // the row.
            int hashCode2 = Long.hashCode(composer.T);
            ContentState localMap2 = composer.l();
            ph3 materializedModifier2 = ky.B(composer, weightElement);
            composer.h0();
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(setMeasurePolicy, composer, columnPolicy);
            CommonUtils.updateComposerValue(setLocalMap, composer, localMap2);
            // applyLayout stands in for the separate setHash and apply calls the row used, taking
            // the inner hashCode2.
            TextHelpers.applyLayout(hashCode2, composer, setHash, composer, apply);
            CommonUtils.updateComposerValue(setModifier, composer, materializedModifier2);
            mv5.c(StringResources.stringResource(brandPath.brandRes, composer), null, ((jl0) composer.j(LocalColors.key)).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).headerColor, composer, 0, 0, 131066);
            mv5.c(StringResources.stringResource(brandPath.pathRes, composer), RecordingComposables.paddingOfDefault(dimens, 0.0f, 4.0f, 0.0f, 0.0f, 13), ((jl0) composer.j(LocalColors.key)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).subtitleColor, composer, 48, 0, 131064);
            // The first q(true) closes the inner column and the second closes the row. Both are
            // needed to balance the two h0 calls.
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // Keeps the flags i, selector 8 and the brandPath.
            scopeUpdate.block = new Function2Dispatch(i, 8, brandPath);
        }
    }

    /**
     * A header clickable through onClick, labelled by z2 as expanded or collapsed. content is
     * shown in a surface only while z2 is true.
     */
    public static final void expandableSection(int i, boolean z, boolean z2, ValueProducer onClick, ActionOptions content, i82 composer, int i2) {
        composer.f0(-884471812);
        // Slots for i, z2 and onClick are filled here: 4, 256 and 2048 when changed; 2, 128 and
        // 1024 when not. The slots for z and content keep whatever the caller put in i2.
        int i3 = i2 | (composer.d(i) ? 4 : 2) | (composer.g(z2) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        // 9362 is 2+16+128+1024+8192, which is all five slots reading unchanged. V gets false only
        // when that holds and bit 1 is clear.
        if (composer.V(i3 & 1, (i3 & 9363) != 9362)) {
            String strStringResource = StringResources.stringResource(z2 ? R.string.show_touches_section_expanded : R.string.show_touches_section_collapsed, composer);
            ph3 modifier = Size2.weight(Dimens.fillMax, 1.0f);
            boolean changed = composer.f(strStringResource);
            Object remembered = composer.Q();
            // The StringAction is rebuilt only when the label text differs from the last
            // composition, or when nothing is stored yet. Flipping z2 changes the label and so
            // forces a rebuild.
            if (changed || remembered == Remember.empty) {
                remembered = new StringAction(strStringResource, 20);
                composer.n0(remembered);
            }
            // i3 >> 9 & 14 moves onClick's slot down: changed gives 2048 >> 9 = 4, unchanged gives
            // 1024 >> 9 = 2. 0x6000 is then added on top.
            x65.a(onClick, Clickables.clickable(modifier, false, (Callback) remembered), false, 0L, ComposeMutation.lambda(-1554527045, new SelectionRowContent(i, z, z2), composer), composer, i3 >> 9 & 14 | 0x6000, 12);
            // Each branch opens a group with its own key and closes it with q(false). The
            // collapsed case still has a matching, empty group.
            if (z2) {
                composer.e0(326467779);
                no5.a(null, null, ((jl0) composer.j(LocalColors.key)).p, 0L, 0.0f, 0.0f, null, ComposeMutation.lambda(2120475186, new ActionRow(content, 5), composer), composer, 12582912, 123);
                composer.q(false);
            } else {
                composer.e0(326716678);
                composer.q(false);
            }
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // Keeps all six arguments, including the caller's i2 rather than the computed i3.
            scopeUpdate.block = new SectionUpdate(i, z, z2, onClick, content, i2);
        }
    }

    /**
     * i is the caption's string resource, and str is the test tag for the animation slot placed
     * above the caption.
     */
    public static final void captionRow(int i, String str, ActionOptions animation, i82 composer, int i2) {
        composer.f0(1769828094);
        int i3 = i2 | (composer.d(i) ? 4 : 2);
        // 146 is 2+16+128. The slots for str and animation come only from the caller's i2.
        if (composer.V(i3 & 1, (i3 & 147) != 146)) {
            Dimens dimens = Dimens.fillMax;
            ph3 modifierPaddingOf = RecordingComposables.paddingOfDefault(Size2.weight(dimens, 1.0f), 0.0f, 24.0f, 0.0f, 0.0f, 13);
            ComposeLayoutTheme columnAlignment = LogCache.columnAlignment;
            ColumnPolicy columnPolicy = BoxLayout.box(Alignments.center, columnAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            ContentState localMap = composer.l();
            ph3 materializedModifier = ky.B(composer, modifierPaddingOf);
            Themes themes = Themes.instance;
            themes.getClass();
            EmptyContext emptyContext = Keys.root;
            composer.h0();
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, composer, columnPolicy);
            CommonUtils.updateComposerValue(Keys.setLocalMap, composer, localMap);
            Integer integer = hashCode;
            CommonUtils.updateComposerValue(Keys.setHash, composer, integer);
            CommonUtils.applyUpdate(composer, Keys.apply);
            CommonUtils.updateComposerValue(Keys.setModifier, composer, materializedModifier);
            // The animation gets a modifier sized by fractions 0.58 and 0.565 and tagged with str,
            // so UI tests can find it.
            animation.content(Toggle.testTag(Rows.fraction(Size2.weight(dimens, 0.58f), 0.565f), str), composer, 48);
            mv5.c(StringResources.stringResource(i, composer), RecordingComposables.paddingOfDefault(dimens, 0.0f, 10.0f, 0.0f, 0.0f, 13), ((jl0) composer.j(LocalColors.key)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ScreenHost) composer.j(Ambient.key)).subtitleColor, composer, 48, 0, 131064);
            composer.q(true);
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UpdateBlock(i, str, animation, i2, 14);
        }
    }

    /**
     * The slots for findResult (mask 6) and modifier (mask 48) are computed only when the caller
     * left them at zero. A caller that already set them keeps its own bits.
     */
    public static final void settingsScreen(FindResult findResult, ph3 modifier, i82 composer, int i) {
        composer.f0(-865844367);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composer.f(findResult) ? 4 : 2);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.f(modifier) ? 32 : 16;
        }
        // With i = 0 and both arguments unchanged, i2 = 2|16 = 18. The masked value then equals 18
        // and V may skip.
        if (composer.V(i2 & 1, (i2 & 19) != 18)) {
            // No inputs, so argument changes never reset the state. The InitialStateFactory is
            // itself remembered once, when the slot reads Remember.empty.
            Object[] inputs = new Object[0];
            Object initialFactory = composer.Q();
            if (initialFactory == Remember.empty) {
                initialFactory = new InitialStateFactory(5);
                composer.n0(initialFactory);
            }
            ReadableState sectionState = (ql3) FontFileLoader.rememberState(inputs, (ValueProducer) initialFactory, composer, 48);
            String str = (String) sectionState.getValue();
            Object obj = null;
            // A null name leaves obj null. A name that is not a ShowTouchesSection constant makes
            // valueOf throw; the Throwable is wrapped in FailureResult2, and obj also stays null.
            if (str != null) {
                Object objValueOf;
                try {
                    objValueOf = ShowTouchesSection.valueOf(str);
                } catch (Throwable th) {
                    objValueOf = new FailureResult2(th);
                }
                if (!(objValueOf instanceof FailureResult2)) {
                    obj = objValueOf;
                }
                obj = (ShowTouchesSection) obj;
            }
            // The scaffold is tagged screen_show_touches_settings on the given modifier. Its top
            // slot is built from findResult, and its body lambda receives both the parsed section
            // and the raw state.
            FlagUtils.scaffold(Toggle.testTag(modifier.d(Size2.DEFAULT_SIZE), "screen_show_touches_settings"), ComposeMutation.lambda(1939107637, new ComposeAnimatedContent(findResult, 0), composer), null, null, null, 0, 0L, 0L, null, ComposeMutation.lambda(8343872, new ComposeLambda(2, obj, sectionState), composer), composer, 805306416, 508);
        } else {
            composer.Y();
        }
        ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            // Keeps findResult, modifier and the caller's flags i with selector 15.
            scopeUpdate.block = new UpdateBlock(findResult, modifier, i, 15);
        }
    }
}
