package url;

import android.net.Uri;

/**
 * One URL that a content request points at. App URLs have the form kgo://KIND/...:
 * kgo://contact/PHONE, kgo://download?url=FILE, kgo://intent?url=INTENT_URI,
 * kgo://native?url=APP_URL[&fallback=WEB_URL] and kgo://plugin/PLUGIN_ID?ARGS.
 */
public final class KgoUrl {
	public final Uri uri;

	public KgoUrl(Uri uri) {
		this.uri = uri;
	}

	private boolean isKind(String kind) {
		return "kgo".equals(uri.getScheme()) && kind.equals(uri.getHost());
	}

	public boolean isContact() {
		return isKind("contact");
	}

	public String getContact() {
		return uri.getLastPathSegment();
	}

	public boolean isDownload() {
		return isKind("download");
	}

	public boolean isIntent() {
		return isKind("intent");
	}

	public String getIntentUrl() {
		return getParameter("url");
	}

	public boolean isNative() {
		return isKind("native");
	}

	public boolean isPlugin() {
		return isKind("plugin");
	}

	public boolean isWebUrl() {
		// Only these two scheme spellings count; any other scheme is not a web URL.
		return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
	}

	public String getParameter(String name) {
		// Opaque URIs such as geo:0,0 or tel:5551234 would throw on getQueryParameter, so they
		// give null. For repeated names, the first value is returned, decoded.
		return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
	}

	@Override
	public String toString() {
		return uri.toString();
	}
}
