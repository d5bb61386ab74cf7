/*
 * Moves recording settings from the legacy "scr_config.prefs" SharedPreferences file into the
 * UserPreferences proto. isComplete returns TRUE only when the proto's video definition and
 * recording orientation are both blank and at least one of the three legacy keys exists.
 * buildPreferences reads the legacy values and writes the definition, custom resolution, frame
 * rate, bitrate and orientation into a builder made from the given message. close does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RecordConfigMapper implements SettingsMigration {
    /**
     * These are the three legacy keys that isComplete checks for and that buildPreferences reads.
     */
    public static final List configKeys = CollectionBuilders.listOf(new String[]{"rec_definition", "key_definition_custom", "rec_video_orientation"});
    public final SharedPreferences preferences;

    public RecordConfigMapper(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("scr_config.prefs", 0);
    }

    @Override // unnamed.SettingsMigration
    public final void close() {
    }

    @Override // unnamed.SettingsMigration
    public final Boolean isComplete(Object obj) {
        String videoDefinition = ((UserPreferences) obj).getVideoDefinition();
        if (StringUtils.isBlank(videoDefinition)) {
            String recordingOrientation = ((UserPreferences) obj).getRecordingOrientation();
            if (StringUtils.isBlank(recordingOrientation)) {
                SharedPreferences sharedPreferences = this.preferences;
                List list = configKeys;
                // The do-while returns TRUE at the first key the file contains and FALSE once the
                // keys run out. For example, blank proto fields plus a stored
                // rec_video_orientation give TRUE, and an empty key list gives FALSE.
                if (list == null || !list.isEmpty()) {
                    Iterator it = list.iterator();
                    do {
                        if (!it.hasNext()) {
                            return Boolean.FALSE;
                        }
                    } while (!sharedPreferences.contains((String) it.next()));
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    @Override // unnamed.SettingsMigration
    public final com.google.protobuf.GeneratedMessageLite buildPreferences(Object obj) {
        OriginalScale originalScale;
        Integer bitrateValue;
        Integer num;
        Integer frameRateValue;
        Integer resolutionValue;
        List parts;
        com.google.protobuf.GeneratedMessageLite message = (UserPreferences) obj;
        Map all = this.preferences.getAll();
        // 100 is the fallback when the key is absent. The mapping is 0 to STANDARD, 1 to HIGH, 2
        // to ULTRA and 101 to CUSTOM, while 100 and any other value give ORIGINAL.
        int definition = MathUtils.getInt(all, 100, "rec_definition");
        if (definition != 0) {
            if (definition != 1) {
                if (definition != 2) {
                    if (definition != 100) {
                        if (definition == 101) {
                            originalScale = OriginalScale.CUSTOM;
                        } else {
                            originalScale = OriginalScale.ORIGINAL;
                        }
                    } else {
                        originalScale = OriginalScale.ORIGINAL;
                    }
                } else {
                    originalScale = OriginalScale.ULTRA;
                }
            } else {
                originalScale = OriginalScale.HIGH;
            }
        } else {
            originalScale = OriginalScale.STANDARD;
        }
        // These are the defaults for resolution, frame rate and bitrate; 8388608 is 8 × 1048576,
        // the same scale applied to a custom bitrate. A default stays when its part is missing,
        // not numeric, or not positive.
        int i = 1080;
        int i2 = 30;
        int i3 = 8388608;
        // The custom value holds '#'-separated parts: resolution, frame rate, and bitrate in units
        // of 1048576. For example, "720#60#4" gives 720, 60 and 4194304, and "abc#0" leaves 1080,
        // 30 and 8388608. Any parts beyond the third are ignored.
        String str = MathUtils.getString("key_definition_custom", all);
        if (str != null) {
            parts = StringUtils.split(str, new char[]{'#'});
        } else {
            parts = null;
        }
        if (parts == null) {
            parts = EmptyList.INSTANCE;
        }
        String str2 = (String) ListHelpers.getOrNull(0, parts);
        if (str2 != null && (resolutionValue = StringReplaceKt.toIntOrNull(str2)) != null) {
            int intValue = resolutionValue.intValue();
            if (intValue <= 0) {
                resolutionValue = null;
            }
            if (resolutionValue != null) {
                i = resolutionValue;
            }
        }
        String str3 = (String) ListHelpers.getOrNull(1, parts);
        if (str3 != null && (frameRateValue = StringReplaceKt.toIntOrNull(str3)) != null) {
            int intValue2 = frameRateValue.intValue();
            if (intValue2 <= 0) {
                frameRateValue = null;
            }
            if (frameRateValue != null) {
                i2 = frameRateValue;
            }
        }
        String str4 = (String) ListHelpers.getOrNull(2, parts);
        if (str4 != null && (bitrateValue = StringReplaceKt.toIntOrNull(str4)) != null) {
            int intValue3 = bitrateValue.intValue();
            if (intValue3 > 0) {
                num = bitrateValue;
            } else {
                num = null;
            }
            if (num != null) {
                // multiplyExact throws ArithmeticException above 2047, since 2047 × 1048576 =
                // 2146435072 still fits in an int but 2048 × 1048576 does not.
                i3 = Math.multiplyExact(num.intValue(), 1048576);
            }
        }
        // Falls back to 0, so 1 gives PORTRAIT, 2 gives LANDSCAPE, and anything else gives AUTO.
        int orientation = MathUtils.getInt(all, 0, "rec_video_orientation");
        EncodeMode encodeMode = orientation != 1 ? orientation != 2 ? EncodeMode.AUTO : EncodeMode.LANDSCAPE : EncodeMode.PORTRAIT;
        MessageBuilder2 builder = (PreferencesBuilder) message.toBuilder();
        String definitionKey = originalScale.key();
        // copyOnWrite comes before each write to builder.instance, which is the protobuf-lite
        // builder pattern.
        builder.copyOnWrite();
        UserPreferences.setVideoDefinition2((UserPreferences) builder.instance, definitionKey);
        builder.copyOnWrite();
        UserPreferences.setCustomVideoResolutionPx2((UserPreferences) builder.instance, i);
        builder.copyOnWrite();
        UserPreferences.setCustomVideoFrameRate2((UserPreferences) builder.instance, i2);
        builder.copyOnWrite();
        UserPreferences.setCustomVideoBitrateBps2((UserPreferences) builder.instance, i3);
        // The orientation is stored as the lowercase enum name, such as "portrait". Locale.ROOT
        // keeps the casing independent of the device locale.
        String lowerCase = encodeMode.name().toLowerCase(Locale.ROOT);
        builder.copyOnWrite();
        UserPreferences.setRecordingOrientation2((UserPreferences) builder.instance, lowerCase);
        return builder.build();
    }
}
