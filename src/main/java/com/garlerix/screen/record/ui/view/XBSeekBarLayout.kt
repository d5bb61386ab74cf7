/*
 * Draws a stepped slider whose progress runs from 0 to max, with start and end labels and icons
 * read from XML attributes. A press on the ball starts a drag that follows every move event, while
 * a press elsewhere counts as a tap only if the finger lifts within 20 px of where it went down.
 * Both paths go through seekToTouch into updateProgress, which clamps and stores the value,
 * resizes the fill, moves the ball, vibrates and notifies the listener. Step width is derived from
 * the view width and max and cached on first use, so max has to be set before the first layout.
 */
package com.garlerix.screen.record.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.shake.VibrateManager
import kotlin.math.abs

/**
 * 滑块视图
 */
class XBSeekBarLayout(context: Context?, attrs: AttributeSet?): RelativeLayout(context!!, attrs) {

    private val TAG = "XBSeekBarLayout"

    private val trackLayout: RelativeLayout?
    private val thumb: View?
    private val seekBall: TextView?
    private val startLabel: TextView?
    private val startIconView: ImageView?
    private val endLabel: TextView?
    private val endIconView: ImageView?

    private var max = 1
    /**
     * Kept within 0..max by updateProgress.
     */
    private var progress = 0

    /**
     * A value of 0 or less means not yet computed; before the first layout the width is 0, so the
     * result is negative and is recomputed on the next call.
     */
    private var cachedContentWidth = 0
    private var cachedItemSpace = 0f

    var startText : String? = null
    var startIcon = 0
    var startIconDark = 0
    var endText : String? = null
    var endIcon = 0
    var endIconDark = 0

    companion object {

        // 触摸状态
        protected const val TOUCH_STATE_MOVE = 100
        protected const val TOUCH_STATE_DOWN = 200

    }

    /**
     * 0 means idle, TOUCH_STATE_MOVE a drag that began on the ball, TOUCH_STATE_DOWN a press
     * elsewhere that may still become a tap.
     */
    var touchState = 0
    var touchDownX = 0f


    init {
        // 取出 xml attrs
        setWillNotDraw(false)
        // Values are read by position in the styleable array; a missing icon yields 0, which later
        // code treats as keeping the layout's own image.
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.XBSeekBarLayout)
        startText = typedArray.getString(5)
        startIcon = typedArray.getResourceId(3,0)
        startIconDark = typedArray.getResourceId(4,0)
        endText = typedArray.getString(2)
        endIcon = typedArray.getResourceId(0,0)
        endIconDark = typedArray.getResourceId(1,0)

        // 初始化控件
        LayoutInflater.from(this.context).inflate(R.layout.layout_xb_seekbar, this, true)
        trackLayout = findViewById(R.id.id_track_layout)
        thumb = findViewById(R.id.id_thumb)
        seekBall = findViewById(R.id.id_seekbar_ball)
        startLabel = findViewById(R.id.id_seekbar_start)
        startIconView = findViewById(R.id.id_seekbar_start_icon)
        endLabel = findViewById(R.id.id_seekbar_end)
        endIconView = findViewById(R.id.id_seekbar_end_icon)

        // 设置文本以及图标
        startLabel?.text = startText
        if (startIcon != 0) startIconView?.setImageResource(startIcon)

