// Stand-in for the React package of AsyncStorage (no JS engine runs here): an empty package.
package com.reactnativecommunity.asyncstorage;

import com.facebook.react.ReactPackage;

public class AsyncStoragePackage implements ReactPackage {
}
