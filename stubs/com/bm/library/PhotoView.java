// Stand-in for PhotoView (com.bm.library), written from this app's calls.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that, once enabled, zooms with two fingers and pans while zoomed. */
public class PhotoView extends ImageView {
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector panDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the zoom and pan gestures on. */
    public void enable() {
        // Only pinch zoom and panning are handled here, and panning is not held to the image's
        // edges, unlike PhotoView, which also zooms on double tap and keeps the image within the
        // view.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                toMatrix();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        panDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    toMatrix();
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    /** Carries on from what the view shows now: its scale type's fit becomes the matrix. */
    private void toMatrix() {
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        return true;
    }
}
