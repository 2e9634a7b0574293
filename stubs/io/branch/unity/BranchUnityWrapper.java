// Replacement for Branch's Unity wrapper (not served as a package): opens a Branch session for the
// current Unity activity's intent and logs the error that Branch reports.
package io.branch.unity;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import io.branch.referral.Branch;

public class BranchUnityWrapper {
    public static void initSessionWithIntent() {
        Activity activity = UnityPlayer.currentActivity;
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error != null) {
                Log.i("BranchUnityWrapper", error.getMessage());
            }
        }, activity.getIntent().getData(), activity);
    }
}
