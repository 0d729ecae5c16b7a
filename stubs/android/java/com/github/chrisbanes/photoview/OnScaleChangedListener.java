// Stand-in for com.github.chrisbanes:PhotoView (not served here): the listener told of each pinch-zoom step.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {

    /** scaleFactor is this step's factor (not the total scale); focusX/Y the pinch centre in view pixels. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
