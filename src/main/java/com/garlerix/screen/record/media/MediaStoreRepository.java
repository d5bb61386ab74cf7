/*
 * Saves images and streamed media to the shared gallery. On API level Q and later, items are
 * inserted through MediaStore under DCIM/Camera with IS_PENDING set while bytes are written, then
 * made visible by clearPending. Earlier versions write a file into the camera directory from
 * StorageCompat and ask the media scanner to index it. saveBitmap compresses the image to bytes
 * and hands them to saveBytes, which normalizes the MIME type, fixes the file extension and picks
 * the path by API level. If a MediaStore write fails, the inserted row is deleted.
 */
package com.garlerix.screen.record.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.utils.StorageCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class MediaStoreRepository {

	private static final String TAG = "MediaStoreRepository";

	/**
	 * Relative path set on every MediaStore insert built by buildContentValues on Q and later.
	 */
	public static final String DEFAULT_RELATIVE_PATH = Environment.DIRECTORY_DCIM + "/Camera";

	/**
	 * Returns false for a null context or null or empty data; otherwise it reports whether the
	 * write succeeded, because both save paths catch and log every failure instead of throwing.
	 */
	public static boolean saveBytes(Context context, String displayName, String mimeType, byte[] data) {
		if (context == null || data == null || data.length == 0) {
			return false;
		}
		String normalizedMimeType = normalizeMimeType(mimeType);
		String fileName = buildFileName(displayName, normalizedMimeType);
		// On Q and later the byte length is passed as the size, and isVideo is false, so the item
		// goes to the Images collection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			return saveStream(
					context,
					new ByteArrayInputStream(data),
					fileName,
					normalizedMimeType,
					data.length,
					false
			);
		}
		return saveBytesToLegacyAlbum(context, fileName, normalizedMimeType, data);
	}

	/**
	 * Saves a bitmap (a screenshot) to the gallery as PNG, WebP or, for any other type, JPEG.
	 * Images always go to {@link #DEFAULT_RELATIVE_PATH}, the album callers pass as relativePath.
	 */
	public static boolean saveBitmap(Context context, Bitmap bitmap, String displayName, String mimeType,
									 String relativePath) {
		if (bitmap == null) {
			return false;
		}
		String normalizedMimeType = normalizeMimeType(mimeType);
		// Unrecognized types, including gif and heic, fall back to JPEG and the MIME type is
		// rewritten to match, so the extension buildFileName chooses agrees with the encoded
		// bytes.
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		if ("image/png".equals(normalizedMimeType)) {
			format = Bitmap.CompressFormat.PNG;
		} else if ("image/webp".equals(normalizedMimeType)) {
			format = Bitmap.CompressFormat.WEBP;
		} else {
			normalizedMimeType = "image/jpeg";
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// Quality 100 is the top of the 0-100 range; PNG is lossless and ignores it.
		if (!bitmap.compress(format, 100, outputStream)) {
			Logger.warn(TAG, "saveBitmap() compress 失败, relativePath = " + relativePath);
			return false;
		}
		return saveBytes(context, displayName, normalizedMimeType, outputStream.toByteArray());
	}

	/**
	 * Closes inputStream in every case; isVideo selects the Video or Images collection, and a
	 * sizeBytes of 0 or less leaves SIZE unset.
	 */
	public static boolean saveStream(Context context,
									  InputStream inputStream,
									  String displayName,
									  String mimeType,
									  long sizeBytes,
									  boolean isVideo) {
		Uri uri = null;
		try (InputStream closeInputStream = inputStream) {
			ContentResolver resolver = context.getContentResolver();
			ContentValues values = buildContentValues(sizeBytes, displayName, mimeType);
			Uri collection = isVideo
					? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
					: MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			// On Q and later the new row is pending, hidden from other apps until clearPending
			// runs after the copy.
			uri = resolver.insert(collection, values);
			if (uri == null) {
				Logger.warn(TAG, "saveInputStreamToMediaStore() insert 返回 null");
				return false;
			}
			try (OutputStream outputStream = resolver.openOutputStream(uri)) {
				if (outputStream == null) {
					Logger.warn(TAG, "saveInputStreamToMediaStore() openOutputStream 返回 null");
					resolver.delete(uri, null, null);
					return false;
				}
				byte[] buffer = new byte[4096];
				int len;
				// Copies in 4 KB chunks until read returns no more bytes.
				while ((len = closeInputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, len);
				}
			}
			// Runs only after the inner try has closed the output stream, so the item becomes
			// visible with all bytes written.
			clearPending(resolver, uri);
			Logger.debug(TAG, "saveInputStreamToMediaStore() 保存成功: " + uri);
			return true;
		} catch (Throwable throwable) {
			Logger.error(TAG, "saveInputStreamToMediaStore() error", throwable);
			// uri is still null if insert threw, in which case deleteQuietly does nothing;
			// otherwise the partly written row is removed.
			deleteQuietly(context, uri);
			return false;
		}
	}

	/**
	 * Pre-Q path; any failure, including a failed mkdirs that makes opening the file throw, is
	 * logged and returns false.
	 */
	private static boolean saveBytesToLegacyAlbum(Context context, String fileName, String mimeType, byte[] data) {
		try {
			File target = prepareLegacyFile(context, fileName);
			try (OutputStream outputStream = new FileOutputStream(target)) {
				outputStream.write(data);
			}
			scanLegacyFile(context, mimeType, target);
			return true;
		} catch (Throwable throwable) {
			Logger.error(TAG, "saveBytesToLegacyAlbum() error", throwable);
			return false;
		}
	}

	/**
	 * DATE_ADDED and DATE_MODIFIED are stored in seconds, hence the division by 1000.
	 */
	public static ContentValues buildContentValues(long sizeBytes, String displayName, String mimeType) {
		long nowSeconds = System.currentTimeMillis() / 1000L;
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		values.put(MediaStore.MediaColumns.DATE_ADDED, nowSeconds);
		values.put(MediaStore.MediaColumns.DATE_MODIFIED, nowSeconds);
		if (sizeBytes > 0L) {
			values.put(MediaStore.MediaColumns.SIZE, sizeBytes);
		}
		// RELATIVE_PATH and IS_PENDING exist only on Q and later, so older versions get neither.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			values.put(MediaStore.MediaColumns.RELATIVE_PATH, DEFAULT_RELATIVE_PATH);
			values.put(MediaStore.MediaColumns.IS_PENDING, 1);
		}
		return values;
	}

	/**
	 * No-op before Q, where buildContentValues never sets IS_PENDING.
	 */
	public static void clearPending(ContentResolver resolver, Uri uri) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.IS_PENDING, 0);
			resolver.update(uri, values, null, null);
		}
	}

	private static void deleteQuietly(Context context, Uri uri) {
		if (context == null || uri == null) {
			return;
		}
		try {
			context.getContentResolver().delete(uri, null, null);
		} catch (Throwable throwable) {
			Logger.error(TAG, "deleteQuietly() error", throwable);
		}
	}

	/**
	 * Picks the extension from the normalized type; an empty name becomes garlerix_image_ plus the
	 * current millis and extension. A name ending in a known image extension (matched
	 * case-insensitively) has it replaced when it differs, so "shot.jpeg" or "shot.PNG" with
	 * image/jpeg gives "shot.jpg" while "SHOT.JPG" stays as it is. Any other name gets the
	 * extension appended, so "clip.txt" becomes "clip.txt.jpg".
	 */
	public static String buildFileName(String displayName, String mimeType) {
		String normalizedMimeType = normalizeMimeType(mimeType);
		String extension = ".jpg";
		if ("image/png".equals(normalizedMimeType)) {
			extension = ".png";
		} else if ("image/webp".equals(normalizedMimeType)) {
			extension = ".webp";
		} else if ("image/gif".equals(normalizedMimeType)) {
			extension = ".gif";
		} else if ("image/heic".equals(normalizedMimeType)) {
			extension = ".heic";
		} else if ("image/heif".equals(normalizedMimeType)) {
			extension = ".heif";
		}
		if (TextUtils.isEmpty(displayName)) {
			return "garlerix_image_" + System.currentTimeMillis() + extension;
		}
		String lower = displayName.toLowerCase(Locale.US);
		if (lower.endsWith(".jpg")
				|| lower.endsWith(".jpeg")
				|| lower.endsWith(".png")
				|| lower.endsWith(".webp")
				|| lower.endsWith(".gif")
				|| lower.endsWith(".heic")
				|| lower.endsWith(".heif")) {
			int index = displayName.lastIndexOf('.');
			if (index >= 0 && !lower.endsWith(extension)) {
				return displayName.substring(0, index) + extension;
			}
			return displayName;
		}
		return displayName + extension;
	}

	/**
	 * Creates the camera directory when it is missing; if a file with this name already exists,
	 * the path IOUtils.getUniqueFilePath returns for it is used instead.
	 */
	public static File prepareLegacyFile(Context context, String fileName) {
		File albumDir = new File(StorageCompat.getCameraDir(context));
		if (!albumDir.exists()) {
			//noinspection ResultOfMethodCallIgnored
			albumDir.mkdirs();
		}

		File file = new File(albumDir, fileName);
		if (file.exists()) {
			String newAbsFileName = IOUtils.getUniqueFilePath(file.getAbsolutePath());
			Logger.debug(TAG, "文件存在，使用新名称：" + newAbsFileName);
			file = new File(newAbsFileName);
		}
		return file;
	}

	/**
	 * Case-insensitive; null or empty input, "image/jpg" and any type outside the six listed image
	 * types map to "image/jpeg", so "IMAGE/PNG" gives "image/png" while "video/mp4" gives
	 * "image/jpeg".
	 */
	public static String normalizeMimeType(String mimeType) {
		if (TextUtils.isEmpty(mimeType)) {
			return "image/jpeg";
		}
		String lower = mimeType.toLowerCase(Locale.US);
		if ("image/jpg".equals(lower)) {
			return "image/jpeg";
		}
		if ("image/jpeg".equals(lower)
				|| "image/png".equals(lower)
				|| "image/webp".equals(lower)
				|| "image/gif".equals(lower)
				|| "image/heic".equals(lower)
				|| "image/heif".equals(lower)) {
			return lower;
		}
		return "image/jpeg";
	}

	/**
	 * The scan runs asynchronously with a null callback, so its result is not observed; a null
	 * context skips it.
	 */
	public static void scanLegacyFile(Context context, String mimeType, File file) {
		if (context == null) {
			return;
		}
		MediaScannerConnection.scanFile(
				context,
				new String[]{file.getAbsolutePath()},
				new String[]{mimeType},
				null
		);
	}
}
