/*
 * Caches a row view's text and check views, found by the exo_text and exo_check ids. Below API 26
 * it marks the row focusable explicitly.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.garlerix.screen.record.R;

public final class TrackViewHolder extends RecyclerViewHolder {
    public final TextView textView;
    public final View checkView;

    public TrackViewHolder(View view) {
        super(view);
        if (Build.VERSION.SDK_INT < 26) {
            view.setFocusable(true);
        }
        this.textView = (TextView) view.findViewById(R.id.exo_text);
        this.checkView = view.findViewById(R.id.exo_check);
    }
}
