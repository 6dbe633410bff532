/*
 * Menu screen for the novenas: it logs an analytics event, registers itself as the click listener
 * of four views and starts the matching novena screen when one of them is tapped. It keeps no
 * state between clicks.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class Neuvaines extends Menu implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neuvaines);
        Utils.amplitudeEvent("Novenas");
        TextView neu1 = findViewById(R.id.btn_neu1);
        TextView neu2 = findViewById(R.id.btn_neu2);
        TextView neu3 = findViewById(R.id.btn_neu3);
        TextView neu4 = findViewById(R.id.btn_neu4);
        neu1.setOnClickListener(this);
        neu2.setOnClickListener(this);
        neu3.setOnClickListener(this);
        neu4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent in;
        // Each of the four ids starts its own screen. A view without a matching case falls through
        // the switch and nothing is started.
        switch (view.getId()){
            case R.id.btn_neu1:
                in = new Intent(this, Neuvaine1.class);
                startActivity(in);
                break;
            case R.id.btn_neu2:
                in = new Intent(this, Neuvaine2.class);
                startActivity(in);
                break;
            case R.id.btn_neu3:
                in = new Intent(this, Neuvaine3.class);
                startActivity(in);
                break;
            case R.id.btn_neu4:
                in = new Intent(this, Neuvaine4.class);
                startActivity(in);
                break;
        }

    }
}
