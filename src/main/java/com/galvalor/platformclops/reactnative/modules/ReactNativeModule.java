/*
 * Exposes two methods to JavaScript. One tells the view manager the React view is mounted so it
 * shows the main activity; the other opens this app's system settings page and reports the outcome
 * through a promise. Each Intent call in openSettings goes through a static wrapper that logs a
 * debug line and handles a null intent before delegating.
 */
package com.galvalor.platformclops.reactnative.modules;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.galvalor.platformclops.reactnative.view.ReactNativeViewManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@ReactModule(name = "GalvalorReactNativeModule", hasConstants = false)
public class ReactNativeModule extends BaseReactNativeModule {

    public ReactNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GalvalorReactNativeModule";
    }

    @ReactMethod
    public void NotifyReactViewMounted(){
        ReactNativeViewManager.showActivity(getApplication().getMainActivityInstance());
    }

    @ReactMethod
    public void openSettings(Promise promise) {
        // Any exception in building or starting the intent, including starting it when no activity
        // is current, rejects the promise with the exception message. Otherwise the promise
        // resolves true right after the start request.
        try {
            Intent intent = new Intent();
            Activity activity = getCurrentActivity();
            String packageName = getReactApplicationContext().getPackageName();

            // The intent targets the application-details screen, with a data URI of package:
            // followed by this app's own package name.
            safedk_Intent_setAction_93e98bf38d6b42cf221406daa2001971(intent, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            safedk_Intent_addCategory_3528dcb40e06aaf0fec96938958b295d(intent, Intent.CATEGORY_DEFAULT);
            safedk_Intent_setData_4e47bd7213b3cd11747152f22aeac757(intent, Uri.parse("package:" + packageName));
            // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS open the settings screen in its own
            // task, drop it from the back stack once left, and keep it out of the recent-apps
            // list. The wrappers return the same intent, so their results can be ignored.
            safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
            safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_NO_HISTORY);
            safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);

            promise.resolve(true);
        } catch (Exception e) {
            promise.reject(new JSApplicationIllegalArgumentException("Could not open the Settings: " + e.getMessage()));
        }
    }

    /**
     * Logs a debug line, returns without starting anything for a null intent, and otherwise starts
     * the intent from the given activity, which must not be null.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Each of these Intent wrappers logs a debug line and returns the result of
     * DexBridge.generateEmptyObject for the Intent type when the intent is null. Otherwise it
     * applies the change and returns the intent itself.
     */
    public static Intent safedk_Intent_addCategory_3528dcb40e06aaf0fec96938958b295d(Intent intent, String category) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addCategory(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addCategory(category);
    }

    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    public static Intent safedk_Intent_setAction_93e98bf38d6b42cf221406daa2001971(Intent intent, String action) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setAction(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setAction(action);
    }

    public static Intent safedk_Intent_setData_4e47bd7213b3cd11747152f22aeac757(Intent intent, Uri data) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setData(Landroid/net/Uri;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setData(data);
    }
}
