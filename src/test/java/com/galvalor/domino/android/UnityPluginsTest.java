/*
 * Calls the static plug-ins that Unity's C# code uses, with a launched Unity activity where they
 * need one. These are the share dialog, the topic message bus and its mediator, the one-shot
 * activity parameters and the JSON-to-Bundle parser. The topic tests go through
 * LocalBroadcastManager, sending on topic-message-sent and listening on topic-message-received.
 * They drain the main looper so that queued broadcasts are delivered before anything is read.
 */
package com.galvalor.domino.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galvalor.domino.android.appplugin.UnityActivityJsonParams;
import com.galvalor.domino.android.appplugin.plugins.ITopicMessageHandler;
import com.galvalor.domino.android.appplugin.plugins.SharePlugin;
import com.galvalor.domino.android.appplugin.plugins.TopicMessageBusPlugin;
import com.galvalor.domino.android.appplugin.plugins.TopicMessageHandlerData;
import com.galvalor.domino.android.appplugin.plugins.TopicMessageMediator;
import com.galvalor.domino.android.appplugin.utils.JsonBundleParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The static plug-ins that Unity's C# calls.
 */
public class UnityPluginsTest extends AppTestBase {

    @Test
    public void shareDialogWrapsPlainTextOrLogsMissingInput() throws Exception {
        Activity unity = launch().get();

        // A null subject counts as missing input, so no activity is started.
        SharePlugin.OpenShareDialog(unity, "Share with", null, "Join my table");
        assertNull(shadowOf(unity).getNextStartedActivity());

        SharePlugin.OpenShareDialog(unity, "Share with", "Dominoes", "Join my table");
        Intent chooser = shadowOf(unity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. The typed getParcelableExtra overload
        // needs API 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Dominoes", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Join my table", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void topicMessagesMakeTheRoundTripThroughTheBrain() throws Exception {
        launch();
        List<String> received = new ArrayList<>();

        // Init registers the callback, and the first message it gets is SETUP with the app's files
        // and cache paths and the build number.
        TopicMessageBusPlugin.Init(received::add);
        // The SETUP message arrives only after the main looper runs.
        idle();
        JSONObject setup = new JSONObject(received.get(0));
        assertEquals("SETUP", setup.getString("topic"));
        JSONObject data = setup.getJSONObject("data");
        assertEquals(app().getFilesDir().getAbsolutePath(), data.getString("files_dir"));
        assertEquals(app().getCacheDir().getAbsolutePath(), data.getString("cache_dir"));
        assertEquals(1, data.getLong("build_number"));

        String move = "{\"topic\":\"MOVE\",\"key\":\"k-1\",\"data\":{\"tile\":\"6|4\"}}";
        // A message sent from Unity comes back unchanged on the callback as the second message,
        // and no further message follows.
        TopicMessageBusPlugin.SendMessage(move);
        idle();
        assertEquals(move, received.get(1));
        assertEquals(2, received.size());
    }

    @Test
    public void aHandlerThatReturnsFalseKeepsTheMessageFromTheBrain() {
        List<String> fromBrain = new ArrayList<>();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app());
        broadcasts.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fromBrain.add(intent.getStringExtra("topicMessage"));
            }
        }, new IntentFilter("topic-message-received"));
        List<String> handled = new ArrayList<>();
        ArrayList<ITopicMessageHandler> handlers = new ArrayList<>();
        // The first handler records the topic and returns false: add always returns true, so true
        // && false gives false.
        handlers.add((TopicMessageHandlerData data) -> handled.add(data.GetTopic()) && false);
        handlers.add((TopicMessageHandlerData data) -> handled.add("second handler"));

        // The mediator is built only for its effect of listening to broadcasts; the object is not
        // kept.
        new TopicMessageMediator(app(), handlers);
        broadcasts.sendBroadcast(new Intent("topic-message-sent")
                .putExtra("topicMessage", "{\"topic\":\"MOVE\",\"key\":\"k-2\",\"data\":{}}"));
        idle();

        // Only SETUP reaches the listener. The first handler's false keeps MOVE from the brain,
        // and the second handler never runs, since handled holds only MOVE.
        assertEquals(1, fromBrain.size());
        assertTrue(fromBrain.get(0).contains("SETUP"));
        assertEquals(List.of("MOVE"), handled);
    }

    @Test
    public void unityActivityParamsAreReadOnce() throws Exception {
        JSONObject params = new JSONObject().put("table", "t-7");
        UnityActivityJsonParams.setData(params);

        assertTrue(UnityActivityJsonParams.hasData());
        assertEquals(params, UnityActivityJsonParams.getData());
        // getData clears the stored value, so hasData turns false and a second read returns null.
        assertFalse(UnityActivityJsonParams.hasData());
        assertNull(UnityActivityJsonParams.getData());
    }

    @Test
    public void jsonPropsBecomeABundle() {
        // JSON strings, booleans, integers and decimals map to the matching Bundle types, and a
        // nested object becomes a nested Bundle.
        Bundle props = JsonBundleParser.createBundleFromJSON(
                "{\"name\":\"Ana\",\"ranked\":true,\"seats\":4,\"stake\":2.5,\"rules\":{\"pass\":false},"
                        + "\"tiles\":[1,2],\"owner\":null}");

        assertEquals("Ana", props.getString("name"));
        assertTrue(props.getBoolean("ranked"));
        assertEquals(4, props.getInt("seats"));
        assertEquals(2.5, props.getDouble("stake"), 0);
        assertFalse(props.getBundle("rules").getBoolean("pass", true));
        // Arrays and nulls are dropped, so no key is set for tiles or owner.
        assertFalse(props.containsKey("tiles"));
        assertFalse(props.containsKey("owner"));
        // Malformed JSON yields null instead of a thrown exception.
        assertNull(JsonBundleParser.createBundleFromJSON("{\"name\":"));
    }
}
