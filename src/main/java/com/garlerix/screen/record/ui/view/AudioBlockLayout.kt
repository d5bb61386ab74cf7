/*
 * Shows an audio clip row with its number, duration and file size, and can draw a playhead that
 * the user drags to seek. The playhead's x is curTime scaled over the clip duration across the
 * width between two horizontalPadding margins, and finger moves are scaled back the same way.
 * setAudioInfo has to run before drawing with enablePlayBar on or before dragging, because both
 * use the clip duration. Playback positions arrive through setCurTime and drags are reported
 * through IChangeListener; touches are ignored when no listener is set.
 */
package com.garlerix.screen.record.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.recorder.model.VideoInfo

/**
 * 音频块UI，选中状态自定义的
 *
 */
class AudioBlockLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context!!, attrs) {

    // 播放进程线画笔
    private val playheadPaint = Paint().apply {
        color = UIUtils.getColorRes(R.color.c_FFFFFF)
        strokeWidth = UIUtils.dipToPx(getContext(), 2f)
        isAntiAlias = true
    }
    private val textPaint = Paint().apply {
        color = UIUtils.getColorRes(R.color.cur_time_text)
        textSize = UIUtils.getDefaultTextSizePx(getContext()).toFloat()
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    // 进度点显示的时间的左右空白
    private val curTimeMargin = UIUtils.dipToPx(getContext(), 30f)

    // 当前播放时长
    private var curTime: Long = 0

    // 是否显示播放进度
    var enablePlayBar = false

    /**
     * The playhead dot is centred at height minus this radius, so it rests on the bottom edge of
     * the view.
     */
    private val circleRadius = UIUtils.dipToPx(getContext(), 5f)

    // 监听滚动变化
    private var changeListener: IChangeListener? = null

    // 按下坐标
    private var touchX: Float = 0.toFloat()
    private val verticalMargin: Float

    // 按下是否在圆点范围内
    private var dragging: Boolean = false
    /** 滑动的最小距离 */
    private val touchSlop: Float = UIUtils.dipToPx(getContext(), 12f)

    private val layoutHeight: Float
    /**
     * This is the left and right inset of the playhead track. At curTime 0 the playhead sits at
     * this x, and at the full duration it sits at width minus this value.
     */
    private val horizontalPadding: Int = UIUtils.dipToPx(XBApplication.instance, 10f).toInt()
    private val contentView: RelativeLayout

    // 播放进度线X坐标
    private var playheadX: Float = 0.toFloat()

    /**
     * updateInfo writes this into numberView, which stays visible in this layout.
     */
    private var number = 1

    private val numberView: TextView?
    private val timeView: TextView?
    private val sizeView: TextView?

    private var audioInfo:VideoInfo? = null

    init {
        // A layout skips onDraw by default, and the playhead would never be drawn without this
        // call.
        this.setWillNotDraw(false)
        val typedArray: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.AudioBlockLayout)
        verticalMargin = typedArray.getDimension(R.styleable.AudioBlockLayout_verticalMargin, UIUtils.dipToPx(getContext(), 20f))
        layoutHeight = typedArray.getDimension(R.styleable.AudioBlockLayout_layoutHeight, UIUtils.dipToPx(getContext(), 70f))
        LayoutInflater.from(getContext()).inflate(R.layout.view_audio_edit, this, true)
        contentView = this.findViewById(R.id.rl_edit_bar)
        val layoutParam =
            contentView.layoutParams as RelativeLayout.LayoutParams
        // The content bar gets verticalMargin above and below it and a height of layoutHeight.
        layoutParam.topMargin = this.verticalMargin.toInt()
        layoutParam.bottomMargin = layoutParam.topMargin
        layoutParam.height = layoutHeight.toInt()
        contentView.layoutParams = layoutParam
        numberView = this.findViewById(R.id.tv_number)
        timeView = findViewById(R.id.tv_time)
        sizeView = findViewById(R.id.tv_size)
    }

    /**
     * 设置开始结束的序号
     */
    fun setNumber(number: Int) {
        this.number = number
        updateInfo()
    }

    /**
     * 更新UI
     */
    fun updateInfo() {
        timeView?.let {
            // The duration falls back to 0 when no clip is set yet, so setNumber can run before
            // setAudioInfo.
            it.text = DateUtils.formatDuration(audioInfo?.duration ?: 0L)
        }
        numberView?.let {
            it.text = number.toString()
        }
        sizeView?.let {
            it.text = IOUtils.getFileSizeText(audioInfo?.path, true)
        }
    }

