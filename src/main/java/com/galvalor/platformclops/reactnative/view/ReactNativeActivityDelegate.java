/*
 * Forwards an activity's lifecycle, result, intent, back, key and permission events to the React
 * instance manager of the host that ReactNativeContainer holds. Each forwarding method first
 * checks hasInstance, so an event that arrives while the host has no manager is dropped. The
 * boolean methods then return false, which leaves the activity to run its own handling. Between
 * requestPermissions and the matching result, the delegate keeps a single pending permission
 * listener.
 */
package com.galvalor.platformclops.reactnative.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionListener;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;

/**
 * Passes the activity's lifecycle, back, key and permission events to the shared React instance
 * manager of ReactNativeContainer.
 */
public class ReactNativeActivityDelegate {
    /**
     * The activity is passed to every onHost call. onResume casts it to
     * DefaultHardwareBackBtnHandler, so an activity without that interface throws
     * ClassCastException there once an instance exists.
     */
    private final Activity activity;
    /**
     * Only one listener is held, so a second requestPermissions before any result replaces the
     * first.
     */
    private PermissionListener permissionListener;

    public ReactNativeActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * The host is looked up on each call rather than cached, so the delegate follows whatever host
     * the container holds at that moment.
     */
    public ReactNativeHost getReactNativeHost() {
        return ReactNativeContainer.getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Nothing is loaded here: the root view comes ready from ReactNativeViewManager.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        if (getReactNativeHost().hasInstance()) {
            // The activity handles back presses that JavaScript leaves alone.
            getReactInstanceManager().onHostResume(activity, (DefaultHardwareBackBtnHandler) activity);
        }
    }

    public void onPause() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostPause(activity);
        }
    }

    public void onDestroy() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostDestroy(activity);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * True means the manager received the intent; false means no instance exists and the intent
     * went nowhere.
     */
    public boolean onNewIntent(Intent intent) {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onNewIntent(intent);
            return true;
        }
        return false;
    }

    /**
     * True means React Native now owns the press. A caller that falls back to the default back
     * action on false gets that action only when no instance exists.
     */
    public boolean onBackPressed() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * The dev options dialog opens only when all three hold: an instance exists, developer support
     * is on, and the key is MENU. Any other case returns false.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MENU) {
            getReactInstanceManager().showDevOptionsDialog();
            return true;
        }
        return false;
    }

    /**
     * The listener is stored before the system request so onRequestPermissionsResult can hand it
     * the result. requestCode is not kept, so the listener itself must check it.
     */
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The listener stays until it reports that it has handled a result.
        if (permissionListener != null
                && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
