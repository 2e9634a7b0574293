// Stand-in for SafeDK's DexBridge (the SafeDK service is not rebuilt): every SDK is enabled unless a
// test disables it with setSDKEnabled; empty objects come from the named class's no-argument
// constructor.
package com.safedk.android.internal;

import android.app.Application;
import android.content.ContentProvider;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.Set;

public class DexBridge {
    private static final Set<String> disabledSdks = new HashSet<>();

    public static void setSDKEnabled(String sdk, boolean enabled) {
        if (enabled) {
            disabledSdks.remove(sdk);
        } else {
            disabledSdks.add(sdk);
        }
    }

    public static boolean isSDKEnabled(String sdk) {
        return !disabledSdks.contains(sdk);
    }

    /**
     * Takes "sdk|signature"; the measure starts only while that SDK is enabled.
     */
    public static boolean startMeasureIfSDKEnabled(String sdkAndSignature) {
        int separator = sdkAndSignature.indexOf('|');
        String sdk = sdkAndSignature.substring(0, separator);
        boolean enabled = isSDKEnabled(sdk);
        if (enabled) {
            StartTimeStats.getInstance().startMeasure(sdk, sdkAndSignature.substring(separator + 1));
        }
        return enabled;
    }

    /**
     * Takes a type descriptor such as "Landroid/content/Intent;".
     */
    public static Object generateEmptyObject(String descriptor) {
        String className = descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void appClassOnCreateBefore(Application application) {
        Logger.d("Application created: " + application.getClass().getName());
    }

    public static void providerOnCreateBefore(ContentProvider provider) {
        Logger.d("Provider created: " + provider.getClass().getName());
    }
}