        endLabel?.text = endText
        if (endIcon != 0) endIconView?.setImageResource(endIcon)
    }

    /**
     * 动态创建设圆角背景
     */
    fun createCornerBackground(colorId: Int, radius: Float): GradientDrawable {
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.cornerRadius = radius
        background.setColor(UIUtils.getColorRes(colorId))
        return background
    }

    /**
     * The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
     * corners, in that order.
     */
    fun createCornerRadiiBackground(colorId: Int, radii: FloatArray): GradientDrawable {
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.cornerRadii = radii
        background.setColor(UIUtils.getColorRes(colorId))
        return background
    }

    /**
     * Example at 3x density (18 dp = 54 px), width 1008 px and max 10: the step is 90 px, and a
     * touch at x=300 gives leftPos 246, rawProgress 2 and offset 66, which is above 27 (half of 18
     * dp), so it rounds to 3. A touch left of the padding truncates toward zero and ends at 0.
     */
    fun seekToTouch(event: MotionEvent) {
        // 拖动或点击抬起时使用此方法，更新当前进度
        val touchX = event.x
        // 计算当前触摸的位置代表第几项
        val itemSpace = getItemSpace()
        val paddingStart = UIUtils.dipToPx(context, 18f)
        val leftPos = touchX - paddingStart
        val rawProgress = (leftPos  / itemSpace).toInt()
        val halfOfPaddingStart = UIUtils.dipToPx(context, 18f) / 2
        val offset = leftPos - rawProgress * itemSpace
        val newProgress = if (offset > halfOfPaddingStart) rawProgress + 1 else rawProgress
        updateProgress(newProgress, false)
    }

    fun updateProgress(newProgress: Int, fromUser: Boolean) {
        var value = newProgress
        if (value < 0) value = 0
        if (value > max) value = max
        // The early return keeps move events within one step from vibrating or notifying again.
        if (this.progress == value) return
        this.progress = value
        updateThumbPosition()
        listener?.onProgressChanged(this.progress)
    }

    fun updateThumbPosition() {
        // 更新 thumb 宽度
        val params = thumb!!.layoutParams as RelativeLayout.LayoutParams
        // The 18 dp term keeps the fill covering the start padding even at progress 0; in the
        // example above, progress 3 gives 270 + 54 = 324 px.
        params.width = (progress * getItemSpace() + UIUtils.dipToPx(context, 18f)).toInt()
        thumb.layoutParams = params

        // 更新滑球左外边距
        val ballParams = seekBall!!.layoutParams as RelativeLayout.LayoutParams
        ballParams.marginStart = (progress * getItemSpace() + UIUtils.dipToPx(context, 0.5f)).toInt()
        seekBall.layoutParams = ballParams

        // This runs on every position update, including the one triggered from onLayout.
        VibrateManager.getInstance().startVibrate2(6)
    }

    var listener: IOnSeekBarChangeListener? = null

    /**
     * onStartTracking and onStopTracking fire only around drags that begin on the ball; a tap
     * delivers only onProgressChanged.
     */
    interface IOnSeekBarChangeListener {
        fun onProgressChanged(progress: Int)
        fun onStartTracking()
        fun onStopTracking()
    }

    fun setDarkModel(isDarkModel: Boolean) {
        val radius = UIUtils.dipToPx(context, 18f)
        if (isDarkModel) {
            trackLayout?.background = createCornerBackground(R.color.xbsb_track_dark, radius)
            // Only the two left-hand corners are rounded, so the fill is curved on the start side
            // and square on the side under the ball.
            thumb?.background = createCornerRadiiBackground(R.color.xbsb_track_fill_dark,
                floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius))
            seekBall?.apply {
                val ball = GradientDrawable()
                ball.shape = GradientDrawable.OVAL
                ball.setColor(UIUtils.getColorRes(R.color.xbsb_ball_dark))
                background = ball
            }

            seekBall?.setTextColor(UIUtils.getColorRes(R.color.xbsb_ball_text_dark))

            // The dark icons replace the current image only when one was given in XML.
            if (startIconDark != 0) startIconView?.setImageResource(startIconDark)
            if (endIconDark != 0) endIconView?.setImageResource(endIconDark)

            startLabel?.setTextColor(UIUtils.getColorRes(R.color.xbsb_label_dark))
            endLabel?.setTextColor(UIUtils.getColorRes(R.color.xbsb_label_dark))
        } else {
            trackLayout?.background = createCornerBackground(R.color.xbsb_track, radius)
            thumb?.background = createCornerRadiiBackground(R.color.xbsb_track_fill,
                floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius))
            seekBall?.apply {
                val ball = GradientDrawable()
                ball.shape = GradientDrawable.OVAL
                ball.setColor(UIUtils.getColorRes(R.color.xbsb_ball))
                background = ball
            }

            seekBall?.setTextColor(UIUtils.getColorRes(R.color.xbsb_ball_text))

            if (startIcon != 0) startIconView?.setImageResource(startIcon)
            if (endIcon != 0) endIconView?.setImageResource(endIcon)

            startLabel?.setTextColor(UIUtils.getColorRes(R.color.xbsb_label))
            endLabel?.setTextColor(UIUtils.getColorRes(R.color.xbsb_label))
        }
    }

    /**
     * 便捷方法，设置滑球的颜色
     */
    fun setSeekBallColor(resId: Int) {
        // The light theme is applied first and then the ball is overridden, so a later
        // setDarkModel call replaces this color.
        setDarkModel(false)
        seekBall!!.apply {
            val ball = GradientDrawable()
            ball.shape = GradientDrawable.OVAL
            ball.setColor(UIUtils.getColorRes(resId))
            background = ball
        }
    }


    /**
     * 可滑动区域宽度（去掉两侧各 18dp），计算后缓存
     */
    private fun getContentWidth(): Int {
        if (cachedContentWidth > 0) return cachedContentWidth
        cachedContentWidth = width - (UIUtils.dipToPx(context, 18f) * 2 ).toInt()
        return cachedContentWidth
    }

    private fun getItemSpace(): Float {
        // 每一档所占宽度，计算后缓存
        if (cachedItemSpace > 0) return cachedItemSpace
        // With the 900 px content width from the example and max 10, each step is 90 px.
        cachedItemSpace = 1f * getContentWidth() / max
        return cachedItemSpace
    }

    /**
     * The thumb is positioned here only until the content width has been cached as positive, which
     * happens on the first layout with a real width; later layout passes leave it alone.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 界面重绘，根据最新数据重设置界面
        if (cachedContentWidth <= 0) updateThumbPosition()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        Logger.d(TAG, "onTouchEvent() event.action: ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下，判断是点击，还是拖动
                val touchX = event.x.toInt()
                // Only the horizontal extent of the ball is checked; the touch's y position is
                // ignored.
                if (touchX >= seekBall!!.left && touchX <= seekBall.right) {
                    // 如果点在滑球上，认为拖动
                    Logger.d(TAG, "onTouchEvent() 按下，为拖动")
                    touchState = TOUCH_STATE_MOVE
                    listener?.onStartTracking()
                } else {
                    // 如果点在其他区域，认为点击
                    Logger.d(TAG, "onTouchEvent() 按下，为点击")
                    touchDownX = event.x
                    touchState = TOUCH_STATE_DOWN
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchState == TOUCH_STATE_MOVE) {
                    Logger.d(TAG, "onTouchEvent() 拖动滑动")
                    // 如果是拖动，则使 seekBall、thumb 移动
                    seekToTouch(event)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (touchState == TOUCH_STATE_MOVE) {
                    // 如果按下是拖动，判定抬起时也应为拖动
                    Logger.d(TAG, "onTouchEvent() 抬起")
                    touchState = 0
                    listener?.onStopTracking()
                } else if (touchState == TOUCH_STATE_DOWN) {
                    // 判断抬起与按下位置是否仍为点击触感
                    if (abs(event.x - touchDownX) < 20) {
                        // 如果是点击操作
                        Logger.d(TAG, "onTouchEvent() 抬起，为点击事件")
                        // 则设置此时进度
                        seekToTouch(event)
                    }
                }
            }
        }
        // Returning true for every action keeps the following events of the gesture coming to this
        // view.
        return true
    }


    /**
     * 设置最大值
     */
    fun setMax(max: Int) {
        // This only stores the value; neither the cached step width nor the current progress is
        // recomputed here.
        this.max = max
    }

    /**
     * 设置进度
     */
    fun setProgress(newProgress: Int) {
        // This takes the same clamp, vibrate and notify path as touch input.
        updateProgress(newProgress, true)
    }

    fun setProgressText(text: String) {
        // The ball text is set independently of progress and is not updated when progress changes.
        seekBall!!.apply { setText(text) }
    }

}
