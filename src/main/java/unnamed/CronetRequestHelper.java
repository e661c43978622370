/*
 * Static one-line wrappers over android.net.http request builders, an upload sink and
 * AudioTrack.Builder, each applying a single setting or header to the object passed in.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.net.http.UploadDataProvider;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class CronetRequestHelper {

  public static void setHttpMethod(UrlRequest.Builder builder, String method) {
    builder.setHttpMethod(method);
  }

  public static void setRangeHeader(UrlRequest.Builder builder, String rangeValue) {
    // rangeValue is sent verbatim, so it must already be a full header value such as bytes=0-1023.
    builder.addHeader("Range", rangeValue);
  }

  public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
    // Callbacks may then run inline on the network thread, so they must not block; the builder is
    // returned for chaining.
    return builder.setDirectExecutorAllowed(true);
  }

  public static void setAudioTrackContext(AudioTrack.Builder builder, Context context) {
    builder.setContext(context);
  }

  public static void signalReadSucceeded(UploadDataSink sink) {
    // false marks the read as not the final chunk, the value non-chunked uploads must pass.
    sink.onReadSucceeded(false);
  }

  public static void setUploadDataProvider(UrlRequest.Builder builder, UploadDataProvider provider, Executor executor) {
    builder.setUploadDataProvider(provider, executor);
  }

  public static void setUserAgent(UrlRequest.Builder builder, String userAgent) {
    builder.addHeader("User-Agent", userAgent);
  }

  public static void addHeaderValue(UrlRequest.Builder builder, String headerName, String headerValue) {
    builder.addHeader(headerName, headerValue);
  }
}
