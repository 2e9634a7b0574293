/*
 * Callback contract for inspecting parsed topic messages; returning false stops forwarding.
 */
package com.galvalor.domino.android.appplugin.plugins;

public interface ITopicMessageHandler {
    Boolean Received(TopicMessageHandlerData data);
}
