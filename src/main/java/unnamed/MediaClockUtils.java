/*
 * Holds one helper that answers false for every MediaClock without reading it.
 */
package unnamed;

import androidx.media3.exoplayer.MediaClock;

abstract public class MediaClockUtils
{
    public static boolean isClockDisabled(MediaClock mediaClock)
    {
        return false;
    }
}
