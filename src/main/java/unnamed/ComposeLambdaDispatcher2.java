/*
 * Dispatches each call to one of many small bodies, chosen by the caseIndex fixed at construction
 * and read once per invoke. Most cases treat the arguments as a Composer and an int of change
 * flags. They draw a title text, a back icon with label, or a centered play icon, or they skip the
 * group when shouldExecute returns false. The other cases merge context entries or fail a
 * snapshot's pending result. Some pack scroll or offset values into lists, forward index lookups
 * to an ItemProvider, or build a transition spec. Any index outside 0–28, negative ones included,
 * runs the default recording content.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ComposeLambdaDispatcher2 implements Function2 {
  /**
   * Selects the switch branch in invoke; it is set once and never reassigned.
   */
  public final int caseIndex;

  public ComposeLambdaDispatcher2(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    int i = this.caseIndex;
    Dimens dimens = Dimens.INSTANCE;
    Unit unit = Unit.INSTANCE;
    switch (i) {
      case 0:
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        // The second argument is false only when the two low flag bits equal 2. For example, flags
        // 2 gives false, while flags 0, 1 or 3 give true. Bit 0 is passed on separately.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
          String processingTitle = Strings.stringResource(R.string.video_processing_completed_title, composer);
          // Only the string and the composer carry values here; every other styling argument is
          // passed as zero or null.
          Text.text(processingTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
          composer.skipToGroupEnd();
        }
        return unit;
      case 1:
        Composer composer2 = (Composer) first;
        int flags2 = (Integer) second;
        if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
          IconPainter backIcon = Assertions.painterResource(R.drawable.ic_material_arrow_back, 0, composer2);
          String backLabel = Strings.stringResource(R.string.back, composer2);
          // Back arrow with its accessibility label, drawn at 22 dp.
          ThemedTextKt.ThemedTextImpl(backIcon, backLabel, Dp.size(dimens, 22.0f), 0L, composer2, 392, 8);
        } else {
          composer2.skipToGroupEnd();
        }
        return unit;
      case 2:
        Composer composer3 = (Composer) first;
        int flags3 = (Integer) second;
        if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
          Scope boxPolicy = Remember.boxMeasurePolicy(ConfigKind.alignCenter, false);
          int keyHash = Long.hashCode(composer3.compoundKeyHash);
          ContentState localMap = composer3.currentCompositionLocalMap();
          Modifier boxModifier = CloseableKt.materializeModifier(composer3, dimens);
          NodeConstructor constructor = Keys.constructor;
          // Opens a layout node: it is created on first insertion and reused on recomposition. The
          // measure policy, local map, key hash and modifier are then written in that order before
          // the children, and end(true) closes the node.
          composer3.startReusableNode();
          if (composer3.inserting) {
            composer3.createNode(constructor);
          } else {
            composer3.useNode();
          }
          CommonUtils.set(Keys.setMeasurePolicy, composer3, boxPolicy);
          CommonUtils.set(Keys.setLocalMap, composer3, localMap);
          CommonUtils.set(Keys.setCompositeKeyHash, composer3, Integer.valueOf(keyHash));
          CommonUtils.applyBlock(composer3, Keys.compositeKeyHashBlock);
          CommonUtils.set(Keys.setModifier, composer3, boxModifier);
          IconPainter playIcon = Assertions.painterResource(R.drawable.ic_material_play_arrow, 0, composer3);
          // The play icon has no label, a size of 26 dp and a tint of the base color at 0.9 alpha.
          ThemedTextKt.ThemedTextImpl(playIcon, null, Dp.size(dimens, 26.0f), ColorUtils.withAlpha(0.9f, ColorUtils.baseColor), composer3, 3512, 0);
          composer3.end(true);
        } else {
          composer3.skipToGroupEnd();
        }
        return unit;
      case 3:
        Composer composer4 = (Composer) first;
        int flags4 = (Integer) second;
        if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
          String voiceChangerTitle = Strings.stringResource(R.string.voice_changer_title, composer4);
          Text.text(voiceChangerTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
        } else {
          composer4.skipToGroupEnd();
        }
        return unit;
      case 4:
        Composer composer5 = (Composer) first;
        int flags5 = (Integer) second;
        if (composer5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
          // Same back arrow as case 1, but with no explicit size passed.
          ThemedTextKt.ThemedTextImpl(Assertions.painterResource(R.drawable.ic_material_arrow_back, 0, composer5), Strings.stringResource(R.string.back, composer5), null, 0L, composer5, 8, 12);
        } else {
          composer5.skipToGroupEnd();
        }
        return unit;
      case 5:
        Composer composer6 = (Composer) first;
        int flags6 = (Integer) second;
        if (composer6.shouldExecute(flags6 & 1, (flags6 & 3) != 2)) {
          String wifiTitle = Strings.stringResource(R.string.wifi_transfer_title, composer6);
          Text.text(wifiTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
        } else {
          composer6.skipToGroupEnd();
        }
        return unit;
      case 6:
        Composer composer7 = (Composer) first;
        int flags7 = (Integer) second;
        // Case 6 emits nothing; it only skips the group when execution is declined.
        if (!composer7.shouldExecute(flags7 & 1, (flags7 & 3) != 2)) {
          composer7.skipToGroupEnd();
        }
        return unit;
      case 7:
        Composer composer8 = (Composer) first;
        int flags8 = (Integer) second;
        if (composer8.shouldExecute(flags8 & 1, (flags8 & 3) != 2)) {
          ThemedTextKt.ThemedTextImpl(Assertions.painterResource(R.drawable.ic_material_arrow_back, 0, composer8), Strings.stringResource(R.string.back, composer8), null, 0L, composer8, 8, 12);
        } else {
          composer8.skipToGroupEnd();
        }
        return unit;
      case 8:
        Composer composer9 = (Composer) first;
        int flags9 = (Integer) second;
        if (composer9.shouldExecute(flags9 & 1, (flags9 & 3) != 2)) {
          String leaveTitle = Strings.stringResource(R.string.wifi_transfer_leave_title, composer9);
          Text.text(leaveTitle, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
        } else {
          composer9.skipToGroupEnd();
        }
        return unit;
      case 9:
        Composer composer10 = (Composer) first;
        int flags10 = (Integer) second;
        if (composer10.shouldExecute(flags10 & 1, (flags10 & 3) != 2)) {
          String leaveMessage = Strings.stringResource(R.string.wifi_transfer_leave_message, composer10);
          Text.text(leaveMessage, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
        } else {
          composer10.skipToGroupEnd();
        }
        return unit;
      case 10:
        ContextEntry contextEntry = (ContextEntry) first;
        ContextElement contextElement = (ContextElement) second;
        // Folds one element into an accumulated context and keeps any interceptor outermost. If
        // nothing remains after removing the element's key, the result is the element alone. With
        // no interceptor it is (element, remaining). With only the interceptor left it is
        // (interceptor, element). Otherwise the interceptor wraps (element, rest).
        ContextEntry remaining = contextEntry.minusKey(contextElement.getKey());
        EmptyContext empty = EmptyContext.INSTANCE;
        // Emptiness is tested by identity against the shared EmptyContext singleton.
        if (remaining == empty) {
          return contextElement;
        }
        ConfigKind interceptorKey = ConfigKind.interceptorKey;
        ContextInterceptor interceptor = (ContextInterceptor) remaining.get(interceptorKey);
        if (interceptor == null) {
          return new CombinedEntry(contextElement, remaining);
        }
        ContextEntry withoutInterceptor = remaining.minusKey(interceptorKey);
        if (withoutInterceptor == empty) {
          return new CombinedEntry(interceptor, contextElement);
        }
        return new CombinedEntry(interceptor, new CombinedEntry(contextElement, withoutInterceptor));
      case 11:
        return ((ContextEntry) first).plus((ContextElement) second);
      case 12:
        return ((ContextEntry) first).plus((ContextElement) second);
      case 13:
        // Returns the first argument unchanged and ignores the second; a non-Boolean argument
        // throws ClassCastException.
        return (Boolean) first;
      case 14:
        StateSnapshot stateSnapshot = (StateSnapshot) first;
        Throwable cause = (Throwable) second;
        // A null cause is replaced so the pending result is always completed with some Throwable.
        if (cause == null) {
          cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
        }
        stateSnapshot.result.completeExceptionally(cause);
        return unit;
      case 15:
        OffsetSpec offsetSpec = (OffsetSpec) second;
        Object[] savedValues = new Object[3];
        savedValues[0] = offsetSpec.getStart();
        // Saved as [start, clamped offset, end]; an offset of 0.8 is stored as 0.5 and one of -0.9
        // as -0.5.
        savedValues[1] = MathUtils.clamp(offsetSpec.getOffset(), -0.5f, 0.5f);
        savedValues[2] = offsetSpec.getEnd();
        return Action.listOf(savedValues);
      case 16:
        Composer composer11 = (Composer) first;
        PreviewComposables.preview(FlagUtils.updateChangedFlags(1), composer11);
        return unit;
      case 17:
        return MediaHelpers.objectsEqual(first, second);
      case 18:
        long size = FlagUtils.packedValue(1);
        return new PageSize(size);
      case 19:
        SessionOwner sessionOwner = (SessionOwner) second;
        Integer[] positions = new Integer[2];
        // Saved as [index, scrollOffset] in that order.
        positions[0] = sessionOwner.scrollPosition.index.getIntValue();
        positions[1] = sessionOwner.scrollPosition.scrollOffset.getIntValue();
        return Action.listOf(positions);
      case 20:
        SensorReader sensorReader = (SensorReader) second;
        Integer[] readings = new Integer[2];
        readings[0] = sensorReader.getFirstIndex();
        readings[1] = sensorReader.getFirstOffset();
        return Action.listOf(readings);
      case 21:
        Map values = ((FlowCollectorWrapper) second).toMap();
        // An empty map yields null rather than an empty map.
        if (!values.isEmpty()) {
            return values;
        }
        return null;
      case 22:
        Composer composer12 = (Composer) first;
        MembershipPageKt.content(FlagUtils.updateChangedFlags(1), composer12);
        return unit;
      case 23:
        // Enter is a spring-driven fade in; exit scales toward 0.7 around the center using its own
        // spring.
        return new ContentSwap(Transitions.fadeIn(CloseableKt.spring(1.0f, 1600.0f, null, 4), 2), new ExitAnimation(new TransitionSpecData(null, null, new ScaleSpec(0.7f, Origin.center, CloseableKt.spring(0.0f, 400.0f, null, 5)), null, 119)));
      case 24:
        // Cases 24–27 unbox the second argument as the item index and forward it to the provider.
        return ((ItemProvider) first).keyAt((Integer) second);
      case 25:
        return ((ItemProvider) first).contentTypeAt((Integer) second);
      case 26:
        return ((ItemProvider) first).spanAt((Integer) second);
      case 27:
        return ((ItemProvider) first).itemAt((Integer) second);
      case 28:
        // Reads the state's current value; it must be a Float or the cast fails.
        return (Float) ((ErrorState) second).state.getValue();
      default:
        Composer composer13 = (Composer) first;
        RecordingComposables.content(FlagUtils.updateChangedFlags(1), composer13);
        return unit;
    }
  }

  /**
   * The first argument is ignored; only caseIndex is stored.
   */
  public ComposeLambdaDispatcher2(int unused, int caseIndex) {
    this.caseIndex = caseIndex;
  }
}
