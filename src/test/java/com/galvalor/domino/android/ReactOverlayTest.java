/*
 * Drives the React Native overlay the way Unity opens it. ReactNativePlugin mounts PlatformClient
 * with JSON props, the ReactNativeModule is told the view is mounted, and Unity's activity then
 * starts ReactNativeActivity. The tests call native modules as JavaScript would, through the
 * container's current React context. They check the transitions, the response sent back to Unity,
 * back handling, the settings screen, the keyboard mode and the fragment form of the overlay.
 * openReactActivity repeats the start-up order that the first test checks step by step.
 */
package com.galvalor.domino.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.galvalor.domino.android.appplugin.plugins.ReactNativePlugin;
import com.galvalor.domino.android.appplugin.unity.ProxyingUnityPlayerActivity;
import com.galvalor.platformclops.R;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;
import com.galvalor.platformclops.reactnative.modules.AndroidKeyboardAdjustModule;
import com.galvalor.platformclops.reactnative.modules.IntegrationModule;
import com.galvalor.platformclops.reactnative.modules.ReactNativeModule;
import com.galvalor.platformclops.reactnative.view.ReactNativeActivity;
import com.galvalor.platformclops.reactnative.view.ReactNativeFragment;
import com.galvalor.platformclops.reactnative.view.ReactNativeViewManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * The React Native overlay as Unity opens it and JavaScript drives it.
 */
public class ReactOverlayTest extends AppTestBase {

    /**
     * The context is read from the container on each call, because teardown resets the host it
     * belongs to.
     */
    private static ReactContext js() {
        return ReactNativeContainer.getCurrentReactContext();
    }

