// Stand-in for com.github.chrisbanes:PhotoView (not served here): an ImageView the user can
// pinch-zoom (between 1x and 3x of the fitted image); taps still reach the click listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private OnScaleChangedListener onScaleChangedListener;
    private float scale = MIN_SCALE;
    /** The scale type in use before zooming started; put back when the zoom returns to 1x. */
    private ScaleType unzoomedScaleType;
    private boolean scaledInThisGesture;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnScaleChangeListener(OnScaleChangedListener onScaleChangedListener) {
        this.onScaleChangedListener = onScaleChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scaledInThisGesture = false;
        }
        scaleDetector.onTouchEvent(event);
        if (scaledInThisGesture && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A pinch is not a tap: the click listener must not fire when the fingers lift.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event) || scaleDetector.isInProgress();
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        float step = target / scale;
        if (step == 1f) return;
        scaledInThisGesture = true;
        if (scale == MIN_SCALE) {
            // Zoom starts from the image fitted in the view, as the platform's FIT_CENTER draws it.
            unzoomedScaleType = getScaleType();
            zoomMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()),
                    Matrix.ScaleToFit.CENTER);
            super.setScaleType(ScaleType.MATRIX);
        }
        scale = target;
        if (scale == MIN_SCALE) {
            super.setScaleType(unzoomedScaleType);
        } else {
            zoomMatrix.postScale(step, step, focusX, focusY);
            setImageMatrix(zoomMatrix);
        }
        if (onScaleChangedListener != null) {
            onScaleChangedListener.onScaleChange(step, focusX, focusY);
        }
    }
}
