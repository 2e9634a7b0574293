package com.galvalor.domino.android.appplugin.plugins;

/**
 * Receives topic messages broadcast back to the plugin.
 */
public interface TopicMessageBusPluginCallback {
    /**
     * Runs on the main thread for every message the mediator passes back from the brain.
     */
    void apply(String message);
}
