/*
 * Builds a small tip popup with a transparent background that neither takes focus nor closes on
 * outside touches. A main-thread handler schedules a swing animation after one second and a
 * dismissal after eight.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import com.garlerix.screen.record.R;

public class DenoisePopupWindow extends PopupWindow {
   public static final int DEFAULT_VALUE = 0;
   public final View contentView;

   public DenoisePopupWindow(Context context) {
      super(context);
      // Both delays count from construction, not from when the popup is shown, so showing it late
      // shortens the visible time.
      Handler handler = new Handler(Looper.getMainLooper());
      // The value -2 is WRAP_CONTENT, so the popup takes the size of the inflated tip layout.
      this.setHeight(-2);
      this.setWidth(-2);
      this.setOutsideTouchable(false);
      this.setFocusable(false);
      this.setBackgroundDrawable(new ColorDrawable(0));
      View layout = LayoutInflater.from(context).inflate(R.layout.popup_denoise_tip, null, false);
      this.contentView = layout;
      this.setContentView(layout);
      // Shake after one second, dismiss after eight
      handler.postDelayed(new DenoisePopupWindowSwingTask(this), 1000L);
      handler.postDelayed(new DenoisePopupWindowDismissTask(this), 8000L);
   }
}
