package com.dylanvann.fastimage;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.File;

/**
 * Static entry points that forward to {@link Glide}, measured by SafeDK.
 */
public final class GlideApp {
    private GlideApp() {
        // Utility class.
    }

    /**
     * Forwards to {@link Glide#getPhotoCacheDir(Context)}.
     *
     * @param context A context to use to get the cache dir.
     */
    public static File getPhotoCacheDir(Context context) {
        // While disabled, this returns a placeholder File from DexBridge instead of null. Code
        // that needs a real cache directory cannot tell the two apart by a null check.
        return safedk_Glide_getPhotoCacheDir_7a9ccf442960f9814527c031e3e0d13c(context);
    }

    /**
     * Forwards to {@link Glide#getPhotoCacheDir(Context, String)}.
     *
     * @param context   A context to use to get the cache dir.
     * @param cacheName The name of the specific cache to fetch.
     */
    public static File getPhotoCacheDir(Context context, String cacheName) {
        // Behaves the same as the one-argument overload when disabled, and cacheName is then
        // ignored.
        return safedk_Glide_getPhotoCacheDir_a0babeb232e1427cb2f2690337e7e156(context, cacheName);
    }

    /**
     * Returns the Glide singleton, or {@code null} while the SDK is disabled.
     */
    public static Glide get(Context context) {
        // Unlike getPhotoCacheDir, no placeholder object is made here. A disabled SDK gives null,
        // so callers that chain on the result must check for it.
        return safedk_Glide_get_d415d98cb6440778a78cb3a8efead036(context);
    }

    /**
     * Forwards to {@link Glide#init(Glide)}.
     *
     * @param mainModule The Glide instance to use.
     */
    @Deprecated
    public static void init(Glide mainModule) {
        // Does nothing while the SDK is disabled, so the singleton is left as it was.
        safedk_Glide_init_3f80a7fcdc36cd531ebfd41b99736414(mainModule);
    }

    /**
     * Forwards to {@link Glide#init(Context, GlideBuilder)}.
     *
     * @param builder The builder to use to construct the new Glide singleton
     */
    public static void init(Context context, GlideBuilder builder) {
        // Does nothing while the SDK is disabled, so the builder is never used and no singleton is
        // created.
        safedk_Glide_init_10d3fcfc6f869d33a67e1b9f28908055(context, builder);
    }

    /**
     * Forwards to {@link Glide#tearDown()}.
     */
    public static void tearDown() {
        // Does nothing while the SDK is disabled, so an existing singleton stays in place.
        safedk_Glide_tearDown_3b1e1fcef943b6acd88be35bc4040be3();
    }

    /**
     * Begin a load with Glide that will be tied to the given {@link Context}.
     *
     * @param context Any context.
     * @see #with(FragmentActivity)
     * @see #with(android.app.Fragment)
     * @see #with(androidx.fragment.app.Fragment)
     */
    public static GlideRequests with(Context context) {
        // The RequestManager from Glide is cast to GlideRequests, so Glide must be set up to
        // create GlideRequests instances or this cast throws ClassCastException. While the SDK is
        // disabled the wrapper returns null, and the cast passes that null through, so callers
        // must check for null.
        return (GlideRequests) safedk_Glide_with_e51e44edf031cd4dae7e2e6494257629(context);
    }

    /**
     * Begin a load with Glide that will be tied to the given {@link Activity}.
     *
     * @param activity The activity to use.
     * @see #with(Context)
     * @see #with(android.app.Fragment)
     * @see #with(androidx.fragment.app.Fragment)
     */
    @SuppressWarnings("deprecation")
    public static GlideRequests with(Activity activity) {
        // Like every with() overload, this returns null while the SDK is disabled instead of
        // throwing, so callers get no RequestManager.
        return (GlideRequests) safedk_Glide_with_e26c79087714517b0336583551f1e324(activity);
    }

