/*
 * Draws a troubleshooting card with Compose. The default tag wraps everything in a rounded surface
 * whose content is a composable lambda around a new instance of this class with tag 0. Tag 0 lays
 * out a padded column holding a header row with a string-resource heading and the action button, a
 * rounded surface listing the details, and a text button showing the title. When
 * composer.shouldSkip returns false, either branch calls skipToGroupEnd instead of drawing. Each
 * layout node is opened with startReusableNode, created or reused, configured, and closed with
 * endNode in nested order.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.List;

public final class TroubleshootingSection implements Function2 {
   public final int tag;
   public final Callback3 content;
   public final String title;
   public final Action action;
   public final List details;

   public TroubleshootingSection(Callback3 content,
                                 String title,
                                 Action action,
                                 List details, int tag) {
      this.tag = tag;
      this.content = content;
      this.title = title;
      this.action = action;
      this.details = details;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      ComposeLayoutTheme modifier = ComposeLayoutTheme.INSTANCE;
      switch (this.tag) {
         case 0 -> {
            Composer composer = (Composer) p0;
            int changedFlags = (Integer) p1;

            // shouldSkip receives bit 0 of changedFlags and whether the low two bits differ from
            // 2; for example flags 2 give 0 and false.
            if (composer.shouldSkip(changedFlags & 1, (changedFlags & 3) != 2)) {

               /* column */
               Modifier contentModifier = RecordingComposables.padding(modifier, 24.0F);
               // Measure policy, content state, composite key and modifier are gathered before the
               // node starts and are written to it right after it is created or reused.
               ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.measure(Layouts.TOP, LogCache.START, composer, 0);
               int columnCompositeKey = Long.hashCode(composer.compositeKey);
               ContentState columnContentState = composer.getContentState();
               Modifier columnModifier = AnimationSpecKt.resolve(composer, contentModifier);
               composer.startReusableNode();
               // A new node is created while inserting; otherwise the node already at this
               // position is reused.
               if (composer.inserting) {
                  composer.createNode(UiNodeOps.CONSTRUCTOR);
               } else {
                  composer.useNode();
               }
               NodeUpdates.set(UiNodeOps.SET_MEASURE_POLICY, composer, columnPolicy);
               NodeUpdates.set(UiNodeOps.SET_CONTENT_STATE, composer, columnContentState);
               Integer compositeKey = columnCompositeKey;
               NodeUpdates.set(UiNodeOps.SET_COMPOSITE_KEY, composer, compositeKey);
               NodeUpdates.update(composer, UiNodeOps.UPDATE_KEY);
               NodeUpdates.set(UiNodeOps.SET_MODIFIER, composer, columnModifier);

               /* header row */
               MeasurePolicy buttonPolicy = MeasurePolicies.measure(Layouts.START, LogCache.SPACED, composer, 48);
               int buttonCompositeKey = Long.hashCode(composer.compositeKey);
               ContentState buttonContentState = composer.getContentState();
               Modifier buttonModifier = AnimationSpecKt.resolve(composer, modifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(UiNodeOps.CONSTRUCTOR);
               } else {
                  composer.useNode();
               }
               NodeUpdates.set(UiNodeOps.SET_MEASURE_POLICY, composer, buttonPolicy);
               NodeUpdates.set(UiNodeOps.SET_CONTENT_STATE, composer, buttonContentState);
               // CompositeKeys.apply covers the key set and update steps that the column performs
               // with two separate calls.
               CompositeKeys.apply(buttonCompositeKey, composer, UiNodeOps.SET_COMPOSITE_KEY, composer, UiNodeOps.UPDATE_KEY);
               NodeUpdates.set(UiNodeOps.SET_MODIFIER, composer, buttonModifier);

               String heading = StringResources.stringResource(R.string.video_player_troubleshooting, composer);
               WeightModifier weight = new WeightModifier(1.0F, true);
               TextStyleSpec headingStyle = ((TypeScale) composer.consume(LocalTypeScale.CURRENT)).titleStyle;
               // The heading carries weight 1, so it fills the row space not used by the action
               // button.
               Texts.text(heading, weight, 0L, 0L, FontWeights.HEADING, null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 1572864, 0, 131004);

               ActionButtons.ActionButton(this.action, null, false, null, null, null, Defaults.DEFAULT_STYLE, composer, 1572864, 62);

               // Closes the header row; the column stays open until the last endNode.
               composer.endNode(true);

               Callback3 content;
               Modifier outerModifier = RecordingComposables.paddingOfDefault(Size2.fillWidth(modifier, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13);
               Shape shape = Shapes.roundedCorner(24.0F);
               long contentColor = ((ColorScheme) composer.consume(LocalColors.CURRENT)).surface;
               // The details and content callback go to a TroubleshootingItems lambda drawn inside
               // a rounded surface in the scheme's surface color; content is also kept in a local
               // for the click action below.
               SurfaceKt.Surface(outerModifier, shape, contentColor, 0L, 0.0F, 0.0F, null,
                       ComposeMutation.composableLambda(341512361, new TroubleshootingItems(8, this.details, content = this.content), composer),
                       composer, 12582918, 120);

               boolean contentChanged = composer.changed(content);
               String title = this.title;
               boolean invalid = contentChanged | composer.changed(title);
               Object remembered = composer.rememberedValue();
               // The click action is rebuilt only when content or title changed or nothing is
               // remembered yet, so other recompositions reuse the same ContentAction.
               if (invalid || remembered == ComposerEmpty.INSTANCE) {
                  remembered = new ContentAction(0, content, title);
                  composer.updateRememberedValue(remembered);
               }
               Action onClick = (Action) remembered;
               Arrangement arrangement = LogCache.SPACE_AROUND;
               Modifier buttonExtraModifier = RecordingComposables.paddingOfDefault(new ArrangementWrapper(arrangement), 0.0F, 18.0F, 0.0F, 0.0F, 13);
               // The button's label is a TaggedText lambda over the title, and its click runs the
               // remembered action.
               Layouts.textButton(onClick, buttonExtraModifier, false, null, null, null,
                       ComposeMutation.composableLambda(1894433995, new TaggedText(title, 5), composer), composer, 805306368, 508);

               // Closes the column opened at the start of this branch.
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }

         default -> {
            Composer composer = (Composer) p0;
            int changedFlags = (Integer) p1;
            if (composer.shouldSkip(changedFlags & 1, (changedFlags & 3) != 2)) {
               Modifier adjustedModifier = Size2.sizeIn(Size2.fillWidth(modifier, 1.0F), 560.0F, 1);
               Shape shape = Shapes.roundedCorner(32.0F);
               // Builds the tag 0 instance from this object's fields and wraps it in a composable
               // lambda under a fixed key, which the surface draws as its content.
               ComposableLambda2 content = ComposeMutation.composableLambda(1366447064, new TroubleshootingSection(this.content, this.title, this.action, this.details, 0), composer);

               SurfaceKt.Surface(adjustedModifier, shape, 0L, 0L, 8.0F, 16.0F, null, content, composer, 12804102, 76);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
