// Stand-in for gomobile's go.Seq (no Go runtime runs here): keeps the application context that
// bound Go libraries use.
package go;

import android.content.Context;

public class Seq {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
