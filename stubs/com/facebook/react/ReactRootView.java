// Stand-in for React Native's ReactRootView (no JS engine runs here): a FrameLayout that mounts a
// named component on an instance manager and tells its listener once it has attached.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Mounting here runs no component and uses the initial properties only in a log line, unlike React
 * Native, which starts the JavaScript application with them.
 */
public class ReactRootView extends FrameLayout {
    private static final String TAG = "ReactNative";

    public interface ReactRootViewEventListener {
        void onAttachedToReactInstance(ReactRootView rootView);
    }

    private ReactInstanceManager reactInstanceManager;
    private String jsModuleName;
    private ReactRootViewEventListener eventListener;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        this.reactInstanceManager = reactInstanceManager;
        this.jsModuleName = moduleName;
        Log.i(TAG, "Mounting " + moduleName + " with " + initialProperties);
        reactInstanceManager.attachRootView(this);
    }

    public void unmountReactApplication() {
        if (reactInstanceManager != null) {
            Log.i(TAG, "Unmounting " + jsModuleName);
            reactInstanceManager.detachRootView(this);
            reactInstanceManager = null;
        }
    }

    public void setEventListener(ReactRootViewEventListener eventListener) {
        this.eventListener = eventListener;
    }

    void attachToReactInstance(Handler mainHandler) {
        mainHandler.post(() -> {
            if (reactInstanceManager != null && eventListener != null) {
                eventListener.onAttachedToReactInstance(this);
            }
        });
    }
}
