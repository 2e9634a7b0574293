/*
 * Keeps one process-wide React Native host in static state and hands out its instance manager,
 * current context and current activity. initialize must run first: it creates the host, picks
 * developer support from the build type, fills the shared package list the host reads, registers a
 * listener that preloads a view, and starts loading the JavaScript context in the background. When
 * the instance manager reports its context ready, the host's listener sets the ready flag and
 * calls every registered listener. The accessors that reach the instance manager throw
 * IllegalStateException until initialize has set the host.
 */
package com.galvalor.platformclops.reactnative;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import ca.jaysoo.extradimensions.ExtraDimensionsPackage;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.galvalor.platformclops.interfaces.IPlatformclopsIntegration;
import com.galvalor.platformclops.reactnative.packages.AndroidKeyboardAdjustPackage;
import com.galvalor.platformclops.reactnative.packages.GalvalorPackage;
import com.galvalor.platformclops.reactnative.view.ReactNativeViewManager;
import com.galvalor.platformclops.utils.AppBuildType;
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage;
import com.reactcommunity.rnlocalize.RNLocalizePackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.rnfs.RNFSPackage;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dk.madslee.imageCapInsets.RCTImageCapInsetPackage;

import java.util.ArrayList;
import java.util.List;

public class ReactNativeContainer {
    /**
     * Set only by initialize and never reset here; being non-null is what marks the container as
     * initialized.
     */
    private static GalvalorReactNativeHost reactNativeHost;
    private static boolean isReactNativeReady;
    /**
     * Shared with GalvalorReactNativeHost.getPackages, so it must be filled before the host first
     * builds its instance manager.
     */
    private static List<ReactPackage> reactPackages = new ArrayList<>();
    /**
     * Called in registration order each time the instance manager reports an initialized React
     * context; none are ever removed.
     */
    private static List<ReactNativeReadyListener> reactNativeReadyListeners = new ArrayList<>();

    /**
     * The host builds the instance manager on the first call and returns the same one afterwards;
     * synchronized so two threads cannot enter that creation through this method at once.
     */
    public static synchronized ReactInstanceManager getReactInstanceManager(){
        throwIfNotInitialized();
        return reactNativeHost.getReactInstanceManager();
    }

    public static Activity getCurrentActivity(){
        throwIfNotInitialized();

        // Returns null rather than throwing while the React context has not been created yet, as
        // between initialize and the end of the background load.
        return getReactInstanceManager() != null
            && getReactInstanceManager().getCurrentReactContext() != null
            ? getReactInstanceManager().getCurrentReactContext().getCurrentActivity()
            : null;
    }

    public static ReactContext getCurrentReactContext(){
        throwIfNotInitialized();

        return getReactInstanceManager() != null
            ? getReactInstanceManager().getCurrentReactContext()
            : null;
    }

    public static ReactNativeHost getReactNativeHost(){
        return reactNativeHost;
    }

    /**
     * Chosen once in initialize from the build type and read by the host's getUseDeveloperSupport.
     */
    private static boolean isReactNativeDeveloperSupport;

    public static boolean isReactNativeReady() {
        return isReactNativeReady;
    }

    public static boolean hasReactInstance() {
        // The host check comes first, so this returns false instead of throwing when initialize
        // has not run.
        return reactNativeHost != null && getReactInstanceManager() != null;
    }

    public synchronized static void initialize(Application application){
        // Because the method is synchronized, a second call waits for the first, then sees the
        // host set and returns without adding the packages again.
        if (reactNativeHost != null){
            Log.i("", "ReactNativeContainer is already initialized or is being initialized");
            return;
        }

        reactNativeHost = new GalvalorReactNativeHost(application);
        // Developer support must be decided before the instance manager exists, since the host
        // reads it when building the manager.
        isReactNativeDeveloperSupport = AppBuildType.IsBuildConfigDebug(application);

        if (isReactNativeDeveloperSupport) {
            askForOverlayPermissionIfDebug(application);
        }

        // The cast throws ClassCastException here if the Application does not implement
        // IPlatformclopsIntegration, so a wrong host app fails at startup.
        IPlatformclopsIntegration platformclopsIntegration = ((IPlatformclopsIntegration)application); //This interface needs to be implemented by the application!

        // The packages are appended before the first getReactInstanceManager call below, because
        // the host takes this list when it builds the manager.
        reactPackages.addAll(
            new ArrayList<ReactPackage>() {{
                add(new AndroidKeyboardAdjustPackage());
                add(new AsyncStoragePackage());
                add(new ExtraDimensionsPackage());
                add(new FastImageViewPackage());
                add(new FBSDKPackage());
                add(new GalvalorPackage());
                add(new LinearGradientPackage());
                add(new LottiePackage());
                add(new MainReactPackage());
                add(new NetInfoPackage());
                add(new PickerPackage());
                add(new RCTImageCapInsetPackage());
                add(new ReactNativeExceptionHandlerPackage());
                add(new RNFSPackage());
                add(new RNLocalizePackage());
            }}
        );

        // Registered before the background load starts, so it is already in the list when the
        // context-initialized event fires.
        registerReactNativeReadyListener(new ReactNativeReadyListener(){
            @Override
            public void onReactNativeReady(Context context) {
                ReactNativeViewManager.preloadView(context, ReactNativeContainer.getReactInstanceManager());
            }
        });

        // First access creates the instance manager, then the JavaScript context loads off the
        // main thread; readiness arrives later through the listener added in
        // createReactInstanceManager.
        getReactInstanceManager().createReactContextInBackground();
    }

