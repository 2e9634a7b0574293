/*
 * One-shot holder for a JSONObject in an enum singleton. setData stores it, hasData tests for it,
 * and getData hands it out and clears it, so a second getData returns null.
 */
package com.galvalor.domino.android.appplugin;

import org.json.JSONObject;

public enum UnityActivityJsonParams
{
    INSTANCE;

    private JSONObject paramsJson;

    public static boolean hasData()
    {
        return INSTANCE.paramsJson != null;
    }

    public static void setData(JSONObject data)
    {
        INSTANCE.paramsJson = data;
    }

    public static JSONObject getData()
    {
        JSONObject jsonCopy = INSTANCE.paramsJson;
        INSTANCE.paramsJson = null;

        return jsonCopy;
    }
}
