package com.lantatra.karaokeviet;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none of its own, such as DatabaseManager.init.
 */
public class KaraokeVietApplication extends Application {
    /**
     * Null until onCreate runs; Android calls that before creating any activity of the app.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
