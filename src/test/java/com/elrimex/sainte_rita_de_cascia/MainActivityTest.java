/*
 * Checks both branches of the home screen. With prefs empty it starts OnboardingActivity and
 * finishes. Once ONBOARDING_DONE is saved, a new instance opens the right screen for each of its
 * four entries.
 */
package com.elrimex.sainte_rita_de_cascia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnboardingFirstThenHomeEntriesOpenTheirScreens() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(OnboardingActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The flag must be stored before the second activity is built, because the check runs in
        // onCreate.
        Constants.saveBoolPrefsByKey(RuntimeEnvironment.getApplication(), Constants.ONBOARDING_DONE, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.btn_novenas, R.id.btn_prayers, R.id.btn_chaplets, R.id.btn_litany};
        Class<?>[] screens = {Neuvaines.class, Prieres.class, Chapelets.class, Litany.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // Each click queues one intent, and getNextStartedActivity takes them in order, so
            // index i pairs each entry with its screen.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
