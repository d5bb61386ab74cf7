/*
 * Single-method callback that receives a ClosableSource through onResult.
 */
package unnamed;

public interface FrameCallback {
    void onResult(ClosableSource closableSource);
}
