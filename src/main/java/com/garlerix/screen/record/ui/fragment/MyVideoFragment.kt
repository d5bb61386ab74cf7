/*
 * Shows the home screen's list of recorded videos and its recording and float-tool controls, and
 * keeps them in step with recorder state, permissions, ads and bus events. initView binds the
 * lateinit view fields. doInitData then builds the adapter over the shared companion videoList,
 * wires the listeners, registers this fragment with the recorder and calls doInitData2, which
 * fills the list from preloaded data and may open a permission guide. Later changes arrive through
 * onVisible, event-bus subscribers and tryUpdateData, which loads videos on a background thread,
 * while recorder status callbacks are posted to the main looper. Coming back from the preview
 * screen with RESULT_OK opens at most one of a praise dialog, a survey and a guide-new dialog,
 * tried in that order.
 */
package com.garlerix.screen.record.ui.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dream.era.ad.api.DreamAdSDK
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.ad.api.api.IRewardAdApi
import com.dream.era.ad.api.empty.EmptyRewardAdListener
import com.dream.era.ad.api.model.AdError
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.lifecycle.LifecycleSDK
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.api.GlobalSDK
import com.dream.era.global.api.IGlobalSDKApi
import com.dream.era.global.api.event.UpdateSettingsEvent
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils
import com.garlerix.screen.record.ad.ADManager
import com.garlerix.screen.record.ad.manager.NativeAdManager
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.event.GrantedFloatPermissionEvent
import com.garlerix.screen.record.event.GuideDoneEvent
import com.garlerix.screen.record.event.SaveVideoAdEvent
import com.garlerix.screen.record.event.UpdateFloatVisibilityEvent
import com.garlerix.screen.record.event.UpdatePermissionEvent
import com.garlerix.screen.record.event.UpdateVideoEvent
import com.garlerix.screen.record.feature.RecordCountManager
import com.garlerix.screen.record.feature.guidenew.GuideNewManager
import com.garlerix.screen.record.feature.opt.OptManager
import com.garlerix.screen.record.feature.opt.OptManagerTryShowRedPacketDialogClosure
import com.garlerix.screen.record.feature.opt.SurveyManager
import com.garlerix.screen.record.feature.opt.SurveyManagerTryShowSurveyDialogClosure
import com.garlerix.screen.record.feature.praise.PraiseDialogManager
import com.garlerix.screen.record.feature.storage.StorageBean
import com.garlerix.screen.record.permission.FloatPermissionUtils
import com.garlerix.screen.record.permission.PermissionHelper
import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.recorder.ScrRecorderSDK
import com.garlerix.screen.record.recorder.api.IScrRecorderListener
import com.garlerix.screen.record.recorder.helper.AdCountDownFloatView
import com.garlerix.screen.record.recorder.helper.FloatViewEnum
import com.garlerix.screen.record.recorder.helper.MagicManager
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrRecorderStatusManager
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.settings.UMGuideNewSettingsManager
import com.garlerix.screen.record.settings.UMRedPacketSettingsManager
import com.garlerix.screen.record.settings.UMSurveySettingsManager
import com.garlerix.screen.record.ui.VideoManagerActivity
import com.garlerix.screen.record.ui.XBSurfaceActivity
import com.garlerix.screen.record.ui.adapter.ScrollAdapter
import com.garlerix.screen.record.ui.adapter.VideoListAdapter
import com.garlerix.screen.record.ui.callback.OnItemClickListener
import com.garlerix.screen.record.ui.dialog.GuideMainPermissionDialog
import com.garlerix.screen.record.ui.dialog.GuideNewDialog
import com.garlerix.screen.record.ui.dialog.RepairConfirmDialog
import com.garlerix.screen.record.ui.helper.SRCTipHelper
import com.garlerix.screen.record.utils.GuideMainPermissionManager
import com.garlerix.screen.record.utils.GuideMainPermissionManagerTryShowMainPermissionGuideDialogClosure
import com.garlerix.screen.record.utils.StorageUtil
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils
import com.garlerix.screen.record.utils.XiaoMiDialogUtils
import com.garlerix.screen.record.webview.WebViewActivity

