/*
 * Passes a two-argument function to BaseHolder, adding no behavior.
 */
package unnamed;

public final class ContentWrapper extends BaseHolder {
    public ContentWrapper(Function2 function2) {
        super(function2);
    }
}
