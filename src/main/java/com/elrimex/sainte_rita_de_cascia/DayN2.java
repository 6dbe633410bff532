/*
 * Shows one day of the second novena: it reads the day id from the "ID" extra, defaulting to 1,
 * and shows the matching text, day label and a date from Neuvaine2.db2. The banner ad and the
 * text-size context menu come from Neuvaine. Only on day 8 does it also load a full-screen
 * interstitial ad, shown as soon as it finishes loading unless Utils.isPayed says the user has
 * paid.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class DayN2 extends Neuvaine {

    private InterstitialAd interstitial;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena2_day);

        int id = 1;
        Bundle extras = getIntent().getExtras();
        // A bundle without "ID" makes getInt return 0, so callers must pass an id from 1 up to the
        // length of the day arrays.
        if (extras != null)
            id = extras.getInt("ID");

        final TextView date_now = findViewById(R.id.text);
        date_now.setText(Neuvaine2.db2.getDateById(id));

        tv_text = findViewById(R.id.tv_text);
        nday = findViewById(R.id.nday);
        String[] day = getResources().getStringArray(R.array.novena2_day_text);
        String[] number = getResources().getStringArray(R.array.day_number);

        // The id is 1-based: id 8 reads entry 7 of novena2_day_text and of day_number.
        tv_text.setText(day[id-1]);
        nday.setText(number[id-1]);

        // Registers the text for the inherited context menu that changes its size.
        registerForContextMenu(tv_text);
        Log.d("DayN2", "id : " + id);
        adsAdmob();

        // The interstitial is tied to day 8 of this novena only.
        if (id == 8)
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

            // When loading completes the ad is shown right away through displayInterstitial.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }
            });
        }
    }

    public void displayInterstitial() {
        // Showing only a loaded ad avoids calling show before loading has finished.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
