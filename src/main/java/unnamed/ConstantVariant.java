/*
 * Enum-like constant that only forwards its name and ordinal to the base.
 */
package unnamed;

public final class ConstantVariant extends EnumBase {

    public ConstantVariant(String enumName, int enumOrdinal) {
        super(enumName, enumOrdinal);
    }

}
