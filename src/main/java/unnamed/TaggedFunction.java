/*
 * Packs many unrelated one-argument callbacks into one class: the constructor stores an integer
 * tag and a target object, and invoke switches on the tag to cast the target and argument to the
 * types that branch expects and run it. Most branches copy player or state values into observable
 * state holders and return Unit.INSTANCE; others return a handle, a Boolean, a String or a
 * listener. A tag with no case falls to the default branch, which writes the argument into a
 * StateFlowValue target. A target or argument of the wrong type for the tag fails with
 * ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

public final class TaggedFunction implements Callback3 {
   public final int tag;
   public final Object target;

   public TaggedFunction(int tag, Object target) {
      this.tag = tag;
      this.target = target;
   }

   @Override
   public final Object invoke(Object p0) {
      switch (this.tag){
         case 0 -> {
            AnimatedBoundsState state = (AnimatedBoundsState) this.target;
            TextLayoutState state1 = (TextLayoutState) p0;
            // The target's current value is read once as a float and fed to both measurements.
            float value = ((Number) state.getValue()).floatValue();
            float width = LayoutMath.measureWidth(state1, value);
            float height = LayoutMath.measureHeight(state1, value);
            // The fraction is width over height, with 1 as the fallback when height is zero; for
            // example width 30 and height 20 give 1.5.
            state1.setFraction(height != 0.0F ? width / height : 1.0F);
            state1.setRange(LayoutMath.DEFAULT);
            return Unit.INSTANCE;
         }

         case 1 -> {
            ComposeDialog dialog = (ComposeDialog) this.target;
            CoroutineScope scope = (CoroutineScope) p0;
            dialog.show();

            // After showing the dialog, returns a DisposableHandle built from tag 11 and the
            // dialog.
            return new DisposableHandle(11, dialog);
         }

         case 2 -> {
            EventSource source = (EventSource) this.target;
            Player player = (Player) p0;

            // Both flags come from the source's own player field; the second is true only when
            // command 22 is available and the volume is exactly 0.
            Player player1 = source.player;
            source.firstState.setValue(
                    player1.isCommandAvailable(22) && player1.isCommandAvailable(24));
            source.secondState.setValue(
                    player1.isCommandAvailable(22) &&
                            (player1.getVolume() == 0.0F));
            return Unit.INSTANCE;
         }

         case 3 -> {
            Mutex2 mutex2 = (Mutex2) this.target;
            Throwable error = (Throwable) p0;
            // Releases the mutex with a null owner whatever the throwable is.
            mutex2.unlock(null);

            return Unit.INSTANCE;
         }

         case 4 -> {
            StateHolder holder = (StateHolder) this.target;
            holder.state.setValue((UiState) p0);
            return Unit.INSTANCE;
         }

         case 13 -> {
            Holder holder1 = (Holder) this.target;
            SinkImpl sink = (SinkImpl) ((EventSink) p0);
            // holder1.value accumulates nodes: the first visit creates a one-element list through
            // listOf, later visits append to it, and the subtree under each node is skipped while
            // traversal goes on.
            List list = (List) holder1.value;
            if (list != null) {
               list.add(sink.node);
            } else {
               List elements = DispatchHelper.listOf(new Node[]{sink.node});
               list = elements;
            }

            holder1.value = list;
            return TraversalResult.SkipSubtreeAndContinueTraversal;
         }


         case 5 -> {
            Owner owner = (Owner) this.target;
            Entry entry = (Entry) p0;
            // True when the entry's owner is the very same object as the target, compared by
            // reference.
            return !(entry.owner != owner);
         }

         case 6 -> {
            TaskRunner runner = (TaskRunner) this.target;
            Player player = (Player) p0;
            runner.isAvailableState.setValue(runner.player.isCommandAvailable(9));
            return Unit.INSTANCE;
         }

         case 7 -> {
            SliderHolder sliderHolder = (SliderHolder) this.target;
            float delta = (Float) p0;
            ImageRequestConfig sliderConfig = sliderHolder.config;
            // Divides delta by the config's max, rounds, adds the result to the current value and
            // clamps before storing; with max 0 the step is 0. For example delta 30 with max 10
            // gives a step of 3, so current 5 becomes clamp(8).
            int roundedDelta = CoroutineBuilders.roundToInt(sliderConfig.getMax() != 0 ? delta / sliderConfig.getMax() : 0.0F);
            int newValue = sliderConfig.clamp(sliderConfig.getCurrent() + roundedDelta);
            sliderConfig.valueState.setIntValue(newValue);
            return Unit.INSTANCE;
         }

         case 8 -> {
            TorchController controller = (TorchController) this.target;
            Player player = (Player) p0;
            Player player1 = controller.player;
            // Both states are derived from the controller's own player through SeekUtils.
            controller.availableState.setValue(SeekUtils.isAvailable(player1));
            controller.enabledState.setValue(SeekUtils.isEnabled(player1, true));
            return Unit.INSTANCE;
         }

         case 9 -> {
            ConfigReader reader = (ConfigReader) this.target;
            Player player = (Player) p0;
            Player player1 = reader.player;
            reader.state.setValue(player1.isCommandAvailable(13));
            // Copies the playback speed from the player's current parameters into a float state.
            float speed = player1.getPlaybackParameters().speed;
            reader.speedState.setFloatValue(speed);
            return Unit.INSTANCE;
         }

         case 10 -> {
            SerialKind serialKind = (SerialKind) this.target;
            int index = (Integer) p0;
            // Formats the element at index as its name, then ": ", then its descriptor's serial
            // name.
            return serialKind.getElementName(index) + ": " +
                    serialKind.getElementDescriptor(index).getSerialName();
         }

         case 11 -> {
            DescriptorHolder holder2 = (DescriptorHolder) this.target;
            SerialDescriptorBuilder builder = (SerialDescriptorBuilder) p0;
            // Adds a "type" string element, then a "value" element whose descriptor is polymorphic
            // and named after the base class, e.g. kotlinx.serialization.Polymorphic<Foo> for a
            // class named Foo.
            SerialDescriptorBuilder.addElement(builder, "type", StringSerializers.descriptor);
            String serialName = "kotlinx.serialization.Polymorphic<" + holder2.baseClass.getName() + '>';
            PolymorphicKind kind = PolymorphicKind.POLYMORPHIC;
            SerialKind[] arr = new SerialKind[0];
            // A blank name or the CLASS kind goes to Logger2.fail, after which the branch returns
            // null instead of Unit.
            if (!StringUtils.isBlank(serialName)) {
               if (kind == StructureKind.CLASS) {
                  Logger2.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
               } else {
                  SerialDescriptorBuilder builder1 = new SerialDescriptorBuilder(serialName);
                  // The descriptor is built from a fresh builder, so it has zero elements and an
                  // empty type-parameter list.
                  SerialDescriptor descriptor = new SerialDescriptor(serialName, kind, builder1.elements.size(),
                          ArraysKt.asList(arr), builder1);
                  SerialDescriptorBuilder.addElement(builder, "value", descriptor);
                  return Unit.INSTANCE;
               }
            } else {
               Logger2.fail("Blank serial names are prohibited");
            }
            return null;
         }


         case 12 -> {
            Builder builder3 = (Builder) this.target;
            ItemHolder2 holder3 = (ItemHolder2) p0;
            // Locks the builder and snapshots it before returning a listener that holds both the
            // item holder and the builder.
            builder3.locked = true;
            builder3.snapshot();
            return new ResetOnStopListener(holder3, builder3);
         }

         case 14 -> {
            ImageProcessor processor = (ImageProcessor) this.target;
            Player player = (Player) p0;
            processor.state.setValue(processor.player.isCommandAvailable(7));
            return Unit.INSTANCE;
         }

         // Queues the argument at the tail of the target's buffer deque.
         case 15 -> {
            ((ArrayDeque) ((Flow2) this.target).buffer).addLast(p0);
            return Unit.INSTANCE;
         }

         case 16 -> {
            PositionTracker tracker = (PositionTracker) this.target;
            Player player = (Player) p0;
            // The tracker recomputes from its own state each time a player is passed in.
            tracker.update();
            return Unit.INSTANCE;
         }

         case 17 -> {
            CompletableDeferred awaitable = (Awaitable) this.target;
            Throwable error = (Throwable) p0;
            Unit unit = Unit.INSTANCE;
            // Completes the deferred with Unit for any throwable, including null, so waiters
            // resume normally.
            awaitable.complete(unit);
            return unit;
         }

         case 18 -> {
            CompletionHolder holder = (CompletionHolder) this.target;
            Throwable error = (Throwable) p0;
            CompletableDeferred deferred = holder.deferred;
            Unit unit = Unit.INSTANCE;
            deferred.complete(unit);
            return Unit.INSTANCE;
         }

         case 19 -> {
            CameraSessionFactory factory = (CameraSessionFactory) this.target;
            CameraBinder captureSession = (CameraBinder) p0;
            Channel channel = (Channel) factory.pipeline
                    .channel;
            // Wraps the capture session in a BinderCallback and offers it to the pipeline's
            // channel.
            BinderCallback event = new BinderCallback(captureSession);
            channel.offer(event);
            return Unit.INSTANCE;
         }

         // Queues the argument at the tail of the pipeline's queue deque.
         case 20 -> {
            ((ArrayDeque) ((CameraPipeline) this.target).queue).addLast(p0);
            return Unit.INSTANCE;
         }

         case 21 -> {
            FloatSupplier supplier = (FloatSupplier) this.target;
            SemanticsScope scope = (SemanticsScope) p0;
            // Progress semantics with range 0 to 1 are applied only for a positive value; zero or
            // negative adds nothing.
            if (supplier.invoke() > 0.0F) {
               SemanticsHelper.apply(
                       scope,
                       new ProgressSemantics(supplier.invoke(), new FloatRange(0.0F, 1.0F), 0)
               );
            }
            return Unit.INSTANCE;
         }

         case 22 -> {
            ((Emitter) this.target).emit(p0);
            return Unit.INSTANCE;
         }

         case 23 -> {
            RecomposerHolder holder = (RecomposerHolder) this.target;
            Throwable error = (Throwable) p0;
            // The incoming throwable becomes the cause of the CancellationException used below.
            CancellationException cause = new CancellationException("Recomposer effect job completed");
            cause.initCause(error);
            // Under the holder's lock: with an effect job present, dispatches ShuttingDown,
            // cancels the job, clears result and registers a completion handler; without one,
            // records the cause as failure and dispatches ShutDown.
            synchronized (holder.lock) {
               ApplicationScope applicationScope = holder.effectJob;
               if (applicationScope != null) {
                  CoroutineDispatcher dispatcher = holder.dispatcher;
                  ServiceCommand command = ServiceCommand.ShuttingDown;
                  // getClass throws NullPointerException for a null dispatcher before dispatch is
                  // reached.
                  dispatcher.getClass();
                  dispatcher.dispatch(null, command);
                  applicationScope.cancel(cause);
                  holder.result = null;
                  applicationScope.invokeOnCompletion(new LambdaHandler(17, holder, error));
               } else {
                  holder.failure = cause;
                  CoroutineDispatcher dispatcher = holder.dispatcher;
                  ServiceCommand command = ServiceCommand.ShutDown;
                  dispatcher.getClass();
                  dispatcher.dispatch(null, command);
               }
            }
            return Unit.INSTANCE;
         }

         case 24 -> {
            ((EventListener) this.target).accept((Event) p0);
            return Unit.INSTANCE;
         }

         case 25 -> {
            Converter converter = (Converter) this.target;
            MutableState state = (MutableState) p0;
            // Only DerivedState inputs are accepted; anything else goes to Logger2.fail and
            // returns null. A null value stays null instead of reaching the converter, and the
            // derived state's policy carries over.
            if (state instanceof DerivedState) {
               DerivedState derived = (DerivedState) state;
               Object value = null;
               if (derived.getValue() != null) {
                  value = derived.getValue();
                  value = converter.convert(value);
               }

               Policy staticPolicy = derived.getPolicy();
               return new MutableStateHolder(value, staticPolicy);
            } else {
               Logger2.fail("Failed requirement.");
            }
            return null;
         }

         case 26 -> {
            SurfaceSink sink = (SurfaceSink) this.target;
            Player player = (Player) p0;
            Player player1 = sink.player;
            // Available only when command 15 is available and the item list is non-empty; the
            // repeat mode is copied as an int.
            sink.available.setValue(
                    player1.isCommandAvailable(15) && !sink.items.isEmpty());
            sink.repeatState.setIntValue(player1.getRepeatMode());
            return Unit.INSTANCE;
         }

         case 27 -> {
            Map map = (Map) this.target;
            Capture capture = (Capture) p0;
            // An empty map yields true, and the first key whose expected list lacks the captured
            // value ends the loop with false.
            Iterator iterator = map.entrySet().iterator();
            boolean result = true;

            // true only when every expected list contains the captured value for its key
            while (true) {
               if (!iterator.hasNext()) {
                  result = true;
                  break;
               }
               Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
               CaptureResult.Key<?> key = (CaptureResult.Key<?>) entry.getKey();
               List expected = (List) entry.getValue();
               if (!expected.contains(capture.captureResult.get(key))) {
                  result = false;
                  break;
               }
            }

            return result;
         }

         case 28 -> {
            Holder3 holder = (Holder3) this.target;
            StateFlowHolder stateHolder = holder.matcher;
            // With no matcher set, every value matches.
            if (stateHolder != null) {
               return stateHolder.matches(p0);
            } else {
               return true;
            }
         }

         default -> {
            // Any tag without its own case lands here and stores the argument as the flow's value.
            StateFlowValue stateFlow = (StateFlowValue) this.target;
            stateFlow.setValue(p0);
            return Unit.INSTANCE;
         }
      }
   }

   public TaggedFunction(int tag, Object target, Object extra) {
      this.tag = tag;
      this.target = target;
   }
}
