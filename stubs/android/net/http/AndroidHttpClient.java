package android.net.http;

/**
 * Stand-in for android.net.http.AndroidHttpClient, which the android-all jar no longer has. The app
 * only creates one (RequestManager's unused upload queue) and passes it on.
 */
public final class AndroidHttpClient {
	private AndroidHttpClient() {
	}

	/**
	 * Ignores userAgent and returns an object with no HTTP client behind it, unlike the platform's
	 * newInstance.
	 */
	public static AndroidHttpClient newInstance(String userAgent) {
		return new AndroidHttpClient();
	}
}
