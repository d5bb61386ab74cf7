/*
 * Draws an audio clip bar with a draggable playhead and two cut handles that choose a start and
 * end time, and turns finger drags into millisecond values. Times and x positions convert both
 * ways through the width between the two playX margins. onDraw maps cutLeftTime, cutRightTime and
 * curTime to x and stores the handle positions. onTouchEvent hit-tests against those stored
 * positions and scales finger deltas back to milliseconds. setAudioInfo has to run first to set
 * totalTime and reset the cut range to the whole clip. Playhead drags are reported to
 * IChangeListener and cut changes to IEditChangeListener; when no IChangeListener is set, touches
 * are not handled at all.
 */
package com.garlerix.screen.record.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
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
import kotlin.math.abs

/**
 * 音频块编辑UI，带有裁剪线
 *
 */
class AudioBlockEditLayout(context: Context?, attrs: AttributeSet?) : RelativeLayout(context!!, attrs) {

    /**
     * The cut range is kept at least this many milliseconds long, both while dragging a handle and
     * in the two cut setters.
     */
    companion object {

        // 最小时间范围
        const val MIN_CUT_TIME_MS = 3000
    }

    // 播放进程线画笔
    private val playbarLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val playbarHandlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val playbarHandleRadius =
        UIUtils.dipToPx(XBApplication.instance, 5f)
    private val playbarHandleTopY =
        UIUtils.dipToPx(XBApplication.instance, 0f)
    /**
     * Both paths are reset and refilled on every onDraw instead of being allocated per frame.
     */
    private val leftPlayBarPath = Path()
    private val rightPlayBarPath = Path()

    // 线条绘制
    private val linePaint = Paint().apply {
        color = UIUtils.getColorRes(R.color.c_1ED674)
        // onDraw shifts the top and bottom cut lines by half of this width, so each stroke lies
        // just inside the band between verticalMargin and height - verticalMargin.
        strokeWidth = UIUtils.dipToPx(getContext(), 5f)
        isAntiAlias = true
    }

    // 两边点点绘制
    private val handlePaint = Paint().apply {
        color = UIUtils.getColorRes(R.color.c_1ED674)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 播放进度绘制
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

    // 总时长
    var totalTime: Long = 0f.toLong()
        /**
         * This is set only by setAudioInfo, from the clip duration. Every time-to-x conversion in
         * onDraw divides by it, and every drag delta is scaled by it.
         */
        private set

    // 当前播放时长
    private var curTime: Long = 0

    // 左裁剪时长
    private var cutLeftTime: Long = 0f.toLong()

    // 右裁剪时长
    private var cutRightTime: Long = 0f.toLong()

    // 是否显示播放进度
    var enablePlayBar = false

    /**
     * The playhead dot is centred at height minus this radius, so it rests on the bottom edge of
     * the view.
     */
    private val playHeadRadius = UIUtils.dipToPx(getContext(), 5f)

    // 监听滚动变化
    private var changeListener: IChangeListener? = null

    // 裁剪区域改变
    private var editChangeListener: IEditChangeListener? = null

    // 左右两边留白的宽度，也是裁剪块的宽度
    private val playX = UIUtils.dipToPx(XBApplication.instance, 10f).toInt()

    // 播放进度线X坐标
    private var playheadX: Float = 0.toFloat()

    // 按下坐标
    private var touchX: Float = 0.toFloat()
    /**
     * This is read from the verticalMargin attribute in init, with a default of 20dp. It is the
     * top and bottom inset of both the content bar and the drawn lines and handles.
     */
    private val verticalMargin: Float

    // 按下是否在圆点范围内
    private var dragging: Boolean = false
    // 是否正在拖动左裁剪块
    private var draggingLeft: Boolean = false
    // 是否正在拖动右裁剪块
    private var draggingRight: Boolean = false
    /** 滑动的最小距离 */
    private val touchSlop: Float = UIUtils.dipToPx(getContext(), 12f)

    /**
     * This is the height given to the inflated content bar in init, taken from the layoutHeight
     * attribute with a default of 70dp.
     */
    private val layoutHeight: Float
    private val contentView: RelativeLayout

    // 上次绘制的左右裁剪位置
    private var leftPlayX: Float = 0.toFloat()
    /**
     * Both values are written only by onDraw and read by the ACTION_DOWN hit test. So a handle is
     * hit-tested where it was last drawn, not where the current cut times would place it.
     */
    private var rightPlayX: Float = 0.toFloat()

    /**
     * updateInfo writes this into numberView, but in this layout it also hides that view.
     */
    private var number = 1

    private val numberView: TextView?
    private val timeView: TextView?
    private val sizeView: TextView?

    private var audioInfo: VideoInfo? = null

    init {
        // A layout skips onDraw by default. Without this call the cut lines, handles and playhead
        // would never be drawn.
        setWillNotDraw(false)
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AudioBlockLayout)
        verticalMargin = typedArray.getDimension(R.styleable.AudioBlockLayout_verticalMargin, UIUtils.dipToPx(getContext(), 20f))
        layoutHeight = typedArray.getDimension(R.styleable.AudioBlockLayout_layoutHeight, UIUtils.dipToPx(getContext(), 70f))
        LayoutInflater.from(getContext()).inflate(R.layout.view_audio_edit, this, true)
        contentView = findViewById(R.id.rl_edit_bar)
        (contentView.layoutParams as LayoutParams).run {
            // The content bar gets verticalMargin above and below it and a height of layoutHeight,
            // matching the inset that onDraw uses for the cut lines and handles.
            topMargin = verticalMargin.toInt()
            bottomMargin = topMargin
            height = layoutHeight.toInt()
            contentView.layoutParams = this
        }
        numberView = findViewById(R.id.tv_number)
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
        // Each run resets the right cut to the full duration, so setNumber also moves the end
        // handle back to the clip end. The time label then shows totalTime.
        cutRightTime = totalTime
        timeView?.let {
            it.text = DateUtils.formatDuration(cutRightTime)
        }
        numberView?.let {
            it.text = number.toString()
        }
        // The number text is still set, but the view stays hidden in this layout.
        numberView?.visibility = GONE
        sizeView?.let {
            it.text = IOUtils.getFileSizeText(audioInfo?.path, true)
        }
    }

