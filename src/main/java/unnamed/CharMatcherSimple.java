/*
 * Matches a single stored character. A mode of 0 tests for equality and any other mode tests for
 * inequality. c returns the opposite matcher for the same character, and toString names whichever
 * test is in use.
 */
package unnamed;

public final class CharMatcherSimple extends vh0 {
    public final int mode;
    public final char match;

    public CharMatcherSimple(char c, int i) {
        mode = i;
        match = c;
    }

    @Override
    public final boolean b(char c) {
        // Example: with match 'a', mode 0 accepts only 'a', while mode 1 (or 7) accepts every
        // character except 'a'.
        switch (mode) {
            case 0:
                return c == this.match;
            default:
                return c != this.match;
        }
    }

    @Override
    public final zh0 c() {
        switch (mode) {
            case 0:
                // Negating gives mode 1 from mode 0, and mode 0 from any non-zero mode, so
                // negating twice always ends at mode 0 or 1.
                CharMatcherSimple charMatcherSimple = new CharMatcherSimple(this.match, 1);
                return charMatcherSimple;
            default:
                CharMatcherSimple charMatcherSimple2 = new CharMatcherSimple(this.match, 0);
                return charMatcherSimple2;
        }
    }

    @Override
    public final String toString() {
        String str;
        switch (mode) {
            case 0:
                str = "CharMatcher.is('" + zh0.d(this.match) + "')";
                break;
            default:
                str = "CharMatcher.isNot('" + zh0.d(this.match) + "')";
                break;
        }
        return str;
    }
}
