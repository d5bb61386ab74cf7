/*
 * Drags floating overlay windows. Kind 0 drives a FloatingShortcutView, kind 1 a
 * FloatingToolController, and any other kind a FloatingWindowTarget. Each gesture must begin with
 * ACTION_DOWN, which records the finger's raw screen position and the window's layout position in
 * the holders. MOVE, UP and CANCEL then take start position plus finger travel and push it into
 * layoutParams through the window manager. A touch becomes a drag once summed horizontal and
 * vertical travel reaches touchSlop. For kinds 0 and 1 a drag shows a dismiss target that can
 * remove the ball on release, and release may snap it to the nearer side edge.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The holders come from the caller and are overwritten on every ACTION_DOWN, so they carry the
 * state of only the current gesture.
 */
public final class FloatingBallTouchListener implements android.view.View.OnTouchListener {
   // 0 = shortcut ball, 1 = tool ball, otherwise a plain floating window
   public final int kind;
   public final Object target;
   public final FloatHolder startRawX;
   public final FloatHolder startRawY;
   public final IntHolder startX;
   public final WindowManager.LayoutParams layoutParams;
   public final IntHolder startY;
   public final BooleanHolder dragging;
   public final int touchSlop;

   /**
    * Fixes kind at 2, so onTouch takes the default branch and casts target to
    * FloatingWindowTarget.
    */
   public FloatingBallTouchListener(FloatHolder startRawX, FloatHolder startRawY, IntHolder startX, WindowManager.LayoutParams layoutParams, IntHolder startY, BooleanHolder dragging, int touchSlop, FloatingWindowTarget target, TextView view) {
      this.kind = 2;
      this.startRawX = startRawX;
      this.startRawY = startRawY;
      this.startX = startX;
      this.layoutParams = layoutParams;
      this.startY = startY;
      this.dragging = dragging;
      this.touchSlop = touchSlop;
      this.target = target;
   }

