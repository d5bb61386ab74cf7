/*
 * Receives each image-available callback from an ImageReader and hands the latest frame to a
 * ScreenshotSession. A throwing acquire is wrapped as a failure result and reported to the session
 * as CAPTURE_FAILED. Otherwise the image is offered to the session's frame channel.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;

public final class ImageAvailableHandler implements ImageReader.OnImageAvailableListener {
   public final ScreenshotSession processor;

   public ImageAvailableHandler(ScreenshotSession processor) {
      this.processor = processor;
   }

   @Override
   public final void onImageAvailable(ImageReader reader) {
      reader.getClass();
      Object result;
      try {
         result = reader.acquireLatestImage();
      } catch (Throwable e) {
         result = new FailureResult2(e);
      }

      Throwable error = LoadResult.getError(result);
      ScreenshotSession session = this.processor;
      if(error == null) {
         Image image = (Image)result;
         // A null image, which acquireLatestImage returns when no new frame is ready, is ignored.
         if(image != null) {
            // If the session has completed, or the channel answers closed, the image is closed
            // here so that its reader buffer is released.
            if(session.completed.get()) {
               image.close();
            } else {
               // This counts every frame offered, including frames the channel then rejects.
               session.observedFrames++;
               if(session.frameChannel.offerItem(image) instanceof ChannelClosed) {
                  image.close();
               }
            }
         }
      } else {
         session.fail(ScreenshotError.CAPTURE_FAILED, error);
      }
   }
}
