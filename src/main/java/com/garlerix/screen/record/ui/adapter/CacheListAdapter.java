/*
 * Shows cached videos awaiting automatic deletion in a RecyclerView, one card per VideoInfo in
 * items. Each card shows the name, size and resolution, cover, duration or a damaged label, and
 * the time left before deletion, read from ClearCacheManager.cachePathMap and the configured cache
 * duration. Restore drops the path from ClearCacheManager and the row from the list. Delete asks
 * for confirmation, drops the path, deletes the file and then the row. The caller must set
 * context, inflater, items and handler before the RecyclerView binds any row.
 */
package com.garlerix.screen.record.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.api.IGetImageCallback;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.callback.OnItemClickListener;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.List;

/**
 * Rows are bound from the public fields below, and any code can replace them at any time.
 */
public class CacheListAdapter extends RecyclerView.Adapter<CacheListAdapter.MyViewHolder> {

    private static final String TAG = "CacheListAdapter";
    public Context context;
    public LayoutInflater inflater;
    /**
     * Raw list whose entries are cast to VideoInfo during binding. Restore and delete remove
     * entries from it directly.
     */
    public List items;
    /**
     * Used to move cover binding from the image callback onto this handler's looper.
     */
    public Handler handler;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (items == null && items.size() <= position) {
            return;
        }

        // A null entry returns here before any view is touched.
        final VideoInfo info = (VideoInfo) items.get(position);
        if (info == null) {
            return;
        }
        // 加载metadata
        info.loadMetadata();

        holder.titleText.getPaint().setFakeBoldText(true); // 加粗
        holder.titleText.setText(info.name);

        // 参数内嵌
        String widthAndHeight = String.format(
                UIUtils.getStringRes(R.string.video_size_resolution_format),
                ScrUtils.formatFileSize(info.fileSize), info.width, info.height);
        holder.sizeText.setText(widthAndHeight);

