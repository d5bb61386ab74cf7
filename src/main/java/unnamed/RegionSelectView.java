/*
 * Shows a full-view overlay in which the user drags a rectangle over the view and can lock it to
 * an aspect ratio, then hands the result on as fractions of the view size. The state all paths
 * share is cropRect, in view pixels. onSizeChanged seeds it from a per-orientation preset or a
 * default box, onTouchEvent moves or resizes it, onDraw dims everything outside it and draws the
 * controls, and reportRegion turns it into fractions. onSizeChanged must run before reportRegion
 * can succeed, because it is what sets orientation. Buttons are laid out again by layoutControls
 * on every size change and every frame.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class RegionSelectView extends View {
    public final ConfirmCallback confirmCallback;
    public final LambdaDispatcher regionListener;
    public final RatioPresets presets;
    
    /**
     * Null until the first onSizeChanged with a positive size; reportRegion returns false while it
     * is null.
     */
    public Orientation orientation;
    /**
     * Reset to FREE whenever the crop is re-seeded; a non-null ratio on it switches onTouchEvent's
     * resize branch to ratio-locked mode.
     */
    public AspectRatio selectedRatio;
    /**
     * Display density, used to turn every dp constant below into pixels.
     */
    public final float density;
    /**
     * Current selection in view pixels; an empty rect suppresses all drawing in onDraw.
     */
    public final RectF cropRect;
    /**
     * Copy of cropRect taken on ACTION_DOWN; each ACTION_MOVE rebuilds the crop from this copy
     * plus the total finger offset, so errors do not add up across moves.
     */
    public final RectF dragStartRect;
    /**
     * Square bounds of the left round button; its centre and half-width give the circle drawn in
     * onDraw.
     */
    public final RectF confirmRect;
    public final RectF cancelRect;
    /**
     * Rebuilt from scratch by layoutControls, in the same order as AspectRatio.ENTRIES; hitTest
     * relies on that order to turn a list index into a ratio.
     */
    public final ArrayList<RatioButton> ratioButtons;
    /**
     * The three paints are reused across all draws, and their colour, width and cap are changed on
     * the fly inside onDraw.
     */
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint textPaint;
    /**
     * Handle chosen on ACTION_DOWN; NONE makes ACTION_MOVE do nothing.
     */
    public DragEdge dragHandle;
    public float downX;
    public float downY;
    /**
     * Control under the finger at ACTION_DOWN; an action fires on ACTION_UP only if the release
     * lands on the same target.
     */
    public HitTarget pressedTarget;

    public RegionSelectView(final Context ctx, final RatioPresets presets_, final ConfirmCallback confirm, final LambdaDispatcher listener) {
        super(ctx);
        this.presets = presets_;
        this.confirmCallback = confirm;
        this.regionListener = listener;
        // Read once here, so every dp size in this view is fixed for its lifetime.
        this.density = getResources().getDisplayMetrics().density;
        this.cropRect = new RectF();
        this.dragStartRect = new RectF();
        this.confirmRect = new RectF();
        this.cancelRect = new RectF();
        this.ratioButtons = new ArrayList<>();
        final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        // SQUARE cap is the resting state; onDraw sets ROUND for the button icons and restores
        // SQUARE afterwards.
        stroke.setStrokeCap(Paint.Cap.SQUARE);
        this.strokePaint = stroke;
        final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        this.textPaint = text;
        // The crop rect starts empty, so nothing is drawn until onSizeChanged seeds it.
        this.selectedRatio = AspectRatio.FREE;
        this.dragHandle = DragEdge.NONE;
        this.pressedTarget = HitTarget.NONE;
        setClickable(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription(getResources().getString(R.string.region_selection_accessibility));
        // Three accessibility actions are added, each tagged with index 0, 1 or 2 on an
        // ActionClickListener bound to this view.
        AccessibilityUtil.addAction(this, getResources().getString(R.string.region_selection_use_full_screen_action), new ActionClickListener(this, 0));
        AccessibilityUtil.addAction(this, getResources().getString(R.string.region_selection_confirm_action), new ActionClickListener(this, 1));
        AccessibilityUtil.addAction(this, getResources().getString(R.string.region_selection_cancel_action), new ActionClickListener(this, 2));
        // Queues work to run after this view is attached and laid out.
        post(new PostedRunnable(this, 0));
    }

    /**
     * Minimum crop height is the larger of 80 dp and 5% of the view height; for example, at
     * density 2 and height 2000 this is max(160, 100) = 160 px.
     */
    public static float minCropHeight(final RegionSelectView view) {
        return Math.max(80.0f * view.density, view.getHeight() * 0.05f);
    }

    /**
     * Width counterpart of minCropHeight: the larger of 80 dp and 5% of the view width.
     */
    public static float minCropWidth(final RegionSelectView view) {
        return Math.max(80.0f * view.density, view.getWidth() * 0.05f);
    }

    // Reports the crop rect as fractions of the view size
    public final boolean reportRegion() {
        // Left and top are held in 0..0.95, and right and bottom are forced at least 0.05 past
        // them and no further than 1. For example, at width 1000 a crop spanning 100..120 gives
        // left 0.10 and right max(0.12, 0.15) = 0.15. The method returns false and notifies nobody
        // when orientation is unset, the view is unsized or the crop is empty.
        final Orientation orient = this.orientation;
        if (orient != null && getWidth() > 0 && getHeight() > 0 && !this.cropRect.isEmpty()) {
            final float width = getWidth();
            final float height = getHeight();
            final float left = MathUtils.coerceIn(this.cropRect.left / width, 0.0f, 0.95f);
            final float top = MathUtils.coerceIn(this.cropRect.top / height, 0.0f, 0.95f);
            final float right = Math.min(Math.max(this.cropRect.right / width, left + 0.05f), 1.0f);
            final float bottom = Math.min(Math.max(this.cropRect.bottom / height, 0.05f + top), 1.0f);
            this.regionListener.invoke(orient, new CropParams(left, top, right, bottom));
            return true;
        }
        return false;
    }

    /**
     * Moves the rect back inside the view without resizing it. The checks run in order, so when
     * the rect is larger than the view, the right and bottom corrections are applied last and take
     * precedence.
     */
    public final void clampToBounds(final RectF rect) {
        if (rect.left < 0.0f) {
            rect.offset(-rect.left, 0.0f);
        }
        if (rect.right > getWidth()) {
            rect.offset(getWidth() - rect.right, 0.0f);
        }
        if (rect.top < 0.0f) {
            rect.offset(0.0f, -rect.top);
        }
        if (rect.bottom > getHeight()) {
            rect.offset(0.0f, getHeight() - rect.bottom);
        }
    }

    /**
     * Grows cropRect about its own centre to at least minCropWidth by minCropHeight, capped at the
     * full view size. It never shrinks a larger rect, and it can leave the rect outside the view,
     * so callers follow it with clampToBounds.
     */
    public final void enforceMinSize() {
        final RectF rect = this.cropRect;
        final float w = Math.max(rect.width(), minCropWidth(this));
        final float clampedW = w > getWidth() ? getWidth() : w;
        final float h = Math.max(rect.height(), minCropHeight(this));
        final float clampedH = h > getHeight() ? getHeight() : h;
        final float cx = rect.centerX();
        final float hw = clampedW / 2.0f;
        final float cy = rect.centerY();
        final float hh = clampedH / 2.0f;
        // The rect is not changed before this call, so centerX and centerY here match cx and cy.
        // For example, a 50x50 rect centred at (300, 300) with 160 px minimums becomes 220..380 on
        // both axes.
        rect.set(cx - hw, cy - hh, rect.centerX() + hw, rect.centerY() + hh);
    }

    /**
     * The round buttons are checked before the ratio buttons, so an overlap goes to them. A hit on
     * a ratio button returns a new HitTarget with code 10 plus its list index, so callers must
     * compare targets with equals, not ==.
     */
    public final HitTarget hitTest(final float x, final float y) {
        if (this.confirmRect.contains(x, y)) {
            return HitTarget.CONFIRM;
        }
        if (this.cancelRect.contains(x, y)) {
            return HitTarget.CANCEL;
        }
        Iterator iterator = this.ratioButtons.iterator();
        int idx = 0;
        while (true) {
            if (!iterator.hasNext()) {
                idx = -1;
                break;
            }
            final Object next = iterator.next();
            if (((RectF) ((RatioButton) next).bounds).contains(x, y)) {
                break;
            }
            ++idx;
        }
        // Ratio buttons are reported as 10 + their index
        return (idx >= 0) ? new HitTarget(10 + idx) : HitTarget.NONE;
    }

    /**
     * Does nothing until the view has a size. Each button's square is 40 dp wide, centred 52 dp
     * above the bottom edge and 46 dp left or right of the centre. The ratio buttons share one 28
     * dp row that ends 18 dp above the round buttons, with 8 dp side margins and 4 dp gaps.
     */
    public final void layoutControls() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        final float bottomY = getHeight() - 52.0f * this.density;
        final float centerX = getWidth() / 2.0f;
        final float gap = 46.0f * this.density;
        final float radius = 40.0f * this.density / 2.0f;
        this.confirmRect.set(centerX - gap - radius, bottomY - radius, getWidth() / 2.0f - gap + radius, bottomY + radius);
        this.cancelRect.set(getWidth() / 2.0f + gap - radius, bottomY - radius, getWidth() / 2.0f + gap + radius, bottomY + radius);
        this.ratioButtons.clear();
        final float margin = 8.0f * this.density;
        final float gap2 = 4.0f * this.density;
        float btnH = 28.0f * this.density;
        final float availW = getWidth() - 2.0f * margin;
        AspectRatioList entries = AspectRatio.ENTRIES;
        final int n = entries.getSize() - 1;
        // The width left after the margins and the n-1 gaps is split evenly. For example, with
        // width 1080, density 3 and seven entries, btnW = (1032 - 6*12) / 7 ≈ 137.1 px.
        float btnW = (availW - gap2 * n) / entries.getSize();
        final float panelTop = this.confirmRect.top - 18.0f * this.density - btnH;
        final float panelBottom = panelTop + btnH;

        ArrayIterator it = new ArrayIterator(0, entries);
        int position = 0;
        while (it.hasNext()) {
            final AspectRatio aspectRatio = (AspectRatio) it.next();
            final int index = position;
            position++;
            // The position counter can only go negative if the int wraps, so this branch is not
            // reached for any real list size.
            if (index < 0) {
                Action.throwIndexOverflow();
                return;
            }
            final RatioButton button = new RatioButton(aspectRatio, new RectF(
                    margin + index * (btnW + gap2),
                    panelTop,
                    margin + index * (btnW + gap2) + btnW,
                    panelBottom
            ));
            this.ratioButtons.add(button);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped entirely while the crop is empty, including the buttons and hint.
        final RectF contentEmpty = this.cropRect;
        if (!contentEmpty.isEmpty()) {
            final Paint dimPaint = this.fillPaint;
            dimPaint.setColor(-1610612736);
            // Four bands (above, left, right, below) cover everything outside the crop without
            // overdrawing it, so the selected area stays undimmed.
            canvas.drawRect(0.0f, 0.0f, getWidth(), contentEmpty.top, dimPaint);
            canvas.drawRect(0.0f, contentEmpty.top, contentEmpty.left, contentEmpty.bottom, dimPaint);
            canvas.drawRect(contentEmpty.right, contentEmpty.top, getWidth(), contentEmpty.bottom, dimPaint);
            canvas.drawRect(0.0f, contentEmpty.bottom, getWidth(), getHeight(), dimPaint);

            final Paint borderPaint = this.strokePaint;
            borderPaint.setColor(-34278);
            borderPaint.setStrokeWidth(1.0f * this.density);
            canvas.drawRect(contentEmpty, borderPaint);

            borderPaint.setColor(-1711310310);
            // Thirds of the crop give a 3x3 guide grid; the same cells decide which handle a touch
            // grabs in onTouchEvent.
            final float gridCellWidth = contentEmpty.width() / 3.0f;
            final float gridCellHeight = contentEmpty.height() / 3.0f;
            canvas.drawLine(contentEmpty.left + gridCellWidth, contentEmpty.top, contentEmpty.left + gridCellWidth, contentEmpty.bottom, borderPaint);
            canvas.drawLine(contentEmpty.left + gridCellWidth * 2.0f, contentEmpty.top, contentEmpty.left + gridCellWidth * 2.0f, contentEmpty.bottom, borderPaint);
            canvas.drawLine(contentEmpty.left, contentEmpty.top + gridCellHeight, contentEmpty.right, contentEmpty.top + gridCellHeight, borderPaint);
            canvas.drawLine(contentEmpty.left, contentEmpty.top + gridCellHeight * 2.0f, contentEmpty.right, contentEmpty.top + gridCellHeight * 2.0f, borderPaint);

            borderPaint.setColor(-34278);
            borderPaint.setStrokeWidth(4.0f * this.density);
            // Thick 20 dp strokes mark each corner, and centred ticks of the same length mark the
            // middle of each edge.
            final float cornerSz = 20.0f * this.density;
            final float midX = contentEmpty.centerX();
            final float midY = contentEmpty.centerY();
            canvas.drawLine(contentEmpty.left, contentEmpty.top, contentEmpty.left + cornerSz, contentEmpty.top, borderPaint);
            canvas.drawLine(contentEmpty.left, contentEmpty.top, contentEmpty.left, contentEmpty.top + cornerSz, borderPaint);
            canvas.drawLine(contentEmpty.right - cornerSz, contentEmpty.top, contentEmpty.right, contentEmpty.top, borderPaint);
            canvas.drawLine(contentEmpty.right, contentEmpty.top, contentEmpty.right, contentEmpty.top + cornerSz, borderPaint);
            canvas.drawLine(contentEmpty.left, contentEmpty.bottom, contentEmpty.left + cornerSz, contentEmpty.bottom, borderPaint);
            canvas.drawLine(contentEmpty.left, contentEmpty.bottom - cornerSz, contentEmpty.left, contentEmpty.bottom, borderPaint);
            canvas.drawLine(contentEmpty.right - cornerSz, contentEmpty.bottom, contentEmpty.right, contentEmpty.bottom, borderPaint);
            canvas.drawLine(contentEmpty.right, contentEmpty.bottom - cornerSz, contentEmpty.right, contentEmpty.bottom, borderPaint);
            canvas.drawLine(midX - cornerSz / 2.0f, contentEmpty.top, midX + cornerSz / 2.0f, contentEmpty.top, borderPaint);
            canvas.drawLine(midX - cornerSz / 2.0f, contentEmpty.bottom, midX + cornerSz / 2.0f, contentEmpty.bottom, borderPaint);
            canvas.drawLine(contentEmpty.left, midY - cornerSz / 2.0f, contentEmpty.left, midY + cornerSz / 2.0f, borderPaint);
            canvas.drawLine(contentEmpty.right, midY - cornerSz / 2.0f, contentEmpty.right, midY + cornerSz / 2.0f, borderPaint);

            // Buttons are laid out again on every frame, so they always follow the current view
            // size before being drawn.
            layoutControls();
            dimPaint.setColor(-432391622);
            // The confirmRect circle gets two crossing strokes below, and the cancelRect circle a
            // two-stroke check shape.
            canvas.drawCircle(this.confirmRect.centerX(), this.confirmRect.centerY(), this.confirmRect.width() / 2.0f, dimPaint);
            dimPaint.setColor(-34278);
            canvas.drawCircle(this.cancelRect.centerX(), this.cancelRect.centerY(), this.cancelRect.width() / 2.0f, dimPaint);

            borderPaint.setColor(-1);
            borderPaint.setStrokeWidth(2.0f * this.density);
            borderPaint.setStrokeCap(Paint.Cap.ROUND);
            final float checkSz = 6.0f * this.density;
            canvas.drawLine(this.confirmRect.centerX() - checkSz, this.confirmRect.centerY() - checkSz, this.confirmRect.centerX() + checkSz, this.confirmRect.centerY() + checkSz, borderPaint);
            canvas.drawLine(this.confirmRect.centerX() + checkSz, this.confirmRect.centerY() - checkSz, this.confirmRect.centerX() - checkSz, this.confirmRect.centerY() + checkSz, borderPaint);
            canvas.drawLine(this.cancelRect.centerX() - 7.0f * this.density, this.cancelRect.centerY(), this.cancelRect.centerX() - 2.0f * this.density, this.cancelRect.centerY() + 5.0f * this.density, borderPaint);
            canvas.drawLine(this.cancelRect.centerX() - 2.0f * this.density, this.cancelRect.centerY() + 5.0f * this.density, this.cancelRect.centerX() + 8.0f * this.density, this.cancelRect.centerY() - checkSz, borderPaint);
            // Restores the cap because strokePaint is shared with the next frame's border and
            // grid.
            borderPaint.setStrokeCap(Paint.Cap.SQUARE);

            final Paint labelPaint = this.textPaint;
            labelPaint.setColor(-1);
            final float btnFontSz = 14.0f * this.density;
            labelPaint.setTextSize(btnFontSz);
            // The hint sits 16 dp above the topmost ratio button. When there are no ratio buttons
            // it sits 20 dp above the round buttons instead.
            Float minTop = null;
            Iterator iterator = this.ratioButtons.iterator();
            if (iterator.hasNext()) {
                float min2 = ((RectF) ((RatioButton) iterator.next()).bounds).top;
                while (iterator.hasNext()) {
                    min2 = Math.min(min2, ((RectF) ((RatioButton) iterator.next()).bounds).top);
                }
                minTop = min2;
            }
            final float labelY = (minTop != null) ? (minTop - 16.0f * this.density) : (this.confirmRect.top - cornerSz);
            // Subtracting half of descent plus ascent, which is negative, shifts the baseline so
            // the text is centred vertically on labelY.
            canvas.drawText(getResources().getString(R.string.region_selection_hint), getWidth() / 2.0f, labelY - (labelPaint.descent() + labelPaint.ascent()) / 2.0f, labelPaint);

            labelPaint.setTextSize(12.0f * this.density);
            iterator = this.ratioButtons.iterator();
            while (iterator.hasNext()) {
                final RatioButton button = (RatioButton) iterator.next();
                final AspectRatio ratio = (AspectRatio) button.ratio;
                final RectF bounds = (RectF) button.bounds;
                // The selected ratio is filled in a different colour from the rest. The corner
                // radius reuses the 14 dp label size.
                fillPaint.setColor((ratio == this.selectedRatio) ? -34278 : -869257168);
                canvas.drawRoundRect(bounds, btnFontSz, btnFontSz, this.fillPaint);
                this.textPaint.setColor(-1);
                final Resources resources = getResources();
                final String s;
                // Labels are picked by enum ordinal, so this table must follow the declaration
                // order of AspectRatio. Only the free option is a localized string; the others are
                // fixed ratio text.
                switch (ratio.ordinal()) {
                    case 0:
                        s = resources.getString(R.string.region_selection_ratio_free);
                        break;
                    case 1:
                        s = "9:16";
                        break;
                    case 2:
                        s = "16:9";
                        break;
                    case 3:
                        s = "1:1";
                        break;
                    case 4:
                        s = "4:3";
                        break;
                    case 5:
                        s = "3:4";
                        break;
                    case 6:
                        s = "2:1";
                        break;
                    default:
                        UnreachableUtil.fail();
                        return;
                }
                canvas.drawText(s, bounds.centerX(), bounds.centerY() - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0f, this.textPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        // A width greater than the height counts as landscape; a square view counts as portrait.
        if (width > 0 && height > 0) {
            Orientation orient = width > height ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
            RectF cRect = this.cropRect;
            // The crop is re-seeded when the orientation flips or no crop exists yet, and the
            // ratio lock is cleared. Otherwise the existing crop is scaled with the view.
            if (this.orientation != orient || cRect.isEmpty()) {
                this.orientation = orient;
                this.selectedRatio = AspectRatio.FREE;

                // get pref
                CropParams cp = null;
                switch (orient) {
                    case PORTRAIT:
                        cp = presets.portrait;
                        break;
                    case LANDSCAPE:
                        cp = presets.landscape;
                        break;
                    default:
                        UnreachableUtil.fail();
                        return;
                }

                RectF rect;
                // A stored preset is given in fractions and is scaled to the new size. Without
                // one, a default box is built.
                if (cp != null) {
                    rect = new RectF(
                            cp.left * width,
                            cp.top * height,
                            cp.right * width,
                            cp.bottom * height);
                } else {
                    float margin = 16.0f * this.density;
                    // The default box is centred in the area above the bottom 180 dp, and that
                    // area is never less than 55% of the height. For example, at density 3 and
                    // 1080x2340, cropH = 1800, the width is min(600, 984) = 600 and the height is
                    // min(900, 1704) = 900. That gives the rect 240, 450, 840, 1350.
                    float cropH = height - 180.0f * this.density;
                    if (cropH < height * 0.55f) {
                        cropH = height * 0.55f;
                    }
                    float cropW = 200.0f * this.density;
                    float maxW = width - 32.0f * this.density;
                    if (cropW > maxW) {
                        cropW = maxW;
                    }
                    float min = Math.max(this.density * 80.0f, width * 0.05f);
                    float cropW2 = cropW;
                    if (cropW < min) {
                        cropW2 = min;
                    }
                    float cropH2 = 300.0f * this.density;
                    float maxH = cropH - 32.0f * this.density;
                    if (cropH2 > maxH) {
                        cropH2 = maxH;
                    }
                    float min2 = Math.max(this.density * 80.0f, height * 0.05f);
                    float cropH3 = cropH2;
                    if (cropH2 < min2) {
                        cropH3 = min2;
                    }
                    float left = (width - cropW2) / 2.0f;
                    float top = (cropH - cropH3) / 2.0f;
                    // Top is pushed down to at least the 16 dp margin, and the bottom moves with
                    // it so the height is kept.
                    rect = new RectF(left, top < margin ? margin : top, left + cropW2, (top < margin ? margin : top) + cropH3);
                }
                cRect.set(rect);
                enforceMinSize();
                clampToBounds(cRect);
            } else if (oldW > 0 && oldH > 0) {
                cRect.set(
                        cRect.left / oldW * width,
                        cRect.top / oldH * height,
                        cRect.right / oldW * width,
                        cRect.bottom / oldH * height);
                enforceMinSize();
                clampToBounds(cRect);
            }
            // Runs after every positive-size change, so the hit rects match the new size before
            // the next touch.
            layoutControls();
        }
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // A disabled view still consumes the touch, so nothing behind it receives the events.
        if (!isEnabled()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = event.getX();
                this.downY = event.getY();
                // Taking the snapshot and the hit test here fixes the reference for every later
                // move.
                this.dragStartRect.set(this.cropRect);
                this.pressedTarget = hitTest(event.getX(), event.getY());
                DragEdge handle;
                // A press on any control leaves the handle at NONE, so dragging from a button
                // never moves the crop. A press outside both the crop and the controls does the
                // same.
                if (this.pressedTarget.equals(HitTarget.NONE)) {
                    float x = event.getX();
                    float y = event.getY();
                    if (!this.cropRect.contains(x, y)) {
                        handle = DragEdge.NONE;
                    } else {
                        // Pick the handle from the 3x3 cell of the crop rect that was touched
                        float col1 = this.cropRect.width() / 3.0f + this.cropRect.left;
                        float col2 = this.cropRect.width() * 2.0f / 3.0f + this.cropRect.left;
                        float row1 = this.cropRect.height() / 3.0f + this.cropRect.top;
                        float row2 = this.cropRect.height() * 2.0f / 3.0f + this.cropRect.top;
                        int column = x < col1 ? 0 : x < col2 ? 1 : 2;
                        int row = y < row1 ? 0 : y < row2 ? 1 : 2;
                        // A RatioButton is used here only as a (row, column) pair compared with
                        // equals. The corners map to the corner handles, the edge midpoints to
                        // edge handles and the centre cell to MOVE.
                        RatioButton cell = new RatioButton(Integer.valueOf(row), Integer.valueOf(column));
                        handle = cell.equals(new RatioButton(0, 0)) ? DragEdge.TOP_LEFT
                                : cell.equals(new RatioButton(0, 1)) ? DragEdge.TOP
                                : cell.equals(new RatioButton(0, 2)) ? DragEdge.TOP_RIGHT
                                : cell.equals(new RatioButton(1, 0)) ? DragEdge.LEFT
                                : cell.equals(new RatioButton(1, 1)) ? DragEdge.MOVE
                                : cell.equals(new RatioButton(1, 2)) ? DragEdge.RIGHT
                                : cell.equals(new RatioButton(2, 0)) ? DragEdge.BOTTOM_LEFT
                                : cell.equals(new RatioButton(2, 1)) ? DragEdge.BOTTOM : DragEdge.BOTTOM_RIGHT;
                    }
                } else {
                    handle = DragEdge.NONE;
                }
                this.dragHandle = handle;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.dragHandle != DragEdge.NONE) {
                    float dx = event.getX() - this.downX;
                    float dy = event.getY() - this.downY;
                    // MOVE translates the snapshot by the total offset and then applies the same
                    // shifts as clampToBounds, keeping the size unchanged.
                    if (this.dragHandle == DragEdge.MOVE) {
                        this.cropRect.set(this.dragStartRect);
                        this.cropRect.offset(dx, dy);
                        if (this.cropRect.left < 0.0f) this.cropRect.offset(-this.cropRect.left, 0.0f);
                        if (this.cropRect.right > getWidth()) this.cropRect.offset(getWidth() - this.cropRect.right, 0.0f);
                        if (this.cropRect.top < 0.0f) this.cropRect.offset(0.0f, -this.cropRect.top);
                        if (this.cropRect.bottom > getHeight()) this.cropRect.offset(0.0f, getHeight() - this.cropRect.bottom);
                    } else if (this.selectedRatio == AspectRatio.FREE) {
                        this.cropRect.set(this.dragStartRect);
                        float mw = minCropWidth(this);
                        float mh = minCropHeight(this);
                        // In free mode each edge the handle carries moves by the offset. It is
                        // held between the view border and the snapshot's opposite edge minus the
                        // minimum size, so the rect never inverts or falls below the minimum.
                        if (this.dragHandle.left) {
                            this.cropRect.left = MathUtils.coerceIn(this.dragStartRect.left + dx, 0.0f, this.dragStartRect.right - mw);
                        }
                        if (this.dragHandle.right) {
                            this.cropRect.right = MathUtils.coerceIn(this.dragStartRect.right + dx, this.dragStartRect.left + mw, getWidth());
                        }
                        if (this.dragHandle.top) {
                            this.cropRect.top = MathUtils.coerceIn(this.dragStartRect.top + dy, 0.0f, this.dragStartRect.bottom - mh);
                        }
                        if (this.dragHandle.bottom) {
                            this.cropRect.bottom = MathUtils.coerceIn(this.dragStartRect.bottom + dy, this.dragStartRect.top + mh, getHeight());
                        }
                    } else {
                        Float maybeRatio = this.selectedRatio.ratio;
                        // With a null ratio this branch leaves the crop as it was.
                        if (maybeRatio != null) {
                            float ratio = maybeRatio;
                            boolean hasLeftOrRight = this.dragHandle.left || this.dragHandle.right;
                            boolean hasTopOrBottom = this.dragHandle.top || this.dragHandle.bottom;
                            float newWidth = this.dragHandle.left ? (this.dragStartRect.width() - dx) :
                                    (this.dragHandle.right ? (this.dragStartRect.width() + dx) : this.dragStartRect.width());
                            float newHeight = this.dragHandle.top ? (this.dragStartRect.height() - dy) :
                                    (this.dragHandle.bottom ? (this.dragStartRect.height() + dy) : this.dragStartRect.height());
                            // The driving dimension is chosen here. A handle with no left or right
                            // edge derives width from height. A corner keeps its dragged width
                            // only when the relative width change is at least the relative height
                            // change; otherwise width comes from height times the ratio.
                            float candidateWidth = (!hasLeftOrRight || (hasTopOrBottom &&
                                    !((Math.abs(newWidth - this.dragStartRect.width()) / this.dragStartRect.width()) >=
                                            (Math.abs(newHeight - this.dragStartRect.height()) / this.dragStartRect.height()))
                            )) ? (newHeight * ratio) : newWidth;
                            // Width is raised to satisfy both minimums: the height minimum is
                            // turned into a width through the ratio.
                            candidateWidth = Math.max(candidateWidth, Math.max(minCropWidth(this), minCropHeight(this) * ratio));
                            float candidateHeight = candidateWidth / ratio;
                            // The edge opposite the dragged one stays fixed. On an axis the handle
                            // does not touch, the snapshot's centre is the anchor, so the rect
                            // grows symmetrically along it.
                            float anchorX = this.dragHandle.left ? this.dragStartRect.right :
                                    (this.dragHandle.right ? this.dragStartRect.left : this.dragStartRect.centerX());
                            float anchorY = this.dragHandle.top ? this.dragStartRect.bottom :
                                    (this.dragHandle.bottom ? this.dragStartRect.top : this.dragStartRect.centerY());
                            // The room available is measured from the anchor to the view edge in
                            // the drag direction; a centred axis gets twice the distance to the
                            // nearer edge.
                            float availableWidth = this.dragHandle.left ? anchorX :
                                    (this.dragHandle.right ? (getWidth() - anchorX) :
                                            Math.min(anchorX, getWidth() - anchorX) * 2.0f);
                            float availableHeight = this.dragHandle.top ? anchorY :
                                    (this.dragHandle.bottom ? (getHeight() - anchorY) :
                                            Math.min(anchorY, getHeight() - anchorY) * 2.0f);
                            // One uniform factor, never above 1, shrinks both sides until they
                            // fit, so the ratio is kept. For example, a 1:1 square spanning
                            // 100..500 dragged BOTTOM_RIGHT by (100, 20) in a 1000x2000 view is
                            // width-driven. It becomes 500x500 anchored at (100, 100), with scale
                            // 1.
                            float scale = Math.min(1.0f, Math.min(availableWidth / candidateWidth, availableHeight / candidateHeight));
                            candidateWidth *= scale;
                            candidateHeight *= scale;
                            float finalLeft = this.dragHandle.left ? (anchorX - candidateWidth) :
                                    (this.dragHandle.right ? anchorX : (anchorX - candidateWidth / 2.0f));
                            float finalTop = this.dragHandle.top ? (anchorY - candidateHeight) :
                                    (this.dragHandle.bottom ? anchorY : (anchorY - candidateHeight / 2.0f));
                            this.cropRect.set(finalLeft, finalTop, finalLeft + candidateWidth, finalTop + candidateHeight);
                            clampToBounds(cropRect);
                        }
                    }
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                HitTarget upTarget = hitTest(event.getX(), event.getY());
                // An action fires only on a tap: released on the same non-NONE target that was
                // pressed. A drag that ends elsewhere does nothing.
                if (!Objects.equals(this.pressedTarget, HitTarget.NONE) && Objects.equals(this.pressedTarget, upTarget)) {
                    if (Objects.equals(this.pressedTarget, HitTarget.CONFIRM)) {
                        this.confirmCallback.invoke();
                    } else if (Objects.equals(this.pressedTarget, HitTarget.CANCEL)) {
                        // The boolean from reportRegion is ignored.
                        reportRegion();
                    } else if (this.pressedTarget.code - 10 >= 0) {
                        AspectRatio nr = (AspectRatio) AspectRatio.ENTRIES.get(this.pressedTarget.code - 10);
                        this.selectedRatio = nr;
                        Float ratio = nr.ratio;
                        // Choosing the free option only updates the highlight. A fixed ratio
                        // refits the current crop about its centre.
                        if (ratio != null) {
                            float r = ratio;
                            float w = this.cropRect.width();
                            float h = this.cropRect.height();
                            float cw = w;
                            // When the current width at this ratio would be taller than the view,
                            // the width is rebased on the view-capped height instead.
                            if (w / r > getHeight()) {
                                h = Math.min(h, getHeight());
                                cw = h * r;
                            }
                            // The width is then capped at the view width and raised to the
                            // minimums. Height follows from it, capped at the view height, and the
                            // width is recomputed so the ratio holds exactly. For example, at
                            // density 3 a 600x900 crop in a 1080x2340 view becomes 600x337.5 at
                            // 16:9.
                            cw = Math.max(Math.min(cw, getWidth()), Math.max(minCropWidth(this), minCropHeight(this) * r));
                            h = Math.min(cw, getWidth()) / r;
                            if (h > getHeight()) {
                                h = getHeight();
                            }
                            cw = r * h;
                            float cx = this.cropRect.centerX();
                            float cy = this.cropRect.centerY();
                            cropRect.set(cx - cw / 2, cy - h / 2, cx + cw / 2, cy + h / 2);
                            clampToBounds(cropRect);
                        }
                        invalidate();
                    }
                }
                // Every release, tap or drag, clears the gesture state and goes through View's
                // click handling.
                this.dragHandle = DragEdge.NONE;
                this.pressedTarget = HitTarget.NONE;
                super.performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture only clears state. The crop keeps whatever the moves so far
                // made of it, and no button action runs.
                this.dragHandle = DragEdge.NONE;
                this.pressedTarget = HitTarget.NONE;
                return true;
            }
            default:
                // Other actions, such as extra pointers, go to View's default handling.
                return super.onTouchEvent(event);
        }
    }
}
