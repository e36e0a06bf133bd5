/*
 * Sample source contract: readiness, error surfacing, reads into a SampleBuffer, and skips to a
 * position in microseconds.
 */
package com.fennevex.finals;

import java.io.IOException;

public interface MediaSampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(MediaFormatHolder formatHolder, SampleBuffer buffer, boolean formatRequired);

    int skipData(long positionUs);
}
