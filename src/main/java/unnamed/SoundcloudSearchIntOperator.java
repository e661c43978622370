/*
 * Maps an int through one of two static SoundcloudSearchExtractor helpers, b for type 0 and a
 * otherwise, and returns that result unchanged; it captures no target, so instances differ only by
 * type.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

import org.schabi.newpipe.extractor.services.soundcloud.extractors.SoundcloudSearchExtractor;

public final class SoundcloudSearchIntOperator implements IntUnaryOperator {
    public final int type;

    public SoundcloudSearchIntOperator(int i) {
        this.type = i;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        switch (this.type) {
            case 0:
                return SoundcloudSearchExtractor.b(i);
            default:
                return SoundcloudSearchExtractor.a(i);
        }
    }
}
