/*
 * Builds two constant strings once, from StringReplaceKt.repeat(10, "H"): one line, and that line
 * twice with a newline between.
 */
package unnamed;

public abstract class DividerStrings {
    public static final String horizontalRule;
    public static final String doubleRule;
    static {
        String r = StringReplaceKt.repeat(10, "H");
        horizontalRule = r;
        doubleRule = r + "\n" + r;
    }
}
