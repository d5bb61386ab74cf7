/*
 * Observable value with two write paths. setValue must run on the main thread; it bumps the
 * version, stores the data and dispatches at once. postValue can be called from any thread; it
 * stores the value as pending and schedules postValueRunnable on the main looper.
 */
package unnamed;

import android.os.Looper;

public class MainThreadLiveData extends ObservableData {
    public MainThreadLiveData(Object object) {
        super(object);
    }

    public MainThreadLiveData() {
        super();
    }

    @Override
    public final void setValue(Object object) {
        ObservableData.assertMainThread("setValue");
        version++;
        data = object;
        dispatchValue(null);
    }

    public final void postValue(Object object) {
        boolean shouldPost;
        Object lock = dataLock;
        synchronized (lock) {
            // Only a post made while the pending slot holds NOT_SET schedules the runnable. Later
            // posts just overwrite pendingData, so a burst of posts coalesces into one scheduled
            // runnable.
            shouldPost = pendingData == ObservableData.NOT_SET;
            pendingData = object;
        }
        if (!shouldPost) {
            return;
        }
        TaskExecutorProvider executor = TaskExecutorProvider.getInstance();
        PostValueRunnable runnable = postValueRunnable;
        MainThreadExecutor taskExecutor = executor.delegate;
        // Creates the main-thread handler lazily with double-checked locking under the executor's
        // lock, so concurrent posters create only one handler.
        if (taskExecutor.mainHandler == null) {
            synchronized (taskExecutor.lock) {
                if (taskExecutor.mainHandler == null) {
                    taskExecutor.mainHandler = MainThreadExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        taskExecutor.mainHandler.post(runnable);
    }
}
