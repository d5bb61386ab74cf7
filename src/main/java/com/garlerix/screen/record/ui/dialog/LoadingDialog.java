/*
 * Non-cancelable loading dialog that shows an optional message and closes itself after five
 * seconds. show arms a main-thread timeout that calls dismiss, and dismiss removes any pending
 * timeout, so an early manual dismiss leaves nothing queued.
 */
package com.garlerix.screen.record.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialog;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;

public class LoadingDialog extends BaseDialog {

    public TextView messageText;
    public final String message;

    /**
     * Timeout in milliseconds; show arms the auto-dismiss only while this is above 0.
     */
    public final long timeoutMillis = 5000;
    /**
     * Bound to the main looper so the timeout's dismiss runs on the UI thread whichever thread
     * calls show.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            Logger.d("LoadingDialog", "initData() 超时，自动关闭");
            dismiss();
        }
    };

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public final void onPrepare() {
        messageText = findViewById(R.id.tv_loading_message);
        // An empty or null message keeps whatever text the layout provides.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        // Back presses and outside taps cannot close it, so it closes through dismiss, called
        // either by code or by the timeout.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        Logger.d("LoadingDialog", "dismiss() called;");
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public final void show() {
        super.show();
        Logger.d("LoadingDialog", "show() called;");
        if (timeoutMillis > 0) {
            // Removing first means a repeated show restarts the five-second window instead of
            // queueing two dismissals.
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, timeoutMillis);
        }
    }
}
