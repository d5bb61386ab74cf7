/*
 * A Choreographer frame callback that does one of two things, chosen by kind. Kind 0 comes from
 * the profile-installer constructor; on the next frame it posts a ProfileInstallTask to the main
 * looper after a randomized delay. Kind 1 simply runs the wrapped Runnable on that frame.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

/** A {@link Choreographer.FrameCallback} to provide a delay before acting. */
public final class DelayedInstallFrameTask implements Choreographer.FrameCallback {

  public final int kind;
  public final Object target;

  /**
   * Only the context is kept; the initializer argument is not stored.
   */
  public DelayedInstallFrameTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
    kind = 0;
    this.target = context;
  }

  public DelayedInstallFrameTask(Runnable r) {
    this.kind = 1;
    this.target = r;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    switch (this.kind) {
      case 0:
        Context context = (Context) this.target;
        // Handler.createAsync, available from API 28, posts asynchronous messages that
        // synchronization barriers do not hold back. Older releases use a plain main-looper
        // handler.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so nextInt is 0 to 999 and the delay is 5000 to 5999 ms. For
        // example, a draw of 250 gives 5250 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        handler.postDelayed(new ProfileInstallTask(context, 2), ((long) (nextInt + 5000)));
        return;
      default:
        Runnable r = (Runnable) this.target;
        r.run();
        return;
    }
  }
}
