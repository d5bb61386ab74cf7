/*
 * Holds the video side of a screen recording as public fields that callers set before use.
 * buildMediaFormat turns the recording size, bitrate, frame rate and key-frame interval into a
 * MediaFormat for an encoder fed from a Surface. toString prints the settings and shows the
 * profile and level by their MediaCodecInfo.CodecProfileLevel constant names where it can. It
 * finds those names through reflection and stores them in shared tables held by Utils.
 */
package com.garlerix.screen.codec.config;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.SparseArray;

import com.garlerix.screen.codec.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 视频编码配置参数
 */
@SuppressWarnings("unused")
public class VideoEncodeConfig {
    //<editor-fold desc="==== ORIGIN ====">
    /**
     * 屏幕宽
     */
    public int screenWidth;
    /**
     * 屏幕高
     */
    public int screenHeight;
    /**
     * 是否横屏
     */
    public boolean landscape;
    /**
     * 录屏最终宽高
     */
    public int recordWidth, recordHeight;
    /**
     * 比特率
     */
    public int bitrate;
    /**帧率*/
    public int frameRate;
    /**
     * 关键帧间隔
     */
    public int iFrameInterval;
    //</editor-fold>

    /**编码器名称*/
    public String codecName;
    /**编码器MIME*/
    public String mimeType;
    /**编码档次*/
    public MediaCodecInfo.CodecProfileLevel codecProfileLevel;

    /**
     * 根据录屏配置生成视频编码的媒体格式
     */
    public final MediaFormat buildMediaFormat() {
        // The format uses the final recording size, not the screen size. COLOR_FormatSurface means
        // the encoder takes its frames from an input Surface rather than from byte buffers.
        final MediaFormat format = MediaFormat.createVideoFormat(mimeType, recordWidth,
                recordHeight);
        // color format
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        //bitrate
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // frame rate
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // IFrame interval
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);

        //profile   编码档次
        if (codecProfileLevel != null && codecProfileLevel.profile != 0
                && codecProfileLevel.level != 0) {
            // Profile and level are written only as a pair, and only when both are nonzero, so a
            // partly filled CodecProfileLevel leaves the format without either key.
            format.setInteger(MediaFormat.KEY_PROFILE, codecProfileLevel.profile);
            format.setInteger(MediaFormat.KEY_LEVEL, codecProfileLevel.level);
        }
        return format;
    }

    @Override
    public final String toString() {
        String profileString = "";
        // With no profile level set, profileString stays empty and the output ends with
        // "codecProfileLevel=".
        if (codecProfileLevel != null) {
            SparseArray<String> avcProfiles = Utils.avcProfileNames;
            SparseArray<String> avcLevels = Utils.avcLevelNames;
            // 首次使用时通过反射填充档次和级别的名称表
            if (avcProfiles.size() == 0 || avcLevels.size() == 0) {
                // getFields returns the public fields, including inherited ones. The fill runs
                // whenever either table is still empty, so after one successful pass it is not
                // repeated, but a pass that finds nothing is tried again on every call.
                for (Field field : MediaCodecInfo.CodecProfileLevel.class.getFields()) {
                    // The test passes a field that carries either modifier, not only fields that
                    // carry both.
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) {
                        String name = field.getName();
                        SparseArray<String> target;
                        // Names starting with AVCProfile, AVCLevel or AACObject go to three
                        // separate tables, and every other field is skipped. The AAC table is
                        // filled here but not read by this method.
                        if (name.startsWith("AVCProfile")) {
                            target = avcProfiles;
                        } else if (name.startsWith("AVCLevel")) {
                            target = avcLevels;
                        } else if (name.startsWith("AACObject")) {
                            target = Utils.aacObjectNames;
                        } else {
                            continue;
                        }
                        try {
                            // getInt(null) reads the static value, which becomes the key. When two
                            // constants share a value, the later put replaces the earlier name. A
                            // field that cannot be read is printed and left out.
                            target.put(field.getInt(null), name);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // indexOfKey is negative when no constant has that value. The profile or level then
            // falls back to its plain number.
            int profileIndex = avcProfiles.indexOfKey(codecProfileLevel.profile);
            String profileName = profileIndex >= 0 ? avcProfiles.valueAt(profileIndex) : null;
            int levelIndex = avcLevels.indexOfKey(codecProfileLevel.level);
            String levelName = levelIndex >= 0 ? avcLevels.valueAt(levelIndex) : null;
            // Joins the two parts with a dash. A profile found in the table prints by its constant
            // name, and a level that is not found prints as its number.
            profileString = (profileName == null ? String.valueOf(codecProfileLevel.profile) : profileName)
                    + "-" + (levelName == null ? String.valueOf(codecProfileLevel.level) : levelName);
        }
        return "VideoEncodeConfig{" +
                "screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", recordWidth=" + recordWidth +
                ", recordHeight=" + recordHeight +
                ", bitrate=" + bitrate +
                ", frameRate=" + frameRate +
                ", iFrameInterval=" + iFrameInterval +
                ", codecName='" + codecName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", codecProfileLevel=" + profileString +
                '}';
    }
}
