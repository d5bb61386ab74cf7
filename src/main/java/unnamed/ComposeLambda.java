/*
 * Bundles more than twenty three-argument callbacks behind one CombineHandler. The kind integer,
 * fixed at construction, chooses the callback, and first and second hold the two captured values
 * that callback needs. combine switches on kind. Most cases cast their arguments to a scope, a
 * Composer and a change mask, then either draw a screen fragment or skip to the group end. Kinds
 * 15 to 21 delegate to private helpers, kind 5 starts a block, kind 12 picks a pager snap value
 * from a velocity, and kinds 13 and 18 return a Modifier. Remembered callbacks are read from the
 * composer in a fixed order and rebuilt only when their captured inputs change.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.garlerix.screen.record.R;

import java.util.Iterator;
import java.util.List;

/**
 * Instances never change after construction. What first and second mean depends entirely on kind,
 * so a mismatched pair passed to the constructor fails with ClassCastException only when combine
 * runs.
 */
public final class ComposeLambda implements CombineHandler {
   /**
    * Selects the branch in combine. Values 0 to 21 have explicit cases, and any other value falls
    * through to the default preview branch.
    */
   public final int kind;
   /**
    * First captured value, cast according to kind, for example a Spannable for kind 15 or a
    * CallbackHolder for kinds 16 and 19.
    */
   public final Object first;
   /**
    * Second captured value, cast according to kind, for example a SpanCache for kind 15 or an
    * AppViewModel for kind 19.
    */
   public final Object second;

   public ComposeLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Kind 15 applies a typeface span to the Spannable held in first, from start to end as given by
    * the second and third arguments. The StyleRun in the first argument supplies the font, colour,
    * weight and style, which are resolved with fallbacks before being passed to the cache's
    * factory.
    */
   private final Object applyFontSpan(Object object, Object object2, Object object3) {
      Spannable spannable = (Spannable) this.first;
      SpanCache spanCache = (SpanCache) this.second;
      StyleRun styleRun = (StyleRun) object;
      int start = (Integer) object2;
      int end = (Integer) object3;
      FontSpec fontSpec = styleRun.fontSpec;
      Color2 color = styleRun.color;
      // A run without a colour falls back to Color2.DEFAULT, so load never receives a null colour
      // from this method.
      Color2 resolvedColor = color == null ? Color2.DEFAULT : color;
      WeightSpec weight = styleRun.weight;
      // A missing weight becomes 0 and a missing style becomes 65535; these are the values load
      // sees for an unset attribute.
      int weightValue = weight != null ? weight.value : 0;
      StyleSpec style = styleRun.style;
      int styleValue = style != null ? style.value : 65535;
      TypefaceCache typefaceCache = (TypefaceCache) spanCache.holder;
      CacheResult result = ((TypefaceFactory) typefaceCache.factory).load(fontSpec, resolvedColor, weightValue, styleValue);
      Typeface typeface;
      // result is typed CacheResult, so this branch runs only when load returns null. A new Clock
      // is then built from that result and the previous head, stored as typefaceCache.clock, and
      // its value is read as the typeface.
      if (!(result instanceof CacheResult)) {
         Clock previous = typefaceCache.clock;
         Object value = (typefaceCache.clock = new Clock(result, previous)).value;
         // getClass() works as a null check: a null value throws NullPointerException here and
         // never reaches setSpan.
         value.getClass();
         typeface = (Typeface) value;
      } else {
         Object value = result.value;
         value.getClass();
         typeface = (Typeface) value;
      }
      // A new span object is created on every call, so applying the same run twice to one range
      // leaves two spans on the Spannable.
      spannable.setSpan(new CustomTypefaceSpan(1, typeface), start, end, 33);
      return Unit.INSTANCE;
   }

