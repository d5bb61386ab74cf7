package unnamed;

/**
 * Contract for pointer handling: position tests, drag start and update with a context, and reset.
 */
public interface PointerEventHandler {
    boolean isDown(long position);
    boolean startDrag(long position, DragContext dragContext, int mode);
    boolean updateDrag(long position, DragContext dragContext);
    void reset();
    boolean isInRange(long position);
}
