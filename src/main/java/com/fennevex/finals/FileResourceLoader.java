/*
 * Decodes a file by opening it as a stream and handing that stream to another loader, so any
 * stream decoder can also read files.
 */
package com.fennevex.finals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileResourceLoader<F extends File, Z> implements ResourceLoader<F, Z> {
    private final ResourceLoader<InputStream, Z> streamLoader;

    public FileResourceLoader(ResourceLoader<InputStream, Z> streamLoader) {
        this.streamLoader = streamLoader;
    }

    @Override
    public Z decode(F file) throws IOException {
        // The stream is closed once the inner decode returns or throws, so the inner loader must
        // finish reading inside decode and must not keep the stream.
        try (InputStream stream = new FileInputStream(file)) {
            return streamLoader.decode(stream);
        }
    }
}