    /**
     * Emits an event to JavaScript under messageType; it dereferences the current React context,
     * so it can only succeed once that context has been created.
     */
    public static void sendMessage(String messageType, WritableMap messageData){
        getCurrentReactContext()
            .getJSModule(RCTNativeAppEventEmitter.class)
            .emit(messageType, messageData);
    }

    /**
     * Clearing goes through the host while the static host reference stays set, so a later
     * initialize call still returns early.
     */
    public static void clearHost(){
        ReactNativeHost host = getReactNativeHost();
        if (host != null){
            host.clear();
        }
    }

    /**
     * A listener added after the context is ready is not called for that earlier event, only for
     * later ones.
     */
    public static void registerReactNativeReadyListener(ReactNativeReadyListener listener){
        reactNativeReadyListeners.add(listener);
    }

    private static void notifyReactNativeReadyListeners(Context context){
        for (ReactNativeReadyListener listener : reactNativeReadyListeners) {
            listener.onReactNativeReady(context);
        }
    }

    /**
     * Configures the library host with this container's settings: developer support from the build
     * type, the shared package list, and index as the main JavaScript module name.
     */
    private static class GalvalorReactNativeHost extends ReactNativeHost {

        protected GalvalorReactNativeHost(Application application) {
            super(application);
        }

        @Override
        public boolean getUseDeveloperSupport() {
            return ReactNativeContainer.isReactNativeDeveloperSupport;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return reactPackages;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        protected ReactInstanceManager createReactInstanceManager(){
            // The listener is attached right after the manager is built and before initialize
            // starts the context load, so the first initialized event is not missed.
            ReactInstanceManager reactInstanceManager = super.createReactInstanceManager();
            reactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    ReactNativeContainer.isReactNativeReady = true;
                    notifyReactNativeReadyListeners(context);
                }
            });

            return reactInstanceManager;
        }
    }

    public interface ReactNativeReadyListener {
        void onReactNativeReady(Context context);
    }

    /**
     * Checks only that the host exists, not that the React context is ready.
     */
    private static void throwIfNotInitialized(){
        if (ReactNativeContainer.reactNativeHost == null){
            throw new IllegalStateException("ReactNativeContainer not initialized, initialize() method needs to be called before you can get a ReactNativeHost instance");
        }
    }

    /**
     * On a debug build without the draw-over-other-apps permission, this opens the system screen
     * to grant it. NEW_TASK is needed because the start comes from the Application context, not
     * from an Activity.
     */
    private static void askForOverlayPermissionIfDebug(Application application) {
        // Check if Android is Marshmallow or higher and if user already gave us permission.
        if (isReactNativeDeveloperSupport && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(application)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(intent, Intent.FLAG_ACTIVITY_NEW_TASK);
                safedk_Application_startActivity_1baa8fbf075affc453c08de2ba4a507f(application, intent);
            }
        }
    }

    /**
     * Logs a debug line, ignores a null intent, and otherwise starts the activity from the
     * application.
     */
    public static void safedk_Application_startActivity_1baa8fbf075affc453c08de2ba4a507f(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        application.startActivity(intent);
    }

    /**
     * Logs a debug line and adds the flags; for a null intent it returns what
     * DexBridge.generateEmptyObject gives for the Intent type.
     */
    public static Intent safedk_Intent_addFlags_0e74ef143ff6b4db2d2ac3ec8bd8b4df(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }
}
