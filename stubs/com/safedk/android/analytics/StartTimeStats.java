// Stand-in for SafeDK's StartTimeStats (the SafeDK service is not rebuilt): times each measured call
// and logs how long it took.
package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class StartTimeStats {
    public enum LaunchStatus { Application }

    private static final StartTimeStats instance = new StartTimeStats();
    private final Map<String, Long> startTimes = new HashMap<>();

    public static StartTimeStats getInstance() {
        return instance;
    }

    public synchronized void startMeasure(String sdk, String signature) {
        startTimes.put(signature, System.nanoTime());
    }

    public synchronized void stopMeasure(String signature) {
        Long start = startTimes.remove(signature);
        if (start != null) {
            Logger.d(signature + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }

    public void setLaunching(boolean launching, LaunchStatus status) {
        Logger.d(status + (launching ? " launching" : " launched"));
    }
}
