/*
 * Interface constant DEFAULT_SPEC, a Holder2 built from 6 and shared by implementers.
 */
package unnamed;

public interface SharedConstants {
    Holder2 DEFAULT_SPEC = new Holder2(6);
}
