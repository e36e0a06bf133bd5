/*
 * Keeps two matrices. zoomMatrix holds the user's zoom and pan, and apply rebuilds drawMatrix on
 * every change by fitting the drawable centred in the view and then adding that zoom. Touches
 * reach a scale detector only while zoomable and always reach a gesture detector, whose callbacks
 * zoom, pan, report taps or toggle zoom. update clears the zoom.
 */
package com.fennevex.vbn.layout_pro.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/** Fits a picture to its view; while zoomable, pinch and double tap zoom it and a drag pans it. */
public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * Zoom stays between 1, the fitted size, and 3 times that.
     */
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private boolean zoomable = true;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(view.getContext(), this);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Zoomed in: back to the fitted size; otherwise all the way in.
        if (zoomable) {
            // A factor of 0 is clamped up inside zoom. From scale 2 it becomes 1/2, landing
            // exactly on 1.
            zoom(getScale() > 1f ? 0f : MAX_SCALE, e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // This pans even when not zoomable, but apply then pulls the picture back, so a fitted
        // picture stays centred.
        zoomMatrix.postTranslate(-dx, -dy);
        apply();
        return true;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    void update() {
        zoomMatrix.reset();
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pinching does nothing unless zoomable; double tap checks the flag itself.
        if (zoomable) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float x, float y) {
        // Turns the requested factor into one that keeps the total within 1..3. At scale 2.5, a
        // factor of 1.5 would give 3.75, which is clamped to 3, so the applied factor is 3/2.5 =
        // 1.2.
        factor = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor)) / getScale();
        zoomMatrix.postScale(factor, factor, x, y);
        apply();
    }

    private void apply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.setRectToRect(rect, new RectF(0, 0, imageView.getWidth(), imageView.getHeight()),
                Matrix.ScaleToFit.CENTER);
        // Using post means the zoom acts in view coordinates, around the focus points the
        // detectors report.
        drawMatrix.postConcat(zoomMatrix);
        drawMatrix.mapRect(rect);
        // Centred where smaller than the view, else leaving no gap.
        float dx = offset(rect.left, rect.right, imageView.getWidth());
        float dy = offset(rect.top, rect.bottom, imageView.getHeight());
        // The same correction goes into zoomMatrix, so the next apply starts from the corrected
        // pan.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // A picture that fits is shifted so both margins match. For example, 100..700 in a
            // 1000 view moves by (1000 - 700 - 100) / 2 = 100, giving 200..800.
            return (size - end - start) / 2;
        }
        // A larger picture first closes a gap at the start, else one at the end. For example,
        // -700..800 in a 1000 view moves by 200, giving -500..1000.
        return start > 0 ? -start : Math.max(0, size - end);
    }
}
