/*
 * Loads a list for a string and two flags, possibly throwing CodecQueryException; DEFAULT is a
 * shared instance.
 */
package unnamed;

import java.util.List;

public interface ConfigSource
{
    UnreachableUtil DEFAULT = new UnreachableUtil(11);
    
    List load(final String p0, final boolean p1, final boolean p2) throws CodecQueryException;
}
