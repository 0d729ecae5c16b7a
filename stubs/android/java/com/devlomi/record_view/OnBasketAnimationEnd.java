// Stand-in for com.devlomi.record-view 3.x (not served here): called when the "thrown away"
// animation after a cancelled recording has ended.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {

    void onAnimationEnd();
}
