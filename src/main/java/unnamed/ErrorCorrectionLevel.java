/*
 * Enumerates four levels L, M, Q and H, each holding an integer a.
 */
package unnamed;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    public final int a;

    ErrorCorrectionLevel(int a) {
        this.a = a;
    }
}
