/*
 * Computes the ceiling of log2 for a positive finite double, tests whether a double is an exact
 * power of two, and tests whether a finite double's significand bits all fall at or above the
 * binary point.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtil {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		Math.log(2.0D);
	}

	public static int ceilLog2(double d) {
		// The mode is fixed at CEILING. Example: d = 5.0 has exponent 2 and is not a power of two,
		// so the result is 3.
		RoundingMode mode = RoundingMode.CEILING;
		boolean increment = false;
		Preconditions.require("x must be positive and finite", d > 0.0D && MathHelpers.isFinite(d));
		int exponent = Math.getExponent(d);
		// Math.getExponent returns -1023 for subnormal values, so they skip the switch.
		if (Math.getExponent(d) >= -1022) {
			boolean powerOfTwo;
			switch (mode) {
				case UNNECESSARY:
					ComposeHelpers.verify(isPowerOfTwo(d));
					break;
				case FLOOR:
					break;
				case CEILING:
					increment = !isPowerOfTwo(d);
					break;
				case DOWN:
					if (exponent < 0) {
						increment = true;
					}
					powerOfTwo = isPowerOfTwo(d);
					increment &= !powerOfTwo;
					break;
				case UP:
					if (exponent >= 0) {
						increment = true;
					}
					powerOfTwo = isPowerOfTwo(d);
					increment &= !powerOfTwo;
					break;
				case HALF_EVEN:
				case HALF_UP:
				case HALF_DOWN:
					// Significand scaled into [1, 2); its square decides the rounding.
					double runningSqrt = Double.longBitsToDouble((Double.doubleToRawLongBits(d) & 4503599627370495L) | 4607182418800017408L);
					if (runningSqrt * runningSqrt > 2.0) {
						increment = true;
					}
					break;
				default:
					Failures.unreachable();
					return 0;
			}

			return increment ? (exponent + 1) : exponent;
		}
		// Subnormal values are scaled by 2^52 first.
		return ceilLog2(d * 4.503599627370496E15D) - 52;
	}

	public static boolean isPowerOfTwo(double d) {
		if (d > 0.0D && MathHelpers.isFinite(d)) {
			long value = MathHelpers.significand(d);
			// A value with exactly one set bit becomes zero after value & (value - 1).
			if ((value & (value - 1L)) == 0L) {
				return true;
			}
		}
		return false;
	}

	public static boolean fitsInMantissa(double d) {
		if (MathHelpers.isFinite(d)) {
			if (d != 0.0D) {
				// Example: 6.0 has exponent 2 and one significant fraction bit, so 1 <= 2 gives
				// true. 2.5 has exponent 1 and two fraction bits, so 2 <= 1 gives false.
				int significantBits = 52 - Long.numberOfTrailingZeros(MathHelpers.significand(d));
				return significantBits <= Math.getExponent(d);
			}

			// Zero returns true without checking the exponent. Infinities and NaN return false.
			return true;
		}

		return false;
	}
}
