/*
 * Exposes a method to JavaScript that passes a response back to the host's main activity and
 * closes the current React Native activity.
 */
package com.galvalor.platformclops.reactnative.modules;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.galvalor.platformclops.interfaces.IPlatformclopsIntegration;
import com.galvalor.platformclops.reactnative.view.ReactNativeViewManager;

import org.json.JSONObject;

@ReactModule(name="GalvalorUnityModule", hasConstants = false)
public class IntegrationModule extends BaseReactNativeModule {

    public IntegrationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GalvalorIntegrationModule";
    }

    @ReactMethod
    public void SendResponseToApp(ReadableMap response, int code) {
        JSONObject messageData;

        try {
            messageData = new JSONObject(response.toHashMap());
        } catch (IllegalArgumentException ex) {
            Log.e("","failed to convert React Native response to a JSON object", ex);
            messageData = null;
        }

        // The current activity is read once, so the same activity is both closed and used to build
        // the intent back to the main activity, with code passed on to closeActivity.
        Activity currentActivity = getCurrentActivity();
        IPlatformclopsIntegration platformclopsIntegration = getApplication();

        platformclopsIntegration.sendMessageToMainActivity(messageData);
        ReactNativeViewManager.closeActivity(code, currentActivity, platformclopsIntegration.getMainActivityIntent(currentActivity));
    }
}
