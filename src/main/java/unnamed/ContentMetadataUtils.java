package unnamed;

import android.net.Uri;

import androidx.media3.datasource.cache.ContentMetadata;

// ContentMetadata Interface

public abstract class ContentMetadataUtils {

    public static Uri getRedirectUri(ContentMetadata store) {
        String raw = store.get("exo_redir", (String) null);
        return null != raw ? Uri.parse(raw) : null;
    }

    public static long getContentLength(ContentMetadata store) {
        return store.get("exo_len", -1L);
    }
}