    /** Unity shows the PlatformClient view, JavaScript reports it mounted, and the React activity opens. */
    private static ReactNativeActivity openReactActivity(Activity unity) {
        ReactNativePlugin.ShowReactNativeActivity(unity, "{\"table\":\"t-7\"}", 1, 2);
        js().getNativeModule(ReactNativeModule.class).NotifyReactViewMounted();
        // Robolectric records started activities but does not launch them, so the React activity
        // is built from the intent that Unity's activity started.
        return Robolectric.buildActivity(ReactNativeActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void unityOpensTheViewAndJavaScriptAnswersBack() throws Exception {
        Activity unity = launch().get();
        ReactNativePlugin.ShowReactNativeActivity(unity, "{\"table\":\"t-7\"}", 1, 2);
        // The JSON props reach the mount as a Bundle, so {"table":"t-7"} is logged as
        // Bundle[{table=t-7}].
        assertTrue(log("ReactNative").contains("Mounting PlatformClient with Bundle[{table=t-7}]"));

        js().getNativeModule(ReactNativeModule.class).NotifyReactViewMounted();
        ShadowActivity unityShadow = shadowOf(unity);
        Intent opened = unityShadow.getNextStartedActivity();
        assertEquals(ReactNativeActivity.class.getName(), opened.getComponent().getClassName());
        // The start from Unity uses slide_in_right as the enter animation.
        assertEquals(R.anim.slide_in_right, unityShadow.getPendingTransitionEnterAnimationResourceId());

        ReactNativeActivity reactActivity = Robolectric.buildActivity(ReactNativeActivity.class, opened).setup().get();
        View content = reactActivity.findViewById(android.R.id.content);
        // The ReactRootView is expected as the content frame's first child, with the dark olive
        // colour as its background.
        ReactRootView rootView = (ReactRootView) ((ViewGroup) content).getChildAt(0);
        assertEquals(reactActivity.getColor(R.color.colorDarkOlive), ((ColorDrawable) rootView.getBackground()).getColor());
        // Attaching the root view emits onReactViewAttached to JavaScript with the component name.
        assertTrue(log("ReactNative").contains("emit [onReactViewAttached, {componentName=PlatformClient}]"));

        WritableMap response = Arguments.createMap();
        response.putString("choice", "play");
        // SendResponseToApp sends the map to Unity as JSON, starts the Unity activity again and
        // finishes the React activity with slide_out_right. The test checks nothing about the
        // second argument.
        js().getNativeModule(IntegrationModule.class).SendResponseToApp(response, 4);
        assertTrue(log("Unity").contains("ReactNativeBridge.ProcessReactNativeResponse({\"choice\":\"play\"})"));
        ShadowActivity reactShadow = shadowOf(reactActivity);
        assertEquals(ProxyingUnityPlayerActivity.class.getName(),
                reactShadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_out_right, reactShadow.getPendingTransitionExitAnimationResourceId());
        assertTrue(reactActivity.isFinishing());
    }

    @Test
    public void reactActivityWithoutAViewFinishes() throws Exception {
        launch();
        // Built with no intent from Unity, the React activity finishes itself during create.
        assertTrue(Robolectric.buildActivity(ReactNativeActivity.class).create().get().isFinishing());
    }

    @Test
    public void backWithoutAJavaScriptHandlerFallsThroughToTheActivity() throws Exception {
        ReactNativeActivity reactActivity = openReactActivity(launch().get());
        // No JavaScript back handler is registered, so the press falls through to the activity's
        // default, which finishes it.
        reactActivity.onBackPressed();
        assertTrue(reactActivity.isFinishing());
    }

    @Test
    public void openSettingsShowsThisAppsDetailsOrRejectsWithoutAnActivity() throws Exception {
        Activity unity = launch().get();
        Object[] answer = new Object[1];
        Promise promise = new Promise() {
            @Override
            public void resolve(Object value) {
                answer[0] = value;
            }

            @Override
            public void reject(Throwable throwable) {
                answer[0] = throwable;
            }
        };
        ReactNativeModule module = js().getNativeModule(ReactNativeModule.class);

        // While only the Unity activity runs, the call rejects the promise with
        // JSApplicationIllegalArgumentException.
        module.openSettings(promise);
        assertTrue(answer[0].toString().startsWith("com.facebook.react.bridge.JSApplicationIllegalArgumentException"));

        ReactNativeActivity reactActivity = openReactActivity(unity);
        module.openSettings(promise);
        // Once the React activity is open, the promise resolves with true and the details screen
        // for this package is started from that activity.
        assertEquals(true, answer[0]);
        Intent settings = shadowOf(reactActivity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.galvalor.domino.android"), settings.getData());
        // Masking keeps only these three flags, so extra flags on the intent do not fail the
        // check, while all three must be present.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS;
        assertEquals(flags, settings.getFlags() & flags);
    }

    @Test
    public void keyboardAdjustSetsTheCurrentWindowsMode() throws Exception {
        ReactNativeActivity reactActivity = openReactActivity(launch().get());
        js().getNativeModule(AndroidKeyboardAdjustModule.class).setAdjustResize();
        // SOFT_INPUT_MASK_ADJUST keeps only the adjust bits, so the state bits of softInputMode do
        // not affect the comparison. runOnUiThread runs at once because the test is already on the
        // main thread.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                reactActivity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void fragmentOverlaySlidesInAndOut() throws Exception {
        launch();
        // A plain FragmentActivity hosts the overlay here, and PlatformClient is prepared on it
        // with empty props.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReactNativePlugin.ShowReactNativeActivity(host, "{}", 0, 0);

        // showFragment is called twice, with the looper drained in between, to check that the
        // second call neither adds a second fragment nor unmounts PlatformClient.
        ReactNativeViewManager.showFragment(host);
        idle();
        ReactNativeViewManager.showFragment(host);
        // Advancing the clock two seconds lets the delayed main-looper tasks run before the
        // fragment list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        assertFalse(log("ReactNative").contains("Unmounting PlatformClient"));
        Fragment overlay = host.getSupportFragmentManager().findFragmentByTag("PlatformClient");
        assertTrue(overlay instanceof ReactNativeFragment);
        // The fragment sits in the content frame under the tag PlatformClient, and its view is the
        // React root view.
        assertEquals(android.R.id.content, overlay.getId());
        assertTrue(overlay.getView() instanceof ReactRootView);

        ReactNativeViewManager.hideFragment(host);
        // hideFragment removes the fragment, and PlatformClient is unmounted once the delayed
        // tasks have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PlatformClient"));
        assertTrue(log("ReactNative").contains("Unmounting PlatformClient"));
    }
}
