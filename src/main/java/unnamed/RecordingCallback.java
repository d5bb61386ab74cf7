/*
 * Dispatches a one-argument callback by mode: mode 0 takes a screenshot bitmap, mode 1 a
 * screenshot failure, and any other mode posts a completion notification intent. The first
 * constructor always uses mode 2 with a presenter and an intent; the second takes the mode
 * together with a runtime and a session.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

public final class RecordingCallback implements Callback {
   public final int mode;
   public final long id;
   public final Object owner;
   public final Object payload;

   public RecordingCallback(long id, NotificationPresenter owner, Intent payload) {
      this.mode = 2;
      this.id = id;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object arg) {
      int mode = this.mode;
      long id = this.id;
      Unit unit = Unit.INSTANCE;
      Object payload = this.payload;
      Object owner = this.owner;
      switch (mode) {
      case 0: {
         RecordingRuntime runtime = (RecordingRuntime) owner;
         RecordingSession2 session = (RecordingSession2) payload;
         Bitmap bitmap = (Bitmap) arg;
         CoroutineScope scope = runtime.coroutineScope;
         // If the runtime's scope is no longer active, the bitmap is recycled at once because no
         // coroutine is launched to take it.
         if (!StreamUtilsKt.isActive(scope)) {
            bitmap.recycle();
         } else {
            CoroutineLauncher.launch(scope, null, null, new SuspendBlock(bitmap, this.id, runtime, session, null, 3), 3);
         }
         return unit;
      }
      case 1: {
         RecordingRuntime runtime = (RecordingRuntime) owner;
         RecordingSession2 session = (RecordingSession2) payload;
         Throwable error = (Throwable) arg;
         runtime.onScreenshotFailed(id, session, error);
         return unit;
      }
      default: {
         NotificationPresenter presenter = (NotificationPresenter) owner;
         Intent intent = (Intent) payload;
         // The id is logged as the attempt number before the intent is posted.
         VendorSettingsHelper.logWarn("RecordingNotifications", "presentCompletionPreview: launch delayed, posting notification, attempt=" + id);
         presenter.post(intent);
         return unit;
      }
      }
   }

   public RecordingCallback(RecordingRuntime runtime, long id, RecordingSession2 session, int mode) {
      this.mode = mode;
      this.owner = runtime;
      this.id = id;
      this.payload = session;
   }
}
