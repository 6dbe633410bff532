/*
 * Lets the user pick a start date for the first novena and stores nine consecutive dates in a
 * DataBaseDate, one per day view. onCreate opens the database, wires the nine day views to this
 * listener and shows the stored start date. Tapping tvDate opens a date picker. Its callback
 * either appends nine rows or rewrites rows 1 to 9, depending on chekDb, and then refreshes the
 * start text. Tapping a day view starts DayN1 with that day's number as the "ID" extra.
 */
package com.elrimex.sainte_rita_de_cascia;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elrimex.sainte_rita_de_cascia.database.DataBaseDate;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Neuvaine1 extends Menu implements View.OnClickListener {
    int DIALOG_DATE = 1;
    TextView button1, button2, button3, button4, button5, button6, button7, button8, button9;
    TextView[] buttons;
    int mYear;
    private TextView tvDate;
    /**
     * Static, so each newly created screen's database handle replaces the one held before.
     */
    public static  DataBaseDate db;
    Date date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neuvaine1);
        Utils.amplitudeEvent("Novena 1");
        db = new DataBaseDate(this);
        initButton();

        tvDate = findViewById(R.id.tvDate);
        setTextActivity(1);
    }
    public void onclick(View v) {
        showDialog(DIALOG_DATE);
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_DATE) {
            // showDialog creates the dialog once per id and then reuses it, so the picker opens on
            // the date that was current when it was first shown.
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(this, myCallBack, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
        return super.onCreateDialog(id);
    }
    DatePickerDialog.OnDateSetListener myCallBack = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The Date constructor counts years from 1900, so only the year is shifted. The
            // picker's 0-based month already matches the month Date expects.
            mYear = year - 1900;
            // When chekDb returns true, nine new rows are appended; otherwise the rows with ids 1
            // to 9 are overwritten in place.
            if(db.chekDb()){
                writeToDb(mYear, month, dayOfMonth);
                setTextActivity(1);
            }else {
                rewriteDb(mYear, month, dayOfMonth);
                setTextActivity(1);
            }
        }
    };
    public void writeToDb(int year, int month, int dayOfMonth){
        for (int i = 0; i <buttons.length ; i++) {
            // Day overflow rolls into the next month: picking day 28 of a 31-day month gives days
            // 28 to 31 and then days 1 to 5 of the following month.
            date = new Date(year, month, dayOfMonth + i);
            db.writeToDB(dateConverter(date.getTime()));
            date = null;
        }
    }
    public void rewriteDb(int year, int month, int dayOfMonth){
        for (int i = 1; i <=buttons.length ; i++) {
            date = new Date(year, month, dayOfMonth + i -1);
            // Row i, passed as a string id, receives the date i-1 days after the chosen one, so
            // row 1 holds the start date that setTextActivity(1) reads.
            db.rewriteDb(new String[]{""+i},dateConverter(date.getTime()));
            date = null;
        }
    }
    private String dateConverter(Long datetime){
        Date date = new Date(datetime);
        // Formats as a two-digit day, a two-digit month and a four-digit year separated by
        // slashes, using the default time zone.
        java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(date);
    }
    private void setTextActivity(int i){
        // When the row is missing, the current text is left unchanged.
        if (db.getDateById(i)!=null) {
            tvDate.setText(getResources().getText(R.string.start) + " "+db.getDateById(i));
        }
    }
    private void setTextBtn(Button button, int number){
        if (db.getDateById(number)!=null) {
            button.setText("day "+ number +" " + db.getDateById(number));
        }
    }
    private void initButton(){
        // The initializer copies fields that are still null, so each slot is filled from the
        // layout below. The array's length of nine sets how many dates are written.
        buttons = new TextView[]{button1, button2, button3, button4, button5, button6, button7, button8, button9};
        buttons[0] = findViewById(R.id.button1);
        buttons[1] = findViewById(R.id.button2);
        buttons[2] = findViewById(R.id.button3);
        buttons[3] = findViewById(R.id.button4);
        buttons[4] = findViewById(R.id.button5);
        buttons[5] = findViewById(R.id.button6);
        buttons[6] = findViewById(R.id.button7);
        buttons[7] = findViewById(R.id.button8);
        buttons[8] = findViewById(R.id.button9);
        buttons[0].setOnClickListener(this);
        buttons[1].setOnClickListener(this);
        buttons[2].setOnClickListener(this);
        buttons[3].setOnClickListener(this);
        buttons[4].setOnClickListener(this);
        buttons[5].setOnClickListener(this);
        buttons[6].setOnClickListener(this);
        buttons[7].setOnClickListener(this);
        buttons[8].setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        Intent in;
        int i = 0;
        switch (view.getId()){
            // The date view opens the picker and returns before any day screen is started.
            case R.id.tvDate:
                showDialog(DIALOG_DATE);
            return;
            case R.id.button1: i = 1; break;
            case R.id.button2: i = 2; break;
            case R.id.button3: i = 3; break;
            case R.id.button4: i = 4; break;
            case R.id.button5: i = 5; break;
            case R.id.button6: i = 6; break;
            case R.id.button7: i = 7; break;
            case R.id.button8: i = 8; break;
            case R.id.button9: i = 9; break;
            // Any other id leaves i at 0, and that 0 is still sent as the ID.
            default: break;


        }
        in = new Intent(this,DayN1.class);
        in.putExtra("ID",i);
        Utils.amplitudeEvent("click_button_Novena_1_day_" + i);
        startActivity(in);

    }
}
