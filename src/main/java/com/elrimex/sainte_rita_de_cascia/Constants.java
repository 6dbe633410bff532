/*
 * Shared string keys for onboarding and profile data, plus static helpers that read and write them
 * in the app's default SharedPreferences. The getters return "" or false when a key is absent or
 * the read throws, and the setters only print a failure's stack trace, so callers never see an
 * exception. getKeyByTag picks a preference key from a view's tag, with a fallback chosen by
 * onboarding screen type.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

public class Constants {
    public static final String PREFS_FILE_NAME = "PROFILE";
    public static final String ONBOARDING_TYPE_KEY = "type";
    public static final String ONBOARDING_DONE = "onboarding_done";
    public static final String ONBOARDING_SCREEN_1 = "screen_1";
    public static final String ONBOARDING_SCREEN_2 = "screen_2";
    public static final String ONBOARDING_SCREEN_3 = "screen_3";
    public static final String ONBOARDING_SCREEN_4 = "screen_4";

    /**
     * Preference keys used when a screen-2 or screen-3 view has no tag; getKeyByTag falls back to
     * these.
     */
    public static final String ONBOARDING_SCREEN_2_PREF_KEY = "intention1";
    public static final String ONBOARDING_SCREEN_3_PREF_KEY = "gratitude1";

    public static void savePrefsByKey(Context c, String key, String value) {
        try {
            // Writes go to the default SharedPreferences, the same store getPrefsByKey reads.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
            editor.putString(key, value);
            // apply commits to memory at once and writes to disk in the background, so a read
            // right after sees the new value.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getPrefsByKey(Context c, String key) {
        try {
            // Yields "" both for a key never saved and for one saved as "", so callers cannot tell
            // the two apart.
            return PreferenceManager.getDefaultSharedPreferences(c).getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void saveBoolPrefsByKey(Context c, String key, boolean value) {
        try {
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(c).edit();
            editor.putBoolean(key, value);
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolPrefsByKey(Context c, String key) {
        try {
            // A missing key reads as false, the same as a stored false.
            return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getKeyByTag(EditText editText, String type) {
        try {
            // A view with no tag makes getTag return null, so toString throws and the catch leads
            // to the fallback below.
            return editText.getTag().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback by screen type: "screen_2" gives "intention1", and any other type, such as
        // "screen_3", gives "gratitude1".
        return type.equals(Constants.ONBOARDING_SCREEN_2) ? Constants.ONBOARDING_SCREEN_2_PREF_KEY : Constants.ONBOARDING_SCREEN_3_PREF_KEY;
    }

    public static String getKeyByTag(TextView tv, String type) {
        try {
            // Same as the EditText overload: a null tag throws here and drops to the type-based
            // fallback.
            return tv.getTag().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type.equals(Constants.ONBOARDING_SCREEN_2) ? Constants.ONBOARDING_SCREEN_2_PREF_KEY : Constants.ONBOARDING_SCREEN_3_PREF_KEY;
    }
}
