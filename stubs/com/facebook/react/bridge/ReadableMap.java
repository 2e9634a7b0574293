// Stand-in for React Native's ReadableMap (no JS engine runs here): a map that JavaScript passes in.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
