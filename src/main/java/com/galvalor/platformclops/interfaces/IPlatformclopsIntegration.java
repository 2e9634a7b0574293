/*
 * Lets the host application supply its main activity, an intent back to it, and JSON message
 * delivery.
 */
package com.galvalor.platformclops.interfaces;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public interface IPlatformclopsIntegration {
    Activity getMainActivityInstance();
    Intent getMainActivityIntent(Activity currentActivity);
    void sendMessageToMainActivity(JSONObject message);
}
