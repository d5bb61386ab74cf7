/*
 * Handles a WebView download request for the in-app web activity. The URL is parsed, must pass
 * DepositState.isHttpsWithHost, and is then turned into a DownloadManager request that carries the
 * page's user agent and cookies. The outcome is logged and shown as a short started or failed
 * toast.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.zenratia.irecordscreen.ui.web.InAppWebActivity;
import com.garlerix.screen.record.R;

/**
 * DownloadListener implementation that hands downloads whose URI passes the check to DownloadManager
 * and reports the outcome with a toast.
 */
public final class WebDownloadListener implements DownloadListener
{
	public final InAppWebActivity activity;

	public WebDownloadListener(final InAppWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(
		final String url,
		final String userAgent,
		final String contentDisposition,
		final String mimeType,
		final long contentLength
	)
	{
		final var uri = Uri.parse(url);
		// Because && short-circuits, a URI that fails the check never reaches enqueue and counts
		// as a failure.
		final var downloadEnqueued = DepositState.isHttpsWithHost(uri) && this.enqueue(uri, url, userAgent, contentDisposition, mimeType);
		TextHelpers.logFlag("download: accepted=", "InAppWebActivity", downloadEnqueued);
		final var messageId = downloadEnqueued ? R.string.web_download_started : R.string.web_download_failed;
		Toast.makeText(this.activity, messageId, Toast.LENGTH_SHORT).show();
	}

	private boolean enqueue(
		final Uri uri,
		final String url,
		final String userAgent,
		final String contentDisposition,
		final String mimeType
	)
	{
		// A missing DownloadManager service counts as a failure, so no request is built.
		final DownloadManager dm = this.activity.getSystemService(DownloadManager.class);
		if(dm == null)
		{
			return false;
		}
		try
		{
			// The guessed name serves both as the notification title and as the saved file's name.
			final var fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
			final var request = new DownloadManager.Request(uri)
												.setTitle(fileName)
												.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
												.setAllowedOverMetered(true)
												.setAllowedOverRoaming(true);
			// The MIME type and User-Agent header are sent only when the value is non-null and
			// kl5.y0 returns false for it.
			if(mimeType != null && kl5.y0(mimeType) == false)
			{
				request.setMimeType(mimeType);
			}
			else
			{
			}
			if(userAgent != null && kl5.y0(userAgent) == false)
			{
				request.addRequestHeader("User-Agent", userAgent);
			}
			else
			{
			}
			// CookieManager's cookies for this URL are copied into a Cookie header, unless they
			// are null or kl5.y0 returns true for them.
			final var cookies = CookieManager.getInstance().getCookie(url);
			if(cookies != null)
			{
				final var value = kl5.y0(cookies) ? null : cookies;
				if(value != null)
				{
					request.addRequestHeader("Cookie", value);
				}
				else
				{
				}
			}
			else
			{
			}
			// From Android 10 the file goes to the shared Downloads directory. Earlier versions
			// save it under the app's own external files Downloads directory.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
			}
			else
			{
				request.setDestinationInExternalFilesDir(this.activity, Environment.DIRECTORY_DOWNLOADS, fileName);
			}
			dm.enqueue(request);
			return true;
		}
		catch(final IllegalArgumentException | SecurityException | IllegalStateException e)
		{
			return false;
		}
	}
}
