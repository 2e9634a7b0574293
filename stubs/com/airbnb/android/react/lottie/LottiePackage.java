// Stand-in for the React package of Lottie (no JS engine runs here): an empty package.
package com.airbnb.android.react.lottie;

import com.facebook.react.ReactPackage;

public class LottiePackage implements ReactPackage {
}
