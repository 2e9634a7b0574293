package com.galvalor.domino.android.appplugin.unity;

import android.content.Intent;

import com.galvalor.Branchio.BranchActivity;
import com.galvalor.FirebaseProject.FirebaseActivity;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher Unity activity; it hands its start and new intents to the Branch and Firebase
 * bridges.
 */
public class ProxyingUnityPlayerActivity extends UnityPlayerActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after Unity's own start, so a relaunch opens Branch on the intent that onNewIntent
        // stored.
        BranchActivity.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Branch must see the new intent before the next onStart opens its session.
        setIntent(intent);
        BranchActivity.onNewIntent(intent);
        // Firebase forwards notification intents to its service.
        FirebaseActivity.onNewIntent(intent);
    }
}
