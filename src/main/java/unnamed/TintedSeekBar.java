/*
 * SeekBar styled by seekBarStyle that hands tick-mark work to SeekBarHelper. The constructor
 * applies the tint, then loads the helper's attributes. Drawable-state changes and state jumps are
 * forwarded to the tick mark. onDraw paints the tick marks after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.garlerix.screen.record.R;

/**
 * {@link SeekBar} that draws a tinted tick mark.
 */
public final class TintedSeekBar extends SeekBar {

    public final SeekBarHelper mSeekBarHelper;

    public TintedSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);

        TintUtils.applyTint(this, getContext());

        mSeekBarHelper = new SeekBarHelper(this);
        mSeekBarHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        SeekBarHelper helper = mSeekBarHelper;
        View view = helper.view;
        Drawable tickMark = helper.tickMark;
        // setState returns true only when the state actually changed, so the view is invalidated
        // only then; a null or stateless tick mark is skipped.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        Drawable tickMark = mSeekBarHelper.tickMark;
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Tick marks are drawn after super.onDraw so they appear over the track.
        mSeekBarHelper.drawTickMarks(canvas);
    }
}
