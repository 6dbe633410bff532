package com.elrimex.sainte_rita_de_cascia.database;

import android.content.Context;

/**
 * The dates of novena 3, in a database file of their own.
 */
public class DataBaseDate3 extends DataBaseDate {

    public DataBaseDate3(Context context) {
        super(context, "novena3.db");
    }
}
