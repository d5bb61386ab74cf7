/*
 * Builds one shared text style when the class loads, derived from the default style with a zero
 * text indent.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final TextStyle DEFAULT_STYLE;

    static {
        TextIndent indent = new TextIndent(0, 0, IndentMode.DEFAULT);
        DEFAULT_STYLE = TextStyle.create(TextStyle.DEFAULT, 0L, 0L, null, null, 0L, 0L, TextDefaults.DEFAULT, indent, 15204351);
    }
}
