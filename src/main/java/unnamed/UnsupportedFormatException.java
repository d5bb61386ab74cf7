/*
 * Checked exception keeping the offending InputFormat; its message joins the given text and the
 * format with one space, and the text defaults to "Unhandled input format:".
 */
package unnamed;

public final class UnsupportedFormatException extends Exception {
    public final InputFormat format;


    public UnsupportedFormatException(String message, InputFormat format) {
        super(new StringBuilder(message).append(" ").append(format).toString());

        this.format = format;
    }

    public UnsupportedFormatException(InputFormat format) {
        this("Unhandled input format:", format);
    }
}
