package com.fennevex.finals;

/**
 * Receives the format a {@link MediaSampleStream} reads.
 */
public class MediaFormatHolder {
}
