/*
 * Owns the single React root view shared by the native activity and the overlay fragment, held in
 * a static ReactViewWrapper with its display options. createAppView builds and starts the view
 * once; showActivity or showFragment then present it, and setActivityContentView moves it into the
 * new activity by swapping the base of its MutableContextWrapper. releaseReactView unmounts it and
 * clears the wrapper, so a later createAppView builds a fresh one. Most UI work is posted to the
 * activity's UI thread, so the null checks run before posting and, for release, again when the
 * posted code runs.
 */
package com.galvalor.platformclops.reactnative.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.galvalor.platformclops.Constants;
import com.galvalor.platformclops.R;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;
import com.galvalor.platformclops.utils.StatusBarUtil;
import com.safedk.android.utils.Logger;

public class ReactNativeViewManager {
    private static String appComponentName = "PlatformClient";
    private static String preloadComponentName = "Preload";

    private static ReactViewWrapper viewWrapper;

    /**
     * Warms up the instance by running the Preload component in a throwaway root view that
     * unmounts as soon as it attaches; the view is never placed in a layout or stored.
     */
    public static void preloadView(Context context, ReactInstanceManager reactInstanceManager) {
        ReactRootView reactRootView = new ReactRootView(context);
        // The listener is set first: the attach can happen within startReactApplication.
        reactRootView.setEventListener(new ReactRootView.ReactRootViewEventListener() {
            @Override
            public void onAttachedToReactInstance(ReactRootView v) {
                reactRootView.unmountReactApplication();
            }
        });

        reactRootView.startReactApplication(reactInstanceManager, preloadComponentName, new Bundle());
    }

    /**
     * The view is built only when no wrapper is held; a call while one exists leaves the view, its
     * props, type and transition unchanged.
     */
    public static synchronized void createAppView(Activity originActivity, ReactInstanceManager reactInstanceManager, Bundle initProps, int viewType, int viewTransition) {
        originActivity.runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                if(ReactNativeViewManager.viewWrapper == null) {
                    // Wrapping the origin activity in a MutableContextWrapper lets
                    // setActivityContentView later point the view at the activity that shows it.
                    ReactRootView reactRootView = new ReactRootView(new MutableContextWrapper(originActivity));
                    reactRootView.startReactApplication(reactInstanceManager, ReactNativeViewManager.appComponentName, initProps);

                    ReactNativeViewManager.viewWrapper = new ReactViewWrapper(ReactNativeViewManager.appComponentName, viewType, viewTransition, reactRootView, initProps);
                }
            }
        });
    }

    public static void showActivity(Activity context) {
        if(viewWrapper == null || viewWrapper.getReactRootView() == null) {
            Log.w("", "Failed to start a new Activity because React Root View isn't preloaded.");
            return;
        }

        // Read before posting: the wrapper may be released before the posted code runs.
        int viewTransition = viewWrapper.getViewTransition();
        context.runOnUiThread(() -> {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(context, new Intent(context, ReactNativeActivity.class));

            // Slides in from the left or the right; any other transition keeps the default animation.
            switch (viewTransition) {
                case Constants.VIEW_TRANSITION_SLIDE_IN_LEFT:
                    context.overridePendingTransition(R.anim.slide_in_left, R.anim.stay);
                    break;
                case Constants.VIEW_TRANSITION_SLIDE_IN_RIGHT:
                    context.overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
                    break;
            }
        });
    }

    /**
     * Starts the given main-activity intent and then finishes the calling activity, picking the
     * exit slide from closeTransition; the wrapper is not released here.
     */
    public static void closeActivity(int closeTransition, Activity context, Intent mainActivity) {
        if(viewWrapper == null) {
            Log.w("", "Failed to close a React Native Activity because React Root View isn't preloaded.");
            return;
        }

        context.runOnUiThread(() -> {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(context, mainActivity);

            // Slides out to the left or the right; any other transition uses the default.
            switch (closeTransition) {
                case Constants.VIEW_TRANSITION_SLIDE_OUT_LEFT:
                    context.overridePendingTransition(R.anim.stay, R.anim.slide_out_left);
                    break;
                case Constants.VIEW_TRANSITION_SLIDE_OUT_RIGHT:
                    context.overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
                    break;
            }

            if (!context.isFinishing()) {
                context.finish();
            }
        });
    }

    public static void setActivityContentView(Activity activity) {
        if(viewWrapper == null) {
            Log.w("", "ReactNativeActivityDelegate failed to setup a React Native activity because ReactView isn't preloaded in ReactNativeContainer");
            activity.finish();
            return;
        }

        // Re-bases the view's context on this activity; the cast holds because createAppView
        // builds every held view on a MutableContextWrapper.
        ReactRootView reactRootView = viewWrapper.getReactRootView();
        ((MutableContextWrapper) reactRootView.getContext()).setBaseContext(activity);

        // Both fullscreen types hide the status bar, on a dark olive or a white background; other
        // types keep the defaults.
        if(viewWrapper.getViewType() == Constants.VIEW_TYPE_FULLSCREEN_BLACK_OLIVE_BACKGROUND) {
            StatusBarUtil.hide(activity);
            reactRootView.setBackgroundColor(activity.getResources().getColor(R.color.colorDarkOlive));
        } else if(viewWrapper.getViewType() == Constants.VIEW_TYPE_FULLSCREEN_WHITE_BACKGROUND) {
            StatusBarUtil.hide(activity);
            reactRootView.setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
        }

        activity.setContentView(reactRootView);
    }

    public static void showFragment(FragmentActivity activity) {
        if(viewWrapper == null || viewWrapper.getReactRootView() == null) {
            return;
        }

        activity.runOnUiThread(() -> ReactNativeFragment.showFragment(activity, ReactNativeViewManager.viewWrapper.getReactRootView()));
    }

    public static void hideFragment(FragmentActivity activity) {
        if(viewWrapper == null) {
            return;
        }

        activity.runOnUiThread(() -> ReactNativeFragment.hideFragment(activity));
    }

    public static void releaseReactView(Activity context) {
        if(viewWrapper == null) {
            return;
        }

        context.runOnUiThread(() -> {
            // An earlier posted release may already have cleared it.
            if (viewWrapper == null) {
                return;
            }
            // Unmounting stops the React application in the view; clearing the wrapper makes every
            // check in this class treat the view as gone until createAppView runs again.
            viewWrapper.getReactRootView().unmountReactApplication();
            viewWrapper = null;
        });
    }

    public static void sendReactViewAttachedEvent() {
        // Nothing is sent before the container reports React Native ready or after the view has
        // been released.
        if(!ReactNativeContainer.isReactNativeReady() || viewWrapper == null) {
            return;
        }

        WritableMap userProperties = Arguments.createMap();
        // JavaScript receives the name under the key componentName, for example PlatformClient for
        // the app view.
        userProperties.putString("componentName", viewWrapper.getComponentName());

        ReactNativeContainer.sendMessage("onReactViewAttached", userProperties);
    }

    /**
     * Logs the call and then starts the activity, doing nothing when the intent is null.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
