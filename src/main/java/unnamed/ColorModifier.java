/*
 * Sets layout parent data to a WeightData that carries amount as its weight and enabled as its
 * fill.
 */
package unnamed;

public final class ColorModifier extends BaseHandler implements ParentDataNode {
    public float amount;
    public boolean enabled;

    @Override
    public final Object modifyParentData(DensityConverter density, Object parentData) {
        // Parent data of any other type is dropped rather than merged, so a fresh WeightData is
        // built instead.
        if (!(parentData instanceof WeightData)) {
            parentData = null;
        }
        if (parentData == null) {
            parentData = new WeightData();
        }
        WeightData data = (WeightData) parentData;
        data.weight = this.amount;
        data.fill = this.enabled;
        return parentData;
    }
}
