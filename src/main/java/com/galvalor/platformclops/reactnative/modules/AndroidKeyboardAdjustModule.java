package com.galvalor.platformclops.reactnative.modules;

import android.app.Activity;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JavaScript choose how the current activity's window adjusts to the soft keyboard.
 */
public class AndroidKeyboardAdjustModule extends ReactContextBaseJavaModule {

    public AndroidKeyboardAdjustModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this name, so renaming it breaks those callers.
        return "AndroidKeyboardAdjust";
    }

    @ReactMethod
    public void setAdjustNothing() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @ReactMethod
    public void setAdjustPan() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @ReactMethod
    public void setAdjustResize() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    // Window changes must run on the UI thread; without a current activity there is no window.
    private void setSoftInputMode(int softInputMode) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        // The new value replaces the whole mode, state bits included, on the activity that was
        // current at the call.
        activity.runOnUiThread(() -> activity.getWindow().setSoftInputMode(softInputMode));
    }
}
