/*
 * Holds a name and a byte array in final fields, without copying them.
 */
package unnamed;

public final class NamedBytes{
    public final String name;
    public final byte[] data;

    public NamedBytes(String name, byte[] data) {
        this.data = data;
        this.name = name;
    }
}
