/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer: kind 0 forwards to NavDisplayLayout and any other kind to AudioSourceSetup. The
 * generic first to sixth fields carry different arguments per kind, so their meaning depends on
 * which constructor built the instance. onSuccess, onFailure and onCancel keep the same slots in
 * both.
 */
package unnamed;

import java.util.List;

public final class WrappedInvoker implements Invokable2 {

   /**
    * Sets kind 1, where fourth holds a third callback, fifth the preset and sixth a producer; the
    * changed argument is not stored.
    */
   public WrappedInvoker(AudioSourceType source, AudioRates rates, ConnectionType connection, Callback onSuccess, Callback onFailure, Callback fourth, ValueProducer onCancel, VoicePreset preset, ValueProducer sixth, int changed) {
      this.kind = 1;
      this.first = source;
      this.second = rates;
      this.third = connection;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.fourth = fourth;
      this.onCancel = onCancel;
      this.fifth = preset;
      this.sixth = sixth;
   }

   /**
    * Sets kind 0, where fourth holds the modifier, fifth the alignment and sixth the content;
    * changed is again ignored.
    */
   public WrappedInvoker(List items, UiModifier modifier, Alignment2 alignment, List second, List third, Callback onSuccess, Callback onFailure, Invokable2 content, ValueProducer onCancel, int changed) {
      this.kind = 0;
      this.first = items;
      this.fourth = modifier;
      this.fifth = alignment;
      this.second = second;
      this.third = third;
      this.onSuccess = onSuccess;
      this.onFailure = onFailure;
      this.sixth = content;
      this.onCancel = onCancel;
   }

   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final TargetBase sixth;
   public final int kind;
   public final Callback onSuccess;
   public final Callback onFailure;
   public final ValueProducer onCancel;

   /**
    * Ignores the changed argument and instead passes fixed flag values through
    * FlagUtils.normalize; both paths return the shared UnitResult.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      UnitResult result = UnitResult.INSTANCE;
      TargetBase sixth = this.sixth;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
      case 0: {
         List items = (List)first;
         UiModifier modifier = (UiModifier)fourth;
         Alignment2 alignment = (Alignment2)fifth;
         Invokable2 content = (Invokable2)sixth;
         ComposeContext context = (ComposeContext)composer;
         int flags = FlagUtils.normalize(113246209);
         UiHelpersKt.NavDisplayLayout(items, modifier, alignment, (List)second, (List)third, this.onSuccess, this.onFailure, content, this.onCancel, context, flags);
         return result;
      }
      default: {
         ComposeContext context = (ComposeContext)composer;
         int flags = FlagUtils.normalize(1);
         RecordingComposables.AudioSourceSetup((AudioSourceType)first, (AudioRates)second, (ConnectionType)third, this.onSuccess, this.onFailure, (Callback)fourth, this.onCancel, (VoicePreset)fifth, (ValueProducer)sixth, context, flags);
         return result;
      }
      }
   }
}
