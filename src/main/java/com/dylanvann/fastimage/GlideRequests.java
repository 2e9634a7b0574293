/*
 * Routes the request-building and option calls of a Glide RequestManager subclass through static
 * wrappers. Each wrapper logs the call and skips the real work when DexBridge reports the Glide
 * SDK disabled; otherwise it times the call with StartTimeStats. The public overrides get
 * GlideRequest or GlideRequests types by casting what the wrappers return. The wrappers reach the
 * real superclass behaviour through private super$ bridge methods, because calling the public
 * methods again would dispatch back into these overrides. When the SDK is disabled,
 * builder-returning calls yield a DexBridge.generateEmptyObject result, the option, listener and
 * as() paths yield null, and setRequestOptions stores nothing.
 */
package com.dylanvann.fastimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.net.URL;

/**
 * Extension of {@link RequestManager} that uses {@link GlideRequest} to create
 * requests from various sources.
 * Provides methods that mirror the {@link GlideRequest} methods.
 */
public class GlideRequests extends RequestManager {

    /**
     * Hands all four collaborators straight to RequestManager. Nothing here consults DexBridge, so
     * the manager is constructed whether or not the SDK is enabled.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return safedk_GlideRequest_init_7b3d1278b8c77fabba967d509ad1c70e(glide, this, resourceClass, context);
    }

    /**
     * Merges requestOptions into the defaults by way of the wrapper and
     * super$applyDefaultRequestOptions. The cast back to GlideRequests relies on the wrapper being
     * given this and returning the manager that the base call hands back. When the SDK is disabled
     * that value is null, and casting null does not throw, so the caller receives null. The
     * monitor on this manager stays held for the whole wrapper, logging and timing included.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) safedk_RequestManager_applyDefaultRequestOptions_4ae30c5fdc5fc9c7117c7bad0bef8e80(this,
                requestOptions);
    }

    /**
     * Same route as applyDefaultRequestOptions, except that the base call replaces the defaults
     * instead of merging into them. It also returns null when the SDK is disabled, and in that
     * case the defaults are left as they were.
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) safedk_RequestManager_setDefaultRequestOptions_d52f558bf7e471eba672d647fbb32297(this,
                requestOptions);
    }

    /**
     * Registers a listener that the base class applies by default. Unlike the two option setters
     * above it is not synchronized here. A disabled SDK makes it return null without adding the
     * listener.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) safedk_RequestManager_addDefaultRequestListener_46ccba109c691ee97c0d62233e6252a8(this,
                requestListener);
    }


    /**
     * Narrows the base builder to GlideRequest<Bitmap>. With the SDK enabled the builder comes
     * from the base asBitmap, and the cast depends on that builder being created through the
     * overridden as(). With the SDK disabled the wrapper supplies a DexBridge empty GlideRequest
     * instead.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) safedk_RequestManager_asBitmap_fd7dd8836334ae0f7b90675b9c731a18(this);
    }

    /**
     * GIF counterpart of asBitmap. It takes the same wrapper route, and the disabled case uses the
     * same empty-object fallback.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) safedk_RequestManager_asGif_0a8d72a25aca2234b2cfd5efd4f21809(this);
    }

    /**
     * Drawable counterpart of asBitmap. The load overloads below also produce
     * GlideRequest<Drawable> results.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) safedk_RequestManager_asDrawable_c8857958ab2974dac83ec5831a3923ac(this);
    }

    /**
     * Starts a Drawable request from an in-memory Bitmap. A null bitmap is passed unchanged
     * through the wrapper to the base load.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_878f8fb812fe67d85d713c8094362615(this, bitmap);
    }

    /**
     * Starts a request whose model is an existing Drawable. Null is forwarded as is.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_f445e45fa83eb2eb82cdc58e2071ccd0(this, drawable);
    }

    /**
     * String model overload. Because the parameter is typed String, the compiler picks this
     * overload over load(Object) for any String argument, including a null literal cast to String.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_27285a1b5183e662aab6e5eacb68c9c6(this, string);
    }

    /**
     * Uri model overload. It is routed through its own wrapper and bridge so that the base Uri
     * overload, not load(Object), is the one reached.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_d42966fe4e5e4b913e196646dd499d7c(this, uri);
    }

    /**
     * File model overload, forwarded unchanged to the base load(File).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_62e3226cecf40975805e0ce507d4df5e(this, file);
    }

    /**
     * Resource-id overload. The parameter is a boxed Integer, so a null id reaches the base load
     * unchanged instead of failing on unboxing here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_cb2edd445af8fac30a2b7b1369ba9a66(this, resourceId);
    }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_63fd8ae7922ac8af924ace57f12296b4(this, url);
    }

    /**
     * Byte-array model overload. The array reference is forwarded to the wrapper and then to the
     * base load.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_73537ddedb49d97f688960bbe248869e(this, model);
    }

    /**
     * Catch-all overload. Java resolves overloads by static type at compile time, so this one runs
     * only when the argument's declared type matches none of the more specific load methods above.
     */
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) safedk_RequestManager_load_5757f9c9fc00d0d5ed872367a1610f41(this, model);
    }

    /**
     * Builds a File-typed request with no model attached. The disabled case yields the DexBridge
     * empty GlideRequest.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) safedk_RequestManager_downloadOnly_0a9cc2ef7e6f755b8b12bc141fb81cc2(this);
    }

    /**
     * Builds a File-typed request for the given model through the base download. model may be null
     * and is forwarded as is.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) safedk_RequestManager_download_1ed8eecb8dd83a1804fa3d2fc3f13282(this, model);
    }

    /**
     * File-typed builder from the base asFile, cast to GlideRequest<File> on the same basis as the
     * other as* methods.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) safedk_RequestManager_asFile_6ea129c230297c1d274f5fc5d9b9c8c4(this);
    }

    /**
     * Worked case with the SDK enabled: a plain RequestOptions is applied onto a fresh
     * GlideOptions, and that GlideOptions result is what gets stored. Either branch therefore
     * stores something typed GlideOptions. With the SDK disabled, the init wrapper returns null,
     * but the apply wrapper checks the SDK state before dereferencing it and returns a
     * placeholder. The outer setRequestOptions wrapper then returns without storing anything.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // If we have to, avoid the cast to GlideOptions, which throws an unexpected instance of
        // RequestOptions. We should't normally have to do this though, it  should happen very rarely
        // in special cases where we want to individually apply a RequestOptions in addition to the
        // GlideOptions.
        if (toSet instanceof GlideOptions) {
            // Already the options subclass, so it goes to the base setter as given.
            safedk_RequestManager_setRequestOptions_0f692ad35d400aff8cf0e4da3b035e66(this, toSet);
        } else {
            // Actually replace rather than apply the request options to avoid a cast to GlideOptions.
            safedk_RequestManager_setRequestOptions_0f692ad35d400aff8cf0e4da3b035e66(this,
                    safedk_GlideOptions_apply_06b19d42393e6970344c6bde9fe1ae31(safedk_GlideOptions_init_0a4f61a4b5ad2f308bb3c31f688be0fc(),
                    toSet));
        }
    }

    // Instrumented call wrappers: each logs the call, skips the real call when the Glide SDK
    // is disabled (returning null or an empty object), and otherwise measures its duration.

    public static GlideOptions safedk_GlideOptions_apply_06b19d42393e6970344c6bde9fe1ae31(GlideOptions glideOptions,
            BaseRequestOptions baseOptions) {
        // Applies baseOptions onto glideOptions and returns the GlideOptions result. Like every
        // wrapper below, it first logs the JVM descriptor of the call it stands for.
        Logger.d("Glide|SafeDK: Call> Lcom/dylanvann/fastimage/GlideOptions;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/dylanvann/fastimage/GlideOptions;");
        // This check comes before glideOptions is used, which keeps a null from the init wrapper
        // from being dereferenced when the SDK is disabled. The fallback here is a DexBridge empty
        // GlideOptions, not a literal null.
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideOptions) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideOptions;");
        }
        // The same descriptor string is passed to startMeasure, along with the SDK id, and to
        // stopMeasure, so the timed span covers exactly the one call between them.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/dylanvann/fastimage/GlideOptions;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/dylanvann/fastimage/GlideOptions;");
        GlideOptions options = glideOptions.apply(baseOptions);
        instance.stopMeasure("Lcom/dylanvann/fastimage/GlideOptions;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/dylanvann/fastimage/GlideOptions;");
        return options;
    }

    /**
     * Creates the empty GlideOptions that setRequestOptions applies a plain RequestOptions into.
     * It returns null rather than an empty object when the SDK is disabled.
     */
    public static GlideOptions safedk_GlideOptions_init_0a4f61a4b5ad2f308bb3c31f688be0fc() {
        Logger.d("Glide|SafeDK: Call> Lcom/dylanvann/fastimage/GlideOptions;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide", "Lcom/dylanvann/fastimage/GlideOptions;-><init>()V");
        // Timed by itself; the following apply is measured by its own wrapper.
        GlideOptions options = new GlideOptions();
        instance.stopMeasure("Lcom/dylanvann/fastimage/GlideOptions;-><init>()V");
        return options;
    }

    /**
     * Creates the builder returned by as(). The raw Class and GlideRequest types drop the generic
     * parameter, and as() restores it through an unchecked conversion to
     * GlideRequest<ResourceType>.
     */
    public static GlideRequest safedk_GlideRequest_init_7b3d1278b8c77fabba967d509ad1c70e(Glide glide, RequestManager manager,
            Class resourceClass, Context context) {
        Logger.d("Glide|SafeDK: Call> Lcom/dylanvann/fastimage/GlideRequest;-><init>(Lcom/bumptech/glide/Glide;Lcom/bumptech/glide/RequestManager;Ljava/lang/Class;Landroid/content/Context;)V");
        // Returns null, not an empty object, so as() and anything built on it receive null when
        // the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/dylanvann/fastimage/GlideRequest;-><init>(Lcom/bumptech/glide/Glide;Lcom/bumptech/glide/RequestManager;Ljava/lang/Class;Landroid/content/Context;)V");
        // manager becomes the owner of the new request; as() always passes this.
        GlideRequest request = new GlideRequest<>(glide, manager, resourceClass, context);
        instance.stopMeasure("Lcom/dylanvann/fastimage/GlideRequest;-><init>(Lcom/bumptech/glide/Glide;Lcom/bumptech/glide/RequestManager;Ljava/lang/Class;Landroid/content/Context;)V");
        return request;
    }

    /**
     * Forwards listener registration to the base class. The cast to GlideRequests would throw
     * ClassCastException for any other RequestManager, but every caller in this class passes this.
     */
    public static RequestManager safedk_RequestManager_addDefaultRequestListener_46ccba109c691ee97c0d62233e6252a8(RequestManager requestManager,
            RequestListener listener) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->addDefaultRequestListener(Lcom/bumptech/glide/request/RequestListener;)Lcom/bumptech/glide/RequestManager;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->addDefaultRequestListener(Lcom/bumptech/glide/request/RequestListener;)Lcom/bumptech/glide/RequestManager;");
        // Uses the private bridge because calling requestManager.addDefaultRequestListener would
        // dispatch to the override above and re-enter this wrapper indefinitely.
        RequestManager manager = ((GlideRequests) requestManager).super$addDefaultRequestListener(listener);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->addDefaultRequestListener(Lcom/bumptech/glide/request/RequestListener;)Lcom/bumptech/glide/RequestManager;");
        return manager;
    }

    /**
     * Wrapper behind applyDefaultRequestOptions. Null is returned when disabled, and the
     * synchronized caller passes it through its cast unchanged.
     */
    public static RequestManager safedk_RequestManager_applyDefaultRequestOptions_4ae30c5fdc5fc9c7117c7bad0bef8e80(RequestManager requestManager,
            RequestOptions options) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->applyDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->applyDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
        // The bridge reaches the base merge; a virtual call here would loop back into the
        // synchronized override.
        RequestManager manager = ((GlideRequests) requestManager).super$applyDefaultRequestOptions(options);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->applyDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
        return manager;
    }

    /**
     * The disabled path returns a DexBridge.generateEmptyObject result typed GlideRequest instead
     * of null, so the asBitmap override's cast still applies to it.
     */
    public static RequestBuilder safedk_RequestManager_asBitmap_fd7dd8836334ae0f7b90675b9c731a18(RequestManager requestManager) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
        // super$asBitmap returns a raw RequestBuilder, so the Bitmap type argument on this local
        // is an unchecked assignment.
        RequestBuilder<Bitmap> builder = ((GlideRequests) requestManager).super$asBitmap();
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Drawable-typed builder wrapper. It has the same empty GlideRequest fallback as asBitmap.
     */
    public static RequestBuilder safedk_RequestManager_asDrawable_c8857958ab2974dac83ec5831a3923ac(RequestManager requestManager) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asDrawable()Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->asDrawable()Lcom/bumptech/glide/RequestBuilder;");
        // Reaches the base asDrawable through the bridge, not through the overridden public
        // method.
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$asDrawable();
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->asDrawable()Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * File-typed builder wrapper for asFile. The disabled result is an empty GlideRequest.
     */
    public static RequestBuilder safedk_RequestManager_asFile_6ea129c230297c1d274f5fc5d9b9c8c4(RequestManager requestManager) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asFile()Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->asFile()Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<File> builder = ((GlideRequests) requestManager).super$asFile();
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->asFile()Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * GifDrawable-typed builder wrapper for asGif, following the same log, check and timing
     * sequence.
     */
    public static RequestBuilder safedk_RequestManager_asGif_0a8d72a25aca2234b2cfd5efd4f21809(RequestManager requestManager) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asGif()Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->asGif()Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<GifDrawable> builder = ((GlideRequests) requestManager).super$asGif();
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->asGif()Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Wrapper for downloadOnly. It takes no model, so the only input besides the SDK check is the
     * manager itself.
     */
    public static RequestBuilder safedk_RequestManager_downloadOnly_0a9cc2ef7e6f755b8b12bc141fb81cc2(RequestManager requestManager) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->downloadOnly()Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->downloadOnly()Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<File> builder = ((GlideRequests) requestManager).super$downloadOnly();
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->downloadOnly()Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Wrapper for download(model). The model is not inspected here; it reaches the base call only
     * when the SDK is enabled.
     */
    public static RequestBuilder safedk_RequestManager_download_1ed8eecb8dd83a1804fa3d2fc3f13282(RequestManager requestManager,
            Object model) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->download(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->download(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<File> builder = ((GlideRequests) requestManager).super$download(model);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->download(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * String load wrapper. The descriptor and the bridge overload both name String, so this
     * reaches the base load(String) rather than load(Object).
     */
    public static RequestBuilder safedk_RequestManager_load_27285a1b5183e662aab6e5eacb68c9c6(RequestManager requestManager,
            String string) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(string);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Object load wrapper. The bridge chosen is super$load(Object), since model's declared type
     * here is Object.
     */
    public static RequestBuilder safedk_RequestManager_load_5757f9c9fc00d0d5ed872367a1610f41(RequestManager requestManager,
            Object model) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
        // Overload resolution on the declared type Object selects the Object bridge even when the
        // runtime value is, for example, a String.
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(model);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * File load wrapper; the file is forwarded unchanged to the base overload.
     */
    public static RequestBuilder safedk_RequestManager_load_62e3226cecf40975805e0ce507d4df5e(RequestManager requestManager, File file) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/io/File;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Ljava/io/File;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(file);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/io/File;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * URL load wrapper behind the deprecated override. It has the same fallback and timing as the
     * other load wrappers.
     */
    public static RequestBuilder safedk_RequestManager_load_63fd8ae7922ac8af924ace57f12296b4(RequestManager requestManager, URL url) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/net/URL;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Ljava/net/URL;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(url);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/net/URL;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Byte-array load wrapper. The parameter is declared byte[], so the byte-array bridge is
     * selected, not the Object one.
     */
    public static RequestBuilder safedk_RequestManager_load_73537ddedb49d97f688960bbe248869e(RequestManager requestManager,
            byte[] model) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load([B)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load([B)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(model);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load([B)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Bitmap load wrapper; the disabled result is an empty GlideRequest.
     */
    public static RequestBuilder safedk_RequestManager_load_878f8fb812fe67d85d713c8094362615(RequestManager requestManager,
            Bitmap bitmap) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/Bitmap;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/Bitmap;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(bitmap);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/Bitmap;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Integer resource-id wrapper. The boxed parameter type is what selects super$load(Integer).
     */
    public static RequestBuilder safedk_RequestManager_load_cb2edd445af8fac30a2b7b1369ba9a66(RequestManager requestManager,
            Integer resourceId) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Integer;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Integer;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(resourceId);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Integer;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Uri load wrapper, following the same log, SDK check, timed bridge call and return sequence.
     */
    public static RequestBuilder safedk_RequestManager_load_d42966fe4e5e4b913e196646dd499d7c(RequestManager requestManager, Uri uri) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Landroid/net/Uri;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Landroid/net/Uri;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(uri);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Landroid/net/Uri;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Drawable load wrapper; the drawable is forwarded unchanged to the base call.
     */
    public static RequestBuilder safedk_RequestManager_load_f445e45fa83eb2eb82cdc58e2071ccd0(RequestManager requestManager,
            Drawable drawable) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/drawable/Drawable;)Lcom/bumptech/glide/RequestBuilder;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return (GlideRequest) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/GlideRequest;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/drawable/Drawable;)Lcom/bumptech/glide/RequestBuilder;");
        RequestBuilder<Drawable> builder = ((GlideRequests) requestManager).super$load(drawable);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Landroid/graphics/drawable/Drawable;)Lcom/bumptech/glide/RequestBuilder;");
        return builder;
    }

    /**
     * Wrapper behind setDefaultRequestOptions. A disabled SDK returns null and the base defaults
     * are left untouched.
     */
    public static RequestManager safedk_RequestManager_setDefaultRequestOptions_d52f558bf7e471eba672d647fbb32297(RequestManager requestManager,
            RequestOptions options) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->setDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->setDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
        // Bridge call instead of the public method, which would re-enter the synchronized
        // override.
        RequestManager manager = ((GlideRequests) requestManager).super$setDefaultRequestOptions(options);
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->setDefaultRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)Lcom/bumptech/glide/RequestManager;");
        return manager;
    }

    /**
     * Void wrapper used by both branches of setRequestOptions. When the SDK is disabled it returns
     * before the base setter runs, so the given options are dropped.
     */
    public static void safedk_RequestManager_setRequestOptions_0f692ad35d400aff8cf0e4da3b035e66(RequestManager requestManager,
            RequestOptions options) {
        Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->setRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)V");
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide",
                "Lcom/bumptech/glide/RequestManager;->setRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)V");
        ((GlideRequests) requestManager).super$setRequestOptions(options);
        // Reached only after the base setter returns normally.
        instance.stopMeasure("Lcom/bumptech/glide/RequestManager;->setRequestOptions(Lcom/bumptech/glide/request/RequestOptions;)V");
    }

    /**
     * Each super$ bridge makes a non-virtual super call into RequestManager. Being private members
     * of this class, they are reachable from the static wrappers above and run base behaviour
     * without dispatching to the overrides here.
     */
    private RequestManager super$addDefaultRequestListener(RequestListener listener) {
        return super.addDefaultRequestListener(listener);
    }

    private RequestManager super$applyDefaultRequestOptions(RequestOptions options) {
        return super.applyDefaultRequestOptions(options);
    }

    /**
     * Returns the raw base builder; the typed cast is applied later in the public asBitmap
     * override.
     */
    private RequestBuilder super$asBitmap() {
        return super.asBitmap();
    }

    private RequestBuilder super$asDrawable() {
        return super.asDrawable();
    }

    private RequestBuilder super$asFile() {
        return super.asFile();
    }

    private RequestBuilder super$asGif() {
        return super.asGif();
    }

    private RequestBuilder super$downloadOnly() {
        return super.downloadOnly();
    }

    /**
     * download takes the model through to the base call unchanged.
     */
    private RequestBuilder super$download(Object model) {
        return super.download(model);
    }

    private RequestBuilder super$load(String string) {
        return super.load(string);
    }

    /**
     * The byte[] and Object bridges share the parameter name model. The compiler still picks
     * between them by declared type, which is what keeps each wrapper on its matching base
     * overload.
     */
    private RequestBuilder super$load(Object model) {
        return super.load(model);
    }

    private RequestBuilder super$load(File file) {
        return super.load(file);
    }

    private RequestBuilder super$load(URL url) {
        return super.load(url);
    }

    private RequestBuilder super$load(byte[] model) {
        return super.load(model);
    }

    private RequestBuilder super$load(Bitmap bitmap) {
        return super.load(bitmap);
    }

    /**
     * Declared Integer rather than int, matching the boxed base overload the resource-id wrapper
     * needs.
     */
    private RequestBuilder super$load(Integer resourceId) {
        return super.load(resourceId);
    }

    private RequestBuilder super$load(Uri uri) {
        return super.load(uri);
    }

    private RequestBuilder super$load(Drawable drawable) {
        return super.load(drawable);
    }

    /**
     * Returns the manager from the base setter. The calling wrapper passes it up for the
     * GlideRequests cast.
     */
    private RequestManager super$setDefaultRequestOptions(RequestOptions options) {
        return super.setDefaultRequestOptions(options);
    }

    /**
     * The only void bridge; its wrapper has no return value to fall back on when the SDK is
     * disabled.
     */
    private void super$setRequestOptions(RequestOptions options) {
        super.setRequestOptions(options);
    }
}
