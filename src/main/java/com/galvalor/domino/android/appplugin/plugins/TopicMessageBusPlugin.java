/*
 * Acts as the app-side end of a two-way topic message bus built on LocalBroadcastManager. Init
 * must run first. It stores the callback, creates a TopicMessageMediator on the application
 * context, and registers a receiver for "topic-message-received" broadcasts, whose string extra is
 * handed to the callback. SendMessage broadcasts a message as a "topic-message-sent" intent, which
 * the mediator picks up and forwards to Brain. Init and SendMessage both act on the shared,
 * eagerly created instance.
 */
package com.galvalor.domino.android.appplugin.plugins;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvalor.domino.android.appplugin.unity.UnityPlayerActivityHelper;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;

public class TopicMessageBusPlugin {
    private static final TopicMessageBusPlugin _instance = new TopicMessageBusPlugin();
    private final IntentFilter receivedMessageFilter;
    private final BroadcastReceiver topicMessageReceiver;
    /**
     * Template intent for outgoing messages; it is cloned for each send, so the stored copy never
     * carries a message extra.
     */
    private final Intent sentMessageIntent;
    /**
     * Extra name shared with TopicMessageMediator, which reads and writes the same key.
     */
    private final String topicMessageKey = "topicMessage";
    private TopicMessageBusPluginCallback _topicMessagePluginCallback;
    private LocalBroadcastManager _broadcastManager;

    public static TopicMessageBusPlugin Instance() {
        return _instance;
    }

    public TopicMessageBusPlugin() {
        receivedMessageFilter = new IntentFilter("topic-message-received");
        sentMessageIntent = new Intent("topic-message-sent");
        // Reads the message under topicMessageKey and hands it to the callback; registration
        // happens in initialize, after the callback is assigned.
        topicMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(intent, topicMessageKey);
                _topicMessagePluginCallback.apply(message);
            }

            // Returns the string extra, or DexBridge.generateEmptyObject's String result when the
            // intent is null.
            public String safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(Intent intent, String name) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
                if (intent == null) {
                    return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
                }
                return intent.getStringExtra(name);
            }
        };
    }

    /**
     * Uses the application context of the Unity activity, so the mediator and the broadcast
     * manager are not tied to the activity. The mediator starts with an empty handler list, so it
     * forwards every message to Brain.
     */
    public void initialize(TopicMessageBusPluginCallback topicMessagePluginCallback) {
        Context app = UnityPlayerActivityHelper.getActivity().getApplicationContext();
        _topicMessagePluginCallback = topicMessagePluginCallback;

        ArrayList<ITopicMessageHandler> messageHandlers = new ArrayList<>();
        // The mediator is not stored here; its constructor registers its receiver and itself with
        // Brain and sends the setup message.
        new TopicMessageMediator(app, messageHandlers);

        _broadcastManager = LocalBroadcastManager.getInstance(app);
        _broadcastManager.registerReceiver(topicMessageReceiver, receivedMessageFilter);
    }

    /**
     * Requires initialize to have run, since _broadcastManager is assigned there.
     */
    public void sendTopicMessage(String message) {
        // Clones the template so each broadcast carries only its own message.
        Intent intent = (Intent) safedk_Intent_clone_28255efe50cd30a96e98da48c8ec4ff2(sentMessageIntent);
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, topicMessageKey, message);
        safedk_LocalBroadcastManager_sendBroadcast_a452e02eebff040739f6fa75203b96c2(_broadcastManager, intent);
    }

    // --------------
    // Public API
    // --------------

    public static void Init(TopicMessageBusPluginCallback topicMessagePluginCallback) {
        Instance().initialize(topicMessagePluginCallback);
    }

    public static void SendMessage(String message) {
        Instance().sendTopicMessage(message);
    }

    /**
     * These wrappers call the named method only for a non-null intent. Otherwise the clone wrapper
     * returns DexBridge.generateEmptyObject's result, and the send wrapper returns false without
     * broadcasting.
     */
    public static Object safedk_Intent_clone_28255efe50cd30a96e98da48c8ec4ff2(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->clone()Ljava/lang/Object;");
        if (intent == null) {
            return DexBridge.generateEmptyObject("Ljava/lang/Object;");
        }
        return intent.clone();
    }

    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    public static boolean safedk_LocalBroadcastManager_sendBroadcast_a452e02eebff040739f6fa75203b96c2(LocalBroadcastManager broadcastManager,
            Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/localbroadcastmanager/content/LocalBroadcastManager;->sendBroadcast(Landroid/content/Intent;)Z");
        if (intent == null) {
            return false;
        }
        return broadcastManager.sendBroadcast(intent);
    }

}
