// Stand-in for the React package of the image picker (no JS engine runs here): an empty package.
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

public class PickerPackage implements ReactPackage {
}
