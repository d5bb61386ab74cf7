/*
 * A closable source of frames that reports its width, its height and its output frame info.
 */
package unnamed;

public interface FrameSource extends AutoCloseable {
    int getWidth();

    int getHeight();

    FrameInfo getOutput();
}
