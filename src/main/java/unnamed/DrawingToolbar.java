/*
 * Builds a two-row drawing toolbar inside an outer column each time invoke runs with a composer,
 * unless the composer's V check lets the work be skipped, in which case Y is called instead. The
 * first row holds one ToolButton per DrawingTool except ERASER. It highlights the tool equal to
 * selectedMode and routes clicks through onModeSelected. The second row holds screenshot, eraser,
 * color and undo, a fixed gap, then clear and close. All callbacks and the undo setting come from
 * the constructor's fields, and click handlers are remembered in the composer and rebuilt only
 * when their inputs change.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawingToolbar implements d72 {
    /**
     * Compared by identity with each tool, so at most one button in either row shows as selected.
     */
    public final DrawingTool selectedMode;
    public final p62 onModeSelected;
    public final ActionInvoker onScreenshot;
    public final n62 onColorClick;
    public final n62 onUndoClick;
    /**
     * Feeds only the undo button.
     */
    public final boolean canUndo;
    public final n62 onClearClick;
    public final ConfirmCallback onCloseClick;

    public DrawingToolbar(DrawingTool selectedMode, p62 onModeSelected, ActionInvoker onScreenshot, n62 onColorClick, n62 onUndoClick, boolean canUndo, n62 onClearClick, ConfirmCallback onCloseClick) {
        this.selectedMode = selectedMode;
        this.onModeSelected = onModeSelected;
        this.onScreenshot = onScreenshot;
        this.onColorClick = onColorClick;
        this.onUndoClick = onUndoClick;
        this.canUndo = canUndo;
        this.onClearClick = onClearClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i82 composer = (i82) composerArg;
        // Only the low two bits of this flags value are read, and both go to V on the next line.
        int intValue = ((Integer) changedArg).intValue();
        j66 unit = j66.a;
        // When V returns false the whole toolbar is skipped and Y is called instead; either way
        // the result is j66.a.
        if (composer.V(intValue & 1, (intValue & 3) != 2)) {
            mh3 dimens = mh3.a;
            // The outer column gets the modifier built with 4.0f, while both rows use dimens
            // unchanged.
            ph3 paddedModifier = ek4.R(dimens, 4.0f);
            p00 rowAlignment = c.l;
            tp rowArrangement = kb.b;
            vl0 columnPolicy = tl0.a(kb.d, c.o, composer, 0);
            // The column's key hash, policy, content state and modifier are all computed before h0
            // and written into the node after it, through the mq0 setters via ll2.H.
            int columnKeyHash = Long.hashCode(composer.T);
            n24 contentState = composer.l();
            ph3 columnModifier = ky.B(composer, paddedModifier);
            nq0.i0.getClass();
            mr0 emptyContext = mq0.b;
            composer.h0();
            // S selects between k with the mq0.b factory and q0; the same choice is repeated for
            // each row.
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            ll2.H(mq0.f, composer, columnPolicy);
            ll2.H(mq0.e, composer, contentState);
            Integer valueOf = Integer.valueOf(columnKeyHash);
            yg keyHashSetter = mq0.g;
            ll2.H(keyHashSetter, composer, valueOf);
            qa keyHashApplier = mq0.h;
            ll2.F(composer, keyHashApplier);
            yg modifierSetter = mq0.d;
            ll2.H(modifierSetter, composer, columnModifier);
            // The tool row repeats the column's setup with the row policy; eu0.t below takes the
            // place of the separate key-hash H and F calls used for the column.
            fv4 rowPolicy = ev4.a(rowArrangement, rowAlignment, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            n24 rowContentState = composer.l();
            ph3 rowModifier = ky.B(composer, dimens);
            yg policySetter = mq0.f;
            composer.h0();
            if (composer.S) {
                composer.k(emptyContext);
            } else {
                composer.q0();
            }
            ll2.H(policySetter, composer, rowPolicy);
            yg localsSetter = mq0.e;
            ll2.H(localsSetter, composer, rowContentState);
            eu0.t(rowKeyHash, composer, keyHashSetter, composer, keyHashApplier);
            ll2.H(modifierSetter, composer, rowModifier);
            // Opens a group around the loop of tool buttons; q(false) after the loop ends it.
            composer.e0(367092971);
            // The eraser gets its own button in the action row below.
            ArrayList arrayList = new ArrayList();
            for (Object tool : DrawingTool.entries) {
                if (((DrawingTool) tool) != DrawingTool.ERASER) {
                    arrayList.add(tool);
                }
            }
            Object empty = tq0.a;
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                DrawingTool drawingTool = (DrawingTool) it.next();
                ToolIcons icon = ToolbarComponents.iconFor(drawingTool);
                int labelRes;
                // Label resources follow declaration order, from ordinal 0 (paint) to ordinal 7
                // (eraser); any other ordinal calls i62.f() and makes invoke return null instead
                // of j66.a.
                switch (drawingTool.ordinal()) {
                    case 0:
                        labelRes = R.string.drawing_mode_paint;
                        break;
                    case 1:
                        labelRes = R.string.drawing_mode_mark;
                        break;
                    case 2:
                        labelRes = R.string.drawing_mode_magic;
                        break;
                    case 3:
                        labelRes = R.string.drawing_mode_rectangle;
                        break;
                    case 4:
                        labelRes = R.string.drawing_mode_circle;
                        break;
                    case 5:
                        labelRes = R.string.drawing_mode_arrow;
                        break;
                    case 6:
                        labelRes = R.string.drawing_mode_mosaic;
                        break;
                    case 7:
                        labelRes = R.string.drawing_mode_eraser;
                        break;
                    default:
                        i62.f();
                        return null;
                }
                String label = wg2.d0(labelRes, composer);
                boolean isSelected = this.selectedMode == drawingTool;
                p62 callback = this.onModeSelected;
                // The non-short-circuit | makes both f and d run on every pass, so the composer
                // records both the callback and the tool ordinal even when the first already
                // reports a change.
                boolean changed = composer.f(callback) | composer.d(drawingTool.ordinal());
                Object onClick = composer.Q();
                // The remembered MultiTask is reused unless the callback or ordinal changed or Q
                // returned the tq0.a marker for an empty slot; otherwise a new one binds the
                // callback to this tool and n0 stores it.
                if (changed || onClick == empty) {
                    onClick = new MultiTask(25, callback, drawingTool);
                    composer.n0(onClick);
                }
                ToolbarComponents.ToolButton(icon, label, (n62) onClick, isSelected, false, composer, 0, 16);
            }
            // These calls close, in reverse order, the loop group and the tool row opened above,
            // before the action row is started inside the same column.
            composer.q(false);
            composer.q(true);
            fv4 actionRowPolicy = ev4.a(rowArrangement, rowAlignment, composer, 0);
            int actionRowKeyHash = Long.hashCode(composer.T);
            n24 actionRowContentState = composer.l();
            ph3 actionRowModifier = ky.B(composer, dimens);
            nq0.i0.getClass();
            mr0 actionRowContext = mq0.b;
            composer.h0();
            if (composer.S) {
                composer.k(actionRowContext);
            } else {
                composer.q0();
            }
            ll2.H(mq0.f, composer, actionRowPolicy);
            ll2.H(mq0.e, composer, actionRowContentState);
            ll2.H(mq0.g, composer, Integer.valueOf(actionRowKeyHash));
            ll2.F(composer, mq0.h);
            ll2.H(mq0.d, composer, actionRowModifier);
            // Screenshot comes first in the action row and is wired straight to onScreenshot, with
            // no remembered wrapper.
            ToolbarComponents.ToolButton(new ToolIcons(R.drawable.ic_camera_white, 0, 6), wg2.d0(R.string.drawing_screenshot_action, composer), this.onScreenshot, false, false, composer, 0, 24);
            DrawingTool eraser = DrawingTool.ERASER;
            ToolIcons eraserIcon = ToolbarComponents.iconFor(eraser);
            String eraserLabel = wg2.d0(R.string.drawing_mode_eraser, composer);
            boolean eraserSelected = this.selectedMode == eraser;
            // Only the callback is checked because the eraser tool is fixed, so its BoundCallback
            // is rebuilt only when onModeSelected changes or the slot is empty.
            boolean callbackChanged = composer.f(this.onModeSelected);
            Object onEraserClick = composer.Q();
            if (callbackChanged || onEraserClick == empty) {
                onEraserClick = new BoundCallback(1, this.onModeSelected);
                composer.n0(onEraserClick);
            }
            ToolbarComponents.ToolButton(eraserIcon, eraserLabel, (n62) onEraserClick, eraserSelected, false, composer, 0, 16);
            ToolbarComponents.ToolButton(new ToolIcons(R.drawable.ic_colour, 0, 6), wg2.d0(R.string.drawing_color_action, composer), this.onColorClick, false, false, composer, 0, 24);
            // canUndo fills the slot where every other button passes false, so undo is the only
            // button that argument can vary for.
            ToolbarComponents.ToolButton(new ToolIcons(R.drawable.ic_cancel_white, 0, 2), wg2.d0(R.string.drawing_undo_action, composer), this.onUndoClick, false, this.canUndo, composer, 0, 8);
            // Places an element built by ed5.j with 48.0f between undo and clear, setting clear
            // and close apart from the editing actions.
            ll2.l(composer, ed5.j(dimens, 48.0f));
            ToolbarComponents.ToolButton(new ToolIcons(R.drawable.ic_clear_normal, 0, 6), wg2.d0(R.string.drawing_clear_action, composer), this.onClearClick, false, false, composer, 0, 24);
            ToolbarComponents.ToolButton(new ToolIcons(R.drawable.ic_close_red1, 0, 6), wg2.d0(R.string.drawing_close_action, composer), this.onCloseClick, false, false, composer, 0, 24);
            // Closes the action row first, then the outer column.
            composer.q(true);
            composer.q(true);
            return unit;
        }
        composer.Y();
        return unit;
    }
}
