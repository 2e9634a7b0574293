/*
 * Base for the Robolectric tests. It finds and fully starts the launcher activity that the
 * manifest declares, drains the main looper on demand, and gathers log text by tag. After each
 * test it resets static fields by reflection, so one test's React host, Branch and Firebase
 * bridges, broadcast manager, Unity activity and stored parameters do not carry into the next.
 */
package com.galvalor.domino.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvalor.Branchio.BranchActivity;
import com.galvalor.domino.android.appplugin.UnityActivityJsonParams;
import com.galvalor.FirebaseProject.FirebaseActivity;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;
import com.galvalor.platformclops.reactnative.view.ReactNativeViewManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the manifest does, and clears the static state that the app keeps across
 * tests in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    protected static ActivityController<Activity> launch() throws Exception {
        // The launch intent names the manifest's launcher activity. If the package had none,
        // getLaunchIntentForPackage would return null and the next line would throw
        // NullPointerException.
        Intent launchIntent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launchIntent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the controller returned
        // holds a resumed activity.
        return Robolectric.buildActivity(launcher, launchIntent).setup();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper. Tasks posted with a delay past the paused
        // clock's current time stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String log(String tag) {
        // All messages for one tag are joined with newlines, so tests check them with contains. A
        // tag with no entries gives the empty string.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @After
    public void clearStaticState() throws Exception {
        // The fields are looked up by name, so renaming any of them makes teardown fail with
        // NoSuchFieldException in every test.
        setStatic(ReactNativeContainer.class, "reactNativeHost", null);
        setStatic(ReactNativeContainer.class, "isReactNativeReady", false);
        setStatic(ReactNativeContainer.class, "reactPackages", new ArrayList<>());
        setStatic(ReactNativeContainer.class, "reactNativeReadyListeners", new ArrayList<>());
        setStatic(ReactNativeViewManager.class, "viewWrapper", null);
        for (String field : new String[] {"_instance", "_activity", "_intent"}) {
            setStatic(BranchActivity.class, field, null);
        }
        for (String field : new String[] {"_activityInstance", "_activity", "_intent"}) {
            setStatic(FirebaseActivity.class, field, null);
        }
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        // The result is discarded. The read itself clears any parameters a test stored, since
        // UnityPluginsTest shows that a second getData returns null.
        UnityActivityJsonParams.getData();
        UnityPlayer.currentActivity = null;
    }

    /**
     * A null target makes Field.set write the static field. A non-static field would make it throw
     * NullPointerException.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
