/*
 * Profile screen built as a preference fragment: it inflates its preference entries from the
 * account_frg XML and paints the fragment's view white. Opening it records the analytics event
 * "Profil_show".
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class Account extends PreferenceFragmentCompat {

    Preference rate;
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // The second argument is the root key handed in by the framework, so a non-null key shows
        // only that sub-screen of the XML.
        setPreferencesFromResource(R.xml.account_frg, s);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the superclass, so the preference list it holds is the one built in
        // onCreatePreferences.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //otherwise the background of the Fragment is transparent
        view.setBackgroundColor(getResources().getColor(R.color.white));
        //analytics amplitude
        Utils.amplitudeEvent("Profil_show");
        return view;
    }

}
