/*
 * Interface that extends v66 and adds no members.
 */
package unnamed;

public interface ExtendedListener2 extends v66 {
    /* empty */
}
