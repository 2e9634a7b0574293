// Stand-in for the React package of the Facebook SDK (no JS engine runs here): an empty package.
package com.facebook.reactnative.androidsdk;

import com.facebook.react.ReactPackage;

public class FBSDKPackage implements ReactPackage {
}
