/*
 * Runs once when the queue of the thread that called MultiLanguages.init first goes idle. It
 * records the current system locale as the baseline and registers a LanguagesObserver for
 * configuration changes. On Android 13 and later it also starts the observer's one-second polling.
 */
package com.dream.era.common.language;

import android.app.Application;
import android.os.Build;
import android.os.MessageQueue;

class MultiLanguagesObserverSetupIdleHandler implements MessageQueue.IdleHandler {
    public final Application application;

    public MultiLanguagesObserverSetupIdleHandler(Application application) {
        this.application = application;
    }

    @Override
    public final boolean queueIdle() {
        // 保存系统语言, 用作判断 LanguageObserver 是否触发
        Application application = this.application;
        LanguagesObserver.lastLocale = LanguagesUtils.getSystemLocale(application);

        LanguagesObserver observer = new LanguagesObserver();

        // 监听系统语言是否发生变化
        application.registerComponentCallbacks(observer);

        // 每隔 1 秒获取一次
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LanguagesObserver.handler.postDelayed(observer, 1000L);
        }

        // Returning false removes the handler after this first run.
        return false;
    }
}
