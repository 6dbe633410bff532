/*
 * Stores itself in a static field at startup, so code without its own Context can get one through
 * getAppContext, then starts Amplitude analytics with foreground tracking.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.amplitude.api.Amplitude;

public class PaywallApp extends Application {

    private static final String TAG = "PaywallApp";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Log.d(TAG, "onCreate");

        // initialize the SDK
        Amplitude.getInstance().initialize(this, "YOUR_AMPLITUDE_API_KEY").enableForegroundTracking(this);
    }

    public static Context getAppContext() {
        return context;
    }
}
