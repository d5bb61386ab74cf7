package com.garlerix.screen.record.ui.dialog;

class RecorderErrorGuideDialogClosure4 implements Runnable {
   @Override
   public final void run() {
      // Always fails with a NullPointerException.
      throw null;
   }
}
