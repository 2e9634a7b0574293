// Stand-in for React Native's DefaultHardwareBackBtnHandler (no JS engine runs here): the back
// behaviour used when JavaScript does not handle back.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
