package com.galvalor.domino.android.appplugin.plugins;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class ApplicationInfoPlugin {
	/// returns application version from android manifest
	public static String GetVersion(Activity activity) {
		// A null result when the package can't be found makes this line throw
		// NullPointerException.
		return getPackageInfo(activity).versionName;
	}

	/// returns application build from android manifest
	public static int GetBuildNumber(Activity activity) {
		return getPackageInfo(activity).versionCode;
	}

	/// returns application package name from android manifest
	public static String GetBundleIdentifier(Activity activity) {
		return getPackageInfo(activity).packageName;
	}

	/// returns null if the package info cannot be loaded
	private static PackageInfo getPackageInfo(Activity activity) {
		// Stays null if the lookup fails, so the public getters above throw rather than returning
		// a default.
		PackageInfo packageInfo = null;
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("BundleVersionManager", "packageInfo load error");
		}
		return packageInfo;
	}
}