   /**
    * target must match kind: a FloatingShortcutView for 0, a FloatingToolController for 1,
    * otherwise a FloatingWindowTarget. A mismatch fails with ClassCastException on the first
    * touch.
    */
   public FloatingBallTouchListener(Object target, FloatHolder startRawX, FloatHolder startRawY, IntHolder startX, WindowManager.LayoutParams layoutParams, IntHolder startY, BooleanHolder dragging, int touchSlop, int kind) {
      this.kind = kind;
      this.target = target;
      this.startRawX = startRawX;
      this.startRawY = startRawY;
      this.startX = startX;
      this.layoutParams = layoutParams;
      this.startY = startY;
      this.dragging = dragging;
      this.touchSlop = touchSlop;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Object object = this.target;
      int slop = this.touchSlop;
      BooleanHolder dragging = this.dragging;
      IntHolder startY = this.startY;
      WindowManager.LayoutParams layoutParams = this.layoutParams;
      IntHolder startX = this.startX;
      FloatHolder startRawY = this.startRawY;
      FloatHolder startRawX = this.startRawX;
      switch(this.kind){
         case 0: {
            FloatingShortcutView shortcutView = (FloatingShortcutView)object;
            ViewManager windowManager = shortcutView.windowManager;
            FloatingDismissTarget dismissTarget = shortcutView.dragHelper;
            switch(event.getActionMasked()){
               // Cancels any running snap animation so it cannot overwrite the position the drag
               // starts from, then clears the drag flag. Returning true keeps this view receiving
               // the rest of the gesture.
               case MotionEvent.ACTION_DOWN: {
                  ValueAnimator animator = shortcutView.pulseAnimator;
                  if(animator != null){
                     animator.cancel();
                  }

                  startRawX.value = event.getRawX();
                  startRawY.value = event.getRawY();
                  startX.value = layoutParams.x;
                  startY.value = layoutParams.y;
                  dragging.value = false;
                  shortcutView.resetMainButton();
                  shortcutView.removeMenu();
                  return true;
               }
               case MotionEvent.ACTION_UP: {
                  Rect workArea = shortcutView.getWorkArea();
                  // New position is start layout position plus finger travel. With startRawX 100,
                  // startX 20 and rawX 150 this gives 70, clamped between the work area's left
                  // edge and clampX().
                  int x = MathUtils.clamp(FloatUtils.roundToInt(event.getRawX() + startX.value - startRawX.value), workArea.left, shortcutView.clampX());
                  int y = MathUtils.clamp(FloatUtils.roundToInt(event.getRawY() + startY.value - startRawY.value), workArea.top, shortcutView.clampY());
                  // A release counts as a drop only after a real drag, and is tested at the ball's
                  // center, half of dp(40) in from its top-left corner.
                  boolean dropped = dragging.value && dismissTarget.isWithinRange(shortcutView.dp(40) / 2.0F + x, shortcutView.dp(40) / 2.0F + y);
                  dismissTarget.hide();
                  if(dropped){
                     shortcutView.extraAction.invoke();
                  } else if(dragging.value){
                     // A drag that did not end on the target keeps the clamped release position.
                     layoutParams.x = x;
                     layoutParams.y = y;
                     FrameLayout controls = shortcutView.controlsLayout;
                     if(controls != null){
                        try {
                           // Any failure to update the window is swallowed, so the event is still
                           // consumed.
                           windowManager.updateViewLayout(controls, layoutParams);
                        } catch (Throwable ignored) {
                           //do nothing
                        }
                     }

                     if(shortcutView.hideWhenIdle){
                        ValueAnimator running = shortcutView.pulseAnimator;
                        if(running != null){
                           running.cancel();
                        }

                        // Snaps to the side nearer the ball's center. Duration is 500 ms per half
                        // work-area width. With width 1080 and 300 px to travel, integer division
                        // gives 300*500/540 = 277 ms.
                        int fromX = layoutParams.x;
                        Rect area = shortcutView.getWorkArea();
                        int targetX;
                        if(shortcutView.dp(40) / 2 + layoutParams.x < area.centerX()){
                           targetX = area.left;
                        } else {
                           targetX = shortcutView.clampX();
                        }

                        int halfWidth = area.width() / 2;
                        // Floors halfWidth at 1 so a zero-width work area cannot cause division by
                        // zero.
                        if(halfWidth < 1){
                           halfWidth = 1;
                        }

                        long duration = Math.abs(targetX - fromX) * 500L / halfWidth;
                        ValueAnimator snap = ValueAnimator.ofInt(fromX, targetX);
                        snap.setDuration(duration);
                        snap.addUpdateListener(new WindowLayoutUpdater(layoutParams, shortcutView, snap));
                        snap.start();
                        // Stored so the next ACTION_DOWN can cancel it.
                        shortcutView.pulseAnimator = snap;
                     }

                     shortcutView.playIdleFade();
                  } else {
                     // No drag happened, so the release is treated as a tap and opens the menu.
                     shortcutView.showMenu(null);
                  }

                  return true;
               }
               case MotionEvent.ACTION_MOVE: {
                  // Until travel reaches slop the event is consumed without moving. For example,
                  // dx 3 and dy 4 sum to 7, which is below a slop of 8.
                  if(!dragging.value){
                     float dx = Math.abs(event.getRawX() - startRawX.value);
                     if(Math.abs(event.getRawY() - startRawY.value) + dx < slop){
                        return true;
                     }

                     dragging.value = true;
                     dismissTarget.show();
                  }

                  Rect workArea = shortcutView.getWorkArea();
                  int x = MathUtils.clamp(FloatUtils.roundToInt(event.getRawX() + startX.value - startRawX.value), workArea.left, shortcutView.clampX());
                  int y = MathUtils.clamp(FloatUtils.roundToInt(event.getRawY() + startY.value - startRawY.value), workArea.top, shortcutView.clampY());
                  // updateHover receives the candidate center. While it reports hover, the ball is
                  // centered on the target instead of following the finger.
                  if(dismissTarget.updateHover(shortcutView.dp(40) / 2.0F + x, shortcutView.dp(40) / 2.0F + y)){
                     // snap the ball onto the dismiss target
                     layoutParams.x = FloatUtils.roundToInt(dismissTarget.centerX - shortcutView.dp(40) / 2.0F);
                     layoutParams.y = FloatUtils.roundToInt(dismissTarget.centerY - shortcutView.dp(40) / 2.0F);
                  } else {
                     layoutParams.x = x;
                     layoutParams.y = y;
                  }

                  FrameLayout controls = shortcutView.controlsLayout;
                  if(controls != null){
                     try {
                        windowManager.updateViewLayout(controls, layoutParams);
                     } catch (Throwable ignored) {
                        //do nothing
                     }
                  }

                  return true;
               }
               case MotionEvent.ACTION_CANCEL: {
                  // Cancel puts back the position saved at ACTION_DOWN and hides the target, which
                  // discards the drag.
                  layoutParams.x = startX.value;
                  layoutParams.y = startY.value;
                  FrameLayout controls = shortcutView.controlsLayout;
                  if(controls != null){
                     try {
                        windowManager.updateViewLayout(controls, layoutParams);
                     } catch (Throwable ignored) {
                        //do nothing
                     }
                  }

                  dismissTarget.hide();
                  shortcutView.playIdleFade();
                  return true;
               }
               default:
                  // Other actions, such as extra pointers, are not consumed.
                  return false;
            }
         }
         case 1: {
            FloatingToolController tool = (FloatingToolController)object;
            ViewManager windowManager = tool.windowManager;
            FloatingDismissTarget dismissTarget = tool.dragHelper;
            switch(event.getActionMasked()){
               case MotionEvent.ACTION_DOWN: {
                  // Besides stopping the snap animation, this clears tool.pendingRunnable from the
                  // view's queue and cancels view animation, restoring full alpha so the ball is
                  // fully visible while touched.
                  ValueAnimator animator = tool.animator;
                  if(animator != null){
                     animator.cancel();
                  }

                  view.removeCallbacks(tool.pendingRunnable);
                  view.animate().cancel();
                  view.setAlpha(1.0F);
                  startRawX.value = event.getRawX();
                  startRawY.value = event.getRawY();
                  startX.value = layoutParams.x;
                  startY.value = layoutParams.y;
                  dragging.value = false;
                  return true;
               }
               case MotionEvent.ACTION_MOVE: {
                  float dx = event.getRawX() - startRawX.value;
                  float dy = event.getRawY() - startRawY.value;
                  // Unlike kind 0, a move below slop falls through and still returns true; the
                  // position update below runs only once dragging.
                  if(!dragging.value){
                     float absDx = Math.abs(dx);
                     if(Math.abs(dy) + absDx >= slop){
                        dragging.value = true;
                        dismissTarget.show();
                     }
                  }

                  if(dragging.value){
                     Rect workArea = tool.getWorkArea();
                     // startX + dx equals rawX + startX - startRawX, the same formula as on
                     // release. Limits come from getMaxX() and getMaxY(), and dp(48) is taken as
                     // the ball size.
                     int x = MathUtils.clamp(FloatUtils.roundToInt(startX.value + dx), workArea.left, tool.getMaxX());
                     int y = MathUtils.clamp(FloatUtils.roundToInt(startY.value + dy), workArea.top, tool.getMaxY());
                     boolean hovering = dismissTarget.updateHover(tool.dp(48) / 2.0F + x, tool.dp(48) / 2.0F + y);
                     // While hovering, both coordinates are replaced so the ball's center sits on
                     // the target's center.
                     if(hovering){
                        x = FloatUtils.roundToInt(dismissTarget.centerX - tool.dp(48) / 2.0F);
                     }

                     layoutParams.x = x;
                     if(hovering){
                        y = FloatUtils.roundToInt(dismissTarget.centerY - tool.dp(48) / 2.0F);
                     }

                     layoutParams.y = y;
                     FrameLayout toolView = tool.toolLayout;
                     if(toolView != null){
                        try {
                           windowManager.updateViewLayout(toolView, layoutParams);
                        } catch (Throwable ignored) {
                           //do nothing
                        }
                     }
                  }

                  return true;
               }
               case MotionEvent.ACTION_UP: {
                  Rect workArea = tool.getWorkArea();
                  int x = MathUtils.clamp(FloatUtils.roundToInt(event.getRawX() + startX.value - startRawX.value), workArea.left, tool.getMaxX());
                  int y = MathUtils.clamp(FloatUtils.roundToInt(event.getRawY() + startY.value - startRawY.value), workArea.top, tool.getMaxY());
                  // As in kind 0, a drop needs a real drag and is tested at the ball center, half
                  // of dp(48) in.
                  boolean dropped = dragging.value && dismissTarget.isWithinRange(tool.dp(48) / 2.0F + x, tool.dp(48) / 2.0F + y);
                  dismissTarget.hide();
                  if(dropped){
                     // A drop logs the tool id and hands removal to onDelete. A release without a
                     // drag is passed on as a click.
                     VendorSettingsHelper.logInfo("FloatingToolBall", "delete: requested, tool=".concat(tool.toolId));
                     tool.onDelete.invoke();
                  } else if(!dragging.value){
                     view.performClick();
                  } else {
                     layoutParams.x = x;
                     layoutParams.y = y;
                     FrameLayout toolView = tool.toolLayout;
                     if(toolView != null){
                        try {
                           windowManager.updateViewLayout(toolView, layoutParams);
                        } catch (Throwable ignored) {
                           //do nothing
                        }
                     }

                     if(tool.snapToEdge){
                        int targetX;
                        // The nearer side is chosen by comparing the ball center with
                        // workArea.centerX().
                        if(tool.dp(48) / 2 + layoutParams.x < workArea.centerX()){
                           targetX = workArea.left;
                        } else {
                           targetX = tool.getMaxX();
                        }

                        FrameLayout snapView = tool.toolLayout;
                        if(snapView != null){
                           int fromX = layoutParams.x;
                           // Nothing is animated when the ball already sits at the target edge.
                           if(fromX != targetX){
                              float distance = Math.abs(targetX - fromX);
                              int width = tool.getWorkArea().width();
                              // Duration is 500 ms times the share of work-area width to travel,
                              // clamped to 120 to 500 ms. 300 of 1080 px gives 138 ms; 50 px gives
                              // 23 ms, raised to 120.
                              float fraction = distance / (width < 1 ? 1 : width);
                              ValueAnimator running = tool.animator;
                              if(running != null){
                                 running.cancel();
                              }

                              ValueAnimator animator = ValueAnimator.ofInt(fromX, targetX);
                              animator.setDuration(MathUtils.clamp((long)(500.0F * fraction), 120L, 500L));
                              animator.setInterpolator(new DecelerateInterpolator());
                              animator.addUpdateListener(new ToolUpdateListener(layoutParams, animator, tool, snapView));
                              animator.start();
                              // Stored so a later ACTION_DOWN or snap cancels it first.
                              tool.animator = animator;
                           }
                        }
                     }
                  }

                  // Runs after every release, whether it dropped, clicked or moved the ball.
                  tool.scheduleIdleFade();
                  return true;
               }
               case MotionEvent.ACTION_CANCEL: {
                  // Cancel restores the start position and hides the target like kind 0, but then
                  // schedules the idle fade.
                  layoutParams.x = startX.value;
                  layoutParams.y = startY.value;
                  FrameLayout toolView = tool.toolLayout;
                  if(toolView != null){
                     try {
                        windowManager.updateViewLayout(toolView, layoutParams);
                     } catch (Throwable ignored) {
                        //do nothing
                     }
                  }

                  dismissTarget.hide();
                  tool.scheduleIdleFade();
                  return true;
               }
               default:
                  return false;
            }
         }
         default: {
            FloatingWindowTarget window = (FloatingWindowTarget)object;
            switch(event.getActionMasked()){
               case MotionEvent.ACTION_DOWN:
                  // This kind has no dismiss target or animation; DOWN only records start state.
                  startRawX.value = event.getRawX();
                  startRawY.value = event.getRawY();
                  startX.value = layoutParams.x;
                  startY.value = layoutParams.y;
                  dragging.value = false;
                  return true;
               case MotionEvent.ACTION_MOVE: {
                  float dx = event.getRawX() - startRawX.value;
                  float dy = event.getRawY() - startRawY.value;
                  if(!dragging.value){
                     float absDx = Math.abs(dx);
                     if(Math.abs(dy) + absDx < slop){
                        return true;
                     }
                  }

                  // Once set, dragging stays true for the rest of the gesture, so later moves skip
                  // the slop test.
                  dragging.value = true;
                  Rect workArea = window.getWorkArea();
                  int x = FloatUtils.roundToInt(dx) + startX.value;
                  // The right limit keeps the whole view inside the work area. It is raised to the
                  // left edge when the view is wider than the area, so the clamp range never
                  // inverts. For example, area 0 to 1080 and width 1200 give -120, which is raised
                  // to 0.
                  int maxX = workArea.right - view.getWidth();
                  if(maxX < workArea.left){
                     maxX = workArea.left;
                  }

                  layoutParams.x = MathUtils.clamp(x, workArea.left, maxX);
                  int y = FloatUtils.roundToInt(dy) + startY.value;
                  int maxY = workArea.bottom - view.getHeight();
                  if(maxY < workArea.top){
                     maxY = workArea.top;
                  }

                  layoutParams.y = MathUtils.clamp(y, workArea.top, maxY);

                  try {
                     ((WindowManager)window.windowManager).updateViewLayout(view, layoutParams);
                  } catch (Throwable ignored) {
                     //do nothing
                  }

                  return true;
               }
               case MotionEvent.ACTION_UP:
                  // A release with no drag is reported as a click.
                  if(!dragging.value){
                     view.performClick();
                  }
                  return true;
               case MotionEvent.ACTION_CANCEL:
                  // Cancel keeps the last moved position instead of restoring the start.
                  return true;
               default:
                  return false;
            }
         }
      }
   }
}
