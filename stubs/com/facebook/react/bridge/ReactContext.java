// Stand-in for React Native's ReactContext (no JS engine runs here): it holds the native modules by
// class and the current activity, and its JS modules log each call under the tag "ReactNative".
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Class<?>, NativeModule> nativeModules = new HashMap<>();
    private Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addNativeModules(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            nativeModules.put(module.getClass(), module);
        }
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleClass) {
        return moduleClass.cast(nativeModules.get(moduleClass));
    }

    /**
     * Calls that would go to JavaScript are logged as the method, its arguments and their values.
     */
    public <T> T getJSModule(Class<T> jsModuleClass) {
        return jsModuleClass.cast(Proxy.newProxyInstance(jsModuleClass.getClassLoader(), new Class<?>[] {jsModuleClass},
                (proxy, method, args) -> {
                    Log.i("ReactNative", method.getName() + " " + Arrays.toString(args));
                    return null;
                }));
    }
}
