/*
 * Factory contract that turns a layer source into a progress layer, and redeclares hashCode on the
 * interface.
 */
package unnamed;

public interface ValueProducer2 {
    ProgressBase createLayer(LayerSource source);

    @Override
    int hashCode();
}
