/*
 * Declares four constants in ordinal order: Up, Drag, Timeout and Cancel.
 */
package unnamed;

public enum PointerEventKind {
    Up,
    Drag,
    Timeout,
    Cancel;

    PointerEventKind() {
    }
}
