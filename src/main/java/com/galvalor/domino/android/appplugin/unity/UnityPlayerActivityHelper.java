package com.galvalor.domino.android.appplugin.unity;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Reads Unity's static field on every call; nothing is cached here.
 */
public class UnityPlayerActivityHelper {
    /**
     * The current Unity activity; null before Unity has created it.
     */
    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }
}
