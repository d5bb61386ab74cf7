/*
 * Hosts a wo0 content lambda in one of four ways selected by kind, using a state slot and a
 * modifier slot. Kinds 0, 2 and the default branch build a node the same way: take a key hash from
 * dw6.q, call h0, choose k(factory) or q0 by composer.S, store the layout object, the locals, the
 * hash and the modifier with ll2, and then emit the content. Kind 1 instead delegates everything
 * to vj2.e. Every branch first asks composer.V and calls only Y when it returns false. Both
 * constructors leave the slot types to the caller, so a kind and a slot type that don't match fail
 * with a ClassCastException in invoke.
 */
package unnamed;

import java.util.List;

public final class ComposeLambdaPreview implements d72 {
    /**
     * The values 0, 1 and 2 have their own branches; any other value takes the default branch.
     */
    public final int kind;
    public final Object state;
    public final wo0 content;
    public final Object modifier;

    /**
     * Always kind 0, so state must be a ph3 and modifier a qz4.
     */
    public ComposeLambdaPreview(ph3 state, qz4 modifier, wo0 content) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Object modifier = this.modifier;
        wo0 content = this.content;
        Object state = this.state;
        j66 unit = j66.a;
        switch (this.kind) {
            case 0 -> {
                i82 composer = (i82) o;
                int what = ((Number) o2).intValue();
                if (composer.V(what & 1, (what & 3) != 2)) {
                    // Chains ek4.T on state with 0 and 8, pc4.h0 with bp2.Max, and hp2.f0 with the
                    // qz4 slot and true; the result is the modifier that ky.B materializes below.
                    ph3 m3 = hp2.f0(pc4.h0(ek4.T((ph3) state, 0.0F, 8.0F, 1), bp2.Max), (qz4) modifier, true);
                    vl0 measurePolicy = tl0.a(kb.d, c.o, composer, 0);
                    int compositeKeyHash = dw6.q(composer);
                    n24 localMap = composer.l();
                    ph3 materialized = ky.B(composer, m3);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    ll2.H(mq0.f, composer, measurePolicy);
                    ll2.H(mq0.e, composer, localMap);
                    yg block = mq0.g;
                    // The hash is written through kv0.s only when S is set or Q no longer holds an
                    // equal hash, so an unchanged hash skips the write.
                    if (composer.S || !ip2.e(composer.Q(), compositeKeyHash)) {
                        kv0.s(compositeKeyHash, composer, compositeKeyHash, block);
                    }
                    ll2.H(mq0.d, composer, materialized);
                    // The content receives wl0.a as its first argument and 6 as its last.
                    content.a(wl0.a, composer, 6);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 1 -> {
                i82 composer2 = (i82) o;
                int what2 = ((Number) o2).intValue();
                if (composer2.V(what2 & 1, (what2 & 3) != 2)) {
                    // Casts state to d72 and modifier to vy3 and passes them, with the content, to
                    // vj2.e.
                    vj2.e((d72) state, content, (vy3) modifier, composer2, 0);
                } else {
                    composer2.Y();
                }
                return unit;
            }
            case 2 -> {
                i82 composer3 = (i82) o;
                int what3 = ((Number) o2).intValue();
                if (composer3.V(what3 & 1, (what3 & 3) != 2)) {
                    // Three values are cached in turn with the same sentinel test: the xv0 from
                    // q73.C, an a25 built from it and the qi5 slot, and an oj3 around that a25.
                    // With no change check, each is created only once, the first time it is found
                    // missing.
                    Object coroutineScopeHolder = composer3.Q();
                    u00 sentinel = tq0.a;
                    if (coroutineScopeHolder == sentinel) {
                        coroutineScopeHolder = q73.C(composer3);
                        composer3.n0(coroutineScopeHolder);
                    }
                    xv0 coroutineScope = (xv0) coroutineScopeHolder;
                    qi5 spec = (qi5) modifier;
                    Object o3 = composer3.Q();
                    if (o3 == sentinel) {
                        o3 = new a25(coroutineScope, spec);
                        composer3.n0(o3);
                    }
                    a25 animator = (a25) o3;
                    ph3 m = pc4.P();
                    // tk0.e0 lists state and content, and r0 with kind 7 over that list becomes
                    // the body of the wo0 that kv0.r emits below.
                    List list = tk0.e0(new d72[]{(d72) state, content});
                    r0 r = new r0(7, list);
                    wo0 wo = new wo0(r, true, 1271844412);
                    Object obj2 = composer3.Q();
                    if (obj2 == sentinel) {
                        obj2 = new oj3(animator);
                        composer3.n0(obj2);
                    }
                    e83 observer = (e83) obj2;
                    int compositeKeyHash = dw6.q(composer3);
                    n24 localMap = composer3.l();
                    ph3 materialized = ky.B(composer3, m);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    composer3.h0();
                    if (composer3.S) {
                        composer3.k(factory);
                    } else {
                        composer3.q0();
                    }
                    // Here the cached oj3, typed as e83, takes the place that the tl0 measure
                    // policy fills in kind 0.
                    ll2.H(mq0.f, composer3, observer);
                    ll2.H(mq0.e, composer3, localMap);
                    yg block2 = mq0.g;
                    if (composer3.S || !ip2.e(composer3.Q(), compositeKeyHash)) {
                        kv0.s(compositeKeyHash, composer3, compositeKeyHash, block2);
                    }
                    ll2.H(mq0.d, composer3, materialized);
                    kv0.r(0, wo, composer3, true);
                } else {
                    composer3.Y();
                }
                return unit;
            }
            default -> {
                i82 composer4 = (i82) o;
                int what4 = ((Number) o2).intValue();
                if (composer4.V(what4 & 1, (what4 & 3) != 2)) {
                    // The a26 in state is wrapped by f41 with kind 5 and then by sq0, and that
                    // wrapper is the modifier materialized below.
                    a26 owner = (a26) state;
                    f41 f = new f41(5, owner);
                    sq0 provider = new sq0(f);
                    e06 scope = (e06) modifier;
                    e83 alwaysUpdatedPositionProvider = q20.c(c.c, false);
                    int compositeKeyHash2 = dw6.q(composer4);
                    n24 localMap2 = composer4.l();
                    ph3 materialized2 = ky.B(composer4, provider);
                    nq0.i0.getClass();
                    mr0 factory2 = mq0.b;
                    composer4.h0();
                    if (composer4.S) {
                        composer4.k(factory2);
                    } else {
                        composer4.q0();
                    }
                    ll2.H(mq0.f, composer4, alwaysUpdatedPositionProvider);
                    ll2.H(mq0.e, composer4, localMap2);
                    yg block3 = mq0.g;
                    if (composer4.S || !ip2.e(composer4.Q(), compositeKeyHash2)) {
                        kv0.s(compositeKeyHash2, composer4, compositeKeyHash2, block3);
                    }
                    ll2.H(mq0.d, composer4, materialized2);
                    // The content is invoked with the e06 from the modifier slot as its first
                    // argument.
                    content.a(scope, composer4, 6);
                    composer4.q(true);
                } else {
                    composer4.Y();
                }
                return unit;
            }
        }
    }

    /**
     * Any kind other than 0, 1 or 2 takes the default branch, which expects state to be an a26 and
     * modifier an e06.
     */
    public ComposeLambdaPreview(int kind, wo0 content, Object state, Object modifier) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
    }
}
