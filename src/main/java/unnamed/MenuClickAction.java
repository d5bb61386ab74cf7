/*
 * Menu click listener with two behaviors chosen by kind. Kind 0 passes a stored value to a host's
 * handler, and any other kind launches a text classification's intent through a PendingIntent.
 * Every handled click returns true, and any throwable from either branch passes unchanged through
 * rethrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import java.util.Objects;

public final class MenuClickAction implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (this.kind) {
                case 0: {
                    ActionHost host = (ActionHost) this.first;
                    ActionData data = (ActionData) this.second;
                    // Hands the data's value to the host's handler; the clicked MenuItem is not
                    // read.
                    host.handler.invoke(data.value);
                    return true;
                }
                default: {
                    Context context = (Context) this.first;
                    TextClassification textClassification = (TextClassification) this.second;
                    String text = textClassification.getText();
                    // The request code is the text's hash, or 0 when there is no text, so
                    // classifications with equal text share a request code.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // From API 34 the send carries options prepared by the helper and a canceled
                    // intent is caught here; earlier versions send without options.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsHelper.configure(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Objects.toString(activity);
                            e.toString();
                        }
                    } else {
                        // A CanceledException from this send is not caught locally and leaves
                        // through the outer catch.
                        activity.send();
                    }
                    return true;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
