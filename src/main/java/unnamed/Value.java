/*
 * Declares operations on long-encoded values: copy, conversions between Value instances and to or
 * from XYZ and PCS, float-array matrix access, an id and an sRGB test.
 */
package unnamed;

public interface Value {
    Value copy();

    long convertFrom(Value colorSpace, long value);

    long fromXyz(long value);

    long convertTo(Value colorSpace, long color);

    CaptureRequest2 adapt(Value from, boolean background);

    long toXyz(long value);

    long toPcs(long color);

    void getMatrix(float[] tmpArray);

    void setMatrix(Value colorSpace, float[] copyInto);

    long getId();

    boolean isSrgb();

    long fromPcs(long value);

    long transform(long value);
}
