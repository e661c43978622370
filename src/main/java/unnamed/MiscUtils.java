/*
 * Static one-line helpers around StringJoiner, CompletableFuture, list sorting and MediaCodec
 * crypto patterns.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.ArrayList;
import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;

public abstract class MiscUtils {
    public static void addToJoiner(StringJoiner stringJoiner, String string) {
        stringJoiner.add(string);
    }

    public static void completeFuture(CompletableFuture completableFuture, Object object) {
        completableFuture.complete(object);
    }

    public static void failFuture(CompletableFuture completableFuture, Throwable throwable) {
        completableFuture.completeExceptionally(throwable);
    }

    public static StringJoiner newOneOfJoiner() {
        // Joining a and b gives "(one of: a, b)"; with nothing added, the result is "(one of: )".
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static void sortNatural(ArrayList arrayList) {
        // A null comparator sorts by natural order, so the elements must be mutually Comparable or
        // sort throws.
        arrayList.sort(null);
    }

    public static MediaCodec.CryptoInfo.Pattern zeroCryptoPattern() {
        // Sets both the encrypted and the clear block counts to zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
