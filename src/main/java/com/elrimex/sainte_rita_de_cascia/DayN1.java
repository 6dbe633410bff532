/*
 * Shows one day of the first novena: it reads the day id from the "ID" extra, defaulting to 1, and
 * shows the matching text, day label and a date from Neuvaine1.db. The banner ad and the text-size
 * context menu come from Neuvaine. Only on day 7 does it also load a full-screen interstitial ad,
 * which is shown as soon as it finishes loading unless Utils.isPayed says the user has paid.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class DayN1 extends Neuvaine {

    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena1_day);

        int id = 1;
        Bundle extras = getIntent().getExtras();
        // getInt gives 0 when the extras lack "ID", so the caller must pass an id from 1 up to the
        // length of the day arrays for the indexing below to hold.
        if (extras != null)
            id = extras.getInt("ID");

        final TextView date_now = findViewById(R.id.text);
        date_now.setText(Neuvaine1.db.getDateById(id));

        tv_text = findViewById(R.id.tv_text);
        nday = findViewById(R.id.nday);
        String[] day = getResources().getStringArray(R.array.novena1_day_text);
        String[] number = getResources().getStringArray(R.array.day_number);

        // Day ids start at 1 and arrays at 0, so id 3 shows entry 2 of novena1_day_text and of
        // day_number.
        tv_text.setText(day[id-1]);
        nday.setText(number[id-1]);

        // Long-pressing the text then opens Neuvaine's Small, Medium and Large text-size menu.
        registerForContextMenu(tv_text);
        Log.d("DayN1", "id : " + id);
        adsAdmob();

        // Only day 7 triggers the interstitial; every other day shows the banner alone.
        if (id == 7)
            adsAdmobInter();
    }

    private void adsAdmobInter() {
        if (!Utils.isPayed(this)) {
            //Initialize AM
            final AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
            interstitial.loadAd(adRequest);

            // The listener shows the ad the moment loading completes, so it appears over this
            // screen without any user action.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }
    }

    public void displayInterstitial() {
        // The isLoaded check keeps show from being called on an ad that has not finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
