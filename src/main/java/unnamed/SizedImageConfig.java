/*
 * A camera stream configuration that requires a non-null size, passes every base stream setting to
 * its superclass and also keeps one extra stream config.
 */
package unnamed;

import android.util.Size;

import java.util.List;
import java.util.Objects;

public final class SizedImageConfig extends CameraStreamConfig {
   public final ExtraStreamConfig extraConfig;

   public SizedImageConfig(Size size, int format, String id, ExtraStreamConfig extraConfig, MirrorSetting mirror, DynamicRangeProfile dynamicRange, StreamUseCase useCase, StreamUseHint useHint, List list) {
      super(Objects.requireNonNull(size), format, id, mirror, dynamicRange, useCase, useHint, list);
      this.extraConfig = extraConfig;
   }
}
