/*
 * Litany screen: it shows activity_litany and records the "Litany" event. It then sets up the
 * banner ad and, on every opening, loads a full-screen interstitial that appears as soon as it has
 * loaded, unless Utils.isPayed says the user has paid.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

//Menu for litany

public class Litany extends Menu {

    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_litany);
        //analytics amplitude
        Utils.amplitudeEvent("Litany");

        adsAdmob();
        // Unlike the novena day screens, this runs on each onCreate with no condition on a day.
        adsAdmobInter();
    }

    private void adsAdmobInter() {
        if (!Utils.isPayed(this)) {
            //Initialize AM
            final AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // A new interstitial is made on each call, so each time the screen is created one more
            // ad is requested.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);

            // The callback shows the ad right after loading, so it covers the litany text as soon
            // as it is ready.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }
    }

    public void displayInterstitial() {
        // Guards against calling show before the ad has loaded.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
