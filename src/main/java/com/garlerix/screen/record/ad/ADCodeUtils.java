/*
 * Chooses the ad-code implementation once and caches it in adCodeApi for every later call. Debug
 * builds choose by a stored debug_ad_type value, which defaults to 3 when isHuaWeiChannel() is
 * true and to 0 otherwise. Other builds take HuaWeiADCodeImpl on that channel and CommonADCodeImpl
 * everywhere else.
 */
package com.garlerix.screen.record.ad;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.ad.code.ADCodeApi;
import com.garlerix.screen.record.ad.code.CommonADCodeImpl;
import com.garlerix.screen.record.ad.code.HuaWeiADCodeImpl;
import com.garlerix.screen.record.ad.code.HuaWeiTestADCodeImpl;
import com.garlerix.screen.record.ad.code.TestADCodeImpl;

public class ADCodeUtils {

    public static ADCodeApi adCodeApi;    //广告策略方式接口

    /**
     * Read from preferences only while it is -1, so a preference changed later in the same process
     * is not seen.
     */
    public static volatile int debugAdType = -1; //默认值，-1表示未初始化


    /**
     * 获取广告实现类
     */
    public static ADCodeApi getAdCodeApi() {
        String logTag;
        ADCodeApi api;
        // Once a value is cached, neither the build mode nor debugAdType is checked again.
        ADCodeApi cachedApi = adCodeApi;
        if (cachedApi != null) {
            return cachedApi;
        }
        //debug模式走本地配置
        if (AppUtils.isDebugMode()) {
            Logger.d("ADCodeUtils", "getADCodeImpl() debug模式，走本地配置测试值");
            if (debugAdType == -1) {
                SharePrefHelper sharePrefHelper = SharePrefHelper.getInstance2();
                String DEBUG_AD_TYPE = "debug_ad_type";
                int defaultType = (AppUtils.isHuaWeiChannel() ? 3 : 0);
                // getInt takes the default first and the key second.
                debugAdType = sharePrefHelper.getInt(defaultType, DEBUG_AD_TYPE);
            }
            // Example: on the isHuaWeiChannel() channel with no stored value this is 3, which
            // gives HuaWeiTestADCodeImpl. Any value outside 1 to 3, including the default 0, gives
            // TestADCodeImpl.
            switch (debugAdType) {
                case 1: //通用线上广告
                    logTag = "ADCodeUtils";
                    Logger.d(logTag, "getADCodeImpl() debug模式，设置走通用线上");
                    api = new CommonADCodeImpl();
                    break;
                case 2: //华为线上广告
                    logTag = "ADCodeUtils";
                    Logger.d(logTag, "getADCodeImpl() debug模式，设置走华为线上");
                    api = new HuaWeiADCodeImpl();
                    break;
                case 3: //华为测试广告
                    logTag = "ADCodeUtils";
                    Logger.d(logTag, "getADCodeImpl() debug模式，设置走华为测试广告位");
                    api = new HuaWeiTestADCodeImpl();
                    break;
                default:
                    Logger.d("ADCodeUtils", "getADCodeImpl() debug模式，设置走test");
                    api = new TestADCodeImpl();
                    break;
            }
        } else if (AppUtils.isHuaWeiChannel()) {
            Logger.d("ADCodeUtils", "getADCodeImpl() 华为渠道模式");
            api = new HuaWeiADCodeImpl();
        } else {
            Logger.d("ADCodeUtils", "getADCodeImpl() 正常模式");
            api = new CommonADCodeImpl();
        }
        adCodeApi = api;
        String tag = "ADCodeUtils";
        Logger.d(tag, "getADCodeImpl() 最终返回 sADCodeApi: " + adCodeApi.getClass().getName());
        return adCodeApi;
    }
}
