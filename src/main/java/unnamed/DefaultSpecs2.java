/*
 * Shared constants: a zero packed offset and two cubic bezier specs, both built in the static
 * initializer with packedValue set to 0.
 */
package unnamed;

public abstract class DefaultSpecs2 {
    public static final PackedOffset ZeroOffset = PackedOffsets.of(0);
    public static final CubicBezierSpec StartSpec;
    public static final CubicBezierSpec EndSpec;

    static {
        CubicBezierSpec start = new CubicBezierSpec();
        start.packedValue = 0L;
        StartSpec = start;
        CubicBezierSpec end = new CubicBezierSpec();
        end.packedValue = 0L;
        EndSpec = end;
    }
}
