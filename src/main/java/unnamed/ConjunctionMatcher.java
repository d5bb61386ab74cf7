/*
 * Matches a character only when both wrapped matchers accept it; the second is consulted only
 * after the first passes.
 */
package unnamed;

public final class ConjunctionMatcher extends CharMatcherBase {
    public final CharMatcherBase first;
    public final CharMatcherBase second;

    public ConjunctionMatcher(CharMatcherBase a, CharMatcherBase b) {
        this.first = a;
        // getClass throws NullPointerException for a null second matcher; the first is not
        // checked.
        b.getClass();
        this.second = b;
    }

    @Override
    public final boolean apply(Object input) {
        // A null Character throws while unboxing.
        return matches((Character) input);
    }

    @Override
    public final boolean matches(char c) {
        return this.first.matches(c) && this.second.matches(c);
    }

    @Override
    public final String toString() {
        return "CharMatcher.and(" + this.first + ", " + this.second + ")";
    }
}
