// Stand-in for com.devlomi.record-view 3.x (not served here): RecordView, which times a
// press-and-hold recording started from its RecordButton and tells the listener how it ended.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecordView extends RelativeLayout {

    /** Shorter recordings are reported as onLessThanSecond instead of onFinish. */
    private static final long MIN_RECORD_TIME_MS = 1000;
    /** How long the basket animation of a cancelled recording lasts. */
    private static final long BASKET_ANIMATION_MS = 1250;

    private OnRecordListener onRecordListener;
    private OnBasketAnimationEnd onBasketAnimationEnd;
    private boolean soundEnabled = true;
    private boolean recording;
    private long startTime;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd onBasketAnimationEnd) {
        this.onBasketAnimationEnd = onBasketAnimationEnd;
    }

    /** The button was pressed: recording starts. */
    void onActionDown() {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        if (onRecordListener != null) onRecordListener.onStart();
    }

    /** The finger slid far enough to cancel: the recording is thrown away, then the basket animation runs. */
    void onSlideToCancel() {
        if (!recording) return;
        recording = false;
        if (onRecordListener != null) onRecordListener.onCancel();
        postDelayed(() -> {
            if (onBasketAnimationEnd != null) onBasketAnimationEnd.onAnimationEnd();
        }, BASKET_ANIMATION_MS);
    }

    /** The finger lifted: the recording ends, too short or finished. */
    void onActionUp() {
        if (!recording) return;
        recording = false;
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (onRecordListener == null) return;
        if (recordTime < MIN_RECORD_TIME_MS) {
            onRecordListener.onLessThanSecond();
        } else {
            onRecordListener.onFinish(recordTime, false);
        }
    }
}
