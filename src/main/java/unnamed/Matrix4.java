/*
 * Helpers for 4x4 float matrices kept as 16-element arrays in a column layout: mapPoint and
 * mapRect compute x' = m[0]x + m[4]y + m[12] and y' = m[1]x + m[5]y + m[13], both divided by w =
 * m[3]x + m[7]y + m[15]. The static methods work in place on the array passed in and do nothing on
 * arrays shorter than 16. multiply and translate compose transforms, and identity and setIdentity
 * reset them. A Matrix4 instance only wraps an array for equality, hashing and printing.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
    /**
     * Stored by reference, so later edits through the static helpers show up in equals, hashCode
     * and toString.
     */
    public final float[] values;

    public Matrix4(float[] fArr) {
        this.values = fArr;
    }

    public static float[] identity() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    // The point is packed as x in the high 32 bits and y in the low 32 bits.
    public static final long mapPoint(long j, float[] fArr) {
        // Shorter arrays return the point unchanged. Example: identity except m[12]=5 and m[13]=-2
        // gives w=1, so (1,1) maps to (6,-1).
        if (fArr.length < 16) {
            return j;
        }
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[3];
        float f4 = fArr[4];
        float f5 = fArr[5];
        float f6 = fArr[7];
        float f7 = fArr[12];
        float f8 = fArr[13];
        float f9 = fArr[15];
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        // The reciprocal of w is taken once and applied to both coordinates.
        float f10 = 1.0f / ((f6 * intBitsToFloat2) + (f3 * intBitsToFloat) + f9);
        // Masking off the sign and comparing against the all-ones exponent catches infinity and
        // NaN, such as 1/0 when w is 0; that point collapses to (0,0) instead of going non-finite.
        if ((Float.floatToRawIntBits(f10) & Integer.MAX_VALUE) >= 2139095040) {
            f10 = 0.0f;
        }
        // Repacks y into the low 32 bits, masked so its sign bits do not spill, and x into the
        // high 32 bits.
        return (((long) Float.floatToRawIntBits(((f5 * intBitsToFloat2) + (f2 * intBitsToFloat) + f8) * f10)) & 4294967295L) | (((long) Float.floatToRawIntBits(((f4 * intBitsToFloat2) + (intBitsToFloat * f) + f7) * f10)) << 32);
    }

    // Maps the four corners of the rectangle and stores their bounding box back into it.
    public static final void mapRect(float[] fArr, BoundsAccumulator rect) {
        // Shorter arrays leave the rectangle as it was.
        if (fArr.length < 16) {
            return;
        }
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[3];
        float f4 = fArr[4];
        float f5 = fArr[5];
        float f6 = fArr[7];
        float f7 = fArr[12];
        float f8 = fArr[13];
        float f9 = fArr[15];
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // Products of each edge coordinate with a matrix entry are computed once and shared by the
        // two corners that use that coordinate.
        float f10 = f3 * left;
        float f11 = f6 * top;
        // Corner (left, top); each corner gets its own w, because with perspective terms the four
        // divisors differ.
        float f12 = 1.0f / (f10 + f11 + f9);
        float f13 = 0.0f;
        if ((Float.floatToRawIntBits(f12) & Integer.MAX_VALUE) >= 2139095040) {
            f12 = 0.0f;
        }
        float f14 = f * left;
        float f15 = f4 * top;
        float f16 = (f14 + f15 + f7) * f12;
        float f17 = left * f2;
        float f18 = top * f5;
        float f19 = (f17 + f18 + f8) * f12;
        float f20 = f6 * bottom;
        float f21 = 1.0f / (f10 + f20 + f9);
        if ((Float.floatToRawIntBits(f21) & Integer.MAX_VALUE) >= 2139095040) {
            f21 = 0.0f;
        }
        float f22 = f4 * bottom;
        float f23 = (f14 + f22 + f7) * f21;
        float f24 = f5 * bottom;
        float f25 = (f17 + f24 + f8) * f21;
        float f26 = f3 * right;
        float f27 = 1.0f / (f11 + f26 + f9);
        if ((Float.floatToRawIntBits(f27) & Integer.MAX_VALUE) >= 2139095040) {
            f27 = 0.0f;
        }
        float f28 = f * right;
        float f29 = (f28 + f15 + f7) * f27;
        float f30 = right * f2;
        float f31 = (f18 + f30 + f8) * f27;
        // Corner (right, bottom); f13 starts at 0 and only takes the reciprocal when it is finite,
        // the same rule as the other corners.
        float f32 = 1.0f / (f26 + f20 + f9);
        if ((Float.floatToRawIntBits(f32) & Integer.MAX_VALUE) < 2139095040) {
            f13 = f32;
        }
        float f33 = (f28 + f22 + f7) * f13;
        float f34 = (f30 + f24 + f8) * f13;
        // Min and max over the four mapped corners keep left as the smaller x even when the matrix
        // flips; a pure translation by (5,-2) turns (0,0,10,10) into (5,-2,15,8).
        rect.left = Math.min(f16, Math.min(f23, Math.min(f29, f33)));
        rect.top = Math.min(f19, Math.min(f25, Math.min(f31, f34)));
        rect.right = Math.max(f16, Math.max(f23, Math.max(f29, f33)));
        rect.bottom = Math.max(f19, Math.max(f25, Math.max(f31, f34)));
    }

    /**
     * Overwrites all 16 entries with the values identity() returns in a new array; shorter arrays
     * are untouched.
     */
    public static final void setIdentity(float[] fArr) {
        if (fArr.length < 16) {
            return;
        }
        fArr[0] = 1.0f;
        fArr[1] = 0.0f;
        fArr[2] = 0.0f;
        fArr[3] = 0.0f;
        fArr[4] = 0.0f;
        fArr[5] = 1.0f;
        fArr[6] = 0.0f;
        fArr[7] = 0.0f;
        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 1.0f;
        fArr[11] = 0.0f;
        fArr[12] = 0.0f;
        fArr[13] = 0.0f;
        fArr[14] = 0.0f;
        fArr[15] = 1.0f;
    }

    /**
     * Replaces fArr with the product whose entry i*4+j is the sum over k of
     * fArr[i*4+k]*fArr2[k*4+j]. Under the column layout, the result maps a point through the old
     * fArr first and fArr2 second: a translation with fArr[12]=1 and a scale of 2 in fArr2 give
     * result[12]=2, so (0,0) lands on (2,0).
     */
    public static final void multiply(float[] fArr, float[] fArr2) {
        if (fArr.length < 16 || fArr2.length < 16) {
            return;
        }
        // Every input entry is loaded into a local before any write, so the method also works when
        // both arguments are the same array.
        float f = fArr[0];
        float f2 = fArr2[0];
        float f3 = fArr[1];
        float f4 = fArr2[4];
        float f5 = fArr[2];
        float f6 = fArr2[8];
        float f7 = fArr[3];
        float f8 = fArr2[12];
        float f9 = fArr2[1];
        float f10 = fArr2[5];
        float f11 = fArr2[9];
        float f12 = fArr2[13];
        float f13 = fArr2[2];
        float f14 = fArr2[6];
        float f15 = fArr2[10];
        float f16 = fArr2[14];
        float f17 = fArr2[3];
        float f18 = fArr2[7];
        float f19 = fArr2[11];
        float f20 = fArr2[15];
        float f21 = fArr[4];
        float f22 = fArr[5];
        float f23 = fArr[6];
        float f24 = fArr[7];
        float f25 = fArr[8];
        float f26 = fArr[9];
        float f27 = fArr[10];
        float f28 = fArr[11];
        float f29 = fArr[12];
        float f30 = fArr[13];
        float f31 = fArr[14];
        float f32 = fArr[15];
        float f33 = (f7 * f8) + ((f5 * f6) + ((f3 * f4) + (f * f2)));
        float f34 = (f7 * f12) + ((f5 * f11) + ((f3 * f10) + (f * f9)));
        float f35 = (f7 * f16) + ((f5 * f15) + ((f3 * f14) + (f * f13)));
        float f36 = (f7 * f20) + ((f5 * f19) + ((f3 * f18) + (f * f17)));
        float f37 = (f24 * f8) + ((f23 * f6) + ((f22 * f4) + (f21 * f2)));
        float f38 = (f24 * f12) + ((f23 * f11) + ((f22 * f10) + (f21 * f9)));
        float f39 = (f24 * f16) + ((f23 * f15) + ((f22 * f14) + (f21 * f13)));
        float f40 = (f24 * f20) + ((f23 * f19) + ((f22 * f18) + (f21 * f17)));
        float f41 = (f28 * f8) + ((f27 * f6) + ((f26 * f4) + (f25 * f2)));
        float f42 = (f28 * f12) + ((f27 * f11) + ((f26 * f10) + (f25 * f9)));
        float f43 = (f28 * f16) + ((f27 * f15) + ((f26 * f14) + (f25 * f13)));
        float f44 = (f8 * f32) + ((f6 * f31) + ((f4 * f30) + (f2 * f29)));
        float f45 = (f12 * f32) + ((f11 * f31) + ((f10 * f30) + (f9 * f29)));
        float f46 = (f16 * f32) + ((f15 * f31) + ((f14 * f30) + (f13 * f29)));
        float f47 = (f20 * f32) + ((f19 * f31) + ((f18 * f30) + (f17 * f29)));
        // Entry 11 is summed inline but from locals only, so the order of these writes does not
        // matter.
        fArr[0] = f33;
        fArr[1] = f34;
        fArr[2] = f35;
        fArr[3] = f36;
        fArr[4] = f37;
        fArr[5] = f38;
        fArr[6] = f39;
        fArr[7] = f40;
        fArr[8] = f41;
        fArr[9] = f42;
        fArr[10] = f43;
        fArr[11] = (f28 * f20) + ((f27 * f19) + ((f26 * f18) + (f25 * f17)));
        fArr[12] = f44;
        fArr[13] = f45;
        fArr[14] = f46;
        fArr[15] = f47;
    }

    /**
     * Post-multiplies by a translation of (f, f2, 0): only entries 12 to 15 change, becoming the
     * matrix times (f, f2, 0, 1), so the offset applies before the existing transform. Example: a
     * scale of 2 (m[0]=m[5]=2) translated by (3,0) gets m[12]=6.
     */
    public static final void translate(float[] fArr, float f, float f2) {
        if (fArr.length < 16) {
            return;
        }
        float f3 = (fArr[0] * f) + (fArr[4] * f2);
        float f4 = (fArr[8] * 0);
        float f5 = f3 + f4 + fArr[12];
        float f6 = (fArr[1] * f) + (fArr[5] * f2);
        float f7 = (fArr[9] * 0) + f6 + fArr[13];
        float f8 = (fArr[2] * f) + (fArr[6] * f2);
        float f9 = (fArr[10] * 0) + f8 + fArr[14];
        // Entry 15 picks up the offset through m[3] and m[7], which only matters when the matrix
        // has perspective terms.
        float f10 = (f * fArr[3]) + (f2 * fArr[7]) + (fArr[11] * 0) + fArr[15];
        fArr[12] = f5;
        fArr[13] = f7;
        fArr[14] = f9;
        fArr[15] = f10;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof Matrix4) {
            float[] values = ((Matrix4) obj).values;
            float[] fArr = this.values;
            if (MediaHelpers.objectsEqual(fArr, values)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Arrays.hashCode(this.values);
    }

    /**
     * Prints the 16 entries in index order, four per bar-delimited line, then passes the text
     * through StringIndents.trimIndent; under the column layout each printed line is one column.
     */
    public final String toString() {
        float[] fArr = this.values;
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        float f10 = fArr[9];
        float f11 = fArr[10];
        float f12 = fArr[11];
        float f13 = fArr[12];
        float f14 = fArr[13];
        float f15 = fArr[14];
        float f16 = fArr[15];
        StringBuilder sb = new StringBuilder("\n            |");
        sb.append(f);
        sb.append(" ");
        sb.append(f2);
        sb.append(" ");
        sb.append(f3);
        sb.append(" ");
        sb.append(f4);
        sb.append("|\n            |");
        sb.append(f5);
        sb.append(" ");
        sb.append(f6);
        sb.append(" ");
        sb.append(f7);
        sb.append(" ");
        sb.append(f8);
        sb.append("|\n            |");
        sb.append(f9);
        sb.append(" ");
        sb.append(f10);
        sb.append(" ");
        sb.append(f11);
        sb.append(" ");
        sb.append(f12);
        sb.append("|\n            |");
        sb.append(f13);
        sb.append(" ");
        sb.append(f14);
        sb.append(" ");
        sb.append(f15);
        sb.append(" ");
        sb.append(f16);
        sb.append("|\n        ");
        return StringIndents.trimIndent(sb.toString());
    }
}
