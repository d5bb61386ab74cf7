/*
 * Holds the state behind an alert dialog: its window, title, icon, message, list and custom view
 * slots, and the label and click Message for each of the three standard buttons. The constructor
 * reads layout resource ids and a title flag from the dialog style attributes. It then asks the
 * dialog's delegate for window feature 1, which is Android's no-title feature. setButton pairs a
 * label with a Message from a ButtonHandler that holds the dialog only through a WeakReference, so
 * a pending message does not keep the dialog reachable. Two static helpers search a view tree for
 * a text editor and resolve a view or stub into a ViewGroup.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.garlerix.screen.record.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public View customView;
    public final DialogCallback handler;
    public TextView titleView;
    public final Window window;
    public final AlertDialogInterface dialogInterface;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;
    public final Context context;
    public final ButtonHandler buttonHandler;
    public final boolean showTitle;
    public NestedScrollView scrollView;
    public final int buttonPanelLayout;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public int checkedItem;
    public final int alertDialogLayout;
    public CharSequence title;
    public Drawable icon;
    public ImageView iconView;
    public TextView messageView;
    public final int customLayout;
    public View customPanel;
    public boolean created;
    public AlertController$RecycleListView listView;
    public ListAdapter adapter;
    public final int listLayout;

    public AlertDialogController(Context context, AlertDialogInterface dialogInterface, Window window) {
        super();
        this.created = false;
        this.checkedItem = -1;
        this.handler = new DialogCallback(1, this);
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        ButtonHandler bHandler = new ButtonHandler();
        bHandler.target = new WeakReference<>(dialogInterface);
        this.buttonHandler = bHandler;

        // Attributes are read by position in StyleableIds.ALERT_DIALOG, so each numeric index
        // below must match that array's order. Values read but not assigned are discarded.
        TypedArray a = context.obtainStyledAttributes(null, StyleableIds.ALERT_DIALOG, R.attr.alertDialogStyle, 0);

        this.alertDialogLayout = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        this.buttonPanelLayout = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        this.customLayout = a.getResourceId(7, 0);
        this.listLayout = a.getResourceId(3, 0);
        // The title is shown unless the style sets this attribute to false.
        this.showTitle = a.getBoolean(6, true);

        a.getDimensionPixelSize(1, 0);
        // The TypedArray is recycled only after every read, because it must not be read once
        // recycled.
        a.recycle();
        dialogInterface.getDelegate().requestWindowFeature(1);
    }

    /**
     * Returns true if v, or any view beneath it, accepts text input. Children are walked from last
     * to first, and the search stops at the first match. A view that is not a ViewGroup answers
     * only for itself.
     */
    public static boolean hasTextEditor(View v) {
        if (v.onCheckIsTextEditor()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int index = vg.getChildCount();
            while (index > 0) {
                --index;
                View child = vg.getChildAt(index);
                if (AlertDialogController.hasTextEditor(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When v is null, custom is returned, inflated first if it is a ViewStub. Otherwise custom is
     * detached from its ViewGroup parent and v is returned, inflated if it is a stub. If both are
     * null the result is null, and a non-group result throws ClassCastException.
     */
    public static ViewGroup attachToStub(View v, View custom) {
        if (v == null) {
            return (ViewGroup) ((custom instanceof ViewStub) ? ((ViewStub) custom).inflate() : custom);
        }
        if (custom != null) {
            ViewParent parent = custom.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(custom);
            }
        }
        return (ViewGroup) ((v instanceof ViewStub) ? ((ViewStub) v).inflate() : v);
    }

    /**
     * A null listener leaves the stored message null, while the label is still recorded. An
     * unknown button id is only logged, and no field changes.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg;
        if (listener != null) {
            msg = this.buttonHandler.obtainMessage(whichButton, listener);
        } else {
            msg = null;
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveButtonText = text;
                this.positiveButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeButtonText = text;
                this.negativeButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                this.neutralButtonText = text;
                this.neutralButtonMessage = msg;
                break;
            default:
                Logger2.error("Button does not exist");
        }
    }
}
