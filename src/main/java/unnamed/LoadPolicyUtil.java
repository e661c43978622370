/*
 * Takes a load error policy and a delay, and does nothing with either.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public abstract class LoadPolicyUtil {
    public static void applyRetryDelay(LoadErrorHandlingPolicy policy, long value) {
    }
}
