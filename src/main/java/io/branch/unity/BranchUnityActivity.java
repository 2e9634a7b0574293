/*
 * Unity's player activity is extended so that Branch sees each launch and each new intent, with
 * lifecycle calls logged, timed and gated on whether the "io.branch" SDK is enabled. The public
 * constructor runs startConstruction before delegating to the private one, then stops the
 * construction measure. onCreate and onNewIntent fall back to plain superclass behavior when the
 * SDK is disabled. Otherwise they wrap a helper method in startMeasure and stopMeasure on the
 * shared StartTimeStats singleton. The onNewIntent helper stores the intent and starts a Branch
 * session through BranchUnityWrapper.
 */
package io.branch.unity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayerActivity;

public class BranchUnityActivity extends UnityPlayerActivity {

   // The stats instance is only taken to start the measurement before construction.
   private BranchUnityActivity(StartTimeStats stats) {
      super();
      Logger.d("Branch|SafeDK: Execution> Lio/branch/unity/BranchUnityActivity;-><init>()V");
      DexBridge.startMeasureIfSDKEnabled("io.branch|Lio/branch/unity/BranchUnityActivity;-><init>()V");
   }

   public BranchUnityActivity() {
      // Passing startConstruction as the argument lets it log before super() runs, since Java
      // allows no statements ahead of this(...).
      this(startConstruction());
      StartTimeStats.getInstance().stopMeasure("Lio/branch/unity/BranchUnityActivity;-><init>()V");
   }

   private static StartTimeStats startConstruction() {
      Logger.d("Branch|SafeDK: Execution> Lio/branch/unity/BranchUnityActivity;-><init>()V");
      return StartTimeStats.getInstance();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent me) {
      DexBridge.isSDKEnabled("io.branch");
      // Each touch is reported before the superclass dispatches it, and the superclass result is
      // returned unchanged.
      DetectTouchUtils.activityOnTouch(me);
      return super.dispatchTouchEvent(me);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
   
      Logger.d("Branch|SafeDK: Execution> Lio/branch/unity/BranchUnityActivity;->onCreate(Landroid/os/Bundle;)V");
      if(!DexBridge.isSDKEnabled("io.branch")){
          super.onCreate(savedInstanceState);
          // When the SDK is disabled the activity still calls super.onCreate, as Android requires,
          // and keeps running without the measured path.
          return;
      }
      
      // Only the helper call below is timed; the disabled path above is never measured.
      StartTimeStats.getInstance().startMeasure("io.branch","Lio/branch/unity/BranchUnityActivity;->onCreate(Landroid/os/Bundle;)V");
      safedk_BranchUnityActivity_onCreate_52550233df8cf18a17b6fea0133d6cc0(savedInstanceState);
      StartTimeStats.getInstance().stopMeasure("Lio/branch/unity/BranchUnityActivity;->onCreate(Landroid/os/Bundle;)V");
          }

public void safedk_BranchUnityActivity_onCreate_52550233df8cf18a17b6fea0133d6cc0(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

@Override
    public void onNewIntent(Intent intent) {
    
        Logger.d("Branch|SafeDK: Execution> Lio/branch/unity/BranchUnityActivity;->onNewIntent(Landroid/content/Intent;)V");
        if(!DexBridge.isSDKEnabled("io.branch")){
          super.onNewIntent(intent);
          // A disabled SDK only passes the intent on; the Branch session is not restarted for it.
          setIntent(intent);
          return;
      }
      
      StartTimeStats.getInstance().startMeasure("io.branch","Lio/branch/unity/BranchUnityActivity;->onNewIntent(Landroid/content/Intent;)V");
      safedk_BranchUnityActivity_onNewIntent_2c27f6dcf27ecf9bab08d6ce5d0918d1(intent);
      StartTimeStats.getInstance().stopMeasure("Lio/branch/unity/BranchUnityActivity;->onNewIntent(Landroid/content/Intent;)V");
          }

public void safedk_BranchUnityActivity_onNewIntent_2c27f6dcf27ecf9bab08d6ce5d0918d1(Intent intent) {
        // Storing the intent before initSessionWithIntent means getIntent on this activity returns
        // the new intent while the session starts.
        setIntent(intent);

        BranchUnityWrapper.initSessionWithIntent();
    }

}
