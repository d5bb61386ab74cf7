/*
 * Integer filter that accepts a value only if the enum type chosen by kind has a constant for it.
 * The 19 shared instances cover kinds 0 to 18, one per checked type, and accept asks that type's
 * forNumber.
 */
package unnamed;

public final class ValueValidator implements FilterIndex {

    /**
     * Kind numbers are not in Greek order: MODE3 takes 1, so BETA is 2, GAMMA is 3 and so on. Each
     * constant still checks the enum with the same name.
     */
    public static final ValueValidator ALPHA = new ValueValidator(0);
    public static final ValueValidator MODE3 = new ValueValidator(1);
    public static final ValueValidator BETA = new ValueValidator(2);
    public static final ValueValidator GAMMA = new ValueValidator(3);
    public static final ValueValidator DELTA = new ValueValidator(4);
    public static final ValueValidator EPSILON = new ValueValidator(5);
    public static final ValueValidator ZETA = new ValueValidator(6);
    public static final ValueValidator ETA = new ValueValidator(7);
    public static final ValueValidator THETA = new ValueValidator(8);
    public static final ValueValidator IOTA = new ValueValidator(9);
    public static final ValueValidator KAPPA = new ValueValidator(10);
    public static final ValueValidator LAMBDA = new ValueValidator(11);
    public static final ValueValidator MU = new ValueValidator(12);
    public static final ValueValidator NU = new ValueValidator(13);
    public static final ValueValidator XI = new ValueValidator(14);
    public static final ValueValidator OMICRON = new ValueValidator(15);
    public static final ValueValidator PI = new ValueValidator(16);
    public static final ValueValidator RHO = new ValueValidator(17);
    /**
     * VERIFICATION_STATUS2 uses kind 18, which reaches the default branch.
     */
    public static final ValueValidator VERIFICATION_STATUS2 = new ValueValidator(18);
    public final int kind;

    /**
     * Kinds 0 to 17 each map to one specific type; 18 and any other value, including negatives,
     * fall to VerificationStatus2.
     */
    public ValueValidator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(final int n) {
        final int kind = this.kind;
        // b is never set, so each case returns true exactly when the lookup finds a constant and
        // false when it returns null.
        boolean b = false;
        switch (kind) {
            case 0:
                return OptionEnumAlpha.forNumber(n) != null ? true : b;
            case 1:
                // Mode3 is looked up inline: 0 gives DECLARATION, 1 gives UNVERIFIED and anything
                // else gives null, so MODE3 accepts exactly 0 and 1.
                return (n != 0 ? n != 1 ? null : Mode3.UNVERIFIED : Mode3.DECLARATION) != null ? true : b;
            case 2:
                return OptionEnumBeta.forNumber(n) != null ? true : b;
            case 3:
                return OptionEnumGamma.forNumber(n) != null ? true : b;
            case 4:
                return OptionEnumDelta.forNumber(n) != null ? true : b;
            case 5:
                return OptionEnumEpsilon.forNumber(n) != null ? true : b;
            case 6:
                return OptionEnumZeta.forNumber(n) != null ? true : b;
            case 7:
                return OptionEnumEta.forNumber(n) != null ? true : b;
            case 8:
                return OptionEnumTheta.forNumber(n) != null ? true : b;
            case 9:
                return OptionEnumIota.forNumber(n) != null ? true : b;
            case 10:
                return OptionEnumKappa.forNumber(n) != null ? true : b;
            case 11:
                return OptionEnumLambda.forNumber(n) != null ? true : b;
            case 12:
                return OptionEnumMu.forNumber(n) != null ? true : b;
            case 13:
                return OptionEnumNu.forNumber(n) != null ? true : b;
            case 14:
                return OptionEnumXi.forNumber(n) != null ? true : b;
            case 15:
                return OptionEnumOmicron.forNumber(n) != null ? true : b;
            case 16:
                return OptionEnumPi.forNumber(n) != null ? true : b;
            case 17:
                return OptionEnumRho.forNumber(n) != null ? true : b;
            default:
                return VerificationStatus2.forNumber(n) != null ? true : b;
        }
    }
}
