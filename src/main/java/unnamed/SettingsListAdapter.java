/*
 * Recycler adapter that shows one settings row per title, with an optional subtitle and icon taken
 * from parallel arrays at the same index. Rows whose option is unavailable on the host's player
 * are collapsed to zero size rather than removed, so positions stay aligned with the arrays.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlerix.screen.record.R;

public final class SettingsListAdapter extends RecyclerAdapterBase {
    public final Drawable[] icons;
    public final SettingsPlayerView host;
    public final String[] subtitles;
    public final String[] titles;

    public SettingsListAdapter(SettingsPlayerView settingsPlayerView, String[] titles, Drawable[] icons) {
        super();
        this.host = settingsPlayerView;
        this.titles = titles;
        // Every subtitle starts as null, so each subtitle view is hidden until its entry is filled
        // in.
        this.subtitles = new String[titles.length];
        this.icons = icons;
    }

    @Override
    public final int getItemCount() {
        // titles sets the row count, so icons must be at least as long.
        return this.titles.length;
    }

    @Override
    public final void onBindViewHolder(RowViewHolder rowViewHolder, int i) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) rowViewHolder;
        View view = settingsViewHolder.itemView;
        if (isOptionEnabled(i)) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the 0 by 0 params hide a
            // disabled row while keeping its slot.
            view.setLayoutParams(new LayoutParams(-1, -2));
        } else {
            view.setLayoutParams(new LayoutParams(0, 0));
        }
        settingsViewHolder.titleView.setText(this.titles[i]);
        String str = this.subtitles[i];
        TextView textView = settingsViewHolder.subtitleView;
        if (str == null) {
            // 8 is View.GONE; a null entry hides the view.
            textView.setVisibility(8);
        } else {
            textView.setText(str);
        }
        Drawable drawable = this.icons[i];
        ImageView imageView = settingsViewHolder.iconView;
        if (drawable == null) {
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public final RowViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        SettingsPlayerView settingsPlayerView = this.host;
        return new SettingsViewHolder(settingsPlayerView, LayoutInflater.from(settingsPlayerView.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false));
    }

    public final boolean isOptionEnabled(int i) {
        // Without a player, every row counts as disabled. Row 0 needs command 13, row 1 needs both
        // 30 and 29, and any other row is enabled whenever a player exists.
        Player player = this.host.player;
        if (player != null) {
            if (i == 0) {
                return player.isCommandAvailable(13);
            }
            if (i != 1 || (player.isCommandAvailable(30) && this.host.player.isCommandAvailable(29))) {
                return true;
            }
        }
        return false;
    }
}
