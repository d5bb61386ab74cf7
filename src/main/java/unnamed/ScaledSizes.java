/*
 * Holds three sizes and turns an interaction source and an enabled flag into a state. That state
 * is read from a FloatAnimator whose target is one of the sizes or 0. animateSize reads cached
 * objects from the composer and builds new ones only when Q returns the ComposeDefaults.a sentinel
 * or a key has changed. It then hands a collector over the source and an effect over the animator
 * to FloatUtils.k. equals and hashCode are built from startSize and middleSize together with
 * constant zeros.
 */
package unnamed;

public final class ScaledSizes {
    public final float startSize;
    public final float middleSize;
    public final float endSize;

    public ScaledSizes(float startSize, float middleSize, float endSize) {
        super();
        this.startSize = startSize;
        this.middleSize = middleSize;
        this.endSize = endSize;
    }

    public final StateHolder2 animateSize(boolean enabled, qk3 source, i82 composer, int changed) {
        composer.e0(-1763481333);
        // Stays startSize unless a branch below changes it. This is the case when enabled is true
        // and the interaction matches none of the checked types, including when it is null.
        float target = this.startSize;
        CacheSentinel cacheSentinel = ComposeDefaults.a;
        // With no source, the result holds startSize and the enabled flag is never read.
        if (source == null) {
            composer.e0(167751211);
            Object object = composer.Q();
            // The ch1 state is built only when Q returns the sentinel, so later calls reuse the
            // first one.
            if (object == cacheSentinel) {
                object = nk2.r(new ch1(target));
                composer.n0(object);
            }
            ql3 state = (ql3) object;
            composer.q(false);
            composer.q(false);
            return state;
        }
        composer.e0(167824247);
        composer.q(false);
        Object object_1 = composer.Q();
        if (object_1 == cacheSentinel) {
            object_1 = new ParcelList();
            composer.n0(object_1);
        }
        ParcelList interactions = (ParcelList) object_1;
        // the changed-flags tell whether the source differs from the last composition
        boolean sourceChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.f(source)) || (changed & 0x30) == 32;
        Object collector = composer.Q();
        // A new collector over source and interactions replaces the old one only when the source
        // changed or nothing has been cached yet.
        if (sourceChanged || collector == cacheSentinel) {
            collector = new e50(source, interactions, null, 1);
            composer.n0(collector);
        }
        FloatUtils.k((d72) collector, composer, source);
        Continuation3 interaction = (Continuation3) sk0.O0(interactions);
        // Example: when enabled is true and the interaction is a PreferenceRequest, the target is
        // middleSize. When enabled is false, or the interaction is a ga4 or an x12, the target is
        // 0. An ni1 gives endSize.
        if (enabled && !(interaction instanceof ga4)) {
            if (interaction instanceof PreferenceRequest) {
                target = this.middleSize;
            } else if (!(interaction instanceof x12)) {
                if (interaction instanceof ni1) {
                    target = this.endSize;
                }
            } else {
                target = 0.0f;
            }
        } else {
            target = 0.0f;
        }
        Object value_3 = composer.Q();
        if (value_3 == cacheSentinel) {
            // The animator is built once, starting from whatever the target was at that moment.
            // Later targets reach it only through the f50 effect below.
            value_3 = new FloatAnimator(new ch1(target), i63.D, null, 12);
            composer.n0(value_3);
        }
        FloatAnimator growthDuration = (FloatAnimator) value_3;
        ch1 key = new ch1(target);
        // The non-short-circuit | makes every composer check run on each call, in the same order,
        // even after an earlier one has returned true.
        boolean invalid = composer.h(growthDuration) | composer.c(target)
                | ((changed & 0xe ^ 6) > 4 && composer.g(enabled) || (changed & 6) == 4)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.f(this) || (changed & 0x180) == 256)
                | composer.h(interaction);
        Object value_4 = composer.Q();
        if (invalid || value_4 == cacheSentinel) {
            Object effect = new f50(growthDuration, target, enabled, this, interaction, null, 1);
            composer.n0(effect);
            value_4 = effect;
        }
        // Keyed on the current target, so a new target value also gives a new key to FloatUtils.k.
        FloatUtils.k((d72) value_4, composer, key);
        // The caller gets the animator's c and not the animator itself.
        ki ki_9 = growthDuration.c;
        composer.q(false);
        return ki_9;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScaledSizes)) {
            return false;
        }
        ScaledSizes p2 = (ScaledSizes) object;
        // Two instances are equal when ch1.b holds for their startSize values and for their
        // middleSize values. The other three calls compare zero with zero.
        return Dp_b(this.startSize, p2.startSize) && Dp_b(0.0f, 0.0f) && Dp_b(0.0f, 0.0f)
                && Dp_b(this.middleSize, p2.middleSize) && Dp_b(0.0f, 0.0f);
    }

    private static boolean Dp_b(float first, float second) {
        return ch1.b(first, second);
    }

    @Override
    public final int hashCode() {
        // Combines startSize and middleSize with three zero constants, using 31 as the multiplier
        // at each nb5.a step.
        return Float.hashCode(0.0f) + nb5.a(nb5.a(nb5.a(Float.hashCode(this.startSize) * 31, 31, 0.0f), 31, 0.0f), 31, this.middleSize);
    }
}
