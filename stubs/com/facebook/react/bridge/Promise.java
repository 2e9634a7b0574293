// Stand-in for React Native's Promise (no JS engine runs here): the answer to a JavaScript call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(Throwable throwable);
}
