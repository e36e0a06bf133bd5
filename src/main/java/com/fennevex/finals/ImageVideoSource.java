/*
 * Holds the input stream that the bitmap decoder reads; it neither opens nor closes the stream.
 */
package com.fennevex.finals;

import java.io.InputStream;

public class ImageVideoSource {
    private final InputStream stream;

    public ImageVideoSource(InputStream stream) {
        this.stream = stream;
    }

    public InputStream getStream() {
        return stream;
    }
}
