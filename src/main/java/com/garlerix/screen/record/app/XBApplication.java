/*
 * Sets up the application process. Before the base context is attached it applies the stored app
 * language. onCreate then works out whether this is the main process, and only there configures
 * the common components, language handling, logging, the global SDK pre-init and the video edit
 * SDK. A secondary process gets its own WebView data directory suffix and skips the rest. The last
 * step runs ContextManager.init2 only once privacy consent is stored, which global builds record
 * automatically.
 */
package com.garlerix.screen.record.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.dream.era.common.CommonConfig;
import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.language.LocaleContract;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.common.language.OnLanguageListener;
import com.dream.era.common.lifecycle.LifecycleSDK;
import com.dream.era.common.manager.CommonManager;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.manager.DependManager;
import com.dream.era.tools.edit.api.IXBEditSDKApi;
import com.dream.era.tools.edit.api.config.EditConfig;
import com.garlerix.screen.record.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class XBApplication extends Application {
    public static XBApplication instance;
    public static boolean isMainProcess = true;
    public static Long startTime = 0L;
    /**
     * This map turns the integer stored under key_language into a Locale. Keys run in steps of ten
     * from 10 to 110 with 80 absent, and LinkedHashMap keeps this insertion order when iterated.
     */
    public static final LinkedHashMap<Integer, Locale> localeMap = new LinkedHashMap<>();

    static {
        localeMap.put(10, LocaleContract.getEnglishLocal());
        localeMap.put(20, LocaleContract.getSimplifiedChineseLocal());
        localeMap.put(30, LocaleContract.getTraditionalChineseLocal());
        localeMap.put(40, LocaleContract.getPortugueseLocal());
        localeMap.put(50, LocaleContract.getSpanishLocal());
        localeMap.put(60, LocaleContract.getRussiaLocal());
        localeMap.put(70, LocaleContract.getmIndonesianLocal());
        localeMap.put(90, LocaleContract.getmArabLocal());
        localeMap.put(100, LocaleContract.getmGermanLocal());
        localeMap.put(110, LocaleContract.getmFrenchLocal());
    }

    public static XBApplication getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Preferences are read from the incoming base context, because the wrapped context does
        // not exist yet at this point.
        SharedPreferences sharedPreferences = base.getSharedPreferences("scr_config.prefs", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // The default 0 has no entry in localeMap, so with nothing stored get returns null and
            // no default locale is set. A stored 20 selects simplified Chinese.
            int index = sharedPreferences.getInt("key_language", 0);
            Locale locale = localeMap.get(index);
            if (locale != null) {
                // The stored language becomes the app's language.
                MultiLanguages.setDefaultLocale(locale);
            }
        }
        // Wrapping happens after setDefaultLocale, and the wrapped context, not the original one,
        // is what goes to super.attachBaseContext.
        base = MultiLanguages.wrapContext(base);
        super.attachBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance is assigned first in onCreate, so other classes such as PreviewAdManager can
        // read XBApplication.instance once creation has begun.
        instance = this;
        startTime = System.currentTimeMillis();
        String processName;
        // From API 28 the name comes from Application.getProcessName(). Earlier releases scan the
        // running processes for the entry whose pid matches this one, leaving the name null if
        // none matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = null;
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                        if (processInfo != null && processInfo.pid == pid) {
                            processName = processInfo.processName;
                            break;
                        }
                    }
                }
            }
        }
        // A null process name counts as the main process, so failing to find the name still leads
        // to full initialisation.
        isMainProcess = processName == null || getPackageName().equals(processName);
        // 非主进程为 WebView 设置单独的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app may not share a WebView data directory. Each
            // secondary process therefore uses its own name as the suffix, and this has to run
            // before that process creates a WebView.
            if (!isMainProcess && processName != null) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        if (!isMainProcess) {
            Log.i("XBApplication", "onCreate() 非主进程，跳过业务SDK初始化，processName = " + processName);
            // Everything below this return runs only in the main process.
            return;
        }

        // 基础组件
        CommonConfig commonConfig = new CommonConfig();
        commonConfig.setDebug(AppUtils.isDebug());
        commonConfig.setConfirmName(getResources().getString(R.string.common_confirm));
        commonConfig.setCancelName(getResources().getString(R.string.common_cancel));
        // The application, config and an initialised flag are stored directly in static
        // CommonManager fields before MultiLanguages and the later SDKs are initialised.
        CommonManager.application = this;
        CommonManager.initialized = Boolean.TRUE;
        CommonManager.config = commonConfig;
        MultiLanguages.init(this);
        // The listener only logs locale changes and stores nothing.
        MultiLanguages.listener = new OnLanguageListener() {

            /**
             * 系统切换了语种
             */
            @Override
            public void onSystemLocaleChanged(Locale systemLanguage, Locale appLanguage) {
                Log.i("MultiLanguages", "监听到系统切换了语种，旧语种：" + systemLanguage + "，新语种：" + appLanguage + "，是否跟随系统：" + MultiLanguages.isLanguageUnset(XBApplication.this));
            }

            /**
             * 应用切换了语种
             */
            @Override
            public void onAppLocaleChanged(Locale beforeLanguage, Locale afterLanguage) {
                Log.i("MultiLanguages", "监听到应用切换了语种，旧语种：" + beforeLanguage + "，新语种：" + afterLanguage);
            }
        };

        // 初始化lifecycle
        LifecycleSDK.init(this);

        // Only debug builds change Logger's level and tag prefix.
        if (AppUtils.isDebug()) {
            Logger.logLevel = Log.DEBUG;
            Logger.tagPrefix = "garlerix_";
        }
        // 进程预初始化
        if (!isMainProcess) {
            Logger.d("ContextManager", "preInit() 非主进程，跳过预初始化");
        } else {
            // The global SDK pre-init is skipped when DependManager provides no API.
            IGlobalSDKApi api = DependManager.getGlobalSdkApi();
            if (api != null) {
                api.preInit(this, "YOUR_APP_KEY");
            }
        }

        // 视频剪辑
        EditConfig.Builder builder = new EditConfig.Builder();
        // The edit config uses only the builder's default values.
        EditConfig editConfig = builder.build();
        AppUtils.isDebug();
        // 区分国内和国外版本
        boolean isGlobalVersion = AppUtils.isGlobalVersion();
        // The global-version flag is set on the edit SDK's DependManager before its instance is
        // fetched and initialised. init is skipped when no instance is available.
        com.dream.era.tools.edit.api.manager.DependManager.isGlobalVersion = isGlobalVersion;
        IXBEditSDKApi xbEditSDKApi = com.dream.era.tools.edit.api.manager.DependManager.getInstance();
        if (xbEditSDKApi != null) {
            xbEditSDKApi.init(this, editConfig);
        }

        // 处理国内\国外版本隐私弹窗；国内弹窗同意才继续执行；国外无弹窗默认同意
        if (AppUtils.isGlobalVersion()) {
            Logger.d("XBApplication", "onCreate() 国际版本，隐私弹窗默认同意；");
            // Global builds store consent as true on every start, so the check below always passes
            // for them.
            SharePrefHelper.getInstance2().putBoolean("key_privacy_agree", true);
        }

        // Non-global builds run ContextManager.init2 here only if consent was stored on an earlier
        // run; otherwise this method does not call it.
        if (SharePrefHelper.getInstance2().getBoolean("key_privacy_agree", false)) {
            ContextManager.init2(this);
        }
    }
}
