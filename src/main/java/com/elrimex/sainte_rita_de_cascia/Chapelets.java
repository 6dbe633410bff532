/*
 * Chooser screen with two text buttons that each open one chaplet screen. The activity registers
 * itself as click listener on both, and onClick picks the target activity from the clicked view's
 * id.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Chapelets extends Menu implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapelets);

        TextView btn_cha1 = findViewById(R.id.btn_cha1);
        TextView btn_cha2 = findViewById(R.id.btn_cha2);

        // Both buttons share this one listener; onClick tells them apart by view id.
        btn_cha1.setOnClickListener(this);
        btn_cha2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // A view id other than the two buttons falls through the switch and starts nothing.
        switch (v.getId()){
            case R.id.btn_cha1 :
                i = new Intent(this, Chapelet.class);
                startActivity(i);
                break;
            case R.id.btn_cha2 :
                i = new Intent(this, Chapelet2.class);
                startActivity(i);
                break;
        }
    }
}
