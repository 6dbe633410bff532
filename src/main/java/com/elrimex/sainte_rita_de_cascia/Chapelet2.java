/*
 * Second chaplet screen: it shows activity_chapelet2, records the "Chaplet 2" event and sets up
 * the banner ad through the inherited adsAdmob.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

//Menu for chapelet2

public class Chapelet2 extends Menu {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapelet2);
        //analytics amplitude
        Utils.amplitudeEvent("Chaplet 2");
        // Comes after setContentView so that the ad views it looks up exist in this layout.
        adsAdmob();
    }
}
