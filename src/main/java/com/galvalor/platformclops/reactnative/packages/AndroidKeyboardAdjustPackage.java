/*
 * Registers the keyboard-adjust native module with React Native: when the bridge asks this package
 * for modules it builds one AndroidKeyboardAdjustModule bound to the given context, and it adds no
 * view managers.
 */
package com.galvalor.platformclops.reactnative.packages;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.galvalor.platformclops.reactnative.modules.AndroidKeyboardAdjustModule;

import java.util.Collections;
import java.util.List;

public class AndroidKeyboardAdjustPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call creates a new module instance tied to that call's context.
        return Collections.singletonList(new AndroidKeyboardAdjustModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
