/*
 * Single-method transform from one object to another that also redeclares equals.
 */
package unnamed;

public interface ValueTransform2 {
    Object apply(Object obj);

    @Override
    boolean equals(Object obj);
}
