/*
 * Lists recorded videos in a RecyclerView with multi-selection. The selection lives on each
 * VideoInfo as its marked flag, not in the adapter, so it survives view recycling and the owner of
 * items can read it. Binding shows the file name, size, duration and a check icon that matches
 * marked. Tapping the thumbnail forwards the video to itemClickListener. A long press on the
 * thumbnail or a tap on the check icon flips marked, updates the icon in place and fires
 * checkedChangeListener. Items whose loaded flag is set cannot be selected.
 */
package com.garlerix.screen.record.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.callback.OnItemCheckedChangeListener;
import com.garlerix.screen.record.ui.callback.OnItemClickListener;
import com.garlerix.screen.record.utils.ScrUtils;

import java.util.List;

public class VideoManagerAdapter extends RecyclerView.Adapter<VideoManagerAdapter.MyViewHolder> {

    private static final String TAG = "VideoInfoAdapter";
    public Context context;
    public LayoutInflater inflater;
    public List items;


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        if (items == null && items.size() <= position) {
            return;
        }

        // Entries are cast to VideoInfo, and a null entry returns before any view is touched.
        final VideoInfo info = (VideoInfo) items.get(position);
        if (info == null) {
            return;
        }

        info.loadMetadata();

        // 视频名
        String path = info.path;
        // The shown name comes from the file path via IOUtils.getFileName, not from info.name.
        viewHolder.nameText.setText(IOUtils.getFileName(path, true));

        // 文件大小
        String fileSize = ScrUtils.formatFileSize(info.fileSize);
        viewHolder.sizeText.setText(fileSize);

        // 设置时长
        String videoDuration = DateUtils.formatDuration(info.duration);
        viewHolder.dateText.setText(videoDuration);

        // 设置选中状态
        if (info.marked) {
            // Both branches set an icon, so a reused holder never keeps the previous row's check
            // state.
            viewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_checked));
        } else {
            // 防止复用时残留选中状态
            viewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unchecked));
        }

        // 图片
        viewHolder.thumbnail.setImageDrawable(null);
        // The thumbnail was cleared just above, and only a cover that is already available is
        // bound. This adapter never starts a cover load itself.
        if (info.hasImage()) {
            info.bindImage2(context.getApplicationContext(), viewHolder.thumbnail, 100, 80); // 绑定封面
        }

        // This thumbnail tap is not debounced, unlike the check icon below.
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(info);
                }
            }
        });

        viewHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed and leaves marked unchanged for
                // loaded items.
                if (info.loaded) {
                    Logger.d(TAG, "选中广告， return");
                    return false;
                }

                // 交换标记
                info.marked = !info.marked;

                // The icon is updated directly rather than through a notify call, so the row is
                // not rebound.
                if (info.marked) {
                    // 已标记
                    viewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_checked));
                } else {
                    // 未标记
                    viewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unchecked));
                }

                if (null != checkedChangeListener) {
                    checkedChangeListener.onItemCheckedChanged();
                }
                // Consuming the long press keeps the thumbnail's click listener from also firing.
                return true;
            }
        });
        // This handler toggles the same state as the long press, with the same loaded guard and
        // listener call, but it is debounced.
        viewHolder.checkBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (info.loaded) {
                    Logger.d(TAG, "选中广告， return");
                    return;
                }

                // 交换标记
                info.marked = !info.marked;

                if (info.marked) {
                    // 已标记
                    viewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_checked));
                } else {
                    // 未标记
                    viewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_unchecked));
                }

                if (null != checkedChangeListener) {
                    checkedChangeListener.onItemCheckedChanged();
                }
            }
        });
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_video_manager, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        myViewHolder.thumbnail = (ImageView) view.findViewById(R.id.iv_cover);
        myViewHolder.checkBox = (ImageView) view.findViewById(R.id.item_video_checkbox);
        myViewHolder.sizeText = (TextView) view.findViewById(R.id.item_video_size);
        myViewHolder.dateText = (TextView) view.findViewById(R.id.tv_video_date);
        myViewHolder.nameText = (TextView) view.findViewById(R.id.tv_video_name);
        return myViewHolder;
    }

    /**
     * A plain field holder whose views are all assigned in onCreateViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView checkBox;
        public TextView sizeText;
        public TextView dateText;
        public TextView nameText;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    // ======================================================================
    // OnItemCheckedChangeListener
    // ======================================================================
    public OnItemCheckedChangeListener checkedChangeListener;
    // ======================================================================
    // OnItemClickListener
    // ======================================================================
    public OnItemClickListener itemClickListener;

}
