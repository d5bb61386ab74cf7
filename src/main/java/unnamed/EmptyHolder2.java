/*
 * Implements cp3 with only a no-argument constructor and no other members.
 */
package unnamed;

public final class EmptyHolder2 implements cp3 {
    public EmptyHolder2() {
        super();
    }
}
