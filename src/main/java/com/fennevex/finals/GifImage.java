/*
 * Plays an animated GIF from a Movie by choosing the frame from elapsed time.
 */
package com.fennevex.finals;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** A drawable that plays a GIF in a loop. */
public class GifImage extends Drawable {
    final Movie movie;
    private long start;

    GifImage(Movie movie) {
        this.movie = movie;
    }

    @Override
    public void draw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // The clock starts at the first draw, so each instance plays from its own beginning.
        if (start == 0) {
            start = now;
        }
        int duration = movie.duration();
        // The modulo makes playback loop: with a 1000 ms duration, 2500 ms after the first draw
        // the frame at 500 ms is shown. A duration of 0 always shows frame 0.
        movie.setTime(duration > 0 ? (int) ((now - start) % duration) : 0);
        Rect bounds = getBounds();
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Stretches the frame to fit the bounds: a 100×100 movie in 200×100 bounds is scaled by 2
        // across and 1 down.
        canvas.scale(bounds.width() / (float) movie.width(), bounds.height() / (float) movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0) {
            // Asks for another draw straight away, which keeps the animation running. A still
            // image is drawn only once.
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    /**
     * Alpha and color filters have no effect on the movie.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