    /**
     * 绘制进度条
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!enablePlayBar) {
            return
        }
        val cv = canvas ?: return
        cv.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // 绘制播放进度
        playheadX = curTime * 1F / audioInfo!!.duration * getRealWidth() + horizontalPadding
        // x is curTime / duration * realWidth + horizontalPadding; for example, 30000 of 60000
        // over 300px with 10px padding gives 160. The line starts 16dp down, which leaves the top
        // for the time text.
        cv.drawLine(
            playheadX, UIUtils.dipToPx(context, 16f), playheadX, height.toFloat(), playheadPaint
        )
        // 播放点坐标
        val playY = height - circleRadius
        // 播放进度圆点
        cv.drawCircle(playheadX, playY, circleRadius, playheadPaint)

        // The label is centred on the playhead but clamped to the range curTimeMargin to width -
        // curTimeMargin, so it is not cut off at either edge.
        val minTextX = if (playheadX < curTimeMargin) {
            curTimeMargin
        } else {
            playheadX
        }
        val drawTextX = if (minTextX > width - curTimeMargin) {
            width - curTimeMargin
        } else {
            minTextX
        }
        // 绘制当前播放点时长
        cv.drawText(
            DateUtils.formatDuration(curTime),
            drawTextX, // 左右空一边
            UIUtils.getDefaultTextSizePx(context).toFloat(),
            textPaint
        )
        cv.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d(AudioBlockLayout::class.java.simpleName,"onTouchEvent() event.action: "+event.action)
        // 没有监听时不能拖动
        if (changeListener == null) {
            Logger.d(AudioBlockLayout::class.java.simpleName,"onTouchEvent() 不能拖动，return")
            dragging = false
            return false
        }
        // This fires for every event once a listener is set, not only at the start of a gesture.
        changeListener?.onEventStart()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                // A down within touchSlop of the last drawn playheadX starts a drag. Any other
                // down returns false, so the rest of that gesture goes elsewhere.
                dragging = Math.abs(event.x.toInt() - playheadX) < touchSlop
                if (dragging) {
                    // 如果在塞道圆点里面就开始拖动
                    Logger.d(AudioBlockLayout::class.java.simpleName,"onTouchEvent() 按下，为拖动")
                    changeListener?.onDragStart(curTime)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is measured from the previous event; 30px over 300px of a 60000ms clip
                // moves curTime by 6000ms.
                val delta = event.x - touchX
                val duration = audioInfo!!.duration
                touchX = event.x
                if (dragging) {
                    curTime += (delta * 1F / getRealWidth() * duration).toLong()
                    Logger.d(AudioBlockLayout::class.java.simpleName,"onTouchEvent() 移动，curTime = $curTime")
                    // curTime is clamped to the range 0 to duration.
                    if (curTime < 0) {
                        curTime = 0
                    }
                    if (curTime > duration) {
                        curTime = duration
                    }
                    invalidate()
                    changeListener?.onDragging(curTime)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (dragging) {
                   // 拖动的时候
                    Logger.d(AudioBlockLayout::class.java.simpleName,"onTouchEvent() 抬起，curTime = $curTime")
                    // dragging is cleared before onDragEnd, so setCurTime calls made from the
                    // listener are accepted again.
                    dragging = false
                    invalidate()
                    changeListener?.onDragEnd(curTime)
                }
            }
            else -> {
                // Any other action ends the drag the same way ACTION_UP does.
                if (dragging) {
                    // 拖动的时候
                    Logger.d(AudioBlockLayout::class.java.simpleName,"onTouchEvent() 其他事件，都认为是抬起了，curTime = $curTime")
                    dragging = false
                    invalidate()
                    changeListener?.onDragEnd(curTime)
                }
            }
        }
        return dragging
    }

    /**
     * 设置当前时长，播放进程
     */
    fun setCurTime(time: Long) {
        // Playback updates are ignored while the finger holds the playhead, so they do not
        // overwrite the dragged position.
        if (dragging) {
            Logger.d(AudioBlockLayout::class.java.simpleName, "拖动中，return")
            return
        }
        curTime = time
        if (enablePlayBar) {
            // invalidate must run on the UI thread; postInvalidate lets a playback thread request
            // the redraw.
            if (UIUtils.isMainThread()) {
                invalidate()
            } else {
                postInvalidate()
            }
        }
    }

    private fun getRealWidth(): Int {
        // This is the playhead track width; a 320px view with 10px padding gives 300px.
        return width - horizontalPadding * 2
    }

    /**
     * 获取当前播放时长
     */
    fun getCurTime(): Long {
        return curTime
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun setAudioInfo(audioInfo: VideoInfo) {
        // Only the labels are refreshed here; curTime keeps its previous value.
        this.audioInfo = audioInfo
        updateInfo()
    }

    /**
     * 设置是否拖动事件监听
     */
    fun setChangeListener(l: IChangeListener) {
        this.changeListener = l
    }

    interface IChangeListener {

        /**
         * 拖动开始
         */
        fun onDragStart(time: Long)

        /**
         * 拖动中
         */
        fun onDragging(time: Long)

        /**
         * 拖动结束
         */
        fun onDragEnd(time: Long)

        /**
         * 事件开始
         */
        fun onEventStart()
    }

    /**
     * 设置选中状态
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The selected state is passed on to the inflated content bar.
        contentView.isSelected = selected
    }
}
