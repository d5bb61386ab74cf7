/*
 * Shows the recycle bin: videos that VideoDataUtils lists with status ONLY_DELETE, with their
 * count and total size, a pull-to-refresh list that opens a tapped video in XBSurfaceActivity, and
 * a button that deletes them all. loadVideos reads the files (on a ThreadPlus worker when called
 * from the main thread) and posts the result to mainHandler, which refills the videoList shared
 * with the adapter and refreshes the labels and empty state. Loads run on create, on resume, on
 * pull-down and on each CacheTimeEvent; the EventBus registration made in onCreate is undone in
 * onDestroy, which also posts UpdateVideoEvent.
 */
package com.garlerix.screen.record.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.listener.ICallback;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.BaseActivity;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.event.CacheTimeEvent;
import com.garlerix.screen.record.event.UpdateVideoEvent;
import com.garlerix.screen.record.feature.cache.ClearCacheManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.VideoInfo;
import com.garlerix.screen.record.ui.adapter.CacheListAdapter;
import com.garlerix.screen.record.ui.callback.OnItemClickListener;
import com.garlerix.screen.record.ui.dialog.ErrorVideoGuideDialog;
import com.garlerix.screen.record.ui.view.ClearPopupWindow;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.VideoDataUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 回收站Activity
 * 包含简单状态:
 * 空回收站,列表,清空回收站
 */
public class ClearCacheActivity extends BaseActivity implements OnItemClickListener {
	private static final String TAG = "ClearCacheActivity";
	public static final int DEFAULT_INDEX = 0;

	public RecyclerView recyclerView;// 列表控件
	public TextView clearButton;// 清空回收站

	public ImageView moreButton;// 更多菜单
	public ImageView backButton;// 返回键

	public CacheListAdapter adapter;// 适配器
	/**
	 * The adapter holds this same list as its items, so it is only ever cleared and refilled in
	 * place, each time followed by notifyDataSetChanged.
	 */
	public final ArrayList<VideoInfo> videoList = new ArrayList<>();// 视频列表

	/**
	 * Set and cleared inside tryBatchDeleteVideo's synchronized block; a second confirm while it
	 * is true returns without deleting again.
	 */
	public volatile boolean deleting = false;// 正在批量清空中
	/**
	 * Set by loadVideos and cleared only by the runnable it posts to mainHandler; while it is
	 * true, further loadVideos calls return at once.
	 */
	public volatile boolean loading;// true: 正在加载中

	/**
	 * 刷新控件
	 */
	public SwipeRefreshLayout refreshLayout;

	/**
	 * 回收站 number text_view
	 */
	public TextView countText;

	/**
	 * 大小 text_view
	 */
	public TextView sizeText;

	/**
	 * 上方循环缓存提示语
	 */
	public TextView spaceText;


	/**
	 * 空状态布局
	 */
	public RelativeLayout emptyLayout;

	/**
	 * 内容布局
	 */
	public RelativeLayout contentLayout;

