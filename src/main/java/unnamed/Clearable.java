/*
 * Contract for objects whose held contents can be reset through clear.
 */
package unnamed;

public interface Clearable {

    void clear();

}
