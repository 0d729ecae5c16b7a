// Stand-in for com.devlomi.record-view 3.x (not served here): what RecordView reports of a
// press-and-hold recording gesture.
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    /** recordTime in milliseconds; limitReached when a time limit ended the recording. */
    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