    /**
     * Begin a load with Glide that will be tied to the given {@link FragmentActivity}.
     *
     * @param activity The activity to use.
     */
    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) safedk_Glide_with_ff06f29dfc33eb0a6c6937633120d781(activity);
    }

    /**
     * Begin a load with Glide that will be tied to the given {@link Fragment}.
     *
     * @param fragment The fragment to use.
     * @see #with(Context)
     * @see #with(FragmentActivity)
     * @see #with(android.app.Fragment)
     */
    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) safedk_Glide_with_3ccc5203f2149362ac50a6b7f828933a(fragment);
    }

    /**
     * Begin a load with Glide that will be tied to the given {@link android.app.Fragment}.
     *
     * @param fragment The fragment to use.
     * @see #with(Context)
     * @see #with(FragmentActivity)
     * @see #with(androidx.fragment.app.Fragment)
     */
    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) safedk_Glide_with_0afb18ab51a3cf8f6263c3d349287ac0(fragment);
    }

    /**
     * Begin a load with Glide for the given {@link View}.
     *
     * @param view The view to use.
     * @see #with(Context)
     * @see #with(FragmentActivity)
     * @see #with(androidx.fragment.app.Fragment)
     * @see #with(android.app.Fragment)
     */
    public static GlideRequests with(View view) {
        return (GlideRequests) safedk_Glide_with_68f7c08120dad602fc1f465b56e2bb9b(view);
    }

    // The methods below call Glide under SafeDK measurement and return null or an empty
    // object while the SDK is disabled.

    public static File safedk_Glide_getPhotoCacheDir_7a9ccf442960f9814527c031e3e0d13c(Context context) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;)Ljava/io/File;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            // The measurement starts only after the enabled check, so a disabled SDK never opens a
            // measurement that would need closing.
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;)Ljava/io/File;");
            File returnable = Glide.getPhotoCacheDir(context);
            // The stop comes after the result is held in a local, so the measured time covers the
            // whole Glide call but not the return.
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;)Ljava/io/File;");
            return returnable;
        }
        // The type descriptor passed here must name the declared return type, because the result
        // is cast to File.
        return (File) DexBridge.generateEmptyObject("Ljava/io/File;");
    }

    public static File safedk_Glide_getPhotoCacheDir_a0babeb232e1427cb2f2690337e7e156(Context context, String cacheName) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;");
            File returnable = Glide.getPhotoCacheDir(context, cacheName);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;");
            return returnable;
        }
        return (File) DexBridge.generateEmptyObject("Ljava/io/File;");
    }

    public static Glide safedk_Glide_get_d415d98cb6440778a78cb3a8efead036(Context context) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->get(Landroid/content/Context;)Lcom/bumptech/glide/Glide;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->get(Landroid/content/Context;)Lcom/bumptech/glide/Glide;");
            Glide returnable = Glide.get(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->get(Landroid/content/Context;)Lcom/bumptech/glide/Glide;");
            return returnable;
        }
        // Null is the disabled result for every method that returns a Glide or RequestManager, and
        // the public with() overloads pass that null on.
        return null;
    }

    public static void safedk_Glide_init_10d3fcfc6f869d33a67e1b9f28908055(Context context, GlideBuilder builder) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->init(Landroid/content/Context;Lcom/bumptech/glide/GlideBuilder;)V");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->init(Landroid/content/Context;Lcom/bumptech/glide/GlideBuilder;)V");
            // Runs between its start and stop calls so that the singleton setup is counted under
            // this signature.
            Glide.init(context, builder);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->init(Landroid/content/Context;Lcom/bumptech/glide/GlideBuilder;)V");
        }
    }

    public static void safedk_Glide_init_3f80a7fcdc36cd531ebfd41b99736414(Glide mainModule) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->init(Lcom/bumptech/glide/Glide;)V");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->init(Lcom/bumptech/glide/Glide;)V");
            Glide.init(mainModule);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->init(Lcom/bumptech/glide/Glide;)V");
        }
    }

    public static void safedk_Glide_tearDown_3b1e1fcef943b6acd88be35bc4040be3() {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->tearDown()V");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->tearDown()V");
            // Measured like the other calls, so a teardown while enabled is recorded under the
            // Glide SDK name.
            Glide.tearDown();
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->tearDown()V");
        }
    }

    public static RequestManager safedk_Glide_with_0afb18ab51a3cf8f6263c3d349287ac0(android.app.Fragment fragment) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroid/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
            // This overload takes the deprecated platform Fragment, not the androidx one handled
            // by the next wrapper. The two must keep separate signatures so their measurements
            // stay apart.
            RequestManager returnable = Glide.with(fragment);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
            return returnable;
        }
        return null;
    }

    public static RequestManager safedk_Glide_with_3ccc5203f2149362ac50a6b7f828933a(Fragment fragment) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
            RequestManager returnable = Glide.with(fragment);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
            return returnable;
        }
        return null;
    }

    public static RequestManager safedk_Glide_with_68f7c08120dad602fc1f465b56e2bb9b(View view) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/view/View;)Lcom/bumptech/glide/RequestManager;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroid/view/View;)Lcom/bumptech/glide/RequestManager;");
            // View-based lookups are measured under their own signature, apart from the Context
            // and Activity ones.
            RequestManager returnable = Glide.with(view);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/view/View;)Lcom/bumptech/glide/RequestManager;");
            return returnable;
        }
        return null;
    }

    public static RequestManager safedk_Glide_with_e26c79087714517b0336583551f1e324(Activity activity) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/app/Activity;)Lcom/bumptech/glide/RequestManager;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroid/app/Activity;)Lcom/bumptech/glide/RequestManager;");
            RequestManager returnable = Glide.with(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/app/Activity;)Lcom/bumptech/glide/RequestManager;");
            return returnable;
        }
        return null;
    }

    public static RequestManager safedk_Glide_with_e51e44edf031cd4dae7e2e6494257629(Context context) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
            RequestManager returnable = Glide.with(context);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
            return returnable;
        }
        return null;
    }

    public static RequestManager safedk_Glide_with_ff06f29dfc33eb0a6c6937633120d781(FragmentActivity activity) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/FragmentActivity;)Lcom/bumptech/glide/RequestManager;");
        if (DexBridge.isSDKEnabled("com.bumptech.glide")) {
            StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/FragmentActivity;)Lcom/bumptech/glide/RequestManager;");
            RequestManager returnable = Glide.with(activity);
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/FragmentActivity;)Lcom/bumptech/glide/RequestManager;");
            return returnable;
        }
        return null;
    }
}
