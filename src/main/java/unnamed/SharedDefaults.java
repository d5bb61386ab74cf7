/*
 * Builds one shared MediaTrackHelper at class load; its delegate is the initialization future only
 * if the feature flag was on then.
 */
package unnamed;

public final class SharedDefaults {

   public static final MediaTrackHelper defaultInstance;

   static {
      MediaTrackHelper tmp = new MediaTrackHelper(6, false);
      tmp.delegate = FeatureFlags.isEnabled() ? tmp.getInitializationFuture() : null;
      defaultInstance = tmp;
   }
}
