/*
 * Static helpers that configure an android.media.MediaParser through setParameter string keys,
 * mostly turning a boolean option on, plus a pass-through for advance. Each touches only the
 * parser passed in and keeps no state.
 */
package unnamed;

import android.media.MediaParser;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;

public abstract class MediaParserHelper {
  public static void enableInBandCrypto(MediaParser parser) {
    // Keys are plain string literals and must match the platform's keys exactly, including the mix
    // of mediaparser and mediaParser prefixes, which is kept as written.
    parser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.valueOf(true));
  }

  public static void eagerlyExposeTrackType(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.valueOf(true));
  }

  public static void ignoreTimestampOffset(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.ignoreTimestampOffset", Boolean.valueOf(true));
  }

  public static void ignoreSpliceInfoStream(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", Boolean.valueOf(true));
  }

  public static void disableCuesSeeking(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.valueOf(true));
  }

  public static void advance(MediaParser parser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
    // Runs one extraction step on the given input; an IOException from reading goes to the caller.
    parser.advance(seekableInputReader);
  }

  public static void setCaptionFormatsList(MediaParser parser, ImmutableList list) {
    // Uses the same key as setCaptionFormatsArrayList; the two differ only in the list type passed
    // as the value.
    parser.setParameter("android.media.mediaParser.exposeCaptionFormats", list);
  }

  public static void setOverrideCaptionDeclarations(MediaParser parser, Boolean value) {
    // Unlike overrideInBandCaptionDeclarations, which always sets true, here the caller picks the
    // value and may pass false.
    parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", value);
  }

  public static void setParameter(MediaParser parser, String name, Object value) {
    // Generic form for any key and value that the fixed helpers do not cover.
    parser.setParameter(name, value);
  }

  public static void setCaptionFormatsArrayList(MediaParser parser, ArrayList list) {
    parser.setParameter("android.media.mediaParser.exposeCaptionFormats", list);
  }

  public static void exposeDummySeekMap(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.valueOf(true));
  }

  public static void setTsModeHls(MediaParser parser) {
    // Sets the transport-stream mode to the string hls rather than to a boolean.
    parser.setParameter("android.media.mediaparser.ts.mode", "hls");
  }

  public static void ignoreAacStream(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.ts.ignoreAacStream", Boolean.valueOf(true));
  }

  public static void ignoreAvcStream(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.ts.ignoreAvcStream", Boolean.valueOf(true));
  }

  public static void exposeChunkIndexAsMediaFormat(MediaParser parser) {
    parser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.valueOf(true));
  }

  public static void overrideInBandCaptionDeclarations(MediaParser parser) {
    parser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.valueOf(true));
  }

  public static void includeSupplementalData(MediaParser parser) {
    parser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.valueOf(true));
  }
}
