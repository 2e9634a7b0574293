/*
 * Bridges local broadcasts and Brain in both directions. The constructor registers a receiver for
 * "topic-message-sent" intents, registers itself with Brain as the NativeClient, and sends a SETUP
 * topic message. Each outgoing message is parsed into TopicMessageHandlerData and offered to the
 * handlers in order. Unless a handler declines it, the message is then sent to Brain as UTF-8
 * bytes. Bytes passed to onTopicMessageReceived are decoded and rebroadcast as
 * "topic-message-received" intents, with the text under topicMessageKey.
 */
package com.galvalor.domino.android.appplugin.plugins;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvalor.platformclient.brain.Brain;
import com.galvalor.platformclient.brain.NativeClient;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import go.Seq;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicMessageMediator implements NativeClient {
    /**
     * Both directions use this charset, so text round-trips: for example, "é" is sent as two bytes
     * and decoded back to one character.
     */
    private final Charset UTF8 = Charset.forName("UTF-8");
    private final String LogTag = "TopicMessageMediator";
    private final IntentFilter sentMessageFilter;
    private final BroadcastReceiver topicMessageSender;
    private final Intent receivedMessageIntent;
    private final String topicMessageKey = "topicMessage";
    /**
     * Holds the caller's list by reference, so handlers added to that list later are also
     * consulted.
     */
    private ArrayList<ITopicMessageHandler> _topicMessageHandlers;
    private LocalBroadcastManager _broadcastManager;

    public TopicMessageMediator(Context context, ArrayList<ITopicMessageHandler> topicMessageHandlers) {
        sentMessageFilter = new IntentFilter("topic-message-sent");
        receivedMessageIntent = new Intent("topic-message-received");
        topicMessageSender = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Intents without the extra are ignored before any parsing.
                String topicMessage = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(intent, topicMessageKey);
                if (topicMessage == null)
                    return;

                // Parsing failures only log, so handlers may receive an object with null fields.
                TopicMessageHandlerData data = new TopicMessageHandlerData(topicMessage);

                // A handler returning false stops the chain and keeps the message from the brain
                Boolean processMessage = true;
                // If the handlers return true and then false, a third handler is skipped and
                // nothing is sent. An empty list leaves processMessage true, so the message is
                // sent.
                for (ITopicMessageHandler handler : _topicMessageHandlers) {
                    processMessage = handler.Received(data);
                    if (!processMessage)
                        break;
                }

                if (processMessage)
                    sendMessage(topicMessage);
            }

            public String safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(Intent intent, String name) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
                if (intent == null) {
                    return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
                }
                return intent.getStringExtra(name);
            }
        };
        // The context goes to Seq before Brain is called below, so it is already set when
        // registration and the setup send run.
        Seq.setContext(context);

        _topicMessageHandlers = topicMessageHandlers;
        _broadcastManager = LocalBroadcastManager.getInstance(context);
        // Each constructed mediator registers its own receiver for the sent-message filter.
        _broadcastManager.registerReceiver(topicMessageSender, sentMessageFilter);

        Brain.acceptNativeClient(this);

        // Send any other data that is needed here as a topic message
        sendMessage(createSetupMessage(context).toString());
    }

    /**
     * Encodes the whole string as UTF-8 and hands the bytes to Brain; used both for the setup
     * message and for messages the handlers let through.
     */
    public void sendMessage(String message) {
        byte[] bytes = message.getBytes(UTF8);
        Brain.sendMessageToBrain(bytes);
    }

    /**
     * Reverse path: decodes the bytes as UTF-8 and rebroadcasts them on a clone of the template
     * intent, which TopicMessageBusPlugin's receiver passes to its callback.
     */
    public void onTopicMessageReceived(byte[] bytes) {
        Intent intent = (Intent) safedk_Intent_clone_28255efe50cd30a96e98da48c8ec4ff2(receivedMessageIntent);
        String message = new String(bytes, UTF8);
        safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, topicMessageKey, message);
        safedk_LocalBroadcastManager_sendBroadcast_a452e02eebff040739f6fa75203b96c2(_broadcastManager, intent);
    }

    /**
     * Builds the setup message; the constructor sends it.
     */
    private JSONObject createSetupMessage(Context context) {
        String cacheDir = context.getCacheDir().getAbsolutePath();
        String filesDir = context.getFilesDir().getAbsolutePath();
        JSONObject topicMessage = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            PackageManager pm = context.getPackageManager();
            // A missing package skips every put below, so the returned object is empty and the
            // constructor sends "{}" to Brain.
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // versionCode is an int, widened to long before it is stored as build_number.
            long buildNumber = pInfo.versionCode;
            data.put("files_dir", filesDir);
            data.put("cache_dir", cacheDir);
            data.put("build_number", buildNumber);
            topicMessage.put("topic", "SETUP");
            topicMessage.put("data", data);
        } catch (JSONException e) {
            Log.e(LogTag, "Error creating setup message: " + e.getMessage());
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LogTag, "Error getting version code: " + e.getMessage());
        }

        return topicMessage;
    }

    /**
     * Same null-guarded wrappers as in TopicMessageBusPlugin. For a null intent, clone and
     * putExtra fall back to DexBridge.generateEmptyObject's result, and the send wrapper returns
     * false without broadcasting.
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
