package com.elrimex.sainte_rita_de_cascia.database;

import android.content.Context;

/**
 * The dates of novena 2, in a database file of their own.
 */
public class DataBaseDate2 extends DataBaseDate {

    public DataBaseDate2(Context context) {
        super(context, "novena2.db");
    }
}
