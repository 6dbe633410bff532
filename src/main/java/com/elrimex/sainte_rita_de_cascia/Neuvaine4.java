/*
 * Shows the fourth novena's layout, logs a "Novena 4" analytics event and then calls adsAdmob,
 * inherited from Menu.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.os.Bundle;

import com.elrimex.sainte_rita_de_cascia.tools.Utils;

public class Neuvaine4 extends Menu{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena4);
        Utils.amplitudeEvent("Novena 4");

        adsAdmob();
    }

}
