// Stand-in for React Native's ReactInstanceManager (no JS engine runs here): it builds the React
// context with every package's native modules, attaches root views to it, and tracks the host
// activity and its back handler.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the context on the calling thread without loading any JavaScript, unlike React Native,
 * which loads its bundle in the background; the context, waiting root views and listeners are then
 * handled on the main looper.
 */
public class ReactInstanceManager {
    private static final String TAG = "ReactNative";

    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final List<ReactPackage> packages;
    private final boolean useDeveloperSupport;
    private final String jsMainModuleName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ReactInstanceEventListener> eventListeners = new ArrayList<>();
    private final List<ReactRootView> pendingRootViews = new ArrayList<>();
    private ReactContext currentReactContext;
    private DefaultHardwareBackBtnHandler backButtonHandler;

    ReactInstanceManager(Application application, List<ReactPackage> packages, boolean useDeveloperSupport,
            String jsMainModuleName) {
        this.application = application;
        this.packages = packages;
        this.useDeveloperSupport = useDeveloperSupport;
        this.jsMainModuleName = jsMainModuleName;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        eventListeners.add(listener);
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public void createReactContextInBackground() {
        Log.i(TAG, "Loading " + jsMainModuleName + (useDeveloperSupport ? " with developer support" : ""));
        ReactApplicationContext context = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            context.addNativeModules(reactPackage.createNativeModules(context));
        }
        mainHandler.post(() -> {
            currentReactContext = context;
            for (ReactRootView rootView : pendingRootViews) {
                rootView.attachToReactInstance(mainHandler);
            }
            pendingRootViews.clear();
            for (ReactInstanceEventListener listener : new ArrayList<>(eventListeners)) {
                listener.onReactContextInitialized(context);
            }
        });
    }

    void attachRootView(ReactRootView rootView) {
        if (currentReactContext == null) {
            pendingRootViews.add(rootView);
        } else {
            rootView.attachToReactInstance(mainHandler);
        }
    }

    void detachRootView(ReactRootView rootView) {
        pendingRootViews.remove(rootView);
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        backButtonHandler = defaultBackButtonImpl;
        if (currentReactContext != null) {
            currentReactContext.setCurrentActivity(activity);
        }
    }

    public void onHostPause(Activity activity) {
        // Pausing only logs here, while React Native also moves its context to the paused state
        // and notifies its lifecycle listeners.
        Log.i(TAG, "Host paused: " + activity.getClass().getSimpleName());
    }

    public void onHostDestroy(Activity activity) {
        backButtonHandler = null;
        if (currentReactContext != null && currentReactContext.getCurrentActivity() == activity) {
            currentReactContext.setCurrentActivity(null);
        }
    }

    /**
     * Results are only logged here, not passed on to the context's activity event listeners as
     * React Native does.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "Activity result " + requestCode + "/" + resultCode + " in " + activity.getClass().getSimpleName());
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "New intent: " + intent);
    }

    /**
     * No JavaScript back handler runs here, so the press goes straight to the default handler.
     */
    public void onBackPressed() {
        if (backButtonHandler != null) {
            backButtonHandler.invokeDefaultOnBackPressed();
        }
    }

    public void showDevOptionsDialog() {
        Log.i(TAG, "Developer options requested");
    }

    void destroy() {
        currentReactContext = null;
        pendingRootViews.clear();
    }
}
