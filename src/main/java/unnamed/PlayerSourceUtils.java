package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.ui.CaptionStyleCompat;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.github.catvod.utils.Util;
import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Drm;
import com.valraria.android.tv.bean.Sub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class PlayerSourceUtils {
    public static HttpDataSource.Factory httpFactory;
    public static CacheDataSource.Factory cacheFactory;
    public static DefaultExtractorsFactory extractorsFactory;
    public static StandaloneDatabaseProvider databaseProvider;
    public static SimpleCache cache;

    public static CaptionStyleCompat getCaptionStyle() {
        if (!Prefers.getBoolean("caption")) {
            return new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_OUTLINE, Color.BLACK, null);
        } else {
            CaptioningManager manager = (CaptioningManager) App.get().getSystemService(Context.CAPTIONING_SERVICE);
            return CaptionStyleCompat.createFromCaptionStyle(manager.getUserStyle());
        }
    }

    public static synchronized DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(App.get());
        }
        return databaseProvider;
    }

    public static synchronized Cache getCache() {
        if (cache == null) {
            cache = new SimpleCache(Path.exo(), new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return cache;
    }

    public static synchronized ExtractorsFactory getExtractorsFactory() {
        if (extractorsFactory == null) {
            extractorsFactory = new DefaultExtractorsFactory()
                    .setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ENABLE_HDMV_DTS_AUDIO_STREAMS)
                    .setTsExtractorTimestampSearchBytes(TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES * 3);
        }
        return extractorsFactory;
    }

    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory() {
        if (httpFactory == null) {
            httpFactory = Prefers.getInt("exo_http", 1) == 0 ? new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true) : new OkHttpDataSource.Factory(OkHttp.client());
        }
        return httpFactory;
    }

    public static String getSubtitleMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.endsWith(".vtt")) {
            return MimeTypes.TEXT_VTT;
        } else if (url.endsWith(".ssa") || url.endsWith(".ass")) {
            return MimeTypes.TEXT_SSA;
        } else if (url.endsWith(".ttml") || url.endsWith(".xml") || url.endsWith(".dfxp")) {
            return MimeTypes.APPLICATION_TTML;
        } else {
            return MimeTypes.APPLICATION_SUBRIP;
        }
    }

    public static MediaSource createMediaSource(Map headersMap, String url, String mimeType, List<Sub> subs, Sub sub, Drm drm, int errorCode) {
        Uri uri = UriUtils.parse(url);
        // 添加字幕
        if (sub != null && !subs.contains(sub)) subs.add(sub);
        String type;
        // 自定义类型
        if (mimeType != null) type = mimeType;
        else if (errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED || errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED) type = MimeTypes.APPLICATION_M3U8;
        else type = null;
        // 添加认证
        if (uri.getUserInfo() != null) headersMap.put("Authorization", Util.basic(uri.getUserInfo()));
        // 拼接视频
        if (url.contains("***") && url.contains("|||")) {
            ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder();
            String[] videos = url.split("\\*\\*\\*");
            for (String video : videos) {
                String[] attrs = video.split("\\|\\|\\|");
                if (attrs.length < 2) continue;
                long duration = Long.parseLong(attrs[1]);
                builder.add(createMediaSource(headersMap, attrs[0], mimeType, subs, sub, drm, errorCode), duration);
            }
            return builder.build();
        }
        CacheDataSource.Factory dataSourceFactory;
        synchronized (PlayerSourceUtils.class) {
            // 设置缓存
            if (cacheFactory == null) {
                Context context = App.get();
                HttpDataSource.Factory httpFactory = getHttpDataSourceFactory();
                DefaultDataSource.Factory upstream = new DefaultDataSource.Factory(context, httpFactory);
                Cache cache = getCache();
                cacheFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(upstream).setCacheWriteDataSinkFactory(null).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            }
            httpFactory.setDefaultRequestProperties(HeaderUtils.convert(headersMap));
            dataSourceFactory = cacheFactory;
        }
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, getExtractorsFactory());
        MediaItem.Builder itemBuilder = new MediaItem.Builder().setUri(uri);
        if (!subs.isEmpty()) {
            List<MediaItem.SubtitleConfiguration> configs = new ArrayList<>();
            for (Sub item : subs) configs.add(item.getExo());
            itemBuilder.setSubtitleConfigurations(configs);
        }
        if (drm != null) itemBuilder.setDrmConfiguration(drm.get());
        if (type != null) itemBuilder.setMimeType(type);
        return mediaSourceFactory.createMediaSource(itemBuilder.build());
    }

    public static void release() {
        if (cache != null) cache.release();
        if (databaseProvider != null) databaseProvider.close();
        httpFactory = null;
        cacheFactory = null;
        extractorsFactory = null;
        databaseProvider = null;
        cache = null;
    }

    public static void overrideTrack(ExoPlayer player, int type, ArrayList<Integer> list) {
        if (type >= player.getCurrentTracks().getGroups().size()) return;
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(player.getCurrentTracks().getGroups().get(type).getMediaTrackGroup(), list)).build());
    }
}
