/*
 * Computes where content of a given size sits inside a larger space, from two biases where -1 is
 * the start edge, 0 the centre and 1 the end edge. Sizes, spaces and the returned offset are each
 * packed into a long, with the horizontal int in the high 32 bits and the vertical int in the low
 * 32 bits.
 */
package unnamed;

public final class BiasAlignment implements Alignment2 {

	public final float horizontalBias;

	public final float verticalBias;

	public BiasAlignment(float horizontalBias, float verticalBias) {
		this.horizontalBias = horizontalBias;
		this.verticalBias = verticalBias;
	}

	@Override
	public final long align(long size, long space, LayoutDirection layoutDirection) {
		int width = (int) (size >> 32);
		int freeWidth = ((int) (space >> 32)) - width;
		int spaceHeight = (int) (space & 4294967295L);
		float bias = this.horizontalBias;
		// In any direction other than Ltr the horizontal bias is negated, so start and end swap
		// sides.
		if (layoutDirection != LayoutDirection.Ltr) {
			bias *= -1.0f;
		}
		float halfWidth = freeWidth / 2.0f;
		// The bias maps linearly onto the free width: -1 gives 0 and 1 gives freeWidth. For
		// example, width 100 in space 300 with bias 0 gives free 200 and x = 100.
		float x = (bias + 1.0f) * halfWidth;
		float y = ((spaceHeight - (int) (size & 4294967295L)) / 2.0f) * (this.verticalBias + 1.0f);
		// Both coordinates are rounded and then packed. Masking y keeps a negative y from
		// sign-extending over the x half.
		return ((long) Math.round(x)) << 32 | (Math.round(y) & 4294967295L);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BiasAlignment)) {
			return false;
		}
		BiasAlignment biasAlignment = (BiasAlignment) obj;
		// Float.compare makes NaN biases equal to each other and treats 0.0 and -0.0 as different.
		return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
		sb.append(this.horizontalBias);
		sb.append(", verticalBias=");
		return Hash.appendAndClose(sb, this.verticalBias, ')');
	}
}
