/*
 * Checks that list entries open their screens and that, with nothing paid, each opened screen and
 * the litany show the banner ad. The open helper taps an entry, matches the started intent to the
 * expected class, builds that screen from the intent and checks its adView.
 */
package com.elrimex.sainte_rita_de_cascia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayersTest {

    /** Taps an entry and opens the screen that it starts, which shows its banner. */
    private static Activity open(Activity list, int entry, Class<? extends Activity> screen) {
        list.findViewById(entry).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(View.VISIBLE, opened.findViewById(R.id.adView).getVisibility());
        return opened;
    }

    @Test
    public void aPrayerOpensWithItsOwnTitleAndText() {
        Prieres list = Robolectric.buildActivity(Prieres.class).setup().get();
        // Taking this intent first leaves the entry's own intent next in the queue.
        shadowOf(list).getNextStartedActivity(); // the paywall of the day
        Activity prayer = open(list, R.id.btn_pr3, Prayer.class);
        // Entry 3 must show prayertitle3 and prayertext3, so each entry picks its own title and
        // text.
        assertEquals(prayer.getString(R.string.prayertitle3), ((TextView) prayer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(prayer.getString(R.string.prayertext3), ((TextView) prayer.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void eachChapletEntryOpensItsChaplet() {
        Chapelets list = Robolectric.buildActivity(Chapelets.class).setup().get();
        open(list, R.id.btn_cha1, Chapelet.class);
        open(list, R.id.btn_cha2, Chapelet2.class);
    }

    @Test
    public void theLitanyOpensWithItsBanner() {
        Litany litany = Robolectric.buildActivity(Litany.class).setup().get();
        assertEquals(View.VISIBLE, litany.findViewById(R.id.adView).getVisibility());
        // When nothing is paid, ads_frame is visible too; PaywallTest checks that both turn GONE
        // once paid.
        assertEquals(View.VISIBLE, litany.findViewById(R.id.ads_frame).getVisibility());
    }
}
