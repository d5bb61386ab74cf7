/*
 * Emits a layout node that first renders the player, then three child nodes aligned by
 * ConfigKind.firstSlot, secondSlot and thirdSlot. Each child holds an optional slot lambda that
 * receives the aligned scope, the player and the active flag. layoutGroup follows the
 * restart-group protocol: it derives per-argument change bits, skips the body when nothing changed
 * and skipping is allowed, and registers a LayoutGroupRestart so the call can be repeated. Every
 * node goes through the same sequence of startNode, create or reuse, property updates and end.
 * Those start and end calls must stay balanced.
 */
package unnamed;

public abstract class ComposeLayoutHelper {
    static {
        ActionOptions firstSlotContent = LayoutLambdas.firstSlotContent;
        ActionOptions secondSlotContent = LayoutLambdas.secondSlotContent;
        ActionOptions thirdSlotContent = LayoutLambdas.thirdSlotContent;
    }

    /**
     * $dirty holds bit 0 plus three bits per argument slot, starting at bit 1. player is slot 0
     * (mask 6), modifier slot 1 (48), mode slot 2 (384), the sentinel slot 3 (3072), active slot
     * 6, and the three slot lambdas slots 7 to 9.
     */
    public static final void layoutGroup(Player player, Modifier modifier, int mode, Function2 function2, boolean active, SlotLambda firstSlot, SlotLambda secondSlot, SlotLambda thirdSlot, Composer $composer, int $dirty) {
        $composer.startRestartGroup(2044866643);
        // When the caller left a slot's two bits at zero, the composer is asked and the slot gets
        // 4 for changed or 2 for unchanged. Otherwise the caller's bits are kept. Each later slot
        // repeats this shifted by 3 bits per slot, e.g. 32 or 16 for modifier.
        int $dirty2 = ($dirty & 6) == 0 ? ($composer.changedInstance(player) ? 4 : 2) | $dirty : $dirty;
        int $dirty3 = ($dirty & 48) == 0 ? $dirty2 | ($composer.changed(modifier) ? 32 : 16) : $dirty2;
        // 384 writes 6 into slot 2, so mode is marked with both bits without being compared. The
        // 221184 below does the same for slots 4 and 5.
        int $dirty4 = $dirty3 | 384;
        CacheSentinel sentinel = CacheSentinels.standard;
        int $dirty5 = ($dirty & 3072) == 0 ? $dirty4 | ($composer.changed(sentinel) ? 2048 : 1024) : $dirty4;
        int $dirty6 = $dirty5 | 221184;
        int $dirty7 = ($dirty & 1572864) == 0 ? $dirty6 | ($composer.changedBoolean(active) ? 1048576 : 524288) : $dirty6;
        int $dirty8 = ($dirty & 12582912) == 0 ? $dirty7 | ($composer.changedInstance(firstSlot) ? 8388608 : 4194304) : $dirty7;
        int $dirty9 = ($dirty & 100663296) == 0 ? $dirty8 | ($composer.changedInstance(secondSlot) ? 67108864 : 33554432) : $dirty8;
        int $dirty10 = ($dirty & 805306368) == 0 ? $dirty9 | ($composer.changedInstance(thirdSlot) ? 536870912 : 268435456) : $dirty9;
        // Skip only when no argument changed and the composer allows skipping.
        if ((306783379 & $dirty10) != 306783378 || !$composer.getSkipping()) {
            // 306783378 is 2 in each of the ten slots, and the mask adds bit 0. The body therefore
            // runs when bit 0 is set or any slot lacks its 2 bit. For example, a changed player
            // puts 4 in slot 0 and forces this path.
            ActionOptions defaultContent = LayoutLambdas.defaultContent;
            int $changed = $dirty10;
            BoxAlignment alignment = ConfigKind.base;
            Scope materializeModifier = Remember.measurePolicy(alignment, false);
            // Each node takes the current composite key hash, local map and materialized modifier
            // before it is started.
            int hashCodeOf = ListUtils.currentKeyHash($composer);
            ContentState currentCompositionLocalMap = $composer.getCurrentLocalMap();
            Modifier materialize = CloseableKt.materialize($composer, modifier);
            Themes.instance.getClass();
            EmptyContext constructor = Keys.nodeFactory;
            // Each startNode is matched by an end(true) further down. While inserting, a node is
            // created from the factory; otherwise the existing node is reused.
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, materializeModifier);
            CommonUtils.updateComposerValue(Keys.setLocalMap, $composer, currentCompositionLocalMap);
            NodeSetter setCompositeKeyHash = Keys.setKeyHash;
            // The key hash is applied only for a newly inserted node or when the remembered value
            // differs from the current hash.
            if ($composer.inserting || !MediaHelpers.objectsEqual($composer.rememberedValue(), hashCodeOf)) {
                MessageBuilder.applyKeyHash(hashCodeOf, $composer, hashCodeOf, setCompositeKeyHash);
            }
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, materialize);
            // modifier is replaced by null here. The mask 524174 keeps slot 0 and slots 2 to 5 of
            // the change bits and clears slot 1 to match.
            ComposeMutation.renderPlayer(player, null, sentinel, defaultContent, $composer, $changed & 524174);
            BoxAlignment firstSlotAlignment = ConfigKind.firstSlot;
            AlignedScope boxScopeInstance = AlignedScope.instance;
            Dimens root = Dimens.empty;
            Modifier modifierA = boxScopeInstance.align(root, firstSlotAlignment);
            Scope materializeModifier2 = Remember.measurePolicy(alignment, false);
            int hashCodeOf2 = ListUtils.currentKeyHash($composer);
            ContentState currentCompositionLocalMap2 = $composer.getCurrentLocalMap();
            Modifier materialize2 = CloseableKt.materialize($composer, modifierA);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, materializeModifier2);
            CommonUtils.updateComposerValue(Keys.setLocalMap, $composer, currentCompositionLocalMap2);
            if ($composer.inserting || !MediaHelpers.objectsEqual($composer.rememberedValue(), hashCodeOf2)) {
                MessageBuilder.applyKeyHash(hashCodeOf2, $composer, hashCodeOf2, setCompositeKeyHash);
            }
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, materialize2);
            // The replace group wraps the optional slot so the presence or absence of the lambda
            // is its own group. end(false) closes that group and end(true) closes the child node.
            $composer.startReplaceGroup(-968222465);
            // Callee slot 0 is fixed at 6 for the scope. << 3 & 112 moves player from slot 0 up
            // one slot. >> 12 & 896 moves active from slot 6 to slot 2. >> 12 & 7168 moves
            // firstSlot from slot 7 to slot 3.
            if (firstSlot != null) {
                // Forward the change bits of player, active and this slot to the slot lambda.
                firstSlot.invokeSlot(boxScopeInstance, player, Boolean.valueOf(active), $composer, (($changed << 3) & 112) | 6 | (($changed >> 12) & 896) | (($changed >> 12) & 7168));
            }
            $composer.end(false);
            $composer.end(true);
            Modifier modifierA2 = boxScopeInstance.align(root, ConfigKind.secondSlot);
            Scope materializeModifier3 = Remember.measurePolicy(alignment, false);
            int hashCodeOf3 = ListUtils.currentKeyHash($composer);
            ContentState currentCompositionLocalMap3 = $composer.getCurrentLocalMap();
            Modifier materialize3 = CloseableKt.materialize($composer, modifierA2);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, materializeModifier3);
            CommonUtils.updateComposerValue(Keys.setLocalMap, $composer, currentCompositionLocalMap3);
            if ($composer.inserting || !MediaHelpers.objectsEqual($composer.rememberedValue(), hashCodeOf3)) {
                MessageBuilder.applyKeyHash(hashCodeOf3, $composer, hashCodeOf3, setCompositeKeyHash);
            }
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, materialize3);
            $composer.startReplaceGroup(-968219361);
            if (secondSlot != null) {
                // Same layout as the first slot, except that secondSlot sits in caller slot 8, so
                // it needs >> 15 to land in callee slot 3.
                secondSlot.invokeSlot(boxScopeInstance, player, Boolean.valueOf(active), $composer, (($changed >> 15) & 7168) | (($changed >> 12) & 896) | (($changed << 3) & 112) | 6);
            }
            $composer.end(false);
            $composer.end(true);
            Modifier modifierA3 = boxScopeInstance.align(root, ConfigKind.thirdSlot);
            Scope materializeModifier4 = Remember.measurePolicy(alignment, false);
            int hashCodeOf4 = ListUtils.currentKeyHash($composer);
            ContentState currentCompositionLocalMap4 = $composer.getCurrentLocalMap();
            Modifier materialize4 = CloseableKt.materialize($composer, modifierA3);
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            CommonUtils.updateComposerValue(Keys.setMeasurePolicy, $composer, materializeModifier4);
            CommonUtils.updateComposerValue(Keys.setLocalMap, $composer, currentCompositionLocalMap4);
            if ($composer.inserting || !MediaHelpers.objectsEqual($composer.rememberedValue(), hashCodeOf4)) {
                MessageBuilder.applyKeyHash(hashCodeOf4, $composer, hashCodeOf4, setCompositeKeyHash);
            }
            CommonUtils.updateComposerValue(Keys.setModifier, $composer, materialize4);
            $composer.startReplaceGroup(-968215873);
            if (thirdSlot != null) {
                // thirdSlot sits in caller slot 9 and needs >> 18 to reach the same callee slot 3.
                thirdSlot.invokeSlot(boxScopeInstance, player, Boolean.valueOf(active), $composer, (($changed >> 18) & 7168) | (($changed >> 12) & 896) | (($changed << 3) & 112) | 6);
            }
            $composer.end(false);
            $composer.end(true);
            // This last end(true) closes the outer node started before the player was rendered.
            $composer.end(true);
            // After a full run these parameters are overwritten, so the restart block captures
            // defaultContent and mode 1 rather than the caller's values.
            function2 = defaultContent;
            mode = 1;
        } else {
            $composer.skipToGroupEnd();
        }
        // When a restart scope comes back, its block is set to rerun layoutGroup with the same
        // arguments and the original $dirty.
        RestartScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LayoutGroupRestart(player, modifier, mode, function2, active, firstSlot, secondSlot, thirdSlot, $dirty);
        }
    }
}
