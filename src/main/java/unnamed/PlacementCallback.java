package unnamed;

import java.util.List;

/**
 * Callback that receives a list of items, a Canvas2 and two float parameters.
 */
public interface PlacementCallback {
    /**
     * Implementations receive the items list with the canvas and two float values.
     */
    void placeItems(List layoutItems, Canvas2 canvas, float paramA, float paramB);
}
