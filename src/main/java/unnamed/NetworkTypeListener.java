/*
 * Receives network-type changes from NetworkTypeObserver and passes the new type to a static
 * method of a DefaultBandwidthMeter or an ExperimentalBandwidthMeter.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
    /**
     * Must be a DefaultBandwidthMeter when kind is 0 and an ExperimentalBandwidthMeter for any
     * other kind, or the cast throws on the first change.
     */
    public final Object meter;
    // Selects which bandwidth meter type is notified.
    public final int kind;

    public NetworkTypeListener(Object obj, int i) {
        this.kind = i;
        this.meter = obj;
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
        switch (this.kind) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) this.meter, i);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) this.meter, i);
                return;
        }
    }
}
