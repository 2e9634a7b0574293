// Stand-in for React Native's RCTNativeAppEventEmitter (no JS engine runs here): the JS module that
// receives app events.
package com.facebook.react.modules.core;

public interface RCTNativeAppEventEmitter {
    void emit(String eventName, Object data);
}
