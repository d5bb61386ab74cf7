/*
 * Drives one screen-recording session as a single shared instance. A service forwards command
 * intents into handleCommand2, which moves a numeric status between stopped (101), recording
 * (100), paused (102) and resumed (103), and also handles projection setup (99) and screenshots
 * (201). Starting builds a virtual display from the MediaProjection, derives video and audio
 * encoder configs from settings, and hands them to the codec manager. The IRecorderCallback
 * methods then receive start, error and finish notifications. A one-second timer adds to the
 * duration, and each change goes out through notifyStatus. Each outcome is also reported as an
 * analytics event and kept in a repair list.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.CodecSDK;
import com.garlerix.screen.codec.api.AutoStopInfo;
import com.garlerix.screen.codec.api.IRecorderCallback;
import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.CodecConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;
import com.garlerix.screen.codec.manager.CodecManager;
import com.garlerix.screen.codec.utils.CodecLogger;
import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.event.OnStartRecordEvent;
import com.garlerix.screen.record.event.ScreenshotEvent;
import com.garlerix.screen.record.feature.praise.PraiseDialogManager;
import com.garlerix.screen.record.feature.repair.RepairManager;
import com.garlerix.screen.record.feature.repair.VideoMinBean;
import com.garlerix.screen.record.media.MediaStoreRepository;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderStatusManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataUtils;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.ui.dialog.AudioErrorActivityDialog2;
import com.garlerix.screen.record.utils.AppLogUtils;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
* 录屏编码辅助类：管理 MediaProjection、VirtualDisplay、录制状态与截屏
*
* */
public class XBCodecHelper extends VirtualDisplay.Callback implements IRecorderCallback {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    //是否已经初始化完成
    public volatile boolean initialized;
    /**
     * Owning service, used for system services, the video folder, saving screenshots and starting
     * the audio-error activity; it must be set before initProjection or tryStart2 runs, since both
     * call methods on it.
     */
    public Service service;
    /**
     * The grant is kept together with resultCode so that createVirtualDisplay2 can ask for a fresh
     * MediaProjection if creating the first display throws.
     */
    public Intent resultData;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public int resultCode;
    /**
     * Physical screen size and density from the setup intent; takeScreenshot and the config
     * builders swap width and height when recording landscape.
     */
    public int screenWidth;
    public int screenHeight;
    public int screenDensity;


    // ============ 截屏相关成员 ============
    public ImageReader imageReader;
    /**
     * A second display used only while one screenshot is taken; takeScreenshot creates and
     * releases it, apart from the recording display.
     */
    public VirtualDisplay screenshotDisplay;

    /**
     * Rebuilt on every tryStart2 and read by each analytics event; audioConfig stays null when the
     * recording has no sound.
     */
    public VideoEncodeConfig videoConfig;
    public AudioEncodeConfig audioConfig;
    public File outputFile;

    /*==================通知相关返回的数据 开始=======================*/
    // 如果出错，这里会保存错误信息
    public JSONObject errorInfo;
    /**
     * In this class status holds only 100, 101, 102 or 103; 104 appears only as the state stored
     * in errorInfo by onError.
     */
    public volatile int status;     //当前的状态码
    public volatile ScrRecorderStatus recorderStatus;         //需要传递给前台的状态
    /**
     * Timer and task are created together by startTimer and dropped together by cancelTimer,
     * because a cancelled Timer cannot be scheduled again.
     */
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Seconds counted by the timer task; reset to 0 in onStarted, setError and onException, but
     * not on pause, so a resumed recording keeps counting from its earlier total.
     */
    public volatile long duration;//录制的时长秒
    public String outputPath;//文件存储的路径
    /*==================通知相关返回的数据 结束=======================*/

    public VideoMinBean videoMinBean;      //当前视频信息，录制开始时加入修复列表，录制结束时移除
    /**
     * Set by onStarted and cleared by onStatusChanged, so the audio-error dialog opens at most
     * once per started recording.
     */
    public boolean started;

    public Handler mainHandler;
    /**
     * Only logs; it is registered on each MediaProjection this class obtains.
     */
    public MediaProjection.Callback projectionCallback;

