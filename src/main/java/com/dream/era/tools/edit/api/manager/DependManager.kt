/*
 * Lazily creates and caches one editing implementation, loaded by class name through reflection:
 * the codec one when useCodec is true, otherwise the ffmpeg one. The first successful instance is
 * kept, so later flag changes never switch it. A failed load prints the stack trace and returns
 * null, and the next call tries again.
 */
package com.dream.era.tools.edit.api.manager

import com.dream.era.tools.edit.api.IXBEditSDKApi

object DependManager {
    private var instance: IXBEditSDKApi? = null
    // 国际版用codec实现
    @JvmField
    var isGlobalVersion = false
    /**
     * Reads true whenever isGlobalVersion is true, whatever value was last set.
     */
    var useCodec = false
        get() = field || isGlobalVersion//默认为ffmpeg
        set(value) {
            field = value
        }

    @Synchronized
    @JvmStatic
    fun getInstance():IXBEditSDKApi?{
        if(null != instance){
            return instance
        }
        try {
            if(useCodec){
                instance = Class.forName("com.dream.era.tools.edit.codec.keep.XBEditImpl").newInstance() as IXBEditSDKApi
            }else{
                instance = Class.forName("com.dream.era.tools.edit.ffmpeg.keep.XBEditImpl").newInstance() as IXBEditSDKApi
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
        return instance
    }

}
