/*
 * Renders one of eight composable bodies picked by a fixed index, using two captured objects whose
 * types depend on that index. Each call gets a composer and a change mask. Every branch first asks
 * the composer whether it must run; if not, it skips to the end of its group so the earlier output
 * stays. Branches 0, 1, 5 and the default build a layout node by hand: start it, create or reuse
 * it, set the measure policy, locals, hash and modifier, then render the content. Callbacks live
 * in the composer's remembered slots, so they are built once and rebuilt only when their key
 * changes.
 */
package unnamed;

public final class ComposeContentLambda4 implements Function2 {
   /**
    * Chooses the branch in invoke. The field is final, so one instance always renders the same
    * body.
    */
   public final int switchIndex;
   /**
    * Both captured values are typed Object. Each branch casts them to the type it expects, so a
    * mismatched object throws ClassCastException only when that branch runs.
    */
   public final Object second;
   public final Object first;

   /**
    * Binds the pair to branch 5, which casts first to ActionOptions and second to PaddingState,
    * matching these parameter types.
    */
   public ComposeContentLambda4(ActionOptions first, PaddingState second) {
      this.switchIndex = 5;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int switchIndex = this.switchIndex;
      // Compared by identity with rememberedValue(). A match means the slot holds nothing yet, so
      // the branch must create and store a callback.
      ComposeNullMarker composeNullMarker = ComposerEmpties.EMPTY;
      Dimens dimens = Dimens.DEFAULT;
      Unit unit = Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      // Each case renders one of the captured composable lambdas.
      switch (switchIndex) {
         case 0: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            String text = (String) second;
            // The mask is read two ways: its low bit, and whether its low two bits differ from 2.
            // For changed = 2 both come out 0/false; for changed = 1 the low bit is 1 and (1 & 3)
            // = 1 differs from 2, so both indicate work.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Keyed on the text: a new StringLambda is made when the text changed or nothing is
               // remembered. Otherwise the remembered instance is reused, so equal text keeps the
               // same callback across recompositions.
               boolean textChanged = composer.changed(text);
               Object callback = composer.rememberedValue();
               if (textChanged || callback == composeNullMarker) {
                  callback = new StringLambda(text, 1);
                  composer.updateRememberedValue(callback);
               }

               Modifier modifier = Clickables.semantics(dimens, false, (Callback) callback);
               ActionOptions content = (ActionOptions) first;
               MeasurePolicy policy = Boxes.boxMeasurePolicy(ConfigKind.KEY, false);
               int hash = ComposeHelpersKt.composerHashCode(composer);
               CompositionLocals locals = composer.currentCompositionLocalMap();
               Modifier materialized = ComposeModifiers.applyModifier(composer, modifier);
               Layouts.defaults.getClass();
               EmptyContext factory = Keys.ROOT;
               // On the inserting pass the node is created from the factory; on later passes the
               // existing node at this position is reused. The node must be opened before its
               // scope, locals, hash and modifier are written.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               CommonUtils.updateComposerValue(Keys.SetScope, composer, policy);
               CommonUtils.updateComposerValue(Keys.SetContent, composer, locals);
               SemanticsMerger setHash = Keys.SetBlock;
               // The hash is written only when inserting or when the remembered value differs from
               // the current hash, so an unchanged node gets no redundant update.
               if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), hash)) {
                  MessageBuilder.initNode(hash, composer, hash, setHash);
               }

               // The modifier goes last, after scope, locals and hash, the same order every node
               // branch here uses.
               CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
               MessageBuilder.wrapContent(0, content, composer, true);
            } else {
               // Skipping leaves the nodes emitted on the previous pass in place unchanged.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The horizontal padding comes from the Start and End spacing, combined with the
               // value from the captured FloatProvider.
               Modifier modifier = RecordingComposables.applyPadding(Dp.of(dimens, Spacing.START, Spacing.END), (FloatProvider) second);
               AudioModeParser arrangement = Alignments.CENTER;
               Arrangement alignment = ConfigKind.MODE;
               ComposeContentFunction content = (ComposeContentFunction) first;
               RowMeasurePolicy policy = PolicyFactory.create(arrangement, alignment, composer, 54);
               int hash = ComposeHelpersKt.composerHashCode(composer);
               CompositionLocals locals = composer.currentCompositionLocalMap();
               Modifier materialized = ComposeModifiers.applyModifier(composer, modifier);
               Layouts.defaults.getClass();
               EmptyContext factory = Keys.ROOT;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               CommonUtils.updateComposerValue(Keys.SetScope, composer, policy);
               CommonUtils.updateComposerValue(Keys.SetContent, composer, locals);
               SemanticsMerger setHash = Keys.SetBlock;
               if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), hash)) {
                  MessageBuilder.initNode(hash, composer, hash, setHash);
               }

               CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
               // Content renders inside this row with RowScopeHolder.INSTANCE as its scope
               // argument.
               content.render(RowScopeHolder.INSTANCE, composer, 6);
               // Closes the node opened by startNode above; the two must pair up.
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Renders the list's items with the body-large text style and the captured options.
               ArrayUtils.renderItems(((ListState) second).items, MediaHelpers.bodyLargeStyle, (ActionOptions) first, composer, 48);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 3: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Text.render(((ScreenHost) second).content, (ActionOptions) first, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 4: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            StateHolder2 state = (StateHolder2) second;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // The "indicator" tag goes on the base modifier before the callback and background
               // are added.
               Modifier tagged = AnchorUtils.tagged(dimens, "indicator");
               // Keyed on the state object: a new StateHolderCallback is built when a different
               // state instance arrives or the slot is empty.
               boolean stateChanged = composer.changed(state);
               Object callback = composer.rememberedValue();
               if (stateChanged || callback == composeNullMarker) {
                  callback = new StateHolderCallback(state, 1);
                  composer.updateRememberedValue(callback);
               }

               // Modifier chain in order: tagged base, the remembered callback, then a background
               // using Tracker's color and a value read from the composer's provided locals.
               Boxes.box(
                  Backgrounds.background(
                     ModifierExtensions.attachCallback(tagged, (Callback) callback),
                     ((Tracker) first).color,
                     ProvidedValues.read(ComposeModifiers.defaultValue, composer)),
                  composer,
                  0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 5: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ActionOptions content = (ActionOptions) first;
               PaddingState padding = (PaddingState) second;
               MeasurePolicy policy = Boxes.boxMeasurePolicy(ConfigKind.KEY, false);
               int hash = ComposeHelpersKt.composerHashCode(composer);
               CompositionLocals locals = composer.currentCompositionLocalMap();
               // Unlike the other node branches, this one applies the bare base modifier, with no
               // semantics or callback added.
               Modifier materialized = ComposeModifiers.applyModifier(composer, dimens);
               Layouts.defaults.getClass();
               EmptyContext factory = Keys.ROOT;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               CommonUtils.updateComposerValue(Keys.SetScope, composer, policy);
               CommonUtils.updateComposerValue(Keys.SetContent, composer, locals);
               SemanticsMerger setHash = Keys.SetBlock;
               if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), hash)) {
                  MessageBuilder.initNode(hash, composer, hash, setHash);
               }

               CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
               // The captured padding is passed as the content's first argument.
               content.render(padding, composer, 6);
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 6: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            // Branches 6 and 7 only forward: second is the content, and first is the object it
            // renders with.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ComposeContentFunction) second).render((ExpandState) first, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 7: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ComposeContentFunction) second).render((ToggleState) first, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            Composer composer = (Composer) o;
            int changed = ((Number) o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               MutableState state = (MutableState) second;
               Object callback = composer.rememberedValue();
               // No key is checked here, unlike branches 0 and 4. The callback is created only
               // when the slot is empty and then kept, even if a later invocation captures another
               // state object.
               if (callback == composeNullMarker) {
                  callback = new StateSetterAction2(17, state);
                  composer.updateRememberedValue(callback);
               }

               Modifier modifier = ModifierExtensions.observe(dimens, (Callback) callback);
               ActionOptions content = (ActionOptions) first;
               MeasurePolicy policy = Boxes.boxMeasurePolicy(ConfigKind.KEY, false);
               int hash = ComposeHelpersKt.composerHashCode(composer);
               CompositionLocals locals = composer.currentCompositionLocalMap();
               Modifier materialized = ComposeModifiers.applyModifier(composer, modifier);
               Layouts.defaults.getClass();
               EmptyContext factory = Keys.ROOT;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(factory);
               } else {
                  composer.useNode();
               }

               CommonUtils.updateComposerValue(Keys.SetScope, composer, policy);
               CommonUtils.updateComposerValue(Keys.SetContent, composer, locals);
               SemanticsMerger setHash = Keys.SetBlock;
               if (composer.inserting || !MediaHelpers.objectsEqual(composer.rememberedValue(), hash)) {
                  MessageBuilder.initNode(hash, composer, hash, setHash);
               }

               CommonUtils.updateComposerValue(Keys.SetModifier, composer, materialized);
               MessageBuilder.wrapContent(0, content, composer, true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * Arguments arrive as (index, second, first), the reverse of the two-argument constructor's
    * order. Callers must supply objects matching the casts of the chosen branch.
    */
   public ComposeContentLambda4(int switchIndex, Object second, Object first) {
      this.switchIndex = switchIndex;
      this.second = second;
      this.first = first;
   }
}
