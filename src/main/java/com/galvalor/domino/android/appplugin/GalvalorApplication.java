/*
 * Application class that sets up multidex, a React Native container and Branch at process start.
 * It also implements the IPlatformclopsIntegration hooks, which hand out the current Unity
 * activity, an intent that opens ProxyingUnityPlayerActivity, and a route for JSON messages into
 * Unity. onCreate first runs DexBridge.appClassOnCreateBefore, then a static helper that calls the
 * base onCreate before initializing the container and Branch, and finally reports to
 * StartTimeStats. The Branch wrappers do nothing, or return null, when DexBridge reports io.branch
 * as disabled.
 */
package com.galvalor.domino.android.appplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.galvalor.domino.android.appplugin.unity.ProxyingUnityPlayerActivity;
import com.galvalor.platformclops.interfaces.IPlatformclopsIntegration;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;

import io.branch.referral.Branch;

import org.json.JSONObject;

public class GalvalorApplication extends MultiDexApplication implements IPlatformclopsIntegration{

    @Override
    public Activity getMainActivityInstance() {
        return UnityPlayer.currentActivity;
    }

    @Override
    public Intent getMainActivityIntent(Activity activity) {
        // The intent carries only a component: the target class in the given activity's package,
        // with no action, flags or extras. new Intent() is never null, so the wrapper always
        // reaches setClass.
        return safedk_Intent_setClass_ad8a2c6583f11f7c1749a5a7abcfe09c(new Intent(), activity, ProxyingUnityPlayerActivity.class);
    }

    @Override
    public void sendMessageToMainActivity(JSONObject jsonMessage) {
        // Passes the JSON as a string to the ProcessReactNativeResponse method of the Unity object
        // named ReactNativeBridge.
        UnityPlayer.UnitySendMessage("ReactNativeBridge", "ProcessReactNativeResponse", jsonMessage.toString());
    }

    /**
     * Holds the body of onCreate as a static method. super$onCreate runs first, so the base
     * Application setup is complete before the container and Branch receive the application as
     * their context.
     */
    public static void safedk_GalvalorApplication_onCreate_e6c3c881151532042d76a390645e6fde(GalvalorApplication application) {
        application.super$onCreate();
        ReactNativeContainer.initialize(application);
        // The returned instance is discarded; the call only sets Branch up with the application
        // context.
        safedk_Branch_getAutoInstance_acea38b30a3aa8a381ec5b7261a68b1c(application);
        safedk_Branch_disableInstantDeepLinking_e2e253a780d3176193c4c6402d05f195(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes in secondary dex files load. Both the
        // androidx installer and the android.support installer run.
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ReactNativeContainer.clearHost();
    }

    public static void safedk_Branch_disableInstantDeepLinking_e2e253a780d3176193c4c6402d05f195(boolean disable) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->disableInstantDeepLinking(Z)V");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("io.branch", "Lio/branch/referral/Branch;->disableInstantDeepLinking(Z)V");
        Branch.disableInstantDeepLinking(disable);
        stats.stopMeasure("Lio/branch/referral/Branch;->disableInstantDeepLinking(Z)V");
    }

    public static Branch safedk_Branch_getAutoInstance_acea38b30a3aa8a381ec5b7261a68b1c(Context context) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->getAutoInstance(Landroid/content/Context;)Lio/branch/referral/Branch;");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("io.branch",
                "Lio/branch/referral/Branch;->getAutoInstance(Landroid/content/Context;)Lio/branch/referral/Branch;");
        Branch autoInstance = Branch.getAutoInstance(context);
        stats.stopMeasure("Lio/branch/referral/Branch;->getAutoInstance(Landroid/content/Context;)Lio/branch/referral/Branch;");
        return autoInstance;
    }

    public static Intent safedk_Intent_setClass_ad8a2c6583f11f7c1749a5a7abcfe09c(Intent intent, Context packageContext, Class cls) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setClass(Landroid/content/Context;Ljava/lang/Class;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setClass(packageContext, cls);
    }

    @Override
    public void onCreate(){
        Logger.d("SafeDK|SafeDK: App> Lcom/galvalor/domino/android/appplugin/GalvalorApplication;->onCreate()V");
        // appClassOnCreateBefore runs ahead of the whole body, and setLaunching(false,
        // Application) is called only after the body returns.
        DexBridge.appClassOnCreateBefore(this);
        safedk_GalvalorApplication_onCreate_e6c3c881151532042d76a390645e6fde(this);
        StartTimeStats.getInstance().setLaunching(false, StartTimeStats.LaunchStatus.Application);
    }

    /**
     * A static method cannot call super.onCreate, so this instance method exposes it to the helper
     * above.
     */
    private void super$onCreate() {
        super.onCreate();
    }
}
