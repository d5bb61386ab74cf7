/*
 * Declares one resolve call over a mapper, float bounds, callback and suspension.
 */
package unnamed;

public interface ResultCallback4 {
    Object resolve(FloatMapper mapper, Float start, Float end, Callback callback, FlingSuspendImpl suspend);
}
