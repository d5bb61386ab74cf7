/*
 * Shows a guide tip above the record icon. show inflates the tip view once, moves it into the
 * given layout, resets its look and posts TipShowRunnable for it. The dismissed flag, set by the
 * start button and by a status of ordinal 1, blocks any further show.
 */
package com.garlerix.screen.record.ui.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.dream.era.common.SharePrefHelper
import com.garlerix.screen.record.R

/**
 * Object that encapsulates tip display logic shared across multiple classes.
 */
object SRCTipHelper {

    /**
     * The second control point's y of 1.3 is above 1, so the curve rises past the end value before
     * settling at 1.
     */
    val overshootInterpolator = PathInterpolatorCompat.create(0.3f, 1.3f, 0.3f, 1.0f)
    /**
     * These control points match the common ease-in-out cubic curve: slow at both ends and fastest
     * in the middle.
     */
    val easeInOutInterpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
    private val easeInInterpolator = AccelerateInterpolator(1.5f)

    var tipView: View? = null
    var dismissed: Boolean = false

    /**
     * Synchronized on the object, so two callers cannot inflate or attach the shared view at the
     * same time.
     */
    @Synchronized
    fun show(srcTipLayout: RelativeLayout?, activity: Activity?) {
        if (srcTipLayout == null || activity == null || dismissed) return
        // The view is inflated once and kept in tipView; attachToRoot is false because it is added
        // below with its own params.
        if (tipView == null) {
            tipView = LayoutInflater.from(activity).inflate(R.layout.mv_src_guide_tip, srcTipLayout, false)
        }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            // ABOVE takes effect only if src_record_icon is a child of the same RelativeLayout.
            addRule(RelativeLayout.ABOVE, R.id.src_record_icon)
        }
        try {
            (tipView?.parent as? ViewGroup)?.removeView(tipView)
            srcTipLayout.addView(tipView, params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        tipView?.let { v ->
            v.alpha = 0f
            v.scaleX = 0.5f
            v.scaleY = 0.5f
            v.visibility = View.VISIBLE
            v.post(
                TipShowRunnable(
                    v,
                    5000,
                    0
                )
            )
        }
        // Stores false under key_guide_tip each time the tip is actually shown.
        SharePrefHelper.getInstance().putBoolean("key_guide_tip", false)
    }
}
