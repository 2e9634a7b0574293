// Stand-in for the React package of LinearGradient (no JS engine runs here): an empty package.
package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;

public class LinearGradientPackage implements ReactPackage {
}
