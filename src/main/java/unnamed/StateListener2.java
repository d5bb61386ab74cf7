/*
 * Declares a Supplier that is told which LayoutNode changed state.
 */
package unnamed;

public abstract interface StateListener2 extends Supplier {
    public abstract void onStateChanged(LayoutNode node);
}
