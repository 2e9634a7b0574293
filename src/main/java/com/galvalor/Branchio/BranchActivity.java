/*
 * Opens a Branch deep-link session for the Unity app, using the current activity and its intent.
 * The singleton's constructor resolves UnityPlayer.currentActivity by reflection once. GetActivity
 * and GetIntent fill static caches, onNewIntent can replace the cached intent with a newer one,
 * and onStart reads both caches to pass the intent's data URI and the activity to initSession.
 * Each Branch call goes through a static wrapper that logs it and skips it when DexBridge reports
 * the io.branch SDK as disabled. Otherwise the wrapper times the call with StartTimeStats.
 */
package com.galvalor.Branchio;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class BranchActivity
{
    private static final String TAG = "Pipworks";

    /**
     * Created on the first Instance() call. The reflection handles below live on this object,
     * while the activity and intent caches are static.
     */
    private static BranchActivity _instance;
    private Class<?> _unityPlayerClass;
    private Field _unityPlayerActivityField;

    /**
     * Cached Unity activity. Only the reflection path in GetActivity sets it, and GetIntent clears
     * it once the activity is destroyed.
     */
    private static Activity _activity;
    /**
     * Intent that GetIntent prefers. SetIntent writes it, either from onNewIntent or from the
     * first reflection lookup, and GetIntent clears it together with a destroyed activity.
     */
    private static Intent _intent;

    /**
     * Creates the instance lazily, so the constructor's reflection lookup runs once, on the first
     * call.
     */
    public static BranchActivity Instance() {
        if (_instance == null) {
            _instance = new BranchActivity();
        }
        return _instance;
    }

    //caches the UnityPlayer class and its currentActivity field for later reflection lookups.
    public BranchActivity() {
        // When either lookup fails, the field handles stay null and GetActivity can only return
        // what _activity already holds.
        try {
            _unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            _unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
        } catch(ClassNotFoundException e) {
            Log.i(TAG, "** could not find UnityPlayer class: " + e.getMessage());
        } catch (NoSuchFieldException e) {
            Log.i(TAG, "** could not find currentActivity field: " + e.getMessage());
        } catch(Exception e) {
            Log.i(TAG, "** unknown exception occurred locating getActivity(): " + e.getMessage());
        }
    }

    private Activity GetActivity() {
        // A cached activity is returned even when destroyed, because GetIntent is the method that
        // drops destroyed activities.
        if (_activity != null) {
            return _activity;
        }
        //check for Unity activity with reflection
        Activity curActivity;
        if (_unityPlayerActivityField != null) {
            try {
                // currentActivity is static, so the object passed to Field.get is ignored. A null
                // result is stored as well, so the next call looks the activity up again.
                curActivity = (Activity)_unityPlayerActivityField.get(_unityPlayerClass);
                // Verify that the Unity Activity exists.
                if( curActivity == null )
                {
                    Log.e(TAG, "** Something has gone wrong. The Unity Activity does not exist. This could be due to a low memory situation" );
                }

                _activity = curActivity;
            } catch (Exception e) {
                // On failure _activity keeps its previous value, which is null here, because a
                // non-null cache returns early above.
                Log.i(TAG, "** error getting currentActivity: " + e.getMessage());
            }
        }

        return _activity;
    }

    /**
     * Prefers an intent set by onNewIntent. The activity's own intent is then used without
     * caching, and only the reflection path stores its result. A destroyed activity is dropped
     * with its intent, so a relaunched Unity activity is looked up again.
     */
    private Intent GetIntent() {
        if (_activity != null && _activity.isDestroyed()) {
            _activity = null;
            _intent = null;
        }
        if (_intent != null) {
            return _intent;
        }

        if (_activity != null) {
            // Reached when an activity is cached but no intent is stored, for example after
            // onNewIntent(null). The activity's intent is then read fresh on each call.
            return _activity.getIntent();
        }

        Activity curActivity = Instance().GetActivity();
        // Without a Unity activity there is no intent, and the session opens without a link.
        if (curActivity == null) {
            return null;
        }
        Intent curIntent = curActivity.getIntent();
        // Storing the intent lets later calls skip the lookup until onNewIntent replaces it or the
        // activity is destroyed.
        SetIntent(curIntent);
        return curIntent;
    }

    private void SetIntent(Intent intent) {
        _intent = intent;
    }

    public static void onStart() {
        Log.i(TAG, "*** BranchActivity onStart");
        // Java evaluates arguments left to right, so GetIntent runs before GetActivity and has
        // usually filled the activity cache already. When io.branch is disabled, the getInstance
        // wrapper yields null, but the initSession wrapper checks the same flag before
        // dereferencing it.
        safedk_Branch_initSession_1d52fa21f5f216a15944dbbe08f29263(safedk_Branch_getInstance_a010d3ef65fba8b8f63a4965af7764cf(),
                new Branch.BranchReferralInitListener(){
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                // Only failures are acted on; referringParams is not read here.
                if (error != null) {
                    // report the error
                    Log.i(TAG,"*** BranchActivity: " + safedk_BranchError_getMessage_e6e2d32ded9b7cc60beed8a3610d7262(error));
                }
            }
        }, safedk_Intent_getData_2ebe776b675128f3fe522db50182bab5(Instance().GetIntent()), Instance().GetActivity());
    }

    /**
     * The session is not reopened here; the stored intent takes effect on the next onStart call.
     */
    public static void onNewIntent(Intent intent) {
        // Make sure the latest intent is being used.
        Instance().SetIntent(intent);
    }

    /**
     * When the SDK is disabled, returns DexBridge's generated empty String instead of calling
     * getMessage.
     */
    private static String safedk_BranchError_getMessage_e6e2d32ded9b7cc60beed8a3610d7262(BranchError error) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/BranchError;->getMessage()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("io.branch", "Lio/branch/referral/BranchError;->getMessage()Ljava/lang/String;");
        String message = error.getMessage();
        stats.stopMeasure("Lio/branch/referral/BranchError;->getMessage()Ljava/lang/String;");
        return message;
    }

    /**
     * Returns null when io.branch is disabled. Otherwise it returns Branch.getInstance(), timed
     * under the io.branch label.
     */
    public static Branch safedk_Branch_getInstance_a010d3ef65fba8b8f63a4965af7764cf() {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->getInstance()Lio/branch/referral/Branch;");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("io.branch", "Lio/branch/referral/Branch;->getInstance()Lio/branch/referral/Branch;");
        Branch branch = Branch.getInstance();
        stats.stopMeasure("Lio/branch/referral/Branch;->getInstance()Lio/branch/referral/Branch;");
        return branch;
    }

    /**
     * Returns false without touching branch when the SDK is disabled, which also covers the null
     * that the getInstance wrapper returns in that case.
     */
    public static boolean safedk_Branch_initSession_1d52fa21f5f216a15944dbbe08f29263(Branch branch,
            Branch.BranchReferralInitListener listener, Uri data, Activity activity) {
        Logger.d("Branch|SafeDK: Call> Lio/branch/referral/Branch;->initSession(Lio/branch/referral/Branch$BranchReferralInitListener;Landroid/net/Uri;Landroid/app/Activity;)Z");
        if (!DexBridge.isSDKEnabled("io.branch")) {
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("io.branch",
                "Lio/branch/referral/Branch;->initSession(Lio/branch/referral/Branch$BranchReferralInitListener;Landroid/net/Uri;Landroid/app/Activity;)Z");
        boolean initSession = branch.initSession(listener, data, activity);
        stats.stopMeasure("Lio/branch/referral/Branch;->initSession(Lio/branch/referral/Branch$BranchReferralInitListener;Landroid/net/Uri;Landroid/app/Activity;)Z");
        return initSession;
    }

    /**
     * Unlike the Branch wrappers, this checks no SDK flag. Only a null intent takes the
     * empty-object path, and GetIntent returns null when no Unity activity is found.
     */
    public static Uri safedk_Intent_getData_2ebe776b675128f3fe522db50182bab5(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getData()Landroid/net/Uri;");
        if (intent == null) {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        return intent.getData();
    }
}
