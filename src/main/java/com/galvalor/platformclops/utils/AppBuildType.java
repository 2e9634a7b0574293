/*
 * Reports whether the app is a debug build by reading its BuildConfig DEBUG field through
 * reflection, keeping a successful result in a static cache.
 */
package com.galvalor.platformclops.utils;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

public class AppBuildType
{
    /**
     * Null means the field has not been read yet, or the last read failed.
     */
    private static Boolean isBuildConfigDebug  = null;

    public static boolean IsBuildConfigDebug(Context context)
    {
        if (isBuildConfigDebug == null)
        {
            // A failed lookup stays null, so the reflection runs again on every later call.
            isBuildConfigDebug = GetDebugFieldValue(context);
        }

        // A missing or unreadable BuildConfig counts as a release build
        return isBuildConfigDebug != null && isBuildConfigDebug;
    }

    private static Boolean GetDebugFieldValue(Context context)
    {
        try
        {
            // Expects BuildConfig to be in the package returned by getPackageName.
            final Class<?> buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            final Field debugField = buildConfigClass.getField("DEBUG");
            // A null receiver works because DEBUG is static.
            return debugField.getBoolean(null);
        }
        catch (ClassNotFoundException e)
        {
            Log.e("", "Failed retrieving a BuildConfig reference. Couldn't find the class", e);
        }
        catch (NoSuchFieldException e)
        {
            Log.e("", "Failed retrieving a BuildConfig reference. Couldn't find the DEBUG field", e);
        }
        catch (IllegalAccessException e)
        {
            Log.e("", "Failed retrieving a BuildConfig reference. Couldn't access the class", e);
        }

        return null;
    }
}
