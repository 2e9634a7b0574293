// Stand-in for the React package of ExtraDimensions (no JS engine runs here): an empty package.
package ca.jaysoo.extradimensions;

import com.facebook.react.ReactPackage;

public class ExtraDimensionsPackage implements ReactPackage {
}
