/*
 * A context element that carries a float volume and is always keyed under one shared key.
 */
package unnamed;

public interface FloatValueSource extends ContextElement {
    float getVolume();

    @Override
    default ContextKey getKey() {
        return ContextKeys.KEY;
    }
}
