/*
 * Displays one prayer. It reads the "title" and "text" extras set by Prieres, shows them in two
 * text views, and then calls adsAdmob, inherited from Menu.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;
import android.widget.TextView;

public class Prayer extends Menu {

    TextView title;
    TextView text;
    String datatitle;
    String datatext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);
        // Views are looked up first and the extras read next, because setData writes the extras
        // into those views.
        initElements();
        getData();
        setData();
        adsAdmob();
    }

    private void initElements(){
        title = findViewById(R.id.tv_title);
        text = findViewById(R.id.tv_text);
    }

    private void getData(){
        datatitle = getIntent().getStringExtra("title");
        datatext = getIntent().getStringExtra("text");
    }

    private void setData(){
        title.setText(datatitle);
        text.setText(datatext);
    }
}
