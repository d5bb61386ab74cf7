/*
 * Runs one of many unrelated jobs on a target object, picked by the kind fixed at construction, so
 * one Runnable type can be posted to handlers, views or executors. run() casts target to the type
 * each kind expects, so kind and target must be paired correctly or the cast fails. Kind 13 drains
 * a shared queue through drainQueue, holding the queue's monitor only while changing state or
 * polling. Kind 15 does the same for a TaskQueue. Kinds 1 and 15 repost this same object, which
 * works because kind and target never change.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class SequentialTaskRunner implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 15 falls to the toolbar overflow branch.
     */
    public final int kind;
    public final Object target;

    public SequentialTaskRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs queued tasks one after another on the calling thread until the queue is empty. It
     * returns at once if another worker already holds the running state 4.
     */
    public void drainQueue() {
        boolean zInterrupted = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((QueueHolder) this.target).queue) {
                    // state 4 means a worker is already draining the queue, 1 means idle
                    if (!hasSetRunning) {
                        // This check runs only on the first pass; later passes already own the
                        // running state and go straight to polling.
                        QueueHolder queueHolder = (QueueHolder) this.target;
                        if (queueHolder.state == 4) {
                            return;
                        }
                        // runCount counts drain sessions, not tasks, rising once per successful
                        // claim.
                        queueHolder.runCount++;
                        queueHolder.state = 4;
                        hasSetRunning = true;
                    }
                    // Polling and the reset to idle share the lock with the claim above, so no
                    // other drain can claim the queue between finding it empty and marking it
                    // idle.
                    runnable = (Runnable) ((QueueHolder) this.target).queue.poll();
                    if (runnable == null) {
                        ((QueueHolder) this.target).state = 1;
                        return;
                    }
                }
                // Each task starts with the interrupt flag cleared; any interrupts seen are
                // gathered here and restored on the thread in the finally block.
                zInterrupted |= Thread.interrupted();
                try {
                    // A RuntimeException from one task is logged under the SequentialExecutor tag
                    // and the loop moves on, while an Error escapes to case 13 of run().
                    runnable.run();
                } catch (RuntimeException e) {
                    runnable.toString();
                    Logs.error("SequentialExecutor");
                }
            }
        } finally {
            if (zInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TouchEventView touchEventView = (TouchEventView) this.target;
                // Removes any other posting of this runnable so the pending event is replayed only
                // once.
                touchEventView.removeCallbacks(this);
                MotionEvent motionEvent = touchEventView.pendingEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // ACTION_UP (1) and ACTION_HOVER_EXIT (10) are not replayed. HOVER_MOVE (7)
                    // and HOVER_ENTER (9) replay as 7, and any other action as ACTION_MOVE (2), at
                    // the saved point.
                    if (actionMasked != 10 && actionMasked != 1) {
                        touchEventView.dispatchEvent(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : 2, touchEventView.savedPoint, false);
                    }
                }
                break;
            case 1:
                EdgeScrollRunnable edgeScrollRunnable = (EdgeScrollRunnable) this.target;
                ScrollEdgeView scrollEdgeView = edgeScrollRunnable.view;
                ScrollerState scrollerState = edgeScrollRunnable.scroller;
                // Nothing happens once running is false, which also stops the per-frame reposting
                // below.
                if (edgeScrollRunnable.running) {
                    // The first frame resets the scroller: endTime -1 counts as no end set in the
                    // check below, and velocity starts at 0.5.
                    if (edgeScrollRunnable.firstFrame) {
                        edgeScrollRunnable.firstFrame = false;
                        long jCurrentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = jCurrentAnimationTimeMillis;
                        scrollerState.endTime = -1L;
                        scrollerState.lastFrameTime = jCurrentAnimationTimeMillis;
                        scrollerState.velocity = 0.5f;
                    }
                    long j2 = scrollerState.endTime;
                    // Scrolling continues while no end time is set, or the current time is within
                    // duration after it, and canContinue() agrees. Otherwise running is cleared
                    // and no frame is reposted.
                    if ((j2 <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollerState.duration + j2) && edgeScrollRunnable.canContinue()) {
                        if (edgeScrollRunnable.cancelPending) {
                            edgeScrollRunnable.cancelPending = false;
                            long jUptimeMillis = SystemClock.uptimeMillis();
                            // Delivers one synthetic ACTION_CANCEL (3) to the view per
                            // cancelPending request, then recycles the event.
                            MotionEvent motionEventObtain = MotionEvent.obtain(jUptimeMillis, jUptimeMillis, 3, 0.0f, 0.0f, 0);
                            scrollEdgeView.onTouchEvent(motionEventObtain);
                            motionEventObtain.recycle();
                        }
                        if (scrollerState.lastFrameTime != 0) {
                            long jCurrentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float fInterpolate = scrollerState.interpolate(jCurrentAnimationTimeMillis2);
                            long j3 = jCurrentAnimationTimeMillis2 - scrollerState.lastFrameTime;
                            scrollerState.lastFrameTime = jCurrentAnimationTimeMillis2;
                            // The factor 4f(1 - f) is 0 at f = 0 and f = 1 and peaks at 1 when f =
                            // 0.5. For example, 16 ms elapsed with f = 0.25 gives 16 × 0.75 = 12,
                            // which is then multiplied by scale and truncated to int.
                            edgeScrollRunnable.recyclerView.scrollListBy((int) (j3 * ((fInterpolate * 4.0f) + ((-4.0f) * fInterpolate * fInterpolate)) * scrollerState.scale));
                            WeakHashMap weakHashMap = AccessibilityUtil.viewAnimators;
                            // Reposts this runnable for the next animation frame, so scrolling
                            // repeats until a check above fails.
                            scrollEdgeView.postOnAnimation(this);
                        } else {
                            // A lastFrameTime of 0 means start() was never called; the frame is
                            // dropped and not reposted, which ends the loop.
                            Diagnostics.warn("Cannot compute scroll delta before calling start()");
                        }
                    } else {
                        edgeScrollRunnable.running = false;
                    }
                }
                break;
            case 2:
                ScrollEdgeView scrollEdgeView2 = (ScrollEdgeView) this.target;
                // Clears the overlay first so the drawable-state refresh no longer sees it.
                scrollEdgeView2.overlayDrawable = null;
                scrollEdgeView2.drawableStateChanged();
                break;
            case 3:
                FadeController fadeController = (FadeController) this.target;
                ValueAnimator valueAnimator = fadeController.animator;
                int i = fadeController.phase;
                // Phase 1 cancels the running animator first, phase 2 fades directly, and any
                // other phase returns doing nothing. The fade then runs from the current animated
                // value to 0 over 500 ms, with phase set to 3.
                if (i == 1) {
                    valueAnimator.cancel();
                } else if (i != 2) {
                    return;
                }
                fadeController.phase = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                break;
            case 4:
                ((Refresher) this.target).setRefreshing(true);
                break;
            case 5:
                ((CancellableTask) this.target).cancel(true);
                break;
            case 6:
                CacheResolver cacheResolver = (CacheResolver) this.target;
                RemovableTask pendingTask = (RemovableTask) cacheResolver.pendingTask;
                // getAndSet(null) lets only the caller that finds a non-null value remove the
                // handler callback, so repeated runs do nothing.
                if (pendingTask.pending.getAndSet(null) != null) {
                    ((Handler) cacheResolver.owner).removeCallbacks(pendingTask);
                }
                break;
            case 7:
                SessionHolder sessionHolder = (SessionHolder) this.target;
                sessionHolder.session = null;
                sessionHolder.owner = null;
                break;
            case 8:
                Object pendingValue;
                // Takes the pending value and resets it to NOT_SET under the lock, then calls
                // deliver() outside it, so delivery never holds the lock and a new value can be
                // stored meanwhile.
                synchronized (((ValueSlot) this.target).lock) {
                    pendingValue = ((ValueSlot) this.target).pending;
                    ((ValueSlot) this.target).pending = ValueSlot.NOT_SET;
                }
                ((ValueSlot) this.target).deliver(pendingValue);
                break;
            case 9:
                TrackManager trackManager = (TrackManager) this.target;
                // Each track is set active and its sink released with its token. Nulling sinks and
                // the decoder makes a second run skip what was already released.
                for (TrackOutputUpstream trackOutputUpstream : trackManager.tracks) {
                    trackOutputUpstream.setActive(true);
                    Sink sink = trackOutputUpstream.sink;
                    if (sink != null) {
                        sink.release(trackOutputUpstream.token);
                        trackOutputUpstream.sink = null;
                        trackOutputUpstream.owner = null;
                    }
                }
                CacheResolver cacheResolver2 = trackManager.resolver;
                Decoder decoder = (Decoder) cacheResolver2.decoder;
                if (decoder != null) {
                    decoder.release();
                    cacheResolver2.decoder = null;
                }
                cacheResolver2.pendingTask = null;
                break;
            case 10:
                RecyclerView recyclerView = (RecyclerView) this.target;
                ItemAnimator itemAnimator = recyclerView.mItemAnimator;
                if (itemAnimator != null) {
                    BatchAnimator batchAnimator = (BatchAnimator) itemAnimator;
                    long j4 = batchAnimator.duration;
                    ArrayList<ItemInfo> arrayList = batchAnimator.pendingRemovals;
                    boolean removalsEmpty = arrayList.isEmpty();
                    ArrayList<MoveInfo> arrayList2 = batchAnimator.pendingMoves;
                    boolean movesEmpty = arrayList2.isEmpty();
                    ArrayList<ChangeInfo> arrayList4 = batchAnimator.pendingChanges;
                    boolean changesEmpty = arrayList4.isEmpty();
                    ArrayList<ItemInfo> additions = batchAnimator.pendingAdditions;
                    boolean additionsEmpty = additions.isEmpty();
                    // Nothing happens when all four pending lists are empty. Otherwise removals
                    // start at once, moves and changes wait for removals, and additions wait for
                    // everything before them.
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        for (ItemInfo itemInfo : arrayList) {
                            View view = itemInfo.view;
                            ViewPropertyAnimator viewPropertyAnimatorAnimate = view.animate();
                            batchAnimator.removeAnimations.add(itemInfo);
                            // Each removal fades to alpha 0 over the shared duration and is
                            // tracked in removeAnimations until its listener runs.
                            viewPropertyAnimatorAnimate.setDuration(j4).alpha(0.0f).setListener(new RemoveListener(batchAnimator, itemInfo, viewPropertyAnimatorAnimate, view)).start();
                        }
                        arrayList.clear();
                        if (!movesEmpty) {
                            // Moves are copied into a new batch before the pending list is
                            // cleared, so that list can take new entries while this batch
                            // animates.
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.addAll(arrayList2);
                            batchAnimator.moveAnimations.add(arrayList3);
                            arrayList2.clear();
                            BatchRunnable batchRunnable = new BatchRunnable(batchAnimator, arrayList3, 0);
                            // With removals present, the batch is posted on the first moved item's
                            // view after one removal duration; otherwise it starts now.
                            if (!removalsEmpty) {
                                View view2 = ((MoveInfo) arrayList3.get(0)).item.view;
                                WeakHashMap weakHashMap2 = AccessibilityUtil.viewAnimators;
                                view2.postOnAnimationDelayed(batchRunnable, j4);
                            } else {
                                batchRunnable.run();
                            }
                        }
                        if (!changesEmpty) {
                            ArrayList arrayList5 = new ArrayList();
                            arrayList5.addAll(arrayList4);
                            batchAnimator.changeAnimations.add(arrayList5);
                            arrayList4.clear();
                            BatchAction batchAction = new BatchAction(4, batchAnimator, arrayList5, false);
                            if (!removalsEmpty) {
                                View view3 = ((ChangeInfo) arrayList5.get(0)).item.view;
                                WeakHashMap weakHashMap3 = AccessibilityUtil.viewAnimators;
                                view3.postOnAnimationDelayed(batchAction, j4);
                            } else {
                                batchAction.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList arrayList6 = new ArrayList();
                            arrayList6.addAll(additions);
                            batchAnimator.addAnimations.add(arrayList6);
                            additions.clear();
                            BatchRunnable batchRunnable2 = new BatchRunnable(batchAnimator, arrayList6, 1);
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                batchRunnable2.run();
                            } else {
                                // Additions wait for removals plus the longer of the move and
                                // change durations. For example, duration 120 with moves of 250
                                // and no changes gives 120 + 250 = 370 ms.
                                long j6 = removalsEmpty ? 0L : j4;
                                long jMax = Math.max(!movesEmpty ? batchAnimator.moveDuration : 0L, !changesEmpty ? batchAnimator.changeDuration : 0L) + j6;
                                View view4 = ((ItemInfo) arrayList6.get(0)).view;
                                WeakHashMap weakHashMap4 = AccessibilityUtil.viewAnimators;
                                view4.postOnAnimationDelayed(batchRunnable2, jMax);
                            }
                        }
                    }
                }
                // Cleared on every path through this branch, including when no item animator is
                // set.
                recyclerView.mPostedAnimatorRunner = false;
                break;
            case 11:
                SearchView$SearchAutoComplete searchView$SearchAutoComplete = (SearchView$SearchAutoComplete) this.target;
                // The keyboard is shown only when a request is pending, and the flag is then
                // cleared so each request is served once.
                if (searchView$SearchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    searchView$SearchAutoComplete.mHasPendingShowSoftInputRequest = false;
                }
                break;
            case 12:
                ((Runnable) this.target).run();
                break;
            case 13:
                // An Error from a task resets the queue to idle (1) before rethrowing, so a later
                // drain can claim it; otherwise the state would stay 4 and every later drainQueue
                // call would return at once.
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((QueueHolder) this.target).queue) {
                        ((QueueHolder) this.target).state = 1;
                    }
                    throw e;
                }
            case 14:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                break;
            case 15:
                // Polls under the queue's monitor but runs each task outside it.
                while (true) {
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    QueuedTask task;
                    synchronized (taskQueue) {
                        task = taskQueue.poll();
                    }
                    if (task == null) {
                        return;
                    }
                    TaskOwner taskOwner = task.owner;
                    taskOwner.getClass();
                    TaskQueue taskQueue2 = (TaskQueue) this.target;
                    // Timing and start or finish logging happen only when the logger accepts FINE;
                    // otherwise the start time is -1 and never read.
                    boolean zIsLoggable = TaskQueue.logger.isLoggable(Level.FINE);
                    long jNanoTime;
                    if (zIsLoggable) {
                        jNanoTime = System.nanoTime();
                        ImportContent.logTask(task, taskOwner, "starting");
                    } else {
                        jNanoTime = -1L;
                    }
                    try {
                        taskQueue2.runTask(task);
                    } catch (Throwable th) {
                        try {
                            ((ThreadPoolExecutor) taskQueue2.owner.executor).execute(this);
                            throw th;
                        } finally {
                            if (zIsLoggable) {
                                ImportContent.logTask(task, taskOwner, "failed a run in ".concat(ImportContent.formatElapsed(System.nanoTime() - jNanoTime)));
                            }
                        }
                    }
                    if (zIsLoggable) {
                        ImportContent.logTask(task, taskOwner, "finished run in ".concat(ImportContent.formatElapsed(System.nanoTime() - jNanoTime)));
                    }
                }
            default:
                // Shows the toolbar's overflow menu only when both the menu view and its presenter
                // exist.
                ActionMenuView menuView = ((Toolbar) this.target).mMenuView;
                if (menuView != null) {
                    OverflowMenuPresenter presenter = menuView.mPresenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                break;
        }
    }
}
