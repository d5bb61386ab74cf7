/*
 * Puts a draggable round shortcut button over other apps in a 40dp overlay window, and opens a fan
 * of action icons beside it in a second overlay window. show() builds and attaches the views,
 * seeds the recorder state and elapsed time from the two flows, then launches two flow-collecting
 * coroutines on the given scope. applyState switches the button between logo and mm:ss timer,
 * blinks the timer while paused and rebuilds an open menu when the phase changes. hide() cancels
 * animators, jobs and posted runnables before detaching, so a later show() rebuilds everything
 * from scratch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garlerix.screen.record.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FloatingShortcutView {
   /**
    * Read only in configure, where switching it from true to false cancels pulseAnimator.
    */
   public boolean hideWhenIdle;
   /**
    * COMPACT together with an active recording makes playIdleFade post hideRunnable.
    */
   public FloatStyle displayMode;
   /**
    * Keeps the button visible while a recording is active; without it applyState hides the button
    * then.
    */
   public boolean showAlways;
   public final CoroutineScope coroutineScope;
   public final FlowCollectorAdapter recorderStateFlow;
   public final FlowCollectorAdapter elapsedFlow;
   public final ActionHandler startAction;
   public final ActionHandler cropAction;
   public final ActionInvoker pauseAction;
   public final ActionHandler toolsAction;
   public final ConfirmCallback libraryAction;
   public final ConfirmCallback stopAction;
   public final ConfirmCallback extraAction;
   public final Context appContext;
   public final WindowManager windowManager;
   public final Handler mainHandler;
   public final FloatingDismissTarget dragHelper;
   /**
    * Layout params of the attached button window, handed to the touch listener and read as the
    * anchor for menu placement and fade direction; null when nothing is attached.
    */
   public WindowManager.LayoutParams controlsParams;
   public FrameLayout controlsLayout;
   public FrameLayout mainButtonLayout;
   public FrameLayout pauseHandleLayout;
   public FrameLayout stopHandleLayout;
   public ImageView logoView;
   public TimerTextView timerText;
   public FrameLayout menuLayout;
   /**
    * show() relaunches each job only if it is missing or no longer active, and hide() cancels
    * both.
    */
   public LaunchJob timerJob;
   public LaunchJob stateObserverJob;
   /**
    * Last state given to applyState; it starts as idle and show() overwrites it with the flow's
    * current value before attaching.
    */
   public Configuration2 recordingState;
   /**
    * Milliseconds rendered by updateTimerText; show() seeds it from elapsedFlow.
    */
   public long elapsedMillis;
   public AnimatorSet idleAnimator;
   public ValueAnimator pulseAnimator;
   public ObjectAnimator blinkAnimator;
   /**
    * False until applyState runs with visible controls; resetViews clears it, so the first state
    * after a rebuild always resets the button and restarts the idle fade.
    */
   public boolean stateApplied;
   /**
    * Posted 5300 ms after an idle fade starts; resetMainButton, playIdleFade and hide remove it.
    */
   public final CompactViewVisibilityUpdater hideRunnable;
   /**
    * Auto-close delay for the open menu; null means the menu stays open until it is removed.
    */
   public Long menuTimeoutMillis;
   /**
    * While true, applyState leaves an open menu alone even when the phase changes; removeMenu
    * clears it.
    */
   public boolean menuPending;
   public final CompactViewVisibilityUpdater menuTimeoutRunnable;

   public FloatingShortcutView(Context context, boolean hideWhenIdle, FloatStyle displayMode, boolean showAlways, CoroutineScope coroutineScope, FlowCollectorAdapter recorderStateFlow, FlowCollectorAdapter elapsedFlow, ActionHandler startAction, ActionHandler cropAction, ActionInvoker pauseAction, ActionHandler toolsAction, ConfirmCallback libraryAction, ConfirmCallback stopAction, ConfirmCallback extraAction) {
      this.hideWhenIdle = hideWhenIdle;
      this.displayMode = displayMode;
      this.showAlways = showAlways;
      this.coroutineScope = coroutineScope;
      this.recorderStateFlow = recorderStateFlow;
      this.elapsedFlow = elapsedFlow;
      this.startAction = startAction;
      this.cropAction = cropAction;
      this.pauseAction = pauseAction;
      this.toolsAction = toolsAction;
      this.libraryAction = libraryAction;
      this.stopAction = stopAction;
      this.extraAction = extraAction;
      // The window manager, the handler and every view are built on the application context, not
      // on the context passed in.
      this.appContext = context.getApplicationContext();
      this.windowManager = this.appContext.getSystemService(WindowManager.class);
      // Handler on the main looper, so the posted hide and menu timeout runnables run on the UI
      // thread.
      this.mainHandler = new Handler(this.appContext.getMainLooper());
      this.dragHelper = new FloatingDismissTarget(this.appContext);
      this.recordingState = IdleState.INSTANCE;
      this.hideRunnable = new CompactViewVisibilityUpdater(this, 0);
      this.menuTimeoutRunnable = new CompactViewVisibilityUpdater(this, 1);
   }

   // Maps a recorder state to the phase that selects the menu entries.
   public static FloatingPhase stateToPhase(Configuration2 state) {
      if (Intrinsics.areEqual(state, RecordingState.INSTANCE)) {
         return FloatingPhase.RECORDING;
      }
      if (Intrinsics.areEqual(state, PausedState.INSTANCE)) {
         return FloatingPhase.PAUSED;
      }
      // Preparing and any TransitionState give TRANSITION; idle, ready, error and cancelled give
      // IDLE; any other state reaches UnreachableUtil.unreachable.
      if (!Intrinsics.areEqual(state, PreparingState.INSTANCE) && !(state instanceof TransitionState)) {
         if (Intrinsics.areEqual(state, StoppingState.INSTANCE)) {
            return FloatingPhase.STOPPING;
         }
         if (!Intrinsics.areEqual(state, IdleState.INSTANCE) && !Intrinsics.areEqual(state, ReadyState.INSTANCE) && !(state instanceof ErrorState) && !(state instanceof CancelledState)) {
            UnreachableUtil.unreachable();
            return null;
         }
         return FloatingPhase.IDLE;
      }
      return FloatingPhase.TRANSITION;
   }

   // True while a recording is running, paused or stopping.
   public static boolean isActive(Configuration2 state) {
      // Only recording, paused and stopping count as active; the inner test sends any state
      // outside the known set to UnreachableUtil.unreachable before returning false.
      if (!Intrinsics.areEqual(state, RecordingState.INSTANCE) && !Intrinsics.areEqual(state, PausedState.INSTANCE) && !Intrinsics.areEqual(state, StoppingState.INSTANCE)) {
         if (!Intrinsics.areEqual(state, IdleState.INSTANCE) && !Intrinsics.areEqual(state, ReadyState.INSTANCE) && !Intrinsics.areEqual(state, PreparingState.INSTANCE) && !(state instanceof TransitionState)
                 && !(state instanceof ErrorState) && !(state instanceof CancelledState)) {
            UnreachableUtil.unreachable();
         }
         return false;
      }
      return true;
   }

   /**
    * Drops the references to the button window's views without detaching them, so callers keep
    * their own root reference for removal, as hide does; clearing stateApplied forces a full reset
    * on the next applyState.
    */
   public final void resetViews() {
      this.controlsParams = null;
      this.controlsLayout = null;
      this.mainButtonLayout = null;
      this.pauseHandleLayout = null;
      this.stopHandleLayout = null;
      this.logoView = null;
      this.timerText = null;
      this.stateApplied = false;
   }

   /**
    * Builds a 15×30dp side tab with a centred 6dp dot; it starts hidden, and resetMainButton hides
    * both tabs again on every reset.
    */
   public final FrameLayout createHandle(boolean alignEnd) {
      Context context = this.appContext;
      FrameLayout handle = new FrameLayout(context);
      handle.setAlpha(0.6F);
      handle.setVisibility(View.GONE);
      GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-43230, -29890});
      float radius = (float)this.dp(15);
      float[] radii;
      // Corner radii go in top-left, top-right, bottom-right, bottom-left pairs, so an end-aligned
      // tab is rounded on its left side and flat on its right, and a start-aligned tab is the
      // reverse.
      if (alignEnd) {
         radii = new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius};
      } else {
         radii = new float[]{0.0F, 0.0F, radius, radius, radius, radius, 0.0F, 0.0F};
      }

      background.setCornerRadii(radii);
      handle.setBackground(background);
      View dot = new View(context);
      GradientDrawable dotBackground = new GradientDrawable();
      dotBackground.setShape(1);
      dotBackground.setColor(-1);
      dot.setBackground(dotBackground);
      int dotSize = this.dp(6);
      handle.addView(dot, new FrameLayout.LayoutParams(dotSize, dotSize, 17));
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.dp(15), this.dp(30));
      params.gravity = (alignEnd ? 8388613 : 8388611) | 0x10;
      handle.setLayoutParams(params);
      return handle;
   }

   /**
    * Multiplies by display density and rounds; at density 2.75, dp(40) gives 110 px.
    */
   public final int dp(int value) {
      return CoreUtils.roundToInt(value * this.appContext.getResources().getDisplayMetrics().density);
   }

   /**
    * Order matters here: removeMenu runs first because it restarts the idle fade and may post
    * hideRunnable, and the steps after it cancel both; the timer's alpha is restored because a
    * cancelled blink can leave it part-faded.
    */
   public final void hide() {
      this.removeMenu();
      this.dragHelper.dismiss();
      AnimatorSet idle = this.idleAnimator;
      if (idle != null) {
         idle.cancel();
      }

      this.idleAnimator = null;
      ValueAnimator pulse = this.pulseAnimator;
      if (pulse != null) {
         pulse.cancel();
      }

      this.pulseAnimator = null;
      Animator blink = this.blinkAnimator;
      if (blink != null) {
         blink.cancel();
      }

      this.blinkAnimator = null;
      View timer = this.timerText;
      if (timer != null) {
         timer.setAlpha(1.0F);
      }

      // Drops every pending runnable on this handler, including hideRunnable and the menu timeout.
      this.mainHandler.removeCallbacksAndMessages(null);
      Job job = this.timerJob;
      if (job != null) {
         job.cancel(null);
      }

      this.timerJob = null;
      Job observer = this.stateObserverJob;
      if (observer != null) {
         observer.cancel(null);
      }

      this.stateObserverJob = null;
      // With no button window the method returns after the cleanup without logging; the local
      // reference lets resetViews clear the field before removal, and any removal error is
      // swallowed.
      FrameLayout controls = this.controlsLayout;
      if (controls == null) {
         return;
      }

      this.resetViews();

      try {
         this.windowManager.removeViewImmediate(controls);
      } catch (Throwable ignored) {
      }

      AppLog.i("FloatingControls", "hide: removed");
   }

   /**
    * Cancels the auto-close and clears the pending flag even when no menu is open; when one is
    * open, detaches it and restarts the idle fade, since showMenu left the button at full opacity.
    */
   public final void removeMenu() {
      this.mainHandler.removeCallbacks(this.menuTimeoutRunnable);
      this.menuTimeoutMillis = null;
      this.menuPending = false;
      FrameLayout menu = this.menuLayout;
      if (menu == null) {
         return;
      }

      this.menuLayout = null;

      try {
         this.windowManager.removeViewImmediate(menu);
      } catch (Throwable ignored) {
      }

      this.playIdleFade();
   }

   /**
    * Largest x that keeps the 40dp button inside the work area's right edge, never left of
    * area.left; with right at 1080 and dp(40) = 110 this gives 970.
    */
   public final int clampX() {
      Rect area = this.getWorkArea();
      int x = area.right - this.dp(40);
      int left = area.left;
      if (x < left) {
         return left;
      }

      return x;
   }

   /**
    * Largest y that keeps the button above the bottom edge; returns area.top when the area is
    * shorter than the button.
    */
   public final int clampY() {
      Rect area = this.getWorkArea();
      int y = area.bottom - this.dp(40);
      int top = area.top;
      if (y < top) {
         return top;
      }

      return y;
   }

   /**
    * Previous phase and activity are captured before recordingState is overwritten, because the
    * reset and menu-rebuild decisions below compare the old state with the new one.
    */
   public final void applyState(Configuration2 state, boolean force) {
      Configuration2 previous = this.recordingState;
      FloatingPhase previousPhase = stateToPhase(previous);
      boolean wasActive = isActive(previous);
      this.recordingState = state;
      boolean active = isActive(state);
      View controls = this.controlsLayout;
      if (controls != null) {
         // Hidden during any TransitionState, and while active unless showAlways is set; for
         // example, Recording with showAlways false hides the button, while Paused with it true
         // shows the timer.
         controls.setVisibility(!(state instanceof TransitionState) && (!active || this.showAlways) ? View.VISIBLE : View.GONE);
      }

      View shown = this.controlsLayout;
      // The steps below run only for a visible button; otherwise control falls to removeMenu, so
      // no menu is left open beside a hidden button.
      if (shown != null && shown.getVisibility() == View.VISIBLE) {
         ImageView logo = this.logoView;
         if (logo != null) {
            logo.setVisibility(active ? View.GONE : View.VISIBLE);
         }

         View timer = this.timerText;
         if (timer != null) {
            timer.setVisibility(active ? View.VISIBLE : View.GONE);
         }

         if (active) {
            this.updateTimerText();
         }

         boolean paused = Intrinsics.areEqual(state, PausedState.INSTANCE);
         Animator blink = this.blinkAnimator;
         if (paused) {
            // A blink is started only when none is running, so repeated paused updates don't
            // restart it from alpha 0.
            if (blink == null || !blink.isRunning()) {
               ObjectAnimator animator = ObjectAnimator.ofFloat(this.timerText, View.ALPHA, new float[]{0.0F, 1.0F});
               animator.setDuration(1000L);
               animator.setRepeatCount(-1);
               animator.setRepeatMode(2);
               animator.start();
               this.blinkAnimator = animator;
            }
         } else {
            if (blink != null) {
               blink.cancel();
            }

            this.blinkAnimator = null;
            // Cancelling the blink can leave the timer part-faded, so its alpha is forced back to
            // 1.
            View timerView = this.timerText;
            if (timerView != null) {
               timerView.setAlpha(1.0F);
            }
         }

         // Full reset and fade restart happen only on force, on the first apply after a rebuild,
         // or on a switch between active and inactive; recording to paused keeps a fade already in
         // progress.
         if (force || !this.stateApplied || wasActive != active) {
            this.resetMainButton();
            this.playIdleFade();
         }

         // An open menu is rebuilt without a timeout when the phase changes, so its entries match
         // the new state; menuPending suppresses this.
         if (this.menuLayout != null && !this.menuPending && previousPhase != stateToPhase(state)) {
            this.showMenu(null);
         }

         this.stateApplied = true;
         return;
      }

      this.removeMenu();
   }

   /**
    * Clamps negative time to zero and doesn't wrap minutes, so 3,725,000 ms gives 3725 s and
    * "62:05".
    */
   public final void updateTimerText() {
      long elapsed = this.elapsedMillis;
      if (elapsed < 0L) {
         elapsed = 0L;
      }

      long totalSeconds = elapsed / 1000L;
      String text = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{totalSeconds / 60L, totalSeconds % 60L}, 2));
      TimerTextView timer = this.timerText;
      if (timer != null) {
         // Skips setText when the string is unchanged, so repeated updates within one second
         // change nothing.
         if (!Intrinsics.areEqual(timer.getText().toString(), text)) {
            timer.setText(text);
         }

         timer.setContentDescription(null);
      }
   }

   /**
    * Cancels the idle fade and any pending hideRunnable so neither acts on the restored button;
    * resetting translation undoes the sideways shift from playIdleFade.
    */
   public final void resetMainButton() {
      AnimatorSet idle = this.idleAnimator;
      if (idle != null) {
         idle.cancel();
      }

      this.mainHandler.removeCallbacks(this.hideRunnable);
      FrameLayout button = this.mainButtonLayout;
      if (button != null) {
         button.setVisibility(View.VISIBLE);
         button.setAlpha(1.0F);
         button.setScaleX(1.0F);
         button.setScaleY(1.0F);
         button.setTranslationX(0.0F);
      }

      View handle = this.pauseHandleLayout;
      if (handle != null) {
         handle.setVisibility(View.GONE);
      }

      handle = this.stopHandleLayout;
      if (handle != null) {
         handle.setVisibility(View.GONE);
      }
   }

   /**
    * Restarts the auto-close countdown from the full delay, or does nothing when no timeout is
    * set; removing before posting keeps only one timeout pending.
    */
   public final void scheduleMenuTimeout() {
      Long timeout = this.menuTimeoutMillis;
      if (timeout != null) {
         long delay = timeout;
         Handler handler = this.mainHandler;
         CompactViewVisibilityUpdater runnable = this.menuTimeoutRunnable;
         handler.removeCallbacks(runnable);
         handler.postDelayed(runnable, delay);
      }
   }

   public final Rect getWorkArea() {
      return WindowUtils.windowBounds(this.windowManager);
   }

   // Fades and shrinks the main button towards the nearest screen edge after a delay.
   public final void playIdleFade() {
      FrameLayout button = this.mainButtonLayout;
      if (button != null) {
         AnimatorSet idle = this.idleAnimator;
         if (idle != null) {
            idle.cancel();
         }

         Handler handler = this.mainHandler;
         CompactViewVisibilityUpdater runnable = this.hideRunnable;
         handler.removeCallbacks(runnable);
         WindowManager.LayoutParams params = this.controlsParams;
         // Direction follows the half of the screen the window is in: with centre 540 and x = 970
         // the button slides 30 px to the right, and at or left of centre it slides left; the 30
         // is in pixels, not dp.
         float offset = (params != null ? params.x : 0) > this.getWorkArea().centerX() ? 30.0F : -30.0F;
         AnimatorSet fade = new AnimatorSet();
         fade.playTogether(ObjectAnimator.ofFloat(button, View.ALPHA, new float[]{1.0F, 0.4F}),
                 ObjectAnimator.ofFloat(button, View.SCALE_X, new float[]{1.0F, 0.8F}),
                 ObjectAnimator.ofFloat(button, View.SCALE_Y, new float[]{1.0F, 0.8F}),
                 ObjectAnimator.ofFloat(button, View.TRANSLATION_X, new float[]{0.0F, offset}));
         fade.setDuration(300L);
         // The button stays fully visible for two seconds before the 300 ms fade.
         fade.setStartDelay(2000L);
         fade.start();
         this.idleAnimator = fade;
         if (isActive(this.recordingState) && this.displayMode == FloatStyle.COMPACT) {
            // 5300 ms is the 2000 ms delay plus the 300 ms fade plus three more seconds, so
            // hideRunnable fires three seconds after the fade ends.
            handler.postDelayed(runnable, 5300L);
         }
      }
   }

   /**
    * Returns true when the button is already attached or is attached now, and false when overlay
    * permission is missing or attaching fails; repeat calls while attached don't rebuild.
    */
   public final boolean show() {
      WindowManager manager = this.windowManager;
      if (this.controlsLayout != null) {
         return true;
      }

      Context context = this.appContext;
      if (!Settings.canDrawOverlays(context)) {
         AppLog.w("FloatingControls", "show: blocked without overlay permission");
         return false;
      }

      int sdkInt;
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(this.dp(40), this.dp(40), (sdkInt = Build.VERSION.SDK_INT) >= 26 ? 2038 : 2002, 40, 1);
      params.gravity = 8388659;
      Rect area = this.getWorkArea();
      params.x = this.clampX();
      // Starts at the right edge, centred vertically and clamped: with top 0, bottom 2340 and
      // dp(40) = 110, y = 1170 - 55 = 1115, which lies within 0 to 2230.
      params.y = MathUtils.clamp(area.centerY() - this.dp(40) / 2, area.top, this.clampY());
      FrameLayout root = new FrameLayout(context);
      FrameLayout button = new FrameLayout(context);
      GradientDrawable background = new GradientDrawable();
      background.setShape(1);
      background.setColor(-16745253);
      background.setStroke(this.dp(1), -1);
      button.setBackground(background);
      ImageView logo = new ImageView(context);
      logo.setImageResource(R.drawable.ic_app_logo_mono);
      logo.setScaleType(ImageView.ScaleType.FIT_XY);
      this.logoView = logo;
      int logoSize = this.dp(25);
      button.addView(logo, new FrameLayout.LayoutParams(logoSize, logoSize, 17));
      TimerTextView timer = new TimerTextView(context, null);
      timer.setGravity(17);
      timer.setTextColor(-1);
      timer.setMaxLines(1);
      timer.setHorizontallyScrolling(false);
      timer.setIncludeFontPadding(false);
      timer.setPadding(this.dp(2), 0, this.dp(2), 0);
      if (sdkInt >= 27) {
         timer.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, 2);
      } else {
         timer.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 1, 2);
      }

      this.timerText = timer;
      button.addView(timer, new FrameLayout.LayoutParams(-1, -1, 17));
      this.mainButtonLayout = button;
      root.addView(button, new FrameLayout.LayoutParams(this.dp(40), this.dp(40)));
      root.addView(this.pauseHandleLayout = this.createHandle(false));
      root.addView(this.stopHandleLayout = this.createHandle(true));
      // Mutable holders are shared with the single touch listener, so the values it stores survive
      // between touch events; the touch slop is read once and passed in with them.
      FloatHolder touchX = new FloatHolder();
      FloatHolder touchY = new FloatHolder();
      IntHolder startX = new IntHolder();
      IntHolder startY = new IntHolder();
      BooleanHolder dragging = new BooleanHolder();
      int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      root.setOnTouchListener(new FloatingBallTouchListener(this, touchX, touchY, startX, params, startY, dragging, touchSlop, 0));
      // Current flow values are read before attaching, so the first applyState shows the right
      // logo or timer.
      this.recordingState = (Configuration2)this.recorderStateFlow.getValue();
      this.elapsedMillis = ((Number)this.elapsedFlow.getValue()).longValue();
      Object result;
      // applyState sits inside the try, so an exception there also takes the failure path even
      // after addView succeeded, which is why the cleanup checks isAttachedToWindow.
      try {
         manager.addView(root, params);
         this.controlsParams = params;
         this.controlsLayout = root;
         this.applyState(this.recordingState, false);
         result = Unit.INSTANCE;
      } catch (Throwable e) {
         result = new ResultFailure(e);
      }

      if (!(result instanceof ResultFailure)) {
         Job timerTask = this.timerJob;
         CoroutineScope scope = this.coroutineScope;
         // Each job is launched only when missing or inactive, so a second collector is never
         // started beside a running one.
         if (timerTask == null || !timerTask.isActive()) {
            this.timerJob = CoreUtils.launch(scope, null, null, new FlowCollectCoroutine(this, null, 0), 3);
         }

         Job observer = this.stateObserverJob;
         if (observer == null || !observer.isActive()) {
            this.stateObserverJob = CoreUtils.launch(scope, null, null, new FlowCollectCoroutine(this, null, 1), 3);
         }

         // The atomic flag lets only the first show() that flips it open the menu as a hint, which
         // closes after 3000 ms.
         if (OverlayFlags.hintShown.compareAndSet(false, true)) {
            this.showMenu(3000L);
         }

         AppLog.i("FloatingControls", "show: attached");
         return true;
      }

      try {
         if (root.isAttachedToWindow()) {
            manager.removeViewImmediate(root);
         }
      } catch (Throwable ignored) {
      }

      // Clears the controlsParams and controlsLayout set inside the try, so the next show() starts
      // from scratch.
      this.resetViews();
      AppLog.e("FloatingControls", "show: add view failed");
      return false;
   }

   /**
    * Replaces any open menu; timeout is the auto-close delay in milliseconds, or null to keep the
    * menu open. Without an attached button window nothing is shown, and resetMainButton
    * immediately undoes the idle fade that removeMenu started.
    */
   public final void showMenu(Long timeout) {
      this.mainHandler.removeCallbacks(this.menuTimeoutRunnable);
      this.removeMenu();
      Context context = this.appContext;
      if (!Settings.canDrawOverlays(context)) {
         AppLog.w("FloatingControls", "showMenu: blocked without overlay permission");
         return;
      }

      WindowManager.LayoutParams anchor = this.controlsParams;
      if (anchor != null && this.controlsLayout != null) {
         this.resetMainButton();
         Rect area = this.getWorkArea();
         boolean onRight;
         // The ball counts as on the right from centerX onward, and as near the top or bottom
         // within 90dp of that edge; with top 0 and dp(90) = 248, y = 200 counts as top.
         if (anchor.x >= area.centerX()) {
            onRight = true;
         } else {
            onRight = false;
         }

         int topLimit = area.top + this.dp(90);
         int bottomLimit = area.bottom - this.dp(90);
         ScreenEdge edge;
         if (anchor.y < topLimit) {
            edge = ScreenEdge.TOP;
         } else if (anchor.y > bottomLimit) {
            edge = ScreenEdge.BOTTOM;
         } else {
            edge = ScreenEdge.CENTER;
         }

         // The 110×180dp menu window starts 70dp above the ball, and 70dp to its left on the right
         // side, then is clamped into the area; Math.max keeps the upper bound from dropping below
         // the lower one when the area is smaller than the menu.
         int menuX = anchor.x;
         if (onRight) {
            menuX -= this.dp(70);
         }

         int menuY = anchor.y - this.dp(70);
         int clampedX = MathUtils.clamp(menuX, area.left, Math.max(area.left, area.right - this.dp(110)));
         int clampedY = MathUtils.clamp(menuY, area.top, Math.max(area.top, area.bottom - this.dp(180)));
         WindowManager.LayoutParams params = new WindowManager.LayoutParams(this.dp(110), this.dp(180), Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 262186, 1);
         params.gravity = 8388659;
         params.x = clampedX;
         params.y = clampedY;
         params.dimAmount = !Intrinsics.areEqual(this.recordingState, RecordingState.INSTANCE) && !Intrinsics.areEqual(this.recordingState, PausedState.INSTANCE) ? 0.6F : 0.0F;
         FrameLayout menu = new FrameLayout(context);
         menu.setClickable(true);
         menu.setOnClickListener(new MenuClickListener(0, this));
         menu.setOnTouchListener(new ShortcutTouchListener(this, 0));
         List items;
         // Entries per phase ordinal: start, crop, tools and library; stop and library; pause,
         // stop, tools and library; resume, stop, tools and library; or library alone. Pause and
         // resume both call pauseAction.
         switch (stateToPhase(this.recordingState).ordinal()) {
            case 0:
               items = Action.listOf(new ShortcutItem[]{new ShortcutItem(R.drawable.ic_float_start, R.string.recording_start_action, this.startAction), new ShortcutItem(R.drawable.ic_float_crop, R.string.capture_area_region, this.cropAction), new ShortcutItem(R.drawable.ic_float_tools, R.string.tab_tools, this.toolsAction), new ShortcutItem(R.drawable.ic_float_main, R.string.library_title, this.libraryAction)});
               break;
            case 1:
               items = Action.listOf(new ShortcutItem[]{new ShortcutItem(R.drawable.ic_float_stop, R.string.recording_stop_action, this.stopAction), new ShortcutItem(R.drawable.ic_float_main, R.string.library_title, this.libraryAction)});
               break;
            case 2:
               items = Action.listOf(new ShortcutItem[]{new ShortcutItem(R.drawable.ic_float_pause, R.string.recording_pause_action, this.pauseAction), new ShortcutItem(R.drawable.ic_float_stop, R.string.recording_stop_action, this.stopAction), new ShortcutItem(R.drawable.ic_float_tools, R.string.tab_tools, this.toolsAction), new ShortcutItem(R.drawable.ic_float_main, R.string.library_title, this.libraryAction)});
               break;
            case 3:
               items = Action.listOf(new ShortcutItem[]{new ShortcutItem(R.drawable.ic_float_resume, R.string.recording_resume_action, this.pauseAction), new ShortcutItem(R.drawable.ic_float_stop, R.string.recording_stop_action, this.stopAction), new ShortcutItem(R.drawable.ic_float_tools, R.string.tab_tools, this.toolsAction), new ShortcutItem(R.drawable.ic_float_main, R.string.library_title, this.libraryAction)});
               break;
            case 4:
               items = Action.singleItemList(new ShortcutItem(R.drawable.ic_float_main, R.string.library_title, this.libraryAction));
               break;
            default:
               UnreachableUtil.unreachable();
               return;
         }

         Iterator iterator = items.iterator();
         int index = 0;

         while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               Action.throwIndexOverflow();
               throw null;
            }

            // Each icon is tagged with its item and starts tiny and transparent at its base spot
            // before animating outward.
            ShortcutItem item = (ShortcutItem)next;
            ImageView itemView = new ImageView(context);
            itemView.setImageResource(item.iconRes);
            itemView.setContentDescription(context.getString(item.labelRes));
            itemView.setTag(item);
            itemView.setScaleX(0.1F);
            itemView.setScaleY(0.1F);
            itemView.setAlpha(0.0F);
            itemView.setOnTouchListener(new ShortcutTouchListener(this, 1));
            itemView.setOnClickListener(new ShortcutClickListener(this, itemView, item));
            // The base spot puts the 30dp icon against the menu's far side, since 80 + 30 = 110dp
            // on the right side and 0 on the left; the 75dp top margin centres it in the 180dp
            // height, since 75 + 15 = 90.
            int leftMargin;
            if (onRight) {
               leftMargin = this.dp(80);
            } else {
               leftMargin = 0;
            }

            int topMargin = this.dp(150) / 2;
            FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(this.dp(30), this.dp(30));
            itemParams.leftMargin = leftMargin;
            itemParams.topMargin = topMargin;
            menu.addView(itemView, itemParams);
            int size = items.size();
            // steps is at least 1, so a single item divides by 1.
            int steps = Math.max(size - 1, 1);
            float radius = (float)this.dp(60);
            // Items are fanned out on an arc whose span depends on the edge the ball sits near.
            int edgeOrdinal = edge.ordinal();
            // For edge ordinal 1, items are spaced evenly across 180 degrees with half a slot of
            // margin at each end: 4 items give half = 45 / 2 = 22.5 and angles 22.5, 67.5, 112.5
            // and 157.5. Other edges spread items over 0 to 90 degrees, giving 0, 30, 60 and 90
            // for 4 items; a single item gets 90 on ordinal 1 and 0 otherwise.
            float angle;
            if (edgeOrdinal != 0) {
               if (edgeOrdinal == 1) {
                  float half = 180 / size / 2.0F;
                  angle = (180.0F - 2.0F * half) * index / steps + half;
               } else {
                  if (edgeOrdinal != 2) {
                     UnreachableUtil.unreachable();
                     return;
                  }

                  angle = index * 90.0F / steps;
               }
            } else {
               angle = index * 90.0F / steps;
            }

            double radians = Math.toRadians(angle);
            float direction;
            // A negative direction mirrors dx, so a fan on the right side opens leftward.
            if (onRight) {
               direction = -1.0F;
            } else {
               direction = 1.0F;
            }

            int placement = edge.ordinal();
            float dx;
            float dy;
            // Ordinal 0 measures the angle from the horizontal with dy growing downward, so angle
            // 0 places an icon 60dp straight sideways; ordinals 1 and 2 measure it from the
            // vertical with dy = -radius·cos, so angle 0 is 60dp straight up and 90 is straight
            // sideways.
            if (placement != 0) {
               float negativeRadius;
               double cos;
               if (placement != 1) {
                  if (placement != 2) {
                     UnreachableUtil.unreachable();
                     return;
                  }

                  dx = direction * radius * (float)Math.sin(radians);
                  negativeRadius = -radius;
                  cos = Math.cos(radians);
               } else {
                  dx = direction * radius * (float)Math.sin(radians);
                  negativeRadius = -radius;
                  cos = Math.cos(radians);
               }

               dy = negativeRadius * (float)cos;
            } else {
               dx = direction * radius * (float)Math.cos(radians);
               dy = radius * (float)Math.sin(radians);
            }

            itemView.animate().translationX(dx).translationY(dy).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(400L).start();
            index = nextIndex;
         }

         Object result;
         try {
            this.windowManager.addView(menu, params);
            // menuLayout is set only after addView succeeds, so a failed attach leaves no menu
            // reference.
            this.menuLayout = menu;
            result = Boolean.TRUE;
         } catch (Throwable e) {
            result = new ResultFailure(e);
         }

         Boolean fallback = Boolean.FALSE;
         // A failure counts as false: the timeout is stored and scheduled only for an attached
         // menu, and otherwise the built icons are dropped.
         if ((Boolean)(result instanceof ResultFailure ? fallback : result)) {
            this.menuTimeoutMillis = timeout;
            this.scheduleMenuTimeout();
         } else {
            menu.removeAllViews();
         }
      }
   }

   /**
    * Reapplies the current state when the button is attached; a change of display mode or
    * showAlways forces a full button reset, while a hideWhenIdle change alone doesn't, and turning
    * hideWhenIdle off cancels any pulse animation.
    */
   public final void configure(FloatStyle displayMode, boolean hideWhenIdle, boolean showAlways) {
      boolean changed = this.displayMode != displayMode || this.showAlways != showAlways;
      if (this.hideWhenIdle && !hideWhenIdle) {
         ValueAnimator pulse = this.pulseAnimator;
         if (pulse != null) {
            pulse.cancel();
         }

         this.pulseAnimator = null;
      }

      this.hideWhenIdle = hideWhenIdle;
      this.displayMode = displayMode;
      this.showAlways = showAlways;
      if (this.controlsLayout != null) {
         this.applyState(this.recordingState, changed);
      }
   }
}
