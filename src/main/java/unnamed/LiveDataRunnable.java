/*
 * Wraps a RoomTrackingLiveData and a kind in a Runnable so that either of two static routines on
 * it can be posted for later. Kind 0 selects b, and every other kind selects a.
 */
package unnamed;

import androidx.room.RoomTrackingLiveData;

public final class LiveDataRunnable implements Runnable {
    public final RoomTrackingLiveData liveData;
    public final int kind;

    @Override
    public final void run() {
        if (this.kind != 0) {
            RoomTrackingLiveData.a(this.liveData);
        } else {
            RoomTrackingLiveData.b(this.liveData);
        }
    }

    public LiveDataRunnable(RoomTrackingLiveData roomTrackingLiveData, int i) {
        this.kind = i;
        this.liveData = roomTrackingLiveData;
    }
}
