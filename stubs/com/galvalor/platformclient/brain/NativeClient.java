// Stand-in for the brain library's NativeClient (a Go library bound through gomobile, not in this
// repository): the native side that receives the brain's topic messages.
package com.galvalor.platformclient.brain;

public interface NativeClient {
    void onTopicMessageReceived(byte[] message);
}