   /**
    * Kind 16 binds a clickable box into the scope holder's target through Toggle.bind. It uses a
    * click callback built from the captured CallbackHolder and the captured content producer.
    */
   private final Object renderClickable(Object scope, Object composerArg, Object changedArg) {
      CallbackHolder holder = (CallbackHolder) this.first;
      ValueProducer content = (ValueProducer) this.second;
      ScopeHolder scopeHolder = (ScopeHolder) scope;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      scopeHolder.getClass();
      // When bits 2 and 4 of the mask are both clear, the scope's change state is computed here.
      // Bit 8 selects an identity check (changedInstance) over an equality check (changed), and
      // the result sets 4 for changed or 2 for unchanged. For example, changed = 0 with a
      // different scope becomes 4.
      if ((changed & 6) == 0) {
         changed |= ((changed & 8) == 0 ? composer.changed(scopeHolder) : composer.changedInstance(scopeHolder)) ? 4 : 2;
      }
      // The second argument to shouldExecute is false only when bits 1, 2 and 16 of the mask are
      // exactly 16 and 2. For example, changed = 18 yields false, while changed = 20 or 19 yields
      // true.
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         BoxTarget target = scopeHolder.target;
         boolean holderChanged = composer.changedInstance(holder);
         Object onClick = composer.rememberedValue();
         // The click callback is rebuilt only when the holder instance changed or the slot still
         // holds the EMPTY marker. Otherwise the same object is reused across passes.
         if (holderChanged || onClick == ComposeDefaults.EMPTY) {
            onClick = new ClickCallback(holder, 13);
            composer.updateRememberedValue(onClick);
         }
         Toggle.bind(target, (ValueProducer) onClick, content, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Kind 17 shows the background-activity settings row. Its summary switches between a failure
    * text and a confirm-in-settings text according to state.failed, and tapping it runs
    * actions.onOpenBackgroundActivityGuide.
    */
   private final Object renderBackgroundCheck(Object scope, Object composerArg, Object changedArg) {
      BackgroundState state = (BackgroundState) this.first;
      SystemAccessSettingsActions actions = (SystemAccessSettingsActions) this.second;
      LazyItemScope item = (LazyItemScope) scope;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      item.getClass();
      // The lazy item scope is never passed to a change check, so only bits 1 and 16 matter: the
      // second argument is false only when those bits are exactly 16.
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         Tab.show(Strings.getString(R.string.system_access_background_activity, composer),
               Strings.getString(state.failed ? R.string.system_access_background_activity_failed
               : R.string.system_access_confirm_in_settings, composer), 0, false,
               Strings.getString(R.string.system_access_background_activity_description, composer), R.drawable.ic_material_settings,
               false, null, null, null, null, false, actions.onOpenBackgroundActivityGuide, composer, 0, 0, 4044);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Kind 18 returns a pointer-input Modifier tied to an alignment, keeping an EffectScope, a
    * bounds state and the latest action across recompositions. It reads no change mask and always
    * runs, wrapping its slots in one replace group that is closed before returning.
    */
   private final Object createFloatingBounds(Object scope, Object composerArg, Object changedArg) {
      ActionFunction action = (ActionFunction) this.first;
      Alignment alignment = (Alignment) this.second;
      Modifier modifier = (Modifier) scope;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // This startReplaceGroup is paired with the end(false) below. Every remembered slot in
      // between belongs to this group, so returning early would leave the group open.
      composer.startReplaceGroup(-102778667);
      // Slots are read in call order, so the four remember blocks below must keep their sequence.
      // Reordering them would hand one block the value stored by another.
      Object rememberedScope = composer.rememberedValue();
      EmptyMarker empty = ComposeDefaults.EMPTY;
      if (rememberedScope == empty) {
         rememberedScope = ComposeRootView.rememberScope(composer);
         composer.updateRememberedValue(rememberedScope);
      }
      EffectScope effectScope = (EffectScope) rememberedScope;
      Object rememberedBounds = composer.rememberedValue();
      if (rememberedBounds == empty) {
         // Bounds start as a mutable state holding null. The alignment-keyed effect and the
         // pointer handler capture this one instance, so both see the same bounds.
         rememberedBounds = Assertions.mutable(null);
         composer.updateRememberedValue(rememberedBounds);
      }
      MutableState bounds = (MutableState) rememberedBounds;
      // currentAction is obtained from Assertions.updated on every pass and is also one of the
      // pointer handler's keys below.
      MutableState currentAction = Assertions.updated(action, composer);
      boolean alignmentChanged = composer.changed(alignment);
      Object rememberedEffect = composer.rememberedValue();
      if (alignmentChanged || rememberedEffect == empty) {
         // The effect callback captures bounds and alignment. A new alignment replaces the
         // callback, and keyedEffect is keyed on that same alignment.
         rememberedEffect = new RecordingCallback(6, bounds, alignment);
         composer.updateRememberedValue(rememberedEffect);
      }
      ComposeRootView.keyedEffect(alignment, (Callback3) rememberedEffect, composer);
      // The non-short-circuit | makes all three change checks run on every pass. With ||, a true
      // first check would skip the later calls and misalign the slots they read.
      boolean inputsChanged = composer.changedInstance(effectScope) | composer.changed(alignment) | composer.changed(currentAction);
      Object rememberedHandler = composer.rememberedValue();
      if (inputsChanged || rememberedHandler == empty) {
         rememberedHandler = new PointerInputHandler(effectScope, bounds, alignment, currentAction);
         composer.updateRememberedValue(rememberedHandler);
      }
      PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
      Modifier result = PointerModifiers.pointerInput(Dimens.Default, alignment, handler);
      composer.end(false);
      return result;
   }

   /**
    * Kind 19 gets ScreenStateViewModel from the current view-model store owner and collects its
    * state. It then renders ButtonHelper with a result callback, a click callback, a toggle
    * callback and whether the screen status is allowed.
    */
   private final Object renderScreenState(Object scope, Object composerArg, Object changedArg) {
      CallbackHolder holder = (CallbackHolder) this.first;
      AppViewModel viewModel = (AppViewModel) this.second;
      RowContent row = (RowContent) scope;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      row.getClass();
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         SessionSource owner = AccessWrapper.current(composer);
         // With no owner in the composition, the error is reported and null is returned instead of
         // Unit; none of the slots below are read on that pass.
         if (owner == null) {
            ErrorReporter.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return null;
         }
         ViewModelFactory factory = Toggle.rememberFactory(ViewModelHelper.defaultFactory(owner), composer);
         ViewModelExtras extras = ViewModelHelper.defaultExtras(owner);
         // The model is obtained through the owner's default factory and default extras and keyed
         // by the ScreenStateViewModel class; its state flow is collected into screenState.
         StateValue screenState = VendorSettingsHelper.collectAsState(((ScreenStateViewModel) VoiceChangerFactory.obtain(
               ClassKeys.of(ScreenStateViewModel.class), owner, factory, extras, composer)).state, composer);
         // onResult captures both the view model and the holder, so a change in either rebuilds
         // it. onClick below depends only on the holder, and onToggle only on the view model.
         boolean callbacksChanged = composer.changedInstance(holder) | composer.changedInstance(viewModel);
         Object rememberedOnResult = composer.rememberedValue();
         EmptyMarker empty = ComposeDefaults.EMPTY;
         if (callbacksChanged || rememberedOnResult == empty) {
            rememberedOnResult = new ProviderCallback(viewModel, holder, 1);
            composer.updateRememberedValue(rememberedOnResult);
         }
         Callback3 onResult = (Callback3) rememberedOnResult;
         boolean holderChanged = composer.changedInstance(holder);
         Object rememberedOnClick = composer.rememberedValue();
         if (holderChanged || rememberedOnClick == empty) {
            rememberedOnClick = new ClickCallback(holder, 14);
            composer.updateRememberedValue(rememberedOnClick);
         }
         ValueProducer onClick = (ValueProducer) rememberedOnClick;
         // allowed is taken from the latest collected ScreenState on each pass, so a status change
         // shows up the next time this content runs.
         boolean allowed = ((ScreenState) screenState.getValue()).status.isAllowed();
         boolean viewModelChanged = composer.changedInstance(viewModel);
         Object rememberedOnToggle = composer.rememberedValue();
         if (viewModelChanged || rememberedOnToggle == empty) {
            rememberedOnToggle = new ArityLambda(21, viewModel);
            composer.updateRememberedValue(rememberedOnToggle);
         }
         ButtonHelper.render(onResult, onClick, allowed, (Callback3) rememberedOnToggle, null, composer, 0, 16);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Kind 20 shows the retention menu built from ComposeModifiers.retentionOptions and tagged
    * trash_retention_menu, with a click callback over the expanded and selection states.
    */
   private final Object renderNavigation(Object scope, Object composerArg, Object changedArg) {
      MutableState expanded = (MutableState) this.first;
      MutableState selection = (MutableState) this.second;
      ColumnContent column = (ColumnContent) scope;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      column.getClass();
      if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
         ActionOptions options = ComposeModifiers.retentionOptions;
         // Both state objects are checked with | so each check runs, and the callback is rebuilt
         // when either one differs.
         boolean statesChanged = composer.changed(expanded) | composer.changed(selection);
         Object rememberedOnClick = composer.rememberedValue();
         if (statesChanged || rememberedOnClick == ComposeDefaults.EMPTY) {
            rememberedOnClick = new ValueSlider(expanded, selection, 4);
            composer.updateRememberedValue(rememberedOnClick);
         }
         ActionButton.menu(options, (ValueProducer) rememberedOnClick, Toggle.tagged(Dimens.Default, "trash_retention_menu"), false, null, null, composer, 390, 504);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Kind 21 lets the captured ActionOptions render into the given modifier, with the CacheState
    * wrapped by CommonUtils.wrap.
    */
   private final Object renderPadded(Object scope, Object composerArg, Object changedArg) {
      ActionOptions options = (ActionOptions) this.first;
      CacheState state = (CacheState) this.second;
      Modifier modifier = (Modifier) scope;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      modifier.getClass();
      // The modifier argument is compared by equality only. The computed 4 or 2 then travels to
      // render through the changed & 0xe mask below.
      if ((changed & 6) == 0) {
         changed |= composer.changed(modifier) ? 4 : 2;
      }
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         // Only bits 2, 4 and 8 of the mask are forwarded, carrying the modifier's change state
         // just computed into the callee.
         options.render(modifier, CommonUtils.wrap(state), composer, changed & 0xe);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object combine(Object p1, Object p2, Object p3) {
      int k = this.kind;
      Dimens root = Dimens.Default;
      // noResult stays null on the unreachable-ordinal paths of kind 10 and is set to unit before
      // that case returns normally.
      Unit noResult = null;
      EmptyMarker empty = ComposeDefaults.EMPTY;
      // unchangedFlag is the 2 written into the mask when a scope argument is found unchanged.
      int unchangedFlag = 2;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      // flingDirection is assigned only in kind 12. Kinds 10, 14 and the default still see 0, so
      // their ternaries reduce to the plain mask test.
      int flingDirection = 0;
      switch (k) {
         case 0:
            {
               // Kind 0 draws the background-activity guide screen: a centred box, a width-capped
               // scrolling column, an intro, a steps card, optional settings and app-settings
               // buttons, and a detection notice.
               GuideInfo guide = (GuideInfo) first;
               GuideActions actions = (GuideActions) second;
               ContentPadding padding = (ContentPadding) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               padding.getClass();
               // The padding is compared by equality only, and its change state is recorded as 4
               // or 2 as in the helpers above.
               if ((changed & 6) == 0) {
                  changed |= composer.changed(padding) ? 4 : 2;
               }
               if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                  // The box fills the available space and is padded by the ContentPadding argument
                  // passed in.
                  Modifier boxModifier = Layouts.padContent(Stubs.padding(ComposeLayoutTheme.FILL, padding), padding);
                  LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                  // Each emitted layout node follows the same sequence: capture the compound key
                  // hash and local map, materialize the modifier, start a reusable node, create or
                  // reuse it, then apply policy, locals, hash and modifier. Each such node is
                  // later closed by one end(true).
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  ContentState locals = composer.currentLocalMap();
                  Modifier materialized = NodeHelpers.materialize(composer, boxModifier);
                  Themes.theme.getClass();
                  NodeFactory constructor = Keys.constructor;
                  composer.startReusableNode();
                  // composer.inserting decides whether a new node is built from Keys.constructor
                  // or the node already at this position is reused.
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  NodeSetter setPolicy = Keys.setPolicy;
                  CommonUtils.applyUpdate(setPolicy, composer, boxPolicy);
                  NodeSetter setLocals = Keys.setLocals;
                  CommonUtils.applyUpdate(setLocals, composer, locals);
                  Integer integer = hashCode;
                  NodeSetter setHash = Keys.setHash;
                  CommonUtils.applyUpdate(setHash, composer, integer);
                  HashSetter attachHash = Keys.attachHash;
                  CommonUtils.applyCompositeHash(composer, attachHash);
                  NodeSetter setModifier = Keys.setModifier;
                  CommonUtils.applyUpdate(setModifier, composer, materialized);
                  // Column width is capped at 560 and then filled, so a 400-wide parent gives 400
                  // and a 900-wide parent gives 560. The column scrolls with a remembered scroll
                  // state and has 20 and 24 symmetric padding.
                  Modifier columnModifier = Stubs.paddingSymmetric(BitmapHelper.scroll(ComposeLayoutTheme.fillWidth(ComposeLayoutTheme.maxWidth(root, 560.0F, 1), 1.0F), BitmapHelper.rememberScroll(composer), true), 20.0F, 24.0F);
                  ErrorReporter columnAlignment = new ErrorReporter(6);
                  // Children of this column are spaced 20 apart.
                  SpacedArrangement arrangement = new SpacedArrangement(20.0F, true, columnAlignment);
                  HorizontalAlign start = Alignments.START;
                  ColumnPolicy columnPolicy = ColumnLayout.policy(arrangement, start, composer, 6);
                  int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                  ContentState locals1 = composer.currentLocalMap();
                  Modifier materialized1 = NodeHelpers.materialize(composer, columnModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.applyUpdate(setPolicy, composer, columnPolicy);
                  CommonUtils.applyUpdate(setLocals, composer, locals1);
                  NodeHashes.update(hashCode1, composer, setHash, composer, attachHash);
                  CommonUtils.applyUpdate(setModifier, composer, materialized1);
                  NodeHelpers.header(0, composer);
                  String intro = Strings.getString(R.string.background_activity_guide_intro, composer);
                  LocalKey colorsKey = CommonLocals.COLORS;
                  long introColor = ((Colors) composer.consume(colorsKey)).secondaryText;
                  LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
                  Texts.show(intro, null, introColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).body, composer,
                        0, 0, 131066);
                  // A nested column with 12 spacing holds the steps title and card.
                  ErrorReporter stepsAlignment = new ErrorReporter(6);
                  ColumnPolicy stepsPolicy = ColumnLayout.policy(new SpacedArrangement(12.0F, true, stepsAlignment), start, composer, 6);
                  int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                  ContentState locals2 = composer.currentLocalMap();
                  Modifier materialized2 = NodeHelpers.materialize(composer, root);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.applyUpdate(setPolicy, composer, stepsPolicy);
                  CommonUtils.applyUpdate(setLocals, composer, locals2);
                  NodeHashes.update(hashCode2, composer, setHash, composer, attachHash);
                  CommonUtils.applyUpdate(setModifier, composer, materialized2);
                  String stepsTitle = Strings.getString(R.string.background_activity_guide_steps_title, composer);
                  TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).title;
                  Texts.show(stepsTitle, null, 0L, 0L, Color2.HEADING, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0,
                        131006);
                  long cardColor = ((Colors) composer.consume(colorsKey)).cardBackground;
                  // The card surface uses 16 rounded corners and the card background colour from
                  // the current Colors, and its body is a ContentLambda of kind 4 over the guide.
                  Cards.surface(null, Shapes.rounded(16.0F), cardColor, 0L, 0.0F, 0.0F, null, Lambdas.composable(-1174455966, new ContentLambda(4, guide), composer), composer,
                        12582912, 121);
                  // Closes the steps column; the two end(true) calls near the end close the outer
                  // column and the box, so the three opened nodes balance.
                  composer.end(true);
                  Number settingsLabel = guide.settingsLabel;
                  // Both branches open a replace group with a distinct key. A guide that gains or
                  // loses a settings label therefore swaps groups instead of reading the other
                  // branch's slots.
                  if (settingsLabel == null) {
                     composer.startReplaceGroup(-447784277);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(-447784276);
                     int labelRes = settingsLabel.intValue();
                     // The settings button fills the width with a minimum height of 48, is tagged
                     // for lookup, and runs actions.openSettings. Its label is a GuideButtonLabel
                     // over the unboxed settingsLabel value.
                     Layouts.primaryButton(actions.openSettings,
                           Toggle.tagged(ComposeLayoutTheme.minHeight(ComposeLayoutTheme.fillWidth(root, 1.0F), 48.0F, 0.0F, 2),
                           "background_activity_guide_open_settings"), false, null, null, null, null, null,
                           Lambdas.composable(-1269729639, new GuideButtonLabel(labelRes, 0), composer), composer, 805306416, 508);
                     composer.end(false);
                  }
                  // hasAppSettings adds a secondary button wired to actions.openAppSettings; the
                  // empty group in the else keeps the group structure parallel.
                  if (guide.hasAppSettings) {
                     composer.startReplaceGroup(-447280309);
                     Layouts.secondaryButton(actions.openAppSettings,
                           Toggle.tagged(ComposeLayoutTheme.minHeight(ComposeLayoutTheme.fillWidth(root, 1.0F), 48.0F, 0.0F, 2),
                           "background_activity_guide_open_app_settings"), false, null, null, null, null,
                           ButtonHelper.OPEN_APP_SETTINGS_LABEL, composer, 805306416, 508);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(-446692177);
                     composer.end(false);
                  }
                  Texts.show(Strings.getString(R.string.background_activity_guide_detection_notice, composer), null, ((Colors) composer.consume(colorsKey)).secondaryText,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).caption, composer, 0, 0,
                        131066);
                  composer.end(true);
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 1:
            {
               // Kind 1 renders the floating-controls settings inside a padded, scrolling
               // full-size modifier. It passes the guide's style, scale and alpha, plus the change
               // and done actions, to FloatingControls.settings.
               BackgroundGuide guide = (BackgroundGuide) first;
               FloatingControlsActions actions = (FloatingControlsActions) second;
               ContentPadding padding = (ContentPadding) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               padding.getClass();
               if ((changed & 6) == 0) {
                  changed |= composer.changed(padding) ? 4 : unchangedFlag;
               }
               if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                  FloatingControls.settings(guide.controlsStyle, guide.controlsScale, guide.controlsAlpha, actions.onStyleChange, actions.onScaleChange, actions.onAlphaChange, actions.onDone,
                        BitmapHelper.scroll(Layouts.padContent(Stubs.padding(ComposeLayoutTheme.FILL, padding), padding), BitmapHelper.rememberScroll(composer), true), composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 2:
            {
               // Kind 2 draws the show-touches question screen: an intro formatted with the app
               // name, an animation, the developer-options question, and two answer options bound
               // to answerState.
               ShowTouchesAnswer answer = (ShowTouchesAnswer) first;
               MutableState answerState = (MutableState) second;
               ContentPadding padding = (ContentPadding) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               padding.getClass();
               if ((changed & 6) == 0) {
                  changed |= composer.changed(padding) ? 4 : unchangedFlag;
               }
               if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                  Modifier boxModifier = Layouts.padContent(Stubs.padding(ComposeLayoutTheme.FILL, padding), padding);
                  LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.CENTER, false);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  ContentState locals = composer.currentLocalMap();
                  Modifier materialized = NodeHelpers.materialize(composer, boxModifier);
                  Themes.theme.getClass();
                  NodeFactory constructor = Keys.constructor;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  NodeSetter setPolicy = Keys.setPolicy;
                  CommonUtils.applyUpdate(setPolicy, composer, boxPolicy);
                  NodeSetter setLocals = Keys.setLocals;
                  CommonUtils.applyUpdate(setLocals, composer, locals);
                  Integer integer = hashCode;
                  NodeSetter setHash = Keys.setHash;
                  CommonUtils.applyUpdate(setHash, composer, integer);
                  HashSetter attachHash = Keys.attachHash;
                  CommonUtils.applyCompositeHash(composer, attachHash);
                  NodeSetter setModifier = Keys.setModifier;
                  CommonUtils.applyUpdate(setModifier, composer, materialized);
                  Dimens modifierRoot = Dimens.Default;
                  // This column is width-capped at 560 like kind 0 but uses the TOP arrangement
                  // with no spacing; only a bottom-side value of 32 is given as padding.
                  Modifier columnModifier = Stubs.paddingSides(BitmapHelper.scroll(ComposeLayoutTheme.fillWidth(ComposeLayoutTheme.maxWidth(modifierRoot, 560.0F, 1), 1.0F), BitmapHelper.rememberScroll(composer), true), 0.0F, 0.0F, 0.0F,
                        32.0F, 7);
                  ColumnPolicy columnPolicy = ColumnLayout.policy(Layouts.TOP, Alignments.START, composer, 0);
                  int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                  ContentState locals1 = composer.currentLocalMap();
                  Modifier materialized1 = NodeHelpers.materialize(composer, columnModifier);
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.applyUpdate(setPolicy, composer, columnPolicy);
                  CommonUtils.applyUpdate(setLocals, composer, locals1);
                  NodeHashes.update(hashCode1, composer, setHash, composer, attachHash);
                  CommonUtils.applyUpdate(setModifier, composer, materialized1);
                  // The app name string is substituted into the intro's format arguments before
                  // display.
                  String intro = Strings.getFormattedString(R.string.show_touches_intro, new Object[]{Strings.getString(R.string.app_name, composer)}, composer);
                  Modifier introModifier = Stubs.paddingSides(modifierRoot, 20.0F, 24.0F, 20.0F, 0.0F, 8);
                  LocalKey colorsKey = CommonLocals.COLORS;
                  long introColor = ((Colors) composer.consume(colorsKey)).secondaryText;
                  LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
                  Texts.show(intro, introModifier, introColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).body, composer,
                        48, 0, 131064);
                  // The animation fills the width with side and top padding and keeps a 3.0 aspect
                  // ratio, so a 300-wide slot is 100 high.
                  ShowTouchesAnimation.show(Toggle.tagged(AspectRatios.ratio(ComposeLayoutTheme.fillWidth(Stubs.paddingSides(modifierRoot, 20.0F, 24.0F, 20.0F, 0.0F, 8), 1.0F), 3.0F),
                        "show_touches_intro_animation"), composer, 6);
                  Texts.show(Strings.getString(R.string.show_touches_developer_options_question, composer),
                        Stubs.paddingEach(modifierRoot, 32.0F, 28.0F, 24.0F, 8.0F), ((Colors) composer.consume(colorsKey)).primaryText, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).title, composer, 48, 0, 131064);
                  // Selection is by identity with the enum constants, so a null answer leaves both
                  // options unselected.
                  boolean cannotFind = answer == ShowTouchesAnswer.CANNOT_FIND;
                  boolean stateChanged = composer.changed(answerState);
                  int noAnswer = -1;
                  // A null answer is keyed as -1 so it differs from ordinal 0. The callback is
                  // rebuilt when the state object or this key changes; for example, moving from
                  // CAN_FIND to null changes the key from that ordinal to -1.
                  boolean cannotFindChanged = stateChanged | composer.changedInt(answer == null ? -1 : answer.ordinal());
                  Object onCannotFind = composer.rememberedValue();
                  if (cannotFindChanged || onCannotFind == empty) {
                     // AnswerSelect with 0 and with 1 builds the callbacks for the cannot-find and
                     // can-find options; both capture answer and answerState.
                     onCannotFind = new AnswerSelect(answer, answerState, 0);
                     composer.updateRememberedValue(onCannotFind);
                  }
                  ShowTouchesOptions.option(R.string.show_touches_cannot_find, false, cannotFind, (ValueProducer) onCannotFind, ShowTouchesIcons.CANNOT_FIND_ICON, composer, 24624);
                  boolean canFind = answer == ShowTouchesAnswer.CAN_FIND;
                  boolean canFindChanged = composer.changed(answerState) | composer.changedInt(answer != null ? answer.ordinal() : noAnswer);
                  Object onCanFind = composer.rememberedValue();
                  if (canFindChanged || onCanFind == empty) {
                     onCanFind = new AnswerSelect(answer, answerState, 1);
                     composer.updateRememberedValue(onCanFind);
                  }
                  ShowTouchesOptions.option(R.string.show_touches_can_find, true, canFind, (ValueProducer) onCanFind, ShowTouchesIcons.CAN_FIND_ICON, composer, 24624);
                  // Closes the column and then the box, matching the two startReusableNode calls
                  // above.
                  composer.end(true);
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 3:
            {
               // Kind 3 fills a navigation bar with one item per entry in TabList.ITEMS, marking
               // the entry whose destination is identical to the selected one.
               Destination selected = (Destination) first;
               Callback3 onSelect = (Callback3) second;
               BarScope bar = (BarScope) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               bar.getClass();
               if ((changed & 6) == 0) {
                  changed |= composer.changed(bar) ? 4 : 2;
               }
               if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                  for (TabEntry entry : (List<TabEntry>) TabList.ITEMS) {
                     Destination destination = entry.destination;
                     boolean isSelected = selected == destination;
                     // Each item is tagged with tab_ followed by the destination key; a key of
                     // home, for example, gives tab_home.
                     Modifier tabModifier = Toggle.tagged(root, "tab_".concat(destination.key));
                     // Remember slots are read inside the loop, so a different number of entries
                     // changes how many slots each pass reads.
                     boolean inputsChanged = composer.changed(onSelect) | composer.changed(entry);
                     Object onClick = composer.rememberedValue();
                     if (inputsChanged || onClick == empty) {
                        onClick = new SelectAction(5, onSelect, entry);
                        composer.updateRememberedValue(onClick);
                     }
                     // Label and icon are TabLabel kinds 2 and 3 over the entry, and the bar's
                     // change bits are forwarded through changed & 0xe.
                     NavigationBar.item(bar, isSelected, (ValueProducer) onClick, Lambdas.composable(2074711447, new TabLabel(entry, 2), composer), tabModifier, false,
                           Lambdas.composable(349694580, new TabLabel(entry, 3), composer), false, null, composer, changed & 0xe | 0x180c00);
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 4:
            {
               // Kind 4 builds a segmented button row over all SegmentOption entries. It
               // highlights the selected option and gives each button a shape from its position.
               SegmentOption selected = (SegmentOption) first;
               Callback3 onSelect = (Callback3) second;
               SegmentScope segments = (SegmentScope) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               segments.getClass();
               if ((changed & 6) == 0) {
                  changed |= composer.changed(segments) ? 4 : 2;
               }
               if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                  EnumList entries = SegmentOption.ENTRIES;
                  Iterator iterator = entries.iterator();
                  int index = 0;
                  while (iterator.hasNext()) {
                     Object next = iterator.next();
                     int nextIndex = index + 1;
                     // nextIndex is computed before this check; a negative index after overflow
                     // throws instead of passing a bad position on.
                     if (index < 0) {
                        ButtonHelper.throwIndexOverflow();
                        throw null;
                     }
                     SegmentOption option = (SegmentOption) next;
                     boolean isSelected = selected == option;
                     Modifier optionModifier = ComposeLayoutTheme.height(root, 36.0F);
                     SegmentShapes shapes = SegmentShapes.INSTANCE;
                     // shapeAt receives the position and the total count, for example (0, 3), (1,
                     // 3) and (2, 3) for three options.
                     ItemShape shape = SegmentShapes.shapeAt(index, entries.size(), composer);
                     // The option is keyed by its ordinal through changedInt, so the click
                     // callback is rebuilt only when onSelect or the option at this position
                     // changes.
                     boolean inputsChanged = composer.changed(onSelect) | composer.changedInt(option.ordinal());
                     Object onClick = composer.rememberedValue();
                     if (inputsChanged || onClick == empty) {
                        onClick = new SelectAction(7, onSelect, option);
                        composer.updateRememberedValue(onClick);
                     }
                     SegmentedButtons.button(segments, isSelected, (ValueProducer) onClick, shape, optionModifier, false, null, null, null, null,
                           Lambdas.composable(1109103615, new ContentLambda(2, option), composer), composer, changed & 0xe | 0x6000, 1008);
                     index = nextIndex;
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 5:
            {
               // Kind 5 is not composable. It passes the captured block, second and the third
               // argument as a ResumeHandle to FlowUtils.startBlock; the first argument is cast to
               // Throwable but not passed on.
               Callback3 block = (Callback3) first;
               Throwable error = (Throwable) p1;
               FlowUtils.startBlock(block, second, (ResumeHandle) p3);
               return unit;
            }
         case 6:
            {
               // Kind 6 lets content fill an ItemCollector, then renders the collected items with
               // config.
               Callback3 content = (Callback3) first;
               CollectorConfig config = (CollectorConfig) second;
               ColumnContent column = (ColumnContent) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                  // The collector is created once and kept in this slot. It is cleared on every
                  // pass before content runs, so items from the previous pass never accumulate.
                  Object rememberedCollector = composer.rememberedValue();
                  if (rememberedCollector == empty) {
                     rememberedCollector = new ItemCollector();
                     composer.updateRememberedValue(rememberedCollector);
                  }
                  ItemCollector collector = (ItemCollector) rememberedCollector;
                  collector.items.clear();
                  content.invoke(collector);
                  collector.render(config, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 7:
            {
               // Kind 7 renders the slot's content in the captured ButtonSlotScope; the first
               // argument is not read.
               ButtonSlot slot = (ButtonSlot) first;
               ButtonSlotScope slotScope = (ButtonSlotScope) second;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                  slot.content.render(slotScope, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 8:
            {
               // Kind 8 draws the recording-style picker for floating controls: a title, a preview
               // image of the current style, and two options that report a style change.
               FloatingStyle style = (FloatingStyle) first;
               Callback3 onStyleChange = (Callback3) second;
               ColumnContent column = (ColumnContent) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               column.getClass();
               if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                  Dimens modifierRoot = Dimens.Default;
                  Modifier columnModifier = Assertions.wrapContent(Stubs.paddingSymmetric(ComposeLayoutTheme.fillWidth(modifierRoot, 1.0F), 15.0F, 12.0F));
                  ColumnPolicy columnPolicy = ColumnLayout.policy(Layouts.TOP, Alignments.START, composer, 0);
                  int hashCode = Long.hashCode(composer.compoundKeyHash);
                  ContentState locals = composer.currentLocalMap();
                  Modifier materialized = NodeHelpers.materialize(composer, columnModifier);
                  Themes.theme.getClass();
                  NodeFactory constructor = Keys.constructor;
                  composer.startReusableNode();
                  if (composer.inserting) {
                     composer.createNode(constructor);
                  } else {
                     composer.useNode();
                  }
                  CommonUtils.applyUpdate(Keys.setPolicy, composer, columnPolicy);
                  CommonUtils.applyUpdate(Keys.setLocals, composer, locals);
                  Integer integer = hashCode;
                  CommonUtils.applyUpdate(Keys.setHash, composer, integer);
                  CommonUtils.applyCompositeHash(composer, Keys.attachHash);
                  CommonUtils.applyUpdate(Keys.setModifier, composer, materialized);
                  Texts.show(Strings.getString(R.string.floating_controls_recording_style_title, composer), null, FloatingControls.TITLE_COLOR, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, FloatingControls.titleStyle(TextUnits.sp(13), Color2.SUBHEADING), composer, 384, 0, 131066);
                  int ordinal = style.ordinal();
                  int previewRes;
                  // Ordinal 0 shows the mini preview and ordinal 1 the duration preview; any other
                  // ordinal calls UnreachableUtil.fail() and returns null.
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        UnreachableUtil.fail();
                        return null;
                     }
                     previewRes = R.drawable.ic_float_style_duration;
                  } else {
                     previewRes = R.drawable.ic_float_style_mini;
                  }
                  Images.show(Assertions.painter(previewRes, 0, composer), null,
                        ComposeLayoutTheme.height(Stubs.paddingSides(ComposeLayoutTheme.fillWidth(modifierRoot, 1.0F), 30.0F, 12.0F, 30.0F, 0.0F, 8), 150.0F), null, ContentScales.FIT, 0.0F,
                        composer, 25016, 104);
                  // COMPACT and SHOW_DURATION are compared by identity. The two StyleSelect
                  // callbacks use kinds 8 and 9 over the same onStyleChange, and both are rebuilt
                  // when that callback changes.
                  boolean compact = style == FloatingStyle.COMPACT;
                  String compactLabel = Strings.getString(R.string.floating_controls_style_minimized, composer);
                  boolean callbackChanged = composer.changed(onStyleChange);
                  Object onCompact = composer.rememberedValue();
                  if (callbackChanged || onCompact == empty) {
                     onCompact = new StyleSelect(8, onStyleChange);
                     composer.updateRememberedValue(onCompact);
                  }
                  FloatingControls.option(compact, compactLabel, (ValueProducer) onCompact, Stubs.paddingSides(modifierRoot, 0.0F, 6.0F, 0.0F, 0.0F, 13), composer, 3072, 0);
                  boolean showDuration = style == FloatingStyle.SHOW_DURATION;
                  String durationLabel = Strings.getString(R.string.floating_controls_style_always_duration, composer);
                  boolean callbackChanged1 = composer.changed(onStyleChange);
                  Object onShowDuration = composer.rememberedValue();
                  if (callbackChanged1 || onShowDuration == empty) {
                     onShowDuration = new StyleSelect(9, onStyleChange);
                     composer.updateRememberedValue(onShowDuration);
                  }
                  FloatingControls.option(showDuration, durationLabel, (ValueProducer) onShowDuration, null, composer, 0, 8);
                  // Closes the single column node opened above.
                  composer.end(true);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 9:
            {
               // Kind 9 renders Panels for the captured panel state and actions inside a lazy
               // item; the item scope is only null-checked.
               PanelState panel = (PanelState) first;
               PanelActions panelActions = (PanelActions) second;
               LazyItemScope item = (LazyItemScope) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               item.getClass();
               if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                  Panels.render(panel, panelActions, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 10:
            {
               // Kind 10 shows the progress or result of a video edit request. It picks
               // processing, failure and detail strings from the event's tool and wires cancel,
               // clear, retry, open and close actions.
               ChannelHolder editor = (ChannelHolder) first;
               CallbackHolder holder = (CallbackHolder) second;
               ChannelEvent event = (ChannelEvent) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               event.getClass();
               VideoTool tool = event.tool;
               // The event's change check uses identity when bit 8 is set and equality otherwise,
               // as in kind 16.
               if ((changed & 6) == 0) {
                  changed |= ((changed & 8) == 0 ? composer.changed(event) : composer.changedInstance(event)) ? 4 : unchangedFlag;
               }
               if (composer.shouldExecute(1 & changed, (changed & 0x13) != 18 ? true : flingDirection != 0)) {
                  StateValue editState = VendorSettingsHelper.collectAsState(editor.state, composer);
                  String requestId = event.requestId;
                  CacheState value = (CacheState) editState.getValue();
                  int processingRes;
                  // Each of the nine tool ordinals maps to its own processing string; any other
                  // ordinal fails through UnreachableUtil and returns null.
                  switch (tool.ordinal()) {
                     case 0:
                        processingRes = R.string.video_trim_processing;
                        break;
                     case 1:
                        processingRes = R.string.video_split_processing;
                        break;
                     case 2:
                        processingRes = R.string.video_merge_processing;
                        break;
                     case 3:
                        processingRes = R.string.video_compress_processing;
                        break;
                     case 4:
                        processingRes = R.string.video_speed_processing;
                        break;
                     case 5:
                        processingRes = R.string.video_rotate_processing;
                        break;
                     case 6:
                        processingRes = R.string.audio_mute_processing;
                        break;
                     case 7:
                        processingRes = R.string.video_denoise_processing;
                        break;
                     case 8:
                        processingRes = R.string.video_voice_changer_processing;
                        break;
                     default:
                        UnreachableUtil.fail();
                        return noResult;
                  }
                  String processing = Strings.getString(processingRes, composer);
                  int ordinal = tool.ordinal();
                  // detailRes starts as the generic failure text and is changed only for specific
                  // tools below.
                  int detailRes = R.string.video_edit_failed;
                  int failedRes;
                  // Ordinals 0 to 6 share the generic failure text, while 7 and 8 have dedicated
                  // strings.
                  switch (ordinal) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                     case 5:
                     case 6:
                        failedRes = R.string.video_edit_failed;
                        break;
                     case 7:
                        failedRes = R.string.video_denoise_failed;
                        break;
                     case 8:
                        failedRes = R.string.video_voice_changer_failed;
                        break;
                     default:
                        UnreachableUtil.fail();
                        return noResult;
                  }
                  String failed = Strings.getString(failedRes, composer);
                  // DENOISE takes the no-audio detail. Other tools go through the switch, where
                  // ordinals 7 and 8 reuse their failure strings as details and 0 to 6 keep the
                  // generic text.
                  if (tool == VideoTool.DENOISE) {
                     detailRes = R.string.video_denoise_no_audio;
                  } else {
                     switch (tool.ordinal()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                           break;
                        case 7:
                           detailRes = R.string.video_denoise_failed;
                           break;
                        case 8:
                           detailRes = R.string.video_voice_changer_failed;
                           break;
                        default:
                           UnreachableUtil.fail();
                           return noResult;
                     }
                  }
                  String detail = Strings.getString(detailRes, composer);
                  String interrupted = Strings.getString(R.string.video_processing_interrupted, composer);
                  // Five callbacks follow, each held in its own slot and rebuilt when its captured
                  // editor or holder instance changes. Cancel, clear and retry are function
                  // references to ChannelHolder methods.
                  boolean editorChanged = composer.changedInstance(editor);
                  Object rememberedCancel = composer.rememberedValue();
                  if (editorChanged || rememberedCancel == empty) {
                     rememberedCancel = new CallbackFunction(0, editor, ChannelHolder.class, "cancel", "cancel()V", 0, 4);
                     composer.updateRememberedValue(rememberedCancel);
                  }
                  ValueProducer onCancel = (ValueProducer) (FunctionReference) rememberedCancel;
                  boolean editorChanged1 = composer.changedInstance(editor);
                  Object rememberedClear = composer.rememberedValue();
                  if (editorChanged1 || rememberedClear == empty) {
                     rememberedClear = new CallbackFunction(0, editor, ChannelHolder.class, "clearResult", "clearResult()V", 0, 5);
                     composer.updateRememberedValue(rememberedClear);
                  }
                  ValueProducer onClear = (ValueProducer) (FunctionReference) rememberedClear;
                  boolean editorChanged2 = composer.changedInstance(editor);
                  Object rememberedRetry = composer.rememberedValue();
                  if (editorChanged2 || rememberedRetry == empty) {
                     rememberedRetry = new MediaActionHandler(1, editor, ChannelHolder.class, "retryExact",
                           "retryExact(Lcom/zenratia/irecordscreen/media/editing/VideoEditRequest;)V", 0, 18);
                     composer.updateRememberedValue(rememberedRetry);
                  }
                  Callback3 onRetry = (Callback3) (FunctionReference) rememberedRetry;
                  boolean holderChanged = composer.changedInstance(holder);
                  Object rememberedOpen = composer.rememberedValue();
                  if (holderChanged || rememberedOpen == empty) {
                     rememberedOpen = new CallbackFactory(holder, 6);
                     composer.updateRememberedValue(rememberedOpen);
                  }
                  Callback3 onOpen = (Callback3) rememberedOpen;
                  boolean holderChanged1 = composer.changedInstance(holder);
                  Object rememberedClose = composer.rememberedValue();
                  if (holderChanged1 || rememberedClose == empty) {
                     rememberedClose = new ActionFactory(holder, 4);
                     composer.updateRememberedValue(rememberedClose);
                  }
                  // The event's request id and the latest collected edit state go to
                  // VideoMediaActionsKt.show together with all the strings and callbacks.
                  VideoMediaActionsKt.show(requestId, value, processing, failed, detail, interrupted, onCancel, onClear, onRetry, onOpen, (ValueProducer) rememberedClose, null, composer, 0);
               } else {
                  composer.skipToGroupEnd();
               }
               // Normal completion returns Unit through noResult; only the unreachable branches
               // above return it while still null.
               noResult = unit;
               return noResult;
            }
         case 11:
            {
               // Kind 11 adds a text button to the bar only when label is not blank. A blank label
               // still opens and closes an empty group with its own key.
               String label = (String) first;
               ValueProducer onClick = (ValueProducer) second;
               BarScope bar = (BarScope) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               bar.getClass();
               if (composer.shouldExecute(1 & changed, (changed & 0x11) != 16)) {
                  if (!StringChecks.isBlank(label)) {
                     composer.startReplaceGroup(-1549555234);
                     Layouts.textButton(onClick, null, false, null, null, null, Lambdas.composable(1039056690, new LabelText(label, 3), composer), composer, 805306368,
                           510);
                     composer.end(false);
                  } else {
                     composer.startReplaceGroup(-1549453368);
                     composer.end(false);
                  }
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 12:
            {
               // Kind 12 picks a snap value for a pager. The first argument is a velocity, and the
               // result is one of the candidates passed as the second and third arguments.
               SwipeAnchor anchor = (SwipeAnchor) first;
               LayoutDirection direction = (LayoutDirection) second;
               float floatValue = (Float) p1;
               float floatValue1 = (Float) p2;
               float floatValue2 = (Float) p3;
               // forward comes from the velocity and is inverted for a horizontal layout that is
               // not left-to-right, so the same velocity means the opposite direction there.
               boolean forward = FlowUtils.isForward(anchor, floatValue);
               if (anchor.layoutInfo().orientation != Axis.Vertical && direction != LayoutDirection.Ltr) {
                  if (!forward) {
                     forward = true;
                  } else {
                     forward = false;
                  }
               }
               int pageSize = anchor.layoutInfo().pageSize;
               float f;
               // A zero page size gives an offset of 0 instead of dividing by zero.
               if (pageSize == 0) {
                  f = 0.0F;
               } else {
                  f = FlowUtils.scrolledOffset(anchor) / pageSize;
               }
               // f1 is the fractional page offset with f's sign, because the int cast truncates
               // toward zero: f = 2.7 gives 0.7, and f = -1.3 gives -0.3.
               float f1 = f - (int) f;
               Density density = anchor.density;
               // 1: fling towards positive values, 2: towards negative values, 0: too slow to count as a fling
               if (!(Math.abs(floatValue) < density.toPx(400.0F))) {
                  if (floatValue > 0.0F) {
                     flingDirection = 1;
                  } else {
                     flingDirection = 2;
                  }
               }
               // Without a fling, being more than half a page past a boundary takes the third
               // argument when moving forward and keeps the second otherwise; for example, f1 =
               // 0.7 moving forward returns the third.
               if (flingDirection == 0) {
                  if (Math.abs(f1) > 0.5F) {
                     if (forward) {
                        floatValue1 = floatValue2;
                     }
                  } else {
                     // Within half a page, the absolute page offset is compared with min(56 in
                     // pixels, half the span) divided by the span. At or above it, the third
                     // argument is taken only when not forward; below it, the candidate with the
                     // smaller or equal magnitude wins. For example, a span of 1000 with 56
                     // mapping to 112 gives a threshold of 0.112.
                     float abs = Math.abs(f);
                     Density density1 = anchor.density;
                     SnapConfig snapConfig = PagerSnap.DEFAULT;
                     if (abs >= Math.abs(Math.min(density1.toPx(56.0F), anchor.pageSpan() / 2.0F) / anchor.pageSpan()) ? !forward
                           : !(Math.abs(floatValue1) < Math.abs(floatValue2))) {
                        floatValue1 = floatValue2;
                     }
                  }
               } else if (flingDirection != 1) {
                  // flingDirection is 2 on this path, so the second argument is kept. Direction 1
                  // takes the third argument in the else branch.
                  if (flingDirection != 2) {
                     floatValue1 = 0.0F;
                  }
               } else {
                  floatValue1 = floatValue2;
               }
               return floatValue1;
            }
         case 13:
            {
               // Kind 13 returns a modifier built by passing an animated offset provider to
               // modifierFactory; the offset follows the value produced by target.
               ValueProducer target = (ValueProducer) first;
               Callback3 modifierFactory = (Callback3) second;
               Modifier modifier = (Modifier) p1;
               Composer composer = (Composer) p2;
               ((Integer) p3).getClass();
               // The replace group opened here is closed by end(false) just before returning,
               // enclosing all four slots below.
               composer.startReplaceGroup(759876635);
               Object rememberedTarget = composer.rememberedValue();
               if (rememberedTarget == empty) {
                  // The derived state over target is created once for this slot and reused on
                  // later passes.
                  rememberedTarget = States.derived(target);
                  composer.updateRememberedValue(rememberedTarget);
               }
               StateValue targetState = (StateValue) rememberedTarget;
               Object rememberedAnimatable = composer.rememberedValue();
               // The Animatable is seeded from the target's value on first composition, using the
               // spring spec and a visibility threshold from Springs.
               if (rememberedAnimatable == empty) {
                  Offset value = (Offset) targetState.getValue();
                  long packed = value.packed;
                  AnimationSpec spec = Springs.SPEC;
                  long threshold = Springs.THRESHOLD;
                  Offset visibilityThreshold = new Offset(threshold);
                  rememberedAnimatable = new Animatable(value, spec, visibilityThreshold, 8);
                  composer.updateRememberedValue(rememberedAnimatable);
               }
               Animatable animatable = (Animatable) rememberedAnimatable;
               boolean animatableChanged = composer.changedInstance(animatable);
               Object rememberedEffect = composer.rememberedValue();
               if (animatableChanged || rememberedEffect == empty) {
                  rememberedEffect = new EffectBlock(targetState, animatable, null, 9);
                  composer.updateRememberedValue(rememberedEffect);
               }
               // The effect block captures targetState and the animatable and is launched with
               // unit as its key.
               ComposeRootView.launchEffect((SuspendBlock) rememberedEffect, composer, unit);
               AnimatedValue current = animatable.value;
               boolean currentChanged = composer.changed(current);
               Object rememberedProvider = composer.rememberedValue();
               // The provider is rebuilt whenever the animatable's current value changes, so
               // modifierFactory receives one that reads the latest offset.
               if (currentChanged || rememberedProvider == empty) {
                  rememberedProvider = new OffsetProvider(current, 2);
                  composer.updateRememberedValue(rememberedProvider);
               }
               Modifier result = (Modifier) modifierFactory.invoke((ValueProducer) rememberedProvider);
               composer.end(false);
               return result;
            }
         case 14:
            {
               // Kind 14 shows the recording-orientation settings entry, tagged
               // settings_orientation_entry. Its summary is the label for the guide's orientation
               // mode, and its click runs a StateResetAction over showDialog.
               BackgroundGuide guide = (BackgroundGuide) first;
               MutableState showDialog = (MutableState) second;
               LazyItemScope item = (LazyItemScope) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               item.getClass();
               if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                  String title = Strings.getString(R.string.recording_orientation_title, composer);
                  String summary = OrientationLabels.label(guide.orientation.mode, composer);
                  String description = Strings.getString(R.string.recording_orientation_entry_description, composer);
                  Integer integer = R.drawable.ic_orientation;
                  Modifier entryModifier = Toggle.tagged(root, "settings_orientation_entry");
                  boolean stateChanged = composer.changed(showDialog);
                  Object onClick = composer.rememberedValue();
                  if (stateChanged || onClick == empty) {
                     onClick = new StateResetAction(10, showDialog);
                     composer.updateRememberedValue(onClick);
                  }
                  Tab.show(title, summary, 0, false, description, integer, false, null, null, entryModifier, null, false, (ValueProducer) onClick, composer,
                        806879232, 0, 3468);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
         case 15:
            // Kinds 15 to 21 forward the three arguments unchanged to the private helpers above.
            return applyFontSpan(p1, p2, p3);
         case 16:
            return renderClickable(p1, p2, p3);
         case 17:
            return renderBackgroundCheck(p1, p2, p3);
         case 18:
            return createFloatingBounds(p1, p2, p3);
         case 19:
            return renderScreenState(p1, p2, p3);
         case 20:
            return renderNavigation(p1, p2, p3);
         case 21:
            return renderPadded(p1, p2, p3);
         default:
            {
               // Any kind outside 0 to 21 renders the captured preview with onAction, so an
               // out-of-range kind works only if first and second have these types.
               PreviewHolder preview = (PreviewHolder) first;
               Callback3 onAction = (Callback3) second;
               PreviewScope previewScope = (PreviewScope) p1;
               Composer composer = (Composer) p2;
               int changed = (Integer) p3;
               previewScope.getClass();
               if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : flingDirection != 0)) {
                  Stubs.preview(preview, onAction, null, composer, 8, 4);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }
}
