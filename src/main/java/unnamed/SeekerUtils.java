/*
 * Holds one static method that accepts a TimestampSeeker and does nothing.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

abstract public class SeekerUtils
{
    public static void clearSeeker(BinarySearchSeeker.TimestampSeeker seeker)
    {
    }
}
