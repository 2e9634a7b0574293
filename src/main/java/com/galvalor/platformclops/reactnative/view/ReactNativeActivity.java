/*
 * Hosts the shared React root view in its own activity. Lifecycle, intent, back-button, key and
 * permission callbacks are forwarded to a ReactNativeActivityDelegate created with the activity.
 * The content view itself comes from ReactNativeViewManager, which must already hold a created
 * view or the activity finishes. When the window attaches, the JavaScript side is told which
 * component became visible.
 */
package com.galvalor.platformclops.reactnative.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

public class ReactNativeActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    private final ReactNativeActivityDelegate reactNativeActivityDelegate = new ReactNativeActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.reactNativeActivityDelegate.onCreate(savedInstanceState);
        // Installs the prepared root view; if none is held, this call finishes the activity
        // instead.
        ReactNativeViewManager.setActivityContentView(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        ReactNativeViewManager.sendReactViewAttachedEvent();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called when JavaScript does not handle back; it goes straight to the platform default
        // rather than to the override below, so it cannot loop back into the delegate.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.reactNativeActivityDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The delegate reports whether it consumed the intent; only an unconsumed intent reaches
        // the default handling.
        if (!this.reactNativeActivityDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        this.reactNativeActivityDelegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        this.reactNativeActivityDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        reactNativeActivityDelegate.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same pattern as onNewIntent: the default back behaviour runs only when the delegate
        // returns false.
        if (!this.reactNativeActivityDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public final ReactNativeHost getReactNativeHost() {
        return this.reactNativeActivityDelegate.getReactNativeHost();
    }

    public final ReactInstanceManager getReactInstanceManager() {
        return this.reactNativeActivityDelegate.getReactInstanceManager();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Short-circuit: the platform key handler runs only when the delegate does not handle the
        // key.
        return this.reactNativeActivityDelegate.onKeyUp(keyCode, event)  || super.onKeyUp(keyCode, event);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Both the request and its result pass through the delegate rather than the activity's own
        // permission handling.
        this.reactNativeActivityDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.reactNativeActivityDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
