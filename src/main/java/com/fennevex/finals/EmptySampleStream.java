/*
 * Implements MediaSampleStream as a stream that is always ready and has nothing to deliver: every
 * read marks the buffer as end of stream and returns -4, ignoring the format arguments, and every
 * skip reports 0.
 */
package com.fennevex.finals;

import android.media.MediaCodec;

import java.io.IOException;

/**
 * 空的流
 */
public final class EmptySampleStream implements MediaSampleStream {

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void maybeThrowError() throws IOException {
    // Do nothing.
  }

  @Override
  public int readData(MediaFormatHolder formatHolder, SampleBuffer buffer, boolean formatRequired) {
    buffer.setFlags(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    return -4;
  }

  @Override
  public int skipData(long positionUs) {
    return 0;
  }

}
