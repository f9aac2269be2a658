package content;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import log.Logger;

/**
 * Downloads the file that a kgo://download?url=FILE request names.
 */
public final class ContentDownloader {
	public final Context context;

	public ContentDownloader(Context context) {
		this.context = context.getApplicationContext();
	}

	/** Enqueues the url parameter on DownloadManager; false when there is none. */
	public boolean download(ContentRequest request) {
		String url = request.content.getParameter("url");
		if (url == null) {
			return false;
		}
		long id = context.getSystemService(DownloadManager.class).enqueue(new DownloadManager.Request(Uri.parse(url)));
		Logger.d("download " + id + ": " + url);
		return true;
	}
}
