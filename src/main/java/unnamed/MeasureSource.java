/*
 * Interface that supplies a policy, a long intrinsic size for given constraints, and a Placeable
 * measured under those constraints.
 */
package unnamed;

public interface MeasureSource {
    ContentState2 getPolicy();

    long getIntrinsicSize(Value constraints);

    Placeable measure(Value constraints);
}
