/*
 * Immutable, serializable set of video recording options: a definition, custom resolution, frame
 * rate and bitrate, an orientation, and an optional detected resolution. The constructor rejects
 * non-positive numbers, copy$default rebuilds through that constructor with fields picked by a bit
 * mask, and equals, hashCode and toString cover all six fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class VideoRecordingSettings implements Serializable {
   /**
    * Fixed ascending list of 27 heights from 480 to 2268, built once by tk0.e0; nothing in this
    * class checks customResolutionPx against it.
    */
   public static final List SUPPORTED_HEIGHTS;
   public final OriginalScale definition;
   public final int customResolutionPx;
   public final int customFrameRate;
   public final int customBitrateBps;
   public final EncodeMode orientation;
   /**
    * Null means no detected resolution; when present it must be positive.
    */
   public final Integer originalQualityDetectedResolutionPx;

   static {
      SUPPORTED_HEIGHTS = tk0.e0(new Integer[]{480, 540, 680, 720, 800, 880, 960, 1080, 1200, 1220, 1236, 1240, 1260, 1400, 1440, 1600, 1720, 1792, 1800, 1840, 1860, 1968, 2000, 2032, 2100, 2120, 2268});
   }

   public VideoRecordingSettings(OriginalScale definition, int customResolutionPx, int customFrameRate, int customBitrateBps, EncodeMode orientation, Integer originalQualityDetectedResolutionPx) {
      super();
      this.definition = definition;
      this.customResolutionPx = customResolutionPx;
      this.customFrameRate = customFrameRate;
      this.customBitrateBps = customBitrateBps;
      this.orientation = orientation;
      this.originalQualityDetectedResolutionPx = originalQualityDetectedResolutionPx;
      // Every size, rate and bitrate must be positive.
      if (customResolutionPx <= 0) {
         // Should failRequirement ever return, throw null still aborts with a
         // NullPointerException, so no instance is built with a failing value.
         Checks.failRequirement("Failed requirement.");
         throw null;
      }

      if (customFrameRate <= 0) {
         Checks.failRequirement("Failed requirement.");
         throw null;
      }

      if (customBitrateBps <= 0) {
         Checks.failRequirement("Failed requirement.");
         throw null;
      }

      // A null detected resolution skips this check; 0 or a negative value fails.
      if (originalQualityDetectedResolutionPx != null && originalQualityDetectedResolutionPx <= 0) {
         Checks.failRequirement("Failed requirement.");
         throw null;
      }
   }

   public static VideoRecordingSettings copy$default(VideoRecordingSettings settings, OriginalScale definition, int customResolutionPx, int customFrameRate, int customBitrateBps, EncodeMode orientation, int mask) {
      // Each set mask bit keeps the existing field instead of the argument: 1 definition, 2
      // resolution, 4 frame rate, 8 bitrate, 16 orientation. Example: mask 30 keeps all but the
      // definition, so only the new definition takes effect.
      if ((mask & 1) != 0) {
         definition = settings.definition;
      }

      if ((mask & 2) != 0) {
         customResolutionPx = settings.customResolutionPx;
      }

      if ((mask & 4) != 0) {
         customFrameRate = settings.customFrameRate;
      }

      if ((mask & 8) != 0) {
         customBitrateBps = settings.customBitrateBps;
      }

      if ((mask & 16) != 0) {
         orientation = settings.orientation;
      }

      // A null definition or orientation throws NullPointerException here, before construction.
      definition.getClass();
      orientation.getClass();
      // The detected resolution is always carried over, and the constructor checks run again on
      // the new values.
      return new VideoRecordingSettings(definition, customResolutionPx, customFrameRate, customBitrateBps, orientation, settings.originalQualityDetectedResolutionPx);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoRecordingSettings)) {
         return false;
      } else {
         VideoRecordingSettings settings = (VideoRecordingSettings)other;
         // The enum fields are compared by identity.
         if (this.definition != settings.definition) {
            return false;
         } else if (this.customResolutionPx != settings.customResolutionPx) {
            return false;
         } else if (this.customFrameRate != settings.customFrameRate) {
            return false;
         } else if (this.customBitrateBps != settings.customBitrateBps) {
            return false;
         } else if (this.orientation != settings.orientation) {
            return false;
         } else {
            return ip2.e(this.originalQualityDetectedResolutionPx, settings.originalQualityDetectedResolutionPx);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.definition.hashCode();
      result = TextHelpers.combineHash(this.customResolutionPx, result * 31, 31);
      result = TextHelpers.combineHash(this.customFrameRate, result, 31);
      result = TextHelpers.combineHash(this.customBitrateBps, result, 31);
      result = (this.orientation.hashCode() + result) * 31;
      Integer detected = this.originalQualityDetectedResolutionPx;
      int detectedHash;
      // A null detected resolution adds 0; otherwise its own value is added, for example 1080 adds
      // 1080.
      if (detected == null) {
         detectedHash = 0;
      } else {
         detectedHash = detected;
      }

      return result + detectedHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("VideoRecordingSettings(definition=");
      builder.append(this.definition);
      builder.append(", customResolutionPx=");
      builder.append(this.customResolutionPx);
      builder.append(", customFrameRate=");
      builder.append(this.customFrameRate);
      builder.append(", customBitrateBps=");
      builder.append(this.customBitrateBps);
      builder.append(", orientation=");
      builder.append(this.orientation);
      builder.append(", originalQualityDetectedResolutionPx=");
      // StringBuilder.append(Object) prints null for a missing detected resolution.
      return builder.append(this.originalQualityDetectedResolutionPx).append(")").toString();
   }
}
