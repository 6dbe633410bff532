/*
 * Checks the dated novenas end to end. Picking a start date fills that novena's own database, a
 * day screen shows its date and matching text, and DataBaseDate appends while empty and then
 * rewrites rows by id. Dates go through the real DatePickerDialog opened from the start date
 * field.
 */
package com.elrimex.sainte_rita_de_cascia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrimex.sainte_rita_de_cascia.database.DataBaseDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NovenaTest {

    /**
     * month is zero-based, as in DatePickerDialog, so (2023, 1, 28) means 28 February 2023. Idling
     * the main looper lets the picked date be handled before the test reads the results.
     */
    private static void pickStartDate(Activity novena, int year, int month, int day) {
        novena.findViewById(R.id.tvDate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a day entry and opens the day screen that it starts. */
    private static <T extends Activity> T openDay(Activity novena, int button, Class<T> day) {
        novena.findViewById(button).performClick();
        Intent started = shadowOf(novena).getNextStartedActivity();
        assertEquals(day.getName(), started.getComponent().getClassName());
        // The day screen is built from the started intent, so it gets whatever the novena screen
        // put in that intent.
        return Robolectric.buildActivity(day, started).setup().get();
    }

    @Test
    public void startDateDatesTheNineDaysAndADayShowsItsDateAndText() {
        Neuvaines list = Robolectric.buildActivity(Neuvaines.class).setup().get();
        list.findViewById(R.id.btn_neu1).performClick();
        assertEquals(Neuvaine1.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        Neuvaine1 novena = Robolectric.buildActivity(Neuvaine1.class).setup().get();
        pickStartDate(novena, 2023, 1, 28);
        assertTrue(text(novena, R.id.tvDate).endsWith("28/02/2023"));

        // Day 4 is three days after 28 February 2023, and 2023 is not a leap year, so it falls on
        // 3 March.
        DayN1 day = openDay(novena, R.id.button4, DayN1.class);
        assertEquals("03/03/2023", text(day, R.id.text));
        assertEquals("Day 4", text(day, R.id.nday));
        // Day texts are indexed from 0, so day 4 reads entry 3.
        assertEquals(day.getResources().getStringArray(R.array.novena1_day_text)[3], text(day, R.id.tv_text));
        day.onContextItemSelected(new RoboMenuItem(day.MENU_SIZE_28));
        // 28 sp becomes pixels through scaledDensity, which is what getTextSize returns.
        assertEquals(28 * day.getResources().getDisplayMetrics().scaledDensity, day.tv_text.getTextSize(), 0.01);

        // Picking 1 March 2023 again must rewrite the nine rows in place: rows 1 to 9 run from
        // 01/03 to 09/03, and there is no tenth row.
        pickStartDate(novena, 2023, 2, 1);
        assertEquals("01/03/2023", Neuvaine1.db.getDateById(1));
        assertEquals("09/03/2023", Neuvaine1.db.getDateById(9));
        assertNull(Neuvaine1.db.getDateById(10));
    }

    @Test
    public void novenasTwoAndThreeKeepTheirOwnDatesAndNovenaFourOpens() {
        Neuvaine2 second = Robolectric.buildActivity(Neuvaine2.class).setup().get();
        // Month indexes 0 and 5 give 10 January 2024 for novena 2 and 1 June 2024 for novena 3.
        pickStartDate(second, 2024, 0, 10);
        Neuvaine3 third = Robolectric.buildActivity(Neuvaine3.class).setup().get();
        pickStartDate(third, 2024, 5, 1);

        DayN2 day2 = openDay(second, R.id.button8, DayN2.class);
        // Day 8 of a start on 10 January is 17 January; day 6 of a start on 1 June is 6 June.
        assertEquals("17/01/2024", text(day2, R.id.text));
        assertEquals(day2.getResources().getStringArray(R.array.novena2_day_text)[7], text(day2, R.id.tv_text));
        DayN3 day3 = openDay(third, R.id.button6, DayN3.class);
        assertEquals("06/06/2024", text(day3, R.id.text));
        assertEquals(day3.getResources().getStringArray(R.array.novena3_day_text)[5], text(day3, R.id.tv_text));
        DataBaseDate first = new DataBaseDate(RuntimeEnvironment.getApplication());
        // Novena 1's file is still empty, so novenas 2 and 3 wrote their dates elsewhere.
        assertTrue(first.chekDb());
        first.close();

        Neuvaine4 fourth = Robolectric.buildActivity(Neuvaine4.class).setup().get();
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void datesAreAppendedWhileEmptyThenRewrittenById() {
        DataBaseDate db = new DataBaseDate(RuntimeEnvironment.getApplication());
        assertTrue(db.chekDb());
        db.writeToDB("01/01/2024");
        db.writeToDB("02/01/2024");
        assertFalse(db.chekDb());
        // The second appended row has id 2; rewriting it leaves row 1 alone and adds no row 3.
        db.rewriteDb(new String[]{"2"}, "05/01/2024");
        assertEquals("01/01/2024", db.getDateById(1));
        assertEquals("05/01/2024", db.getDateById(2));
        assertNull(db.getDateById(3));
        db.close();
    }
}
