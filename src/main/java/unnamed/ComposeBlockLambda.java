/*
 * Packs several two-argument callbacks into one d72 and picks the branch by kind, so each call
 * site keeps its captured values in three Object slots plus a flag. The constructors differ only
 * in how they map their arguments to the slots and in which kind they set. invoke casts the slots
 * back to the types its branch expects and always returns j66.a. Kinds 1, 2 and the default branch
 * forward straight to a named function with yk2.B(1). Kinds 0, 3, 4 and 5 first ask composer.V and
 * call only composer.Y when it returns false. If a constructor is paired with a kind whose slot
 * types don't match, invoke throws a ClassCastException.
 */
package unnamed;

import java.util.List;

public final class ComposeBlockLambda implements d72 {
    /**
     * Selects the branch in invoke: 0 to 5 each have a case, and any other value, including the 6
     * set by the last constructor, takes the default branch.
     */
    public final int kind;
    public final Object state;
    public final Object content;
    public final boolean enabled;
    public final Object items;

    /**
     * Sets kind 5, whose branch reads state, content and items back as ql3, n62 and List.
     */
    public ComposeBlockLambda(ql3 state, n62 content, List items, boolean enabled) {
        this.kind = 5;
        this.state = state;
        this.content = content;
        this.items = items;
        this.enabled = enabled;
    }


    /**
     * Takes the kind explicitly; note that obj2 goes to content and obj3 to items, not in argument
     * order.
     */
    public ComposeBlockLambda(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.state = obj;
        this.content = obj2;
        this.enabled = z;
        this.items = obj3;
    }

    /**
     * The kind comes from the last argument i2; i is not stored.
     */
    public ComposeBlockLambda(Object obj, boolean z, e72 content, n62 items, int i, int i2) {
        this.kind = i2;
        this.state = obj;
        this.enabled = z;
        this.content = content;
        this.items = items;
    }

