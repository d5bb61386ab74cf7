package com.garlerix.screen.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.SparseArray;

import com.garlerix.screen.codec.utils.CodecLogger;

/**
 * 编码器工具类
 */
public class Utils {

    /**编码档次、级别、AAC类型的名称表，由 VideoEncodeConfig.toString() 首次使用时填充*/
    public static final SparseArray<String> avcProfileNames = new SparseArray<>();
    public static final SparseArray<String> avcLevelNames = new SparseArray<>();
    public static final SparseArray<String> aacObjectNames = new SparseArray<>();

    public interface IFindEncoderCallback {
        void onFind(String codecName);
    }

    /**
     * 查找支持该 MIME 的编码器，回调第一个（系统按优先级排序）编码器的名称；没有时不回调
     */
    public static void findEncoders(String mimeType, IFindEncoderCallback callback) {
        try {
            MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
            for (MediaCodecInfo info : infos) {
                if (!info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        CodecLogger.logInfo("Utils", "findEncoders() " + mimeType + " -> " + info.getName());
                        callback.onFind(info.getName());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable("Utils", "findEncoders() 异常", e);
        }
        CodecLogger.logError("Utils", "findEncoders() 没有找到编码器: " + mimeType);
    }
}
