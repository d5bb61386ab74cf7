package com.garlerix.screen.record.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.databinding.ActivityVideoManagerBinding;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.adapter.VideoManagerAdapter;
import com.garlerix.screen.record.ui.callback.OnItemCheckedChangeListener;
import com.garlerix.screen.record.ui.callback.OnItemClickListener;
import com.garlerix.screen.record.ui.dialog.SaveLoadingDialog;
import com.garlerix.screen.record.utils.FileSaveHelper;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量管理：勾选多个视频，一起保存到相册，或一起移入回收站。
 * Opened by a long press on the video list or by its batch button.
 */
public class VideoManagerActivity extends BaseActivity implements OnItemClickListener, OnItemCheckedChangeListener {
    private static final String TAG = "VideoManagerActivity";

    public ActivityVideoManagerBinding binding;
    public TextView resultTextView;
    public VideoManagerAdapter adapter;
    public final ArrayList<VideoInfo> videoList = new ArrayList<>();
    public SaveLoadingDialog loadingDialog;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        resultTextView = binding.tvResult;
        loadingDialog = new SaveLoadingDialog(this, UIUtils.getStringRes(R.string.saving_to_album));

        adapter = new VideoManagerAdapter();
        adapter.context = this;
        adapter.inflater = getLayoutInflater();
        adapter.items = videoList;
        adapter.itemClickListener = this;
        adapter.checkedChangeListener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
        binding.tvSelectAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All marked: unmark all; otherwise mark all.
                boolean markAll = getMarkedVideos().size() < videoList.size();
                for (VideoInfo info : videoList) {
                    info.marked = markAll;
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.tvSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                saveMarkedVideos();
            }
        });
        binding.tvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                deleteMarkedVideos();
            }
        });
        loadVideos();
    }

    /**
     * Reads the list again (newest first, without the recycle bin); marks start cleared.
     */
    public void loadVideos() {
        ThreadPlus.execute(new Runnable() {
            @Override
            public void run() {
                final List<VideoInfo> list = VideoDataUtils.listVideosByFile(VideoManagerActivity.this, VideoDataUtils.VideoStatus.NOT_DELETE, false);
                VideoDataUtils.loadCoverImages(VideoManagerActivity.this, list);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoList.clear();
                        videoList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    public List<VideoInfo> getMarkedVideos() {
        List<VideoInfo> marked = new ArrayList<>();
        for (VideoInfo info : videoList) {
            if (info.marked) {
                marked.add(info);
            }
        }
        return marked;
    }

    /**
     * Copies every marked video into the album off the main thread; VideoManagerActivitySaveFinishedTask reports the counts.
     */
    public void saveMarkedVideos() {
        final List<VideoInfo> marked = getMarkedVideos();
        if (marked.isEmpty()) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.manager_select_none)).show();
            return;
        }
        loadingDialog.show();
        ThreadPlus.execute(new Runnable() {
            @Override
            public void run() {
                int completed = 0;
                for (VideoInfo info : marked) {
                    if (FileSaveHelper.saveVideoToAlbum(VideoManagerActivity.this, info.path)) {
                        completed++;
                    }
                }
                Logger.d(TAG, "saveMarkedVideos() 保存完成：" + completed + "/" + marked.size());
                mainHandler.post(new VideoManagerActivitySaveFinishedTask(VideoManagerActivity.this, completed, marked.size()));
            }
        });
    }

    /**
     * Moves every marked video into the recycle bin after a confirm, like the single delete.
     */
    public void deleteMarkedVideos() {
        final List<VideoInfo> marked = getMarkedVideos();
        if (marked.isEmpty()) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.manager_select_none)).show();
            return;
        }
        String message = String.format(UIUtils.getStringRes(R.string.manager_delete_tips), marked.size(),
                ScrUtils.formatDuration(ScrSettingDataHelper.getInstance().cacheDurationMs));
        new ConfirmDialog(this, UIUtils.getStringRes(R.string.recorder_move_storage), message, new ICallback() {
            @Override
            public void onConfirm() {
                ClearCacheManager.addCachePaths(new ArrayList<>(marked));
                XBToast.makeToast(VideoManagerActivity.this, 0, UIUtils.getStringRes(R.string.screen_delete_success)).show();
                EventBus.getDefault().post(new UpdateVideoEvent());
                loadVideos();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    @Override
    public void onItemCheckedChanged() {
        resultTextView.setVisibility(View.GONE);
    }

    @Override
    public boolean isItemClickEnabled() {
        return false;
    }

    @Override
    public void onItemClick2(VideoInfo info) {
        if (info == null || info.error) {
            return;
        }
        Intent intent = new Intent(this, XBSurfaceActivity.class);
        intent.putExtra("video_file_path", info.path);
        startActivity(intent);
    }
}
