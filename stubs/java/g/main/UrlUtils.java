package g.main;

import android.net.Uri;
import android.util.Pair;

import java.util.Map;

/** Stand-in for the praise dialog library's URL helper. */
public class UrlUtils {
    /**
     * Splits an absolute URL into its base (scheme and host) and path, and puts its query
     * parameters into queryParams; null when the URL has no scheme or host.
     */
    public static Pair<String, String> splitUrl(String url, Map<String, String> queryParams) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) {
            return null;
        }
        for (String name : uri.getQueryParameterNames()) {
            queryParams.put(name, uri.getQueryParameter(name));
        }
        String path = uri.getEncodedPath();
        return new Pair<>(uri.getScheme() + "://" + uri.getEncodedAuthority(), path == null ? "" : path);
    }
}