    /**
     * Sets kind 6, which invoke handles in its default branch, reading items back as a ph3 and
     * state and content as n62.
     */
    public ComposeBlockLambda(boolean z, n62 state, n62 content, ph3 modifier, int i) {
        this.kind = 6;
        this.enabled = z;
        this.state = state;
        this.content = content;
        this.items = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u00 obj3 = tq0.a;
        boolean z = this.enabled;
        j66 unit = j66.a;
        Object obj4 = this.items;
        Object obj5 = this.content;
        Object obj6 = this.state;
        switch (this.kind) {
            case 0 -> {
                ql3 ql = (ql3) obj6;
                PaymentViewModel hg = (PaymentViewModel) obj5;
                o04 option = (o04) obj4;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                // V gets the low bit of the second argument and whether its two low bits differ
                // from 2; for example, 2 gives V(0, false), and when V returns false, only Y runs.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The PaymentClickLambda is built and stored with n0 only when f or h report a
                    // change or Q still returns the tq0.a sentinel; otherwise the stored instance
                    // from Q is reused.
                    boolean changed = composer.f(ql) | composer.h(hg);
                    Object o = composer.Q();
                    if (changed || o == obj3) {
                        o = new PaymentClickLambda(hg, ql, 1);
                        composer.n0(o);
                    }
                    n62 n = (n62) o;
                    boolean z3 = this.enabled;
                    // The same enabled flag goes both to kb.f and into the EnabledContentLambda
                    // that g46.N wraps under a fixed key.
                    kb.f(n, null, z3, null, null, null, g46.N(1430340413, new EnabledContentLambda(z3, option, 1), composer), composer, 805306368, 506);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 1 -> {
                MagicControlSettings k = (MagicControlSettings) obj6;
                p62 p = (p62) obj5;
                n62 n = (n62) obj4;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                int B = yk2.B(1);
                MagicControlScreens.magicControlItem(k, this.enabled, p, n, composer, B);
                return unit;
            }
            case 2 -> {
                MagicControlState uo = (MagicControlState) obj6;
                n62 n = (n62) obj5;
                n62 n2 = (n62) obj4;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                int B = yk2.B(1);
                MagicControlPanels.magicControlPanel(uo, this.enabled, n, n2, composer, B);
                return unit;
            }
            case 3 -> {
                ph3 modifier = (ph3) obj6;
                String s = (String) obj5;
                p62 p = (p62) obj4;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The SemanticsLabelLambda is kept per label and rebuilt only when f reports
                    // that s changed or nothing is stored yet.
                    boolean changed = composer.f(s);
                    Object o = composer.Q();
                    if (changed || o == obj3) {
                        o = new SemanticsLabelLambda(s, 19);
                        composer.n0(o);
                    }
                    // e45.b combines the incoming modifier with the cached lambda before it
                    // reaches ek4.a together with the enabled flag and p.
                    ph3 modifier1 = e45.b(modifier, false, (p62) o);
                    ek4.a(this.enabled, p, modifier1, true, 0.0F, composer, 0, 16);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 4 -> {
                String s = (String) obj6;
                n62 n = (n62) obj5;
                k63 k = (k63) obj4;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // Each of the three captured values is wrapped by g46.N under its own fixed
                    // integer key before bk.d receives them.
                    wo0 wo = g46.N(-1685870329, new TitleTextLambda(s, 11), composer);
                    wo0 wo2 = g46.N(-1659724535, new NavigationIconLambda(n, z, 2, (byte) 0), composer);
                    wo0 wo3 = g46.N(1711301298, new EnabledContentLambda(z, k, 4), composer);
                    pl1 a3 = ll0.a;
                    // The n field of the jl0 read through composer.j(ll0.a) is passed twice, as
                    // both of the first two arguments to bm2.i.
                    bk.d(0.0F, 3462, 178, wo2, wo, wo3, composer, null, bm2.i(((jl0) composer.j(a3)).n, ((jl0) composer.j(a3)).n, composer), null);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 5 -> {
                ql3 ql = (ql3) obj6;
                n62 n = (n62) obj5;
                List list = (List) obj4;
                i82 composer = (i82) obj;
                int intValue = (Integer) obj2;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // h0 below and q(true) at the end of this branch bracket everything emitted
                    // here, so the two calls must stay paired.
                    vl0 measurePolicy = tl0.a(kb.d, c.o, composer, 0);
                    // The key hash is Long.hashCode of composer.T, that is, its high and low 32
                    // bits XORed together.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    n24 localMap = composer.l();
                    ph3 materialized = ky.B(composer, mh3.a);
                    nq0.i0.getClass();
                    mr0 factory = mq0.b;
                    composer.h0();
                    // When composer.S is set, k(factory) runs; otherwise q0 runs. Either way the
                    // ll2 calls that follow store the policy, the locals, the hash and the
                    // modifier under the mq0 keys.
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.q0();
                    }
                    ll2.H(mq0.f, composer, measurePolicy);
                    ll2.H(mq0.e, composer, localMap);
                    Integer valueOf = compositeKeyHash;
                    ll2.H(mq0.g, composer, valueOf);
                    ll2.F(composer, mq0.h);
                    ll2.H(mq0.d, composer, materialized);
                    wo0 wo4 = g46.N(387338109, new StateTitleLambda(13, ql), composer);
                    wo0 wo5 = g46.N(-1031523457, new NavigationActionLambda(11, n), composer);
                    // Only this third wrapper receives the list, ql and the enabled flag together.
                    wo0 wo6 = g46.N(1311781160, new StateListLambda(list, ql, z), composer);
                    jx1 jx = new jx1(0);
                    bk.f(0.0F, 3462, 146, wo4, wo5, wo6, composer, null, bm2.S(((jl0) composer.j(ll0.a)).p, 0L, 0L, 0L, 0L, composer, 62), jx);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return unit;
            }
            default -> {
                n62 n = (n62) obj6;
                n62 n3 = (n62) obj5;
                ph3 modifier = (ph3) obj4;
                i82 composer = (i82) obj;
                ((Integer) obj2).getClass();
                int B = yk2.B(1);
                // Like kinds 1 and 2, this branch ignores the value of the second argument and
                // passes enabled, both n62 slots and the modifier straight through.
                VideoMediaActionsKt.videoMediaActions(this.enabled, n, n3, modifier, composer, B);
                return unit;
            }
        }
    }
}
