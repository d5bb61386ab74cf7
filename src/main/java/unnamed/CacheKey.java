/*
 * Immutable lookup key made of a nonempty string, two Range2 values and a width and a height
 * override; equals and hashCode both use all five fields, so keys that are equal also hash alike.
 */
package unnamed;

import android.text.TextUtils;

public final class CacheKey {

    public final String cacheKey;
    public final int heightOverride;

    public final Range2 primaryPriority;

    public final Range2 secondaryPriority;
    public final int widthOverride;

    public CacheKey(String cacheKey, Range2 primaryPriority, Range2 secondaryPriority, int widthOverride, int heightOverride) {
        // The conditions handed to bf2.o are that at most one override is nonzero and that the key
        // string is neither null nor empty.
        bf2.o(widthOverride == 0 || heightOverride == 0);
        bf2.o(!TextUtils.isEmpty(cacheKey));
        this.cacheKey = cacheKey;
        // Calling getClass on a null reference throws NullPointerException, so both Range2
        // arguments must be non-null.
        primaryPriority.getClass();
        this.primaryPriority = primaryPriority;
        secondaryPriority.getClass();
        this.secondaryPriority = secondaryPriority;
        this.widthOverride = widthOverride;
        this.heightOverride = heightOverride;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CacheKey.class == obj.getClass()) {
            CacheKey cacheKey = (CacheKey) obj;
            return this.widthOverride == cacheKey.widthOverride && this.heightOverride == cacheKey.heightOverride && this.cacheKey.equals(cacheKey.cacheKey) && this.primaryPriority.equals(cacheKey.primaryPriority) && this.secondaryPriority.equals(cacheKey.secondaryPriority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31; with both overrides 0 the seed is 527 * 31 * 31 = 506447.
        int seed = ((527 + this.widthOverride) * 31 + this.heightOverride) * 31;
        int withKey = HashMixer.mix(this.cacheKey, seed, 31);
        int withPrimary = (this.primaryPriority.hashCode() + withKey) * 31;
        return this.secondaryPriority.hashCode() + withPrimary;
    }
}
