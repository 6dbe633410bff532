package com.elrimex.sainte_rita_de_cascia.tools;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.elrimex.sainte_rita_de_cascia.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    /** Set to true by Billing alone, once a purchase of remove_ads comes back. */
    static final String PAYED_KEY = "payed";
    static final String DATE_SHOW_ADS_KEY = "date_show_ads";

    //analytics amplitude
    public static void amplitudeEvent(String event) {
        Amplitude.getInstance().logEvent(event);
    }

    public static boolean isPayed(Context c) {
        return Constants.getBoolPrefsByKey(c, PAYED_KEY);
    }

    /**
     * Records today as the day the paywall was last shown.
     */
    public static void saveDateShowAds(Context c) {
        Constants.savePrefsByKey(c, DATE_SHOW_ADS_KEY, today());
    }

    /**
     * True when no day was recorded or the recorded one is not today.
     */
    public static boolean isNextDay(Context c) {
        return !today().equals(Constants.getPrefsByKey(c, DATE_SHOW_ADS_KEY));
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }
}
