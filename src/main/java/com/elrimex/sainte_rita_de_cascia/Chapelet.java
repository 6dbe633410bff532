/*
 * First chaplet screen: it shows the activity_chapelet layout, records the "Chaplet 1" event and
 * sets up the banner ad through the inherited adsAdmob.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

//Menu for chapelet

public class Chapelet extends Menu {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapelet);
        //analytics amplitude
        Utils.amplitudeEvent("Chaplet 1");
        // Runs after setContentView because adsAdmob looks up views in the layout just set.
        adsAdmob();
    }

}
