// Stand-in for the React package of the image cap insets (no JS engine runs here): an empty package.
package dk.madslee.imageCapInsets;

import com.facebook.react.ReactPackage;

public class RCTImageCapInsetPackage implements ReactPackage {
}
