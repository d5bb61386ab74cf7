/*
 * Gives a float value for a long input, using a DensityConverter.
 */
package unnamed;

public interface FloatCurve {
    float valueAt(long j, DensityConverter densityConverter);
}
