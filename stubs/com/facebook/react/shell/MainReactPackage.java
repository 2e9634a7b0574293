// Stand-in for React Native's MainReactPackage (no JS engine runs here): an empty package.
package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

public class MainReactPackage implements ReactPackage {
}
