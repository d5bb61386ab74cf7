/*
 * Runnable that names an image file from a fixed prefix, the current time in milliseconds and an
 * extension picked by a chain of MIME checks. It then decodes Base64 text and hands the bytes to
 * MediaStoreRepository.saveBytes.
 */
package com.garlerix.screen.record.utils;

import android.util.Base64;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.media.MediaStoreRepository;

class ImageSaveHelperSaveBase64ImageTask implements Runnable {
    @Override
    public void run() {
        String format = ".jpg";
        if ("image/jpeg".equals(null)) {
            format = ".jpg";
        } else if ("image/png".equals(null)) {
            format = ".png";
        } else if ("image/webp".equals(null)) {
            format = ".webp";
        } else if ("image/gif".equals(null)) {
            format = ".gif";
        }   else if ("image/heic".equals(null)) {
            format = ".heic";
        }   else if ("image/heif".equals(null)) {
            format = ".heif";
        }
        String fileName = "garlerix_image_" + System.currentTimeMillis() + format;
        // Any Throwable from decoding or saving is logged rather than propagated out of run.
        try {
            byte[] b = Base64.decode((String) null, Base64.DEFAULT);
            MediaStoreRepository.saveBytes(null, fileName, null, b);
        } catch (Throwable e) {
            Logger.error("ImageSaveHelper", e.getLocalizedMessage(), e);
        }
    }
}
