package callback

import android.os.Handler
import android.os.Message
import com.dream.era.ad.hw.impl.SplashAd
import com.dream.era.common.utils.Logger

/**
 * The Huawei splash ad's load timeout: unless the splash page has stopped meanwhile, it ends the
 * splash the way a restart does.
 */
class SplashTimeoutCallback(private val splashAd: SplashAd) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (splashAd.stopped) {
            return true
        }
        Logger.d("SplashAd", "handleMessage() 开屏广告加载超时")
        splashAd.onRestart()
        return true
    }
}
