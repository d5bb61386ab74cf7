/*
 * Describes a surface by config type, size and stream use case, and derives defaultConfig from a
 * static table of type-to-format codes. The static block builds that table and its reverse,
 * CODE_TO_FORMAT, so codes can be looked up back to types. Equality and hashing use only the three
 * described fields; defaultConfig follows from configType, so equal configs also share it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurfaceConfig {
   public final ConfigType configType;
   public final SurfaceSize configSize;
   public final StreamUseCase streamUseCase;
   public final int defaultConfig;
   public static final Map FORMAT_CODES;
   public static final LinkedHashMap CODE_TO_FORMAT;
   public static final StreamUseCase DEFAULT_STREAM_USE_CASE;
   public static final SurfaceSize[] SUPPORTED_SIZES;

   static {
      DEFAULT_STREAM_USE_CASE = StreamUseCase.DEFAULT;
      SUPPORTED_SIZES = new SurfaceSize[]{SurfaceSize.S720P_16_9, SurfaceSize.S1080P_4_3, SurfaceSize.S1080P_16_9, SurfaceSize.S1440P_16_9, SurfaceSize.UHD, SurfaceSize.X_VGA};
      FORMAT_CODES = MapBuilders.mapOf(new Pair[]{new Pair(ConfigType.YUV, 35), new Pair(ConfigType.JPEG, 256), new Pair(ConfigType.JPEG_R, 4101), new Pair(ConfigType.RAW, 32), new Pair(ConfigType.PRIV, 34)});

      // Reverse lookup from image format code to config type.
      Iterable entries = (Iterable)FORMAT_CODES.entrySet();
      int capacity = MapBuilders.mapCapacity(CollectionUtils.collectionSizeOrDefault(entries, 10));
      // A capacity below 16 is raised to 16; with five format entries the map never needs to grow.
      LinkedHashMap codeToFormat = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      for(Map.Entry entry : (Iterable<Map.Entry>)entries) {
         // Each code maps back to its type; the five codes are distinct, so no entry overwrites
         // another.
         codeToFormat.put(((Number)entry.getValue()).intValue(), (ConfigType)entry.getKey());
      }

      CODE_TO_FORMAT = codeToFormat;
   }

   public SurfaceConfig(ConfigType format, SurfaceSize size, StreamUseCase streamUseCase) {
      super();
      size.getClass();
      streamUseCase.getClass();
      this.configType = format;
      this.configSize = size;
      this.streamUseCase = streamUseCase;
      Integer code = (Integer)FORMAT_CODES.get(format);
      // A type not among the five keys of FORMAT_CODES gets 0.
      this.defaultConfig = code != null ? code.intValue() : 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SurfaceConfig) {
            SurfaceConfig config = (SurfaceConfig)other;
            if (this.configType == config.configType && this.configSize == config.configSize && this.streamUseCase == config.streamUseCase) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The 31-multiplier combination covers the same three fields that equals compares, keeping
      // hashCode consistent with equals.
      int result = this.configType.hashCode() * 31;
      result = (this.configSize.hashCode() + result) * 31;
      return this.streamUseCase.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "SurfaceConfig(configType=" + this.configType + ", configSize=" + this.configSize + ", streamUseCase=" + this.streamUseCase + ')';
   }
}
