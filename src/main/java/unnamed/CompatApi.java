/*
 * Thin static wrappers over Android platform methods: async handlers, text classification
 * sessions, display cutout insets, icon fields, digit strings, view configuration and text
 * metrics. No state is kept. Each method forwards its arguments to one platform call and returns
 * the result, except createTextClassifier, which first picks a widget type.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class CompatApi {
    /**
     * Handler.createAsync marks every message posted to the handler as asynchronous, so
     * synchronization barriers do not hold those messages back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static Handler createAsyncHandlerLooper(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Maps the widget kind ordinal to a session type: 0 gives edittext, 1 gives textview, and any
     * other ordinal reaches noWhenBranchMatched and returns null. For example, a kind with ordinal
     * 1 yields a session tagged with the app package name and textview.
     */
    public static TextClassifier createTextClassifier(Context context, TextWidgetKind widgetKind) {
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
        int type = widgetKind.ordinal();
        String widgetType;
        if (type != 0) {
            if (type != 1) {
                Errors.noWhenBranchMatched();
                return null;
            }
            widgetType = "textview";
        } else {
            widgetType = "edittext";
        }
        return manager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
    }

    public static List getBoundingRects(DisplayCutout displayCutout) {
        return displayCutout.getBoundingRects();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    /**
     * Each icon getter casts obj to Icon, so an argument that is not an Icon throws
     * ClassCastException.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    public static int getSafeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(CompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * Posts the runnable with the fixed token retry_token, so all pending retries can later be
     * removed together by that token. j is the delay in milliseconds.
     */
    public static boolean postDelayedWithToken(Handler handler, RetryRunnable runnable, long j) {
        return handler.postDelayed(runnable, "retry_token", j);
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        // Semantic action 0 is Notification.Action.SEMANTIC_ACTION_NONE, which leaves the action
        // with no semantic meaning.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
