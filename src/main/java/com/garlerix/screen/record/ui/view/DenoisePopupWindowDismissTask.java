/*
 * Closes the tip popup when its timer fires, and only if it is still showing. Any exception from
 * dismissing is printed and swallowed.
 */
package com.garlerix.screen.record.ui.view;

class DenoisePopupWindowDismissTask implements Runnable {
   public final DenoisePopupWindow popupWindow;

   public DenoisePopupWindowDismissTask(DenoisePopupWindow popupWindow) {
      this.popupWindow = popupWindow;
   }

   @Override
   public final void run() {
      if (this.popupWindow.isShowing()) {
         try {
            this.popupWindow.dismiss();
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

   }
}
