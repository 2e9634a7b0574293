// Stand-in for the React package of FastImage (no JS engine runs here): an empty package.
package com.dylanvann.fastimage;

import com.facebook.react.ReactPackage;

public class FastImageViewPackage implements ReactPackage {
}
