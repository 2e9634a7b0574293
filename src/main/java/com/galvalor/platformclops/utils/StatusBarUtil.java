/*
 * Hides the status bar by setting only the fullscreen flag on the activity's decor view.
 */
package com.galvalor.platformclops.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil
{
    public static void hide(Activity activity)
    {
        activity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
