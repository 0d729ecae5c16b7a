// Stand-in for com.devlomi.record-view 3.x (not served here): RecordButton, the mic button whose
// press, slide-left and release drive its RecordView.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {

    /** Sliding the finger this far left (in dp) from where it went down cancels the recording. */
    private static final float CANCEL_DISTANCE_DP = 130f;

    private RecordView recordView;
    private float downX;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null || !isEnabled()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                recordView.onActionDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                float cancelDistance = CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (downX - event.getRawX() >= cancelDistance) recordView.onSlideToCancel();
                return true;
            case MotionEvent.ACTION_UP:
                recordView.onActionUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recordView.onSlideToCancel();
                return true;
            default:
                return true;
        }
    }
}
