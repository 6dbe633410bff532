/*
 * Offers the "remove_ads" purchase. onCreate logs an analytics event, creates the billing helper
 * only when Utils.isPayed reports no purchase, and records the ad-display date. The buy button
 * hands off to that helper, and the close button acts as a back press.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.sainte_rita_de_cascia.tools.Billing;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class Paywall extends AppCompatActivity {

    private static final String TAG = "Paywall";
    /**
     * Left null when Utils.isPayed is already true at creation.
     */
    Billing billing = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        Utils.amplitudeEvent("Act_Paywall");
        Log.d(TAG, "onCreate");
        // Billing
        if (!Utils.isPayed(this)) {
            billing = new Billing().initBilling(this);
        }
        Utils.saveDateShowAds(this);
    }

    public void onBuyClick(View view) {
        Utils.amplitudeEvent("Act_Paywall_btn_continue");
        Log.d(TAG, "onBuyClick");
        billing.launchBilling(this, "remove_ads");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so the message appears each time the screen becomes visible
        // while a purchase is recorded.
        if (Utils.isPayed(this) == true) {
            Toast.makeText(this, "You have a purchase", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickBack(View view) {
        Utils.amplitudeEvent("Act_Paywall_btn_close");
        onBackPressed();
    }
}
