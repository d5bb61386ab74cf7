/*
 * Contract for anything that reports a Class through getType.
 */
package unnamed;

public interface TypeProvider {

    Class getType();

}
