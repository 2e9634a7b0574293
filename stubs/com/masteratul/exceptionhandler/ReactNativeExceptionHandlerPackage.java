// Stand-in for the React package of the exception handler (no JS engine runs here): an empty package.
package com.masteratul.exceptionhandler;

import com.facebook.react.ReactPackage;

public class ReactNativeExceptionHandlerPackage implements ReactPackage {
}
