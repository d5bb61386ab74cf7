/*
 * Shows recorded videos in a RecyclerView, mixing ordinary video rows with native ad rows; the row
 * kind for each position comes from the item's loaded flag. The caller must set context, items,
 * inflater and handler before the list is laid out, because they are lateinit. onCreateViewHolder
 * inflates a layout and stores its views in holder fields. onBindViewHolder fills those views and
 * wires each action: repair, open, long-press, a popup menu, saving to the album on a background
 * thread, and sharing. The delete callback changes items, and every row shares one loading dialog,
 * which is created and shown under a lock on the adapter.
 */
package com.garlerix.screen.record.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView

import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.listener.ICallback
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils
import com.garlerix.screen.record.ad.ADManager
import com.garlerix.screen.record.ad.manager.NativeAdManager
import com.garlerix.screen.record.event.SaveVideoAdEvent
import com.garlerix.screen.record.feature.praise.PraiseDialogManager
import com.garlerix.screen.record.recorder.api.IGetImageCallback
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.RepairVideoActivity
import com.garlerix.screen.record.ui.callback.OnItemClickListener
import com.garlerix.screen.record.ui.dialog.SaveLoadingDialog
import com.garlerix.screen.record.ui.dialog.SaveOptionDialog
import com.garlerix.screen.record.ui.view.MenuItemClickListener
import com.garlerix.screen.record.ui.view.MenuPopupWindow
import com.garlerix.screen.record.utils.FileSaveHelper
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.SystemShareUtils
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils

import org.greenrobot.eventbus.EventBus

/**
 * Row type 1 is a video row built from MyViewHolder, and row type 2 is an ad row built from
 * ADHolder. The bind code casts the holder according to the type it recomputes for the position,
 * so onCreateViewHolder and getItemViewType must keep agreeing on these numbers.
 */