        // 清除图片
        holder.coverImage.setImageDrawable(null);
        // The tag records which VideoInfo this holder currently shows, so the asynchronous cover
        // callback can detect that the holder was rebound to another item.
        holder.coverImage.setTag(R.id.iv_cover, info);
        // 绑定图片
        if (info.hasImage()) {
            // A cover that is already available is bound directly at 130 by 110.
            info.bindImage2(context.getApplicationContext(), holder.coverImage, 130, 110);
        } else if (VideoDataUtils.coversLoaded) {
            Logger.d(TAG, "bindVideoHolder() 首次加载预览图完成，之后可以补偿加载了。");
            // Covers are loaded one by one only after VideoDataUtils.coversLoaded is set. Until
            // then a row without an image keeps the empty drawable set above.
            info.loadBitmap2(context, new IGetImageCallback() {
                @Override
                public final void onImage(Bitmap bitmap) {
                    Logger.d(TAG, "加载封面图片成功，进行绑定");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the holder was recycled for another video before the bitmap
                            // arrived, the tags differ and the stale cover is dropped. This keeps
                            // a row from showing the wrong cover.
                            if (holder.coverImage.getTag(R.id.iv_cover) != info) {
                                return;
                            }
                            // This late bind uses 98 by 73, while the direct bind above uses 130
                            // by 110.
                            info.bindImage2(context.getApplicationContext(), holder.coverImage, 98, 73);
                        }
                    });
                }
            });
        }

        // 时长
        if (info.error) {
            Logger.d(TAG, "onBindViewHolder() 异常文件");
            // For files flagged as errors, this label replaces the duration text.
            holder.dateText.setText(UIUtils.getStringRes(R.string.cache_video_damaged));
        } else {
            String videoDuration = DateUtils.formatDuration(
                    info.duration);
            holder.dateText.setText(String.format(UIUtils.getStringRes(R.string.video_duration_format), videoDuration));
        }

        // A tap on the card is forwarded only if itemClickListener is set. The button click is
        // logged either way.
        holder.cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(info);
                }
                XBEventUtils.logButtonClick(-1, "iv_cover", TAG);
            }
        });
        // 恢复
        holder.restoreButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Logger.d(TAG, "恢复按钮");
                // The path leaves the cache map first, so the file is no longer counted down for
                // deletion even when the bounds check below returns early.
                ClearCacheManager.removeCachePath(info.path);

                // The position is the one captured when this row was bound. notifyDataSetChanged
                // rebinds the rows, so they get fresh listeners with current positions.
                if (position >= items.size()) {
                    return;
                }
                // 从缓存列表移除
                items.remove(position);
                notifyDataSetChanged();
            }
        });
        // 删除
        holder.deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Logger.d(TAG, "删除按钮");
                // Nothing is deleted until the user confirms. Cancel leaves both the file and the
                // list unchanged.
                new ConfirmDialog(context, UIUtils.getStringRes(R.string.cache_delete_video_title),
                        UIUtils.getStringRes(R.string.cache_delete_video_tips), new ICallback() {
                    @Override
                    public void onCancel() {
                        // 不处理。
                    }

                    @Override
                    public void onConfirm() {
                        // 删除缓存列表中记录的状态
                        ClearCacheManager.removeCachePath(info.path);

                        String msg;
                        // The cache record is already gone at this point, whether or not the file
                        // deletion succeeds.
                        if (VideoDataUtils.deleteVideoFile(context, info.path)) {
                            // 删除成功
                            if (position >= items.size()) {
                                // This early return also skips the success toast.
                                return;
                            }
                            // 从缓存列表移除
                            items.remove(position);
                            notifyDataSetChanged();

                            msg = UIUtils.getStringRes(R.string.cache_delete_success);
                        } else {
                            // 删除失败
                            msg = UIUtils.getStringRes(R.string.cache_delete_fail);
                        }
                        // Shows the success or failure message chosen above.
                        XBToast.makeToast(context, 0, msg).show();
                    }
                }).show();
            }
        });

        // 加载剩余时间
        long cacheTime = -1L;
        if (ClearCacheManager.containsCachePath(info.path)) {
            // The map stores the caching time as a Double of epoch milliseconds. It is truncated
            // to long, and cacheTime stays -1 when there is no entry.
            Double value = ClearCacheManager.cachePathMap.get(info.path);
            if (value != null) {
                cacheTime = value.longValue();
            }
        }

        long remainingTime = 0L;
        // Remaining time is cacheTime plus cacheDurationMs minus now. For example, with cacheTime
        // 1,000,000, a duration of 86,400,000 and now at 4,600,000, the result is 82,800,000 ms. A
        // missing entry or a timestamp in the future leaves 0. Once the duration has passed, the
        // value turns negative and is passed to the formatter as is.
        if (cacheTime > 0L) {
            long localTime = System.currentTimeMillis();
            long deltaTime = localTime - cacheTime;
            if (deltaTime >= 0L) {
                // 获取到该时间戳与当前时间戳有效时长内的剩余时间
                remainingTime = cacheTime + ScrSettingDataHelper.getInstance().cacheDurationMs - System.currentTimeMillis();
            }
        }

        // 剩余时间
        holder.remainingText.setText(ScrUtils.formatRemainingTime(remainingTime));
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_cache_video, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);

        // Child views are looked up once per holder here, so binding does not search the layout
        // again.
        myViewHolder.cardView = (CardView) view.findViewById(R.id.cv_recording_video);
        myViewHolder.coverImage = (ImageView) view.findViewById(R.id.iv_cover);
        myViewHolder.titleText = (TextView) view.findViewById(R.id.tv_video_name);
        myViewHolder.dateText = (TextView) view.findViewById(R.id.tv_video_date);
        myViewHolder.sizeText = (TextView) view.findViewById(R.id.item_video_size);
        myViewHolder.restoreButton = (TextView) view.findViewById(R.id.btn_restore);
        myViewHolder.deleteButton = (TextView) view.findViewById(R.id.btn_delete);
        myViewHolder.remainingText = (TextView) view.findViewById(R.id.tv_delete_countdown);

        return myViewHolder;
    }

    /**
     * A plain field holder whose views are all assigned in onCreateViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public ImageView coverImage;
        public TextView titleText, sizeText, dateText, remainingText;
        public TextView restoreButton;
        public TextView deleteButton;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    // ======================================================================
    // OnItemClickListener
    // ======================================================================
    public OnItemClickListener itemClickListener;

}
