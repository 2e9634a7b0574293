// Stand-in for the React package of RNLocalize (no JS engine runs here): an empty package.
package com.reactcommunity.rnlocalize;

import com.facebook.react.ReactPackage;

public class RNLocalizePackage implements ReactPackage {
}
