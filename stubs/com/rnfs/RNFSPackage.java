// Stand-in for the React package of RNFS (no JS engine runs here): an empty package.
package com.rnfs;

import com.facebook.react.ReactPackage;

public class RNFSPackage implements ReactPackage {
}
