/*
 * Forwards push-message intents that reach the Unity activity through onNewIntent to Firebase's
 * MessageForwardingService. When the intent carries extras, it also becomes the activity's intent.
 * The singleton's constructor resolves UnityPlayer.currentActivity by reflection, and GetActivity
 * caches the result statically. onNewIntent uses that activity both as the service's context and
 * as the holder of the new intent. Intent and Activity calls go through static wrappers that log
 * each call and take DexBridge's empty-object path when the value they check is null.
 */
package com.galvalor.FirebaseProject;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.MessageForwardingService;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Field;

public class FirebaseActivity
{
    private static final String TAG = "Pipworks-Firebase";

    /**
     * Created on the first Instance() call. It holds the reflection handles, while the activity
     * cache is static.
     */
    private static FirebaseActivity _activityInstance;
    private Class<?> _unityPlayerClass;
    private Field _unityPlayerActivityField;

    /**
     * Cached Unity activity; GetActivity replaces it when it is null or destroyed.
     */
    private static Activity _activity;
    private static Intent _intent;

    public static FirebaseActivity Instance() {
        if (_activityInstance == null) {
            _activityInstance = new FirebaseActivity();
        }
        return _activityInstance;
    }

    //caches the UnityPlayer class and its currentActivity field for later reflection lookups.
    public FirebaseActivity() {
        // If either lookup fails, the handles stay null and GetActivity can only return what
        // _activity already holds.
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

    /**
     * Returns the cached activity or looks up UnityPlayer.currentActivity once by reflection. A
     * null result or a destroyed activity is looked up again on the next call.
     */
    private Activity GetActivity() {
        if (_activity != null && !_activity.isDestroyed()) {
            return _activity;
        }
        //check for Unity activity with reflection
        Activity curActivity;
        if (_unityPlayerActivityField != null) {
            try {
                // The field is static, so the argument to Field.get is ignored. If this call
                // throws, _activity keeps its old value, which may be a destroyed activity.
                curActivity = (Activity)_unityPlayerActivityField.get(_unityPlayerClass);
                // Verify that the Unity Activity exists.
                if( curActivity == null )
                {
                    Log.e(TAG, "** Something has gone wrong. The Unity Activity does not exist. This could be due to a low memory situation" );
                }

                _activity = curActivity;
            } catch (Exception e) {
                Log.i(TAG, "** error getting currentActivity: " + e.getMessage());
            }
        }

        return _activity;
    }

    public static void onNewIntent(Intent intent) {
        // A null intent takes the wrapper's empty-object path instead of calling getExtras. With
        // null extras nothing below runs, not even setIntent.
        Bundle extras = safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(intent);
        if (extras != null) {
            String googleMessageId = extras.getString("google.message_id");
            String messageId = extras.getString("google.message_id");
            if (messageId == null) {
                messageId = extras.getString("message_id");
            }

            // Forwarding requires a google.message_id value in the extras. Any other intent only
            // replaces the activity's intent.
            if (googleMessageId != null && messageId != null)
            {
                // Explicit intent aimed at MessageForwardingService, with the Unity activity as
                // the package context. The RECEIVE action and a copy of every extra of the
                // incoming intent are added before the service is started.
                Intent serviceIntent = new Intent(Instance().GetActivity(), MessageForwardingService.class);
                safedk_Intent_setAction_93e98bf38d6b42cf221406daa2001971(serviceIntent, "com.google.android.c2dm.intent.RECEIVE");
                safedk_Intent_putExtras_0f8aaff0467087bf7ff6aa58283e560e(serviceIntent, intent);
                safedk_Activity_startService_1d5fc954bf747229cb7c1fdead0b7c34(Instance().GetActivity(), serviceIntent);
            }

            // Make sure the latest intent is being used.
            Instance().GetActivity().setIntent(intent);
        }
    }

    /**
     * Returns the component that Activity.startService reports. A null service intent gets an
     * empty ComponentName instead.
     */
    public static ComponentName safedk_Activity_startService_1d5fc954bf747229cb7c1fdead0b7c34(Activity activity, Intent service) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startService(Landroid/content/Intent;)Landroid/content/ComponentName;");
        if (service == null) {
            return (ComponentName) DexBridge.generateEmptyObject("Landroid/content/ComponentName;");
        }
        return activity.startService(service);
    }

    /**
     * The null check in onNewIntent applies to what this returns, which is either getExtras or the
     * generated empty Bundle.
     */
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

    /**
     * Copies every extra of source into target and returns target. A null target gets an empty
     * Intent instead.
     */
    public static Intent safedk_Intent_putExtras_0f8aaff0467087bf7ff6aa58283e560e(Intent target, Intent source) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/content/Intent;)Landroid/content/Intent;");
        if (target == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return target.putExtras(source);
    }

    /**
     * Sets the action and returns the same intent. A null intent gets an empty Intent instead.
     */
    public static Intent safedk_Intent_setAction_93e98bf38d6b42cf221406daa2001971(Intent intent, String action) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setAction(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setAction(action);
    }
}
