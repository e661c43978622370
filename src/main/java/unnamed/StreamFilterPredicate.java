/*
 * Runs one of three unrelated tests, each comparing elements with a target object bound at
 * construction. Type 0 pairs an NtlmChallenge with NtlmNegotiateFlag elements, type 1 pairs a
 * MediaFormat with SubtitlesStream elements, and any other type pairs a URL with String elements.
 */
package unnamed;

import com.hierynomus.ntlm.messages.NtlmChallenge;
import com.hierynomus.ntlm.messages.NtlmNegotiateFlag;
import com.hierynomus.smbj.auth.NtlmAuthenticator;

import java.net.URL;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.services.peertube.extractors.PeertubeStreamExtractor;
import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;

public final class StreamFilterPredicate implements Predicate {
    public final int type;
    /**
     * Held as Object and cast on every test, so a target of the wrong class for its type fails
     * with ClassCastException only once test runs.
     */
    public final Object target;

    public StreamFilterPredicate(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.type) {
            case 0:
                return NtlmAuthenticator.a((NtlmChallenge) this.target, (NtlmNegotiateFlag) obj);
            case 1:
                return PeertubeStreamExtractor.a((MediaFormat) this.target, (SubtitlesStream) obj);
            default:
                return YoutubeParsingHelper.g((URL) this.target, (String) obj);
        }
    }
}
