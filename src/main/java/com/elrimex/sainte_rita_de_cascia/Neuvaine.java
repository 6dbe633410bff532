/*
 * Abstract base activity for the novena day screens. It provides a banner ad that shows or hides
 * by paid status and the overflow menu, which opens other screens, shares the app or opens web
 * pages. Through a context menu on tv_text it also sets the text size. Subclasses must set a
 * layout holding adView, ads_frame and tv_text, fill the tv_text and nday fields, call adsAdmob
 * after setContentView and call registerForContextMenu(tv_text) for the size menu to appear.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public abstract class Neuvaine extends AppCompatActivity {
    /**
     * Banner ad view and the image framing it; both are looked up in adsAdmob and shown or hidden
     * together.
     */
    AdView mAdView;
    ImageView ads_frame;

    /**
     * Filled by subclasses after setContentView; onContextItemSelected changes the size of
     * tv_text.
     */
    TextView nday;
    TextView tv_text;

    /**
     * Menu.NONE is 0, so these item ids are 1, 2 and 3, one for each text size.
     */
    final int MENU_SIZE_20 = android.view.Menu.NONE + 1;
    final int MENU_SIZE_24 = android.view.Menu.NONE + 2;
    final int MENU_SIZE_28 = android.view.Menu.NONE + 3;

    //** Ads shown unless payed **
    public void adsAdmob(){
        //Admob : init AbMod
        mAdView = findViewById(R.id.adView);
        // Both views must exist in the subclass layout, or the visibility calls below fail on
        // null.
        ads_frame = findViewById(R.id.ads_frame);
        // When Utils.isPayed returns true nothing is loaded and both views are set to GONE, so
        // they take no space.
        if (!Utils.isPayed(this)) {
            //My adRequest
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            mAdView.setVisibility(View.VISIBLE);
            ads_frame.setVisibility(View.VISIBLE);
        }else{
            mAdView.setVisibility(View.GONE);
            ads_frame.setVisibility(View.GONE);
        }
    }

    //** Menu creation **
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item returns true to mark the event consumed; other ids go to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.home:
                //home
                Intent home = new Intent(this, MainActivity.class);
                startActivity(home);
                return true;
            case R.id.apps:
                //apps
                Intent apps = new Intent(this, Apps.class);
                startActivity(apps);
                return true;
            case R.id.account:
                //profil
                //fragment
                getSupportFragmentManager().beginTransaction().replace(R.id.account_frame, new Account()).commit();
                return true;
            case R.id.block_ads:
                //paywall
                Intent paywall = new Intent(this, Paywall.class);
                startActivity(paywall);
                return true;
            case R.id.share:
                //share
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Subject and body hold the same text, so the share target gets the store link
                // whichever field it reads.
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        "Android App "
                                + "https://play.google.com/store/apps/details?id="
                                + "com.elrimex.sainte_rita_de_cascia");
                intent.putExtra(Intent.EXTRA_TEXT,
                        "Android App "
                                + "https://play.google.com/store/apps/details?id="
                                + "com.elrimex.sainte_rita_de_cascia");

                // The chooser lets the user pick the sharing app each time instead of a saved
                // default.
                startActivity(Intent.createChooser(intent,
                        "Share using"));
                return true;
            case R.id.privacy_policy:
                //Privacy policy
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/"));
                startActivity(i);
                return true;
            case R.id.rate:
                //rate us
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.elrimex.sainte_rita_de_cascia"));
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //** Creation and click of context menu for change size of text **
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // Size options are added only for the tv_text view; any other view registered for a
        // context menu gets an empty menu.
        if(v.getId() == R.id.tv_text) {
            menu.add(android.view.Menu.NONE, MENU_SIZE_20, android.view.Menu.NONE, "Small");
            menu.add(android.view.Menu.NONE, MENU_SIZE_24, android.view.Menu.NONE, "Medium");
            menu.add(android.view.Menu.NONE, MENU_SIZE_28, android.view.Menu.NONE, "Large");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // setTextSize(float) takes scaled pixels, so Medium sets tv_text to 24sp and it keeps
        // following the user's font scale.
        switch(item.getItemId()) {
            case MENU_SIZE_20:
                tv_text.setTextSize(20);
                break;
            case MENU_SIZE_24:
                tv_text.setTextSize(24);
                break;
            case MENU_SIZE_28:
                tv_text.setTextSize(28);
                break;
        }

        // The superclass result is returned even when a size item was handled here.
        return super.onContextItemSelected(item);
    }

}
