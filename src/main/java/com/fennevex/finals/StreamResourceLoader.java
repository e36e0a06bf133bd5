/*
 * Decodes an input stream by wrapping it in an ImageVideoSource for the wrapped source loader.
 * That loader's result and any IOException pass straight through.
 */
package com.fennevex.finals;

import java.io.IOException;
import java.io.InputStream;

public class StreamResourceLoader implements ResourceLoader<InputStream, BitmapGifResource> {
    private final ResourceLoader<ImageVideoSource, BitmapGifResource> sourceLoader;

    public StreamResourceLoader(ResourceLoader<ImageVideoSource, BitmapGifResource> sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    @Override
    public BitmapGifResource decode(InputStream stream) throws IOException {
        return sourceLoader.decode(new ImageVideoSource(stream));
    }
}