	/**
	 * Results of background loads are posted here, so videoList and the views change only on the
	 * main thread.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());


	//初始状态：没有数据
	//东西放入回收站，有数据，可以跳过去播放
	//清空回收站后，没数据
	@Override
	public final void onItemClick2(VideoInfo info) {
		Logger.d(TAG, "onItemClick() 进入播放页面");

		// A null entry shows a "file does not exist" toast and an entry flagged error shows the
		// guide dialog; both return without opening the player.
		if (info == null || info.error) {
			if (info != null && info.error) {
				/*
				 * 未找视频出现时弹出弹框
				 */
				new ErrorVideoGuideDialog(this).show();
			} else {
				XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.file_doesnot_exist)).show();
			}
			return;
		}

		// The player receives only the file path, under the "video_file_path" extra.
		Intent intent = new Intent();
		intent.putExtra("video_file_path", info.path);
		intent.setClass(this, XBSurfaceActivity.class);
		startActivity(intent);
	}


	@Override
	public final boolean isItemClickEnabled() {
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_cache);

		// Needed for onUpdate to receive CacheTimeEvent; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		backButton = (ImageView) findViewById(R.id.back);
		moreButton = (ImageView) findViewById(R.id.right_menu);

		backButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				finish();
			}
		});

		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupWindow clearPopupWindow = new ClearPopupWindow(ClearCacheActivity.this);
				View contentView = clearPopupWindow.getContentView();
				// The popup is not laid out yet, so its content is measured by hand: UNSPECIFIED
				// when the popup width or height is WRAP_CONTENT, otherwise EXACTLY at the size
				// that was set.
				int spec = clearPopupWindow.getWidth() == WindowManager.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
				int widthSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(clearPopupWindow.getWidth()), spec);
				spec = clearPopupWindow.getHeight() == WindowManager.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
				int heightSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(clearPopupWindow.getHeight()), spec);
				contentView.measure(widthSpec, heightSpec);
				int[] loc = new int[2];
				v.getLocationOnScreen(loc);
				// Shifts the popup left by its measured width minus half the button width; for a
				// 300px popup and a 48px button, x = -300 + 24 = -276.
				int x = -clearPopupWindow.getContentView().getMeasuredWidth() + v.getWidth() / 2;
				int y = 0;
				PopupWindowCompat.showAsDropDown(clearPopupWindow, ClearCacheActivity.this.moreButton, x, y, 8388611);
			}
		});

		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
		clearButton = (TextView) findViewById(R.id.clear_button);
		countText = (TextView) findViewById(R.id.count_text_view);
		sizeText = (TextView) findViewById(R.id.size_text_view);
		spaceText = (TextView) findViewById(R.id.loop_cache_recycle_intro_time);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);

		/************************** 初始化刷新监听器：当设置了该监听器，就自带了下拉刷新功能 *************************/

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				//下拉刷新
				Logger.d(TAG, "initData() 下拉 onRefresh()");
				// If a load is already in progress this call returns, and the spinner is left to
				// that earlier load to stop.
				loadVideos();
			}
		});

		/************************** 初始化列表 *************************/
		CacheListAdapter listAdapter = new CacheListAdapter();
		listAdapter.handler = new Handler(Looper.getMainLooper());
		listAdapter.context = this;
		listAdapter.items = videoList;
		listAdapter.inflater = LayoutInflater.from(this);
		adapter = listAdapter;
		recyclerView.setAdapter(listAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		adapter.itemClickListener = this;

		// Filled now from the current cache duration and filled again after each load, so a
		// changed setting shows up.
		spaceText.setText(String.format(UIUtils.getStringRes(R.string.loop_cache_recycle_item_intro_text), ScrUtils.formatDuration(ScrSettingDataHelper.getInstance().cacheDurationMs)));
		// Starts on the content layout; the first load switches to the empty layout if nothing is
		// found.
		showEmptyState(false);
		loadVideos();
		clearButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				Logger.d(TAG, "清空回收站");
				// With nothing listed, only a toast is shown and no confirm dialog opens.
				if (videoList.size() == 0) {
					//没有查询到任何视频
					XBToast.makeToast(
							ClearCacheActivity.this,
							0,
							UIUtils.getStringRes(R.string.clear_cache_activity_tips_no_callback_video_text)).show();
					return;
				}

				//对话框内容
				ConfirmDialog mDialog = new ConfirmDialog(
						ClearCacheActivity.this,
						UIUtils.getStringRes(R.string.clear_cache_activity_delete_btn_text),
						UIUtils.getStringRes(R.string.clear_cache_activity_dialog_tips_text)
								+ UIUtils.getStringRes(R.string.user_feedback_activity_deleted_cache_video_tip_text),
						new ICallback() {
							@Override
							public void onCancel() {

							}

							// Deletion runs only after the user confirms; cancel does nothing.
							@Override
							public void onConfirm() {
								//确认执行
								tryBatchDeleteVideo();

							}
						});
				mDialog.show();
			}
		});

		// Keeps the empty and content layouts in step with every full notifyDataSetChanged,
		// including ones the adapter raises itself.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				showEmptyState(videoList.size() == 0);
			}
		});
	}


	/**
	 * 加载视频列表
	 */
	public final synchronized void loadVideos() {
		// The synchronized method and this flag together let only one load be pending; repeated
		// calls from resume, refresh or events are dropped until the posted runnable finishes.
		if (loading) {
			return;
		}

		loading = true;
		refreshLayout.setRefreshing(true);
		// From the main thread the file listing moves to a worker; from any other thread it runs
		// inline on that thread. Both paths then post the same update to mainHandler.
		if (UIUtils.isMainThread()) {
			ThreadPlus.execute(new Runnable() {
				@Override
				public void run() {
					final List<VideoInfo> list = VideoDataUtils.listVideosByFile(ClearCacheActivity.this, VideoDataUtils.VideoStatus.ONLY_DELETE, true);

					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							// Replaced in place, not reassigned, because the adapter reads this
							// instance.
							videoList.clear();
							videoList.addAll(list);
							adapter.notifyDataSetChanged();
							refreshLayout.setRefreshing(false);
							// Clearing the flag here, after the views are updated, is what allows
							// the next loadVideos to run.
							loading = false;

							// 刷新空页面
							showEmptyState(videoList.size() == 0);
							countText.setText(String.format(UIUtils.getStringRes(R.string.clear_cache_activity_count_text), videoList.size()));
							// Sums fileSize over the non-null entries; entries of 1000 and 2500
							// give 3500, which formatSize turns into text.
							long totalSize = 0L;
							if (list != null && !list.isEmpty()) {
								for (VideoInfo info : list) {
									if (info != null) {
										totalSize += info.fileSize;
									}
								}
							}
							sizeText.setText(ScrUtils.formatSize(totalSize));
							spaceText.setText(String.format(UIUtils.getStringRes(R.string.loop_cache_recycle_item_intro_text), ScrUtils.formatDuration(ScrSettingDataHelper.getInstance().cacheDurationMs)));
						}
					});
				}
			});
		} else {
			// Runs on the calling thread, which must not be the main thread, then hands the result
			// to the main thread like the branch above.
			final List<VideoInfo> list = VideoDataUtils.listVideosByFile(ClearCacheActivity.this, VideoDataUtils.VideoStatus.ONLY_DELETE, true);

			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					videoList.clear();
					videoList.addAll(list);
					adapter.notifyDataSetChanged();
					refreshLayout.setRefreshing(false);
					loading = false;

					// 刷新空页面
					showEmptyState(videoList.size() == 0);
					countText.setText(String.format(UIUtils.getStringRes(R.string.clear_cache_activity_count_text), videoList.size()));
					long totalSize = 0L;
					if (list != null && !list.isEmpty()) {
						for (VideoInfo info : list) {
							if (info != null) {
								totalSize += info.fileSize;
							}
						}
					}
					sizeText.setText(ScrUtils.formatSize(totalSize));
					spaceText.setText(String.format(UIUtils.getStringRes(R.string.loop_cache_recycle_item_intro_text), ScrUtils.formatDuration(ScrSettingDataHelper.getInstance().cacheDurationMs)));
				}
			});
		}


	}


	/**
	 * If isEmpty is true display empty view,or it will display the contentLayout.
	 */
	public final void showEmptyState(boolean isEmpty) {
		// The two layouts are always toggled as a pair, so exactly one of them is visible.
		if (!isEmpty) {
			contentLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			contentLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 执行批量删除动作
	 */
	private void tryBatchDeleteVideo() {
		// Uses the activity's monitor, the same one loadVideos holds while it checks and sets
		// loading.
		synchronized (this) {
			if (deleting) {
				Logger.d(TAG, "tryBatchDeleteVideo() 已经执行过来，return");
				return;
			}

			deleting = true;

			// Empties ClearCacheManager's path map and saves it before any file is deleted; the
			// save is skipped when the map is already empty.
			if (!ClearCacheManager.cachePathMap.isEmpty()) {
				ClearCacheManager.cachePathMap.clear();
				ClearCacheManager.saveCachePaths();
			}

			// total counts the non-null entries and success counts those for which deleteVideoFile
			// returned true; for 5 entries with 4 deleted, the toast gets 4 and 1.
			int total = 0;
			int success = 0;
			for (VideoInfo videoInfo : videoList) {
				if (videoInfo == null) {
					continue;
				}
				total++;
				boolean suc = VideoDataUtils.deleteVideoFile(ClearCacheActivity.this, videoInfo.path);
				if (suc) {
					success++;
				}
			}
			XBToast.makeToast(
					ClearCacheActivity.this,
					0,
					String.format(
							UIUtils.getStringRes(R.string.clear_cache_activity_tips_has_callback_video_text)
							, success
							, total - success)).show();
			// The list is emptied even when some deletions failed, so the screen shows empty until
			// the next loadVideos reads the files again.
			videoList.clear();
			adapter.notifyDataSetChanged();
			deleting = false;

			showEmptyState(true);
		}


	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		Logger.d(TAG, "onDestroy() 退出发送更新通知");
		// Unregisters first, then tells other subscribers through UpdateVideoEvent that videos may
		// have changed here.
		EventBus.getDefault().unregister(this);
		EventBus.getDefault().post(new UpdateVideoEvent());
	}

	@Override
	public final void onResume() {
		super.onResume();
		Logger.d(TAG, "onResume() called;");
		// On first start this follows the load begun in onCreate and is dropped if that load is
		// still pending.
		loadVideos();
	}

	/**
	 * 修改视频循环时间
	 */
	@Subscribe
	public void onUpdate(CacheTimeEvent cacheTimeEvent) {
		// Reloading also rewrites the intro text with the new cache duration.
		Logger.d(TAG, "onUpdate() called;");
		loadVideos();
	}
}
