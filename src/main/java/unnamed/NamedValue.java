/*
 * Abstract se3 base whose toString returns the name passed to its constructor.
 */
package unnamed;

public abstract class NamedValue implements se3 {
    public final String name;

    public NamedValue(String str) {
        super();
        this.name = str;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
