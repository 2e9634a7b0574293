/*
 * Opens the system share sheet for a text message from an Activity. OpenShareDialog checks its
 * arguments and builds an ACTION_SEND intent that carries the subject and the body. It wraps that
 * intent in a chooser and starts the chooser from the calling activity. Every intent operation
 * goes through one of the static safedk_ wrappers. Each wrapper logs the call with Logger.d and
 * skips the real call when its intent argument is null.
 */
package com.galvalor.domino.android.appplugin.plugins;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class SharePlugin {

    /**
     * Logs and returns without sharing when origin, title or message is null; chooserTitle is not
     * checked and goes straight to the chooser.
     */
    public static void OpenShareDialog(
            Activity origin,
            String chooserTitle,
            String title,
            String message) {

        if (origin == null) {
            Log.e("", "Parameter origin is null, calling activity reference is missing");
            return;
        }

        if (title == null) {
            Log.e("", "Parameter title is null, sharing title is missing");
            return;
        }

        if (message == null) {
            Log.e("", "Parameter message is null, sharing message is missing");
            return;
        }

        // Any exception thrown while building or starting the intents is logged here and not
        // rethrown to the caller.
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Sets the MIME type through setTypeAndNormalize, so share targets that accept
            // text/plain are offered.
            safedk_Intent_setTypeAndNormalize_e0789a6fb9b2531815461582a3dc964d(sendIntent, "text/plain");
            safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sendIntent, Intent.EXTRA_SUBJECT, title);
            safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(sendIntent, Intent.EXTRA_TEXT, message);

            // The chooser wraps sendIntent, so the user picks a target each time. The DEFAULT
            // category is then added to the chooser intent, not to sendIntent.
            Intent shareIntent = safedk_Intent_createChooser_117098a68c6c24b1391dfc307f665afb(sendIntent, chooserTitle);
            safedk_Intent_addCategory_3528dcb40e06aaf0fec96938958b295d(shareIntent, Intent.CATEGORY_DEFAULT);
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(origin, shareIntent);

        } catch (Exception e) {
            Log.e("", "Failed to open Share dialog from Unity", e);
        }
    }

    /**
     * Starts the activity only for a non-null intent; a null intent makes the call a no-op after
     * logging.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * This and the following Intent wrappers call the named Intent method only for a non-null
     * intent; otherwise they return whatever DexBridge.generateEmptyObject builds for the Intent
     * type.
     */
    public static Intent safedk_Intent_addCategory_3528dcb40e06aaf0fec96938958b295d(Intent intent, String category) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addCategory(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addCategory(category);
    }

    public static Intent safedk_Intent_createChooser_117098a68c6c24b1391dfc307f665afb(Intent target, CharSequence title) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->createChooser(Landroid/content/Intent;Ljava/lang/CharSequence;)Landroid/content/Intent;");
        if (target == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return Intent.createChooser(target, title);
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static Intent safedk_Intent_setTypeAndNormalize_e0789a6fb9b2531815461582a3dc964d(Intent intent, String type) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setTypeAndNormalize(Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.setTypeAndNormalize(type);
    }
}
