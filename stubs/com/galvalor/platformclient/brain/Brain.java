// Stand-in for the brain library's Brain (a Go library bound through gomobile, not in this
// repository): a loopback that hands every message back to the accepted client, on a later turn of
// the main looper as the brain's own threads would.
package com.galvalor.platformclient.brain;

import android.os.Handler;
import android.os.Looper;

public class Brain {
    private static NativeClient nativeClient;

    public static void acceptNativeClient(NativeClient client) {
        nativeClient = client;
    }

    public static void sendMessageToBrain(byte[] message) {
        NativeClient client = nativeClient;
        new Handler(Looper.getMainLooper()).post(() -> client.onTopicMessageReceived(message));
    }
}
