/*
 * Builds a scrolling list of playback speeds from SPEEDS, highlights the row equal to the current
 * speed and scrolls it into view, then reports a tapped speed to the listener and closes. Each row
 * is inflated from item_video_speed and carries its SPEEDS index as a tag, which the shared click
 * logic maps back to a value.
 */
package com.garlerix.screen.record.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dream.era.common.utils.FileUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ui.XBSurfaceActivity;

public class VideoSpeedPopupWindow extends PopupWindow {


    public float speed = 1.0f;
    /**
     * Ordered fastest to slowest, which is also the top-to-bottom order of the rows.
     */
    public static final float[] SPEEDS = {3f, 2.5f, 2f, 1.75f, 1.5f, 1.25f, 1, 0.75f, 0.5f, 0.25f};
    public final LayoutInflater inflater;
    public final ScrollView scrollView;
    public final LinearLayout container;

    private Handler handler = new Handler(Looper.getMainLooper());
    public final ISpeedPopupListener listener;

    public interface ISpeedPopupListener{
        void onSpeedSelected(float speed);
    }

    public VideoSpeedPopupWindow(XBSurfaceActivity activity, float speed,
                                 ISpeedPopupListener listener) {
        super(activity);
        this.listener = listener;
        this.speed = speed;
        setHeight(LayoutParams.WRAP_CONTENT);
        setWidth(LayoutParams.WRAP_CONTENT);
        // Together with the non-null transparent background set below, these settings let a tap
        // outside the popup dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.popup_video_speed, null, false);
        setContentView(view);
        container = view.findViewById(R.id.menu_container);
        scrollView = view.findViewById(R.id.vertical_scroll_view);
        TextView selectedTextView = null;
        inflater = LayoutInflater.from(activity);
        for(int i = 0;i<SPEEDS.length;i++){
            TextView speedTabView = (TextView) inflater.inflate(R.layout.item_video_speed, null);
            // Exact float equality is used, so 1.0f matches the entry 1 but a speed not in SPEEDS
            // highlights no row and causes no scroll.
            if(this.speed == SPEEDS[i]){
                speedTabView.setTextColor(activity.getResources().getColor(R.color.c_accent));
                selectedTextView = speedTabView;
            }
            String speedText = FileUtils.formatSpeed(SPEEDS[i]);
            speedTabView.setText(speedText);
            speedTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the loop index set below, so the row tagged 2 reports SPEEDS[2],
                    // which is 2f.
                    int index = (int) v.getTag();
                    if(listener != null){
                        listener.onSpeedSelected(SPEEDS[index]);
                    }
                    // The popup closes after every tap, even when listener is null.
                    dismiss();
                }
            });
            speedTabView.setTag(i);
            container.addView(speedTabView);
        }
        if(selectedTextView != null){
            final TextView finalSelectedTextView = selectedTextView;
            // Scrolling is posted so it runs after layout, when getTop gives the row's real offset
            // inside the container rather than 0.
            finalSelectedTextView.post(new Runnable() {
                @Override
                public void run() {
                    int posOffset = finalSelectedTextView.getTop();
                    scrollView.smoothScrollTo(0, posOffset);
                }
            });
        }
    }
}
