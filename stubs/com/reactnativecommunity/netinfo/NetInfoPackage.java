// Stand-in for the React package of NetInfo (no JS engine runs here): an empty package.
package com.reactnativecommunity.netinfo;

import com.facebook.react.ReactPackage;

public class NetInfoPackage implements ReactPackage {
}
