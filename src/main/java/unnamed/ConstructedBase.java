/*
 * Abstract subclass whose two constructors both call the parent constructor with 0.
 */
package unnamed;

public abstract class ConstructedBase extends ParameterizedBase {

    public ConstructedBase() {
        super(0);
    }

    public ConstructedBase(int supportTypeId) {
        super(0);
    }
}
