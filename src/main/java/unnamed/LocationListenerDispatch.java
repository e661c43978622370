/*
 * Provides static helpers for delivering location events to a LocationListenerCompat. Only the
 * list form does any work; the provider and status forms have empty bodies.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import androidx.core.location.LocationListenerCompat;

import java.util.List;

//unnamed/LocationListenerDispatch.java
public abstract class LocationListenerDispatch {
    
    /**
     * Delivers each location in list order through onLocationChanged, and an empty list makes no
     * calls. size is read only once, so the list must not shrink during delivery.
     */
    public static void dispatchLocationList(LocationListenerCompat listener, List locations) {
        int size = locations.size();
        int i = 0;
        while (i < size) {
            listener.onLocationChanged((Location) locations.get(i));
            i = i + 1;
        }
    }
    
    public static void dispatchProviderDisabled(LocationListenerCompat listener, String provider) {
    }
    
    public static void dispatchGpsStatusChanged(LocationListenerCompat listener, int event) {
    }
    
    public static void dispatchProviderEnabled(LocationListenerCompat listener, String provider) {
    }
    
    public static void dispatchStatusChanged(LocationListenerCompat listener, String provider, int status, Bundle extras) {
    }
}
