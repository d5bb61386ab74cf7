/*
 * Caches a text layout and its intermediate results, rebuilding only what an input change makes
 * stale. Callers must hand in a density through d before measuring, since e and f dereference j
 * and throw on null. a answers a width query from the o/p memo or measures through b, which takes
 * intrinsics from e. c lays out against full constraints and keeps textLayoutResult, which f
 * builds. d and g clear the caches when the density or inputs change, and updates, invalidations
 * and layout calls append a 2-bit code to history.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MultiParagraphLayoutCache {
    public List g;
    public c32 b;
    public int c;
    public int e;
    public boolean d;
    public ss2 m;
    public l91 j;
    public pv5 textLayoutResult;
    public s6 l;
    public xf3 h;
    public int o;
    public int p;
    public iw5 k;
    public ui a;
    /**
     * Event log, two bits per entry with the newest in the low bits: 3 for a c call, 1 for a
     * density change, 2 for a g call, with an extra 0 before it when the style differs. The long
     * keeps the last 32 codes; e.g. g with the same style then c leaves low bits 1011.
     */
    public long history;
    /**
     * Holds the kl2.a field until d packs a non-null density into it.
     */
    public long lastDensity;
    public int f;

    public MultiParagraphLayoutCache(ui a, iw5 k, c32 b, int c, boolean d, int e, int f, List g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.lastDensity = kl2.a;
        this.k = k;
        // o and p form the width memo used by a(); -1 in o means nothing is cached.
        this.o = -1;
        this.p = -1;
    }

    // Returns the cached value when the width has not changed since the last call.
    public final int a(int width, ss2 layoutDirection) {
        int cachedWidth = this.o;
        int cachedValue = this.p;
        // The -1 guard keeps a query for width -1 from matching the empty memo.
        if (width == cachedWidth && cachedWidth != -1) {
            return cachedValue;
        }
        long constraints = bt0.a(0, width, 0, Integer.MAX_VALUE);
        // With f above 1, the constrainer h is refreshed from the current style, density and
        // resolver and allowed to adjust the constraints; j must be set or getClass throws.
        if (this.f > 1) {
            xf3 previous = this.h;
            iw5 style = this.k;
            l91 density = this.j;
            density.getClass();
            xf3 constrainer = kn2.r(previous, layoutDirection, style, density, this.b);
            this.h = constrainer;
            constraints = constrainer.a(this.f, constraints);
        }
        int measured = ah2.l(b(constraints, layoutDirection).e);
        int minimum = at0.i(constraints);
        // The measured e value is raised to at least at0.i of the constraints; e.g. measured 10
        // against a minimum of 12 stores and returns 12.
        if (measured < minimum) {
            measured = minimum;
        }
        this.o = width;
        this.p = measured;
        return measured;
    }

    public final pj3 b(long constraints, ss2 layoutDirection) {
        s6 intrinsics = e(layoutDirection);
        long adjusted = ah2.u(intrinsics.g(), this.c, constraints, this.d);
        boolean flag = this.d;
        int mode = this.c;
        int lines = this.e;
        // The line count falls back to 1 when e is below 1, or when d is false and c is 2, 4 or 5;
        // e.g. e=3, d=false, c=4 gives 1, while d=true keeps 3.
        if ((!flag && (mode == 2 || mode == 4 || mode == 5)) || lines < 1) {
            lines = 1;
        }
        return new pj3(intrinsics, adjusted, lines, this.c);
    }

    public final boolean c(long constraints, ss2 layoutDirection) {
        this.history = (this.history << 2) | 3;
        if (this.f > 1) {
            xf3 previous = this.h;
            iw5 style = this.k;
            l91 density = this.j;
            density.getClass();
            xf3 constrainer = kn2.r(previous, layoutDirection, style, density, this.b);
            this.h = constrainer;
            constraints = constrainer.a(this.f, constraints);
        }
        pv5 result = this.textLayoutResult;
        // No prior result, or result.b.a.a() returning true, forces a full layout with a fresh
        // paragraph from b.
        if (result == null || result.b.a.a()) {
            this.textLayoutResult = f(layoutDirection, constraints, b(constraints, layoutDirection));
            return true;
        }
        ss2 previousDirection = result.a.h;
        long previousConstraints = result.a.j;
        // The previous paragraph is reused only when the new constraints are compatible with it.
        if (layoutDirection != previousDirection || !(at0.b(constraints, previousConstraints) || (at0.h(constraints) == at0.h(previousConstraints) && at0.j(constraints) == at0.j(previousConstraints) && !(at0.g(constraints) < result.b.e) && !result.b.c))) {
            this.textLayoutResult = f(layoutDirection, constraints, b(constraints, layoutDirection));
            return true;
        }
        pv5 current = this.textLayoutResult;
        current.getClass();
        // Compatible and identical constraints keep the result; this is the only path that returns
        // false.
        if (at0.b(constraints, current.a.j)) {
            return false;
        }
        pv5 latest = this.textLayoutResult;
        latest.getClass();
        // Compatible but different constraints reuse the existing paragraph and only rebuild the
        // pv5 around it.
        this.textLayoutResult = f(layoutDirection, constraints, latest.b);
        return true;
    }

    public final void d(l91 density) {
        l91 previousDensity = this.j;
        long packedDensity;
        if (density != null) {
            int i = kl2.b;
            packedDensity = kl2.a(density.a(), density.X());
        } else {
            packedDensity = kl2.a;
        }
        // The first density is stored without clearing any cache or logging a code.
        if (previousDensity == null) {
            this.j = density;
            this.lastDensity = packedDensity;
        } else if (density == null || this.lastDensity != packedDensity) {
            this.j = density;
            this.lastDensity = packedDensity;
            this.history = (this.history << 2) | 1;
            this.l = null;
            this.textLayoutResult = null;
            this.p = -1;
            this.o = -1;
        }
    }

    public final s6 e(ss2 layoutDirection) {
        s6 intrinsics = this.l;
        // Intrinsics are rebuilt when missing, when the direction differs from m, or when
        // intrinsics.a() returns true; otherwise the cached s6 is returned and stored again.
        if (intrinsics == null || layoutDirection != this.m || intrinsics.a()) {
            this.m = layoutDirection;
            ui text = this.a;
            iw5 resolvedStyle = pf2.T(this.k, layoutDirection);
            l91 density = this.j;
            density.getClass();
            c32 resolver = this.b;
            List list = this.g;
            if (list == null) {
                // A null g list is replaced by eo1.a, here and again in f.
                list = eo1.a;
            }
            intrinsics = new s6(text, resolvedStyle, list, density, resolver);
        }
        this.l = intrinsics;
        return intrinsics;
    }

    public final pv5 f(ss2 layoutDirection, long constraints, pj3 paragraph) {
        // The first size value is the smaller of paragraph.a.g() and paragraph.d.
        float min = Math.min(paragraph.a.g(), paragraph.d);
        // The two rounded sizes are packed into one long, the first in the upper 32 bits and the
        // second masked into the lower 32 so a negative int's sign bits can't spill upward; e.g.
        // 100 and 20 give (100<<32)|20. requireNonNull throws if no density was set.
        return new pv5(new ov5(this.a, this.k, (this.g == null) ? eo1.a : this.g, this.e, this.d, this.c, Objects.requireNonNull(this.j), layoutDirection, this.b, constraints), paragraph, bt0.d(constraints, (((long) ah2.l(min)) << 32) | (ah2.l(paragraph.e) & 4294967295L)));
    }

    public final void g(ui a, iw5 k, c32 b, int c, boolean d, int e, int f, List g) {
        this.a = a;
        boolean unchanged = k.c(this.k);
        this.k = k;
        // A style that k.c reports as different logs an extra 0 code; the cache clearing that
        // follows runs either way.
        if (!unchanged) {
            this.history = this.history << 2;
            this.l = null;
            this.textLayoutResult = null;
            this.p = -1;
            this.o = -1;
        }
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        // Every g call clears all caches and logs 2, even when only the text or a flag changed.
        this.history = (this.history << 2) | 2;
        this.l = null;
        this.textLayoutResult = null;
        this.p = -1;
        this.o = -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MultiParagraphLayoutCache(");
        sb.append("textLayoutResult=");
        // Reports only whether a layout result exists, not its contents.
        sb.append(this.textLayoutResult != null ? "<TextLayoutResult>" : "null");
        sb.append(", ");
        sb.append("lastDensity=");
        sb.append((Object) kl2.b(this.lastDensity));
        sb.append(", ");
        sb.append("history=");
        sb.append(this.history);
        sb.append(", ");
        sb.append("constraints=");
        pv5 result = this.textLayoutResult;
        sb.append(result != null && result.a != null ? new at0(result.a.j) : "null");
        sb.append(')');
        return sb.toString();
    }
}
