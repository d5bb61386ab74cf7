/*
 * Final subclass of BoxedBase that hands its BoxedParams straight to the parent constructor.
 */
package unnamed;

public final class BoxedWrapper extends BoxedBase {
    public BoxedWrapper(BoxedParams IdCarrier) {
        super(IdCarrier);
    }
}
