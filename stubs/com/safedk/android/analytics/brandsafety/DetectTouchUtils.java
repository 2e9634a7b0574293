// Stand-in for SafeDK's DetectTouchUtils (the SafeDK service is not rebuilt): logs each touch an
// activity receives.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
    public static void activityOnTouch(MotionEvent event) {
        Logger.d("Touch " + MotionEvent.actionToString(event.getActionMasked()));
    }
}
