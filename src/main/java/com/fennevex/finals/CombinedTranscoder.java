/*
 * Turns a BitmapGifResource into a Drawable using the transcoder for whichever field is set.
 */
package com.fennevex.finals;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class CombinedTranscoder implements ResourceTranscoder<BitmapGifResource> {
    private final ResourceTranscoder<Bitmap> bitmapTranscoder;
    private final ResourceTranscoder<GifImage> gifTranscoder;

    public CombinedTranscoder(ResourceTranscoder<Bitmap> bitmapTranscoder,
                              ResourceTranscoder<GifImage> gifTranscoder) {
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public Drawable transcode(BitmapGifResource resource) {
        // The bitmap is checked first; when it is null, the GIF is taken to be present.
        return resource.bitmap != null
                ? bitmapTranscoder.transcode(resource.bitmap) : gifTranscoder.transcode(resource.gif);
    }
}
