package com.bumptech.glide.load;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

/**
 * An exception class representing a failed Http request.
 */
public final class HttpException extends IOException {
    /**
     * Fixed at 1 so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored by the message-only constructor, so -1 means "no status code given", while 0 comes
     * from a disabled SDK.
     */
    public static final int UNKNOWN = -1;
    /**
     * Stays at the int default of 0 when the SDK is disabled, because the four-argument
     * constructor only assigns it while enabled.
     */
    private int statusCode;

    /**
     * Construct HttpException
     *
     * @param statusCode the status code of the failed request
     */
    public HttpException(int statusCode) {
        // The enter() call runs before delegation because it must supply the enabled flag, which
        // decides both the message and whether the status code is stored.
        this(statusCode, enter("Lcom/bumptech/glide/load/HttpException;-><init>(I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(I)V");
    }

    /**
     * Construct HttpException
     *
     * @param message the detail message
     */
    public HttpException(String message) {
        this(message, enter("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;)V");
    }

    /**
     * Construct HttpException
     *
     * @param message    the detail message
     * @param statusCode the status code of the failed request
     */
    public HttpException(String message, int statusCode) {
        this(message, statusCode, enter("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V");
    }

    /**
     * Construct HttpException
     *
     * @param message    the detail message
     * @param statusCode the status code of the failed request
     * @param e          the cause
     */
    public HttpException(String message, int statusCode, Throwable e) {
        this(message, statusCode, e, enter("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V");
    }

    // The private constructors only go on down the chain while the SDK is enabled.
    private HttpException(int statusCode, boolean enabled) {
        // A status code of 404 gives the message "Http request failed with status code: 404".
        this("Http request failed with status code: " + statusCode, statusCode,
                enabled && enter("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V"));
        if (enabled) {
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V");
        }
    }

    private HttpException(String message, boolean enabled) {
        this(message, UNKNOWN,
                enabled && enter("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V"));
        if (enabled) {
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;I)V");
        }
    }

    private HttpException(String message, int statusCode, boolean enabled) {
        this(message, statusCode, null,
                enabled && enter("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V"));
        if (enabled) {
            StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/load/HttpException;-><init>(Ljava/lang/String;ILjava/lang/Throwable;)V");
        }
    }

    /**
     * Every public constructor ends here. While disabled, the given message, cause and status code
     * are all dropped and a fixed SDK-disabled message is used instead.
     */
    private HttpException(String message, int statusCode, Throwable e, boolean enabled) {
        super(enabled ? message : "SafeDK: SDK com.bumptech.glide has been disabled");
        if (enabled) {
            // The cause may be null, since the three-argument chain passes null here. initCause
            // may be called only once per throwable, and this is the only call.
            initCause(e);
            this.statusCode = statusCode;
        }
    }

    /**
     * Logs the constructor entry (once for the public and once for the private step) and starts
     * its measurement; returns whether the SDK is enabled.
     */
    private static boolean enter(String signature) {
        Logger.d("Glide|SafeDK: Execution> " + signature);
        Logger.d("Glide|SafeDK: Execution> " + signature);
        return DexBridge.startMeasureIfSDKEnabled("com.bumptech.glide|" + signature);
    }

    public int safedk_HttpException_getStatusCode_dc5802164aa4867a88985c5b4061da64() {
        return statusCode;
    }

    /**
     * Get status code, or 0 while the SDK is disabled
     */
    public int getStatusCode() {
        Logger.d("Glide|SafeDK: Execution> Lcom/bumptech/glide/load/HttpException;->getStatusCode()I");
        // Returns 0 without measuring while disabled, which matches the field value a disabled
        // constructor leaves behind.
        if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/load/HttpException;->getStatusCode()I");
        // The read goes through the hashed accessor so that the measured section covers exactly
        // the field access.
        int code = safedk_HttpException_getStatusCode_dc5802164aa4867a88985c5b4061da64();
        instance.stopMeasure("Lcom/bumptech/glide/load/HttpException;->getStatusCode()I");
        return code;
    }
}
