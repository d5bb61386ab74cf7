/*
 * Click handler that hides the magic overlay through the float view manager, increments the shared
 * click counter and logs a guide confirmation tagged with the overlay's current added flag.
 */
package com.garlerix.screen.record.recorder.helper;

import android.view.View;

import com.garlerix.screen.record.utils.XBEventUtils;

class MagicFloatViewHintClickListener implements View.OnClickListener {

    public final MagicFloatView _this;

    public MagicFloatViewHintClickListener(MagicFloatView _this) {
        this._this = _this;
    }


    @Override
    public final void onClick(View v) {
        XBFloatViewManager.Singleton.instance.hideFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW);
        MagicManager.incrementClickCount();
        XBEventUtils.logFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW, "xb_guide_ok", _this.added);
    }


}