    fun setAudioInfo(audioInfo: VideoInfo) {
        this.audioInfo = audioInfo
        totalTime = audioInfo.duration
        // A new clip resets the range to the whole clip; for example, a duration of 60000 gives 0
        // to 60000. curTime keeps its previous value.
        cutLeftTime = 0L
        cutRightTime = totalTime
        updateInfo()
    }

    /**
     * 设置当前时长，播放进程
     */
    fun setCurTime(time: Long) {
        // Playback updates are ignored while the finger holds the playhead, so they do not
        // overwrite the dragged position. The drag reports its own result through onDragEnd.
        if (dragging) {
            Logger.d(AudioBlockEditLayout::class.java.simpleName, "拖动中，return")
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
        // This is the drawable width between the two playX margins. For example, a 320px view with
        // playX of 10px gives 300px, and every time/x conversion scales by this value.
        return width - playX * 2
    }

    /**
     * 获取当前播放时长
     */
    fun getCurTime(): Long {
        return curTime
    }

    /**
     * 获取裁剪左侧时长
     */
    fun getCutLeftTime(): Long {
        return cutLeftTime
    }

    /**
     * 获取裁剪右侧时长
     */
    fun getCutRightTime(): Long {
        return cutRightTime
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

        // 裁剪区域左右两端的位置
        leftPlayX = cutLeftTime * 1F / totalTime * getRealWidth() + playX
        rightPlayX = cutRightTime * 1F / totalTime * getRealWidth() + playX
        val lineStartX = leftPlayX
        val lineStartY = verticalMargin
        val lineStopX = rightPlayX
        val lineStopY = verticalMargin
        // 画线
        cv.drawLine(
            lineStartX, lineStartY + linePaint.strokeWidth / 2, lineStopX, lineStopY + linePaint.strokeWidth / 2, linePaint
        )
        cv.drawLine(
            lineStartX,
            height - verticalMargin - linePaint.strokeWidth / 2,
            lineStopX,
            height - verticalMargin - linePaint.strokeWidth / 2,
            linePaint
        )
        // 画方块
        val leftPlayBarRect = RectF(
            lineStartX - playX,
            verticalMargin,
            lineStartX,
            height - verticalMargin
        )
        // The left handle is playX wide and ends at leftPlayX; the right handle starts at
        // rightPlayX. So at the clip ends the two handles exactly fill the left and right margins.
        val rightPlayBarRect = RectF(
            lineStopX,
            verticalMargin,
            lineStopX + playX,
            height - verticalMargin
        )
        leftPlayBarPath.reset()
        rightPlayBarPath.reset()
        // A zero radius makes addRoundRect produce plain rectangles.
        val cornerRadius = 0f
        leftPlayBarPath.addRoundRect(
            leftPlayBarRect, cornerRadius, cornerRadius,
            Path.Direction.CW
        )
        rightPlayBarPath.addRoundRect(
            rightPlayBarRect, cornerRadius, cornerRadius,
            Path.Direction.CW
        )
        cv.drawPath(leftPlayBarPath, handlePaint)
        cv.drawPath(rightPlayBarPath, handlePaint)

        // 绘制播放进度
        playheadX = curTime * 1F / totalTime * getRealWidth() + playX
        // The playhead line starts 16dp below the top, which leaves room above it for the time
        // text drawn at the end.
        cv.drawLine(
            playheadX, UIUtils.dipToPx(context, 16f), playheadX, height.toFloat(), playheadPaint
        )
        // 播放点坐标
        val playheadY = height - playHeadRadius
        // 播放进度圆点
        cv.drawCircle(playheadX, playheadY, playHeadRadius, playheadPaint)

        // The label is centred on the playhead but clamped to the range curTimeMargin to width -
        // curTimeMargin, so the centred text is not cut off at either edge. For example, with a
        // 30px margin, a playhead at x 12 draws the text at x 30.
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

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    /**
     * One of three drags is chosen on ACTION_DOWN: the playhead, the left handle or the right
     * handle. It is cleared on up, cancel or any other action. The method returns true only while
     * a drag is active, so a down that hits nothing returns false and the framework sends the rest
     * of that gesture elsewhere.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d(AudioBlockEditLayout::class.java.simpleName,"onTouchEvent() event.action: "+event.action)
        // 没有监听时不能拖动
        if (changeListener == null) {
            Logger.d(AudioBlockEditLayout::class.java.simpleName, "onTouchEvent() 不能拖动，return")
            dragging = false
            return false
        }
        // This fires for every event once a listener is set, including moves and ups, not only at
        // the start of a gesture.
        changeListener?.onEventStart()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                // The playhead is tested first. A touch within touchSlop of playheadX starts a
                // playhead drag, and the handles are then not checked.
                dragging = Math.abs(event.x.toInt() - playheadX) < touchSlop
                if (dragging) {
                    // 如果在塞道圆点里面就开始拖动
                    Logger.d(
                        AudioBlockEditLayout::class.java.simpleName,
                        "onTouchEvent() 按下，为拖动"
                    )
                    changeListener?.onDragStart(curTime)
                } else {
                    // 是否按下了左裁剪块
                    draggingLeft = abs(
                        event.x.toInt() - (leftPlayX - playX / 2)
                    ) < touchSlop
                    // 是否按下了右裁剪块
                    draggingRight = abs(
                        event.x.toInt() - (rightPlayX + playX / 2)
                    ) < touchSlop
                    // Each handle is hit-tested at its centre, half of playX outside the stored
                    // edge; for example, leftPlayX 85 with playX 10 gives a centre of 80. If both
                    // handles are in reach, ACTION_MOVE moves the left one.
                    if (draggingLeft || draggingRight) {
                        editChangeListener?.onCutHandleDown()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is measured from the previous event, because touchX is updated on
                // every move. It converts to time as delta / realWidth * totalTime; for example,
                // 30px over 300px of a 60000ms clip is 6000ms.
                val delta = event.x - touchX
                val duration = totalTime
                touchX = event.x
                if (dragging) {
                    curTime += (delta * 1F / getRealWidth() * duration).toLong()
                    Logger.d(
                        AudioBlockEditLayout::class.java.simpleName,
                        "onTouchEvent() 移动，curTime = $curTime"
                    )
                    // The dragged playhead is clamped to the range 0 to duration.
                    if (curTime < 0) {
                        curTime = 0
                    }
                    if (curTime > duration) {
                        curTime = duration
                    }
                    invalidate()
                    changeListener?.onDragging(curTime)
                } else if (draggingLeft || draggingRight) {
                    if (draggingLeft) {
                        cutLeftTime += (delta * 1F / getRealWidth() * duration).toLong()
                        Logger.d(
                            AudioBlockEditLayout::class.java.simpleName,
                            "onTouchEvent() cutLeft移动： $cutLeftTime"
                        )
                        // 最小距离为最小时长，比如3s

                        if (cutLeftTime > cutRightTime - MIN_CUT_TIME_MS) {
                            // This keeps the start at least MIN_CUT_TIME_MS before the end: with
                            // the right cut at 10000, a dragged left of 8000 becomes 7000. The
                            // floor at 0 runs after this check, so it takes precedence.
                            cutLeftTime = cutRightTime - MIN_CUT_TIME_MS
                        }
                        if (cutLeftTime < 0) {
                            cutLeftTime = 0
                        }
                        invalidate()
                    } else {
                        cutRightTime += (delta * 1F / getRealWidth() * duration).toLong()
                        Logger.d(
                            AudioBlockEditLayout::class.java.simpleName,
                            "onTouchEvent() cutRight移动： $cutRightTime"
                        )
                        // 最小距离为最小时长，比如3s
                        if (cutRightTime < cutLeftTime + MIN_CUT_TIME_MS) {
                            // This keeps the end MIN_CUT_TIME_MS after the start: with the left
                            // cut at 5000, a dragged right of 6000 becomes 8000. The cap at
                            // duration runs after this check and takes precedence.
                            cutRightTime = cutLeftTime + MIN_CUT_TIME_MS
                        }
                        if (cutRightTime > duration) {
                            cutRightTime = duration
                        }
                        invalidate()
                    }
                    // This is reported on every move of either handle. The third argument is true
                    // when the left handle moved.
                    editChangeListener?.onCutRangeChanged(
                        cutLeftTime, // 开始时间
                        cutRightTime, // 结束时间
                        draggingLeft // 开始结束
                    )
                }
            }
            // dragging is cleared before onDragEnd, so a setCurTime call made from inside the
            // listener is accepted again.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (dragging) {
                // 拖动的时候
                Logger.d(
                    AudioBlockEditLayout::class.java.simpleName,
                    "onTouchEvent() 抬起，curTime = $curTime"
                )
                dragging = false
                invalidate()
                changeListener?.onDragEnd(curTime)
            } else if (draggingLeft || draggingRight) {
                Logger.d(
                    AudioBlockEditLayout::class.java.simpleName,
                    "onTouchEvent() up"
                )
                // 拖动过的
                invalidate()
                editChangeListener?.onCutHandleUp()
                // The handle flags are cleared after onCutHandleUp, so the method returns false
                // for this event.
                draggingLeft = false
                draggingRight = false
            }
            else -> if (dragging) {
                // 拖动的时候
                Logger.d(
                    AudioBlockEditLayout::class.java.simpleName,
                    "onTouchEvent() 其他事件，都认为是抬起了，curTime = $curTime"
                )
                // Any other action, such as a second finger's pointer event, ends the drag the
                // same way ACTION_UP does.
                dragging = false
                invalidate()
                changeListener?.onDragEnd(curTime)
            } else if (draggingLeft || draggingRight) {
                Logger.d(
                    AudioBlockEditLayout::class.java.simpleName,
                    "onTouchEvent() 其他事件，都认为是抬起了"
                )
                // 拖动过的
                invalidate()
                editChangeListener?.onCutHandleUp()
                draggingLeft = false
                draggingRight = false
            }
        }
        return dragging || draggingLeft || draggingRight
    }

    /**
     * 设置是否拖动事件监听
     */
    fun setChangeListener(l: IChangeListener) {
        this.changeListener = l
    }

    /**
     * These are playhead callbacks with times in milliseconds. onDragStart fires on a down that
     * hits the playhead, onDragging on each move and onDragEnd on up, cancel or any other action.
     * onEventStart comes before each event.
     */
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
     * 设置左裁剪的时间
     */
    fun setCutLeftTime(cutLeftTimeMs: Long) {
        // Only values where 0 <= value < cutRightTime - MIN_CUT_TIME_MS are accepted; anything
        // else is ignored silently. With the right cut at 10000 that range is 0 to 6999, so a gap
        // of exactly MIN_CUT_TIME_MS is refused here, though dragging allows it.
        if (cutLeftTimeMs in 0 until cutRightTime - MIN_CUT_TIME_MS) {
            this.cutLeftTime = cutLeftTimeMs
            invalidate()
            editChangeListener?.onCutRangeChanged(
                cutLeftTime, // 开始时间
                cutRightTime, // 结束时间
                true
            )
       }
    }

    /**
     * 设置右裁剪的时间
     */
    fun setCutRightTime(cutRightTimeMs: Long) {
        // Only values where cutLeftTime + MIN_CUT_TIME_MS < value <= totalTime are accepted. For
        // example, a left cut of 5000 in a 60000 clip accepts 8001 to 60000; other values are
        // ignored.
        if (cutRightTimeMs <= totalTime && cutRightTimeMs > cutLeftTime + MIN_CUT_TIME_MS) {
            this.cutRightTime = cutRightTimeMs
            invalidate()
            editChangeListener?.onCutRangeChanged(
                cutLeftTime, // 开始时间
                cutRightTime, // 结束时间
                false
            )
        }
    }

    /**
     * onCutHandleDown fires on a down that hits either handle. onCutRangeChanged fires on each
     * handle move and on each accepted setter call. onCutHandleUp fires when that handle drag
     * ends.
     */
    interface IEditChangeListener {

        /**
         * 裁剪范围改变
         */
        fun onCutRangeChanged(leftTime: Long, rightTime: Long, isLeft: Boolean)

        /**
         * 拖动左右裁剪块
         */
        fun onCutHandleDown()

        /**
         * 放开左右的裁剪块
         */
        fun onCutHandleUp()

    }

    /**
     * 设置裁剪区域改变监听
     */
    fun setEditChangeListener(l: IEditChangeListener) {
        this.editChangeListener = l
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
