/*
 * One Function2 class whose classId picks among many small two-argument bodies. Most are
 * composable slots that take a Composer and an Integer of changed bits and then emit a title text
 * or an icon. Two forward to whole screens, and two are plain functions that join labels or read a
 * held value. The choice is fixed at construction, and invoke switches on it once per call. Every
 * branch returns Unit except the label joiner and the value reader. Any id outside 0 to 28 reaches
 * the default back-arrow icon.
 */
package unnamed;

import com.garlerix.screen.record.R;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Selects the branch in invoke, and it is the only state the class holds.
     */
    public final int classId;

    public ScreenContentLambda2(int i) {
        this.classId = i;
    }

    /**
     * The first argument is ignored and only i2 becomes classId, so (5, 7) behaves exactly like
     * the single-argument form with 7.
     */
    public ScreenContentLambda2(int i, int i2) {
        this.classId = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int classId = this.classId;
        // The base modifier starts the size and padding chains in the icon branches, and unit is
        // the value every composable branch returns.
        BaseModifier modifier = BaseModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                Composer composer = (Composer) first;
                // Renders the content screen using the changed bits from updateChangedFlags(1)
                // instead of the caller's second argument, which this branch never reads.
                ComposeSupport.content(FlagUtils.updateChangedFlags(1), composer);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // This is the skip test shared by most branches: shouldExecute receives changed&1
                // and whether the low two bits differ from 2. For example, changed = 2 gives (0,
                // false) and changed = 3 gives (1, true). When the test returns false, only
                // skipToGroupEnd runs and nothing is emitted.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Title text from a string resource, with every other argument null, zero or
                    // false. The other plain text branches repeat this call shape with a different
                    // string.
                    TextComposables.text(StringResources.stringResource(R.string.background_runtime_prompt_title, composer), null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) first;
                // Follows the same pattern as case 0, but calls ScreenComposables.screenContent.
                ScreenComposables.screenContent(FlagUtils.updateChangedFlags(1), composer);
                return unit;
            }
            case 3: {
                String text = (String) first;
                LabelValue value = (LabelValue) second;
                // Works as a reducer for joining labels. An empty accumulator yields the value's
                // string alone; otherwise ", " and the value are appended. Folding A and then B
                // from "" gives "A" and then "A, B", so an empty first string is the only case
                // with no separator.
                return text.length() == 0 ? value.toString() : new StringBuilder(text).append(", ").append(value).toString();
            }
            case 4: {
                // Returns the holder's value field as is and never reads first. A second argument
                // that is not a ValueHolder throws ClassCastException.
                ValueHolder holder = (ValueHolder) second;
                return holder.value;
            }
            case 5: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.about_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Back-arrow icon with the back string as its second argument. Cases 8, 15,
                    // 21, 24, 28 and the default repeat this exact call, while case 13 also sizes
                    // the icon.
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Plain title text, in the same shape as case 1.
                    TextComposables.text(StringResources.stringResource(R.string.open_source_licenses_title, composer), null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.recording_permission_settings_title, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Draws a one-character string in the symbolStyle read from the TypeScale
                    // composition local, so it follows whatever type scale the composition
                    // provides. Its trailing masks differ from the plain text branches because a
                    // style argument is supplied.
                    TextComposables.text("\u2212", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ((TypeScale) composer.consume(TypeScaleLocals.local)).symbolStyle, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Add icon with a null second argument, sized to 18 units on the base
                    // modifier.
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_add, 0, composer), null,
                            SizeModifiers.size(modifier, 18.0F), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The title uses the theme's titleStyle copied with FontWeightSpec.strong, and
                    // the copy's mask is passed unchanged.
                    TextComposables.text(StringResources.stringResource(R.string.audio_settings_page_title, composer), null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0,
                            TextStyleSpec.copy(((TypeScale) composer.consume(TypeScaleLocals.local)).titleStyle, 0L, 0L, FontWeightSpec.strong, null, 0L, 0L,
                                    null, null, 16777211),
                            composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other back-arrow branches, this one sizes the icon to 22 units.
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), SizeModifiers.size(modifier, 22.0F), 0L, composer, 392, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The weight is set through the text call's own font weight argument, not
                    // through a style copy as in case 12, which is why its masks differ.
                    TextComposables.text(StringResources.stringResource(R.string.background_activity_guide_title, composer), null, 0L, 0L, FontWeightSpec.strong,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Padding of 10 wraps the base modifier first, and the 24 size is then applied
                    // to that padded result.
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_info, 0, composer), null,
                            SizeModifiers.size(PaddingModifiers.padding(modifier, 10.0F), 24.0F), 0L, composer, 440, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Layout node holding the warning icon
                    LayoutPolicy policy = BoxLayouts.layoutPolicy(Alignments.center, false);
                    // The key hash, current local map and materialized modifier are read before
                    // startReusableNode, then written into the node by the setters below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap localMap = composer.currentLocalMap();
                    MaterializedModifier materialized = ComposeSupport.materializeModifier(composer, modifier);
                    NodeConstructor constructor = NodeSetters.nodeConstructor;
                    composer.startReusableNode();
                    // When inserting, a fresh node is built from nodeConstructor; otherwise the
                    // node already at this position is reused. The setters that follow run in both
                    // cases, so a reused node is brought up to date.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The setters run only after the node exists, in this order: layout policy,
                    // local map, key hash, applyKeyHash through update, and then the modifier.
                    NodeUpdater.set(NodeSetters.setLayoutPolicy, composer, policy);
                    NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                    NodeUpdater.set(NodeSetters.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.update(composer, NodeSetters.applyKeyHash);
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    // The warning icon is emitted while the node is still open, so it becomes that
                    // node's child, and end(true) then closes the node.
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_warning, 0, composer), null,
                            SizeModifiers.size(modifier, 28.0F), 0L, composer, 440, 8);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Loading text, with case 19 showing its description below it.
                    TextComposables.text(StringResources.stringResource(R.string.member_account_loading, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.member_account_loading_description, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.common_issue, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Emits nothing when it runs and calls skipToGroupEnd only when shouldExecute
                // returns false.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.developer_tools_title, composer), null, 0L, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Title of the clear-logs confirmation, with case 26 supplying its message.
                    TextComposables.text(StringResources.stringResource(R.string.diagnostic_logs_clear_confirm_title, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.diagnostic_logs_clear_confirm_message, composer), null, 0L, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextComposables.text(StringResources.stringResource(R.string.diagnostic_information_title, composer), null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every id not matched above, including 29 and negative values, lands here and draws
            // the plain back-arrow icon.
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(PainterResources.painterResource(R.drawable.ic_material_arrow_back, 0, composer),
                            StringResources.stringResource(R.string.back, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