class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var items: MutableList<VideoInfo>
    var itemClickListener: OnItemClickListener? = null
    lateinit var inflater: LayoutInflater
    /**
     * Posted blocks update views and dialogs, so this handler has to deliver them on the UI
     * thread; image callbacks and background saves both report back through it.
     */
    lateinit var handler: Handler
    /**
     * One dialog is shared by every row. It is created on the first confirmed save and reused
     * after that.
     */
    var loadingDialog: SaveLoadingDialog? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Gives 2 only for an in-range item whose loaded flag is true, and 1 for everything else,
     * including positions past the end. Example: with items [A(loaded=false), B(loaded=true)],
     * position 0 gives 1, position 1 gives 2, and position 5 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items != null && position < items.size && items!!.get(
                position
            ) != null && items!!.get(position).loaded
        ) {
            2
        } else 1
    }

    /**
     * Type 1 fills a video row and type 2 fills an ad row. Any other value binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.d(TAG, "onBindViewHolder() called; position = $position")
        if (getItemViewType(position) == 1) {
            val myHolder = holder as MyViewHolder
            if (items != null || items.size > position) {
                val videoInfo = items.get(position)
                // Loaded items belong to ad rows, so a video row leaves them alone.
                if (videoInfo == null || videoInfo.loaded) return
                myHolder.titleText.getPaint().setFakeBoldText(true)
                myHolder.titleText.setText(videoInfo.name)
                // Runs before width, height, fileSize and duration are read below.
                videoInfo.loadMetadata()
                String.format(
                    UIUtils.getStringRes(R.string.video_file_size_resolution_format),
                    ScrUtils.formatFileSize(
                        videoInfo.fileSize
                    ), videoInfo.width, videoInfo.height
                )
                myHolder.resolutionText.setText("${videoInfo.width}x${videoInfo.height}")
                myHolder.sizeText.setText(ScrUtils.formatFileSize(videoInfo.fileSize))
                // Holders are recycled, so the old cover is cleared first. Otherwise the previous
                // row's picture would stay visible while this row's cover is missing or still
                // loading.
                myHolder.coverImage.setImageDrawable(null)
                // A cover already in memory is bound at once at 98 by 73, which matches the 73:98
                // ratio noted on coverImage. Otherwise the cover is fetched in the background, but
                // only after VideoDataUtils.coversLoaded turns true.
                if (videoInfo.hasImage()) {
                    videoInfo.bindImage2(
                        context.getApplicationContext(),
                        myHolder.coverImage,
                        98,
                        73
                    )
                } else if (VideoDataUtils.coversLoaded) {
                    // 首次加载预览图完成, 之后可以补偿加载了
                    Logger.d(
                        TAG,
                        "bindVideoHolder() 首次加载预览图完成，之后可以补偿加载了。"
                    )
                    videoInfo.loadBitmap2(context, object : IGetImageCallback {
                        override fun onImage(bitmap: Bitmap?) {
                            Logger.d(TAG, "加载封面图片成功，进行绑定")
                            handler.post(Runnable {
                                // The bitmap can arrive after this holder has been recycled for
                                // another row or after the row has been removed. The identity
                                // check binds only if the holder still shows this same item. When
                                // adapterPosition is -1, getOrNull returns null and the block
                                // returns.
                                if (items.getOrNull(myHolder.adapterPosition) !== videoInfo) return@Runnable
                                videoInfo.bindImage2(
                                    context.getApplicationContext(),
                                    myHolder.coverImage,
                                    98,
                                    73
                                )
                            })
                        }
                    })
                }
                val formatDuration = DateUtils.formatTime(videoInfo.duration)
                myHolder.dateText.setText(formatDuration)
                // Both branches set the repair button's visibility, so a recycled holder never
                // keeps the button from a damaged file it showed before.
                if (videoInfo.error) {
                    // 损坏视频，特殊处理
                    Logger.d(
                        TAG,
                        "onBindViewHolder() 异常文件"
                    )
                    myHolder.resolutionText.setText(UIUtils.getStringRes(R.string.invalid_video))
                    myHolder.repairButton.setVisibility(View.VISIBLE)
                } else {
                    myHolder.repairButton.setVisibility(View.GONE)
                }
                // The video is handed over through the static RepairVideoActivity.videoInfo field,
                // not through intent extras. FLAG_ACTIVITY_NEW_TASK lets the start succeed even
                // when context is not an Activity.
                myHolder.repairButton.setOnClickListener(View.OnClickListener {
                    val intent = Intent(
                        context,
                        RepairVideoActivity::class.java
                    )
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    RepairVideoActivity.videoInfo = videoInfo
                    context.startActivity(intent)
                })
                // Debounced: the tap goes to onItemClick2 when a listener is set and is logged
                // with result -1 either way.
                myHolder.cardView.setOnClickListener(object : DebouncingOnClickListener() {
                    public override fun doClick(v: View?) {
                        if (itemClickListener != null) {
                            itemClickListener!!.onItemClick2(videoInfo)
                        }
                        XBEventUtils.logButtonClick(-1, "iv_cover", "VideoListAdapter")
                    }
                })
                // Returning true consumes the long press. With no listener, or when
                // isItemClickEnabled is false, it returns false and the event is passed on.
                myHolder.cardView.setOnLongClickListener(object : View.OnLongClickListener {
                    public override fun onLongClick(v: View?): Boolean {
                        Logger.d(TAG, "长按消费事件")
                        var isEnable = false
                        if (itemClickListener != null) {
                            isEnable = itemClickListener!!.isItemClickEnabled()
                        }
                        return isEnable
                    }
                })

                myHolder.moreButton.setOnClickListener(object : DebouncingOnClickListener() {
                    public override fun doClick(v: View?) {
                        if (context == null) {
                            return
                        }
                        // The menu needs an Activity here, so the cast fails if context is any
                        // other kind. A finishing or destroyed activity gets no popup.
                        val activity = context as Activity
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            Logger.e(
                                TAG,
                                "activity is finishing了，return"
                            )
                            return
                        }
                        // After the popup reports a deletion, this removes the entry at the
                        // position the row was bound with, if that position is still in range, and
                        // then refreshes the whole list.
                        val deleteCallback =
                            object : MenuPopupWindow.IMenuPopupListener {
                                public override fun onAction() {
                                    Logger.d(TAG, "删除成功，更新列表")
                                    if (position < items!!.size) {
                                        items!!.removeAt(position)
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        val popupWindow = MenuPopupWindow(context)
                        popupWindow.handler = Handler(Looper.getMainLooper())
                        popupWindow.context = context
                        popupWindow.videoInfo = videoInfo
                        popupWindow.listener = deleteCallback
                        // -2 is WRAP_CONTENT for both sizes. A transparent background together
                        // with outside-touchable and focusable lets a tap outside the popup close
                        // it.
                        popupWindow.setHeight(-2)
                        popupWindow.setWidth(-2)
                        popupWindow.setOutsideTouchable(true)
                        popupWindow.setFocusable(true)
                        popupWindow.setBackgroundDrawable(ColorDrawable(0))
                        val menuView = LayoutInflater.from(context).inflate(R.layout.popup_menu_video, null, false)
                        popupWindow.setContentView(menuView)
                        val menuItem0 = menuView.findViewById<LinearLayout>(R.id.ll_menu_rename)
                        val menuItem1 = menuView.findViewById<LinearLayout>(R.id.ll_menu_save)
                        val menuItem2 = menuView.findViewById<LinearLayout>(R.id.ll_menu_recycle)
                        val menuItem3 = menuView.findViewById<LinearLayout>(R.id.ll_menu_delete)
                        val menuItem4 = menuView.findViewById<LinearLayout>(R.id.ll_menu_share)
                        val menuItem5 = menuView.findViewById<LinearLayout>(R.id.ll_menu_detail)
                        val menuItem6 = menuView.findViewById<LinearLayout>(R.id.ll_menu_edit)
                        val menuItem7 = menuView.findViewById<LinearLayout>(R.id.ll_menu_compress)
                        val menuItem8 = menuView.findViewById<LinearLayout>(R.id.ll_menu_denoise)
                        // Each menu entry passes an index to MenuItemClickListener: rename 0, save
                        // 1, recycle 2, delete 3, share 4, detail 5, edit 6, compress 7, denoise
                        // 8, change voice 9. What each index does is decided by that listener and
                        // the popup.
                        menuItem0.setOnClickListener(MenuItemClickListener(popupWindow, 0))
                        menuItem1.setOnClickListener(MenuItemClickListener(popupWindow, 1))
                        menuItem2.setOnClickListener(MenuItemClickListener(popupWindow, 2))
                        menuItem3.setOnClickListener(MenuItemClickListener(popupWindow, 3))
                        menuItem4.setOnClickListener(MenuItemClickListener(popupWindow, 4))
                        menuItem5.setOnClickListener(MenuItemClickListener(popupWindow, 5))
                        menuItem6.setOnClickListener(MenuItemClickListener(popupWindow, 6))
                        menuItem7.setOnClickListener(MenuItemClickListener(popupWindow, 7))
                        menuItem8.setOnClickListener(MenuItemClickListener(popupWindow, 8))
                        menuView.findViewById<LinearLayout>(R.id.ll_menu_change_voice)
                            .setOnClickListener(MenuItemClickListener(popupWindow, 9))
                        if (videoInfo == null || context == null) {
                            popupWindow.dismiss()
                        }
                        val loadingText = UIUtils.getStringRes(R.string.saving_to_album)
                        // This popup gets its own saving dialog, separate from the adapter's
                        // shared loadingDialog.
                        popupWindow.saveLoadingDialog = SaveLoadingDialog(context, loadingText)
                        // The content is measured before the popup is shown because the offsets
                        // below need its measured width and height. toMeasureSpec makes the
                        // WRAP_CONTENT sizes unbounded.
                        popupWindow.contentView.measure(
                            toMeasureSpec(popupWindow.getWidth()),
                            toMeasureSpec(popupWindow.getHeight())
                        )
                        val location = IntArray(2)
                        v!!.getLocationOnScreen(location)
                        val xoff: Int
                        val yoff: Int
                        // A negative offset equal to the menu's width shifts the popup left by its
                        // whole width from the anchor's start edge. Example: a 300 px menu gives
                        // xoff = -300.
                        xoff = -popupWindow.contentView.measuredWidth
                        // If the button's top is in the lower half of the screen, the menu opens
                        // upward. Example: with a 400 px menu and a 48 px button, yoff = -424, so
                        // the menu ends at the button's middle. In the other case yoff = -24, so
                        // the menu starts at the button's middle.
                        if (location[1] > ScrUtils.getScreenHeight() / 2) {
                            // 大于屏幕一半，展示在上面
                            Logger.d(
                                TAG,
                                "大于屏幕一半，展示在上面"
                            )
                            yoff = -popupWindow.contentView.measuredHeight - v.getHeight() / 2
                        } else {
                            Logger.d(
                                TAG,
                                "小于屏幕一半，展示在下面"
                            )
                            yoff = -v.getHeight() / 2
                        }
                        PopupWindowCompat.showAsDropDown(
                            popupWindow,
                            myHolder.moreButton,
                            xoff,
                            yoff,
                            Gravity.START
                        )
                    }
                })

                // 保存录制视频
                myHolder.saveButton.setOnClickListener(View.OnClickListener {
                    // The dialog title depends on whether ADManager reports the save-video ad as
                    // enabled.
                    val title = UIUtils.getStringRes(
                        if (ADManager.isSaveVideoAdEnable2()) R.string.album_save_text_ad else R.string.album_save_text
                    )
                    val saveOptionDialog = SaveOptionDialog(
                        context, title, context.getResources().getString(R.string.save),
                        object : ICallback {
                            override fun onCancel() {}

                            // The save event goes out on EventBus first. The shared loading dialog
                            // is then shown, and the file copy runs on a ThreadPlus worker so the
                            // UI thread is not blocked.
                            override fun onConfirm() {
                                EventBus.getDefault().post(SaveVideoAdEvent())
                                // Creating and showing the dialog happen under one lock, and it is
                                // shown only if not already visible. Two quick confirms therefore
                                // share one dialog.
                                synchronized(this@VideoListAdapter) {
                                    if (loadingDialog == null) {
                                        loadingDialog =
                                            SaveLoadingDialog(
                                                context,
                                                UIUtils.getStringRes(R.string.saving_to_album)
                                            )
                                    }
                                    if (loadingDialog != null && !loadingDialog!!.isShowing()) {
                                        loadingDialog!!.show()
                                    }
                                }
                                ThreadPlus.execute(object : Runnable {
                                    public override fun run() {
                                        // If videoInfo were null, isSaved would be false without
                                        // attempting the save. saveVideoToAlbum decides success.
                                        val isSaved = videoInfo != null && FileSaveHelper.saveVideoToAlbum(context, videoInfo.path)
                                        if (videoInfo != null) {
                                            // Dismissing the dialog and showing toasts touch the
                                            // UI, so they are posted back through handler. dismiss
                                            // can throw if the dialog's window is already gone;
                                            // the error is printed and the toast still appears.
                                            handler.post(Runnable {
                                                if (loadingDialog != null && loadingDialog!!.isShowing()) {
                                                    try {
                                                        loadingDialog!!.dismiss()
                                                    } catch (e: Throwable) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                                if (isSaved) {
                                                    XBToast.makeToast(
                                                        context,
                                                        Toast.LENGTH_LONG,
                                                        UIUtils.getStringRes(R.string.the_recorded_video_has_been_saved_to_album)
                                                    )
                                                        .show()
                                                    Logger.d(
                                                        TAG,
                                                        "视频已保存到相册！"
                                                    )
                                                    // The rating prompt is tried only after a successful
                                                    // save, and only when context is an Activity.
                                                    if (context is Activity) {
                                                        // 触发星评
                                                        PraiseDialogManager.getInstance()
                                                            .tryShowPraiseDialog2(context as Activity)
                                                    }
                                                } else {
                                                    XBToast.makeToast(
                                                        context,
                                                        Toast.LENGTH_LONG,
                                                        UIUtils.getStringRes(R.string.video_saved_failed)
                                                    )
                                                        .show()
                                                    Logger.d(
                                                        TAG,
                                                        "保存失败！"
                                                    )
                                                }
                                            })
                                        }
                                        // These analytics calls run on the worker thread and
                                        // record 1 for a saved file and 0 for a failure.
                                        XBEventUtils.logButtonClick(
                                            if (isSaved) 1 else 0,
                                            "iv_save",
                                            "VideoListAdapter"
                                        )
                                        XBEventUtils.logSaveEvent("VideoListAdapter", isSaved)
                                    }
                                })
                            }
                        })
                    saveOptionDialog.show()
                })
                myHolder.shareButton.setOnClickListener(View.OnClickListener {
                    val text = UIUtils.getStringRes(R.string.share_toast)
                    XBToast.makeToast(context, Toast.LENGTH_LONG, text).show()
                    // The toast is shown before the share call, whatever its result. The result is
                    // logged as 1 or 0.
                    val isShare = SystemShareUtils.shareVideo2(context, videoInfo.path)
                    Logger.d(
                        TAG,
                        if (isShare) "分享成功" else "分享失败"
                    )
                    XBEventUtils.logButtonClick(if (isShare) 1 else 0, "iv_share", "VideoListAdapter")
                })
            }
        } else if (getItemViewType(position) == 2) {
            val myHolder = holder as ADHolder
            if (items != null || items.size > position) {
                val videoInfo = items.get(position)
                // Ad rows handle only loaded items, the reverse of the video branch.
                if (videoInfo == null || !videoInfo.loaded) return

                // If the NativeAdManager singleton holds no ad, the container is left as it is.
                // Otherwise the ad is drawn into it at screen width minus 26 and height 0, which
                // also requires context to be an Activity.
                val api = NativeAdManager.getInstance().nativeAd
                if (api != null) {
                    api.showInContainer(
                        context as Activity, myHolder.container, ADCodeUtils.getAdCodeApi().getNativeAdId(), UIUtils.getScreenWidth(context, false) - 26F, 0F
                    )
                }
            }
        }
    }

    /**
     * Type 2 inflates the ad layout and keeps only its container. Every other type inflates the
     * video layout and copies its child views into the holder's fields.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 2) { //广告
            val convertView = inflater.inflate(R.layout.item_video_ad_list_layout, null)
            val holder = ADHolder(convertView)
            val container = convertView.findViewById<FrameLayout>(R.id.container)
            holder.container = container
            return holder
        }
        val convertView = inflater.inflate(R.layout.item_video_list_layout, null)
        val holder = MyViewHolder(convertView)
        val cardView = convertView.findViewById<CardView>(R.id.cv)
        val coverImage = convertView.findViewById<ImageView>(R.id.iv_cover)
        val titleText = convertView.findViewById<TextView>(R.id.tv_title)
        val dateText = convertView.findViewById<TextView>(R.id.tv_date)
        val sizeText = convertView.findViewById<TextView>(R.id.tv_size)
        val resolutionText = convertView.findViewById<TextView>(R.id.tv_resolution)
        val moreButton = convertView.findViewById<ImageView>(R.id.iv_more)
        val repairButton = convertView.findViewById<TextView>(R.id.tv_repare)
        val menuButton = convertView.findViewById<LinearLayout>(R.id.ll_menu)
        val shareButton = convertView.findViewById<ImageView>(R.id.iv_share)
        val saveButton = convertView.findViewById<ImageView>(R.id.iv_save)
        val cornerImage = convertView.findViewById<ImageView>(R.id.iv_corner)
        holder.cardView = cardView
        holder.coverImage = coverImage
        holder.titleText = titleText
        holder.dateText = dateText
        holder.sizeText = sizeText
        holder.resolutionText = resolutionText
        holder.moreButton = moreButton
        holder.repairButton = repairButton
        holder.shareButton = shareButton
        holder.saveButton = saveButton
        return holder
    }

    /**
     * container is set in onCreateViewHolder, and the native ad is placed into it during bind.
     */
    inner class ADHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        public lateinit var container: FrameLayout
    }

    /**
     * Every lateinit field except none is assigned in onCreateViewHolder before the holder is
     * returned. Reading one before that throws UninitializedPropertyAccessException.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var cardView: CardView

        /**
         * 高的比例目前是73:98
         */
        lateinit var coverImage: ImageView
        lateinit var titleText: TextView
        lateinit var dateText: TextView
        lateinit var sizeText: TextView
        lateinit var resolutionText: TextView
        lateinit var moreButton: ImageView
        lateinit var repairButton: TextView
        lateinit var shareButton: ImageView
        lateinit var saveButton: ImageView
    }

    companion object {
        private const val TAG = "VideoListAdapter"

        @JvmStatic
        fun toMeasureSpec(length: Int): Int {
            val mode: Int
            when (length) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    mode = View.MeasureSpec.UNSPECIFIED
                }

                else -> {
                    mode = View.MeasureSpec.EXACTLY
                }
            }
            return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(length), mode)
        }
    }
}