import java.io.File
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MyVideoFragment : BaseFragment(), OnItemClickListener, IScrRecorderListener {

    companion object {
        private const val TAG = "MyVideoFragment"

        /**
         * Shared across instances because it lives in the companion object. doInitData hands this
         * same list to the adapter as its items, so any change here must be followed by an adapter
         * notify call on the main thread before the RecyclerView shows it.
         */
        @JvmField
        val videoList = ArrayList<VideoInfo>()
    }

    lateinit var recyclerView: RecyclerView
    lateinit var emptyIcon: ImageView
    lateinit var headerIcon: ImageView
    lateinit var headerLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var adapter: VideoListAdapter
    lateinit var videoCountText: TextView
    lateinit var batchManageButton: ImageView
    lateinit var storageText: TextView
    lateinit var tipContainer: ViewGroup


    lateinit var recorderFloatButton: ImageView
    lateinit var screenshotFloatButton: ImageView
    lateinit var brushFloatButton: ImageView
    lateinit var cameraFloatButton: ImageView
    lateinit var srcTipLayout: RelativeLayout
    lateinit var normalLayout: LinearLayout
    lateinit var alternateLayout: LinearLayout
    lateinit var hintText: TextView
    var animatedText: TextView? = null
    var alphaAnimator: ObjectAnimator? = null

    var isFirstLoad = true

    val mActivity: Activity get() = activity

    /**
     * Main-looper handler used to move recorder callbacks and the delayed refresh onto the UI
     * thread. It is also passed to the adapter.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    lateinit var stopRecordIcon: ImageView
    lateinit var pauseResumeIcon: ImageView

    @Volatile
    var isRecordingNotPaused = false

    /**
     * 是否数据已经初始化完成
     */
    @Volatile
    var isDataReady = false

    /**
     * Created only in doInitData2 when the save-video reward ad switch is on, and stays null
     * otherwise. onSaveVideoADEvent does nothing while it is null, and onDestroy releases it.
     */
    var rewardAdApi: ICompatRewardAdApi? = null
    /**
     * Countdown overlay that the reward-ad listener adds when the ad shows and removes when the ad
     * closes or fails to load. It is registered with LifecycleSDK when it is created.
     */
    var adCountDownView: AdCountDownFloatView? = null
    lateinit var permissionTipLayout: RelativeLayout
    lateinit var permissionTipCloseIcon: ImageView
    lateinit var permissionStatusText: TextView
    lateinit var batteryTipLayout: RelativeLayout
    lateinit var batteryTipCloseIcon: ImageView

    /**
     * 顶部提示是否已经初始化过
     */
    @Volatile
    var hasSetUpTopTips = false

    /**
     * Picks one of three outcomes. A healthy video opens the preview screen through
     * resultLauncher, so the post-preview dialogs can run on return. A video flagged as error
     * opens the repair dialog. A null item only shows the export-failure toast.
     */
    override fun onItemClick2(videoInfo: VideoInfo?) {
        if (videoInfo != null && !videoInfo.error) {
            // 打开视频预览页面
            val intent = Intent()
            intent.putExtra("video_file_path", videoInfo.path)
            intent.setClass(activity, XBSurfaceActivity::class.java)
            resultLauncher.launch(intent)
        } else if (videoInfo != null && videoInfo.error) {
            // 视频修复
            RepairConfirmDialog(mActivity, videoInfo).show()
        } else {
            XBToast.makeToast(mActivity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.toast_export_fail))
                .show()
        }

    }


    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. On RESULT_OK it tries the praise dialog first, then the
     * survey, then the guide-new dialog, and it stops at the first one that shows.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Logger.d(TAG, "onActivityResult() 预览页面回来的；")
            if (result.resultCode == Activity.RESULT_OK){
                // 尝试弹出好评弹窗
                if(PraiseDialogManager.getInstance().tryShowPraiseDialog2(mActivity)){

                }else{
                    // 不能弹出好评，尝试弹出问卷调查
                    Logger.d(TAG, "onActivityResult() 预览页面回来的，没有弹出好评弹窗，尝试弹出调查问卷")
                    val context = mActivity
                    Logger.d("SurveyManager", "tryShowSurveyDialog() called;")
                    // The survey can show only if it has not shown in this session, the remote
                    // switch is on, a survey URL is set and the survey's expiry time is still in
                    // the future.
                    if (!SurveyManager.hasShown && UMSurveySettingsManager.getInstance().enableSurvey
                        && !TextUtils.isEmpty(UMSurveySettingsManager.getInstance().surveyUrl)
                        && UMSurveySettingsManager.getInstance().surveyExpireMs > System.currentTimeMillis()
                    ) {
                        Logger.d("SurveyManager", "checkShow() um配置满足要求")
                        // The survey is limited to once per calendar day, and only while the
                        // stored finished version is lower than the configured one. For example, a
                        // finished version of 2 and a configured version of 3 passes, while 3 and
                        // 3 does not.
                        if (DateUtils.getToday() != SurveyManager.lastShowDate
                            && SurveyManager.finishedSurveyVersion < UMSurveySettingsManager.getInstance().surveyVersion
                        ) {
                            Logger.d("SurveyManager", "checkShow() 当前日期没有弹出过，且没有完成过当前问卷；")
                            Logger.d("SurveyManager", "tryShowSurveyDialog() 条件通过，可以弹出")
                            // With the guide dialog turned off, the web page opens directly and
                            // the current version counts as finished right away, so this survey
                            // version will not be offered again.
                            if (!UMSurveySettingsManager.getInstance().enableGuideDialog) {
                                Logger.d("SurveyManager", "没有弹窗，直接打开链接，进去问卷调查页面")
                                context.startActivity(
                                    WebViewActivity.createIntent(
                                        context, UMSurveySettingsManager.getInstance().surveyUrl,
                                        UMSurveySettingsManager.getInstance().surveyTitle
                                    )
                                )
                                SurveyManager.finishedSurveyVersion = UMSurveySettingsManager.getInstance().surveyVersion
                                SharePrefHelper.getInstance()
                                    .putInt(SurveyManager.finishedSurveyVersion, "key_finish_survey_version")
                                XBEventUtils.logButtonClick(-1, "open", "SurveyManager")
                            } else {
                                ConfirmDialog(
                                    context, UMSurveySettingsManager.getInstance().surveyTitle,
                                    UMSurveySettingsManager.getInstance().surveyTips,
                                    ConfirmDialog.Style.CENTER, SurveyManagerTryShowSurveyDialogClosure(context)
                                ).show()
                            }
                            // Runs in both branches. The show date and the hasShown flag are
                            // written here, so the daily and per-session limits hold whether the
                            // dialog or the page was used.
                            SurveyManager.lastShowDate = DateUtils.getToday()
                            SharePrefHelper.getInstance().putString("key_last_show_survey_date", SurveyManager.lastShowDate)
                            SurveyManager.hasShown = true
                            XBEventUtils.logButtonClick(-1, "show", "SurveyManager")
                            // Returning here skips the guide-new dialog, so at most one dialog
                            // appears per return from the preview.
                            return@registerForActivityResult
                        }
                    }
                    Logger.d(TAG, "onActivityResult() 预览页面回来的，没有弹出好评弹窗，没有弹出调查问卷，弹出拉新弹窗")
                    // 不能弹出调查弹窗，尝试弹出拉新弹窗
                    val guideContext = mActivity
                    Logger.d("GuideNewManager", "tryShowGuideNewDialog() called;")
                    // pkgName is used as the dialog's URL and must be non-empty. The feature also
                    // has to be enabled, not shown yet this session, and not past expiredTime.
                    if (!GuideNewManager.hasShown && UMGuideNewSettingsManager.enableGuideNew) {
                        val url = UMGuideNewSettingsManager.pkgName
                        if (url.length > 0 && UMGuideNewSettingsManager.expiredTime > System.currentTimeMillis()) {
                            Logger.d("GuideNewManager", "checkShow() um配置满足要求")
                            // Once per calendar day. The date is stored in shared preferences so
                            // the limit holds after a restart.
                            if (DateUtils.getToday() != GuideNewManager.lastShowDate) {
                                Logger.d("GuideNewManager", "checkShow() 当前日期没有弹出过，且没有完成过当前问卷；")
                                Logger.d("GuideNewManager", "tryShowGuideNewDialog() 条件通过，可以弹出")
                                GuideNewDialog(
                                    guideContext, UMGuideNewSettingsManager.title,
                                    UMGuideNewSettingsManager.tips, url
                                ).show()
                                GuideNewManager.lastShowDate = DateUtils.getToday()
                                SharePrefHelper.getInstance()
                                    .putString("key_last_show_guide_new_date", GuideNewManager.lastShowDate)
                                GuideNewManager.hasShown = true
                                XBEventUtils.logButtonClick(-1, "show", "GuideNewManager")
                            }
                        }
                    }
                }
            }

        }

    /**
     * May be called off the UI thread, so the status and end time are wrapped in a task and posted
     * to the main looper before any view is touched. The file and JSON arguments are not passed
     * along.
     */
    override fun onStatusChanged(
        status: ScrRecorderStatus,
        endTime: Long,
        video: File?,
        info: JSONObject?
    ) {
        Logger.d(TAG, "onRecording() called;")
        mainHandler.post(MyVideoFragmentStatusChangedTask(this, status, endTime))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_video2
    }


    /**
     * Delegates everything to doInitData, which needs the view fields that initView assigns.
     */
    override fun initData() {
        Logger.d(TAG, "initData() called")
        Logger.d(TAG, "initData() called;")
        doInitData()
    }

    /**
     * Has a side effect: every call opens the video management screen and returns true.
     */
    override fun isItemClickEnabled(): Boolean {
        Logger.d(TAG, "onLongClick() 长按进入视频管理页面")
        startActivity(Intent(mActivity, VideoManagerActivity::class.java))
        return true
    }

    /**
     * Each time the page becomes visible it starts a non-pull data refresh, syncs the float-button
     * states, updates the count and the permission label, and may set up the top tips and the
     * red-packet dialog.
     */
    override fun onVisible() {
        super.onVisible()
        Logger.d(TAG, "onVisible() called; ")
        tryUpdateData(false)
        val floatViewManager = XBFloatViewManager.getInstance()
        Logger.d("XBFloatViewManager", "onResume() called;")
        // The cached float permission is only raised from false to true here. A permission that is
        // revoked later is not cleared by this method.
        if (!floatViewManager.hasPermission && FloatPermissionUtils.hasFloatPermission(mActivity)) {
            Logger.d("XBFloatViewManager", "onResume() 判断权限为true 了展示悬浮窗")
            floatViewManager.setHasPermission2(true)
        }
        refreshFloatViewStatus()
        updateVideoCount()
        val hasStoragePermission = PermissionManager.isStorageAndAudioGranted(mActivity)
        permissionStatusText.text =
            if (hasStoragePermission) mActivity.resources.getString(R.string.grant_permission) else {
                // 取消授权
                mActivity.resources.getString(R.string.cancel_permission)
            }
        // One-time setup that depends on at least one finished recording (rc_all_count greater
        // than 0). With a count of 0 both tips are hidden and the flag stays false, so the check
        // runs again on the next visible call.
        if (!hasSetUpTopTips) {
            // 录制过，才有弹出悬浮窗提示
            if (SharePrefHelper.getInstance().getInt(0, "rc_all_count") > 0) {
                // Set before the layout work so the block runs once. After this,
                // onUpdateTopPermissionEvent keeps the tips' visibility current.
                hasSetUpTopTips = true  // 用来触发判断一次
                val hasStorage = PermissionManager.isStorageAndAudioGranted(mActivity)
                if (hasStorage) {
                    permissionTipLayout.visibility = View.GONE
                } else {
                    // 没有权限，那么展示权限提示
                    permissionTipLayout.visibility = View.VISIBLE
                }
                permissionTipCloseIcon.setOnClickListener(MyVideoFragmentPermissionTipCloseListener(this))
                permissionTipLayout.setOnClickListener(MyVideoFragmentStoragePermissionClickListener(this))
                val hasIgnoreOpt = PermissionHelper.isBatteryOptimizationIgnored(mActivity)
                if (!hasIgnoreOpt) {
                    // 没开启
                    batteryTipLayout.visibility = View.VISIBLE
                    XBEventUtils.logIgnoreBatteryOpt("show")
                } else {
                    batteryTipLayout.visibility = View.GONE
                }
                batteryTipCloseIcon.setOnClickListener(MyVideoFragmentBatteryTipCloseListener(this))
                batteryTipLayout.setOnClickListener(MyVideoFragmentIgnoreBatteryClickListener(this))
            } else {
                permissionTipLayout.visibility = View.GONE
                batteryTipLayout.visibility = View.GONE
            }
        }

        // 尝试弹出大额红包领取弹窗
        val redPacketContext = mActivity
        // Locks on the OptManager object so that two callers cannot both pass the checks and show
        // the red-packet dialog twice.
        synchronized(OptManager) {
            val sinceLastShow = System.currentTimeMillis() - OptManager.lastShowRedDialogTime
            val firstShowVipTime = SharePrefHelper.getInstance().getLong(0L, "key_first_show_vip_time")
            // True for the first 24 hours (86,400,000 ms) after the stored first-VIP-show time, or
            // when more time than the configured interval has passed since the last show. With a
            // stored time of 0, the first branch is false for any current clock.
            val canShow = System.currentTimeMillis() < firstShowVipTime + 86400000L
                    || sinceLastShow > UMRedPacketSettingsManager.getInstance().getRedPacketIntervalTime()
            val firstShowVipTimeForLog = SharePrefHelper.getInstance().getLong(0L, "key_first_show_vip_time")
            Logger.d(
                "OptManager",
                "tryShowRedPacketDialog() called; isNewUser: " + (System.currentTimeMillis() < firstShowVipTimeForLog + 86400000L)
                        + ", lastShowRedDialogTime: " + OptManager.lastShowRedDialogTime + ", configInterval: "
                        + UMRedPacketSettingsManager.getInstance().getRedPacketIntervalTime()
            )
            // Also requires non-VIP users who have recorded at least once, and requires that
            // enableShow has not been cleared by an earlier show.
            if (canShow && OptManager.enableShow && !GlobalSDK.isVip()
                && SharePrefHelper.getInstance().getInt(0, "rc_all_count") > 0
            ) {
                val api: IGlobalSDKApi? = DependManager.getGlobalSdkApi()
                // A missing global SDK API counts as "no big red packet dialog open". The remote
                // switch must also allow the dialog.
                if ((api == null || !api.isBigRedPacketDialogShow()) && !OptManager.hasShown
                    && UMRedPacketSettingsManager.getInstance().isEnableRedPacketDialog()
                ) {
                    // The time and flags are persisted and set before the dialog is requested, so
                    // a second onVisible does not pass the checks again even if the API below is
                    // null and nothing shows.
                    OptManager.lastShowRedDialogTime = System.currentTimeMillis()
                    SharePrefHelper.getInstance()
                        .putLong(OptManager.lastShowRedDialogTime, "key_last_show_red_packet_dialog_time")
                    OptManager.enableShow = false
                    OptManager.hasShown = true
                    // The magic-guide need is captured now, at dialog time, and handed to the
                    // dialog callback through a mutable holder.
                    val magicGuideRef = AtomicReference<Boolean?>(MagicManager.needShowGuide())
                    val callback = OptManagerTryShowRedPacketDialogClosure(magicGuideRef)
                    val showApi: IGlobalSDKApi? = DependManager.getGlobalSdkApi()
                    showApi?.tryShowBigRedPacketDialog(redPacketContext, "MyVideoFragment", callback)
                }
            }
        }

        // Refreshed on every visible call because the storage location may have changed while the
        // page was hidden.
        storageText.text = StorageUtil.storagePath
    }

    /**
     * Needs initView to have run first, because every lateinit view is read here. The adapter is
     * attached before doInitData2 calls notifyDataSetChanged on it.
     */
    fun doInitData() {
        // The adapter gets the companion videoList itself, not a copy, so later list edits reach
        // it through notify calls.
        adapter = VideoListAdapter().apply { context = mActivity; items = videoList; inflater = android.view.LayoutInflater.from(mActivity); handler = mainHandler }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The scroll listener reports scroll state to a listener tied to this fragment.
        val listener = MyVideoFragmentTipContainerStateListener(this)
        val onScrollListener = ScrollAdapter(listener)
        recyclerView.addOnScrollListener(onScrollListener)
        adapter.itemClickListener = this


        storageText.text = StorageUtil.storagePath
        // The observer updates the count text whenever the adapter reports a data change.
        adapter.registerAdapterDataObserver(MyVideoFragmentVideoCountObserver(this))

        batchManageButton.setOnClickListener(MyVideoFragmentBatchManageClickListener(this))
        swipeRefreshLayout.setOnRefreshListener(MyVideoFragmentPullRefreshListener(this))
        swipeRefreshLayout.isRefreshing = false
        normalLayout.setOnClickListener(MyVideoFragmentStartRecordClickListener(this))
        stopRecordIcon.setOnClickListener(MyVideoFragmentStopRecordClickListener())
        pauseResumeIcon.setOnClickListener(MyVideoFragmentPauseResumeClickListener(this))
        recorderFloatButton.setOnClickListener(MyVideoFragmentRecorderFloatClickListener(this))
        screenshotFloatButton.setOnClickListener(MyVideoFragmentScreenshotFloatClickListener(this))
        brushFloatButton.setOnClickListener(MyVideoFragmentBrushFloatClickListener(this))
        cameraFloatButton.setOnClickListener(MyVideoFragmentCameraFloatClickListener(this))
        // Passing a null listener still makes the view clickable, so taps on the tip container are
        // consumed and do not reach the views behind it.
        tipContainer.setOnClickListener(null)

        // From here this fragment receives onStatusChanged callbacks.
        ScrRecorderSDK.addRecorderListener(this)
        doInitData2()

    }

    /**
     * Syncs the float permission, optionally pre-creates ad objects, fills the list from preloaded
     * data if it is ready, resets the controls to the idle layout and may show the main permission
     * guide.
     */
    fun doInitData2() {
        Logger.d(TAG, "doInitData() 访问sp，取是否请求权限弹窗； SharePrefHelper")
        val hasFloatPermission = FloatPermissionUtils.hasFloatPermission(mActivity)
        XBFloatViewManager.getInstance().setHasPermission2(hasFloatPermission)

        // 奖励广告的预创建
        if (ADManager.isSaveVideoAdEnable2()) {
            rewardAdApi = DreamAdSDK.getCompatRewardAd()
            val view = AdCountDownFloatView(mActivity, null, null)
            LifecycleSDK.addCallback(view)
            adCountDownView = view
        }

        // 预加载原生广告
        if (ADManager.isEnableAdVideoList()) {
            NativeAdManager.getInstance().loadNativeAds(mActivity)
        }
        // When preloading has already finished, the list is filled now. Otherwise the later
        // UpdateVideoEvent with isPreFetch fills it.
        if (VideoDataUtils.preloadDone) {
            Logger.d(TAG, "doInitData() 预取完成，直接预取数据展示")
            val list = VideoDataUtils.videoList
            // Ads are inserted into the preloaded list itself before it is copied, so the shared
            // list ends up with the ad items too.
            if (ADManager.isEnableAdVideoList()) {
                // 插入广告
                NativeAdManager.insertAdItem(list)
            }
            videoList.clear()
            videoList.addAll(VideoDataUtils.videoList)
            updateEmptyState()
            // Marks the data as shown, which makes a later pre-fetch event do nothing.
            isDataReady = true
            adapter.notifyDataSetChanged()

        } else {
            Logger.d(TAG, "doInitData() 预取数据还没完成，等待事件通知")
        }

        videoCountText.setOnClickListener(MyVideoFragmentStorageTypeClickListener(this))
        // Starts in the not-recording layout. Recorder status updates switch it afterwards.
        switchLayout(false)
        // 权限不全时，尝试弹出主要权限的引导弹窗
        if (!GuideMainPermissionManager.canShow) {
            Logger.d("GuideMainPermissionManager", "tryShowGuideCropDialog() 不能弹 return")
        } else if (!mActivity.isFinishing && !mActivity.isDestroyed) {
            val hasStorage = PermissionManager.isStorageAndAudioGranted(mActivity)
            val hasIgnoreBattery = PermissionHelper.isBatteryOptimizationIgnored(mActivity)
            val hasBackgroundPopup = XiaoMiDialogUtils.isAllowed2(mActivity)
            if (hasStorage && hasIgnoreBattery && hasBackgroundPopup) {
                Logger.d("GuideMainPermissionManager", "tryShowMainPermissionGuideDialog() 权限都有了，return")
            } else if (!MagicManager.needShowGuide()) {
                // Shows only after at least one recording. canShow is cleared before the dialog
                // opens, so later init calls do not open it again while that flag stays false.
                if (RecordCountManager.getInstance().allCount >= 1) {
                    Logger.d("GuideMainPermissionManager", "tryShowGuideDialog() 为小米，且没有开启后台弹出界面权限")
                    GuideMainPermissionManager.canShow = false
                    val callback = GuideMainPermissionManagerTryShowMainPermissionGuideDialogClosure()
                    GuideMainPermissionDialog(mActivity, callback).show()
                }
            } else {
                Logger.d(
                    "GuideMainPermissionManager",
                    "tryShowMainPermissionGuideDialog() 当前要展示魔术按钮的引导，这此先pending"
                )
            }
        }
        XBEventUtils.logButtonClick(-1, "xb_show", "MyVideoFragment")
    }

    /**
     * Binds every lateinit view field from rootView. initData and onVisible read these fields, so
     * they depend on this running first; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        recyclerView = rootView.findViewById(R.id.apps_list)
        emptyIcon = rootView.findViewById(R.id.empty_icon)
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
        headerIcon = rootView.findViewById(R.id.logo_icon)
        headerLayout = rootView.findViewById<LinearLayout>(R.id.top_layout)
        titleText = rootView.findViewById(R.id.title_text)
        videoCountText = rootView.findViewById(R.id.video_count_text)
        batchManageButton = rootView.findViewById(R.id.record_video_button)
        storageText = rootView.findViewById(R.id.storage_path_text)
        tipContainer = rootView.findViewById(R.id.tip_container)


        recorderFloatButton = rootView.findViewById(R.id.recorder_float_button)
        screenshotFloatButton = rootView.findViewById(R.id.screenshot_float_button)
        brushFloatButton = rootView.findViewById(R.id.brush_float_button)
        cameraFloatButton = rootView.findViewById(R.id.camera_float_button)
        srcTipLayout = rootView.findViewById(R.id.src_tip_layout)
        normalLayout = rootView.findViewById(R.id.show_normal_layout)
        alternateLayout = rootView.findViewById(R.id.show_alternate_layout)
        hintText = rootView.findViewById(R.id.src_alternate_hint_text)
        animatedText = rootView.findViewById(R.id.src_hint_text)
        pauseResumeIcon = rootView.findViewById(R.id.permission_hint_icon)
        stopRecordIcon = rootView.findViewById(R.id.close_hint_icon)
        permissionTipLayout = rootView.findViewById(R.id.permission_tip_layout)
        permissionTipCloseIcon = rootView.findViewById(R.id.permission_tip_close_icon)
        permissionStatusText = rootView.findViewById(R.id.permission_status_text)

        batteryTipLayout = rootView.findViewById(R.id.float_tip_layout)
        batteryTipCloseIcon = rootView.findViewById(R.id.close_float_tip_icon)
        // Runs the settings handler once with no event, the same path a later UpdateSettingsEvent
        // takes.
        onUpdateSettingsEvent(null)
    }


    /**
     * 重置透明度动画
     */
    fun resetAlphaAnimation() {
        // 重置文本透明度为1
        if (animatedText != null) {
            // Cancels the running fade before forcing alpha back to 1, so the animator does not
            // overwrite the reset on its next frame. Nothing happens if the text view was never
            // bound.
            if (alphaAnimator != null) {
                alphaAnimator!!.cancel()
            }

            animatedText!!.alpha = 1f
        }
    }


    /**
     * 尝试更新数据
     *
     * @param isRefresh
     */
    fun tryUpdateData(isRefresh: Boolean) {
        // Runs the loading task on a background thread. A call made while a load is still running
        // is dropped, so several refresh requests become one. Only a pull refresh (isRefresh true)
        // shows the spinner and reloads native ads.
        Logger.d(TAG, "tryUpdateData() called;")
        // 避免重复更新
        if (isRefreshing) {
            Logger.d(TAG, "tryUpdateData() 更新中，return")
            return
        }
        // Set before the task starts so a second call that arrives at once returns early. The
        // loading task gets this fragment and can clear the flag from there.
        isRefreshing = true
        if (isRefresh) {
            Logger.d(TAG, "tryUpdateData() 展示刷新态图标")
            swipeRefreshLayout.setRefreshing(true)
            // 每次下拉的时候，都重新拉取广告
            if (ADManager.isEnableAdVideoList()) {
                NativeAdManager.getInstance().loadNativeAds(mActivity)
            }
        }
        ThreadPlus.execute(MyVideoFragmentLoadVideosTask(this, isRefresh));
    }


    /**
     * Volatile because it is written on the UI thread and read by code that runs on other threads.
     */
    @Volatile
    var isRefreshing = false// 是否正在更新数据

    /**
     * 更新视频总个数
     */
    fun updateVideoCount() {
        // A missing storage bean counts as enough space. Only a bean with isEnable false adds the
        // low-storage prefix.
        val bean: StorageBean? = StorageUtil.getStorageBean(XBApplication.getInstance())
        val available = bean == null || bean.isEnable
        var availableText = if (available) "" else "${UIUtils.getStringRes(R.string.storage_space_low)} "

        availableText += String.format(
            mActivity.resources.getString(R.string.my_video_count),
            if (videoList.size > 2 && ADManager.isEnableAdVideoList()) videoList.size - 1 else videoList.size
        )

        videoCountText.text = availableText
    }

    /**
     * Shows the empty icon and the start-recording tip when the list has no items, and otherwise
     * hides the icon. The tip is not hidden here.
     */
    fun updateEmptyState() {
        if (videoList.size <= 0) {
            emptyIcon.visibility = View.VISIBLE
            SRCTipHelper.show(srcTipLayout, mActivity)
        } else {
            emptyIcon.visibility = View.GONE
        }
    }

    /**
     * Releases the status listener, the native ad, the reward ad and the result launcher when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ScrRecorderStatusManager.getInstance().listeners.remove(this)
        NativeAdManager.getInstance().nativeAd?.destroy()
        rewardAdApi?.destroy()
        resultLauncher.unregister()
    }


    /**
     * 支取广告的触发事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveVideoADEvent(event: SaveVideoAdEvent) {
        // Loads and shows a reward ad when saving a video, but only if the switch is on and
        // doInitData2 created the ad API. The countdown overlay is added on show and removed on
        // close or load failure, so it never stays up after a failed load.
        Logger.d(TAG, "onSaveVideoADEvent() called;")
        // 检测是否展开广告
        val api: IRewardAdApi? = rewardAdApi
        if(ADManager.isSaveVideoAdEnable2() && api != null){
            val listener = object : EmptyRewardAdListener(){
                override fun onAdClose() {
                    Logger.d(TAG, "onRewardedAdClosed() called;")
                    adCountDownView?.removeView()

                }

                override fun onAdShow() {
                    Logger.d(TAG, "onRewardedAdShow() called;")
                    adCountDownView?.addView(null)
                }

                override fun onAdLoadFailed(adError: AdError?) {
                    Logger.d(TAG, "onAdLoadFail() called;")
                    adCountDownView?.removeView()
                }
            }
            // One listener object serves both callback roles, using the B ad slot from the ad-code
            // API.
            api.loadRewardAd(mActivity, ADCodeUtils.getAdCodeApi().getAdSlotB(), listener, listener)
        }else{
            Logger.d(TAG, "onSaveVideoADEvent() 保存视频的广告开关关闭，return")
        }
    }

    /**
     * Handles the event in order: a null event is ignored, notify-only just redraws, ad refreshes
     * redraw, pre-fetch fills the list once, and anything else triggers a delayed pull refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateVideoEvent?) {
        Logger.d(TAG, "onUpdateEvent() called;")
        if (event == null) {
            return
        }
        if (event.onlyNotifyDataSetChanged) {
            Logger.d(TAG, "onUpdateEvent() 只刷新数据集显示")
            adapter.notifyDataSetChanged()
            return
        }
        if (event.isAdRefresh) {
            // 仅仅为广告类型
            Logger.d(TAG, "onUpdateEvent() 为广告类型")
            // Redraws only when the list has at least 3 rows. Any exception thrown while notifying
            // is logged instead of raised.
            if (videoList.size >= 3) {
                Logger.d(TAG, "onUpdateEvent() 视频列表大于2，更新广告显示即可")
                try {
                    adapter.notifyDataSetChanged()
                } catch (e: Throwable) {
                    Logger.d(TAG, e.localizedMessage)
                }
            }
        } else {
            if (event.isPreFetch) {
                // Used only while the first data has not been shown. Once isDataReady is true, for
                // example after doInitData2 used preloaded data, the event is ignored.
                if (!isDataReady) {
                    Logger.d(TAG, "onUpdateEvent() 首刷没有完成，使用预取数据显示")
                    videoList.addAll(VideoDataUtils.videoList)
                    isDataReady = true
                    adapter.notifyDataSetChanged()
                }
                return
            } else {
                // Waits 200 ms on the main looper, then runs a full refresh as if the user had
                // pulled down, so the spinner shows and native ads reload.
                mainHandler.postDelayed(object : Runnable {
                    override fun run() {
                        tryUpdateData(true)
                    }
                }, 200L)
            }

        }
    }

    /**
     * {@link GrantedFloatPermissionEvent} 授予悬浮窗权限事件
     * @param event
     */
    @Subscribe
    fun onGrantedFloatPermission(event: GrantedFloatPermissionEvent) {
        // Turns on the recorder float view, then redraws the four float buttons so their selected
        // state matches.
        XBFloatViewManager.getInstance().setShowRecordFloatView(true)
        refreshFloatViewStatus()
    }

    /**
     * {@link GuideDoneEvent} 主页引导全部完成的事件
     * @param event
     */
    @Subscribe
    fun onGuideDone(event: GuideDoneEvent) {
        // Shows the start-recording tip once every home-page guide step is done.
        SRCTipHelper.show(srcTipLayout, mActivity)
    }

    /**
     * 启动速度
     */
    override fun onResume() {
        super.onResume()
        // Logs the milliseconds passed since the application's recorded start time, to measure
        // startup.
        Logger.d(TAG, "time_duration onResume() start time: ${System.currentTimeMillis() - XBApplication.startTime}")
    }

    /**
     * 远程配置更新事件
     * @param event
     */
    @Subscribe
    fun onUpdateSettingsEvent(event: UpdateSettingsEvent?) {
        // Only logs. initView calls it once with null at bind time.
        Logger.d(TAG, "onUpdateSettingsEvent() called;")
    }

    /**
     * {@link UpdatePermissionEvent} 更新顶部权限的显示
     * @param event
     */
    @Subscribe
    fun onUpdateTopPermissionEvent(event: UpdatePermissionEvent) {
        // Sets the same visibility rules as the first setup in onVisible, but on every event and
        // without the recording-count check, so the tips can appear even before any recording.
        Logger.d(TAG, "onUpdateTopPermissionEvent() called; 更新顶部通知的权限显示")
        val hasStorage = PermissionManager.isStorageAndAudioGranted(mActivity)
        if (hasStorage) {
            permissionTipLayout.visibility = View.GONE
        } else {
            // 没有权限，那么展示权限提示
            permissionTipLayout.visibility = View.VISIBLE
        }

        val hasIgnoreBattery = PermissionHelper.isBatteryOptimizationIgnored(mActivity)
        if (!hasIgnoreBattery) {
            batteryTipLayout.visibility = View.VISIBLE
        } else {
            batteryTipLayout.visibility = View.GONE
        }
    }

    /**
     * 更新工具悬浮窗的状态
     * @param event
     */
    @Subscribe
    fun updateToolsViewStatus(event: UpdateFloatVisibilityEvent?) {
        // Redraws only for events that target the tools float view. A null event or any other kind
        // is ignored.
        event?.let {
            if (it.isToolsFloatView) {
                refreshFloatViewStatus()
            }
        }
    }

    /**
     * 更新悬浮窗的显示状态
     */
    fun refreshFloatViewStatus() {
        // Each button's selected state follows whether the float view manager reports that view as
        // shown.
        recorderFloatButton.isSelected =
            XBFloatViewManager.getInstance().isFloatViewShown(FloatViewEnum.RECORDER_FLOAT_VIEW)
        screenshotFloatButton.isSelected =
            XBFloatViewManager.getInstance().isFloatViewShown(FloatViewEnum.SCREENSHOT_FLOAT_VIEW)
        brushFloatButton.isSelected =
            XBFloatViewManager.getInstance().isFloatViewShown(FloatViewEnum.BRUSH_FLOAT_VIEW)
        cameraFloatButton.isSelected =
            XBFloatViewManager.getInstance().isFloatViewShown(FloatViewEnum.CAMERA_FLOAT_VIEW)
    }

    // 切换布局方法
    fun switchLayout(isRecording: Boolean) {
        // Exactly one of the two layouts is visible: the alternate one while recording and the
        // normal start layout otherwise.
        if (isRecording) {
            normalLayout.visibility = View.GONE
            alternateLayout.visibility = View.VISIBLE
        } else {
            normalLayout.visibility = View.VISIBLE
            alternateLayout.visibility = View.GONE
        }
    }

}
