/*
 * Four pass constants; ordinals follow declaration order, LookaheadMeasurement at 0.
 */
package unnamed;

public enum LayoutPass {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
