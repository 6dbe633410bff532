/*
 * Lists fifteen prayers as tappable text views. Tapping number N starts Prayer with title N and
 * text N, taken from string resources, as the "title" and "text" extras, and logs the analytics
 * event "Prayer N". onCreate inflates the layout, initElements looks up the views and loads all
 * thirty strings, and initListeners then attaches the handlers, which needs the views already
 * found. For a user Utils.isPayed reports as unpaid, Paywall is started on top of the list
 * whenever Utils.isNextDay returns true. Paywall's close button calls onBackPressed, which returns
 * to this list.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class Prieres extends Menu {

    /**
     * Buttons 1 to 15. Each index matches the same index in the title and text fields and in the
     * logged event name.
     */
    TextView btn_pr1;
    TextView btn_pr2;
    TextView btn_pr3;
    TextView btn_pr4;
    TextView btn_pr5;
    TextView btn_pr6;
    TextView btn_pr7;
    TextView btn_pr8;
    TextView btn_pr9;
    TextView btn_pr10;
    TextView btn_pr11;
    TextView btn_pr12;
    TextView btn_pr13;
    TextView btn_pr14;
    TextView btn_pr15;

    /**
     * Filled once in initElements from prayertitleN and prayertextN. The click handlers read these
     * fields when tapped rather than copying them when attached.
     */
    String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15;
    String text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prieres);
        // Logged on every creation of this screen, including when a configuration change recreates
        // it.
        Utils.amplitudeEvent("Prayers");
        // Must run before initListeners, since setOnClickListener is called on the fields it
        // assigns.
        initElements();
        initListeners();
        // The paid check comes first, so isNextDay is not called for paying users.
        if(!Utils.isPayed(this)){
            if(Utils.isNextDay(this)){
                // The list is already created underneath, so leaving Paywall lands back here.
                startActivity(new Intent(this, Paywall.class));
            }
        }
    }

    private void initElements() {
        // Each id btn_pr1 to btn_pr15 must exist in activity_prieres, because initListeners calls
        // methods on every one of these fields without a null check.
        btn_pr1 = findViewById(R.id.btn_pr1);
        btn_pr2 = findViewById(R.id.btn_pr2);
        btn_pr3 = findViewById(R.id.btn_pr3);
        btn_pr4 = findViewById(R.id.btn_pr4);
        btn_pr5 = findViewById(R.id.btn_pr5);
        btn_pr6 = findViewById(R.id.btn_pr6);
        btn_pr7 = findViewById(R.id.btn_pr7);
        btn_pr8 = findViewById(R.id.btn_pr8);
        btn_pr9 = findViewById(R.id.btn_pr9);
        btn_pr10 = findViewById(R.id.btn_pr10);
        btn_pr11 = findViewById(R.id.btn_pr11);
        btn_pr12 = findViewById(R.id.btn_pr12);
        btn_pr13 = findViewById(R.id.btn_pr13);
        btn_pr14 = findViewById(R.id.btn_pr14);
        btn_pr15 = findViewById(R.id.btn_pr15);
        // Titles and texts come from string resources, so they follow the device language wherever
        // localized resources exist.
        title1 = getResources().getString(R.string.prayertitle1);
        title2 = getResources().getString(R.string.prayertitle2);
        title3 = getResources().getString(R.string.prayertitle3);
        title4 = getResources().getString(R.string.prayertitle4);
        title5 = getResources().getString(R.string.prayertitle5);
        title6 = getResources().getString(R.string.prayertitle6);
        title7 = getResources().getString(R.string.prayertitle7);
        title8 = getResources().getString(R.string.prayertitle8);
        title9 = getResources().getString(R.string.prayertitle9);
        title10 = getResources().getString(R.string.prayertitle10);
        title11 = getResources().getString(R.string.prayertitle11);
        title12 = getResources().getString(R.string.prayertitle12);
        title13 = getResources().getString(R.string.prayertitle13);
        title14 = getResources().getString(R.string.prayertitle14);
        title15 = getResources().getString(R.string.prayertitle15);
        // The full texts are loaded up front, and each is passed whole through the intent to
        // Prayer.
        text1 = getResources().getString(R.string.prayertext1);
        text2 = getResources().getString(R.string.prayertext2);
        text3 = getResources().getString(R.string.prayertext3);
        text4 = getResources().getString(R.string.prayertext4);
        text5 = getResources().getString(R.string.prayertext5);
        text6 = getResources().getString(R.string.prayertext6);
        text7 = getResources().getString(R.string.prayertext7);
        text8 = getResources().getString(R.string.prayertext8);
        text9 = getResources().getString(R.string.prayertext9);
        text10 = getResources().getString(R.string.prayertext10);
        text11 = getResources().getString(R.string.prayertext11);
        text12 = getResources().getString(R.string.prayertext12);
        text13 = getResources().getString(R.string.prayertext13);
        text14 = getResources().getString(R.string.prayertext14);
        text15 = getResources().getString(R.string.prayertext15);
    }

    /**
     * Handlers are anonymous classes tied to this activity. Each reads the current title and text
     * fields at click time.
     */
    private void initListeners() {
        // Every listener follows the same steps: build an explicit intent for Prayer, attach the
        // title and text, start it, then log the event.
        btn_pr1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Prieres.this is needed because a plain this here would be the anonymous
                // listener, not the activity.
                Intent intent = new Intent(Prieres.this, Prayer.class);
                // The keys "title" and "text" must match those read in Prayer.getData, or Prayer
                // receives null for them.
                intent.putExtra("title", title1);
                intent.putExtra("text", text1);
                startActivity(intent);
                // startActivity only queues the launch, so the event is logged while this handler
                // finishes.
                Utils.amplitudeEvent("Prayer 1");
            }
        });

        // Event names use a space and the bare number; for example, button 2 logs "Prayer 2".
        btn_pr2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title2);
                intent.putExtra("text", text2);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 2");
            }
        });

        btn_pr3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title3);
                intent.putExtra("text", text3);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 3");
            }
        });

        btn_pr4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title4);
                intent.putExtra("text", text4);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 4");
            }
        });
        btn_pr5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title5);
                intent.putExtra("text", text5);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 5");
            }
        });
        btn_pr6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title6);
                intent.putExtra("text", text6);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 6");
            }
        });
        btn_pr7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title7);
                intent.putExtra("text", text7);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 7");
            }
        });
        btn_pr8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title8);
                intent.putExtra("text", text8);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 8");
            }
        });
        btn_pr9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title9);
                intent.putExtra("text", text9);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 9");
            }
        });
        btn_pr10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title10);
                intent.putExtra("text", text10);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 10");
            }
        });
        btn_pr11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title11);
                intent.putExtra("text", text11);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 11");
            }
        });
        btn_pr12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title12);
                intent.putExtra("text", text12);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 12");
            }
        });
        btn_pr13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title13);
                intent.putExtra("text", text13);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 13");
            }
        });
        btn_pr14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title14);
                intent.putExtra("text", text14);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 14");
            }
        });
        // Last of the fifteen. Adding a prayer needs a new view id, a new pair of string
        // resources, fields, lookups and a listener like this one.
        btn_pr15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Prieres.this, Prayer.class);
                intent.putExtra("title", title15);
                intent.putExtra("text", text15);
                startActivity(intent);
                Utils.amplitudeEvent("Prayer 15");
            }
        });

    }
}
