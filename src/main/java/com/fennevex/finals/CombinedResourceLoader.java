/*
 * Wraps the source stream, peeks at its first three bytes, and hands the whole stream to either
 * the GIF decoder or the bitmap decoder. The result is wrapped so that only one of its two fields
 * is set.
 */
package com.fennevex.finals;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Decodes GIF data (by its header) as a GIF, other data as a bitmap. */
public class CombinedResourceLoader implements ResourceLoader<ImageVideoSource, BitmapGifResource> {
    private static final byte[] GIF_HEADER = {'G', 'I', 'F'};

    private final ResourceLoader<ImageVideoSource, Bitmap> bitmapLoader;
    private final ResourceLoader<InputStream, GifImage> gifLoader;

    public CombinedResourceLoader(ResourceLoader<ImageVideoSource, Bitmap> bitmapLoader,
                                  ResourceLoader<InputStream, GifImage> gifLoader, BitmapPool bitmapPool) {
        this.bitmapLoader = bitmapLoader;
        this.gifLoader = gifLoader;
    }

    @Override
    public BitmapGifResource decode(ImageVideoSource source) throws IOException {
        // Buffering provides mark and reset, so the chosen decoder reads the peeked bytes again.
        InputStream stream = new BufferedInputStream(source.getStream());
        byte[] header = new byte[GIF_HEADER.length];
        stream.mark(header.length);
        int read = stream.read(header);
        stream.reset();
        // If fewer than three bytes are read, the stream counts as not a GIF and goes to the
        // bitmap decoder.
        if (read == header.length && Arrays.equals(header, GIF_HEADER)) {
            GifImage gif = gifLoader.decode(stream);
            // A null decode result gives null rather than an empty resource.
            return gif == null ? null : new BitmapGifResource(null, gif);
        }
        Bitmap bitmap = bitmapLoader.decode(new ImageVideoSource(stream));
        return bitmap == null ? null : new BitmapGifResource(bitmap, null);
    }
}
