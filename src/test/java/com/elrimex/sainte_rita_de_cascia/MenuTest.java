/*
 * Drives the options menu of a list screen, then the apps screen. The result of each menu item is
 * read back as the next started intent: three open screens, share opens a chooser, and privacy
 * policy and rate open web addresses. Account shows a preference fragment tied to the onboarding
 * prefs.
 */
package com.elrimex.sainte_rita_de_cascia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.preference.EditTextPreference;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void eachMenuItemDoesWhatItSays() {
        Chapelets screen = Robolectric.buildActivity(Chapelets.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        int[] items = {R.id.home, R.id.apps, R.id.block_ads};
        Class<?>[] screens = {MainActivity.class, Apps.class, Paywall.class};
        for (int i = 0; i < items.length; i++) {
            shadow.clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        shadow.clickMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, shadow.getNextStartedActivity().getAction());
        shadow.clickMenuItem(R.id.privacy_policy);
        assertEquals(Uri.parse("https://privacy.example/"), shadow.getNextStartedActivity().getData());
        shadow.clickMenuItem(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.elrimex.sainte_rita_de_cascia",
                shadow.getNextStartedActivity().getDataString());

        Constants.savePrefsByKey(screen, Constants.ONBOARDING_SCREEN_2_PREF_KEY, "Peace at home");
        shadow.clickMenuItem(R.id.account);
        // The fragment transaction runs on the main looper, so the looper is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Account account = (Account) screen.getSupportFragmentManager().findFragmentById(R.id.account_frame);
        // The summary comes from the value saved under ONBOARDING_SCREEN_2_PREF_KEY, and setting
        // new text writes it back to prefs under intention1.
        EditTextPreference intention = account.findPreference("intention1");
        assertEquals("Peace at home", intention.getSummary());
        intention.setText("Health");
        assertEquals("Health", Constants.getPrefsByKey(screen, "intention1"));
    }

    @Test
    public void appsListsTwentyNineRowsAndARowOpensItsUrl() {
        Apps apps = Robolectric.buildActivity(Apps.class).setup().get();
        RecyclerView list = apps.findViewById(R.id.recyclerView);
        // The adapter counts rows by its name array, so 29 is the number of names the screen hands
        // it.
        assertEquals(29, list.getAdapter().getItemCount());
        // Clicking the second row checks that each row uses its own position: it must open url[1],
        // not the first url.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(apps.getResources().getStringArray(R.array.url)[1], opened.getDataString());
    }
}
