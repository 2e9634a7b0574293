// Stand-in for React Native's JSApplicationIllegalArgumentException (no JS engine runs here): an
// error reported back to JavaScript.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {
    public JSApplicationIllegalArgumentException(String message) {
        super(message);
    }
}
