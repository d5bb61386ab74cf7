/*
 * Abstract base joining unwrapping, closing and ImageReader image-available callbacks; it declares
 * no members.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageListener implements Unwrappable, AutoCloseable, ImageReader.OnImageAvailableListener {
}
