/*
 * Declares a marker interface extending BaseLayerSpec, adding no members.
 */
package unnamed;

public interface LayerSpec extends BaseLayerSpec {
}
