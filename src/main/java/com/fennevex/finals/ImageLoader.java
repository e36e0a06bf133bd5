/*
 * Process-wide image loader, built once with the application context. It owns an LRU memory cache,
 * a single decode thread, a main-thread handler and one RequestManager per context. It builds the
 * bitmap and GIF decoders that requests reach through loadProvider. The static builders turn a
 * File, a path or URI string, or a resource id into a model loader. Memory callbacks shrink or
 * empty the cache.
 */
package com.fennevex.finals;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static ImageLoader instance;

    /**
     * The budget is one eighth of the maximum heap, counted in whatever unit getSize returns. A
     * 256 MiB heap allows 33,554,432 units.
     */
    final LruCache<String, BitmapGifResource> memoryCache =
            new LruCache<String, BitmapGifResource>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, BitmapGifResource value) {
                    return value.getSize();
                }
            };
    final ResourceLoaderFactory loadProvider;
    // One thread: at most one full-size decode in memory.
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map<Context, RequestManager> managers = new HashMap<>();

    private ImageLoader(final Context context) {
        // Bitmaps are decoded from the source's stream and turned into a BitmapDrawable using the
        // application's resources.
        LoadProvider<ImageVideoSource, Bitmap> bitmaps = new DecoderProvider<>(
                source -> BitmapFactory.decodeStream(source.getStream()),
                bitmap -> new BitmapDrawable(context.getResources(), bitmap));
        LoadProvider<InputStream, GifImage> gifs = new DecoderProvider<>(
                stream -> {
                    // Movie.decodeStream returns null for data it cannot read, and then no
                    // GifImage is made.
                    Movie movie = Movie.decodeStream(stream);
                    return movie == null ? null : new GifImage(movie);
                },
                // A drawable per view.
                gif -> new GifImage(gif.movie));
        loadProvider = new ResourceLoaderFactory(bitmaps, gifs, new BitmapPool());
    }

    public static synchronized ImageLoader get(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton never holds on to an activity.
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /** One manager per context, dropped when its activity is destroyed. */
    public static synchronized RequestManager with(Context context) {
        // Synchronized on the class, like get, so the map is only changed under that lock.
        ImageLoader loader = get(context);
        RequestManager manager = loader.managers.get(context);
        if (manager == null) {
            manager = new RequestManager(context, new ListenerRegistry(context), new RequestTreeNode());
            loader.managers.put(context, manager);
        }
        return manager;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelLoader<T, ?> buildFileLoader(Class<T> modelClass, Context context) {
        // A File is passed on unchanged. Any other model class gives null.
        return modelClass == File.class ? (ModelLoader<T, ?>) (ModelLoader<File, File>) file -> file : null;
    }

    /** For a path or a file://, content:// URI, and a resource id. */
    @SuppressWarnings("unchecked")
    public static <T> ModelLoader<T, ?> buildStreamLoader(Class<T> modelClass, final Context context) {
        if (modelClass == String.class) {
            // "/sdcard/a.jpg" is opened as a file, while any other string is parsed as a URI and
            // opened through the content resolver. The caller owns the stream.
            return (ModelLoader<T, ?>) (ModelLoader<String, InputStream>) path -> path.startsWith("/")
                    ? new FileInputStream(path) : context.getContentResolver().openInputStream(Uri.parse(path));
        }
        if (modelClass == Integer.class) {
            return (ModelLoader<T, ?>) (ModelLoader<Integer, InputStream>)
                    id -> context.getResources().openRawResource(id);
        }
        return null;
    }

    public void trimMemory(int level) {
        // At background level and above the whole cache is emptied. From UI-hidden up to that
        // level it is cut to half the budget. Lower running levels are ignored.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // This evicts the least recently used entries until the total fits. The maximum is
            // unchanged, so the cache can fill up again.
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
        }
    }

    public void clearMemory() {
        memoryCache.evictAll();
    }
}
