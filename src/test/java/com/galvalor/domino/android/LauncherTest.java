/*
 * Starts the app from its manifest and checks what the launch sets up: the GalvalorApplication,
 * the Unity launcher activity, the React Native preload, a Branch session and the forwarding of
 * notification intents to Firebase. Some tests move the launcher through pause, stop, new intent
 * and restart with the ActivityController, so the bridges get onNewIntent before the next onStart.
 * Others call the Application through IPlatformclopsIntegration, or call the static
 * ApplicationInfoPlugin and AppBuildType helpers with the launched activity.
 */
package com.galvalor.domino.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galvalor.Branchio.BranchActivity;
import com.galvalor.domino.android.appplugin.GalvalorApplication;
import com.galvalor.domino.android.appplugin.plugins.ApplicationInfoPlugin;
import com.galvalor.domino.android.appplugin.unity.ProxyingUnityPlayerActivity;
import com.galvalor.platformclops.interfaces.IPlatformclopsIntegration;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;
import com.galvalor.platformclops.utils.AppBuildType;
import com.google.firebase.messaging.MessageForwardingService;
import com.unity3d.player.UnityPlayer;

import io.branch.referral.PrefHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The start from the manifest, and what the launcher and the Application do for Unity.
 */
public class LauncherTest extends AppTestBase {

    @Test
    public void appStartsReactNativeBranchAndTheUnityActivity() throws Exception {
        Activity launcher = launch().get();

        assertTrue(app() instanceof GalvalorApplication);
        assertTrue(launcher instanceof ProxyingUnityPlayerActivity);
        assertSame(launcher, UnityPlayer.currentActivity);
        assertTrue(ReactNativeContainer.isReactNativeReady());
        // By the time setup returns, Preload has been mounted and then unmounted, and the
        // container still reports React Native ready.
        assertTrue(log("ReactNative").contains("Mounting Preload"));
        assertTrue(log("ReactNative").contains("Unmounting Preload"));
        assertTrue(log("Pipworks").contains("*** BranchActivity: "));

        // After onTerminate the container still returns its host, but that host no longer has an
        // instance.
        app().onTerminate();
        assertFalse(ReactNativeContainer.getReactNativeHost().hasInstance());
    }

    @Test
    public void relaunchOpensTheBranchSessionOnTheNewLink() throws Exception {
        ActivityController<Activity> launcher = launch();
        // The activity is stopped first so that restart below runs onStart again, where the
        // launcher calls BranchActivity.onStart.
        launcher.pause().stop();

        Uri link = Uri.parse("https://domino.app.link/new-table");
        // newIntent reaches onNewIntent, which sets the activity's intent before restart gets to
        // onStart. Branch's preferences then hold the new link as the external intent URI.
        launcher.newIntent(new Intent(Intent.ACTION_VIEW, link)).restart().resume();

        assertEquals(link.toString(), PrefHelper.getInstance(app()).getExternalIntentUri());
    }

    @Test
    public void branchSessionOpensWithoutALinkWhenThereIsNoUnityActivity() {
        // No activity is built here, and teardown has cleared UnityPlayer.currentActivity, yet the
        // session still opens and logs.
        BranchActivity.onStart();
        assertTrue(log("Pipworks").contains("*** BranchActivity: "));
    }

    @Test
    public void notificationIntentsGoToTheForwardingService() throws Exception {
        ActivityController<Activity> launcher = launch();

        // An extra named plain message_id does not count as a notification, so no service is
        // started.
        launcher.newIntent(new Intent().putExtra("message_id", "m-0"));
        assertNull(shadowOf(app()).getNextStartedService());

        Intent notification = new Intent().putExtra("google.message_id", "m-1");
        launcher.newIntent(notification);
        // Only an intent carrying google.message_id is forwarded: it goes to
        // MessageForwardingService as a RECEIVE action that keeps that extra.
        Intent forwarded = shadowOf(app()).getNextStartedService();
        assertEquals(MessageForwardingService.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("com.google.android.c2dm.intent.RECEIVE", forwarded.getAction());
        assertEquals("m-1", forwarded.getStringExtra("google.message_id"));
        // The proxy activity's setIntent makes the notification the activity's current intent.
        assertSame(notification, launcher.get().getIntent());
    }

    @Test
    public void notificationsAfterARelaunchLeaveTheDestroyedActivityAlone() throws Exception {
        ActivityController<Activity> first = launch();
        first.newIntent(new Intent().putExtra("google.message_id", "m-1"));
        // The first activity is destroyed before the second launch, and the notification sent to
        // the new launcher must not become the old activity's intent.
        first.pause().stop().destroy();

        Intent notification = new Intent().putExtra("google.message_id", "m-2");
        launch().newIntent(notification);
        assertNotSame(notification, first.get().getIntent());
    }

    @Test
    public void applicationLinksReactNativeToUnity() throws Exception {
        Activity launcher = launch().get();
        // The Application object itself implements the integration interface.
        IPlatformclopsIntegration integration = (IPlatformclopsIntegration) app();

        assertSame(launcher, integration.getMainActivityInstance());
        assertEquals(ProxyingUnityPlayerActivity.class.getName(),
                integration.getMainActivityIntent(launcher).getComponent().getClassName());
        integration.sendMessageToMainActivity(new JSONObject().put("result", "ok"));
        // The JSON reaches Unity as a call to ReactNativeBridge.ProcessReactNativeResponse with
        // the object's text as its argument. The test reads that call from the Unity log tag.
        assertTrue(log("Unity").contains("ReactNativeBridge.ProcessReactNativeResponse({\"result\":\"ok\"})"));
    }

    @Test
    public void applicationInfoComesFromTheManifest() throws Exception {
        Activity launcher = launch().get();

        // Version, build number and package name come from the manifest of the tested build.
        assertEquals("1.0", ApplicationInfoPlugin.GetVersion(launcher));
        assertEquals(1, ApplicationInfoPlugin.GetBuildNumber(launcher));
        assertEquals("com.galvalor.domino.android", ApplicationInfoPlugin.GetBundleIdentifier(launcher));
    }

    @Test
    public void appIsAReleaseBuild() {
        // False here because BuildConfig declares DEBUG as false.
        assertFalse(AppBuildType.IsBuildConfigDebug(app()));
    }
}
