/*
 * Holds locale state shared by the whole process: requested and stored locale lists, a cached
 * autoStoreLocales flag, and weak references to active delegates. The flag is read from the
 * manifest metadata of AppLocalesMetadataHolderService. Below API 33, storeLocalesIfNeeded
 * reconciles the stored and requested lists under autoStoreLock. On API 33 and later, it queues a
 * LocaleTask on the serial executor until sLocaleChecked is set. The applyLocalesToAll method
 * walks the live delegates and refreshes each one. Subclasses supply the lifecycle, night-mode,
 * content-view and title hooks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppLocalesMetadataHolderService;

import java.lang.ref.WeakReference;

/**
 * 应用区域设置委托
 *
 * 管理应用的语言设置，Android 13 以下版本自行同步存储的语言。
 */
public abstract class LocaleDelegate {
    /** 串行执行语言同步任务 */
    public static final SerialExecutor sLocaleChecker = new SerialExecutor(new BackgroundExecutor(1));

    /** 默认夜间模式 */
    public static final int DEFAULT_NIGHT_MODE = -100;

    /** 用户请求的语言 */
    public static AppLocaleList requestedLocales = null;

    /** 存储的语言 */
    public static AppLocaleList storedLocales = null;

    /** 自动存储语言配置的缓存结果 */
    public static Boolean autoStoreLocales = null;

    /** 已检查语言标志 */
    public static boolean sLocaleChecked = false;

    /** 激活的委托集合，元素为弱引用 */
    public static final WeakArraySet activeDelegates = new WeakArraySet(0);

    /** 激活锁 */
    public static final Object activeLock = new Object();

    /** 自动存储锁 */
    public static final Object autoStoreLock = new Object();

    /**
     * Cleared weak references are skipped. A sync task is queued for each live delegate that has
     * auto-store enabled while the requested list differs from the stored one, and the serial
     * executor runs those tasks in order.
     */
    public static void applyLocalesToAll() {
        WeakArraySet delegates = activeDelegates;
        delegates.getClass();
        ArraySetIterator iterator = new ArraySetIterator(delegates);
        while (iterator.hasNext()) {
            LocaleDelegate delegate = (LocaleDelegate) ((WeakReference) iterator.next()).get();
            if (delegate != null) {
                // Every live entry is cast to AppDelegate, so only AppDelegate instances may be
                // registered; any other subclass would throw ClassCastException here.
                AppDelegate delegateImpl = (AppDelegate) delegate;
                Context context = delegateImpl.context;
                if (isAutoStoreLocalesEnabled(context)) {
                    AppLocaleList requested = requestedLocales;
                    if (requested != null && !requested.equals(storedLocales)) {
                        sLocaleChecker.execute(new LocaleTask(context, 1));
                    }
                }
                // 刷新委托以应用新语言
                delegateImpl.refresh(true, true);
            }
        }
    }

    /**
     * Returns the locale service from the first live delegate with a non-null context, or null
     * when none exists.
     */
    public static Object getLocaleService() {
        WeakArraySet delegates = activeDelegates;
        delegates.getClass();
        ArraySetIterator iterator = new ArraySetIterator(delegates);
        while (iterator.hasNext()) {
            LocaleDelegate delegate = (LocaleDelegate) ((WeakReference) iterator.next()).get();
            if (delegate != null) {
                Context context = ((AppDelegate) delegate).context;
                if (context != null) {
                    return context.getSystemService(Context.LOCALE_SERVICE);
                }
            }
        }
        return null;
    }

    /**
     * 检查是否启用了存储语言配置，结果会被缓存。
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        if (autoStoreLocales == null) {
            try {
                int holderField = AppLocalesMetadataHolderService.a;
                int flags = PackageFlags.matchDisabledComponents() | 0x80;
                BaseBundle metadata = context.getPackageManager().getServiceInfo(
                        new ComponentName(context, AppLocalesMetadataHolderService.class), flags).metaData;
                // Null metadata leaves the cache null, so the lookup repeats on the next call. A
                // missing key reads as false, and NameNotFoundException caches false permanently.
                if (metadata != null) {
                    autoStoreLocales = metadata.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return Boolean.TRUE.equals(autoStoreLocales);
    }

    /**
     * 移除指定委托，同时清理已被回收的弱引用。
     */
    public static void removeDelegate(AppDelegate delegate) {
        synchronized (activeLock) {
            WeakArraySet delegates = activeDelegates;
            delegates.getClass();
            ArraySetIterator iterator = new ArraySetIterator(delegates);
            // One pass removes both the given delegate and any references already cleared.
            while (iterator.hasNext()) {
                LocaleDelegate next = (LocaleDelegate) ((WeakReference) iterator.next()).get();
                if (next != delegate && next != null) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    public static void storeLocalesIfNeeded(Context context) {
        if (!isAutoStoreLocalesEnabled(context)) {
            return;
        }
        // From API 33 on, this branch returns after at most queuing the check task; the
        // synchronized block below is the path for older versions.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!sLocaleChecked) {
                sLocaleChecker.execute(new LocaleTask(context, 0));
            }
            return;
        }
        synchronized (autoStoreLock) {
            AppLocaleList requested = requestedLocales;
            // With no request, the stored list is loaded once from RecordingComposables. An empty
            // list returns early; otherwise the stored list becomes the requested one.
            if (requested == null) {
                AppLocaleList stored = storedLocales;
                if (stored == null) {
                    stored = AppLocaleList.wrap(RecordingComposables.loadApplicationLocales(context));
                    storedLocales = stored;
                }
                if (stored.impl.locales.isEmpty()) {
                    // 没有需要同步的内容
                    return;
                }
                requestedLocales = storedLocales;
            } else if (!requested.equals(storedLocales)) {
                storedLocales = requestedLocales;
                RecordingComposables.saveApplicationLocales(context,
                        requestedLocales.impl.locales.toLanguageTags());
            }
        }
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean applyDayNight(int i);

    public abstract void setLocalNightMode(int mode);

    public abstract void setContentView(View view);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);
}
