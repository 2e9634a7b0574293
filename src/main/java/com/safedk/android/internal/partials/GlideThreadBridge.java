/*
 * Wraps Executor.execute for code keyed "com.bumptech.glide", logging the call and reporting it
 * through ThreadBridge.sendThreadReport before handing the task to the executor.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;

public class GlideThreadBridge {

    public GlideThreadBridge() {
    }

    public static void executorExecute(Executor targetInstance, java.lang.Runnable runnable) {
        Logger.d("GlideThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/GlideThreadBridge;->executorExecute(Ljava/util/concurrent/Executor;Ljava/lang/Runnable;)V");
        // No enable switch is consulted, so the runnable goes to execute after the report whatever
        // the key's settings.
        ThreadBridge.sendThreadReport("com.bumptech.glide");
        targetInstance.execute(runnable);
    }

}
