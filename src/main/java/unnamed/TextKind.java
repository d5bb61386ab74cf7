/*
 * Two kinds of text: one the user can edit, one only displayed.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText;

}
