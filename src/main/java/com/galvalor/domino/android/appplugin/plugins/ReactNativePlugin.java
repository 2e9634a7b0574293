/*
 * Turns a JSON props string into a Bundle and passes it to ReactNativeViewManager.createAppView,
 * along with the shared React instance manager from ReactNativeContainer, the view id and the tag.
 */
package com.galvalor.domino.android.appplugin.plugins;

import android.app.Activity;
import android.os.Bundle;

import com.galvalor.domino.android.appplugin.utils.JsonBundleParser;
import com.galvalor.platformclops.reactnative.ReactNativeContainer;
import com.galvalor.platformclops.reactnative.view.ReactNativeViewManager;

public class ReactNativePlugin {

	public static void ShowReactNativeActivity(Activity origin, String jsonProps, int reactNativeViewId, int tag) {
		Bundle props = JsonBundleParser.createBundleFromJSON(jsonProps);
		ReactNativeViewManager.createAppView(
				origin,
				ReactNativeContainer.getReactInstanceManager(),
				props,
				reactNativeViewId,
				tag
		);
	}
}
