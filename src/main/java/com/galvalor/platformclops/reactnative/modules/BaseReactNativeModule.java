/*
 * Gives the React Native modules a shared base that reaches the host application through its
 * integration interface.
 */
package com.galvalor.platformclops.reactnative.modules;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.galvalor.platformclops.interfaces.IPlatformclopsIntegration;

public abstract class BaseReactNativeModule extends ReactContextBaseJavaModule {
    public BaseReactNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returns null and logs a warning when the application context does not implement
     * IPlatformclopsIntegration, so callers that dereference the result need the host app to
     * implement it.
     */
    protected IPlatformclopsIntegration getApplication(){
        Context applicationContext = getReactApplicationContext().getApplicationContext();
        if (applicationContext instanceof IPlatformclopsIntegration){
            return (IPlatformclopsIntegration)applicationContext;
        }

        Log.w("", "Application class doesn't implement GalvalorApplication interface");
        return null;
    }
}
