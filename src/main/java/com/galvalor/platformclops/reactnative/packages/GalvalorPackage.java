/*
 * Hands React Native two native modules, IntegrationModule and ReactNativeModule, built on the
 * given React context, and no view managers. A host that lists this package makes both modules
 * callable from JavaScript under the names they report.
 */
package com.galvalor.platformclops.reactnative.packages;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.galvalor.platformclops.reactnative.modules.IntegrationModule;
import com.galvalor.platformclops.reactnative.modules.ReactNativeModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's own native modules, the integration and React Native modules; the package
 * supplies no view managers.
 */
public class GalvalorPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, and both modules are new objects on each call.
        return Arrays.<NativeModule>asList(new IntegrationModule(reactContext), new ReactNativeModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Collections.emptyList is immutable and shared, so callers must not add to it.
        return Collections.emptyList();
    }
}
