/*
 * Screen listing the other apps in a vertical RecyclerView. onCreate sets the layout, records the
 * "Act_Apps" event, then runs initRv and setAdapter in that order. The names, URLs and the shared
 * name_sole string come from resources, the icons from a fixed drawable array, and all of them are
 * handed together to AdapterApps.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

//Menu to see all apps

public class Apps extends Menu{

    private RecyclerView recyclerView;
    private String[] name;
    private String sole;
    private String[] url;
    /**
     * Fixed list of 29 drawable icons passed to AdapterApps along with the name and url resource
     * arrays; it does not grow from resources, so a new app needs an icon added here as well as
     * entries in those arrays.
     */
    private int[] image = {R.drawable.icon_psalms, R.drawable.icon_nodi, R.drawable.icon_ames, R.drawable.icon_carmel, R.drawable.icon_pompei,
                            R.drawable.icon_michel, R.drawable.icon_lourdes, R.drawable.icon_noedus, R.drawable.icon_mercy, R.drawable.icon_sang,
                            R.drawable.icon_jorge, R.drawable.icon_pio, R.drawable.icon_joseph, R.drawable.icon_jude, R.drawable.icon_antony,
                            R.drawable.icon_rita, R.drawable.icon_prayer_book, R.drawable.icon_guadelupa, R.drawable.icon_sacred,
                            R.drawable.icon_borgitta, R.drawable.icon_aparecida, R.drawable.icon_carols, R.drawable.icon_chapelets_catholique,
                            R.drawable.icon_rosary_classic, R.drawable.icon_rosarie_classique, R.drawable.icon_terco, R.drawable.icon_holy_spirit,
                            R.drawable.icon_perpetual,R.drawable.icon_charbel};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        //analytics amplitude
        Utils.amplitudeEvent("Act_Apps");

        // initRv must run first, because setAdapter reads the fields it fills; otherwise
        // recyclerView and the arrays would still be null.
        initRv();
        setAdapter();
    }

    private void initRv() {
        name = getResources().getStringArray(R.array.name_app);
        sole = getResources().getString(R.string.name_sole);
        url = getResources().getStringArray(R.array.url);

        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setAdapter() {
        // The adapter gets this activity as context plus every list loaded in initRv.
        AdapterApps adapterApps = new AdapterApps(this,name,sole,url,image);
        recyclerView.setAdapter(adapterApps);
        // Without a layout manager the RecyclerView lays out no rows; LinearLayoutManager gives a
        // vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
