/*
 * Reprocesses the text of a TextView once initialization finishes, holding the view and the filter
 * only through weak references. onInitialized posts this runnable to the view's handler. run
 * proceeds only if both referents still exist, the filter is still one of the view's filters and
 * the view is attached. If processing returns a different object, the text is replaced and the
 * selection read from the processed text is reapplied.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakTextFilterRefresher extends DeferredAction4 implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public WeakTextFilterRefresher(TextView textView, ProcessingInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    public final void onInitialized() {
        TextView textView = (TextView) this.viewRef.get();
        if (textView != null) {
            Handler handler = textView.getHandler();
            // Without a handler nothing is posted, and this refresh does not happen.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    public final void run() {
        TextView textView = (TextView) this.viewRef.get();
        InputFilter inputFilter = (InputFilter) this.filterRef.get();
        if (inputFilter != null && textView != null) {
            InputFilter[] filters = textView.getFilters();
            if (filters != null) {
                int i = 0;
                // The filter is found by reference. If it has been removed or replaced, the loop
                // ends and run returns without changing anything.
                while (true) {
                    if (i >= filters.length) {
                        break;
                    } else if (filters[i] == inputFilter) {
                        if (textView.isAttachedToWindow()) {
                            CharSequence text = textView.getText();
                            TextProcessor processor = TextProcessor.getInstance();
                            // The whole text, from 0 to its length (0 when the text is null), is
                            // passed to the processor.
                            CharSequence processed = processor.process(0, text == null ? 0 : text.length(), 0, text);
                            // The check is by identity: when the processor returns the same
                            // object, setText and the selection steps are skipped.
                            if (text != processed) {
                                // Selection offsets are read from the processed text before
                                // setText and are reapplied only if that same object is Spannable.
                                int selectionStart = Selection.getSelectionStart(processed);
                                int selectionEnd = Selection.getSelectionEnd(processed);
                                textView.setText(processed);
                                if (processed instanceof Spannable) {
                                    Spannable spannable = (Spannable) processed;
                                    // With both ends valid the range is restored. With only one
                                    // end valid, the cursor is placed at that end, and with both
                                    // at -1 the selection is left untouched.
                                    if (selectionStart >= 0 && selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                                    } else if (selectionStart >= 0) {
                                        Selection.setSelection(spannable, selectionStart);
                                    } else if (selectionEnd >= 0) {
                                        Selection.setSelection(spannable, selectionEnd);
                                    }
                                }
                            }
                        }
                        return;
                    } else {
                        i++;
                    }
                }
            }
        }
    }
}
