/*
 * Comparator whose ordering is chosen once at construction by kind and then delegated on every
 * compare call to a static comparison in one of the imported classes. Kinds 0 through 8 each cast
 * both arguments to the type their target expects. Every other kind, negative ones included,
 * compares the arguments as Double. Arguments of the wrong type for the kind fail with
 * ClassCastException.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.trackselection.BaseTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.server.process.Local;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator that uses one of several comparisons, chosen by kind.
 */
public final class SwitchComparator implements Comparator {
    /**
     * Fixed for the life of the comparator, so one instance always applies the same ordering and
     * can be reused across sorts.
     */
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object argument, Object object) {
        switch (this.kind) {
            case 0: return BaseTrackSelection.a((Format) argument, (Format) object);
            case 1: return BaseUrlExclusionList.a((BaseUrl) argument, (BaseUrl)object);
            case 2: return ChooserDialog.d((File)argument,(File)object);
            case 3: return DefaultTrackSelector.e((Integer)argument,(Integer)object);
            case 4: return HawkAdm.compareBySort((Adm.DataBean.DanmuConfigBean)argument,(Adm.DataBean.DanmuConfigBean)object);
            case 5: return HlsMediaPlaylist.Interstitial.a((HlsMediaPlaylist.ClientDefinedAttribute)argument, (HlsMediaPlaylist.ClientDefinedAttribute)object);
            case 6: return LeastRecentlyUsedCacheEvictor.a((CacheSpan)argument,(CacheSpan)object);
            case 7: return Local.compareFoldersFirst((File)argument,(File)object);
            case 8: return SlowMotionData.Segment.a((SlowMotionData.Segment)argument,(SlowMotionData.Segment)object);
            // Double.compareTo gives a total order: NaN sorts above every other value and -0.0
            // below 0.0, and compare(1.5, 2.0) is negative. Null arguments throw
            // NullPointerException.
            default: return ((Double)argument).compareTo((Double) object);
        }
     }

}
