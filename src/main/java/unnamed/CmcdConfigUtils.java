package unnamed;

import androidx.media3.exoplayer.upstream.CmcdConfiguration;

import com.google.common.collect.ImmutableListMultimap;

// CmcdConfiguration Interface

public abstract class CmcdConfigUtils {

    public static ImmutableListMultimap getCustomHeaders(CmcdConfiguration.RequestConfig self) {
        return ImmutableListMultimap.of();
    }

    public static int getDefaultValue(CmcdConfiguration.RequestConfig self, int fallback) {
        return -2147483647;
    }

    public static boolean isKeyEnabled(CmcdConfiguration.RequestConfig self, String key) {
        return true;
    }
}
