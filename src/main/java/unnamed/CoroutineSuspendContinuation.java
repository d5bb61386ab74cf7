/*
 * Frame that re-enters ZoomController.updateZoom: invokeSuspend stores the resumed value, sets the
 * top bit of state and calls updateZoom with null and zero for every argument except this frame.
 */
package unnamed;

/**
 * Continuation state for {@link ZoomController#updateZoom}.
 */
public final class CoroutineSuspendContinuation extends ContinuationFrame {
      public Object result;

      public int state;

      /**
       * offset, index, cameraListener, tag and helper are kept on this frame between those calls.
       */
      public long offset;

      public int index;

      public CameraStateListener cameraListener;

      public String tag;

      public AudioRestrictionController helper;

      public final ZoomController owner;

      public CoroutineSuspendContinuation(ZoomController owner, ContinuationFrame $completion) {
         super($completion);
         this.owner = owner;
      }

      @Override
      public final Object invokeSuspend(Object $result) {
         this.result = $result;
         this.state |= Integer.MIN_VALUE;
         return owner.updateZoom(null, 0, 0L, null, null, this);
      }
   }