    /**
     * Holder idiom: the instance is built when Singleton is first touched, and class
     * initialization by the JVM makes that thread-safe without locking.
     */
    public static XBCodecHelper getInstance() {
        return Singleton.instance;
    }

    public static final class Singleton {
        public static final XBCodecHelper instance;

        static {
            // Initial state is stopped (101) with NORMAL status; the Handler is bound to the main
            // looper, so it can be built on whatever thread first calls getInstance.
            XBCodecHelper helper = new XBCodecHelper();
            helper.resultData = null;
            helper.mediaProjection = null;
            helper.virtualDisplay = null;
            helper.status = 101;
            helper.recorderStatus = ScrRecorderStatus.NORMAL;
            helper.duration = 0;
            helper.mainHandler = new Handler(Looper.getMainLooper());
            helper.projectionCallback = new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    Logger.d("XBRecorderHelper", "onStop() 内部停止完成；");
                }
            };
            instance = helper;
        }
    }

    /*==================MediaProjection相关操作====================*/

    /**
     * 初始化MediaProjection
     */
    public final void initProjection(Intent intent) {
        // Missing extras fall back to -1 for the result code and 0 for sizes; any throw here is
        // caught in handleCommand2 case 99 and reported with error code 142.
        resultCode = intent.getIntExtra("resultCode", -1);
        resultData = intent.getParcelableExtra("resultData");
        screenWidth = intent.getIntExtra("mScreenWidth", 0);
        screenHeight = intent.getIntExtra("mScreenHeight", 0);
        screenDensity = intent.getIntExtra("mScreenDensity", 0);
        MediaProjectionManager mgr = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = mgr.getMediaProjection(resultCode, resultData);
        mediaProjection.registerCallback(projectionCallback, null);
    }




    /**
     * 截屏功能
     * 使用 ImageReader 获取屏幕截图
     */
    public final void takeScreenshot() {
        // Without a projection the method returns before posting any ScreenshotEvent.
        if (mediaProjection == null) {
            return;
        }
        boolean isPortrait = ScrSettingDataUtils.isPortrait();
        int imageWidth;
        int imageHeight;
        // The reader matches the chosen orientation; for example, a 1080x2400 screen gives a
        // 2400x1080 reader when landscape is selected.
        if (!isPortrait) {
            imageWidth = screenHeight;
            imageHeight = screenWidth;
        } else {
            imageWidth = screenWidth;
            imageHeight = screenHeight;
        }

        // Up to 60 images may queue; acquireLatestImage below takes the newest and drops the older
        // ones.
        ImageReader imageReader = ImageReader.newInstance(imageWidth, imageHeight,
                PixelFormat.RGBA_8888, 60);
        this.imageReader = imageReader;
        VirtualDisplay screenshotDisplay = mediaProjection.createVirtualDisplay(
                "screen_shot", imageWidth, imageHeight, screenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                imageReader.getSurface(), null, null);
        this.screenshotDisplay = screenshotDisplay;
        try {
            // The pause gives the new display time to render a frame into the reader; if none has
            // arrived, image is null and a failed event is posted.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            CodecLogger.logDebug("XBRecorderHelper", e.getLocalizedMessage());
        }

        // Android 14 及以上，标记媒体权限状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and above the recorder manager's granted-media-permission flag is cleared
            // each time the projection is used for a display, as tryStart2 also does.
            ScrRecorderManager.getInstance().setGrantedMediaPermission(false);
        }

        // 保存截图
        boolean success = false;
        Image image = imageReader.acquireLatestImage();
        String fileName = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + ".jpg";
        Bitmap bitmap = null;
        if (image != null) {
            try {
                int width = image.getWidth();
                int height = image.getHeight();
                Logger.d("ImageSaveHelper", width + "    " + height);
                Image.Plane[] planes = image.getPlanes();
                ByteBuffer buffer = planes[0].getBuffer();
                // Pixel stride is bytes per pixel, 4 for RGBA_8888, and row stride may include
                // padding bytes at the end of each row.
                int pixelStride = planes[0].getPixelStride();
                // 行尾填充的像素需要算进位图宽度
                int rowPadding = planes[0].getRowStride() - pixelStride * width;
                // Padding is counted in bytes, so it is divided by pixelStride to get extra
                // pixels; for example, width 1080 with row stride 4352 gives 32 bytes, so the
                // bitmap is 1088 wide so that rows line up with the buffer.
                bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height,
                        Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                if (rowPadding != 0) {
                    // Crops the padded columns away, leaving exactly width by height.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                }
            } catch (Throwable e) {
                Logger.e("ImageSaveHelper", e.getLocalizedMessage(), e);
                // Any failure while converting leaves bitmap null, so the event below reports
                // failure.
                bitmap = null;
            } finally {
                try {
                    // Closing in finally returns the buffer to the reader even when conversion
                    // fails.
                    image.close();
                } catch (Throwable e) {
                    Logger.e("ImageSaveHelper", e.getLocalizedMessage(), e);
                }
            }
        } else {
            Logger.d("ImageSaveHelper", "image 为空");
        }
        // success stays false unless both service and bitmap are present and the MediaStore save
        // reports success.
        if (service != null && bitmap != null) {
            //这里保存到MediaStore
            String mimeType = "image/jpeg";
            success = MediaStoreRepository.saveBitmap(service, bitmap, fileName, mimeType,
                    MediaStoreRepository.DEFAULT_RELATIVE_PATH);
        }


        // 推送截图结果事件
        EventBus.getDefault().post(new ScreenshotEvent(success, bitmap));
        //打点
        VideoEncodeConfig videoConfig = this.videoConfig;
        AudioEncodeConfig audioConfig = this.audioConfig;
        HashMap<String, Object> map = XBEventUtils.createCommonParams();
        XBEventUtils.fillEncodeParams(map, videoConfig, audioConfig);
        // Encoder parameters come from the last tryStart2 and may be null when no recording has
        // started.
        AppLogUtils.logEvent("screen_shot_success", map);
        XBEventUtils.reportEvent("screen_shot_success", map);

        // 清理资源
        try {
            // Both reader and display are released after each shot, so every screenshot builds its
            // own pair.
            imageReader.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            screenshotDisplay.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // 更新状态 仅在录制中才恢复状态，其它状态不改变
        // 正在暂停时，不要恢复
        if (recorderStatus == ScrRecorderStatus.RECORDING) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    status = 100;
                    recorderStatus = ScrRecorderStatus.RECORDING;
                    notifyStatus();
                }
            });
        }
    }

    /*==================MediaProjection相关操作结束====================*/

    /**
     * 处理录屏服务下发的命令
     */
    public final synchronized void handleCommand2(int startId, int flags, Intent intent) {
        // The whole method holds the helper's lock, so commands are handled one at a time and
        // ignored until initialized is set.
        CodecLogger.logDebug("XBRecorderHelper", "handleCommand() called; mIsInit = " + initialized);
        // 还没初始化完成，不处理
        if (!initialized) {
            return;
        }
        // A missing extra gives -1, which hits the default branch and does nothing.
        int newStatus = intent.getIntExtra("recorder_status", -1);
        CodecLogger.logDebug("XBRecorderHelper", "pwttest-handleCommand() called;状态码 newStatus = " + newStatus);
        // Because status only holds 100 to 103, commands 99 and 201 are never treated as
        // duplicates; a repeated start, pause or resume is.
        if (newStatus != status) {
            switch (newStatus) {
                case 100:
                    // 开始
                    if (status == 101) {
                        tryStart2();
                    }
                    break;
                case 101:
                    // 引擎停止
                    if (status != 101) {
                        // Status is left unchanged here; it only returns to 101 when onException
                        // or setError runs.
                        CodecSDK.stopRecording();
                    }
                    break;
                case 102:
                    // 暂停
                    if (status == 100 || status == 103) {
                        // 执行暂停逻辑
                        synchronized (this) {
                            if (status == 100 || status == 103) {
                                CodecLogger.logDebug("XBRecorderHelper", "pause() called; 调用暂停");
                                CodecSDK.pauseRecording();
                            } else {
                                return;
                            }
                        }
                        // Pausing cancels the timer, so duration stops growing while paused.
                        status = newStatus;
                        recorderStatus = ScrRecorderStatus.PAUSE;
                        notifyStatus();
                        // 释放定时器
                        cancelTimer();
                    }
                    break;
                case 103:
                    // 继续
                    if (status == 102) {
                        synchronized (this) {
                            if (status == 102) {
                                // 执行继续逻辑
                                CodecLogger.logDebug("XBRecorderHelper", "resume() called; 调用继续");
                                CodecSDK.resumeRecording();
                            } else {
                                return;
                            }
                        }
                        status = newStatus;
                        recorderStatus = ScrRecorderStatus.RECORDING;
                        // 继续后通知
                        notifyStatus();
                        // 重启定时器
                        startTimer();
                    }
                    break;
                case 201:
                    // 截屏
                    CodecLogger.logDebug("XBRecorderHelper", "tryScreenShot() called;");
                    // On the main thread the screenshot is handed to ThreadPlus because
                    // takeScreenshot sleeps 200 ms and encodes a bitmap; on other threads it runs
                    // inline while still holding the helper's lock.
                    Looper looper = Looper.myLooper();
                    if (looper == Looper.getMainLooper()){//主线程
                        ThreadPlus.execute(new Runnable() {
                            @Override
                            public void run() {
                                takeScreenshot();
                            }
                        });
                    }else{
                        takeScreenshot();
                    }

                    break;
                case 99:
                    // 初始化
                    try {
                        // A failure records state 99 with code 142, and setError also moves status
                        // to stopped with ERROR.
                        initProjection(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();

                        // 上报失败请求码
                        setError(newStatus, 142, e.getLocalizedMessage());
                    }
                    break;
                default:
                    break;
            }
        } else {
            CodecLogger.logDebug("XBRecorderHelper", "handleCommand() 重复命令，不处理; newStatus = " + newStatus);
        }
    }


    @Override
    public final void onStopped() {//VirtualDisplay.Callback的回调
        // Fires when the recording virtual display is stopped; the auto-recording flag is cleared
        // and the codec is told to stop, so the finish or error callbacks follow from there.
        super.onStopped();
        Logger.d("XBRecorderHelper", "onStopped() called; 为VirtualDisplay.Callback回调停止录制了；直接调用；CodecSDK.stop()");
        AutoStopManager.getInstance().setAutoRecording2(false);
        CodecSDK.stopRecording();
    }
    //===============================录制完成接口 开始===============================
    @Override
    public final void onStarted() {
        // Status becomes recording only on this callback, so the timer starts when encoding
        // actually begins, not when the start command arrives.
        status = 100;
        recorderStatus = ScrRecorderStatus.RECORDING;
        if (outputFile != null) {
            outputPath = outputFile.getAbsolutePath();
        }
        notifyStatus();
        // 启动计时器
        duration = 0;
        startTimer();
        //发送开始录屏的消息
        EventBus.getDefault().post(new OnStartRecordEvent());
        //打点
        VideoEncodeConfig videoConfig = this.videoConfig;
        AudioEncodeConfig audioConfig = this.audioConfig;
        HashMap<String, Object> map = XBEventUtils.createCommonParams();
        XBEventUtils.fillEncodeParams(map, videoConfig, audioConfig);
        AppLogUtils.logEvent("recorder_real_start", map);
        XBEventUtils.reportEvent("recorder_real_start", map);

        //检测到编码初始化成功，将最近的一次Video保存到本地记录
        RepairManager manager = RepairManager.INSTANCE;
        VideoMinBean minBean = this.videoMinBean;
        synchronized (manager) {
            if (minBean != null
                    && !manager.getErrorVideoList().contains(minBean)) {
                manager.getErrorVideoList().add(minBean);
                manager.saveErrorList();
            }
        }
        // Arms the one-time audio-error dialog in onStatusChanged.
        started = true;

    }

    @Override
    public final void onStatusChanged(int type) {
        Logger.d("XBRecorderHelper", "onMute() called; type: " + type);
        // Type 100 opens the audio-error activity from the service; clearing started first keeps
        // repeated notifications from opening it again.
        if (type == 100){
            if (!started) {
                return;
            }
            started = false;
            Intent intent = AudioErrorActivityDialog2.getStartIntent(service);
            service.startActivity(intent);
        }
    }
    @Override
    public final void onError(int code, String message, Throwable error) {
        CodecLogger.logErrorWithThrowable("XBRecorderHelper", message, error);
        // An empty message falls back to the throwable's message; the error is stored with state
        // 104, while status itself becomes 101.
        outputPath = null;
        // 出错也算停止
        setError(104, code, TextUtils.isEmpty(message) && error != null ?
                error.getLocalizedMessage() : message);
    }

    @Override
    public final void onProgress(long progress) {
        // 不处理
    }

    @Override
    public final void onException(String path, Throwable error) {
        // Treated as the finish of a recording: status goes to stopped with FINISH before
        // analytics and cleanup run.
        status = 101;
        recorderStatus = ScrRecorderStatus.FINISH;
        outputPath = null;
        /*==================打点 开始=======================*/
        // 记录时长
        long tempVideoDuration = duration;
        duration = 0;
        // 停止定时器
        cancelTimer();
        notifyStatus();

        // On API 35 and above the projection is stopped here so its resources are released; errors
        // are only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && mediaProjection != null) {
            try {
                Logger.d("XBRecorderHelper", "onStop() 内部停止完成；调用mMediaProjection.stop()方法，解决android15问题");
                mediaProjection.stop(); // 关键！确保资源彻底释放
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        //打点
        VideoEncodeConfig videoConfig = this.videoConfig;
        AudioEncodeConfig audioConfig = this.audioConfig;
        HashMap<String, Object> map = XBEventUtils.createCommonParams();
        XBEventUtils.fillEncodeParams(map, videoConfig, audioConfig);
        map.put("video_duration", tempVideoDuration);
        // Size stays 0 when path is empty or the file does not exist.
        long fileSize = 0;
        try {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    fileSize = file.length();
                }
            }
            map.put("video_size", fileSize);//添加视频文件大小
        } catch (Throwable e) {
            e.printStackTrace();
        }
        /*==================打点 结束====================*/
        AppLogUtils.logEvent("recorder_finish", map);
        XBEventUtils.reportEvent("recorder_finish", map);
        PraiseDialogManager mgr = PraiseDialogManager.getInstance();
        // The finish count is increased in memory and persisted under xb_cur_finish_count.
        int tempCount = mgr.currentFinishCount;
        tempCount++;
        mgr.currentFinishCount = tempCount;
        SharePrefHelper.getInstance2().putInt(tempCount, "xb_cur_finish_count");

        // 添加视频到媒体库
        MediaScannerConnection.scanFile(ScrRecorderConfigManager.getInstance().context,
                new String[]{path}, null, null);

        // The recording finished, so its entry is taken off the repair list, under the same lock
        // used in onStarted.
        RepairManager manager = RepairManager.INSTANCE;
        VideoMinBean minBean = this.videoMinBean;
        synchronized (manager) {
            if (minBean != null
                    && manager.getErrorVideoList().contains(minBean)) {
                manager.getErrorVideoList().remove(minBean);
                manager.saveErrorList();
            }
        }
    }
    //===============================录制完成接口 结束===============================

    public final synchronized void setError(int state, int errCode, String errMsg) {
        // errorInfo is filled before notifyStatus, so the UI receives the state, code and message
        // with the ERROR status. Codes used here: 141 no video codec, 142 projection setup failed,
        // 143 no virtual display.
        saveErrorInfo(state, errCode, errMsg);
        status = 101;
        duration = 0;
        recorderStatus = ScrRecorderStatus.ERROR;
        outputPath = null;

        // 停止录屏时，停止计时器
        cancelTimer();

        notifyStatus();

        // 错误打点
        VideoEncodeConfig videoConfig = this.videoConfig;
        AudioEncodeConfig audioConfig = this.audioConfig;
        HashMap<String, Object> map = XBEventUtils.createCommonParams();
        XBEventUtils.fillEncodeParams(map, videoConfig, audioConfig);
        // 额外加入状态码和错误原因，方便查错误日志
        map.put("recorder_err_code", String.valueOf(errCode));
        map.put("recorder_err_msg", errMsg);
        AppLogUtils.logEvent("recorder_error", map);
        XBEventUtils.reportEvent("recorder_error", map);
    }

    /**
     * 存储错误信息，用于状态同步时通知 UI
     */
    public final void saveErrorInfo(int state, int errCode, String errMsg) {
        // A fresh object replaces the old one; if a put throws, the error is only logged and
        // errorInfo holds the fields written so far.
        try {
            this.errorInfo = new JSONObject();
            errorInfo.put("key_err_state", state);
            errorInfo.put("key_err_code", errCode);
            errorInfo.put("key_err_msg", errMsg);
        } catch (Throwable e) {
            CodecLogger.logDebug("XBRecorderHelper", "转化异常：" + e.getLocalizedMessage());
        }
    }

    // ============ 停止流程工具方法 ============

    public final synchronized void cancelTimer() {
        // Both objects are nulled after cancel, because a cancelled Timer or TimerTask cannot be
        // scheduled again; startTimer relies on this.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * A TimerTask can be scheduled only once, so this must follow cancelTimer or a fresh state;
     * the first tick comes after 1 second and then every second.
     */
    public final synchronized void startTimer() {
        if (timer == null) {
            timer = new Timer("XBRecorderHelper");
        }

        if (timerTask == null) {
            //初始化定时器
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 非停止状态时，每秒累加时长并通知
                    if (101 != status) {
                        duration += 1;
                        notifyStatus();
                    }

                }
            };
        }
        timer.schedule(timerTask, 1000, 1000);
    }

    public final synchronized void notifyStatus() {
        // Sends status, duration, file and last error to the status manager; synchronized with the
        // other state-changing methods.
        ScrRecorderStatusManager.getInstance().dispatchRecordingStatus(recorderStatus, duration, outputFile, errorInfo);
    }

    /**
     * 尝试开始录屏
     */
    public final synchronized void tryStart2() {
        // Start is only allowed from stopped; any other state leaves things as they are.
        if (status != 101) {
            CodecLogger.logDebug("XBRecorderHelper", "tryStart() called; 当前不为stop，返回");
            return;
        }
        // This helper is passed as the display callback, so onStopped runs when the display stops.
        boolean success = createVirtualDisplay2(this);
        // Android 14 及以上，把媒体权限标记为 false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ScrRecorderManager.getInstance().setGrantedMediaPermission(false);
        }
        // Without a display the attempt ends as an error (state 100, code 143) and status returns
        // to stopped.
        if (!success) {//不成功时状态设置为stop状态
            setError(100, 143, "virtual display is null");
            return;
        }

        File dir = ScrUtils.getVideoDir(service);
        dir.mkdirs();
        String fileName = DateUtils.getFileTimeName();
        // Output is <video dir>/<time name>.mp4, passed through formatPath.
        String path = new File(dir, fileName + ".mp4").getAbsolutePath();
        path = IOUtils.formatPath(path, "");
        outputFile = new File(path);
        // 视频编码
        videoConfig = createVideoConfig();
        if (videoConfig == null) {
            Logger.d("XBRecorderHelper", "codec 没有取到，内核错误");
            setError(100, 141, "codec is null");
            return;
        }
        // 音频编码
        audioConfig = createAudioConfig2();
        // Megabytes to bytes; for example, a limit of 500 gives 524,288,000 bytes.
        long maxFileSize = AutoStopManager.getInstance().sizeLimitMb * 1024L * 1024L;
        AutoStopInfo autoStopInfo = new AutoStopInfo(maxFileSize, dir, fileName);

        CodecConfig config = new CodecConfig();
        config.audioConfig = audioConfig;
        config.videoConfig = videoConfig;
        config.label = outputFile.getAbsolutePath();
        config.virtualDisplay = virtualDisplay;
        config.cropBorderParams = ScrRecorderManager.getInstance().cropBorderParams;
        // Built from the config before start so onStarted can put it on the repair list.
        videoMinBean = VideoMinBean.fromCodecConfig(config);
        CodecManager.getInstance().start2(config);
        String tips = "tryStart() params: ";
        if (videoConfig != null) {
            tips += videoConfig.toString();
        }
        if (audioConfig != null) {
            tips = tips + audioConfig.toString();
        }
        Logger.d("XBRecorderHelper", tips);
    }

    public final VideoEncodeConfig createVideoConfig() {
        // Without a video codec name no config is built, and tryStart2 reports error 141.
        String codec = ScrRecorderManager.getInstance().videoCodecName;
        if (codec == null) {
            return null;
        }
        // 录制尺寸
        int[] widths = new int[2];
        // Index 0 holds the chosen definition width and index 1 the other side scaled to the
        // screen's aspect ratio.
        widths[0] = ScrSettingDataUtils.getDefinitionWidth();// 为数字，例如1920
        widths[1] = ScrSettingDataUtils.getTargetPixel(widths[0], screenWidth, screenHeight);// 按照屏幕比例等比例缩放
        // 屏幕尺寸
        int[] heights = new int[2];
        heights[0] = screenWidth;
        heights[1] = screenHeight;
        // 横还是竖
        boolean isPortrait = ScrSettingDataUtils.isPortrait();

        //竖屏宽高
        int portraitWidth = widths[isPortrait ? 1 : 0];
        int portraitHeight = heights[isPortrait ? 1 : 0];
        //横屏宽高,与前面的相反
        int landscapeWidth = widths[isPortrait ? 0 : 1];
        int landscapeHeight = heights[isPortrait ? 0 : 1];

        // The definition value is expected to have three #-separated fields: the second is frames
        // per second and the third is bitrate in Mbps; any other shape or a parse failure gives 30
        // fps.
        String[] parts = ScrSettingDataUtils.getSelectedDefinition().value.split("#");
        int fps;
        if (parts != null && parts.length == 3) {
            try {
                fps = Integer.parseInt(parts[1]);
            } catch (Throwable e) {
                Logger.e("ScrSettingDataUtils", e.getLocalizedMessage(), e);
                fps = 30;
            }
        } else {
            fps = 30;
        }


        parts = ScrSettingDataUtils.getSelectedDefinition().value.split("#");
        int bitrateMbps;
        if (parts != null && parts.length == 3) {
            try {
                bitrateMbps = Integer.parseInt(parts[2]);
            } catch (Throwable e) {
                Logger.e("ScrSettingDataUtils", e.getLocalizedMessage(), e);
                bitrateMbps = 4;
            }
        } else {
            bitrateMbps = 4;
        }
        // With third field 8, the bitrate is 8 * 1024 * 1024 = 8,388,608 bits per second; the
        // fallback 4 gives 4,194,304.
        int bitRate = bitrateMbps * 1024 * 1024;
        int frameInterval = 1;
        String mimeType = "video/avc";
        MediaCodecInfo.CodecProfileLevel codecProfileLevel = new MediaCodecInfo.CodecProfileLevel();
        codecProfileLevel.profile = MediaCodecInfo.CodecProfileLevel.AACObjectMain;
        codecProfileLevel.level = 1;

        VideoEncodeConfig config = new VideoEncodeConfig();

        config.screenWidth = landscapeHeight;
        config.screenHeight = portraitHeight;
        config.recordWidth = landscapeWidth;
        config.recordHeight = portraitWidth;
        config.landscape = !isPortrait;
        config.bitrate = bitRate;
        config.frameRate = fps;
        config.iFrameInterval = frameInterval;
        config.codecName = codec;
        config.mimeType = mimeType;
        config.codecProfileLevel = codecProfileLevel;
        return config;
    }

    public final AudioEncodeConfig createAudioConfig2() {
        //不作初始化，则说明没有录音
        String codec = ScrRecorderManager.getInstance().audioCodecName;
        // No audio codec name means no audio track.
        if (codec == null) {
            return null;
        }
        // Audio type 100 is the mute setting, so no audio config is built.
        if (ScrSettingDataUtils.getSelectedAudioType().value == 100) {
            Logger.d("XBRecorderHelper", "createAudioConfig() 静音模式，返回null");
            return null;
        }
        // One-shot flag: it is cleared here, so only the next recording is silent.
        if (ScrSettingDataHelper.getInstance().internalAudioEnabled) {//临时禁止录制，只在一次录制时有效
            Logger.d("XBRecorderHelper", "createAudioConfig() 设置了临时静音录制");
            ScrSettingDataHelper.getInstance().internalAudioEnabled = false;
            return null;
        }
        // The value read here is the sample rate; it fills sampleRate below and feeds the bitRate
        // figure.
        int bitrate = ScrSettingDataHelper.getInstance().audioSampleRate;
        int audioVolumeDb = ScrSettingDataHelper.getInstance().audioVolumeDb;
        int internalAudioVolumeDb = ScrSettingDataHelper.getInstance().internalAudioVolumeDb;
        int channelCount;
        if (ScrSettingDataHelper.getInstance().audioStereo) {
            channelCount = 2;
        } else {
            channelCount = 1;
        }

        int audioSource = ScrSettingDataUtils.getSelectedAudioType().value;
        // Used as the audio bitRate; for example, 44100 * 16 * 2 channels = 1,411,200.
        int maxInputSize = bitrate * 16 * channelCount;
        int oneFrameSample = 1;
        MediaProjection mediaProjection = this.mediaProjection;

        AudioEncodeConfig audioConfig = new AudioEncodeConfig();
        audioConfig.codecName = codec;
        audioConfig.bitRate = maxInputSize;
        audioConfig.sampleRate = bitrate;
        audioConfig.channelCount = channelCount;
        audioConfig.mimeType = "audio/mp4a-latm";
        audioConfig.profile = oneFrameSample;
        audioConfig.sourceType = audioSource;
        audioConfig.volumeMicDB = audioVolumeDb;
        audioConfig.volumeInternalDB = internalAudioVolumeDb;
        // The current projection is handed to the audio config together with the source type and
        // both volume settings.
        audioConfig.mediaProjection = mediaProjection;
        return audioConfig;
    }

    /**
     * 创建VirtualDisplay
     * @param callback 回调的监听者
     * @return true 创建成功
     */
    public final boolean createVirtualDisplay2(VirtualDisplay.Callback callback) {
        // 录制的视频大小也跟随设备横竖屏
        boolean isPortrait = ScrSettingDataUtils.isPortrait();
        // Display size follows the orientation setting: portrait is definition width by scaled
        // side, landscape the reverse.
        int definitionWidth = ScrSettingDataUtils.getDefinitionWidth();// 为数字，例如1920
        int definitionHeight = ScrSettingDataUtils.getTargetPixel(definitionWidth, screenWidth, screenHeight);// 按照屏幕比例等比例缩放

        try {
            // The display is created without a surface; tryStart2 passes it to the codec manager
            // through the config.
            virtualDisplay = mediaProjection.createVirtualDisplay("mediaProjection", isPortrait ? definitionWidth : definitionHeight, isPortrait ? definitionHeight : definitionWidth, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, null, callback, null);
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable("XBRecorderHelper", "createVirtualDisplay() 第一次创建失败了，走补创建", e);
            try {
                // Retry path: a fresh projection is requested from the saved grant and the display
                // creation is tried once more.
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                this.mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, resultData);
                mediaProjection.registerCallback(projectionCallback, null);
            } catch (Throwable t) {
                Logger.e("XBRecorderHelper", "createVirtualDisplay() 补创建projection 失败了。", t);
            }

            // If the fresh request threw, the old projection is still here and is used for the
            // retry; if it returned null, registerCallback threw, the field is null, and the
            // method returns false.
            if (mediaProjection != null) {
                try {
                    virtualDisplay = mediaProjection.createVirtualDisplay("mediaProjection", isPortrait ? definitionWidth : definitionHeight, isPortrait ? definitionHeight : definitionWidth, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, null, callback, null);
                    Logger.e("XBRecorderHelper", "createVirtualDisplay() 补创建mVirtualDisplay成了，返回true", e);
                    return true;
                } catch (Throwable t) {
                    Logger.e("XBRecorderHelper", "createVirtualDisplay() 补创建projection不为空，但是createVirtualDisplay失败了。", t);
                }
            }
            Logger.w("XBRecorderHelper", "createVirtualDisplay() 补创建projection失败了，返回false");
            return false;
        }
        // Reached only when the first attempt succeeded.
        return true;
    }


}
