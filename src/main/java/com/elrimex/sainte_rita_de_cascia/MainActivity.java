/*
 * Shows the home screen with four entries, each opening one list screen, but only after the
 * onboarding flag is set in prefs. Until then it starts OnboardingActivity and closes itself. The
 * activity is the click listener for all four entries and tells them apart by view id.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

/**
 * Home screen. Until the onboarding is done it hands over to OnboardingActivity; then each of its
 * four entries opens its own list.
 */
public class MainActivity extends Menu implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, and the return keeps the layout, analytics event
        // and listeners from being set up on an activity that is already finishing.
        if (!Constants.getBoolPrefsByKey(this, Constants.ONBOARDING_DONE)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        Utils.amplitudeEvent("Main");
        TextView novenas = findViewById(R.id.btn_novenas);
        TextView prayers = findViewById(R.id.btn_prayers);
        TextView chaplets = findViewById(R.id.btn_chaplets);
        TextView litany = findViewById(R.id.btn_litany);
        novenas.setOnClickListener(this);
        prayers.setOnClickListener(this);
        chaplets.setOnClickListener(this);
        litany.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent in;
        // Any other id matches no case, so nothing is started.
        switch (view.getId()){
            case R.id.btn_novenas:
                in = new Intent(this, Neuvaines.class);
                startActivity(in);
                break;
            case R.id.btn_prayers:
                in = new Intent(this, Prieres.class);
                startActivity(in);
                break;
            case R.id.btn_chaplets:
                in = new Intent(this, Chapelets.class);
                startActivity(in);
                break;
            case R.id.btn_litany:
                in = new Intent(this, Litany.class);
                startActivity(in);
                break;
        }
    }
}
