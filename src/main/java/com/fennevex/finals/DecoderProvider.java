/*
 * A load provider that pairs one stream decoder with one transcoder. It has no file decoder or
 * source encoder, so those two getters return null.
 */
package com.fennevex.finals;

import java.io.File;

class DecoderProvider<T, Z> implements LoadProvider<T, Z> {
    private final ResourceLoader<T, Z> streamLoader;
    private final ResourceTranscoder<Z> transcoder;

    DecoderProvider(ResourceLoader<T, Z> streamLoader, ResourceTranscoder<Z> transcoder) {
        this.streamLoader = streamLoader;
        this.transcoder = transcoder;
    }

    @Override
    public ResourceLoader<File, Z> getFileLoader() {
        return null;
    }

    @Override
    public ResourceLoader<T, Z> getStreamLoader() {
        return streamLoader;
    }

    @Override
    public SourceEncoder<T> getSourceEncoder() {
        return null;
    }

    @Override
    public ResourceTranscoder<Z> getTranscoder() {
        return transcoder;
    }
}
