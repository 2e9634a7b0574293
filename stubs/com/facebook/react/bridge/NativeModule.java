// Stand-in for React Native's NativeModule (no JS engine runs here): JavaScript knows a module by
// its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
