/*
 * Reacts to attach and detach events by mode. In mode 0, attaching looks up the view's lifecycle
 * owner, stores the attach result in the target holder and unregisters this listener, or reports
 * and fails when no owner exists; detaching does nothing. In other modes, attaching does nothing
 * and detaching unregisters this listener and disposes the target.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
   public final int mode;
   public final View view;
   public final Object target;

   public ViewAttachListener(int mode, View view, Object target) {
      this.mode = mode;
      this.view = view;
      this.target = target;
   }

   private final void prepareView(View view) {
   }

   private final void releaseView(View view) {
   }

   @Override
   public final void onViewAttachedToWindow(View attachedView) {
      switch (this.mode) {
      case 0: {
         ComposeHostView host = (ComposeHostView) this.view;
         Session owner = ViewTree.findLifecycleOwner(host);
         if (owner != null) {
            ((Holder) this.target).value = ViewLifecycleHelper.attach(host, owner.getLifecycle2());
            // Unregistering after success makes the lookup run at most once.
            host.removeOnAttachStateChangeListener(this);
         } else {
            ErrorLog.report("View tree for " + host + " has no ViewTreeLifecycleOwner");
            ViewTreeFallback.fail();
         }
         return;
      }
      default:
         return;
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View detachedView) {
      switch (this.mode) {
      case 0:
         break;
      default:
         this.view.removeOnAttachStateChangeListener(this);
         ((Disposable) this.target).dispose();
         break;
      }
   }
}
