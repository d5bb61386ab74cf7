/*
 * Two statuses, each with a fixed integer code that getValue returns: 0 for DECLARATION and 1 for
 * UNVERIFIED.
 */
package unnamed;

public enum VerificationStatus implements ValueProvider {
    DECLARATION(0),
    UNVERIFIED(1);

    public final int code;

    VerificationStatus(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return this.code;
    }
}
