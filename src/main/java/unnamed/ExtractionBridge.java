/*
 * Contract for a source that says whether it matches two strings, resolves a URL, and can be
 * stopped or exited.
 */
package unnamed;

import com.valraria.android.tv.exception.ExtractException;

import java.io.IOException;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public interface ExtractionBridge {
    boolean matchesSource(String first, String second);

    /**
     * May fail with the app's ExtractException, an I/O error, an interruption, or a NewPipe
     * ExtractionException.
     */
    String resolveUrl(String url) throws ExtractException, IOException, InterruptedException, ExtractionException;

    void exit();

    void stop();
}
