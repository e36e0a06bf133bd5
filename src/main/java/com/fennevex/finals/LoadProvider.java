/*
 * Supplies loaders from a file or from source T to a resource Z, an encoder for T, and a
 * transcoder from Z to Drawable.
 */
package com.fennevex.finals;

import java.io.File;

public interface LoadProvider<T, Z> {
    ResourceLoader<File, Z> getFileLoader();

    ResourceLoader<T, Z> getStreamLoader();

    SourceEncoder<T> getSourceEncoder();

    ResourceTranscoder<Z> getTranscoder();
}
