/*
 * Composable UI for the watermark page header and the settings screen. Each function opens a
 * restart group and folds its parameters' change state into flags. It then either emits its layout
 * or skips the group. When a restart scope exists, it stores a block built from the same
 * arguments. WatermarkPageContent nests a box inside a column to form a bar with back button,
 * title and divider. SettingsScreen remembers a text state and an event-handling effect, then lays
 * out a scaffold around both.
 */
package unnamed;

import android.content.Context;

import com.garlerix.screen.record.R;

import java.util.WeakHashMap;

public abstract class WatermarkScreens {
  public static final int defaultFlags;

  public static final long titleColor;

  public static final long subtitleColor;

  public static final long dividerColor;

  static {
    defaultFlags = 0;
    // Each color is converted from a packed ARGB literal once, at class load.
    titleColor = ColorFactory.fromArgb(4294309365L);
    subtitleColor = ColorFactory.fromArgb(4281940024L);
    dividerColor = ColorFactory.fromArgb(4293717228L);
  }

  public static final void WatermarkPageContent(ValueProducer onNavigateBack, Composer composer, int changed) {
    composer.startRestartGroup(262647222);
    // With changed 0, an unchanged callback adds 2, so (flags & 3) == 2 and the body may be
    // skipped. A new instance adds 4.
    int flags = changed | (composer.changedInstance(onNavigateBack) ? 4 : 2);
    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
      Dimens base = Dimens.INSTANCE;
      Modifier modifierBackground = Backgrounds.background(Dp.fillMaxWidth(base, 1.0f), titleColor, ListUtils.rectangleShape);
      WeakHashMap weakHashMap = InsetsHolder.views;
      // Pads the bar below the status-bar inset after painting the background, so the color also
      // fills behind the status bar.
      Modifier modifierPadded = Layouts.windowInsetsPadding(modifierBackground, JobKt.windowInsets(composer).statusBars);
      ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Layouts.arrangementTop, ConfigKind.alignStart, composer, 0);
      int keyHash = Long.hashCode(composer.compoundKeyHash);
      ContentState localMap = composer.currentCompositionLocalMap();
      Modifier columnModifier = CloseableKt.materializeModifier(composer, modifierPadded);
      NodeConstructor constructor = Keys.constructor;
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = Keys.setMeasurePolicy;
      CommonUtils.set(setMeasurePolicy, composer, columnPolicy);
      NodeSetter setLocalMap = Keys.setLocalMap;
      CommonUtils.set(setLocalMap, composer, localMap);
      NodeSetter setCompositeKeyHash = Keys.setCompositeKeyHash;
      CommonUtils.set(setCompositeKeyHash, composer, Integer.valueOf(keyHash));
      NodeBlock compositeKeyHashBlock = Keys.compositeKeyHashBlock;
      CommonUtils.applyBlock(composer, compositeKeyHashBlock);
      NodeSetter setModifier = Keys.setModifier;
      CommonUtils.set(setModifier, composer, columnModifier);
      Modifier barModifier = Dp.height(Dp.fillMaxWidth(base, 1.0f), 53.0f);
      Scope boxPolicy = Remember.boxMeasurePolicy(ConfigKind.alignTopStart, false);
      int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
      ContentState boxLocalMap = composer.currentCompositionLocalMap();
      Modifier boxModifier = CloseableKt.materializeModifier(composer, barModifier);
      // The inner box node is opened inside the column node. The two end(true) calls below close
      // the box first, then the column.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      CommonUtils.set(setMeasurePolicy, composer, boxPolicy);
      CommonUtils.set(setLocalMap, composer, boxLocalMap);
      // Writes the key hash and applies its block, as the column did in two separate steps.
      ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, compositeKeyHashBlock);
      CommonUtils.set(setModifier, composer, boxModifier);
      IconPainter backIcon = Assertions.painterResource(R.drawable.ic_material_arrow_back, 0, composer);
      String backLabel = Strings.stringResource(R.string.back, composer);
      BoxAlignment centerStart = ConfigKind.alignCenterStart;
      BoxContent box = BoxContent.INSTANCE;
      // Back button: aligned center-start with 5 dp start padding, 40 dp in size, clickable to
      // onNavigateBack, with 10 dp inner padding.
      Modifier backModifier = RecordingComposables.padding(UiElements.clickable(Dp.size(RecordingComposables.paddingOfDefault(box.align(base, centerStart), 5.0f, 0.0f, 0.0f, 0.0f, 14), 40.0f), false, null, null, onNavigateBack,
              15), 10.0f);
      long j = subtitleColor;
      ThemedTextKt.ThemedTextImpl(backIcon, backLabel, backModifier, j, composer, 3080, 0);
      String title = Strings.stringResource(R.string.watermark_page_title, composer);
      long fontSize = ImportContent.sp(18);
      NoneTextAlign fontWeight = NoneTextAlign.emphasized;
      // The title shares subtitleColor with the back icon tint and is drawn at 18 sp in emphasized
      // weight, centered in the bar.
      Text.text(title, box.align(base, ConfigKind.alignCenter), j, fontSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262056);
      UiElements.divider(box.align(base, ConfigKind.alignBottomCenter), 1.0f, dividerColor, composer, 432, 0);
      composer.end(true);
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    ComposeMutation restartScope = composer.endRestartGroup();
    // A null scope means no restart block is registered for this call.
    if (restartScope == null) {
      return;
    }
    restartScope.block = new ComposableInvoker(changed, 16, onNavigateBack);
  }

  public static final void SettingsScreen(ScreenSettingsState state, EventStream events, ScreenActions actions, Modifier modifier, Composer composer, int changed) {
    composer.startRestartGroup(-402409665);
    int flags;
    // Each parameter owns its own bit pair: 2/4 for state, 16/32 for events, 128/256 for actions,
    // 1024/2048 for modifier. A parameter is compared only when the caller left its bits zero.
    // Bits 8 and 64 switch state and events to instance comparison.
    if ((changed & 6) == 0) {
      flags = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
    } else {
      flags = changed;
    }
    if ((changed & 48) == 0) {
      flags |= ((changed & 64) == 0 ? composer.changed(events) : composer.changedInstance(events)) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      flags |= composer.changed(actions) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      flags |= composer.changed(modifier) ? 2048 : 1024;
    }
    // The mask is 1024+128+16+2+1. The test is false only when all four parameters report
    // unchanged (1170) and bit 0 is clear.
    if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
      Context context = (Context) composer.consume(CompositionLocals.localContext);
      Session session = (Session) composer.consume(ValueKeepAliveCompositionLocal.local);
      // The text state is created once with a null value and reused on later compositions.
      Object remembered = composer.rememberedValue();
      EmptyMarker empty = ComposeDefaults.empty;
      if (remembered == empty) {
        remembered = Assertions.mutableStateOf(null);
        composer.updateRememberedValue(remembered);
      }
      ValueState textState = (StateHolder2) remembered;
      boolean hasText = (String) textState.getValue() != null;
      ValueProducer onNavigateBack = actions.onNavigateBack;
      // The effect is rebuilt when session, context or onNavigateBack changes, or when events
      // changes. For events, (flags & 112) == 32 means the caller already flagged it as changed.
      boolean invalid = composer.changedInstance(session) | ((flags & 112) == 32 || (flags & 64) != 0 && composer.changedInstance(events)) | composer.changedInstance(context) | composer.changed(onNavigateBack);
      Object effect = composer.rememberedValue();
      if (invalid || effect == empty) {
        effect = new SettingsEffect(session, events, context, onNavigateBack, textState, null, 14);
        composer.updateRememberedValue(effect);
      }
      // The effect is launched keyed on events and session.
      FloatUtils.launchedEffect(events, session, (Function2) effect, composer);
      // The modifier is tagged "screen_settings". The top bar gets the back action, and the
      // content lambda receives state, actions, the text state and hasText.
      FlagUtils.scaffold(Toggle.testTag(modifier.then(Dp.fillMaxSize), "screen_settings"), ComposableLambdas.lambda(784730875, new ComposableInvoker(15, onNavigateBack), composer), null, null, null, 0, 0L, 0L, null, ComposableLambdas.lambda(1740599696, new ComposeContentLambda3(1, state, actions, textState, hasText), composer), composer, 805306416, 508);
    } else {
      composer.skipToGroupEnd();
    }
    ComposeMutation restartScope = composer.endRestartGroup();
    if (restartScope == null) {
      return;
    }
    // Recomposition re-enters with the original changed bits, not the computed flags.
    restartScope.block = new SettingsScreenRestart(state, events, actions, modifier, changed);
  }
}
