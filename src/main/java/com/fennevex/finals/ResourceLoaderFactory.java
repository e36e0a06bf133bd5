/*
 * Combines a bitmap provider and a GIF provider into one provider of BitmapGifResource. The stream
 * loader is a CombinedResourceLoader over both providers' stream loaders and the bitmap pool. The
 * file loader wraps that same combined loader through StreamResourceLoader and FileResourceLoader,
 * so file and stream loads share one decoding path. Transcoding combines both providers'
 * transcoders, while source encoding comes from the bitmap provider alone.
 */
package com.fennevex.finals;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

public class ResourceLoaderFactory implements LoadProvider<ImageVideoSource, BitmapGifResource> {
  private final ResourceLoader<ImageVideoSource, BitmapGifResource> streamLoader;
  private final ResourceLoader<File, BitmapGifResource> fileLoader;
  private final ResourceTranscoder<BitmapGifResource> transcoder;
  private final SourceEncoder<ImageVideoSource> sourceEncoder;

  public ResourceLoaderFactory(LoadProvider<ImageVideoSource, Bitmap> bitmapProvider,
      LoadProvider<InputStream, GifImage> gifProvider, BitmapPool bitmapPool) {
    CombinedResourceLoader combinedLoader =
        new CombinedResourceLoader(bitmapProvider.getStreamLoader(), gifProvider.getStreamLoader(), bitmapPool);
    fileLoader = new FileResourceLoader<File, BitmapGifResource>(new StreamResourceLoader(combinedLoader));
    streamLoader = combinedLoader;
    transcoder = new CombinedTranscoder(bitmapProvider.getTranscoder(), gifProvider.getTranscoder());
    sourceEncoder = bitmapProvider.getSourceEncoder();
  }

  @Override
  public ResourceLoader<File, BitmapGifResource> getFileLoader() {
    return fileLoader;
  }

  @Override
  public ResourceLoader<ImageVideoSource, BitmapGifResource> getStreamLoader() {
    return streamLoader;
  }

  @Override
  public SourceEncoder<ImageVideoSource> getSourceEncoder() {
    return sourceEncoder;
  }

  @Override
  public ResourceTranscoder<BitmapGifResource> getTranscoder() {
    return transcoder;
  }
}
