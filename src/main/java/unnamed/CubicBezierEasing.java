/*
 * Precomputes a 101-entry easing lookup table in a static initializer and answers fling queries
 * from it by linear interpolation. For each sample i/100 it binary-searches the curve parameter
 * whose x polynomial matches the sample, then stores the y polynomial at that parameter. The last
 * entry is set directly. curveAt clamps its fraction to 0..1, reads the two surrounding entries
 * and returns the interpolated distance with the segment slope as velocity.
 */
package unnamed;

public abstract class CubicBezierEasing {
    public static final float[] EASE_TABLE = new float[101];

    static {
        float[] inverseTable = new float[101];
        // low is not reset per sample: samples rise with i, so each search starts from the
        // parameter found for the previous sample.
        float low = 0.0f;
        float inverseLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = i / 100.0f;
            // high restarts at 1 for every sample, so only the lower bound carries over from
            // earlier searches.
            float high = 1.0f;
            float t;
            float oneMinusT;
            float weight;
            float cube;
            // Binary search for the curve parameter whose x matches the sample.
            while (true) {
                t = ((high - low) / 2.0f) + low;
                oneMinusT = 1.0f - t;
                weight = t * 3.0f * oneMinusT;
                cube = t * t * t;
                float x = ((t * 0.35000002f) + (oneMinusT * 0.175f)) * weight + cube;
                if (Math.abs(x - target) < 1.0E-5d) {
                    break;
                }
                if (x > target) {
                    high = t;
                    continue;
                }
                low = t;
            }
            EASE_TABLE[i] = ((oneMinusT * 0.5f) + t) * weight + cube;
            float inverseHigh = 1.0f;
            float s;
            float oneMinusS;
            float inverseWeight;
            float inverseCube;
            while (true) {
                s = ((inverseHigh - inverseLow) / 2.0f) + inverseLow;
                oneMinusS = 1.0f - s;
                inverseWeight = s * 3.0f * oneMinusS;
                inverseCube = s * s * s;
                float y = ((oneMinusS * 0.5f) + s) * inverseWeight + inverseCube;
                if (Math.abs(y - target) < 1.0E-5d) {
                    break;
                }
                if (y > target) {
                    inverseHigh = s;
                    continue;
                }
                inverseLow = s;
            }
            inverseTable[i] = ((s * 0.35000002f) + (oneMinusS * 0.175f)) * inverseWeight + inverseCube;
        }
        inverseTable[100] = 1.0f;
        // Entry 100 is set to 1 rather than searched, since the loop fills only samples 0 to 99.
        EASE_TABLE[100] = 1.0f;
    }

    public static FlingResult curveAt(float fraction) {
        float velocityCoefficient = 0.0f;
        float distanceCoefficient = 1.0f;
        float clampedFraction = MathUtils.coerceIn(fraction, 0.0f, 1.0f);
        // Example: fraction 0.255 gives index 25, velocity (table[26] - table[25]) / 0.01 and
        // distance table[25] + 0.005 * velocity.
        int index = (int) (clampedFraction * 100.0f);
        // Fractions of 1 or more reach index 100, skip interpolation and return distance 1 with
        // velocity 0; negative fractions are clamped to index 0.
        if (index < 100) {
            float xMin = index / 100.0f;
            float xMax = (index + 1) / 100.0f;
            float[] table = EASE_TABLE;
            float start = table[index];
            float end = table[index + 1];
            velocityCoefficient = (end - start) / (xMax - xMin);
            distanceCoefficient = ((clampedFraction - xMin) * velocityCoefficient) + start;
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
